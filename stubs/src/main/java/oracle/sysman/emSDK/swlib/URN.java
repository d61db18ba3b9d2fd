// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib;

public class URN {
    public URN() {}
    public static oracle.sysman.emSDK.swlib.URN fromString(java.lang.Object profileUrn) { return new oracle.sysman.emSDK.swlib.URN(); }
    public java.lang.String getGuid() { return null; }
    public void getServiceId() {}
}
