/*
 * Holds an empty main method that does nothing when run.
 */
package com.eltelix.partybuildingredcloud.activity;

public class TestJava {

    public static void main(String[] args) {
    }
}
