// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a URN made from its text keeps that text and answers it (toString); the rest does no real work.
package oracle.sysman.emSDK.swlib;

public class URN {
    private java.lang.String text;
    public URN() {}
    public static oracle.sysman.emSDK.swlib.URN fromString(java.lang.Object profileUrn) {
        oracle.sysman.emSDK.swlib.URN urn = new oracle.sysman.emSDK.swlib.URN();
        urn.text = profileUrn == null ? null : profileUrn.toString();
        return urn;
    }
    public java.lang.String getGuid() { return null; }
    public void getServiceId() {}
    public java.lang.String toString() { return text; }
}
