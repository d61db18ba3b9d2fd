/*
 * Represents one guest VM as a root node of the server storage tree and exposes it as an SSA
 * target whose children are its disk nodes. The constructor points each child's parent link back
 * to this node. The target-level getters report fixed values: no parent, no child targets, and no
 * size, sharing or mode, because those belong to the disk children.
 */
package oracle.sysman.ssa.console.model.storage;

import java.util.Collections;
import java.util.List;

import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.model.SSATargetSummary;

/**
 * Class to hold information pertaining to a guest VM in the storage tree
 *
 */
public class ServerNode extends ServerStorageTreeNode implements SSATarget
{

    private String  targetName;

    private String  targetGuid;

    private String  gvmState;

    /**
     * Fixed target type reported by every node of this class, whatever the constructor receives.
     */
    private final String targetType = "oracle_vm_guest";

    public ServerNode(String displayName, String targetName,
            String targetGuid, String status,
            List<ServerStorageTreeNode> children, String uid)
    {
        super();

        this.name = displayName;
        this.targetName = targetName;
        this.targetGuid = targetGuid;
        this.children = children;
        //Set the parent of the child nodes
        for (ServerStorageTreeNode child : children)
        {
            child.setParent(this);
        }

        this.uniqueid = uid;
        this.targetStatus = status;
    }

    public String getTargetName()
    {
        return this.targetName;
    }

    public String getTargetType()
    {
        return this.targetType;
    }

    public String getTargetGuid()
    {
        return this.targetGuid;
    }

    public String getStatusStr()
    {
        return this.targetStatus;
    }

    public String getParentName()
    {
        return null;
    }

    public String getParentType()
    {
        return null;
    }

    public String getParentGuid()
    {
        return null;
    }

    public List<SSATargetSummary> getChildTargets()
    {
        return Collections.emptyList();
    }
    
    @Override
    public Long getSizeInMB()
    {
        return null;
    }

    @Override
    public String getShared()
    {
        return null;
    }

    @Override
    public String getMode()
    {
        return null;
    }

    /**
     * @param gvmState the gvmState to set
     */
    public void setGvmState(String gvmState)
    {
        this.gvmState = gvmState;
    }

    /**
     * @return the gvmState
     */
    public String getGvmState()
    {
        return gvmState;
    }

    /**
     * Defaults to false and only setIsExalogic changes it, so a node built without that call
     * reports false.
     */
    private boolean  isExalogic = false;

    @Override
    public boolean isExalogic() {      
        return isExalogic;
    }

    /**
     * @param flag the isExalogic flag to set
     */
    public void setIsExalogic(boolean flag) 
    {
        isExalogic = flag;
    }
}
