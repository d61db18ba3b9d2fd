/*
 * Holds a memory summary as read-only values: installed and maximum DIMM counts, installed size
 * and an overall status string. The constructor sets them once, and there are no setters, so they
 * keep those values for the object's lifetime.
 */
package oracle.sysman.si.extension.model.server;

public class MemorySummary {
	private Number installedDimms;
	private Number maxDimms;
	private Number installedSize;
	private String overallStatus;
	
	public MemorySummary(Number installedDimms, Number maxDimms, Number installedSize, String overallStatus) {
		super();
		this.installedDimms = installedDimms;
		this.maxDimms = maxDimms;
		this.installedSize = installedSize;
		this.overallStatus = overallStatus;
	}

	public Number getInstalledDimms() {
		return installedDimms;
	}

	public Number getMaxDimms() {
		return maxDimms;
	}

	public Number getInstalledSize() {
		return installedSize;
	}

	public String getOverallStatus() {
		return overallStatus;
	}

}
