/*
 * Wraps an EMVolumeGroup bean as a VolumeGroup: scalar properties pass straight through
 * getVolumeGroup to the bean, while storage elements cross the boundary by unwrapping
 * StorageElementImpl objects on the way in and wrapping the bean's elements on the way out.
 */
package oracle.sysman.vt.service.infrastructure.storage.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageElement;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.VolumeGroup;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageElement;
import oracle.sysman.vt.ovm.integration.beans.storage.EMVolumeGroup;

public class VolumeGroupImpl implements VolumeGroup
{
    /**
     * Shared backing bean; setVolumeGroup can swap it, after which every accessor works on the new
     * bean.
     */
    private EMVolumeGroup volumeGroup;

    public VolumeGroupImpl()
    {
        volumeGroup = new EMVolumeGroup();
    }

    public VolumeGroupImpl(EMVolumeGroup emvg)
    {
        volumeGroup = emvg;
    }

    public void setUuid(String uuid)
    {
        getVolumeGroup().setUuid(uuid);
    }

    public String getUuid()
    {
        return getVolumeGroup().getUuid();
    }

    public void setDisplayName(String displayName)
    {
        getVolumeGroup().setDisplayName(displayName);
    }

    public String getDisplayName()
    {
        return getVolumeGroup().getDisplayName();
    }

    public void setDescription(String description)
    {
        getVolumeGroup().setDescription(description);
    }

    public String getDescription()
    {
        return getVolumeGroup().getDescription();
    }

    public void setAllocatedSize(double allocatedSize)
    {
        getVolumeGroup().setAllocatedSize(allocatedSize);
    }

    public double getAllocatedSize()
    {
        return getVolumeGroup().getAllocatedSize();
    }

    public void setFreeSize(double freeSize)
    {
        getVolumeGroup().setFreeSize(freeSize);
    }

    public double getFreeSize()
    {
        return getVolumeGroup().getFreeSize();
    }

    public void setTotalSize(double totalSize)
    {
        getVolumeGroup().setTotalSize(totalSize);
    }

    public double getTotalSize()
    {
        return getVolumeGroup().getTotalSize();
    }

    public void setUsedSize(double usedSize)
    {
        getVolumeGroup().setUsedSize(usedSize);
    }

    public double getUsedSize()
    {
        return getVolumeGroup().getUsedSize();
    }

    public void setStorageElements(List<StorageElement> storageElements)
    {

        // Adds to whatever elements the bean already holds instead of replacing them; an element
        // of any class other than StorageElementImpl fails the cast with a ClassCastException
        // after the earlier elements have already been added.
        for (StorageElement se : storageElements)
        {
            StorageElementImpl seImpl = (StorageElementImpl) se;
            getVolumeGroup().addStorageElement(seImpl.getBean());
        }

    }

    public List<StorageElement> getStorageElements()
    {

        // Builds a new list of fresh wrappers on each call, so changes to the list itself do not
        // reach the bean, though the wrappers share the underlying element beans.
        List<StorageElement> ses = new ArrayList<StorageElement>();
        for (EMStorageElement seb : getVolumeGroup().getStorageElements())
        {
            ses.add(new StorageElementImpl(seb));
        }
        return ses;
    }

    public void setVolumeGroup(EMVolumeGroup volumeGroup)
    {
        this.volumeGroup = volumeGroup;
    }

    public EMVolumeGroup getVolumeGroup()
    {
        return volumeGroup;
    }

}
