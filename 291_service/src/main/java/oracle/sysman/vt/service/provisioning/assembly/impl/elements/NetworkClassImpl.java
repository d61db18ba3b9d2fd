package oracle.sysman.vt.service.provisioning.assembly.impl.elements;

import com.oracle.schemas.ovm.ovf._1.NetworkClassSectionType;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.NetworkClass;

/**
 * This class is meant to represent an Xen or OVM class element. Xen Common Network Class are capable of
 * holding a name, a description and a description which supports localization.
 * @see Element
 * @see DescribeableElement
 */

public class NetworkClassImpl extends DescribeableElementImpl implements NetworkClass
{
  static final long serialVersionUID = 6336142401658223661L;

  public NetworkClassImpl()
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
   * Copies the net id and description out of the parsed section. The description element must be
   * present, because getValue is called on it without a null check.
   */
  void fromJaxbObject(NetworkClassSectionType.NetworkClass networkClass)
  {
    setName(networkClass.getNetId());
    // The localized description value becomes the plain description; no localized name is kept,
    // which matches isLocalizedNameSupported returning false.
    setDescription(networkClass.getDescription().getValue());
  }

}
