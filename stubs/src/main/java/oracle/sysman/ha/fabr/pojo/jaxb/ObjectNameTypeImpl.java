// Stand-in for a class of the project's own package ha.fabr.pojo.jaxb (part 067) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class ObjectNameTypeImpl extends oracle.sysman.ha.fabr.pojo.jaxb.ObjectNameType {
    public ObjectNameTypeImpl() {}
    public ObjectNameTypeImpl(oracle.xml.parser.v2.XMLDocument ownerDocument) {}
    public void setCompositeTarget(oracle.sysman.ha.fabr.pojo.jaxb.CompositeTargetType compositeType) {}
}
