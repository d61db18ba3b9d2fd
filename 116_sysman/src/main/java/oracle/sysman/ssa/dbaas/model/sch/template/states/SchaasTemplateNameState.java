/*
 * Backs the template-name step of a schema-service template flow. It holds the name, the
 * description and one of two creation modes: schemas taken from an export-based database profile,
 * or empty schemas up to a maximum count. It also holds the master account, the remap schema list
 * and the reference zone, pool and host data. In edit, client or create-like mode,
 * loadDataFromProcedure reads procedure variables and the shared SchaasTemplateModel custom
 * attribute. The profile picker built by initProfileSelector feeds populateFromProfile, and
 * saveStateData writes everything back to procedure variables. storedProfileUrn and
 * storedMasterAcc keep the first values read, so later saves can detect a changed profile.
 */
package oracle.sysman.ssa.dbaas.model.sch.template.states;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.cfw.core.common.Property;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.common.beans.RfbInputbean;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesAndPools;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesInputParam;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.RemoteLocationBean;
import oracle.sysman.ssa.dbaas.model.sch.template.SchaasTemplateModel;
import oracle.sysman.ssa.dbaas.model.sch.template.beans.SchaasZoneAndPoolHandler;
import oracle.sysman.ssa.dbaas.model.sch.template.rb.SchaasTemplateMsg;
import oracle.sysman.ssa.dbaas.model.sch.template.validator.SchaasNameStateValidator;
import oracle.sysman.ssa.dbaas.util.DbaasService;

/**
 * Flow state whose fields are filled from procedure variables, from software-library components
 * and from the UI, and whose inputParam carries the zone, pool and reference-host selection shared
 * with the zone handler.
 */
public class SchaasTemplateNameState extends State {
	private String                          name 			= null;
	private String 							m_oldName 		= null;
	private String                          description 	= null;
	/**
	 * readCdp keeps schemaWithData and schemaWithoutData as opposites, but saveStateData checks
	 * only schemaWithData to choose which variables to write.
	 */
	private boolean                         schemaWithData 	= true;
	private boolean                         schemaWithoutData 	= false;
	/**
	 * Saved as MAX_NUMBER_OF_SCHEMAS only in empty-schema mode; readCdp replaces this default with
	 * the stored value when no profile URN is saved.
	 */
	private int                             maxSchemas 		= 4;
	/**
	 * profUrn is the parsed form of profileUrn; readCdp and populateFromProfile set the two
	 * together.
	 */
	private URN                             profUrn 		= null;
	private String                          profileUrn 		= null;
	private String                          profileName 	= null;
	private String                          masterAcc 		= null;
	private String							areSchemasDependent;
	private List<String>					schemaList 		= null;
	private List<String>					dumpFilenameList = null;
	private EntitySelParam                  entitySelParam;

	private StateValidator validator = null;
	private static final Logger logger=Logger.getLogger(SchaasTemplateNameState.class);
	private boolean m_create;
	private RfbInputbean					rfbInputBean 	= null;
	private String 							sharedLoc 		= null;
	private ZonesInputParam 				inputParam 		= null;
	/**
	 * These two hold the first values read from the procedure and are set only while null, so
	 * later reads leave them alone; they are the baseline for profile-change and master-account
	 * checks.
	 */
	private String							storedProfileUrn 	= null;
	private String							storedMasterAcc	= null;

	/**
	 * schemaList starts as an empty list rather than null; inputParam gets the service family, a
	 * SchaasZoneAndPoolHandler and the schema service type before any load method runs.
	 */
	public SchaasTemplateNameState(String name, Locale locale) {
		super(name, locale);
		validator = new SchaasNameStateValidator(this, ResourceBundle.getBundle(SchaasTemplateMsg.class.getName(), locale));
		schemaList = new ArrayList<String>();
		inputParam = new ZonesInputParam(DbaasService.getServiceFamily());
		inputParam.setZpHandler(new SchaasZoneAndPoolHandler());
		inputParam.setServiceType(DbaasService.getSchemaServiceType());
	}
	@Override
	public StateValidator getValidator() {
		return validator;
	}

	@Override
	public void saveStateData(StateRuntimeBean stateRuntimeBean) throws  LockedVariableException, ProcedureVariableNotFoundException{
		SchaasTemplateModel schemaModel = (SchaasTemplateModel) stateRuntimeBean.getCustomAttribute("SCHEMA_TEMPLATE_MODEL_BEAN");
		schemaModel.setTemplateName(name);
		if(schemaWithData) {
			// Example: stored URN "urnA" and current "urnA" give IS_PROFILE_CHANGED FALSE; a
			// current "urnB" instead sets the reset-flow flag and IS_PROFILE_CHANGED TRUE.
			if(profileUrn.equals(storedProfileUrn)) {
				stateRuntimeBean.addCustomAttribute("IS_PROFILE_CHANGED", Boolean.FALSE);

			} else {
				setResetFlow(true);
				stateRuntimeBean.addCustomAttribute("IS_PROFILE_CHANGED", Boolean.TRUE);
			}
			// Profile mode writes null to MAX_NUMBER_OF_SCHEMAS, and empty mode writes null to the
			// profile URN and master account, so only the chosen mode's variables keep values.
			saveVariableValue(stateRuntimeBean, "CREATE_SCHEMA_OPTION", "SCHEMAS_FROM_PROFILE", false, false);
			saveVariableValue(stateRuntimeBean, "DB_PROFILE_URN", profileUrn, false,  false);
			saveVariableValue(stateRuntimeBean, "MASTER_ACCOUNT", masterAcc, false, false);
			saveVariableValue(stateRuntimeBean, "MAX_NUMBER_OF_SCHEMAS", null, false, false);
			// The remap list is written only when it holds at least one schema; a failure to get a
			// connection is logged, not thrown, so the zone data below is still saved.
			if ( schemaList != null && schemaList.size() > 0 ) { //save remap schema list
				try {
					saveListVariableValue(stateRuntimeBean, "REMAP_SCHEMA_LIST", schemaList, false, false, EMExecutionContext.getExecutionContext().getConnection());
				} catch (SQLException e) {
					logger.severe("Exception while fetching connection: " + e.getMessage(), e);
				}
			}
		} else {
			saveVariableValue(stateRuntimeBean, "CREATE_SCHEMA_OPTION", "EMPTY_SCHEMAS", false, false);
			saveVariableValue(stateRuntimeBean, "DB_PROFILE_URN", null, false,  false);
			saveVariableValue(stateRuntimeBean, "MASTER_ACCOUNT", null, false, false);
			saveVariableValue(stateRuntimeBean, "MAX_NUMBER_OF_SCHEMAS", String.valueOf(maxSchemas), false, false);
			//remove the old remap list, if any
			try {
				// Writing an empty list replaces any remap list left by an earlier profile choice.
				saveListVariableValue(stateRuntimeBean, "REMAP_SCHEMA_LIST", new ArrayList<String>(), false, false, EMExecutionContext.getExecutionContext().getConnection());
			} catch (SQLException e) {
				logger.severe("Exception while fetching connection: " + e.getMessage(), e);
			}
		}
		if (null != inputParam) {
			sharedLoc = inputParam.getRefFileLocation();
			saveVariableValue(stateRuntimeBean, "SHARED_STAGE_LOCATION", sharedLoc, false, false);
			String selectedPool = null;
			List<ZonesAndPools> zList = inputParam.getZoneList();
			if (null != zList) {
				// Only the first zone with a non-empty reference host is used, because of the
				// break. Example: zones A (no host), B (host h1), C (host h2) select B and its
				// pool.
				for (ZonesAndPools z : zList) {
					if (null != z.getRefHost() && !z.getRefHost().isEmpty()){
						selectedPool = z.getPoolName();
						RemoteLocationBean rBean = new RemoteLocationBean();
						rBean.setSelectedHost(inputParam.getRefHost());
						rBean.setSelectedZone(z.getZoneName());
						rBean.setSelectedPool(z.getPoolName());
						rBean.setSelectedTargetName(inputParam.getRefTargetName());
						rBean.setSelectedTargetType(inputParam.getRefTargetType());
						try {
							// Fills template properties from the bean; a SQLException is logged
							// and the REF_* variables are still written.
							inputParam.getRefDataTemplateProperties(rBean);
						} catch (SQLException e) {
							logger.severe("Exception", e);
						}
						// A missing REF_* variable is logged at info level and does not stop the
						// save.
						try{
							stateRuntimeBean.setStringValue("REF_ZONE", z.getZoneName(), false);
							stateRuntimeBean.setStringValue("REF_POOL", z.getPoolName(), false);
							stateRuntimeBean.setStringValue("REF_HOST", z.getRefHost(), false);
							stateRuntimeBean.setStringValue("REF_DB", inputParam.getRefTargetName(), false);
							stateRuntimeBean.setStringValue("REF_DBTGT_TYPE", inputParam.getRefTargetType(), false);
						} catch(ProcedureVariableNotFoundException e) {
							logger.info("unable to save the ref data", new Object[0]);
						}
						break;
					}
				}
			}
			// If no zone had a reference host, selectedPool stays null and the handler's target
			// pool is cleared.
			inputParam.getZpHandler().setTargetPoolName(selectedPool);
		}
	}

	/**
	 * Restricts the pool search to the schaas_pool target type.
	 */
	public void loadData() {
		List<String> targetTypes = new ArrayList<String>(1);
		targetTypes.add("schaas_pool");
		inputParam.setPoolTypes(targetTypes);

	}
	/**
	 * Copies the create flag to this state and to inputParam. Template data is loaded only in
	 * edit, client or create-like mode. Checked exceptions from readCdp or loadZoneData are logged
	 * and swallowed, so loading stops at the first failure and fields set before it keep their
	 * values.
	 */
	public void loadDataFromProcedure(StateRuntimeBean stateRuntimeBean){
		SchaasTemplateModel schemaModel = (SchaasTemplateModel) stateRuntimeBean.getCustomAttribute("SCHEMA_TEMPLATE_MODEL_BEAN");
		setCreate(schemaModel.isCreate());
		inputParam.setCreate(schemaModel.isCreate());
		inputParam.setServiceTemplateGUID(schemaModel.getServiceTemplateGuid());
		// Uses the current schemaWithData value; loadZoneData later replaces this from the saved
		// CREATE_SCHEMA_OPTION.
		inputParam.setNeedRefFileLocation(schemaWithData);
		if(!schemaModel.isCreate() || schemaModel.isClientMode() || schemaModel.isCreateLike()) {
			name = schemaModel.getTemplateName();
			m_oldName = name;
			description = schemaModel.getTemplateDesc();
			try {
				readCdp(stateRuntimeBean);
				loadZoneData(stateRuntimeBean);
			} catch (SQLException e) {
				logger.severe("Exception occured while setting the data from the selected template. "+ e, new Object[0]);
			} catch (ComponentException e) {
				logger.severe("Exception occured while setting the data from the selected template. "+ e, new Object[0]);
			}
			catch(UrnException e) {
				logger.severe("Exception occured while setting the data from the selected template. "+ e, new Object[0]);
			}
			catch(PropertyException e) {
				logger.severe("Exception occured while setting the data from the selected template. "+ e, new Object[0]);
			} catch (ProcedureVariableNotFoundException e) {
				logger.severe("Exception occured while setting the data from the selected template. "+ e, new Object[0]);
			}
		}
	}

	/**
	 * Repeats the caller's mode check. The zone list is a new list, but its ZonesAndPools elements
	 * are the model's own objects, so setRefHost below also changes them in the model.
	 */
	private void loadZoneData(StateRuntimeBean runtimeBean) throws ProcedureVariableNotFoundException, SQLException{
		SchaasTemplateModel schemaModel = (SchaasTemplateModel) runtimeBean.getCustomAttribute("SCHEMA_TEMPLATE_MODEL_BEAN");
		sharedLoc = runtimeBean.getStringValue("SHARED_STAGE_LOCATION");
		if ( !schemaModel.isCreate() || schemaModel.isClientMode() || schemaModel.isCreateLike() ) {
			inputParam.setZoneList(new ArrayList<ZonesAndPools>(schemaModel.getZones().size()));
			inputParam.getZoneList().addAll(schemaModel.getZones());
			// A reference file location is needed only when the saved option is
			// SCHEMAS_FROM_PROFILE.
			inputParam.setNeedRefFileLocation("SCHEMAS_FROM_PROFILE".equals(runtimeBean.getStringValue("CREATE_SCHEMA_OPTION")));

			inputParam.setRefFileLocation(sharedLoc);
			// Reads reference data from the template's original property list; rBean may be null,
			// which leads to the procedure-variable branch.
			RemoteLocationBean rBean = inputParam.readRefDataTemplateProperties(schemaModel.getOrigServiceTemplateProperyList());
			String refZone = null;
			String refPool = null;
			String refHost = null;
			String refDb = null;
			String refDbType = null;
			if( SsaCommonUtil.isNullOrEmpty(schemaModel.getServiceTemplateGuid()) ||  !(rBean !=null && inputParam.getLoadedProperties() != null) ) // no template properties loaded: fall back to the procedure variables
			{
				// If any getStringValue call throws, the later ones are skipped, and the values
				// read so far stay set unless the fallback below replaces them.
				try{
					refZone = runtimeBean.getStringValue("REF_ZONE");
					refPool = runtimeBean.getStringValue("REF_POOL");
					refHost = runtimeBean.getStringValue("REF_HOST");
					refDb = runtimeBean.getStringValue("REF_DB");
					refDbType = runtimeBean.getStringValue("REF_DBTGT_TYPE");
				} catch(ProcedureVariableNotFoundException e) {
					logger.info("Unable to find the ref data variables", new Object[0]);
					// The fallback applies in edit or create-like mode when at least one zone
					// exists; refDbType keeps whatever was read before the failure.
					if ((!schemaModel.isCreate() || schemaModel.isCreateLike()) && null != inputParam.getZoneList() && 
							inputParam.getZoneList().size() > 0) {
						// If this is clone/edit mode, use the first zone as reference data
						inputParam.getZpHandler().extractDefaultReferenceDataFromPool();
						// After extractDefaultReferenceDataFromPool the handler supplies the host
						// and target name, while zone and pool come from the first zone.
						refZone = inputParam.getZoneList().get(0).getZoneName();
						refPool = inputParam.getZoneList().get(0).getPoolName();
						refHost = inputParam.getZpHandler().getRefHostName();
						refDb = inputParam.getZpHandler().getRefTargetName();
					}
				}
			} else {
				refZone = rBean.getSelectedZone();
				refPool = rBean.getSelectedPool();
				refHost = rBean.getSelectedHost();
				refDb = rBean.getSelectedTargetName();
				refDbType = rBean.getSelectedTargetType();
			}
			if (null != inputParam) {
				inputParam.setRefHost(refHost);
				inputParam.setRefTargetName(refDb);
				inputParam.setRefTargetType(refDbType);
				// The handler needs the reference target name before
				// extractReferenceDataFromTarget can give it the host credential GUID read below.
				inputParam.getZpHandler().setRefTargetName(refDb);
				inputParam.getZpHandler().extractReferenceDataFromTarget();
				try{
					final String credGuid = inputParam.getZpHandler().getRefHostCred();
					// The lookup runs as CLOUD_ENGINE_USER. Any exception, credential-related or
					// not, is rethrown as ProcedureVariableNotFoundException carrying the same
					// message, which loadDataFromProcedure logs.
					EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", new EMWork() {
						
						@Override
						public void doWork() throws Exception {
							//when user chose default cred, we need to get the cred references for normal user, hence figuring it out here
							if (credGuid.equals("pref_creds")) {
								// For the literal pref_creds, the code finds the oracle_home
								// target for the reference host, target and type and takes its
								// HostCredsNormal reference; any other GUID is looked up directly.
								String ohtgtName = SsaCommonUtil.getOracleHomeTargetNameOnHost(inputParam.getRefHost(), inputParam.getRefTargetName(), inputParam.getRefTargetType());
								EMCredentialReference credRef = SsaCommonUtil.getCredentialReference("", ohtgtName, "oracle_home", "HostCredsNormal");
								inputParam.setHostCredRef(credRef);
							} else {
								inputParam.setHostCredRef(EMSecurityContext.getCredentialService().getCredentialReference(credGuid));
							}
						}
					});
				} catch (EMCredentialException e) {
					logger.severe("Get credential exception", e);
					throw new ProcedureVariableNotFoundException(e.getMessage());
				} catch (Exception e) {
					logger.severe("Get credential exception", e);
					throw new ProcedureVariableNotFoundException(e.getMessage());
				}
			}
			// Marks each zone matching both the reference zone and pool with the reference host,
			// so that the next saveStateData picks that zone as the reference again.
			List<ZonesAndPools> zlist = inputParam.getZoneList();
			if ( null != zlist) {
				for (ZonesAndPools zp : zlist ) {
					if (zp.getZoneName().equals(refZone) && zp.getPoolName().equals(refPool)){
						zp.setRefHost(refHost);
					}
				}
			}
		}

	}
	/**
	 * Chooses the creation mode from DB_PROFILE_URN: a non-empty URN loads profile name, schemas
	 * and master account; an empty or missing one loads the schema count. Example: an empty URN
	 * with MAX_NUMBER_OF_SCHEMAS "6" sets empty-schema mode and maxSchemas 6.
	 */
	private void readCdp(StateRuntimeBean stateRuntimeBean) throws SQLException, ComponentException, UrnException, PropertyException, ProcedureVariableNotFoundException {
		profileUrn = stateRuntimeBean.getStringValue("DB_PROFILE_URN");
		if (storedProfileUrn == null) {
			storedProfileUrn = profileUrn;
		}
		if(!SsaCommonUtil.isNullOrEmpty(profileUrn)) {
			schemaWithData = true;
			schemaWithoutData = false;
			try{
				// The provision context must be set before component lookups; the finally block
				// removes it even when a lookup throws.
				SsaSwlibManager.getInstance().setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getEMUser());
				ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
				profUrn = URN.fromString(profileUrn);
				profileName = compMgr.getComponent(profUrn).getDisplayName();
				// Runs before MASTER_ACCOUNT is read, so any master account suggested by
				// populateSchemas is then overwritten by the saved value.
				populateSchemasFromProfile(compMgr);
				masterAcc = stateRuntimeBean.getStringValue("MASTER_ACCOUNT");
				if(storedMasterAcc == null) {
					storedMasterAcc = masterAcc;
				}
			}finally{
				SsaSwlibManager.getInstance().removeProvisionContext();
			}
		}
		else {
			schemaWithData = false;
			schemaWithoutData = true;
			// A non-numeric value raises NumberFormatException, which none of the catch blocks in
			// loadDataFromProcedure handle.
			maxSchemas = Integer.parseInt(stateRuntimeBean.getStringValue("MAX_NUMBER_OF_SCHEMAS"));
		}
	}
	/**
	 * Lets callers replace the baseline that isMasterAccountPresentInNewProfile compares against.
	 */
	public void setStoredMasterAcc(String storedMasterAcc) {
		this.storedMasterAcc = storedMasterAcc;
	}
	public String getStoredMasterAcc() {
		return storedMasterAcc;
	}

	/**
	 * Lets callers replace the baseline that saveStateData compares against when setting
	 * IS_PROFILE_CHANGED and the reset-flow flag.
	 */
	public void setStoredProfileUrn(String storedProfileUrn) {
		this.storedProfileUrn = storedProfileUrn;
	}

	public String getStoredProfileUrn() {
		return storedProfileUrn;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Does not update schemaWithoutData; callers keep the two flags in step.
	 */
	public void setSchemaWithData(boolean schemaWithData) {
		this.schemaWithData = schemaWithData;
	}

	public boolean isSchemaWithData() {
		return schemaWithData;
	}

	public void setSchemaWithoutData(boolean schemaWithoutData) {
		this.schemaWithoutData = schemaWithoutData;
	}

	public boolean isSchemaWithoutData() {
		return schemaWithoutData;
	}

	public void setMaxSchemas(int maxSchemas) {
		this.maxSchemas = maxSchemas;
	}

	public int getMaxSchemas() {
		return maxSchemas;
	}
	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}  
	public String getProfileName() {
		return profileName;
	}

	public void setMasterAcc(String masterAcc) {
		this.masterAcc = masterAcc;
	}

	public String getMasterAcc() {
		return masterAcc;
	}


	/**
	 * Returns the live list; it is null after a profile whose data entity lists no schemas.
	 */
	public List<String> getSchemaList() {
		return schemaList;
	}

	/**
	 * The create flag decides which hidden filter initProfileSelector applies.
	 */
	public void setCreate(boolean create) {
		this.m_create = create;
	}

	public boolean isCreate() {
		return m_create;
	}

	/**
	 * When the profile has no DATA_CONTENT_ENTITY_URN, schemaList, dumpFilenameList and
	 * areSchemasDependent keep their previous values.
	 */
	private void populateSchemasFromProfile(ComponentManager compMgr) throws ComponentException, PropertyException, UrnException {
		Component comp = compMgr.getComponent(URN.fromString(profileUrn));
		PropertyGetter props = comp.getConfigurationProperties();
		String dbCompUrn = props.getPropertyGetter("DATA_CONTENT_ENTITY_URN").getAsString();
		if (!ProvCommonUtil.isNullOrEmpty(dbCompUrn)) {
			populateSchemas(compMgr, dbCompUrn);
			getDumpFileNames(compMgr, dbCompUrn);
		}
	}

	/**
	 * Rejects a profile whose data entity has an EXPORT_TYPE initial value of FULL_DATABASE,
	 * throwing INVALID_PROFILE in the state's locale; a missing EXPORT_TYPE property or data
	 * entity passes.
	 */
	private void validateExportType(ComponentManager compMgr, URN profileUrn) throws ComponentException, PropertyException, UrnException, StateValidationException {
		Component comp = compMgr.getComponent(profileUrn);
		PropertyGetter props = comp.getConfigurationProperties();
		String dbCompUrn = props.getPropertyGetter("DATA_CONTENT_ENTITY_URN").getAsString();
		if (!SsaCommonUtil.isNullOrEmpty(dbCompUrn)) {
			Component dbComp = compMgr.getComponent(URN.fromString(dbCompUrn));
			EntityPropertyDictionary dbProps = dbComp.getEntityPropertyDictionary();
			EntityPropertyType propertyType = dbProps.getType("EXPORT_TYPE");
			if ( propertyType != null) {
				Object exportType = propertyType.getInitialValue();
				if (!SsaCommonUtil.isNullOrEmpty(exportType) && "FULL_DATABASE".equals(exportType.toString())) {
					ResourceBundle rb = ResourceBundle.getBundle(SchaasTemplateMsg.class.getName(), getLocale());
					List<StateFlowMessage> messageList = new ArrayList<StateFlowMessage>();
					StateFlowMessage msg = new StateFlowMessage(null, rb.getString("INVALID_PROFILE"),  StateFlowMessage.MESSAGE_TYPE.ERROR	);
					messageList.add(msg);
					throw new StateValidationException(messageList);
				}
			}
		}
	}

	/**
	 * The master account changes only when the new list lacks it, and the contains check is
	 * case-sensitive. Example: with "HR" and list [SCOTT, HR], HR stays; with list [SCOTT], SCOTT
	 * is suggested.
	 */
	private void populateSchemas(ComponentManager compMgr, String urn) throws PropertyException, ComponentException, UrnException {	
		Component dbComp = compMgr.getComponent(URN.fromString(urn));
		PropertyGetter dbProps = dbComp.getConfigurationProperties();
		areSchemasDependent = dbProps.getAsString("ARE_SCHEMAS_DEPENDENT");
		schemaList = getSchemaListFromProfile(compMgr, urn);
		if ( schemaList != null && schemaList.size() >= 1 && !schemaList.contains(masterAcc) ) {
			//suggest a new master account
			masterAcc = schemaList.get(0);
		}
	}
	
	/**
	 * Returns false when no stored account exists. Otherwise it compares the current master
	 * account and then each profile schema, ignoring case. Example: stored "hr" and current "HR"
	 * give true; stored "hr", current "X" and list [SCOTT] give false.
	 */
	public boolean isMasterAccountPresentInNewProfile() {
		boolean validProfile = false;
		if(!SsaCommonUtil.isNullOrEmpty(storedMasterAcc)) {
			if(!SsaCommonUtil.isNullOrEmpty(masterAcc) && masterAcc.equalsIgnoreCase(storedMasterAcc)) {
				validProfile = true;
			}
			if(!validProfile) {
				if(null != schemaList && schemaList.size()>=1) {
					for(String schemaName : schemaList) {
						if(storedMasterAcc.equalsIgnoreCase(schemaName)) {
							validProfile = true;
							break;
						}
					}
				}
			}
		}
		return validProfile;
		
	}
	
	/**
	 * Returns null, not an empty list, when SCHEMA_LIST has no entries; names are read in index
	 * order by indexed path.
	 */
	public List<String> getSchemaListFromProfile(ComponentManager compMgr, String urn) throws PropertyException, ComponentException, UrnException {		
		Component dbComp = compMgr.getComponent(URN.fromString(urn));
		PropertyGetter dbProps = dbComp.getConfigurationProperties();
		List<String> storedSchemaList = null;
		String propVal = null;
		int size = dbProps.getPropertyGetter("SCHEMA_LIST").size();
		if(size != 0) {
			storedSchemaList = new ArrayList<String>(size);		
			for(int i= 0; i< size; i++) {
			    propVal = dbProps.getAsString(getPropertyPath("SCHEMA_LIST",i,"SCHEMA_NAME"));
				storedSchemaList.add(propVal);
			}
		}
		return storedSchemaList;
	}
	/**
	 * Stores the result in dumpFilenameList instead of returning it, reading names in index order.
	 */
	private void getDumpFileNames(ComponentManager compMgr, String urn) throws PropertyException, ComponentException, UrnException {
		Component dbComp = compMgr.getComponent(URN.fromString(urn));
		PropertyGetter dbProps = dbComp.getConfigurationProperties();
		String propVal = null;
		int size  = dbProps.getPropertyGetter("DUMP_FILE_LIST").size();
		// With no dump files the earlier list, if any, is cleared.
		if(size == 0) {
			dumpFilenameList = null;
			return;
		}
		dumpFilenameList = new ArrayList<String>(size);
		for(int i= 0; i< size; i++) {
		    propVal = dbProps.getAsString(getPropertyPath("DUMP_FILE_LIST",i,"DUMP_FILE_NAME"));
			dumpFilenameList.add(propVal);
		}
	}
	/**
	 * Example: ("DUMP_FILE_LIST", 2, "DUMP_FILE_NAME") yields "DUMP_FILE_LIST[2].DUMP_FILE_NAME".
	 */
	private String getPropertyPath(String listPropertyName, int index, String propertyName) {
		StringBuffer sbf = new StringBuffer();
		sbf.append(listPropertyName);
		sbf.append("[").append(index).append("]").append(".");
		sbf.append(propertyName);
		return sbf.toString();
	}
	/**
	 * Needs the create flag, and in edit mode storedProfileUrn, set first, which
	 * loadDataFromProcedure does. The context is removed before the display settings, which do not
	 * touch components.
	 */
	public void initProfileSelector() throws ComponentException, SQLException, UrnException
	{
		List<UIFilter> filters = new ArrayList<UIFilter>();		
		SearchManager sm = null;
		SsaSwlibManager.getInstance().setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getEMUser());
		try {
			sm = ComponentManagerFactory.getInstance().getSearchManager();
			// The visible filter is a name match with no pattern yet; the hidden filters below
			// limit which profiles can appear.
			filters.add(createNameMatchesFilter(sm));
			AdvanceSearchContext advSearchContext = new AdvanceSearchContext(filters);
			entitySelParam = new EntitySelParam(null, advSearchContext);
			if(isCreate()){
				entitySelParam.setHiddenFilters(createProfileSearchFilter(sm), true);
			}
			else{
				entitySelParam.setHiddenFilters(createProfileSearchFilterForEdit(sm), true);
			}
			
		} finally {
			SsaSwlibManager.getInstance().removeProvisionContext();
		}
		entitySelParam.setExecuteOnLoad(true);
		entitySelParam.setMultiSelect(false);
		entitySelParam.setLatestRevisions(true);
		// Adds only the description column to the results.
		entitySelParam.setColumnDescriptors(getColumns());
	}
	/**
	 * Uses only the first selected profile. validateExportType runs before any field changes, so a
	 * rejected profile leaves profileUrn, profileName and the schema data unchanged.
	 */
	public void populateFromProfile(EntitySelParam param) throws SQLException, ComponentException, PropertyException, UrnException, StateValidationException{
		if(param == null) {
			return;
		}
		List<ComponentSummary> comps = param.getSelectedComponents();
		// The context set here is removed in the finally block on every path.
		SsaSwlibManager.getInstance().setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getEMUser());
		try {
		if(comps != null && !comps.isEmpty()) {
			ComponentSummary comp = comps.get(0);
			if(comp != null) {
					ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
					validateExportType(compMgr, comp.getUrn());
					profUrn = comp.getUrn();
					profileUrn = profUrn.toString();
					profileName =  comp.getDisplayName();
					populateSchemasFromProfile(compMgr);
			}
		}
		} finally {
			SsaSwlibManager.getInstance().removeProvisionContext();
		}
	}
	private Map<ColumnDescriptor,ColumnDescriptor> getColumns()
	{
		Map<ColumnDescriptor,ColumnDescriptor> columns = new HashMap<ColumnDescriptor,ColumnDescriptor>(1);
		columns.put(ColumnDescriptor.DESCRIPTION, ColumnDescriptor.DESCRIPTION);
		return columns;    
	}
	private UIFilter createNameMatchesFilter(SearchManager sm){
		SearchProperty sp = sm.createSearchProperty(BasicPropertiesEnum.NAME);
		Filter f = sm.createMatchesFilter(sp, null, false);
		return new UIFilter(f);
	}
	/**
	 * ANDs three conditions: database-profile subtype, DATA_CONTENT_MODE matching EXPORT, and
	 * status READY or ACTIVE.
	 */
	private Filter createProfileSearchFilter(SearchManager sm) throws ComponentException{
		List<ComponentSubtype> subtypesList = new ArrayList<ComponentSubtype>(1);
		subtypesList.add(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbProfile"));
		Filter subtypeFilter = sm.createSubTypeFilter(subtypesList);
		SearchProperty sp = sm.createEntityPropertySearchProperty("DATA_CONTENT_MODE");
		Filter propFilter = sm.createMatchesFilter(sp,"EXPORT",false);

		List<StateType> stateTypeList = new ArrayList<StateType>(2);
		stateTypeList.add(StateType.READY);
		stateTypeList.add(StateType.ACTIVE);		
		Filter statusFilter = sm.createStatusFilter(stateTypeList);

		ANDFilter filter = sm.createANDFilter();
		filter.addFilter(subtypeFilter);
		filter.addFilter(propFilter);
		filter.addFilter(statusFilter);
		return filter;
	}

	public EntitySelParam getEntitySelParam() {
		return entitySelParam;
	}
	public void setSharedLoc(String sharedLoc) {
		this.sharedLoc = sharedLoc;
	}
	public String getSharedLoc() {
		return sharedLoc;
	}
	public RfbInputbean getRfbInputBean() {
		return rfbInputBean;
	}
	public ZonesInputParam getInputParam() {
		return inputParam;
	}
	public List<String> getDumpFilenameList() {
		return dumpFilenameList;
	}
	public String getAreSchemasDependent() {
		return areSchemasDependent;
	}
	/**
	 * Both property lists come from inputParam, filled by readRefDataTemplateProperties and
	 * getRefDataTemplateProperties.
	 */
	public List<Property> getLoadedProperties()
	{
		return inputParam.getLoadedProperties();
	}
	public List<Property> getPropAdditions()
	{
		return inputParam.getPropAdditions();
	}
	public String getOldName() {
		return m_oldName;
	}
	
	public URN getProfUrn()
	{
		return profUrn;
	}
	/**
	 * Applies the same conditions as the create filter, plus TARGET_GUID equal to the stored
	 * profile's target. When storedProfileUrn is null or the property read fails, targetGuid stays
	 * null and is passed to the equals filter as is.
	 */
	private Filter createProfileSearchFilterForEdit(SearchManager sm) throws ComponentException, UrnException{
		String targetGuid = null;
		if (null != storedProfileUrn) {
			ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
			Component profComponent = compMgr.getComponent(URN.fromString(storedProfileUrn));
			if ( null != profComponent) {
				try{
					targetGuid = (String) profComponent.getEntityPropertyDictionary().getType("TARGET_GUID").getInitialValue();
				} catch (PropertyException e) {
					logger.severe("Unable to retrieve target guid", e);
				}
			}
		}
		List<ComponentSubtype> subtypesList = new ArrayList<ComponentSubtype>(1);
		subtypesList.add(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbProfile"));
		Filter subtypeFilter = sm.createSubTypeFilter(subtypesList);
		SearchProperty sp = sm.createEntityPropertySearchProperty("DATA_CONTENT_MODE");
		Filter propFilter = sm.createMatchesFilter(sp,"EXPORT",false);

		List<StateType> stateTypeList = new ArrayList<StateType>(2);
		stateTypeList.add(StateType.READY);
		stateTypeList.add(StateType.ACTIVE);		
		Filter statusFilter = sm.createStatusFilter(stateTypeList);
		
		SearchProperty sp1 = sm.createEntityPropertySearchProperty("TARGET_GUID");
		Filter targetGuidFilter = sm.createEqualsFilter(sp1, targetGuid);

		ANDFilter filter = sm.createANDFilter();
		filter.addFilter(subtypeFilter);
		filter.addFilter(propFilter);
		filter.addFilter(statusFilter);
		filter.addFilter(targetGuidFilter);
		return filter;
	}
	public String getProfileUrn() {
		return profileUrn;
	}
}
