/*
 * Collects per-target diagnostic figures for a table row: distinct names of all artifacts and of
 * active artifacts, total and active incident counts, the time of the last incident, and whether
 * the agent is local. Callers fill it in step by step with the add and set methods. The artifact
 * counts come from map sizes, while the incident counts are only whatever was last set. Display
 * getters turn the target name, timestamp and local-agent flag into text, the last one through the
 * client's resource bundle. Instances sort by incident count through compareTo.
 */
package oracle.sysman.emfa.model.swb;

import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.wls.WLSUtils;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 *  Wrapper bean for displaying diagnostic info in the table
 */
public class FaDiagnosticInfo implements Comparable


{
  /**
   * The bundle is resolved once per instance, with the client locale current at construction, so
   * later locale changes do not affect getLocalAgentAsString for this object.
   */
  private ResourceBundle sdkUiBundle = 
           ResourceBundle.getBundle(SDKUIMsg.class.getName(), NLSUtil.getClientLocale());

  private String targetName = null;
  private String targetType = null;
  private String typeDisplayName = null;
  private String serverName = null;
  /**
   * Used as a set: each artifact name maps to itself, so a repeated name counts once.
   */
  private Map<String, String> allArtifacts = new HashMap<String, String>(0);
  private int numIncidents = 0;
  private Map<String, String> activeArtifacts = new HashMap<String, String>(0);
  private int activeIncidents = 0;
  private boolean localAgent = false;
  private Timestamp lastIncident = null;

  /**
   * This constructor leaves typeDisplayName and serverName null and localAgent false.
   */
  public FaDiagnosticInfo(String inTargetName, String inTargetType)
  {
    targetName = inTargetName;
    targetType = inTargetType;
  }

  public FaDiagnosticInfo(String inTargetName, 
                          String inTargetType,
                          String inTypeDisplayName,
                          boolean inLocalAgent)
  {
    targetName = inTargetName;
    targetType = inTargetType;
    typeDisplayName = inTypeDisplayName;
    localAgent = inLocalAgent;
  }

  public FaDiagnosticInfo(String inTargetName, 
                          String inTargetType,
                          String inTypeDisplayName,
                          String inServerName,
                          boolean inLocalAgent)
  {
    targetName = inTargetName;
    targetType = inTargetType;
    typeDisplayName = inTypeDisplayName;
    serverName = inServerName;
    localAgent = inLocalAgent;
  }

  public void setTargetName(String inTargetName)
  {
    targetName = inTargetName;
  }

  public String getTargetName()
  {
    return targetName;
  }

  public String getSimpleTargetName()
  {
    // Unlike AlertInfo, this appends the server name for any target type. With serverName s1 the
    // result is the extracted display name plus " (s1)", and a null targetName yields null.
    String targetDisplay = targetName;
    if (targetName != null)
    {
      targetDisplay = WLSUtils.extractDisplayName(targetName);
      if (serverName != null)
      {
        targetDisplay = targetDisplay + " (" + serverName + ")";
      }
    }
    return targetDisplay;
  }

  public void setTargetType(String inTargetType)
  {
    targetType = inTargetType;
  }

  public String getTargetType()
  {
    return targetType;
  }

  public void addAllArtifacts(String inArtifactName)
  {
    // Adding a, b, a leaves two entries, so getNumAllArtifacts returns 2. HashMap accepts a null
    // name, which counts as one entry.
    allArtifacts.put(inArtifactName, inArtifactName);
  }

  public int getNumAllArtifacts()
  {
    return allArtifacts.size();
  }

  public Map<String, String> getAllArtifacts()
  {
    // This returns the field itself, so changes the caller makes to the map alter the counts
    // reported here.
    return allArtifacts;
  }

  /**
   * This count is independent of the artifact maps; setting it neither changes getNumAllArtifacts
   * nor is checked against it.
   */
  public void setNumIncidents(int inNumIncidents)
  {
    numIncidents = inNumIncidents;
  }

  public int getNumIncidents()
  {
    return numIncidents;
  }

  public void addActiveArtifacts(String inArtifactName)
  {
    activeArtifacts.put(inArtifactName, inArtifactName);
  }

  public int getNumActiveArtifacts()
  {
    return activeArtifacts.size();
  }

  public Map<String, String> getActiveArtifacts()
  {
    return activeArtifacts;
  }

  public void setActiveIncidents(int inActiveIncidents)
  {
    activeIncidents = inActiveIncidents;
  }

  public int getActiveIncidents()
  {
    return activeIncidents;
  }

  public void setLastIncident(Timestamp inLastIncident)
  {
    lastIncident = inLastIncident;
  }
  
  public Timestamp getLastIncident()
  {
    return lastIncident;
  }

  public String getLastIncidentAsString()
  {
    // A null lastIncident gives null. Otherwise the value is converted from the zone given as
    // TZ_UTC to the JVM default zone and formatted with the client locale.
    if (lastIncident != null)
    {
      Locale clientLocale = NLSUtil.getClientLocale();
      Timestamp lastIncidentWithClientTimeZone = 
        NLSUtil.getConvertedTimestamp(lastIncident, "TZ_UTC",
                                   TimeZone.getDefault().getID());
      return NLSUtil.getFormattedDateWithTZ(clientLocale, lastIncidentWithClientTimeZone,
                                            TimeZone.getDefault().getID());
    }
    else
    {
      return null;
    }
  }

  public void setLocalAgent(boolean inLocalAgent)
  {
    localAgent = inLocalAgent;
  }

  public boolean isLocalAgent()
  {
    return localAgent;
  }

  public String getLocalAgentAsString()
  {
    if(localAgent)
    {
      // The YES and NO bundle texts pass through MessageFormat with no arguments, so those entries
      // are treated as format patterns; single quotes, for example, are processed rather than
      // copied.
      return (MessageFormat.format(sdkUiBundle.getString("YES"), null));
    }
    else
    {
      return (MessageFormat.format(sdkUiBundle.getString("NO"), null));
    }
  }

  // Orders by number of incidents, highest first
  public int compareTo(Object obj)
  {
    // The other object's count is compared to this one's, which reverses the natural order. With
    // this at 3 and the other at 5, the result is positive, so this sorts after the other. Any
    // argument that is not a FaDiagnosticInfo compares as equal (0).
    int result = 0;
    if(obj instanceof FaDiagnosticInfo)
    {
      FaDiagnosticInfo dInfo = (FaDiagnosticInfo)obj;
      Integer objNumIncidents 
        = new Integer(dInfo.getNumIncidents());
      Integer thisNumIncidents = Integer.valueOf(getNumIncidents());
      result = objNumIncidents.compareTo(thisNumIncidents);
    }
    return result;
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
