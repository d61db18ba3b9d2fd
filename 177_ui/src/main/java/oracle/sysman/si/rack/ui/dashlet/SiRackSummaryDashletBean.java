/*
 * Supplies a rack summary dashlet with the rack name and subtype, plus two values computed lazily
 * and cached in the bean. These are the number of occupied rack slots, fetched from the
 * assets-position service, and a localized subtype description from the SiRackUiMsg bundle. The
 * setters never clear either cache, so a name or subtype changed after the first read is not
 * reflected.
 */
package oracle.sysman.si.rack.ui.dashlet;

import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.core.assetspos.model.service.AssetsPositionMgmtSFImpl;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;

public class SiRackSummaryDashletBean {
	private String rackName;
    
    private Long occupiedCount = null;
    
    private String rackSubtype = null;
    private String rackSubtypeFriendlyDesc = null;
	
	public SiRackSummaryDashletBean() {
	}
    
    public void setRackName(String rackName) {
    	this.rackName = rackName;
    }
    
    public String getRackName() {
    	return rackName;
    }
    
    public Long getCountOfOccupiedRackSlots() {
        // Queried once per bean; only a null result from the service makes the next call query
        // again.
        if (occupiedCount == null) {
            occupiedCount = AssetsPositionMgmtSFImpl.getInstance().getCountOfOccupiedSlots(getRackName(),
                    "oracle_si_rack",
                    "rack_slot");
        }
        return occupiedCount;    
    }
    
    public void setRackSubtype(String rackSubtype) {
    	this.rackSubtype = rackSubtype;
    }
    
    public String getRackSubtype() {
    	return rackSubtype;
    }

	public String getRackSubtypeFriendlyDesc() {
	       if (rackSubtypeFriendlyDesc == null) {
	            
	            ResourceBundle bundle = ProxyUtil.getBundle("oracle.sysman.si.rack.ui.SiRackUiMsg", 
	                    			  EMExecutionContext.getExecutionContext().getLocale());
	            
	            // Falls back to the raw subtype when there is no bundle or no matching key; a null
	            // subtype yields null, which leaves the cache empty so the bundle is fetched again
	            // on the next call.
	            if (rackSubtype != null &&
	                    bundle != null && 
	                    bundle.containsKey(rackSubtype)) {
	                rackSubtypeFriendlyDesc = bundle.getString(rackSubtype);
	            } else { 
	                rackSubtypeFriendlyDesc = rackSubtype;
	            }
	       }    
	       
	       return rackSubtypeFriendlyDesc;
	}
}
