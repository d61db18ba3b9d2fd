/*
 * Carries where a backup module is located and whether its installation should be forced.
 */
package oracle.sysman.ha.restfulapi.configbackup.pojo;

public class HaBackupModuleParameters {

	public String moduleLocation;
	
	public Boolean isForceInstallBackupModule;
	
	//Setters and Getters.
	
	public String getModuleLocation() {
		return moduleLocation;
	}
	public void setModuleLocation(String moduleLocation) {
		this.moduleLocation = moduleLocation;
	}
	/**
	 * Returns the same field as getIsForceInstallBackupModule; both can yield null, since the
	 * boxed Boolean has no default.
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
}
