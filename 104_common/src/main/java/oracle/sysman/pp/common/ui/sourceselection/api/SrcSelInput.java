package oracle.sysman.pp.common.ui.sourceselection.api;

import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentTableBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.SrcSelOption;
import oracle.sysman.emSDK.core.paf.Procedure;
import oracle.sysman.pp.common.ui.insthomeselector.api.InstalledHomeDetails;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelParam;

/**
 *  Interface used to collect all the input values which can be passed to the source selection bean
 **/
public interface SrcSelInput
{
  /**
  * Set component selection filter.
  * @param bean a componentTableBean containing the filter params.
  */
  void setComponentSelectionFilter(ComponentTableBean bean);
  /**
   * Function to set oracle home details in case default selection is home directory
   */
  void setInstalledHomeDetails(InstalledHomeDetails instHomeDetails);
  /**
   * Function to set whether by default any radio button has to be pre selected in Source Selection bean
   * @param opt object of SrcSelOption
   */
  void setDefaultSrcSelected(SrcSelOption opt);
  /**
   * Function to set list of Source Selection options that needs to be rendered on the Sourc Selection bean's UI
   * @param srcSelOption List of object of type SrcSelOption
   */
  void setSrcOptionList(List srcSelOption);
  /**
  * Retrieve component selection filter.
  * @returns a componentTableBean containing the filter params.
  */
  ComponentTableBean getComponentSelectionFilter();
  /**
   * Gets the instantahome details
   * @returns InstalledHomeDetails object which encaspulates instatnehome details
   */
  InstalledHomeDetails getInstalledHomeDetails();
  /**
   * Get list of Source Selection options that needs to be rendered on the Sourc Selection bean's UI
   * @returns List of default options
   */
  List getSrcOptionList();
  /* 
   * Sets whether to use relative url or actual url
   * @param useRelUrl boolean value true if relative url needs to be used, otherwise false
   */
  void setRelativeUrl(boolean useRelUrl);
  /**
   * @returns boolean value true if relative url needs to be used, otherwise false
   */
  boolean isRelativeUrl();
  /**
   * Gets the target selection param
   */
  TargetSelParam getTargetSelParam();
  /**
   * Sets the target selection param
   **/
  void setTargetSelParam(TargetSelParam param);
  /*
   * Sets the procedure
   */
  void setProcedure(Procedure procedure);
  /**
   * Retrieves the Procedure object use for job submit
   */
  Procedure getProcedure();
  /* Retrieves the validation of events */
  List getValidationEvents();
  /* Sets the validation of events */
  void setValidationEvents(List validationEvents);
  /**
   * Sets the return url
   */
  void setReturnUrl(String returnUrl);
  /**
   * Retrieves the returnUrls to be used
   */
  String getReturnUrl();
  /* Sets the input context Map
   */
  void setInCtxtMap(Map inCtxtMap);
  
  /** Gets the input context Map */
  Map getInCtxtMap();
  
  /**Set the text which controls the display of Host radio button
   */
  void setExistingHomeText(String text);
  
  /** Get the text which controls the display of Host radio button
   */
  String getExistingHomeText();
 
  /**Set the flag which determines whether the DP is less than 10205 or not
   * @param dpVerLessThan10205
   */
  void setDPVerLessThan10205(boolean dpVerLessThan10205);
  
  /**Returns string which says whether the DP is less than 10205*/
  String getDpVersionLessThan10205();
 
  /**Set the prefix to identify enities which are unique to consumer*/
  void setPrefix(String prefix);
  
  /** Returns the prefix to identify enities which are unique to consumer*/
  String getPrefix();
  
  /** Sets the flag which determines whether the DP is lower than 11.1.1 or not*/
  void setDPVerLessThan111(boolean dpVersionLessThan111);
  
  /** Returns the string which determines whether the DP is lower than 11.1.1 or not.*/
  String getDpVerLessThan111();
  
}
