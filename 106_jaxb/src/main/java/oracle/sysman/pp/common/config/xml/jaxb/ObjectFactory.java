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
    return new ConfigurationTemplateTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ConfigurationTemplateType.SystemInformationType createConfigurationTemplateTypeSystemInformationType()
  {
    return new ConfigurationTemplateTypeImpl.SystemInformationTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ConfigurationTemplateType.SystemInformationType.NetworkType createConfigurationTemplateTypeSystemInformationTypeNetworkType()
  {
    return new ConfigurationTemplateTypeImpl.SystemInformationTypeImpl.NetworkTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ConfigurationTemplateType.SystemInformationType.NetworkType.InterfacesType createConfigurationTemplateTypeSystemInformationTypeNetworkTypeInterfacesType()
  {
    return new ConfigurationTemplateTypeImpl.SystemInformationTypeImpl.NetworkTypeImpl.InterfacesTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ConfigurationTemplateType.SystemInformationType.StorageType createConfigurationTemplateTypeSystemInformationTypeStorageType()
  {
    return new ConfigurationTemplateTypeImpl.SystemInformationTypeImpl.StorageTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ConfigurationTemplateType.ProvisioningImagesType createConfigurationTemplateTypeProvisioningImagesType()
  {
    return new ConfigurationTemplateTypeImpl.ProvisioningImagesTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ConfigurationTemplateType.ProvisioningImagesType.Image createConfigurationTemplateTypeProvisioningImagesTypeImage()
  {
    return new ConfigurationTemplateTypeImpl.ProvisioningImagesTypeImpl.ImageImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ConfigurationTemplateType.ProvisioningImagesType.ImageSource createConfigurationTemplateTypeProvisioningImagesTypeImageSource()
  {
    return new ConfigurationTemplateTypeImpl.ProvisioningImagesTypeImpl.ImageSourceImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ConfigurationTemplateType.ProvisioningImagesType.PreElevenTwoImageSource createConfigurationTemplateTypeProvisioningImagesTypePreElevenTwoImageSource()
  {
    return new ConfigurationTemplateTypeImpl.ProvisioningImagesTypeImpl.PreElevenTwoImageSourceImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ConfigurationTemplateType.ProvisioningImagesType.ElevenTwoImageSource createConfigurationTemplateTypeProvisioningImagesTypeElevenTwoImageSource()
  {
    return new ConfigurationTemplateTypeImpl.ProvisioningImagesTypeImpl.ElevenTwoImageSourceImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ConfigurationTemplateType.SoftwareProvisioningType createConfigurationTemplateTypeSoftwareProvisioningType()
  {
    return new ConfigurationTemplateTypeImpl.SoftwareProvisioningTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ConfigurationTemplateType.SoftwareProvisioningType.ParametersType createConfigurationTemplateTypeSoftwareProvisioningTypeParametersType()
  {
    return new ConfigurationTemplateTypeImpl.SoftwareProvisioningTypeImpl.ParametersTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public OperatingSystemType.VersionType createVersionType()
  {
    // Builds the same implementation class as createOperatingSystemTypeVersionType, so callers of
    // either get an element named "version" in no namespace.
    return new OperatingSystemTypeImpl.VersionTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public OperatingSystemType createOperatingSystemType()
  {
    return new OperatingSystemTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public OperatingSystemType.VersionType createOperatingSystemTypeVersionType()
  {
    return new OperatingSystemTypeImpl.VersionTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public OperatingSystemType.Version createOperatingSystemTypeVersion()
  {
    // Unlike createOperatingSystemTypeVersionType, the result also implements
    // javax.xml.bind.Element, which marks it as a global element rather than just a typed value.
    return new OperatingSystemTypeImpl.VersionImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ExadataDiskGroupType createExadataDiskGroupType()
  {
    return new ExadataDiskGroupTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ParameterType createParameterType()
  {
    return new ParameterTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public PlatformType createPlatformType()
  {
    return new PlatformTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public PlatformType.OperatingSystem createPlatformTypeOperatingSystem()
  {
    return new PlatformTypeImpl.OperatingSystemImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ImageSourceType createImageSourceType()
  {
    return new ImageSourceTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ImageSourceType.ParametersType createImageSourceTypeParametersType()
  {
    return new ImageSourceTypeImpl.ParametersTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ImageSourceType.ParametersType.Parameter createImageSourceTypeParametersTypeParameter()
  {
    return new ImageSourceTypeImpl.ParametersTypeImpl.ParameterImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public SystemParameterType.ParametersType createParametersType()
  {
    // Builds the same implementation class as createSystemParameterTypeParametersType.
    return new SystemParameterTypeImpl.ParametersTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ImageType createImageType()
  {
    return new ImageTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ElevenTwoImageSourceType createElevenTwoImageSourceType()
  {
    return new ElevenTwoImageSourceTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public InterfaceType createInterfaceType()
  {
    return new InterfaceTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public InterfaceType.BondingType createInterfaceTypeBondingType()
  {
    return new InterfaceTypeImpl.BondingTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public InterfaceType.BondingType.Interface createInterfaceTypeBondingTypeInterface()
  {
    return new InterfaceTypeImpl.BondingTypeImpl.InterfaceImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public DiskGroupType createDiskGroupType()
  {
    return new DiskGroupTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public SoftwareProductType createSoftwareProductType()
  {
    return new SoftwareProductTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public SoftwareProductType.ParametersType createSoftwareProductTypeParametersType()
  {
    return new SoftwareProductTypeImpl.ParametersTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ProvisionOperationType createProvisionOperationType()
  {
    return new ProvisionOperationTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ProvisionOperationType.ParametersType createProvisionOperationTypeParametersType()
  {
    return new ProvisionOperationTypeImpl.ParametersTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public PreElevenTwoImageSourceType createPreElevenTwoImageSourceType()
  {
    return new PreElevenTwoImageSourceTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public PatchOperationType createPatchOperationType()
  {
    return new PatchOperationTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public PatchOperationType.ParametersType createPatchOperationTypeParametersType()
  {
    return new PatchOperationTypeImpl.ParametersTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public AnyType createAnyType()
  {
    return new AnyTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public StorageLocType createStorageLocType()
  {
    return new StorageLocTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ConfigurationTemplate createConfigurationTemplate()
  {
    // The only top-level element this factory can create directly by class or unmarshal from a
    // node; see newInstance and unmarshal.
    return new ConfigurationTemplateImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ConfigurationOperationType createConfigurationOperationType()
  {
    return new ConfigurationOperationTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public ConfigurationOperationType.ParametersType createConfigurationOperationTypeParametersType()
  {
    return new ConfigurationOperationTypeImpl.ParametersTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public SystemParameterType createSystemParameterType()
  {
    return new SystemParameterTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public SystemParameterType.ParametersType createSystemParameterTypeParametersType()
  {
    return new SystemParameterTypeImpl.ParametersTypeImpl(ownerDocument);
  }

  /** 
   * Creates a content object managed by JAXB Schema derived Provider 
   * implementation class. 
   */   
  public SystemParameterType.Parameters createSystemParameterTypeParameters()
  {
    return new SystemParameterTypeImpl.ParametersImpl(ownerDocument);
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
