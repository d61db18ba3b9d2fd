// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.fmw.provisioning.pojo.profile;

public class PlatformInfo {
    public PlatformInfo() {}
    public java.lang.Object getOs() { return null; }
    public java.lang.Object getPlatform() { return null; }
}
