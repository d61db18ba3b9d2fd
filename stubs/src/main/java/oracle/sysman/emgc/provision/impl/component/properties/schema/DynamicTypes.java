// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.impl.component.properties.schema;

public class DynamicTypes implements oracle.sysman.emgc.provision.impl.component.properties.schema.XmlDynamicTypes {
    public DynamicTypes() {}
    public java.util.List getExtension() { return new java.util.ArrayList<>(); }
}
