package oracle.sysman.ssa.dbaas.model.dbprov.template.beans.thinprov;

import java.util.Locale;

/**
 * Volume bean used for thin provisioning backups/clones
 *
 */
public class ThinProvVolumeBean {
    private String m_volumeName;
    private String m_mountPoint;
    private String m_newMountPointPrefix;
    private String m_mountOptions;
    private String m_newMountOption;
    private String m_additionalSize;
    private String storageHWnName;
    private String volSpaceGuarantee;
    private String volQuotaLimited;
    private String prefStorageAlias;
    private String storageProject;
    
    /**
     * Set the volume space guarantee
     * @param volSpaceGuarantee
     */
	public void setVolSpaceGuarantee(String volSpaceGuarantee) {
		this.volSpaceGuarantee = volSpaceGuarantee;
	}
	
	/**
	 * Get the volume space guarantee
	 * @return the volume space guarantee
	 */
	public String getVolSpaceGuarantee() {
		return volSpaceGuarantee;
	}
	
	/**
	 * Set Volume Quota Limited
	 * @param volQuotaLimited
	 */
	public void setVolQuotaLimited(String volQuotaLimited) {
		this.volQuotaLimited = volQuotaLimited;
	}
	
	/**
	 * Volume quota limited
	 * @return the volume quota limited value
	 */ 
	public String getVolQuotaLimited() {
		return volQuotaLimited;
	}
	
	/**
	 * Storage name used for the volume
	 * @param storageHWnName
	 */
    public void setStorageHWnName(String storageHWnName) {
		this.storageHWnName = storageHWnName;
    }
    
	public String getStorageHWnName() {
		return storageHWnName;
	}
	
	/**
	 * Project within storage that contains a volume
	 * @param storageProjectName
	 */
	public void setStorageProject(String storageProjectName){
		this.storageProject = storageProjectName;
	}
	
	public String getStorageProject(){
		return this.storageProject;
	}

    public void setVolumeName(String m_volumeName) {
        this.m_volumeName = m_volumeName;
    }

    public String getVolumeName() {
        return m_volumeName;
    }

    public void setMountPoint(String m_mountPoint) {
        this.m_mountPoint = m_mountPoint;
    }

    public String getMountPoint() {
        return m_mountPoint;
    }

    public void setNewMountPointPrefix(String m_newMountPointPrefix) {
        this.m_newMountPointPrefix = m_newMountPointPrefix;
    }

    public String getNewMountPointPrefix() {
        return m_newMountPointPrefix;
    }

    public void setMountOptions(String m_mountOptions) {
        this.m_mountOptions = m_mountOptions;
    }

    public String getMountOptions() {
        return m_mountOptions;
    }

    public void setNewMountOption(String m_newMountOption) {
        this.m_newMountOption = m_newMountOption;
    }

    public String getNewMountOption() {
        return m_newMountOption;
    }

    public void setAdditionalSize(String m_additionalSize) {
        this.m_additionalSize = m_additionalSize;
    }

    public String getAdditionalSize() {
        return m_additionalSize;
    }

    // Two volume beans are equal when their mount points match, ignoring case
    @Override
    public boolean equals(Object object) {
        boolean objEqual = false;

        if (object instanceof ThinProvVolumeBean) {
            ThinProvVolumeBean newBean = (ThinProvVolumeBean)object;

            // Beans whose mount points are both null are equal; a null never equals a set mount point.
            // hashCode is overridden to match, so equal beans end up in the same hash bucket.
            String mountPoint = getMountPoint();
            if (mountPoint == null ? newBean.getMountPoint() == null
                    : mountPoint.equalsIgnoreCase(newBean.getMountPoint())) {
                objEqual = true;
            }
        }
        return objEqual;
    }

    // Hash code of the lower-cased mount point, so beans equal by ignoring case hash alike
    @Override
    public int hashCode() {
        String mountPoint = getMountPoint();
        return mountPoint == null ? 0 : mountPoint.toLowerCase(Locale.ROOT).hashCode();
    }
	
	/**
	 * Set the preferred storage alias name
	 * @param prefStorageAlias
	 */
	public void setPrefStorageAlias(String prefStorageAlias) {
		this.prefStorageAlias = prefStorageAlias;
	}
	
	/**
	 * Get the preferred storage alias name
	 * @return the preferred storage alias name
	 */
	public String getPrefStorageAlias() {
		return prefStorageAlias;
	}
}
