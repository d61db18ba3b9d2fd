package oracle.sysman.vt.central.ui.target.cloud.view;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.vt.central.model.home.applicationModule.VTHomeDataStore;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

/**
 * Holds the zone filter state for the cloud home page: one of three mutually exclusive modes (all
 * targets, chosen common zones, chosen SSA zones) plus the zone lists behind them.
 */
public class CloudHomeModelBean extends EMObject {
		
	    private List<String> allZoneNames = null;
	    private List<String> ssaZoneNames = null;
	    private List<String> selectedZoneNames = null;
	    private List<String> selectedCommZoneNames = null;
	    private List<String> selectedSSAZoneNames = null;
		private boolean allTargets;
		private boolean allZones;
		private boolean allSSAZones;
		private boolean[] selectedStatus;
		private boolean hasCloudViewPriv;
		private String topHeight;
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public void initializeData() {
			VTHomeDataStore datastore = new VTHomeDataStore();
			selectedCommZoneNames = new ArrayList<String>();
			selectedSSAZoneNames = new ArrayList<String>();
			// Both zone lists come from the data store once per bean; later getters and isDisplay
			// checks assume they are non-null.
			allZoneNames = datastore.getAllZone("Infrastructure Cloud", "oracle_vm_cloud");
			ssaZoneNames = datastore.getAllSSAZone("Infrastructure Cloud", "oracle_vm_cloud");
			hasCloudViewPriv = (datastore.getCloudTargetGuid()!= null);
			// This makes the selection lists the same objects as the full lists, not copies; the
			// setters below replace them with fresh lists before any edit.
			selectedCommZoneNames = allZoneNames;
			selectedSSAZoneNames = ssaZoneNames;
			allTargets = true;
			allZones = false;
			allSSAZones = false;
			// Snapshot of the committed mode, restored by resetSelectedStatus when the filter
			// popup reopens. Starting state is {true, false, false}.
			selectedStatus = new boolean[]{allTargets, allZones, allSSAZones};
			
		}

		public List<String> getSelectedZoneNames() {
			return selectedZoneNames;
		}
		
		/**
		 * Sets selected common zones
		 * @param zoneNames List of zone names
		 */
		public void setSelectedCommZoneNames(List<String> zoneNames) {
			// A new list is built on each call, so a null or empty argument leaves an empty
			// selection rather than a null one.
			selectedCommZoneNames = new ArrayList<String>();
		    if (zoneNames != null && zoneNames.size() > 0)
		    	selectedCommZoneNames.addAll(zoneNames);
		}
		/**
		 * Get selected common zones
		 * @return  List of zone names
		 */
		public List<String> getSelectedCommZoneNames() {
			return selectedCommZoneNames;
		}
	
		/**
		 * Sets selected SSA zones 
		 * @param zoneNames List of zone names
		 */
		public void setSelectedSSAZoneNames(List<String> zoneNames) {
			selectedSSAZoneNames = new ArrayList<String>();
		    if (zoneNames != null && zoneNames.size() > 0)
				selectedSSAZoneNames.addAll(zoneNames);
		}
		
		/**
		 * Get selected SSA zones
		 * @return List of zone names
		 */
		public List<String> getSelectedSSAZoneNames() {
			return selectedSSAZoneNames;
		}
		
		/**
		 * Joins the chosen zones with commas, e.g. [A, B] gives "A,B". When nothing is chosen, or
		 * the filter is not applied yet, the all-targets label is shown instead.
		 */
		public String getSelectedZoneNamesStr() {
			List<String> zones = new ArrayList<String>();	
			if(selectedZoneNames != null) {
				zones.addAll(selectedZoneNames);
				StringBuffer sb =new StringBuffer();
				for(String zoneName: zones) {
					sb.append(zoneName).append(",");
				}
				// A length of 1 cannot occur here, since each name adds a trailing comma; the test
				// only separates an empty buffer from a filled one.
				if(sb.length() > 1 )
				   return sb.substring(0,sb.length()- 1);
				else
					return VtCentralUiUtil.getVtCentralUIMsg("VT_CLOUD_TARGETS");
			}else {
				return  VtCentralUiUtil.getVtCentralUIMsg("VT_CLOUD_TARGETS");
			}
			
		}
		
		public List<String> getAllZoneNames() {
			return allZoneNames;
		}

		public List<String> getSSAZoneNames() {
			return ssaZoneNames;
		}
		
		/**
		 * zone show condition when ssa zone existed.
		 */
		public boolean isDisplaySSAZone() {
			return ssaZoneNames.size() != 0;
		}
		
		public boolean isDisplayZoneFilter(){
			// The filter is shown only when there are at least two zones; with one zone there is
			// nothing to choose between.
			return ( allZoneNames.size() !=0) && ( allZoneNames.size() !=1 );
		}
		
		public String getDisplayFilterIcon(){
			if(selectedZoneNames != null && selectedZoneNames.size() > 0)
				return "/images/filter_ena.png";
			else {
				return "/images/dot.png";
			}		
		}
		
		/**
		 * Set all zones checkbox
		 * @param allTargets boolean value for all zones checkbox on ui
		 */
		public void setAllTargets(boolean allTargets) {
			this.allTargets = allTargets;
			if(allTargets) {
				this.allZones = false;
				this.allSSAZones = false;
			}
		}

		/**
		 * Get all zones checkbox value
		 * @return boolean all zones checkbox value
		 */
		public boolean isAllTargets() {
			return allTargets;
		}
		
		/**
		 * Set commit all zones checkbox
		 * @param allZones boolean value for commit all zones checkbox on ui
		 */
		public void setAllZones(boolean allZones) {
			this.allZones = allZones;
			if(allZones) {
				this.allSSAZones = false;
				this.allTargets = false;
			}
		}

		/**
		 * get commit all zones checkbox value
		 * @return boolean commit all zones checkbox value
		 */
		public boolean isAllZones() {
			return allZones;
		}
		
		/**
		 * Sets all sas zones checkbox
		 * @param allSSAZones boolean value for all ssa zones checkbox on ui
		 */
		public void setAllSSAZones(boolean allSSAZones)	{
			this.allSSAZones = allSSAZones;
			if(allSSAZones) {
				this.allTargets = false;
				this.allZones = false;
			}
		}
		
		/**
		 * Get all SSA checkbox value
		 * @return boolean all SSA checkbox value
		 */
		public boolean isAllSSAZones() {
			return allSSAZones;
		}
		
		/**
		 * Gets disabled all zones checkbox value according to allZones 
		 * @return boolean
		 */
		public boolean isDisabledAllZones() {
			return !allZones;
		}
		
		/**
		 * Gets disabled all ssa zones checkbox value according to allSSAZones
		 * @return boolean
		 */
		public boolean isDisabledAllSSAZones() {
			return !allSSAZones;
		}
		
		public boolean isHasCloudViewPriv() {
			return hasCloudViewPriv;
		}
		
		/**
		 * The height is worked out again on every read from the zone count, so any value set
		 * earlier through setTopHeight is overwritten.
		 */
		public String getTopHeight() {
			if(isDisplayZoneFilter()) 
				setTopHeight("20px");
			else 
				setTopHeight("0px");
			return topHeight;
		}

		public void setTopHeight(String height) {
			topHeight = height;
		}
		
		/**
		 * Commits the popup choice. If all three modes are false, selectedZoneNames is kept as it
		 * was, but the snapshot is still updated.
		 */
		public void handleSelectedZoneNames() {
			if(allTargets) {
				selectedZoneNames = new ArrayList<String>();
			}else if (allZones) {
				 selectedZoneNames = new ArrayList<String>();
				 selectedZoneNames.addAll(selectedCommZoneNames);
			} else if (allSSAZones) {
				selectedZoneNames = new ArrayList<String>();
				selectedZoneNames.addAll(selectedSSAZoneNames);
			}
			selectedStatus = new boolean[]{allTargets, allZones, allSSAZones};
		}
		
		/**
		 * Restores the committed mode and fills the popup lists again: the active mode gets the
		 * committed zones, and the other list gets every zone.
		 */
		public void resetSelectedStatus() {
			allTargets = selectedStatus[0];
			allZones = selectedStatus[1];
			allSSAZones = selectedStatus[2];
			
			if(allTargets) {
				  selectedCommZoneNames = new ArrayList<String>();
				  selectedCommZoneNames.addAll(allZoneNames);
				  selectedSSAZoneNames = new ArrayList<String>();
				  selectedSSAZoneNames.addAll(ssaZoneNames);
			}else if (allZones) {
				  selectedCommZoneNames = new ArrayList<String>();
				  // selectedZoneNames is null until handleSelectedZoneNames has committed a zone
				  // mode; a snapshot with a zone mode set is only taken there, so it is filled by
				  // then.
				  selectedCommZoneNames.addAll(selectedZoneNames);
				  selectedSSAZoneNames = new ArrayList<String>();
				  selectedSSAZoneNames.addAll(ssaZoneNames);
			} else if (allSSAZones) {
				  selectedSSAZoneNames = new ArrayList<String>();
				  selectedSSAZoneNames.addAll(selectedZoneNames);
				  selectedCommZoneNames = new ArrayList<String>();
				  selectedCommZoneNames.addAll(allZoneNames);
			}
		}
}
