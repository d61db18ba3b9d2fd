// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.credstore;

public class EMCredentialAttribute {
    public EMCredentialAttribute() {}
    public java.lang.String getAttributeName() { return null; }
    public java.lang.String getAttributeValue() { return null; }
}
