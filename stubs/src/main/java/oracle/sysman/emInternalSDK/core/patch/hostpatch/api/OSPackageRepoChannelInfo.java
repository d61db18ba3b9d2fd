// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.hostpatch.api;

public class OSPackageRepoChannelInfo {
    public OSPackageRepoChannelInfo() {}
    public java.lang.String getChannelGUID() { return null; }
    public java.lang.String getChannelName() { return null; }
    public java.lang.Object getChannelType() { return null; }
    public java.lang.String getNumberOfAdvisories() { return null; }
    public java.lang.String getNumberOfPackages() { return null; }
}
