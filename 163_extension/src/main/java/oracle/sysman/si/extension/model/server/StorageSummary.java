/*
 * Carries a storage summary: installed size, installed disk count, logical volume count, maximum
 * disk count and an overall status string. All five are fixed at construction and only read back
 * through getters.
 */
package oracle.sysman.si.extension.model.server;

public class StorageSummary {
	private Number installedSize;
	private Number installedDisk;
	private Number logicalVolumes;
	private Number maxDisks;
	private String overallStatus;
	
	/**
	 * Installed size comes first here, while the memory summary takes its counts before its
	 * installed size, so keep the order in mind when building either.
	 */
	public StorageSummary(Number installedSize, Number installedDisk, Number logicalVolumes, Number maxDisks,
			String overallStatus) {
		super();
		this.installedSize = installedSize;
		this.installedDisk = installedDisk;
		this.logicalVolumes = logicalVolumes;
		this.maxDisks = maxDisks;
		this.overallStatus = overallStatus;
	}

	public Number getInstalledSize() {
		return installedSize;
	}

	public Number getInstalledDisk() {
		return installedDisk;
	}

	public Number getLogicalVolumes() {
		return logicalVolumes;
	}

	public Number getMaxDisks() {
		return maxDisks;
	}

	public String getOverallStatus() {
		return overallStatus;
	}

}
