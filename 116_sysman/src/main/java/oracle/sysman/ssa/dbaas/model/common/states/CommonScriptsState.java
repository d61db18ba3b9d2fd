/*
 * Holds the pre- and post-script choices for one step of a database provisioning state flow. Each
 * choice is kept as a software library URN plus its display name, in primary, standby and delete
 * variants. loadDataFromProcedure reads the primary and standby URNs from procedure variables and
 * resolves their names. saveStateData writes those URNs back. The selector built by
 * initSwlibSelector feeds the populate methods, which fill a pair from the picked component.
 * Delete scripts never touch procedure variables: they arrive through setPayloadFromClient and
 * leave through getDeleteScriptProperties. Every software library call runs between
 * setProvisionContext and removeProvisionContext.
 */
package oracle.sysman.ssa.dbaas.model.common.states;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.common.rb.SsaDbaasModelMsg;
import oracle.sysman.ssa.dbaas.model.common.validator.ScriptsStateValidator;

/**
 * Scripts state class
 */
public class CommonScriptsState extends State
{

	/**
	 * Never assigned in this class. While it is null or empty, the pre-script is neither loaded
	 * from nor saved to the procedure, and the same rule holds for the post and standby variable
	 * names below.
	 */
	protected String preScriptDpVarName  = null; // Name of the DP variable
	/**
	 * String form of the chosen component's URN. The display name beside it is resolved again from
	 * this URN on every load.
	 */
	private String preScriptUrn          = null; // URN of the Pre Script
	private String preScriptName         = null; // Name of the Pre Script
	protected String postScriptDpVarName = null; // Name of the DP variable
	private String postScriptUrn         = null; // URN of the Post Script
	private String postScriptName        = null; // Name of the Post Script
	
	// Properties for delete
	protected String preDelScriptDpVarName  = null; // Name of the DP variable
	/**
	 * The delete pair is filled from the client payload or the delete selector, and reaches
	 * callers only through getDeleteScriptProperties.
	 */
	private String preDelScriptUrn          = null; // URN of the Pre Script
	private String preDelScriptName         = null; // Name of the Pre Script
	protected String postDelScriptDpVarName = null; // Name of the DP variable
	private String postDelScriptUrn         = null; // URN of the Post Script
	private String postDelScriptName        = null; // Name of the Post Script
	
	//Start: Data Guard Properties
	protected String standbyPreScriptDpVarName  = null; // Name of the DP variable
	protected String standbyPostScriptDpVarName  = null; // Name of the DP variable
	/**
	 * The standby pair is loaded and saved only while enableStandby is true.
	 */
	private String standbyPreScriptUrn		= null;
	private String standbyPreScriptName		= null;
	private String standbyPostScriptUrn		= null;
	private String standbyPostScriptName 	= null;
	/**
	 * Set from the STANDBY_REQUIRED procedure variable during load. It gates both loading and
	 * saving of the standby pair.
	 */
	private boolean enableStandby           = false;
	//End: Data Guard Properties

    // Logger for this class
	private static final Logger logger = Logger.getLogger(CommonScriptsState.class);

	// The LOVM parameter for the component selector
	private EntitySelParam entitySelParam;
	// Incoming properties
	private Map<String, String> originalProperties = new HashMap<String,String>();
	
	// Properties to remove
	private Map<String, String> propsRemove;

	// Validator
	private ScriptsStateValidator validator = null;
	//Cloud Context
	private boolean dbSerivceContext = false;
	
	/**
	 * The validator gets this state and the SsaDbaasModelMsg bundle for the given locale, so its
	 * messages follow the state's locale.
	 */
	public CommonScriptsState(String stateId, Locale locale)
	{
		super(stateId, locale);

		// Validator for this particular state.
		validator = new ScriptsStateValidator(this, ResourceBundle.getBundle(SsaDbaasModelMsg.class.getName(), locale));
	}

	// Returns the validator
	@Override
	public StateValidator getValidator()
	{
		return validator;
	}
	
	/**
	 * Writes the current URNs to their procedure variables. Names are not saved because load
	 * rebuilds them from the URNs, and the delete pair is never written here.
	 */
	@Override
	public void saveStateData(StateRuntimeBean runtimeBean)
		throws LockedVariableException, ProcedureVariableNotFoundException
	{
		// Save Pre/Post script values
		logger.fine("preScriptDpVarName=" + preScriptDpVarName);
		logger.fine("postScriptDpVarName=" + postScriptDpVarName);
		if (!SsaCommonUtil.isNullOrEmpty(preScriptDpVarName))
			saveVariableValue(runtimeBean, preScriptDpVarName, preScriptUrn, false, false);
	
		if (!SsaCommonUtil.isNullOrEmpty(postScriptDpVarName))
			saveVariableValue(runtimeBean, postScriptDpVarName, postScriptUrn, false, false);
		
		// A standby URN chosen earlier is not written if STANDBY_REQUIRED turned the flag off at
		// load time.
		if (!SsaCommonUtil.isNullOrEmpty(standbyPreScriptDpVarName) && isEnableStandby())
			saveVariableValue(runtimeBean, standbyPreScriptDpVarName, standbyPreScriptUrn, false, false);
	    
		if (!SsaCommonUtil.isNullOrEmpty(standbyPostScriptDpVarName) && isEnableStandby())
			saveVariableValue(runtimeBean, standbyPostScriptDpVarName, standbyPostScriptUrn, false, false);
	}

	public void loadData() 
	{		
	}
	
	/**
	 * Runs four similar blocks: post, pre, then the standby flag, then standby post and standby
	 * pre. Each block reads a URN and resolves its display name through the component manager. All
	 * failures are logged and swallowed, so the method never throws the checked exceptions it
	 * catches.
	 */
	public void loadDataFromProcedure(StateRuntimeBean runtimeBean)
	{				
		
		// Get the Cloud Context First 
		String dpName = runtimeBean.getProcedure().getOOBProcName();

		// The match ignores case. This method only ever sets the flag to true and never resets it
		// to false.
		if("Create_Database_as_a_Service".equalsIgnoreCase(dpName)){
			setDbSerivceContext(true);
		}
		if (!SsaCommonUtil.isNullOrEmpty(postScriptDpVarName))
		{
			try
			{
				// If the variable is missing, the error is logged and postScriptUrn keeps whatever
				// value it already held, and the lookup below then uses that value.
				postScriptUrn = runtimeBean.getStringValue(postScriptDpVarName);
				}
			catch(ProcedureVariableNotFoundException e)
			{
				logger.severe("Unable to fetch data: " + e.getMessage(), e);
			}
			if (!SsaCommonUtil.isNullOrEmpty(postScriptUrn))
			{
				try
				{
					// The component manager needs the provision context. The finally block removes
					// it even when the URN cannot be parsed or the component cannot be found.
					SsaSwlibManager.getInstance().setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext()
							.getEMUser());
					ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
					URN urn = URN.fromString(postScriptUrn);
					// After a failed lookup the URN stays set while the name keeps its earlier
					// value, so the two can disagree.
					postScriptName = compMgr.getComponent(urn).getDisplayName();
				}
				catch (ComponentException e)
				{
					logger.severe("Unable to fetch data: " + e.getMessage(), e);
				}
				catch (UrnException e)
				{
					logger.severe("Unable to fetch data: " + e.getMessage(), e);
				}
				catch (SQLException e)
				{
					logger.severe("Unable to fetch data: " + e.getMessage(), e);
				}
				finally
				{
					SsaSwlibManager.getInstance().removeProvisionContext();
				}
			}
		}
		
		if (!SsaCommonUtil.isNullOrEmpty(preScriptDpVarName))
		{
			try
			{
				// Same flow as the post-script block above, for the pre-script pair.
				preScriptUrn = runtimeBean.getStringValue(preScriptDpVarName);
				}
			catch(ProcedureVariableNotFoundException e)
			{
				logger.severe("Unable to fetch data: " + e.getMessage(), e);
			}
			if (!SsaCommonUtil.isNullOrEmpty(preScriptUrn))
			{
				try
				{
					SsaSwlibManager.getInstance().setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext()
							.getEMUser());
					ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
					URN urn = URN.fromString(preScriptUrn);
					preScriptName = compMgr.getComponent(urn).getDisplayName();
				}
				catch (ComponentException e)
				{
					logger.severe("Unable to fetch data: " + e.getMessage(), e);
				}
				catch (UrnException e)
				{
					logger.severe("Unable to fetch data: " + e.getMessage(), e);
				}
				catch (SQLException e)
				{
					logger.severe("Unable to fetch data: " + e.getMessage(), e);
				}
				finally
				{
					SsaSwlibManager.getInstance().removeProvisionContext();
				}
			}
		}
		
		//Start: Data Guard Related properties
		String standbyRequired = null;
		try{
			// Read before the standby blocks because enableStandby, which gates them, is set from
			// this value.
			standbyRequired = runtimeBean.getStringValue("STANDBY_REQUIRED");
		}catch(ProcedureVariableNotFoundException e)
		{
			logger.severe("Unable to fetch data: " + e.getMessage(), e);
		}
		if(null != standbyRequired && !standbyRequired.isEmpty()){
			// Boolean.valueOf gives true only for "true" in any letter case, so "TRUE" enables
			// standby while "yes" or "1" disables it. A null or empty value leaves the flag as it
			// was.
			setEnableStandby(Boolean.valueOf(standbyRequired));
		}
		
		// Mirrors the primary blocks, but runs only if the flag is true after the read above.
		if (!SsaCommonUtil.isNullOrEmpty(standbyPostScriptDpVarName) && isEnableStandby())
		{
			try
			{
				standbyPostScriptUrn = runtimeBean.getStringValue(standbyPostScriptDpVarName);
				}
			catch(ProcedureVariableNotFoundException e)
			{
				logger.severe("Unable to fetch data: " + e.getMessage(), e);
			}
			if (!SsaCommonUtil.isNullOrEmpty(standbyPostScriptUrn))
			{
				try
				{
					SsaSwlibManager.getInstance().setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext()
							.getEMUser());
					ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
					URN urn = URN.fromString(standbyPostScriptUrn);
					standbyPostScriptName = compMgr.getComponent(urn).getDisplayName();
				}
				catch (ComponentException e)
				{
					logger.severe("Unable to fetch data: " + e.getMessage(), e);
				}
				catch (UrnException e)
				{
					logger.severe("Unable to fetch data: " + e.getMessage(), e);
				}
				catch (SQLException e)
				{
					logger.severe("Unable to fetch data: " + e.getMessage(), e);
				}
				finally
				{
					SsaSwlibManager.getInstance().removeProvisionContext();
				}
			}
		}
		
		if (!SsaCommonUtil.isNullOrEmpty(standbyPreScriptDpVarName) && isEnableStandby())
		{
			try
			{
				// Same flow as the standby post block, for the standby pre-script pair.
				standbyPreScriptUrn = runtimeBean.getStringValue(standbyPreScriptDpVarName);
			}
			catch(ProcedureVariableNotFoundException e)
			{
				logger.severe("Unable to fetch data: " + e.getMessage(), e);
			}
			if (!SsaCommonUtil.isNullOrEmpty(standbyPreScriptUrn))
			{
				
					try
					{
						SsaSwlibManager.getInstance().setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext()
								.getEMUser());
						ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
						URN urn = URN.fromString(standbyPreScriptUrn);
						standbyPreScriptName = compMgr.getComponent(urn).getDisplayName();
					}
					catch (ComponentException e)
					{
						logger.severe("Unable to fetch data: " + e.getMessage(), e);
					}
					catch (UrnException e)
					{
						logger.severe("Unable to fetch data: " + e.getMessage(), e);
					}
					catch (SQLException e)
					{
						logger.severe("Unable to fetch data: " + e.getMessage(), e);
					}
					finally
					{
						SsaSwlibManager.getInstance().removeProvisionContext();
					}
				
			}
		}
		//End: Data Guard Related properties
	}
	
	
	/**
	 * Clear the Pre Script details
	 */
	public void clearPreScript()
	{
		// Clears only the in-memory pair. The procedure variable keeps its value until the next
		// saveStateData.
		preScriptUrn = null;
		preScriptName = null;
	}
	
	/**
	 * Clear the Post Script details
	 */
	public void clearPostScript()
	{
		postScriptUrn = null;
		postScriptName = null;
	}
	
	/**
	 * Clear the Pre Delete Script details
	 */
	public void clearPreDelScript()
	{
		preDelScriptUrn = null;
		preDelScriptName = null;
	}
	
	/**
	 * Clear the Post Delete Script details
	 */
	public void clearPostDelScript()
	{
		postDelScriptUrn = null;
		postDelScriptName = null;
	}
	
	/**
	 * Clear the Standby Pre Script details
	 */
	public void clearStandbyPreScript()
	{
		standbyPreScriptUrn = null;
		standbyPreScriptName = null;
	}
	
	/**
	 * Clear the Standby Post Script details
	 */
	public void clearStandbyPostScript()
	{
		standbyPostScriptUrn = null;
		standbyPostScriptName = null;
	}
	
	@Override
	public boolean isIgnoreWarnings()
	{
		// Warnings from the validator are never ignored for this state.
		return false;
	}

	/**
	 * Init LOVM param
	 * 
	 * @throws SQLException
	 * @throws ComponentException
	 */
	public void initSwlibSelector() throws SQLException, 
	ComponentException
	{
		// The single entry becomes the visible basic-search filter. The type and status limits are
		// attached separately as hidden filters.
		List<UIFilter> filters = new ArrayList<UIFilter>();
		SearchManager sm = null;
		// Set before the search manager is fetched and removed in the finally block. The settings
		// made after the finally block do not need it.
		SsaSwlibManager.getInstance().setProvisionContext(
				EMExecutionContext.getExecutionContext().getConnection(),
				EMExecutionContext.getExecutionContext().getEMUser());
		try
		{
			sm = ComponentManagerFactory.getInstance().getSearchManager();
			filters.add(createNameMatchesFilter(sm));
			AdvanceSearchContext advCtx = new AdvanceSearchContext(filters);

			entitySelParam = new EntitySelParam(null, advCtx);
			// Hidden filters restrict results to directive components in the READY or ACTIVE
			// state.
			entitySelParam.setHiddenFilters(getDirectiveFilter(sm),true);
	
		}
		finally
		{
			SsaSwlibManager.getInstance().removeProvisionContext();
		}			
		// If the try block throws, these settings are skipped and the exception reaches the
		// caller, leaving entitySelParam as it was or partly set up.
		entitySelParam.setExecuteOnLoad(false);
		// Single-select matches the populate methods, which read only the first selected
		// component.
		entitySelParam.setMultiSelect(false);
		entitySelParam.setLatestRevisions(true);
		entitySelParam.setColumnDescriptors(getColumns());
	}

	/**
	 * Populate from selected from swlib selector.
	 * 
	 * @param param The Selector
	 * @param isPreScriptCase essentially a flag to determine which field is being populated.
	 */
	public void populateFromComp(EntitySelParam param, boolean isPreScriptCase)
					throws SQLException, ComponentException
	{
		// A null selector returns before the provision context is set and leaves every field
		// unchanged. An empty or null selection also leaves the fields unchanged.
		if (param == null)
		{
			return;
		}

		List<ComponentSummary> comps = param.getSelectedComponents();
		// The provision context set here is removed in the finally block on every path.
		SsaSwlibManager.getInstance().setProvisionContext(
				EMExecutionContext.getExecutionContext().getConnection(),
				EMExecutionContext.getExecutionContext().getEMUser());
		String compLoc = null;
		try
		{
		if (comps != null && !comps.isEmpty())
		{
			// Only the first selected component is used, which matches the selector's
			// single-select setting.
			ComponentSummary comp = comps.get(0);
			if (comp != null)
			{
				// The flag picks the pair: true fills preScriptName and preScriptUrn, false fills
				// postScriptName and postScriptUrn.
				if (isPreScriptCase == true )
				{
					preScriptName = comp.getDisplayName();
				}
				else
				{ 
					postScriptName = comp.getDisplayName();
				}
					ComponentManager compMgr = ComponentManagerFactory
									.getInstance().getComponentManager();
					// The name is assigned before this lookup. If the lookup throws, the name is
					// updated while the URN keeps its earlier value.
					compLoc = compMgr.getComponentInternalPath(comp.getUrn());
					if (isPreScriptCase == true )
					{
						preScriptUrn = comp.getUrn().toString();
					}
					else
					{ 
						postScriptUrn = comp.getUrn().toString();
					}
			}
		}
		}
		finally
		{
			SsaSwlibManager.getInstance().removeProvisionContext();
		}
	}
	
	/**
	 * Populate from selected from swlib selector.
	 * 
	 * @param param The Selector
	 * @param isPreScriptCase essentially a flag to determine which field is being populated.
	 */
	public void populateStandbyScriptFromComp(EntitySelParam param, boolean isPreScriptCase)
					throws SQLException, ComponentException
	{
		// Same flow as populateFromComp but fills the standby pair. These values reach the
		// procedure only if enableStandby is true when saveStateData runs.
		if (param == null)
		{
			return;
		}

		List<ComponentSummary> comps = param.getSelectedComponents();
		SsaSwlibManager.getInstance().setProvisionContext(
				EMExecutionContext.getExecutionContext().getConnection(),
				EMExecutionContext.getExecutionContext().getEMUser());
		String compLoc = null;
		try
		{
		if (comps != null && !comps.isEmpty())
		{
			ComponentSummary comp = comps.get(0);
			if (comp != null)
			{
				if (isPreScriptCase == true )
				{
					standbyPreScriptName = comp.getDisplayName();
				}
				else
				{ 
					standbyPostScriptName = comp.getDisplayName();
				}
					ComponentManager compMgr = ComponentManagerFactory
									.getInstance().getComponentManager();
					compLoc = compMgr.getComponentInternalPath(comp.getUrn());
					if (isPreScriptCase == true )
					{
						standbyPreScriptUrn = comp.getUrn().toString();
					}
					else
					{ 
						standbyPostScriptUrn = comp.getUrn().toString();
					}
			}
		}
		}
		finally
		{
			SsaSwlibManager.getInstance().removeProvisionContext();
		}
	}
	
	
	public void populateFromCompForDelete(EntitySelParam param, boolean isPreScriptCase)
	throws SQLException, ComponentException
	{
	// Same flow as populateFromComp but fills the delete pair. These URNs leave the state through
	// getDeleteScriptProperties, not saveStateData.
	if (param == null)
	{
		return;
	}

	List<ComponentSummary> comps = param.getSelectedComponents();
	SsaSwlibManager.getInstance().setProvisionContext(
			EMExecutionContext.getExecutionContext().getConnection(),
			EMExecutionContext.getExecutionContext().getEMUser());
	String compLoc = null;
	try
	{
	if (comps != null && !comps.isEmpty())
	{
		ComponentSummary comp = comps.get(0);
		if (comp != null)
		{
			if (isPreScriptCase == true )
			{
				preDelScriptName = comp.getDisplayName();
			}
			else
			{ 
				postDelScriptName = comp.getDisplayName();
			}
				ComponentManager compMgr = ComponentManagerFactory
								.getInstance().getComponentManager();
				compLoc = compMgr.getComponentInternalPath(comp.getUrn());
				if (isPreScriptCase == true )
				{
					
					preDelScriptUrn = comp.getUrn().toString();
				}
				else
				{ 
					postDelScriptUrn = comp.getUrn().toString();
				}
		}
	}
	}
	finally
	{
		SsaSwlibManager.getInstance().removeProvisionContext();
	}
}
	
	private Map<ColumnDescriptor, ColumnDescriptor> getColumns()
	{
		// The four result columns for the selector, each descriptor keyed to itself. The initial
		// capacity matches the entry count.
		Map<ColumnDescriptor, ColumnDescriptor> columns = new HashMap<ColumnDescriptor, ColumnDescriptor>(4);
		columns.put(ColumnDescriptor.SUBTYPE, ColumnDescriptor.SUBTYPE);
		columns.put(ColumnDescriptor.REVISION, ColumnDescriptor.REVISION);
		columns.put(ColumnDescriptor.STATUS, ColumnDescriptor.STATUS);
		columns.put(ColumnDescriptor.DESCRIPTION, ColumnDescriptor.DESCRIPTION);

		return columns;
	}

	/**
	 * Limit the search to directives in ready or active state.
	 */
	private Filter getDirectiveFilter(SearchManager sm) throws ComponentException
	{
		// The AND filter requires both conditions, so a component must be a directive and be in
		// either the READY or the ACTIVE state.
		List<ComponentType> types = new ArrayList<ComponentType>();
		types.add(ComponentType.DIRECTIVES);
		
		Filter f = sm.createTypeFilter(types);
		
		List<StateType> stateTypeList = new ArrayList<StateType>();
		stateTypeList.add(StateType.READY);
		stateTypeList.add(StateType.ACTIVE);
		
		Filter statusFilter = sm.createStatusFilter(stateTypeList);
								
		ANDFilter filter = sm.createANDFilter();
		filter.addFilter(f);
		filter.addFilter(statusFilter);
		return filter;
	}

	/**
	 * Creates a NameMatches Filter which will be shown in the Basic Search UI of
	 * the selector window
	 */
	private UIFilter createNameMatchesFilter(SearchManager sm)
	{
		// Matches on the component name property. The value and flag are passed exactly as shown.
		SearchProperty sp = sm.createSearchProperty(BasicPropertiesEnum.NAME);
		Filter f = sm.createMatchesFilter(sp, null, false);
		return new UIFilter(f);
	}
	
	public EntitySelParam getEntitySelParam()
	{
		// Null until initSwlibSelector has completed its try block.
		return entitySelParam;
	}
	/**
	 * @return the preScriptName
	 */
	public String getPreScriptName() {
		return preScriptName;
	}
	/**
	 * @return the postScriptName
	 */
	public String getPostScriptName() {
		return postScriptName;
	}
	/**
	 * @param preScriptName the preScriptName to set
	 */
	public void setPreScriptName(String preScriptName) {
		this.preScriptName = preScriptName;
	}
	/**
	 * @param postScriptName the postScriptName to set
	 */
	public void setPostScriptName(String postScriptName) {
		this.postScriptName = postScriptName;
	}
	/**
	 * @param preDelScriptName the preDelScriptName to set
	 */
	public void setPreDelScriptName(String preDelScriptName) {
		this.preDelScriptName = preDelScriptName;
	}
	/**
	 * @return the preDelScriptName
	 */
	public String getPreDelScriptName() {
		return preDelScriptName;
	}
	/**
	 * @param postDelScriptName the postDelScriptName to set
	 */
	public void setPostDelScriptName(String postDelScriptName) {
		this.postDelScriptName = postDelScriptName;
	}
	/**
	 * @return the postDelScriptName
	 */
	public String getPostDelScriptName() {
		return postDelScriptName;
	}

	/**
	 * Load the delete script properties from the client payload
	 * of the runtime bean.
	 * 
	 * @param runtimeBean
	 */
	public void setPayloadFromClient(StateRuntimeBean runtimeBean){
		
		if(null != runtimeBean ){
			// The cast is unchecked. A non-String key would only fail with ClassCastException when
			// the loop below reads it.
			Map <String, String> payloadData  = (Map <String, String>) runtimeBean.getCustomAttribute("PAYLOAD_DATA");

			if(null != payloadData && !payloadData.isEmpty()){
				Set<Map.Entry<String, String>> eSet = payloadData.entrySet();
				for (Map.Entry<String, String> e1 : eSet) {
					// Keys are compared ignoring case, and other keys are ignored. If two keys
					// differ only in case, whichever the iteration reaches last wins. Only the
					// URNs are set, and the display names stay untouched.
					if (e1.getKey().equalsIgnoreCase("DBDELETE_PRESCRIPT")) {
						setPreDelScriptUrn(e1.getValue());
					}
					else if (e1.getKey().equalsIgnoreCase("DBDELETE_POSTSCRIPT")) {
						setPostDelScriptUrn(e1.getValue());
					}
					
				}
			}
		}
    }

	/**
	 * Builds the delete pre/post script properties and resets the
	 * list of properties to remove.
	 * 
	 * @return the properties to add
	 * @throws SQLException
	 */
	public Map<String, String> getDeleteScriptProperties() throws SQLException
	{

		// Prepare list of properties to add.
		Map<String, String> propAdditions = new HashMap<String,String>();
		
		// A fresh empty map replaces propsRemove on every call, so any removals recorded earlier
		// are dropped.
		propsRemove = new HashMap<String,String>();
		
		// Add the properties
		String propertyName = "DBDELETE_PRESCRIPT";
		// Both keys are always present, with null values when no script is chosen. They match the
		// keys read by setPayloadFromClient, so a payload entry DBDELETE_PRESCRIPT=X comes back
		// here as DBDELETE_PRESCRIPT=X.
		propAdditions.put(propertyName, preDelScriptUrn);
		propertyName = "DBDELETE_POSTSCRIPT";
		propAdditions.put(propertyName, postDelScriptUrn);

		return propAdditions;
	}
	
	
	/**
	 * @param preDelScriptUrn the preDelScriptUrn to set
	 */
	public void setPreDelScriptUrn(String preDelScriptUrn) {
		this.preDelScriptUrn = preDelScriptUrn;
	}
	/**
	 * @return the preDelScriptUrn
	 */
	public String getPreDelScriptUrn() {
		return preDelScriptUrn;
	}
	
	/**
	 * @param postDelScriptUrn the postDelScriptUrn to set
	 */
	public void setPostDelScriptUrn(String postDelScriptUrn) {
		this.postDelScriptUrn = postDelScriptUrn;
	}
	/**
	 * @return the postDelScriptUrn
	 */
	public String getPostDelScriptUrn() {
		return postDelScriptUrn;
	}
	
	/**
	 * @param originalProperties The originalProperties to set.
	 */
	public void setOriginalProperties(Map<String, String> originalProperties) {
		// Keeps the caller's map reference, so later changes by the caller are visible through
		// getOriginalProperties.
		this.originalProperties = originalProperties;
	}

	/**
	 * @return Returns the originalProperties.
	 */
	public Map<String, String> getOriginalProperties() {
		return originalProperties;
	}
	
	/**
	 * @param propsRemove The propsRemove to set.
	 */
	public void setPropsRemove(Map<String, String> propsRemove) {
		this.propsRemove = propsRemove;
	}

	/**
	 * @return Returns the propsRemove.
	 */
	public Map<String, String> getPropsRemove() {
		return propsRemove;
	}

	/**
	 * @return the preScriptUrn
	 */
	public String getPreScriptUrn() {
		return preScriptUrn;
	}

	/**
	 * @return the postScriptUrn
	 */
	public String getPostScriptUrn() {
		return postScriptUrn;
	}
	
	public void setStandbyPreScriptUrn(String standbyPreScriptUrn) {
		this.standbyPreScriptUrn= standbyPreScriptUrn;
	}
	
	public String getStandbyPreScriptUrn() {
		return standbyPreScriptUrn;
	}
	
	public void setStandbyPreScriptName(String standbyPreScriptName) {
		this.standbyPreScriptName= standbyPreScriptName;
	}
	
	public String getStandbyPreScriptName() {
		return standbyPreScriptName;
	}
	
	public void setStandbyPostScriptUrn(String standbyPostScriptUrn) {
		this.standbyPostScriptUrn= standbyPostScriptUrn;
	}
	
	public String getStandbyPostScriptUrn() {
		return standbyPostScriptUrn;
	}
	
	public void setStandbyPostScriptName(String standbyPostScriptName) {
		this.standbyPostScriptName= standbyPostScriptName;
	}
	
	public String getStandbyPostScriptName() {
		return standbyPostScriptName;
	}
	
	public void setEnableStandby(boolean enableStandby){
		// loadDataFromProcedure overwrites this value whenever STANDBY_REQUIRED is non-empty.
		this.enableStandby = enableStandby;
	}

	public boolean isEnableStandby(){
		return enableStandby;
	}
	
	
	public void setDbSerivceContext(boolean dbSerivceContext) {
		// Outside this setter, only loadDataFromProcedure sets the flag, and only to true, when
		// the procedure name matches ignoring case.
		this.dbSerivceContext = dbSerivceContext;
	}
	
	public boolean isDbSerivceContext() {
		return dbSerivceContext;
	}
}
