package oracle.sysman.xa.farmmgmt;

import java.util.ArrayList;

/**
 * Mutable holder for one farm management request. The collection setters store the caller's list
 * itself, so a later change to that list is seen here. Every list field starts null and stays null
 * until its setter is called.
 */
public class ExadataFarmMgmtInputData implements ExadataFarmMgmtConstants{

  // Farm name
  private String name = null;
 
  // Action on the farm, defaults to addOrUpdate
  private String action = "addOrUpdate";

  // List of dbmachine names
  private ArrayList<String> dbmachineNames = null;  

  // List of actions to be performed on dbmachine
  private ArrayList<String> dbmachineActions = null;  
  
  // List of spine switch names
  private ArrayList<String> spineSwitchNames = null;  

  // List of actions to be performed on spine switch
  private ArrayList<String> spineSwitchActions = null; 

  // List of Exadata Infrastructure Names
  private ArrayList<String> xaInfraNames = null;  

  // List of actions to be performed on Exadata Infrastructure - Private Cloud
  private ArrayList<String> xaInfraActions = null;   
  
  // Siserver names of the exadata infrastructures
  private ArrayList<String> xaInfraSiServers = null; 
  
  // Cell names of the exadata infrastructures
  private ArrayList<String> xaInfraCells = null;
  
  /**
   * When true, the request should only be reported and not carried out.
   */
  private boolean isPreviewOnly = false;
  
  /**
   * Minus one means no topology id has been set.
   */
  private int topologyId = -1;
  
  
  /*-------------------------------------------------------------------------------
  // getter and setter methods
  //------------------------------------------------------------------------------*/
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
  
  public String getAction() {
    return action;
  }

  public void setAction(String action) {
    this.action = action;
  }

  /**
   * Returns the stored list or null, never a copy. The summary loops index into this list without
   * a null check, so it must be set for a create or update.
   */
  public ArrayList<String> getDbmachineNames() {
    return dbmachineNames;
  }

  public void setDbmachineNames(ArrayList<String> dbmachineNames) {
    this.dbmachineNames = dbmachineNames;
  }

  public ArrayList<String> getDbmachineActions() {
    return dbmachineActions;
  }

  public void setDbmachineActions(ArrayList<String> dbmachineActions) {
    this.dbmachineActions = dbmachineActions;
  }

  public ArrayList<String> getSpineSwitchNames() {
    return spineSwitchNames;
  }

  public void setSpineSwitchNames(ArrayList<String> spineSwitchNames) {
    this.spineSwitchNames = spineSwitchNames;
  }

  public ArrayList<String> getSpineSwitchActions() {
    return spineSwitchActions;
  }

  public void setSpineSwitchActions(ArrayList<String> spineSwitchActions) {
    this.spineSwitchActions = spineSwitchActions;
  }

  /**
   * Also read without a null check by the summary for every action except delete, refresh
   * included.
   */
  public ArrayList<String> getXaInfraNames() {
    return xaInfraNames;
  }

  public void setXaInfraNames(ArrayList<String> xaInfraNames) {
    this.xaInfraNames = xaInfraNames;
  }

  public ArrayList<String> getXaInfraActions() {
    return xaInfraActions;
  }

  public void setXaInfraActions(ArrayList<String> xaInfraActions) {
    this.xaInfraActions = xaInfraActions;
  }

  public ArrayList<String> getXaInfraSiServers() {
    return xaInfraSiServers;
  }

  public void setXaInfraSiServers(ArrayList<String> xaInfraSiServers) {
    this.xaInfraSiServers = xaInfraSiServers;
  }
  
  public ArrayList<String> getXaInfraCells() {
    return xaInfraCells;
  }

  public void setXaInfraCells(ArrayList<String> xaInfraCells) {
    this.xaInfraCells = xaInfraCells;
  }
  
 public void setIsPreviewOnly(boolean isPreviewOnly)
 {
   this.isPreviewOnly = isPreviewOnly;
 }
  
  public boolean isPreviewOnly()
  {
    return this.isPreviewOnly;
  }
  
  public int getTopologyId() 
  {
    return topologyId;
  }

  public void setTopologyId(int topologyId) 
  {
    this.topologyId = topologyId;
  }

}
