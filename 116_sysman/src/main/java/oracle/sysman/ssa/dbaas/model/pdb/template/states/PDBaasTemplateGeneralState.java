/*
 * Holds the general step of a PDB service-template wizard: template name and description, how the
 * PDB is created (empty, from a profile, or from a user-created profile), how the target is
 * chosen, the SID prefix, and the reference zone, pool and host used for reference data. For
 * anything but a plain create, loadDataFromProcedure fills the fields from the
 * PDB_TEMPLATE_MODEL_BEAN custom attribute and from procedure variables through readCdp and then
 * loadZoneData. saveStateData writes the fields back as procedure variables and custom attributes.
 * initProfileSelector builds the software-library search for selectable profiles, and
 * populateFromProfile copies the chosen one into the fields. The ZonesInputParam made in the
 * constructor carries zone, pool, reference and credential data across all of these paths.
 */
package oracle.sysman.ssa.dbaas.model.pdb.template.states;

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
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.ORFilter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesAndPools;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesInputParam;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.RemoteLocationBean;
import oracle.sysman.ssa.dbaas.model.pdb.PdbaasConstants;
import oracle.sysman.ssa.dbaas.model.pdb.template.PDBaasTemplateModel;
import oracle.sysman.ssa.dbaas.model.pdb.template.beans.PDBZoneAndPoolHandler;
import oracle.sysman.ssa.dbaas.model.pdb.template.rb.PDBaasTemplateMsg;
import oracle.sysman.ssa.dbaas.model.pdb.template.validator.PDBaasGeneralValidator;
import oracle.sysman.ssa.dbaas.util.DbaasService;

public class PDBaasTemplateGeneralState extends State {
	// private members
	private String m_name;
	/**
	 * Set only when loading from the model and never changed by setName, so getOldName still
	 * returns the name the template had when it was loaded.
	 */
	private String m_oldName;
	private String m_description;
	/**
	 * One of three creation-mode flags, with m_profileBasedPDB and m_userCreatedPDB; readCdp sets
	 * exactly one of them true, but the setters do not keep them exclusive.
	 */
	private boolean m_emptyPDB = true;
	/**
	 * saveStateData checks this flag first, so it wins over m_userCreatedPDB when both are true.
	 */
	private boolean m_profileBasedPDB = false;
	/**
	 * readCdp keeps this as the complement of m_selTargetFromReq, but saveStateData reads only
	 * m_selTargetFromReq.
	 */
	private boolean m_selTargetAtRuntime = true;
	private boolean m_selTargetFromReq = false;
	private String m_profileName;
	/**
	 * String form of the chosen profile URN, saved as the PROFILE_URN variable; profUrn holds the
	 * parsed URN object for the same profile.
	 */
	private String m_profileUrn;
	private URN profUrn = null;
	/**
	 * True only when the chosen profile component has subtype SUB_DbProfile.
	 */
	private boolean showProfileViewer = false;
	/**
	 * readCdp recomputes this as createLike OR showProfileViewer; it keeps this default of true
	 * for a plain create.
	 */
	private boolean showProfileSelector = true;
	/**
	 * Replaced in saveStateData by the reference file location held in inputParam, so a value set
	 * through setDumpLocation is not what gets saved.
	 */
	private String m_dumpLocation;
	/**
	 * Built by initProfileSelector; null until that method has run.
	 */
	private EntitySelParam entitySelParam;
	/**
	 * Built in the constructor for the current locale; setValidator can replace it.
	 */
	private StateValidator validator = null;
	private String m_sidPrefix = null;
	
	/**
	 * Copied from the model in loadDataFromProcedure; initProfileSelector uses it to pick the
	 * create or the edit hidden filter.
	 */
	private boolean m_create;
	private static final Logger     logger = Logger.getLogger(PDBaasTemplateGeneralState.class.getName());
	/**
	 * Created in the constructor; no method in this class assigns a new object to it.
	 */
	private ZonesInputParam inputParam = null;
	/**
	 * Stays null until a profile with a data content entity is loaded, and is set back to null
	 * when that entity's dump file list is empty.
	 */
	private List<String> dumpFilenameList = null;
	/**
	 * True when the loaded profile has subtype SUB_PDBTemplate; in that case dump file names are
	 * not read.
	 */
	private boolean m_pdbTemplateSubTypeProfile;
	
	// Profile URN as first read from the procedure; used to restrict the profile search when editing
	private String m_storedProfileUrn = null;
	private boolean m_userCreatedPDB = false; // This pdb option contains pdb created by user.
	/**
	 * Set by saveStateData to one of the three label constants below, according to the creation
	 * mode it saved.
	 */
	private String profileType = null;

	/**
	 * Labels stored in profileType; they are not values of the CREATE_PDB_OPTION variable.
	 */
	private static final String EMPTY_PROFILE = "Create Empty Pluggable Database";
	private static final String TEMPLATE_PROFILE = "Create Pluggable Databases from Profile";
	private static final String SSA_USER_PROFILE = "Create Pluggable database from Profile created by SSA USER";

	/**
	 * 
	 * @param stateName
	 *            - name of the state
	 * @param locale
	 *            - current locale
	 */
	public PDBaasTemplateGeneralState(String stateName, Locale locale) {
		super(stateName, locale);

		// The validator receives this state and the PDBaasTemplateMsg bundle for the given locale.
		validator = new PDBaasGeneralValidator(this, ResourceBundle.getBundle(PDBaasTemplateMsg.class.getName(), locale));
		// Zone input is scoped to the DBaaS service family, and then given the PDB zone and pool
		// handler and the PDB service type.
		inputParam = new ZonesInputParam(DbaasService.getServiceFamily());
		inputParam.setZpHandler(new PDBZoneAndPoolHandler());
		inputParam.setServiceType(DbaasService.getPDBServiceType());
	}

	/**
	 * 
	 * @see oracle.sysman.ssa.common.model.stateflow.api.State#getValidator()
	 */
	@Override
	public StateValidator getValidator() {
		return validator;
	}

	/**
	 * 
	 * @see oracle.sysman.ssa.common.model.stateflow.api.State#saveStateData(oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean)
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void saveStateData(StateRuntimeBean runtimeBean) throws LockedVariableException, ProcedureVariableNotFoundException
	{
		// The runtime bean must carry the model under PDB_TEMPLATE_MODEL_BEAN; without it the next
		// line throws a NullPointerException.
		PDBaasTemplateModel pdbModel = (PDBaasTemplateModel) runtimeBean.getCustomAttribute("PDB_TEMPLATE_MODEL_BEAN");
		pdbModel.setTemplateName(m_name);
		pdbModel.setTemplateDesc(m_description);
		// Precedence is profile, then user-created, then empty; m_emptyPDB itself is not read. For
		// example, profileBased false and userCreated true saves PDB_FROM_USER_CREATED_PROFILE and
		// the SSA_USER_PROFILE label.
		if (m_profileBasedPDB) {
			saveVariableValue(runtimeBean, "CREATE_PDB_OPTION", "PDB_FROM_PROFILE", false, false);
			setProfileType(TEMPLATE_PROFILE);
		} else if (m_userCreatedPDB) {
			saveVariableValue(runtimeBean, "CREATE_PDB_OPTION", "PDB_FROM_USER_CREATED_PROFILE", false, false);
			setProfileType(SSA_USER_PROFILE);
		} else {
			saveVariableValue(runtimeBean, "CREATE_PDB_OPTION", "EMPTY_PDB", false, false);
			setProfileType(EMPTY_PROFILE);
		}
		// If SELECT_TARGET_OPTION is missing from the procedure, only this save is logged and
		// skipped; missing variables in the other saves propagate to the caller.
		try {
			if (m_selTargetFromReq) {
				saveVariableValue(runtimeBean, "SELECT_TARGET_OPTION",
						"SELECT_TARGET_FROM_REQUEST", false, false);
			} else {
				saveVariableValue(runtimeBean, "SELECT_TARGET_OPTION", "SELECT_TARGET_AT_RUNTIME",
						false, false);
			}
		} catch (ProcedureVariableNotFoundException e) {
			logger.severe("Unable to save the SELECT_TARGET_OPTION data, variable not found in DP");
		}
		// PROFILE_URN is saved even when null, while the custom attribute below is written only
		// for a non-null URN.
		saveVariableValue(runtimeBean, "PROFILE_URN", m_profileUrn, false, false);
		// Temporarily save the profile urn as custom property
		if (null != m_profileUrn) {
			runtimeBean.addCustomAttribute("PROFILE_URN", m_profileUrn);
		}

		saveVariableValue(runtimeBean, "PDB_SID_PREFIX", m_sidPrefix, false, false);
		if (null != inputParam) {
			List<ZonesAndPools> zoneList = inputParam.getZoneList();
			// Refreshes the dump location from inputParam before saving it as
			// SHARED_STAGE_LOCATION.
			m_dumpLocation = inputParam.getRefFileLocation();
			saveVariableValue(runtimeBean, "SHARED_STAGE_LOCATION", m_dumpLocation, false, false);

			String selectedPool = null;
			// Only the first zone that has a non-empty reference host is used. For example, zones
			// A (no host) and B (host set) save B's zone, pool and host, and the loop ends at the
			// break.
			if (null != zoneList) {
				for (ZonesAndPools eachZone : zoneList) {
					if ((null == eachZone.getRefHost()) || (eachZone.getRefHost().isEmpty())) {
						continue;
					}
					selectedPool = eachZone.getPoolName();
					try {
						// A missing REF_DATA_* variable is logged at info level, and the remaining
						// steps for this zone still run.
						runtimeBean.setStringValue("REF_DATA_ZONE", eachZone.getZoneName(), false);
						runtimeBean.setStringValue("REF_DATA_POOL", eachZone.getPoolName(), false);
						runtimeBean.setStringValue("REF_DATA_HOST", eachZone.getRefHost(), false);
						runtimeBean.setStringValue("REF_DATA_TARGET", inputParam.getRefTargetName(), false);
						runtimeBean
								.setStringValue("REF_DATA_TARGET_TYPE", inputParam.getRefTargetType(), false);
					} catch (ProcedureVariableNotFoundException e) {
						logger.info("unable to save the ref data");
					}

					// Set one reference information map
					// TODO: currently just support one, will enhance it later if necessary
					RemoteLocationBean rbean = new RemoteLocationBean();
					rbean.setSelectedDirLocation(m_dumpLocation);
					rbean.setSelectedPool(eachZone.getPoolName());
					rbean.setSelectedZone(eachZone.getZoneName());
					rbean.setSelectedHostCred(inputParam.getHostCredRef());
					rbean.setSelectedHost(inputParam.getRefHost());
					rbean.setSelectedTargetName(inputParam.getRefTargetName());
					rbean.setSelectedTargetType(inputParam.getRefTargetType());
					try {
						// On SQLException the error is logged and the bean is still stored as
						// REF_BEAN.
						inputParam.getRefDataTemplateProperties(rbean);
					} catch (SQLException e) {
						logger.severe("Exception", e);
					}
					runtimeBean.addCustomAttribute("REF_BEAN", rbean);
					break;
				}
				// The handler receives null when no zone had a reference host, because
				// selectedPool is still null.
				inputParam.getZpHandler().setTargetPoolName(selectedPool);
				return;
			}
		}
	}

	/**
	 * Restrict the pool selector to PDBaaS pool targets.
	 */
	public void loadData() {
		// targetTypes is used to filter the pool selector target.
		List<String> targetTypes = new ArrayList<String>(1);
		// A one-element list, so the pool selector offers only PDBaaS pool targets.
		targetTypes.add(PdbaasConstants.PDBAAS_POOL_TARGET_TYPE);
		inputParam.setPoolTypes(targetTypes);
	}
	
	/**
	 * Initialize state data from procedure variables
	 * 
	 * @param runtimeBean
	 *            - runtime binding on the procedure
	 */
	@SuppressWarnings("deprecation")
	public void loadDataFromProcedure(StateRuntimeBean runtimeBean) {
		// Propagate the create flag of the model to the zone input
		PDBaasTemplateModel pdbModel = (PDBaasTemplateModel) runtimeBean.getCustomAttribute("PDB_TEMPLATE_MODEL_BEAN");
		// The create flag is copied to both this state and the zone input so the two stay in step.
		setCreate(pdbModel.isCreate());
		inputParam.setCreate(pdbModel.isCreate());
		inputParam.setServiceTemplateGUID(pdbModel.getServiceTemplateGuid());
		// A plain create (not client mode, not create-like) leaves every field at its default;
		// every other case reads the existing template.
		if (pdbModel.isCreate() && pdbModel.isClientMode() == false && pdbModel.isCreateLike() == false) {
			// create
		} else {
			m_name = pdbModel.getTemplateName();
			m_oldName = pdbModel.getTemplateName();
			m_description = pdbModel.getTemplateDesc();

			// The list is a new ArrayList, but its ZonesAndPools elements are the model's own
			// objects, so setting a reference host on them in loadZoneData also changes the
			// model's entries.
			inputParam.setZoneList(new ArrayList<ZonesAndPools>(pdbModel.getZones().size()));
			inputParam.getZoneList().addAll(pdbModel.getZones());
			try {
				// Each failure in readCdp is logged and swallowed; fields that were read before
				// the failure keep their new values.
				readCdp(runtimeBean);
			} catch (SQLException e) {
				logger.severe("Exception occured while setting the data from the selected template. " + e);
			} catch (ComponentException e) {
				logger.severe("Exception occured while setting the data from the selected template. " + e);
			} catch (UrnException e) {
				logger.severe("Exception occured while setting the data from the selected template. " + e);
			} catch (PropertyException e) {
				logger.severe("Exception occured while setting the data from the selected template. " + e);
			} catch (ProcedureVariableNotFoundException e) {
				logger.severe("Exception occured while setting the data from the selected template. " + e);
			}
		}
	}

	/**
	 * 
	 * @see oracle.sysman.ssa.common.model.stateflow.api.State#isIgnoreWarnings()
	 */
	@Override
	public boolean isIgnoreWarnings() {
		// Always false, so warnings from this state are not ignored.
		return false;
	}

	/**
	 * @param m_name
	 *            the m_name to set
	 */
	public void setName(String m_name) {
		this.m_name = m_name;
	}

	/**
	 * @return the m_name
	 */
	public String getName() {
		return m_name;
	}

	/**
	 * @param m_description
	 *            the m_description to set
	 */
	public void setDescription(String m_description) {
		this.m_description = m_description;
	}

	/**
	 * @return the m_description
	 */
	public String getDescription() {
		return m_description;
	}

	/**
	 * @param m_emptyPDB
	 *            the m_emptyPDB to set
	 */
	public void setEmptyPDB(boolean m_emptyPDB) {
		// Sets only this flag; the other creation-mode flags are not changed here.
		this.m_emptyPDB = m_emptyPDB;
	}

	/**
	 * @return the m_emptyPDB
	 */
	public boolean isEmptyPDB() {
		return m_emptyPDB;
	}

	/**
	 * @param m_profileBasedPDB
	 *            the m_profileBasedPDB to set
	 */
	public void setProfileBasedPDB(boolean m_profileBasedPDB) {
		this.m_profileBasedPDB = m_profileBasedPDB;
	}

	/**
	 * @return the m_profileBasedPDB
	 */
	public boolean isProfileBasedPDB() {
		return m_profileBasedPDB;
	}

	/**
	 * @param m_selTargetAtRuntime
	 *            the m_selTargetAtRuntime to set
	 */
	public void setSelTargetAtRuntime(boolean m_selTargetAtRuntime) {
		this.m_selTargetAtRuntime = m_selTargetAtRuntime;
	}

	/**
	 * @return the m_selTargetAtRuntime
	 */
	public boolean isSelTargetAtRuntime() {
		return m_selTargetAtRuntime;
	}

	/**
	 * @param m_selTargetFromReq
	 *            the m_selTargetFromReq to set
	 */
	public void setSelTargetFromReq(boolean m_selTargetFromReq) {
		// Does not update m_selTargetAtRuntime; saveStateData decides the saved option from this
		// flag alone.
		this.m_selTargetFromReq = m_selTargetFromReq;
	}

	/**
	 * @return the m_selTargetFromReq
	 */
	public boolean isSelTargetFromReq() {
		return m_selTargetFromReq;
	}

	/**
	 * @param m_profileName
	 *            the m_profileName to set
	 */
	public void setProfileName(String m_profileName) {
		this.m_profileName = m_profileName;
	}

	/**
	 * @return the m_profileName
	 */
	public String getProfileName() {
		return m_profileName;
	}

	/**
	 * @param m_profileUrn
	 *            the m_profileUrn to set
	 */
	public void setProfileUrn(String m_profileUrn) {
		this.m_profileUrn = m_profileUrn;
	}

	/**
	 * @return the m_profileUrn
	 */
	public String getProfileUrn() {
		return m_profileUrn;
	}

	/**
	 * @param m_dumpLocation
	 *            the m_dumpLocation to set
	 */
	public void setDumpLocation(String m_dumpLocation) {
		this.m_dumpLocation = m_dumpLocation;
	}

	/**
	 * @return the m_dumpLocation
	 */
	public String getDumpLocation() {
		return m_dumpLocation;
	}

	public void setEntitySelParam(EntitySelParam entitySelParam) {
		this.entitySelParam = entitySelParam;
	}

	public EntitySelParam getEntitySelParam() {
		return entitySelParam;
	}

	public void setValidator(StateValidator validator) {
		this.validator = validator;
	}

	/**
	 * Returns the same validator as getValidator.
	 */
	public StateValidator getValidator1() {
		return validator;
	}

	public void setCreate(boolean create) {
		this.m_create = create;
	}

	public boolean isCreate() {
		return m_create;
	}

	/*
	 * Initialize the Profile Selector object.
	 */
	public void initProfileSelector() throws ComponentException, SQLException, UrnException {
		// The only visible filter is the name match; the hidden filters added below narrow the
		// rows the user can see.
		List<UIFilter> filters = new ArrayList<UIFilter>();
		// Set the context
		SearchManager sm = null;
		// The provisioning context must be set before the search manager and its filters are used,
		// and the finally block removes it even when building a filter throws.
		SsaSwlibManager.getInstance().setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
				EMExecutionContext.getExecutionContext().getEMUser());
		try {
			sm = ComponentManagerFactory.getInstance().getSearchManager();
			filters.add(createNameMatchesFilter(sm));

			AdvanceSearchContext advSearchContext = new AdvanceSearchContext(filters);
			entitySelParam = new EntitySelParam(null, advSearchContext);
			// Create mode uses the general profile filter; edit mode also restricts the search to
			// the TARGET_GUID of the stored profile.
			if (isCreate()) {
				entitySelParam.setHiddenFilters(createProfileSearchFilter(sm), true);
			} else {
				// Additionally restrict to the target guid of the stored profile
				entitySelParam.setHiddenFilters(createProfileSearchFilterForEdit(sm), true);
			}
		} finally {
			// remove the context
			SsaSwlibManager.getInstance().removeProvisionContext();
		}
		// These settings do not need the provisioning context, so they run after it is removed:
		// load at once, single selection, latest revisions only, and a description column.
		entitySelParam.setExecuteOnLoad(true);
		entitySelParam.setMultiSelect(false);
		entitySelParam.setLatestRevisions(true);
		entitySelParam.setColumnDescriptors(getColumns());
	}

	// Get the selected profile attributes..
	public void populateFromProfile(EntitySelParam param) throws SQLException, ComponentException, PropertyException,
	UrnException {
		// A null selection parameter leaves all fields unchanged.
		if (param == null) {
			return;
		}
		List<ComponentSummary> comps = param.getSelectedComponents();
		// Set the context
		SsaSwlibManager.getInstance().setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
				EMExecutionContext.getExecutionContext().getEMUser());
		try {
		// Only the first selected component is used, which matches the single selection set in
		// initProfileSelector.
		if (comps != null && !comps.isEmpty()) {
			ComponentSummary comp = comps.get(0);
			if (comp != null) {
				setProfileName(comp.getDisplayName());
				// The viewer is shown only for SUB_DbProfile components, found by comparing the
				// component's subtype with the subtype that has that internal name.
				showProfileViewer = comp.getSubtype().equals(comp.getType().getSubtypeFromInternalName("SUB_DbProfile"));
					profUrn = comp.getUrn();
					// m_profileUrn must be set before the next call, because
					// populateDumpListFromProfile resolves the component from getProfileUrn.
					setProfileUrn(profUrn.toString());
					// obtain component manager
					ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
					populateDumpListFromProfile(compMgr);
			}
		}
		} finally {
			SsaSwlibManager.getInstance().removeProvisionContext();
		}
	}

	/*
	 * Collect the dumpfilelist property of the selected profile component, and
	 * put into the list for later use and display.
	 */
	private void populateDumpListFromProfile(ComponentManager compMgr) throws ComponentException, PropertyException,
	UrnException {
		// create a component from the urn
		Component comp = compMgr.getComponent(URN.fromString(getProfileUrn()));

		ComponentState cs = new ComponentState(comp);
		// For a SUB_PDBTemplate profile the method returns at once, so dumpFilenameList keeps
		// whatever value it already had.
		m_pdbTemplateSubTypeProfile = comp.getSubtype().getInternalName().equals("SUB_PDBTemplate");
		if (m_pdbTemplateSubTypeProfile) {
			return;
		}
		// get property getter
		PropertyGetter props = cs.getConfigurationProperties();

		// DATA_CONTENT_ENTITY_URN names a second component; its DUMP_FILE_LIST holds the file
		// names.
		String dbCompUrn = (props.getPropertyGetter("DATA_CONTENT_ENTITY_URN")).getAsString();
		if (!ProvCommonUtil.isNullOrEmpty(dbCompUrn)) {
			// inspect the dump file list to get individual names.
			getDumpFileNames(compMgr, dbCompUrn);
		}
	}

	/*
	 * Get the dump file names from the dump file list property.
	 */
	private void getDumpFileNames(ComponentManager compMgr, String urn) throws PropertyException, ComponentException,
	UrnException {
		Component dbComp = compMgr.getComponent(URN.fromString(urn));
		PropertyGetter dbProps = dbComp.getConfigurationProperties();

		String propVal = null;
		// An empty list clears dumpFilenameList, so no names from an earlier profile remain.
		int size = dbProps.getPropertyGetter("DUMP_FILE_LIST").size();
		if (size == 0) {
			dumpFilenameList = null;
			return;
		}
		// The list is rebuilt for each profile, in the order of the DUMP_FILE_LIST entries.
		dumpFilenameList = new ArrayList<String>(size);
		for (int i = 0; i < size; i++) {
			// For index 2 the path is DUMP_FILE_LIST[2].DUMP_FILE_NAME.
			propVal = dbProps.getAsString(getPropertyPath("DUMP_FILE_LIST", i, "DUMP_FILE_NAME"));
			dumpFilenameList.add(propVal);
		}
	}

	private String getPropertyPath(String listPropertyName, int index, String propertyName) {
		// Builds listName[index].propertyName; for example ("DUMP_FILE_LIST", 0, "DUMP_FILE_NAME")
		// gives DUMP_FILE_LIST[0].DUMP_FILE_NAME.
		StringBuffer sbf = new StringBuffer();
		sbf.append(listPropertyName);
		sbf.append("[").append(index).append("]").append(".");
		sbf.append(propertyName);
		return sbf.toString();
	}

	private Map<ColumnDescriptor, ColumnDescriptor> getColumns() {
		// The selector gets one extra column, DESCRIPTION, mapped to itself.
		Map<ColumnDescriptor, ColumnDescriptor> columns = new HashMap<ColumnDescriptor, ColumnDescriptor>(1);
		columns.put(ColumnDescriptor.DESCRIPTION, ColumnDescriptor.DESCRIPTION);
		return columns;
	}

	private UIFilter createNameMatchesFilter(SearchManager sm) {
		// A NAME match filter with no value, which goes into the advanced search context rather
		// than the hidden filters.
		SearchProperty sp = sm.createSearchProperty(BasicPropertiesEnum.NAME);
		Filter f = sm.createMatchesFilter(sp, null, false);
		return new UIFilter(f);
	}

	/**
	 * Builds (SUB_DbProfile AND DATA_CONTENT_MODE matches EXPORT AND USER_INITIATED does not match
	 * "true" AND status READY or ACTIVE) OR (SUB_PDBTemplate AND PDB_TEMPLATE_TYPE in the three
	 * listed values).
	 */
	private Filter createProfileSearchFilter(SearchManager sm) throws ComponentException {

		List<ComponentSubtype> subtypesList = new ArrayList<ComponentSubtype>(2);
		subtypesList.add(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbProfile"));
		Filter subtypeFilter = sm.createSubTypeFilter(subtypesList);
		SearchProperty sp = sm.createEntityPropertySearchProperty("DATA_CONTENT_MODE");
		Filter propFilter = sm.createMatchesFilter(sp, "EXPORT", false);
		SearchProperty spui = sm.createEntityPropertySearchProperty("USER_INITIATED");
		Filter usrinitFilter = sm.createNotMatchesFilter(spui, String.valueOf(Boolean.TRUE), false);

		// The status filter applies only to the DbProfile branch; a SUB_PDBTemplate of type
		// Archive matches whatever its status.
		List<StateType> stateTypeList = new ArrayList<StateType>(2);
		stateTypeList.add(StateType.READY);
		stateTypeList.add(StateType.ACTIVE);
		Filter statusFilter = sm.createStatusFilter(stateTypeList);
		ANDFilter filter = sm.createANDFilter();
		filter.addFilter(subtypeFilter);
		filter.addFilter(propFilter);
		filter.addFilter(usrinitFilter);
		filter.addFilter(statusFilter);
		
		//Create a PDB filter
		List<ComponentSubtype> pdbTemplatesubtypesList = new ArrayList<ComponentSubtype>(1);
		pdbTemplatesubtypesList.add(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_PDBTemplate"));
		Filter subtypePDB = sm.createSubTypeFilter(pdbTemplatesubtypesList);
		sp = sm.createEntityPropertySearchProperty("PDB_TEMPLATE_TYPE");
		List<String> stringValues = new ArrayList<String>();
		stringValues.add("Metadata Template");
		stringValues.add("RMAN Backup Fileset");
		stringValues.add("Archive");
		// A PDB template matches only if its PDB_TEMPLATE_TYPE is one of these three strings.
		propFilter = sm.createStringInFilter(sp, stringValues);
		ANDFilter pdbTemplatefilter = sm.createANDFilter();
		pdbTemplatefilter.addFilter(subtypePDB);
		pdbTemplatefilter.addFilter(propFilter);
		
		
		ORFilter orfilter = sm.createORFilter();
		orfilter.addFilter(filter);
		orfilter.addFilter(pdbTemplatefilter);
		return orfilter;
	}

	private void readCdp(StateRuntimeBean stateRuntimeBean) throws SQLException, ComponentException, UrnException,
	PropertyException, ProcedureVariableNotFoundException {
		// A missing PROFILE_URN variable throws here, before any other field is read.
		m_profileUrn = stateRuntimeBean.getStringValue("PROFILE_URN");
		// Only the first URN read is kept, so reloading does not change the profile that edit-mode
		// searches are restricted to.
		if (null == m_storedProfileUrn) {
			m_storedProfileUrn = m_profileUrn;
		}
		m_sidPrefix = stateRuntimeBean.getStringValue("PDB_SID_PREFIX");

		m_dumpLocation = stateRuntimeBean.getStringValue("SHARED_STAGE_LOCATION");

		try {
			String selOption = stateRuntimeBean.getStringValue("SELECT_TARGET_OPTION");
			// Any value other than SELECT_TARGET_FROM_REQUEST, including null, means the target is
			// chosen at runtime.
			m_selTargetFromReq = "SELECT_TARGET_FROM_REQUEST".equals(selOption);
			m_selTargetAtRuntime = !m_selTargetFromReq;
		} catch (ProcedureVariableNotFoundException e) {
			logger.severe("Variable SELECT_TARGET_OPTION not found in DP", e);
		}

		// A non-empty URN makes the PDB profile-based whatever CREATE_PDB_OPTION says.
		if (!SsaCommonUtil.isNullOrEmpty(m_profileUrn)) {
			m_profileBasedPDB = true;
			m_emptyPDB = false;
			m_userCreatedPDB = false;

			// Set the context
			try {
				// The context is set inside the try, so the finally block removes it even when
				// resolving the component fails.
				SsaSwlibManager.getInstance().setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
						EMExecutionContext.getExecutionContext().getEMUser());
				// obtain component manager
				ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
				profUrn = URN.fromString(m_profileUrn);
				Component comp = compMgr.getComponent(profUrn);
				// Also sets showProfileViewer, which the selector flag below depends on.
				showProfileViewer = comp.getSubtype().equals(comp.getType().getSubtypeFromInternalName("SUB_DbProfile"));
				m_profileName = comp.getDisplayName();
				populateDumpListFromProfile(compMgr);
			} finally {
				// remove the context
				SsaSwlibManager.getInstance().removeProvisionContext();
			}
		} else {
			// This local variable hides the profileType field; the match is case-insensitive, and
			// any other option value gives an empty PDB.
			String profileType = stateRuntimeBean.getStringValue("CREATE_PDB_OPTION");
			if (profileType.equalsIgnoreCase("PDB_FROM_USER_CREATED_PROFILE")) {
				m_profileBasedPDB = false;
				m_emptyPDB = false;
				m_userCreatedPDB = true;
			} else {
				m_profileBasedPDB = false;
				m_userCreatedPDB = false;
				m_emptyPDB = true;
			}
		} // if (!SsaCommonUtil.isNullOrEmpty(m_profileUrn))
		PDBaasTemplateModel pdbModel = (PDBaasTemplateModel) stateRuntimeBean.getCustomAttribute("PDB_TEMPLATE_MODEL_BEAN");
		// The selector is shown for create-like use, or when the loaded profile is a DbProfile.
		showProfileSelector = pdbModel.isCreateLike() || showProfileViewer;

		// Runs last because it pushes m_dumpLocation, read above, into inputParam.
		loadZoneData(stateRuntimeBean);
	}

	/**
	 * get the referenced pool, host, it's credential, as well as loaded properties, this is used for edit and clone state.
	 * 
	 * @param runtimeBean
	 * @throws ProcedureVariableNotFoundException
	 * @throws SQLException
	 */
	private void loadZoneData(StateRuntimeBean runtimeBean) throws ProcedureVariableNotFoundException, SQLException {
		PDBaasTemplateModel pdbModel = (PDBaasTemplateModel) runtimeBean.getCustomAttribute("PDB_TEMPLATE_MODEL_BEAN");
		// This is the same condition under which loadDataFromProcedure calls readCdp, so on that
		// path it always holds.
		if (pdbModel.isCreate() == false || pdbModel.isClientMode() == true || pdbModel.isCreateLike() == true) {
			// TODO: currently just using one reference location, will extend to all zp if necessary
			boolean needRefLoc = false;
			// A reference file location is needed only for PDB_FROM_PROFILE whose profile has no
			// PDB_TEMPLATE_TYPE or has Metadata Template. For example, RMAN Backup Fileset gives
			// false, and so does an empty PDB.
			if ("PDB_FROM_PROFILE".equals(runtimeBean.getStringValue("CREATE_PDB_OPTION"))) {
				String profileUrn = runtimeBean.getStringValue("PROFILE_URN");
				String pdbTemplateType = null;
				if (profileUrn != null) {
					pdbTemplateType = SsaCommonUtil.getComponentEntityProperty(profileUrn, "PDB_TEMPLATE_TYPE");
				}
				if (pdbTemplateType == null || pdbTemplateType.equals("Metadata Template")) {
					needRefLoc = true;
				}
			}
			inputParam.setNeedRefFileLocation(needRefLoc);

			inputParam.setRefFileLocation(m_dumpLocation);

			// In edit mode, the inputParam.zoneList will be null, reload it here for editing basic information
			inputParam.setZoneList(new ArrayList<ZonesAndPools>(pdbModel.getZones().size()));
			inputParam.getZoneList().addAll(pdbModel.getZones());

			// Reads the reference bean from the original service template's property list.
			RemoteLocationBean rBean = inputParam.readRefDataTemplateProperties(pdbModel.getOrigServiceTemplateProperyList());
			String refZone = null;
			String refPool = null;
			String refHost = null;
			String refDb = null;
			String refDbType = null;
			// Stored template properties are used only when the template GUID is non-empty, the
			// bean exists and loaded properties are present; otherwise the REF_DATA_* procedure
			// variables are read.
			if ((SsaCommonUtil.isNullOrEmpty(pdbModel.getServiceTemplateGuid()) == false) && (null != rBean)
					&& (inputParam.getLoadedProperties() != null)) {
				// get from rls property list
				refZone = rBean.getSelectedZone();
				refPool = rBean.getSelectedPool();
				refHost = rBean.getSelectedHost();
				refDb = rBean.getSelectedTargetName();
				refDbType = rBean.getSelectedTargetType();
			} else {
				// get from procedure variable, regardless if pdbModel.isCreateLike
				// creating and cloning will go here
				try {
					refZone = runtimeBean.getStringValue("REF_DATA_ZONE");

					refPool = runtimeBean.getStringValue("REF_DATA_POOL");
					refHost = runtimeBean.getStringValue("REF_DATA_HOST");
					refDb = runtimeBean.getStringValue("REF_DATA_TARGET");
					refDbType = runtimeBean.getStringValue("REF_DATA_TARGET_TYPE");
				} catch (ProcedureVariableNotFoundException e) {
					// When the variables are missing, non-create or create-like use with at least
					// one zone falls back to the first zone and its pool, and the handler picks a
					// default reference host and target; otherwise the references stay null.
					logger.info("Unable to find the ref data variables");

					if ((pdbModel.isCreate() == false || pdbModel.isCreateLike() == true)
							&& (null != inputParam.getZoneList()) && (inputParam.getZoneList().size() > 0)) {
						// if no reference host is persisted(user select ones), pick one for first zone in zonList as default
						inputParam.getZpHandler().extractDefaultReferenceDataFromPool();
						refZone = inputParam.getZoneList().get(0).getZoneName();
						refPool = inputParam.getZoneList().get(0).getPoolName();
						refHost = inputParam.getZpHandler().getRefHostName();
						refDb = inputParam.getZpHandler().getRefTargetName();
						refDbType = inputParam.getRefTargetType();
					}
				}
			}
			if (null != inputParam) {
				inputParam.setRefHost(refHost);
				inputParam.setRefTargetName(refDb);
				inputParam.setRefTargetType(refDbType);

				// The handler needs the target name before it can extract the reference data from
				// that target.
				inputParam.getZpHandler().setRefTargetName(refDb);
				inputParam.getZpHandler().extractReferenceDataFromTarget();

				try {
					// Final so the anonymous EMWork can capture it.
					final String credGuid = inputParam.getZpHandler().getRefHostCred();
					// The credential lookup runs as CLOUD_ENGINE_USER.
					EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", new EMWork() {
						@Override
						public void doWork() throws Exception {
							// The value pref_creds selects the HostCredsNormal preferred
							// credentials of the oracle_home target found on the reference host;
							// any other value is looked up as a credential GUID.
							if ((null != credGuid) && credGuid.equals("pref_creds")) {
								String ohtgtName = SsaCommonUtil.getOracleHomeTargetNameOnHost(inputParam.getRefHost(),
										inputParam.getRefTargetName(), inputParam.getRefTargetType());

								// TODO: If the reference location is on a shared location, then can reference be done on any
								// host ?
								EMCredentialReference credRef = SsaCommonUtil.getCredentialReference("", ohtgtName,
										"oracle_home", "HostCredsNormal");
								inputParam.setHostCredRef(credRef);
							} else {
								inputParam.setHostCredRef(EMSecurityContext.getCredentialService().getCredentialReference(
										credGuid));
							}
						}
					});
				} catch (EMCredentialException e) {
					logger.severe("Get credential exception", e);
					// Each credential failure is rethrown as ProcedureVariableNotFoundException,
					// which loadDataFromProcedure logs.
					throw new ProcedureVariableNotFoundException(e.getMessage());
				} catch (Exception e) {
					logger.severe("Get credential exception", e);
					throw new ProcedureVariableNotFoundException(e.getMessage());
				}
			}
			// modify the refhost for current zp in inputParam.zpHandler.zpList, this is used for edit mode and clone mode
			List<ZonesAndPools> zlist = inputParam.getZoneList();
			if (null != zlist) {
				for (ZonesAndPools zp : zlist) {
					// Only a zone whose zone name and pool name both equal the reference values
					// gets the host; a null refZone matches no zone, because equals(null) is
					// false.
					if (zp.getZoneName().equals(refZone) && zp.getPoolName().equals(refPool)) {
						zp.setRefHost(refHost);
					}
				}

			}
		}
	}

	public ZonesInputParam getInputParam() {
		return inputParam;
	}

	/**
	 * @param prefix
	 *            the SID prefix to set
	 */
	public void setSIDPrefix(String prefix) {
		this.m_sidPrefix = prefix;
	}

	/**
	 * @return the SID prefix
	 */
	public String getSIDPrefix() {
		return m_sidPrefix;
	}

	/**
	 * @return the dumpFilenameList
	 */
	public List<String> getDumpFilenameList() {
		return dumpFilenameList;
	}

	/**
	 * @param m_pdbTemplateSubTypeProfile
	 *            the m_pdbTemplateSubTypeProfile to set
	 */
	public void setPdbTemplateSubTypeProfile(boolean m_pdbTemplateSubTypeProfile) {
		this.m_pdbTemplateSubTypeProfile = m_pdbTemplateSubTypeProfile;
	}

	/**
	 * @return the m_pdbTemplateSubTypeProfile
	 */
	public boolean isPdbTemplateSubTypeProfile() {
		return m_pdbTemplateSubTypeProfile;
	}

	/**
	 * @return the loaded properties of the zone input
	 */
	public List<Property> getLoadedProperties() {
		// Delegates to the zone input; this state keeps no copy.
		return inputParam.getLoadedProperties();
	}

	/**
	 * @return the property additions of the zone input
	 */
	public List<Property> getPropAdditions() {
		return inputParam.getPropAdditions();
	}

	public String getOldName() {
		return m_oldName;
	}

	public URN getProfUrn() {
		return profUrn;
	}

	public boolean isShowProfileViewer() {
		return showProfileViewer;
	}

	public String getStoredProfileUrn() {
		return m_storedProfileUrn;
	}

	private Filter createProfileSearchFilterForEdit(SearchManager sm) throws ComponentException, UrnException {

		String targetGuid = null;
		// targetGuid stays null when no URN was stored, when the component is not found, or when
		// reading the property fails.
		if (null != getStoredProfileUrn()) {
			ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
			Component profComponent = compMgr.getComponent(URN.fromString(getStoredProfileUrn()));
			if (null != profComponent) {
				try {
					// The GUID is the initial value of the TARGET_GUID entity property type of the
					// stored profile.
					targetGuid = (String) profComponent.getEntityPropertyDictionary()
							.getType("TARGET_GUID").getInitialValue();
				} catch (PropertyException e) {
					logger.severe("Unable to retrieve target guid", e);
				}
			}
		}
		// The same profile OR filter as in create mode, built again here.
		List<ComponentSubtype> subtypesList = new ArrayList<ComponentSubtype>(2);
		subtypesList.add(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbProfile"));
		Filter subtypeFilter = sm.createSubTypeFilter(subtypesList);
		SearchProperty sp = sm.createEntityPropertySearchProperty("DATA_CONTENT_MODE");
		Filter propFilter = sm.createMatchesFilter(sp, "EXPORT", false);
		SearchProperty spui = sm.createEntityPropertySearchProperty("USER_INITIATED");
		Filter usrinitFilter = sm.createNotMatchesFilter(spui, String.valueOf(Boolean.TRUE), false);

		List<StateType> stateTypeList = new ArrayList<StateType>(2);
		stateTypeList.add(StateType.READY);
		stateTypeList.add(StateType.ACTIVE);
		Filter statusFilter = sm.createStatusFilter(stateTypeList);
		ANDFilter filter = sm.createANDFilter();
		filter.addFilter(subtypeFilter);
		filter.addFilter(propFilter);
		filter.addFilter(usrinitFilter);
		filter.addFilter(statusFilter);
		
		//Create a PDB filter
		List<ComponentSubtype> pdbTemplatesubtypesList = new ArrayList<ComponentSubtype>(1);
		pdbTemplatesubtypesList.add(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_PDBTemplate"));
		Filter subtypePDB = sm.createSubTypeFilter(pdbTemplatesubtypesList);
		sp = sm.createEntityPropertySearchProperty("PDB_TEMPLATE_TYPE");
		List<String> stringValues = new ArrayList<String>();
		stringValues.add("Metadata Template");
		stringValues.add("RMAN Backup Fileset");
		stringValues.add("Archive");
		propFilter = sm.createStringInFilter(sp, stringValues);
		ANDFilter pdbTemplatefilter = sm.createANDFilter();
		pdbTemplatefilter.addFilter(subtypePDB);
		pdbTemplatefilter.addFilter(propFilter);
		
		ORFilter orfilter = sm.createORFilter();
		orfilter.addFilter(filter);
		orfilter.addFilter(pdbTemplatefilter);
		
		
		//Add target guid filter
		
		SearchProperty sp1 = sm.createEntityPropertySearchProperty("TARGET_GUID");
		// The result is TARGET_GUID equals the stored profile's GUID AND the profile OR filter, so
		// edit mode lists only profiles of that target.
		Filter targetGuidFilter = sm.createEqualsFilter(sp1, targetGuid);
		
		ANDFilter andFilter = sm.createANDFilter();
		andFilter.addFilter(targetGuidFilter);
		andFilter.addFilter(orfilter);
		
		return andFilter;
	}

	public boolean isShowProfileSelector() {
		return showProfileSelector;
	}

	public void setUserCreatedPDB(boolean m_userCreatedPDB) {
		this.m_userCreatedPDB = m_userCreatedPDB;
	}

	public boolean isUserCreatedPDB() {
		return m_userCreatedPDB;
	}

	/**
	 * Normally set by saveStateData from the saved creation mode; any string is accepted here.
	 */
	public void setProfileType(String profileType) {
		this.profileType = profileType;
	}

	public String getProfileType() {
		return profileType;
	}
}
