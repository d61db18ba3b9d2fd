// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.fmw.provisioning.pojo.profile;

public class Products {
    public Products() {}
    public java.lang.Iterable<oracle.sysman.emSDK.fmw.provisioning.pojo.profile.MiddlewareProduct> getProduct() { return new java.util.ArrayList<>(); }
}
