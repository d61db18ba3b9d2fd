/*
 * Static helpers for a JSF page layer that look up localized messages from resource bundles and
 * build job activity page URLs. They also route navigation by filling the current
 * InterPageMessageBean params and returning or firing an outcome, set up and tear down an Olv
 * context, and commit or roll back its connection. A further check, cached per plugin id, asks the
 * repository whether a plugin is deployed. The cache map and lock are used only by that check.
 * Callers bracket work with initOlvContext and removeOlvContext and end the transaction through
 * performTransactionManagement or performRollback.
 */
package oracle.sysman.vt.olvcentral.ui.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import javax.faces.application.Application;
import javax.faces.application.NavigationHandler;
import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;

import oracle.sysman.emInternalSDK.vt.olvservice.target.jobs.OlvJobExecution;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.ui.JobSearchFields;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.olvservice.common.api.OlvManagerFactory;
import oracle.sysman.vt.olvcentral.ui.common.VtOlvJobConfirmationData;
import oracle.sysman.vt.olvcentral.ui.job.OlvJobExecutionData;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class VtOlvCentralUiUtil
{
    private static Logger logger = Logger.getLogger(VtOlvCentralUiUtil.class);
    
    public static final String EMVT_VTOLVCENTRAL_UI_MSG_FILE = "oracle.sysman.vt.olvcentral.ui.VtOlvcentralUiMsg";
    private static final String CAT_ADDON_PLUGIN_ID = "oracle.sysman.emct";
    private static final String ADDON_INSTALL_DESTINATION_TYPE ="Repository";
    /**
     * Monitor for the database lookup in isAddOnInstalled, so only one thread queries while a
     * plugin's cache entry is missing.
     */
    private static Boolean m_lock = Boolean.TRUE;
    /**
     * Plugin id to deployed flag; the code here never removes entries, so once cached a result
     * holds for the life of the class.
     */
    private static Map<String, Boolean> m_isAddonInstalled = new ConcurrentHashMap<String, Boolean>();
    /**
     * Only the plugin id is bound at run time; the destination type is joined into the text from a
     * constant when the class loads. Any returned row means the plugin is deployed there.
     */
    private final static String ADDON_INSTALL_CHECK_QUERY = "select plugin_id from GC_CURRENT_DEPLOYED_PLUGIN  where plugin_id = ? and destination_type = '"+ADDON_INSTALL_DESTINATION_TYPE+"'";
    
    /**
     * Client locale from NLSUtil; every message lookup in this class uses it rather than the
     * execution context locale from getLocale.
     */
    public static Locale getCurrentUserLocale()
    {
        return NLSUtil.getClientLocale();
    }
    
    public static Locale getLocale()
    {
        return EMExecutionContext.getExecutionContext().getLocale();
    }
    
    public static TimeZone getGMT()
    {
        return TimeZone.getTimeZone("GMT");
    } 
    
    public static String getVtOlvCentralUIRsc()
    {
        return EMVT_VTOLVCENTRAL_UI_MSG_FILE;
    }

    /**
     * Resolves msgId from this module's bundle in the client locale; the result is null when the
     * key or bundle can't be found.
     */
    public static String getVtOlvCentralUIMsg(String msgId)
    {
        return getRscMsg(VtOlvCentralUiUtil.getCurrentUserLocale(), 
                         VtOlvCentralUiUtil.getVtOlvCentralUIRsc(), 
                         msgId);
    }
    
    public static String getVtOlvCentralUIMsg(String msgId, Object[] args)
    {
        return getRscMsg(VtOlvCentralUiUtil.getCurrentUserLocale(), 
                         VtOlvCentralUiUtil.getVtOlvCentralUIRsc(), 
                         msgId, args);
    }
    
    public static String getRscMsg(String fullyQualifiedClass, String msgId)
    {   
        return getRscMsg(VtOlvCentralUiUtil.getCurrentUserLocale(), 
                         fullyQualifiedClass, 
                         msgId);
    }
    
    public static String getRscMsg(String fullyQualifiedClass, String msgId, Object[] args)
    {   
        return getRscMsg(VtOlvCentralUiUtil.getCurrentUserLocale(), 
                         fullyQualifiedClass, 
                         msgId, args);
    }
    
 
    /**
     * Returns null when locale is null, msgId is empty, or the bundle or key is missing. The
     * single & evaluates both conditions before testing.
     */
    public static String getRscMsg(Locale locale, String fullyQualifiedClass, String msgId)
    {     
        String msgVal = null;
        try
        {
            
            if(locale != null & !LangUtil.isEmpty(msgId)) 
            {
                ResourceBundle rb = ResourceBundle.getBundle(fullyQualifiedClass, locale);
                msgVal = rb.getString (msgId);
            }
        }
        catch(Exception e)
        {
            // Any lookup failure, such as a missing resource, collapses to null, so callers must
            // check for null rather than catch exceptions.
            msgVal = null;
        }
        
        return (msgVal);
    }
    
    /**
     * Same lookup as the three-argument form, then fills placeholders with MessageFormat; for
     * example the pattern "Job {0} started" with args {"J1"} gives "Job J1 started".
     */
    public static String getRscMsg(Locale locale, String fullyQualifiedClass, String msgId, Object[] args)
    {   
        String msgVal = null;
        try
        {
            if(locale != null & !LangUtil.isEmpty(msgId)) 
            {
                ResourceBundle rb = ResourceBundle.getBundle(fullyQualifiedClass, locale);
                String msg = rb.getString (msgId);
                msgVal = msg;
                // With null or empty args the raw pattern is returned unformatted, so its braces
                // and quotes are left as written.
                if(args != null && args.length != 0)
                    msgVal = MessageFormat.format(msg, args);
            }
        }
        catch(Exception e)
        {
            msgVal = null;
        }
        
        return (msgVal);
    }
    
    /**
     * Convenience method to retrieve the database connection.
     * 
     * @return
     * @throws SQLException
     */
    public static Connection getConnection() throws SQLException
    {
        // The connection belongs to the execution context; this method does not close it.
        Connection conn = null;
        
        conn = EMExecutionContext.getExecutionContext().getConnection();
        
        return conn;
    }



    /**
     * Unlike getRscMsg, a failed lookup falls back to resourceId itself, and the stack trace goes
     * to standard output.
     */
    public static String getTranslatedString(String resourceId)
    {
        ResourceBundle rscBundle;
        String translatedString = resourceId;
        try
        {
            rscBundle = NLSUtil.getBundle(VtOlvCentralUiUtil.getCurrentUserLocale(), getVtOlvCentralUIRsc());
            translatedString = rscBundle.getString(resourceId);
            
        }
        catch (Exception e)
        {
            e.printStackTrace(System.out);
        }
        return translatedString;
        
    }
    
    /**
     * Picks the URL by list size: one entry searches by its job name, more than one searches by
     * the first entry's job type and target type, and an empty list returns null. The list must
     * not be null.
     */
    public static String getJobPageUrl(List<OlvJobExecutionData> jobExecData, boolean targetLess) {
        String retValue = null;
        int listSize = jobExecData.size();
        String targetType = null;
        
        // When targetLess is true the target type stays null, so getJobPageUrlByTargetType falls
        // back to the targetless category.
        if (!targetLess && listSize > 0) {            
            targetType = jobExecData.get(0).getTargetType();
        }
        
        if (listSize == 1) {
            retValue = getJobPageUrlByJobName(jobExecData.get(0).getJobName(), targetLess);
            
        } else if (listSize > 1) {
            retValue = getJobPageUrlByTargetType(jobExecData.get(0).getJobType(), targetType);
        }
        
        return retValue;
        
    }
    
    /**
     * Copies every parameter from the dialog's return value into the current InterPageMessageBean,
     * then fires navigation with the dialog's outcome. A null event or null return value raises an
     * Exception, and a return value of another type fails the cast.
     */
    public static void navigateFromVtJobConfirmationDialog (ReturnEvent returnEvent) throws Exception
    {
        if(returnEvent != null)
        {
            VtOlvJobConfirmationData dialogOutput = (VtOlvJobConfirmationData) returnEvent.getReturnValue(); 
            if(dialogOutput != null)
            {
                InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
                Map ipmParams = dialogOutput.getIpmBeanParams();
                Set keys = ipmParams.keySet();
                Iterator itr = keys.iterator();
                while (itr.hasNext())
                {
                    Object key = itr.next();
                    Object value = ipmParams.get(key);
                    // Keys already present in the bean are overwritten by the dialog's values.
                    ipmBean.getParams().put(key, value);
                }
                
                // The String argument selects the private overload that hands the outcome to the
                // JSF NavigationHandler.
                navigateFromVtJobConfirmationDialog(dialogOutput.getReturnOutcome());  
            }
            else
                throw new Exception ("Job Confirmation Dialog output is null");
        }
        else 
            throw new Exception(("Job confirmation dialog return event is null"));       
    }
    
    /**
     * Leaves the target type, name and activity type in the inter-page params and returns the
     * outcome the calling action should use to reach that target's home page.
     */
    public static String navigateToTargetHome(String targetName, String targetType)
    {
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        ipmBean.getParams().put("type", targetType);
        ipmBean.getParams().put("target", targetName);
        ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
        return "navigateToLogicalActivity";
    }
    
    /**
     * Same navigation as navigateToTargetHome, with a fixed target type and name.
     */
    public static String navigateToOlvCloudHome()
    {
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        ipmBean.getParams().put("type", "oracle_vt_olv_cloud");
        ipmBean.getParams().put("target", "Oracle Linux Virtualization Infrastructure Cloud");
        ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
        return "navigateToLogicalActivity";
    }
    /**
     * Convenience method to retrieve the database connection and set the Olv context
     * (connection, EM user and locale).
     * 
     * @return
     * @throws SQLException
     */
    public static Connection initOlvContext() throws SQLException
    {
        // Gathers the EM user, locale and connection and registers them with OlvManagerFactory.
        // The same connection is returned so the caller can later pass it to
        // performTransactionManagement, and removeOlvContext should follow. Only SQLException is
        // logged before being rethrown.
        try
        {
        	EMSecurityContext emSecurityContext = EMSecurityContext.getSecurityContext();
        	String user = emSecurityContext.getEMUser();
            Locale locale = EMExecutionContext.getExecutionContext().getLocale();
            Connection conn = EMExecutionContext.getExecutionContext().getConnection();
            
            OlvManagerFactory.setOlvContext(conn, user, locale);
            return conn;
        }
        catch (SQLException e)
        {
        	logger.severe("initOlvContext(): Error occured while trying to initialize OlvContext", new Object[0]);
            throw e;
        }    
    } 
     
    public static void removeOlvContext()
    {
    	OlvManagerFactory.removeOlvContext();
    }
    
    /**
     * A null jobExecution counts as failure and rolls back; any other value commits. Errors from
     * either are logged and rethrown, and conn must not be null.
     */
    public static void performTransactionManagement(Connection conn, OlvJobExecution jobExecution, String methodName) throws SQLException
    {
    	if(null == jobExecution)
        {
            logger.severe(methodName + ": Job returned null", new Object[0]);
            try 
            {
            	logger.severe(methodName + ": Transaction is being rolled back", new Object[0]);
                conn.rollback();
            } 
            catch (SQLException excep) 
            {
                logger.severe(methodName + ": Error occured while trying to rollback the transaction", excep);
                throw excep;
            }
        }
        else // commit for success
        {
            try 
            {
            	logger.fine(methodName + ": Committing the transaction");
                conn.commit();
            } 
            catch (SQLException e) 
            {
                logger.severe(methodName + ": Error occured while trying to commit the transaction", e);
                throw e;
            }
        }
    }
    
    /**
     * Unlike performTransactionManagement, a null connection is skipped and a rollback error is
     * only logged. This lets it run inside a catch block without replacing the exception being
     * handled.
     */
    public static void performRollback(Connection conn, String methodName)
    {
    	if(null != conn)
        {
            try 
            {
            	logger.severe(methodName + ": Transaction is being rolled back", new Object[0]);
                conn.rollback();
            } 
            catch (SQLException excep) 
            {
                logger.severe(methodName + ": Error occured while trying to rollback the transaction", excep);
            }
        }
    }    
    
    /**
     * Check if the CAT AddOn is installed
     * 
     * @return
     */
    public static boolean isCATAddOnInstalled() 
    {
    	return isAddOnInstalled(CAT_ADDON_PLUGIN_ID);
    }
    
    /**
     * Double-checked lookup. The ConcurrentHashMap is read without the lock first, then re-read
     * under m_lock so two threads that miss together query only once. A returned row caches TRUE,
     * and no row caches FALSE. An exception returns false without caching, so the next call
     * queries again.
     */
    private static boolean isAddOnInstalled(String pluginId)
    {
        Boolean installed = m_isAddonInstalled.get(pluginId);
        if(installed != null)
        {
            logger.fine("Cache hit for is plugin installed " + pluginId + ": " + installed.booleanValue());
            return installed.booleanValue();
        }
        synchronized(m_lock)
        {
            installed = m_isAddonInstalled.get(pluginId);
            if(installed == null)
            {
                Connection conn = null;
                PreparedStatement pstmt = null;
                ResultSet rs = null;
                try
                {
                    conn = getConnection();
                    pstmt = conn.prepareStatement(ADDON_INSTALL_CHECK_QUERY);
                    pstmt.setString(1, pluginId);
                    // The loop body runs at most once: the first row caches TRUE and returns.
                    for(rs = pstmt.executeQuery(); rs.next();)
                    {
                    	m_isAddonInstalled.put(pluginId, Boolean.TRUE);
                        logger.fine("Non Cache hit for is plugin installed " + pluginId + ": true");
                        return true;
                    }
                    
                    m_isAddonInstalled.put(pluginId, Boolean.FALSE);
                    logger.fine("Non Cache hit for is plugin installed " + pluginId + ": false");
                }
                catch(Exception ex)
                {
                    logger.severe("Exception while performing AddOn install check for plugin : " + pluginId + ": " + ex.getMessage(), ex);
                    return false;
                }
                finally
                {
                    // Closes the statement and result set but not the connection, which the
                    // execution context owns.
                    JDBCUtil.close(pstmt, rs);
                }
            }
            else
            {
                logger.fine("Cache hit for is plugin installed " + pluginId + ": " + installed.booleanValue());
                return installed.booleanValue();
            }
        }
        // Reached only after FALSE has just been cached for a plugin with no matching row.
        return false;
    }
    

    /**
     * Searches by exact job name for jobs owned by the current EM user, with status code -999. The
     * targetless category is added when targetLess is set. The URL is built from the servlet
     * context of the current FacesContext, so this needs an active faces request.
     */
    public static String getJobPageUrlByJobName(String jobName, boolean targetLess) {
        String retUrl;
        JobSearchFields jobSearch = new JobSearchFields();
        jobSearch.setJobName(jobName);
        
        if (targetLess) {
            jobSearch.setTargetType(new Integer(JobSearchFields.TARGETLESS_CATEGORY).toString());
        }
        
        jobSearch.setOwner(EMExecutionContext.getExecutionContext().getEMUser());
        jobSearch.setStatusCode(new Integer(-999).toString());
        
        FacesContext ctx = FacesContext.getCurrentInstance();
        ServletContext servletContext = (ServletContext) ctx.getExternalContext().getContext();
        retUrl = jobSearch.getJobActivityPageURL(servletContext);
        
        return retUrl;
    }
    
    /**
     * Searches by job type within the one-day time frame for the current EM user. A null or empty
     * target type falls back to the targetless category.
     */
    public static String getJobPageUrlByTargetType(String jobType, String targetType) {
        String retUrl;
        JobSearchFields jobSearch = new JobSearchFields();
        jobSearch.setJobType(jobType);
        jobSearch.setTimeFrame(JobSearchFields.JOB_TIMEFRAME_DAY);
        if (targetType != null && !"".equals(targetType)) {
            jobSearch.setTargetType(targetType);
        } else {
            jobSearch.setTargetType(new Integer(JobSearchFields.TARGETLESS_CATEGORY).toString());
        }
        
        jobSearch.setOwner(EMExecutionContext.getExecutionContext().getEMUser());
        jobSearch.setStatusCode(new Integer(-999).toString());
        
        FacesContext ctx = FacesContext.getCurrentInstance();
        ServletContext servletContext = (ServletContext) ctx.getExternalContext().getContext();
        retUrl = jobSearch.getJobActivityPageURL(servletContext);
        
        return retUrl;
        
    }
    
    private static void navigateFromVtJobConfirmationDialog(String callingPageOutcome)
    {
        String outCome = callingPageOutcome;
        FacesContext facesContext = FacesContext.getCurrentInstance();
        Application app = facesContext.getApplication();
        NavigationHandler nHandler = app.getNavigationHandler();
        // The from-action is null, so the outcome string alone selects the navigation case.
        nHandler.handleNavigation(facesContext, null, outCome);
    }
}
