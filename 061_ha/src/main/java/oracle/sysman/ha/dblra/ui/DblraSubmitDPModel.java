/*
 * Backs the page that submits a deployment procedure for a Data Guard configuration. The
 * constructor finds the primary of the launching target and loads every member of its
 * configuration. It sorts them into a DblraDataBean and builds the list of dblra targets to
 * exclude. Any failure there disables submit and shows an error. processDeploymentProcedure copies
 * the page fields into the bean, validates, submits, and opens a confirmation dialog that
 * handleConfirmation answers. getDoesRTUExist checks on the primary whether the selected user
 * exists and caches the answer per user.
 */
package oracle.sysman.ha.dblra.ui;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.conn.DBMetaConnection;
import oracle.sysman.db.dg.rsc.DGMsg;
import oracle.sysman.db.dg.util.StandbyTargetService;
import oracle.sysman.db.util.logging.Log4jLogger;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.ValidationException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.model.cnfdlg.ConfirmationData;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.cnfdlg.AdvConfirmationDlgListener;
import oracle.sysman.emSDK.view.cnfdlg.util.ConfirmationDlgUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emo.util.rec.am.AMDatabaseData;
import oracle.sysman.ha.dblra.model.DBInfo;
import oracle.sysman.ha.dblra.model.DblraUtil;
import oracle.sysman.ha.dblra.model.credentials.HATableHostCredential;
import oracle.sysman.ha.dbru.model.DbruUtil;

public class DblraSubmitDPModel implements AdvConfirmationDlgListener {
	/**
	 * Loaded once per instance for the client locale; every error and dialog text below comes from
	 * this bundle.
	 */
	private ResourceBundle m_bundle = ResourceBundle.getBundle(
			"oracle.sysman.ha.dblra.ui.HaDblraUIMsg", NLSUtil.getClientLocale());
	private static final Log4jLogger s_log = Log4jLogger
			.getInstance(DblraSubmitDPModel.class);
	private EMCredsSegmentBean individualDbHostCredsSegBean;
	private EMCredsSegmentBean commonDbHostCredsSegBean;
	private List<SelectItem> vpcUserList;
	private DblraDataBean dataBean;	
	private String selectedVpcUser;
	private String rtuPwd;
	private List<DBInfo> selectedDatabaseList;
	private int individualDatabaseIndex;
	private String dblraTarget;
	private String databaseHeaderLabel;
	/**
	 * Holds oracle_dblra targets whose database name already appears in the dblra list of the
	 * primary.
	 */
	private List<TargetInstance> excludeDblraList;
	private String dpURL;
	private String procName;
	private String returnTargetName;
	private String returnTargetType;
	/**
	 * Set to true only when the constructor fails, and exposed to the page as getDisabledSubmit.
	 */
	private boolean submitStatus;
	/**
	 * Starts true, so getDoesRTUExist reports the user as present until a check finds otherwise.
	 */
	private boolean doesRTUExist = true;
	/**
	 * The primary name and type are set only once the constructor has found the primary. They stay
	 * null if it failed earlier, and getDoesRTUExist then skips its database check.
	 */
	private String primaryTargetName = null;
	private String primaryTargetType = null;
    /**
     * Caches check results by user name: "1" if the user was found on the primary, "0" if not.
     */
    private HashMap<String, String> users = new HashMap<String, String>();
    

	public DblraSubmitDPModel()
	{
		EMContext emContext = EMContext.getCurrentEMContext();
		ContextObject pageContext = emContext.getPageContext();
		
		ResultSet rset = null;
		PreparedStatement pstmt = null;
		
		// The launching target is used both to find the Data Guard primary and to build the return
		// URL.
		returnTargetName = pageContext.getName();
		returnTargetType = pageContext.getType();
		
		DBMetaConnection metaconn = getDBConnection(returnTargetName, returnTargetType);
		EMConnection repConn = null;
		TargetProperties props = null;
		String dataGuardStatus = null;
		String targetName = null;
		String targetType = null;
		
		try
		{
			if(metaconn == null)
			{
				s_log.error("DblraSubmitDPModel(): Unable to fetch a connection to the database");
				// This ValidationException and the others below are caught by the catch of this
				// constructor. Every failure therefore ends in an error dialog with submit
				// disabled.
				throw new ValidationException(m_bundle.getString("INTERNAL_ERROR"));
			}
			
			repConn = (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
			
			if(repConn == null)
			{
				s_log.error("DblraSubmitDPModel(): Unable to fetch a connection to the Repository database");
				throw new ValidationException(m_bundle.getString("INTERNAL_ERROR"));
			}
			
			// These objects are created only after both connections exist. If either check fails,
			// dataBean stays null and no later field is set.
			dataBean = new DblraDataBean();
			individualDbHostCredsSegBean = createCredsSegmentBean();
			commonDbHostCredsSegBean = createCredsSegmentBean();
			databaseHeaderLabel = "HOST";
			excludeDblraList = new ArrayList<TargetInstance>();
			
			//Find the Primary for this Database
			props = StandbyTargetService.getTargetProperties(repConn, returnTargetName, returnTargetType, 
				NLSUtil.getBundle(DGMsg.class.getName(), getServletRequest()));
			
			// A null, empty, single-space or "None" status all mean the launching database is not
			// in a Data Guard configuration.
			dataGuardStatus = props.getValue("DataGuardStatus");
			if(dataGuardStatus == null || dataGuardStatus.isEmpty() || 
				dataGuardStatus.equals(" ") || dataGuardStatus.equals("None"))
			{
				s_log.error("DblraSubmitDPModel(): The database from which the Add DBLRA wizard"
					+ " configuration was launched is not a part of any Data Guard configuration");
				throw new ValidationException(m_bundle.getString("INTERNAL_ERROR"));
			}
			
			if(dataGuardStatus.equals("Primary"))
			{
				targetName = returnTargetName;
				targetType = returnTargetType;
			}
			else
			{
				String targetGuid = DblraUtil.getTargetGuid(repConn, returnTargetName, returnTargetType);
				StringBuffer query = new StringBuffer();
				
				// The query reads the primary db_unique_name of the launching target from the
				// summary view. It finds the target guid with that unique name and maps it to a
				// name and type in mgmt_targets. Only the first row is read.
				query.append("SELECT target_name AS target,\n");
				query.append("  target_type      AS type\n");
				query.append("FROM mgmt_targets\n");
				query.append("WHERE target_guid=\n");
				query.append("  (SELECT target_guid\n");
				query.append("  FROM mgmt$ha_dg_target_summary\n");
				query.append("  WHERE db_unique_name=\n");
				query.append("    (SELECT prmy_db_unique_name\n");
				query.append("    FROM mgmt$ha_dg_target_summary\n");
				query.append("    WHERE target_guid= ? \n");
				query.append("    )\n");
				query.append("  )");
				
				pstmt = repConn.prepareStatement(query.toString());
				pstmt.setString(1, targetGuid);
				
				rset = pstmt.executeQuery();
				if(!rset.next())
				{
					s_log.error("DblraSubmitDPModel(): The database from which the Add DBLRA wizard"
						+ " configuration was launched does not have a Primary database in the configuration");
					throw new ValidationException(m_bundle.getString("INTERNAL_ERROR"));
				}
				targetName =rset.getString("target");
				targetType = rset.getString("type");
			}
			
			primaryTargetName = targetName;
			primaryTargetType = targetType;
			
			// Members are fetched from the primary's configuration; a null or empty result aborts
			// loading.
			List<DBInfo> databaseList = DbruUtil.fetchDatabases(repConn, targetName, targetType, DBInfo.class);
			if(databaseList == null || databaseList.isEmpty())
			{
				throw new ValidationException(m_bundle.getString("DATABASES_IN_DG_CONFIG_NOT_FETCHED"));
			}
			
			List<String> undiscoveredStbys = DbruUtil.getUndiscoveredStandbys(repConn, databaseList);
			List<String> dblraDbs = DblraUtil.getDblraDbs(
				targetName, targetType, metaconn.getCredentialReference());
			
			if(undiscoveredStbys != null && !undiscoveredStbys.isEmpty())
			{
				// An undiscovered standby is accepted only if its name is in dblraDbs. The first
				// one that is not aborts loading, and the message lists every undiscovered
				// standby. For example, [A, B] with dblraDbs [A] fails on B and shows [A, B].
				for(String standby : undiscoveredStbys)
				{
					if(!dblraDbs.contains(standby))
					{
						throw new ValidationException(MessageFormat.format(
							m_bundle.getString("STANDBY_DATABASES_IN_DG_CONFIG_NOT_FETCHED"), 
							undiscoveredStbys.toString()));
					}
				}
			}
			
			Map <String, Object> map = null;
			for(DBInfo db : databaseList)
			{
				// Every member gets the credential reference of the launching target's connection,
				// not one of its own.
				db.setDbCredRef(metaconn.getCredentialReference());
				db.setHostCredential(new HATableHostCredential(db.getTargetName(), db.getTargetType()));
				db.setTargetGuid(DblraUtil.getTargetGuid(repConn, db.getTargetName(), db.getTargetType()));
				
				// Parameters are queried with each database's own name and type, so each one
				// receives its own DBID.
				map = DblraUtil.getDbParams(
					db.getTargetName(), db.getTargetType(), db.getDbCredRef());
				
				// The DBID arrives as a string. If it is missing or not numeric, parseLong throws
				// and the catch below aborts loading.
				long dbId = Long.parseLong((String)map.get("DBID"));
				db.setDbId(dbId);
				
				// setPrimary overwrites, so if several members report primary the last one is
				// kept. Members that are not primary, physical, logical or snapshot are logged and
				// left out of getAllDatabases.
				if(db.isPrimary()) 
				{
					dataBean.setPrimary(db);
				}
				else if(db.isPhysical() || db.isLogical() || db.isSnapshot())
				{
					dataBean.getStandbys().add(db);
				}
				else
				{
					s_log.debug("DblraSubmitDPModel(): Ignoring target " + 
						db.getTargetName() + ": neither a Primary, Physical, Logical or Snapshot");
				}
			}
			
			List<String> amTargetList = DblraUtil.getDiscoveredDblras(repConn);
			AMDatabaseData data = null;
			
			for(String db : amTargetList)
			{
				data = new AMDatabaseData();
				// Each discovered target is loaded so its database name can be compared with
				// dblraDbs.
				data.getAMDatabaseData(repConn, db);
				
				if(dblraDbs.contains(data.getDBName()))
				{
					excludeDblraList.add(new TargetInstance("oracle_dblra", db));
				}
			}
			// Computed from the final combined list; it keeps the "HOST" value set above if
			// loading failed before this line.
			databaseHeaderLabel = DbruUtil.createDBTypeLabel(getAllDatabases());
		}
		catch(Exception e)
		{
			// The exception message serves as both summary and detail of the dialog. The finally
			// block still runs after this return.
			submitStatus = true;
			s_log.error("DblraSubmitDPModel(): Exception caught.", e);
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
				e.getMessage(), e.getMessage(), true);
			return;
		}
		finally
		{
			// Only the statement and result set of the primary query are closed here; they are
			// null when the launching target is itself primary.
			if(rset != null)
			{
				JDBCUtil.close(rset);
			}
			
			if(pstmt != null)
			{
				JDBCUtil.close(pstmt);
			}
		}
	}
	
	public void setVpcUserList(List<SelectItem> vpcUserList) {
		this.vpcUserList = vpcUserList;
	}

	public List<SelectItem> getVpcUserList() {
		return vpcUserList;
	}

	private DBMetaConnection getDBConnection(String target, String type)
	{
		EMSecurityContext secContext = EMSecurityContext.getSecurityContext();
		DBMetaConnection metaconn = (DBMetaConnection)
		secContext.getTargetConnection(target, type);
		return metaconn;
	}
	
	public void setSelectedVpcUser(String selectedVpcUser) {
		this.selectedVpcUser = selectedVpcUser;
	}

	public String getSelectedVpcUser() {
		return selectedVpcUser;
	}

	public void setRtuPwd(String rtuPwd) {
		this.rtuPwd = rtuPwd;
	}

	public String getRtuPwd() {
		return rtuPwd;
	}

	public void setDataBean(DblraDataBean dataBean) {
		this.dataBean = dataBean;
	}

	public DblraDataBean getDataBean() {
		return dataBean;
	}

	/**
	 * Runs in three stages, each only if the one before succeeded: copy the values, validate,
	 * submit. Copy and submit failures show a generic message, while validation shows its own
	 * localized text.
	 */
	public void processDeploymentProcedure() {
		boolean success = true;
		String message = null;
		String[] procDetails = null;
		EMConnection repConn = null;
		
		try {
			repConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
			setValues(repConn);
		} catch (Exception e) {
			success = false;
			message = m_bundle.getString("DEPLOYMENT_PROCEDURE_SUBMISSION_FAILED");
		}

		if (success) {
			try {
				DblraUiUtil.performValidations(dataBean, repConn);
			} catch (ValidationException ve) {
				success = false;
				message = ve.getLocalizedMessage();
			}
			
			if (success) {
				try {
					procDetails = DblraUiUtil.submitDeploymentProcedure(dataBean);
					// The submit result holds the execution URL at index 0 and the procedure name
					// at index 1.
					dpURL = procDetails[0];
					procName = procDetails[1];
				} catch (Exception e) {
					success = false;
					message = m_bundle.getString("DEPLOYMENT_PROCEDURE_SUBMISSION_FAILED");
				}
			}
		}
		
		if (!success) {
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
					message, message, true);
		} else {
			ConfirmationData data = new ConfirmationData(
					"oracle.sysman.ha.dblra.ui.HaDblraUIMsg", null, null,
					NLSUtil.getClientLocale());
			message = MessageFormat.format(
					m_bundle.getString("DEPLOYMENT_PROCEDURE_SUBMISSION_SUCCESS"),
					procName);
			data.setPostQuestionText(message);
			data.setNoButtonLabelKey("OK");
			// Yes opens the procedure, and No is shown as OK. The expression names this bean so
			// the dialog calls back handleConfirmation.
			data.setYesButtonLabelKey("VIEW_PROCEDURE");
			data.setCompleteId("confirmPopup");
			ConfirmationDlgUtil.showConfirmationDlg(data,
					"pageFlowScope.ha_dblra_submitDPModel");
		}
	}

	/**
	 * Copies the page-bound target, user and password into the bean and loads the database data
	 * for the chosen target. Errors are logged and rethrown, so the caller shows the generic
	 * failure message.
	 */
	public void setValues(EMConnection repConn) throws Exception{
		try {
			dataBean.setDblraTargetName(dblraTarget);
			dataBean.setVpcUser(selectedVpcUser);
			dataBean.setRtuPwd(rtuPwd);
			AMDatabaseData data = new AMDatabaseData();
			data.getAMDatabaseData(repConn,dblraTarget);
			dataBean.setDblraDb(data);
		} catch (Exception e) {
			s_log.error("DblraSubmitDPModel.setValues(): Unable to process submission request", e);
			throw e;
		}
	}

	
	public void setDblraTarget(String dblraTarget) {
		this.dblraTarget = dblraTarget;
	}

	public String getDblraTarget() {
		return dblraTarget;
	}

	public List<DBInfo> getAllDatabases() {
		return dataBean.getAllDatabases();
	}

	public String getDatabaseHeaderLabel() {
		return databaseHeaderLabel;
	}


	public EMCredsSegmentBean getIndividualDbHostCredsSegBean() {
		return individualDbHostCredsSegBean;
	}

	public void setCommonDbHostCredsSegBean(
			EMCredsSegmentBean commonDbHostCredsSegBean) {
		this.commonDbHostCredsSegBean = commonDbHostCredsSegBean;
	}

	public EMCredsSegmentBean getCommonDbHostCredsSegBean() {
		return commonDbHostCredsSegBean;
	}


	public void setDatabaseHeaderLabel(String databaseHeaderLabel) {
		this.databaseHeaderLabel = databaseHeaderLabel;
	}

	public void setSelectedDatabaseList(List<DBInfo> selectedDatabaseList) {
		this.selectedDatabaseList = selectedDatabaseList;
	}

	public List<DBInfo> getSelectedDatabaseList() {
		return selectedDatabaseList;
	}

	public void setIndividualDatabaseIndex(int individualDatabaseIndex) {
		this.individualDatabaseIndex = individualDatabaseIndex;
	}

	public int getIndividualDatabaseIndex() {
		return individualDatabaseIndex;
	}

	public void setIndividualDbHostCredsSegBean(
			EMCredsSegmentBean individualDbHostCredsSegBean) {
		this.individualDbHostCredsSegBean = individualDbHostCredsSegBean;
	}

	/**
	 * Builds a credential segment in edit mode that searches preferred host credential sets and
	 * saves new credentials. Its target is set with an empty name and type oracle_database. Any
	 * failure is wrapped as UnsupportedOperationException; inside the constructor, the
	 * constructor's catch handles it.
	 */
	public EMCredsSegmentBean createCredsSegmentBean() {
		EMCredsSegmentBean bean = EMCredentialObjectFactory.createCredsSegmentBean("DblraHostCreds");

		try {
			bean.setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE); //$NON-NLS-1$
			bean.setActivity(EMCredentialObjectFactory.createDefaultActivity());
			bean.setStripeName("TARGETS"); //$NON-NLS-1$

			bean.setTitle(null);
			bean.setInstruction(m_bundle.getString("HOST_CREDENTIALS_INSTR"));
			bean.setNewCredAllowed(true);
			bean.setAlwaysSaveNewCred(true);
			bean.setAuthenticatingTargetType("host");
			bean.setCredSetUsageType(EMCredentialService.CredSetType.Preferred); 
			bean.setSearchByCredSet(true);
			bean.setTarget("", "oracle_database");
			bean.setShowTestButton(false);
			bean.applyInputSettings();
			bean.setEnforcePrefCredsAreSet(true);
			
			return bean;
		} catch (Exception e) {
			s_log.error("DblraUtil.createCredsSegmentBean: Exception caught.", e); //$NON-NLS-1$
			throw new UnsupportedOperationException(e);
		}
	}

	public void setExcludeDblraList(List<TargetInstance> excludeDblraList) {
		this.excludeDblraList = excludeDblraList;
	}

	public List<TargetInstance> getExcludeDblraList() {
		return excludeDblraList;
	}
	
	/**
	 * Only the button with id "sdk_cnf_yes_id" leads to viewProcedure; any other button, including
	 * OK, gives cancel.
	 */
	public HashMap handleConfirmation(ActionEvent event,
			HashMap confirmInputData) {
		s_log.debug("DblraSubmitDPModel.handleConfirmation: Entered");
		HashMap action = new HashMap();

		if (event.getComponent().getId().equals("sdk_cnf_yes_id")) {
			action.put("ACTION", "viewProcedure");
		} else {
			action.put("ACTION", "cancel");
		}

		s_log.debug("DblraSubmitDPModel.handleConfirmation: Leaving");
		return (action);
	}
	
	public String getDpExecURL() {
		return dpURL;
	}

	/**
	 * Builds the homepage URL of the launching target so the flow can return to it.
	 */
	public String getReturnURL() {
		String returnURL;

		s_log.debug("DblraSubmitDPModel.getReturnURL: Entered");
		
		HashMap props = new HashMap();
		props.put("target", returnTargetName);
		props.put("type", returnTargetType);
		// The page type, like the name and type properties, comes from the launching target.
		returnURL = IntegrationManager.getTargetHomepageURL(
			returnTargetType, props);
		
		s_log.debug("DblraSubmitDPModel.getReturnURL: Leaving with "
				+ returnURL);
		return returnURL;
	}
	
	/**
	 * Needs a current FacesContext; the constructor uses the request to load the Data Guard
	 * message bundle.
	 */
	private HttpServletRequest getServletRequest() {
		FacesContext facesContext = FacesContext.getCurrentInstance();
		return (HttpServletRequest) facesContext.getExternalContext()
				.getRequest();
	}

	public boolean getDisabledSubmit() {
		return submitStatus;
	}
	
	/**
	 * Returns the negation, so true means the selected user was not found on the primary. A cached
	 * user returns at once. For example, if "X" is checked and found, "1" is cached, false is
	 * returned, and later calls skip the database.
	 */
	public boolean getDoesRTUExist() {
		
		if(!LangUtil.isEmpty(selectedVpcUser) && users.containsKey(selectedVpcUser)) {
			doesRTUExist = users.get(selectedVpcUser).equals("1");
			return !doesRTUExist;
		}
		
		try {			
			// Without a known primary, the last stored value is returned unchanged.
			if(LangUtil.isEmpty(primaryTargetName) || LangUtil.isEmpty(primaryTargetType)) {
				return !doesRTUExist;
			} 
			
			DBMetaConnection metaconn = getDBConnection(primaryTargetName, primaryTargetType);
			EMConnection emConn = (EMConnection) metaconn.getConnection();
			
			// An empty user skips the check and returns the last value.
			if(!LangUtil.isEmpty(selectedVpcUser)) {
				doesRTUExist = DblraUtil.doesVPCUserExistOnDB(primaryTargetName, primaryTargetType, metaconn.getCredentialReference(), selectedVpcUser, true);
				
				if(doesRTUExist) {
					users.put(selectedVpcUser, "1");
				} else {
					users.put(selectedVpcUser, "0");
				}
			}
		} catch (Exception e) {			
			// On failure the previous value stays and nothing is cached, so the next call tries
			// again.
			s_log.error("DblraSubmitDPModel.getDoesRTUExist: Exception caught.", e);
		}
		
		return !doesRTUExist;
	}
}
