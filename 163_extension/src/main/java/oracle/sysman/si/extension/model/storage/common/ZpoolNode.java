/*
 * Represents one zpool as a child node of a StorageNode, carrying its target identity, display
 * name, size, used size, project, LUN and share counts, status and a list of storage usage
 * entries. All fields except the usage list are fixed at construction; the usage list can be
 * replaced through setStorageUsage.
 */
package oracle.sysman.si.extension.model.storage.common;

import java.util.List;

import javax.persistence.Id;

public class ZpoolNode {
    @Id
    private final int id;
    private final String targetName;
    private final String targetType;
    private final String displayName;
    private final Number usedSize;
    private final Number size;
    private final Number projects;
    private final Number luns;
    private final Number shares;
    private final String status;
    private List<StorageUsage> storageUsage;

    /**
     * The project argument is stored as the projects count, and the usage list is kept as the same
     * reference rather than copied.
     */
    public ZpoolNode (int id, String targetName, String targetType, String displayName, Number usedSize, Number size,
											  Number project, Number luns, Number shares, String status, List<StorageUsage> usage) {
        this.id = id;
        this.targetName = targetName;
        this.targetType = targetType;
        this.displayName = displayName;
        this.usedSize = usedSize;
        this.size = size;
        this.projects = project;
        this.luns = luns;
        this.shares = shares;
        this.status = status;
        this.storageUsage = usage;
    }

    public int getId() {
        return id;
    }

    public Number getUsedSize() {
        return usedSize;
    }

    public Number getSize() {
        return size;
    }

    public Number getProjects() {
        return projects;
    }

    public Number getLuns() {
        return luns;
    }

    public Number getShares() {
        return shares;
    }

    public void setStorageUsage(List<StorageUsage> storageUsage) {
        this.storageUsage = storageUsage;
    }

    /**
     * Returns the held list, which is the one last given to the constructor or to setStorageUsage.
     */
    public List<StorageUsage> getStorageUsage() {
        return storageUsage;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Labels the output Zpool and shows only the display name.
     */
    @Override
    public String toString() {
        return "Zpool{" +
                "name=" + getDisplayName() +
                '}';
    }
}
