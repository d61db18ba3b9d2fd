// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a URN made from its text keeps that text and answers it (toString), one the software library makes also the GUID it is given (getGuid); the rest does no real work.
package oracle.sysman.emSDK.swlib;

public class URN {
    private java.lang.String text;
    private java.lang.String guid;
    public URN() {}
    public URN(java.lang.String text, java.lang.String guid) { this.text = text; this.guid = guid; }
    public static oracle.sysman.emSDK.swlib.URN fromString(java.lang.Object profileUrn) {
        oracle.sysman.emSDK.swlib.URN urn = new oracle.sysman.emSDK.swlib.URN();
        urn.text = profileUrn == null ? null : profileUrn.toString();
        return urn;
    }
    public java.lang.String getGuid() { return guid; }
    public void getServiceId() {}
    public java.lang.String toString() { return text; }
}
