// Stand-in for a class of the project's own package ha.fabr.pojo.jaxb (part 064) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class DateTimeTypeImpl implements oracle.sysman.ha.fabr.pojo.jaxb.DateTimeType {
    public DateTimeTypeImpl() {}
    public DateTimeTypeImpl(java.lang.Object ownerDocument) {}
    public DateTimeTypeImpl(java.lang.String a0, java.lang.String a1, oracle.xml.parser.v2.XMLDocument ownerDoc) {}
}
