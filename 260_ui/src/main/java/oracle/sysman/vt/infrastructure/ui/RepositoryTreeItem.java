/*
 * Builds the nodes of a two-level tree of storage repositories and their disks or ISO images. The
 * repository constructor copies the repository's details and fills the child list using three
 * flags checked in order: unshared disks with getVirtualMachineSize() below 1, then shared disks,
 * then ISO images. The disk and ISO constructors build leaf nodes that keep the parent
 * repository's name and UUID and set the disk flag. Sizes are stored as given, but both size
 * getters divide by 1,048,576 with integer division, so a value set and then read back comes back
 * scaled down.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Iso;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Repository;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VirtualDisk;

public class RepositoryTreeItem {

    private String reposUuid;

    private String diskUuid;

    private String name;

    private String reposName;

    private String description;

    private long maxSize;

    private long usedSize;

    private String fsType;

    /**
     * The repository constructor sets this flag, and both the disk and ISO constructors set the
     * disk flag. No constructor sets fileServer, which changes only through its setter.
     */
    private boolean repository = false;

    private boolean fileServer = false;

    private boolean disk = false;

    /**
     * Only the no-argument constructor gives this a default of CUSTOM_ASSIGNED. The other
     * constructors leave it null until setAssignedType is called.
     */
    private String assignedType;

    public final static String SYSTEM_ASSIGNED = "System Assigned";
    public final static String CUSTOM_ASSIGNED = "Custom Assigned";

    /**
     * This stays null, not empty, unless setChild is called or one of the three flags passed to
     * the repository constructor is true.
     */
    private List<RepositoryTreeItem> child;

    public RepositoryTreeItem() {
        this.assignedType = RepositoryTreeItem.CUSTOM_ASSIGNED;
    }

    public RepositoryTreeItem(Repository repos, boolean showExistingDisks, boolean showSharedDisks, boolean showIsos) {
        this.reposUuid = repos.getUUID();
        this.name = repos.getName();
        this.description = repos.getDescription();
        this.maxSize = repos.getAllocatedSize();
        this.usedSize = repos.getUsedSize();
        // The file system type name is reached through a chain of calls, so the repository must
        // have a file system with a type.
        this.fsType = repos.getFileSystem().getFileSystemType().getName();
        repository = true;
        List<VirtualDisk> disks;
        // The flags are exclusive in this order. For example, passing true for both
        // showExistingDisks and showIsos lists only the unshared disks, and passing false for all
        // three leaves the node with no children.
        if (showExistingDisks) {
            this.child = new ArrayList<RepositoryTreeItem>();
            disks = repos.getVirtualDisks();
            for (VirtualDisk v : disks) {
                // Keeps a disk only when it is not shared and its getVirtualMachineSize() is below
                // 1. For example, an unshared disk with a value of 0 is listed, while the same
                // disk with a value of 2, or any shared disk, is skipped.
                if (!v.getShared() && v.getVirtualMachineSize() < 1) {
                    this.child.add(new RepositoryTreeItem(v, repos.getName(), repos.getUUID()));
                }
            }
        } else if (showSharedDisks) {
            this.child = new ArrayList<RepositoryTreeItem>();
            disks = repos.getVirtualDisks();
            for (VirtualDisk v : disks) {
                if (v.getShared()) {
                    this.child.add(new RepositoryTreeItem(v, repos.getName(), repos.getUUID()));
                }
            }
        } else if (showIsos) {
            this.child = new ArrayList<RepositoryTreeItem>();
            List<Iso> isos = repos.getIsos();
            for (Iso i : isos) {
                this.child.add(new RepositoryTreeItem(i, repos.getName(), repos.getUUID()));
            }
        }
    }

    public RepositoryTreeItem(VirtualDisk disk, String repos, String reposUuid) {
        this.diskUuid = disk.getUUID();
        this.reposUuid = reposUuid;
        this.name = disk.getName();
        this.description = disk.getDescription();
        this.maxSize = disk.getSize();
        this.usedSize = disk.getUsed();
        this.reposName = repos;
        this.disk = true;
    }

    /**
     * An ISO gets usedSize equal to its size, so it always shows as fully used. It also sets the
     * disk flag, so isDisk() does not tell ISOs apart from virtual disks.
     */
    public RepositoryTreeItem(Iso iso, String repos, String reposUuid) {
        diskUuid = iso.getUUID();
        this.reposUuid = reposUuid;
        this.name = iso.getName();
        this.description = iso.getDescription();
        this.maxSize = iso.getSize();
        this.usedSize = iso.getSize();
        this.reposName = repos;
        this.disk = true;
    }

    /**
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * @param fsType
     */
    public void setFsType(String fsType) {
        this.fsType = fsType;
    }

    /**
     * @return String
     */
    public String getFsType() {
        return fsType;
    }

    /**
     * @param description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return String
     */
    public String getDescription() {
        return description;
    }

    public void setChild(List<RepositoryTreeItem> child) {
        this.child = child;
    }

    /**
     * @return List<RepositoryTreeItem>
     */
    public List<RepositoryTreeItem> getChild() {
        return child;
    }


    public void setUsedSize(long usedSize) {
        this.usedSize = usedSize;
    }

    /**
     * @return long
     */
    public long getUsedSize() {
        // Integer division by 1024*1024 truncates the result. For example, a stored 3,221,225,472
        // returns 3072, and any stored value below 1,048,576 returns 0.
        return usedSize / (1024 * 1024);
    }

    /**
     * @param repository
     */
    public void setRepository(boolean repository) {
        this.repository = repository;
    }

    /**
     * @return boolean
     */
    public boolean isRepository() {
        return repository;
    }

    /**
     * @param fileServer
     */
    public void setFileServer(boolean fileServer) {
        this.fileServer = fileServer;
    }

    /**
     * @return boolean
     */
    public boolean isFileServer() {
        return fileServer;
    }

    /**
     * @param disk
     */
    public void setDisk(boolean disk) {
        this.disk = disk;
    }

    /**
     * @return boolean
     */
    public boolean isDisk() {
        return disk;
    }


    public void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * @return long
     */
    public long getMaxSize() {
        // The same scaling as getUsedSize applies. For example, setMaxSize(5,000,000) followed by
        // getMaxSize() returns 4.
        return maxSize / (1024 * 1024);
    }

    /**
     * @param reposName
     */
    public void setReposName(String reposName) {
        this.reposName = reposName;
    }

    /**
     * @return String
     */
    public String getReposName() {
        return reposName;
    }

    public void setAssignedType(String assignedType) {
        this.assignedType = assignedType;
    }

    /**
     * @return String
     */
    public String getAssignedType() {
        return assignedType;
    }

    public void setReposUuid(String reposUuid) {
        this.reposUuid = reposUuid;
    }

    /**
     * @return String
     */
    public String getReposUuid() {
        return reposUuid;
    }

    public void setDiskUuid(String diskUuid) {
        this.diskUuid = diskUuid;
    }

    /**
     * @return String
     */
    public String getDiskUuid() {
        return diskUuid;
    }

}
