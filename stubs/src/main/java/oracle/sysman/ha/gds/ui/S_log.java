// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.gds.ui;

public class S_log {
    public S_log() {}
    public static void info(java.lang.String a0) {}
}
