package oracle.sysman.emgc.provision.component.spi;

import oracle.sysman.emgc.provision.component.BinaryUploadSupportType;
import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.ComponentTypeMetadata;
import oracle.sysman.emgc.provision.component.ReferenceDef;
import oracle.sysman.emgc.provision.component.properties.DynamicType;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;

/**
 * Gives the metadata of component types and subtypes; obtained from
 * {@link ComponentSubtypeManagerFactory#getSubtypeManager()}.
 */
public interface ComponentSubtypeManager
{
    public ComponentTypeMetadata getTypeMetadata(ComponentType type);

    public boolean hasSubtypeMetadata(ComponentType type);

    public ComponentTypeMetadata[] getSubtypeMetadata(ComponentType type);

    public ComponentSubtype[] getSubtypeIdentifiers(ComponentType type);

    public ComponentTypeMetadata getSubtypeMetadata(ComponentSubtype subtype);

    public ClassLoader getExtensionClassLoader();

    public ComponentTypeMetadata createComponentTypeMetadata(ComponentType type, ComponentSubtype subtype,
        String configForm, String viewForm, PropertyDictionary dict, DynamicType[] dynamicTypes,
        boolean supportsCustomProperties, BinaryUploadSupportType binaryUploadSupport,
        boolean uploadRequired, ReferenceDef[] refs, String job, boolean validationRequired);

    public void initializeCompTypes();
}
