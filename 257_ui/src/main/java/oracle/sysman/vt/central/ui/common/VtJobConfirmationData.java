/*
 * Holds the state of one job confirmation dialog: the message shown, the outcome to return, a
 * parameter map and the job page URL, all set by the constructor, plus the button choice, which is
 * recorded later. Because the class is Serializable, serializing an instance also needs the stored
 * map and its contents to be serializable.
 */
package oracle.sysman.vt.central.ui.common;

import java.io.Serializable;
import java.util.Map;

public class VtJobConfirmationData implements Serializable
{
  private String m_jobConfirmationMessage;
  private String m_returnOutcome;
  /**
   * A raw, untyped map; the reference passed in is stored as it is, not copied.
   */
  private Map    m_ipmBeanParams;
  private String m_jobPageUrl;
  /**
   * The constructor does not set this, so it stays null until a button handler records the choice.
   */
  private String m_dialogAction;    // contains whether OK or CANCEL button was pressed

  public VtJobConfirmationData(String jobConfirmationMessage, String returnOutcome, Map ipmBeanParams, String jobPageUrl)
  {
    m_jobConfirmationMessage = jobConfirmationMessage;
    m_returnOutcome = returnOutcome;
    m_ipmBeanParams = ipmBeanParams;
    m_jobPageUrl = jobPageUrl;
  }

  public void setJobConfirmationMessage(String jobConfirmationMessage)
  {
    m_jobConfirmationMessage = jobConfirmationMessage;
  }

  public String getJobConfirmationMessage()
  {
    return m_jobConfirmationMessage;
  }

  public void setReturnOutcome(String returnOutcome)
  {
    m_returnOutcome = returnOutcome;
  }

  public String getReturnOutcome()
  {
    return m_returnOutcome;
  }

  public void setIpmBeanParams(Map ipmBeanParams)
  {
    m_ipmBeanParams = ipmBeanParams;
  }

  public Map getIpmBeanParams()
  {
    return m_ipmBeanParams;
  }

  public void setJobPageUrl(String jobPageUrl)
  {
    m_jobPageUrl = jobPageUrl;
  }

  public String getJobPageUrl()
  {
    return m_jobPageUrl;
  }

  public void setDialogAction(String dialogAction)
  {
    m_dialogAction = dialogAction;
  }

  public String getDialogAction()
  {
    return m_dialogAction;
  }
}
