// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class SubpatchObj {
    public SubpatchObj() {}
    public oracle.sysman.emInternalSDK.core.patch.common.Subpatch getSubpatch() { return new oracle.sysman.emInternalSDK.core.patch.common.Subpatch(); }
    public java.lang.String getVersionAfterPatching() { return null; }
}
