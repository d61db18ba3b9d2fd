package oracle.sysman.pp.common.ui.targetselection.api;

import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.pp.common.ui.targetselection.beans.TargetSelAdvParamDetails;
import oracle.sysman.pp.common.ui.targetselection.beans.TargetSelDetails;

/**
 * Interface to get Output Objects from Target Selection.
 * 
 */
public interface TargetSelOutput
{


  /**
   * To get the list of Selected targets in Target Selection
   * 
   * @return TargetSelDetails
   * @see oracle.sysman.pp.common.ui.targetselection.beans.TargetSelDetails
   */
  public TargetSelDetails getTargetSelDetails();

  /**
   * To get the Advanced parameters.
   * 
   * @return TargetSelAdvParamDetails Advanced parameters
   * @see oracle.sysman.pp.common.ui.targetselection.beans.TargetSelAdvParamDetails
   */
  public TargetSelAdvParamDetails getTargetSelAdvParamDetails();

  /**
   * To get the TargetSelection table state.
   * 
   * @return GenDataObject list tgtSelTable
   */
  public GenDataObjectList getTgtSelTable();

  /**
   * To get the lastselection in Path combo box
   * 
   * @return String pathSelVal
   */
  public String getPathSelVal();

  /**
   * To get the lastselection in Credentials combo box
   * 
   * @return String credSelVal
   */
  public String getCredSelVal();

  /**
   * To enable/disable Remove All button in Target Selection
   * 
   * @param removeAllButtonDisabled : true on Remove All button Selection : false on Target Addition
   */
  public void setRemoveAllButtonDisabled(String removeAllButtonDisabled);

  /**
   * To get the First host name.
   * 
   * @return String firstHostName: first host name added by user.
   */
  public String getFirstHostName();

  /**
   * Advanced parameters Page, To keep track of stageLocationSelection.
   * 
   * @param stageLocationSelected void setter
   */
  public void setStageLocSelected(String stageLocationSelected);

  /**
   * Advanced parameters Page, To keep track of stageLocationDisabled State
   * 
   * @param stageLocationDisabled String Value of Boolean
   */
  public void setStageLocDisabled(String stageLocationDisabled);

  /**
   * Gets the platform Id.
   * 
   * @return String platform Id
   */
  public String getPlatformId();

  /**
   * Sets the platform Id.
   * 
   */
  public void setPlatformId(String p_platformId);

  /**
   * To set Path ComBo box selected value
   * 
   * @param pathSelected String
   */
  public void setPathSelVal(String pathSelected);

  /**
   * To Set Credentials ComBo box selected value
   * 
   * @param credSelected String
   */
  public void setCredSelVal(String credSelected);

  /**
   * Returns the rows of the target selection table as a DataObjectList, separate from the
   * GenDataObjectList returned by getTgtSelTable.
   */
  public DataObjectList getRows();

  /**
   * @return String
   */
  public String getStageLocSelected();

  /**
   * Sets Stage Location Selection state
   * 
   */
  public void setStgLocRendered(String rendered);

  /**
   * Gets Stage Location Selection state
   * 
   */
  public String getStgLocRendered();


  /**
   * @param isHdrVisible String
   */
  public void setDiscloseAdvSecHdr(String isHdrVisible);



  /**
   * @return String
   */
  public String getDiscloseAdvSecHdr();


}
