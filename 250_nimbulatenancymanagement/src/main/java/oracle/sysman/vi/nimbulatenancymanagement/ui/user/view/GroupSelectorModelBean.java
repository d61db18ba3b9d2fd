/*
 * Holds the state of the group selector region: the target name and type, plus a GroupSelectorBean
 * that collects the chosen groups. regionPreTask has to run first, because it creates a new
 * selector each time so that earlier choices are not carried over. Until it has run,
 * getSelectedGroups returns null.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.user.view;

import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Group;
import oracle.sysman.vi.nimbulatenancymanagement.ui.user.beans.GroupSelectorBean;

public class GroupSelectorModelBean {

    private GroupSelectorBean groupSelectorBean;

    private String nimbulaTargetName;
    private String nimbulaTargetType;


    /**
     * Returns the "init_model" outcome; a null multiSelect leaves the selector in its own default
     * mode.
     */
    public String regionPreTask(final String targetName, final String targetType, final Boolean multiSelect) {
        setNimbulaTargetName(targetName);
        setNimbulaTargetType(targetType);
        groupSelectorBean = new GroupSelectorBean();
        if (multiSelect != null) {
            groupSelectorBean.setMultiSelect(multiSelect);
        }
        return "init_model";
    }

    public void setGroupSelectorBean(GroupSelectorBean groupSelectorBean) {
        this.groupSelectorBean = groupSelectorBean;
    }

    public GroupSelectorBean getGroupSelectorBean() {
        return groupSelectorBean;
    }

    /**
     * Returns null when no selector has been created yet, such as before regionPreTask.
     */
    public List<Group> getSelectedGroups() {
        if (groupSelectorBean != null) {
            return groupSelectorBean.getSelectedGroups();
        }
        return null;
    }

    public void setNimbulaTargetName(String nimbulaTargetName) {
        this.nimbulaTargetName = nimbulaTargetName;
    }

    public String getNimbulaTargetName() {
        return nimbulaTargetName;
    }

    public void setNimbulaTargetType(String nimbulaTargetType) {
        this.nimbulaTargetType = nimbulaTargetType;
    }

    public String getNimbulaTargetType() {
        return nimbulaTargetType;
    }


}
