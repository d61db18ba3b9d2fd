/*
 * Carries the inputs the VNIC selector needs: the OVM Manager name for the read context and a map
 * of MACs to exclude. VNICSelectorBean checks only the map's keys.
 */
package oracle.sysman.vt.infrastructure.ui.selector;

import java.util.HashMap;
import java.util.Map;

public class VNICSelectorMessageBean {

    private String ovmMgrName;
    
    private Map usedMacs = new HashMap();
    
    private boolean toEdit;

    public void setOvmMgrName(String ovmMgrName) {
        this.ovmMgrName = ovmMgrName;
    }

    public String getOvmMgrName() {
        return ovmMgrName;
    }

    public void setUsedMacs(Map usedMacs) {
        this.usedMacs = usedMacs;
    }

    public Map getUsedMacs() {
        return usedMacs;
    }

    public void setToEdit(boolean toEdit) {
        this.toEdit = toEdit;
    }

    public boolean isToEdit() {
        return toEdit;
    }
}
