// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.prereq;

public class PrereqStatus {
    public static final java.lang.Object FAILED = new oracle.sysman.emInternalSDK.core.patch.prereq.PrereqStatus();
    public PrereqStatus() {}
}
