// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans;

public class EachProductCreds {
    public EachProductCreds() {}
    public java.lang.String getPassword() { return null; }
    public java.lang.String getUsername() { return null; }
}
