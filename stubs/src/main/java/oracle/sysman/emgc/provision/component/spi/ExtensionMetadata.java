// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.component.spi;

public class ExtensionMetadata {
    public ExtensionMetadata() {}
    public ExtensionMetadata(java.lang.String a0, java.lang.String a1, oracle.sysman.emgc.provision.component.properties.PropertyType a2, oracle.sysman.emgc.provision.component.spi.ExtensionMetadata[] a3) {}
    public java.lang.String getClassname() { return null; }
    public oracle.sysman.emgc.provision.component.properties.PropertyType getConfigurationTypeDefinition(oracle.sysman.emgc.provision.component.properties.PropertyDictionary dict) { return null; }
    public java.lang.String getKey() { return null; }
    public oracle.sysman.emgc.provision.component.spi.ExtensionMetadata getMetadata(java.lang.String a0) { return new oracle.sysman.emgc.provision.component.spi.ExtensionMetadata(); }
    public java.lang.String[] getMetadataKeys() { return new java.lang.String[0]; }
    public java.lang.Object getPropertyType() { return null; }
}
