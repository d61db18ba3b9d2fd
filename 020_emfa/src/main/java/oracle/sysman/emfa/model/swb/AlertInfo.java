/*
 * Holds one row of alert data about a target: the target and its type, an optional server name,
 * the product, a problem id and key, an incident count kept as text, and the time of the last
 * update. Values come in through one of the constructors or the setters and are read back
 * unchanged. The exceptions are three getters that build display text. getSimpleTargetName and
 * getSimpleProductName pass the stored names through WLSUtils.extractDisplayName, and
 * getLastUpdatedAsString converts and formats the timestamp. No method checks or normalizes its
 * input.
 */
package oracle.sysman.emfa.model.swb;

import java.sql.Timestamp;
import java.util.Locale;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.wls.WLSUtils;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

public class AlertInfo
{
  private String targetName = null;
  private String targetType = null;
  private String typeDisplayName = null;
  private String serverName = null;
  private String productName = null;
  private String productType = null;
  private String problemId = null;
  private String problemKey = null;
  /**
   * The incident count is stored as a String, so no numeric range or parsing applies to it here.
   */
  private String numIncidents = null;
  /**
   * This is a mutable Timestamp held by reference, and copies made with the copy constructor share
   * the same object.
   */
  private Timestamp lastUpdated = null;

  /**
   * This constructor leaves serverName null, so getSimpleTargetName adds no server suffix for such
   * objects unless setServerName is called later.
   */
  public AlertInfo(String inTargetName, 
                   String inTargetType,
                   String inTypeDisplayName, 
                   String inProductName,
                   String inProductType,
                   String inProblemId, 
                   String inProblemKey,
                   String inNumIncidents,
                   Timestamp inLastUpdated)
  {
    targetName = inTargetName;
    targetType = inTargetType;
    typeDisplayName = inTypeDisplayName;
    productName = inProductName;
    productType = inProductType;
    problemId = inProblemId;
    problemKey = inProblemKey;
    numIncidents = inNumIncidents;
    lastUpdated = inLastUpdated;
  }

  public AlertInfo(String inTargetName, 
                   String inTargetType,
                   String inTypeDisplayName, 
                   String inServerName,
                   String inProductName,
                   String inProductType,
                   String inProblemId, 
                   String inProblemKey,
                   String inNumIncidents,
                   Timestamp inLastUpdated)
  {
    targetName = inTargetName;
    targetType = inTargetType;
    typeDisplayName = inTypeDisplayName;
    serverName = inServerName;
    productName = inProductName;
    productType = inProductType;
    problemId = inProblemId;
    problemKey = inProblemKey;
    numIncidents = inNumIncidents;
    lastUpdated = inLastUpdated;
  }

  /**
   * Each field, serverName included, is copied by reference. The strings are immutable, but the
   * lastUpdated Timestamp object ends up shared, so changing it through one object changes it for
   * the other. A null argument throws NullPointerException.
   */
  public AlertInfo(AlertInfo inAlertInfo)
  {
    targetName = inAlertInfo.targetName;
    targetType = inAlertInfo.targetType;
    typeDisplayName = inAlertInfo.typeDisplayName;
    serverName = inAlertInfo.serverName;
    productName = inAlertInfo.productName;
    productType = inAlertInfo.productType;
    problemId = inAlertInfo.problemId;
    problemKey = inAlertInfo.problemKey;
    numIncidents = inAlertInfo.numIncidents;
    lastUpdated = inAlertInfo.lastUpdated;
  }

  public void setTargetName(String inTargetName)
  {
    targetName = inTargetName;
  }
  
  public String getTargetName()
  {
    return targetName;
  }

  public void setProblemId(String inProblemId)
  {
    problemId = inProblemId;
  }
  
  public String getProblemId()
  {
    return problemId;
  }

  public void setProblemKey(String inProblemKey)
  {
    problemKey = inProblemKey;
  }
  
  public String getProblemKey()
  {
    return problemKey;
  }

  public void setNumIncidents(String inNumIncidents)
  {
    numIncidents = inNumIncidents;
  }
  
  public String getNumIncidents()
  {
    return numIncidents;
  }

  public void setLastUpdated(Timestamp inLastUpdated)
  {
    lastUpdated = inLastUpdated;
  }
  
  public Timestamp getLastUpdated()
  {
    return lastUpdated;
  }

  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  public String getTargetType()
  {
    return targetType;
  }

  public void setProductName(String productName)
  {
    this.productName = productName;
  }

  public String getProductName()
  {
    return productName;
  }

  public void setProductType(String productType)
  {
    this.productType = productType;
  }

  public String getProductType()
  {
    return productType;
  }

  public String getServerTargetType()
  {
    // Returns the same constant for every instance, whatever targetType or serverName hold.
    return "weblogic_j2eeserver";
  }

  public String getSimpleTargetName()
  {
    // A null targetName is returned as null without reading targetType. Otherwise targetType must
    // be non-null, because equals is called on it. For a fusion_apps_j2ee_app target with
    // serverName s1, the result is the extracted display name followed by " (s1)". Any other type,
    // or a null server name, gives the display name alone.
    String runName = targetName;
    if (runName != null)
    {
      runName = WLSUtils.extractDisplayName(targetName);
      if (targetType.equals("fusion_apps_j2ee_app") && (serverName != null))
      {
        runName = runName + " (" + serverName + ")";
      }
    }
    return runName;
  }

  public String getSimpleProductName()
  {
    String pName = productName;
    if (productName != null)
    {
      pName = WLSUtils.extractDisplayName(productName);
    }
    return pName;
  }

  public String getLastUpdatedAsString()
  {
    // The client locale is looked up even when lastUpdated is null, in which case the method
    // returns null. The JVM default zone ID is used both as the conversion target (from the zone
    // given as TZ_UTC) and for the formatter, so the zone shown follows the server JVM's default
    // while the locale follows the client.
    Locale clientLocale = NLSUtil.getClientLocale();
    if (lastUpdated != null)
    {
      Timestamp lastUpdatedWithClientTimeZone = 
        NLSUtil.getConvertedTimestamp(lastUpdated, "TZ_UTC",
                                   TimeZone.getDefault().getID());
      return NLSUtil.getFormattedDateWithTZ(clientLocale, lastUpdatedWithClientTimeZone, 
                                            TimeZone.getDefault().getID());
    }
    else
    {
      return null;
    }
  }

  public void setTypeDisplayName(String typeDisplayName)
  {
    this.typeDisplayName = typeDisplayName;
  }

  public String getTypeDisplayName()
  {
    return typeDisplayName;
  }
  
  public void setServerName(String inServerName)
  {
    serverName = inServerName;
  }
  
  public String getServerName()
  {
    return serverName;
  }
}
