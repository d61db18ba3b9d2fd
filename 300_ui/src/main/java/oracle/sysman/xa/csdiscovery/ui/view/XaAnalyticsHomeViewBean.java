/*
 * Backs the Analytics home page. The constructor reads the session locale and loads the analytics
 * message bundle for it. It then copies the target name and type from the current page context and
 * builds the JET URL with those two values as query parameters. The setters must run before
 * buildJetUrl, because it reads the fields they set.
 */
package oracle.sysman.xa.csdiscovery.ui.view;

import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Bean class backing the Analytics Home page view
 */
public class XaAnalyticsHomeViewBean
{
  public static final String XA_ANALYTICS_MESSAGE_BUNDLE = "oracle.sysman.xa.csdiscovery.ui.rsc.XaAnalyticsUiMsg";
  public static final String ANALYTICS_HOME_JET_PAGE     = "/xa/analytics/xa_analytics_home.html";
  public static final String DBM_TARGET_PROP_NAME        = "dbmTarget";

  private static final Logger mLog                       = Logger.getLogger(XaAnalyticsHomeViewBean.class);
  private String              m_targetName               = null;
  private String              m_targetType               = null;
  private String              m_jetUrl                   = null;
  private Locale             m_locale;
  private ResourceBundle      m_msgBundle;

  /**
   * Constructor
   */
  public XaAnalyticsHomeViewBean()
  {
    EMContext emContext = EMContext.getCurrentEMContext();
    //get the session's locale
    m_locale = EMExecutionContext.getExecutionContext().getLocale();
    // ResourceBundle.getBundle throws MissingResourceException if no bundle with this base name
    // can be found, so the constructor fails in that case.
    m_msgBundle = ResourceBundle.getBundle(XA_ANALYTICS_MESSAGE_BUNDLE, m_locale);
    ContextObject pageContext = emContext.getPageContext();
    setTargetType(pageContext.getType());
    setTargetName(pageContext.getName());
    // Runs last because it reads m_targetName and m_targetType.
    buildJetUrl();
  }

  /**
   * Setter for targetName
   * @param targetName
   */
  public void setTargetName(String targetName)
  {
    m_targetName = targetName;
  }

  /**
   * Getter for targetName
   * @return targetName
   */
  public String getTargetName()
  {
    return m_targetName;
  }

  /**
   * Setter for targetType
   * @param targetType
   */
  public void setTargetType(String targetType)
  {
    m_targetType = targetType;
  }

  /**
   * Getter for targetType
   * @return targetType
   */
  public String getTargetType()
  {
    return this.m_targetType;
  }

  /**
   * Setter for jet URL
   * @param jetUrl
   */
  public void setJetUrl(String jetUrl)
  {
    // Replaces the URL built in the constructor; later calls to setTargetName or setTargetType do
    // not rebuild it.
    m_jetUrl = jetUrl;
  }

  /**
   * Getter for the Jet URL
   * @return this.m_jetUrl
   */
  public String getJetUrl()
  {
    return this.m_jetUrl;
  }

  private void buildJetUrl()
  {
    HashMap<String, String> props = new HashMap<String, String>();
    props.put("target", m_targetName);
    props.put("type", m_targetType);
    // The URL carries only the target and type parameters, unlike the other home page beans, which
    // also pass license and feature flags.
    m_jetUrl = URLUtil.appendQueryParams(ANALYTICS_HOME_JET_PAGE, props);
  }
}
