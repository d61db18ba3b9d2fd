/*
 * Exposes one EMVirtualDisk through the VirtualDisk interface, passing each property read and
 * write to that bean through getEmDisk. The storage getters merge two sets of fields. Repository
 * values are preferred and storage-array values are the fallback, so a disk built by
 * GuestVMImpl.addDisk or addLun reports its repository or its array without the caller checking
 * which kind it is.
 */
package oracle.sysman.vt.service.provisioning.gvm.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualDisk;
import oracle.sysman.vt.ovm.integration.beans.gvm.EMVirtualDisk;

/**
 * VirtualDisk implementation for provisioning service
 */
public class VirtualDiskImpl implements VirtualDisk
{
    /**
     * Shared with the guest VM's disk list when built by GuestVMImpl.getVirtualDisks, so writes
     * here change that VM's disk.
     */
    private EMVirtualDisk emDisk;

    public VirtualDiskImpl()
    {
        // Gives a standalone disk with its own empty bean.
        this.emDisk = new EMVirtualDisk();
    }

    public VirtualDiskImpl(EMVirtualDisk disk)
    {
        this.emDisk = disk;
    }

    public void setDiskName(String diskName)
    {
        getEmDisk().setDiskName(diskName);
    }

    public String getDiskName()
    {
        return getEmDisk().getDiskName();
    }

    public void setDescription(String description)
    {
        getEmDisk().setDescription(description);
    }

    public String getDescription()
    {
        return getEmDisk().getDescription();
    }

    public void setDiskSize(long diskSize)
    {
        getEmDisk().setDiskSize(diskSize);
    }

    public long getDiskSize()
    {
        return getEmDisk().getDiskSize();
    }

    public void setDevice(String device)
    {
        getEmDisk().setDevice(device);
    }

    public String getDevice()
    {
        return getEmDisk().getDevice();
    }

    /**
     * Read-only and read-write are two separate bean fields; this class sets each on its own and
     * never derives one from the other.
     */
    public void setReadOnly(boolean readOnly)
    {
        getEmDisk().setReadOnly(readOnly);
    }

    public boolean isReadOnly()
    {
        return getEmDisk().isReadOnly();
    }

    public void setReadWrite(boolean readWrite)
    {
        getEmDisk().setReadWrite(readWrite);
    }

    public boolean isReadWrite()
    {
        return getEmDisk().isReadWrite();
    }

    public void setEmDisk(EMVirtualDisk emDisk)
    {
        this.emDisk = emDisk;
    }

    public EMVirtualDisk getEmDisk()
    {
        return emDisk;
    }

    public void setShared(boolean shared)
    {
        getEmDisk().setShared(shared);
    }

    public boolean isShared()
    {
        return getEmDisk().isShared();
    }

    public void setReposName(String reposName)
    {
        getEmDisk().setReposName(reposName);
    }

    public String getReposName()
    {
        return getEmDisk().getReposName();
    }

    public void setReposUuid(String reposUuid)
    {
        getEmDisk().setReposUuid(reposUuid);
    }

    public String getReposUuid()
    {
        return getEmDisk().getReposUuid();
    }

    public void setUuid(String uuid)
    {
        getEmDisk().setUUID(uuid);
    }

    public String getUuid()
    {
        return getEmDisk().getUUID();
    }

    public void setIsoFile(boolean isIso)
    {
        getEmDisk().setIsoFile(isIso);
    }

    public boolean isIsoFile()
    {
        return getEmDisk().isIsoFile();
    }

    public void setNewCreated(boolean isNew)
    {
        getEmDisk().setNewCreated(isNew);
    }

    public boolean isNewCreated()
    {
        return getEmDisk().isNewCreated();
    }

    public String getCloneType()
    {
        return getEmDisk().getCloneType();
    }

    public void setCloneType(String cloneType)
    {
        getEmDisk().setCloneType(cloneType);
    }

    /**
     * The repository name wins when present; e.g. reposName "r1" with saName "s1" yields "r1".
     * Only a null reposName falls through to the array name, and the result is null when both are
     * unset.
     */
    public String getStorageName()
    {
        if (getReposName() != null)
            return getReposName();

        if (getSaName() != null)
            return getSaName();

        return null;
    }

    public String getStorageUuid()
    {
        if (getReposUuid() != null)
            return getReposUuid();

        if (getSaUuid() != null)
            return getSaUuid();

        return null;
    }

    /**
     * Decided by UUIDs, not names. A disk with a repository name but a null repository UUID gets a
     * name from getStorageName yet no "Repository" type here. The repository UUID is checked
     * first, as in getStorageUuid.
     */
    public String getStorageType()
    {
        if (getReposUuid() != null)
            return "Repository";
        if (getSaUuid() != null)
            return "Storage Array";
        return null;
    }

    public String getSaName()
    {
        return getEmDisk().getSaName();
    }

    public void setSaName(String saName)
    {
        getEmDisk().setSaName(saName);
    }

    public String getSaUuid()
    {
        return getEmDisk().getSaUuid();
    }

    public void setSaUuid(String saUuid)
    {
        getEmDisk().setSaUuid(saUuid);
    }

    /**
     * The target is kept in the bean's target-number field.
     */
    public void setDiskTarget(int target)
    {
        getEmDisk().setDiskTargetNum(target);
    }
    public int getDiskTarget()
    {
        return getEmDisk().getDiskTargetNum();
    }
}
