// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.bea.console.utils;

public class PropertyUtils {
    public PropertyUtils() {}
    public static java.lang.Object getNestedProperty(java.lang.Object clonedMBean, java.lang.String key) { return null; }
}
