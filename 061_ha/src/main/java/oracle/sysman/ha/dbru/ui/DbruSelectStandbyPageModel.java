/*
 * Loads the databases of the configuration for the chosen target, queries each one in parallel for
 * its properties, and sorts the results into physical and other standbys for the standby selection
 * page. initializeData fetches the databases from the repository and runs one DBQueriesHelper per
 * database on a fixed pool. It then reads the shared synchronized list those helpers filled, and
 * stores selection defaults and RAC and listener flags in the data bean. The helpers also write
 * the primary's details into the data bean and the FSFO status into this model.
 * performLocalValidations later checks the standby the user picked, and the label getters expose
 * text built from the two sorted lists.
 */
package oracle.sysman.ha.dbru.ui;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.db.util.logging.Log4jLogger;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emo.config.validation.ValidationException;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.ha.dbru.model.DBInfo;
import oracle.sysman.ha.dbru.model.DbruUtil;
import oracle.sysman.ha.dbru.model.DbruValidationMessage;

/*
 * Controller class for Datbase selection page.
 */
public class DbruSelectStandbyPageModel extends DbruBasePageModel
{
  private static final Log4jLogger s_log = Log4jLogger.getInstance(DbruSelectStandbyPageModel.class);

  /**
   * Standbys whose isPhysical() is true, in the order the helper threads finished.
   */
  private List<DBInfo> m_phyStbyList;
  /**
   * All other standbys; logical ones among them are also added to the data bean's logical
   * bystander list.
   */
  private List<DBInfo> m_othStbyList;
  /**
   * Written by the helper thread that handles the primary: either the localized disabled text or
   * the enabled-to text with the name taken from the status string.
   */
  private String m_fsfoStatus;
  private boolean m_othStbyExist = false;
  /**
   * Stays true only while physical standbys plus logical bystanders number at most one;
   * initializeData clears it otherwise.
   */
  private boolean m_noBystanderPhyStbyExist = true;
  private String m_phyHostOrClusterLabel;
  private String m_othHostOrClusterLabel;
  /**
   * Shared by all helper threads, which add each non-primary database to it.
   */
  private List<DBInfo> allStbyList;
  private RichTable phyStdbyTable;

  public DbruSelectStandbyPageModel()
  {
    super();
  }

  @Override
  public void initializeData() throws UnsupportedOperationException
  {
    s_log.debug("DbruSelectStandbyPageModel.initializeData: Entered.");
    // Fresh lists on each call, so a repeated initialization sorts from empty instead of adding
    // the same standbys again.
    m_phyStbyList = new LinkedList<DBInfo>();
    m_othStbyList = new LinkedList<DBInfo>();
    
    // Filled concurrently by the helper threads
    allStbyList = Collections.synchronizedList(new LinkedList<DBInfo>());
    
    try
    {
      String targetName = getDataBean().getTarget();
      String targetType = getDataBean().getType();
      EMCredentialReference dbCredRef = getDataBean().getDbCredRef();
      EMConnection repConn = getReposConn();
      // All four inputs are required; a missing one aborts before any query is issued.
      if (targetName == null || targetType == null || repConn == null || dbCredRef == null)
      {
        throw new UnsupportedOperationException();
      }

      List<DBInfo> dbsInDgConfig = DbruUtil.fetchDatabases(repConn, targetName, targetType, DBInfo.class);

      // An empty result has to stop here; beyond leaving nothing to offer, a fixed pool of size
      // zero would fail with IllegalArgumentException.
      if (dbsInDgConfig == null || dbsInDgConfig.isEmpty())
      {
        throw new UnsupportedOperationException(this.getMsgBundle().getString("DATABASES_IN_DG_CONFIG_NOT_FETCHED"));
      }

      // Every standby of the configuration must already be known to the repository; the names of
      // any that are not go into the message.
      List<String> undiscoveredStbys = DbruUtil.getUndiscoveredStandbys(repConn, dbsInDgConfig);
      if (undiscoveredStbys != null && !undiscoveredStbys.isEmpty())
      {
        throw new UnsupportedOperationException(MessageFormat.format(getMsgBundle().getString(
                                                                                              "STANDBY_DATABASES_IN_DG_CONFIG_NOT_FETCHED"),
                                                                     undiscoveredStbys.toString()));
      }
      
      // Query every database of the configuration in its own thread
      List<DBQueriesHelper> valList = new LinkedList<DBQueriesHelper>();
      // One thread per database, so all queries run at once; for example, a primary and three
      // standbys use four threads.
      ExecutorService pool = Executors.newFixedThreadPool(dbsInDgConfig.size());
      // The request thread's security context is captured and handed to each helper, since a pool
      // thread may have none and run() installs it when missing.
      EMSecurityContext secCtx = EMSecurityContext.getSecurityContext();
      for (DBInfo db : dbsInDgConfig)
      {
        DBQueriesHelper val = new DBQueriesHelper(db, dbCredRef, secCtx);
        valList.add(val);
        pool.execute(val);
      }
      
      // shutdown lets the queued helpers finish, and awaitTermination then blocks this request
      // until all have ended or the wait runs out, so allStbyList and each m_error are read only
      // afterwards.
      pool.shutdown();
      try
      {
        pool.awaitTermination(10000, TimeUnit.SECONDS);
      }
      catch (InterruptedException e)
      {
        s_log.debug("DbruSelectStandbyPageModel.initializeData(): Exception caught.", e);
        throw new UnsupportedOperationException(e);
      }
      // Only the first recorded failure in submission order is rethrown, and the catch below wraps
      // it.
      for (DBQueriesHelper val : valList)
      {
        if (val.m_error != null)
        {
          throw val.m_error;
        }
      }
      
    }  catch (Exception se)
    {
      // Every exception from the try lands here, including the UnsupportedOperationExceptions
      // raised above, and leaves wrapped in a new UnsupportedOperationException.
      s_log.error("DbruSelectStandbyPageModel.initializeData: Exception caught.", se);
      throw new UnsupportedOperationException(se);
    }
    // The list holds only standbys; the helper for the primary stored it through setPrimaryInfo
    // instead.
    getDataBean().setStandbyList(allStbyList);
    for (DBInfo db : getDataBean().getStandbyList())
    {
      if (db.isPhysical())
      {
        m_phyStbyList.add(db);
      }
      else
      {
        m_othStbyList.add(db);
        if(db.isLogical())
        {
          // keep dest_oracle_home same as src_oracle_home for logical bystanders
          db.setDestOracleHome(db.getSrcOracleHome());  
          getDataBean().getLogicalBystanderStandbyList().add(db);
        }
      }
      // Preselects the standby the flow was entered with, matched on both target name and target
      // type.
      if (getDataBean().getEntryStandbyTarget() != null
              && (db.getTargetName()).equals(getDataBean().getEntryStandbyTarget())
              && (db.getTargetType()).equals(getDataBean().getEntryStandbyType()))
      {
        getDataBean().setSelectedStandby(db);
      }
    }
    m_phyHostOrClusterLabel = DbruUtil.createDBTypeLabel(m_phyStbyList);
    m_othHostOrClusterLabel = DbruUtil.createDBTypeLabel(m_othStbyList);
    getDataBean().setPhyStandbyList(m_phyStbyList);
    // Example: one physical standby and one logical bystander make 2, so the flag turns false; a
    // single physical standby alone keeps it true.
    if ((this.m_phyStbyList.size() + this.getDataBean().getLogicalBystanderStandbyList().size()) > 1)
    {
        this.m_noBystanderPhyStbyExist = false;
    }

    // A lone physical standby is always selected, replacing any entry match made in the loop
    // above.
    if (this.m_phyStbyList.size() == 1)
    {
        this.getDataBean().setSelectedStandby(this.m_phyStbyList.get(0));
    }

    // The four scans below read the data bean's participating databases; on an empty list the
    // all-RAC and all-registered flags stay true and the two at-least-one flags stay false.
    List<DBInfo> primaryAndPhyStbys = getDataBean().getParticipatingDatabases();

    boolean allRACs = true;
    for(DBInfo info : primaryAndPhyStbys)
    {
      if(!info.isCluster())
      {
        allRACs = false;
        break;
      }
    }
    getDataBean().setAllDatabasesRAC(allRACs);

    boolean allDBsRegisteredWithGILsnr = true;
    for(DBInfo info : primaryAndPhyStbys)
    {
      if(!info.isRegisteredWithGILsnr())
      {
        allDBsRegisteredWithGILsnr = false;
        break;
      }
    }
    
    getDataBean().setAllDBsRegisteredWithGILsnrs(allDBsRegisteredWithGILsnr);

    boolean atleastOneDBRegisteredWithGILsnr = false;
    for(DBInfo info : primaryAndPhyStbys)
    {
      if(info.isRegisteredWithGILsnr())
      {
        atleastOneDBRegisteredWithGILsnr = true;
        break;
      }
    }
    getDataBean().setAtleastOneDBRegisteredWithGILsnr(atleastOneDBRegisteredWithGILsnr);

    boolean racExists = false;
    for(DBInfo info : primaryAndPhyStbys)
    {
      if(info.isCluster())
      {
        racExists = true;
        break;
      }
    }
    getDataBean().setRacDatabasePresent(racExists);

    if (this.m_othStbyList.size() > 0)
    {
        this.m_othStbyExist = true;
    }

        // Called last, once the lists, the selection and the flags above are in the data bean.
        getDataBean().initializeAllInfoHandlerMaps();
        super.initializeData();
    
    s_log.debug("DbruSelectStandbyPageModel.initializeData: Exit");
  }

  public List<DBInfo> getPhyStbyList()
  {
    return m_phyStbyList;
  }

  public List<DBInfo> getOthStbyList()
  {
    return m_othStbyList;
  }

  public String getFsfoStatus()
  {
    return m_fsfoStatus;
  }

  public boolean isOthStbyExist()
  {
    return m_othStbyExist;
  }

  public boolean isNoBystanderPhysicalStandbyExist()
  {
      return this.m_noBystanderPhyStbyExist;
  } 
  
  @Override
  public List<DbruValidationMessage> performLocalValidations()
    throws UnsupportedOperationException, ValidationException
  {
    s_log.debug("DbruSelectStandbyPageModel.performLocalValidations: Entered.");    
    
    // A selection is required before anything else is checked; this ValidationException is thrown
    // outside the try below and so reaches the caller unwrapped.
    DBInfo selectedStandby = this.getDataBean().getSelectedStandby();
    if (selectedStandby == null)
    {
      throw new ValidationException(getMsgBundle().getString("NO_STANDBY_SELECTED_ERROR"));
    }
    
    String isSelStbyADGEnabled = null;
    if(selectedStandby.getDbPropertiesMap() != null)
      isSelStbyADGEnabled = selectedStandby.getDbPropertiesMap().get("is_adg_enabled");
    
    // Only an explicit "false" in any case rejects the standby; a missing property map or key lets
    // it pass.
    if(isSelStbyADGEnabled != null && isSelStbyADGEnabled.equalsIgnoreCase("false"))
    {
      throw new ValidationException(MessageFormat.format(getMsgBundle().getString("SELECTED_STANDBY_NOT_ADG_ENABLED_ERROR"),
                                                                 selectedStandby.getTargetName()));
    }
    
    List<DbruValidationMessage> validationErrorList = null;
    List<DbruValidationMessage> validationWarningList = null;

    try
    {
      // The error list from this check is what the method returns; super.performLocalValidations
      // is not called.
      validationErrorList = DbruUtil.checkDGConfiguration(getReposConn(),
                                                          getDataBean().getAllDBList(),
                                                          getDataBean().getDbCredRef());
      
      // The name mismatch check is handed the data bean's own warning map rather than giving back
      // a list.
      HashMap<String, DbruValidationMessage> map = getDataBean().getWarningChecksMap();
      
      DbruUtil.checkNameMismatch(getReposConn(),
                                 getDataBean().getAllDBList(),
                                 getDataBean().getDbCredRef(),
                                 map);
    }
    catch (SQLException sqlex)
    {
      // Both catches log and wrap the failure, so the page gets an UnsupportedOperationException
      // either way.
      s_log.error("DbruSelectStandbyPageModel.performLocalValidations: Exception caught.", sqlex);
      throw new UnsupportedOperationException(sqlex);
    }
    catch (Exception ex)
    {
      s_log.error("DbruSelectStandbyPageModel.performLocalValidations: Exception caught.", ex);
      throw new UnsupportedOperationException(ex);
    }
    
    s_log.debug("DbruSelectStandbyPageModel.performLocalValidations: Leaving");
    return validationErrorList;
  }

  /**
   * Both labels come from DbruUtil.createDBTypeLabel, applied to the physical list and to the
   * other list during initializeData.
   */
  public String getM_phyHostOrClusterLabel() {
    return m_phyHostOrClusterLabel;
  }

  public String getM_othHostOrClusterLabel() {
    return m_othHostOrClusterLabel;
  }
  
  /**
   * Helper class to execute the queries in parallel threads
   *
   */
  private class DBQueriesHelper implements Runnable
  {
    private DBInfo database;
    private EMCredentialReference dbCredentialReference;
    private EMSecurityContext secCtx;
    /**
     * Set on the pool thread when a query fails and read on the request thread after the pool
     * ends; volatile makes that write visible there.
     */
    private volatile Exception m_error;
    
    public DBQueriesHelper( DBInfo db, EMCredentialReference dbCredRef, EMSecurityContext secCtx)
    {
      database = db;
      dbCredentialReference = dbCredRef;
      this.secCtx = secCtx;
      // The constructor runs on the request thread, so this sets that thread's context to the
      // value just passed in, not the pool thread's.
      EMSecurityContext.setSecurityContext(secCtx);
    }
    
    @Override
    public void run()
    {
      // A pool thread with no context gets the captured one; the finally block clears the context
      // again once the work ends.
      EMSecurityContext secCtx = EMSecurityContext.getSecurityContext();
      if(secCtx == null)
        EMSecurityContext.setSecurityContext(this.secCtx);
      try
      {
        populateAdditionalInfo(allStbyList, dbCredentialReference, database);
        }catch (SQLException se) {
        s_log.error("DbruSelectStandbyPageModel.DBQueriesHelper.run(): Exception caught.", se);
        // Recorded here and rethrown by the caller once the pool has terminated.
        m_error = se;
      } catch (EMCredentialException credex) {
        s_log.debug("DbruSelectStandbyPageModel.DBQueriesHelper.run(): exception caught.", credex);
        m_error = credex;
      }finally
      {
        
        EMSecurityContext.clearSecurityContext();
      }
    }
    
    /**
     * Opens a connection to db with the shared credential, reads its property map, copies selected
     * flags and values onto db, then either records it as the primary or adds it to the shared
     * standby list; the finally block closes the connection on every path.
     */
    private void populateAdditionalInfo(List<DBInfo> allStbyList, EMCredentialReference dbCredRef, DBInfo db) throws SQLException, EMCredentialException {
      Connection connection = null;
      try{
        
        if (db != null && db.getTargetName() != null
            && db.getTargetType() != null && dbCredRef != null)
          {
            connection = DBJobObject.createConnection(db.getTargetName(), 
                                                      db.getTargetType(), 
                                                      dbCredRef.getCredential());
      
          }
        
        Map<String, String> dbPropertiesMap = DbruUtil.fetchDbProperties(connection);
        
        // Each flag is true only when the property text equals "true" ignoring case; any other
        // text gives false.
        db.setStbyRedoLogCreated(((dbPropertiesMap.get("is_srl_exist")).equalsIgnoreCase("true") ? true : false));
        db.setAsmStorage((dbPropertiesMap.get("is_using_asm")).equalsIgnoreCase("true") ? true : false);
        db.setIsFRASet(((dbPropertiesMap.get("is_fra_set")).equalsIgnoreCase("true") ? true : false));
        db.setMRPRunning(((dbPropertiesMap.get("is_mrp_running")).equalsIgnoreCase("true") ? true : false));
        
        db.setCompatibleParam(dbPropertiesMap.get("compatible"));
        db.setInitialOpenMode(dbPropertiesMap.get("open_mode"));
        db.setDbPropertiesMap(dbPropertiesMap);
        
        // The primary is never added to allStbyList; it goes to the data bean together with the
        // tables getUnsupportDataTypeTables finds over its connection.
        if (db.isPrimary())
        {
          getDataBean().setPrimaryInfo(db);
          getDataBean().setUnsupportedDatatypeTables(DbruUtil.getUnsupportDataTypeTables(connection));
          if ("DISABLED".equalsIgnoreCase(db.getFsfoStatus()))
          {
            m_fsfoStatus = getMsgBundle().getString("DISABLED");
          }
          else
          {
            String fsfoString = db.getFsfoStatus();
            // Keeps the trimmed text after the last '='; for example "X = stby1" gives "stby1",
            // and with no '=' the index is -1 + 1 = 0, so the whole status is used.
            String enabledToDB = fsfoString.substring(fsfoString.lastIndexOf("=") + 1).trim();
            m_fsfoStatus = MessageFormat.format(getMsgBundle().getString("ENABLED_TO"), enabledToDB);
          }
        } else
        {
            // The list is synchronized, so adds from several helpers do not interfere; the order
            // follows which query finished first.
            allStbyList.add(db);
        }
      } finally {
        JDBCUtil.close(connection);
      }
      
    }
  }
}
