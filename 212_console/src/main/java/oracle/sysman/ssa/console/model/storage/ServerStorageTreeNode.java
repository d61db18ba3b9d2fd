/*
 * Mutable node of the server/storage tree, holding a display name, a size in megabytes, shared and
 * mode strings, a unique id, a status and a raw collection of children. The parent link is typed
 * ServerNode, so only server nodes can be parents. ServerNode's constructor sets that link on each
 * of its children.
 */
package oracle.sysman.ssa.console.model.storage;

import java.util.Collection;

/**
 * Represents a tree node for the server/storage view.
 */
public class ServerStorageTreeNode {

    protected String name;
    protected Long sizeInMB;
    protected String shared;
    protected String mode;
    protected String uniqueid;
    protected String targetStatus;
    /**
     * Untyped collection; ServerNode fills it with ServerStorageTreeNode instances.
     */
    protected Collection children;
    protected ServerNode parent;

    /**
     * Leaves targetStatus, children and parent null; callers set them afterwards if needed.
     */
    public ServerStorageTreeNode(String name, Long sizeInMB, String shared, String uniqueid, String mode) {
        this.name = name;
        this.sizeInMB = sizeInMB;
        this.shared = shared;
        this.mode = mode;
        this.uniqueid = uniqueid;
    }

    public ServerStorageTreeNode() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setSizeInMB(Long sizeInMB) {
        this.sizeInMB = sizeInMB;
    }

    public Long getSizeInMB() {
        return sizeInMB;
    }

    public void setShared(String shared) {
        this.shared = shared;
    }

    public String getShared() {
        return shared;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }

    public void setUniqueid(String uniqueid) {
        this.uniqueid = uniqueid;
    }

    public String getUniqueid() {
        return uniqueid;
    }

    public void setChildren(Collection children) {
        this.children = children;
    }

    public Collection getChildren() {
        return children;
    }

    public void setTargetStatus(String targetStatus) {
        this.targetStatus = targetStatus;
    }

    public String getTargetStatus() {
        return targetStatus;
    }

    public void setParent(ServerNode parent) {
        this.parent = parent;
    }

    public ServerNode getParent() {
        return this.parent;
    }

    //overridden in ServerNode
    public String getTargetName() {
        // Yields the empty string, not null, for a node without a target.
        return "";
    }
}
