package oracle.sysman.ha.dataguard.ui.farsync;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.servlet.ServletContext;

import oracle.sysman.db.conn.DBMetaConnection;
import oracle.sysman.db.dg.util.ConnectionUtil;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.rac.util.RacDatabaseUtil;
import oracle.sysman.db.util.logging.Log4jLogger;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler.CloseDlgBehavior;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler.Status;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.model.cnfdlg.ConfirmationData;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.view.cnfdlg.AdvConfirmationDlgListener;
import oracle.sysman.emSDK.view.cnfdlg.util.ConfirmationDlgUtil;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE;
import oracle.sysman.emo.config.util.ConfigUtil;
import oracle.sysman.emo.config.validation.IValidator;
import oracle.sysman.emo.config.validation.ValidationContext;
import oracle.sysman.emo.config.validation.ValidationException;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.emo.util.dbcreate.CreateDBUtil;
import oracle.sysman.emo.util.dbupgrade.validation.DBCredsValidator;
import oracle.sysman.ha.dataguard.model.DGValidationMessage;
import oracle.sysman.ha.dataguard.model.DataGuardUtil;
import oracle.sysman.ha.dataguard.ui.DataGuardUiUtil;

/**
 * The CreateFarSyncTrain view bean extends the AbstractTrainViewBean. It contains
 * the list of page models and ensures the right page is displayed.
 * It also handles cancel and submit actions of the wizard
 *
 */


public class CreateFarSyncTrainViewBean extends AbstractTrainViewBean implements
                                                                     AdvConfirmationDlgListener
{
	/** List of steps that are part of the wizard */
	private HashMap<String,String> m_stopNames;

	private ResourceBundle m_msgBundle;

	private String procedureSubmissionGuid = null;

	private boolean isProgressSuccess = false;

	/**
	 * Data bean that has all information of the training experience
	 */
	private FarSyncDataBean m_dataBean;
	
	/**
	 * Set false by any failure in initializeData and checked by doNext. It starts as true and
	 * nothing here sets it back to true.
	 */
	private boolean success = true;

	private static final Log4jLogger s_log = Log4jLogger.getInstance (CreateFarSyncTrainViewBean.class);

	private static final String DEFAULT_CONTROL_FILE = "control01.ctl";

    private static final String DEFAULT_CONTROL_FILE_ASM = "CONTROL01";
	
	/**
	 * Constructor where initialization of the train viewbean takes place
	 */
	public CreateFarSyncTrainViewBean()
	{
		super();

		// Plus-one navigation is turned on in the train framework for this wizard.
		super.setEnablePlusOne(true);

		Locale locale = NLSUtil.getClientLocale();
		this.m_msgBundle = ResourceBundle.getBundle("oracle.sysman.ha.dataguard.ui.HaDataguardUiMsg", locale);

		//populating wizard steps
		m_stopNames = new HashMap<String,String>();

		// The keys step1..step3 must line up with the order of the page models in
		// getPageModelArray.
		m_stopNames.put("step1", m_msgBundle.getString("FAR_SYNC_DETAIL_STEP"));
		m_stopNames.put("step2", m_msgBundle.getString("FAR_SYNC_CONFIG_STEP"));
		m_stopNames.put("step3", m_msgBundle.getString("FAR_SYNC_REVIEW_STEP"));

	}
	
	/**
	 * Provides access to set of wizard steps created in the constructor
	 * @return the wizard step names keyed by step id
	 */
	public Map<String, String> getStopNames()
	{
		return m_stopNames;
	}
	
	
	public Object getResult()
	{
		return null;
	}

	/**
	 * Initialize data of the different pages that are part of the wizard
	 */
	public void initializeData() 
	{
		s_log.debug("CreateFarSyncTrainViewBean.initializeData: Entered");
		EMSecurityContext secContext = EMSecurityContext.getSecurityContext();

		// A null connection means the target database could not be reached, so the wizard is
		// blocked; see the else branch below.
		DBMetaConnection metaconn = (DBMetaConnection)secContext.getTargetConnection(m_dataBean.getTarget(),m_dataBean.getType());

		// We do not want the train to be launched if a connection to the target
		// database cannot be made.
		if (metaconn != null)
		{
			m_dataBean.setDbCredRef(metaconn.getCredentialReference());

			// We need separate connections for source and standby
			try
			{
				// getDBConnection is called twice so the EM connection and the source DB
				// connection are separate objects, as the comment above asks. A single shared
				// handle would not give that.
				m_dataBean.setEMConnection((EMConnection)metaconn.getDBConnection());
				m_dataBean.setRepConnection(getReposConn());
                m_dataBean.setSrcDBConnection((EMConnection)metaconn.getDBConnection());
			}
			catch(Exception e)
			{
				s_log.debug("CreateFarSyncTrainViewBean.initializeData: FarSyncDataBean instantiation failed.", e);
				AdfUtil.passMessage(MESSAGE_TYPE.ERROR, e.getMessage(), e.getMessage(), true);

				success = false;
			}
			
			//get the Oms Perl Path
			try
			{
				if (!StandbyUtil.isSoftwareLibraryConfigured()) {
					AdfUtil.passMessage(MESSAGE_TYPE.ERROR, m_msgBundle.getString("SOFTWARE_LIBRARY_INVALID"), m_msgBundle.getString("SOFTWARE_LIBRARY_INVALID"), true);

					success = false;		            
					// Returning here skips the credential validation and first-page
					// initialisation. success is already false.
					return; 
				}				

				ServletContext servletContext = (ServletContext)FacesContext.getCurrentInstance().getExternalContext().getContext();

				String omsPerlPath = DBVerify.getOMSPerlPath(servletContext, null);
				m_dataBean.setOmsPerlPath(omsPerlPath);
			}
			catch ( Exception e )
			{
				AdfUtil.passMessage(MESSAGE_TYPE.ERROR, e.getMessage(), e.getMessage(), true);
				success = false;
			}

			ValidationContext ctx = new ValidationContext();
			ctx.setEMCredentialReference(m_dataBean.getDbCredRef());
			IValidator validator = new DBCredsValidator();
			try
			{
				validator.validate(ctx);            
			}
			catch(ValidationException ve)
			{
				s_log.debug("CreateFarSyncTrainViewBean.initializeData: DB Creds Validation failed.", ve);
				success = false;
				AdfUtil.passMessage(MESSAGE_TYPE.ERROR, ve.getMessage(), ve.getMessage(), true);
			}

			if(success)
			{
			    // Index 0 is the details page model, which is initialised only when every earlier
			    // check has passed.
			    FarSyncBasePageModel pageModel = (FarSyncBasePageModel)AdfUtil.resolveVariable(getPageModelArray()[0]);

                try
                {
                    pageModel.initializeData();
                }
                catch(Exception ex)
                {
                    //EM DEBUG
                    s_log.debug("CreateFarSyncTrainViewBean.initializeData: Exception caught.", ex);

                    AdfUtil.passMessage(MESSAGE_TYPE.ERROR, m_msgBundle.getString("INTERNAL_ERROR"), ex.getMessage(), true);
                    success = false;
                }
			}
		}
		else
		{	
			AdfUtil.passMessage(MESSAGE_TYPE.ERROR, m_msgBundle.getString("ERR_CONNECT_TO_PRIMARY_FOR_FS"), m_msgBundle.getString("ERR_CONNECT_TO_PRIMARY_FOR_FS"), true);
			success = false;
		}
	}

	/**
	 * Action method that is invoked on selecting the 'Next' action button
	 * It displays the next logical page in the wizard.
	 */
	public String doNext()
	{
		// If initializeData failed in any way, such as a missing connection, software library,
		// credentials or first-page data, the wizard stays on the current page for good, because
		// nothing resets this flag.
		if ( !success )
		{
			return null;
		}

		// getCurrentStep() is 1-based while the page model array is 0-based, so step 1 maps to the
		// details page model.
		FarSyncBasePageModel pageModel = (FarSyncBasePageModel)AdfUtil.resolveVariable(getPageModelArray()[this.getCurrentStep()-1]);

        List<DGValidationMessage> validationMessages = null;
        try
        {
            // The details page does not advance right away. Its validation runs in a progress
            // dialog that calls validateDetailsTask, and the move happens only in
            // onProgressComplete. The super.doNext() result passed to launchProgress is not used
            // by it.
            if(pageModel instanceof FarSyncDetailsPageModel)
            {
                //progress bar start
                launchProgress(super.doNext());
            
                return null;
            
            }
        
            validationMessages = pageModel.performValidations();
        }
        catch(Exception ex)
        {
            //EM DEBUG
            s_log.debug("Exception caught: ", ex);

            //EM ERROR
            s_log.error("CreateFarSyncTrainViewBean.doNext: Cannot proceed because of: " + ex.getMessage());
            
            AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, ex.getMessage(), ex.getMessage(), true);
            
            return null;
        }
        
        //Handle validation messages
        if( validationMessages != null && validationMessages.size() > 0 )
            {
            DataGuardUtil.displayMessages(validationMessages);
                if(!(pageModel instanceof FarSyncConfigPageModel)) return null;        
            }
        
		// Reached after the current page validated cleanly, or from the config page even when it
		// returned messages, which are shown but do not block the move. getCurrentStep() is
		// 1-based, so this index selects the next page's model, which is initialised before the
		// train advances. A failure here is reported, but navigation still proceeds.
		pageModel = (FarSyncBasePageModel)AdfUtil.resolveVariable(getPageModelArray()[this.getCurrentStep()]);

        try
        {
            pageModel.initializeData();
        }
        catch(Exception ex)
        {
            //EM DEBUG
            s_log.debug("CreateFarSyncTrainViewBean.doNext: Exception caught.", ex);

            AdfUtil.passMessage(MESSAGE_TYPE.ERROR, m_msgBundle.getString("INTERNAL_ERROR"), ex.getMessage(), true);
        }
    
        return super.doNext();
	}

    /**
      * Calls the validateDetailsTask; renders a progress bar illustrating task progress.
      * 
      */
	public void launchProgress(String action)
	{
		ProgressHandler ph = new ProgressHandler();
		
		ph.setMethod("#{pageFlowScope.trainBean.validateDetailsTask}");
		ph.setTaskName(m_msgBundle.getString("VALIDATIONS"));
        
        //If set to true, the list of displayed text messages is cleared when the
        //progress bar advances to the next step.
        //If set to false, a list is displayed of all the text messages displayed
        //since the progress started.
        ph.setDisplayAllProgressTexts(false);

        //Controls the behaviour of the progress bar dialog when task completes
        ph.setCloseDlgBehavior(CloseDlgBehavior.CLOSE_ON_COMPLETE);
        
		ph.setFailureMessage(m_msgBundle.getString("VALIDATIONS_FAILED"));
		ph.setCurrentMessage(m_msgBundle.getString("VALIDATIONS_IN_PROGRESS_DESC"));
        ph.setOnDlgCloseMethod("#{pageFlowScope.trainBean.onProgressComplete}");
		ph.launchProgress();
	}
    
    public String onProgressComplete()
    {    
        // Only a validateDetailsTask run that reached its end without an exception advances the
        // train. Otherwise the user stays on the details page.
        if(isProgressSuccess) return super.doNext();
        return null;
    }

	/**
  	 * Runs the progress bar task.
  	 */
    public void validateDetailsTask()
	{
		//retrieve the progress bar handler
		ProgressHandler ph = ProgressHandler.getStoredProgressHandler();
        
        //Assuming we are always on the FarSync Details page when this gets called
        FarSyncBasePageModel detailsModel = (FarSyncBasePageModel)AdfUtil.resolveVariable("pageFlowScope.farSyncDetailsPageModel");        
        FarSyncBasePageModel configModel = (FarSyncBasePageModel)AdfUtil.resolveVariable("pageFlowScope.farSyncConfigPageModel");
                
        try {
    		// Reset first so a leftover true from an earlier run cannot let onProgressComplete
    		// advance after this run throws.
    		isProgressSuccess = false;
            // Details validation must pass before the config page is initialised. Unlike doNext,
            // any returned validation messages are ignored here, and only an exception counts as
            // failure.
            detailsModel.performValidations();
            configModel.initializeData();
            
    		ph.setCurrentMessage(m_msgBundle.getString("VALIDATIONS_COMPLETED"));
    
    		ph.setValue(0L);
    		
            // The status is COMPLETED on both success and failure so the dialog closes.
            // isProgressSuccess carries the real outcome to onProgressComplete.
            ph.setStatus(Status.COMPLETED);
        	
	    	isProgressSuccess = true;
        }
        catch(Exception ex)
        {    
    		//EM DEBUG
            s_log.debug("Exception caught: ", ex);

            //EM ERROR
            s_log.error("CreateFarSyncTrainViewBean.validateDetailsTask: Cannot proceed because of: " + ex.getMessage());
    		
            AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, ex.getMessage(), ex.getMessage(), true);

    		ph.setValue(0L);
    		
        	isProgressSuccess = false;
        	
            ph.setStatus(Status.COMPLETED);
        }
    }

	/**
	 * Provides the current set of thePageModel classes that are part of the Train experience
	 * @return - An ordered list of page models
	 */
	private String[] getPageModelArray()
	{
		// The order here must match the train steps step1..step3, because doNext indexes into it
		// by current step.
		List<String> pageModelList = new ArrayList<String>();

		pageModelList.add("pageFlowScope.farSyncDetailsPageModel");
		pageModelList.add("pageFlowScope.farSyncConfigPageModel");
		pageModelList.add("pageFlowScope.farSyncReviewPageModel");

		String[] pageModels = new String[pageModelList.size()];
		return pageModelList.toArray(pageModels);
	}

    /**
     * Returns the name of the process for the train title
     * @return String - name of process for train title
     */
    public String getProcessName()
    {
        return m_msgBundle.getString("TRAIN_HEADER_CREATE_FAR_SYNC");
    }
    
	/**
	 * Handles cancelling the wizard; no action is needed
	 * @param actionEvent
	 */
	public void processCancel(ActionEvent actionEvent)
	{
		//do nothing
	}
	
	/**
	 * Action method that is invoked on submitting from the final 'Review' page. It submits
	 * the far sync creation deployment procedure and shows a confirmation dialog
	 * @param actionEvent
	 */
	public void processSubmit(ActionEvent actionEvent)
	 {	
	     Locale locale = NLSUtil.getClientLocale();
	     // This must name the same bundle loaded in the constructor, because ConfirmationData
	     // resolves the OK and VIEW_PROCEDURE label keys from it.
	     String rb = "oracle.sysman.ha.dataguard.ui.HaDataguardUiMsg";

	     try
	     {
	    	 submitDeploymentProcedure();
	     
	    	 ConfirmationData data = new ConfirmationData(rb, null, null, locale);
	    	 String mesg = MessageFormat.format(m_msgBundle.getString("PROCEDURE_SUBMITTED_MSG"), m_dataBean.getProcedureName());
	    	 data.setPostQuestionText(mesg);
	    	 data.setNoButtonLabelKey("OK");
	    	 data.setYesButtonLabelKey("VIEW_PROCEDURE");
	    	 // The dialog result is sent to handleConfirmation through the trainBean listener
	    	 // named here.
	    	 data.setCompleteId("confirmPopup");
	    	 ConfirmationDlgUtil.showConfirmationDlg(data, "pageFlowScope.trainBean");
	    }
	    catch( Exception e )
	    {
	    	s_log.debug("Error submitting DP for Far Sync creation: Exception caught: " + e.getMessage());
	    	AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, m_msgBundle.getString("PROCEDURE_SUBMISSION_FAILED"), e.getLocalizedMessage());
	    }
	 }

    /**
	 * Action listener that is invoked when the user clicks on either 'Yes' or 'No'
	 * button in the confirmation dialog that comes up after Submit has been processed
	 * @param event
	 */

    public HashMap handleConfirmation(ActionEvent event, HashMap confirmInputData)
    {
	s_log.debug("CreateFarSyncTrainViewBean.handleConfirmation: Entered");
	
	HashMap action = new HashMap();
	
	// The yes button id comes from the confirmation dialog framework. Any other component,
	// including no or close, maps to cancel.
	if( event.getComponent().getId().equals("sdk_cnf_yes_id") )
	{
	    action.put("ACTION","viewProcedure");
	}
	else
	{
	    action.put("ACTION","cancel");
	}
	
	s_log.debug("CreateFarSyncTrainViewBean.handleConfirmation: Leaving");
	
	return action;
    }

	/**
	 * Populating values into the Deployment Procedure and submitting it
	 * @throws Exception
	 */

	private void submitDeploymentProcedure() throws Exception  
	{	
		try
		{
	    	ProcedureManager procMgr = ProcedureManagerFactory.instance(getReposConn()).getManager();
			// The latest published version of the procedure is used for each submission.
			Procedure createDBProc = procMgr.getLatestProcedureByName("CREATE_FAR_SYNC_DP");
	
		    ProcedureConfiguration cdp = procMgr.createProcedureConfiguration(createDBProc);
		    	
		    	// set name
		    	StringBuilder userWithwarning = new StringBuilder();
		    	cdp.setName(m_dataBean.getProcedureName());
	
		    	cdp.setDescription(m_dataBean.getProcedureDesc());		    		    	
		    	
		    	// Prepare Data for submitting the deployment procedure
		    	ConfigData data = cdp.getConfigData();
		  	    	
		    	// set the source database target into the procedure
		    	TargetList primaryList = data.getTargetList("primaryDatabase");
		    	
	    		Target primary = createTarget(primaryList, m_dataBean.getTarget(), m_dataBean.getType());
	
		    	
	    		 // save the source host credentials if they are new
	    		 if (m_dataBean.getSrcHostCredRef().getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NEW_CRED ))
	    			 ConnectionUtil.saveCredentials(m_dataBean.getSrcHostCredRef());
	    	
		    	primary.addCredential("src_host_cred", m_dataBean.getSrcHostCredRef());
		    	
	    		// add the db user credentials
	    		primary.addCredential("src_db_cred", m_dataBean.getDbCredRef());
	    		
	    		
	    		updateMasterInstance(primary, data);    
		    	primaryList.add(primary);
		    	
		    	// set the Far Sync Host into the procedure
		    	TargetList fsHostList = data.getTargetList("farSyncHost");
		    	
		    // the far sync host target type is always "host"
		    	Target fsHost = createTarget(fsHostList, m_dataBean.getDestHostName(), "host");
		    	
		    	// save the far sync host credentials if they are new
		    	if (m_dataBean.getDestHostCredRef().getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NEW_CRED ))
		    		ConnectionUtil.saveCredentials(m_dataBean.getDestHostCredRef());
		    	
		    	fsHost.addCredential("dest_host_cred", m_dataBean.getDestHostCredRef());
		    	
		    	if (m_dataBean.isNT())
		    	{
		    		if (m_dataBean.getWinSvcHostCredRef().getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NEW_CRED ))
		    			ConnectionUtil.saveCredentials(m_dataBean.getWinSvcHostCredRef());
		    		
		    		fsHost.addCredential("win_svc_host_cred", m_dataBean.getWinSvcHostCredRef());
		    	}
		    	
		    	fsHostList.add(fsHost);
	
		    	String prmyDbUniqueName = m_dataBean.getPrmySess().getDatabaseParameter("db_unique_name");
	
		    	// Set variables into the procedure
		    	setDPVariable(data, "SOURCE_DB_TARGET_NAME", m_dataBean.getTarget());
		    	setDPVariable(data, "SOURCE_DB_TARGET_TYPE", m_dataBean.getType());
		    	setDPVariable(data, "SOURCE_DB_UNIQUE_NAME", prmyDbUniqueName);
	
		    	setDPVariable(data, "SOURCE_OH", m_dataBean.getSrcOracleHome());
		    	setDPVariable(data, "SOURCE_ORABASE", m_dataBean.getSrcOracleBase());
		    	setDPVariable(data, "SOURCE_LISTENER_PORT", m_dataBean.getListenerPort());
	
		    	// dbSize defaults to 1 when no config bean or config exists, so that case is
		    	// reported as a new configuration. A size of 2 or more gives IS_NEW_CONFIG "No".
		    	int dbSize = 1;
		    	if (m_dataBean.getConfigBean() !=  null && m_dataBean.getConfigBean().getConfig() != null)
		    		dbSize = m_dataBean.getConfigBean().getConfig().getDBSize();
		    	
		    	String isNewConfig = dbSize > 1 ? "No" : "Yes";
	
		    	setDPVariable(data, "IS_NEW_CONFIG", isNewConfig);
		    	
	
		    	setDPVariable(data, "IS_WINDOWS_HOST", m_dataBean.isNT()? "Yes" : "No");
	
		    	setDPVariable(data, "FS_SID", m_dataBean.getDestSid());
	
		    	// The trimmed name is used again for the control file path, so both stay the same.
		    	setDPVariable(data, "FS_DB_UNIQUE_NAME", m_dataBean.getSpName().trim());
	
		    	setDPVariable(data, "FS_EM_TARGET_NAME", m_dataBean.getStbyTargetName());
	
		    	setDPVariable(data, "FS_OH", m_dataBean.getDestOracleHome());
		    	setDPVariable(data, "FS_ORABASE", m_dataBean.getOracleBase());
		    	setDPVariable(data, "FS_HOST", m_dataBean.getDestHostName());
	
	
		    	String controlFile = null;    
		    	// getStorageType() must not be null, or this call throws and submission fails.
		    	if (m_dataBean.getStorageType().equals("ASM_STORAGE"))
		    	{	
		    		if(m_dataBean.getAsmCredsRef().getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NEW_CRED ))
		    			ConnectionUtil.saveCredentials(m_dataBean.getAsmCredsRef());
		    		setDPVariable(data, "FS_DB_CREATE_DEST", "+" + m_dataBean.getDatabaseArea().trim());
		    		setDPVariable(data, "FS_FRA_LOCATION", "+" + m_dataBean.getRecoveryArea().trim());
		    		// For example, with database area "DATA" and name "fs1", this gives
		    		// "+DATA/FS1/CONTROL01". The ASM path upper-cases the name, while the file
		    		// system path keeps its case.
		    		controlFile = "+" + m_dataBean.getDatabaseArea().trim() + "/" + m_dataBean.getSpName().trim().toUpperCase() + "/" + DEFAULT_CONTROL_FILE_ASM;
		    		// create the ASM directory for the control file if it does not exist
		    		controlFile = StandbyUtil.createASMDirectoryForCtrlFile(controlFile, m_dataBean.getAsmTargetConnection());
		    	}
		    	else
		    	{
		    		setDPVariable(data, "FS_DB_CREATE_DEST", m_dataBean.getDatabaseArea().trim());
		    		setDPVariable(data, "FS_FRA_LOCATION", m_dataBean.getRecoveryArea().trim());	    		
		    		// No separator is added between the name and the file. For example,
		    		// "/u01/oradata" and "fs1" give "/u01/oradata/fs1control01.ctl".
		    		controlFile = m_dataBean.getDatabaseArea().trim() + "/" + m_dataBean.getSpName().trim() + DEFAULT_CONTROL_FILE;
		    	}
	
		    	
		    	if (controlFile != null)
		    	{
		        	setDPVariable(data, "FS_CONTROLFILE", controlFile);
	
		    	}
		    	else
		    	{
		    		setDPVariable(data, "FS_CONTROLFILE", m_dataBean.getOMFDatabaseArea() + "/" + DEFAULT_CONTROL_FILE );
		    	}
		    	
		    	
		    	// set far sync listener info
		    	setDPVariable(data, "FS_NEW_LISTENER", m_dataBean.isNewListenerForFS() ? "Yes" : "No");
		    	setDPVariable(data, "FS_LISTENER_NAME", m_dataBean.getListenerName());
		    	setDPVariable(data, "FS_LISTENER_PORT", m_dataBean.getListenerPort());
		    	setDPVariable(data, "FS_LISTENER_PROTOCOL", m_dataBean.getListenerProtocol());	
	        
              	setDPVariable(data, "DB_VER", m_dataBean.getSrcHomeVersion());
              	// The size is passed with an "m" suffix, so for example 4096 becomes "4096m".
              	setDPVariable(data, "FS_FRA_SIZE", m_dataBean.getRecoveryAreaSize()+"m");
              	
	    		// pass in the DataGuard params
		    	setDPVariable(data, "REDO_SOURCE", prmyDbUniqueName);
		    	setDPVariable(data, "REDO_DEST", m_dataBean.getRedoDestStandbys());
		    	// Far sync redo transport is always synchronous here.
		    	setDPVariable(data, "REDO_MODE", "sync");
		    	
	    		setDPVariable(data, "src_db_cred", ConfigUtil.getCredName(m_dataBean.getDbCredRef()));
	    		setDPVariable(data, "src_host_cred", m_dataBean.getSrcHostCredName());
	    		setDPVariable(data, "dest_host_cred", m_dataBean.getDestHostCredName());
		    	
		    	String submissionGuid = null;
		    	//submitting procedure
		    	submissionGuid = procMgr.submitProcedure(cdp, m_dataBean.getProcedureName());
		    	// The GUID is kept so getDpExecURL can link to this run from the confirmation
		    	// dialog.
		    	setProcedureSubmissionGuid(submissionGuid);
		    	
		   		// The returned execution info is not used.
		   		procMgr.getExecutionInfosBySubmissionID(submissionGuid);
		    	return;
	    	}
	    	catch(Exception e)
	    	{
	    		//EM DEBUG
	    		s_log.debug("Encountered an exception submitting the Deployment Procedure.");
	    		// This is rethrown so processSubmit shows the failure dialog instead of the
	    		// confirmation.
	    		throw e;
	    	}
		
	}

	private void updateMasterInstance(Target dbTarget, ConfigData data) throws Exception
	{
		Hashtable table = null;
	
		String masterInstTargetName = m_dataBean.getTarget();
		String srcHost = m_dataBean.getSrcHostName();
		
		// For RAC, the master instance is looked up from the repository, along with its host and
		// SID. For single instance, the wizard's own SID and host are used, and the database
		// target itself is the master instance.
		if (dbTarget.getType().equalsIgnoreCase("rac_database"))
		{
			 table = RacDatabaseUtil.getInstNamesMap(
					 										m_dataBean.getRepConnection(),
						                                   dbTarget.getName(),
						                                   "rac_database");
			 masterInstTargetName = CreateDBUtil.getMasterInstanceForRACDatabase(dbTarget.getName());
			 
			 setDPVariable(data, "SOURCE_DB_MASTER_INSTANCE_TARGET_NAME_VAR", masterInstTargetName);
	
			 srcHost = StandbyUtil.getHostForRACInstance
	         (
	                masterInstTargetName, 
	                "oracle_database",  
	                m_dataBean.getRepConnection()
	         );
			 
			  String sid = getMasterInstanceSid(table, masterInstTargetName);
			 	         
			  // SOURCE_SID and SOURCE_HOST are set only when the lookup finds them. Otherwise the
			  // procedure keeps its defaults.
			  if (sid != null)
	         setDPVariable(data, "SOURCE_SID", sid);
			  
			  if (srcHost != null)
				  	setDPVariable(data, "SOURCE_HOST", srcHost);
	         
		}
		else
		{
			 table = new Hashtable();		
			 table.put(m_dataBean.getSrcSID(), dbTarget.getName());		
			 setDPVariable(data, "SOURCE_SID", m_dataBean.getSrcSID());
			 setDPVariable(data, "SOURCE_HOST", srcHost);
			 // This records the database target name held in the bean before masterInstTargetName
			 // is set to dbTarget's name just below.
			 setDPVariable(data, "SOURCE_DB_MASTER_INSTANCE_TARGET_NAME_VAR", masterInstTargetName);
	
			 masterInstTargetName = dbTarget.getName();
		}
	
		// The masterInstance target list is read from dbTarget's own property, extended, and then
		// stored back.
		dbTarget.setProperty("masterInstance", 
							 createMasterInstTargetList(dbTarget, 
					                                  	m_dataBean.getSrcHostCredRef(),
					                                    masterInstTargetName));
	
	}
	
	private TargetList createMasterInstTargetList(
	       Target target, 
	       EMCredentialReference hostCred, 
	       String targetName)
	       throws Exception
	{
	TargetList masterInstList = (TargetList) target.getProperty("masterInstance"); 
	Target masterInst = masterInstList.createTarget();
	masterInst.setName(targetName);
	masterInst.setType("oracle_database");
	masterInst.addCredential("src_host_cred", hostCred);
	masterInstList.add(masterInst);
	
	return masterInstList;
	
	}
	
	/**
	 * Reverse lookup from instance target name to SID. The first match in Hashtable enumeration
	 * order wins, and null is returned when no entry matches.
	 */
	private String getMasterInstanceSid(
	                                   Hashtable table, 
	                                   String masterInstanceName)
	{
	Enumeration e = table.keys();
	
	while(e.hasMoreElements())
	{
	  String sid = (String) e.nextElement();
	
	  // A null value in the table would throw here, since the value is compared directly.
	  if (((String)table.get(sid)).equals(masterInstanceName))
	    return sid;
	}
	
	return null;
	}
	
	/**
	 * This only builds the target. Callers must add it to the list themselves after adding
	 * credentials.
	 */
	private Target createTarget(TargetList list, String targetName, String targetType)
	{
		Target target = list.createTarget();
		target.setName(targetName);	
		target.setType(targetType);
	
		return target;
	}
	
	/**
	 * The variable must exist in the procedure and hold a ScalarValue. A missing name or another
	 * value type throws, which aborts submission.
	 */
	private void setDPVariable(ConfigData cd, String name, String value) throws LockedVariableException
	{	    
		((ScalarValue) cd.getVar(name).getValue()).setActualValue(value);
	}

	public String getDpExecURL()
	{
	    return DataGuardUiUtil.getDpExecutionURL(getProcedureSubmissionGuid());
	}

	/**
	 * @return the procedureSubmissionGuid
	 */
	protected String getProcedureSubmissionGuid() 
	{
		return procedureSubmissionGuid;
	}

	/**
	 * @param procedureSubmissionGuid the procedureSubmissionGuid to set
	 */
	protected void setProcedureSubmissionGuid(String procedureSubmissionGuid) 
	{
		this.procedureSubmissionGuid = procedureSubmissionGuid;
	}
	
	/**
	 * Provides access to the Data bean created for the train
	 * @return the train's data bean
	 */
	public FarSyncDataBean getDataBean()
	{
		return m_dataBean;
	}

	/**
	 * Used to set the initial data bean
	 * @param bean
	 */
	public void setDataBean(FarSyncDataBean bean)
	{
		this.m_dataBean = bean;
	}



    public EMConnection getReposConn() throws SQLException 
    {
        return (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
    }
    
    
    public String getReturnURL()
    {
	Map<String, String> props = new HashMap<String,String>(); 
	props.put("target", m_dataBean.getTarget());
	props.put("type", m_dataBean.getType());
	// Returns to the Data Guard configuration page of the primary database the wizard was opened
	// on.
	return URLUtil.getURL("/em/console/database/dataguard/dataguardConfig", props);
    }
    
}
