/*
 * Prepares physical and logical bystander standby databases for a wizard page: it attaches host
 * credential beans and fleet parameters to each database, holds the page's selections and labels,
 * and checks each database's new Oracle home. initializeData builds a credentials bean for every
 * bystander, fills fleet parameters for image-subscribed ones, builds the two host-or-cluster
 * labels and then shows any collected messages. performLocalValidations first resolves each
 * database's host credentials and stops if any fail. It then runs one BystanderOHValidator per
 * database on a thread pool and turns each failed validator into an error message. The validators
 * write results such as destination version, Oracle base, ROOH configurations, image subscription
 * and Windows service user back into the same DBInfo objects the data bean holds.
 */
package oracle.sysman.ha.dbru.ui;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import oracle.sysman.db.util.CredsUtil;
import oracle.sysman.db.util.logging.Log4jLogger;
import oracle.sysman.emInternalSDK.db.ROOHConfig;
import oracle.sysman.emInternalSDK.db.gis.GIManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdk.VersionUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.config.info.IInformationHandler;
import oracle.sysman.emo.config.info.OracleHomeInfo;
import oracle.sysman.emo.config.util.ConfigUtil;
import oracle.sysman.emo.config.validation.ValidationException;
import oracle.sysman.emo.config.validation.ValidationRequest;
import oracle.sysman.emo.config.validation.ValidationResponse;
import oracle.sysman.emo.config.validation.ValidationStep;
import oracle.sysman.ha.dbru.model.DBInfo;
import oracle.sysman.ha.dbru.model.DbruUtil;
import oracle.sysman.ha.dbru.model.DbruValidationMessage;
import oracle.sysman.ha.dbru.model.RConfigChecker;

public class DbruBystanderStandbyPageModel extends DbruBasePageModel
{

  /**
   * One logger shared by every instance of the page model and by its validator threads.
   */
  private static final Log4jLogger         s_log                                  = Log4jLogger.getInstance(DbruBystanderStandbyPageModel.class);
  /**
   * Credentials bean for the common host login form; a separate instance from the individual bean
   * and from each bystander's own bean.
   */
  private EMCredsSegmentBean               m_commonHostCredsSegmentBean;
  private EMCredsSegmentBean               m_individualHostCredsSegmentBean;
  /**
   * Raw List bound through the setter and getter below, so the element type is not checked here.
   */
  private List                             m_selectedPhysicalBystanders;                                                                     // Physical
  private List                             m_selectedLogicalBystanders;                                                                      // Logical
  /**
   * Plain int bound through its setter and getter; it starts at zero.
   */
  private int                              m_individualBystanderIndex;
  /**
   * Kept trimmed by its setter; stays null until the setter is called.
   */
  private String                           m_commonNewOracleHome;
  /**
   * Built once in initializeData from the physical bystander list and only read back afterwards.
   */
  private String                           m_physicalBystanderHostOrClusterLabel;
  private String                           m_logicalBystanderHostOrClusterLabel;

  // map that stores the host list, destination version and operand
  // for a given bystander standby database.
  private Map                              bystanderOHIdentityMap;

  /**
   * Builds one credentials bean per bystander, fills fleet parameters, builds the labels and runs
   * the base initialization. A credential lookup failure aborts with an unchecked exception, while
   * fleet parameter and connection failures are only logged. Messages from fleet setup are shown
   * only after super.initializeData returns.
   */
  @Override
  public void initializeData() throws UnsupportedOperationException
  {
    s_log.debug("DbruBystanderStandbyPageModel.initializeData: Entered.");

    // Allocate the beans for Host credentials; each database object gets its own bean below
    m_commonHostCredsSegmentBean = createCredsSegmentBean();
    // The two beans are separate instances.
    m_individualHostCredsSegmentBean = createCredsSegmentBean();

    // Fetched once so the credential loop and the fleet loop see the same databases, physical ones
    // first.
    List<DBInfo> bystanders = getBystanderList();
    /* Start hosts intialization */
    List<DbruValidationMessage> list = new ArrayList<DbruValidationMessage>();
    try
    {
      // DBInfo Host Credential List intialized.
      for (DBInfo db : bystanders)
      {
        // Runs before the bean is built, so each DBInfo's credential list exists before a bean is
        // attached to it.
        db.initCredInfoList();
        // Every bystander receives its own bean instance, targeted at that database.
        EMCredsSegmentBean bystanderHostCredSegBean = createCredsSegmentBean();
        // Aims the bean at this bystander, and the preferred-credential check below uses the same
        // target name and type.
        bystanderHostCredSegBean.setTarget(db.getTargetName(), db.getTargetType());

        // Following check is to see whether Preferred Credentials are set for a given host.
        if (CredsUtil.isPrefCredsSet("DBHostCreds", db.getTargetName(), db.getTargetType()))
        {
          // Preferred Credentials are set, hence Host CredSegBean will have preferred credentials UsageType
          // so that Preferred Credentials can be used.
          bystanderHostCredSegBean.setCredSetUsageType(EMCredentialService.CredSetType.Preferred);
          // With preferred credentials found, the bean looks up a credential set instead of asking
          // for new values.
          bystanderHostCredSegBean.setSearchByCredSet(true);
        }
        else
        {
          // Set explicitly in both branches so the bean's search mode never depends on its
          // default.
          bystanderHostCredSegBean.setSearchByCredSet(false);
        }

        // Attaches the bean to the DBInfo so later credential resolution works from this
        // database's own bean.
        db.setHostCredSegBean(bystanderHostCredSegBean);
      }
    } // end of try
    catch (EMCredentialException emce)
    {
      s_log.error("DbruBystanderStandbyPageModel.initializeData: Exception caught while populating cred info list.", emce);
      // Any credential service error stops initialization of the whole page, wrapped as an
      // unchecked exception.
      throw new UnsupportedOperationException(emce);
    }

    // Initialize the Fleet Parameters with GI manager info
    EMConnection conn = null;
    try
    {
      // On SQLException the error is logged and initialization goes on, with conn left null.
      conn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
    }
    catch (SQLException sqle)
    {
      s_log.error("DbruBystanderStandbyPageModel.initializeData: Exception caught.", sqle);
    }
    GIManager giManager = new GIManager(conn);

    // update Fleet Parameters in DbInfo
    for (DBInfo db : bystanders)
    {
      // Only bystanders subscribed to a target image get fleet parameters; the others are skipped.
      if (db.getTargetImageSubscribed())
      {
        try
        {
          // Messages go into the shared list and are shown together at the end; an SQLException is
          // logged and the loop moves to the next database.
          DbruUtil.setFleetParameters(db, giManager, conn, list, "Bystander");
        }
        catch (SQLException e)
        {
          s_log.error("DbruBystanderStandbyPageModel.initializeData: Exception caught.", e);
        }
      }
    }

    // Initialize Labels
    m_physicalBystanderHostOrClusterLabel = DbruUtil.createDBTypeLabel(getDataBean().getPhysicalBystanderStandbyList());
    // Both labels are computed once here from the data bean's current lists, not on each page
    // render.
    m_logicalBystanderHostOrClusterLabel = DbruUtil.createDBTypeLabel(getDataBean().getLogicalBystanderStandbyList());
    // Runs after this page's own setup, so the base initialization sees the beans and labels
    // already in place.
    super.initializeData();

    /* Display messages */
    DbruUtil.displayMessages(list);
  }

  /**
   * Get list of all Physical and Logical Bystander Standby Databases.
   */
  public List<DBInfo> getBystanderList()
  {
    // Returns a new list on each call, built by an instance initializer, so adding or removing
    // entries never changes the data bean's lists, though the DBInfo elements are shared. With two
    // physical and one logical bystander the result holds three entries, the two physical ones
    // first.
    return new LinkedList<DBInfo>()
    {
      {
        addAll(getPhysicalBystanderStandbyList());
        addAll(getLogicalBystanderStandbyList());
      }
    };
  }

  /**
   * Get list of Physical Bystander Standby Databases
   * @return List of DBInfo
   */
  public List<DBInfo> getPhysicalBystanderStandbyList()
  {
    // Hands back the data bean's list itself, not a copy.
    return getDataBean().getPhysicalBystanderStandbyList();
  }

  /**
   * Get list of Logical Bystander Standby Databases
   * @return List of DBInfo
   */
  public List<DBInfo> getLogicalBystanderStandbyList()
  {
    return getDataBean().getLogicalBystanderStandbyList();
  }

  /**
   * This API sets the login form using EMCredsSegmentBean
   * @param m_commonHostCredsSegmentBean
   */
  public void setCommonHostCredsSegmentBean(EMCredsSegmentBean m_commonHostCredsSegmentBean)
  {
    this.m_commonHostCredsSegmentBean = m_commonHostCredsSegmentBean;
  }

  /**
   * This API retrieves the login form using EMCredsSegmentBean
   * @return EMCredsSegmentBean
   */
  public EMCredsSegmentBean getCommonHostCredsSegmentBean()
  {
    return m_commonHostCredsSegmentBean;
  }

  /*
   *  Methods related to Physical Bystander View are here.
   */

  public void setSelectedPhysicalBystanders(List m_selectedBystanders)
  {
    this.m_selectedPhysicalBystanders = m_selectedBystanders;
  }

  /**
   * Returns whatever was last set, or null if the setter was never called.
   */
  public List getSelectedPhysicalBystanders()
  {
    return m_selectedPhysicalBystanders;
  }

  /*
   *  Methods related to Logical Bystander View are here.
   */

  public void setSelectedLogicalBystanders(List m_selectedBystanders)
  {
    this.m_selectedLogicalBystanders = m_selectedBystanders;
  }

  /**
   * Returns whatever was last set, or null if the setter was never called.
   */
  public List getSelectedLogicalBystanders()
  {
    return m_selectedLogicalBystanders;
  }

  /**
   * Validates the host credentials and the new Oracle Homes of all bystander standby databases.
   */
  @Override
  public List<DbruValidationMessage> performLocalValidations() throws UnsupportedOperationException, ValidationException
  {
    // Works in two phases: credential resolution for all bystanders, then parallel Oracle home
    // checks that only start if every credential resolved. With no bystanders the empty list comes
    // back straight away.
    List<DbruValidationMessage> messageList = new ArrayList<DbruValidationMessage>();
    List<DBInfo> bystanders = getBystanderList();

    // Guards the thread pool below, because a fixed pool cannot be created with zero threads.
    if (bystanders.size() > 0)
    {
      /*
       * Get Host Credentials
       */
      for (DBInfo db : bystanders)
      {
        try
        {
          // Resolves the credential reference that the validators later pass to every remote call
          // for this host.
          db.updateHostCredRef();
        }
        catch (EMCredentialException e)
        {
          // Both codes mean no usable preferred credential exists, so both report the not-set
          // message with only the target name; any other code reports the exception text as well.
          if (e.getErrorCode() == EMCredentialException.ErrorCode.PrefCredNoSet
              || e.getErrorCode() == EMCredentialException.ErrorCode.ReferenceNotFound)
          {
            s_log.info("DbruBystanderStandbyPageModel: performLocalValidations : Preferred Credentials is not set for targetName "
                + db.getTargetName());
            messageList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR, MessageFormat.format(
                getMsgBundle().getString("BYSTANDER_PREFCRED_NOT_SET_ERROR"), db.getTargetName())));
          }
          else
          {
            s_log.info("DbruBystanderStandbyPageModel: performLocalValidations :  Error occured while fetching credentials for target "
                + db.getTargetName() + e.getMessage());
            messageList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR, MessageFormat.format(
                getMsgBundle().getString("BYSTANDER_PREFCRED_NOT_RETRIEVED_ERROR"), db.getTargetName(),
                e.getMessage())));
          }
        }
      }

      // Stops here if any database lacks credentials, so no remote Oracle home check runs with
      // incomplete credentials.
      if (messageList.size() > 0)
        return messageList;

      /*
       * Run Local Validations for all standby databases
       */
      List<BystanderOHValidator> valList = new LinkedList<DbruBystanderStandbyPageModel.BystanderOHValidator>();
      // One thread per bystander, so all databases are checked at once; three bystanders give a
      // pool of three threads.
      ExecutorService pool = Executors.newFixedThreadPool(bystanders.size());
      // Taken on the request thread and handed to each validator, whose worker thread may have no
      // context of its own.
      EMSecurityContext secCtx = EMSecurityContext.getSecurityContext();
      for (DBInfo db : bystanders)
      {
        // Each database gets its own checker, so no checker state is shared across validator
        // threads.
        RConfigChecker checker = new RConfigChecker();

        checker.setDatabaseRole("BYSTANDER_DATABASE");
        checker.setDbCreds(getDataBean().getDbCredentials());
        checker.setDBInfo(db);
        // The info handler is looked up by the database's unique name, tying each checker to this
        // database's collected data.
        checker.setRconfigInfoHandler(getDataBean().getInfoHandlerMap(db.getDbUniqueName()));
        checker.setCredRef(getDataBean().getDbCredRef());
        // The primary's destination version and target are passed so each bystander is checked
        // against the primary.
        checker.setPrimaryDBDestOHVersion(getDataBean().getPrimaryInfo().getDestVersion());
        checker.setPrimaryDBTargetName(getDataBean().getPrimaryInfo().getTargetName());
        checker.setPrimaryDBTargetType(getDataBean().getPrimaryInfo().getTargetType());

        BystanderOHValidator val = new BystanderOHValidator(checker, secCtx);
        valList.add(val);
        pool.execute(val);
      }

      // Stops new tasks from being accepted; the tasks already submitted keep running until they
      // finish.
      pool.shutdown();
      try
      {
        // Waits up to 10000 seconds, about 2.8 hours, for all validators before results are read.
        pool.awaitTermination(10000, TimeUnit.SECONDS);
      }
      catch (InterruptedException e)
      {
        s_log.debug("DbruBystanderStandbyPageModel.performLocalValidations: Exception caught.", e);
        // An interrupt while waiting ends validation with an unchecked exception, and no messages
        // are returned.
        throw new UnsupportedOperationException(e);
      }

      /*
       * Collect Results
       */
      for (BystanderOHValidator val : valList)
      {
        // Each path that sets success to false also sets the exception, so a failed validator
        // always has a message to report.
        if (!val.isSuccess())
        {
          messageList.add(new DbruValidationMessage(DbruValidationMessage.MessageType.ERROR, val.getException().getMessage()));
        }
      }
    }

    return messageList;
  }

  /**
   * Builds a host credential bean in edit mode for the targets stripe, allowing new credentials
   * and always saving them. Any setup failure is logged and wrapped as an unchecked exception.
   */
  private EMCredsSegmentBean createCredsSegmentBean()
  {
    EMCredsSegmentBean bean = EMCredentialObjectFactory.createCredsSegmentBean("dbruPrimaryHostCreds");
    try
    {
      // It is going to be part of the host credential stripe
      bean.setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
      bean.setActivity(EMCredentialObjectFactory.createDefaultActivity());
      bean.setStripeName("TARGETS");
      bean.setTitle(null);
      bean.setInstruction(getMsgBundle().getString("BYSTANDER_HOST_CREDENTIALS_INSTR"));
      bean.setNewCredAllowed(true);
      bean.setAlwaysSaveNewCred(true);
      bean.setAuthenticatingTargetType("host");
      // Callers that need a real target, such as the per-bystander loop in initializeData, replace
      // this with setTarget.
      bean.setTarget("", "oracle_database");
      // Applied last, after every input setting above has been set on the bean.
      bean.applyInputSettings();
    }
    catch (Exception e)
    {
      s_log.error("DbruBystanderStandbyPageModel.createCredsSegmentBean: Exception caught.", e);
      throw new UnsupportedOperationException(e);
    }
    return bean;
  }

  /**
   * Replaces the bean made in initializeData; a later call to initializeData replaces it again.
   */
  public void setIndividualHostCredsSegmentBean(EMCredsSegmentBean m_individualHostCredsSegmentBean)
  {
    this.m_individualHostCredsSegmentBean = m_individualHostCredsSegmentBean;
  }

  public EMCredsSegmentBean getIndividualHostCredsSegmentBean()
  {
    return m_individualHostCredsSegmentBean;
  }

  /**
   * Stored as given, with no range check against the bystander lists.
   */
  public void setIndividualBystanderIndex(int m_individualBystanderIndex)
  {
    this.m_individualBystanderIndex = m_individualBystanderIndex;
  }

  public int getIndividualBystanderIndex()
  {
    return m_individualBystanderIndex;
  }

  /**
   * Stored trimmed of surrounding whitespace, so " /u01/newhome " becomes "/u01/newhome"; the
   * argument must be non-null because trim is called on it.
   */
  public void setCommonNewOracleHome(String m_commonNewOracleHome)
  {
    this.m_commonNewOracleHome = m_commonNewOracleHome.trim();
  }

  public String getCommonNewOracleHome()
  {
    return m_commonNewOracleHome;
  }

  /**
   * Null until initializeData has run.
   */
  public String getPhysicalBystanderHostOrClusterLabel()
  {
    return m_physicalBystanderHostOrClusterLabel;
  }

  public String getLogicalBystanderHostOrClusterLabel()
  {
    return m_logicalBystanderHostOrClusterLabel;
  }

  /**
   * Runnable that checks one bystander's new Oracle home and fills its DBInfo with values read
   * from the host. Its outcome is read through isSuccess and getException after the pool has
   * finished.
   */
  public class BystanderOHValidator implements Runnable
  {
    private RConfigChecker  checker;
    private EMSecurityContext secCtx;
    /**
     * Set on each failure path, and a later failure in the same run replaces an earlier one.
     */
    private ValidationException   exception;

    /**
     * Starts true and only ever turns false, so each instance reports one run.
     */
    private boolean success = true;

    /**
     * Taken from the checker, so the validator and its checker always work on the same DBInfo.
     */
    private DBInfo db;

    public ValidationException getException()
    {
      return exception;
    }

    /**
     * Creates a BystanderOHValidator which performs plethora of checks
     * related to validating the data provided by User in BystanderPage.
     *
     * @param checker
     * @param secCtx
     */
    public BystanderOHValidator(RConfigChecker checker, EMSecurityContext secCtx)
    {
      this.checker = checker;
      this.secCtx = secCtx;
      db = checker.getDBInfo();
      // Also puts the context on the thread that builds the validator, which is the request thread
      // inside the submit loop.
      EMSecurityContext.setSecurityContext(secCtx);
    }

    /*
     *  Plethora of checks related to Bystander Standby Page.
     */

    @Override
    public void run()
    {
      try
      {
        String destOracleHome = null;
        String newHomeVersion = null;
        // The local variable hides the field; the field's captured context is installed only when
        // this worker thread has none.
        EMSecurityContext secCtx = EMSecurityContext.getSecurityContext();
        if (secCtx == null)
        {
          EMSecurityContext.setSecurityContext(this.secCtx);
        }

        destOracleHome = db.getDestOracleHome();
        // A missing new home fails the check, and the version lookup below is then skipped because
        // success is false.
        if (destOracleHome == null || destOracleHome.isEmpty())
        {
          s_log.debug("DbruBystanderStandbyPageModel.BystanderOHValidator.run: Throwing new exception. "
              + getMsgBundle().getString("ERR_NEW_ORACLE_HOME_MISSING"));
          success = false;
          exception = new ValidationException(MessageFormat.format(
              getMsgBundle().getString("ERR_NEW_ORACLE_HOME_MISSING"), db.getTargetName()));
        }

        // Check for Fleet Patching
        if (db.getFleetDeployedOracleHome() != null && !db.getFleetDeployedOracleHome().isEmpty())
        {
          // A fleet-deployed home that differs from the chosen destination clears the image
          // subscription and runs the fleet check; a matching home marks the database subscribed.
          if (!db.getFleetDeployedOracleHome().equals(db.getDestOracleHome()))
          {
            db.setTargetImageSubscribed(false);
            performFleetDeployedValidation(db, "DBRU_BYSTANDER_FLEET_DEPLOYED_CHECK");
          }
          else
          {
            db.setTargetImageSubscribed(true);
          }
        }

        // Get new oracle home version
        // If getting the new Oracle Home version throws exception.. mark success as false and get out from here.
        if (success)
        {
          try
          {
            // Queries the destination home's version on its host, using "cluster" or "host" as the
            // target type according to the database.
            newHomeVersion =
                DbruUtil.getOracleHomeVersion(db.getHostTargetName(), db.isCluster() ? "cluster"
                    : "host", db.getDestOracleHome(), getDataBean().getOmsPerlPath(),
                    "SKIP", db.getHostCredRef(), NLSUtil.getClientLocale());
          }
          catch (ValidationException ve)
          {
            // Keeps the lookup's own exception, so its message reaches the page unchanged.
            success = false;
            exception = ve;
          }

          s_log.debug("DbruBystanderStandbyPageModel.BystanderOHValidator.run: new version for "
              + db.getTargetName() + " is " + newHomeVersion);

          if (success)
          {
            // A null or empty version means the home could not be identified, and that case goes
            // to the INVALID_ORACLE_HOME branch below.
            if (newHomeVersion != null && newHomeVersion.length() != 0)
            {
              // Set the new destination version.
              db.setDestVersion(newHomeVersion);

              // ORA_BASE information for the new Oracle Home
              String orabaseOfNewOH = null;
              try
              {
                orabaseOfNewOH =
                    ConfigUtil.getOracleBase(getReposConn(), db.getInstanceHost(), db.getHostCredRef(),
                        getDataBean().getOmsPerlPath(), db.getDestOracleHome());
              }
              catch (Exception e)
              {
                // This failure marks the check as failed but does not stop the steps that follow;
                // a later failure replaces the stored exception.
                s_log.debug("DbruBystanderStandbyPageModel.BystanderOHValidator.run:: Error during fetching ORACLE_BASE of new OH", e);
                success = false;
                exception = new ValidationException(MessageFormat.format(
                    getMsgBundle().getString("ERROR_FETCHING_ORACLE_BASE"), db.getDestOracleHome()));
              }

              // Assign ORACLE BASE of destination to DbInfo
              if (orabaseOfNewOH != null && orabaseOfNewOH.length() > 0)
              {
                // An empty result leaves the existing destination Oracle base in DBInfo unchanged.
                db.setDestOracleBase(orabaseOfNewOH);
              }

              /* Fetch ROOH Configuration for Source Home */
              try
              {
                ROOHConfig srcRoohConfig =
                    ConfigUtil.getROOHConfig(getReposConn(), db.getInstanceHost(), db.getHostCredRef(),
                        getDataBean().getOmsPerlPath(), db.getSrcOracleHome());
                db.setSrcRoohConfig(srcRoohConfig);
              }
              catch (Exception e)
              {
                s_log.error("DbruBystanderStandbyPageModel.BystanderOHValidator.run: Error while fetching ROOH Configuration for Source OH", e);
                // Thrown rather than recorded, so the outer catch ends the run and the destination
                // ROOH fetch and checker steps do not run.
                throw new ValidationException(MessageFormat.format(getMsgBundle().getString("ROOH_CONFIGURATION_NOT_RETRIEVED"),
                    db.getSrcOracleHome(), db.getTargetName(), db.getTargetType(), e.getMessage()));
              }

              /* Fetch ROOH Configuration for Destination Home */
              try
              {
                ROOHConfig destRoohConfig =
                    ConfigUtil.getROOHConfig(getReposConn(), db.getInstanceHost(), db.getHostCredRef(),
                        getDataBean().getOmsPerlPath(), db.getDestOracleHome());
                db.setDestRoohConfig(destRoohConfig);
              }
              catch (Exception e)
              {
                s_log.error("DbruBystanderStandbyPageModel.BystanderOHValidator.run: Error while fetching ROOH Configuration for Destination OH", e);
                // Reports the destination home, whereas the source failure above reports the
                // source home, through the same message key.
                throw new ValidationException(MessageFormat.format(getMsgBundle().getString("ROOH_CONFIGURATION_NOT_RETRIEVED"),
                    db.getDestOracleHome(), db.getTargetName(), db.getTargetType(), e.getMessage()));
              }

              // Run local RConfigChecker validations
              try
              {
                // Runs after DBInfo has the new version, Oracle base and both ROOH configurations,
                // so the checker sees them.
                checker.performLocalValidations();
              }
              catch (ValidationException e)
              {
                s_log.debug("DbruBystanderStandbyPageModel.BystanderOHValidator.run: " + e.getMessage(), e);
                success = false;
                exception = e;
              }

              /*
               * Fetch whether the new oracle home was created with secure existing user or new user
               *
               * For the new oracle home, if installed in secure existing user mode,
               * we need to fetch the username and set it as the secure user name.
               *
               * Note:  (This is applicable only on Windows )
               */
              if (success
                  && db.isWindowsHost()
                  && VersionUtil.compareVersion(db.getDestVersion(), "12.1") >= 0)
              {
                // The handler goes in under the task name and is read back after parsing under the
                // same key, so the two strings must match.
                Hashtable<String, IInformationHandler> infoMap = new Hashtable<String, IInformationHandler>();
                infoMap.put("oracle.sysman.assistants.dbma.dbux.validation.NewOracleHomeInfoTask",
                    new OracleHomeInfo());
                ArrayList<ValidationStep> stepList = new ArrayList<ValidationStep>();
                ValidationStep step = DbruUtil.createSecureOracleCheckStep(db, infoMap, getDataBean()
                    .getDbCredentials());
                // A null step means no secure-home check is sent, and success stays as it was.
                if (step != null)
                {
                  stepList.add(step);

                  ValidationRequest request = new ValidationRequest();
                  request.setValidationSteps(stepList);

                  try
                  {
                    ValidationResponse response =
                        ConfigUtil.performValidation(db.getTargetName(), db.getTargetType(), db.getHostCredRef(),
                            db.getDestOracleHome(), request, "CONFIG_TYPE_DBUPGRADE",
                            db.getDestVersion(), getDataBean().getOmsPerlPath());
                    // Parse validation response and update DBInfo object
                    response.parseXML();

                    // Read the Windows service user name of the new home and update DbInfo
                    OracleHomeInfo ohi =
                        (OracleHomeInfo) infoMap
                            .get("oracle.sysman.assistants.dbma.dbux.validation.NewOracleHomeInfoTask");

                    // Only a non-empty service user name is stored; otherwise DBInfo keeps its
                    // current value.
                    if (ohi != null && !DbruUtil.isEmpty(ohi.getWindowsServiceUserName()))
                    {
                      db.setWindowsSecurityUser(ohi.getWindowsServiceUserName());
                    }
                  }
                  catch (Exception e)
                  {
                    s_log.error(new StringBuilder("DbruBystanderStandbyPageModel.BystanderOHValidator.run(): ")
                        .append("Secure Oracle Home Check step failed for database:").append(db.getTargetName())
                        .append(":").append(db.getTargetType()).append("with Exception:").append(e.getMessage())
                        .toString());
                    // The page gets a generic message naming the database's unique name, and the
                    // exception detail only goes to the log.
                    success = false;
                    exception = new ValidationException(MessageFormat.format(
                        getMsgBundle().getString("ERROR_PERFORM_VALIDATION"), db.getDbUniqueName()));
                  }
                }
              }

            }
            // New version not found. Fail the validations
            else
            {
              s_log.debug("DbruBystanderStandbyPageModel.BystanderOHValidator.run: New version not found, invalid oracle home: "
                  + db.getDestOracleHome() + " for " + db.getTargetName());
              success = false;
              exception = new ValidationException(MessageFormat.format(
                  getMsgBundle().getString("INVALID_ORACLE_HOME"), db.getDestOracleHome()));
            }
          }
        }
      }
      catch (ValidationException ve)
      {
        // Failures reported by throwing must fail the validation as well
        success = false;
        // Errors thrown out of the steps above land here and fail the validation with their own
        // message.
        exception = ve;
      }
      catch (Exception e)
      {
        // Any unexpected exception fails the validation; the finally block still clears the context.
        s_log.debug("DbruBystanderStandbyPageModel.BystanderOHValidator.run: Ideally no exception will be caught here. However, we have to ensure even if there is an exception, we clear the secCtx");
        // Any other failure is reported with the generic message for this database.
        success = false;
        exception = new ValidationException(MessageFormat.format(
            getMsgBundle().getString("ERROR_PERFORM_VALIDATION"), db.getDbUniqueName()));
      }
      finally
      {
        // Runs on success and on failure, so the worker thread keeps no security context once the
        // run ends.
        EMSecurityContext.clearSecurityContext();
      }
    }

    /**
     * Reliable only after the pool has finished, since the worker thread writes this flag.
     */
    public boolean isSuccess()
    {
      return success;
    }
  }


  /**
   * @param bystanderOHIdentityMap the bystanderOHIdentityMap to set
   */
  public void setBystanderOHIdentityMap(Map bystanderOHIdentityMap)
  {
    // Replaces the whole map; nothing is merged with the previous one.
    this.bystanderOHIdentityMap = bystanderOHIdentityMap;
  }

  /**
   * create the hostlist, version and operand for a given bystander db instance <br>
   * and set it.
   */
  public void createAndsetOHIdentityMapofBystander(DBInfo bystander)
  {
    // The local map hides the field of the same name and is stored through the setter at the end,
    // so each call replaces the map from the last call.
    Map<String, String> bystanderOHIdentityMap = new HashMap<String, String>();
    // A cluster database uses its instance host as the host list, and a single-instance database
    // uses its plain host.
    if (bystander.isCluster())
      bystanderOHIdentityMap.put("hostList",bystander.getInstanceHost() );
    else
      bystanderOHIdentityMap.put("hostList",bystander.getHost() );
    
    // The version is the primary's destination version, not this bystander's own destination
    // version.
    bystanderOHIdentityMap.put("version",getDataBean().getPrimaryInfo().getDestVersion() );
    bystanderOHIdentityMap.put("operand", getDataBean().getStandbyOperand());
    
    setBystanderOHIdentityMap(bystanderOHIdentityMap);
  }
  
  /**
   * Method to get the bystander Oh Identity Map
   * @return Map
   */
  public Map getBystanderOHIdentityMap()
  {
    return bystanderOHIdentityMap;
  }
}
