/*
 * Runs a step-by-step wizard (a train) that collects a Data Guard primary, a selected physical
 * standby and any bystander standbys, checks each step, and then submits a rolling-upgrade
 * deployment procedure. initializeData runs once against the entry target. It validates
 * credentials, may move the target to its parent RAC database or to its primary, and runs
 * repository, blackout and job-conflict checks. It then builds the step-name and page-model
 * arrays, which doNext, doPrev, processTrain and invalidatePreviousResults all index by the
 * current step. The navigation methods point the shared ValidationIntgBean at the page model being
 * shown. doNext may hand the move to a progress dialog whose success callback finishes it.
 * performDeploymentProcedure fills a procedure configuration from the DbruDataBean and stores the
 * submission id that getDpExecURL later reads.
 */
package oracle.sysman.ha.dbru.ui;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.servlet.ServletContext;

import oracle.sysman.db.config.ui.progress.IProgressIntg;
import oracle.sysman.db.config.ui.progress.ProgressHandler;
import oracle.sysman.db.config.ui.validation.ValidationIntgBean;
import oracle.sysman.db.config.ui.validation.ValidationView;
import oracle.sysman.db.conn.DBMetaConnection;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.rac.util.RacDatabaseUtil;
import oracle.sysman.db.util.logging.Log4jLogger;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialUtil;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.jdk.VersionUtil;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.model.cnfdlg.ConfirmationData;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.cnfdlg.AdvConfirmationDlgListener;
import oracle.sysman.emSDK.view.cnfdlg.util.ConfirmationDlgUtil;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emo.config.util.ConfigUtil;
import oracle.sysman.emo.config.validation.IValidator;
import oracle.sysman.emo.config.validation.ValidationContext;
import oracle.sysman.emo.config.validation.ValidationException;
import oracle.sysman.emo.util.DBTarget;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.emo.util.ReposDBTarget;
import oracle.sysman.emo.util.dbclone.DBCloneUtil;
import oracle.sysman.emo.util.dbcreate.CreateDBUtil;
import oracle.sysman.emo.util.dbupgrade.InitParamInfo;
import oracle.sysman.emo.util.dbupgrade.validation.BlackoutValidator;
import oracle.sysman.emo.util.dbupgrade.validation.DBCredsValidator;
import oracle.sysman.emo.util.dbupgrade.validation.DBReposValidator;
import oracle.sysman.emo.util.dbupgrade.validation.RACInstanceValidator;
import oracle.sysman.ha.dbru.model.DBInfo;
import oracle.sysman.ha.dbru.model.DbruUtil;
import oracle.sysman.ha.dbru.model.DbruValidationMessage;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * Backs the train pages and also serves as the confirmation-dialog listener (handleConfirmation)
 * and the progress consumer (performAction, getProgressStepNames and the onProgress callbacks).
 * The data bean and progress handler are injected through setters. Both must be present before
 * initializeData, which reads the data bean from its first call and registers this object with the
 * progress handler at its end.
 */
public class DbruTrainViewBean extends AbstractTrainViewBean
  implements AdvConfirmationDlgListener, IProgressIntg
{
  private static final Log4jLogger s_log = Log4jLogger.getInstance(DbruTrainViewBean.class);

  /**
   * Keys "step1" to "step8" map to localized stop labels. buildStopNames always fills all eight,
   * even when populateStepNamesArray later drops the bystander or listeners step.
   */
  private HashMap<String, String> m_stopNames;
  /**
   * Loaded for the client locale in the constructor. Every message lookup in this class goes
   * through it, so it must exist before any other method runs.
   */
  private ResourceBundle m_msgBundle;
  /**
   * Built by populateStepNamesArray in the same order and with the same optional entries as
   * pageModelArray, so index i in both arrays names the same page. processTrain matches train
   * actions against these names.
   */
  private String[] stepNames;
  /**
   * EL names of the page models actually shown, 0-based. With a 1-based current step s, entry s-1
   * is the page on screen, entry s is the next page and entry s-2 is the previous one.
   */
  private String[] pageModelArray;

  /**
   * All eight page models in train order. Entries 3 (bystander standby) and 5 (listeners) are
   * optional, and populatePageModelArray includes them only when their conditions hold. Entry 0 is
   * resolved directly by initializeData before any array exists.
   */
  private static final String[] PAGEMODEL_NAMES = { "pageFlowScope.selectStandbyPageModel",
    "pageFlowScope.primaryHomePageModel", "pageFlowScope.standbyHomePageModel", 
    "pageFlowScope.bystanderStandbyPageModel", "pageFlowScope.optionsPageModel", 
    "pageFlowScope.listenersPageModel", "pageFlowScope.procedureDetailsPageModel", "pageFlowScope.reviewPageModel" };

  /**
   * Shared wizard model holding targets, credentials, options and the ValidationIntgBean.
   * getDBConnection, the target-context getters and every navigation method dereference it, so
   * setDataBean must be called first.
   */
  private DbruDataBean m_dataBean;

  /**
   * A warning from a page's local validation that doNext does not show at once. releaseWarning
   * shows it after the progress validation succeeds. Only one is kept; a later holdWarning
   * replaces it.
   */
  private String m_heldWarning;

  /**
   * Progress dialog texts keyed TASK_NAME, COMPLETED_MESSAGE, COMPLETED_WITH_WARNINGS_MESSAGE and
   * FAILED_MESSAGE. They are built lazily by getDisplayMessages or eagerly at the end of
   * initializeData.
   */
  private HashMap<String, String> m_progressMessages = null;
  /**
   * Injected handler that runs the validation progress dialog. initializeData registers this bean
   * as its consumer, and doNext launches it when revalidation is needed.
   */
  private ProgressHandler m_progressHandler = null;
  private boolean m_disableTrain = false;;
  /**
   * Copied from the select-standby page model during initializeData. When true, the bystander
   * standby step is left out of both the step-name and page-model arrays.
   */
  private boolean noByStanderPhyStbyExist;
  /**
   * Accumulates the outcome of the checks in initializeData. It starts true and every assignment
   * in this class sets it to false. Once false, later checks are skipped and the train is
   * disabled.
   */
  private boolean success = true;
  /**
   * Submission id returned by submitProcedure in performDeploymentProcedure. getDpExecURL uses it
   * to find the execution to link to; it stays null until a submission succeeds.
   */
  private String procedureSubMissionGuid=null;
  /**
   * Set by the low-level createTarget when it saves a new host credential on the submission
   * connection. performDeploymentProcedure then commits that connection before submitting, or
   * rolls it back if anything throws.
   */
  private boolean isCommitNeeded=false;

  /**
   * Enables the base train's plus-one option and loads the localized stop labels. The message
   * bundle is ready from construction onward.
   */
  public DbruTrainViewBean()
  {
    super.setEnablePlusOne(true);
	buildStopNames();
  }
  
  /**
   * Looks up each label with ResourceBundle.getString, which throws MissingResourceException if a
   * key is absent from HaDbruUiMsg. In that case bean construction fails.
   */
  private void buildStopNames() {
    Locale locale = NLSUtil.getClientLocale();
    m_msgBundle = ResourceBundle.getBundle("oracle.sysman.ha.dbru.ui.HaDbruUiMsg", locale); 

    m_stopNames = new HashMap<String, String>();
    m_stopNames.put("step1", this.m_msgBundle.getString("SELECT_STANDBY_STEP"));
    m_stopNames.put("step2", this.m_msgBundle.getString("PRIMARY_OH_STEP"));
    m_stopNames.put("step3", this.m_msgBundle.getString("STANDBY_OH_STEP"));
    m_stopNames.put("step4", this.m_msgBundle.getString("BYSTANDER_STEP"));
    m_stopNames.put("step5", this.m_msgBundle.getString("OPTIONS_STEP"));
    m_stopNames.put("step6", this.m_msgBundle.getString("LISTENERS_STEP"));
    m_stopNames.put("step7", this.m_msgBundle.getString("PROCEDURE_DETAILS_STEP"));
    m_stopNames.put("step8", this.m_msgBundle.getString("REVIEW_STEP"));
  }
  
  public Object getResult()
  {
    return null;
  }

  /**
   * Builds pageModelArray; the bystander standby page is left out when no physical
   * bystander standby exists, and the listeners page when all databases are
   * registered with GI listeners.
   */
  private void populatePageModelArray()
  {
	List<String> pageModelList = new ArrayList<String>();
    pageModelList.add(PAGEMODEL_NAMES[0]);
    pageModelList.add(PAGEMODEL_NAMES[1]);
    pageModelList.add(PAGEMODEL_NAMES[2]);
    if (!noByStanderPhyStbyExist)
    {
      pageModelList.add(PAGEMODEL_NAMES[3]);
    }
    pageModelList.add(PAGEMODEL_NAMES[4]);
    // The same two conditions and order appear in populateStepNamesArray and must stay in step
    // with it. For example, with no physical bystander and every database registered with GI
    // listeners, the array has six entries: select standby, primary home, standby home, options,
    // procedure details, review.
    if(!getDataBean().isAllDBsRegisteredWithGILsnrs())
    {
      pageModelList.add(PAGEMODEL_NAMES[5]);
    }
	
    pageModelList.add(PAGEMODEL_NAMES[6]);
	pageModelList.add(PAGEMODEL_NAMES[7]);	
    String[] pageModels = new String[pageModelList.size()];
    // toArray copies the list into the presized array, so the stored array has exactly as many
    // entries as pages shown.
    setPageModelArray(pageModelList.toArray(pageModels));
	
  }

  public String getProcessName()
  {
    return m_msgBundle.getString("TRAIN_HEADER");
  }

  public void processCancel(ActionEvent actionEvent)
  {
  }

  /**
   * Submits the procedure, then opens a confirmation dialog whose Yes button is labelled with the
   * VIEW_PROCEDURE key and whose No button with OK. handleConfirmation receives the click. If
   * submission throws, only an error dialog with the exception's localized message is shown and no
   * confirmation appears.
   */
  public void processSubmit(ActionEvent actionEvent)
  {
    Locale locale = NLSUtil.getClientLocale();
    String rb="oracle.sysman.ha.dbru.ui.HaDbruUiMsg";
    try {
      performDeploymentProcedure();    
      // Show the success message that includes a link to view the procedure
      ConfirmationData data = new ConfirmationData(rb, null, null, locale);

      // The procedure name from the data bean is filled into the PROCEDURE_SUBMITTED_MSG pattern,
      // and the result becomes the dialog's post-question text.
      String mesg = MessageFormat.format(this.m_msgBundle.getString("PROCEDURE_SUBMITTED_MSG"), this.m_dataBean.getProcedureName());
	  data.setPostQuestionText(mesg);    
      data.setNoButtonLabelKey("OK");
      data.setYesButtonLabelKey("VIEW_PROCEDURE");
      data.setCompleteId("confirmPopup");		
      // "pageFlowScope.trainBean" is the EL name given to the dialog utility to locate the
      // listener for this dialog.
      ConfirmationDlgUtil.showConfirmationDlg(data, "pageFlowScope.trainBean");                               
    } catch (Exception e) {
      s_log.error("Error submitting DP for Rolling Upgrade: Exception caught",e);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, this.m_msgBundle.getString("PROCEDURE_SUBMISSION_FAILED"),e.getLocalizedMessage());
    }
  }
	
  public HashMap<String, String> getStopNames()
  {
    return m_stopNames;
  }
  
  public void setDataBean(DbruDataBean m_databean)
  {
    this.m_dataBean = m_databean;
  }
  
  public DbruDataBean getDataBean()
  {
    return this.m_dataBean;
  }
  
  /**
   * Returns the data bean's current type, which initializeData may already have changed to
   * rac_database or to the primary's type. The context therefore follows the switched target, not
   * the entry target.
   */
  public String getTargetContextTargetType()
  {
    return this.m_dataBean.getType();
  }
  
  public String getTargetContextTargetName()
  {
    return this.m_dataBean.getTarget();
  }
  
  /**
   * Chooses which target homepage to return to. If initializeData recorded an entry physical
   * standby and it differs (ignoring case) from the current target, the URL points to that
   * standby. Otherwise it points to the current target. For example, entering on standby "stby1"
   * whose primary is "prim" returns to stby1's homepage. When no homepage URL can be built, the
   * base train's URL is used.
   */
  public String getReturnURL()
  {		
    s_log.debug("DbruTrainViewBean.getReturnURL: Entered");
    HashMap props = new HashMap();
    //We should go from where we came, either standby/primary
    if(m_dataBean.getEntryStandbyTarget() != null && !m_dataBean.getEntryStandbyTarget().equalsIgnoreCase(m_dataBean.getTarget()))
    {
      props.put("target", m_dataBean.getEntryStandbyTarget());
      props.put("type", m_dataBean.getEntryStandbyType());
    }
    else
    {		
      props.put("target", m_dataBean.getTarget());
      props.put("type", m_dataBean.getType());
    }    
    // The homepage URL is looked up by the chosen type, with the same map carrying the target name
    // and type as properties.
    String returnURL = IntegrationManager.getTargetHomepageURL((String)props.get("type"), props);
    
    if(returnURL == null)
    {
      returnURL = super.getReturnURL();
    }
    s_log.debug("DbruTrainViewBean.getReturnURL: Leaving with " + returnURL);    
    return returnURL;
  }	
	
   /**
    * Builds the tracking URL for the execution created by the last submission. It queries
    * executions by the stored submission id, takes the first one and asks the UI manager for its
    * tracking URL. The result is null when no execution is found or when any exception occurs;
    * exceptions are only logged.
    */
   public String getDpExecURL()
   {		 
     String customUrl = null;
     try
     {				
	    ProcedureExecutionManager pem = ProcedureManagerFactory.instance(
            (EMExecutionContext.getExecutionContext().getConnection())).getExecutionManager();

	    List<ProcedureExecutionInfo> procInfoList = pem.getExecutionInfosBySubmissionID(getProcedureSubMissionGuid());
	    if (procInfoList != null && procInfoList.size() > 0) {
		  ProcedureExecutionInfo execInfo = procInfoList.get(0);
		  String execGuid = execInfo.getGUID();
		  customUrl = ProcedureManagerFactory.instance(
              (EMExecutionContext.getExecutionContext().getConnection())).getUIManager().
              getExecutionTrackingURL(execGuid, (ServletContext) FacesContext.getCurrentInstance().getExternalContext().getContext());
	    }
     } catch (Exception e) {
	   s_log.severe("Error while getting the execution tracking URL for Dp submitted to create database: ", e);
     }
     return customUrl;
    }
    
  /**
   * Runs once when the train opens. It gets a connection for the entry target and checks the
   * software library and database credentials. A RAC instance is replaced by its parent RAC
   * database, and a standby is replaced by its primary. It then checks repository-database,
   * blackout, pending standby-creation, backup and upgrade conflicts. Each check runs only while
   * success is still true. Success of the select-standby page builds the step and page arrays. Any
   * failure disables the train. When no target connection is available, nothing runs at all.
   */
  public void initializeData()
  {
    s_log.debug("DbruTrainViewBean.initializeData: Entered");
    EMCredentialReference dbCredRef = null;
    DBMetaConnection metaconn = this.getDBConnection();
    EMConnection conn = null;
    if(metaconn != null)
    {
      dbCredRef = (EMCredentialReference)metaconn.getCredentialReference();
      try
      {

        ServletContext servletContext = 
          (ServletContext)FacesContext.getCurrentInstance().getExternalContext().getContext();
        // A failure to resolve the OMS Perl path shows an error and clears success. The software
        // library and credential checks below still run, so their messages can appear as well.
        String omsPerlPath = DBVerify.getOMSPerlPath(servletContext, null);
        m_dataBean.setOmsPerlPath(omsPerlPath);
      }
      catch(Exception e)
      {
        AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.ERROR, e.getMessage(), e.getMessage(), true);
        success = false;
      }
      // Verify that the Software Library is configured
      isSwlibConfig();
	  
      // The same context is reused by the RAC instance and repository validators; the DBTarget is
      // added to it once credentials pass.
      ValidationContext ctx = new ValidationContext();
      ctx.setEMCredentialReference(dbCredRef);
	  
      IValidator validator = new DBCredsValidator();
      try {
        validator.validate(ctx);
        // The validated reference is stored on the data bean. createTarget later attaches it as
        // the sysdba credential of every target in the procedure.
        m_dataBean.setDbCredRef(dbCredRef);		
      }
      catch(ValidationException ve) {
        s_log.debug("DbruTrainViewBean.initializeData: DB Creds Validation failed.", ve);
        success = false;
        AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.ERROR, ve.getMessage(), ve.getMessage(), true);
      }
      if (success) {
        DBTarget dbTarget = new DBTarget(m_dataBean.getTarget(), m_dataBean.getType());
		
        ctx.setDBTarget(dbTarget);
        // An instance of a RAC database is switched to its parent RAC database
        validator = new RACInstanceValidator();
        try {
          validator.validate(ctx);
        }
        catch(ValidationException ve) {
          s_log.debug("DbruTrainViewBean.initializeData: Entered the racinstance validator");
          if(ve.getSeverity() == ValidationException.Severity.ERROR) {
          String detailMessage = MessageFormat.format(m_msgBundle.getString("RAC_INSTANCE_UPGRADE_INFO"), ((RACInstanceValidator) validator).getParentRACTarget());
          AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.INFORMATION, m_msgBundle.getString("RAC_INSTANCE_UPGRADE_CHECK"), detailMessage, true);
          m_dataBean.setTarget(((RACInstanceValidator) validator).getParentRACTarget());
          m_dataBean.setType("rac_database");
          }
	    }
        String role=null;
        String guid=null;
        PreparedStatement pstmt = null;
        ResultSet rset = null;
        try
        {
          conn=(EMConnection)ReposDBTarget.getInstance().getConnection();
          // Reads the DataGuardStatus property and GUID of the current target, which may already
          // be the parent RAC database. Only the first row is used. When no row matches, role
          // stays null and the non-Data-Guard error below is shown.
          String query1 = "select mtp.property_value as role,\n" + 
                          "mtp.target_guid as guid\n" +
                          "from mgmt_target_properties mtp,\n" +
                          "mgmt_targets mt\n"  +
                          "where property_name ='DataGuardStatus'\n" +
                          "and mtp.target_guid = mt.target_guid\n" +
                          "and mt.target_name = ?\n" +
                          "and mt.target_type = ?";
          pstmt = conn.prepareStatement(query1);
          pstmt.setString(1, m_dataBean.getTarget());
          pstmt.setString(2, m_dataBean.getType());
          rset = pstmt.executeQuery();
          if(rset.next())
          {
            role=rset.getString("role").trim();
            guid=rset.getString("guid").trim();
          }
          JDBCUtil.close(pstmt, rset);
          // An empty or missing role means the database is in no Data Guard configuration. This is
          // a hard error that clears success.
          if(role == null || role.isEmpty())
          {
            s_log.debug("DbruTrainViewBean.initializeData: The target " +
                         "database does not appear to be in any Data Guard configuration. Throwing error.");
            success=false;
            AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.ERROR, 
                                m_msgBundle.getString("NON_DG_TARGET_SUMMARY"), 
                                m_msgBundle.getString("NON_DG_TARGET_ERROR"), true);
          }
          else if("Logical Standby".equalsIgnoreCase(role) || "Physical Standby".equalsIgnoreCase(role))
          {
            s_log.debug("DbruTrainViewBean.initializeData: Current target " + m_dataBean.getTarget() + "," +
                         m_dataBean.getType() + " is a standby database.");
            String query2 = "SELECT target_name AS target,\n" +
                            "  target_type      AS type\n" +
                            "FROM mgmt_targets\n" +
                            "WHERE target_guid=\n" +
                            "  (SELECT target_guid\n" +
                            "  FROM mgmt$ha_dg_target_summary\n" +
                            "  WHERE db_unique_name=\n" +
                            "    (SELECT prmy_db_unique_name\n" +
                            "    FROM mgmt$ha_dg_target_summary\n" +
                            "    WHERE target_guid= ? \n" +
                            "    )\n" +
                            "  )";
            pstmt = conn.prepareStatement(query2);
            pstmt.setString(1, guid);                
            rset = pstmt.executeQuery();
            if(rset.next())
            {
              String target=rset.getString("target");
              String type=rset.getString("type");
              // Only a physical standby is recorded as the entry standby, which getReturnURL uses
              // to send the user back there. A logical standby is switched to its primary without
              // being recorded.
              if("Physical Standby".equalsIgnoreCase(role))
                m_dataBean.setEntryStandby(m_dataBean.getTarget(),m_dataBean.getType());
              s_log.debug("DbruTrainViewBean.initializeData: switching target name/type to primary: " + 
                           target + "," + type + ".");
              // The message is formatted before setTarget, so it names the standby being left
              // rather than the primary being switched to.
              String switchMessage = MessageFormat.format(m_msgBundle.getString("SWITCH_TO_PRMY_INFO"),
                                                          getDataBean().getTarget());
              AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.INFORMATION, 
                                  m_msgBundle.getString("STBY_DATABASE_UPGRADE"), switchMessage, true);
              m_dataBean.setTarget(target);
              m_dataBean.setType(type);
            }
            JDBCUtil.close(pstmt, rset);
          }
        }
        catch(SQLException sqle)
        {
          s_log.debug("DbruTrainViewBean.initializeData: Failed to find the Data Guard related information.", sqle);
          AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.ERROR,
                              m_msgBundle.getString("INTERNAL_ERROR"),
                              sqle.getMessage(), true);
          success=false;
        }
        finally
        {
          // Closes whichever statement and result set are current if a query throws partway. The
          // repository connection itself stays open and is reused for the job-conflict checks
          // below.
          JDBCUtil.close(pstmt, rset);
        }
        if(success)
        {
          String dbName=null;
          try
          {
            // A failure to read the database name is only logged. dbName then stays null and the
            // else branch below disables the train.
            dbName=dbTarget.getDBName();
            s_log.debug("DbruTrainViewBean.initializeData: Checking db connection, db name found=" + dbName);
          }
          catch(SQLException e)
          {
            // do nothing if DB connection is not available
            s_log.debug("DbruTrainViewBean.initializeData: DB Connection not available,", e);
          }
          // check for repos database
          if(dbName !=null && !dbName.isEmpty()) {
            try {
              validator = new DBReposValidator();
              validator.validate(ctx);
            }
            catch(ValidationException ve) {
              // A repository-database ERROR stops initialization. A WARNING is shown but lets the
              // checks go on.
              if(ve.getSeverity() == ValidationException.Severity.ERROR) {
                success=false;
                AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.ERROR,
                                    m_msgBundle.getString("REPOS_UPGRADE_ERROR"),
                                    ve.getMessage(), true);
              }
              else if(ve.getSeverity() == ValidationException.Severity.WARNING) {
                AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.WARNING,
                                    m_msgBundle.getString("REPOS_UPGRADE_WARNING"),
                                    ve.getMessage(), true);
              }
            }
          }
          else
          {
            // This path disables the train but leaves success unchanged, so the blackout check and
            // page-model initialization below still run.
            setDisableTrain(true);
            AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.ERROR,
                                m_msgBundle.getString("DB_CONN_ERROR"),
                                m_msgBundle.getString("DB_CONN_ERROR"), true);
          }
          if(success) {
            // A fresh context carrying only the current target name and type, which may have been
            // switched above, is enough for the blackout check.
            ctx = new ValidationContext();
            ctx.setTargetName(m_dataBean.getTarget());
            ctx.setTargetType(m_dataBean.getType());
            // Check Blackout information
            try {
              BlackoutValidator validator1 = new BlackoutValidator();
              validator1.validate(ctx);
            }
            catch(ValidationException ve) {
              AdfUtil.MESSAGE_TYPE type = null;
              // Only ERROR severity blocks; any other severity is shown as a warning and
              // initialization continues.
              if(ve.getSeverity() ==ValidationException.Severity.ERROR)
              {
                type = AdfUtil.MESSAGE_TYPE.ERROR;
                success = false;
              }
              else {
                type = AdfUtil.MESSAGE_TYPE.WARNING;
              }
              AdfUtil.passMessage(type, ve.getMessage(), ve.getMessage(), true);
            }
          }
        }
        if (success) {
          // The first page model is initialized directly because pageModelArray does not exist
          // yet. Its result tells whether a physical bystander exists, which decides the array
          // contents built right after. The arrays must be built before any navigation method
          // indexes them.
          DbruSelectStandbyPageModel pageModel =
            (DbruSelectStandbyPageModel)AdfUtil.resolveVariable( PAGEMODEL_NAMES[0]);
          try {
            pageModel.initializeData();
          }
          catch (UnsupportedOperationException uoe) {
            s_log.debug( "DbruTrainViewBean.initializeData: Exception caught.",uoe );
            AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.ERROR, m_msgBundle.getString("INTERNAL_ERROR"),
                                uoe.getMessage(), true);
            success = false;
          }
          if (success) {
            this.noByStanderPhyStbyExist = pageModel.isNoBystanderPhysicalStandbyExist();
            this.populateStepNamesArray();
            this.populatePageModelArray();
            DBInfo prim = getDataBean().getPrimaryInfo();
            // now we have to check whether a standby creation was submitted on primary.
            try {
              // Checks the repository, over the connection kept open above, for a standby-creation
              // job on the primary held in the data bean. If one is found, it blocks with an error
              // that names the primary.
              if (DbruUtil.isStandbyCreationSubmitted(conn, prim.getTargetName(), prim.getTargetType())) {
                s_log.debug("DbruTrainViewBean.initializeData: A Standby creation job has been submitted on primary database "
                            + prim.getTargetName());
                String msg =
                  MessageFormat.format(m_msgBundle.getString("STANDBY_CREATION_SUBMITTED"),
                                       prim.getTargetName());
                AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.ERROR, msg, msg, true);
                success = false;
              }
            }
            catch (SQLException e) {
              s_log.debug( "DbruTrainViewBean.initializeData: Exception caught.",e );
              AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.ERROR, m_msgBundle.getString("INTERNAL_ERROR"),
                                  e.getMessage());
              success=false;
            }
          }
        }
        if (success) {
          try {
            DBTarget target = null; 
            // now we have to check whether a backup job was submitted on primary or standby or 
            // a DB upgrade was submitted on logical\primary
            for (DBInfo db : getDataBean().getAllDBList()) {
              target = new DBTarget(db.getTargetName(),db.getTargetType());
              target.setCredRef(getDataBean().getDbCredRef());
              if (DbruUtil.isBackupJobSubmitted(conn, db.getTargetName(), db.getTargetType())) {
                s_log.debug("DbruTrainViewBean.initializeData: A database backup job has been submitted on database "
                            + db.getTargetName());
                String msg =
                  MessageFormat.format(m_msgBundle.getString("BACKUP_JOB_SUBMITTED"),
                                       db.getTargetName());
                AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.ERROR, msg, msg, true);
                success = false;
                break;
              }
              if (db.isLogical() &&
                  DbruUtil.isUpgradeJobRunning(conn, db.getTargetName(), db.getTargetType())) {
                s_log.debug("DbruTrainViewBean.initializeData: A database upgrade job has been submitted on logical database "
                            + db.getTargetName());
                String msg =
                  MessageFormat.format(m_msgBundle.getString("UPGRADE_JOB_SUBMITTED"),
                                       db.getTargetName());
                AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.ERROR, msg, msg, true);
                success = false;
                break;
              }
              if(db.isPrimary() || db.isLogical() || db.isPhysical())
              {
                if(StandbyUtil.isRollingUpgradeRunning(db.getTargetName(), db.getTargetType(), target.getConnection()))
                {
                  s_log.debug("DbruTrainViewBean.initializeData: A database upgrade job has been submitted on " + "database "+db.getTargetName());
                  AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.ERROR, m_msgBundle.getString("ROLLING_UPGRADE_RUNNING"),           m_msgBundle.getString("ROLLING_UPGRADE_RUNNING"), true);                  success = false;
                  break;
                }
              }
            }//end of for
          }//end of try
          catch(Exception e) {
            s_log.debug("DbruTrainViewBean.initializeData: Exception caught.",e);
            success = false;
            AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.ERROR, m_msgBundle.getString("INTERNAL_ERROR"), e.getMessage(), true);
          }
        }
      }
      // The train is disabled on any failure. The progress-handler registration and display
      // messages below happen in every case where a connection was found.
      if(!success) {
        setDisableTrain(true);
      }
      m_progressHandler.registerProgressConsumer(this);
      initDisplayMessages();
      s_log.debug("DbruTrainViewBean.initializeData: Leaving");
      return;
    }
  }
  
  /**
   * This method will validate Software Library is configured or not.
   * @return True/False. 
   */
  private boolean isSwlibConfig()
  {
	try
	{
	   // Validate software library is configured 
       boolean isSLconfigured = StandbyUtil.isSoftwareLibraryConfigured();
       if(isSLconfigured)
       {
    	    return true;
       }
	   else
	   {
	        // displays error message and ask user to configure software library before proceeding 
			AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.ERROR, m_msgBundle.getString("SOFTWARE_LIBRARY_INVALID"), m_msgBundle.getString("SOFTWARE_LIBRARY_INVALID"), true);
            setStopTrain(true);
			return false;
	   }
	}
	catch(Exception e)
	{
	    AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.ERROR, m_msgBundle.getString("SOFTWARE_LIBRARY_INVALID"), e.getMessage(), true);
        setStopTrain(true);
		return false;
	}
  }


  /**
   * Asks the security context for a connection to the data bean's current target. The cast goes
   * through Object. A null result makes initializeData skip all of its work.
   */
  private DBMetaConnection getDBConnection()
  {
    EMSecurityContext secContext = EMSecurityContext.getSecurityContext();
    DBMetaConnection metaconn =
      (DBMetaConnection)(Object)secContext.getTargetConnection(this.m_dataBean.getTarget(), 
                                                               this.m_dataBean.getType());
    return metaconn;
  }

  /**
   * Moves forward one step only when every gate passes: the software library is configured, the
   * current page's local validations pass, unseen warnings have been shown, and no progress
   * revalidation is pending. It returns null to stay on the current page. When revalidation
   * launches the progress dialog, the move finishes in onProgressActionSuccess instead.
   */
  public String doNext()
  {
	if(!isSwlibConfig())
    {
      return null;
    }

    List<DbruValidationMessage> localValidationMessages = null;

	// Since we don't have knowledge of other pages, we need to 
	// ask the current step to do validations. 
	// ValidationIntgBean is a non-UI bean responsible to handle all rules and checks and 
	// Give the results to UI
    int step = getCurrentStep();
    // The current step is 1-based, so step 2 resolves pageModelArray[1]. The validation listener
    // is pointed at that page so the results of its rules are reported there.
    DbruBasePageModel pageModel = (DbruBasePageModel) AdfUtil.resolveVariable(getPageModelArray()[step-1]);
    m_dataBean.getValidationIntgBean().setValidationListener(pageModel);
    
    try
    {
      localValidationMessages = pageModel.performLocalValidations();
    }
    catch (ValidationException ve)
    {
      s_log.debug("Exception caught: ", ve);
      // A WARNING is held for later and the move continues. ERROR or FATAL opens a dialog and
      // stays on the page. Any other severity falls through as if validation had passed.
      if (ve.getSeverity() == ValidationException.Severity.WARNING)
        holdWarning(ve.getMessage());
      else if (ve.getSeverity() == ValidationException.Severity.ERROR ||
               ve.getSeverity() == ValidationException.Severity.FATAL)
      {
        s_log.error("DbruTrainViewBean.doNext: Cannot proceed because of: " + ve.getMessage());
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, ve.getMessage(), ve.getMessage(), true);
        return null;
      }
    }
    // After the local validations, if there are some warnings we need to show them. If not, we make a call 
    // to validationIntgBean to run rules if needed
    if (localValidationMessages != null && localValidationMessages.size() > 0)
    {
      // Call the message bean to display the messages in ui
      DbruUtil.displayMessages(localValidationMessages);
      // Any message returned by the local validations blocks the move, whatever its type.
      return null;
    }
	// displays warning messages before proceed to next screen
	HashMap<String, DbruValidationMessage> warningMap = getDataBean().getWarningChecksMap();  
    if (warningMap != null && warningMap.size() > 0)
    {
      ArrayList<DbruValidationMessage> warningMessages = new ArrayList<DbruValidationMessage>();
      // compute the list of warning to display from warning checks map
      Iterator<String> iter = warningMap.keySet().iterator();
      while (iter.hasNext())
      {
        String key = iter.next();
        DbruValidationMessage warning = warningMap.get(key);
        if (!warning.getIsDisplayedOnUi())
        {
          s_log.error("DbruTrainViewBean.doNext: warning message type : "+ warning.getMessageType());
          warningMessages.add(warning);
          warning.setIsDisplayedOnUi(true);
          warningMap.put(key, warning);
        }
      }
      if (warningMessages.size() > 0)
      {
        DbruUtil.displayMessages(warningMessages);
        return null;
      }
    }

    // When the validation bean needs revalidation and has steps, the progress dialog's outcome is
    // returned and this method ends. With no steps, the move continues here without running the
    // rules.
    if (m_dataBean.getValidationIntgBean().isRevalidationNeeded())
    {
      // checks if there are validation steps. If yes show the progress dialog. Otherwise just proceed
      ValidationIntgBean validationBean = m_dataBean.getValidationIntgBean();
      ArrayList<String> validationSteps = validationBean.getValidationStepNames();
      if (validationSteps != null && validationSteps.size() > 0)
      {
        s_log.debug("Launching ValidationProgress dialog from doNext");
        return m_progressHandler.launchProgress();
      } 
    }

    // The 1-based step used as a 0-based index is the next page: on step 2, pageModelArray[2] is
    // the third page. It is initialized on first visit, and an UnsupportedOperationException only
    // shows an error, so navigation still proceeds.
    pageModel =  (DbruBasePageModel )AdfUtil.resolveVariable(getPageModelArray()[getCurrentStep()]);
    m_dataBean.getValidationIntgBean()
      .setValidationListener(pageModel);
    if(!pageModel.isInitialized())
    {
      try 
      {
        pageModel.initializeData();              
      }
      catch(UnsupportedOperationException uoe) 
      {        
        s_log.debug("DbruTrainViewBean.doNext: Exception caught.", uoe);
        AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.ERROR, this.m_msgBundle.getString("INTERNAL_ERROR"), uoe.getMessage(), true);
      }
    }
    // once you proceed, warning checks must be cleared
    m_dataBean.getWarningChecksMap().clear();
    return super.doNext();
  }

  /**
   * A non-null return value from the validation dialog means the user chose to continue, so doNext
   * runs again. A null outcome stays on the page. "showValidationResults" reopens the validation
   * dialog through a client script, and any other outcome is passed to the navigation handler.
   * Without a return value nothing happens.
   */
  public void returnFromValidation(ReturnEvent event)
  {
    s_log.debug("DbruTrainViewBean.returnFromValidation: Entered");
    boolean isSubmit = event.getReturnValue() != null;
    if (isSubmit)
    {
      String outcome = doNext();
      if (outcome == null) 
        return;
      else if (outcome.equals("showValidationResults"))
      {
        AdfUtil.addScript("DbConfigLib.launchValidationDialog()");
      }
      else
      {
        FacesContext context = FacesContext.getCurrentInstance();            
        context.getApplication().getNavigationHandler().handleNavigation(context, null, outcome);
      }
    }
    s_log.debug("DbruTrainViewBean.returnFromValidation: Leaving");
  }

  public HashMap handleConfirmation(ActionEvent event, HashMap confirmInputData)
  {
    s_log.debug("DbruTrainViewBean.handleConfirmation: Entered");
    HashMap action = new HashMap();
    // "sdk_cnf_yes_id" is the component id of the dialog's Yes button, labelled VIEW_PROCEDURE by
    // processSubmit. Any other component, including the OK button, maps to the cancel action.
    if(event.getComponent().getId().equals("sdk_cnf_yes_id"))
    {
      // The user has decided to view the procedure.
      action.put("ACTION", "viewProcedure");
    }
    else
    {
      action.put("ACTION", "cancel");
    }
    s_log.debug("DbruTrainViewBean.handleConfirmation: Leaving");
    return action;
  }
  /* 
   * Implementation of the IProgress Interface
   */
  public String getProgressHandlerEL()
  {
    return "pageFlowScope.progressHandler";
  }
  
  /**
   * Runs the validation bean's rules for the progress dialog. The boolean result and any exception
   * go back to the progress framework.
   */
  public boolean performAction() throws Exception
  {
    ValidationIntgBean validationBean = m_dataBean.getValidationIntgBean();
    return validationBean.performValidation();
  }
  
  public ArrayList<String> getProgressStepNames()
  {
    ValidationIntgBean validationBean = m_dataBean.getValidationIntgBean();
    return validationBean.getValidationStepNames();
  }
  
  /**
   * Finishes the move that doNext handed to the progress dialog once validation passes. The next
   * page, at 0-based index getCurrentStep(), is initialized if needed; any exception there only
   * shows an error. The listener then points at that page, the base train advances, and the held
   * warning is shown. Navigation goes through the NavigationHandler with the base outcome and the
   * method returns null.
   */
  public String onProgressActionSuccess()
  {
    // Initialize the next step's page model if needed, then move on
    s_log.debug("DbruTrainViewBean.onProgressActionSuccess: Entered");
    ValidationIntgBean validationBean = m_dataBean.getValidationIntgBean();
    DbruBasePageModel pageModel =
      (DbruBasePageModel)AdfUtil.resolveVariable(getPageModelArray()[getCurrentStep()]);
    
    try 
    {
      if(!pageModel.isInitialized())
      {
        pageModel.initializeData(); 
      }                
    }                    
    catch(Exception e) 
    {
      s_log.debug( "DbruTrainViewBean.onProgressActionSuccess: Exception caught.",e );
      AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.ERROR, e.getMessage(), e.getMessage(), true);
    }
    
    validationBean.setValidationListener(pageModel);
    String outcome = super.doNext();
    // release the warning held
    releaseWarning();
    FacesContext context = FacesContext.getCurrentInstance();            
    context.getApplication().getNavigationHandler().handleNavigation(context, null, outcome);
    // once you proceed warning checks map should be cleared
    m_dataBean.getWarningChecksMap().clear();
    s_log.debug("DbruTrainViewBean.onProgressActionSuccess: Leaving with null");
    return null;
  }
  
  /**
   * Keeps the user on the current page and shows the validation results dialog with refreshed
   * messages.
   */
  public String onProgressActionFailure()
  {
    // Refresh validation results and launch the validation dialog
    ValidationView.refreshValidationMessageSegment();
    AdfUtil.addScript("DbConfigLib.launchValidationDialog()");
    return null;
  }
  
  public String onProgressException(Exception exception)
  {
    return null;
  } 
  
  /**
   * Built lazily so the progress dialog has texts even when initializeData returned early without
   * building them.
   */
  public HashMap<String, String> getDisplayMessages()
  {
    if (m_progressMessages == null)
      initDisplayMessages();
    return m_progressMessages;
  }
  
  public void holdWarning(String warning)
  {
    this.m_heldWarning = warning;
  }

  public void releaseWarning()
  {
    if(m_heldWarning != null)
    {
      // A held warning is shown with warning severity.
      AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.WARNING, this.m_heldWarning, this.m_heldWarning, true);
      m_heldWarning = null;
    }
  }
  /**
   * Replaces the map on every call, so any earlier map is dropped. The four values come from the
   * message bundle of the client locale.
   */
  public void initDisplayMessages()
  {
    s_log.debug("DbruTrainViewBean.initDisplayMessages: Entered");
    m_progressMessages = new HashMap<String, String>();
    m_progressMessages.put("TASK_NAME", m_msgBundle.getString("VALIDATION"));
    m_progressMessages.put("COMPLETED_MESSAGE",m_msgBundle.getString("VALIDATION_SUCCEEDED"));
    m_progressMessages.put("COMPLETED_WITH_WARNINGS_MESSAGE",
                           m_msgBundle.getString("VALIDATION_COMPLETED_WARNINGS"));
    m_progressMessages.put("FAILED_MESSAGE",
                           m_msgBundle.getString("VALIDATION_FAILED"));
    s_log.debug("DbruTrainViewBean.initDisplayMessages: Leaving");
  }
  
  public ValidationIntgBean getValidationIntgBean(){
    return m_dataBean.getValidationIntgBean();
  }
  public void setProgressHandler( ProgressHandler m_progressHandler )
  {
    this.m_progressHandler = m_progressHandler;
  }

  public ProgressHandler getProgressHandler()
  {
    return m_progressHandler;
  }
  
  /**
   * A change on the first page makes every later page reinitialize. The loop visits array entries
   * 1 through length-1, so the last page model is included.
   */
  public void invalidatePreviousResults(ValueChangeEvent event)
  {
    s_log.debug("DbruTrainViewBean.invalidatePreviousResults: Entered.");
    DbruBasePageModel pageModel = null;
    pageModel = (DbruBasePageModel)AdfUtil.resolveVariable( getPageModelArray()[getCurrentStep()-1] );
    pageModel.invalidateValidationResults();
    
    if (getCurrentStep()==1){

	    for (int i=2; i<=getPageModelArray().length; i++){
	           pageModel = (DbruBasePageModel)AdfUtil.resolveVariable( getPageModelArray()[i-1] );
	           pageModel.setInitialized(false);
	      }  
    }
    // Refreshes the validation message area so the invalidated results no longer appear.
    ValidationView.refreshValidationMessageSegment();
    s_log.debug("DbruTrainViewBean.invalidatePreviousResults: Leaving.");
  }
  
	/**
	 * Step actions are not used by this train.
	 */
	public String performStepAction()
	{

		return null;
	}
	/**
	 * Current messages are not used by this train.
	 */
	public String getCurrentMessage()
	{
		return null;
	}
	
	@Override
	public String doCancel() {
		return super.doCancel();
	}
	
	/*
	 * To enable or disable Train Component
	 */
	public void setDisableTrain(boolean m_disableTrain) {
		// initializeData sets this to true whenever a check fails; nothing in this class sets it
		// back to false.
		this.m_disableTrain = m_disableTrain;
	}
	
	/*
	 * To check if the Train component is to be disabled or not
	 */
	public boolean isDisableTrain() {
		return m_disableTrain;
	}
	
  /**
   * Submits without a dialog. On success it posts an information message with the procedure name
   * and returns the "viewProcedure" navigation outcome. On failure it shows an error dialog and
   * returns null, so the page stays.
   */
  public String doSubmit() {
    s_log.debug("Entering method: doSubmit");
    String rb="oracle.sysman.ha.dbru.ui.HaDbruUiMsg";
    Locale locale = NLSUtil.getClientLocale();    
    try {
      performDeploymentProcedure();    
      String mesg =
        MessageFormat.format(this.m_msgBundle.getString("PROCEDURE_SUBMITTED_MSG"),
                             this.m_dataBean.getProcedureName());
      AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.INFORMATION, mesg, null, true);        
      return "viewProcedure"; //return viewProcedure to cause the link navigation
    } catch (Exception e) {
      s_log.error("Error submitting DP for Rolling Upgrade: Exception caught",e);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, this.m_msgBundle.getString("PROCEDURE_SUBMISSION_FAILED"),e.getLocalizedMessage());
      s_log.debug("Leaving method: doSubmit");
      return null;
    }
  }
  
    /**
     * Fills and submits the deployment procedure. The newer RollingUpgradeNG procedure is used
     * when the data bean reports use of the DBMS rolling package; otherwise DB_ROLLING_UPGRADE_DP
     * is used. Targets are added for the primary, the selected standby, physical bystanders and
     * logical bystanders, and global variables carry versions, flags, credentials and PL/SQL
     * scripts. If no procedure with the chosen name exists, the configuration block is skipped and
     * nothing is submitted.
     */
    private void performDeploymentProcedure() throws Exception
    {
      EMConnection repConn=(EMConnection)EMExecutionContext.getExecutionContext().getConnection();
    
      ProcedureManager pm = ProcedureManagerFactory.instance(repConn).getManager();
    
      DbruDataBean dataBean = getDataBean();
    
      boolean isNewRUProcedure = false;
    
      String proc_name = ROLLING_UPGRADE_DP_NAME;
      if(getDataBean().isUsingDBMSRollingPackage())
      {
        proc_name = ROLLING_UPGRADE_DP_NAME_NG;
        isNewRUProcedure = true;
      }
    
      Procedure p = pm.getLatestProcedureByName(proc_name);
    
      Connection conn=null;
      try{
    	  
	   if(p != null) 
       {
        EMSecurityContext.getSecurityContext();
        // Auto-commit is turned off so that new host credentials saved by createTarget stay in one
        // transaction. That transaction is committed just before submission and rolled back if
        // anything throws.
        conn=EMSecurityContext.getConnection();
        conn.setAutoCommit(false);
     
        ProcedureConfiguration pc = pm.createProcedureConfiguration(p);
      
        pc.setName(dataBean.getProcedureName());      
        pc.setDescription(dataBean.getProcedureDesc());
    
        ConfigData cd = pc.getConfigData();
      
        // Null when no common listener is chosen; the post-upgrade connect descriptors and
        // local-listener scripts then receive a null port.
        String commonListenerPort = ((null == dataBean.getCommonListener())?null:dataBean.getCommonListener().getPort());
    
        // reset the flag for IS_TARGET_IMAGE_SUBSCRIBED
        boolean isFleetDeployedHomeUsed = false;
        // A database is marked image-subscribed only when its fleet-deployed home equals its
        // destination home, and any such match sets IS_FLEET_DEPLOYED_HOME_USED to YES. A database
        // without a fleet-deployed home keeps its earlier subscribed flag.
        for(DBInfo info : getDataBean().getAllDBList())
        {
          if(info.getFleetDeployedOracleHome() != null && !info.getFleetDeployedOracleHome().isEmpty())
          {
            if(!info.getFleetDeployedOracleHome().equals(info.getDestOracleHome()))
            {
              info.setTargetImageSubscribed(false);
            }
            else
            {
              info.setTargetImageSubscribed(true);
              isFleetDeployedHomeUsed = true;
            }
          }
        }

		// Named target lists of the procedure. allTargets receives every target added below, and
		// allStandbyTargets receives every target except the primary.
		TargetList allTargetList = cd.getTargetList("allTargets");
		TargetList allStandbyTargetList = cd.getTargetList("allStandbyTargets");
    
		TargetList primaryList = cd.getTargetList("primaryTarget");
		// The primary is created with the submission connection, so a new host credential for it
		// is saved in the pending transaction.
		Target primaryItem = createTarget(primaryList, dataBean.getPrimaryInfo(), dataBean.getDbCredRef(), repConn, commonListenerPort, conn);      
                             
		String[] primaryInitParamAlterSQL = null;
		ArrayList<InitParamInfo> primaryInitParamInfo = 
        dataBean.getPrimaryInfo().getInitParams();
    
		List<String> initParamsOfStringType = null;
		initParamsOfStringType =
        DbruUtil.getInitParamsOfStringType(primaryItem.getName(), 
                                           primaryItem.getType(),dataBean.getDbCredRef(),primaryInitParamInfo);
		if(primaryInitParamInfo != null)
		{
		  // The returned array holds the upgraded-database ALTER SQL at index 0 and the
		  // pre-upgrade SQL at index 1. They are stored as separate target properties and are set
		  // only when the primary has init-parameter information.
		  primaryInitParamAlterSQL =
            DbruUtil.buildInitParamSQLString(dataBean.getPrimaryInfo().getActualDiagDest(), 
                                             dataBean.getPrimaryInfo().getDestOracleBase(), 
                                             primaryInitParamInfo, 
                                             initParamsOfStringType);
		  s_log.debug("DbruTrainViewBean : Primary Init Param alter sql : " + primaryInitParamAlterSQL[0] + 
                      " Pre upgrade init param sql : " + primaryInitParamAlterSQL[1]);
		  this.setScalarValue(primaryItem, "UPGRADED_DB_INIT_PARAM_ALTER_SQL", primaryInitParamAlterSQL[0]);
		  this.setScalarValue(primaryItem, "PRE_UPGRADED_DB_INIT_PARAM_ALTER_SQL", primaryInitParamAlterSQL[1]);
        }

		// Set the Post Upgrade Local Listener value       
		this.setScalarValue(primaryItem, "POST_UPGRADE_LOCAL_LISTENER", getPostUpgradeLocalListener(dataBean.getPrimaryInfo(), commonListenerPort));
      
		primaryList.add(primaryItem);
		allTargetList.createTarget();
		allTargetList.add(primaryItem);
    
		TargetList stbyList = cd.getTargetList("participatingStandbyTarget");
		Target stbyItem = createTarget(stbyList, dataBean.getSelectedStandby(), dataBean.getDbCredRef(), repConn, commonListenerPort, conn);
		
		// Set the Post Upgrade Local Listener value
		this.setScalarValue(stbyItem, "POST_UPGRADE_LOCAL_LISTENER", getPostUpgradeLocalListener(dataBean.getSelectedStandby(), commonListenerPort));
		
    
		if(dataBean.isSourceVersion121andAbove())
		{
		  // For a source of 12.1 or above, the selected standby gets its host credential GUID and
		  // a work directory built from the procedure name. For example, procedure "ru1" gives
		  // "/tmp/ru1" on a non-Windows host and "\temp\ru1" on Windows.
		  String tempDir = dataBean.getSelectedStandby().isWindowsHost() ? "\\temp\\" : "/tmp/";
		  setScalarValue(stbyItem, "HOST_CRED_GUID", dataBean.getSelectedStandby().getHostCredRef().getReferenceGuid());
		  setScalarValue(stbyItem, "WORK_DIR", tempDir + dataBean.getProcedureName());
		}
      
		stbyList.add(stbyItem);
		allTargetList.createTarget();
		allTargetList.add(stbyItem);   
		allStandbyTargetList.createTarget();
		allStandbyTargetList.add(stbyItem);
      
		TargetList bystanderTargetList = cd.getTargetList("bystanderTargets");
		Target bystanderTargetItem = null;
		// Each physical bystander is added to three lists: bystanderTargets, allTargets and
		// allStandbyTargets. Each also gets its own post-upgrade local-listener script.
		for (DBInfo dbInfo : dataBean.getPhysicalBystanderStandbyList())
		{
		  bystanderTargetItem = createTarget(bystanderTargetList, dbInfo, dataBean.getDbCredRef(), repConn, commonListenerPort, conn);
          
		  // Set the Post Upgrade Local Listener value
		  this.setScalarValue(bystanderTargetItem, "POST_UPGRADE_LOCAL_LISTENER", getPostUpgradeLocalListener(dbInfo, commonListenerPort));
          
		  bystanderTargetList.add(bystanderTargetItem);
		  allTargetList.createTarget();
		  allTargetList.add(bystanderTargetItem);
		  allStandbyTargetList.createTarget();
		  allStandbyTargetList.add(bystanderTargetItem);
		}
      
        TargetList logicalTargetList = cd.getTargetList("logicalTargets");
        Target logicalTargetItem = null;        
        for(DBInfo info: getDataBean().getLogicalBystanderStandbyList())
        {
          // Logical bystanders are created with a null connection, so a new host credential on
          // them is attached as given and not saved. No post-upgrade local-listener value is set
          // for them.
          logicalTargetItem = createTarget(logicalTargetList, info, dataBean.getDbCredRef(), repConn, commonListenerPort, null);
            
          logicalTargetList.add(logicalTargetItem);
          allTargetList.createTarget();
          allTargetList.add(logicalTargetItem);
          allStandbyTargetList.createTarget();
          allStandbyTargetList.add(logicalTargetItem);
        }
      
        setGlobalVariable(cd, "IS_FLEET_DEPLOYED_HOME_USED", (isFleetDeployedHomeUsed ? "YES" : "NO"));

		// The sign of the comparison drives the flags below. A negative result sets
		// IS_UPG_VER_OF_OH_LESS_THAN_121 to YES and may choose the recreate script. A positive
		// result sets IS_UPG_VER_OF_OH_GT_EQ_122 to YES. Zero leaves both NO.
		int ver = VersionUtil.compareVersion(getDataBean().getPrimaryInfo().getDestVersion(), "12.1");
      
        // The user name and password come from the database credential validated in
        // initializeData.
        setGlobalVariable(cd, "SYS_DBA_USER_NAME", ConfigUtil.getDBUsername(dataBean.getDbCredRef())); 
		setGlobalVariable(cd, "SYS_DBA_PASSWORD", ConfigUtil.getDBPassword(dataBean.getDbCredRef()));
		setGlobalVariable(cd, "PRIMARY_DB_CONNECT_DESC", dataBean.getPrimaryInfo().getTNSConnectDesc());
		setGlobalVariable(cd, "SELECTED_PHY_STBY_DB_CONNECT_DESC", dataBean.getSelectedStandby().getTNSConnectDesc());
		setGlobalVariable(cd, "PRIMARY_DB_POST_UPGRADE_CONNECT_DESC", dataBean.getPrimaryInfo().getPostUpgradeTNSConnectDesc(commonListenerPort));
		setGlobalVariable(cd, "SELECTED_PHY_STBY_DB_POST_UPGRADE_CONNECT_DESC", dataBean.getSelectedStandby().getPostUpgradeTNSConnectDesc(commonListenerPort));
		setGlobalVariable(cd, "SELECTED_PHY_STBY_DB_NEW_OH", dataBean.getSelectedStandby().getDestOracleHome());
		setGlobalVariable(cd, "PRIMARY_DB_UNIQUE_NAME", dataBean.getPrimaryInfo().getDbUniqueName());
		setGlobalVariable(cd, "SELECTED_PHY_STBY_DB_UNIQUE_NAME", dataBean.getSelectedStandby().getDbUniqueName());
		setGlobalVariable(cd, "UPG_VER_OF_OH", dataBean.getPrimaryInfo().getDestVersion());      
      
		if(isNewRUProcedure)
		{
		  // YES only when the source version compares equal to "12.1"; any other result gives NO.
		  setGlobalVariable(cd, "IS_CURRENT_VER_121", (VersionUtil.compareVersion(getDataBean().getPrimaryInfo().getSrcVersion(), "12.1") == 0 ? "YES" : "NO"));
          
		  // Script that opens the selected standby database (and all PDBs in a CDB) if not already read write
		  setGlobalVariable(cd, "OPEN_SELECTED_STAND_BY", "DECLARE db_open_mode VARCHAR2(20); is_cdb VARCHAR2(10); BEGIN SELECT open_mode INTO db_open_mode FROM v$database; IF UPPER(db_open_mode) NOT LIKE 'READ WRITE' THEN EXECUTE IMMEDIATE 'ALTER DATABASE OPEN'; SELECT cdb INTO is_cdb FROM v$database; IF UPPER(is_cdb) = 'YES' THEN EXECUTE IMMEDIATE 'ALTER PLUGGABLE DATABASE ALL OPEN'; END IF; END IF; END;");
		}
      
		setGlobalVariable(cd, "IS_UPG_VER_OF_OH_LESS_THAN_121", (ver < 0 ? "YES" : "NO"));
		setGlobalVariable(cd, "IS_UPG_VER_OF_OH_GT_EQ_122", (ver > 0 ? "YES" : "NO"));
		setGlobalVariable(cd, "STOP_AFTER_FIRST_SWITCHOVER", (dataBean.isStopAfterFirstSO()?"YES":"NO"));
      
		setGlobalVariable(cd, "SWAP_MONITORING_TEMPLATES", (dataBean.isSwapMonitoringTemplates()?"YES":"NO"));
		setGlobalVariable(cd, "SWAP_SCHEDULED_JOBS", (dataBean.isSwapScheduledJobs()?"YES":"NO"));

		// Lowercasing with Locale.US keeps the value the same whatever the server's default locale
		// is.
		setGlobalVariable(cd, "PRIMARY_DATABASE_TARGET_TYPE", getDataBean().getPrimaryInfo().getTargetType().toLowerCase(Locale.US));
        
		if(isNewRUProcedure)
		{
		  setGlobalVariable(cd, "PRIMARY_DATABASE_TARGET_NAME", getDataBean().getPrimaryInfo().getTargetName());
		  setGlobalVariable(cd, "SELECTED_STANDBY_DATABASE_TARGET_TYPE", getDataBean().getSelectedStandby().getTargetType().toLowerCase(Locale.US));
		  setGlobalVariable(cd, "SELECTED_STANDBY_DATABASE_TARGET_NAME", getDataBean().getSelectedStandby().getTargetName());
          
		  // The named credential is stored as "name:owner". When the owner lookup throws, it is
		  // logged and the owner stays "SYSMAN".
		  String credName = DBCloneUtil.getCredName(getDataBean().getDbCredRef(), getDataBean().getPrimaryInfo().getTargetName());
		  String credOwner = "SYSMAN";
		  try
		  {
            credOwner = EMCredentialUtil.getCredOwner(credName);		            
		  }
		  catch(EMCredentialException e)
		  {
            s_log.error("DbruTrainViewBean:performDeploymentProcedure , EMCredentialException occured while getting credOwner from credName "+ credName +"\n", e);
		  }
		  setGlobalVariable(cd, "SYS_DBA_CRED_NAME", (credName +":"+credOwner));
          
		  setGlobalVariable(cd, "SELECTED_STANDBY_DATABASE_HOST_CRED_NAME", DBCloneUtil.getCredName(getDataBean().getSelectedStandby().getHostCredRef(), getDataBean().getSelectedStandby().getTargetName()));
		  setGlobalVariable(cd, "PRIMARY_DATABASE_HOST_CRED_NAME", DBCloneUtil.getCredName(getDataBean().getPrimaryInfo().getHostCredRef(), getDataBean().getPrimaryInfo().getTargetName()));
		}
      
		// Any open mode that contains "open" in any case maps to OPEN, and every other value maps
		// to MOUNT. For example, "OPEN" gives OPEN and "MOUNTED" gives MOUNT.
		setGlobalVariable(cd, "PARTICIPATING_STANDBY_DATABASE_INITIAL_OPEN_MODE", (getDataBean().getSelectedStandby().getInitialOpenMode().toLowerCase(Locale.US).indexOf("open") > -1)?"OPEN":"MOUNT");

		setGlobalVariable(cd, "IS_BROKER_CONFIG", dataBean.getPrimaryInfo().isUsingBroker() ? "YES" : "NO");
		setGlobalVariable(cd, "IS_ALL_DBS_RAC", dataBean.isAllDatabasesRAC() ?"YES":"NO");
		setGlobalVariable(cd, "IS_ALL_DBS_REGISTERED_WITH_GI", (dataBean.isAllDBsRegisteredWithGILsnrs()?"YES":"NO"));

		// Clear log_archive_dest_n parameters
		setGlobalVariable(cd, "CLEAR_LAD", getClearLAD());
        
		// When stopping after the first switchover, the script rebuilds the configuration with the
		// selected standby as primary and the old primary as its only standby. Otherwise it is set
		// only when the destination version compares below 12.1, using the original primary and
		// every standby. In all other cases the variable is left unset.
		if (dataBean.isStopAfterFirstSO()) {
          // Recreate the configuration with the selected standby as primary
          setGlobalVariable(cd, "RECREATE_DATAGUARD_CONFIG",
            getReCreateDGConfiguration(dataBean.getSelectedStandby(),
                                       new ArrayList<DBInfo>() {{ add(dataBean.getPrimaryInfo()); }}, commonListenerPort));
		}
		else if (ver < 0)
		{
          setGlobalVariable(cd, "RECREATE_DATAGUARD_CONFIG",
            getReCreateDGConfiguration(dataBean.getPrimaryInfo(),
                                       dataBean.getStandbyList(), commonListenerPort));
		}
		
        if (dataBean.getPrimaryInfo().isUsingBroker())
        {
          // Disables the whole broker configuration (object_id 0) only when run on the primary
          // database. The older procedure also sets DG_BROKER_START to FALSE in the same block on
          // any role.
          String disableSqlScript="DECLARE " +
            "\ndb_role VARCHAR2(16); " +
            "\nrid integer; " +
            "\nindoc varchar2(4000); "+
            "\noutdoc varchar2(4000); "+
            "\np integer; "+
            "\nBEGIN "+
            "\nSELECT DATABASE_ROLE INTO db_role FROM V$DATABASE; "+
            "\nif db_role = 'PRIMARY' then " +
            "\nindoc:='<DO_CONTROL><DO_COMMAND type=\"Disable\" object_id=\"0\"/></DO_CONTROL>'; " +
            "\np := 1; "+
            "\ndbms_drs.do_control(indoc,outdoc,rid,p); "+
            "\ndbms_output.put_line('Disable Configuration Result: ' || outdoc); " +
            "\nend if; " +
            "\nEXECUTE IMMEDIATE 'ALTER SYSTEM SET DG_BROKER_START=FALSE SCOPE=BOTH'; " +
            "\nEND;\n";
          if(isNewRUProcedure)
          {
            // the broker is restarted by a separate script instead
            disableSqlScript="DECLARE " +
              "\ndb_role VARCHAR2(16); " +
              "\nrid integer; " +
              "\nindoc varchar2(4000); "+
              "\noutdoc varchar2(4000); "+
              "\np integer; "+
              "\nBEGIN "+
              "\nSELECT DATABASE_ROLE INTO db_role FROM V$DATABASE; "+
              "\nif db_role = 'PRIMARY' then " +
              "\nindoc:='<DO_CONTROL><DO_COMMAND type=\"Disable\" object_id=\"0\"/></DO_CONTROL>'; " +
              "\np := 1; "+
              "\ndbms_drs.do_control(indoc,outdoc,rid,p); "+
              "\ndbms_output.put_line('Disable Configuration Result: ' || outdoc); " +
              "\nend if; " +
              "\nEND;\n";
            // Sets DG_BROKER_START to FALSE and then TRUE. It then reads a masked flags value from
            // x$rfmp, rereads it up to 18 times with dbms_drs.sleep(10) between reads, and exits
            // as soon as the value equals 1.
            setGlobalVariable(cd, "BOUNCE_BROKER_SCRIPT", "DECLARE " +
              "\nsqlstr varchar2(100); " +
              "\nflags integer; " +
              "\nBEGIN " +
              "\nEXECUTE IMMEDIATE 'ALTER SYSTEM SET DG_BROKER_START=FALSE SCOPE=BOTH'; " +
              "\nEXECUTE IMMEDIATE 'ALTER SYSTEM SET DG_BROKER_START=TRUE SCOPE=BOTH'; " +
              "\nsqlstr := 'select BITAND(flags, bin_to_num(1,0,0,1,0,0,0,0,0,0,0,1)) from x$rfmp'; " +
              "\nexecute immediate sqlstr into flags; " +
              "\nfor i in 1..18 loop " +
              "\nif (flags != 1) then " +
              "\ndbms_output.put_line('Waiting for broker'); " +
              "\ndbms_drs.sleep(10); " +
              "\nexecute immediate sqlstr into flags; " +
              "\nelse " +
              "\ndbms_output.put_line('broker started'); " +
              "\nexit; " +
              "\nend if; " +
              "\nend loop; " +
              "\nEND; " +
              "\n" );
          }
          setGlobalVariable(cd, "DISABLE_BROKER", disableSqlScript);
        }
      
		// MRP stop and create restore point
		setGlobalVariable(cd, "STOP_MRP_AND_CREATE_RESTORE_POINT", "" +
                          "DECLARE " +
                          "\nn_mrp_running number; " +
                          "\ndb_role VARCHAR2(16); " +
                          "\nBEGIN " +
                          "\nSELECT DATABASE_ROLE INTO db_role FROM V$DATABASE; " +
                          "\nif db_role = 'PHYSICAL STANDBY' then " +
                          "\nSELECT NVL(MAX(INST_ID),0) INTO n_mrp_running FROM GV$MANAGED_STANDBY WHERE PROCESS='MRP0'; " +
                          "\nif n_mrp_running > 0 then " +
                          "\nEXECUTE IMMEDIATE 'ALTER DATABASE RECOVER MANAGED STANDBY DATABASE CANCEL'; " +
                          "\nend if; " +
                          "\nend if; " +
                          "\nEXECUTE IMMEDIATE 'CREATE RESTORE POINT ROLLING_UPGRADE_1 GUARANTEE FLASHBACK DATABASE'; " +
                          "\nif db_role = 'PHYSICAL STANDBY' then " +
                          "\nEXECUTE IMMEDIATE 'ALTER DATABASE RECOVER MANAGED STANDBY DATABASE USING CURRENT LOGFILE DISCONNECT'; " +
                          "\nend if; " +
                          "\nEND; " +
                          "\n");
		if (isNewRUProcedure)
		{
		  // Acts only in a CDB. The session moves into PDB$SEED, and if the seed is READ ONLY it
		  // is closed, opened READ WRITE, closed again and reopened READ ONLY. Before each next
		  // step the script checks that the open mode is the one expected.
		  setGlobalVariable(cd, "BOUNCE_PDB_SEED", 
                            "DECLARE " +
                            "\nopen_mode VARCHAR2(16); " +
                            "\nis_cdb VARCHAR2(16); " +
                            "\ncon_name VARCHAR2(16); " +
                            "\nBEGIN " +
                            "\nSELECT CDB INTO is_cdb FROM V$DATABASE; " +
                            "\nif is_cdb = 'YES' then " +
                            "\nEXECUTE IMMEDIATE 'ALTER SESSION SET CONTAINER=PDB$SEED'; " +
                            "\nSELECT name INTO con_name from V$CONTAINERS; " +
                            "\ndbms_output.put_line('CON_NAME: ' || con_name); " +                        
                            "\nSELECT OPEN_MODE INTO open_mode FROM V$DATABASE; " +
                            "\ndbms_output.put_line('open_mode: ' || open_mode); " +
                            "\nif open_mode = 'READ ONLY' then " +
                            "\nEXECUTE IMMEDIATE 'ALTER PLUGGABLE DATABASE PDB$SEED CLOSE'; " +                        
                            "\nSELECT OPEN_MODE INTO open_mode FROM V$DATABASE; " +
                            "\ndbms_output.put_line('pdb closed , checking open_mode: ' || open_mode); " +
                            "\nif open_mode = 'MOUNTED' then " +
                            "\nEXECUTE IMMEDIATE 'ALTER PLUGGABLE DATABASE PDB$SEED OPEN READ WRITE'; " + 
                            "\nSELECT OPEN_MODE INTO open_mode FROM V$DATABASE; " +
                            "\ndbms_output.put_line('pdb is opened in ' || open_mode); " +
                            "\nif open_mode = 'READ WRITE' then " +
                            "\nEXECUTE IMMEDIATE 'ALTER PLUGGABLE DATABASE PDB$SEED CLOSE'; " +
                            "\nEXECUTE IMMEDIATE 'ALTER PLUGGABLE DATABASE PDB$SEED OPEN READ ONLY'; " +                        
                            "\nSELECT OPEN_MODE INTO open_mode FROM V$DATABASE; " +
                            "\ndbms_output.put_line('pdb is closed n reopened in ' || open_mode); " +
                            "\nif open_mode = 'READ ONLY' then " +
                            "\nSELECT name INTO con_name from V$CONTAINERS; " +
                            "\ndbms_output.put_line('CON_NAME: ' || con_name); " +                        
                            "\nend if; " +
                            "\nend if; " +
                            "\nend if; " +
                            "\nend if; " +
                            "\nend if; " +
                            "\nEND; " +
                            "\n");

            int ver1 = VersionUtil.compareVersion(getDataBean().getPrimaryInfo().getDestVersion(), "21.0.0.0.0");
            // YES when the destination version compares equal to or above "21.0.0.0.0".
            setGlobalVariable(cd, "IS_UPG_VER_OF_OH_GT_EQ_21", (ver1 >= 0 ? "YES" : "NO"));
		  }
    
		// Enable broker on all databases
		setGlobalVariable(cd, "ENABLE_BROKER_ON_ALL_DATABASES", "" +
                          "DECLARE " +
                          "\nsqlstr varchar2(100); " +
                          "\nflags integer; " +
                          "\nBEGIN " +
                          "\nEXECUTE IMMEDIATE 'ALTER SYSTEM SET DG_BROKER_START=TRUE SCOPE=BOTH'; " +
                          "\nsqlstr := 'select BITAND(flags, bin_to_num(1,0,0,1,0,0,0,0,0,0,0,1)) from x$rfmp'; " +
                          "\nexecute immediate sqlstr into flags; " +
                          "\nfor i in 1..18 loop " +
                          "\nif (flags != 1) then " +
                          "\ndbms_output.put_line('Waiting for broker'); " +
                          "\ndbms_drs.sleep(10); " +
                          "\nexecute immediate sqlstr into flags; " +
                          "\nelse " +
                          "\ndbms_output.put_line('broker started'); " +
                          "\nexit; " +
                          "\nend if; " +
                          "\nend loop; " +
                          "\nEND; " +
                          "\n" );
    
		// Covers every non-logical database. The NG procedure also gets a script that touches only
		// the selected standby.
		setGlobalVariable(cd, "MODIFY_DG_CONNECT_IDENTIFIERS", getModifyDGConnectIdentifiers(commonListenerPort));
        if(isNewRUProcedure)
        setGlobalVariable(cd, "MODIFY_DG_CONNECT_IDENTIFIERS_SELECTED_STBY", getModifyDGConnectIdentifiersForSelectedStandby(commonListenerPort));
        
		setGlobalVariable(cd, "ENABLE_DG_CONFIG", getEnableConfig());
        
		// Cancels managed recovery if MRP0 runs on some instance, then flashes back to the restore
		// point created by STOP_MRP_AND_CREATE_RESTORE_POINT.
		setGlobalVariable(cd, "FLASHBACK_BYSTANDER_SCRIPT", "" +
                          "DECLARE " +
                          "\nn_mrp_running number; " +
                          "\nBEGIN " +
                          "\nSELECT NVL(MAX(INST_ID),0) INTO n_mrp_running FROM GV$MANAGED_STANDBY WHERE PROCESS='MRP0'; " +
                          "\nif n_mrp_running > 0 then " +
                          "\nEXECUTE IMMEDIATE 'ALTER DATABASE RECOVER MANAGED STANDBY DATABASE CANCEL'; " +
                          "\nend if; " +
                          "\nEXECUTE IMMEDIATE 'FLASHBACK DATABASE TO RESTORE POINT ROLLING_UPGRADE_1'; " +
                          "\nEND; " +
                          "\n" );
        // Both versions drop the restore point ROLLING_UPGRADE_1. The older procedure first
        // restarts managed recovery in disconnected mode.
        if(isNewRUProcedure)
          setGlobalVariable(cd, "POST_STARTUP_BYSTANDER_SCRIPT", "BEGIN\n EXECUTE IMMEDIATE 'DROP RESTORE POINT ROLLING_UPGRADE_1'; \n END; \n");
        else
          setGlobalVariable(cd, "POST_STARTUP_BYSTANDER_SCRIPT", "BEGIN\n EXECUTE IMMEDIATE 'ALTER DATABASE RECOVER MANAGED STANDBY DATABASE DISCONNECT'; \nEXECUTE IMMEDIATE 'DROP RESTORE POINT ROLLING_UPGRADE_1'; \n END; \n");
    
        setGlobalVariable(cd, "BLACKOUT_OPTION", dataBean.getBlackoutOption());
    
    		// Register the selected standby with the common listener when it is not registered with a GI listener
    		if ( !dataBean.getSelectedStandby().isRegisteredWithGILsnr() )
    		{
    		  StringBuffer lsnrStringBuf = new StringBuffer("");
    		  if(dataBean.isSourceVersion121andAbove())
    		  {
    		    // For a source of 12.1 or above, the value is a single "type=name:port" string.
    		    // For example, a listener "LSNR1" of type "create" on port 1522 gives
    		    // "create=LSNR1:1522". Older sources get a one-entry list of
    		    // "name=...,port=...,home=...,action=type".
    		    lsnrStringBuf.append(dataBean.getCommonListener().getType()).append("=")
    		    .append(dataBean.getCommonListener().getName()).append(":").append(commonListenerPort);
    		    setGlobalVariable(cd , "EMDBU_LISTENER_LIST" , lsnrStringBuf.toString()); 
    		  }
    		  else
    		  {
    		    lsnrStringBuf.append("name=").append(dataBean.getCommonListener().getName()).append(",port=").append(commonListenerPort)
    			    .append(",home=").append(dataBean.getSelectedStandby().getDestOracleHome()).append(",action=").append(dataBean.getCommonListener().getType());
    		    
    		    this.setListVariable(cd, pm, "EMDBU_LISTENER_LIST" , new String[] {lsnrStringBuf.toString()});
    		  }
    		}	
    		if( dataBean.getCommonListener() !=null)
    		{
    		  setGlobalVariable(cd, "COMMON_LSNR_PORT", commonListenerPort);
    		  setGlobalVariable(cd, "COMMON_LSNR_NAME", dataBean.getCommonListener().getName());
              
              // Hosts for a new listener are listed only when the listener type is "create".
              if(getDataBean().getCommonListener().getType().equals("create"))
              {
                this.setCreateListenerHostList(cd);
              }
              
    		}
    		// N means no common listener, Y means one is to be created, and F stands for any other
    		// listener type.
    		setGlobalVariable(cd, "IS_CREATE_COMMON_LSNR", ( (null == dataBean.getCommonListener() )? "N" :(dataBean.getCommonListener().getType().equals("create")?"Y":"F")));
    		
    		setGlobalVariable(cd, "EMDBU_RECOMPILE_OBJECTS", dataBean.isRecompileInvalidObj()?"true":"false");
    		String degreeOfParallelism = Integer.toString(dataBean.getDegreeOfParallelism());
    		String upgradeParallelism = Integer.toString(dataBean.getUpgradeParallelism());
    		setGlobalVariable(cd, "EMDBU_DEGREE_OF_PARALLELISM", degreeOfParallelism);
    		setGlobalVariable(cd, "EMDBU_UPGRADE_PARALLELISM", upgradeParallelism);
    
    		if(dataBean.isSourceVersion121andAbove())
    		{
    		  // For a source of 12.1 or above, the script type and one path each for pre- and
    		  // post-upgrade scripts are set only when a pre-upgrade selection exists. The path is
    		  // the software library internal path or the selected file. Older sources always get
    		  // the type and list variables, one entry per selected script.
    		  if(!dataBean.getPreUpScriptsBean().isSelectedScriptEmpty())
    		  {
    		    setGlobalVariable(cd, "EMDBU_PRE_POST_UPG_SCRIPTS_TYPE", (dataBean.getPreUpScriptsBean().isSwLibSelection() ? "swlib" : "filesystem"));
    		    if(dataBean.getPreUpScriptsBean().isSwLibSelection())
    		    {
    			  setGlobalVariable(cd, "EMDBU_PRE_UPGRADE_SCRIPTS_LIST", dataBean.getPreUpScriptsBean().getInternalPath());
    			  setGlobalVariable(cd, "EMDBU_POST_UPGRADE_SCRIPTS_LIST", dataBean.getPostUpScriptsBean().getInternalPath());
    		    }
    		    else
    		    {
    			  setGlobalVariable(cd, "EMDBU_PRE_UPGRADE_SCRIPTS_LIST", dataBean.getPreUpScriptsBean().getSelectedScript());
    			  setGlobalVariable(cd, "EMDBU_POST_UPGRADE_SCRIPTS_LIST", dataBean.getPostUpScriptsBean().getSelectedScript());
    		    }
    		  }
    		}
    		else
    		{
    		  setGlobalVariable(cd, "EMDBU_PRE_POST_UPG_SCRIPTS_TYPE", (dataBean.getPreUpScriptsBean().isSwLibSelection() ? "swlib" : "filesystem"));
    		  this.setListVariable(cd, pm, "EMDBU_PRE_UPGRADE_SCRIPTS_LIST", 
                                   dataBean.getPreUpScriptsBean().getSelectedScripts().toArray());
    		  this.setListVariable(cd, pm, "EMDBU_POST_UPGRADE_SCRIPTS_LIST", 
                                   dataBean.getPostUpScriptsBean().getSelectedScripts().toArray());
    		}
    		// Y only for a secure home on a Windows host.
    		setGlobalVariable(cd, "IS_SELECTED_STANDBY_SECURE_HOME", ((dataBean.getSelectedStandby().isWindowsHost() && dataBean.getSelectedStandby().isSecureHome())?"Y":"N"));
    		setGlobalVariable(cd, "DEBUG", dataBean.isLogDebugMessages()?"true":"false");
            setGlobalVariable(cd, "UPGRADE_TIME_ZONE", dataBean.isUpgradeTimezone()?"true":"false" );
            setGlobalVariable(cd, "PAUSE_BEFORE_FIRST_SWITCHOVER", (dataBean.isPauseBeforeFirstSO()?"Y":"N"));
                // commit the newly saved host credentials
                if(isCommitNeeded)
                {
                // Everything above ran on the connection with auto-commit off. Committing here
                // makes the newly saved host credentials permanent before the procedure that
                // references them is submitted.
                conn.commit();
                s_log.debug("New creds saved successfully.");
                }
          String guid = pc.getProcedure().getGUID();
          
          String submissionGuid = null;
				 // With an empty procedure name the procedure is submitted without an explicit
				 // name.
				 if (DbruUtil.isEmpty(dataBean.getProcedureName())) {
            submissionGuid = pm.submitProcedure(pc);
        } else {
            submissionGuid = pm.submitProcedure(pc, dataBean.getProcedureName());
        }          
          // Stored so getDpExecURL can later find the execution created by this submission.
          setProcedureSubMissionGuid(submissionGuid);
          pm.getExecutionInfosBySubmissionID(submissionGuid);
      }
      }
	  catch(Exception e)
	  {
        // Rolls back only when new credentials were saved, then rethrows. doSubmit and
        // processSubmit turn the exception into an error dialog.
        if(null != conn && isCommitNeeded)
          {
                  s_log.debug("Encountered an exception submitting the Deployment Procedure. Discarding new creds.");
                  conn.rollback();
          }
          throw e;
	  }     
	}

    /**
     * Handles a click on a train stop. The destination is the 1-based index of the first step name
     * contained in the train action. No match stops the train. A destination at least one step
     * ahead runs doNext, whose null outcome stops the train. A destination at or behind the
     * current step only points the validation listener at that page. For example, on step 2 with
     * an action containing "dbruOptions" as the fifth name, the destination is 5 and doNext runs.
     */
    public void processTrain(ActionEvent ae) 
    {
      s_log.debug("Entering method: processTrain");     
      int curStepIndex = getCurrentStep();   
      String destStepAction = getTrainAction();
      
      // find the destination step number from the train action
      int destStepIndex = -1;
      String[] stepNames = getStepNames();
      for (int i=0; i<stepNames.length; i++){
	    if (destStepAction.contains(stepNames[i])) {
	      	destStepIndex = i+1;
	        break;
	      }
      }
      
      if (destStepIndex == -1) {
        // Cancel Step Here
      setStopTrain(true);

      } else if ((destStepIndex - curStepIndex) >= 1) {
      // This is a DoNext step, so we always need to run the validation
        String outcome = doNext();
      if (outcome == null) {
          // some validation failed. Stop processing train
        setStopTrain(true);
        } else {
	    // Notify the validation bean of the destination page model
        DbruBasePageModel dbruPageModel =
          (DbruBasePageModel) AdfUtil.resolveVariable(getPageModelArray()[destStepIndex-1]); 
	      // After a successful forward move, the listener is pointed at the clicked destination
	      // page rather than at the page doNext chose.
	      m_dataBean.getValidationIntgBean().setValidationListener(dbruPageModel);
        }
      } else {
      // This is a Previous Step, meaning we did not do a validation, but we need to notify 
      // the UI anyway, so getting destination page step and updating Validation Bean 
      
      DbruBasePageModel dbruPageModel =
        (DbruBasePageModel) AdfUtil.resolveVariable(getPageModelArray()[destStepIndex-1]); 
        m_dataBean.getValidationIntgBean().setValidationListener(dbruPageModel); 
      }
      s_log.debug("Leaving method: processTrain");
    }
      
  /**
   * Uses the same conditions and order as populatePageModelArray, so a step name and its page
   * model share an index. processTrain's index math depends on this.
   */
  private void populateStepNamesArray()
  {
    List<String> stepNamesList = new ArrayList<String>();
    stepNamesList.add("dbruSelectStandby");
    stepNamesList.add("dbruPrimaryHome");
    stepNamesList.add("dbruStandbyHome");
    if (!noByStanderPhyStbyExist)
    {
      stepNamesList.add("dbruBystanderStandby");
    }
    stepNamesList.add("dbruOptions");
    if (!getDataBean().isAllDBsRegisteredWithGILsnrs())
    {
      stepNamesList.add("dbruListeners");
    }
    stepNamesList.add("dbruProcedureDetails");
    stepNamesList.add("dbruReview");
    String[] stepNames = new String[stepNamesList.size()];
    setStepNames(stepNamesList.toArray(stepNames));
  }
  
  /**
   * Before moving back, points the validation listener at the previous page, at 0-based index
   * step-2. For example, on step 3 it uses pageModelArray[1]. The current step must therefore be 2
   * or more.
   */
  public String doPrev()
  {
    s_log.debug("Entering method: doPrev");
	
    DbruBasePageModel pageModel =
      (DbruBasePageModel) AdfUtil.resolveVariable(getPageModelArray()[getCurrentStep() - 2]); 
    m_dataBean.getValidationIntgBean().setValidationListener(pageModel);
    
    s_log.debug("Leaving method: doPrev");
    return super.doPrev();
  }
  
  /**
   * The procedures are looked up by these names with getLatestProcedureByName; the NG name is
   * chosen when the DBMS rolling package is used.
   */
  private static final String ROLLING_UPGRADE_DP_NAME = "DB_ROLLING_UPGRADE_DP";
  private static final String ROLLING_UPGRADE_DP_NAME_NG = "RollingUpgradeNG";

    public void setProcedureSubMissionGuid(String procedureSubMissionGuid) {
        this.procedureSubMissionGuid = procedureSubMissionGuid;
    }

    public String getProcedureSubMissionGuid() {
        return procedureSubMissionGuid;
    }
	
  /**
   * The named target property must hold a ScalarValue. A LockedVariableException from setting it
   * propagates to the caller.
   */
  private void setScalarValue(Target target, String propertyName, String propertyValue) throws LockedVariableException {
      ((ScalarValue) target.getProperty(propertyName)).setActualValue(propertyValue);
  }

  /**
   * Reads the procedure variable by name and casts its value to ScalarValue before setting the
   * actual value.
   */
  private void setGlobalVariable(ConfigData cd, String name, String value) throws LockedVariableException {
      Object val = cd.getVar(name).getValue();
      ((ScalarValue) val).setActualValue(value);
  }

  /**
   * Appends one new ScalarValue per element to the existing list, keeping entries already there.
   * Each element must be a String, since it is cast before being set.
   */
  private void setListVariable(ConfigData cd, ProcedureManager pm, String propertyName, Object[] propertyValue) throws LockedVariableException {
    ListValue<ScalarValue> listProp = (ListValue<ScalarValue>) cd.getVar(propertyName).getValue();
    for (Object val : propertyValue) {
      ScalarValue scalVar = pm.createScalarValue();				
      scalVar.setActualValue((String) val);
      listProp.add(scalVar);		
    }
  }

  /**
   * Builds a full database target. It attaches host and sysdba credentials and sets home, base,
   * listener, role and connect-descriptor properties. It also adds the instance list and master
   * instance, which are read from the repository for RAC. For a credential set with no entry for
   * this target, nothing is added. If the lookup throws, the associated named credential is used,
   * and if that also fails, no sysdba credential is attached.
   */
  private Target createTarget(TargetList list, DBInfo info, EMCredentialReference dbCreds, EMConnection repConn, String commonLsnrPort, Connection conn) throws Exception {
      Target target = createTarget(list, info.getTargetName(), info.getTargetType(), info.getHostCredRef(), conn);
      // Preferred db creds are saved on the target when set for it; otherwise the
      // associated named credentials are used
  		if(dbCreds instanceof EMCredentialReferenceForCredSet)
  		{
  		  EMCredentialReferenceForCredSet cRef = (EMCredentialReferenceForCredSet)dbCreds;
          EMCredentialReferenceForCredName cName =null;
          try
          {
            if(null!=cRef.getCredential(info.getTargetName()))
            {
              target.addCredential("sysdbaCreds", dbCreds);
            }
          }
          catch(EMCredentialException e)
          {
            s_log.error("EMCredentialException : Default preferred credentials are not set for target : "+info.getTargetName()+":"+info.getTargetType()+"."+ e.getMessage());
            try
            {
              cName = cRef.getAssociatedNamedCredentialReference(cRef.getTargetName());
              dbCreds=cName;
              target.addCredential("sysdbaCreds", dbCreds);
              s_log.error("EMCredentialException : Found associated named credentials for target : "+info.getTargetName()+":"+info.getTargetType());
            }
            catch (EMCredentialException f)
            {
              s_log.error("EMCredentialException : While getting associated named credentials for target : "+info.getTargetName()+":"+info.getTargetType(), f);
            }
          }
        }
        else
        {
          target.addCredential("sysdbaCreds", dbCreds);
        }
      // Defaults to the database's own name, which is the master instance for a single-instance
      // database; the RAC branch below replaces it.
      String masterInstTargetName = info.getTargetName();
      if(info.isWindowsHost() && info.isSecureHome())
      {
        // Windows service credentials are attached only for a secure home on a Windows host,
        // matching WINDOWS_PAUSE_PERMISSIONS below.
        target.addCredential("windowsSvcCreds", info.getWinServiceCredReference());
      }
      setScalarValue(target, "HOST", info.getHost());
      setScalarValue(target, "OLD_OH", info.getSrcOracleHome());
      setScalarValue(target, "NEW_OH", info.getDestOracleHome());
      setScalarValue(target, "OLD_OBH", info.getSrcRoohConfig().getOracleBaseHome());
      setScalarValue(target, "NEW_OBH", info.getDestRoohConfig().getOracleBaseHome());
      setScalarValue(target, "OLD_OBC", info.getSrcRoohConfig().getOracleBaseConfig());
      setScalarValue(target, "NEW_OBC", info.getDestRoohConfig().getOracleBaseConfig());
      setScalarValue(target, "OLD_ISROOH", (info.getSrcRoohConfig().isROOH() ? "YES" : "NO"));
      setScalarValue(target, "NEW_ISROOH", (info.getDestRoohConfig().isROOH() ? "YES" : "NO"));
      setScalarValue(target, "NEW_ORABASE", info.getDestOracleBase());
      // IS_LOGICAL is set only for sources of 12.1 or above; older procedures do not get the
      // property.
      if(getDataBean().isSourceVersion121andAbove())
      setScalarValue(target, "IS_LOGICAL", (info.isLogical()?"YES":"NO"));
      setScalarValue(target, "DB_UNIQUE_NAME",info.getDbUniqueName());      
      setScalarValue(target, "DIAGNOSTIC_DESTINATION",info.getActualDiagDest());
      // store the old listener port value on the target
      setScalarValue(target, "OLD_LISTENER_PORT", info.getListenerPort());
      setScalarValue(target, "USING_BROKER", info.isUsingBroker() ? "YES": "NO");
      
      setScalarValue(target, "IS_RAC", (info.isCluster() ? "YES" : "NO"));
      setScalarValue(target, "IS_ASM_STORAGE" ,(info.isAsmStorage() ?"YES":"NO"));
      setScalarValue(target, "IS_REGISTERED_WITH_HA", (info.isRegisteredWithHA() ? "YES" : "NO"));
      setScalarValue(target, "IS_REGISTERED_WITH_GI_LSNR", (info.isRegisteredWithGILsnr() ? "YES" : "NO"));
      setScalarValue(target, "IS_WINDOWS_HOST", (info.isWindowsHost() ? "YES" : "NO"));
      setScalarValue(target, "IS_TARGET_IMAGE_SUBSCRIBED", (info.getTargetImageSubscribed() ? "YES" : "NO"));
      setScalarValue(target, "TARGET_GUID", info.getTargetGuid()); 
      setScalarValue(target, "IMAGE_ID", info.getImageId());
      setScalarValue(target, "VERSION_ID", info.getVersionId());
      setScalarValue(target, "PARENT_ID", info.getParentId());
      setScalarValue(target, "FLEET_DEPLOYED_HOME", info.getFleetDeployedOracleHome());
      setScalarValue(target, "WINDOWS_PAUSE_PERMISSIONS",(info.isWindowsHost() && info.isSecureHome()?"Y":"N"));
      if(info.getInitialOpenMode() != null)
      {
        // Uses the same rule as the global variable: any mode containing "open" gives OPEN,
        // otherwise MOUNT. The property is left unset when the mode is null.
        setScalarValue(target, "INITIAL_OPEN_MODE", (info.getInitialOpenMode().toLowerCase(Locale.US).indexOf("open") > -1)?"OPEN":"MOUNT");
      }
      // Setting post upgrade value for connect descriptor.
      setScalarValue(target, "POST_UPGRADE_CONNECT_DESC", info.getPostUpgradeTNSConnectDesc(commonLsnrPort));
      setScalarValue(target, "PRE_UPGRADE_CONNECT_DESC", info.getTNSConnectDesc());
      
    	Hashtable table = null;
    	// For RAC, the SID-to-instance map comes from the repository, and the SID property is the
    	// key of the master instance, set only when the master is found in the map. A
    	// single-instance database gets a one-entry map from its SID to its own target name.
    	if(info.isCluster()) {
        table = RacDatabaseUtil.getInstNamesMap(repConn, info.getTargetName(), "rac_database");
        masterInstTargetName = CreateDBUtil.getMasterInstanceForRACDatabase(info.getTargetName());
        String sid = getMasterInstanceSid(table, masterInstTargetName);
        if(sid != null) {
          setScalarValue(target, "SID", sid);                    
        }
      } else {
        table = new Hashtable();
        table.put(info.getSid(), info.getTargetName());
        setScalarValue(target, "SID", info.getSid());
    }
    target.setProperty("instances", createInstanceTargetList(target, info.getHostCredRef(), table));
    target.setProperty("masterInstance", createMasterInstTargetList(target, info.getHostCredRef(), masterInstTargetName));
    
      return target;
  }
  /* createTarget: Creates a target in the given list with its host credentials.
   * conn parameter is used for storing a new host credential of the current target;
   * auto-commit must be off on conn before using this method (if conn param is not null)
   */
  private Target createTarget(TargetList list, String targetName, String targetType, EMCredentialReference hostCreds, Connection conn) throws Exception {
    // Adds a named, typed target with host credentials to the given list. When a connection is
    // given and the credential is new, it is saved on that connection and the target gets the
    // reference to the saved GUID. isCommitNeeded is set so the caller commits. With a null
    // connection, even a new credential is attached as given.
    Target target = list.createTarget();
      target.setName(targetName);
      target.setType(targetType);
      // if there is a new host credential, need to save new creds on the target itself
      // saving guid on the target for host credentials
      if(null!=conn && hostCreds.getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NEW_CRED))
      {
      EMCredentialService cs=(EMCredentialService)EMSecurityContext.getCredentialService();
      String guid=cs.saveCredentialReference(conn, hostCreds );
      isCommitNeeded=true;
      s_log.debug("CredRef guid for hostCreds for " + target.getName() + ":" + target.getType() + " set to " + guid);
      target.addCredential( "hostCreds", cs.getCredentialReference(guid));
      }
      else
      {
      target.addCredential( "hostCreds", hostCreds);
      }
      return target;
  }

  /**
   * Adds one oracle_database target per SID key, named by the map value and carrying INSTANCE_SID.
   * The target order follows Hashtable enumeration, which is not defined. A null connection is
   * passed, so no credentials are saved here.
   */
  private TargetList createInstanceTargetList(Target target, EMCredentialReference hostCred, Hashtable table) throws Exception {
      TargetList list = (TargetList) target.getProperty("instances");
      Target instanceTarget = null;      
			Enumeration e = table.keys();
      while (e.hasMoreElements()) {
        String sid = (String) e.nextElement();			   
      	instanceTarget = createTarget(list, (String) table.get(sid), "oracle_database", hostCred, null);
      	setScalarValue(instanceTarget, "INSTANCE_SID", sid);
      	list.add(instanceTarget);
      }
      return list;
    }

  /**
   * Holds exactly one oracle_database target, the master instance, with the database's host
   * credentials.
   */
  private TargetList createMasterInstTargetList(Target target, EMCredentialReference hostCred, String targetName) throws Exception {
      TargetList masterInstList = (TargetList) target.getProperty("masterInstance");
      Target masterInst = masterInstList.createTarget();
      masterInst.setName(targetName);
      masterInst.setType("oracle_database");
      masterInst.addCredential( "hostCreds", hostCred);
      masterInstList.add(masterInst);
      return masterInstList;
    }
	
	/**
	 * Looks up the map in reverse: it returns the first SID whose instance name equals the given
	 * name, or null when none matches. Enumeration order is not defined, so with duplicate names
	 * any matching SID may be returned.
	 */
	private String getMasterInstanceSid(Hashtable table, String masterInstanceName) {
      Enumeration e = table.keys();
      while (e.hasMoreElements()) {
        String sid = (String) e.nextElement();
        if(((String)table.get(sid)).equals(masterInstanceName)) {
          return sid;
        }
      }
      return null;
    }

  /**
   * Builds one PL/SQL block. For each non-logical database, it finds the broker site handle in
   * x$vinst by unique name, ignoring case. When a handle is found, it sets that site's
   * DGConnectIdentifier to the post-upgrade connect descriptor for the common listener port.
   * Logical standbys are skipped.
   */
  private String getModifyDGConnectIdentifiers(String commonListenerPort){		
    StringBuilder modifyDGConnectIdentifiers =
      new StringBuilder("DECLARE \n")
      .append("dbhandle varchar2(15) := NULL; \n")
      .append("rid integer; \n")
      .append("indoc varchar2(1000); \n")
      .append("outdoc varchar2(4000); \n")
      .append("p integer; \n")
      .append("BEGIN \n");
    
    List<DBInfo> allDbList = getDataBean().getAllDBList();  
    for (DBInfo info : allDbList) {
      if(info.isLogical()) {
        continue;
      }
      modifyDGConnectIdentifiers.append("select to_number(DBROOT, 'XXXXXXXX') into dbhandle from x$vinst where upper(NAME) = upper('")
        .append(info.getDbUniqueName()).append("') and TYPE = 'SITE'; \n")
        .append("if (dbhandle IS NOT NULL) then \n")
        .append("dbms_output.put_line('Changing DGConnectIdentifier property for database ")
        .append(info.getDbUniqueName()).append("'); \n")
        .append("indoc:='<DO_CONFIGURE_SITE><EDIT><RESOURCE_ID res_id=\"' || dbhandle || '\"/>")
        .append("<EDIT_PROPERTY_LIST><VALUE name=\"DGConnectIdentifier\" value=\"")
        .append(info.getPostUpgradeTNSConnectDesc(commonListenerPort)).append("\"/>")
        .append("</EDIT_PROPERTY_LIST></EDIT> </DO_CONFIGURE_SITE>'; ")
        .append(" \n")
        .append("dbms_output.put_line(indoc); \n")
        .append("p := 1; \n")
        .append("dbms_drs.do_control(indoc,outdoc,rid,p); ")
        .append("\n")
        .append("dbms_output.put_line('Changing DGConnectIdentifier property Output: ' || outdoc); ")
        .append("\n")
        .append("end if; \n");
    }
    modifyDGConnectIdentifiers.append("END; \n");
    return modifyDGConnectIdentifiers.toString();    
  }
  
  /**
   * Same block shape as getModifyDGConnectIdentifiers, limited to the selected standby; only the
   * NG procedure sets it.
   */
  private String getModifyDGConnectIdentifiersForSelectedStandby(String commonListenerPort){		
    StringBuilder modifyDGConnectIdentifiers =
      new StringBuilder("DECLARE \n")
      .append("dbhandle varchar2(15) := NULL; \n")
      .append("rid integer; \n")
      .append("indoc varchar2(1000); \n")
      .append("outdoc varchar2(4000); \n")
      .append("p integer; \n")
      .append("BEGIN \n");
    
    DBInfo info = getDataBean().getSelectedStandby();
      modifyDGConnectIdentifiers.append("select to_number(DBROOT, 'XXXXXXXX') into dbhandle from x$vinst where upper(NAME) = upper('")
        .append(info.getDbUniqueName()).append("') and TYPE = 'SITE'; \n")
        .append("if (dbhandle IS NOT NULL) then \n")
        .append("dbms_output.put_line('Changing DGConnectIdentifier property for database ")
        .append(info.getDbUniqueName()).append("'); \n")
        .append("indoc:='<DO_CONFIGURE_SITE><EDIT><RESOURCE_ID res_id=\"' || dbhandle || '\"/>")
        .append("<EDIT_PROPERTY_LIST><VALUE name=\"DGConnectIdentifier\" value=\"")
        .append(info.getPostUpgradeTNSConnectDesc(commonListenerPort)).append("\"/>")
        .append("</EDIT_PROPERTY_LIST></EDIT> </DO_CONFIGURE_SITE>'; ")
        .append(" \n")
        .append("dbms_output.put_line(indoc); \n")
        .append("p := 1; \n")
        .append("dbms_drs.do_control(indoc,outdoc,rid,p); ")
        .append("\n")
        .append("dbms_output.put_line('Changing DGConnectIdentifier property Output: ' || outdoc); ")
        .append("\n")
        .append("end if; \n");
    
    modifyDGConnectIdentifiers.append("END; \n");
    return modifyDGConnectIdentifiers.toString();    
  }
	
  /**
   * Enables the whole broker configuration first (object_id 0). It then enables each logical
   * standby site by its own handle; physical databases get no separate enable command.
   */
  private String getEnableConfig(){		
    StringBuilder enableConfigScript = new StringBuilder("DECLARE \n")
      .append("rid integer; \n")
      .append("indoc varchar2(1000); \n")
      .append("outdoc varchar2(4000); \n")
      .append("dbhandle varchar2(15) := NULL; \n")
      .append("p integer; \n")
      .append("BEGIN \n")
      .append("indoc:='<DO_CONTROL><DO_COMMAND type=\"Enable\" object_id=\"0\"/></DO_CONTROL>'; \n")
      .append("p := 1; \n")
      .append("dbms_drs.do_control(indoc,outdoc,rid,p); \n")
      .append("dbms_output.put_line('Enable DRC Result: ' || outdoc); \n");
    
    List<DBInfo> allDbList = getDataBean().getAllDBList();      
    for (DBInfo info : allDbList) {	
      if (!info.isLogical () ) {
        continue;
      }
      enableConfigScript.append("select to_number(DBROOT, 'XXXXXXXX') into dbhandle from x$vinst where upper(NAME) = upper('")
        .append(info.getDbUniqueName()).append("') and TYPE = 'SITE'; \n")
        .append("if (dbhandle IS NOT NULL) then \n")
        .append("dbms_output.put_line('Enabling the Logical Standby Database. ")
        .append(info.getDbUniqueName()).append("'); \n")
        .append("indoc:='<DO_CONTROL><DO_COMMAND type=\"Enable\" object_id=\"' || dbhandle || '\"/></DO_CONTROL>'; \n")
        .append("dbms_output.put_line(indoc); \n")
        .append("p := 1; \n")
        .append("dbms_drs.do_control(indoc,outdoc,rid,p); \n")
        .append("dbms_output.put_line('Enabling the Logical Standby Database Output: ' || outdoc); \n")
        .append("end if; \n");
    }
    enableConfigScript.append("END;\n");
    return enableConfigScript.toString();
  }

  /**
   * Returns null when the database is registered with a GI listener or no common listener port is
   * set. Otherwise it sets LOCAL_LISTENER to the post-upgrade connect descriptor when that is
   * non-empty and the destination version compares above 12.1.0.2. In any other case it logs an
   * error and uses host:port/unique-name. For example, host "h1", port "1522" and unique name
   * "prim" give "h1:1522/prim". Either form is followed by ALTER SYSTEM REGISTER.
   */
  private String getPostUpgradeLocalListener(DBInfo dbInfo, String commonListenerPort)
  {
    if(!dbInfo.isRegisteredWithGILsnr())
    {
      if(DbruUtil.isEmpty(commonListenerPort))
      {
        return null;
      }
      
      String connectDesc = dbInfo.getPostUpgradeTNSConnectDesc(commonListenerPort);
      int ver = VersionUtil.compareVersion(dbInfo.getDestVersion(), "12.1.0.2");
      if(!connectDesc.isEmpty() && ver>0)  //connect descriptor is used only for versions above 12.1.0.2
      {      
        return new StringBuilder("BEGIN \n")
               .append("EXECUTE IMMEDIATE 'ALTER SYSTEM SET LOCAL_LISTENER=\"")
               .append(connectDesc)
               .append("\" SCOPE=BOTH';") 
               .append("\nEXECUTE IMMEDIATE 'ALTER SYSTEM REGISTER'; \n")
               .append("END; \n")
               .toString();
      }
	  else
      {
        s_log.error(MessageFormat.format(this.m_msgBundle.getString("LOCAL_LISTENER_ERROR"), dbInfo.getTargetName(), dbInfo.getTargetType()));        
        return new StringBuilder("BEGIN \n")
               .append("EXECUTE IMMEDIATE 'ALTER SYSTEM SET LOCAL_LISTENER=\"")
               .append(dbInfo.getHost())
               .append(":")  
               .append(commonListenerPort) 
               .append("/") 
               .append(dbInfo.getDbUniqueName())  
               .append("\" SCOPE=BOTH';") 
               .append("\nEXECUTE IMMEDIATE 'ALTER SYSTEM REGISTER'; \n")
               .append("END; \n")
               .toString();
      }
    }
    return null;   
  }
  
  public void setStepNames(String[] stepNames)
    {
    this.stepNames = stepNames;
  }

  public String[] getStepNames()
    {
    return stepNames;
  }

  public void setPageModelArray(String[] pageModelNames)
    {
  	this.pageModelArray = pageModelNames;
  }

  public String[] getPageModelArray()
    {
  	return pageModelArray;
  }

  /**
   * Creates a broker configuration named after the primary's unique name. It adds the primary with
   * role PRIMARY, then each standby with role LOGICAL or PHYSICAL, all using post-upgrade connect
   * descriptors. A null standby list gives a configuration with the primary only.
   */
  private String getReCreateDGConfiguration(DBInfo primary, List<DBInfo> standbys, String commonListenerPort) {
      StringBuilder comm = new StringBuilder("DECLARE \n")
      .append("rid integer; \n")
      .append("indoc varchar2(4000); \n")
      .append("outdoc varchar2(4000); \n")
      .append("p integer; \n")
      .append("BEGIN \n")
      .append("p := 1; \n")
      .append("indoc:='<DO_CONFIGURE_DRC><ADD><DRC name=\"")
      .append(primary.getDbUniqueName()).append("\" default_state=\"ONLINE\"/></ADD></DO_CONFIGURE_DRC>'; \n")
      .append("dbms_drs.do_control(indoc,outdoc,rid,p); \n")
      .append("dbms_output.put_line('Create Configuration Result: ' || outdoc); \n")
      .append("indoc:='<DO_CONFIGURE_DRC><ADD><DATABASE name=\"").append(primary.getDbUniqueName())
      .append("\" connect=\"").append(primary.getPostUpgradeTNSConnectDesc(commonListenerPort))
      .append("\" role=\"PRIMARY\" /></ADD></DO_CONFIGURE_DRC>'; \n")
      .append("dbms_drs.do_control(indoc,outdoc,rid,p); \n")
      .append("dbms_output.put_line('Add Database Result: ' || outdoc); \n");
      
      String role;

    if (standbys != null)
      {
      for (DBInfo db : standbys)
        {
        role = (db.isLogical()) ? "LOGICAL" : "PHYSICAL";
        comm.append("   indoc:='<DO_CONFIGURE_DRC><ADD><DATABASE name=\"")
          .append(db.getDbUniqueName()).append("\" connect=\"")
          .append(db.getPostUpgradeTNSConnectDesc(commonListenerPort)).append("\" role=\"").append(role)
          .append("\" /></ADD></DO_CONFIGURE_DRC>'; \n")
          .append("   dbms_drs.do_control(indoc,outdoc,rid,p); \n").append("   dbms_output.put_line('Add Database Result: ' || outdoc); \n");
        }
      }
    comm.append(" END; \n");
    return comm.toString();
  }
  
  /* Builds a script that clears the log_archive_dest_n parameters
   * pointing to standby or remote destinations
   */
  private String getClearLAD() {
    // Loops over v$archive_dest rows whose target is STANDBY or REMOTE. For ids 0 to 31 it runs,
    // for example for dest id 2, "ALTER SYSTEM SET log_archive_dest_2='' SCOPE=BOTH".
    return new StringBuilder("DECLARE \n")
       .append("dest_no VARCHAR(10); "+"\n")
       .append("archive_dest VARCHAR(20); "+"\n")
       .append("CURSOR dest_nos IS "+"\n")
       .append("SELECT dest_id AS dest_no FROM v$archive_dest WHERE target IN('STANDBY','REMOTE'); "+"\n")
       .append("BEGIN "+" \n")
       .append("FOR rcur IN dest_nos LOOP "+" \n")
       .append("IF rcur.dest_no >=0 AND rcur.dest_no <=31 THEN "+"\n")
       .append("archive_dest := 'log_archive_dest_' || rcur.dest_no; "+"\n")
       .append("EXECUTE IMMEDIATE 'ALTER SYSTEM SET ' || archive_dest || '='''' SCOPE=BOTH'; "+"\n")
       .append("dbms_output.put_line('Cleared following LAD: ' || archive_dest); "+"\n")
       .append("END IF; "+"\n")
       .append("END LOOP; "+"\n")
       .append("END; "+"\n").toString();      
  }
  
  /**
   * Adds one host target per distinct host of a non-logical database that is not registered with a
   * GI listener. The first database seen on a host supplies its home, base home, credentials and
   * SECURE_OH flag. The selected standby's host is seeded into the seen list, so it never gets an
   * entry here. For example, a standby on h1 and a primary and bystander both on h2 give a single
   * target for h2, built from whichever of those two comes first.
   */
  private void setCreateListenerHostList(ConfigData cd) throws CredentialException, LockedVariableException {
      if(null != getDataBean().getCommonListener())
      {
          TargetList hostList = cd.getTargetList("createListenerHostTargets");
          Target target = null;
          List<String> list = new ArrayList<String>();
          list.add(getDataBean().getSelectedStandby().getHost());
          for(DBInfo info: getDataBean().getAllDBList()) {
              if(!info.isLogical() && !info.isRegisteredWithGILsnr() && !list.contains(info.getHost())) {
                  list.add(info.getHost());

                  target = hostList.createTarget();
                  target.setName(info.getHost());
                  target.setType("host");
                  setScalarValue(target, "OH", info.getDestOracleHome());
                  setScalarValue(target, "INFO_TARGET_NAME", info.getTargetName());
                  setScalarValue(target, "OBH", info.getDestRoohConfig().getOracleBaseHome());
                  target.addCredential("hostCreds", info.getHostCredRef());
                  if(info.isWindowsHost() && info.isSecureHome()) {
                      target.addCredential("windowsSvcCreds", info.getWinServiceCredReference());
                      setScalarValue(target, "SECURE_OH", "Y");
                  } else {
                      setScalarValue(target, "SECURE_OH", "N");
                  }
                  hostList.add(target);
    }
      }
    }
    }
}
