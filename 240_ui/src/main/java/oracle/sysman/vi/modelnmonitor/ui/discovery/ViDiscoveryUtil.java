/*
 * Static helpers for the discovery and site pages. They hold SQL text for agent and site lookups,
 * load and format localized messages, add FacesMessages to the current FacesContext, build job
 * activity page URLs, and navigate after the job confirmation dialog returns. Message lookups fall
 * back to the client locale, and they apply MessageFormat only when parameters are given. The
 * dialog path copies the dialog's parameters into the current InterPageMessageBean before it
 * navigates. The JDBC helpers run one parameterized query each and close the statement and result
 * set in a finally block.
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

public class ViDiscoveryUtil {
  
    public static final String RESOURCE_BUNDLE = "oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg";

    /**
     * This is the same text as the query written inline in isValidAgent. It binds one parameter,
     * the agent target name.
     */
    public static final String QUERY_IS_VALID_AGENT = "select target_name from mgmt_targets where target_type = 'oracle_emd' and target_name = ?";

    /**
     * In this PL/SQL block, the first placeholder is the returned value and the other three are
     * inputs.
     */
    public static final String QUERY_ENTITY_AVAILABLE =
                            "begin ? := mgmt_user.check_object_existance(?,?,?); end;";
    /**
     * Counts target property rows whose Fingerprint property equals the bound value.
     */
    public static final String QUERY_IS_SITE_ALREADY_REGISTERED =
                        "select count(*) from mgmt_target_properties where " +
                        "property_name='Fingerprint' and property_value=?";
    public static final String QUERY_GET_EMD_URL =
                        "select emd_url from mgmt_targets where target_type='oracle_emd' " +
                            "and target_name=?";
    /**
     * getUniqueSiteTarget uses this to fetch a site target's GUID by its name.
     */
    public static final String QUERY_GET_SITE_UUID =
                            "select target_guid from mgmt_targets where " +
                                "target_type='oracle_nimbula_site' and target_name=?";
    /**
     * Selects the GUIDs of agent targets that have an OS property of Linux and a current
     * availability status of 1. It takes no bind parameters.
     */
    public static final String LIST_OF_AGENTS = 
                        "SELECT t.target_guid FROM mgmt_targets t, " +
                        "mgmt_target_properties p, mgmt_current_availability a " +
                            "where t.target_guid = p.target_guid and " +
                            "t.target_guid = a.target_guid and t.target_type = 'oracle_emd' " +
                            "and a.current_status = 1 and p.property_name = 'OS' and " +
                            "p.property_value = 'Linux'";
  
    public static final String NAVIGATE_LOGICAL_ACTIVTY= "navigateToLogicalActivity";
    
    public static final String EXIT_TO_LOGICAL_ACTIVTY = "exitToLogicalActivity"; 
    
    public static final String TARGET = "target";
    
    public static final String TYPE = "type";
    public static final String TARGET_HOME = "TARGET_HOME";   
    /**
     * In Trinidad, an outcome with the dialog: prefix opens its page as a dialog. DeleteSiteView
     * returns this outcome after it submits its job.
     */
    public static final String GOTO_VI_JOB_CONFIRM = "dialog:goto_vi-job-confirm";
    public static final String VI_JOB_CONFIRM_DATA_INPUT = "jobConfirmDataInput";
    public static final String VI_JOB_CONF_DIALOG_RETURN_JOB_DETAILS = "OK";
    public static final String VI_JOB_CONF_DIALOG_RETURN_JOB_CANCEL = "CANCEL";
    public static final String SITE_BEAN_BACK = "siteBeanBack";
     
    public static final String GOTO_DISCOVERY_HOME_FWK_PAGE = 
         "goto_sdk-core-discovery-home-addTargetsManually";

    public static final String SDK_NAVI_PARAM_ACTVITY_TYPE = 
         "sdk_navi_param_activity_type";
    
    // This static map holds the message key of the Display name for each Target type
    private static final HashMap<String, String> targetDisplayNameMap = new HashMap<String, String>() {{
         // Double-brace initialization creates an anonymous HashMap subclass. Keys are target type
         // names, and values are message keys, not display text.
         put("oracle_si_virtual_server","TARGET_TYPE_ORACLE_SERVER_VIRTUAL");
         put("oracle_nimbula_site","TARGET_TYPE_ORACLE_NIMBULA_SITE");
         put("oracle_nimbula_cluster","TARGET_TYPE_ORACLE_NIMBULA_CLUSTER");
         put("oracle_si_virtual_platform","TARGET_TYPE_ORACLE_NIMBULA_VIRT_PLATFORM");
         put("oracle_si_server","TARGET_TYPE_ORACLE_SERVER");
         put("oracle_si_storage_pool","TARGET_TYPE_ORACLE_NIMBULA_STORAGE_POOL");
     }};
    
    public static String getTargetTypeDisplayName(String targetType) {
        // A type not in the map returns null rather than a fallback label.
        String msgKey = targetDisplayNameMap.get(targetType);
        return msgKey == null ? null : ViModelnmonitorUiUtil.getLocalizedMsg(msgKey);
    }

   /**
    * Programatically navigate to page specified.
    * @param callingPageOutcome
    */
  private static void navigateFromViJobConfirmationDialog(String callingPageOutcome ) {
      // A null fromAction is passed, so the navigation handler matches rules by outcome alone.
      String outCome = callingPageOutcome;
      FacesContext facesContext = FacesContext.getCurrentInstance();
      Application app = facesContext.getApplication();
      NavigationHandler nHandler = app.getNavigationHandler();
      nHandler.handleNavigation(facesContext, null, outCome);
  }
  
  /**
    * Navigate from Vi-Job-Confirmation dialog to appropriate logical activity
    * returnEvent
    */
  public static void navigateFromViJobConfirmationDialog(ReturnEvent returnEvent) throws Exception {
    
    if (returnEvent != null) {
      // The dialog's return value must be a ViJobConfirmationData; any other type throws
      // ClassCastException.
      ViJobConfirmationData dialogOutput = (ViJobConfirmationData)returnEvent.getReturnValue();
      if(dialogOutput != null) { 
        //Get the InterPageMessageBean
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        
        //get the Bean params returned from dialog
        Map ipmParams = dialogOutput.getIpmBeanParams();
        // The parameters are copied before navigating so that the activity reached by the returned
        // outcome can read them. A key already present in the current bean is overwritten.
        Set keys = ipmParams.keySet();
        Iterator itr = keys.iterator();   
        
        //Copy the contents to InterPageMessageBean for retrieval by 
        //logical activity that will process the dialog results
        while (itr.hasNext()) {
          Object key = itr.next();
          Object value = ipmParams.get(key);
          ipmBean.getParams().put(key, value);  
        }
        
        //Navigate to the returned logical activity
        navigateFromViJobConfirmationDialog(dialogOutput.getReturnOutcome());
      }
      else { // dialogOutput is null
        // This method and the null-event case below both throw a plain Exception. DeleteSiteView's
        // listener catches it and shows a generic error.
        throw new Exception("Job Confirmation Dialog output is null");
         }
      }
    else  { // returnEvent is null,
      throw new Exception("Job confirmation dialog return event is null");
      }
    }

  /*
   * Builds the URL of the JobActivity page for the given job name
   * @param jobName
   * @param targetLess
   * @return
   */
  public static String getJobPageUrlByJobName(String jobName, boolean targetLess) {
      // The search criteria select the named job, owned by the current EM user.
      JobSearchFields jobSearch = new JobSearchFields();
      jobSearch.setJobName(jobName);
      // The target type filter is set only when targetLess is true, and it uses the targetless
      // category's integer value as a string.
      if (targetLess == true)
          jobSearch.setTargetType(new Integer(JobSearchFields.TARGETLESS_CATEGORY.intValue()).toString());
      jobSearch.setOwner(EMExecutionContext.getExecutionContext().getEMUser());
      jobSearch.setStatusCode(new Integer(-999).toString());
      FacesContext ctx = FacesContext.getCurrentInstance();
      ServletContext servletContext =
           (ServletContext)ctx.getExternalContext().getContext();

      // The URL is resolved against the servlet context of the current FacesContext, so this
      // method needs an active faces request.
      String retUrl = jobSearch.getJobActivityPageURL(servletContext);
  return retUrl;
  }
  
  public static boolean isValidAgent(String emAgentTargetName, Connection conn)
                                                throws SQLException {

    // Starts false and becomes true only if the query returns at least one row for that agent
    // name.
    boolean isValidAgent = false;

    String query =
      "select target_name from mgmt_targets where target_type = 'oracle_emd' and target_name = ?";
    OracleCallableStatement stmt = null;
    ResultSet rs = null ;

    try {  
      // prepareCall is used for a plain select and its result is cast to the Oracle statement
      // type.
      stmt = (OracleCallableStatement) conn.prepareCall(query);
      stmt.clearParameters();
      stmt.setString (1, emAgentTargetName);
      rs = stmt.executeQuery();

      if (rs != null && rs.next()) {
        isValidAgent = true;  
      }           
    } catch (Exception e) {
      // Any failure, including a failed cast, is rethrown as a SQLException with a fixed message.
      throw new SQLException("Unable to check agent validity");
    } finally {
      // Closes the statement and the result set whether or not the query succeeded.
      JDBCUtil.close(stmt,rs);
    }
    return isValidAgent;
  }
  
  /**
   * Gets localized string for the given resource bundle, key and param values
   * @param resourceBundleName
   * @param msgKey
   * @param params
   * @param locale
   * @return String
   */
  public static String getLocalizedString(String resourceBundleName, String msgKey,
                                  String[] params, Locale locale)
  {

    // A null locale falls back to the client's locale before the bundle is loaded.
    if (locale == null)
      locale = AdfUtil.getClientLocale();
    // A null or blank bundle name returns null without any lookup.
    if (resourceBundleName == null || resourceBundleName.trim().length() == 0)
      return null;
    ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName, locale);

    if (resourceBundle == null)
      return null;

    String localizedString = null;
    // A null key leaves the result null. ResourceBundle.getString throws MissingResourceException
    // for a key the bundle lacks.
    if (msgKey != null)
      localizedString = resourceBundle.getString(msgKey);
    // With parameters, the text is treated as a MessageFormat pattern. For example, the pattern
    // "Remove {0} {1}" with params {"s1", "Site"} gives "Remove s1 Site".
    if (params != null) {
      return messageFormatWithParams(localizedString, params, locale);
    } else
      return localizedString;
  }
  /**
   * returns the parameterised string using the format as specified in the params
   * and the template message
   *
   * @param message
   * @param params
   * @param locale
   * @return
   */
  private static String messageFormatWithParams(String message, Object[] params,
                                        Locale locale)
  {
    // Numbers and dates among the parameters are formatted by the given locale. Single quotes in
    // the pattern act as MessageFormat quote characters.
    MessageFormat msgFormat = new MessageFormat(message, locale);
    String ss = msgFormat.format(params);
    return ss;
  }
  /**
   * Shows the Message Dialog accordingly to the passed parameters.
   *
   * @param componentID ComponentID to which the message needs to be attached
   * @param type  MESSAGE_TYPE - endum defined in AdfUtil
   * @param resourceBundleName
   * @param summaryMsgKey the key to be used for summary message
   * @param summaryparams parameters for formatting summary message
   * @param detailMsgKey the key to be used for detailed message
   * @param detailparams parameters for formatting detailed message
   */
  public static void showMessageDialog(String componentID, AdfUtil.MESSAGE_TYPE type,
                                String resourceBundleName, String summaryMsgKey,
                                String[] summaryparams, String detailMsgKey,
                                String[] detailparams)
  {
    // Null keys give empty strings, not null, in the message.
    String summaryMsg = "";
    String detailMsg = "";
    if (summaryMsgKey != null) {
      summaryMsg =
          getLocalizedString(resourceBundleName, summaryMsgKey, summaryparams, null);
    }
    if (detailMsgKey != null) {
      detailMsg =
          getLocalizedString(resourceBundleName, detailMsgKey, detailparams, null);
    }
    FacesMessage message = null;
    // Each AdfUtil type maps to a FacesMessage severity. CONFIRMATION builds its message through
    // the ADF helper instead.
    switch (type) {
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
    default:
      break;
    }
    // A null componentID adds a global message that is not tied to any component.
    FacesContext.getCurrentInstance().addMessage(componentID, message);
  }

    /**
     * Shows Error Message Dialog
     * @param componentID
     * @param resourceBundleName
     * @param summaryMsgKey
     * @param summaryparams
     * @param detailMsgKey
     * @param detailparams
     */
  public static void showErrorMessage(String componentID,String resourceBundleName,  
                                    String summaryMsgKey, String[] summaryparams,
                                    String detailMsgKey, String[] detailparams) {
      
      // Delegates with the ERROR type, so any parameters are formatted through getLocalizedString.
      showMessageDialog(componentID, AdfUtil.MESSAGE_TYPE.ERROR, 
                        resourceBundleName, summaryMsgKey, summaryparams, detailMsgKey, 
                        detailparams);
  }

    /**
     * Shows Error Message Dialog
     * @param componentID
     * @param resourceBundleName
     * @param summaryMsgKey
     * @param detailMsgKey
     */
public static void showErrorMessage(String componentID,String resourceBundleName, 
                                      String summaryMsgKey, String detailMsgKey) {
                                        
    // Unlike getLocalizedString, this overload always uses the client locale and never applies
    // MessageFormat, so placeholders in the text stay as written.
    Locale locale = AdfUtil.getClientLocale();
    // A blank bundle name makes this return without adding any message.
    if (resourceBundleName == null || resourceBundleName.trim().length() == 0)
      return;
    ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName, locale);

    if (resourceBundle == null)
      return;

    String summaryMsg = "";
    String detailMsg = "";
    
    if(summaryMsgKey != null) {
       summaryMsg = resourceBundle.getString(summaryMsgKey);
     }
    if(detailMsgKey != null) {
       detailMsg = resourceBundle.getString(detailMsgKey);
     }

    // Hands the resolved text to the three-argument overload, which adds it with error severity.
    showErrorMessage(componentID,summaryMsg,detailMsg);
  }

    /**
     * Shows the error message
     * @param componentID
     * @param summaryMsg
     * @param detailMsg
     */
public static void showErrorMessage(String componentID,String summaryMsg, 
                                      String detailMsg) {
    FacesMessage message = null;
    message = new FacesMessage(FacesMessage.SEVERITY_ERROR, summaryMsg, detailMsg);
    FacesContext.getCurrentInstance().addMessage(componentID, message);
  }
/**
 * Get unique site target
 * @param targetName
 * @return
 * @throws SQLException
 */
public static String getUniqueSiteTarget(String targetName) throws SQLException {
  // Stays empty when no site target of that name exists.
  String uniqueTarget = "";
  
  EMExecutionContext eec = EMExecutionContext.getExecutionContext();
  // Uses the execution context's connection. Only the statement and the result set are closed
  // here, not the connection.
  Connection conn = eec.getConnection();
  
  String query = QUERY_GET_SITE_UUID;
  
  OracleCallableStatement stmt = null;
  ResultSet rs = null ;
  
  try {  
    stmt = (OracleCallableStatement) conn.prepareCall(query);
    stmt.setString (1, targetName);
    rs = stmt.executeQuery();
    if (rs != null && rs.next()) {
      // Joins the name and the GUID string with no separator: a name of s1 and a GUID of ABC give
      // s1ABC.
      uniqueTarget = targetName + rs.getString(1);
      
    }           
  } finally {
    // Closes the statement and the result set even when the query throws, and the SQLException
    // still propagates to the caller.
    JDBCUtil.close(stmt,rs);
  }
  return uniqueTarget;
}

}
