// Stand-in for a class of the project's own package ha.fabr.pojo.jaxb (part 064) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class DBCredentialsTypeImpl implements oracle.sysman.ha.fabr.pojo.jaxb.DBCredentialsType {
    public DBCredentialsTypeImpl() {}
    public DBCredentialsTypeImpl(java.lang.Object ownerDocument) {}
    public DBCredentialsTypeImpl(java.lang.String a0, java.lang.String a1, oracle.xml.parser.v2.XMLDocument ownerDoc) {}
    public void setEMCredentials(oracle.sysman.ha.fabr.pojo.jaxb.EMCredentialsTypeImpl emCreds) {}
}
