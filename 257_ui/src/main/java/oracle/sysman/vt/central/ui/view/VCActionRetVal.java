/*
 * Carries the outcome of an action to the UI: either a navigation URL or a message header with its
 * items; the constructor used leaves the other form's fields null, and setters allow either to be
 * filled later.
 */
package oracle.sysman.vt.central.ui.view;

public class VCActionRetVal {

  private String messageHeader;
  private String[] msgItems;
  private String navigationURL;

  public VCActionRetVal(String navigationURL) {
    this.navigationURL = navigationURL;
  }

  public VCActionRetVal(String messageHeader, String[] msgItems) {
    this.messageHeader = messageHeader;
    this.msgItems = msgItems;
  }


  public void setMessageHeader(String messageHeader) {
    this.messageHeader = messageHeader;
  }

  public String getMessageHeader() {
    return messageHeader;
  }

  public void setMsgItems(String[] msgItems) {
    this.msgItems = msgItems;
  }

  public String[] getMsgItems() {
    return msgItems;
  }

  public void setNavigationURL(String navigationURL) {
    this.navigationURL = navigationURL;
  }

  public String getNavigationURL() {
    return navigationURL;
  }
}
