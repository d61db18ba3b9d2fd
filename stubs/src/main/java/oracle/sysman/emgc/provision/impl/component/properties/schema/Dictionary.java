// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.impl.component.properties.schema;

public class Dictionary {
    public Dictionary() {}
    public oracle.sysman.emgc.provision.impl.component.properties.schema.XmlDynamicTypes getDynamicTypes() { return null; }
    public oracle.sysman.emgc.provision.impl.component.properties.schema.XmlTypeDefinitions getTypeDefinitions() { return null; }
    public void setDynamicTypes(oracle.sysman.emgc.provision.impl.component.properties.schema.DynamicTypes dd) {}
    public void setTypeDefinitions(oracle.sysman.emgc.provision.impl.component.properties.schema.TypeDefinitions td) {}
}
