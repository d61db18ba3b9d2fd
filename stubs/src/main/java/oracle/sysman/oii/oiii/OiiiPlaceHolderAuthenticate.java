// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiii;

public class OiiiPlaceHolderAuthenticate {
    public OiiiPlaceHolderAuthenticate() {}
    public static oracle.sysman.oii.oiii.OiiiPlaceHolderAuthenticate getAuthObject(java.lang.Object a0) { return new oracle.sysman.oii.oiii.OiiiPlaceHolderAuthenticate(); }
    public void setAuthenticateInfo(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.util.Properties prp) {}
}
