/*
 * Handles the events of the group create and edit page through the view-scoped
 * CreateGroupModelBean, which is looked up again on every call. Users returned from the picker are
 * added to the model's list. Selecting rows in the table records the users to remove and turns the
 * Remove button on; the remove action drops those users and clears the selection. onCreate checks
 * the credentials again, then saves, and navigates back only when the model reports success. Fixed
 * component ids drive the partial refresh of the table, the Remove button and the status bar.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.group.view;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.sysman.emInternalSDK.vi.service.tenancy.api.User;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.model.ViewParam;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * CreateGroup view bean handling the page events.
 */
public class CreateGroupViewBean {
    /**
     * These ids must match the components on the page, or the partial refreshes miss the table,
     * the button and the status bar.
     */
    private static String USER_TABLE_ID = "emT:pc2:tbl2";
    private static String REMOVE_BUTTON_ID = "emT:pc2:ctb13";
    private static String STATUSBAR_ID = "emT:pc2:t10";

    public void addUserReturn(ReturnEvent re) {
        // An unchecked cast; a null return value is fine because addUsersToList ignores null.
        List<User> retUsers = (List<User>) re.getReturnValue();
        CreateGroupModelBean model = getModelBean();
        model.addUsersToList(retUsers);
        refreshImportPageDataAndUI();
        AdfUtil.addPartialTarget(STATUSBAR_ID);
    }

    private void refreshImportPageDataAndUI() {
        AdfUtil.addPartialTarget(USER_TABLE_ID);
    }

    /**
     * Event handler for onCancel
     * @return String
     **/
    public String onCancel() {
        ViewParam previous = getModelBean().getPreviousViewParam();
        return ViNimbulatenancymanagementUtil.navigateToView(previous);
    }

    /**
     * Event handler for onCreate
     * @return String
     **/
    public String onCreate() {
        CreateGroupModelBean modelBean = getModelBean();
        // The credential check runs again at save time because it may have changed since the page
        // loaded. Both failure paths set createSuc to false and return an empty outcome without
        // saving.
        boolean preferredCredsValid = false;
        try {
            preferredCredsValid = ViServiceUtil.validateNimbulaCredentials(getModelBean().getTargetName(), getModelBean()
                    .getTargetType());
        } catch (Exception e) {
            String message = ViNimbulatenancymanagementUtil
                    .getViNimbulaTenancyMgmtUIMsg("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_INVALID_MSG");
            AdfUtil.showMessageDialog(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
            getModelBean().setCreateSuc(false);
            getModelBean().setPreferredCredentialsValid(false);
            return "";
        }
        if (!preferredCredsValid) {
            getModelBean().setCreateSuc(false);
            getModelBean().setPreferredCredentialsValid(preferredCredsValid);
            String message = java.text.MessageFormat.format(ViNimbulatenancymanagementUtil
                    .getStringFromResourceBundle("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_MISSING_MSG"), getModelBean()
                    .getTargetName());

            AdfUtil.showMessageDialog(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
            return "";
        }

        // processCreateUpdate shows its own success or error dialog; createSuc only decides
        // whether to navigate away.
        modelBean.processCreateUpdate();
        if (modelBean.isCreateSuc()) {
            ViewParam previous = modelBean.getPreviousViewParam();
            return ViNimbulatenancymanagementUtil.navigateToView(previous);
        } else {
            return "";
        }
    }

    /**
     * Helper method for retrieving modelBean
     * @return
     */
    private CreateGroupModelBean getModelBean() {
        // Every handler resolves the same view-scoped instance, so changes made in one event are
        // seen in the next.
        return (CreateGroupModelBean) AdfUtil.resolveVariable("viewScope.vi_tenancy_createGroupModel");
    }

    /**
     * Event Listener for fired event
     * @param actionEvent - ActionEvent
     **/
    public void removeGroupListener(ActionEvent actionEvent) {
        CreateGroupModelBean modelBean = getModelBean();
        if (modelBean.getSelectedUsersToRemove() != null) {
            // removeAll matches by User.equals and removes every matching entry, duplicates
            // included.
            modelBean.getUserList().removeAll(modelBean.getSelectedUsersToRemove());
        }
        // Clearing the row keys stops the removed rows from staying selected, and the button is
        // turned off to match.
        RowKeySet selectedRowKeys = getModelBean().getUserTable().getSelectedRowKeys();
        selectedRowKeys.clear();
        getModelBean().setEnableRemoveButton(false);
        AdfUtil.addPartialTarget(REMOVE_BUTTON_ID);
        AdfUtil.addPartialTarget(USER_TABLE_ID);
        AdfUtil.addPartialTarget(STATUSBAR_ID);
    }

    /**
     * Is rendered function for Remove button
     * @return boolean
     **/
    public boolean isEnableRemove() {
        return getModelBean().getEnableRemoveButton();
    }

    /**
     * @param event
     */
    public void handleTableSelection(SelectionEvent event) {
        CreateGroupModelBean modelBean = getModelBean();
        // Each selected row is cast to User. An empty selection stores null, which
        // removeGroupListener checks before removing.
        List selectedRows = TableUtilBean.getSelectedRowData(event);
        if (selectedRows.size() > 0) {
            List<User> selectedUser = new ArrayList<User>();
            Iterator iterator = selectedRows.iterator();
            while (iterator.hasNext()) {
                User user = (User) iterator.next();
                selectedUser.add(user);
            }
            modelBean.setSelectedUsersToRemove(selectedUser);
            getModelBean().setEnableRemoveButton(true);
        } else {
            modelBean.setSelectedUsersToRemove(null);
            getModelBean().setEnableRemoveButton(false);
        }
        AdfUtil.addPartialTarget(REMOVE_BUTTON_ID);

    }
}
