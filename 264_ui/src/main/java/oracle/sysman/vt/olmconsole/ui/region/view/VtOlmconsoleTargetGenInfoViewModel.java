package oracle.sysman.vt.olmconsole.ui.region.view;

import java.util.List;

import oracle.sysman.emSDK.target.AvailState;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.central.ui.util.VTTargetStatusWrapper;
import oracle.sysman.vt.olmconsole.model.home.applicationModule.VtOlmconsoleHomeDataStore;
import oracle.sysman.vt.olmconsole.model.home.view.VtOlmconsoleHostGeneralInfo;

/**
 * Viewmodel for the Target General Information Region
  */
public class VtOlmconsoleTargetGenInfoViewModel
{
  private int m_noOfTotalTargets = 0;
  private int m_noOfUpTargets = 0;
  private int m_noOfDownTargets = 0;
  private int m_noOfBlackoutTargets = 0;
  private int m_noOfAgentDownTargets = 0;
  private int m_noOfMetricErrorTargets = 0;
  private int m_noOfUnreachableTargets = 0;
  private int m_noOfOtherStatusTargets = 0;
  private List<VtOlmconsoleHostGeneralInfo> m_hostsGenInfo = null;
  private static final Logger m_logger = Logger.getLogger(VtOlmconsoleTargetGenInfoViewModel.class);

    public String regionPreTask()
    {
      initializeProps();
      return "init_model";
    }

    public void initializeProps() 
    {
      try{
      /* Get the Hosts Info List and store in the viewbean */
        VtOlmconsoleHomeDataStore vtOlmconsoleDataStore = new VtOlmconsoleHomeDataStore();
        m_hostsGenInfo = vtOlmconsoleDataStore.getHostsInfo();
        populateTargetGenInfo();
      }catch (Exception e){
        m_logger.severe("An error occurred in the method initializeProps", e);
      }
    }

  /**
   * Adds up the status counts of all host entries
   */
  private void populateTargetGenInfo()
  {
    // Null host info leaves every count at zero, which hides all the status columns.
    m_noOfTotalTargets = 0;
    m_noOfUpTargets = 0;
    m_noOfDownTargets = 0;
    m_noOfBlackoutTargets = 0;
    m_noOfAgentDownTargets = 0;
    m_noOfMetricErrorTargets = 0;
    m_noOfUnreachableTargets = 0;
    m_noOfOtherStatusTargets = 0;
    if(m_hostsGenInfo != null){
      // Counts start from zero above, so calling initializeProps again on
      // the same instance recounts every status.
      for(VtOlmconsoleHostGeneralInfo host : m_hostsGenInfo){
        m_noOfTotalTargets = m_noOfTotalTargets + host.getNoOfHosts();
        m_noOfUpTargets = m_noOfUpTargets + host.getNoOfUpHosts();
        m_noOfDownTargets = m_noOfDownTargets + host.getNoOfDownHosts();
        m_noOfBlackoutTargets = m_noOfBlackoutTargets + host.getNoOfBlackoutHosts();
        m_noOfAgentDownTargets = m_noOfAgentDownTargets + host.getNoOfAgentDownHosts();
        m_noOfMetricErrorTargets = m_noOfMetricErrorTargets + host.getNoOfMetricErrorHosts();
        m_noOfUnreachableTargets = m_noOfUnreachableTargets + host.getNoOfUnreachableHosts();
        m_noOfOtherStatusTargets = m_noOfOtherStatusTargets + host.getNoOfOtherStatusHosts();
      }
    }
  }
  
  /**
   * Get the name of the Target Group
   * @return String target name
   */
  public String getTargetName()
  {
    return "Oracle Linux Home";
  }

  /**
   * Get the type of the Target Group
   * @return String target type
   */
  public String getTargetType()
  {
    return "oracle_vt_linux_home";
  }
  
  /**
   * Same value as getNoOfTotalTargets.
   */
  public int getNoOfHost() 
  {
    return m_noOfTotalTargets;
  }

  /**
   * Get the noOfTotalTargets
   * @return int
   */
  public int getNoOfTotalTargets()
  {
    return m_noOfTotalTargets;
  }

  /**
   * Get the noOfUpTargets
   * @return int
   */
  public int getNoOfUpTargets()
  {
    return m_noOfUpTargets;
  }

  /**
   * Get the noOfDownTargets
   * @return int
   */
  public int getNoOfDownTargets() 
  {
    return m_noOfDownTargets;
  }

  /**
   * Get the noOfBlackoutTargets
   * @return int
   */
  public int getNoOfBlackoutTargets()
  {
    return m_noOfBlackoutTargets;
  }

  /**
   * Get the noOfAgentDownTargets
   * @return int
   */
  public int getNoOfAgentDownTargets()
  {
    return m_noOfAgentDownTargets;
  }

  /**
   * Get the noOfMetricErrorTargets
   * @return int
   */
  public int getNoOfMetricErrorTargets()
  {
    return m_noOfMetricErrorTargets;
  }

  /**
   * Get the noOfUnreachableTargets
   * @return int
   */
  public int getNoOfUnreachableTargets()
  {
    return m_noOfUnreachableTargets;
  }

  /**
   * Get the noOfOtherStatusTargets
   * @return int
   */
  public int getNoOfOtherStatusTargets()
  {
    return m_noOfOtherStatusTargets;
  }

  public String getUpIconPath()
  {
    return VTTargetStatusWrapper.WRAPPED_STATUS_UP.getIconPath();
  }

  public String getUpIconDesc()
  {
    return VTTargetStatusWrapper.WRAPPED_STATUS_UP.getDesc();
  }

  public String getDownIconPath()
  {
    return VTTargetStatusWrapper.WRAPPED_STATUS_DOWN.getIconPath();
  }

  public String getDownIconDesc()
  {
    return VTTargetStatusWrapper.WRAPPED_STATUS_DOWN.getDesc();
  }

  public String getBlackoutIconPath()
  {
    return VTTargetStatusWrapper.WRAPPED_STATUS_BLACKOUT.getIconPath();
  }

  public String getBlackoutIconDesc()
  {
    return VTTargetStatusWrapper.WRAPPED_STATUS_BLACKOUT.getDesc();
  }

  public String getAgentDownIconPath()
  {
    return VTTargetStatusWrapper.WRAPPED_STATUS_AGENT_DOWN.getIconPath();
  }

  public String getAgentDownIconDesc()
  {
    return VTTargetStatusWrapper.WRAPPED_STATUS_AGENT_DOWN.getDesc();
  }

  public String getMetricErrorIconPath()
  {
    return VTTargetStatusWrapper.WRAPPED_STATUS_METRIC_ERROR.getIconPath();
  }

  public String getMetricErrorIconDesc()
  {
    return VTTargetStatusWrapper.WRAPPED_STATUS_METRIC_ERROR.getDesc();
  }

  public String getUnreachableIconPath()
  {
    return VTTargetStatusWrapper.WRAPPED_STATUS_UNREACHABLE.getIconPath();
  }

  public String getUnreachableIconDesc()
  {
    // A fixed label is returned where the other description getters use the status wrapper.
    return "Agent Unreachable";
  }

  public int getTargetStatusUpCode()
  {
    return AvailState.AVAIL_UP.getStatusCode();
  }

  public int getTargetStatusDownCode()
  {
    return AvailState.AVAIL_DOWN.getStatusCode();
  }

  public int getTargetStatusBlackoutCode()
  {
    return AvailState.AVAIL_BLACKOUT.getStatusCode();
  }

  public int getTargetStatusAgentDownCode()
  {
    return AvailState.AVAIL_AGENT_DOWN.getStatusCode();
  }

  public int getTargetStatusMetricErrorCode()
  {
    return AvailState.AVAIL_ERROR.getStatusCode();
  }
    
  public int getTargetStatusUnreachableCode()
  {
    return AvailState.AVAIL_UNREACHABLE.getStatusCode();
  }

  public int getTargetStatusOtherCode()
  {
    // Fixed code for statuses outside the availability states listed above.
    return 99;
  }

  public String getTargetMembersPage()
  {
    return "goto_vt-linux-homeMembers";
  }

  /**
  * Returns the Host General Information
  * @return list of host general info
  */
  public List<VtOlmconsoleHostGeneralInfo> getHostsGenInfo()
  {
    return m_hostsGenInfo;
  }
  
  /**
   * Returns the boolean value to determine if Up column is rendered
   * @return Boolean
   */
  public Boolean getIsUpColumnRendered() 
  {
    // Each status column is shown only when at least one target has that status.
    return getNoOfUpTargets() > 0;
  }
  
  /**
   * Returns the boolean value to determine if Down column is rendered
   * @return Boolean
   */
  public Boolean getIsDownColumnRendered()
  {
    return getNoOfDownTargets() > 0;
  }

  /**
   * Returns the boolean value to determine if Blackout column is rendered
   * @return Boolean
   */
  public Boolean getIsBlackoutColumnRendered()
  {
    return getNoOfBlackoutTargets() > 0;
  }
  
  /**
   * Returns the boolean value to determine if Agent Down column is rendered
   * @return Boolean
   */
  public Boolean getIsAgentDownColumnRendered()
  {
    return getNoOfAgentDownTargets() > 0;
  }
  
  /**
   * Returns the boolean value to determine if Metric Error column is rendered
   * @return Boolean
   */
  public Boolean getIsMetricErrorColumnRendered()
  {
    return getNoOfMetricErrorTargets() > 0;
  }
  
  /**
   * Returns the boolean value to determine if Unreachable column is rendered
   * @return Boolean
   */
  public Boolean getIsUnreachableColumnRendered()
  {
    return getNoOfUnreachableTargets() > 0;
  }
  
  /**
   * Returns the boolean value to determine if Other Status column is rendered
   * @return Boolean
   */
  public Boolean getIsOtherStatusColumnRendered()
  {
    return getNoOfOtherStatusTargets() > 0;
  }
  
}
