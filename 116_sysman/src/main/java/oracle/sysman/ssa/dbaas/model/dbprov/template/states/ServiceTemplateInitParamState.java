/*
 * Backs one step of a database provisioning flow where the user sees and edits database
 * initialization parameters. loadDataFromProcedure reads earlier saved values from the runtime
 * bean. loadInitParameters then builds the parameter map from one of three sources: a profile's
 * init file, the pfile of a source database, or, for sparse clones, repository values merged with
 * metadata defaults. It filters that map against parameter metadata and lays the user's saved
 * entries back on top. saveStateData writes the map back as name=value entries, derives memory
 * sizes in MB and archive log slots from it, and records character set choices for metadata-only
 * profiles. isDbca, provisioningMode and the memory fields are set during loading or list
 * conversion and read later, so a load must come before a save on the same instance.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.states;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.core.provapp.ProvAppAdapterFactory;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataDetails;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataHandlerManager;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataProperty;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppVersionProperties;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppMetadataNotFoundException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.SsaDbProvisioningFactory;
import oracle.sysman.ssa.dbaas.model.dbprov.template.DBServiceTemplateModel;
import oracle.sysman.ssa.dbaas.model.dbprov.template.api.TemplateContentInputParam;
import oracle.sysman.ssa.dbaas.model.dbprov.template.rb.ServiceTemplateMsg;
import oracle.sysman.ssa.dbaas.model.dbprov.template.validator.ServiceTemplateInitParamValidator;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;
import oracle.sysman.ssa.dbaas.model.gis.types.GIVersionObject;
import oracle.sysman.ssa.dbaas.template.initparam.InitParamModel;
import oracle.sysman.ssa.dbaas.template.initparam.handle.InitOraRaw;
import oracle.sysman.ssa.dbaas.template.initparam.handle.ParameterMetadata;

public class ServiceTemplateInitParamState extends State {

	private static final String DB_CREATE_ONLINE_LOG_DEST_PREFIX = "db_create_online_log_dest_";
	private static final String LOG_ARCHIVE_DUPLEX_DEST = "log_archive_duplex_dest";

	public static final String DB_RECOVERY_FILE_DEST_SIZE = "db_recovery_file_dest_size";
	public static final String DBCLONE_TYPE_SNAP = "SNAP";
	private static final String DEFAULT_PLUGIN_VERSION = "11.2.0.1.0";
	private DBServiceTemplateModel m_templateModel;
	private TemplateContentInputParam m_inputParam;
	private String profileUrn;
	private Logger m_Logger;
	private ResourceBundle m_rb;
	private String m_initFileContent;
	/**
	 * Rewritten from ENTITY_TYPE by both loadInitParameters and loadProfileDtls, so the initial
	 * value only holds until the first load.
	 */
	private String m_entityType = "USE_PROFILE"; // Default Entity type is USE_PROFILE
	private StateValidator m_validator;
	/**
	 * Working parameter map shown for editing; keys may carry a "*." prefix, and values may be
	 * null when an entry had no value.
	 */
	private Map<String, String> m_initParamMap = new HashMap<String, String>();
	/**
	 * Unfiltered copy of the parameters as parsed from the source, kept apart from m_initParamMap,
	 * which is filtered and edited.
	 */
	private Map<String, String> m_originalInitParamMap = new HashMap<String, String>();

	public static final String MEMORY_TARGET = "memory_target";
	public static final String SGA_TARGET = "sga_target";
	public static final String PGA_TARGET = "pga_aggregate_target";
	public static final String LOG_ARCHIVE_DEST_ = "log_archive_dest_";
	public static final String LOG_ARCHIVE_DEST = "log_archive_dest";
	private static final String initParamToken = "=";
	private static final String DATABASE_SIZES = "DATABASE_SIZES";
	private static final String DEFAULT_DATABASE_SIZE = "DEFAULT_DATABASE_SIZE";
	/**
	 * Set by loadInitParameters to THIN_PROVISIONING, DBCA_TEMPLATE or the profile's
	 * DATA_CONTENT_MODE; filterInitParameters passes it on, so it must be set before filtering.
	 */
	private String provisioningMode = null;
	private boolean isDbcaTemplateStructureOnly = false;
	/**
	 * totalMemory, sgaMemory, pgaMemory and maxLogDestNumber are derived from the map by
	 * convertInitMapToList and consumed right after by saveStateData.
	 */
	private String totalMemory = null;
	private String sgaMemory = null;
	private String pgaMemory = null;
	private int maxLogDestNumber = 0;
	/**
	 * True when the profile is a DBCA template, either by component subtype or by
	 * DATA_CONTENT_MODE; it enables the log destination handling in saveStateData.
	 */
	boolean isDbca = false;

	private static final String INIT_PARAM_TOKEN = "=";
	/**
	 * Holds the DATABASE_SIZES list and a one-element DEFAULT_DATABASE_SIZE list, filled only when
	 * the bean had a non-empty size list.
	 */
	Map<String, List<String>> databaseSizeAttributes = new HashMap<String, List<String>>();

	/**
	 * The single bind parameter is the target GUID of the source database.
	 */
	private static final String GET_INIT_PARAM_TARGET = "select name, value from MGMT$DB_INIT_PARAMS where target_guid = ?";
	private static final String GET_INIT_PARAMS_METADATA = "select param_name, default_value from ssa_dbaas_init_params_metadata";

	private List<String> selectedCharacterSet;
	private List<SelectItem> availableCharacterSet;
	/**
	 * True means the profile's own character set is used; false means the user's selection in
	 * selectedCharacterSet is used.
	 */
	private Boolean useFromProfile = true;
	private Boolean selectCharset;
	private Boolean isStructOnlyProfile = false;

	/**
	 * The validator gets this state and the message bundle for the given locale, so it can check
	 * the values collected here.
	 */
	public ServiceTemplateInitParamState(final String stateName, final Locale locale) {
		super(stateName, locale);
		m_Logger = Logger.getLogger(ServiceTemplateInitParamState.class);
		m_rb = ResourceBundle.getBundle(ServiceTemplateMsg.class.getName(),
				locale);
		m_validator = new ServiceTemplateInitParamValidator(this, m_rb);
	}

	/**
	 * get the state validator
	 * 
	 * @return the validator
	 */
	@Override
	public StateValidator getValidator() {
		return m_validator;
	}

	/**
	 * Writes the state back to the runtime bean. SQLExceptions from the bean writes are logged and
	 * not rethrown, so a failed save leaves some variables written and others not. Profile details
	 * are reloaded first so the character set flags match the current entity type.
	 */
	@Override
	public void saveStateData(StateRuntimeBean stateRuntimeBean)
			throws LockedVariableException, ProcedureVariableNotFoundException
	{
		m_Logger.fine("*** Save Init State Data from runtime bean ***");

		try {
			//need to save init params from the init params map (main and advanced section)
			//save those values here. They will be validated in the validator.
			if(null != stateRuntimeBean){
				final Map<String, String> initParamMap = getInitParamMap();

				final InitParamModel initModel = new InitParamModel();

				m_Logger.warning("Init Map  : "+initParamMap);
				// Size lists are written back only when loadDataFromProcedure found a non-empty
				// list; otherwise the bean's DATABASE_SIZES is left as is.
				if(databaseSizeAttributes.containsKey("DATABASE_SIZES")){
					stateRuntimeBean.setListValue(DATABASE_SIZES,
							databaseSizeAttributes.get(DATABASE_SIZES), false,
							EMExecutionContext.getExecutionContext().getConnection());
					// Only the first element is used; loadDataFromProcedure always stores exactly
					// one entry here, which may be null.
					List<String> defaultSizesList = databaseSizeAttributes.get(DEFAULT_DATABASE_SIZE);
					if(defaultSizesList != null)
						stateRuntimeBean.setStringValue("DEFAULT_DATABASE_SIZE", defaultSizesList.get(0), false);
				}
				// compose and save back init params
				if(isDbca){
					// For DBCA templates, every db_create_online_log_dest_* entry (matched
					// case-insensitively) takes the location from the custom attribute, or an
					// empty string when none is set. Putting values on existing keys while
					// iterating keySet changes no structure, so the iteration stays valid.
					String location = (String)stateRuntimeBean.getCustomAttribute("DBCA_MODIFIED_ONLINE_LOG_DEST"); 

					location = (location == null ? "" : location.trim());
                	
					for(final String paramName :getInitParamMap().keySet()){
                    	if(paramName.toLowerCase(Locale.US).startsWith(DB_CREATE_ONLINE_LOG_DEST_PREFIX)){
                    		getInitParamMap().put(paramName, location);
                    	}
                    }                
                }
				// This call must come before the memory and log destination steps below, because
				// it is what fills totalMemory, sgaMemory, pgaMemory and maxLogDestNumber from the
				// current map.
				final List<String> paramList = convertInitMapToList(getInitParamMap());
				stateRuntimeBean.setListValue("INIT_PARAMS", paramList, false
						,EMExecutionContext.getExecutionContext().getConnection());

				// Set Memory contexts, converted into MB
				Double memoryTargetDble = initModel
						.getValueInMegaBytes(totalMemory);				

				// longValue drops any fraction, so 1536.7 MB is stored as "1536"; the variable is
				// left untouched when the conversion returns null.
				if (memoryTargetDble != null) {
					final long memoryTarget = memoryTargetDble.longValue();
					stateRuntimeBean.setStringValue("TOTAL_MEMORY",
							String.valueOf(memoryTarget), false);
					m_Logger.finest("Total Memory  : "
							+ stateRuntimeBean.getStringValue("TOTAL_MEMORY"));
				}

				// Same as TOTAL memory
				Double sgaTargetDble = initModel.getValueInMegaBytes(sgaMemory);

				if (sgaTargetDble != null) {
					final long sgaTarget = sgaTargetDble.longValue();
					stateRuntimeBean.setStringValue("SGA_MEMORY",
							String.valueOf(sgaTarget), false);
					m_Logger.finest("SGA Memory  : "
							+ stateRuntimeBean.getStringValue("SGA_MEMORY"));
				}

				// Same as TOTAL memory
				Double pgaTargetDble = initModel.getValueInMegaBytes(pgaMemory);

				if (pgaTargetDble != null) {
					final long pgaTarget = pgaTargetDble.longValue();
					stateRuntimeBean.setStringValue("PGA_MEMORY",
							String.valueOf(pgaTarget), false);
					m_Logger.finest("PGA Memory  : "
							+ stateRuntimeBean.getStringValue("PGA_MEMORY"));
				}
				// Set Log Locations: one entry per archive destination, the first one
				// taken from the recovery file location
				if (isDbca) {
					// Builds one slot per archive destination, up to the highest
					// log_archive_dest_N number. With log_archive_dest_1 and log_archive_dest_3
					// present, maxLogDestNumber is 3, giving ["", "", ""]; a recovery location
					// "/r" makes it ["/r", "", ""]. With no destinations and a recovery location,
					// the list is just ["/r"].
					ConfigData configData = stateRuntimeBean.getConfigData("DYNAMIC_CONFIG_DATA");
					List<String> archiveLocs = new ArrayList<String>();
					for (int i = 0; i < maxLogDestNumber; i++)
						archiveLocs.add("");
					String recoveryLoc = SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData, "RECOVERY_FILE_LOCATION");
					if (recoveryLoc != null && !recoveryLoc.equals("")) {
						if (archiveLocs.size() > 0)
							archiveLocs.set(0, recoveryLoc);
						else
							archiveLocs.add(recoveryLoc);						
					}

					SsaDbProvCommonProcedureUtil
							.setListValue(
									configData,
									"ARCHIVE_LOG_LOCS",
									archiveLocs,
									false,
									EMExecutionContext
											.getExecutionContext()
											.getConnection());
				}
			}
			// Runs outside the null check. It refreshes isStructOnlyProfile from the profile
			// before deciding whether to store the character set variables.
			loadProfileDtls(stateRuntimeBean);
			if (getIsStructOnlyProfile()) {
				stateRuntimeBean.setStringValue("STRUCT_ONLY_PROFILE", "true", false);
				// When the profile's character set is kept, an empty CHARSET_LIST is stored so an
				// earlier user selection does not remain in the bean.
				if(getUseFromProfile()){
					stateRuntimeBean.setStringValue("CHARSET_FROM_PROFILE", "true", false);
					stateRuntimeBean.setListValue("CHARSET_LIST", new ArrayList<String>(), false,
						EMExecutionContext.getExecutionContext().getConnection());
				}else{
					stateRuntimeBean.setStringValue("CHARSET_FROM_PROFILE", "false", false);
					stateRuntimeBean.setListValue("CHARSET_LIST", getSelectedCharacterSet(), false,
						EMExecutionContext.getExecutionContext().getConnection());
				}
			}

		} catch (SQLException e) {
			m_Logger.severe("Exception while saving initParams into DP", e);
		}
	}

	// Data is loaded through loadDataFromProcedure(StateRuntimeBean).
	public void loadData() {
	}

	/**
	 * Loads the state. Size lists come first, then the parameter map, then the profile kind and
	 * the character set choice; the last step depends on loadProfileDtls having set
	 * isStructOnlyProfile. Variable and SQL errors are logged and leave the state partly loaded.
	 */
	public void loadDataFromProcedure(StateRuntimeBean stateRuntimeBean) {
		boolean ctxSet = false;

		try {
			final List<String> sizes = stateRuntimeBean.getListValue(DATABASE_SIZES);
			final List<String> defaultSize = new LinkedList<String>();
			// The default size list always gets one element, null when the bean has no
			// DEFAULT_DATABASE_SIZE.
			defaultSize.add(stateRuntimeBean.getStringValue(DEFAULT_DATABASE_SIZE));
		
			if(sizes !=null && sizes.size() !=0){
				databaseSizeAttributes.put(DATABASE_SIZES, sizes);
				databaseSizeAttributes.put(DEFAULT_DATABASE_SIZE, defaultSize);
			}

			loadInitParameters(stateRuntimeBean);
			// Need to distinguish whether this is a struct only profile
			loadProfileDtls(stateRuntimeBean);
			if (getIsStructOnlyProfile()) {
				// The option list is built before the saved selection is applied, so the selection
				// can be shown against it.
				setCharacterSetList();
				final String useFromProfile = stateRuntimeBean.getStringValue("CHARSET_FROM_PROFILE");
				final List<String> charsetList = stateRuntimeBean.getListValue("CHARSET_LIST");
				// A stored CHARSET_FROM_PROFILE wins, and selectCharset is set to its inverse.
				// Without one, a non-empty saved charset list means the user had chosen sets, so
				// useFromProfile becomes false; selectCharset is not changed in those two
				// branches.
				if(!SsaCommonUtil.isNullOrEmpty(useFromProfile)){
					setUseFromProfile(useFromProfile.equals("true") ? true : false);
					setSelectCharset(useFromProfile.equals("true") ? false : true);
				}
				else{
					if(SsaCommonUtil.isNullOrEmpty(useFromProfile) && !SsaCommonUtil.isNullOrEmpty(charsetList)){
						setUseFromProfile(false);
					}
					else{
						// nothing stored: use the character set of the profile
						setUseFromProfile(true);
					}
				}
				setSelectedCharacterSet(stateRuntimeBean.getListValue("CHARSET_LIST"));	
			}

		} catch (ProcedureVariableNotFoundException e) {
			m_Logger.severe(
					"Error while fetching initialization parameters from the profile  ",
					e);
		}
		catch (SQLException e) {
			m_Logger.severe(
					"Error while fetching initialization parameters from the profile  ",
					e);
		} 
	}

	/**
	 * Builds m_initParamMap in this order: parse the saved list, read parameters from the chosen
	 * source, filter them, replace the map, then lay the saved list on top again. The map built by
	 * convertInitListToMap is replaced by setInitParamMap, and user values survive only through
	 * the later addInitListToMap. Any exception is logged, and the provision context set here is
	 * removed on every path.
	 */
	private void loadInitParameters(StateRuntimeBean stateRuntimeBean)
			throws SQLException
	{
		SsaSwlibManager swlibManager = new SsaSwlibManager();
		String sparseTM = "";
		try {
			sparseTM = stateRuntimeBean.getStringValue("LIVE_CLONE_TYPE");
			sparseTM = sparseTM == null ? "" : sparseTM.trim();

			final List<String> initParamList = stateRuntimeBean
					.getListValue("INIT_PARAMS");
			convertInitListToMap(initParamList);

			//a. check from where it is required to read init parameters
			//b. If from profile -> get parameter raw from there
			//c. otherwise -> get parameters from the source database
			m_entityType = stateRuntimeBean.getStringValue("ENTITY_TYPE");

			// Entity types other than USE_PROFILE and USE_STORAGE_TM read the pfile of a source
			// database using the stored credential names; a sparse clone skips this and is handled
			// below from repository data.
			if (!m_entityType.equals("USE_PROFILE")
					&& !m_entityType.equals("USE_STORAGE_TM")) {
				// Making sure this is not Live Clone
				if(!sparseTM.equalsIgnoreCase("USE_SPARSECLONE")){
					String targetGuid = stateRuntimeBean.getStringValue("LIVE_CLONE_DATABASE_GUID");
					String dbCredName = stateRuntimeBean.getStringValue("SRC_DB_CREDS");
					String hostCredName = stateRuntimeBean.getStringValue("SRC_HOST_CREDS");
					m_initFileContent = new SsaDbProvisioningFactory()
							.getPFileContent(targetGuid, dbCredName,
									EMExecutionContext.getExecutionContext().getConnection(), hostCredName);
					provisioningMode = "THIN_PROVISIONING";
				}
			} 
			else {
				//because profile exist
				//set the context
				swlibManager.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),EMExecutionContext.getExecutionContext().getEMUser());
				String profileUrn = stateRuntimeBean.getStringValue("PROFILE_COMPONENT_URN");
				setProfileUrn(profileUrn);
				URN profileURN;
				profileURN = URN.fromString(profileUrn);
				m_Logger.fine("Setting the context");

				ComponentManager cmgr = ComponentManagerFactory
						.getInstance().getComponentManager();
				Component comp = cmgr.getComponent(profileURN);

				ComponentState cs = new ComponentState(comp);
				// A DBCA template subtype is recognised directly. Any other profile takes its
				// provisioning mode from the initial value of DATA_CONTENT_MODE, which may also
				// name DBCA_TEMPLATE.
				if(comp.getSubtype().equals(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbCreateTemplate"))){
					isDbca = true;
					provisioningMode = "DBCA_TEMPLATE";
				}else{
					EntityPropertyDictionary getEpd = cs.getEntityPropertyDictionary();
					String dataContentMode = (String) getEpd.getType(
									"DATA_CONTENT_MODE").getInitialValue();
					provisioningMode = dataContentMode;
					if(null != dataContentMode && dataContentMode.equalsIgnoreCase("DBCA_TEMPLATE")){
						isDbca = true;
					}
				}

				if(!isDbca){

					List<GIVersionObject> profileVersions = null;

					// For non-DBCA profiles the init file lives in an inner component. With no
					// profile versions found for the image id, DATA_CONTENT_ENTITY_URN is used;
					// otherwise the loop ends with the external id of the last version in the
					// list.
					String imageId = comp.getConfigurationProperties().getAsString("DATA_CONTENT_MODE_PROFILE_IMAGE_ID");
					profileVersions = new SsaDbProvisioningFactory().getProfileVersions(EMExecutionContext.getExecutionContext().getConnection(),
							profileURN.toString(),imageId);	
					String innerCompURN="";
					if(profileVersions.isEmpty()){
						innerCompURN = comp.getConfigurationProperties().getAsString("DATA_CONTENT_ENTITY_URN");
					}
					else{
						for(GIVersionObject profileVersion : profileVersions){
							innerCompURN = profileVersion.getmExternalId();
						}
					}
					URN innerURN = URN.fromString(innerCompURN);
					
					m_initFileContent = new SsaDbProvisioningFactory().getFileContentFromComponent(innerURN,"");

				}
				else{
					// DBCA profiles get the init content from the profile's attachment; this state
					// is passed along to that parser.
					m_initFileContent = new SsaDbProvisioningFactory()
							.parseEntityAttachement(profileURN,cmgr,this);					
				}
			}

			// read init parameter and parse it correctly
			final InitOraRaw rawInit = new InitOraRaw();
			Map<String, String> initSavedMap = new HashMap<String, String>();

			// Sparse clones read parameters from repository data rather than a file. For a
			// rac_database target, the GUID of the oracle_database instance on the same host is
			// used instead. The result is copied into m_originalInitParamMap so later edits to
			// initSavedMap do not reach the original.
			if(!SsaCommonUtil.isNullOrEmpty(sparseTM) && sparseTM.equalsIgnoreCase("USE_SPARSECLONE")){
				
				String targetGuid = stateRuntimeBean.getStringValue("LIVE_CLONE_DATABASE_GUID");
				TargetInstance dbTgtInstance = SsaCommonUtil.getTargetInstance(stateRuntimeBean.getStringValue("LIVE_CLONE_DATABASE_GUID"));
				if((null != dbTgtInstance) && dbTgtInstance.getType().equals("rac_database")){
					String tgtNameOnHost = SsaCommonUtil.getTargetNameForHostInRAC(dbTgtInstance.getHost(), dbTgtInstance.getName());
					dbTgtInstance = TargetManager.getInstance().getTargetInstance(tgtNameOnHost,"oracle_database");
					targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(dbTgtInstance.getName(), dbTgtInstance.getType());
				}
				String cloneType = stateRuntimeBean.getStringValue("LIVE_CLONE_TYPE");
				initSavedMap = parseRawInitParamsFromSourceDB(targetGuid, cloneType);
				m_originalInitParamMap = new HashMap<String, String>(initSavedMap);
				provisioningMode = "THIN_PROVISIONING"; 
			}
			else{
				// The content is parsed twice into two separate maps, so m_originalInitParamMap
				// keeps every parsed value while initSavedMap is filtered and edited.
				rawInit.parseTheInit(m_initFileContent, m_originalInitParamMap);
                rawInit.parseTheInit(m_initFileContent, initSavedMap);
			}
			
			// Filter init parameters against the parameter metadata
        	filterInitParameters(initSavedMap);
			// The filtered map becomes the working map and replaces the one built from the saved
			// list.
			this.setInitParamMap(initSavedMap);

			// we need to make sure that any user modifications are not lost
			final List<String> initParamListAfterParsing = stateRuntimeBean
					.getListValue("INIT_PARAMS");
			// Saved user values are reapplied after filtering, so edits made in an earlier visit
			// are not lost when the source is parsed again.
			addInitListToMap(initParamListAfterParsing);

		} 
		catch (Exception e) {
			m_Logger.severe(
					"Exception while loading init parameters from the profile.",
					e);
		}
		finally{
			swlibManager.removeProvisionContext();
		}
	}

	// get profile data config content mode details
	private void loadProfileDtls(StateRuntimeBean stateRuntimeBean)
	{
		// Only a USE_PROFILE entity changes isStructOnlyProfile: true when DATA_CONTENT equals
		// METADATA_ONLY in any case, false otherwise. Other entity types keep the previous value,
		// and errors are logged.
		SsaSwlibManager swlibManager = new SsaSwlibManager();
		try {
			m_entityType = stateRuntimeBean.getStringValue("ENTITY_TYPE");
	
			if ("USE_PROFILE".equals(m_entityType)) {
				//because profile exist
				//set the context

				swlibManager.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
						EMExecutionContext.getExecutionContext().getEMUser());

				String profileUrn = stateRuntimeBean.getStringValue("PROFILE_COMPONENT_URN");
				setProfileUrn(profileUrn);
				URN profileURN = URN.fromString(profileUrn);
				m_Logger.fine("Setting the context");

				ComponentManager cmgr = ComponentManagerFactory
						.getInstance().getComponentManager();
				Component comp = cmgr.getComponent(profileURN);

				ComponentState cs = new ComponentState(comp);
				 
				{
					EntityPropertyDictionary getEpd = cs.getEntityPropertyDictionary();
					String dataContent = (String) getEpd.getType(
									"DATA_CONTENT").getInitialValue();
					if (dataContent != null && dataContent.equalsIgnoreCase("METADATA_ONLY")) {
					    setIsStructOnlyProfile(true);
					}else{
						setIsStructOnlyProfile(false);
					}
				}
			}
		} catch (Exception e) {
			m_Logger.severe("Error reading profile details",e);
		}finally{
			swlibManager.removeProvisionContext();
		}
	}


	/**
	 * Reads the DBCA_NR_DB_CHARSETS property of the DBPROV metadata, version 11.2.0.1.0, as
	 * "id,description" entries. Each entry is split on commas, and the first two pieces become key
	 * and label. The listed SQL and metadata exceptions are logged and yield whatever was
	 * collected, possibly an empty map.
	 */
	private HashMap<String,String> getSupportedCharacterSet(){
		HashMap<String,String> charactersetmap = new HashMap<String,String>();
		try{ 
			EMSecurityContext sec = EMSecurityContext.getSecurityContext();
			Connection conn =   sec.getConnection();
			ProvAppMetadataHandlerManager mgr = null;
			ProvAppAdapterFactory mgrFactory;
			ProvAppMetadataDetails metadata;

			mgrFactory = ProvAppAdapterFactory.instance(conn);

			mgr = mgrFactory.getMetadataManager();
			metadata = mgr.getApplicationMetadata("DBPROV", null);
			ProvAppVersionProperties version =   metadata.getVersion("11.2.0.1.0");
			ProvAppMetadataProperty prop = version.getProperty("DBCA_NR_DB_CHARSETS");
			List<String> platformList =  prop.getPropertyValueAsList();
			for(String valuePair : platformList){
				String[] dataPair=valuePair.split(",");
				charactersetmap.put(dataPair[0], dataPair[1]);
			}
		}
		catch(SQLException sqle){
			sqle.printStackTrace();
			m_Logger.severe("Error while fetching Non-Recommended CharacterSet ",sqle);	
		}
		catch(ProvAppIllegalDataFormatException paidfe){
			paidfe.printStackTrace();
			m_Logger.severe("Error while fetching Non-Recommended CharacterSet ",paidfe);
		}
		catch(ProvAppMetadataNotFoundException pamnfe){
			pamnfe.printStackTrace();
			m_Logger.severe("Error while fetching Non-Recommended CharacterSet ",pamnfe);
		}
		return charactersetmap;
	}

	/**
	 * Copies PROFILE_COMPONENT_URN from the input parameters into profileUrn, and only when
	 * m_inputParam is set.
	 */
	private void extractProfileUrn(){
		if(null != m_inputParam){
			m_Logger.fine("Extracting the profile URN");
			setProfileUrn((String)m_inputParam.getInputData().get("PROFILE_COMPONENT_URN"));
		}
	}

	/*
	 * Give the user a chance to view and edit. Do not skip the state.
	 */
	@Override
	public boolean isIgnoreWarnings() {
		return false;
	}

	/**
	 * The state is always shown in the flow.
	 */
	public boolean isSkip() {
		return false;
	}

	/**
	 * @param m_templateModel
	 *            the templateModel to set
	 */
	public void setTemplateModel(DBServiceTemplateModel m_templateModel) {
		this.m_templateModel = m_templateModel;
	}

	/**
	 * @return the templateModel
	 */
	public DBServiceTemplateModel getTemplateModel() {
		return m_templateModel;
	}


	/**
	 * @param m_initFileContent
	 *            the init file content to set
	 */
	public void setInitFileContent(String m_initFileContent) {
		this.m_initFileContent = m_initFileContent;
	}

	public String getInitFileContent(){
		return m_initFileContent;
	}


	/**
	 * @param profileUrn
	 *            the profileUrn to set
	 */
	public void setProfileUrn(String profileUrn) {
		this.profileUrn = profileUrn;
	}

	/**
	 * @return the profileUrn
	 */
	public String getProfileUrn() {
		return profileUrn;
	}
	/**
	 * @param m_initParamMap
	 *            the initParamMap to set
	 */
	public void setInitParamMap(Map<String, String> m_initParamMap) {
		this.m_initParamMap = m_initParamMap;
	}

	/**
	 * @return the initParamMap
	 */
	public Map<String, String> getInitParamMap() {
		return m_initParamMap;
	}

	/*
	 * convert init parameter list (name=value, from runtime bean) to map
	 *
	 * @param paramList
	 */
	private void convertInitListToMap(List<String> paramList) {
		// Rebuilds m_initParamMap from saved name=value entries. The split keeps everything after
		// the first "=", so "a=b=c" maps a to "b=c". "processes= 300 " maps to "300", "x=null" and
		// a bare "x" map to null, and "x=" maps to an empty string. A null or empty list gives an
		// empty map.
		if (paramList == null || paramList.size() == 0) {
			m_initParamMap = new HashMap<String, String>();
			return;
		}

		m_initParamMap = new HashMap<String, String>(paramList.size());
		String[] strTokens = null;
		String name = null;
		String value = null;

		for (String param : paramList) {
			strTokens = param.split(initParamToken, 2);
			if (strTokens.length > 0) {
				name = strTokens[0];
				value = null;

				// Means the value is empty
				if (strTokens.length > 1) {
					value = strTokens[1];
					if (value != null) {
						value = value.trim();
					}
					if ("null".equalsIgnoreCase(value)) {
						value = null;
					}
				}
				m_initParamMap.put(name, value);
			}
		}
	}


	/*
	 * Do not change the values presented from profile if not explicitly overwritten
	 *
	 * @param paramList
	 */
	private void addInitListToMap(List<String> paramList) {
		// Lays saved entries over the parsed map without clearing it. Entries whose value is null,
		// empty or "null" are skipped, so the profile's value stays. Keys are matched as given,
		// then with a "*." prefix, then with it removed; for example, a saved "*.processes=500"
		// updates an existing "processes" key. Names that match none of these are added as new
		// entries.
		if (paramList == null || paramList.size() == 0) {
			return;
		}

		if (m_initParamMap == null) {
			//this map should never be null here anyway it is just a precaution
			m_initParamMap = new HashMap<String, String>(paramList.size());
		}
		final InitParamModel initParamModel = new InitParamModel();
		String[] strTokens = null;
		String name = null;
		String value = null;

		for (String param : paramList) {
			strTokens = param.split(initParamToken, 2);
			if (strTokens.length > 0) {
				name = strTokens[0];
				value = null;

				// Means the value is empty
				if (strTokens.length > 1) {
					value = strTokens[1];
					if (value != null) {
						value = value.trim();
					}
					if ("null".equalsIgnoreCase(value)) {
						value = null;
					}
				}
				if(value == null || value.isEmpty()){
					continue;
				}
				if (m_initParamMap.containsKey(name)) {
					m_initParamMap.put(name,value);
				}
				else if(m_initParamMap.containsKey("*."+name)){
					//keys in the map may have the "*." prefix
					m_initParamMap.put("*."+name,value);
				}
				else if(m_initParamMap.containsKey(name.replace("*.",""))){
					m_initParamMap.put(name.replace("*.",""),value);
				}
				else {
					//not part of the initParametersmap - could be entered by user....just add
					m_initParamMap.put(name,value);
				}
			}
		}
	}


	/*
	 * convert map to list of name=value entries and remember memory and log destination values
	 *
	 * @param paramsMap
	 *
	 * @return list of parameters
	 */
	private List<String> convertInitMapToList(Map<String, String> paramsMap) {

		// Besides building the list, this sets totalMemory, sgaMemory, pgaMemory and
		// maxLogDestNumber as side effects. saveStateData reads those fields right after calling
		// this, so the call must come first. These fields are reset on each call, so they only
		// reflect the current map.
		List<String> paramList = new ArrayList<String>(paramsMap.size());
		// Reset first so values from an earlier call cannot leak in when the map no longer holds
		// those parameters.
		totalMemory = null;
		sgaMemory = null;
		pgaMemory = null;
		maxLogDestNumber = 0;

		for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
			paramList.add(entry.getKey() + initParamToken + entry.getValue());
			final String key = entry.getKey();
			// endsWith also matches prefixed keys such as "*.memory_target"; each key feeds at
			// most one field because every match continues the loop.
			if(key.endsWith(MEMORY_TARGET)){
				totalMemory=entry.getValue();
				continue;
			}
			if (key.endsWith(SGA_TARGET)){
				sgaMemory=entry.getValue();
				continue;
			}
			if (key.endsWith(PGA_TARGET)){
				pgaMemory= entry.getValue();
				continue;
			}
			// Matches names ending in log_archive_dest_ followed by digits.
			// "*.log_archive_dest_10" splits into ["*.", "10"], so the number is 10, and the
			// largest number seen is kept.
			if(key.matches("(.*)"+LOG_ARCHIVE_DEST_+"[0-9]+")){
				String tokens[] = key.split(LOG_ARCHIVE_DEST_);
				final int logNumber = Integer.parseInt(tokens[tokens.length - 1]);
				if(maxLogDestNumber < logNumber)
					maxLogDestNumber  = logNumber;
				continue;
			}
			// A plain log_archive_dest with any prefix counts as one destination when no numbered
			// one has raised the count yet.
			if(key.matches("(.*)"+LOG_ARCHIVE_DEST)  && maxLogDestNumber < 1){
				maxLogDestNumber = 1;
			}
		}
		return paramList;
	}



	/*
	 * provisioning mode
	 */
	public void setProvisioningMode(String provisioningMode) {
		this.provisioningMode = provisioningMode;
	}

	/*
	 * provisioning mode
	 */
	public String getProvisioningMode() {
		return provisioningMode;
	}

	public void setIsDbcaTemplateStructureOnly(boolean isDbcaTemplateStructureOnly) {
		this.isDbcaTemplateStructureOnly = isDbcaTemplateStructureOnly;
	}

	public boolean isIsDbcaTemplateStructureOnly() {
		return isDbcaTemplateStructureOnly;
	}

	public void setOriginalInitParamMap(Map<String, String> m_originalInitParamMap) {
		this.m_originalInitParamMap = m_originalInitParamMap;
	}

	public Map<String, String> getOriginalInitParamMap() {
		return m_originalInitParamMap;
	}

	public void setDatabaseSizeAttributes(Map<String, List<String>> databaseSizeAttributes) {
		this.databaseSizeAttributes = databaseSizeAttributes;
	}

	public Map<String, List<String>> getDatabaseSizeAttributes() {
		return databaseSizeAttributes;
	}

	/**
	 * Loads the "DB" parameter metadata and hands it to InitParamModel with provisioningMode.
	 * Nothing is returned, so the effect reaches the caller only through the passed map, which
	 * loadInitParameters then stores.
	 */
	private void filterInitParameters(Map<String,String> initSavedMap) throws SQLException {
		
		final InitParamModel initParamModel = new InitParamModel();
        
        Map<String, ParameterMetadata> metadataDetailsMap = 
        	initParamModel.getParameterMetadataMap(EMExecutionContext.getExecutionContext().getConnection(), "DB");

        //filters init parameters wrt excluding and including parameter	
        initParamModel.validateInitparameters(provisioningMode, initSavedMap, 
            		metadataDetailsMap);        
	}


	/**
	 * Builds the parameter set for a sparse clone from repository values of the source target and
	 * metadata defaults. For example, sga_target "1073741824" and pga_aggregate_target "268435456"
	 * are both positive, so memory_target is dropped from the source values. A non-numeric value
	 * there throws NumberFormatException to the caller.
	 */
	public static Map<String, String> parseRawInitParamsFromSourceDB(
			String sourceTargetGuid, String cloneType) throws SQLException,
			Exception, ProcedureException, PropertyException, UrnException,
			ComponentException {

		//find parameters in SOURCE DB
		final 	Map<String, String> initParamsMapFromRepos = readFromReposDatabase(sourceTargetGuid);
		//if both sga target and pga target are non-zero, drop memory_target
		String sga = initParamsMapFromRepos.get(SGA_TARGET);
		if(sga != null && Long.parseLong(sga) > 0){
			String pga = initParamsMapFromRepos.get(PGA_TARGET);
			if (pga != null && Long.parseLong(pga) > 0 ){
				if(initParamsMapFromRepos.containsKey(MEMORY_TARGET)){
					initParamsMapFromRepos.remove(MEMORY_TARGET);
				}
			}
		}
		//Get all the parameters from the master data
		final Map<String, String> masterSetInitParamsMap = generateMasterSetInitParams();

		// The memory_target default is kept only when the source database still has a
		// memory_target, so the result does not mix automatic memory with separate SGA and PGA
		// targets.
		if(!initParamsMapFromRepos.containsKey(MEMORY_TARGET) && masterSetInitParamsMap.containsKey(MEMORY_TARGET)){
			masterSetInitParamsMap.remove(MEMORY_TARGET);
		}
		if(masterSetInitParamsMap.containsKey(LOG_ARCHIVE_DUPLEX_DEST)){
			//duplex archive destination is not defaulted from master data
			masterSetInitParamsMap.remove(LOG_ARCHIVE_DUPLEX_DEST);
		}
		//Merge the source DB values into the master set
		Map<String, String> initSavedMap = syncMapsAndGenerateInitOra(initParamsMapFromRepos, masterSetInitParamsMap, cloneType);

		return initSavedMap;
	}

	//Helper Functions (for parseRawInitParamsFromSourceDB)
	private static Map<String, String> readFromReposDatabase(String targetGuid) throws SQLException{
		// Rows with a null value are skipped, so unset parameters are absent from the map; when a
		// name appears in several rows, the last row wins.
		EMConnection conn = null;
		PreparedStatement pStmt = null;
		ResultSet rSet = null;
		final Map<String, String> actualParams = new HashMap<String, String>();

		try{
			conn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
			pStmt = conn.prepareStatement(GET_INIT_PARAM_TARGET);
			pStmt.setString(1, targetGuid);
			rSet = pStmt.executeQuery();

			while(rSet.next()){
				final String key = rSet.getString(1);
				final String value = rSet.getString(2);
				if(null == value){
					continue;
				}
				actualParams.put(key, value);
			}
		}finally{
			JDBCUtil.close(conn, pStmt, rSet);
		}

		return actualParams;
	}
	/**
	 * Every metadata row is kept, including those whose default value is null.
	 */
	private static Map<String, String> generateMasterSetInitParams() throws SQLException{
		EMConnection conn = null;
		PreparedStatement pStmt = null;
		ResultSet rSet = null;
		final Map<String, String> masterSet = new HashMap<String, String>();
		try{
			conn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
			pStmt = conn.prepareStatement(GET_INIT_PARAMS_METADATA);
			rSet = pStmt.executeQuery();
			while(rSet.next()){
				masterSet.put(rSet.getString(1), rSet.getString(2));
			}
		}finally{
			JDBCUtil.close(conn, pStmt, rSet);
		}
		return masterSet;
	}

	// Fill all the defaults from the master set, overridden by the values of the source database
	private static Map<String, String> syncMapsAndGenerateInitOra(Map<String, String> dbParamMap,
			Map<String, String> masterSet, String cloneType){
		// Only master keys reach the result, each with a "*." prefix; parameters found only in the
		// source are dropped. A source value replaces the default, and it is written into
		// masterSet itself. db_recovery_file_dest_size is the exception: for clone type SNAP the
		// source value is used, for other types the key is left out entirely, and when the source
		// lacks it the default remains.
		final Map<String, String> initOraMap = new HashMap<String, String>();
		for(final Map.Entry<String, String> entry : masterSet.entrySet()){
			final String key = entry.getKey();
			if(dbParamMap.containsKey(key)){
				// If clonetype is SNAP then only consider the parameter db_recovery_file_dest_size
				if(DB_RECOVERY_FILE_DEST_SIZE.equalsIgnoreCase(key))
					if(DBCLONE_TYPE_SNAP.equalsIgnoreCase(cloneType))
						entry.setValue(dbParamMap.get(key));
					else
						continue;
				else
					entry.setValue(dbParamMap.get(key));
			}
			initOraMap.put("*."+key, entry.getValue());
		}
		return initOraMap;
	}

	/**
	 * Maps a fixed set of character set ids to labels from the given bundle;
	 * ResourceBundle.getString throws MissingResourceException for an id the bundle lacks.
	 */
	private HashMap<String,String> getDefaultCharsets(ResourceBundle configBundle){

		HashMap<String,String> charsetMap = new HashMap<String,String>();
		charsetMap.put("AR8ISO8859P6", configBundle.getString("AR8ISO8859P6"));
		charsetMap.put("AR8MSWIN1256", configBundle.getString("AR8MSWIN1256"));
		charsetMap.put("BLT8ISO8859P13", configBundle.getString("BLT8ISO8859P13"));
		charsetMap.put("BLT8MSWIN1257", configBundle.getString("BLT8MSWIN1257"));
		charsetMap.put("CL8ISO8859P5", configBundle.getString("CL8ISO8859P5"));
		charsetMap.put("CL8MSWIN1251", configBundle.getString("CL8MSWIN1251"));
		charsetMap.put("EE8ISO8859P2", configBundle.getString("EE8ISO8859P2"));
		charsetMap.put("EE8MSWIN1250", configBundle.getString("EE8MSWIN1250"));
		charsetMap.put("EL8ISO8859P7", configBundle.getString("EL8ISO8859P7"));
		charsetMap.put("EL8MSWIN1253", configBundle.getString("EL8MSWIN1253"));
		charsetMap.put("IW8ISO8859P8", configBundle.getString("IW8ISO8859P8"));
		charsetMap.put("IW8MSWIN1255", configBundle.getString("IW8MSWIN1255"));
		charsetMap.put("JA16EUC", configBundle.getString("JA16EUC"));
		charsetMap.put("JA16EUCTILDE", configBundle.getString("JA16EUCTILDE"));
		charsetMap.put("JA16SJIS", configBundle.getString("JA16SJIS"));
		charsetMap.put("JA16SJISTILDE", configBundle.getString("JA16SJISTILDE"));
		charsetMap.put("KO16MSWIN949", configBundle.getString("KO16MSWIN949"));
		charsetMap.put("NE8ISO8859P10", configBundle.getString("NE8ISO8859P10"));
		charsetMap.put("NEE8ISO8859P4", configBundle.getString("NEE8ISO8859P4"));
		charsetMap.put("TH8TISASCII", configBundle.getString("TH8TISASCII"));
		charsetMap.put("TR8MSWIN1254", configBundle.getString("TR8MSWIN1254"));
		charsetMap.put("VN8MSWIN1258", configBundle.getString("VN8MSWIN1258"));
		charsetMap.put("WE8ISO8859P15", configBundle.getString("WE8ISO8859P15"));
		charsetMap.put("WE8ISO8859P9", configBundle.getString("WE8ISO8859P9"));
		charsetMap.put("ZHS16GBK", configBundle.getString("ZHS16GBK"));
		charsetMap.put("ZHT16HKSCS", configBundle.getString("ZHT16HKSCS"));
		charsetMap.put("ZHT16MSWIN950", configBundle.getString("ZHT16MSWIN950"));
		charsetMap.put("ZHT32EUC", configBundle.getString("ZHT32EUC"));
		return charsetMap;
	}
	
	/**
	 * Builds the options for the client's locale. WE8MSWIN1252 and AL32UTF8 always come first, in
	 * that order. The bundle-labelled sets follow in HashMap order, which is unspecified, and the
	 * metadata-supplied sets are appended last; ids present in both sources appear twice.
	 */
	public void setCharacterSetList() {
		Locale locale = NLSUtil.getClientLocale();
		ResourceBundle configBundle = ResourceBundle.getBundle("oracle.sysman.ssa.dbaas.ui.SsaDbaasUiMsg", locale);
		List<SelectItem> charactersetList = new ArrayList<SelectItem>();
								
		/*Default Characterset radio button*/
		SelectItem msWindowsCode = new SelectItem();
		msWindowsCode.setLabel("WE8MSWIN1252" + " - " + configBundle.getString("WE8MSWIN1252"));
		msWindowsCode.setValue("WE8MSWIN1252");
		charactersetList.add(msWindowsCode);

		SelectItem unicodeCharsetItem = new SelectItem();
		unicodeCharsetItem.setLabel("AL32UTF8" + " - " +configBundle.getString("AL32UTF8")+" (" + configBundle.getString("UNICODE")+")");
		unicodeCharsetItem.setValue("AL32UTF8");
		charactersetList.add(unicodeCharsetItem);

		/*Further default character sets*/
		HashMap<String,String> map = getDefaultCharsets(configBundle);
		Iterator itr = map.keySet().iterator();
		while(itr.hasNext()){
			SelectItem item = new SelectItem();
			String id = (String) itr.next();
			String desc = map.get(id);
			item.setLabel(id + " - " + desc);
			item.setValue(id);
			charactersetList.add(item);
		}
		getNonRecommededCharacterSet(charactersetList);
		setAvailableCharacterSet(charactersetList);
	}

	/**
	 * Appends one option per metadata entry and adds nothing when the map is empty. Each
	 * getSupportedCharacterSet call reads the metadata again, so the size check, the descriptions
	 * and the iterated keys come from separate reads.
	 */
	private void getNonRecommededCharacterSet(List<SelectItem> items){
		HashMap<String,String> nonRecommendedCharset = new HashMap<String,String>();
		if(getSupportedCharacterSet().size() > 0){
			nonRecommendedCharset = getSupportedCharacterSet();
			Iterator iter = getSupportedCharacterSet().keySet().iterator();
			while(iter.hasNext()){
				SelectItem item = new SelectItem();
				String id = (String) iter.next();
				String desc = nonRecommendedCharset.get(id);
				item.setLabel(id + " - " + desc);
				item.setValue(id);
				items.add(item);
			}
			
		}
	}

	public void setSelectedCharacterSet(List<String> selectedCharacterSet) {
		this.selectedCharacterSet = selectedCharacterSet;
	}

	public List<String> getSelectedCharacterSet() {
		return selectedCharacterSet;
	}

	public void setAvailableCharacterSet(List<SelectItem> availableCharacterSet) {
		this.availableCharacterSet = availableCharacterSet;
	}

	public List<SelectItem> getAvailableCharacterSet() {
		return availableCharacterSet;
	}
	/**
	 * Saved as CHARSET_FROM_PROFILE by saveStateData, and it also decides which list goes into
	 * CHARSET_LIST.
	 */
	public void setUseFromProfile(Boolean useFromProfile) {
		this.useFromProfile = useFromProfile;
	}

	public Boolean getUseFromProfile() {
		return useFromProfile;
	}
	/**
	 * Set to the inverse of the stored CHARSET_FROM_PROFILE flag, and only when that flag was
	 * present.
	 */
	public void setSelectCharset(Boolean selectCharset) {
		this.selectCharset = selectCharset;
	}

	public Boolean getSelectCharset() {
		return selectCharset;
	}
	/**
	 * Only a metadata-only profile enables the character set step in both load and save.
	 */
	public void setIsStructOnlyProfile(Boolean isStructOnlyProfile) {
		this.isStructOnlyProfile = isStructOnlyProfile;
	}

	public Boolean getIsStructOnlyProfile() {
		return isStructOnlyProfile;
	}

	
}
