/*
 * Holds one DCU's reported values, all set once by the constructor and read only through getters,
 * since no setters exist. Besides the raw fields it offers a number and a normalized form, both
 * taken from the DCU name.
 */
package oracle.sysman.si.extension.model.server;

import oracle.sysman.si.extension.util.ServerUtil;

/********************************************************************************************************************************
 *                                                                                                                              *
 * DCU Bean Class                                                                                                               *
 *                                                                                                                              *
 ********************************************************************************************************************************/
public class DcusDetail {

	private String dcuName;

	/**
	 * Number fields are boxed and stored as passed, so any of them may be null and callers must
	 * check before unboxing.
	 */
	private Number numberOfCpus;

	private Number memory;

	private Number numberOfFans;

	private String pdomId;

	private String powerStatus;

	private String operationalStatus;

	private String errorMsg;
	
	private Integer dcuNumber;

	/**
	 * DcusDetail constructor
	 * 
	 * @param dcuName
	 * @param numberOfCpus
	 * @param memory
	 * @param numberOfFans
	 * @param pdomId
	 * @param powerStatus
	 * @param operationalStatus
	 * @param errorMsg
	 */
	public DcusDetail(String dcuName, Number numberOfCpus, Number memory, Number numberOfFans, String pdomId,
			String powerStatus, String operationalStatus,String errorMsg) {
		super();
		// Parameters are assigned in declaration order. Five of them are Strings, so swapping two
		// at a call site compiles without error.
		this.dcuName = dcuName;
		this.numberOfCpus = numberOfCpus;
		this.memory = memory;
		this.numberOfFans = numberOfFans;
		this.pdomId = pdomId;
		this.powerStatus = powerStatus;
		this.operationalStatus = operationalStatus;
		this.errorMsg = errorMsg;
		// Computed once from the raw name through ServerUtil and stored, so getDcuNumber never
		// recalculates it.
		this.dcuNumber = ServerUtil.getNumberFromName(dcuName);

	}

	/**
	 * @return the dcuName
	 */
	public String getDcuName() {
		return dcuName;
	}

	/**
	 * @return the normalized dcuName
	 */
	public String getNormalizedDcuName() {
		// The null check keeps ServerUtil.normalizeName from being given null. A null name returns
		// null, and any other name is normalized again on every call.
		return dcuName != null ? ServerUtil.normalizeName(dcuName) : null;
	}
	/**
	 * @return the numberOfCpus
	 */
	public Number getNumberOfCpus() {
		return numberOfCpus;
	}

	/**
	 * @return the memory
	 */
	public Number getMemory() {
		return memory;
	}

	/**
	 * @return the numberOfFans
	 */
	public Number getNumberOfFans() {
		return numberOfFans;
	}

	/**
	 * @return the pdomId
	 */
	public String getPdomId() {
		return pdomId;
	}

	
	/**
	 * @return the powerStatus
	 */
	public String getPowerStatus() {
		return powerStatus;
	}

	/**
	 * @return the operationalStatus
	 */
	public String getOperationalStatus() {
		return operationalStatus;
	}

	
	
	/**
	 * Returns the error message passed to the constructor, which may be null.
	 */
	public String getErrorMsg() {
		return errorMsg;
	}

	/**
	 * @return the dcuNumber
	 */
	public Integer getDcuNumber() {
		return dcuNumber;
	}

	

}
