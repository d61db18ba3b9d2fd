/*
 * Turns a chosen action into a result that carries its navigation outcome. It also leaves the
 * selected targets, the action and the cleanup settings in the inter-page message bean for the
 * destination page to read. handleAction is the only public entry point, and it resolves the
 * outcome before writing the parameters.
 */
package oracle.sysman.vt.olvcentral.ui.util;

import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.sdkImpl.vt.olvservice.common.util.VCOlvAction;
import oracle.sysman.vt.olvcentral.model.region.view.VTOlvTarget;
import oracle.sysman.vt.olvcentral.ui.view.VCOlvActionRetVal;

/**
 * Provision tool
 */
public class VCOlvProvUIUtil {
    private Locale locale;
    /**
     * The destination page reads the handed-over values from the bean's parameter map under these
     * keys.
     */
    private static final String SELECTED_TARGET = "SELECTED_TARGET";
    private static final String SELECTED_ACTION = "SELECTED_ACTION";
    private static final String EDIT_MODE = "EDIT_MODE";
    private static final String CLEANUP_TYPE = "cleanupType";

    public VCOlvProvUIUtil(Locale locale) {
        this.locale = locale;
    }

    /**
     * initial VCOlvActionRetVal
     * @param action
     * @return
     */
    private VCOlvActionRetVal createVCOlvActionRetVal(VCOlvAction action) {
        String url = VCOlvNavigationUtil.getActionURL(action);        
        return new VCOlvActionRetVal(url);
    }

    /**
     * set some parameter to IPM bean
     * @param targets
     * @param action
     */
    private void setParamsToIPMBean(List<VTOlvTarget> targets, VCOlvAction action) {
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        // A null or empty target list stores nothing under SELECTED_TARGET, and this method does
        // not clear that key.
        if (VCOlvCommonUtil.isNotEmptyList(targets))
            ipmBean.getParams().put(SELECTED_TARGET, targets);
        ipmBean.getParams().put(SELECTED_ACTION, action);
        // Written before the switch so that removal actions can overwrite it, while every other
        // action keeps "full". For example, DEREGISTER_OLV_MANAGER keeps "full" but
        // REMOVETGT_CLUSTER ends with "partial".
        ipmBean.getParams().put(CLEANUP_TYPE, "full");
        switch (action) {
        case EDIT_OLV_MANAGER:
            ipmBean.getParams().put(EDIT_MODE, "true");
            break;
        case REMOVETGT_DATACENTER:
        case REMOVETGT_CLUSTER:
        case REMOVETGT_VIRTUAL_SERVER:
        case REMOVETGT_GUEST_VM:
            ipmBean.getParams().put(CLEANUP_TYPE, "partial");
        default:
            break;
        }

    }

    /**
     * handle the action
     * @param targets
     * @param action
     * @return
     */
    public VCOlvActionRetVal handleAction(List<VTOlvTarget> targets, VCOlvAction action) {
        VCOlvActionRetVal retVal = createVCOlvActionRetVal(action);
        setParamsToIPMBean(targets, action);
        return retVal;
    }

}
