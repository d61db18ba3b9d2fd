package oracle.sysman.pp.common.ui.sourceselection.api;

import java.util.List;

import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.SrcSelOption;
import oracle.sysman.pp.common.ui.sourceselection.beans.InstalledHomeDetails;
import oracle.sysman.pp.common.ui.sourceselection.beans.SoftwareLibraryDetails;
import oracle.sysman.pp.common.ui.sourceselection.beans.StageLocDetails;

/**
 *  Interface used to collect all the output values as user interacts with the UI rendered by Source Database Selection bean
 **/
public interface SrcSelOutput
{
  /**
   * Get the source selection option containing currently selected radio button on UI
   * @returns SrcSelOption object
   */
  SrcSelOption getSrcSelOption();
  /**
   * Get the software library details of UI.
   * @returns SoftwareLibraryDetails object which encaspulates the software library details
   */
  SoftwareLibraryDetails getSoftwareLibraryDetails();
  /**
   * Gets the instantahome details
   * @returns InstalledHomeDetails object which encaspulates instatnehome details
   */
  InstalledHomeDetails getInstalledHomeDetails();
  /**
   * Gets the Stage location details
   * @returns StageLoc object which encaspulates stage location details
   */
  StageLocDetails getStageLocationDetails();
  
  /**
   * Gets the selected source option tab chosen by the user.
   * @returns String value representing the selected source option. 
   */
  String getSourceSelected();
  
  /**
   * Returns the platform of whichever source option is currently selected, or null when no
   * recognised option is selected.
   */
  String getPlatform();
  /**
   * Returns the version of the currently selected source option, following the same selection rule
   * as getPlatform.
   */
  String getVersion();
  /**
   * True when the output was built for the NG credential segment rather than the older one.
   */
  boolean isNg();
  /**
   * Records which kind of credential segment the caller uses; the value is stored as given.
   */
  void setCredSegmentType(String credSegmentType);
  String getCredSegmentType();
  /**
   * Sets the selected SrcSelOption by the user.
   * @param srcSelOption SrcSelOption object. 
   */
  public void setSrcSelOption(SrcSelOption srcSelOption);
  /**
   * Sets whether source values have been selected.
   * @param srcValuesSel String value representing whether source values are selected. 
   */
  public void setSrcValuesSel(String srcValuesSel);

  /**
   * Sets stage loc drop down disable information.
   * @param stageLocDisabled String value representing stage loc disable value information. 
   */
  public void setStageLocDisabled(String stageLocDisabled);
  /* Sets whether the in-context data has been set
   */
  public void setInCtxtData(boolean inCtxtDataSet);
  
  /**
   * Reports the flag last passed to setInCtxtData; it is false until that is called.
   */
  public boolean isInCtxtDataSet();
  
  /**
   * Names of the events raised when a pop-up page opened from the source selection UI returns.
   */
  public List getRetFromPopUpEventList();
}
