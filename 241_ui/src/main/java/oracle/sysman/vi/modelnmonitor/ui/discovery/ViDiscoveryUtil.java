/*
 * Collects static helpers for the discovery pages: SQL text and lookups against the target tables
 * over JDBC, message-key resolution and formatting through resource bundles, posting FacesMessages
 * to the current FacesContext, and navigation after the job confirmation dialog returns. Localized
 * text flows from getLocalizedString, which looks up the bundle and optionally formats, into
 * showMessageDialog, which picks a severity and adds the message. The error overloads funnel into
 * that method or into the three-argument showErrorMessage. Methods that touch FacesContext need a
 * live JSF request, and the query methods close their statement and result set in finally. The
 * display-name map is filled once at class load and only read afterwards.
 */
package oracle.sysman.vi.modelnmonitor.ui.discovery;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.faces.application.Application;
import javax.faces.application.FacesMessage;
import javax.faces.application.NavigationHandler;
import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;

import oracle.adf.view.rich.util.FacesMessageUtils;
import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.ui.JobSearchFields;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.modelnmonitor.ui.job.ViJobConfirmationData;
import oracle.sysman.vi.modelnmonitor.ui.util.ViModelnmonitorUiUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/* **************************************************************************
 ** ViDiscoveryUtil.java
 ** Purpose : Miscelaneous discovery utility methods.
 **************************************************************************/

public class ViDiscoveryUtil
{
  // Resource bundle name.
  public static final String RESOURCE_BUNDLE = "oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg";

  /**
   * Takes one positional parameter, the agent target name; isValidAgent treats any returned row as
   * a match.
   */
  public static final String QUERY_IS_VALID_AGENT =
    "select target_name from mgmt_targets where target_type = 'oracle_emd' and target_name = ?";

  /**
   * A PL/SQL block whose first marker is the OUT result and whose next three markers are inputs.
   */
  public final static String QUERY_ENTITY_AVAILABLE =
    "begin ? := mgmt_user.check_object_existance(?,?,?); end;";
  
  /**
   * Returns a single row holding the number of targets whose Fingerprint property equals the bound
   * value.
   */
  public final static String QUERY_IS_SITE_ALREADY_REGISTERED =
    "select count(*) from mgmt_target_properties where property_name='Fingerprint' and property_value=?";
  
  public final static String QUERY_GET_EMD_URL =
    "select emd_url from mgmt_targets where target_type='oracle_emd' and target_name=?";

  /**
   * getUniqueSiteTarget appends the returned guid to the site name.
   */
  public final static String QUERY_GET_SITE_UUID =
    "select target_guid from mgmt_targets where target_type='oracle_nimbula_site' and target_name=?";

  

  /**
   * Selects guids of agent targets with current_status 1 and OS property Linux that have no
   * remote_agent=true property; inside the NOT EXISTS subquery the alias p refers to the
   * subquery's own table, not the outer p.
   */
  public final static String LIST_OF_AGENTS =
    "SELECT distinct t.target_guid FROM mgmt_targets t ," +
    "mgmt_target_properties p, " +
    "mgmt_current_availability a WHERE " + 
    "NOT EXISTS (SELECT 1 FROM " + 
    "mgmt_target_properties p WHERE " + 
    "p.target_guid=t.target_guid and " + 
    "p.property_name='remote_agent' AND " +
    "p.property_value='true') and " +
    "t.target_type = 'oracle_emd' and " +
    "p.target_guid = t.target_guid and " +
    "a.target_guid = t.target_guid and " +
    "a.current_status = 1 and " +
    "p.property_name = 'OS' and " +
    "p.property_value = 'Linux'";
  

  public static final String NAVIGATE_LOGICAL_ACTIVTY = "navigateToLogicalActivity";

  public static final String EXIT_TO_LOGICAL_ACTIVTY = "exitToLogicalActivity";

  public static final String TARGET = "target";

  public static final String TYPE = "type";

  public static final String TARGET_HOME = "TARGET_HOME";

  /**
   * The dialog: prefix makes ADF open the navigation target as a dialog rather than a full page.
   */
  public static final String GOTO_VI_JOB_CONFIRM = "dialog:goto_vi-job-confirm";
  
  public static final String VI_JOB_CONFIRM_DATA_INPUT = "jobConfirmDataInput";
  
  /**
   * The OK and CANCEL strings are the two return values the job confirmation dialog is expected to
   * report.
   */
  public static final String VI_JOB_CONF_DIALOG_RETURN_JOB_DETAILS = "OK";

  public static final String VI_JOB_CONF_DIALOG_RETURN_JOB_CANCEL = "CANCEL";

  public static final String SITE_BEAN_BACK = "siteBeanBack";

  public static final String GOTO_DISCOVERY_HOME_FWK_PAGE = "goto_sdk-core-discovery-home-addTargetsManually";

  public static final String SDK_NAVI_PARAM_ACTVITY_TYPE = "sdk_navi_param_activity_type";



  /**
   * Map to get Target Display name message key
   */
  private static final HashMap<String, String> targetDisplayNameMap = new HashMap<String, String>()
  {
    {
      // Keys are target type ids and values are message keys, not display text;
      // getTargetTypeDisplayName resolves them per request.
      put("oracle_si_virtual_server", 
          "TARGET_TYPE_ORACLE_SERVER_VIRTUAL");
      put("oracle_nimbula_site",
          "TARGET_TYPE_ORACLE_NIMBULA_SITE");
      put("oracle_nimbula_cluster",
          "TARGET_TYPE_ORACLE_NIMBULA_CLUSTER");
      put("oracle_si_virtual_platform",
          "TARGET_TYPE_ORACLE_NIMBULA_VIRT_PLATFORM");
      put("oracle_si_server", 
          "TARGET_TYPE_ORACLE_SERVER");
      put("oracle_si_storage_pool",
          "TARGET_TYPE_ORACLE_NIMBULA_STORAGE_POOL");
    }
  };

  /**
   * A type absent from the map, such as oracle_emd, yields null rather than falling back to the
   * raw type id.
   */
  public static String getTargetTypeDisplayName(String targetType)
  {
    String msgKey = targetDisplayNameMap.get(targetType);
    return msgKey == null ? null : ViModelnmonitorUiUtil.getLocalizedMsg(msgKey);
  }

  /**
   * Passes a null fromAction, so only navigation rules that match on the outcome string alone can
   * fire.
   */
  private static void navigateFromViJobConfirmationDialog(
    String callingPageOutcome)
  {
    String outCome = callingPageOutcome;
    FacesContext facesContext = FacesContext.getCurrentInstance();
    Application app = facesContext.getApplication();
    NavigationHandler nHandler = app.getNavigationHandler();
    nHandler.handleNavigation(facesContext, null, outCome);
  }


  /**
   * Fails with a plain Exception when either the event or its return value is null; a return value
   * of another type fails on the cast.
   */
  public static void navigateFromViJobConfirmationDialog(
    ReturnEvent returnEvent)
    throws Exception
  {
    if (returnEvent != null)
    {
      ViJobConfirmationData dialogOutput =
        (ViJobConfirmationData)returnEvent.getReturnValue();
      if (null != dialogOutput)
      {
        InterPageMessageBean ipmBean =
          InterPageMessageBean.getCurrentInstance();
        // Each dialog parameter is put into the shared InterPageMessageBean, replacing any value
        // already stored under the same key.
        Map ipmParams = dialogOutput.getIpmBeanParams();
        Set keys = ipmParams.keySet();
        Iterator itr = keys.iterator();
        while (itr.hasNext())
        {
          Object key = itr.next();
          Object value = ipmParams.get(key);
          ipmBean.getParams().put(key, value);
        }
        // Parameters are copied before navigating so the destination page can read them as it
        // loads.
        ViDiscoveryUtil.navigateFromViJobConfirmationDialog(dialogOutput.getReturnOutcome());
      }
      else
      {
        throw new Exception("Job Confirmation Dialog output is null");
      }

    }
    else
    {
      throw new Exception("Job confirmation dialog return event is null");
    }

  }

  /**
   * Builds a job search scoped to the current EM user and the given job name, with the status code
   * set to the string "-999".
   */
  public static String getJobPageUrlByJobName(String jobName, boolean targetLess)
  {
    JobSearchFields jobSearch = new JobSearchFields();
    jobSearch.setJobName(jobName);
    // Only targetless searches restrict the target type, to TARGETLESS_CATEGORY in string form.
    if(targetLess)
    {
      jobSearch.setTargetType(new Integer(JobSearchFields.TARGETLESS_CATEGORY).toString());
    }
    jobSearch.setOwner(EMExecutionContext.getExecutionContext().getEMUser());
    jobSearch.setStatusCode(new Integer(-999).toString());
    FacesContext ctx = FacesContext.getCurrentInstance();
    // The cast assumes a servlet-based external context; the search object derives the activity
    // page URL from it.
    ServletContext servletContext = (ServletContext)ctx.getExternalContext().getContext();
    String retUrl = jobSearch.getJobActivityPageURL(servletContext);
    return retUrl;
  }
  
  /**
   * 
   * @param emAgentTargetName
   * @param conn
   * @return boolean
   * @throws SQLException
   */
  public static boolean isValidAgent(String emAgentTargetName, Connection conn) throws SQLException
  {
    // Returns true as soon as at least one row exists; zero rows leaves false.
    boolean isValidAgent = false;
    String query = QUERY_IS_VALID_AGENT;
    OracleCallableStatement stmt = null;
    ResultSet rs = null;
    try
    {
      // A plain SELECT is run through prepareCall, and the cast requires the Oracle driver's
      // statement type.
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();
      stmt.setString(1, emAgentTargetName);
      rs = stmt.executeQuery();
      if (rs !=null && rs.next())
      {
        isValidAgent = true;
      }
    }
    catch(Exception e)
    {
      // Any exception inside the try, including the cast, surfaces as an SQLException carrying
      // this fixed message.
      throw new SQLException("Unable to check agent validity");
    }
    finally
    {
      // Runs whether the query succeeded or threw, so the statement and result set are released on
      // both paths.
      JDBCUtil.close(stmt, rs);
    }
    return isValidAgent;
  }

  /**
   * Method to read locale values in the form of key and value pairs
   * from resource bundles.
   * @param resourceBundleName
   * @param msgKey
   * @param params
   * @param locale
   * @return String
   */
  public static String getLocalizedString(String resourceBundleName, String msgKey, String[] params, Locale locale)
  {
    // A null locale falls back to the client locale of the current ADF request.
    if (locale == null)
    {
      locale = AdfUtil.getClientLocale();
    }
    // A blank name, for example "  ", trims to length 0 and returns null before any bundle lookup.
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
      // A null key leaves the result null; ResourceBundle.getString throws
      // MissingResourceException for a key the bundle lacks.
      localizedString = resourceBundle.getString(msgKey);
    }
    // Without params, the raw text is returned unformatted; with params, "Agent {0} is down" and
    // {"a1"} become "Agent a1 is down".
    if (params != null)
    {
      return messageFormatWithParams(localizedString,
                                     params,
                                     locale);
    }
    return localizedString;
}

    /**
   * 
   * @param message
   * @param params
   * @param locale
   * @return String
   */
  private static String messageFormatWithParams(String message, Object[] params, Locale locale)
  {
    // The locale controls how MessageFormat renders numeric and date arguments.
    MessageFormat msgFormat = new MessageFormat(message, locale);
    String ss = msgFormat.format(params);
    return ss;
  }
  
  /**
   * Given a component id and message key ,detail message keys and
   * display a  message.
   * @param componentID
   * @param type
   * @param resourceBundleName
   * @param summaryMsgKey
   * @param summaryparams
   * @param detailMsgKey
   * @param detailparams
   */
  public static void showMessageDialog(String componentID, AdfUtil.MESSAGE_TYPE type, 
                                       String resourceBundleName, String summaryMsgKey, 
                                       String[] summaryparams,String detailMsgKey, 
                                       String[] detailparams)
  {
    // When a key is null, that part of the message stays an empty string.
    String summaryMsg = "";
    String detailMsg = "";
    if (summaryMsgKey != null)
    {
      summaryMsg =
          getLocalizedString(resourceBundleName, summaryMsgKey, summaryparams, null);
    }
    if (detailMsgKey != null)
    {
      detailMsg =
          getLocalizedString(resourceBundleName, detailMsgKey, detailparams, null);
    }
    FacesMessage message = null;
    // CONFIRMATION goes through the ADF helper, and each remaining case maps directly to the
    // FacesMessage severity of the same name.
    switch (type)
    {
      case CONFIRMATION:
        message = FacesMessageUtils.getConfirmationMessage(summaryMsg, detailMsg);
        break;
      case INFORMATION:
        message = new FacesMessage(FacesMessage.SEVERITY_INFO,summaryMsg,detailMsg);
        break;
      case WARNING:
        message = new FacesMessage(FacesMessage.SEVERITY_WARN,summaryMsg,detailMsg);
        break;
      case ERROR:
        message = new FacesMessage(FacesMessage.SEVERITY_ERROR,summaryMsg,detailMsg);
        break;
      case FATAL:
        message = new FacesMessage(FacesMessage.SEVERITY_FATAL,summaryMsg,detailMsg);
        break;
    }
    // A null componentID attaches the message globally instead of to one component.
    FacesContext.getCurrentInstance().addMessage(componentID, message);
   }

  /**
   * 
   * @param componentID
   * @param resourceBundleName
   * @param summaryMsgKey
   * @param summaryparams
   * @param detailMsgKey
   * @param detailparams
   */
  public static void showErrorMessage(String componentID, String resourceBundleName, 
                                      String summaryMsgKey, String[] summaryparams, 
                                      String detailMsgKey, String[] detailparams)
  {
    // Fixes the severity to ERROR and formats both texts with their params through
    // getLocalizedString.
    showMessageDialog(componentID, AdfUtil.MESSAGE_TYPE.ERROR, resourceBundleName, summaryMsgKey,
                      summaryparams, detailMsgKey, detailparams);
  }

  /**
   * 
   * @param componentID
   * @param resourceBundleName
   * @param summaryMsgKey
   * @param detailMsgKey
   */
  public static void showErrorMessage(String componentID, String resourceBundleName, 
                                      String summaryMsgKey, String detailMsgKey)
  {
    // Unlike the other overloads, this one reads the bundle directly and applies no formatting, so
    // placeholders such as {0} appear literally.
    Locale locale = AdfUtil.getClientLocale();
    if (resourceBundleName == null || resourceBundleName.trim().length() == 0)
    {
      // A blank bundle name ends the call silently, so no message is added at all.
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
    // Passes the resolved texts on, not the keys, to the three-argument overload.
    showErrorMessage(componentID, summaryMsg, detailMsg);
  }

  /**
   * 
   * @param targetName
   * @return String
   */
  public static String getUniqueSiteTarget(String targetName)
      throws SQLException
  {
    // Stays empty when no site row matches; otherwise a name s1 with guid G yields "s1G".
    String uniqueTarget = "";
    // The connection belongs to the execution context and is not closed here; only the statement
    // and result set are.
    Connection conn = EMExecutionContext.getExecutionContext().getConnection();
    String query = QUERY_GET_SITE_UUID;
    OracleCallableStatement stmt = null;
    ResultSet rs = null;
    try
    {
      // There is no catch block, so SQL failures propagate to the caller unchanged.
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.setString(1, targetName);
      rs = stmt.executeQuery();
      if(rs !=null && rs.next())
      {
        uniqueTarget = targetName + rs.getString(1);     
      }
    }

    finally
    {
      JDBCUtil.close(stmt, rs);
    }
     return uniqueTarget;
    
  }

  /**
   * 
   * @param componentID
   * @param summaryMsg
   * @param detailMsg
   */
  public static void showErrorMessage(String componentID, String summaryMsg, 
                                      String detailMsg)
  {
    // Texts are used verbatim with no bundle lookup, always at error severity.
    FacesMessage message = null;
    message = new FacesMessage(FacesMessage.SEVERITY_ERROR,summaryMsg,detailMsg);
    FacesContext.getCurrentInstance().addMessage(componentID, message);
  }
}
