// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.acsera.util;

public class PropertyFile {
    public PropertyFile() {}
    public static int getInt(java.lang.String a0, int a1) { return 0; }
    public static java.lang.String getString(java.lang.String a0) { return null; }
    public static void init(java.lang.Object a0, java.lang.Object a1, boolean a2, boolean a3) {}
    public static void setString(java.lang.String a0, java.lang.String a1) {}
}
