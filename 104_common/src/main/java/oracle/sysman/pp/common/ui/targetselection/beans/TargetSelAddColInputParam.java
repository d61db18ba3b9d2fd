/*
 * Carries the calling page, the event name to return with, the list of columns already chosen and
 * a version flag into the add-columns page; every field is a plain get/set property.
 */
package oracle.sysman.pp.common.ui.targetselection.beans;

import java.util.List;

public class TargetSelAddColInputParam
{

  private String callingPageUrl = null;
  private String returnEventName = null;
  private List colListSelected = null;
  /**
   * Starts as the text "true", so getDpVersionLessThan10205 returns "true" if the setter is never
   * called.
   */
  private String dpVerLessThan10205= Boolean.TRUE.toString();

  public TargetSelAddColInputParam()
  {
    super();
  }

  public String getCallingPageUrl()
  {
    return callingPageUrl;
  }

  public void setCallingPageUrl(String callingPageUrl)
  {
    this.callingPageUrl = callingPageUrl;
  }

  public String getReturnEventName()
  {
    return returnEventName;
  }

  public void setReturnEventName(String eventName)
  {
    returnEventName = eventName;
  }

  public List getColListSelected()
  {
    return colListSelected;
  }

  public void setColListSelected(List colListSelected)
  {
    this.colListSelected = colListSelected;
  }

  /**
   * To get the dpVersionLL
   */
  public String getDpVersionLessThan10205()
  {
    return this.dpVerLessThan10205;
  }

  /**
   * To set the dpVersionLL
   * 
   * @param dpVerLessThan10205
   */
  public void setDPVerLessThan10205(String dpVerLessThan10205)
  {
    // Stores the argument unchecked, so null or any other text replaces the default.
    this.dpVerLessThan10205 = dpVerLessThan10205;
  }


}
