/*
 * Holds the data for one monitored target: its name, display name, type, availability status and,
 * for components, task and MTS figures kept as strings. A server's entry also owns a map of its
 * component entries keyed by target name. That map is filled through addComponentDataInfo and read
 * back through getComponentMap or getComponentDataInfo. Fields are set through setters or the
 * four-argument constructor with no checks, so any of them may stay null.
 */
package oracle.sysman.siebel.enthome;

import java.util.HashMap;

/**
 * This class contains the component information.
 * This class is a Dynamic representation of the entry.
 * This class is used by the TreeGrid to maintain the
 * values of the component.
 * 
 */
public class CompDataInfo
{
    private String targetName  = null;
    private String targetDisplayName = null;
    private String targetType    = null;
    private String targetGuid = null;
    /**
     * Availability starts at -1 until the constructor or setCurrentAvailStatus sets it, and the
     * getter returns it unchanged.
     */
    private int currentAvailStatus = -1;
    private String emdUrl = null;

    private String hostName = null;
    private String oracleHome = null;
    private String installDir = null;
    private String internalName = null;
    private String sarmEnabled  = null;

    /**
     * Created lazily on the first added component, so it stays null for a target that never
     * received one.
     */
    private HashMap componentMap = null;
    
    /**
     * Component figures are kept as the strings they were set with; no parsing or range check is
     * done here.
     */
    private String currentTasks = null;
    private String status = null;
    private String runningMTS = null;
    private String maxMTS = null;
    private String time = null;
    
    public CompDataInfo() {}
    
    /**
     * Fills only the identity and availability fields; host, home, install directory, internal
     * name, SARM flag and all component figures stay null.
     */
    public CompDataInfo(String targetName, String targetDisplayName, String targetType, int status) {
      this.targetName = targetName;
      this.targetDisplayName = targetDisplayName;
      this.targetType = targetType;
      currentAvailStatus = status;
    }
    
    public String getTargetName() { return targetName; }
    public String getTargetDisplayName() {return targetDisplayName;}
    public String getTargetType() {return targetType;}    
    public int getCurrentAvailStatus() {return currentAvailStatus;}
    public String getEmdUrl() {return emdUrl;}
    public String getSarmEnabled() {return sarmEnabled;}
    
    /**
     * Returns the field itself, not a copy, or null when no component was ever added, so callers
     * must check for null before iterating.
     */
    public HashMap getComponentMap() { return componentMap; }
    
    public void setEmdUrl(String emdUrl) { this.emdUrl = emdUrl; }
    public void setOracleHome(String oracleHome) { this.oracleHome = oracleHome; }
    public String getOracleHome() { return oracleHome; }
    
    public void setInternalName(String internalName)
    {
      this.internalName = internalName;
    }

    public String getInternalName()
    {
      return internalName;
    }

    public void setSarmEnabled(String sarmEnabled)
    {
        this.sarmEnabled = sarmEnabled;
    }
    
    /**
     * Method to add the data info of a component, keyed by its target name
     * 
     * @param compInfo
     */
    
    void addComponentDataInfo(CompDataInfo compInfo)
    {
       if(componentMap == null)
       {
          componentMap = new HashMap();
       }
       // A component with the same target name as an earlier one replaces it, so each name appears
       // once; a null name is allowed by HashMap and becomes its own key.
       componentMap.put(compInfo.getTargetName(), compInfo);
    }
    
    /**
     * Method to return the data info of a component by its target name
     * 
     * @param compTargetName
     * @return CompDataInfo (null if not found)
     */
    
    public CompDataInfo getComponentDataInfo(String compTargetName)
    {
      // Null is returned both when no component was ever added and when the name is not among the
      // added ones, so callers cannot tell these cases apart.
      if(componentMap != null)
      {
          return (CompDataInfo) componentMap.get(compTargetName);
      }
       return null;
    }
    
  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }
  
  public void setTargetDisplayName(String targetDisplayName)
  {
    this.targetDisplayName = targetDisplayName;
  }
  
  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }
  
  public void setCurrentAvailStatus(int currentAvailStatus)
  {
    this.currentAvailStatus = currentAvailStatus;
  }  
  
  public void setInstallDir(String installDir)
  {
    this.installDir = installDir;
  }
  
  public String getInstallDir()
  {
    return installDir;
  }
  
  public void setHostName(String hostName)
  {
    this.hostName = hostName;
  }
  
  public String getHostName()
  {
    return hostName;
  }
    public String getCurrentTasks() {
        return currentTasks;
    }


    public void setCurrentTasks(String p_currentTasks) {
        currentTasks = p_currentTasks;
    }


    public String getStatus() {
        return status;
    }


    public void setStatus(String p_status) {
        status = p_status;
    }


    public String getRunningMTS() {
        return runningMTS;
    }


    public void setRunningMTS(String p_runningMTS) {
        runningMTS = p_runningMTS;
    }


    public String getMaxMTS() {
        return maxMTS;
    }


    public void setMaxMTS(String p_maxMTS) {
        maxMTS = p_maxMTS;
    }


    public String getTime() {
        return time;
    }


    public void setTime(String p_time) {
        time = p_time;
    }
}
