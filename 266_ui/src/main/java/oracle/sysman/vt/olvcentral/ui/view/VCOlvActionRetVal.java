/*
 * Carries an action's result, which is either a URL to navigate to or a message header with its
 * item lines, depending on the constructor used; fields not set stay null.
 */
package oracle.sysman.vt.olvcentral.ui.view;

public class VCOlvActionRetVal {

  private String      messageHeader;
  private String[]    msgItems;
  private String      navigationURL;


  public VCOlvActionRetVal(String navigationURL)
  {
    this.navigationURL = navigationURL;
  }

  public VCOlvActionRetVal(String messageHeader, String[] msgItems)
  {
    this.messageHeader = messageHeader;
    this.msgItems = msgItems;
  }

  public void setMessageHeader(String messageHeader)
  {
    this.messageHeader = messageHeader;
  }

  public String getMessageHeader()
  {
    return this.messageHeader;
  }

  public void setMsgItems(String[] msgItems)
  {
    this.msgItems = msgItems;
  }

  public String[] getMsgItems()
  {
    // Returns the stored array itself, so changes made by the caller show here.
    return msgItems;
  }

  public void setNavigationURL(String navigationURL)
  {
    this.navigationURL = navigationURL;
  }

  public String getNavigationURL()
  {
    return navigationURL;
  }
}
