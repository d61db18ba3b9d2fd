/*
 * Holds the filter parameter for the zone setup view. It starts with its resource provider types
 * set to the single type self_service_zone, and the setter can replace it with any other filter.
 */
package oracle.sysman.ssa.cloud.ui.setup;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.common.CfwFilterParam;

public class ZoneSetupViewBean {
	
	private CfwFilterParam cfwFilterParam;
	
	public ZoneSetupViewBean() {

		List<String> fTypes = new ArrayList<String>();
		fTypes.add("self_service_zone");
		cfwFilterParam = new CfwFilterParam();
		cfwFilterParam.setRsrcProvTypes(fTypes);
		
	}
		
	public void setCfwFilterParam(CfwFilterParam cfwFilterParam) {
		this.cfwFilterParam = cfwFilterParam;
	}
	
	public CfwFilterParam getCfwFilterParam() {
			return cfwFilterParam;
	}
	
}
