// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.tree;

public class S_log {
    public S_log() {}
    public static void finest(java.lang.String a0) {}
    public static void finest(java.lang.String a0, java.lang.IllegalArgumentException iae) {}
    public static boolean isFinestEnabled() { return false; }
}
