package oracle.sysman.vt.central.ui.target.cloud.view;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ValueChangeEvent;

import oracle.adf.controller.TaskFlowId;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.central.model.home.applicationModule.VTHomeDataStore;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

/**
 * Backing bean for the cloud home page
 */
public class CloudHomeView {
	
	private String taskFlowId = "/WEB-INF/sdkInternal/cat/regions/charge/overall-charge-trend-task-flow.xml#overall-charge-trend-task-flow";
	private String catRegionInlineStyle = "width:100%; height:100%";
	private static final String INCIDENTS_TARSK_FLOW_ID = "/WEB-INF/sdk/core/regions/events/console/incident-overview-task-flow.xml#incident-overview-task-flow";
	
	private static final Logger logger = Logger.getLogger(CloudHomeView.class);
	
	private Boolean hasCloudViewPriv = null;
	
	/**
	 * Gets the taskFlowId to be rendered as the overall charge trend region
	 */
	public Object getChargeTrendTaskFlowId() {
		// When the CAT add-on is absent an empty id is returned, so the charge trend region shows
		// nothing.
		if(!isCatAddOnInstalled()) {
			return "";
		}
		return TaskFlowId.parse(taskFlowId);
	}
	
	public Object getIncidentsTaskFlowId() {
		// The privilege check runs against the data store once per bean instance and is then
		// cached; the model bean keeps its own separate copy of the same check.
		if (hasCloudViewPriv == null) {
			VTHomeDataStore datastore = new VTHomeDataStore();
			hasCloudViewPriv = (datastore.getCloudTargetGuid() != null);
		}
		// Users without the cloud view privilege get an empty task flow id, so the incidents
		// region is not shown.
		if(hasCloudViewPriv) {
			return INCIDENTS_TARSK_FLOW_ID;
		}
		return "";
	}
	
	/**
	 * Returns the target type for the VM Guest
	 */
	public String getGuestVMTargetType() {
		return "oracle_vm_guest";
	}
	
	/**
	 * Determines if the CAT addon is installed in the Enterprise Manager
	 * @return true if the CAT AddOn is installed, false otherwise
	 */
	public boolean isCatAddOnInstalled() {
		return VtCentralUiUtil.isCATAddOnInstalled();
	}
	
	public boolean isHasCloudViewPriv() {
		return getCloudHomeModel().isHasCloudViewPriv();
	}
	
    public String getCatRegionInlineStyle() {
        return this.catRegionInlineStyle;
    }

	

	
	 	/**
	     * This method returns the list of selected zone names.
	     *
	     * @return A List of Strings representing the selected zones
	     */
		public List<String> getSelectedZoneNames() {
			return getCloudHomeModel().getSelectedZoneNames();
		}
		
		/**
	     * This method returns a list of all the zone names.
	     *
	     * @return A List of Strings representing all of the zones
	     */
	    public List<String> getAllZoneNames() {
	        return getCloudHomeModel().getAllZoneNames();
	    }
	    
	    public List<String> getSSAZoneNames() {
	        return getCloudHomeModel().getSSAZoneNames();
	    }
	    
	    /**
		 * zone show condition when ssa zone existed.
		 */
		public boolean isDisplaySSAZone() {
			return getCloudHomeModel().isDisplaySSAZone();
		}
		
		/**
		 * zone show condition
		 */
		public boolean isDisplayZoneFilter(){
			return getCloudHomeModel().isDisplayZoneFilter();
		}
		
		public String getSelectedZoneNamesStr() {
			return getCloudHomeModel().getSelectedZoneNamesStr();
		}
		
		public CloudHomeModelBean getCloudHomeModel() {
			// Looked up again on each call, so every delegate method sees the current view-scoped
			// instance.
			return (CloudHomeModelBean) EMObjectUtil.getEMObject("viewScope.vt_central_cloudHomeModelBean");
		}
		
		public void handleSelectedCommZoneNames(ValueChangeEvent valueChangeEvent) {
			// A null new value is ignored, so the previous selection stays. Otherwise the values
			// are copied into a new list before they reach the model.
			if (valueChangeEvent.getNewValue() != null) {
			  List<String> showList = new ArrayList<String>();
			  showList.addAll((List)valueChangeEvent.getNewValue());
		      getCloudHomeModel().setSelectedCommZoneNames(showList);
			}
		}
		
		public void handleSelectedSSAZoneNames(ValueChangeEvent valueChangeEvent) {
			if (valueChangeEvent.getNewValue() != null) {
				List<String> showList = new ArrayList<String>();
				showList.addAll((List)valueChangeEvent.getNewValue());
		        getCloudHomeModel().setSelectedSSAZoneNames(showList);
			}
		}
		
		public String getDisplayFilterIcon(){
			return getCloudHomeModel().getDisplayFilterIcon();
		}
		
		public void setAllTargets(boolean allTargets) {
			getCloudHomeModel().setAllTargets(allTargets);
		}

		public boolean isAllTargets() {
			return getCloudHomeModel().isAllTargets();
		}
		
		public void setAllZones(boolean allZones) {
			getCloudHomeModel().setAllZones(allZones);
		}

		public boolean isAllZones() {
			return getCloudHomeModel().isAllZones();
		}
		
		public void setAllSSAZones(boolean allSSAZones)	{
			getCloudHomeModel().setAllSSAZones(allSSAZones);
		}
		
		public boolean isAllSSAZones() {
			return getCloudHomeModel().isAllSSAZones();
		}
		
		public boolean isDisabledAllZones() {
			return getCloudHomeModel().isDisabledAllZones();
		}
		
		public boolean isDisabledAllSSAZones() {
			return getCloudHomeModel().isDisabledAllSSAZones();
		}
		
		/**
		 * get vt comm zone showlist
		 */
		public List<String> getSelectedCommZoneNames() {
			return getCloudHomeModel().getSelectedCommZoneNames();
		}
		/**
		 * sets vt comm zone showlist
		 */
		public void setSelectedCommZoneNames(List<String> zoneNames) {
			getCloudHomeModel().setSelectedCommZoneNames(zoneNames);
		}
		/**
		 * gets ssa zone showlist
		 */
		public List<String> getSelectedSSAZoneNames() {
			return getCloudHomeModel().getSelectedSSAZoneNames();
		}
		
		public void setSelectedSSAZoneNames(List<String> zoneNames) {
			getCloudHomeModel().setSelectedSSAZoneNames(zoneNames);
		}
		
		public String getTopHeight() {
			return getCloudHomeModel().getTopHeight();
		}
		
		public void handleFilterDialog(DialogEvent event){
			// Only OK commits the popup choice; on cancel the change is undone the next time the
			// popup is fetched.
			if(event.getOutcome().equals(DialogEvent.Outcome.ok)) {
			   getCloudHomeModel().handleSelectedZoneNames();
			}
		}
		
		public void loadPopupListener(PopupFetchEvent popupFetchEvent) {
			// Each popup fetch throws away uncommitted checkbox and list edits by restoring the
			// last committed state.
			getCloudHomeModel().resetSelectedStatus();
		}
}
