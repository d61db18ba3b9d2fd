package oracle.sysman.si.extension.model.server;

/********************************************************************************************************************************
 *                                                                                                                              *
 * This class will contain the information of the CPU component of the server                                                   *
 *                                                                                                                              *
 ********************************************************************************************************************************/
public class CpuSummary {

	private Number maxCpu;
	private Number installedCpu;
	private String architecture;
	private Number clockSpeed;
	private String model;
	private String overallStatus;

	/**
	 * Constructor of CpuSummary
	 * 
	 * @param maxCpu
	 * @param installedCpu
	 * @param architecture
	 * @param clockSpeed
	 * @param model
	 * @param overallStatus
	 */
	public CpuSummary(Number maxCpu, Number installedCpu, String architecture, Number clockSpeed, String model,
			String overallStatus) {
		super();
		this.maxCpu = maxCpu;
		this.installedCpu = installedCpu;
		this.architecture = architecture;
		this.clockSpeed = clockSpeed;
		this.model = model;
		this.overallStatus = overallStatus;
	}

	/**
	 * @return the maxCpu
	 */
	public Number getMaxCpu() {
		return maxCpu;
	}

	/**
	 * @return the installedCpu
	 */
	public Number getInstalledCpu() {
		return installedCpu;
	}

	/**
	 * @return the architecture
	 */
	public String getArchitecture() {
		return architecture;
	}

	/**
	 * @return the clockSpeed
	 */
	public Number getClockSpeed() {
		return clockSpeed;
	}

	/**
	 * @return the model
	 */
	public String getModel() {
		return model;
	}

	/**
	 * @return the overallStatus
	 */
	public String getOverallStatus() {
		return overallStatus;
	}
}
