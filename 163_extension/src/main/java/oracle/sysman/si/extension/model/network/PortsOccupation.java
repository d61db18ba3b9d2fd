/*
 * Counts hardware ports into labelled categories for display. One method counts them by state, the
 * other by the kind of peer on active ports. Each result is a list of category-and-count pairs
 * built from plain counters. Categories with a zero count are left out, except one entry per list
 * that is always present.
 */
package oracle.sysman.si.extension.model.network;

import java.util.ArrayList;
import java.util.List;

public class PortsOccupation {
	String category;
	int count;
	public PortsOccupation(String category, int count) {
		this.category = category;
		this.count = count;
	}
	public String getCategory() {
		return category;
	}
	public int getCount() {
		return count ;
	}
	
	public static List<PortsOccupation> getPortCountPerState(List<XNetworkPort> ports) {
		int active = 0, disabled = 0, available = 0, down = 0, error = 0;
		for (XNetworkPort p : ports) {
			// Non-hardware ports and ports of type Internal are skipped.
			if (!p.isHardware()) continue;
			String admState = p.getAdminStatus();
			String state = p.getState();
			String t = p.getPortType();
            if ("Internal".equals(t)) continue;
            // A Disabled admin status wins over any state. Otherwise the state picks the bucket,
            // and a state outside these names is not counted. For example, ports Active, Active,
            // Down, and Active with admin Disabled, give Active 2, Down 1 and Disabled 1.
            if ("Disabled".equals(admState)) disabled++;
            else if ("Available".equals(state)) available++;
            else if ("Active".equals(state)) active++;
            else if ("Down".equals(state)) down++;
            else if ("Error".equals(state)) error++;
		}
		
	    ArrayList<PortsOccupation> res = new ArrayList<PortsOccupation>();
	    // Active is always present, even at zero, and the entries keep this fixed order.
	    res.add(new PortsOccupation("Active", active));

	    if (available > 0) res.add(new PortsOccupation("Available", available));
	    if (down > 0) res.add(new PortsOccupation("Down", down));
	    if (error > 0) res.add(new PortsOccupation("Error", error));
	    if (disabled > 0) res.add(new PortsOccupation("Disabled", disabled));
	    return res;
	}

	public static List<PortsOccupation> getConfiguredPortCountPerType(List<XNetworkPort> ports) {
		int switches = 0, hosts = 0, gws = 0, mgmt = 0;
		for (XNetworkPort p : ports) {
			if (!p.isHardware()) continue;
			String state = p.getState();
			String t = p.getPortType();
            // Only active hardware ports that are not Internal are counted.
            if (!"Active".equals(state) || "Internal".equals(t)) continue;
            // Port types Mgmt and GW take precedence over the link type. Any other port whose link
            // type is not Sw counts as Ca.
            if ("Mgmt".equals(t)) mgmt++;
            else if ("GW".equals(t)) gws++;
            else if ("Sw".equals(p.getLinkType())) switches++;
            else hosts++;
		}
		
	    ArrayList<PortsOccupation> res = new ArrayList<PortsOccupation>();
	    if (switches > 0) res.add(new PortsOccupation("Sw", switches));
	    if (gws > 0) res.add(new PortsOccupation("GW", gws));
	    if (mgmt > 0) res.add(new PortsOccupation("Mgmt", mgmt));
	    // Ca is always added, last, even when zero.
	    res.add(new PortsOccupation("Ca", hosts));
	    return res;
	}
}
