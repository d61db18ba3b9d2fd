// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.hostpatch.api;

public class OSPackage {
    public OSPackage() {}
    public java.lang.String getAdvisoryID() { return null; }
    public java.lang.String getArch() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getRelease() { return null; }
    public java.lang.String getVersion() { return null; }
}
