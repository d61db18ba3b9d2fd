package oracle.sysman.vt.central.ui.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TimeZone;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.application.NavigationHandler;
import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.binding.BindingContainer;
import oracle.binding.OperationBinding;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.ui.JobSearchFields;
import oracle.sysman.emSDK.license.LicenseUtil;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.VirtualizationManagerFactory;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.target.JobExecutionData;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * Util class for VT Central-UI level. Includes methods to get default locale and timezone, get dict messages, 
 * check for string validity in strings etc..
 * Also includes methods to resolve el expressions and a find operation.
 */
public class VtCentralUiUtil
{
  
  // Per-plugin caches of the add-on install check and version lookup
  private static Map<String, Boolean> m_isAddonInstalled = new ConcurrentHashMap<String, Boolean> ();
  private static Map<String, String> m_addOnVersions = new ConcurrentHashMap<String, String> ();
  private static Boolean m_versionLock = Boolean.TRUE;
  private static Boolean m_lock = Boolean.TRUE;
  
  // Global logger for the class
  private static Logger logger = Logger.getLogger (VtCentralUiUtil.class);
  
  public static final String EMVT_VTCENTRAL_UI_MSG_FILE     = "oracle.sysman.vt.central.ui.VtCentralUiMsg";
  
  private static final String SSA_ADDON_PLUGIN_ID ="oracle.sysman.ssa";
  private static final String CAT_ADDON_PLUGIN_ID ="oracle.sysman.emct";
  private static final String ADDON_INSTALL_DESTINATION_TYPE = "Repository";
  
  private static final String ADDON_INSTALL_CHECK_QUERY = 
  "select plugin_id from GC_CURRENT_DEPLOYED_PLUGIN " + 
  " where plugin_id = ? and destination_type = 'Repository'";
  
  private static final String ADDON_VERSION_QUERY = 
  "select version from GC_CURRENT_DEPLOYED_PLUGIN " + 
  " where plugin_id = ? and destination_type = 'Repository'";
  
  private static final String EXALOGIC_PROPS_QUERY = 
    "select property_value from mgmt_target_properties " + 
    " where target_guid=HEXTORAW(?) and property_name in ('OCHost','OCPort') order by property_name";
  
  
  
  /**
   * Get Current user locale
   */
  public static Locale getCurrentUserLocale ()
  {  return NLSUtil.getClientLocale ();   }
  
  /**
   * Get execution context locale
   */
  public static Locale getLocale ()
  {  return EMExecutionContext.getExecutionContext ().getLocale ();}


  /**
   * Get GMT TimeZone
   */
  public static TimeZone getGMT ()
  {  return TimeZone.getTimeZone ("GMT");    }


  /**
   * Check whether string is empty or not
   */
  public static boolean isEmptyString (String str)
  {  return ((str == null) || (str.trim ().length () == 0));    }

  /**
   * Return VTCentral Resource File
   */
  public static String getVtCentralUIRsc ()
  {  return EMVT_VTCENTRAL_UI_MSG_FILE; }

  /**
   * Get VTCentral Resource File Message
   */
  public static String getVtCentralUIMsg (String msgId)
  {  return getRscMsg (getCurrentUserLocale (), getVtCentralUIRsc (), msgId);    }
  
  /**
   * Get VTCentral Resource File Message formatted with the given arguments
   */
  public static String getVtCentralUIMsg (String msgId, Object[] args)
  {  return getRscMsg (getCurrentUserLocale (), getVtCentralUIRsc (), msgId, args);    }

  /**
   * Get Resource File Message
   */
  public static String getRscMsg (String fullyQualifiedClass, String msgId)
  {  return getRscMsg (getCurrentUserLocale (), fullyQualifiedClass, msgId);    }

  /**
   * Get Resource File Message
   */
  public static String getRscMsg (String fullyQualifiedClass, String msgId, Object[] args)
  {   return getRscMsg (getCurrentUserLocale (), fullyQualifiedClass, msgId, args);     }

  /**
   * Get Resource File Message
   */
  public static String getRscMsg (Locale locale, String fullyQualifiedClass, String msgId)
  {
     String msgVal = null;
     try 
     {
        // A null locale or a blank msgId yields null without touching the bundle. A missing bundle
        // or key also yields null, because the catch swallows the exception.
        if((locale != null) && (isEmptyString (msgId) == false))
        {
            ResourceBundle rb = ResourceBundle.getBundle (fullyQualifiedClass, locale);
            msgVal = rb.getString (msgId);
        }
     } 
     catch (Exception e) 
     {
        msgVal = null;
     }

     return msgVal;
  }
  /**
   * Get Resource File Message formatted with the given arguments;
   * null if no arguments are given
   */
  public static String getRscMsg (Locale locale, String fullyQualifiedClass, String msgId, Object[] args)
  {
     String msgVal = null;
     try 
     {
        if((locale != null) && (isEmptyString (msgId) == false))
        {
            ResourceBundle rb = ResourceBundle.getBundle (fullyQualifiedClass, locale);
            String msg = rb.getString (msgId);
            // With null or empty args the message is looked up but never formatted, so null is
            // returned. Use the three-argument overload for messages without placeholders.
            // MessageFormat treats single quotes as escapes, so bundle texts passed here must
            // double any literal apostrophe.
            if (args != null && args.length != 0)
              msgVal = MessageFormat.format (msg, args);
        }
     } 
     catch (Exception e) 
     {
        msgVal = null;
     }

     return msgVal;
  }
 
  /**
   * Resolve Expression value
   */
  public static Object resolveExpression(String expression) 
  {
    FacesContext facesContext = getFacesContext();
    Application app = facesContext.getApplication();
    ExpressionFactory elFactory = app.getExpressionFactory();
    ELContext elContext = facesContext.getELContext();
    ValueExpression valueExp =
      elFactory.createValueExpression(elContext, expression, Object.class);
    return valueExp.getValue(elContext);
  }

  /**
   * Get Binding Container
   */
  public static BindingContainer getBindingContainer() {
      BindingContainer container = BindingContext.getCurrent().getCurrentBindingsEntry();
      return container;
  }

  /**
   * Get Faces Context
   */
  public static FacesContext getFacesContext()
  {
    return FacesContext.getCurrentInstance();
  } 
  
  /**
   * Get DC Binding Container
   */
  public static DCBindingContainer getDCBindingContainer() {
      // The cast assumes the current bindings entry is a DCBindingContainer. Any other
      // implementation throws ClassCastException.
      return (DCBindingContainer) getBindingContainer();
  }

  /**
   * Find and get OperationBinding, given an operation.
   */
  public static OperationBinding findOperation(String name) 
  {
    BindingContainer bc = getDCBindingContainer();
    OperationBinding op = bc.getOperationBinding(name);
    // An absent operation fails fast here, rather than leaving callers to hit a
    // NullPointerException later.
    if (op == null) {
      throw new RuntimeException("Operation '" + name +
                                 "' not found");
    }
    return op;
  }
  
  /**
   * Get the current Binding Container.
   */
  public static BindingContainer getBindings()
  {
      BindingContext bindingContext =
          BindingContext.getCurrent();
        return 
     bindingContext.getCurrentBindingsEntry();
          
  }
  
  /**
   * Get the opc host name and port number
   * @param targetGuid
   * @return Array of opc host name and port number
   */
  public static String[] getExalogicTargetProps(String targetGuid){
	  Connection conn = null;
	  PreparedStatement pstmt = null;
	  // The array always has two slots. Rows fill them in property name order (host, then port), and
	  // a slot stays null if fewer rows come back. On any exception, whatever was filled so far is
	  // returned.
	  String[] opcProps = new String[2];
	  ResultSet rs = null;
	  try{
	  conn  = VtCentralUiUtil.getConnection();
	  pstmt= conn.prepareStatement(EXALOGIC_PROPS_QUERY);
	  // The GUID is passed as a hex string and converted by HEXTORAW in the query.
	  pstmt.setString(1, targetGuid);
	  rs = pstmt.executeQuery();
	  int i=0;
	  while(rs.next()){
		  opcProps[i++] = rs.getString(1);
	   }
	  
	  
	  }
	  catch (Exception ex) {
			logger.severe("Exception while retrieving exalogic target props : "
				+ ex.getMessage(),ex);
			return opcProps;
		}  finally {
			JDBCUtil.close(pstmt, rs);
		}
		return opcProps;
	  }
  
  /**
   * Gets the version of the plug-in 
   * @param pluginId
   * @return the deployed version, or null if the plug-in is not deployed
   */
  private static String getAddOnVersion(String pluginId){
	  // Versions are looked up in the cache first without locking. Only versions that were found
	  // get cached, so a plug-in that is not deployed is queried again on every call.
	  String version = m_addOnVersions.get(pluginId);
	  if(version != null){
		  logger.fine("Cache hit for get plugin version "+pluginId+": "+version);
		  return version;
	      }
	  else{
		  // The cache is checked again inside the lock so that threads queued behind the first
		  // lookup reuse its result instead of querying again. m_versionLock and m_lock both refer
		  // to Boolean.TRUE, so this block and the one in isAddOnInstalled share one monitor and
		  // never run at the same time.
		  synchronized (m_versionLock) {
			version = m_addOnVersions.get(pluginId);
			if (version != null) {
				logger.fine("Cache hit for get plugin version "+pluginId+": "+version);
				return version;
				} 
			else {
				Connection conn = null;
				PreparedStatement pstmt = null;
				ResultSet rs = null;
				try {
					conn = VtCentralUiUtil.getConnection();
					pstmt = conn.prepareStatement(ADDON_VERSION_QUERY);
					pstmt.setString(1, pluginId);
					rs = pstmt.executeQuery();
					// Only the first matching row is used. No row means the plug-in is not
					// deployed to the Repository, and null is returned without caching.
					if(rs.next()){
						version = rs.getString(1);
						m_addOnVersions.put(pluginId, version);
						logger.fine("Non Cache hit for get plugin version "+pluginId+": "+version);
						return version;
						}
					else  
						return null;	
					}  catch (Exception ex) {
						logger.severe(
								"Exception while performing AddOn version check for plugin : "
										+ pluginId + ": " + ex.getMessage(),
								ex);
						// version is still null here, because it is assigned only after a
						// successful read. A failed lookup therefore returns null and is retried
						// on the next call.
						return version;
						} 
					finally {
						JDBCUtil.close(pstmt, rs);
						}
				}
			}
		}
    }
	  
  
  /**
   * Checks if plug-in is installed or not
   * @param pluginId
   * @return true if the plug-in is deployed to the repository
   */
  private static boolean isAddOnInstalled(String pluginId)
  {
          // Both outcomes are cached. Once a plug-in is recorded as not installed, it stays that
          // way for the life of this class, even if it is deployed later.
          Boolean installed = m_isAddonInstalled.get(pluginId);

          if (installed != null)
          {
                  logger.fine("Cache hit for is plugin installed "+pluginId+": "+installed.booleanValue());
                  return installed.booleanValue();
          }
          else
          {
                        // This is a double-checked lookup. Only the first thread for a given
                        // pluginId reaches the database; the others see the cached value on the
                        // re-check.
                        synchronized(m_lock)
                        {
                                installed =  m_isAddonInstalled.get(pluginId);
                                if (installed != null)
                                {
                                        logger.fine("Cache hit for is plugin installed "+pluginId+": "+installed.booleanValue());
                                        return installed.booleanValue();
                                }
                                else
                                {
                                        Connection conn = null;
                                        PreparedStatement pstmt = null;
                                        ResultSet rset = null;
                                        try
                                        {
                                                conn  = VtCentralUiUtil.getConnection();
                                                pstmt = conn.prepareStatement(ADDON_INSTALL_CHECK_QUERY);
                                                pstmt.setString(1, pluginId);
                                                rset = pstmt.executeQuery();
                                                if (rset.next())
                                                {
                                                        m_isAddonInstalled.put(pluginId, Boolean.TRUE);
                                                        logger.fine("Non Cache hit for is plugin installed "+pluginId+": "+true);
                                                        return true;
                                                }
                                                else
                                                {
                                                        m_isAddonInstalled.put(pluginId, Boolean.FALSE);
                                                        logger.fine("Non Cache hit for is plugin installed "+pluginId+": "+false);
                                                        return false;
                                                }

                                        }
                                        catch(Exception ex)
                                        {
                                                // A failed check is logged but not cached, so the
                                                // next call queries again. This call falls through
                                                // and reports the plug-in as not installed.
                                                logger.severe("Exception while performing AddOn install check for plugin : "+pluginId+": "+ex.getMessage(),ex);
                                        }
                                        finally
                                        {
                                                JDBCUtil.close(pstmt, rset);
                                        }

                                        // Default to not-installed
                                        return false;

                                }
                        }

          }
  }
  /**
   * Checks if the SSA add-on is installed
   * @return true if installed
   */
  public static boolean isSSAAddOnInstalled()
  {
          return isAddOnInstalled(SSA_ADDON_PLUGIN_ID);
  }
  /**
   * Checks if the CAT add-on is installed
   * @return true if installed
   */
  public static boolean isCATAddOnInstalled()
  {
          return isAddOnInstalled(CAT_ADDON_PLUGIN_ID);
  }
  
  
  public static String getSSAAddonVersion() {
	      return getAddOnVersion(SSA_ADDON_PLUGIN_ID);
	  }

  public static String getTargetProperty(Connection conn,
		      String propertyName, String targetName, String targetType) throws Exception {

	    String propValue = null;
	    try {

	      // Exceptions from the lookup propagate to the caller unchanged.
	      propValue = VtEntityManagerUtil.getOVMTargetProperty(conn, propertyName, targetName, targetType);

	    } catch (Exception ex) {
	      throw ex;
	    }

	    return propValue;
	  }


  /**
   * Return sql connection to the repository
   * @return the repository connection
   * @throws SQLException
   */
  public static Connection getConnection() throws SQLException
  {
      EMSecurityContext emSecurityContext = EMSecurityContext.getSecurityContext( );
      
      Connection conn = EMSecurityContext.getConnection();
      
      return conn;
  }

  /**
   * Return Translated string for given key
   * @param resourceId - key in the properties file
   * @return translated string, return resouceId as it is if key not found in given locale
   */
  public static String getTranslatedString(String resourceId) 
  {
     // The key itself is the fallback, so the UI shows the raw resourceId when the bundle or key
     // is missing instead of failing.
     String translatedString = resourceId;
     try 
     {
        ResourceBundle rscBundle = NLSUtil.getBundle (getCurrentUserLocale(), getVtCentralUIRsc ());
        translatedString = rscBundle.getString(resourceId);
     }
     catch (Exception e) 
     {
        e.printStackTrace(System.out);  
     }
     return translatedString;
  }
  
  /**
  *  Redirect to target home
  *  @param targetName - name of the target
  *  @param targetType - type of the target
  *  @return string which is parsed for redirection by convention.
  */
  public static String navigateToTargetHome(String targetName, String targetType) 
  {
      InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
      // These three params tell the logical-activity navigation which target home to open. The
      // returned outcome string is what triggers it.
      ipmBean.getParams().put("type", targetType);
      ipmBean.getParams().put("target", targetName);
      ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
      return "navigateToLogicalActivity";
  }

  
  /**
  *  Redirect to Cloud home
  *  @return string which is parsed for redirection by convention.
  */
  public static String navigateToCloudHome() 
  {
      InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
      ipmBean.getParams().put("type", "oracle_vm_cloud");
      ipmBean.getParams().put("target", "Infrastructure Cloud");
      ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
      return "navigateToLogicalActivity";
  }


  /**
   * Returns the Job Activity Page URL which when navigated to, will show the job
   * identified by the Job Name provided and configured by calling method
   *
   * @param jobName String.
   * @return String, the Job Activity URL
   */
  public static String getJobPageUrlByJobName(String jobName, boolean targetLess) {
    JobSearchFields jobSearch = new JobSearchFields();
    jobSearch.setJobName(jobName);
   
    // Without targetLess, no target type filter is set and only the job name and owner narrow the
    // search.
    if(targetLess)
       jobSearch.setTargetType(new Integer(JobSearchFields.TARGETLESS_CATEGORY.intValue()).toString());
    
    jobSearch.setOwner(EMExecutionContext.getExecutionContext().getEMUser());
    jobSearch.setStatusCode(new Integer(-999).toString());
    FacesContext ctx        = FacesContext.getCurrentInstance();
    ServletContext servletContext = (ServletContext) ctx.getExternalContext().getContext();
    String retUrl = jobSearch.getJobActivityPageURL(servletContext);
    return retUrl;
  }


  public static String getJobPageUrlByTargetType(String jobType,String targetType) {
    JobSearchFields jobSearch = new JobSearchFields();
    jobSearch.setJobType(jobType);
    jobSearch.setTimeFrame(JobSearchFields.JOB_TIMEFRAME_DAY);
    // Both null and an empty target type select the targetless category.
    if(!(targetType==null || "".equals(targetType)))
    jobSearch.setTargetType(targetType);
    else
      jobSearch.setTargetType(new Integer(JobSearchFields.TARGETLESS_CATEGORY.intValue()).toString());
    
    jobSearch.setOwner(EMExecutionContext.getExecutionContext().getEMUser());
    jobSearch.setStatusCode(new Integer(-999).toString());
    FacesContext ctx = FacesContext.getCurrentInstance();
    ServletContext servletContext = (ServletContext) ctx.getExternalContext().getContext();
    String retUrl = jobSearch.getJobActivityPageURL(servletContext);
    return retUrl;
  }


  /**
   * <p>Returns the appropriate Job Page URL.
   * <ul><li>If only one job has been submitted, the job name is used to search
   * the job repository so that only that job is shown.</li>
   * <li>If multiple jobs have been submitted, the job type and the target type are used to
   * search the last day's job executions of that type.</li>
   * </ul></p>
   * 
   * @return String, the Job Activity URL, or null if the list is empty
   */
  public static String getJobPageUrl(List<JobExecutionData> jobExecData,boolean targetLess) {
    String retValue    = null;
    // An empty list returns null, and a null list throws. One entry links to that job by name.
    // Several entries link to the last day's jobs of the first entry's type, on the assumption
    // that all entries share it.
    int listSize     = jobExecData.size();
     String targetType = null;
     // For targetless jobs targetType stays null, which makes getJobPageUrlByTargetType fall back
     // to the targetless category.
     if(!targetLess && listSize > 0)
       targetType=jobExecData.get(0).getTargetType();
    
    if (listSize == 1) // Only one target
    {
      retValue    = getJobPageUrlByJobName(jobExecData.get(0).getJobName(),targetLess);//only for 1 target
    }
    else if (listSize > 1) // multiple targets
    {
      retValue = getJobPageUrlByTargetType (jobExecData.get(0).getJobType(), targetType);
    }

    return retValue;
  }
  
  
  /**
   * Navigates to the appropriate outcome provided by the DialogOutput of the VT Job Confirmation Dialog
   * after setting up the IPM Params that are sent to the dialog from the front end page
   *
   * @param returnEvent The Return Event (containing the ipmBean List and Return Outcome) output by the dialog when closed
   * @throws Exception in event of a null return inner or outer
   *
   */
  public static void navigateFromVtJobConfirmationDialog(ReturnEvent returnEvent) throws Exception
  {
    if (returnEvent == null) {
      throw new Exception ("Job confirmation dialog return event is null");
    }
    else
    {
      VtJobConfirmationData dialogOutput = (VtJobConfirmationData) returnEvent.getReturnValue();
      if (dialogOutput == null)
      {
        throw new Exception ("Job Confirmation Dialog output is null");
      }

      InterPageMessageBean ipmBean = 
          InterPageMessageBean.getCurrentInstance();

      // The dialog's parameters are copied into the current inter-page bean before navigating, so
      // the destination page can read them. Keys already present are overwritten.
      Map ipmParams = dialogOutput.getIpmBeanParams();
      Set keys = ipmParams.keySet();
      for (Iterator itr = keys.iterator(); itr.hasNext();)
      {
        Object key = itr.next();
        Object value = ipmParams.get(key);
        ipmBean.getParams().put(key, value);

      }

      navigateFromVtJobConfirmationDialog (dialogOutput.getReturnOutcome());

    }
  }

  /**
   * Performs the actual navigation, given a return outcome (String).
   *
   * @param callingPageOutcome : navigation mechanism
   */
  private static void navigateFromVtJobConfirmationDialog(String callingPageOutcome)
  {
    String outCome = callingPageOutcome;

    FacesContext facesContext = FacesContext.getCurrentInstance();
    Application app = facesContext.getApplication();
    NavigationHandler nHandler = app.getNavigationHandler();
    // A null from-action lets the navigation rules match on the outcome string alone.
    nHandler.handleNavigation(facesContext, null, outCome);
  }

  /**
   * <p>
   * checks for the license of the OVM and virtual system pages in EMVT
   * </p>
   * @return true - if licensed, false otherwise
   */  
  public static boolean isLicensed()
  {
	  // The license is checked against a fixed virtual view id rather than the current page path.
	  boolean hasLicense =isLicensed("/vt-license-check-virtual-viewid");
	  return hasLicense;
  }  
  /**
   * <p>
   * used to check for the license
   * </p>
   * @param url 
   * @return true - if licensed, false otherwise
   */
  public static boolean isLicensed(String url) {
	  FacesContext facesContext = FacesContext.getCurrentInstance();
	  HttpServletRequest request = (HttpServletRequest)facesContext.getExternalContext().getRequest();
	  String pageName = LicenseUtil.parsePageNameFromPath(request, null, url);
	  boolean hasLicense = LicenseUtil.isLicensed(request, pageName,
				new HashMap(), new Vector());
	  return hasLicense;
  }
  /**
   * <p>
   * Used to initialise the virtualization context through VirtualizationManagerFactory
   * for the current EM user and locale.
   * </p>
   * @return Connection - {@link Connection} - conn
   * @throws SQLException
   */
   
  public static Connection initVirtualizationContext() throws SQLException
  {
	  Connection conn = null; 
	  try
	  {
		EMSecurityContext emSecurityContext = EMSecurityContext.getSecurityContext( );
	    String user = emSecurityContext.getEMUser();
	    
	    Locale locale = EMExecutionContext.getExecutionContext().getLocale();
	    // The returned connection is the one bound into the context. Callers should pair this with
	    // removeVirtualizationContext once their work is done.
	    conn = EMSecurityContext.getConnection();
	    VirtualizationManagerFactory.setVirtualizationContext(conn, user, locale);
	    
	  }
	  catch(SQLException e)
	  {
		  logger.severe("initVirtualizationContext(): Error occured while trying to initialize VirtualizationContext");
		  throw e;
	  }
	  	  
	  return conn;
  }
  /**
   * <p>
   * Used to remove the virtualization context set through VirtualizationManagerFactory.
   * </p>
   */
  
  public static void  removeVirtualizationContext()
  {
	  	  	  
	  VirtualizationManagerFactory.removeVirtualizationContext();
	  
  }
  
  /**
   * <p>
   * Used to initialise the
   * oracle.sysman.emInternalSDK.vt.service.VirtualizationContext
   * </p>
   * @return Connection - {@link Connection} - conn
   * @throws SQLException
   */
   
  public static Connection initEmInternalSDKVirtualizationContext() throws SQLException
  {
	  Connection conn = null; 
	  try
	  {
		EMSecurityContext emSecurityContext = EMSecurityContext.getSecurityContext( );
	    String tenantId="VT";
	    Locale locale = EMExecutionContext.getExecutionContext().getLocale();
	    conn = EMSecurityContext.getConnection();
	    // This context is bound with the fixed tenant id "VT" rather than with the current user.
	    // Pair it with removeEmInternalSDKVirtualizationContext.
	    VirtualizationContext.setContext(conn, tenantId, locale);	    
	  }
	  catch(SQLException e)
	  {
		  logger.severe("initEmInternalSDKVirtualizationContext(): Error occured while trying to initialize VirtualizationContext");
		  throw e;
	  }
	  	  
	  return conn;
  }
  /**
   * <p>
   * Used to remove the
   * oracle.sysman.emInternalSDK.vt.service.VirtualizationContext
   * </p>
   */
  
  public static void  removeEmInternalSDKVirtualizationContext()
  {
	  	  	  
	  VirtualizationContext.removeContext();
	  
  }

  /**
   * <p>
   * Used to commit/rollback the job submitted to EM by controller classes
   * </p>
   * @param conn
   * @param jobExecution 
   * @param methodName
   * @throws SQLException
   */
  
  public static void  performTransactionManagement(Connection conn, JobExecution jobExecution, String methodName) throws SQLException
  {
	  // A null JobExecution is taken to mean submission failed, so the work on conn is rolled
	  // back; otherwise it is committed. conn must not be null on either path. Commit and rollback
	  // failures are logged and rethrown.
	  if(null == jobExecution){
		  logger.severe(methodName+": Job returned null");
		  try{
			 logger.severe(methodName+": Transaction is being rolled back");
			 conn.rollback();
		  }catch(SQLException excep){
			  logger.severe(methodName+": Error occured while trying to rollback the transaction",excep);
			  throw excep;
		  }
	  }else{
		  try{
			  logger.fine(methodName+": Committing the transaction");
			  conn.commit();
		  }catch(SQLException e){
			  logger.severe(methodName+": Error occured while trying to commit the transaction",e);
			  throw e;
		  }
	  }
	  
  }
  
  /**
   * <p>
   * Used to rollback the job submitted to EM by controller classes
   * </p>
   * @param conn
   * @param methodName
   */
  
  public static void  performRollback(Connection conn, String methodName)
  {
	  // A null connection is ignored. Rollback failures are only logged, so this can be called
	  // from cleanup paths without masking the original error.
	  if(null != conn){
		  try{
			  logger.severe(methodName+": Transaction is being rolled back");
			  conn.rollback();
		  }catch(SQLException excep){
			  logger.severe(methodName+": Error occured while trying to rollback the transaction",excep);
		  }
	  }
	  
  }

}
