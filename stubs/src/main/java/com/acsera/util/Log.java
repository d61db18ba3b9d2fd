// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.acsera.util;

public class Log {
    public static final com.acsera.util.Err err = new com.acsera.util.Err();
    public static final com.acsera.util.Info info = new com.acsera.util.Info();
    public Log() {}
    public static void init(java.lang.String homePath, java.lang.String a1) {}
}
