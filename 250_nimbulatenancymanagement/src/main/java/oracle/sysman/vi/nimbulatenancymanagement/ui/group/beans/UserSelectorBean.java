/*
 * Holds the settings of a user selector dialog as plain properties: whether several users may be
 * picked, the header text and the users picked.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.group.beans;

import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.tenancy.api.User;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;

/**
 * User Selector Bean
 */
public class UserSelectorBean {

    private boolean multiSelect = false;
    /**
     * The default header is read from the resource bundle key USER_SELECTOR_HDR once, when the
     * bean is built; setDialogHeader replaces it.
     */
    private String dialogHeader = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_SELECTOR_HDR");
    /**
     * Stays null until setSelectedUsers is called, so readers must allow for no selection.
     */
    private List<User> selectedUsers = null;

    public UserSelectorBean() {
        super();
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public boolean getMultiSelect() {
        return this.multiSelect;
    }

    public void setDialogHeader(String dialogHeader) {
        this.dialogHeader = dialogHeader;
    }

    public String getDialogHeader() {
        return this.dialogHeader;
    }

    public void setSelectedUsers(List<User> selectedUsers) {
        this.selectedUsers = selectedUsers;
    }

    public List<User> getSelectedUsers() {
        return this.selectedUsers;
    }

}
