/*
 * Turns a UI action into navigation parameters by copying the clicked component's target name and
 * type into the current inter-page message bean, with a target-home activity type.
 */
package oracle.sysman.emfa.view.topo;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;

public class ProductsTopoRegionView {
    public ProductsTopoRegionView() {
    }

    public void navigate(ActionEvent ev) {
        // Both attributes must hold strings, or these casts throw.
        String targetName = (String)ev.getComponent().getAttributes().get("targetName");
        String targetType = (String)ev.getComponent().getAttributes().get("targetType");
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
        ipmBean.getParams().put("target", targetName);
        ipmBean.getParams().put("type", targetType);
        
    }
}
