/*
 * Backs a log viewer for one WebLogic target. initializeData checks the repository to decide
 * whether the configured name is a weblogic_cluster; otherwise it treats it as a
 * weblogic_j2eeserver. It then creates a LogMessagesManager for that target. Creating, searching
 * and exporting all run through the single LogMessagesManagerWork object under doWorkAsUser, and
 * callers load its mode and arguments right before each run. searchLogMessages turns the raw
 * messages into TargetLogMessage rows held in m_messagesResult. The cluster name must be set
 * before initializeData, and the getters reading m_logManager need it to have succeeded.
 */
package oracle.sysman.emas.mwc.ssa.uimodel.logs;

import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.annotation.PostConstruct;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.logmgmt.ExportChoice;
import oracle.sysman.emSDK.logmgmt.LogMessage;
import oracle.sysman.emSDK.logmgmt.LogProvider;
import oracle.sysman.emSDK.logmgmt.SearchCriteria;
import oracle.sysman.emSDK.logmgmt.SupplementalAttribute;
import oracle.sysman.emSDK.logmgmt.TargetInstance;
import oracle.sysman.emSDK.logmgmt.error.LogMgmtInvalidTargetError;
import oracle.sysman.emSDK.logmgmt.manager.LogMessagesManager;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class LogMessagesModel extends EMObject
{
  public static final String BEAN_NAME = "viewScope." + "mwc" + "_LogMessagesModel";
  private static Logger s_log = Logger.getLogger(LogMessagesModel.class);

  /**
   * Row cap passed to getLatestFewMessages, also used as the initial capacity of the result list.
   */
  public static final int    MAX_ROWS_DISPLAYED_DEFAULT = 1000;
  
  /**
   * User passed to each doWorkAsUser call in this class.
   */
  private static final String CLOUD_SUPER_USER = "CLOUD_ENGINE_USER";
  
   
  /**
   * Target name set through setClusterName before initializeData. It names a weblogic_j2eeserver
   * target when the repository has no cluster by that name.
   */
  private String                     m_clusterName;
  /**
   * Result of the repository lookup, cached by initializeData.
   */
  private boolean                    m_isCluster;
  
  private LogMessagesManager         m_logManager;
  /**
   * Rows for the view, cleared and refilled by each searchLogMessages call.
   */
  private List<TargetLogMessage>     m_messagesResult    = new ArrayList<TargetLogMessage>(MAX_ROWS_DISPLAYED_DEFAULT);

  private SearchCriteria             m_searchCriteria;
  
  // wrap the signature to doWork
  private LogMessagesManagerWork m_logManagerWork;
  
  /**
   * Command object handed to doWorkAsUser. Its option field picks which manager call doWork makes,
   * and the set methods load that call's arguments. A setter must therefore run right before each
   * doWorkAsUser. The option persists between runs, and msgs holds the latest search result.
   */
  private class LogMessagesManagerWork implements EMWork{
    /**
     * @param tgts targets the log messages manager is created for
     */
    public LogMessagesManagerWork(List<TargetInstance> tgts)
    {
      targets = tgts;
      option =  INIT_MANAGER;
    }

    public void setExportParams(ExportChoice ea, PrintWriter ot, SearchCriteria cr)
    {
      exportAs = ea;
      out      = ot;
      criteria = cr;
      option   = EXPORT_LOGS;
    }

    public void setSearchMessages(SearchCriteria cr)
    {
      criteria = cr;
      option   = GET_LOGS;
    }

    /**
     * Mode codes for option; the field's default of 1 matches INIT_MANAGER, as the constructor
     * also sets.
     */
    private final int INIT_MANAGER = 1;
    private final int GET_LOGS     = 2;
    private final int EXPORT_LOGS  = 3;

    private int option = 1;

    private List<TargetInstance> targets;

    private List<LogMessage> msgs;

    private ExportChoice exportAs;

    private PrintWriter out;

    private SearchCriteria criteria;

    @Override
    public void doWork()
    {
      // INIT_MANAGER must run first, because the other two modes dereference the m_logManager
      // created here.
      if (option == INIT_MANAGER)
      {
        m_logManager = new LogMessagesManager(targets, true);
      }
      else if (option == EXPORT_LOGS)
      {
        m_logManager.exportSearchedLogMessages(exportAs, out, criteria);
      }
      else if (option == GET_LOGS)
      {
        // The result is kept in msgs so searchLogMessages can read it after doWorkAsUser returns.
        msgs = m_logManager
                .getLatestFewMessages(criteria, MAX_ROWS_DISPLAYED_DEFAULT);
      }
    }

    public List<LogMessage> getMessages()
    {
      return msgs;
    }

  }
  
  public LogMessagesModel()
  {
    super();
    // Gives m_searchCriteria a non-null value even if setSearchCriteria is never called.
    m_searchCriteria = new SearchCriteria();
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.model.EMObject#initializeData()
   */
  @PostConstruct
  @Override
  public void initializeData()
  {
    super.initializeData();

    // Needs m_clusterName already set. A null or unknown name yields false and the server target
    // type below.
    m_isCluster = isClusterTarget(m_clusterName);

    // Get the added slected targets and pass it to LogMessagesManager constructor
    List<TargetInstance> targets = new ArrayList<TargetInstance>();
    String targetName = getClusterName();
    String clusterType;
    
    // by default consider the clusterName to be for weblogic_j2eeserver, if not then it could be weblogic_cluster
    if ( m_isCluster)
    {
      // target type is cluster
      clusterType = "weblogic_cluster";
    }
    else
    {
      // Fallback when no weblogic_cluster row was found, including when the lookup query failed.
      clusterType = "weblogic_j2eeserver";
    }
    
    // The manager is created for exactly this one target.
    targets.add(new TargetInstance(clusterType, targetName));
    
    m_logManagerWork = new LogMessagesManagerWork(targets);

    // the log messages manager is created with the privileges of the cloud engine user
    try
    {
     // If the manager cannot be created, the error is rethrown as IllegalStateException.
     // Initialization then fails rather than continuing with no manager.
     EMSecurityContext.getSecurityContext().doWorkAsUser(CLOUD_SUPER_USER, m_logManagerWork);

    }
    catch(Exception ex)
    {
      s_log.severe("Failed to intialize the log messages manager with super user", ex);
      throw new IllegalStateException("Failed to initialize the log messages manager", ex);
    }
  }

  /**
   * private helper function to determine whether the named target is a weblogic cluster,
   * by looking it up in the repository.
   * 
   * @param clusterNameStr
   * @return type of target is weblogic cluster or not.
   */
  private boolean isClusterTarget(String clusterNameStr)
  {
     // Returns a row only when a target with this name exists and has type weblogic_cluster. The
     // type is fixed in the SQL and only the name is bound.
     final String  targetTypeQuery =
       "SELECT target_type "
         + "FROM mgmt_targets "
         + "WHERE target_name = ? AND " + "  target_type = 'weblogic_cluster'";
     
     boolean isCluster = false;
     
      OraclePreparedStatement stmt = null;
      OracleResultSet result = null;
      
      try
      {
        // The connection comes from the current execution context and is not closed here. Only the
        // statement and result set are closed, in finally.
        OracleConnection conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();
        
        stmt = (OraclePreparedStatement) conn.prepareStatement (targetTypeQuery);
        stmt.clearParameters();
        stmt.setString(1, clusterNameStr);
        result = (OracleResultSet)stmt.executeQuery();
        if(result.next())
        {
          isCluster = true;
        }
      }
      catch (SQLException ex)
      {
        // A query error is logged at fine level only and treated as not a cluster.
        if (s_log.isFineEnabled())
        {
          s_log.fine("Error getting target type of specified target: " + clusterNameStr, ex);
        }
      }
      finally
      {
        JDBCUtil.close(stmt, result);
      }
      
      return isCluster;
  }
  
  /**
   * Searches the log messages with the current search criteria and fills the messages result.
   * 
   * @param supplemAttributesMap
   * @throws EMSystemException
   * @throws EMApplicationException
   */
  public void searchLogMessages(Map<String, SupplementalAttribute> supplemAttributesMap) throws EMSystemException,
                                                                                        EMApplicationException
  {
    // Cleared first, so a failed fetch below leaves an empty result rather than the previous
    // search's rows.
    m_messagesResult.clear();

    // retrieve messages
    
    try
    {
      
      // Switches the shared work object to GET_LOGS with the current criteria before running it.
      m_logManagerWork.setSearchMessages(m_searchCriteria);
      EMSecurityContext.getSecurityContext().doWorkAsUser(CLOUD_SUPER_USER, m_logManagerWork);    
    }
    catch(Exception ex)
    {
      s_log.severe("Failed to retrieve the log messages manager with super user", ex);
      // Search failures are logged and not rethrown, so the caller just sees an empty result.
      // Export, by contrast, throws.
      return;
    }
    
    List<LogMessage> logMessages = m_logManagerWork.getMessages();
    // Bundle from LogMessagesModelUtils that supplies a label per message type name in the loop
    // below.
    ResourceBundle bundle = ResourceBundle.getBundle(LogMessagesModelUtils.getBundleName(), NLSUtil.getClientLocale());
    for (LogMessage logMessage : logMessages)
    {
      TargetInstance assocTarget = logMessage.getTargetInstance();
      // Messages without an associated target are skipped, because each row is built around that
      // target.
      if (assocTarget == null)
      {
        if (s_log.isFinestEnabled())
        {
          s_log.finest("NULL assoc target for " + logMessage);
        }
        continue;
      }

      // The timestamp, in epoch milliseconds, is formatted in the client locale with the server's
      // default time zone. The type label is looked up under the enum constant's name, which must
      // exist in the bundle. Supplemental attributes take labels from supplemAttributesMap, drop
      // TN_ID and TN_PATH, and are null when the message has none.
      TargetLogMessage targetLogMessage = new TargetLogMessage(assocTarget, logMessage);

      // timestamp
      targetLogMessage.setTimestampNLS(NLSUtil.getFormattedDateWithTZ(
                                                                      NLSUtil.getClientLocale(),
                                                                      new Date(targetLogMessage
                                                                              .getLogMessage().getTimestamp()),
                                                                      TimeZone.getDefault().getID()));

      // message type
      targetLogMessage.setMessageTypeDisplayName(bundle.getString(targetLogMessage.getLogMessage().getMessageType()
              .name()));

      // Supplemental attributes
      targetLogMessage.setSupplAttrList(LogMessagesModelUtils.convertSupplAttributesMapToList(
                                                                                              targetLogMessage
                                                                                                      .getLogMessage()
                                                                                                      .getSupplAttrs(),
                                                                                              supplemAttributesMap));
      // Rows are added in the order the manager returned the messages.
      m_messagesResult.add(targetLogMessage);
    }
  }
  
  /**
   * Search for log messages and export to formatted text
   * 
   * @param exportAs
   * @param out
   * 
   */
  public void doMessagesSearchAndExportToFile(ExportChoice exportAs, PrintWriter out)
  {
    try
    {
      // Export reuses the same work object, and option stays EXPORT_LOGS until the next setter
      // call.
      m_logManagerWork.setExportParams(exportAs, out, m_searchCriteria);
      EMSecurityContext.getSecurityContext().doWorkAsUser(CLOUD_SUPER_USER, m_logManagerWork);    
      
    }
    catch(Exception ex)
    {
      s_log.severe("Failed to export the log messages manager with super user", ex);
      // Unlike search, an export failure is rethrown to the caller as IllegalStateException.
      throw new IllegalStateException("Failed to export the log messages", ex);
    }
  }
  

  /**
   * @param clusterName
   */
  public void setClusterName(String clusterName)
  {
    m_clusterName = clusterName;
  }
  
  /**
   * @return cluster name (as some target name)
   */
  public String getClusterName()
  {
    return m_clusterName;
  }

  /**
   * @return valid targets for online logs.
   */
  public List<TargetInstance> getSelectedTargets()
  {
    // Returns the same list as getValidTargets. Both need the manager created by initializeData.
    return m_logManager.getValidLogTargets(LogProvider.PROVIDER_TYPE.ONLINE_LOGS);
  }

  /**
   * @return messages result.
   */
  public List<TargetLogMessage> getMessagesResult()
  {
    return m_messagesResult;
  }

  /**
   * @return invalid target errors.
   */
  public List<LogMgmtInvalidTargetError> getInvalidTargetErrors()
  {
    // These getters call the manager directly, not through doWorkAsUser as the cloud engine user.
    return m_logManager.getInvalidLogTargetErrors();
  }

  /**
   * @return supplemental attributes list.
   */
  public List<SupplementalAttribute> getSuppAttrList()
  {
    return m_logManager.getSupplementalAttributes();
  }

  /**
   * @return valid targets for online logs.
   */
  public List<TargetInstance> getValidTargets()
  {
    return m_logManager.getValidLogTargets(LogProvider.PROVIDER_TYPE.ONLINE_LOGS);
  }

  /**
   * @param searchCriteria
   */
  public void setSearchCriteria(SearchCriteria searchCriteria)
  {
    this.m_searchCriteria = searchCriteria;
  }

  /**
   * @return search criteria.
   */
  public SearchCriteria getSearchCriteria()
  {
    return m_searchCriteria;
  }
  
  /**
   * 
   * @return whether I'm a cluster or not
   */
  public boolean isClusterTarget()
  {
    // Returns the value cached by initializeData, without a new repository lookup.
    return m_isCluster;
  }

}
