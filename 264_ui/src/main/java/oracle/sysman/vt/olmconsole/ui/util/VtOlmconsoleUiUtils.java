/*
 * Looks up localized text from one resource bundle, named by EMVT_VTOLMCONSOLE_UI_MSG_FILE, in the
 * client locale from NLSUtil. It turns that text into JSF FacesMessages, and also triggers partial
 * refreshes and shows or hides popups. The getVtOlmconsoleUIMsg overloads go through getRscMsg,
 * which returns null on any failure. The message-showing methods read the bundle directly, so a
 * missing key makes them throw. All methods are static, and the message methods use
 * FacesContext.getCurrentInstance, so they need an active JSF request.
 */
package oracle.sysman.vt.olmconsole.ui.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.util.FacesMessageUtils;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class VtOlmconsoleUiUtils
{

  
  // Name of the resource message file.
  
  public static final String EMVT_VTOLMCONSOLE_UI_MSG_FILE = "oracle.sysman.vt.olmconsole.ui.VtOlmconsoleUiMsg";

  public VtOlmconsoleUiUtils()
  {
    super();
  }

  public static Locale getCurrentUserLocale(){
    return NLSUtil.getClientLocale();

  }
  public static String getVtOlmconsoleUIRsc() {
        return EMVT_VTOLMCONSOLE_UI_MSG_FILE;
  }

  /**
   * True for null and for text that is only whitespace: "  " trims to length 0 and gives true,
   * while "a" gives false.
   */
  public static boolean isEmptyString(String str) {
    return (str == null || (str != null && str.trim().length() == 0));
  }

  /**
   * Returns null, not an exception, when the key is blank or absent, so callers must check for
   * null.
   */
  public static String getVtOlmconsoleUIMsg(String msgId){
    return getRscMsg(getCurrentUserLocale(), getVtOlmconsoleUIRsc(), msgId);
  }

  public static String getVtOlmconsoleUIMsg(String msgId, Object params[]){
    return getRscMsg(getCurrentUserLocale(), getVtOlmconsoleUIRsc(), msgId, params);
  }

  public static String getRscMsg(Locale locale, String fullyQualifiedClass, String msgId){
    String msgVal = null;

    try{
      // A null locale or a blank msgId skips the lookup. A missing bundle or key throws inside the
      // try and becomes null, as does any other exception.
      if(locale != null && !isEmptyString(msgId)){
        ResourceBundle rb = ResourceBundle.getBundle(fullyQualifiedClass, locale);
        msgVal = rb.getString(msgId);
      }
    }catch(Exception e){
      msgVal = null;
    }
    return msgVal;
  }


  public static String getRscMsg(Locale locale, String fullyQualifiedClass, String msgId, Object params[]){
    String msgVal = null;
    try{
      if(locale != null && !isEmptyString(msgId)){
        ResourceBundle rb = ResourceBundle.getBundle(fullyQualifiedClass,locale);
        String msg = rb.getString(msgId);
        // With no params the pattern comes back unformatted, so its quotes and braces stay
        // literal. With params, the pattern "{0} hosts" and the argument 5 become "5 hosts"
        // through MessageFormat.
        if(params == null || params.length == 0){
          msgVal = msg;
        }else{
          msgVal = MessageFormat.format(msg, params);

        }
      }
    }catch(Exception e){
      // A malformed pattern makes MessageFormat throw, and that also ends as null.
      msgVal = null;
    }
    return msgVal;
  }
  
  /**
   * This neatly wraps the partial refresh of any component.
   * @param uicompStr
   */
  public static void doPartialTrigger(String uicompStr) {
    // An id that finds no component is ignored, so nothing is refreshed and no error is raised.
    UIComponent uicomp = AdfUtil.findComponent(uicompStr);
    if (uicomp != null)
    {
      AdfUtil.addPartialTarget(uicomp);
    }
  }
  
  /**
   * Show page level error message.
   * 
   * @param summaryKey
   * @param detailKey
   */
  public static void showPageLevelErrorMesaage(String summaryKey, String detailKey)
  {
    // Unlike getRscMsg there is no try here: a missing key throws MissingResourceException before
    // any message is added.
    ResourceBundle resourceBundle =
      ResourceBundle.getBundle(EMVT_VTOLMCONSOLE_UI_MSG_FILE, NLSUtil.getClientLocale());
    String summaryMsg = resourceBundle.getString(summaryKey);
    String detailMsg = resourceBundle.getString(detailKey);

    FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR, summaryMsg, detailMsg);

    // A null client id adds the message as a global, page-level message, not tied to any
    // component.
    FacesContext.getCurrentInstance().addMessage(null, message);
  }
  
  /*
       * Utility to show a dialog message.
       * @param componentID The component for which this method is invoked.
       * @param type The type of the message.
       * @param summaryKey Resource bundle key for the message summary.
       * @param detailKey Resource bundle key for the message detail.
       */
      public static void showMessageDialog(String componentID, final AdfUtil.MESSAGE_TYPE type, String summaryKey,
                                           String detailKey)
      {
        FacesMessage message = null;
    
        ResourceBundle resourceBundle =
          ResourceBundle.getBundle(EMVT_VTOLMCONSOLE_UI_MSG_FILE, NLSUtil.getClientLocale());
        String summaryMsg = resourceBundle.getString(summaryKey);
        String detailMsg = resourceBundle.getString(detailKey);
    
        // Each message type maps to a FacesMessage severity; CONFIRMATION uses ADF's
        // FacesMessageUtils to build the message instead.
        switch (type)
        {
        case CONFIRMATION:
          message = FacesMessageUtils.getConfirmationMessage(summaryMsg, detailMsg);
          break;
    
        case INFORMATION:
          message = new FacesMessage(FacesMessage.SEVERITY_INFO, summaryMsg, detailMsg);
          break;
    
        case WARNING:
          message = new FacesMessage(FacesMessage.SEVERITY_WARN, summaryMsg, detailMsg);
          break;
    
        case ERROR:
          message = new FacesMessage(FacesMessage.SEVERITY_ERROR, summaryMsg, detailMsg);
          break;
    
        case FATAL:
          message = new FacesMessage(FacesMessage.SEVERITY_FATAL, summaryMsg, detailMsg);
          break;
    
        // Any other type leaves message null, and that null is still passed to addMessage.
        default:
          break;
        }
    
        // componentID ties the message to that component; null makes it global, as in
        // showPageLevelErrorMesaage.
        FacesContext.getCurrentInstance().addMessage(componentID, message);
      }
      
      public static void showPopup(String popupId)
      {
        // The hints are left empty, so the popup opens with its default placement.
        RichPopup.PopupHints hints = new RichPopup.PopupHints();
        // The id must find a RichPopup: any other component type fails the cast, and null fails on
        // show.
        RichPopup popup = (RichPopup) AdfUtil.findComponent(popupId);
        popup.show(hints);
      }
      
      public  static void hidePopup(String popupId)
      {
        // Needs the same as showPopup: the id must find a RichPopup, or the cast or the hide call
        // throws.
        RichPopup popup = (RichPopup) AdfUtil.findComponent(popupId);
        popup.hide();
      }
      
}
