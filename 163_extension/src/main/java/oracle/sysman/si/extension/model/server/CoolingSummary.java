package oracle.sysman.si.extension.model.server;

/********************************************************************************************************************************
 *                                                                                                                              *
 * This Bean Class will hold the information of the Cooling Summary,                                                            *
 *                                                                                                                              *
 ********************************************************************************************************************************/
public class CoolingSummary {

	private Number totalPowerSupplyUnitFans;
	private Number maxPowerSupplyUnitFans;
	private Number totalClasssisFans;
	private Number maximumClassisFans;
	private String overallStatus;

	/**
	 * Constructor of CoolingSummary
	 * 
	 * @param totalPowerSupplyUnitFans
	 * @param maxPowerSupplyUnitFans
	 * @param totalClassisFans
	 * @param maximumClassisFans
	 * @param overallStatus
	 */
	public CoolingSummary(Number totalPowerSupplyUnitFans, Number maxPowerSupplyUnitFans, Number totalClassisFans,
			Number maximumClassisFans,String overallStatus) {
		super();
		this.totalPowerSupplyUnitFans = totalPowerSupplyUnitFans;
		this.maxPowerSupplyUnitFans = maxPowerSupplyUnitFans;
		this.totalClasssisFans = totalClassisFans;
		this.maximumClassisFans = maximumClassisFans;
		this.overallStatus=overallStatus;
	}

	/**
	 * @return the totalPowerSupplyUnitFans
	 */
	public Number getTotalPowerSupplyUnitFans() {
		return totalPowerSupplyUnitFans;
	}

	/**
	 * @return the maxPowerSupplyUnitFans
	 */
	public Number getMaxPowerSupplyUnitFans() {
		return maxPowerSupplyUnitFans;
	}

	/**
	 * @return the totalClasssisFans
	 */
	public Number getTotalClasssisFans() {
		return totalClasssisFans;
	}

	/**
	 * @return the maximumClassisFans
	 */
	public Number getMaximumClassisFans() {
		return maximumClassisFans;
	}


	/**
	 * @return the overallStatus
	 */
	public String getOverallStatus() {
		return overallStatus;
	}
}
