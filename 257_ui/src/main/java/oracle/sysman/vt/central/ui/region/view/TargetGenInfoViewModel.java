/*
 * Holds summary data for the home page of one virtualization target: counts of member targets by
 * kind and status, type flags, Exalogic and credential settings, and the outcomes and filters the
 * page uses to drill into members. regionPreTask records the name and type, sets the matching type
 * flag, and calls initializeProps, which queries the data store. Most getters read the state
 * loaded there, and the count getters reload through getTargetGenInfo if no info object exists
 * yet. The filter builders return new VTMemberFilters objects that restrict members by type, by
 * status, or by both.
 */
package oracle.sysman.vt.central.ui.region.view;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.target.VtTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.central.model.home.applicationModule.VTHomeDataStore;
import oracle.sysman.vt.central.model.home.view.TargetGeneralInfo;
import oracle.sysman.vt.central.model.home.view.VTTargetStatus;
import oracle.sysman.vt.central.model.search.Filter;
import oracle.sysman.vt.central.model.search.SearchOperator;
import oracle.sysman.vt.central.model.search.SearchProperty;
import oracle.sysman.vt.central.ui.region.model.VTMemberFilters;
import oracle.sysman.vt.central.ui.region.model.VTMemberReturnData;
import oracle.sysman.vt.central.ui.util.VTTargetStatusWrapper;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

public class TargetGenInfoViewModel {

	private String m_targetName = null;
	private String m_targetType = null;
	private TargetGeneralInfo m_targetGenInfo = null;
	private boolean m_isOVMManager = false;
	
	/**
	 * regionPreTask sets at most one of these four flags per call and never clears them. The
	 * outcome methods test them in cloud, manager, zone, pool order.
	 */
	private boolean m_isCloud = false;
	private boolean m_isZone = false;
	private boolean m_isVSP = false;
	private int m_noOfTotalTargets = 0;
    /**
     * Stays null until initializeProps reaches its creation, so a data-store failure earlier in
     * that method leaves it null.
     */
    private VTMemberReturnData vtMemberReturnData;
    /**
     * Localized yes/no text, empty until general info has been loaded successfully.
     */
    private String isSSAZone = "";
    private boolean isExalogicZoneConfigured = false;
    private boolean isOverrideDeploymentCredentials = false;
    private String elZoneName = null;
    private boolean isEL = false;
    private boolean isELManager = false;
    private String isELManagerStr="";
    private String[] exalogicSystemTarget;
    private String managerVersion;
    private boolean hasGVMMacConflicts = false;
	
	private static final Logger logger = Logger.getLogger(TargetGenInfoViewModel.class);
	
	/**
	 * A type string matching none of the four known types leaves every flag false, and the page
	 * then takes the defaults in the outcome and row methods.
	 */
	public String regionPreTask(Object tn, Object tp) {
		if (tn != null) {
			m_targetName = tn.toString();
		}

		if (tp != null) {
			m_targetType = tp.toString();
			if("oracle_vm_cloud".equals(m_targetType)){
				m_isCloud = true;
			}else if("oracle_vm_manager".equals(m_targetType)){
				m_isOVMManager = true;
			} else if ("oracle_vm_zone".equals(m_targetType)) {
				m_isZone = true;
			} else if ("oracle_vm_server_pool".equals(m_targetType)) {
				m_isVSP = true;
			}
		}

		initializeProps();
		
		return "init_model";
	}

	/**
	 * The type flags must already be set: they decide the MAC-conflict check (cloud only), the
	 * manager version and Exalogic-manager status (manager only), and the return outcome. Any
	 * exception skips the remaining steps and leaves those fields at their previous values, but
	 * the null handling below still runs.
	 */
	public void initializeProps() {
		try {
			VTHomeDataStore vtDataStore = new VTHomeDataStore();
			
			m_targetGenInfo = vtDataStore.getTargetGenInfo(m_targetName, m_targetType);
			isEL = vtDataStore.isExalogic(m_targetName, m_targetType);
			if(m_isCloud)
			hasGVMMacConflicts = vtDataStore.checkGVMMacConflicts();
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			
			// isELManager is true only when the target is Exalogic and is also a manager home.
			if(isEL) {
				if(m_isOVMManager) {
					isELManager = true;	
				}
			}
			if(m_isOVMManager) {
			    managerVersion = VtTargetUtil.getManagerVersion( m_targetType, m_targetName, conn);				
			}
			isExalogicZoneConfigured = vtDataStore.isExalogicZoneConfigured(m_targetName, m_targetType);
			isOverrideDeploymentCredentials = vtDataStore.isOverrideDeploymentCredentials(m_targetName, m_targetType);

			vtMemberReturnData = new VTMemberReturnData();
			vtMemberReturnData.setActionOutcome(getIncludingPageReturnOutcome());

		} catch (Exception e) {
			logger.severe("Initialize properties error!", e);
		}
		
		// A missing info object is replaced by an empty one, so the count getters never see null
		// and never trigger another load. In that case isSSAZone and isELManagerStr keep their
		// earlier text.
		if (m_targetGenInfo == null) {
			m_targetGenInfo = new TargetGeneralInfo();
			m_noOfTotalTargets = 0;
		} else {
			m_noOfTotalTargets = m_targetGenInfo.getNoOfTotalTargets();
			isSSAZone =  m_targetGenInfo.isSsaZone() ? VtCentralUiUtil.getVtCentralUIMsg("VT_TARGET_HOME_ZONE_IS_SSA_YES"):VtCentralUiUtil.getVtCentralUIMsg("VT_TARGET_HOME_ZONE_IS_SSA_NO");
			isELManagerStr = isEL? VtCentralUiUtil.getVtCentralUIMsg("VT_TARGET_HOME_OVM_IS_EXALOGIC_YES"):VtCentralUiUtil.getVtCentralUIMsg("VT_TARGET_HOME_OVM_IS_EXALOGIC_NO");		
		}
	}
	
	/**
	 * Loads on demand. Since initializeProps always leaves a non-null object, this reloads at most
	 * once.
	 */
	private TargetGeneralInfo getTargetGenInfo() {
		if (m_targetGenInfo == null) {
			initializeProps();
		}
		
		return m_targetGenInfo;
	}

	public int getNoOfOVMManagers() {
		return getTargetGenInfo().getNoOfOVMManagers();
	}
	
	public int getNoOfZones() {
		return getTargetGenInfo().getNoOfZones();
	}

	public int getNoOfVSP() {
		return getTargetGenInfo().getNoOfVSP();
	}
	
	public int getNoOfVS() {
		return getTargetGenInfo().getNoOfVS();
	}
	
	public int getNoOfGVM() {
		return getTargetGenInfo().getNoOfGVM();
	}
	
	/**
	 * Returns the copy taken in initializeProps, not a lazy read, so it is 0 until that method has
	 * run.
	 */
	public int getNoOfTotalTargets() {
		return m_noOfTotalTargets;
	}
	
	public int getNoOfUpTargets() {
		return getTargetGenInfo().getNoOfUpTargets();
	}
	
	public int getNoOfDownTargets() {
		return getTargetGenInfo().getNoOfDownTargets();
	}
	
	public int getNoOfOtherStatusTargets() {
		return getTargetGenInfo().getNoOfOtherStatusTargets();
	}
		
	public int getNoOfBlackoutTargets() {
		return getTargetGenInfo().getNoOfBlackoutTargets();
	}
	
	public int getNoOfAgentDownTargets() {
		return getTargetGenInfo().getNoOfAgentDownTargets();
	}
	
	public int getNoOfGvmUpTargets() {
		return getTargetGenInfo().getNoOfGvmUpTargets();
	}
	
	public int getNoOfGvmDownTargets() {
		return getTargetGenInfo().getNoOfGvmDownTargets();
	}
	
	public int getNoOfGvmOtherStatusTargets() {
		return getTargetGenInfo().getNoOfGvmOtherStatusTargets();
	}

	public int getNoOfGvmBlackoutTargets() {
		return getTargetGenInfo().getNoOfGvmBlackoutTargets();
	}

	public int getNoOfGvmAgentDownTargets() {
		return getTargetGenInfo().getNoOfGvmAgentDownTargets();
	}

	public boolean getIsOVMManagerHome() {
		return m_isOVMManager;
	}

	public boolean getIsCloudHome() {
		return m_isCloud;
	}
	
	public boolean getIsZoneHome() {
		return m_isZone;
	}

	public boolean getIsVSPHome() {
		return m_isVSP;
	}
	
	public boolean getIsExalogicZoneConfigured() {
		return isExalogicZoneConfigured;
	}
	
	public String getUpIconPath() {
        return VTTargetStatusWrapper.WRAPPED_STATUS_UP.getIconPath();
	}
		
	public String getCloudInfraSetupImage() {
		return "/images/cloud_infrastructure_setup.png"; 
	}
	
	public String getCloudInfraSetupDesc() {
		return VtCentralUiUtil.getVtCentralUIMsg("VT_TARGET_HOME_WORKFLOW"); 
	}
	
	public String getDownIconPath() {
        return VTTargetStatusWrapper.WRAPPED_STATUS_DOWN.getIconPath();
	}
		
	public String getUpIconDesc() {
        return VTTargetStatusWrapper.WRAPPED_STATUS_UP.getDesc();
	}
	public String getDownIconDesc() {
        return VTTargetStatusWrapper.WRAPPED_STATUS_DOWN.getDesc();
	}
	public String getBlackoutIconPath() {
        return VTTargetStatusWrapper.WRAPPED_STATUS_BLACKOUT.getIconPath();
	}
	public String getBlackoutIconDesc() {
        return VTTargetStatusWrapper.WRAPPED_STATUS_BLACKOUT.getDesc();
	}
	public String getAgentDownIconPath() {
        return VTTargetStatusWrapper.WRAPPED_STATUS_AGENT_DOWN.getIconPath();
	}
	public String getAgentDownIconDesc() {
        return VTTargetStatusWrapper.WRAPPED_STATUS_AGENT_DOWN.getDesc();
	}
	
	public String getTargetName() {
		return m_targetName;
	}

	public String getTargetType() {
		return m_targetType;
	}
	
	public int getNoOfRowsToDisplay() {
		// Zone homes show 2 rows. Every other home, including server pools and unknown types,
		// shows 3.
		int nRows = 3;

		if(this.getIsCloudHome()) {
			nRows = 3;
		}
		else if(this.getIsOVMManagerHome()) {
			nRows = 3;
		}
		else if(this.getIsZoneHome()) {
			nRows = 2;
		}
		return  nRows;
	}
	
	public String getNavToTargetPageOutcome() {
		// Server pools have their own members page here. An unknown type gives null, which
		// getTargetMembersPage uses to report that no member page exists.
		String outcome = null;
		if (this.getIsCloudHome()){
			outcome = "goto_vt-central-cloudMembers";
		}else if(this.getIsOVMManagerHome()){
			outcome = "goto_vt-central-ovmMgrMembers";
		}else if (this.getIsZoneHome()) {
			outcome = "goto_vt-central-zoneMembers";
		} else if (this.getIsVSPHome()) {
			outcome = "goto_vt-central-vspMembers";
		}
		return outcome;
	}
	/**
	 * Returns the outcome for the member targets page, or null when the
	 * current home has no member targets page.
	 */
	public String getTargetMembersPage() {

		// The specific outcome is only used as a presence check; the value returned is always the
		// one fixed outcome.
		if (this.getNavToTargetPageOutcome() == null) {
			return null;
		}
		else {
			return "goto-target-page";
		}

	}
    
	public VTMemberFilters getFilterList( String type ){
		// Builds a new single-element type list on every call, so callers may change the result
		// freely.
		VTMemberFilters memberFiltersObj = new VTMemberFilters();
		List<String> memberFiltersList = new ArrayList<String>();
		memberFiltersList.add(type);
		memberFiltersObj.setMemberFiltersList(memberFiltersList);
		
		return memberFiltersObj;
	}
	
	public VTMemberFilters getFilterListOVMManager(){
		return getFilterList("oracle_vm_manager");
	}
	
	public VTMemberFilters getFilterListZone(){
		return getFilterList("oracle_vm_zone"); 
	}

	public VTMemberFilters getFilterListVSP() {
		return getFilterList("oracle_vm_server_pool");
	}
	public VTMemberFilters getFilterListVS() {
		return getFilterList("oracle_vm_server");
	}
	public VTMemberFilters getFilterListGVM() {
		return getFilterList("oracle_vm_guest");   
	}

	public int getMemoryAvail(){
		return getTargetGenInfo().getTotalMemory();
	}
	
	public float getStorageAvail() {
		return getTargetGenInfo().getTotalStorage();
	}
	
	public String getIsSSAZone() {
		return isSSAZone;
	}

    public VTMemberFilters getFilterListTargetStatus( String targetStatus )
    {
		VTMemberFilters memberFiltersObj = new VTMemberFilters();
		List<Filter> searchFiltersList = new ArrayList<Filter>();   
		Filter filter = null;
		// The sentinel "VT_TARGET_STATUS_OTHER" becomes a NOT_IN filter over the up, down,
		// blackout and agent-down values. Any other string is matched exactly as a status value. A
		// null status throws at the equals call.
		if(targetStatus.equals("VT_TARGET_STATUS_OTHER")) {
			List<String> tgtStatusList = new ArrayList<String>(); 
			tgtStatusList.add(Integer.toString(VTTargetStatus.STATUS_UP.getStatusValue())); 
			tgtStatusList.add(Integer.toString(VTTargetStatus.STATUS_DOWN.getStatusValue()));
			tgtStatusList.add(Integer.toString(VTTargetStatus.STATUS_BLACKOUT.getStatusValue()));
			tgtStatusList.add(Integer.toString(VTTargetStatus.STATUS_AGENT_DOWN.getStatusValue()));
			 
			filter = SearchProperty.VT_TARGET_STATUS.getFilter(SearchOperator.NOT_IN, tgtStatusList);		
		} else {
			 filter = SearchProperty.VT_TARGET_STATUS.getFilter(SearchOperator.EQUALS, targetStatus);
		}
		searchFiltersList.add(filter);
		memberFiltersObj.setVtSearchFilterList(searchFiltersList);   
		return memberFiltersObj;
    }
    
	public VTMemberFilters getFilterListUpTargets()
    {
        return getFilterListTargetStatus( Integer.toString(VTTargetStatus.STATUS_UP.getStatusValue()) );
    }
    
    public VTMemberFilters getFilterListDownTargets()
    {
        return getFilterListTargetStatus(Integer.toString(VTTargetStatus.STATUS_DOWN.getStatusValue()) );
    }
    
    public VTMemberFilters getFilterListBlackoutTargets()
    {
       return getFilterListTargetStatus(Integer.toString(VTTargetStatus.STATUS_BLACKOUT.getStatusValue()) );
    }
    public VTMemberFilters getFilterListAgentDownTargets()
    {
       return getFilterListTargetStatus(Integer.toString(VTTargetStatus.STATUS_AGENT_DOWN.getStatusValue()) );
    }
    public VTMemberFilters getFilterListOtherTargets()
    {
    	return  getFilterListTargetStatus("VT_TARGET_STATUS_OTHER");
    }

    /**
     * Get a filter list with a target status & target type.
     */
    public VTMemberFilters getFilterListTargetTypeStatusTargets( String status, String type )
    {
      // Combines a status search filter with a member-type restriction. The type list is created
      // when the status filter object has none yet. Example: up plus oracle_vm_guest gives the
      // status filter EQUALS up and the member list [oracle_vm_guest].
      VTMemberFilters filterList = getFilterListTargetStatus( status );
      List<String> memberFiltersList = filterList.getMemberFiltersList();
      if ( memberFiltersList == null ){
        memberFiltersList = new ArrayList<String>();
        filterList.setMemberFiltersList( memberFiltersList );
      }
      memberFiltersList.add( type );
      return filterList;
    }

    public VTMemberFilters getFilterListGvmUpTargets()
    {
      return getFilterListTargetTypeStatusTargets( Integer.toString(VTTargetStatus.STATUS_UP.getStatusValue()), "oracle_vm_guest" );
    }

    public VTMemberFilters getFilterListGvmDownTargets()
    {
      return getFilterListTargetTypeStatusTargets( Integer.toString(VTTargetStatus.STATUS_DOWN.getStatusValue()), "oracle_vm_guest" );
    }

    public VTMemberFilters getFilterListGvmBlackoutTargets()
    {
      return getFilterListTargetTypeStatusTargets( Integer.toString(VTTargetStatus.STATUS_BLACKOUT.getStatusValue()), "oracle_vm_guest" );
    }

    public VTMemberFilters getFilterListGvmAgentDownTargets()
    {
    	
    		 return getFilterListTargetTypeStatusTargets( Integer.toString(VTTargetStatus.STATUS_AGENT_DOWN.getStatusValue()), "oracle_vm_guest" ); 
    }

    public VTMemberFilters getFilterListGvmOtherTargets()
    {
      return getFilterListTargetTypeStatusTargets( "VT_TARGET_STATUS_OTHER", "oracle_vm_guest" );
    }
    
	/**
	 * Decides the outcome used to return to the including page.
	 * 
	 * @return Returns outcome value
	 */
	public String getIncludingPageReturnOutcome() {

		// Unlike getNavToTargetPageOutcome, a server pool gets null here. A cloud returns to the
		// admin home rather than to its members page.
		String returnOutcome = null;
		if (this.getIsCloudHome()) {
			returnOutcome = "goto_vt-cloud-admin-home";
		} else if (this.getIsOVMManagerHome()) {
			returnOutcome = "goto_vt-central-ovmMgrMembers";
		} else if (this.getIsZoneHome()) {
			returnOutcome = "goto_vt-central-zoneMembers";
		}
		return returnOutcome;
	}

	public VTMemberReturnData getVtMemberReturnData() {

		return vtMemberReturnData;
	}

    public String getDescription() {
        return getTargetGenInfo().getDescription();
    }
    
 	public String getElZoneName() {
		return elZoneName;
	}
 	
    public boolean isIsELManager() {		
		return isELManager;
	}
	
	public String getIsELManagerStr(){
		return isELManagerStr;
	}
    
	public boolean getIsEL() {
		return isEL;
	}

	public boolean isIsEL() {
		return isEL;
	}

	public boolean getIsOverrideDeploymentCredentials() {
		return isOverrideDeploymentCredentials;
	}

	public String getExalogicSystemTargetName(){
		return exalogicSystemTarget == null ? "" : exalogicSystemTarget[0];
	}

	public String getExalogicSystemTargetDisplayName(){
		// Index 0 holds the name and index 1 the display name. A null display name falls back to
		// the name, and a null array gives an empty string.
		return exalogicSystemTarget == null ? "" : exalogicSystemTarget[1] == null ? exalogicSystemTarget[0] : exalogicSystemTarget[1];
	}

	public String getManagerVersion(){
		return managerVersion;
	}

	public boolean isHasGVMMacConflicts() {
		return hasGVMMacConflicts;
	}
}
