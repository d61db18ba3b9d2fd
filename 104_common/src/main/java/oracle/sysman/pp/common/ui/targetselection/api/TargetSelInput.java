package oracle.sysman.pp.common.ui.targetselection.api;

import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provcommon.targetsel.TargetUIWrapper;
import oracle.sysman.emSDK.core.paf.Procedure;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelParam;
import oracle.sysman.pp.common.ui.targetselection.beans.TargetSelDefaultValues;

/**
 * Input half of a target selection exchange, holding the columns, filters, defaults and context
 * the opener app hands to the selection pages before they open.
 */
public interface TargetSelInput
{

  /**
   * To set the list in Target Selection Table.
   * 
   * @param p_columnFilter List
   */
  public void setColumnFilter(List p_columnFilter);

  /**
   * To disable/enable creds-based table columns
   * 
   * @param p_visible : true : show creds-based cols
   * 
   *          false : hide creds-based cols
   */
  public void setAgentHomeCredVisible(boolean p_visible);

  /**
   * To disable/enable custom_home_name table column
   * 
   * @param p_visible : true : show custom_home_name col
   * 
   *          false : hide custom_home_name col
   */
  public void setCustomizeHomeNameVisible(boolean p_visible);

  /**
   * To disable/enable custom_host_name table column
   * 
   * @param p_visible : true : show custom_host_name col
   * 
   *          false : hide custom_host_name col
   */
  public void setCustomizeHostNameVisible(boolean p_visible);

  /**
   * To set the filters for the Target Popup page.
   * 
   * @param targetSelectionPopupfilter TargetUIWrapper
   */
  public void setTargetSelectorPopupFilter(TargetUIWrapper targetSelectionPopupfilter);

  /**
   * To set the defaults in Popup Page or NG Page.
   * 
   * @param targetSelDefaults TargetSelDefaultValues
   * @see oracle.sysman.pp.common.ui.targetselection.beans.TargetSelDefaultValues
   */
  public void setTargetSelectorDefaults(TargetSelDefaultValues targetSelDefaults);

  /**
   * To set the calling Page Id or Name. Needed to navigate back on cancel or close button click.
   * 
   * @param p_callingPageUrl String
   */
  public void setCallingPageUrl(String p_callingPageUrl);

  /**
   * To set the SrcSelParam in TargetSelInput.
   * 
   * @see SrcSelParam
   */
  public void setSourceSelectionInputParam(SrcSelParam p_srcSelParam);

  /**
   * To get the SrcSelParam from TargetSelInput.
   * 
   * @see SrcSelParam
   */
  public SrcSelParam getSourceSelectionInputParam();

  /**
   * To get the TargetUIWrapper popup filter from TargetSelInput.
   * 
   * @see TargetUIWrapper
   */
  public TargetUIWrapper getTargetSelectorPopupFilter();

  /**
   * To get the TargetSelDefaultValues from TargetSelInput.
   * 
   * @see TargetSelDefaultValues
   */
  public TargetSelDefaultValues getTargetSelectorDefaults();

  /**
   * To get the calling Page Id or Name.
   */
  public String getCallingPageUrl();

  /**
   * To get the Procedure from TargetSelInput.
   * 
   * @see Procedure
   */
  public Procedure getProcedure();

  /**
   * To set the Procedure in TargetSelInput.
   * 
   * @see Procedure
   */
  public void setProcedure(Procedure procedure);

  /**
   * Sets true if the form action target is relative.
   * 
   * @param isRelativeUrl
   */
  public void setRelativeUrl(boolean isRelativeUrl);

  /**
   * Gets true if the form action target is relative.
   */
  public boolean isRelativeUrl();

  /**
   * Sets the entire context map.
   * 
   * @param p_inContextMap
   */
  public void setInContextMap(Map p_inContextMap);

  /**
   * Gets the entire context map.
   */
  public Map getInContextMap();

  /**
   * Returns the validation events list last given to setValidationEvents.
   */
  public List getValidationEvents();

  /**
   * Sets the validation events.
   * 
   * @param inModels
   */
  public void setValidationEvents(List inModels);

  /**
   * Takes a boolean, while getDpVersionLessThan10205 returns a String, so callers read the flag
   * back in its text form.
   */
  public void setDPVerLessThan10205(boolean dpVersionLL);

  /**
   * To get the dpVersionLL
   */
  public String getDpVersionLessThan10205();


}
