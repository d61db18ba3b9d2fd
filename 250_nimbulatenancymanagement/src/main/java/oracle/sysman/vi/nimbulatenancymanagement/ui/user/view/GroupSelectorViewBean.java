/*
 * Drives the group selector dialog's buttons from the groups chosen in the model: Add is enabled
 * only when at least one group is chosen, and Cancel clears the choice.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.user.view;

import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Group;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class GroupSelectorViewBean {

    /**
     * A null or empty selection disables Add.
     */
    public boolean isAddBtnDisabled() {
        List<Group> selectedGroups = getModelBean().getGroupSelectorBean().getSelectedGroups();
        if (selectedGroups != null && !selectedGroups.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    private GroupSelectorModelBean getModelBean() {
        return (GroupSelectorModelBean)AdfUtil.resolveVariable("pageFlowScope.vi_tenancy_groupSelectorModelBean");
    } 
    
    /**
     * Clears the returned list in place rather than replacing it; a null list is left alone.
     */
    public void onCancelClickAction(ActionEvent ae) {
            if (getModelBean().getGroupSelectorBean().getSelectedGroups() != null) {
                getModelBean().getGroupSelectorBean().getSelectedGroups().clear();
            }
        }
    
}
