/*
 * Runs the popup in which a user names and describes a configuration to save, then sends the
 * browser back to the page that opened it. A ConfigurationBean arrives in an inter-page message
 * and is stored in both the request and the session. Every helper later finds it through
 * getConfigurationBean, which checks the request before the session. handleEvent copies the posted
 * name and description into the bean, then routes the request: an ok event validates and builds a
 * return URL carrying the bean, a cancel event builds a plain return URL, and anything else goes
 * to the base handler. Both return paths hand the URL to the racprov/intermediatePage view through
 * the callingPageURL request attribute.
 */
package oracle.sysman.pp.racprov.ui.eleven2.ctlrs;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonMessageHandler;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.pp.racprov.ui.RacProvisioningUtil;
import oracle.sysman.pp.racprov.ui.eleven2.beans.ConfigurationBean;

import org.apache.log4j.Category;

public class SaveConfigurationPopupCtlr extends PageHandler
{

  Category LOGGER = Category.getInstance(SaveConfigurationPopupCtlr.class);

  private static final String EVENT_CANCEL     = "cancel";
  private static final String EVENT_OK         = "ok";
  /**
   * Request attribute name under which the return URL is passed to the intermediate page.
   */
  private static final String CALLING_PAGE_URL = "callingPageURL";

  private static final String EVENT_REFRESH    = "refresh";

  /**
   * Overridden to handle the incoming request
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
  {
    LOGGER.debug("SaveConfigurationPopupCtlr.handleEvent() : called...");

    PageForward pageForward = null;
    HttpServletRequest request = pageInfo.getServletRequest();

    ConfigurationBean configBean = null;
    // Requests that carry no message fall back to the request or session copy stored below.
    InterPageMessage ipMsg = MessageManager.consumeMessage(request);
    if (ipMsg != null)
    {
      try
      {
        java.util.Map params1 = (java.util.Map) ipMsg.getBody();
        // A body that is not a Map is logged and leaves the bean null, and a Map without this key
        // also yields null.
        configBean = (oracle.sysman.pp.racprov.ui.eleven2.beans.ConfigurationBean) params1.get("CONFIGURATION_BEAN");
      }
      catch (ClassCastException e)
      {
        LOGGER.error("Caught ClassCastException", e);
      }
    }
    if (configBean == null)
    {
      LOGGER.debug("ConfigurationBean is null. Not present in the interpagemessage.");
    }
    else
    {
      LOGGER.debug("ConfigurationBean retrieved from Interpage Message. Return URL set to : " + configBean.getReturnURL());
      request.setAttribute("CONFIGURATION_BEAN", configBean);
      HttpSession session = request.getSession();
      // The session copy lets later popup requests, which carry no message, still find the bean.
      session.setAttribute("CONFIGURATION_BEAN", configBean);
    }
    configBean = getConfigurationBean(request);
    // When neither the message, the request nor the session holds a bean, the cancel branch
    // below handles the request.
    LOGGER.debug("Return URL set to : " + (configBean == null ? null : configBean.getReturnURL()));

    // Get the event that occurred.
    String event = request.getParameter("event");
    LOGGER.debug("SaveConfigurationPopupCtlr.handleEvent() : Event fired is " + event);

    // Form values are copied before routing, so the ok branch validates what was just posted.
    if (!ProvisioningUtil.isNullOrEmpty(event) && configBean != null)
    {
      // Update the fields.
      updateForm(pageInfo);
    }

    // A missing bean always goes to doCancel, which then returns null because it finds no bean
    // either.
    if ((EVENT_CANCEL.equals(event)) || (configBean == null))
    {
      pageForward = doCancel(pageInfo);
    }
    else if (EVENT_OK.equals(event))
    {
      pageForward = prepareReturn(pageInfo);
    }
    else
    {
      pageForward = super.handleEvent(pageInfo);
    }

    HttpSession session = request.getSession();
    request.setAttribute("CONFIGURATION_BEAN", configBean);

    return pageForward;
  }

  private PageForward prepareReturn(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ConfigurationBean configBean = getConfigurationBean(request);

    // On failure the errors are already queued on the request, and null is returned with no return
    // URL set.
    boolean success = doValidation(request);
    if (!success)
    {
      return null;
    }


    HashMap params = new HashMap();
    // The event name and the bean go to URLUtil.getURL together with the page properties to build
    // the return URL.
    params.put("event", "retFromSaveConfiguration");
    params.put("CONFIGURATION_BEAN", configBean);
    String pageName = configBean.getReturnURL();

    LOGGER.debug("Page to return to: " + pageName);

    java.util.Map props = pageInfo.getProperties();
    String cPath = ProvCommonUtil.getConsolePath(pageInfo.getServletRequest());
    String callingPageURL = cPath + URLUtil.getURL(pageName, props, params);

    LOGGER.debug("Returning to page:" + callingPageURL);

    request.setAttribute(CALLING_PAGE_URL, callingPageURL);
    HttpSession session = request.getSession();

    request.setAttribute("CONFIGURATION_BEAN", configBean);

    // The bean is stored in the session again so that it stays reachable after the forward.
    session.setAttribute("CONFIGURATION_BEAN", configBean);

    return new PageForward("racprov/intermediatePage");

  }

  private boolean doValidation(HttpServletRequest request)
  {
    ConfigurationBean configBean = getConfigurationBean(request);
    ResourceBundle rb = RacProvisioningUtil.getResourceBundle(request);
    boolean success = true;

    String configName = configBean.getSavedConfigName();
    String configDesc = configBean.getSavedConfigDesc();


    // matches() must cover the whole trimmed name, and both character groups need at least one
    // character, so a one-character name such as "a" fails while "db1" passes.
    String regex = "^[A-Za-z0-9-_]+[A-Za-z0-9-_ ]+";

    // check for empty Configuration Name
    if (ProvisioningUtil.isNullOrEmpty(configName))
    {
      ProvCommonMessageHandler.addErrorMsg(request, rb.getString("EMPTY_CONFIGURATION_NAME_TITLE"), rb
        .getString("EMPTY_INVALID_CONFIGURATION_NAME_ERROR"));
      success = false;
    }
    else if (!configName.trim().matches(regex))
    {
      ProvCommonMessageHandler.addErrorMsg(request, rb.getString("INVALID_CONFIGURATION_NAME_TITLE"), rb
        .getString("EMPTY_INVALID_CONFIGURATION_NAME_ERROR"));
      success = false;
    }

    // The description uses the same shape, with more punctuation allowed in the second group; both
    // checks always run, so name and description errors can be reported together.
    regex = "^[A-Za-z0-9-_]+[A-Za-z0-9-_ ,'()*@+/\\:;]+";

    // check for empty Configuration Description
    if (ProvisioningUtil.isNullOrEmpty(configDesc))
    {
      ProvCommonMessageHandler.addErrorMsg(request, rb.getString("EMPTY_CONFIGURATION_DESC_TITLE"), rb
        .getString("EMPTY_INVALID_CONFIGURATION_DESC_ERROR"));
      success = false;
    }
    else if (!configDesc.trim().matches(regex))
    {
      ProvCommonMessageHandler.addErrorMsg(request, rb.getString("INVALID_CONFIGURATION_DESC_TITLE"), rb
        .getString("EMPTY_INVALID_CONFIGURATION_DESC_ERROR"));
      success = false;
    }

    return success;
  }

  private PageForward doCancel(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ConfigurationBean configBean = getConfigurationBean(request);
    PageForward pageForward;
    if (configBean == null)
    {
      return null;
    }
    String cPath = ProvCommonUtil.getConsolePath(pageInfo.getServletRequest());

    // Unlike the ok path, no parameters are added, so the calling page gets neither the event nor
    // the bean in the URL.
    String callingPageURL = cPath + URLUtil.getURL(configBean.getReturnURL(), pageInfo.getProperties(), new HashMap());

    LOGGER.debug("Returning to page:" + callingPageURL);

    request.setAttribute(CALLING_PAGE_URL, callingPageURL);

    pageForward = new PageForward("racprov/intermediatePage");

    return pageForward;
  }

  private ConfigurationBean getConfigurationBean(HttpServletRequest request)
  {
    // The request attribute takes precedence over the session copy; request.getSession() creates a
    // session if none exists.
    ConfigurationBean configBean = (ConfigurationBean) request.getAttribute("CONFIGURATION_BEAN");
    HttpSession session = request.getSession();
    if (configBean == null)
    {
      configBean = (ConfigurationBean) session.getAttribute("CONFIGURATION_BEAN");
    }
    return configBean;
  }

  /**
   * Updates the bean from the form data.
   */
  protected void updateForm(PageInfo pageInfo)
  {
    // Retrieve the form data.
    HttpServletRequest request = pageInfo.getServletRequest();
    // A missing parameter sets the bean field to null, and the ok path's validation then checks it
    // like an empty value.
    String configName = request.getParameter("configName");
    String configDesc = request.getParameter("configDesc");

    LOGGER.debug("Retrieved configName: " + configName + ", configDesc : " + configDesc);

    ConfigurationBean configBean = getConfigurationBean(request);
    configBean.setSavedConfigName(configName);
    configBean.setSavedConfigDesc(configDesc);
  }

}
