// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.patch.plans;

public class Patch {
    public Patch() {}
    public java.lang.Object getClassificationID() { return null; }
    public java.lang.Object getDescription() { return null; }
    public java.lang.Object getLanguage() { return null; }
    public java.lang.Object getLanguageID() { return null; }
    public java.lang.Object getPatchID() { return null; }
    public java.lang.Object getPatchName() { return null; }
    public java.lang.Object getPlatform() { return null; }
    public java.lang.Object getPlatformID() { return null; }
    public java.lang.Object getProduct() { return null; }
    public java.lang.Object getProductID() { return null; }
    public java.lang.Object getRelease() { return null; }
    public java.lang.Object getReleaseID() { return null; }
    public java.lang.Object getType() { return null; }
    public java.lang.Object getUniquePatchID() { return null; }
}
