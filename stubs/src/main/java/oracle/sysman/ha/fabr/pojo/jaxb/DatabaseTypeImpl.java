// Stand-in for a class of the project's own package ha.fabr.pojo.jaxb (part 067) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class DatabaseTypeImpl extends oracle.sysman.ha.fabr.pojo.jaxb.DatabaseType {
    public DatabaseTypeImpl() {}
    public DatabaseTypeImpl(oracle.xml.parser.v2.XMLDocument ownerDocument) {}
    public void setRecoverOptions(oracle.sysman.ha.fabr.pojo.jaxb.RecoverOptionsTypeImpl recoverOptions) {}
}
