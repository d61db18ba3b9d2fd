/*
 * Serializable holder for an action outcome and a raw parameter map passed between pages;
 * regionPreTask reads its outcome from page-flow scope.
 */
package oracle.sysman.vt.olvcentral.ui.region.model;

import java.io.Serializable;
import java.util.Map;

public class VTOlvMemberReturnData implements Serializable{
	private static final long serialVersionUID = -2170499772243451877L;
	String actionOutcome=null;
	Map params;
	         
    public VTOlvMemberReturnData() {
        super();
    }

    
    public void setActionOutcome(String actionOutcome) {
        this.actionOutcome = actionOutcome;
    }

    public String getActionOutcome() {
        return actionOutcome;
    }

    public void setParams(Map params) {
        this.params = params;
    }

    public Map getParams() {
        return params;
    }
    
}
