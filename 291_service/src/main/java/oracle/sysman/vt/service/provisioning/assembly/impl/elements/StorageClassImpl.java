package oracle.sysman.vt.service.provisioning.assembly.impl.elements;

import com.oracle.schemas.ovm.ovf._1.StorageClassSectionType;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.StorageClass;

/**
 * This class is meant to represent an Xen or OVM class element. Xen Storage Class are capable of
 * holding a name, a description and a description which supports localization.
 * @see Element
 * @see DescribeableElement
 */

public class StorageClassImpl extends DescribeableElementImpl implements StorageClass
{
  static final long serialVersionUID = -27826356262450141L;


  public StorageClassImpl()
  {
  }
  
  public boolean isLocalizedDescriptionSupported()
  {
    return true;
  }

  public boolean isLocalizedNameSupported()
  {
    return false;
  }
  
  /**
   * Copies the storage id and description. The description element must be present, because
   * getValue is called on it without a null check.
   */
  void fromJaxbObject(StorageClassSectionType.StorageClass storageClass)
  {
    setName(storageClass.getStorageId());
    // The localized description value becomes the plain description; no localized name is kept,
    // which matches isLocalizedNameSupported returning false.
    setDescription(storageClass.getDescription().getValue());
  }


}
