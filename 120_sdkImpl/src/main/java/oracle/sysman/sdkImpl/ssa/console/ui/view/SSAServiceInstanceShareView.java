/*
 * Passes the events and property reads of a user and role selection dialog straight to an
 * SSAServiceInstanceShareData model held in page flow scope. Every member resolves that model
 * afresh through getModel, so the view keeps no state of its own and reflects whatever model is
 * currently in scope. Row selection and the OK button both call processUserRolesDlgData and differ
 * only in the flag passed. Cancel empties the selected list and marks the model as cancelled.
 */
package oracle.sysman.sdkImpl.ssa.console.ui.view;

import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.sysman.emInternalSDK.ssa.pojo.service.SSAUserRoleBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.ssa.console.ui.model.SSAServiceInstanceShareData;
import oracle.sysman.sdkImpl.ssa.console.ui.util.SSAConsolePublicUiUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;

public class SSAServiceInstanceShareView {
    /**
     * Looks up pageFlowScope.ssaServiceInstanceShareData on each call; nothing is cached, so a
     * replaced model is picked up at once.
     */
    private SSAServiceInstanceShareData getModel() {
        SSAServiceInstanceShareData model =
            (SSAServiceInstanceShareData)AdfUtil.resolveVariable("pageFlowScope.ssaServiceInstanceShareData");
        return model;
    }

    public String getPanelHeader() {
        return getModel().getPanelHeader();
    }

    public void onOkClickAction(ActionEvent ae) {
        getModel().processUserRolesDlgData(true);
    }

    /**
     * Passes false, unlike the OK handler's true, then re-renders the components with ids cbrole
     * and selectedRows so they pick up the changed selection.
     */
    public void handleRowSelection(SelectionEvent se) {
        getModel().processUserRolesDlgData(false);
        AdfUtil.addPartialTarget("cbrole");
        AdfUtil.addPartialTarget("selectedRows");
    }

    public boolean isOkBtnDisabled() {
        //if user has not selected any users/roles, disable the ok button
        if (SSAConsolePublicUiUtil.isEmpty(getModel().getSelectedSsaUserRoles())) {
            return true;
        }

        return false;
    }

    /**
     * The selection is cleared before the cancel flag is set, so no picks from the cancelled
     * dialog stay in the model.
     */
    public void onCancelClickAction(ActionEvent ae) {
        getModel().getSelectedSsaUserRoles().clear();
        getModel().setCancelClicked(true);
    }

    /**
     * Returns the selection count as text; for example, three selected entries give "3".
     */
    public String getSelectedRowsLength() {
        return String.valueOf(getModel().getSelectedSsaUserRoles().size());
    }

    public void handleSearchEvent(ActionEvent ae) {
        getModel().updateDispBeanList(true);
    }

    public void setFilterValueName(String filterValueName) {
        getModel().setFilterValueName(filterValueName);
    }

    public String getFilterValueName() {
        return getModel().getFilterValueName();
    }

    /**
     * This writes the type value into the type filter through setFilterValueType, matching the getter,
     * which reads getFilterValueType.
     */
    public void setFilterValueType(String filterValueType) {
        getModel().setFilterValueType(filterValueType);
    }

    public String getFilterValueType() {
        return getModel().getFilterValueType();
    }

    /**
     * True only when both isShowUsers and isShowRoles hold; if either is false, for example users
     * shown but roles hidden, the result is false.
     */
    public boolean isEnableFilterValueType() {
        return getModel().isShowUsers() && getModel().isShowRoles();
    }

    public String getSearchUsers() {
        return getModel().getSearchUsers();
    }

    public String getSearchRoles() {
        return getModel().getSearchRoles();
    }

    public String getSearchUserRoles() {
        return getModel().getSearchUserRoles();
    }

    public List<SSAUserRoleBean> getUserRoleDispBeanList() {
        return getModel().getUserRoleDispBeanList();
    }

    public String getOkButtonLabel() {
        return getModel().getOkButtonLabel();
    }

    public String getViewTargetPriv() {
        return getModel().getViewTargetPriv();
    }

    public String getOperatorTargetPriv() {
        return getModel().getOperatorTargetPriv();
    }

    public String getFullTargetPriv() {
        return getModel().getFullTargetPriv();
    }

    public boolean isShareOperation() {
        return getModel().isShareOperation();
    }
}
