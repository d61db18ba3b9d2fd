/*
 * Holds the settings of one enterprise update (name, type, gateway, port, location and workflow),
 * fixed at construction, together with three component lists. The constructor stores every
 * argument and starts an empty dictionary that setUpdatedList may later replace. The target count
 * is set separately and stays zero until setTargetSize is called.
 */
package oracle.sysman.siebel.enthome;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;

/**
 * UpdateBean Object used to hold properties for additional targets
 * 
 *
 */
public class UpdateBean
{
  private String m_enterpriseName = null;
  private String m_enterpriseType = null;
  private String m_gateway = null;
  private String m_gatewayPort = null;
  private String m_gatewayLocation = null;
  private String m_workflow = null;
  /**
   * Not set by the constructor, so it reads as zero until setTargetSize is called.
   */
  private int m_targetSize;
  private GenDataObjectList m_newComponentsList = null;
  private GenDataObjectList m_removedComponentsList = null;
  private GenDataObjectList m_updatedComponentsList = null;
  private DictionaryData m_updatedList = null;
  /**
   * Constructor
   * 
   * @param p_enterpriseName
   * @param p_enterpriseType
   * @param p_gateway
   * @param p_gatewayPort
   * @param p_gatewayLocation
   * @param p_workflow
   * @param p_newComponentsList
   * @param p_removedComponentsList
   * @param p_updatedComponentsList
   */
  public UpdateBean(String p_enterpriseName, String p_enterpriseType, 
      String p_gateway, String p_gatewayPort, String p_gatewayLocation, String p_workflow, 
      GenDataObjectList p_newComponentsList, GenDataObjectList p_removedComponentsList,
      GenDataObjectList p_updatedComponentsList)
  {
    m_enterpriseName = p_enterpriseName;
    m_enterpriseType = p_enterpriseType;
    m_gateway = p_gateway;
    m_gatewayPort = p_gatewayPort;
    m_gatewayLocation = p_gatewayLocation;
    m_workflow = p_workflow;
    // The three lists are kept by reference. Changes the caller makes to them later show through
    // the getters, and null arguments stay null.
    m_newComponentsList = p_newComponentsList;
    m_removedComponentsList = p_removedComponentsList;
    m_updatedComponentsList = p_updatedComponentsList;
    // Starts as a fresh empty dictionary, so it is non-null unless setUpdatedList is later passed
    // null.
    m_updatedList = new DictionaryData();
  }

  public GenDataObjectList getRemovedComponentsList()
  {
    return m_removedComponentsList;
  }

  public GenDataObjectList getNewComponentsList()
  {
    return m_newComponentsList;
  }

  public GenDataObjectList getUpdatedComponentsList()
  {
    return m_updatedComponentsList;
  }
  
  public String getEnterpriseType()
  {
    return m_enterpriseType;
  }

  public String getEnterpriseName()
  {
    return m_enterpriseName;
  }

  public String getWorkflow()
  {
	    return m_workflow;
  }

  public String getGateway()
  {
    return m_gateway;
  }

  public String getGatewayPort()
  {
    return m_gatewayPort;
  }

  public String getGatewayLocation()
  {
    return m_gatewayLocation;
  }
  //setter method
  public void setUpdatedList(DictionaryData m_updatedList)
  {
      // Replaces the dictionary made in the constructor outright rather than merging into it.
      this.m_updatedList = m_updatedList;
  } 
  
  // number of targets to be added to the enterprise
  public void setTargetSize(int m_targetSize)
  {
    // Any int is accepted, including zero or negative values, and no check is made.
    this.m_targetSize = m_targetSize;
  }
  
  // getter method
  public int getTargetSize(){
  return m_targetSize;
  }
}
