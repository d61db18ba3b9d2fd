// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.bea.console.utils.security;

public class SecurityUtils {
    public SecurityUtils() {}
    public static boolean passwordModified(java.lang.String a0) { return false; }
}
