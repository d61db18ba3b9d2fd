/*
 * Tree node for a guest virtual machine in the server/storage view that also answers SSATarget
 * queries. It reports the fixed type "oracle_vm_guest" and no parent or child targets. It hides
 * the inherited size, shared and mode values by returning null for them.
 */
package oracle.sysman.ssa.console.model.storage;

import java.util.Collections;
import java.util.List;

import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.model.SSATargetSummary;

public class ServerNode extends ServerStorageTreeNode implements SSATarget {

    private String targetName;
    private String targetGuid;
    private String gvmState;
    private final String targetType = "oracle_vm_guest";
    private boolean isExalogic = false;

    /**
     * children must be non-null. Each child gets this node as its parent, which is what getParent
     * on a child later returns.
     */
    public ServerNode(String displayName, String targetName, String targetGuid, String targetStatus,
                      List<ServerStorageTreeNode> children, String uid) {
        this.name = displayName;
        this.targetName = targetName;
        this.targetGuid = targetGuid;
        this.children = children;
        for (ServerStorageTreeNode child : children) {
            child.setParent(this);
        }
        this.uniqueid = uid;
        this.targetStatus = targetStatus;
    }

    @Override
    public String getTargetName() {
        return targetName;
    }

    @Override
    public String getTargetType() {
        return this.targetType;
    }

    @Override
    public String getTargetGuid() {
        return targetGuid;
    }

    /**
     * Returns the same field as getTargetStatus, under a second name.
     */
    public String getStatusStr() {
        return targetStatus;
    }

    public String getParentName() {
        return null;
    }

    public String getParentType() {
        return null;
    }

    public String getParentGuid() {
        return null;
    }

    /**
     * Always empty; the tree children are reached through getChildren instead.
     */
    public List<SSATargetSummary> getChildTargets() {
        return Collections.emptyList();
    }

    /**
     * Returns null whatever the inherited sizeInMB field holds; getShared and getMode below do the
     * same.
     */
    @Override
    public Long getSizeInMB() {
        return null;
    }

    @Override
    public String getShared() {
        return null;
    }

    @Override
    public String getMode() {
        return null;
    }

    public void setGvmState(String gvmState) {
        this.gvmState = gvmState;
    }

    public String getGvmState() {
        return gvmState;
    }

    public boolean isExalogic() {
        return isExalogic;
    }

    public void setIsExalogic(boolean isExalogic) {
        this.isExalogic = isExalogic;
    }
}
