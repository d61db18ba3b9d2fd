// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.common.bean;

public class LdapAuthenticator {
    public LdapAuthenticator() {}
    public java.lang.String getAdmin() { return null; }
    public java.lang.String getGroupBaseDN() { return null; }
    public java.lang.String getHost() { return null; }
    public java.lang.String getId() { return null; }
    public java.lang.String getPort() { return null; }
    public java.lang.String getUserBaseDN() { return null; }
}
