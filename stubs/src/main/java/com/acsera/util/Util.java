// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.acsera.util;

public class Util {
    public Util() {}
    public static boolean isEmpty(java.lang.String sslSocketFactoryClassName) { return false; }
    public static java.lang.Object roundUp(long startTime, int a1) { return null; }
}
