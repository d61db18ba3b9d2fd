// Stand-in for a class of the project's own package emgc.provision.impl.component.properties.schema (part 027) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.impl.component.properties.schema;

public class ListTypeImpl extends oracle.sysman.emgc.provision.impl.component.properties.schema.XmlListTypeImpl implements oracle.sysman.emgc.provision.impl.component.properties.schema.ListType {
    public ListTypeImpl(oracle.xml.parser.v2.XMLDocument ownerDocument) { super(ownerDocument); }
    public ListTypeImpl(oracle.xml.parser.v2.XMLElement node) { super(node); }
}
