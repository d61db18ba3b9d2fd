/*
 * Forwards target-selector events to the page-flow-scoped UserPreferenceModelBean, either to clear
 * the target or to pass back the chosen entity. The model is looked up on every call, first
 * through EMObjectUtil and then by resolving the same variable.
 */
package oracle.sysman.emas.mwc.common.ui.setup;

import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emas.mwc.common.uimodel.setup.UserPreferenceModelBean;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * UserPreferenceViewBean class implementation
 *
 *
 */
public class UserPreferenceViewBean {
    public void handleTgtClear(ActionEvent ae) {
        getModel().processClearTargetData();
    }

    public void returnTargetSelector(ReturnEvent re) {
        Map<Object, Object> map = re.getReturnParameters();
        // Only a non-empty parameter map is handled; the entry under "selectedRsrcProvObj" is
        // passed on even when it is null.
        if ((map != null) && !map.isEmpty()) {
            CfwManagedEntityInfo row =
                (CfwManagedEntityInfo)map.get("selectedRsrcProvObj");
            getModel().processTargetSelData(row);
        }
    }
    
    private UserPreferenceModelBean getModel() {
        UserPreferenceModelBean model = null;
        model = (UserPreferenceModelBean)EMObjectUtil.getEMObject("pageFlowScope.mwcUserPrefModel");
        // Falls back to variable resolution; if that also gives null, callers fail with a
        // NullPointerException.
        if (model == null) {
            model = (UserPreferenceModelBean)AdfUtil.resolveVariable("pageFlowScope.mwcUserPrefModel");
        }
        return model;
    }
}
