/*
 * Backs the software library user setup page. It validates the password form held in the
 * view-scoped SwlibUserConfigModel, applies it, and reports the outcome as messages. It also
 * supplies page state, such as a bold style for the current page and the operator privilege flag.
 * proceedToPage passes the cloud target's type and name through the inter-page message bean and
 * returns the navigation outcome for this page.
 */
package oracle.sysman.vt.infrastructure.ui.setup;

import javax.annotation.PostConstruct;
import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.infrastructure.ui.UIUtils;

public class SwlibUserConfigView {

    private static final Logger LOGGER = Logger.getLogger(SwlibUserConfigView.class);

    @PostConstruct
    public void initializeData() {
        // Nothing to do here so far!
    }
    
    public void processApply(ActionEvent event) {

        // Resolved from view scope on each call, so it holds the form values entered on this page.
        SwlibUserConfigModel model = getModel();

        // Checks run in order: password present, confirmation present, then both equal. The first
        // failure shows its message and returns without calling apply.
        if (model.getPassword()==null || model.getPassword().isEmpty()) {

            UIUtils.showErrorMessage(null,
                                     "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                     "SWLIB_USER_CONFIG_PWD_EMPTY_ERR_MSG",
                                     "SWLIB_USER_CONFIG_PWD_EMPTY_ERR_MSG");
            return;
        } else if (model.getConfirmPassword()==null || model.getConfirmPassword().isEmpty()) {
            UIUtils.showErrorMessage(null,
                                     "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                     "SWLIB_USER_CONFIG_CONFIRM_PWD_EMPTY_ERR_MSG",
                                     "SWLIB_USER_CONFIG_CONFIRM_PWD_EMPTY_ERR_MSG");
            return;
        } else if (!model.getPassword().equals(model.getConfirmPassword())) {
            UIUtils.showErrorMessage(null,
                                     "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                     "SWLIB_USER_CONFIG_PWD_CONFIRM_PWD_MATCH_ERR_MSG",
                                     "SWLIB_USER_CONFIG_PWD_CONFIRM_PWD_MATCH_ERR_MSG");
            return;
        }
            
        try {
            // false means the stored password already matched, so no message is shown.
            boolean success = model.apply();
            if (success) {
                UIUtils.showMessageDialog(null,
                                          AdfUtil.MESSAGE_TYPE.INFORMATION,
                                          "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                          "SWLIB_USER_CONFIG_APPLY_SUCCESS",
                                          "SWLIB_USER_CONFIG_APPLY_SUCCESS");
            }
        } catch (VirtualizationException ve) {
            UIUtils.showErrorMessage(null,
                                     "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                     "SWLIB_USER_CONFIG_APPLY_FAILED_ERR_MSG",
                                     "SWLIB_USER_CONFIG_APPLY_FAILED_ERR_MSG");
            LOGGER.warning("Error applying Cloud Software Library User credentials", ve);
        }
    }

    private SwlibUserConfigModel getModel() {
        return (SwlibUserConfigModel)AdfUtil.resolveVariable("viewScope.vt_infrastructure_swlibUserConfigModel");
    }

    /**
     * Returns an inline CSS style string: bold when the current view is /swlib-user-config and
     * empty otherwise.
     */
    public String getIsCurrentPage() {
         if(AdfUtil.viewId().equals("/swlib-user-config")) {
             return "font-weight:bold";
         }
         
         return "";
    }    

    public boolean getHasOperatorPrivilege() {
        return getModel().getHasOperatorPrivilege();
    }    

    public String proceedToPage() {
        InterPageMessageBean ipmBean =
            (InterPageMessageBean)AdfUtil.resolveVariable("sdk_ipmbean");
        // These are the same target name and type that the model's privilege check uses.
        ipmBean.getParams().put("type", "oracle_vm_cloud");
        ipmBean.getParams().put("target", "Infrastructure Cloud");

        return "goto_swlib-user-config";
    }
}
