// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.hostpatch.api;

public class OSPackage {
    public OSPackage() {}
    public java.lang.Object getAdvisoryID() { return null; }
    public java.lang.Object getArch() { return null; }
    public java.lang.Object getName() { return null; }
    public java.lang.Object getRelease() { return null; }
    public java.lang.Object getVersion() { return null; }
}
