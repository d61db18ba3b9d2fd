/*
 * Static helpers for the infrastructure pages. They find components to re-render, look up message
 * text in a resource bundle using the client locale, and queue FacesMessages on the current
 * FacesContext. The bundle-based overloads turn keys into text and pass it to the overloads that
 * build the message from text. A null component id adds the message as a global one, which is how
 * the page models above report load failures. The overloads that take parameter arrays also fill
 * placeholders through MessageFormat.
 */
package oracle.sysman.vt.olvinfrastructure.ui;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import oracle.adf.view.rich.util.FacesMessageUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class VtOlvInfrastructureUiUtils
{

  public static final String RESOURCE_BUNDLE = "oracle.sysman.vt.olvinfrastructure.ui.VtOlvInfrastructureUiMsg";

    /**
     * Partially triggers the component identified by the id passed.
     * @param uicompStr
     */
    public static void doPartialTrigger(String uicompStr)
    {
        // If no component has this id, nothing is added and the call quietly does nothing.
        UIComponent uicomp = AdfUtil.findComponent(uicompStr);
        if (uicomp != null) 
        {
          AdfUtil.addPartialTarget(uicomp);
        }
    }

    /**
     * A null or blank bundle name returns before any message is queued. A null key leaves that
     * text empty, and an unknown key makes ResourceBundle.getString throw
     * MissingResourceException.
     */
    public static void showMessageDialog(String componentID,AdfUtil.MESSAGE_TYPE type, String resourceBundleName, String summaryMsgKey, String detailMsgKey)
    {
      Locale locale = AdfUtil.getClientLocale();
      if (resourceBundleName == null || resourceBundleName.trim().length() == 0)
      {        
          return;
      }
      
      ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName, locale);
      if (resourceBundle == null)
      {
        return;
      }
      
      String summaryMsg = "";
      String detailMsg = "";
      
      if (summaryMsgKey != null)
      {
        summaryMsg = resourceBundle.getString(summaryMsgKey);
      }
      
      if (detailMsgKey != null)
      {
        detailMsg = resourceBundle.getString(detailMsgKey);
      }
      
      showMessageDialog(componentID,type, summaryMsg, detailMsg);
    }
  
  public static void showMessageDialog(String componentID,AdfUtil.MESSAGE_TYPE type, String summaryMsg, String detailMsg)
  {
    FacesMessage message = null;
    // CONFIRMATION is built by ADF's FacesMessageUtils; each other type maps to the FacesMessage
    // severity of the same name.
    switch (type)
    {
      case CONFIRMATION:
        message = FacesMessageUtils.getConfirmationMessage(summaryMsg, detailMsg);
        break;
      case INFORMATION:
        message = new FacesMessage(FacesMessage.SEVERITY_INFO, summaryMsg, detailMsg);
        break;
      case WARNING:
        message =  new FacesMessage(FacesMessage.SEVERITY_WARN, summaryMsg, detailMsg);
        break;
      case ERROR:
        message = new FacesMessage(FacesMessage.SEVERITY_ERROR, summaryMsg, detailMsg);
        break;
      case FATAL:
        message = new FacesMessage(FacesMessage.SEVERITY_FATAL, summaryMsg, detailMsg);
        break;
    }
    
    FacesContext.getCurrentInstance().addMessage(componentID, message);
  }
  
  /**
   * Looks up the text the same way as the bundle-based showMessageDialog, then queues it with
   * ERROR severity.
   */
  public static void showErrorMessage(String componentID, String resourceBundleName, String summaryMsgKey, String detailMsgKey)
  {
    Locale locale = AdfUtil.getClientLocale();
    if (resourceBundleName == null || resourceBundleName.trim().length() == 0)
    {        
        return;
    }
    
    ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName, locale);
    if (resourceBundle == null)
    {
      return;
    }
    
    String summaryMsg = "";
    String detailMsg = "";
    
    if (summaryMsgKey != null)
    {
      summaryMsg = resourceBundle.getString(summaryMsgKey);
    }
    
    if (detailMsgKey != null)
    {
      detailMsg = resourceBundle.getString(detailMsgKey);
    }
    
    showErrorMessage(componentID, summaryMsg, detailMsg);
  }
  
  public static void showErrorMessage(String componentID, String summaryMsg, String detailMsg)
  {
    FacesMessage message = null;
    
    message = new FacesMessage(FacesMessage.SEVERITY_ERROR, summaryMsg, detailMsg);
    
    FacesContext.getCurrentInstance().addMessage(componentID, message);
  }
  
  /**
   * Same as the parameterised showMessageDialog with the type fixed to ERROR.
   */
  public static void showErrorMessage(String componentID,String resourceBundleName, String summaryMsgKey, String [] summaryparams, String detailMsgKey, String[] detailparams)
  {
    showMessageDialog(componentID, AdfUtil.MESSAGE_TYPE.ERROR, resourceBundleName, summaryMsgKey, summaryparams, detailMsgKey, detailparams);
  }
  
  /**
   * Each key is resolved through getLocalizedString, so parameters are filled in. A blank bundle
   * name here does not stop the call: the text comes back null and the message is still queued.
   */
  public static void showMessageDialog(String componentID, AdfUtil.MESSAGE_TYPE type, String resourceBundleName, String summaryMsgKey, String[] summaryparams, String detailMsgKey, String[] detailparams)
  {
    String summaryMsg = "";
    String detailMsg = "";

    if (summaryMsgKey != null)
    {
      summaryMsg = getLocalizedString(resourceBundleName, summaryMsgKey, summaryparams, null);
    }

    if (detailMsgKey != null)
    {
      detailMsg = getLocalizedString(resourceBundleName, detailMsgKey, detailparams, null);
    }

    FacesMessage message = null;
    switch (type)
    {
    case CONFIRMATION:
      message = FacesMessageUtils.getConfirmationMessage(summaryMsg, detailMsg);
      break;
    case INFORMATION:
      message = new FacesMessage(FacesMessage.SEVERITY_INFO,
                                 summaryMsg, detailMsg);
      break;
    case WARNING:
      message = new FacesMessage(FacesMessage.SEVERITY_WARN,
                                 summaryMsg, detailMsg);
      break;
    case ERROR:
      message = new FacesMessage(FacesMessage.SEVERITY_ERROR,
                                 summaryMsg, detailMsg);
      break;
    case FATAL:
      message = new FacesMessage(FacesMessage.SEVERITY_FATAL,
                                 summaryMsg, detailMsg);
      break;
    }

    FacesContext.getCurrentInstance().addMessage(componentID, message);
  }
  
  /**
   * A null locale falls back to the client locale. With null params the raw bundle text is
   * returned unchanged; otherwise it is formatted.
   */
  public static String getLocalizedString(String resourceBundleName, String msgKey, String[] params,Locale locale)
  {
    if (locale == null)
      locale = AdfUtil.getClientLocale();
    if (resourceBundleName == null || resourceBundleName.trim().length() == 0)
    {
        return null;
    }

    ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName, locale);
    if (resourceBundle == null)
    {
      return null;
    }

    String localizedString = null;
    if (msgKey != null)
    {
      localizedString = resourceBundle.getString(msgKey);
    }
    
    if (params != null)
      return messageFormatWithParams(localizedString, (Object[]) params, locale);
    
    return localizedString;
  }
  
  /**
   * Placeholders are filled by index: the pattern "Network {0} has {1} vNICs" with params {"n1",
   * "3"} gives "Network n1 has 3 vNICs". A single quote in the pattern is MessageFormat's escape
   * character, so literal apostrophes must be written twice.
   */
  private static String messageFormatWithParams(String message, Object[] params, Locale locale)
  {
    MessageFormat msgFormat = new MessageFormat(message, locale);
    String ss =  msgFormat.format(params);
    return ss;
  }
}
