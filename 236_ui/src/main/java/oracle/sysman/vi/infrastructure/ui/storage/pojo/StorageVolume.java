/*
 * Holds one storage volume's data for the storage UI pages. The views fill it field by field for
 * create and snapshot forms, while the converting constructor copies a service-layer volume into
 * it for display. Fields are plain mutable properties with no validation. Properties are kept both
 * as a list and as comma-separated text, and nothing here keeps the two in step.
 */
package oracle.sysman.vi.infrastructure.ui.storage.pojo;

import java.io.Serializable;
import java.util.List;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;

public class StorageVolume implements Serializable
{
    //name displayed on page: /tenant_name_part/user_name_part/volume_name
    private String name;
    /**
     * The views join tenantNamePart, userNamePart and name as "/tenant/user/name" before a create
     * or snapshot call, so none of the three should contain a slash.
     */
    private String  tenantNamePart;
    private String  userNamePart;
    private String description;
    /**
     * Boxed, so it may be null; getLocalizedTotalStorageVolumeSize unboxes it and would throw
     * NullPointerException on null.
     */
    private Long sizeInGB;
    private List<String> properties;
    /**
     * Full path of the volume a snapshot is taken from, set when the snapshot form is prepared.
     */
    private String sourceVolumeName;
    private String imageListName;
    private Integer imageListEntryVersion;
    private String status;
    private Integer index;
    private String propertiesStr; //properties in String format separate with comma
    private String vmName; // vm name that the volume is attached to
    private List<String> instanceNames;

    public StorageVolume()
    {
    }

    /**
     * Copies name, index, size, status, properties and description. The tenant and user parts,
     * image list fields, source volume, VM name and instance names stay null.
     */
    public StorageVolume(oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume storageVol)
    {
        setName(storageVol.getName());
        setIndex(storageVol.getIndex());
        setSizeInGB(storageVol.getSizeInGB());
        setStatus(storageVol.getStatus());
        setProperties(storageVol.getProperties());
        // Left null when the API volume has no properties list. The "[a, b]"
        // form kept here is not stripped before a later comma split.
        if (storageVol.getProperties() != null)
        {
            setPropertiesStr(storageVol.getProperties().toString()); //use [] to indicate List
        }
        setDescription(storageVol.getDescription());
    }
    
    /**
     * Any size of zero or more is formatted for the client locale through NLSUtil. A negative
     * size, for example -1, yields the localized NOT_AVAILABLE message instead.
     */
    public String getLocalizedTotalStorageVolumeSize()
    {
        if(sizeInGB >= 0){
            return NLSUtil.formatNumber(NLSUtil.getClientLocale(), sizeInGB,2,0);
        }
        return  UIUtils.getLocalizedMsg("NOT_AVAILABLE");
    }

    public void setProperties(List<String> properties)
    {
        this.properties = properties;
    }

    public List<String> getProperties()
    {
        return properties;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getStatus()
    {
        return status;
    }

    public void setIndex(Integer index)
    {
        this.index = index;
    }

    public Integer getIndex()
    {
        return index;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    /**
     * This is the text the create view trims and splits on commas. Setting it does not touch the
     * properties list.
     */
    public void setPropertiesStr(String propertiesStr)
    {
        this.propertiesStr = propertiesStr;
    }

    public String getPropertiesStr()
    {
        return propertiesStr;
    }

    public void setVmName(String vmName)
    {
        this.vmName = vmName;
    }

    public String getVmName()
    {
        return vmName;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getDescription()
    {
        return description;
    }

    public void setImageListName(String imageListName)
    {
        this.imageListName = imageListName;
    }

    public String getImageListName()
    {
        return imageListName;
    }

    public void setImageListEntryVersion(Integer imageListEntryVersion)
    {
        this.imageListEntryVersion = imageListEntryVersion;
    }

    public Integer getImageListEntryVersion()
    {
        return imageListEntryVersion;
    }

    public void setSizeInGB(Long sizeInGB)
    {
        this.sizeInGB = sizeInGB;
    }

    public Long getSizeInGB()
    {
        return sizeInGB;
    }

    public void setSourceVolumeName(String sourceVolumeName)
    {
        this.sourceVolumeName = sourceVolumeName;
    }

    public String getSourceVolumeName()
    {
        return sourceVolumeName;
    }

    public void setTenantNamePart(String tenantNamePart)
    {
        this.tenantNamePart = tenantNamePart;
    }

    public String getTenantNamePart()
    {
        return tenantNamePart;
    }

    public void setUserNamePart(String userNamePart)
    {
        this.userNamePart = userNamePart;
    }

    public String getUserNamePart()
    {
        return userNamePart;
    }

    public void setInstanceNames(List<String> instanceNames)
    {
        this.instanceNames = instanceNames;
    }

    public List<String> getInstanceNames()
    {
        return instanceNames;
    }
}
