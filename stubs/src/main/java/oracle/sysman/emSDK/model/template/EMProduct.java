// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.template;

public class EMProduct {
    public EMProduct() {}
    public static oracle.sysman.emSDK.model.template.EMProduct getInstance() { return new oracle.sysman.emSDK.model.template.EMProduct(); }
    public void setBrandingImage(java.lang.String a0) {}
    public void setBrandingShortDescResourceBundle(java.lang.String a0) {}
    public void setBrandingShortDescResourceID(java.lang.String a0) {}
}
