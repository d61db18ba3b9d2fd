/*
 * Request body for configuring one database's backup, holding a backup configuration and OCI media
 * settings, with no target list or schedule of its own.
 */
package oracle.sysman.ha.restfulapi.configbackup.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ConfigureBackupSingleDatabaseDetails {

	
	@JsonProperty("backupConfiguration")
	HaBackupConfiguration	backupConfiguration;
	List<OciMediaDetails>	ociMediaSettings;
	
	/**
	 * Used by Jackson; both fields stay null until they are set.
	 */
	public ConfigureBackupSingleDatabaseDetails() {
	}
	
	public ConfigureBackupSingleDatabaseDetails(HaBackupConfiguration backupConfiguration, List<OciMediaDetails> ociMediaSettings) {
		this.backupConfiguration= backupConfiguration;
		this.ociMediaSettings = ociMediaSettings;
	}

	public HaBackupConfiguration getBackupConfiguration() {
		return backupConfiguration;
	}

	public void setBackupConfiguration (HaBackupConfiguration backupConfiguration) {
		this.backupConfiguration = backupConfiguration;
	}

	
	public List<OciMediaDetails> getOciMediaSettings() {
		return ociMediaSettings;
	}

	public void setOciMediaSettings(List<OciMediaDetails> ociMediaSettings) {
		this.ociMediaSettings = ociMediaSettings;
	}

}
