// Stand-in for a class of the project's own package ha.fabr.pojo.jaxb (part 067) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class BasicCredentialsWithRoleTypeImpl extends oracle.sysman.ha.fabr.pojo.jaxb.BasicCredentialsWithRoleType {
    public BasicCredentialsWithRoleTypeImpl() {}
    public BasicCredentialsWithRoleTypeImpl(oracle.xml.parser.v2.XMLDocument ownerDocument) {}
    public void setPassword(oracle.sysman.ha.fabr.pojo.jaxb.PasswordTypeImpl password) {}
    public void setRole(java.lang.String a0) {}
    public void setUser(java.lang.String a0) {}
}
