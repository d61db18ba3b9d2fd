/*
 * Records the wallet location, destination media and auto-login flag specified for a backup wallet
 * check, each with a plain accessor pair.
 */
package oracle.sysman.ha.restfulapi.configbackup.pojo;

public class ValidateBackupWalletDetails {

	/**
	 * These fields have package access, so classes in this package can set them directly without
	 * the setters.
	 */
	String backupWalletLocationSpecified;
	String destinationMediaSpecified;
	Boolean isAutoLoginSpecified;

	// Getters and Setters

	public void setBackupWalletLocationSpecified(String backupWalletLocation) {
		this.backupWalletLocationSpecified = backupWalletLocation;
	}

	public String getBackupWalletLocationSpecified() {
		return this.backupWalletLocationSpecified;
	}

	public void setDestinationMediaSpecified(String destinationMedia) {
		this.destinationMediaSpecified = destinationMedia;
	}

	public String getDestinationMediaSpecified() {
		return this.destinationMediaSpecified;
	}

	public void setIsAutoLoginSpecified(Boolean isAutoLogin) {
		this.isAutoLoginSpecified = isAutoLogin;
	}

	public Boolean getIsAutoLoginSpecified() {
		return this.isAutoLoginSpecified;
	}
}
