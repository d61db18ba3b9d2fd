package oracle.sysman.pa.siebel.ui.util;

import java.util.Locale;

import oracle.sysman.emSDK.model.errPopup.ErrorPopupData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.errPopup.ErrorPopupUtil;
import oracle.sysman.pa.siebel.ui.rsc.SiebelUiMsg;

/**
 * Helper class for showing error popup dialogs
 */
public class PopupHelper {
  /**
   * Name of the resources class from which the messages are to be retrieved.
   */
  private String resourcesClassName;

  /**
   * Locale to display the title and messages of the popup dialog in.
   */
  private Locale locale;

  /**
   * Default constructor
   */
  public PopupHelper()  {

    // Without a class name, messages are read from SiebelUiMsg.
    this.resourcesClassName = SiebelUiMsg.class.getName();
    // The locale is fixed when the helper is built, so a helper kept across requests keeps the
    // first client's locale.
    this.locale = NLSUtil.getClientLocale();
  }

  /**
   * Constructor
   *
   * @param resourcesClassName name of the resources class from which the messages are to be retrieved.
   */
  public PopupHelper(String resourcesClassName)  {

    this.resourcesClassName = resourcesClassName;
    this.locale = NLSUtil.getClientLocale();;
  }

  /**
   * Display the error popup dialog.
   *
   * @param titleMsgKey      key for the title of the popup dialog
   * @param conciseMsgKey    key for the concise message to be displayed
   * @param detailMsgMsgKey  key for the detail message to be displayed
   * @param exception        top-most exception in the chain
   */
  public void displayErrorPopupDlg(String titleMsgKey, String conciseMsgKey, String detailMsgMsgKey, Exception exception) {

    // Title, concise and detail values are resource keys resolved against resourcesClassName, not
    // literal text.
    ErrorPopupData popupData = new ErrorPopupData(  resourcesClassName, 
                                                    titleMsgKey,
                                                    conciseMsgKey,
                                                    detailMsgMsgKey,
                                                    exception,
                                                    locale
                                                 );
    ErrorPopupUtil.showErrorPopup(popupData);
  }

  /**
   * Overloaded version of {@link #displayErrorPopupDlg(String, String, String, Exception)} in which detail message and
   * exception are not specified.
   */
  public void displayErrorPopupDlg(String titleMsgKey, String conciseMsgKey) {

    // Passes null for both the detail key and the exception.
    displayErrorPopupDlg(titleMsgKey, conciseMsgKey, null, null);
  }
}
