package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the oracle.sysman.vi.service.provisioning.deployment.viplan.schema package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Qualified name used to wrap a ConfigurationDataType as the ConfigurationData root element;
     * it must match the namespace in the XmlElementDecl below.
     */
    private final static QName _ConfigurationData_QNAME = new QName("http://www.oracle.com/sysman/vi/VIDeploymentPlan", "ConfigurationData");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: oracle.sysman.vi.service.provisioning.deployment.viplan.schema
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ConfigurationDataType }
     * 
     */
    public ConfigurationDataType createConfigurationDataType() {
        // Each create method returns a fresh, empty instance; required fields are left null and
        // must be filled before marshalling.
        return new ConfigurationDataType();
    }

    /**
     * Create an instance of {@link ImageDeploymentConfigDataType }
     * 
     */
    public ImageDeploymentConfigDataType createImageDeploymentConfigDataType() {
        return new ImageDeploymentConfigDataType();
    }

    /**
     * Create an instance of {@link HardwareConfigurationType }
     * 
     */
    public HardwareConfigurationType createHardwareConfigurationType() {
        return new HardwareConfigurationType();
    }

    /**
     * Create an instance of {@link NISServerType }
     * 
     */
    public NISServerType createNISServerType() {
        return new NISServerType();
    }

    /**
     * Create an instance of {@link RoutingRuleType }
     * 
     */
    public RoutingRuleType createRoutingRuleType() {
        return new RoutingRuleType();
    }

    /**
     * Create an instance of {@link ObjectPlanDependencyDataType }
     * 
     */
    public ObjectPlanDependencyDataType createObjectPlanDependencyDataType() {
        return new ObjectPlanDependencyDataType();
    }

    /**
     * Create an instance of {@link ImageListType }
     * 
     */
    public ImageListType createImageListType() {
        return new ImageListType();
    }

    /**
     * Create an instance of {@link AttributeListType }
     * 
     */
    public AttributeListType createAttributeListType() {
        return new AttributeListType();
    }

    /**
     * Create an instance of {@link ObjectPlanDataType }
     * 
     */
    public ObjectPlanDataType createObjectPlanDataType() {
        return new ObjectPlanDataType();
    }

    /**
     * Create an instance of {@link AttributeType }
     * 
     */
    public AttributeType createAttributeType() {
        return new AttributeType();
    }

    /**
     * Create an instance of {@link RoutingRulesListType }
     * 
     */
    public RoutingRulesListType createRoutingRulesListType() {
        return new RoutingRulesListType();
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
        // Lists and optional Boolean fields on created objects start null and are created or
        // defaulted only when first accessed or set.
        return new BaseVirtualMachineType();
    }

    /**
     * Create an instance of {@link LockableType }
     * 
     */
    public LockableType createLockableType() {
        return new LockableType();
    }

    /**
     * Create an instance of {@link StorageQoSType }
     * 
     */
    public StorageQoSType createStorageQoSType() {
        return new StorageQoSType();
    }

    /**
     * Create an instance of {@link NISType }
     * 
     */
    public NISType createNISType() {
        return new NISType();
    }

    /**
     * Create an instance of {@link EditRequestType }
     * 
     */
    public EditRequestType createEditRequestType() {
        return new EditRequestType();
    }

    /**
     * Create an instance of {@link AssemblyBinaryDataType }
     * 
     */
    public AssemblyBinaryDataType createAssemblyBinaryDataType() {
        return new AssemblyBinaryDataType();
    }

    /**
     * Create an instance of {@link DeploymentTargetData }
     * 
     */
    public DeploymentTargetData createDeploymentTargetData() {
        return new DeploymentTargetData();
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
     * Create an instance of {@link RelationshipListType }
     * 
     */
    public RelationshipListType createRelationshipListType() {
        return new RelationshipListType();
    }

    /**
     * Create an instance of {@link ProductConfigurationSectionType }
     * 
     */
    public ProductConfigurationSectionType createProductConfigurationSectionType() {
        return new ProductConfigurationSectionType();
    }

    /**
     * Create an instance of {@link ObjectPlanListType }
     * 
     */
    public ObjectPlanListType createObjectPlanListType() {
        return new ObjectPlanListType();
    }

    /**
     * Create an instance of {@link StoragerequestType }
     * 
     */
    public StoragerequestType createStoragerequestType() {
        return new StoragerequestType();
    }

    /**
     * Create an instance of {@link RelationshipDataType }
     * 
     */
    public RelationshipDataType createRelationshipDataType() {
        return new RelationshipDataType();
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
     * Create an instance of {@link OrchestrationDeploymentConfigDataType }
     * 
     */
    public OrchestrationDeploymentConfigDataType createOrchestrationDeploymentConfigDataType() {
        return new OrchestrationDeploymentConfigDataType();
    }

    /**
     * Create an instance of {@link ChildVirtualSystemCollectionConfigType }
     * 
     */
    public ChildVirtualSystemCollectionConfigType createChildVirtualSystemCollectionConfigType() {
        return new ChildVirtualSystemCollectionConfigType();
    }

    /**
     * Create an instance of {@link ImageListBinaryDataType }
     * 
     */
    public ImageListBinaryDataType createImageListBinaryDataType() {
        return new ImageListBinaryDataType();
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
     * Create an instance of {@link ScalabilityConfigurationType }
     * 
     */
    public ScalabilityConfigurationType createScalabilityConfigurationType() {
        return new ScalabilityConfigurationType();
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
     * Create an instance of {@link SourceBinaryDataType }
     * 
     */
    public SourceBinaryDataType createSourceBinaryDataType() {
        return new SourceBinaryDataType();
    }

    /**
     * Create an instance of {@link NICDnsType }
     * 
     */
    public NICDnsType createNICDnsType() {
        return new NICDnsType();
    }

    /**
     * Create an instance of {@link PassThroughDataType }
     * 
     */
    public PassThroughDataType createPassThroughDataType() {
        return new PassThroughDataType();
    }

    /**
     * Create an instance of {@link NISServersListType }
     * 
     */
    public NISServersListType createNISServersListType() {
        return new NISServersListType();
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
     * Create an instance of {@link CloningRequestType }
     * 
     */
    public CloningRequestType createCloningRequestType() {
        return new CloningRequestType();
    }

    /**
     * Create an instance of {@link NetworkRouteType }
     * 
     */
    public NetworkRouteType createNetworkRouteType() {
        return new NetworkRouteType();
    }

    /**
     * Create an instance of {@link ProductPropertyListType }
     * 
     */
    public ProductPropertyListType createProductPropertyListType() {
        return new ProductPropertyListType();
    }

    /**
     * Create an instance of {@link SSHCredentialType }
     * 
     */
    public SSHCredentialType createSSHCredentialType() {
        return new SSHCredentialType();
    }

    /**
     * Create an instance of {@link ObjectPlanDependencyListType }
     * 
     */
    public ObjectPlanDependencyListType createObjectPlanDependencyListType() {
        return new ObjectPlanDependencyListType();
    }

    /**
     * Create an instance of {@link ShapeType }
     * 
     */
    public ShapeType createShapeType() {
        return new ShapeType();
    }

    /**
     * Create an instance of {@link QuotaType }
     * 
     */
    public QuotaType createQuotaType() {
        return new QuotaType();
    }

    /**
     * Create an instance of {@link NewDiskType }
     * 
     */
    public NewDiskType createNewDiskType() {
        return new NewDiskType();
    }

    /**
     * Create an instance of {@link AssemblyDeploymentConfigDataType }
     * 
     */
    public AssemblyDeploymentConfigDataType createAssemblyDeploymentConfigDataType() {
        return new AssemblyDeploymentConfigDataType();
    }

    /**
     * Create an instance of {@link LaunchPlanMemberType }
     * 
     */
    public LaunchPlanMemberType createLaunchPlanMemberType() {
        return new LaunchPlanMemberType();
    }

    /**
     * Create an instance of {@link AccountType }
     * 
     */
    public AccountType createAccountType() {
        return new AccountType();
    }

    /**
     * Create an instance of {@link LockableBooleanType }
     * 
     */
    public LockableBooleanType createLockableBooleanType() {
        return new LockableBooleanType();
    }

    /**
     * Create an instance of {@link SnapshotRequestType }
     * 
     */
    public SnapshotRequestType createSnapshotRequestType() {
        return new SnapshotRequestType();
    }

    /**
     * Create an instance of {@link DiskListType }
     * 
     */
    public DiskListType createDiskListType() {
        return new DiskListType();
    }

    /**
     * Create an instance of {@link LockableStringType }
     * 
     */
    public LockableStringType createLockableStringType() {
        return new LockableStringType();
    }

    /**
     * Create an instance of {@link StaticNetworkConfigurationType }
     * 
     */
    public StaticNetworkConfigurationType createStaticNetworkConfigurationType() {
        return new StaticNetworkConfigurationType();
    }

    /**
     * Create an instance of {@link BackendNetworkType }
     * 
     */
    public BackendNetworkType createBackendNetworkType() {
        return new BackendNetworkType();
    }

    /**
     * Create an instance of {@link HostCredentialType }
     * 
     */
    public HostCredentialType createHostCredentialType() {
        return new HostCredentialType();
    }

    /**
     * Create an instance of {@link ObjectMemberListType }
     * 
     */
    public ObjectMemberListType createObjectMemberListType() {
        return new ObjectMemberListType();
    }

    /**
     * Create an instance of {@link LocalDiskType }
     * 
     */
    public LocalDiskType createLocalDiskType() {
        return new LocalDiskType();
    }

    /**
     * Create an instance of {@link NICOptionsType }
     * 
     */
    public NICOptionsType createNICOptionsType() {
        return new NICOptionsType();
    }

    /**
     * Create an instance of {@link HA }
     * 
     */
    public HA createHA() {
        // HA is the type used for an object plan's HAPolicy element.
        return new HA();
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
    @XmlElementDecl(namespace = "http://www.oracle.com/sysman/vi/VIDeploymentPlan", name = "ConfigurationData")
    public JAXBElement<ConfigurationDataType> createConfigurationData(ConfigurationDataType value) {
        // Wrapping is needed because ConfigurationDataType carries no root element annotation of
        // its own; the null scope makes this a global element.
        return new JAXBElement<ConfigurationDataType>(_ConfigurationData_QNAME, ConfigurationDataType.class, null, value);
    }

}
