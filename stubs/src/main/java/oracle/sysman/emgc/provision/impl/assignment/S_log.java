// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.impl.assignment;

public class S_log {
    public S_log() {}
    public static void error(java.lang.String a0) {}
    public static void error(java.lang.String a0, java.lang.Exception e) {}
    public static void info(java.lang.String a0) {}
    public static boolean isInfoEnabled() { return false; }
}
