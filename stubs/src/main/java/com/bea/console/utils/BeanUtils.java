// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.bea.console.utils;

public class BeanUtils {
    public BeanUtils() {}
    public static void copyProperty(java.lang.Object newMBean, java.lang.String key, java.lang.Object value) {}
    public static java.util.Map describeReadable(java.lang.Object clonedMBean) { return new java.util.HashMap<>(); }
}
