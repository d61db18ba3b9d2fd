// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.hostpatch.api;

public class OSPackageRepoData {
    public OSPackageRepoData() {}
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.hostpatch.api.OSPackage> getPackages() { return new java.util.ArrayList<>(); }
}
