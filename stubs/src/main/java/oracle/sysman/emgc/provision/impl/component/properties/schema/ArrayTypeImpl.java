// Stand-in for a class of the project's own package emgc.provision.impl.component.properties.schema (part 027) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.impl.component.properties.schema;

public class ArrayTypeImpl extends oracle.sysman.emgc.provision.impl.component.properties.schema.XmlArrayTypeImpl implements oracle.sysman.emgc.provision.impl.component.properties.schema.ArrayType {
    public ArrayTypeImpl(oracle.xml.parser.v2.XMLDocument ownerDocument) { super(ownerDocument); }
    public ArrayTypeImpl(oracle.xml.parser.v2.XMLElement node) { super(node); }
}
