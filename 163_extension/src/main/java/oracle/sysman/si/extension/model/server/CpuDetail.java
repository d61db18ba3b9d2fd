package oracle.sysman.si.extension.model.server;

import oracle.sysman.si.extension.util.ServerUtil;

/********************************************************************************************************************************
 *                                                                                                                              *
 * This Bean Class will contains information for a particular CPU of the Server Component                                       *
 *                                                                                                                              *
 ********************************************************************************************************************************/
public class CpuDetail {

	private String name;
	private Number enabledCores;
	private Number numCores;
	private String serialNumber;
	private String partNumber;
	private Number overallCache;
	private String location;
	private Number physicalParentRelativePosition;
	private String operationalStatus;
	private String errorMsg;
	private Integer cpuNumber;

	/**
	 * Constructor of CpuDetail
	 * 
	 * @param name
	 * @param enabledCores
	 * @param numCores
	 * @param serialNumber
	 * @param partNumber
	 * @param overallCache
	 * @param location
	 * @param physicalParentRelPos
	 * @param operationalStatus
	 */
	public CpuDetail(String name, Number enabledCores, Number numCores, String serialNumber, String partNumber,
			Number overallCache, String location, Number physicalParentRelPos, String operationalStatus,String errorMsg) {
		super();
		this.name = name;
		this.enabledCores = enabledCores;
		this.numCores = numCores;
		this.serialNumber = serialNumber;
		this.partNumber = partNumber;
		this.overallCache = overallCache;
		this.location = location;
		this.physicalParentRelativePosition = physicalParentRelPos;
		this.operationalStatus = operationalStatus;
		this.errorMsg=errorMsg;
		// Computed once from the name. A null name is still passed to ServerUtil here, unlike in
		// getNormalizedName.
		this.cpuNumber = ServerUtil.getNumberFromName(name);
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the normalized name
	 */
	public String getNormalizedName() {
		// Returns null for a null name instead of passing it to the normaliser.
		return name != null ? ServerUtil.normalizeName(name) : null;
	}

	/**
	 * @return the serialNumber
	 */
	public String getSerialNumber() {
		return serialNumber;
	}

	/**
	 * @return the partNumber
	 */
	public String getPartNumber() {
		return partNumber;
	}

	/**
	 * @return the overallCache
	 */
	public Number getOverallCache() {
		return overallCache;
	}

	/**
	 * @return the location
	 */
	public String getLocation() {
		return location;
	}

	
	/**
	 * @return the operationalStatus
	 */
	public String getOperationalStatus() {
		return operationalStatus;
	}

	/**
	 * @return the enabledCores
	 */
	public Number getEnabledCores() {
		return enabledCores;
	}

	/**
	 * @return the numCores
	 */
	public Number getNumCores() {
		return numCores;
	}

	/**
	 * @return the physicalParentRelativePosition
	 */
	public Number getPhysicalParentRelativePosition() {
		return physicalParentRelativePosition;
	}



	/**
	 * @return the errorMsg
	 */
	public String getErrorMsg() {
		return errorMsg;
	}



	/**
	 * @return the cpuNumber
	 */
	public Integer getCpuNumber() {
		return cpuNumber;
	}

}
