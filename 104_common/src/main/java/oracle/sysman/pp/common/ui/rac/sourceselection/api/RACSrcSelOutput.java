/*
 * Defines what a source selection page hands back to its caller: the chosen source option, the
 * detail beans for each source kind, the cluster selection bean, and flags for staging location
 * handling. RACSrcSelOutputImpl derives platform and version from whichever option is selected.
 */
package oracle.sysman.pp.common.ui.rac.sourceselection.api;

import java.util.List;

import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.SrcSelOption;
import oracle.sysman.pp.common.ui.rac.sourceselection.beans.SoftwareLibraryDetails;
import oracle.sysman.pp.common.ui.rac.sourceselection.beans.StageLocDetails;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;

public interface RACSrcSelOutput 
{    
  /**
   * @return The selected option must be one of the options returned by
   *         getSrcOptionList().
   */
  SrcSelOption getSrcSelOption();

  /**
   * @return The bean represent the binded UI elements for Software Library UI.
   */
  SoftwareLibraryDetails getSoftwareLibraryDetails();

  ProvCommonClusterSelectSegmentBean getProvCommonClusterSelectSegmentBean();

  StageLocDetails getStageLocationDetails();
  /**
   * RACSrcSelOutputImpl returns one of three option keys here and falls back to the software
   * library key when none matches.
   */
  public String getSourceSelected();
  public String getVersion();
  public String getPlatform();
  public void setSrcSelOption(SrcSelOption srcSelOption);
  /**
   * These setters take strings that RACSrcSelOutputImpl stores and reads as "true" or "false" text
   * rather than as booleans.
   */
  public void setSrcValuesSel(String bool);
  public void setStageLocDisabled(String bool);
  public void setUseSharedStagingLoc(boolean sharedLoc);
  public boolean isUseSharedStagingLoc();
  public boolean isEnableSharedStagingLoc();
  public boolean isDoNotUseSharedStagingLoc();
  public void setSharedLoc(String loc);
  public String getSharedLoc();
  public void setClusterSelectSegmentBean(ProvCommonClusterSelectSegmentBean clusterSelectSegmentBean);
  public boolean isInCtxtDataSet();
  public void setInCtxtData(boolean isSet);
  public List getRetFromPopUpEventList();
  
}
