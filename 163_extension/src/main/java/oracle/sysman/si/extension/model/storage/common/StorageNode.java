/*
 * Represents one storage appliance as a tree root holding its zpool child nodes. The zpool list
 * starts empty and grows through addZpool or addZpools, while id, name and size stay fixed after
 * construction.
 */
package oracle.sysman.si.extension.model.storage.common;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Id;

/**
 * It represents the storage appliances. Child nodes are the zpools.
 */
public class StorageNode {
    @Id
    private final int id;
    private final String displayName;
    private final Number size;
    private List<ZpoolNode> zpoolNodes;

    public StorageNode (int id, String name, Number size) {
        this.id = id;
        this.displayName = name;
        this.size = size;
        this.zpoolNodes = new ArrayList<>();
    }

    public int getId() {
        return id;
    }

    public Number getSize() {
        return size;
    }

    public void addZpool(ZpoolNode zpool) {
        this.zpoolNodes.add(zpool);
    }

    public void addZpools(List<ZpoolNode> zpools) {
        this.zpoolNodes.addAll(zpools);
    }

    /**
     * Returns the held list itself, so changes made through it alter this node's children.
     */
    public List<ZpoolNode> getZpoolNodes() {
        return zpoolNodes;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Labels the output StorageServer and shows only the display name.
     */
    @Override
    public String toString () {
        return "StorageServer{" +
                "name=" + getDisplayName() +
                '}';
    }
}
