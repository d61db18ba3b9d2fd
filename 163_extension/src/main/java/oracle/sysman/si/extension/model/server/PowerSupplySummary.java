/*
 * Carries a power-supply summary: installed and maximum counts as Numbers and an overall status
 * string. All three are assigned once in the constructor and exposed only through getters, so a
 * caller that needs a different count must build a new instance.
 */
package oracle.sysman.si.extension.model.server;

public class PowerSupplySummary {
	private Number installedPowerSupplies;
	private Number maxPowerSupplies;
	private String overallStatus;
	
	public PowerSupplySummary(Number installedPowerSupplies, Number maxPowerSupplies, String overallStatus) {
		super();
		this.installedPowerSupplies = installedPowerSupplies;
		this.maxPowerSupplies = maxPowerSupplies;
		this.overallStatus = overallStatus;
	}

	public Number getInstalledPowerSupplies() {
		return installedPowerSupplies;
	}

	public Number getMaxPowerSupplies() {
		return maxPowerSupplies;
	}

	public String getOverallStatus() {
		return overallStatus;
	}


}
