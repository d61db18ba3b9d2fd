package oracle.sysman.si.extension.model.server;

import oracle.sysman.si.extension.util.ServerUtil;

/********************************************************************************************************************************
 *                                                                                                                              *
 * This Bean Class will hold the information of a cooling fan of a Server                                                       *
 *                                                                                                                              *
 ********************************************************************************************************************************/
public class CoolingDetail {

	private String name;
	private String serialNumber;
	private String partNumber;
	private Number rpm;
	private String location;
	private String manufacturer;
	private String operationalStatus;
	private Number physicalParentRelativePosition;
	private String errorMsg;
	private Integer fanNumber;

	/**
	 * Constructor of CoolingDetail
	 * 
	 * @param name
	 * @param serialNumber
	 * @param partNumber
	 * @param rpm
	 * @param location
	 */
	public CoolingDetail(String name, String serialNumber, String partNumber, Number rpm, String location,String manufacturer,
			Number physicalParentRelativePosition, String operationalStatus,String errorMsg) {
		super();
		this.name = name;
		this.serialNumber = serialNumber;
		this.partNumber = partNumber;
		this.rpm = rpm;
		this.location = location;
		this.manufacturer=manufacturer;
		this.physicalParentRelativePosition=physicalParentRelativePosition;
		this.operationalStatus = operationalStatus;
		this.errorMsg=errorMsg;
		// Derived once here, so it does not follow any later change to the name. Whether a name
		// without digits yields null depends on ServerUtil.
		this.fanNumber = ServerUtil.getNumberFromName(name);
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
	 * @return the rpm
	 */
	public Number getRpm() {
		return rpm;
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
	 * @return the physicalParentRelativePosition
	 */
	public Number getPhysicalParentRelativePosition() {
		return physicalParentRelativePosition;
	}



	/**
	 * @return the manufacturer
	 */
	public String getManufacturer() {
		return manufacturer;
	}
	
	/**
	 * @return the errorMsg
	 */
	public String getErrorMsg() {
		return errorMsg;
	}



	/**
	 * @return the fanNumber
	 */
	public Integer getFanNumber() {
		return fanNumber;
	}

}
