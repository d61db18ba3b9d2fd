/*
 * Holds the configuration page data for a pluggable-database service template inside a state flow:
 * storage location, database roles for the PDB administrator, tablespace sizes and encryption,
 * workloads, wallet and TDE settings, and dehydrate options. loadDataFromProcedure and its helper
 * readCdp fill the fields from procedure variables on the StateRuntimeBean, and query the
 * reference container database, the software library and target properties where needed. The page
 * then edits the fields through the accessors, and saveStateData writes them back as procedure
 * variables. Several variables are written and read with matching rules, such as the storage type
 * mapping and the filtering of the literal text "null", so a change on one side needs the same
 * change on the other. Validation goes to a PDBaasConfigValidator built over this instance.
 */
package oracle.sysman.ssa.dbaas.model.pdb.template.states;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.swlib.storage.FileEntry;
import oracle.sysman.emSDK.swlib.storage.FileSet;
import oracle.sysman.emSDK.swlib.storage.StorageException;
import oracle.sysman.emSDK.swlib.storage.WriteableFileSet;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.common.model.workload.WorkLoadFactory;
import oracle.sysman.ssa.common.model.workload.api.ResourceAttribute;
import oracle.sysman.ssa.dbaas.model.common.beans.DBRoleInput;
import oracle.sysman.ssa.dbaas.model.common.beans.RoleInput;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.RemoteLocationBean;
import oracle.sysman.ssa.dbaas.model.pdb.template.PDBaasTemplateModel;
import oracle.sysman.ssa.dbaas.model.pdb.template.beans.PDBaasTableSpaceBean;
import oracle.sysman.ssa.dbaas.model.pdb.template.rb.PDBaasTemplateMsg;
import oracle.sysman.ssa.dbaas.model.pdb.template.validator.PDBaasConfigValidator;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;
import oracle.sysman.ssa.dbaas.model.sch.impl.RemoteDatabaseConnectionImpl;
import oracle.sysman.ssa.dbaas.model.sch.template.beans.SchaasWorkLoadInput;
import oracle.sysman.ssa.dbaas.util.DbaasService;

public class PDBaasTemplateConfigState extends State

{

	private SchaasWorkLoadInput selectedWorkload = null;

	/**
	 * Holds TBLSPC_SIZE_NO_LIMIT or TBLSPC_SIZE_IN_WORKLOAD; isConstraintStorage compares it with
	 * the latter, and setConstraintStorage maps a boolean back onto the two values.
	 */
	private String maxSizeOption = null;

	/**
	 * saveStateData treats CUSTOM_NEW_ROLE as a new custom role and every other value as
	 * EXISTING_ROLES; loadDataFromProcedure puts CUSTOM_NEW_ROLE here when nothing was stored.
	 */
	private String roleSelectOption = null;

	private RoleInput customRole = null;

	private DBRoleInput selectedRolesBean = null;

	/**
	 * Single algorithm saved when no profile URN is set; its values match those built by
	 * populateEncryptionOptions, starting at None.
	 */
	private String encryption = "None";

	private List<SelectItem> encryptionOptions = null;

	private List<SchaasWorkLoadInput> workloadChars = null;

	private List<ResourceAttribute> workloadAttrs = null;

	public static final String TBLSPC_SIZE_NO_LIMIT = "NO_LIMIT";

	public static final String TBLSPC_SIZE_IN_WORKLOAD = "IN_WORKLOAD";

	private StateValidator validator = null;

	/**
	 * Saved as MAX_TABLESPACE_ALLOWED only when no profile URN is set; kept as text and starts at
	 * "1".
	 */
	private String tableSpaceSize = "1";

	/**
	 * Tablespaces of the profile shown for editing, built by setComponentDetails.
	 */
	private List<PDBaasTableSpaceBean> m_tableSpaceList;

	/**
	 * SYSTEM, SYSAUX and temporary tablespaces of the profile; they are not shown but are still
	 * saved with the displayed ones.
	 */
	private List<PDBaasTableSpaceBean> m_unDisplayedTableSpaceList;

	

	private static final Logger logger = Logger.getLogger(PDBaasTemplateConfigState.class);

	

	private ResourceBundle rb = null;

	private String m_profileUrn = null;

	/**
	 * Set by checkForWalletConfiguration when the reference CDB reports an open wallet.
	 */
	private boolean cdbWalletConfigured = false;

	private String srcwalletPassword = null;

	private String tdeTransportKey = null;

	/**
	 * True only when the reference target's database release is 19 or later, as worked out in
	 * readCdp.
	 */
	private boolean m_istdeTransportKey = false;

	/**
	 * Names held in workloadChars; addWorkLoad uses it to reject a second workload with the same
	 * name.
	 */
	private Set<String> workloadNames = null;

	/**
	 * Initial size of each profile tablespace keyed by tablespace name, filled by
	 * setComponentDetails.
	 */
	private Map<String, String> m_tablespaceInitSize;

	/**
	 * useDefault, useASM and useFS are set so that one is true; the save and the storage getters
	 * check useDefault first, then useASM, and fall back to file system otherwise.
	 */
	private boolean useASM = false;

	private boolean useFS = false;

	private boolean useDefault = true;

	private String diskGroupName;

	private String fsLocation;

	private String refHost = null;

	private boolean dehydratePDB = false;

	private List<SelectItem> deHydrateTypes;

	/**
	 * Starts at the value of the first option built in the constructor.
	 */
	private String deHydrateMode = "Unplug Pluggable database";

	private static final String GENERIC_FILE_SEPARATOR = "/";

	private String m_swlibTempLocation = null;

	private String payLoadLocation;

	/**
	 * Starts at "/tmp" and is replaced by TEMP_WORKDIR_LOCATION on load, which may be null.
	 */
	private String tempLocation = "/tmp" ;
	/**
	 * Set by setProfileTDEEnabled, or to false when there is no profile URN.
	 */
	private boolean m_ProfileTdeEnabled ;

	/**
	 * True when REF_DATA_TARGET_TYPE is exactly rac_database.
	 */
	private boolean m_isTargetTypeRAC;

	public PDBaasTemplateConfigState(String name, Locale locale) {
		super(name, locale);

		// The bundle is loaded before anything else because the validator and the dehydrate labels
		// both read from it.
		rb = ResourceBundle.getBundle(PDBaasTemplateMsg.class.getName(), locale);

		validator = new PDBaasConfigValidator(this, rb);

		try {
			// On an SQL error the failure is only logged and workloadAttrs stays null, so
			// getWorkloadAttrs can return null.
			workloadAttrs = WorkLoadFactory.instance().getAttributesForServiceType(
			        EMSecurityContext.getConnection(), "PDBAAS", locale);
		}
		catch (SQLException e) {
			logger.severe("Unable to fetch workload attributes: " + e.getMessage(), e);
		}

		selectedRolesBean = new DBRoleInput();

		// Three dehydrate choices are offered; each value string is what a caller would store as
		// the mode, and deHydrateMode starts at the first one.
		deHydrateTypes = new ArrayList<SelectItem>();

		SelectItem item = new SelectItem();
		item.setLabel(rb.getString("PDB_DEHYDRATE_UNPLUG_TYPE"));
		item.setValue("Unplug Pluggable database");
		item.setDescription(rb.getString("PDB_DEHYDRATE_UNPLUG_TYPE"));
		deHydrateTypes.add(item);

		item = new SelectItem();
		item.setLabel(rb.getString("PDB_DEHYDRATE_EXPORT_TYPE"));
		item.setValue("Export");
		item.setDescription(rb.getString("PDB_DEHYDRATE_EXPORT_TYPE"));
		deHydrateTypes.add(item);

		item = new SelectItem();
		item.setLabel(rb.getString("PDB_DEHYDRATE_BOTH_TYPE"));
		item.setValue("Both");
		item.setDescription(rb.getString("PDB_DEHYDRATE_BOTH_TYPE"));
		deHydrateTypes.add(item);
	}

	@Override
	public StateValidator getValidator()
	{
		return this.validator;
	}

	/**
	 * True only when maxSizeOption equals IN_WORKLOAD; maxSizeOption has to be set first (by
	 * loadData, setConstraintStorage or setMaxSizeOption) since equals is called on it.
	 */
	public boolean isConstraintStorage()
	{
		return (maxSizeOption.equals(PDBaasTemplateConfigState.TBLSPC_SIZE_IN_WORKLOAD));

	}

	@Override
	public void saveStateData(StateRuntimeBean runtimeBean) throws LockedVariableException,
	        ProcedureVariableNotFoundException
	{
		// Saved as the text "true" or "false"; readCdp parses it back with Boolean.parseBoolean
		// and passes it to setConstraintStorage.
		saveVariableValue(runtimeBean, "ENFORCE_STORAGE_CONSTRAINT",
		        String.valueOf(this.isConstraintStorage()), false, false);

		String storageType = null;
		String storageLoc = null;
		// Default storage is saved as two empty strings, which loadDataFromProcedure reads back as
		// the default choice; otherwise ASM saves the disk group and FS saves the file-system
		// path.
		if (isUseDefault()) {
			storageType = "";
			storageLoc = "";
		}
		else if (isUseASM()) {
			storageType = "ASM";
			storageLoc = getDiskGroupName();
		}
		else {
			storageType = "FS";
			storageLoc = getFsLocation();
		}
		saveVariableValue(runtimeBean, "PDB_STORAGE_TYPE",
		        String.valueOf(storageType), false, false);

		saveVariableValue(runtimeBean, "PDB_DBFILE_LOC", String.valueOf(storageLoc),
		        false, false);

		// String.valueOf turns a null password or key into the text "null"; readCdp skips a
		// WALLET_TRANSPORT_SECRET equal to "null", so a null key still reads back as null.
		saveVariableValue(runtimeBean, "SRC_WALLET_PASSWORD",
		        String.valueOf(srcwalletPassword), false, false);
		
		saveVariableValue(runtimeBean, "WALLET_TRANSPORT_SECRET",
		        String.valueOf(tdeTransportKey), false, false);

		// The staging location is saved only under the same conditions readCdp checks before
		// restoring it: a TDE-enabled profile, a reference release of 19 or later, a RAC target,
		// and a non-empty value other than "null".
		if (isProfileTDEEnabled() && isUseTdeTransportKey() && isTargetTypeRAC() && 
			   !SsaCommonUtil.isNullOrEmpty(m_swlibTempLocation) && !"null".equalsIgnoreCase(m_swlibTempLocation) ){
			saveVariableValue(runtimeBean, "SWLIB_TEMP_STAGING_LOCATION",
			        String.valueOf(m_swlibTempLocation), false, false);
		}

		// REF_BEAN is a RemoteLocationBean kept as a custom attribute; without it no wallet
		// password is looked up and WALLET_PASSWORD is not written.
		RemoteLocationBean rbean = (RemoteLocationBean) runtimeBean
		        .getCustomAttribute("REF_BEAN");
		if (null != rbean)
		{
			try
			{
				// Reads the pool's CDB wallet credential; the cast below expects the returned
				// reference to be a named credential.
				EMCredentialReference credRef = SsaCommonUtil.getCredentialReferenceFromPool(
				        rbean.getSelectedPool(), DbaasService.getPDBPoolTargetType(),
				        "cdb_wallet_credential_guid");
				String walletPassword = null;

				if (credRef != null)
				{
					EMCredentialReferenceForCredName namedCred = (EMCredentialReferenceForCredName) credRef;

					walletPassword = new String(namedCred.getCredential().getAttributeValue(
					        "GENERIC_PASSWORD"));

					saveVariableValue(runtimeBean, "WALLET_PASSWORD",
					        walletPassword, false, false);

					if (null != walletPassword)
					{
						// TEMP_WORKDIR_LOCATION is read before this method saves the new value
						// further down, so the wallet path uses the work directory stored earlier;
						// for example "/tmp" gives "/tmp/PDBWALLET".
						saveVariableValue(runtimeBean, "SWLIB_WALLET_LOCATION",
						        (runtimeBean.getStringValue("TEMP_WORKDIR_LOCATION") + GENERIC_FILE_SEPARATOR + "PDBWALLET"),
						        false, false);
					}

				}
			}
			catch (EMCredentialException e)
			{
				// Credential and target errors are only logged, and the rest of the save goes on
				// without the wallet variables.
				logger.info("Error while checking for Wallet Configuration" + e.getMessage());
			}
			catch (TargetException e)
			{
				logger.info("Error while checking for Wallet Configuration" + e.getMessage());
			}
		}

		try
		{

			// roleSelectOption must be non-null here; loadDataFromProcedure gives it a value when
			// none was stored.
			if (roleSelectOption.equals("CUSTOM_NEW_ROLE"))
			{
				saveVariableValue(runtimeBean, "ROLE_OPTION",
				        "CUSTOM_NEW_ROLE", false, false);
				saveVariableValue(runtimeBean, "CUSTOM_ROLE_NAME",
				        customRole.getName(), false, false);
				saveVariableValue(runtimeBean, "CUSTOM_ROLE_DESC",
				        customRole.getDescription(), false, false);

				// Privileges are held as one comma-separated string and saved as a list;
				// loadDataFromProcedure joins the list back with ", ".
				List list = SsaCommonUtil.explodeString(customRole.getPrivileges(),
				        ",");

				saveListVariableValue(runtimeBean, "PRIVILEGES", list, false,
				        false, EMSecurityContext.getSecurityContext().getConnection());

			}
			else
			{

				saveVariableValue(runtimeBean, "ROLE_OPTION",
				        "EXISTING_ROLES", false, false);
				List<String> roles = new ArrayList<String>();
				// Only role names are saved; on load getRoleDetailsList looks their privileges up
				// again in the reference database.
				for (RoleInput roleInput : selectedRolesBean.getRolesList())
				{
					roles.add(roleInput.getName());
				}

				saveListVariableValue(runtimeBean, "ROLES", roles, false, false,
				        EMSecurityContext.getSecurityContext().getConnection());
			}
			List<String> tbspEncryptionList = null;
			// With a profile URN, tablespace lists may be saved; without one, a maximum size and a
			// single encryption algorithm are saved instead.
			if ((null != m_profileUrn) && (!m_profileUrn.isEmpty()))
			{
				// A profile whose internal name is SUB_PDBTemplate saves no tablespace lists; any
				// other non-empty profile saves them.
				if (!(SsaCommonUtil.getCompInternalName(m_profileUrn)
				        .equals("SUB_PDBTemplate")))
				{
					// Hidden tablespaces come first, then displayed ones, and the three lists
					// below follow the same order, so entry i of each describes one tablespace;
					// readTableSpaceList depends on that order.
					List<PDBaasTableSpaceBean> allTablespacesList = new ArrayList<PDBaasTableSpaceBean>();
					if (m_unDisplayedTableSpaceList != null)
					{
						allTablespacesList.addAll(m_unDisplayedTableSpaceList);
					}

					if (m_tableSpaceList != null)
					{
						allTablespacesList.addAll(m_tableSpaceList);
					}

					if (allTablespacesList.size() > 0)
					{
						List<String> tbspList = new ArrayList<String>(allTablespacesList.size());
						List<String> tbspSizeList = new ArrayList<String>(allTablespacesList.size());
						tbspEncryptionList = new ArrayList<String>(allTablespacesList.size());

						for (PDBaasTableSpaceBean bean : allTablespacesList)
						{
							tbspList.add(bean.getTableSpaceName());

							String initSize = bean.getTableSpaceInitSize();
							// Null sizes and algorithms become empty strings, so the three lists
							// keep equal lengths.
							tbspSizeList.add(initSize == null ? "" : initSize);

							String algorithm = bean.getTableSpaceEncryption();
							tbspEncryptionList.add(algorithm == null ? "" : algorithm);
						}

						saveListVariableValue(runtimeBean, "TABLESPACE_LIST",
						        tbspList, false, false, EMSecurityContext.getSecurityContext()
						                .getConnection());
						saveListVariableValue(runtimeBean, "TABLESPACE_SIZE",
						        tbspSizeList, false, false, EMSecurityContext.getSecurityContext()
						                .getConnection());
						saveListVariableValue(runtimeBean,
						        "TABLESPACE_ENCRYPTION_ALGORITHM", tbspEncryptionList,
						        false, false, EMSecurityContext.getSecurityContext().getConnection());
					}
				}
			}
			else
			{
				// Without a profile the single algorithm is saved as a one-element list, which
				// readCdp reads back from index 0.
				tbspEncryptionList = new ArrayList<String>(1);
				tbspEncryptionList.add(encryption);
				saveVariableValue(runtimeBean, "MAX_TABLESPACE_ALLOWED",
				        tableSpaceSize, false, false);
				saveListVariableValue(runtimeBean,
				        "TABLESPACE_ENCRYPTION_ALGORITHM", tbspEncryptionList,
				        false, false, EMSecurityContext.getSecurityContext().getConnection());
			}

			saveVariableValue(runtimeBean, "PDBAAS_DEHYDRATE_PDB",
			        String.valueOf(isDehydratePDB()), false, false);
			// The fixed unplug value is written here; deHydrateMode is not read by this method.
			saveVariableValue(runtimeBean, "PDBAAS_DEHYDRATE_TYPE",
			        "Unplug Pluggable database", false, false);

			saveVariableValue(runtimeBean, "PDBAAS_PAYLOAD_LOCATION", this.payLoadLocation, false, false);
			saveVariableValue(runtimeBean, "TEMP_WORKDIR_LOCATION", this.tempLocation, false, false);
		}
		catch (SQLException e)
		{
			// Only the message of the SQLException is carried into the new exception; the cause is
			// not attached.
			throw new ProcedureVariableNotFoundException(e.getMessage());
		}

	}

	/**
	 * Builds the encryption choices and sets maxSizeOption to NO_LIMIT, replacing any value
	 * readCdp restored, so the storage constraint from the procedure only survives if this runs
	 * before loadDataFromProcedure.
	 */
	public void loadData()
	{
		populateEncryptionOptions();
		maxSizeOption = PDBaasTemplateConfigState.TBLSPC_SIZE_NO_LIMIT;

	}

	/**
	 * Adds a workload only for the SAVE action and then returns true; any other action returns
	 * false and changes nothing. A name already present raises a StateValidationException carrying
	 * a localized error with that name, and nothing is added.
	 */
	public boolean addWorkLoad(SchaasWorkLoadInput bean) throws StateValidationException
	{
		List<StateFlowMessage> messageList = null;

		if (!bean.getSaveAction().equals(SchaasWorkLoadInput.SAVE_ACTIONS.SAVE))
		{
			return false;
		}

		// Both collections are created together on first use.
		if (workloadChars == null)
		{
			workloadChars = new ArrayList<SchaasWorkLoadInput>();
			workloadNames = new HashSet<String>();
		}

		// Set.add returns false for a name already present, which is how duplicates are caught.
		if (workloadNames.add(bean.getName()))
		{
			workloadChars.add(bean);
			return true;
		}
		else
		{

			messageList = new ArrayList<StateFlowMessage>(1);

			StateFlowMessage msg = new StateFlowMessage("SCHAAS_CREATE_WORKLOAD_ERROR",
			        MessageFormat.format(rb.getString("SCHAAS_CREATE_WORKLOAD_ERROR"),
			                bean.getName()), StateFlowMessage.MESSAGE_TYPE.ERROR);
			messageList.add(msg);

			throw new StateValidationException(messageList);

		}

	}

	/**
	 * Merges the roles of bean into selectedRolesBean, skipping any role the list already contains
	 * by RoleInput equality, and returns true in every case.
	 */
	public boolean addRoles(DBRoleInput bean)
	{
		if (selectedRolesBean == null)
		{
			selectedRolesBean = new DBRoleInput();

		}
		for (RoleInput role : bean.getRolesList())
		{
			if (!selectedRolesBean.getRolesList().contains(role))

			{
				selectedRolesBean.getRolesList().add(role);
			}
		}
		return true;

	}

	private void populateEncryptionOptions()
	{
		// Each value is the algorithm identifier that is saved as-is; only the label comes from
		// the resource bundle.
		encryptionOptions = new ArrayList<SelectItem>(3);

		SelectItem item = new SelectItem("None", rb
		        .getString("SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_NONE"));
		encryptionOptions.add(item);

		item = new SelectItem("3DES168", rb
		        .getString("SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_3DES168"));
		encryptionOptions.add(item);

		item = new SelectItem("AES128", rb
		        .getString("SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_AES128"));
		encryptionOptions.add(item);

		item = new SelectItem("AES192", rb
		        .getString("SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_AES192"));
		encryptionOptions.add(item);

		item = new SelectItem("AES256", rb
		        .getString("SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_AES256"));
		encryptionOptions.add(item);

	}

	/**
	 * Restores the page from procedure variables. Edited, create-like and client-mode templates
	 * take roles and storage from saved values, while a plain new create only gets defaults. Each
	 * checked failure is logged and ends the remaining reads, leaving the later fields at their
	 * earlier values.
	 */
	@SuppressWarnings("unused")
	public void loadDataFromProcedure(StateRuntimeBean runtimeBean)
	{
		PDBaasTemplateModel pdbModel = (PDBaasTemplateModel) runtimeBean
		.getCustomAttribute("PDB_TEMPLATE_MODEL_BEAN");

		String customRoleName = null;
		String customRoleDesc = null;
		String customRolePrivileges = null;

		try
		{
			// Runs for any template that is not a plain new create: an edit, a create-like copy,
			// or client mode.
			if (!pdbModel.isCreate() || pdbModel.isCreateLike() || pdbModel.isClientMode())
			{
				// In client mode this state keeps its own workloads; otherwise they are copied
				// from the template model together with their names.
				if (!pdbModel.isClientMode())
				{
					workloadChars = new ArrayList<SchaasWorkLoadInput>(pdbModel.getWorkLoads()
					        .size());
					workloadChars.addAll(pdbModel.getWorkLoads());
					workloadNames = new HashSet<String>(pdbModel.getWorkLoads().size());
					workloadNames.addAll(pdbModel.getWorkLoadNames());
				}

				roleSelectOption = runtimeBean.getStringValue("ROLE_OPTION");
				// With existing roles chosen, customRole still gets a generated name and the
				// default privileges, so a switch to a custom role starts from them; the chosen
				// roles are read again from the reference CDB named by REF_DATA_TARGET and
				// REF_DATA_POOL.
				if ("EXISTING_ROLES".equals(roleSelectOption))
				{
					customRoleName = getRoleName();
					customRoleDesc = "New db role to be assigned to pluggable database administrator.";
					customRolePrivileges = "CREATE SESSION, ALTER SESSION, CREATE DIMENSION, CREATE INDEXTYPE, CREATE ANY OPERATOR, CREATE ANY PROCEDURE, CREATE ANY SEQUENCE, CREATE ANY INDEX, CREATE JOB, CREATE ANY MATERIALIZED VIEW,  CREATE ANY TABLE,CREATE ANY TRIGGER, CREATE ANY TYPE, CREATE ANY VIEW, CREATE ANY SYNONYM, CREATE ANY DIRECTORY, SELECT ANY DICTIONARY, SELECT ANY TABLE";
					// addAll appends to the list already held, so roles added earlier stay in it.
					selectedRolesBean.getRolesList().addAll(
					        getRoleDetailsList(runtimeBean
					                .getListValue("ROLES"), runtimeBean
					                .getStringValue("REF_DATA_TARGET"), runtimeBean
					                .getStringValue("REF_DATA_TARGET_TYPE"),
					                runtimeBean.getStringValue("REF_DATA_POOL")));

				}
				else
				{
					customRoleName = runtimeBean.getStringValue("CUSTOM_ROLE_NAME");
					customRoleDesc = runtimeBean.getStringValue("CUSTOM_ROLE_DESC");
					customRolePrivileges = SsaCommonUtil.implodeList(runtimeBean
					        .getListValue("PRIVILEGES"),
					        ", ");
				}
				String storageType = runtimeBean.getStringValue("PDB_STORAGE_TYPE");

				String storageLoc = runtimeBean.getStringValue("PDB_DBFILE_LOC");
				// Reverses the mapping in saveStateData: an empty type means default storage, ASM
				// sets the disk group, and any other value is taken as a file-system path.
				if (SsaCommonUtil.isNullOrEmpty(storageType))
				{
					setUseDefault(true);
					setUseASM(false);
					setUseFS(false);
				}
				else
				{

					if ("ASM".equals(storageType))
					{
						setUseASM(true);
						setUseFS(false);
						setUseDefault(false);
						setDiskGroupName(storageLoc);
					}
					else
					{
						setUseFS(true);
						setUseASM(false);
						setUseDefault(false);
						setFsLocation(storageLoc);
					}
				}

			}
			// Covers a plain new create and a missing ROLE_OPTION: a new custom role with a
			// generated name and the default privileges.
			if (SsaCommonUtil.isNullOrEmpty(roleSelectOption))
			{
				roleSelectOption = "CUSTOM_NEW_ROLE";
				customRoleName = getRoleName();
				customRoleDesc = "New db role to be assigned to pluggable database administrator.";
				customRolePrivileges = "CREATE SESSION, ALTER SESSION, CREATE DIMENSION, CREATE INDEXTYPE, CREATE ANY OPERATOR, CREATE ANY PROCEDURE, CREATE ANY SEQUENCE, CREATE ANY INDEX, CREATE JOB, CREATE ANY MATERIALIZED VIEW,  CREATE ANY TABLE,CREATE ANY TRIGGER, CREATE ANY TYPE, CREATE ANY VIEW, CREATE ANY SYNONYM, CREATE ANY DIRECTORY, SELECT ANY DICTIONARY, SELECT ANY TABLE";
			}

			// customRole is rebuilt on each load from the three values chosen above.
			customRole = new RoleInput(customRoleName, customRoleDesc, customRolePrivileges);

			// parseBoolean gives false for null and for any text other than "true" in any case.
			boolean hydratePDB = Boolean.parseBoolean(runtimeBean
			        .getStringValue("PDBAAS_DEHYDRATE_PDB"));
			if (hydratePDB)
			{
				setDehydratePDB(true);
			}
			else
			{
				setDehydratePDB(false);
			}
			
			String payLoadLoc = runtimeBean.getStringValue("PDBAAS_PAYLOAD_LOCATION");
			setPayLoadLocation(payLoadLoc);

			String tempLoc = runtimeBean.getStringValue("TEMP_WORKDIR_LOCATION");
			setTempLocation(tempLoc);
			
			// readCdp restores the storage constraint, sizes, wallet and TDE flags and tablespace
			// data; an exception thrown there also skips the REF_DATA_HOST read below.
			readCdp(runtimeBean);

			refHost = runtimeBean.getStringValue("REF_DATA_HOST");

		}
		catch (ProcedureVariableNotFoundException e)
		{
			logger.severe("Unable to fetch data: " + e.getMessage(), e);
		}
		catch (ComponentException e)
		{
			logger.severe("Unable to fetch data: " + e.getMessage(), e);
		}
		catch (PropertyException e)
		{
			logger.severe("Unable to fetch data: " + e.getMessage(), e);
		}
		catch (SQLException e)
		{
			logger.severe("Unable to fetch data: " + e.getMessage(), e);
		}
		catch (UrnException e)
		{
			logger.severe("Unable to fetch data: " + e.getMessage(), e);
		}
		catch (StorageException e)
		{
			logger.severe("Unable to fetch data: " + e.getMessage(), e);
		}

	}

	private void readCdp(StateRuntimeBean runtimeBean) throws ProcedureVariableNotFoundException,
	        ComponentException, PropertyException, SQLException, UrnException, StorageException
	{
		this.setConstraintStorage(Boolean.parseBoolean(runtimeBean
		        .getStringValue("ENFORCE_STORAGE_CONSTRAINT")));

		String savedTbspcSize = runtimeBean.getStringValue("MAX_TABLESPACE_ALLOWED");
		// A missing or empty MAX_TABLESPACE_ALLOWED keeps the current tableSpaceSize, which starts
		// at "1".
		if ((null != savedTbspcSize) && (!savedTbspcSize.isEmpty()))
		{
			this.setTableSpaceSize(runtimeBean
			        .getStringValue("MAX_TABLESPACE_ALLOWED"));
		}
		
		RemoteLocationBean rbean = (RemoteLocationBean) runtimeBean
				.getCustomAttribute("REF_BEAN");
		if (null != rbean)
		{
			try
			{
				// Wallet check failures from credentials or targets are logged and leave
				// cdbWalletConfigured unchanged; an SQLException is not caught here and ends
				// readCdp.
				cdbWalletConfigured = checkForWalletConfiguration(rbean);
			}
			catch (EMCredentialException e)
			{
				logger.info("Error while checking for Wallet Configuration" + e.getMessage());
			}
			catch (TargetException e)
			{
				logger.info("Error while checking for Wallet Configuration" + e.getMessage());
			}

			try {

				TargetInstance tgtInstance = TargetManager.getInstance().getTargetInstance(
						runtimeBean.getStringValue("REF_DATA_TARGET"),
						runtimeBean.getStringValue("REF_DATA_TARGET_TYPE"));
				// The release is the text before the first dot of DBVersion; for example
				// "19.3.0.0.0" gives 19 and enables the transport key, while "18.1" gives 18 and
				// leaves it off.
				String dbVersion = tgtInstance.getProperty("DBVersion");
				m_istdeTransportKey = false;
				if(!(dbVersion == null) && dbVersion.length() > 0) {
					Integer dbRelease =  Integer.valueOf(dbVersion.substring(0, dbVersion.indexOf(".")));
					if (dbRelease >= 19 ){
						m_istdeTransportKey = true;
					}
				}
			} catch (TargetException ex) {
				logger.severe("Unable to determine target version-targetName :" 
						+ runtimeBean.getStringValue("REF_DATA_TARGET")
						+ " targetType:" + runtimeBean.getStringValue("REF_DATA_TARGET_TYPE"),
						ex);
				// Unlike the wallet check, a failed target lookup here stops the whole load.
				throw new ProcedureVariableNotFoundException(ex.getMessage());
			}

		}

		
		Object profileUrnVal = runtimeBean
				.getCustomAttribute("PROFILE_URN");
		// With PROFILE_URN present, tablespace details are read only for a SUB_DbProfile
		// component; without the attribute, the single encryption value is taken from the saved
		// list.
		if (null != profileUrnVal)
		{
			m_profileUrn = (String) profileUrnVal;

			if (!m_profileUrn.isEmpty()
					&& SsaCommonUtil.getCompInternalName(m_profileUrn).equals("SUB_DbProfile"))
			{
				readTableSpaceList(runtimeBean);
			}
		}
		
		else
		{
			List<String> storedEncryption = runtimeBean
					.getListValue("TABLESPACE_ENCRYPTION_ALGORITHM");

			if (null != storedEncryption && storedEncryption.size() > 0)
			{
				this.setEncryption(storedEncryption.get(0));
			}

		}

		// Skips empty text and the text "null" that saveStateData writes for a null key.
		if (runtimeBean.getStringValue("WALLET_TRANSPORT_SECRET") != null  
				&& runtimeBean.getStringValue("WALLET_TRANSPORT_SECRET").trim().length() > 0 
				&& !"null".equalsIgnoreCase(runtimeBean.getStringValue("WALLET_TRANSPORT_SECRET"))){
			tdeTransportKey = runtimeBean.getStringValue("WALLET_TRANSPORT_SECRET");
		}

		// TDE detection needs a non-empty profile URN, since it reads the profile from the
		// software library.
		if (!SsaCommonUtil.isNullOrEmpty(m_profileUrn)){
			setProfileTDEEnabled();
		} else 	{
			m_ProfileTdeEnabled = false;
		}

		String targetType = runtimeBean.getStringValue("REF_DATA_TARGET_TYPE");
		m_isTargetTypeRAC = "rac_database".equals(targetType)? true : false;

		// Matches the conditions in saveStateData; the TDE flag, the transport-key flag and the
		// RAC flag are all set above, so this check has to come after them.
		if (isProfileTDEEnabled() && isUseTdeTransportKey() && m_isTargetTypeRAC 
			   && runtimeBean.getStringValue("SWLIB_TEMP_STAGING_LOCATION") != null 
			   && runtimeBean.getStringValue("SWLIB_TEMP_STAGING_LOCATION").trim().length() > 0 
			   && !"null".equalsIgnoreCase(runtimeBean.getStringValue("SWLIB_TEMP_STAGING_LOCATION"))){
			m_swlibTempLocation = runtimeBean.getStringValue("SWLIB_TEMP_STAGING_LOCATION");	
		}
	}

	/**
	 * Connects to the pool's reference CDB with its cdb_credential_guid credential, reads the data
	 * files of the SYSTEM tablespace in container 1, and returns the parent directory of the last
	 * file name read, as given by OiixPathOps.getParentDir.
	 */
	@SuppressWarnings("unused")
	private String getDataFileLocation(RemoteLocationBean rbean) throws TargetException,EMCredentialException, SQLException{
		EMCredentialReference credRef = SsaCommonUtil.getCredentialReferenceFromPool(
				rbean.getSelectedPool(), DbaasService.getPDBPoolTargetType(),
				"cdb_credential_guid");
		RemoteDatabaseConnection rconn = new RemoteDatabaseConnectionImpl(
				rbean.getSelectedTargetName(), rbean.getSelectedTargetType(), credRef);
		String location = null;
		Connection conn = null;

		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			conn =  rconn.createConnection();
			String query = "select name from v$datafile where ts#=(select distinct ts# from v$tablespace where name='SYSTEM') " +
					"and con_id = 1";
			stmt = conn.prepareStatement(query);
			stmt.clearParameters();
			rs = stmt.executeQuery();
			while(rs.next())
				location = rs.getString("name");

			location = OiixPathOps.getParentDir(location);
		}
		finally
		{
			// Connection, statement and result set are closed here even when the query fails.
			JDBCUtil.close(conn, stmt, rs);
		}
		return location;
	}

	public boolean isProfileTDEEnabled() 
	{
		return m_ProfileTdeEnabled;
	}

	/**
	 * Marks the profile TDE-enabled when its software library file set is writeable and holds a
	 * file whose extension is p12 in any case. Otherwise it falls back to the IS_TDE_CONFIGURED
	 * configuration property, where "Y" in any case means enabled and an empty value leaves the
	 * flag false.
	 */
	private void setProfileTDEEnabled() throws SQLException, ComponentException, StorageException, UrnException
	{
	 // Reset first so that a true left from an earlier profile does not carry over.
	 m_ProfileTdeEnabled = false;

		SsaSwlibManager swlibManager = SsaSwlibManager.getInstance();
		try {
			swlibManager.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
					EMExecutionContext.getExecutionContext().getEMUser());

			ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
			Component comp = compMgr.getComponent(URN.fromString(m_profileUrn));

			FileSet fs = comp.getFileSet();
			Iterable<FileEntry> fileEntries = fs.getFileEntries(); 
		
			if (fs instanceof WriteableFileSet) {

				Iterator iterator = fileEntries.iterator();
				while (iterator.hasNext()) {
					FileEntry fe = (FileEntry) iterator.next();
					String feName = fe.getFileName();
					String feExtension = getFileExtension(feName);
					
					if (feExtension.equalsIgnoreCase("p12"))
					{
						m_ProfileTdeEnabled = true;
						// Returning here still runs the finally block, which removes the provision
						// context set above.
						return;					
					}
				}
		        
			}

			if(!m_ProfileTdeEnabled) {
				String isTDEConfigured = SsaCommonUtil.getComponentConfigProperty(m_profileUrn,"IS_TDE_CONFIGURED");
				if(!SsaCommonUtil.isNullOrEmpty(isTDEConfigured)) {
					m_ProfileTdeEnabled = "Y".equalsIgnoreCase(isTDEConfigured) ;
				}
			}

		} finally {
			// Pairs with setProvisionContext at the start of the try block.
			swlibManager.removeProvisionContext();
		}		
	}


	/**
	 * Returns the text after the last dot, or "" when there is no dot or the only dot is the first
	 * character: "ewallet.p12" gives "p12", ".p12" gives "".
	 */
	private String getFileExtension(String filename) {
		String extension = "";

		int i = filename.lastIndexOf('.');
		if (i > 0) {
			extension = filename.substring(i + 1);
		}
		return extension;
	}

	/**
	 * Returns true as soon as the reference CDB reports a wallet whose status, upper-cased, is
	 * OPEN and whose WRL_PARAMETER is non-empty; returns false when no such row exists.
	 */
	private boolean checkForWalletConfiguration(RemoteLocationBean rbean) throws TargetException,
	        EMCredentialException, SQLException
	{
		EMCredentialReference credRef = SsaCommonUtil.getCredentialReferenceFromPool(
		        rbean.getSelectedPool(), DbaasService.getPDBPoolTargetType(),
		        "cdb_credential_guid");
		RemoteDatabaseConnection rconn = new RemoteDatabaseConnectionImpl(
		        rbean.getSelectedTargetName(), rbean.getSelectedTargetType(), credRef);

		Connection conn = null;

		PreparedStatement stmt = null;
		ResultSet rs = null;

		try
		{

			conn = rconn.createConnection();
			stmt = conn
			        .prepareStatement("select WRL_PARAMETER from v$encryption_wallet where upper(status)=?");

			stmt.clearParameters();
			stmt.setString(1, "OPEN");
			rs = stmt.executeQuery();
			if (null != rs)
			{
				while (rs.next())
				{
					String parameter = rs.getString(1);
					if (!SsaCommonUtil.isNullOrEmpty(parameter))
					{
						return true;
					}
				}
			}
		}
		finally
		{
			JDBCUtil.close(conn, stmt, rs);
		}

		return false;
	}

	/**
	 * Applies saved sizes and algorithms to the beans built from the profile. setComponentDetails
	 * has to run first because it rebuilds both tablespace lists with the profile's own values,
	 * which the saved values then replace. The three saved lists are matched by position, as
	 * saveStateData wrote them.
	 */
	private void readTableSpaceList(StateRuntimeBean runtimeBean)
	        throws ProcedureVariableNotFoundException, ComponentException, PropertyException,
	        SQLException, UrnException
	{

		List<String> tbspList = runtimeBean.getListValue("TABLESPACE_LIST");
		List<String> tbspSizeList = runtimeBean.getListValue("TABLESPACE_SIZE");
		List<String> tbspEncryptionList = runtimeBean
		        .getListValue("TABLESPACE_ENCRYPTION_ALGORITHM");

		setComponentDetails(m_profileUrn);

		if (null != tbspList && tbspList.size() > 0)
		{

			// Starts at -1 and is raised before each use, so the first tablespace reads entry 0 of
			// the size and algorithm lists.
			int index = -1;
			for (String tbsp : tbspList)
			{

				PDBaasTableSpaceBean bean = getBeanFromTablespacesLists(tbsp);

				index++;

				bean.setTableSpaceInitSize(tbspSizeList.get(index));

				bean.setTableSpaceEncryption(tbspEncryptionList.get(index));
			}

		}
	}

	/**
	 * Validation warnings are never skipped on this page.
	 */
	@Override
	public boolean isIgnoreWarnings()
	{
		return false;
	}

	/**
	 * Reads every role and system privilege from the reference CDB sorted by role and joins the
	 * rows of one role into a comma-terminated string, keeping only names in roleNames. Rows
	 * (R1,A), (R1,B), (R2,C) with roleNames [R1] give one RoleInput R1 with "A,B,". On a database,
	 * target or credential error the names come back without privileges.
	 */
	private List<RoleInput> getRoleDetailsList(List<String> roleNames, String cdbName,
	        String cdbType, String poolName)
	{
		List<RoleInput> roleDetailsList = new ArrayList<RoleInput>();
		// With no saved roles the empty list is returned without connecting.
		if (roleNames == null || roleNames.isEmpty())
		{

			return roleDetailsList;
		}
		Connection conn = null;
		String rolesSql = "select role,privilege from role_sys_privs order by role";
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try
		{
			RemoteDatabaseConnection remoteConn = new RemoteDatabaseConnectionImpl(cdbName,
			        cdbType, getDbCredRef(poolName));
			conn = remoteConn.createConnection();
			pstmt = conn.prepareStatement(rolesSql);
			rs = pstmt.executeQuery();
			String role = "";
			StringBuffer privileges = new StringBuffer();
			String tempStr;
			while (rs.next())
			{

				tempStr = rs.getString("role");

				// Same role as the previous row: its privilege is added to the current group.
				if (tempStr.equals(role))
				{
					privileges.append(rs.getString("privilege")).append(",");
					continue;
				}

				// role is empty only before the first row, so no group is emitted then; afterwards
				// a new role name emits the finished group.
				if (!(SsaCommonUtil.isNullOrEmpty(role)))
				{
					String privilegesStr = privileges.toString();

					if (roleNames.contains(role))
					{
						roleDetailsList.add(new RoleInput(role, role, privilegesStr.substring(0,
						        privilegesStr.length())));
					}

				}

				// Starts the group for the new role with this row's privilege.
				role = tempStr;
				privileges = new StringBuffer();
				privileges.append(rs.getString("privilege")).append(",");

			}

			// the last role read is still pending after the loop
			if (!SsaCommonUtil.isNullOrEmpty(role) && roleNames.contains(role))
			{
				roleDetailsList.add(new RoleInput(role, role, privileges.toString()));
			}
		}

		catch (SQLException e)
		{
			logger.severe("not able to fetch roles from reference database.", e);

			return getRoleNamesOnly(roleNames);

		}
		catch (TargetException e)
		{
			logger.severe("not able to fetch roles from reference database.", e);

			return getRoleNamesOnly(roleNames);
		}
		catch (EMCredentialException e)
		{
			logger.severe("not able to fetch roles from reference database.", e);

			return getRoleNamesOnly(roleNames);
		}finally
		{
			JDBCUtil.close(conn, pstmt, rs);
		}

		return roleDetailsList;

	}

	/**
	 * Keeps the stored role names, without privilege details, when the reference database cannot
	 * be read.
	 */
	private List<RoleInput> getRoleNamesOnly(List<String> roleNames)
	{
		List<RoleInput> list = new ArrayList<RoleInput>(roleNames.size());
		for (String name : roleNames)
		{
			list.add(new RoleInput(name, name, ""));
		}
		return list;
	}

	/**
	 * get the database credential reference from the credential guid present in pdbaas zone.
	 */
	private EMCredentialReference getDbCredRef(String poolName)
	{
		EMCredentialReference credRef = null;
		try
		{
			// The pool is read as a pdbaas_pool target and its cdb_credential_guid property names
			// the credential; an empty guid is logged and still passed to the credential service.
			TargetInstance tgtInst = TargetManager.getInstance().getTargetInstance(poolName,
			        "pdbaas_pool");

			String guid = tgtInst
			        .getProperty("cdb_credential_guid");
			if (SsaCommonUtil.isNullOrEmpty(guid))
			{
				logger.severe("Unable to fetch the database credentials.");
			}

			credRef = EMSecurityContext.getCredentialService().getCredentialReference(guid);

		}
		catch (TargetException e)
		{
			logger.severe("Unable to fetch the zone target from repository. " + e.getMessage(), e);

		}
		catch (EMCredentialException e)
		{
			logger.severe("Unable to fetch the credentials for the credential guid specified in the zone. "
			        + e.getMessage(), e);
		}

		// if an exception occurred the credential reference will be null
		return credRef;
	}

	/**
	 * Builds the name from the current time in English: PDBAAS_ followed by month abbreviation,
	 * day, year, hour, minute and AM/PM joined by underscores. The prefix has 7 characters and the
	 * date part 3+1+2+1+4+1+2+1+2+1+2 = 20, so the name is 27 characters and the cut keeps it
	 * whole; it is then upper-cased with the US locale.
	 */
	private String getRoleName()
	{
		String pattern = "MMM_dd_yyyy_HH_mm_aaa";
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
		String name = "PDBAAS_" + format.format(new Date()).toString();
		if (name.length() > 27)
		{
			name = name.substring(0, 27);
		}
		return name.toUpperCase(Locale.US);

	}

	/**
	 * true maps to IN_WORKLOAD and false to NO_LIMIT.
	 */
	public void setConstraintStorage(boolean enableConstraint)
	{
		if (enableConstraint)
		{
			this.maxSizeOption = PDBaasTemplateConfigState.TBLSPC_SIZE_IN_WORKLOAD;
		}
		else
		{
			this.maxSizeOption = PDBaasTemplateConfigState.TBLSPC_SIZE_NO_LIMIT;
		}

	}

	/**
	 * @param maxSizeOption
	 *            the maxSizeOption to set
	 */
	public void setMaxSizeOption(String maxSizeOption)
	{
		this.maxSizeOption = maxSizeOption;
	}

	/**
	 * @return the maxSizeOption
	 */
	public String getMaxSizeOption()
	{
		return maxSizeOption;
	}

	/**
	 * @param encryption
	 *            the encryption to set
	 */
	public void setEncryption(String encryption)
	{
		this.encryption = encryption;
	}

	/**
	 * @return the encryption
	 */
	public String getEncryption()
	{
		return encryption;
	}

	/**
	 * @param passwd
	 *            the source wallet password to set
	 */
	public void setSrcwalletPassword(String passwd)
	{
		this.srcwalletPassword = passwd;
	}

	/**
	 * @return the source wallet password
	 */
	public String getSrcwalletPassword()
	{
		return srcwalletPassword;
	}

	/**
	 * @param tdeTransportKey the TDE transport secret to set
	 */
	public void setTdeTransportKey(String tdeTransportKey)
	{
		this.tdeTransportKey = tdeTransportKey;
	}

	/**
	 * @return the TDE transport secret password
	 */
	public String getTdeTransportKey()
	{
		return tdeTransportKey;
	}

	/**
	 * @param encryptionOptions
	 *            the encryptionOptions to set
	 */
	public void setEncryptionOptions(List<SelectItem> encryptionOptions)
	{
		this.encryptionOptions = encryptionOptions;
	}

	/**
	 * @return the encryptionOptions
	 */
	public List<SelectItem> getEncryptionOptions()
	{
		return encryptionOptions;
	}

	/**
	 * @param workloadChars
	 *            the workloadChars to set
	 */
	public void setWorkloadChars(List<SchaasWorkLoadInput> workloadChars)
	{
		this.workloadChars = workloadChars;
	}

	/**
	 * @return the workloadChars
	 */
	public List<SchaasWorkLoadInput> getWorkloadChars()
	{
		return workloadChars;
	}

	/**
	 * @param workloadAttrs
	 *            the workloadAttrs to set
	 */
	public void setWorkloadAttrs(List<ResourceAttribute> workloadAttrs)
	{
		this.workloadAttrs = workloadAttrs;
	}

	/**
	 * @return the workloadAttrs
	 */
	public List<ResourceAttribute> getWorkloadAttrs()
	{
		return workloadAttrs;
	}

	/**
	 * @param tableSpaceSize
	 *            the maxTablespaceSize to set
	 */
	public void setTableSpaceSize(String tableSpaceSize)
	{
		this.tableSpaceSize = tableSpaceSize;
	}

	/**
	 * @return the maxTablespaceSize
	 */
	public String getTableSpaceSize()
	{
		return tableSpaceSize;
	}

	/**
	 * @param selectedWorkload
	 *            the selectedWorkload to set
	 */
	public void setSelectedWorkload(SchaasWorkLoadInput selectedWorkload)
	{
		this.selectedWorkload = selectedWorkload;
	}

	/**
	 * @return the selectedWorkload
	 */
	public SchaasWorkLoadInput getSelectedWorkload()
	{
		return selectedWorkload;
	}

	/**
	 * @param removedWorkloads
	 *            - list of workload to remove
	 * @param stsId
	 *            - ST id to check for associated PDBs
	 * @throws SQLException
	 */
	public List<String> validateDelete(List<SchaasWorkLoadInput> removedWorkloads, String stsId)
	        throws SQLException
	{
		Connection conn = EMSecurityContext.getSecurityContext().getConnection();

		List<String> failedwrkloads = null;

		// With nothing to remove, null is returned without a query; otherwise names are gathered
		// into a set, dropping duplicates, and WorkLoadFactory checks them against service
		// template stsId.
		if (removedWorkloads != null && !removedWorkloads.isEmpty())
		{ // Workloads that should be deleted
			Set<String> workloads = new HashSet<String>();
			for (SchaasWorkLoadInput input : removedWorkloads)
			{
				workloads.add(input.getName());
			}

			failedwrkloads = WorkLoadFactory.instance().validateDelete(conn, workloads, stsId);
			return failedwrkloads;
		}

		return failedwrkloads;
	}

	/**
	 * @param m_tableSpaceList
	 *            the tableSpaceList to set
	 */
	public void setTableSpaceList(List<PDBaasTableSpaceBean> m_tableSpaceList)
	{
		this.m_tableSpaceList = m_tableSpaceList;
	}

	/**
	 * @return the m_tableSpaceList
	 */
	public List<PDBaasTableSpaceBean> getTableSpaceList()
	{
		return m_tableSpaceList;
	}

	/**
	 * Set component/profile details
	 * 
	 * @param urn
	 * 
	 * @throws ComponentException
	 * @throws PropertyException
	 * @throws SQLException
	 * @throws UrnException
	 */
	private void setComponentDetails(String urn) throws ComponentException, PropertyException,
	        SQLException, UrnException
	{

		// A new SsaSwlibManager is created here, while setProfileTDEEnabled uses
		// SsaSwlibManager.getInstance(); each sets and then removes its own provision context.
		SsaSwlibManager swlibManager = new SsaSwlibManager();
		try {
			swlibManager.setProvisionContext(EMSecurityContext.getConnection(), EMSecurityContext
			        .getSecurityContext().getEMUser());

			ComponentManager componentManager = ComponentManagerFactory.getInstance()
			        .getComponentManager();
			Component m_component = componentManager.getComponent(URN.fromString(urn));
			PropertyGetter configPropsGetter = m_component.getConfigurationProperties();

			// The profile names its data content component through DATA_CONTENT_ENTITY_URN, and
			// tablespaces are read from that inner component; when it is absent the lists keep
			// their earlier contents.
			String innerCompUrn = configPropsGetter.getAsString("DATA_CONTENT_ENTITY_URN");

			if (null != innerCompUrn)
			{
				Component innerComp = componentManager.getComponent(URN.fromString(innerCompUrn));
				if (null != innerComp)
				{
					PropertyGetter innerConfigPropsGetter = innerComp.getConfigurationProperties();

					List<String> propsList = new ArrayList<String>();
					propsList.add("TABLESPACE_NAME");
					propsList.add("TABLESPACE_SIZE");
					propsList.add("TABLESPACE_ENCRYPTION_ALGORITHM");
					propsList.add("TABLESPACE_CONTENTS");

					List<Map<String, String>> tableSpaceList = getListMapData(innerConfigPropsGetter,
					        "TABLESPACES_LIST", propsList);
					if (null != tableSpaceList && tableSpaceList.size() > 0)
					{
						// The map and both lists are replaced only when the inner component has at
						// least one tablespace.
						m_tablespaceInitSize = new HashMap<String, String>(tableSpaceList.size());
						m_tableSpaceList = new ArrayList<PDBaasTableSpaceBean>(
						        tableSpaceList.size());
						m_unDisplayedTableSpaceList = new ArrayList<PDBaasTableSpaceBean>(3);

						for (Map<String, String> map : tableSpaceList)
						{
							String tableSpaceName = map.get("TABLESPACE_NAME");

							PDBaasTableSpaceBean bean = new PDBaasTableSpaceBean();
							bean.setTableSpaceName(tableSpaceName);
							bean.setTableSpaceInitSize(map.get("TABLESPACE_SIZE"));
							bean.setTableSpaceEncryption(map
							        .get("TABLESPACE_ENCRYPTION_ALGORITHM"));

							// SYSTEM, SYSAUX and any tablespace whose contents are TEMPORARY go to
							// the hidden list; the rest are shown for editing.
							if (("SYSTEM".equals(tableSpaceName)
							        || "SYSAUX".equals(tableSpaceName) || "TEMPORARY"
							        .equals(map
							                .get("TABLESPACE_CONTENTS"))) == false)
							{
								m_tableSpaceList.add(bean);
							}
							else
							{
								m_unDisplayedTableSpaceList.add(bean);
							}

							// Keeps the profile's size by name, so the original sizes remain
							// available after readTableSpaceList overwrites the bean sizes with
							// saved ones.
							m_tablespaceInitSize.put(tableSpaceName, bean.getTableSpaceInitSize());

						} // End of for each
					}
				}
			}
		}
		finally
		{
			swlibManager.removeProvisionContext();
		}

	}

	/**
	 * Get and build list of map nested properties
	 * 
	 * @param propGetter
	 * @param propName
	 * @param mapProps
	 * @return
	 * @throws PropertyException
	 */
	@SuppressWarnings("unused")
	private List<Map<String, String>> getListMapData(PropertyGetter propGetter, String propName,
	        List<String> mapProps) throws PropertyException
	{

		List<Map<String, String>> listMapData = null;
		Map<String, String> mapData = null;
		PropertyGetter listMapGetter = null;

		try
		{
			listMapGetter = propGetter.getPropertyGetter(propName);
		}
		catch (PropertyException e)
		{
			logger.info("The property " + propName + " is not there so returning with null");

		}

		if (null != listMapGetter)
		{
			PropertyGetter mapGetter = null;
			int noOfDataVars = listMapGetter.size();
			if (noOfDataVars > 0)
			{
				listMapData = new ArrayList<Map<String, String>>();
				for (int i = 0; i < noOfDataVars; i++)
				{
					mapGetter = listMapGetter.getPropertyGetter("[[" + i
					        + "]]");
					if (mapGetter != null)
					{
						mapData = new HashMap<String, String>();
						for (String prop : mapProps)
						{
							try
							{
								mapData.put(prop, mapGetter.getPropertyGetter(prop).getAsString());
							}
							catch (PropertyException e)
							{
								logger.info("Unable to get the property name : " + prop);

							}
						}
						listMapData.add(mapData);
					}
				}
			}
		}
		return listMapData;
	}

	/**
	 * @param roleSelectOption
	 *            the roleSelectOption to set
	 */
	public void setRoleSelectOption(String roleSelectOption)
	{
		this.roleSelectOption = roleSelectOption;
	}

	/**
	 * @return the roleSelectOption
	 */
	public String getRoleSelectOption()
	{
		return roleSelectOption;
	}

	/**
	 * @param customRole
	 *            the customRole to set
	 */
	public void setCustomRole(RoleInput customRole)
	{
		this.customRole = customRole;
	}

	/**
	 * @return the customRole
	 */
	public RoleInput getCustomRole()
	{
		return customRole;
	}

	/**
	 * @param selectedRolesBean
	 *            the selectedRolesBean to set
	 */
	public void setSelectedRolesBean(DBRoleInput selectedRolesBean)
	{
		this.selectedRolesBean = selectedRolesBean;
	}

	/**
	 * @param diskGroupName
	 *            the diskGroupName to set
	 */
	public void setDiskGroupName(String diskGroupName)
	{
		this.diskGroupName = diskGroupName;
	}

	/**
	 * @return the diskGroupName
	 */
	public String getDiskGroupName()
	{
		return diskGroupName;
	}

	/**
	 * @param fsLocation
	 *            the fsLocation to set
	 */
	public void setFsLocation(String fsLocation)
	{
		this.fsLocation = fsLocation;
	}

	/**
	 * @return the fsLocation
	 */
	public String getFsLocation()
	{
		return fsLocation;
	}

	/**
	 * @param useASM
	 *            the useASM to set
	 */
	public void setUseASM(boolean useASM)
	{
		this.useASM = useASM;
	}

	/**
	 * @return the useASM
	 */
	public boolean isUseASM()
	{
		return useASM;
	}

	/**
	 * @param useFS
	 *            the useFS to set
	 */
	public void setUseFS(boolean useFS)
	{
		this.useFS = useFS;
	}

	/**
	 * @return the useFS
	 */
	public boolean isUseFS()
	{
		return useFS;
	}

	public DBRoleInput getSelectedRolesBean()
	{
		return selectedRolesBean;
	}

	/**
	 * @return the cdbWalletConfigured
	 */
	public boolean isCdbWalletConfigured()
	{
		return cdbWalletConfigured;
	}

	/**
	 * @return the m_istdeTransportKey
	 */
	public boolean isUseTdeTransportKey()
	{
		return m_istdeTransportKey;
	}

	/**
	 * @return the m_swlibTempLocation
	 */
	public String getSwlibTempLocation()
	{
		return m_swlibTempLocation;
	}

	/**
	 * @param m_swlibTempLocation the m_swlibTempLocation to set
	 */
	public void setSwlibTempLocation(String m_swlibTempLocation)
	{
		this.m_swlibTempLocation = m_swlibTempLocation;
	}	

	public boolean isTargetTypeRAC()
	{
		return  m_isTargetTypeRAC;
	}	
	
	public void setTargetTypeRAC(boolean  isTargetTypeRAC)
	{
		 this.m_isTargetTypeRAC = isTargetTypeRAC;
	}

	/**
	 * This method iterates over m_tableSpaceList and m_unDisplayedTableSpaceList and get the
	 * PDBaasTableSpaceBean of requested tablespace.
	 * 
	 * @param tbsp
	 *            : name of choosen tablespaces.
	 */
	private PDBaasTableSpaceBean getBeanFromTablespacesLists(String tbsp)
	{
		PDBaasTableSpaceBean bean = null;
		for (PDBaasTableSpaceBean tsBean : m_tableSpaceList)
		{

			if (tsBean.getTableSpaceName().equals(tbsp))
			{
				bean = tsBean;
				break;
			}

		}

		// Hidden tablespaces are searched only when no displayed one matches; null is returned
		// when neither list holds the name.
		if (bean == null)
		{
			for (PDBaasTableSpaceBean tsBean : m_unDisplayedTableSpaceList)
			{

				if (tsBean.getTableSpaceName().equals(tbsp))
				{
					bean = tsBean;
					break;
				}

			}

		}
		return bean;
	}

	/**
	 * @return the m_tablespaceInitSize
	 */
	public Map<String, String> getTablespaceInitSize()
	{
		return m_tablespaceInitSize;
	}

	/**
	 * @param useDefault
	 *            the useDefault to set
	 */
	public void setUseDefault(boolean useDefault)
	{
		this.useDefault = useDefault;
	}

	/**
	 * @return the useDefault
	 */
	public boolean isUseDefault()
	{
		return useDefault;
	}

	/**
	 * @param refHost
	 *            the refHost to set
	 */
	public void setRefHost(String refHost)
	{
		this.refHost = refHost;
	}

	/**
	 * @return the refHost
	 */
	public String getRefHost()
	{
		return refHost;
	}

	/**
	 * Returns display text: a fixed label for default storage, where saveStateData writes an empty
	 * string instead.
	 */
	public String getStorageLoc()
	{
		String storageLoc = null;
		if (isUseDefault())
		{
			storageLoc = "CDB Root File Loc";
		}
		else if (isUseASM())
		{
			storageLoc = getDiskGroupName();
		}
		else
		{
			storageLoc = getFsLocation();
		}
		return storageLoc;
	}

	/**
	 * Same precedence as getStorageLoc; the default case returns a label rather than the empty
	 * type that is saved.
	 */
	public String getStorageType()
	{
		String storageType = null;
		if (isUseDefault())
		{
			storageType = "CDB Storage Type";
		}
		else if (isUseASM())
		{
			storageType = "ASM";
		}
		else
			storageType = "FS";
		return storageType;
	}

	public void setDehydratePDB(boolean dehydratePDB)
	{
		this.dehydratePDB = dehydratePDB;
	}

	public boolean isDehydratePDB()
	{
		return dehydratePDB;
	}

	public void setDeHydrateTypes(List<SelectItem> deHydrateTypes)
	{
		this.deHydrateTypes = deHydrateTypes;
	}

	public List<SelectItem> getDeHydrateTypes()
	{
		return deHydrateTypes;
	}

	public void setDeHydrateMode(String deHydrateMode)
	{
		this.deHydrateMode = deHydrateMode;
	}

	public String getDeHydrateMode()
	{
		return deHydrateMode;
	}

	public void setPayLoadLocation(String payLoadLocation)
	{
		this.payLoadLocation = payLoadLocation;
	}

	public String getPayLoadLocation()
	{
		return payLoadLocation;
	}

	public void setTempLocation(String tempLocation)
	{
		this.tempLocation = tempLocation;
	}

	public String getTempLocation()
	{
		return tempLocation;
	}	
	
}
