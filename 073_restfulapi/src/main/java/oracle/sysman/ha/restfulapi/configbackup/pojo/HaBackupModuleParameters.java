/*
 * Holds the backup module options carried inside HaBackupConfiguration: an install location, a
 * nullable force-install flag and a download flag that defaults to false.
 */
package oracle.sysman.ha.restfulapi.configbackup.pojo;

public class HaBackupModuleParameters {

    public String moduleLocation;
    public Boolean isForceInstallBackupModule;
    /**
     * Primitive, so an unset value reads as false.
     */
    public boolean isDownloadBackupModule;

    public String getModuleLocation() {
        return moduleLocation;
    }

    public void setModuleLocation(String moduleLocation) {
        this.moduleLocation = moduleLocation;
    }

    /**
     * Reads the same field as getIsForceInstallBackupModule; both may return null.
     */
    public Boolean isIsForceInstallBackupModule() {
        return isForceInstallBackupModule;
    }

    public Boolean getIsForceInstallBackupModule() {
        return isForceInstallBackupModule;
    }

    public void setIsForceInstallBackupModule(Boolean isForceInstallBackupModule) {
        this.isForceInstallBackupModule = isForceInstallBackupModule;
    }

    public boolean getIsDownloadBackupModule() {
        return isDownloadBackupModule;
    }

    public void setIsDownloadBackupModule(boolean isDownloadBackupModule) {
        this.isDownloadBackupModule = isDownloadBackupModule;
    }
}
