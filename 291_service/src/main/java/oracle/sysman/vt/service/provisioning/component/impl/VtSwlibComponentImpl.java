/*
 * Holds a snapshot of a library entry's display name, description, URN text and version, copied
 * once in the constructor from either a summary or a full component. The fields have no setters;
 * the ISO and template wrappers extend it and add their own data.
 */
package oracle.sysman.vt.service.provisioning.component.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponent;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;

public class VtSwlibComponentImpl implements VtSwlibComponent
{
  private String swlibEntiryUrn;
  private String swLibEntityVersion;
  private String name;
  private String description;

  /**
   * Protected, so only subclasses and classes in this package build it; the URN is turned into
   * text right away, so a summary without a URN fails here.
   */
  protected VtSwlibComponentImpl(ComponentSummary compSummary)
  {
   
    name = compSummary.getDisplayName();
    description = compSummary.getDescription();
    swlibEntiryUrn = compSummary.getUrn().toString();
    swLibEntityVersion = compSummary.getVersion();
  }


  /**
   * Copies the same four values as the summary constructor, so wrappers look the same whichever
   * source built them.
   */
  protected VtSwlibComponentImpl(Component comp)
  {
    
     name = comp.getDisplayName();
     description = comp.getDescription();
     swlibEntiryUrn = comp.getUrn().toString();
     swLibEntityVersion = comp.getVersion();
  }
  
  public String getSwlibEntiryUrn()
  {
    return swlibEntiryUrn;
  }

  public String getSwLibEntityVersion()
  {
    return swLibEntityVersion;
  }

  public String getName()
  {
    return name;
  }

  public String getDescription()
  {
    return description;
  }

}
