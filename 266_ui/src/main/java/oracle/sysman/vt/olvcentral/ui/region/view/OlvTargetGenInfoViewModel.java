/*
 * Backs a region that shows general information and member counts for one virtualization target.
 * regionPreTask must run first: it records the target name and type, sets at most one type flag
 * from the type string, then calls initializeProps to load an OlvTargetGeneralInfo and build
 * return data. The count getters read from that loaded object through getTargetGenInfo, which
 * reloads it if it is still null. The filter builders return new VTOlvMemberFilters objects for
 * drill-down by type, by status or by both. The navigation outcome methods pick a string from the
 * type flags.
 */
package oracle.sysman.vt.olvcentral.ui.region.view;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.olvcentral.model.home.applicationModule.VTOlvHomeDataStore;
import oracle.sysman.vt.olvcentral.model.home.view.OlvTargetGeneralInfo;
import oracle.sysman.vt.olvcentral.model.home.view.VTOlvTargetStatus;
import oracle.sysman.vt.olvcentral.model.region.view.VTOlvTargetStatusWrapper;
import oracle.sysman.vt.olvcentral.model.search.Filter;
import oracle.sysman.vt.olvcentral.model.search.SearchOperator;
import oracle.sysman.vt.olvcentral.model.search.SearchProperty;
import oracle.sysman.vt.olvcentral.ui.region.model.VTOlvMemberFilters;
import oracle.sysman.vt.olvcentral.ui.region.model.VTOlvMemberReturnData;

public class OlvTargetGenInfoViewModel
{
	private String m_targetName = null;
	private String m_targetType = null;	
	private OlvTargetGeneralInfo m_targetGenInfo = null;
	private boolean m_isCloud = false; //isCloud, isOLVManager, isDataCenter : are for checking the type of the target for which this component is used.
	private boolean m_isOLVManager = false;
	private boolean m_isDatacenter = false;
	private boolean m_isCluster = false;
	/**
	 * Copied from the loaded info in initializeProps, and 0 when nothing loaded.
	 * getNoOfTotalTargets returns this cached value directly, so unlike the other count getters it
	 * never triggers a load.
	 */
	private int m_noOfTotalTargets = 0;
	/**
	 * Created in initializeProps with the including page's return outcome. It stays null if an
	 * exception is thrown before it is assigned.
	 */
	private VTOlvMemberReturnData vtOlvMemberReturnData;
	/**
	 * Filled only when the target is a manager; it is null for every other type.
	 */
	private String  managerVersion;

	
	private static final Logger logger = Logger.getLogger(OlvTargetGenInfoViewModel.class);
    
    public OlvTargetGenInfoViewModel()
    {
    }
    
    
    /**
     * Null arguments leave the previous name or type in place. The method always returns
     * "init_model", whether or not loading succeeded.
     */
    public String regionPreTask(Object tn, Object tp)
    {
    	if(tn != null)
		{
			m_targetName = tn.toString();
		}    	
    	if(tp != null)
    	{
        	m_targetType = tp.toString();
        	// Matches exact type strings, so an unrecognised type sets no flag. The flags are only
        	// ever set to true here and never cleared, so a second call with a different type can
        	// leave two flags true.
        	if("oracle_vt_olv_cloud".equals(m_targetType))
        		m_isCloud = true;
        	else if("oracle_vt_olv_manager".equals(m_targetType))	
        		m_isOLVManager = true;
        	else if("oracle_vt_olv_datacenter".equals(m_targetType)) 
        	    m_isDatacenter = true;
        	else if("oracle_vt_olv_cluster".equals(m_targetType))
            	m_isCluster = true;
    	}
    	
    	// Must run after the flags are set, because initializeProps reads them through
    	// getIncludingPageReturnOutcome and reads m_isOLVManager for the version lookup.
    	initializeProps();
    	return "init_model";
    }
    
    /*
     * Creates a VTOlvHomeDataStore instance and uses it to load the target's general info.
     */
    public void initializeProps()
    {    	
    	try
    	{      
    		// A new data store is created on every call; nothing is cached between loads.
    		VTOlvHomeDataStore dataStore = new VTOlvHomeDataStore();			 
    		m_targetGenInfo = dataStore.getOlvTargetGenInfo(m_targetName, m_targetType);    	
    		if (m_isOLVManager)
    		{
    			// The version lookup takes type then name, the reverse of the argument order used
    			// for getOlvTargetGenInfo just above.
    			this.managerVersion = dataStore.getOlvManagerVersion(m_targetType, m_targetName);
    		}
		    vtOlvMemberReturnData = new VTOlvMemberReturnData();
		    // Stores the outcome that leads back to the including page, derived from the type
		    // flags. It is null for a cluster or an unrecognised type.
		    vtOlvMemberReturnData.setActionOutcome(getIncludingPageReturnOutcome());
    	}
    	catch(Exception e)
    	{    		
    		// The exception is logged and swallowed, and execution falls through to the null check
    		// below. As a result, callers still get an empty info object instead of an error.
    		logger.severe("Initialize properties error!",e);
    	}
    	// Guarantees m_targetGenInfo is non-null afterwards. This keeps the count getters from
    	// dereferencing null and stops getTargetGenInfo from reloading on every call after a
    	// failed load.
    	if(m_targetGenInfo == null)
    	{
    		m_targetGenInfo = new OlvTargetGeneralInfo();
            m_noOfTotalTargets = 0;
    	}
    	else
    	{
    		m_noOfTotalTargets = m_targetGenInfo.getNoOfTotalTargets();     
    	}
    }    
    
    /**
     * Lazy path for getters called before regionPreTask. In that case the name and type are still
     * null when passed to the data store.
     */
    private OlvTargetGeneralInfo getTargetGenInfo()
    {
    	if(m_targetGenInfo == null)
    	{
    		initializeProps();
    	}
    	return m_targetGenInfo;
    }
    
    public int getNoOfOLVManagers()
    {
    	return getTargetGenInfo().getNoOfOLVManagers();
    }
    
    public int getNoOfDatacenter()
    {
    	return getTargetGenInfo().getNoOfDatacenter();
    }

    public int getNoOfCluster()
    {
    	return getTargetGenInfo().getNoOfCluster();
    }    
    
    public int getNoOfServer()
    {
    	return getTargetGenInfo().getNoOfServer();
    }

    public int getNoOfGVM()
    {
    	return getTargetGenInfo().getNoOfGVM();
    }
    
    public int getNoOfTotalTargets()
    {
    	return m_noOfTotalTargets;
    }    
    
    public int getNoOfUpTargets()
    {
    	return getTargetGenInfo().getNoOfUpTargets();
    }    

    public int getNoOfDownTargets()
    {
    	return getTargetGenInfo().getNoOfDownTargets();
    }    
    
    public int getNoOfOtherStatusTargets()
    {
    	return getTargetGenInfo().getNoOfOtherStatusTargets();
    }
    
    public int getNoOfBlackoutTargets()
    {
    	return getTargetGenInfo().getNoOfBlackoutTargets();
    }

    public int getNoOfAgentDownTargets()
    {
    	return getTargetGenInfo().getNoOfAgentDownTargets();
    }

    public int getNoOfGvmUpTargets()
    {
    	return getTargetGenInfo().getNoOfGvmUpTargets();
    }

    public int getNoOfGvmDownTargets()
    {
    	return getTargetGenInfo().getNoOfGvmDownTargets();
    }

    public int getNoOfGvmOtherStatusTargets()
    {
    	return getTargetGenInfo().getNoOfGvmOtherStatusTargets();
    }

    public int getNoOfGvmBlackoutTargets()
    {
    	return getTargetGenInfo().getNoOfGvmBlackoutTargets();
    }

    public int getNoOfGvmAgentDownTargets()
    {
    	return getTargetGenInfo().getNoOfGvmAgentDownTargets();
    }

    public boolean getIsCloud()
    {
    	return m_isCloud;
    }
    
    public void setIsOLVManager(boolean m_isOLVManager)
	{
		this.m_isOLVManager = m_isOLVManager;
	}

	public boolean getIsOLVManager()
	{
		return m_isOLVManager;
	}
	
	public void setIsDatacenter(boolean m_isDatacenter)
	{
		this.m_isDatacenter = m_isDatacenter;
	}

	public boolean getIsDatacenter()
	{
		return m_isDatacenter;
	}

	public void setIsCluster(boolean m_isCluster)
	{
		this.m_isCluster = m_isCluster;
	}
	
	public boolean getIsCluster()
	{
		return m_isCluster;
	}


	/**
	 * The icon path and description getters read fixed status-wrapper constants and do not depend
	 * on the loaded target.
	 */
	public String getUpIconPath()
	{
		return VTOlvTargetStatusWrapper.WRAPPED_STATUS_UP.getIconPath();
	}
	
	public String getDownIconPath()
	{
		return VTOlvTargetStatusWrapper.WRAPPED_STATUS_DOWN.getIconPath();
	}
	
	public String getUpIconDesc()
	{
		return VTOlvTargetStatusWrapper.WRAPPED_STATUS_UP.getDesc();
	}
	
	public String getDownIconDesc()
	{
		return VTOlvTargetStatusWrapper.WRAPPED_STATUS_DOWN.getDesc();
	}
	
	public String getBlackoutIconPath()
	{
		return VTOlvTargetStatusWrapper.WRAPPED_STATUS_BLACKOUT.getIconPath();
	}
	
	public String getBlackoutIconDesc()
	{
		return VTOlvTargetStatusWrapper.WRAPPED_STATUS_BLACKOUT.getDesc();
	}
	
	public String getAgentDownIconPath()
	{
		return VTOlvTargetStatusWrapper.WRAPPED_STATUS_AGENT_DOWN.getIconPath();
	}
	
	public String getAgentDownIconDesc()
	{
		return VTOlvTargetStatusWrapper.WRAPPED_STATUS_AGENT_DOWN.getDesc();
	}


	public String getTargetName()
	{
		return m_targetName;
	}



	public String getTargetType()
	{
		return m_targetType;
	}
	
	/**
	 * Defaults to 3 rows, and only a datacenter gets 2. A cluster or an unknown type keeps the
	 * default of 3.
	 */
	public int getNoOfRowsToDisplay()
	{
		int nRows = 3;
		if(getIsCloud())
			nRows = 3;
		else if(getIsOLVManager())
			nRows = 3;
		else if(getIsDatacenter())
			nRows = 2;
		return nRows;		
	}
	
	/**
	 * Flags are checked in priority order: cloud, then manager, then datacenter, then cluster. The
	 * result is null when no flag is set.
	 */
	public String getNavToTargetPageOutcome()
	{
		String outcome = null;
		if(getIsCloud())
			outcome = "goto_vt-olv-cloudMembers";		
		else if(getIsOLVManager())
			outcome = "goto_vt-olv-managerMembers";
		else if(getIsDatacenter())
			outcome = "goto_vt-olv-datacenterMembers";
		else if(getIsCluster())
		    outcome = "goto_vt-olv-clusterMembers";
		return outcome;
	}
	
	/**
	 * Returns the generic outcome only when a type-specific outcome exists; otherwise it returns
	 * null so no navigation happens.
	 */
	public String getTargetMembersPage()
	{
		if(getNavToTargetPageOutcome() == null)
			return null;
		return "goto-target-page";
	}
	
	public VTOlvMemberFilters getFilterListOLVManager()
	{
		return getFilterList("oracle_vt_olv_manager");
	}
	
	public VTOlvMemberFilters getFilterListDatacenter()
	{
		return getFilterList("oracle_vt_olv_datacenter");
	}
	public VTOlvMemberFilters getFilterListCluster()
    {
        return getFilterList("oracle_vt_olv_cluster");
    }
    public VTOlvMemberFilters getFilterListServer()
    {
        return getFilterList("oracle_vt_olv_server");
    }
    public VTOlvMemberFilters getFilterListGVM()
    {
        return getFilterList("oracle_vt_olv_guest");
    }
	/**
	 * Returns the total memory figure from the loaded info.
	 */
	public int getMemoryAvail(){
		return getTargetGenInfo().getTotalMemory();
	}
	
	public float getStorageAvail(){
		return getTargetGenInfo().getTotalStorage();
	}
	
	/**
	 * Builds a type-only filter whose member list holds the single given type string, for example
	 * ["oracle_vt_olv_server"]. No status filter is set on it.
	 */
	public VTOlvMemberFilters getFilterList(String targetType)
	{
		VTOlvMemberFilters memberFiltersObj = new VTOlvMemberFilters();
		List<String> memberFiltersList = new ArrayList<String>();
		memberFiltersList.add(targetType);
		memberFiltersObj.setMemberFiltersList(memberFiltersList);
				
		return memberFiltersObj;
	}
	public VTOlvMemberFilters getFilterListUpTargets()
	{
		// The numeric status value is converted to a string because getFilterListTargetStatus
		// compares strings and passes the value to an EQUALS filter.
		return getFilterListTargetStatus(Integer.toString(VTOlvTargetStatus.STATUS_UP.getStatusValue()));
	}
	
	public VTOlvMemberFilters getFilterListDownTargets()
	{
		return getFilterListTargetStatus(Integer.toString(VTOlvTargetStatus.STATUS_DOWN.getStatusValue()));
	}

	public VTOlvMemberFilters getFilterListBlackoutTargets()
	{
		return getFilterListTargetStatus(Integer.toString(VTOlvTargetStatus.STATUS_BLACKOUT.getStatusValue()));
	}
	
	public VTOlvMemberFilters getFilterListAgentDownTargets()
	{
		return getFilterListTargetStatus(Integer.toString(VTOlvTargetStatus.STATUS_AGENT_DOWN.getStatusValue()));
	}
	
	
	public VTOlvMemberFilters getFilterListOtherTargets()
	{
		// A marker string that getFilterListTargetStatus turns into a NOT_IN filter rather than an
		// EQUALS match.
		return getFilterListTargetStatus("VT_TARGET_STATUS_OTHER");
	}
	
	/**
	 * Combines a status filter with a type. The filters object comes from
	 * getFilterListTargetStatus, and the type is appended to its member list. That list is created
	 * and attached first if the object does not already have one.
	 */
	public VTOlvMemberFilters getFilterListTargetTypeStatusTargets(String status, String type)
	{
		VTOlvMemberFilters filterList = getFilterListTargetStatus(status);
		List<String> memberFiltersList = filterList.getMemberFiltersList();
		if (memberFiltersList == null)
		{
			memberFiltersList = new ArrayList<String>();
			filterList.setMemberFiltersList(memberFiltersList);
		}
		// Appends to the list held by filterList, so the returned object carries both the status
		// filter and the type.
		memberFiltersList.add(type);
		
		return filterList;
	}
	
	public VTOlvMemberFilters getFilterListGvmUpTargets()
	{
		return getFilterListTargetTypeStatusTargets(Integer.toString(VTOlvTargetStatus.STATUS_UP.getStatusValue()), "oracle_vt_olv_guest");
	}
	
	public VTOlvMemberFilters getFilterListGvmDownTargets()
	{
		return getFilterListTargetTypeStatusTargets(Integer.toString(VTOlvTargetStatus.STATUS_DOWN.getStatusValue()), "oracle_vt_olv_guest");
	}

	public VTOlvMemberFilters getFilterListGvmBlackoutTargets()
	{
		return getFilterListTargetTypeStatusTargets(Integer.toString(VTOlvTargetStatus.STATUS_BLACKOUT.getStatusValue()), "oracle_vt_olv_guest");
	}
	
	public VTOlvMemberFilters getFilterListGvmAgentDownTargets()
	{
		return getFilterListTargetTypeStatusTargets(Integer.toString(VTOlvTargetStatus.STATUS_AGENT_DOWN.getStatusValue()), "oracle_vt_olv_guest");
	}
	
	public VTOlvMemberFilters getFilterListGvmOtherTargets()
	{
		return getFilterListTargetTypeStatusTargets("VT_TARGET_STATUS_OTHER", "oracle_vt_olv_guest");
	}
		
	/**
	 * targetStatus must be non-null, because equals is called on it. Each call returns a fresh
	 * object holding exactly one search filter.
	 */
	public VTOlvMemberFilters getFilterListTargetStatus(String targetStatus)
	{
		VTOlvMemberFilters memberFiltersObj = new VTOlvMemberFilters();
		List<Filter> searchFiltersList = new ArrayList<Filter>();		
		Filter filter = null;
		// The "other" marker becomes NOT_IN over the up, down, blackout and agent-down values, so
		// it matches any status outside those four. Any other string, such as the STATUS_DOWN
		// value, becomes a single EQUALS filter.
		if(targetStatus.equals("VT_TARGET_STATUS_OTHER"))
		{			
			List<String> tgtStatusList = new ArrayList<String>();
			tgtStatusList.add(Integer.toString(VTOlvTargetStatus.STATUS_UP.getStatusValue()));
			tgtStatusList.add(Integer.toString(VTOlvTargetStatus.STATUS_DOWN.getStatusValue()));
			tgtStatusList.add(Integer.toString(VTOlvTargetStatus.STATUS_BLACKOUT.getStatusValue()));
			tgtStatusList.add(Integer.toString(VTOlvTargetStatus.STATUS_AGENT_DOWN.getStatusValue()));
			
			filter = SearchProperty.VT_TARGET_STATUS.getFilter(SearchOperator.NOT_IN, tgtStatusList);
		}
		else
		{
			filter = SearchProperty.VT_TARGET_STATUS.getFilter(SearchOperator.EQUALS, targetStatus);
		}
		searchFiltersList.add(filter);
		memberFiltersObj.setVtSearchFilterList(searchFiltersList);
		
		return memberFiltersObj;	
	}
	
	/**
	 * Only cloud, manager and datacenter targets have a return outcome. A cluster or untyped
	 * target yields null.
	 */
	public String getIncludingPageReturnOutcome()
	{
		String returnOutcome = null;
		if(getIsCloud())
		{
			returnOutcome = "goto_vt-olv-cloud-home";
		}
		else if(this.getIsOLVManager())
		{
			returnOutcome = "goto_vt-olv-managerMembers";
		}
		else if(this.getIsDatacenter())
		{
			returnOutcome = "goto_vt-olv-datacenterMembers";
		}
		return returnOutcome;
	}
	
	/**
	 * Null until initializeProps has reached the point where this object is created.
	 */
	public VTOlvMemberReturnData getVtOlvMemberReturnData() {
		return vtOlvMemberReturnData;
	}

	/**
	 * Set only by initializeProps, and only for a manager target.
	 */
	public String getManagerVersion() {
		return managerVersion;
	}
}
