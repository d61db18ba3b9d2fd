// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its emptiness checks test their argument.
package com.acsera.util;

public class Util {
    public Util() {}
    /** True for null or a string without characters. */
    public static boolean isEmpty(java.lang.String value) { return value == null || value.isEmpty(); }
    public static java.lang.Object roundUp(long startTime, int a1) { return null; }
}
