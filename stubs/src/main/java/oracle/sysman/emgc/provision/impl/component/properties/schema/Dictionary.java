// Stand-in for a class of the project's own package emgc.provision.impl.component.properties.schema (part 027) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emgc.provision.impl.component.properties.schema;

public class Dictionary {
    private oracle.sysman.emgc.provision.impl.component.properties.schema.DynamicTypes dynamicTypes;
    private oracle.sysman.emgc.provision.impl.component.properties.schema.TypeDefinitions typeDefinitions;
    public Dictionary() {}
    public oracle.sysman.emgc.provision.impl.component.properties.schema.XmlDynamicTypes getDynamicTypes() { return (oracle.sysman.emgc.provision.impl.component.properties.schema.XmlDynamicTypes) dynamicTypes; }
    public oracle.sysman.emgc.provision.impl.component.properties.schema.XmlTypeDefinitions getTypeDefinitions() { return (oracle.sysman.emgc.provision.impl.component.properties.schema.XmlTypeDefinitions) typeDefinitions; }
    public void setDynamicTypes(oracle.sysman.emgc.provision.impl.component.properties.schema.DynamicTypes dd) { this.dynamicTypes = dd; }
    public void setTypeDefinitions(oracle.sysman.emgc.provision.impl.component.properties.schema.TypeDefinitions td) { this.typeDefinitions = td; }
}
