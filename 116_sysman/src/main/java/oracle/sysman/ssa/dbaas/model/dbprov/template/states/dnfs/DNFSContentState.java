/*
 * Backs a service-template page that takes database storage settings, either file system locations
 * or, for a sparse clone, disk group names, plus an optional recovery area. setInputParam
 * registers this object with the input parameter, reads the pool bean and live-clone GUID from the
 * input data, then preloads fields from any DYNAMIC_CONFIG_DATA configuration and reads backup
 * settings. validate() gathers every input error before throwing once, and saveStateData() writes
 * the fields into procedure variables. The createSparseClone flag set during preload decides which
 * fields validate() checks and which values saveStateData() writes.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.states.dnfs;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage.MESSAGE_TYPE;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.validator.SsaDbaasFieldValidationException;
import oracle.sysman.ssa.dbaas.model.dbprov.template.api.TemplateContentInputParam;
import oracle.sysman.ssa.dbaas.model.dbprov.template.api.TemplateContentStateFunction;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.RemoteLocationBean;
import oracle.sysman.ssa.dbaas.model.dbprov.template.rb.ServiceTemplateMsg;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.DatabaseContentState;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;
import oracle.sysman.ssa.dbaas.util.DbaasService;

/**
 * The location, FRA, archiving and backup accessors used below are inherited rather than declared
 * here.
 */
public class DNFSContentState extends DatabaseContentState implements TemplateContentStateFunction {
	
	/**
	 * Logger instance
	 */
	private Logger m_Logger;
	
	/**
	 * ResourceBundle
	 */
	private ResourceBundle rb;

	/**
	 * User-Initiated Backup Directory
	 */
	private String userInitiatedBackupLoc;

	/**
	 * Flag to indicate if Sparse Clone should be created
	 */
	private boolean createSparseClone ;

	private String controlDiskGroupName;

	/**
	 * Set from LIVE_CLONE_DATABASE_GUID in setInputParam; when non-empty, saveStateData resolves
	 * it to a target whose name and type become the clone source variables.
	 */
	private String liveCloneDBGuid;

	/**
	 * Default Constructor
	 */
	public DNFSContentState() {
		super();
		m_Logger = Logger.getLogger(DNFSContentState.class);
		// Message bundle for the client locale; validate() loads it again so messages follow the
		// locale at validation time.
		rb = ResourceBundle.getBundle(ServiceTemplateMsg.class.getName(), NLSUtil.getClientLocale());
		// Off by default; loadDataFromProcedure turns it on only for entity type USE_DATABASE with
		// clone type USE_SPARSECLONE.
		createSparseClone = false;
	}
	
	/**
	 * Validate Inputs on DNFS Page
	 */
	@Override
	public void validate() throws StateValidationException {
		
		StateFlowMessage message = null;
		// Only file system paths that passed the emptiness check go in here; disk group names
		// never do, so the existence check below runs only outside sparse clone mode.
		List<String> dirs = new ArrayList<String>();
		List<StateFlowMessage> messageList = new ArrayList<StateFlowMessage>();

		rb = ResourceBundle.getBundle(ServiceTemplateMsg.class.getName(), NLSUtil.getClientLocale());
		// Validate  data file location

		if (isCreateSparseClone()) {
			if (DbaasModelUtil.isNullOrEmpty(getDiskGroupName())) {
				message = new StateFlowMessage("INVALID_DISK_GROUP_NAME", rb
						.getString("INVALID_DISK_GROUP_NAME"),
						MESSAGE_TYPE.ERROR);
				messageList.add(message);
			}
		} else if (DbaasModelUtil.isNullOrEmpty(getFsLocation())) {
			message = new StateFlowMessage("INVALID_DATA_FILE_LOCATION", rb
					.getString("INVALID_DATA_FILE_LOCATION"),
					MESSAGE_TYPE.ERROR);
			messageList.add(message);
		} else {
			dirs.add(getFsLocation());
		}
		
		
		// Recovery area fields are checked only when the user asked for one.
		if (isSpecifyFRA()) {
			if (isCreateSparseClone()) {
				if (DbaasModelUtil.isNullOrEmpty(getFraDiskGroupName())) {
					message = new StateFlowMessage("INVALID_DISK_GROUP_NAME", rb
							.getString("INVALID_DISK_GROUP_NAME"),
							MESSAGE_TYPE.ERROR);
					messageList.add(message);
				}
			} else if (DbaasModelUtil.isNullOrEmpty(getFraFsLocation())) {
				message = new StateFlowMessage("INVALID_FRA_LOCATION", rb
						.getString("INVALID_FRA_LOCATION"),
						MESSAGE_TYPE.ERROR);
				messageList.add(message);
			} else {
				dirs.add(getFraFsLocation());
			}

			if (DbaasModelUtil.isNullOrEmpty(getFraSize())) {
				message = new StateFlowMessage("INVALID_FRA_SIZE", rb
						.getString("INVALID_FRA_SIZE"),
						MESSAGE_TYPE.ERROR);
				messageList.add(message);
			}else{
				long fraSize;
				// A non-numeric size is mapped to -1 so it shares the negative-value error path:
				// "abc" gives -1 and fails, "0" passes, "-5" fails.
				try{
					fraSize = Long.parseLong(getFraSize());
				}catch(NumberFormatException e){
					fraSize = -1;
				}
				if(fraSize < 0){
					message = new StateFlowMessage("INVALID_FRA_SIZE", rb
							.getString("INVALID_FRA_SIZE"),
							MESSAGE_TYPE.ERROR);
					// Ties this message to a specific field on the page.
					message.setComponentId("emT:pt1:r1:0:it4"); 
					messageList.add(message);
				}
			}
		}
		
		if(null != dirs && dirs.size() > 0){
			try {
				// A false result and a thrown validation exception both give INVALID_LOCATION; in
				// the exception case the exception text becomes the message.
				if(!verifyDirExistence(dirs)){
					message = new StateFlowMessage("INVALID_LOCATION", rb
							.getString("INVALID_LOCATION"),
							MESSAGE_TYPE.ERROR);
					messageList.add(message);
				}
			} catch (SsaDbaasFieldValidationException e) {
				message = new StateFlowMessage("INVALID_LOCATION", e.getMessage(),MESSAGE_TYPE.ERROR);
				messageList.add(message);
			}
		}
		
		// Errors are accumulated above so the user sees all of them in one exception instead of
		// one per attempt.
		if (messageList.size() > 0) {
			throw new StateValidationException(messageList);
		}
	}

	/**
	 * Save Data entered on Screen to the Procedure object
	 */
	@Override
	public void saveStateData(ConfigData configData)
			throws LockedVariableException, ProcedureVariableNotFoundException {

		String dataLocation = getFsLocation();
		String fraLocation = getFraFsLocation();

		// Sparse clone mode replaces both file system locations with disk group names before
		// anything is written.
		if (isCreateSparseClone()) {
			dataLocation = getDiskGroupName();
			fraLocation = getFraDiskGroupName();
			
			//saving this for clonedb type
			SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData,"CLONEDB_TYPE","SPARSE" , false);
			
			//save ASMPOOL Credentials
			String poolName = getDataFileLocBean().getSelectedPool();
			EMCredentialReference osmCredentials = null;
			// Credential lookup failures are logged here, not rethrown.
			try {
				osmCredentials = SsaCommonUtil
						.getCredentialReferenceFromPool(poolName,
								DbaasService.getPoolTargetType(),
								"asm_credential_guid");
			} catch (EMCredentialException e) {
				m_Logger.severe("Unable to save the ASM Credentials ", e);
			} catch (TargetException e) {
				m_Logger.severe("Unable to save the ASM Credentials ", e);
			}
			
			String credOwner = ((EMCredentialReferenceForCredName) (osmCredentials)).getCredOwner();
			String credName = ((EMCredentialReferenceForCredName) (osmCredentials)).getCredName();
			
			// Stored as name then owner, so name CRED1 owned by OWNER1 becomes "CRED1:OWNER1".
			String CredRef = credName+ ":"+credOwner;
			SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData,"DEST_SYSASM_NAMED_CRED",CredRef , false);
			
			// save live clone source details
			try {
				// Boolean.TRUE lower-cased with Locale.US always gives "true", whatever the
				// default locale.
				SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData,"ENABLE_LIVE_CLONE", Boolean.TRUE.toString().toLowerCase(Locale.US),false);
				// Source target details are recorded only when a live-clone GUID was supplied.
				if (!SsaCommonUtil.isNullOrEmpty(getLiveCloneDBGuid()))
				{
					TargetInstance tgtInst = SsaCommonUtil.getTargetInstance(getLiveCloneDBGuid());

					SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "SRC_DB_TARGET_NAME", tgtInst.getName(), false);
					SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "SRC_DB_TARGET_TYPE", tgtInst.getType(), false);

				
					String srcDbCred = null;
					String srcHostCred = null;
					// Each source credential is copied only if its key is present in the input
					// data.
					if (this.getInputParam().getInputData().containsKey("SRC_HOST_CREDS")) {
						srcHostCred = (String) this.getInputParam().getInputData().get("SRC_HOST_CREDS");
						SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "SRC_HOST_NORMAL_NAMED_CRED", srcHostCred, false);
					}
					if (this.getInputParam().getInputData().containsKey("SRC_DB_CREDS")) {
						srcDbCred = (String) this.getInputParam().getInputData().get("SRC_DB_CREDS");
						SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "SRC_DB_SYSDBA_NAMED_CRED", srcDbCred, false);
					}
					
				
				}
		
				
			} catch (TargetException e) {
				m_Logger.severe("Unable to save the list value ", e);
				throw new IllegalStateException(e);
			} catch (LockedVariableException e) {
				m_Logger.severe("Unable to save the list value ", e);
				throw e;
			} catch (SQLException e) {
				m_Logger.severe("Unable to save the list value ", e);
				throw new IllegalStateException(e);
			}

	}
		
		// Written in both modes, holding either the path or the disk group name.
		SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData,"DATA_FILE_LOCATION", dataLocation, false);
		if (isSpecifyFRA()) {
				SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData,"RECOVERY_FILE_LOCATION", fraLocation, false);
				// The redo location is set to the data location in both the FRA and non-FRA
				// branches.
				SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData,"REDO_FILE_LOCATION", dataLocation, false);
				SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData,"FRA_SIZE", getFraSize(), false);
				// USE_ARCHIVING is set to "YES" when archiving is on and cleared to null when it
				// is off.
				if(isEnableArchiving()){
					SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData,"USE_ARCHIVING", "YES", false);
				} else {
					SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData,"USE_ARCHIVING", null, false);
				}
		} else {
			// Without an FRA the recovery, size and archiving variables are set to null so values
			// from a preloaded configuration do not carry over.
			SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData,"RECOVERY_FILE_LOCATION", null, false);
			SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData,"REDO_FILE_LOCATION", dataLocation, false);
			SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData,"FRA_SIZE", null, false);			
			SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData,"USE_ARCHIVING", null, false);
		}
	}

	/**
	 * Load Data from the procedure configuration
	 */
	private void loadDataFromProcedure() {

		// Preloading happens only when a configuration object is present under DYNAMIC_CONFIG_DATA
		// and is non-null.
		if (getInputParam().getInputData().containsKey(
				"DYNAMIC_CONFIG_DATA")) {
			ConfigData configData = (ConfigData) getInputParam()
					.getInputData().get("DYNAMIC_CONFIG_DATA");
			if (null != configData) {
				String storageLoc=SsaDbProvCommonProcedureUtil
						.getVariableValueAsString(configData,
							"DATA_FILE_LOCATION");

				String recoLoc=SsaDbProvCommonProcedureUtil
						.getVariableValueAsString(configData,
							"RECOVERY_FILE_LOCATION");

				String recoSize=SsaDbProvCommonProcedureUtil
						.getVariableValueAsString(configData,
							"FRA_SIZE");
				
				String enableArchiving=SsaDbProvCommonProcedureUtil
						.getVariableValueAsString(configData,
							"USE_ARCHIVING");

				// ENTITY_TYPE must be present whenever a configuration is supplied, since
				// toString() is called on the value directly.
				String entityType = getInputParam().getInputData().get("ENTITY_TYPE").toString();
				if ("USE_PROFILE".equalsIgnoreCase(entityType)) {
					setFsLocation(storageLoc);
					// The FRA counts as enabled only when a recovery location was stored;
					// archiving is switched on only for the exact value "YES", which is what
					// saveStateData writes.
					if (!DbaasModelUtil.isNullOrEmpty(recoLoc)) {
						setFraFsLocation(recoLoc);
						setSpecifyFRA(true);
						setFraSize(recoSize);
						if ("YES"
								.equals(enableArchiving))
							setEnableArchiving(true);
					} else {
						setFraFsLocation(null);
					}
				} else if ("USE_DATABASE".equalsIgnoreCase(entityType)) {
					// For USE_DATABASE, LIVE_CLONE_TYPE must be present; clone types other than
					// USE_SPARSECLONE leave every field unchanged.
					String liveCloneType = getInputParam().getInputData().get("LIVE_CLONE_TYPE").toString();
					if ("USE_SPARSECLONE".equalsIgnoreCase(liveCloneType)) {
						setCreateSparseClone(true);
						setDiskGroupName(storageLoc);
						if (!DbaasModelUtil.isNullOrEmpty(recoLoc)) {
							setFraDiskGroupName(recoLoc);
							setSpecifyFRA(true);
							setFraSize(recoSize);
							if ("YES"
									.equals(enableArchiving))
								setEnableArchiving(true);
						} else {
							setFraDiskGroupName(null);
						}
					}
				}
			}
		}
		// Backup settings are read whether or not a configuration was preloaded.
		extractInputData();
	}

	@Override
	public void setInputParam(TemplateContentInputParam m_inputParam) {
		// The superclass must store the parameter first, because every later step reads it back
		// through getInputParam().
		super.setInputParam(m_inputParam);
		this.getInputParam().setContentStateFunction(this);
		// Load data from the context
		setDataFileLocBean((RemoteLocationBean) this.getInputParam()
				.getInputData().get("REF_POOL_DATA"));
		setLiveCloneDBGuid((String) this.getInputParam().getInputData().get("LIVE_CLONE_DATABASE_GUID"));
		loadDataFromProcedure();
	}

	/**
	 * Extract the backup settings from the input data
	 */
	private void extractInputData() {

		// Boolean.parseBoolean returns false for null, so a missing ALLOW_BACKUPS disables backups
		// and MAX_BACKUPS_ALLOWED is then not read.
		setAllowBackup(Boolean.parseBoolean((String) this.getInputParam().getInputData().get("ALLOW_BACKUPS")));
		if (getAllowBackup()) {
			setMaxBackup((String) this.getInputParam().getInputData().get("MAX_BACKUPS_ALLOWED"));
		}

		// The user-initiated backup location is read even when backups are not allowed.
		setUserInitiatedBackupLoc((String)this.getInputParam().getInputData().get("USER_INITIATED_BACKUP_LOCATION"));
	}

	public void setUserInitiatedBackupLoc(String userInitiatedBackupLoc) {
		this.userInitiatedBackupLoc = userInitiatedBackupLoc;
	}

	public String getUserInitiatedBackupLoc() {
		return userInitiatedBackupLoc;
	}

	public void setCreateSparseClone(boolean createSparseClone) {
		this.createSparseClone = createSparseClone;
	}

	public boolean isCreateSparseClone() {
		return createSparseClone;
	}

	public void setControlDiskGroupName(String controlDiskGroupName) {
		this.controlDiskGroupName = controlDiskGroupName;
	}

	public String getControlDiskGroupName() {
		return controlDiskGroupName;
	}

	public void setLiveCloneDBGuid(String liveCloneDBGuid) {
		this.liveCloneDBGuid = liveCloneDBGuid;
	}

	public String getLiveCloneDBGuid() {
		return liveCloneDBGuid;
	}
}
