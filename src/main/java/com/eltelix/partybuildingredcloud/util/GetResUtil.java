/*
 * Reads a static int field of the given class by name through reflection, returning -1 when the
 * field is missing or can't be read as an int.
 */
package com.eltelix.partybuildingredcloud.util;

import java.lang.reflect.Field;

public class GetResUtil {
    public static int getResId(String name, Class<?> clazz) {
        try {
            Field f = clazz.getDeclaredField(name);
            return f.getInt(f);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
