// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.mos.patchauto.model.entities;

public class PackageData {
    public PackageData() {}
    public PackageData(java.lang.Object a0, java.lang.Object version, java.lang.Object release, java.lang.Object arch) {}
    public java.lang.String getAdvisory() { return null; }
    public java.lang.String getArch() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getRelease() { return null; }
    public java.lang.String getVersion() { return null; }
    public void setAdvisory(java.lang.Object a0) {}
    public void setChannel(java.lang.String channelName) {}
}
