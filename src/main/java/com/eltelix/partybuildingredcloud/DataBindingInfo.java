/*
 * Empty class with no members, fields or behavior.
 */
package com.eltelix.partybuildingredcloud;

public class DataBindingInfo {
}
