package oracle.sysman.pp.common.config.xml.jaxb;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

/**
 * Factory for the content objects bound to the configuration schema. Every object it creates is
 * built against the one ownerDocument this instance holds, so objects meant to go into the same
 * tree should come from the same factory, or from factories sharing a document.
 */
public class ObjectFactory
{
  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ConfigurationTemplateType createConfigurationTemplateType()
  {
    // Built with the owner document only, so the new element takes the implementation's default
    // name and empty namespace and has no parent yet.
    ConfigurationTemplateType elem = new ConfigurationTemplateTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ConfigurationTemplateType.SystemInformationType createConfigurationTemplateTypeSystemInformationType()
  {
    ConfigurationTemplateType.SystemInformationType elem = new ConfigurationTemplateTypeImpl.SystemInformationTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ConfigurationTemplateType.SystemInformationType.NetworkType createConfigurationTemplateTypeSystemInformationTypeNetworkType()
  {
    ConfigurationTemplateType.SystemInformationType.NetworkType elem = new ConfigurationTemplateTypeImpl.SystemInformationTypeImpl.NetworkTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ConfigurationTemplateType.SystemInformationType.NetworkType.InterfacesType createConfigurationTemplateTypeSystemInformationTypeNetworkTypeInterfacesType()
  {
    ConfigurationTemplateType.SystemInformationType.NetworkType.InterfacesType elem = new ConfigurationTemplateTypeImpl.SystemInformationTypeImpl.NetworkTypeImpl.InterfacesTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ConfigurationTemplateType.SystemInformationType.StorageType createConfigurationTemplateTypeSystemInformationTypeStorageType()
  {
    ConfigurationTemplateType.SystemInformationType.StorageType elem = new ConfigurationTemplateTypeImpl.SystemInformationTypeImpl.StorageTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ConfigurationTemplateType.ProvisioningImagesType createConfigurationTemplateTypeProvisioningImagesType()
  {
    ConfigurationTemplateType.ProvisioningImagesType elem = new ConfigurationTemplateTypeImpl.ProvisioningImagesTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ConfigurationTemplateType.ProvisioningImagesType.Image createConfigurationTemplateTypeProvisioningImagesTypeImage()
  {
    ConfigurationTemplateType.ProvisioningImagesType.Image elem = new ConfigurationTemplateTypeImpl.ProvisioningImagesTypeImpl.ImageImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ConfigurationTemplateType.ProvisioningImagesType.ImageSource createConfigurationTemplateTypeProvisioningImagesTypeImageSource()
  {
    ConfigurationTemplateType.ProvisioningImagesType.ImageSource elem = new ConfigurationTemplateTypeImpl.ProvisioningImagesTypeImpl.ImageSourceImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ConfigurationTemplateType.ProvisioningImagesType.PreElevenTwoImageSource createConfigurationTemplateTypeProvisioningImagesTypePreElevenTwoImageSource()
  {
    ConfigurationTemplateType.ProvisioningImagesType.PreElevenTwoImageSource elem = new ConfigurationTemplateTypeImpl.ProvisioningImagesTypeImpl.PreElevenTwoImageSourceImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ConfigurationTemplateType.ProvisioningImagesType.ElevenTwoImageSource createConfigurationTemplateTypeProvisioningImagesTypeElevenTwoImageSource()
  {
    ConfigurationTemplateType.ProvisioningImagesType.ElevenTwoImageSource elem = new ConfigurationTemplateTypeImpl.ProvisioningImagesTypeImpl.ElevenTwoImageSourceImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ConfigurationTemplateType.SoftwareProvisioningType createConfigurationTemplateTypeSoftwareProvisioningType()
  {
    ConfigurationTemplateType.SoftwareProvisioningType elem = new ConfigurationTemplateTypeImpl.SoftwareProvisioningTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ConfigurationTemplateType.SoftwareProvisioningType.ParametersType createConfigurationTemplateTypeSoftwareProvisioningTypeParametersType()
  {
    ConfigurationTemplateType.SoftwareProvisioningType.ParametersType elem = new ConfigurationTemplateTypeImpl.SoftwareProvisioningTypeImpl.ParametersTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public OperatingSystemType.VersionType createVersionType()
  {
    // Builds the same implementation class as createOperatingSystemTypeVersionType, so callers of
    // either get an element named "version" in no namespace.
    OperatingSystemType.VersionType elem = new OperatingSystemTypeImpl.VersionTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public OperatingSystemType createOperatingSystemType()
  {
    OperatingSystemType elem = new OperatingSystemTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public OperatingSystemType.VersionType createOperatingSystemTypeVersionType()
  {
    OperatingSystemType.VersionType elem = new OperatingSystemTypeImpl.VersionTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public OperatingSystemType.Version createOperatingSystemTypeVersion()
  {
    // Unlike createOperatingSystemTypeVersionType, the result also implements
    // javax.xml.bind.Element, which marks it as a global element rather than just a typed value.
    OperatingSystemType.Version elem = new OperatingSystemTypeImpl.VersionImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ExadataDiskGroupType createExadataDiskGroupType()
  {
    ExadataDiskGroupType elem = new ExadataDiskGroupTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ParameterType createParameterType()
  {
    ParameterType elem = new ParameterTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public PlatformType createPlatformType()
  {
    PlatformType elem = new PlatformTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public PlatformType.OperatingSystem createPlatformTypeOperatingSystem()
  {
    PlatformType.OperatingSystem elem = new PlatformTypeImpl.OperatingSystemImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ImageSourceType createImageSourceType()
  {
    ImageSourceType elem = new ImageSourceTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ImageSourceType.ParametersType createImageSourceTypeParametersType()
  {
    ImageSourceType.ParametersType elem = new ImageSourceTypeImpl.ParametersTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ImageSourceType.ParametersType.Parameter createImageSourceTypeParametersTypeParameter()
  {
    ImageSourceType.ParametersType.Parameter elem = new ImageSourceTypeImpl.ParametersTypeImpl.ParameterImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public SystemParameterType.ParametersType createParametersType()
  {
    // Builds the same implementation class as createSystemParameterTypeParametersType.
    SystemParameterType.ParametersType elem = new SystemParameterTypeImpl.ParametersTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ImageType createImageType()
  {
    ImageType elem = new ImageTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ElevenTwoImageSourceType createElevenTwoImageSourceType()
  {
    ElevenTwoImageSourceType elem = new ElevenTwoImageSourceTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public InterfaceType createInterfaceType()
  {
    InterfaceType elem = new InterfaceTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public InterfaceType.BondingType createInterfaceTypeBondingType()
  {
    InterfaceType.BondingType elem = new InterfaceTypeImpl.BondingTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public InterfaceType.BondingType.Interface createInterfaceTypeBondingTypeInterface()
  {
    InterfaceType.BondingType.Interface elem = new InterfaceTypeImpl.BondingTypeImpl.InterfaceImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public DiskGroupType createDiskGroupType()
  {
    DiskGroupType elem = new DiskGroupTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public SoftwareProductType createSoftwareProductType()
  {
    SoftwareProductType elem = new SoftwareProductTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public SoftwareProductType.ParametersType createSoftwareProductTypeParametersType()
  {
    SoftwareProductType.ParametersType elem = new SoftwareProductTypeImpl.ParametersTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ProvisionOperationType createProvisionOperationType()
  {
    ProvisionOperationType elem = new ProvisionOperationTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ProvisionOperationType.ParametersType createProvisionOperationTypeParametersType()
  {
    ProvisionOperationType.ParametersType elem = new ProvisionOperationTypeImpl.ParametersTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public PreElevenTwoImageSourceType createPreElevenTwoImageSourceType()
  {
    PreElevenTwoImageSourceType elem = new PreElevenTwoImageSourceTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public PatchOperationType createPatchOperationType()
  {
    PatchOperationType elem = new PatchOperationTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public PatchOperationType.ParametersType createPatchOperationTypeParametersType()
  {
    PatchOperationType.ParametersType elem = new PatchOperationTypeImpl.ParametersTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public AnyType createAnyType()
  {
    AnyType elem = new AnyTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public StorageLocType createStorageLocType()
  {
    StorageLocType elem = new StorageLocTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ConfigurationTemplate createConfigurationTemplate()
  {
    // The only top-level element this factory can create directly by class or unmarshal from a
    // node; see newInstance and unmarshal.
    ConfigurationTemplate elem = new ConfigurationTemplateImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ConfigurationOperationType createConfigurationOperationType()
  {
    ConfigurationOperationType elem = new ConfigurationOperationTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ConfigurationOperationType.ParametersType createConfigurationOperationTypeParametersType()
  {
    ConfigurationOperationType.ParametersType elem = new ConfigurationOperationTypeImpl.ParametersTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public SystemParameterType createSystemParameterType()
  {
    SystemParameterType elem = new SystemParameterTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public SystemParameterType.ParametersType createSystemParameterTypeParametersType()
  {
    SystemParameterType.ParametersType elem = new SystemParameterTypeImpl.ParametersTypeImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public SystemParameterType.Parameters createSystemParameterTypeParameters()
  {
    SystemParameterType.Parameters elem = new SystemParameterTypeImpl.ParametersImpl(ownerDocument);
    return elem;
  }

  /** 
   * Creates a new instance of the specified content interface for this Provider 
   * implementation. 
   */   
  public Object newInstance(Class javaContentInterface) throws JAXBException
  {
    // Stays null for every interface except ConfigurationTemplate, so callers must check for null
    // rather than expect an exception for unknown types.
    Object newInstance=null;
    String elemName=javaContentInterface.getName();
    try
    {
      // Compares the fully qualified name as a string, so an interface with the same simple name
      // in another package does not match.
      if (elemName.equals("oracle.sysman.pp.common.config.xml.jaxb.ConfigurationTemplate"))
        newInstance=new ConfigurationTemplateImpl(ownerDocument);
    }
    catch(Exception e)
    {
      // Keeps only the message text of the cause; the original exception and its stack trace are
      // not chained.
      throw new JAXBException(e.toString());
    }
    return newInstance;
  }

  /** 
   * Not supported; a null object is returned. 
   */   
  public Object getProperty(String name)
  {
    // Every property name reads as null, whether it is known or not.
    return null;
  }

  /** 
   * Not supported; does nothing. 
   */   
  public void setProperty(String name, Object value)
  {
  }

  /** 
   * Unmarshals the org.w3c.dom.Node representing the root of an XML document into 
   * a generated JAXB content object.  
   */   
  public Object unmarshal(Node node) throws UnmarshalException
  {
    // Dispatch uses the local name only, so any namespace on the root element is ignored.
    String elemName=node.getLocalName();
    try
    {
      // A root with any other local name falls through and yields null rather than an exception.
      if (elemName.equals("configurationTemplate"))
      {
        // The cast requires a node from the Oracle v2 parser; any other DOM node raises
        // ClassCastException, which is rethrown as UnmarshalException.
        ConfigurationTemplate unode=new ConfigurationTemplateImpl((XMLElement)node);
        return unode;
      }
    }
    catch(Exception e)
    {
      // As in newInstance, only the cause's text is kept.
      throw new UnmarshalException(e.toString());
    }
    return null;
  }

  /** 
   * Sets the document that owns the created content objects. 
   */   
  public void setOwnerDocument(XMLDocument doc)
  {
    // Affects only objects created after this call; objects already created keep the document they
    // were built with.
    ownerDocument=doc;
  }

  /** 
   * Returns the document that owns the created content objects. 
   */   
  public XMLDocument getOwnerDocument()
  {
    return ownerDocument;
  }

  /** 
   * Returns the URL of the schema resource. 
   */   
  public Object getSchemaLocation() throws Exception
  {
    // Looked up on the classpath relative to the root, so the result is null if the schema file is
    // not packaged.
    return getClass().getResource("/oracle/sysman/pp/common/config/xml/config.xsd");
  }

  /**
   * Each factory starts with its own empty document, so objects from two separate factories belong
   * to different documents.
   */
  private XMLDocument ownerDocument=new XMLDocument();
}
