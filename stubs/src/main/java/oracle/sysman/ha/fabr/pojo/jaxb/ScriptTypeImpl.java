// Stand-in for a class of the project's own package ha.fabr.pojo.jaxb (part 064) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class ScriptTypeImpl implements oracle.sysman.ha.fabr.pojo.jaxb.ScriptType {
    public ScriptTypeImpl() {}
    public ScriptTypeImpl(java.lang.Object ownerDocument) {}
    public ScriptTypeImpl(java.lang.String a0, java.lang.String a1, oracle.xml.parser.v2.XMLDocument ownerDoc) {}
}
