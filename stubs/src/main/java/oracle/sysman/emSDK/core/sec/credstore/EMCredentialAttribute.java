// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the name and value it is made with (see EMCredentialObjectFactory).
package oracle.sysman.emSDK.core.sec.credstore;

public class EMCredentialAttribute {
    java.lang.String name;
    java.lang.String value;
    public EMCredentialAttribute() {}
    public java.lang.String getAttributeName() { return name; }
    public java.lang.String getAttributeValue() { return value; }
}
