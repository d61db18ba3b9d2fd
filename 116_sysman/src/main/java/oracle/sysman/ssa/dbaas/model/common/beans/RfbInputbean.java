package oracle.sysman.ssa.dbaas.model.common.beans;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import oracle.sysman.emSDK.core.rfb.RfbHostBean;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;

/**
 * Input bean class for Host file browser in pages.
 */
public class RfbInputbean {

	private List<RfbHostBean> hostList = null;
	private String selectionType = null;
	private String displayType = null ;
	private boolean showTree  = false ;


	/**
	 * Constructor with selected host names and associated credential references. 
	 * Default selection type is single and only directories are shown.
	 * @param Set<String> hosts
	 * @param String startingPath
	 * @param EMCredentialReference credRef
	 */
	public RfbInputbean(Set<String> hosts,String startingPath, EMCredentialReference credRef)
	throws IllegalArgumentException {
		// An empty set is rejected as well as a null one.
		if( hosts == null || hosts.size() == 0 ){
			throw new IllegalArgumentException("Host list can not be null");
		}
		// Hosts are added first; the defaults below then set single selection, directories only
		// and the tree view.
		initialize( hosts, startingPath, credRef);
		this.selectionType  = "single";
		this.displayType    = "RFS_DIRS";
		this.showTree       = true ;
	}

	private void initialize( Set<String> hosts, String startingPath, 
			EMCredentialReference credRef){
		// On the constructor path the list is still null here, so each call starts a new list
		// sized to the host count.
		if( hostList == null ){
			hostList = new ArrayList<RfbHostBean>(hosts.size());
		}
		for( String hName : hosts ){
			RfbHostBean rhb = new RfbHostBean( hName);
			rhb.setStartingPath(startingPath);
			// Every host gets the same starting path and credential, and browsing is restricted to
			// that path.
			rhb.setRestrictToStartingPath(true);
			rhb.setCredentialReference(credRef);
			hostList.add( rhb);
		}
	}

	/**
	 * Set host list for which the file browser is to be enabled
	 * @param List<RfbHostBean> hostList
	 */
	public void setHostList(List<RfbHostBean> hostList) {
		this.hostList = hostList;
	}
	/**
	 * Get host list for which the file browser is to be enabled
	 * @return List<RfbHostBean> hostList
	 */
	public List<RfbHostBean> getHostList() {
		return hostList;
	}

	/**
	 * Set selection type for File Browser.
	 * @param String selectionType
	 */
	public void setSelectionType(String selectionType) {
		this.selectionType = selectionType;
	}

	/**
	 * Get selection type for File Browser.
	 * @return String selectionType
	 */
	public String getSelectionType() {
		return selectionType;
	}

	/**
	 * Set display type for File Browser.
	 * @param String displayType
	 */
	public void setDisplayType(String displayType) {
		this.displayType = displayType;
	}
	/**
	 * Get display type for File Browser.
	 * @return displayType
	 */
	public String getDisplayType() {
		return displayType;
	}

	/**
	 * Set flag showTree.
	 * Indicate whether to show folder structure in file browser tree or not. 
	 * @param boolean showTree
	 */
	public void setShowTree(boolean showTree) {
		this.showTree = showTree;
	}

	/**
	 * Get flag showTree.
	 * Indicate whether to show folder structure in file browser tree or not.
	 * @return boolean
	 */
	public boolean isShowTree() {
		return showTree;
	}
}
