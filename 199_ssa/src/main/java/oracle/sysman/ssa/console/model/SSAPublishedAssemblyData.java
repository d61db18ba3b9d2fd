/*
 * Holds a published assembly's URN, publish date, summary and flags: share type, agent configured,
 * Exalogic and import status. The display getters read the name, type, version and description
 * from the stored ComponentSummary and return "" when none has been set. Equality and hashing
 * depend only on the component URN, so two instances with the same URN count as one in hash-based
 * collections.
 */
package oracle.sysman.ssa.console.model;

import java.util.Date;
import java.util.Locale;

import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class SSAPublishedAssemblyData
{
  private String				componentUrn;
  private boolean				shareType = false;
  private Date					publishedDate;
  /**
   * The only data source for the getComponent* display getters; without it they all return "".
   */
  private ComponentSummary		componentSummary;
  private boolean				emAgentConfigured;
  private boolean				exalogicAssembly = false;
  private boolean				importStatus = false;
  private static final Logger   s_log = Logger.getLogger(SSAPublishedAssemblyData.class);

  public SSAPublishedAssemblyData()
  {
  }

  public SSAPublishedAssemblyData(ComponentSummary comp)
  {
  }

  public void setComponentUrn(String componentUrn)
  {
    this.componentUrn = componentUrn;
  }

  public String getComponentUrn()
  {
    return componentUrn;
  }

  public void setShareType(boolean shareType)
  {
    this.shareType = shareType;
  }

  public boolean isShareType()
  {
    return shareType;
  }

  public void setComponentSummary(ComponentSummary componentSummary)
  {
    this.componentSummary = componentSummary;
  }

  public ComponentSummary getComponentSummary()
  {
    return componentSummary;
  }

  public void setPublishedDate(Date publishedDate)
  {
    this.publishedDate = publishedDate;
  }

  public Date getPublishedDate()
  {
    return publishedDate;
  }

  public String getComponentDispName()
  {
  	  if(componentSummary != null)
  	      return componentSummary.getDisplayName();
  	  else
  	  	  return "";
  }

  public String getComponentType()
  {
  	  if(componentSummary != null)
      {
        Locale locale = NLSUtil.getClientLocale();
  	 	 // The subtype display name uses the client locale, while getComponentInternalType returns
  	 	 // the locale-independent internal name of the same subtype.
  	 	 return componentSummary.getSubtype().getDisplayName(locale);
      }
  	  else
  	  	  return "";
  }

  public String getComponentInternalType()
  {
  	  if(componentSummary != null)
  	 	return componentSummary.getSubtype().getInternalName();
  	  else
  	  	return "";
  }

  public String getComponentVersion()
  {
  	  if(componentSummary != null)
  	 	return this.componentSummary.getVersion();
  	  else
  	  	return "";
  }

  public String getComponentDesc()
  {
  	  if(componentSummary != null)
  	 	return this.componentSummary.getDescription();
  	  else
  	  	return "";
  }



  /**
   * Throws if this object's URN is null; hashCode is derived from the same URN.
   */
  @Override
  public boolean equals(Object o)
  {
    if (o != null && o instanceof SSAPublishedAssemblyData)
    {
      final SSAPublishedAssemblyData obj = (SSAPublishedAssemblyData)o;
      // Only the URN is compared, so instances differing in date, summary or flags are still equal
      // when their URNs match.
      return (this.componentUrn.equals(obj.componentUrn));
    }
    return false;
  }

  @Override
  public int hashCode()
  {
    // A null URN hashes to 0, which keeps hashCode from throwing even though equals on such an
    // object does.
    return (componentUrn == null) ? 0 : componentUrn.hashCode();
  }

  public void setEmAgentConfigured(boolean emAgentConfigured)
  {
    this.emAgentConfigured = emAgentConfigured;
  }

  public boolean isEmAgentConfigured()
  {
    return emAgentConfigured;
  }

  public void setExalogicAssembly(boolean exalogicAssembly)
  {
	    this.exalogicAssembly = exalogicAssembly;
  }

  public boolean isExalogicAssembly()
  {
	    return exalogicAssembly;
  }

  public void setImportStatus(boolean status)
  {
  	importStatus = status;
  }

  public boolean getImportStatus()
  {
  	return importStatus;
  }
}
