// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.util.perf;

public class PerfLog {
    public PerfLog() {}
    public static void begin(java.lang.String a0) {}
    public static void end() {}
    public static boolean isEnabled() { return false; }
}
