/*
 * Captures a component's localized name, subtype label, version and localized description at
 * construction, using the client locale, and keeps the ComponentSummary itself as the parent. The
 * copied strings are fixed when the object is built: later changes to the summary are not
 * reflected unless the setters are called.
 */
package oracle.sysman.ssa.console.model;

import java.util.Locale;

import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

public class SSAToPublishAssemblyData
{
  private String  				componentName;
  private String  				subTypeName;
  private String  				version;
  private String 				description;
  private ComponentSummary		parentComponentSummary;

  public SSAToPublishAssemblyData()
  {
  }

  /**
   * comp and its subtype must be non-null, since both are dereferenced without checks.
   */
  public SSAToPublishAssemblyData(ComponentSummary comp)
  {
    Locale locale = NLSUtil.getClientLocale();
    // Uses the locale-taking overloads, so the name and description match the client's language,
    // like the subtype label.
    this.componentName = comp.getDisplayName(locale);
    this.subTypeName = comp.getSubtype().getDisplayName(locale);
    this.version = comp.getVersion();
    this.description = comp.getDescription(locale);
    // Kept so callers can reach the full summary behind the copied display values.
    this.parentComponentSummary = comp;

  }

  public void setComponentName(String type)
  {
    this.componentName = type;
  }

  public String getComponentName()
  {
    return componentName;
  }



  public void setSubTypeName(String typeName)
  {
    this.subTypeName = typeName;
  }

  public String getSubTypeName()
  {
    return subTypeName;
  }



  public void setVersion(String version)
  {
    this.version = version;
  }

  public String getVersion()
  {
    return version;
  }



  public void setDescription(String desc)
  {
    this.description = desc;
  }

  public String getDescription()
  {
    return description;
  }



  public void setParentComponentSummary(ComponentSummary comp)
  {
    this.parentComponentSummary = comp;
  }

  public ComponentSummary getParentComponentSummary()
  {
    return parentComponentSummary;
  }



}
