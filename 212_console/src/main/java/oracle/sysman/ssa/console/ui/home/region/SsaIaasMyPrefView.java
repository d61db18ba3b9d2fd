/*
 * Backs a preferences view with a credentials table, its delete button and target selector
 * dialogs. The delete button is disabled while the table has no selected rows, which is read
 * through the table component bound to this view. getZoneTargets turns selector results into
 * SSAUserZone entries.
 */
package oracle.sysman.ssa.console.ui.home.region;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.service.SSAUserZone;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class SsaIaasMyPrefView { 
    
    private RichTable exaCredsTableUI;
    private RichCommandToolbarButton delExaCredsCmdBtnUI;
    
    private static Logger logger = Logger.getLogger(SsaIaasMyPrefView.class);
    private static String SSA_UI_MSG_PROPS =
        "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";

    public void setDelExaCredsCmdBtnUI(RichCommandToolbarButton delExaCredsCmdBtnUI) {
        this.delExaCredsCmdBtnUI = delExaCredsCmdBtnUI;
    }

    public RichCommandToolbarButton getDelExaCredsCmdBtnUI() {
    
        return delExaCredsCmdBtnUI;
    }

    public void setExaCredsTableUI(RichTable exaCredsTableUI) {
        this.exaCredsTableUI = exaCredsTableUI;
    }

    public RichTable getExaCredsTableUI() {
        return exaCredsTableUI;
    }


public void handleEntitySelectorReturn(ReturnEvent re) {
    // The dialog's return value is cast to EntitySelParam, so the dialog must return that type or
    // null.
    EntitySelParam param = (EntitySelParam) re.getReturnValue();
    if (param != null) {
        List<ComponentSummary> comps = param.getSelectedComponents();

        
        if (comps != null && !comps.isEmpty()) {
        }
    }
}

public void handleClearEntitySelection(ActionEvent ae) {


}



    /**
     * Needs the table binding to be set first; the button is enabled as soon as at least one row
     * key is selected.
     */
    public boolean isDeleteButtonDisabled() {
        return !isAnyRowSelected(getExaCredsTableUI());
    }

    private boolean isAnyRowSelected(RichTable rt) {
        RowKeySet rks = rt.getSelectedRowKeys();

        // A null or empty key set both count as no selection.
        if (rks != null && !rks.isEmpty()) {
            return true;
        }
        return false;
    }

public void entitySelectorButtonClicked(ActionEvent event) {

    
}

public void handleClearZoneSelection(ActionEvent ae) {

	
}
    public void launchZoneTgtSelector(ActionEvent event) {
        
    }
    public void returnFromZoneSelector(ReturnEvent re) {
    }

    /**
     * Returns null, not an empty list, for null or empty input; null entries are skipped, and each
     * zone is built from the name, type and GUID with false as its last argument.
     */
    private List<SSAUserZone> getZoneTargets(List<TargetSelectorTarget> targets) throws Exception {
        List<SSAUserZone> zoneTargetList = null;
        SSAUserZone zoneTarget = null;
        if (targets != null && !targets.isEmpty()) {
            zoneTargetList = new ArrayList<SSAUserZone>();
            for (TargetSelectorTarget tgt : targets) {
                if (tgt != null) {
                    zoneTarget = new SSAUserZone(tgt.getTargetName(), tgt.getTargetType(),
                                                                 tgt.getTargetGUID(), false);
                    zoneTargetList.add(zoneTarget);
                }
            }
        }
        return zoneTargetList;
    }

}
