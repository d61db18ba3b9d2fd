package oracle.sysman.emfa.discovery.resync;

import java.util.HashMap;
import java.util.Map;

/**
 * Data object associated with a target instance.
 * This data object is used to hold the target's details
 * during resync processing.
 */
public class TargetResyncData 
{
  /**
   * Property that holds the target name as in the repository
   */
  private String              m_targetName;
  
  /**
   * Property that holds the target type in the repository
   */
  private String              m_targetType;
  /**
   * Property that holds the map of the target's properties 
   */
  private Map<String, String> m_targetProperties; 
  /**
   * Property that holds the emd url of the target
   */
  private String              m_emdUrl;
  /**
   * Property that holds the display name of the target
   */
  private String              m_displayName;
  /**
   * Property that holds the host name of the target
   */
  private String              m_hostName;

  /**
   * The given map is kept as passed, not copied, so later changes by the caller show through.
   */
  public TargetResyncData(String targetName, String targetType,
                          Map<String, String> props) 
  {
    super();
    m_targetName = targetName;
    m_targetType = targetType;
    m_targetProperties = props;
  }

  /**
   * Starts with an empty property map so addTargetProperty and getTargetProperty work at once.
   */
  public TargetResyncData(String targetName, String targetType) 
  {
    super();
    m_targetName = targetName;
    m_targetType = targetType;
    m_targetProperties = new HashMap<String, String>();
  }


  public void setTargetName(String m_targetName) {
    this.m_targetName = m_targetName;
  }

  public String getTargetName() {
    return m_targetName;
  }

  public void setTargetType(String m_targetType) {
    this.m_targetType = m_targetType;
  }

  public String getTargetType() {
    return m_targetType;
  }

  /**
   * Accepts null; addTargetProperty then recreates an empty map on demand.
   */
  public void setTargetProperties(Map<String, String> m_targetProperties) {
    this.m_targetProperties = m_targetProperties;
  }

  public Map<String, String> getTargetProperties() {
    return m_targetProperties;
  }

  /**
   * Lazily recreates the map if it was set to null; an existing key is overwritten.
   */
  public void addTargetProperty(String propName, String propValue)
  {
    if (this.m_targetProperties == null)
    {
      m_targetProperties = new HashMap<String, String>();
    }
    this.m_targetProperties.put(propName, propValue);
  }

  /**
   * Returns null both for a missing key and when no map is set.
   */
  public String getTargetProperty(String propName)
  {
    String propValue = null;
    if( m_targetProperties != null )
    {
      propValue = m_targetProperties.get(propName);
    }
    return propValue;
  }

  public void setEmdUrl(String m_emdUrl) {
    this.m_emdUrl = m_emdUrl;
  }

  public String getEmdUrl() {
    return m_emdUrl;
  }

  public void setDisplayName(String m_displayName) {
    this.m_displayName = m_displayName;
  }

  public String getDisplayName() {
    return m_displayName;
  }

  public void setHostName(String m_hostName) {
    this.m_hostName = m_hostName;
  }

  public String getHostName() {
    return m_hostName;
  }
}
