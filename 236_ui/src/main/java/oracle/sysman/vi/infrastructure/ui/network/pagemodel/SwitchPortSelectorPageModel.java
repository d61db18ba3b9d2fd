/*
 * Builds the list of switch ports for a selector region, dropping the ports given in filterPorts;
 * regionPreTask must run before getSwitchPorts, which is null until then.
 */
package oracle.sysman.vi.infrastructure.ui.network.pagemodel;

import java.util.ArrayList;
import java.util.List;

public class SwitchPortSelectorPageModel {
	private String siteName;
	private List<String>filterPorts;
	private String selectedSwitchPort;
	private List<String>switchPorts;
	
	private void createDummy(){
		switchPorts.add("port-3");
		switchPorts.add("port-4");
	}
	
	/**
	 * Each call starts a new list, so ports removed by an earlier call come back; for filterPorts
	 * ["port-3"] the list is ["port-4"]. Returns the outcome "init".
	 */
	public String regionPreTask(String siteName, List<String> filterPorts ){
		this.siteName = siteName;
		this.filterPorts = filterPorts;
		
		switchPorts = new ArrayList<String>();
		
		createDummy();
		
		if( filterPorts!=null){
			for(String filterPort : filterPorts ){
				switchPorts.remove(filterPort);
			}
			
		}
		
		return "init";
	}

	public void setSelectedSwitchPort(String selectedSwitchPort) {
		this.selectedSwitchPort = selectedSwitchPort;
	}

	public String getSelectedSwitchPort() {
		return selectedSwitchPort;
	}

	public void setSwitchPorts(List<String> switchPorts) {
		this.switchPorts = switchPorts;
	}

	public List<String> getSwitchPorts() {
		return switchPorts;
	}
	
	
}
