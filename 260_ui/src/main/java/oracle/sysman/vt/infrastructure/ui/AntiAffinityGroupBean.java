/*
 * Holds an editable copy of one VM anti-affinity group: its id, name, description, existence flag
 * and the names of the VMs in it. The group can be started empty, copied from another bean, or
 * filled from a VMAntiAffinityGroup. The comma-separated node-name string is not stored on its
 * own; each read rebuilds it from the VM-name list.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.VMAntiAffinityGroup;

public class AntiAffinityGroupBean {
    private String          id;
    private String          name;
    private String          discription;
    private boolean         exist;
    private List<String> participatingVMNames;
    private String participatingNodeNames;

    public AntiAffinityGroupBean() {
        // The id is the current time in milliseconds as a decimal string, so two beans created in
        // the same millisecond get the same id.
        this.id = System.currentTimeMillis()+"";
        this.participatingVMNames = new ArrayList<String>();
    }
    public AntiAffinityGroupBean (AntiAffinityGroupBean bean){
        this.id = bean.getId();
        this.name = bean.getName();
        this.discription = bean.getDiscription();
        this.exist = bean.isExist();
        // A new list is filled, so adding or removing VMs here leaves the source bean's list
        // unchanged; participatingNodeNames is not copied because its getter rebuilds it.
        this.participatingVMNames = new ArrayList<String>();
        this.participatingVMNames.addAll(bean.getParticipatingVMNames());
    }
    public AntiAffinityGroupBean(VMAntiAffinityGroup group) {
        this.id = group.getUuid();
        this.name = group.getDisplayName();
        this.discription = group.getDescription();
        this.exist = group.isExist();
        this.participatingVMNames = new ArrayList<String>();
        // addAll needs a non-null collection, so the group must supply a list, even an empty one.
        this.participatingVMNames.addAll(group.getParticipatingVMNames());
    }

    public void setParticipatingNodeNames(String participatingNodeNames) {
        this.participatingNodeNames = participatingNodeNames;
    }

    /**
     * Joins the VM names with ", ", e.g. ["vm1","vm2"] gives "vm1, vm2"; a null or empty list
     * gives "". The result overwrites the field, so a value passed to the setter is replaced on
     * every read.
     */
    public String getParticipatingNodeNames() {
        StringBuffer nodeNames = new StringBuffer();
        for (int i=0;participatingVMNames!=null&&i<participatingVMNames.size();i++) {
            nodeNames.append(participatingVMNames.get(i));
            if (i<participatingVMNames.size()-1)
                nodeNames.append(", ");
        }
        this.participatingNodeNames = nodeNames.toString();
        return participatingNodeNames;
    }

    /**
     * Stores the caller's list itself, not a copy; null is accepted and makes the node-name getter
     * return "".
     */
    public void setParticipatingVMNames(List<String> participatingNodeList) {
        this.participatingVMNames = participatingNodeList;
    }

    public List<String> getParticipatingVMNames() {
        return participatingVMNames;
    }


    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getDiscription() {
        return discription;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public boolean isExist() {
        return exist;
    }

}
