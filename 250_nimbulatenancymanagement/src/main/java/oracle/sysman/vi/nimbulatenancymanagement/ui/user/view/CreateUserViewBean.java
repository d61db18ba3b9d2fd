/*
 * Backs the create or edit user page; every handler looks up the page-flow-scoped
 * CreateUserModelBean again, changes it, then has ADF re-render the group table or the remove
 * button by client id. Selecting rows in the group table stores the chosen groups and turns on the
 * remove button, and the remove action then takes those groups out of the model's group list.
 * Submitting checks the target's preferred credentials first, then the password fields, and only
 * then lets the model create or update. It returns the success outcome only when the model reports
 * success.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.user.view;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.layout.RichPanelLabelAndMessage;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Group;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class CreateUserViewBean {
    /**
     * Client id of the group table, given as a partial-page-render target whenever the group list
     * changes.
     */
    private static String GROUP_TABLE_ID = "emT:pc1:tbl2";

    /**
     * Client id of the remove button, re-rendered so its enabled state follows the model's flag.
     */
    private static String REMOVE_BUTTON_ID = "emT:pc1:ctb13";
    /**
     * Navigation outcome returned only after the model reports a successful create or update.
     */
    private static String SUC_FROM_CREATE_EDIT_USER = "sucFromCreateEditUser";
    /**
     * Bound panel that is re-rendered when the role changes.
     */
    RichPanelLabelAndMessage userNamePanel;

    /**
     * Looked up on each call rather than cached, so each handler works on the current page-flow
     * instance.
     */
    private CreateUserModelBean getModelBean() {
        return (CreateUserModelBean)AdfUtil.resolveVariable("pageFlowScope.vi_tenancy_createUserModel");
    }
    
    /**
     * Receives the groups picked in the group selector dialog, adds them to the model's list and
     * re-renders the table; the return value is cast to a list of groups without a check.
     */
    public void addGroupReturn(ReturnEvent re){
        CreateUserModelBean model = getModelBean();
        List <Group> retGroups = (List<Group>) re.getReturnValue();
        model.addGroupsToList(retGroups);
        refreshImportPageDataAndUI();
    }

    public void removeGroupListener(ActionEvent actionEvent) {
        CreateUserModelBean modelBean = getModelBean();
        
        // Null means no rows are selected, so nothing is removed, but the selection reset and
        // button disabling below still run.
        if(modelBean.getSelectedGroupsToRemove() != null){
            modelBean.getGroupList().removeAll(modelBean.getSelectedGroupsToRemove());        
        }
        // Clearing the selected row keys leaves the table with no selection, which matches the
        // remove button being disabled next.
        RowKeySet selectedRowKeys = getModelBean().getGroupTable().getSelectedRowKeys();
        selectedRowKeys.clear();
        getModelBean().setEnableRemoveButton(false);
        AdfUtil.addPartialTarget(REMOVE_BUTTON_ID);
        AdfUtil.addPartialTarget(GROUP_TABLE_ID);
  
    }
    
    /**
     * The new value is turned into text and parsed, so only "true" in any letter case sets the
     * flag and any other text clears it; a null new value throws.
     */
    public void changePasswordListener(ValueChangeEvent vce) {
        getModelBean().setChangePassword((Boolean.parseBoolean(vce.getNewValue().toString())));
    }
    
    /**
     * Both credential failures mark the create as unsuccessful and show an error dialog; an
     * exception gives the invalid-credentials message, and a false result gives the
     * missing-credentials message with the target name.
     */
    public String processCreateEditUser(){
        CreateUserModelBean modelBean = getModelBean();
        boolean preferredCredsSet = false;
        try {
            preferredCredsSet = ViServiceUtil.validateNimbulaCredentials(getModelBean().getTargetName(), getModelBean().getTargetType());
        } catch (Exception e) {
            String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_INVALID_MSG");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);            
            getModelBean().setCreateSuc(false);
            getModelBean().setPreferredCredentialsValid(false);
            return "";
        }
        if (!preferredCredsSet) {
            getModelBean().setCreateSuc(false);
            getModelBean().setPreferredCredentialsValid(preferredCredsSet);
            String message = MessageFormat.format(ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_MISSING_MSG"),getModelBean().getTargetName());
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
            return "";   
        } else {
            // The model creates or updates only after the password check passes; if it leaves
            // isCreateSuc false, control falls through to the empty outcome.
            if(validateUserInput()){
                modelBean.processCreateUpdate();
                if(modelBean.isCreateSuc()){
                    return SUC_FROM_CREATE_EDIT_USER;
                }   
            }
        }
        return "";
    }
      
    /**
     * Copies each selected row into a list of groups; for example, two selected rows give a
     * two-group list and enable remove, while zero rows set the list to null and disable remove.
     */
    public void handleTableSelection(SelectionEvent event) {
        CreateUserModelBean modelBean = getModelBean();
        List selectedRows = TableUtilBean.getSelectedRowData(event);
        if (selectedRows.size() > 0) {
            List<Group> selectedGroup = new ArrayList<Group>();
            Iterator iterator = selectedRows.iterator();
            while (iterator.hasNext()) {
                Group group = (Group)iterator.next();
                selectedGroup.add(group);
            } 
            modelBean.setSelectedGroupsToRemove(selectedGroup);
            getModelBean().setEnableRemoveButton(true);
        } else {
            modelBean.setSelectedGroupsToRemove(null);
            getModelBean().setEnableRemoveButton(false);
        }
        AdfUtil.addPartialTarget(REMOVE_BUTTON_ID);
    }
    
    /**
     * Stores the new role and re-renders the user name panel so that it can reflect the role.
     */
    public void roleTypeValueChangeListener(ValueChangeEvent vce) {
        CreateUserModelBean createUserModelBean = getModelBean();
        createUserModelBean.setUserRole(vce.getNewValue().toString());
        AdfFacesContext adfFacesContext = AdfFacesContext.getCurrentInstance();
        adfFacesContext.addPartialTarget(userNamePanel);
    }
    
    private void refreshImportPageDataAndUI(){
        AdfUtil.addPartialTarget(GROUP_TABLE_ID);
    }

    public boolean isEnableRemove() {
        return getModelBean().getEnableRemoveButton();
    }
    
    /**
     * In edit mode without the change-password flag, the password fields are not checked at all;
     * otherwise a failed check shows the USER_PWD_ERR text as both summary and detail.
     */
    private boolean validateUserInput(){
        CreateUserModelBean modelBean = getModelBean();
        if (modelBean.isEditMode() && !modelBean.isChangePassword()) {
            return true;
        }
        if(!isPasswordsValid(modelBean.getPassword(), modelBean.getConfirmPassword())){
            String summaryErrMessage = ViNimbulatenancymanagementUtil.getStringFromResourceBundle( "USER_PWD_ERR");
            String detailErrMessage = ViNimbulatenancymanagementUtil.getStringFromResourceBundle( "USER_PWD_ERR");            
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, summaryErrMessage, detailErrMessage);    
            return false;
        }
        return true;
    }
    
    /**
     * Both values must be non-null and non-blank after trimming, and then equal untrimmed; for
     * example, "abc " and "abc" fail, and two strings of spaces fail the blank check.
     */
    private boolean isPasswordsValid(String password, String confirmPassword){
        if(password != null && confirmPassword != null && password.trim().length() > 0 && confirmPassword.trim().length() > 0){
            if(password.equals(confirmPassword)){
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }     
    }  
    public void setUserNamePanel(RichPanelLabelAndMessage userNamePanel) {
        this.userNamePanel = userNamePanel;
    }

    public RichPanelLabelAndMessage getUserNamePanel() {
        return userNamePanel;
    }
    
}
