// Stand-in for a class of the project's own package fmw.provisioning.model.common.bean (part 044) that is not in this source tree: it holds only the members this code uses and does no real work.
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
