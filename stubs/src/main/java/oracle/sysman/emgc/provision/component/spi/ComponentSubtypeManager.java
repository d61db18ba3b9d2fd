// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.component.spi;

public interface ComponentSubtypeManager {
    default oracle.sysman.emgc.provision.component.ComponentTypeMetadata createComponentTypeMetadata(oracle.sysman.emgc.provision.component.ComponentType type, oracle.sysman.emgc.provision.component.ComponentSubtype subtype, java.lang.String configForm, java.lang.String viewForm, oracle.sysman.emgc.provision.component.properties.PropertyDictionary dict, oracle.sysman.emgc.provision.component.properties.DynamicType[] dynamicTypes, boolean supportsCustomProperties, oracle.sysman.emgc.provision.component.BinaryUploadSupportType binaryUploadSupport, boolean uploadRequired, oracle.sysman.emgc.provision.component.ReferenceDef[] refs, java.lang.String job, boolean validationRequired) { return null; }
    default java.lang.ClassLoader getExtensionClassLoader() { return null; }
    default oracle.sysman.emgc.provision.component.ComponentSubtype[] getSubtypeIdentifiers(oracle.sysman.emgc.provision.component.ComponentType type) { return new oracle.sysman.emgc.provision.component.ComponentSubtype[0]; }
    default oracle.sysman.emgc.provision.component.ComponentTypeMetadata getSubtypeMetadata(oracle.sysman.emgc.provision.component.ComponentSubtype subtype) { return null; }
    default oracle.sysman.emgc.provision.component.ComponentTypeMetadata[] getSubtypeMetadata(oracle.sysman.emgc.provision.component.ComponentType type) { return new oracle.sysman.emgc.provision.component.ComponentTypeMetadata[0]; }
    default oracle.sysman.emgc.provision.component.ComponentTypeMetadata getTypeMetadata(oracle.sysman.emgc.provision.component.ComponentType type) { return null; }
    default boolean hasSubtypeMetadata(oracle.sysman.emgc.provision.component.ComponentType type) { return false; }
    default void initializeCompTypes() {}
}
