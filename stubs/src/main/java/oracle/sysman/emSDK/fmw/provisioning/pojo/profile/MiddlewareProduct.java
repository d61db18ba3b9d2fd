// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.fmw.provisioning.pojo.profile;

public class MiddlewareProduct {
    public MiddlewareProduct() {}
    public java.lang.String getDisplayName() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getVersion() { return null; }
    public boolean isMain() { return false; }
}
