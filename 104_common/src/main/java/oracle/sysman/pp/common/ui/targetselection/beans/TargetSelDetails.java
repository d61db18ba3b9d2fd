package oracle.sysman.pp.common.ui.targetselection.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * Class contains the Target Selection details from Discover page. This class helpful for giving
 * Target Detatils to Opener APP.
 * 
 * @see oracle.sysman.pp.common.ui.targetselection.beans.TargetSelAdvParamDetails Target Selection
 *      Advanced parameter details
 */
public class TargetSelDetails
{
  /**
   * Results of target selection returned to the opener app: the selected path and credential
   * values, which optional columns were shown, and the list of targets.
   */
  private String pathSelval = null;
  private String credSelval = null;

  /**
   * The column and UI flags are stored as the text of a Boolean and default to "false". Callers
   * compare strings, so any value other than "true" or "false" is kept as given.
   */
  private String agentCredSelected = Boolean.FALSE.toString();

  private String customHomeNameSelected = Boolean.FALSE.toString();
  
  private String customHostNameSelected = Boolean.FALSE.toString();  
  private String isNg = Boolean.FALSE.toString(); 

  /**
   * List of Selected Target details.
   */
  private List tgtDataList = null;

  public void setPathSelval(String pathSelval)
  {
    this.pathSelval = pathSelval;
  }

  /**
   * Get PathVal in Discovered details object.
   * 
   * @return String pathSelval
   */
  public String getPathSelval()
  {
    return pathSelval;
  }

  /**
   * Set credval in Discovered details
   * 
   * @param credSelval String
   */
  public void setCredSelval(String credSelval)
  {
    this.credSelval = credSelval;
  }

  /**
   * Get credval in Discovered details object.
   * 
   * @return String credSelval
   */
  public String getCredSelval()
  {
    return credSelval;
  }

  public TargetSelDetails()
  {
    super();
  }

  /**
   * Sets the Agent Credentials visibility
   * set via table column selection
   * @param agentCredSelected String
   * @see oracle.sysman.pp.common.ui.targetselection.beans.TargetSelAddColsBean
   */
  public void setAgentCredSelected(String agentCredSelected)
  {
    this.agentCredSelected = agentCredSelected;
  }

  /**
   * Gets the Agent Credentials visibility.
   */
  public String getAgentCredSelected()
  {
    return agentCredSelected;
  }

  /**
   * Sets the customHomeName visibility
   * set via table column selection
   * @param customHomeNameSelected String
   * @see oracle.sysman.pp.common.ui.targetselection.beans.TargetSelAddColsBean
   */
  public void setCustomHomeNameSelected(String customHomeNameSelected)
  {
    this.customHomeNameSelected = customHomeNameSelected;
  }

  /**
   * Gets the CustomHomeName visibility.
   */
  public String getCustomHomeNameSelected()
  {
    return customHomeNameSelected;
  }

  /**
   * Sets Target Selection Entry details in a list.
   * 
   * @param p_tgtDataList List of Target Data.
   */
  public void setTgtDataList(List p_tgtDataList)
  {
    // Stores the caller's list itself, so later changes to that list show up here. Passing null
    // causes a new empty list to be made on the next get.
    this.tgtDataList = p_tgtDataList;
  }

  /**
   * Gets the Target Selection results as a List of Target Selection objects.
   * 
   * @see oracle.sysman.pp.common.ui.targetselection.beans.TargetDataBean
   * @return List of Target Entry details
   */
  public List getTgtDataList()
  {
    // Created lazily, so callers always get a list, never null. An empty list means no targets
    // were selected, and items added to the returned list are kept in this object.
    if (tgtDataList == null)
    {
      tgtDataList = new ArrayList();
    }

    return tgtDataList;
  }
  
  /**
   * gets customHostNameSelected visibility
   */
  public String getCustomHostNameSelected()
  {
  
    return this.customHostNameSelected;
  }
  
  /**
   * sets customHostNameSelected visibility
   */
  public void setCustomHostNameSelected(String customHostNameSelected)
  {
    this.customHostNameSelected = customHostNameSelected;
  }

  /**
   * gets new UI flag
   */
  public String getIsNg()
  {
  
    return this.isNg;
  }
  
  /**
   * sets new UI flag
   */
  public void setIsNg(String isNg)
  {
    this.isNg = isNg;
  }

}
