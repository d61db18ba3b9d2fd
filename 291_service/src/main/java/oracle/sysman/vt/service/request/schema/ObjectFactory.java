package oracle.sysman.vt.service.request.schema;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * <b>Java content interface</b>
 * and <b>Java element interface</b>
 * in the oracle.sysman.vt.service.request.schema package.
 * <p>An <b>ObjectFactory</b> allows you to programmatically
 * construct new instances of the Java representation for XML content.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The namespace and local name must match the XmlElementDecl below, or the root element will
     * not map to ConfigurationDataType.
     */
    private final static QName _ConfigurationData_QNAME = new QName("http://www.oracle.com/sysman/vt/RequestConfigData", "ConfigurationData");

    /**
     * Create a new ObjectFactory that can be used to create new instances of the classes in package: oracle.sysman.vt.service.request.schema
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ConfigurationDataType }
     * 
     */
    public ConfigurationDataType createConfigurationDataType() {
        // Every create method returns a new, empty instance whose fields are all null or default;
        // nothing is shared between calls.
        return new ConfigurationDataType();
    }

    /**
     * Create an instance of {@link HardwareConfigurationType }
     * 
     */
    public HardwareConfigurationType createHardwareConfigurationType() {
        // The CPU defaults named in the schema are not applied by this factory, so those fields
        // start as null.
        return new HardwareConfigurationType();
    }

    /**
     * Create an instance of {@link PXEDeploymentConfigDataType }
     * 
     */
    public PXEDeploymentConfigDataType createPXEDeploymentConfigDataType() {
        return new PXEDeploymentConfigDataType();
    }

    /**
     * Create an instance of {@link NICListType }
     * 
     */
    public NICListType createNICListType() {
        return new NICListType();
    }

    /**
     * Create an instance of {@link ProductPropertyType }
     * 
     */
    public ProductPropertyType createProductPropertyType() {
        return new ProductPropertyType();
    }

    /**
     * Create an instance of {@link SharedDiskType }
     * 
     */
    public SharedDiskType createSharedDiskType() {
        return new SharedDiskType();
    }

    /**
     * Create an instance of {@link EMAgentConfigType }
     * 
     */
    public EMAgentConfigType createEMAgentConfigType() {
        return new EMAgentConfigType();
    }

    /**
     * Create an instance of {@link BaseVirtualMachineType }
     * 
     */
    public BaseVirtualMachineType createBaseVirtualMachineType() {
        return new BaseVirtualMachineType();
    }

    /**
     * Create an instance of {@link StorageQoSType }
     * 
     */
    public StorageQoSType createStorageQoSType() {
        return new StorageQoSType();
    }

    /**
     * Create an instance of {@link EditRequestType }
     * 
     */
    public EditRequestType createEditRequestType() {
        return new EditRequestType();
    }

    /**
     * Create an instance of {@link NICConfigurationType }
     * 
     */
    public NICConfigurationType createNICConfigurationType() {
        return new NICConfigurationType();
    }

    /**
     * Create an instance of {@link VirtualSystemConfigType }
     * 
     */
    public VirtualSystemConfigType createVirtualSystemConfigType() {
        return new VirtualSystemConfigType();
    }

    /**
     * Create an instance of {@link ProductConfigurationSectionType }
     * 
     */
    public ProductConfigurationSectionType createProductConfigurationSectionType() {
        return new ProductConfigurationSectionType();
    }

    /**
     * Create an instance of {@link DeploymentTarget }
     * 
     */
    public DeploymentTarget createDeploymentTarget() {
        return new DeploymentTarget();
    }

    /**
     * Create an instance of {@link StoragerequestType }
     * 
     */
    public StoragerequestType createStoragerequestType() {
        return new StoragerequestType();
    }

    /**
     * Create an instance of {@link AssemblyNetworkConfigListType }
     * 
     */
    public AssemblyNetworkConfigListType createAssemblyNetworkConfigListType() {
        return new AssemblyNetworkConfigListType();
    }

    /**
     * Create an instance of {@link VirtualMachineListType }
     * 
     */
    public VirtualMachineListType createVirtualMachineListType() {
        return new VirtualMachineListType();
    }

    /**
     * Create an instance of {@link TemplateDeploymentConfigDataType }
     * 
     */
    public TemplateDeploymentConfigDataType createTemplateDeploymentConfigDataType() {
        return new TemplateDeploymentConfigDataType();
    }

    /**
     * Create an instance of {@link ChildVirtualSystemCollectionConfigType }
     * 
     */
    public ChildVirtualSystemCollectionConfigType createChildVirtualSystemCollectionConfigType() {
        return new ChildVirtualSystemCollectionConfigType();
    }

    /**
     * Create an instance of {@link PXEVirtualMachineListType }
     * 
     */
    public PXEVirtualMachineListType createPXEVirtualMachineListType() {
        return new PXEVirtualMachineListType();
    }

    /**
     * Create an instance of {@link VirtualSystemCollectionConfigType }
     * 
     */
    public VirtualSystemCollectionConfigType createVirtualSystemCollectionConfigType() {
        return new VirtualSystemCollectionConfigType();
    }

    /**
     * Create an instance of {@link ProductsListType }
     * 
     */
    public ProductsListType createProductsListType() {
        return new ProductsListType();
    }

    /**
     * Create an instance of {@link SharedDiskListType }
     * 
     */
    public SharedDiskListType createSharedDiskListType() {
        return new SharedDiskListType();
    }

    /**
     * Create an instance of {@link ScalabilityConfigurationType }
     * 
     */
    public ScalabilityConfigurationType createScalabilityConfigurationType() {
        return new ScalabilityConfigurationType();
    }

    /**
     * Create an instance of {@link SourceBinary }
     * 
     */
    public SourceBinary createSourceBinary() {
        return new SourceBinary();
    }

    /**
     * Create an instance of {@link AssemblyNetworkType }
     * 
     */
    public AssemblyNetworkType createAssemblyNetworkType() {
        return new AssemblyNetworkType();
    }

    /**
     * Create an instance of {@link ProvisioningRequestType }
     * 
     */
    public ProvisioningRequestType createProvisioningRequestType() {
        return new ProvisioningRequestType();
    }

    /**
     * Create an instance of {@link VirtualMachineType }
     * 
     */
    public VirtualMachineType createVirtualMachineType() {
        return new VirtualMachineType();
    }

    /**
     * Create an instance of {@link ChildVirtualSystemConfigType }
     * 
     */
    public ChildVirtualSystemConfigType createChildVirtualSystemConfigType() {
        return new ChildVirtualSystemConfigType();
    }

    /**
     * Create an instance of {@link StorageTarget }
     * 
     */
    public StorageTarget createStorageTarget() {
        return new StorageTarget();
    }

    /**
     * Create an instance of {@link LocalDiskListType }
     * 
     */
    public LocalDiskListType createLocalDiskListType() {
        return new LocalDiskListType();
    }

    /**
     * Create an instance of {@link CloningRequestType }
     * 
     */
    public CloningRequestType createCloningRequestType() {
        return new CloningRequestType();
    }

    /**
     * Create an instance of {@link ProductPropertyListType }
     * 
     */
    public ProductPropertyListType createProductPropertyListType() {
        return new ProductPropertyListType();
    }

    /**
     * Create an instance of {@link AssemblyDeploymentConfigDataType }
     * 
     */
    public AssemblyDeploymentConfigDataType createAssemblyDeploymentConfigDataType() {
        return new AssemblyDeploymentConfigDataType();
    }

    /**
     * Create an instance of {@link SnapshotRequestType }
     * 
     */
    public SnapshotRequestType createSnapshotRequestType() {
        return new SnapshotRequestType();
    }

    /**
     * Create an instance of {@link StaticNetworkConfigurationType }
     * 
     */
    public StaticNetworkConfigurationType createStaticNetworkConfigurationType() {
        return new StaticNetworkConfigurationType();
    }

    /**
     * Create an instance of {@link ISODeploymentConfigDataType }
     * 
     */
    public ISODeploymentConfigDataType createISODeploymentConfigDataType() {
        return new ISODeploymentConfigDataType();
    }

    /**
     * Create an instance of {@link PXEVirtualMachineType }
     * 
     */
    public PXEVirtualMachineType createPXEVirtualMachineType() {
        return new PXEVirtualMachineType();
    }

    /**
     * Create an instance of {@link LocalDiskType }
     * 
     */
    public LocalDiskType createLocalDiskType() {
        // The boolean createdByVmSize starts false on a new disk.
        return new LocalDiskType();
    }

    /**
     * Create an instance of {@link BaseNodeConfigType }
     * 
     */
    public BaseNodeConfigType createBaseNodeConfigType() {
        return new BaseNodeConfigType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ConfigurationDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.oracle.com/sysman/vt/RequestConfigData", name = "ConfigurationData")
    public JAXBElement<ConfigurationDataType> createConfigurationData(ConfigurationDataType value) {
        // Wraps the value as the ConfigurationData root element so it can be marshalled; the null
        // scope makes it a global element, and a null value gives an element with no content.
        return new JAXBElement<ConfigurationDataType>(_ConfigurationData_QNAME, ConfigurationDataType.class, null, value);
    }

}
