/*
 * Exposes the fixed strings "pdu", "rack_slot" and "oracle_si_rack" as bean properties for page
 * bindings.
 */
package oracle.sysman.si.rack.ui.dashlet;

public class SiRackSlotOccupancyDashletBean {
	
	public SiRackSlotOccupancyDashletBean() {
	}
	
	public String getPduPhysicalClass() {
	    return "pdu";
	} 
	
	public String getRackPhysicalClass() {
		return "rack_slot";
	}
	
	public String getRackTargetType() {
		return "oracle_si_rack";
	}
}
