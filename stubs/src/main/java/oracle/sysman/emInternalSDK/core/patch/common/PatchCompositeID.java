// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class PatchCompositeID {
    public PatchCompositeID() {}
    public PatchCompositeID(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {}
    public java.lang.Object getLanguageID() { return null; }
    public java.lang.Object getPatchID() { return null; }
    public java.lang.Object getPlatformID() { return null; }
    public java.lang.Object getReleaseID() { return null; }
}
