package oracle.sysman.si.extension.model.server;

import oracle.sysman.si.extension.util.ServerUtil;

/********************************************************************************************************************************
 *                                                                                                                              *
 *This Bean Class will hold the information of the Memory Modules of a Server                                                   *
 *                                                                                                                              *
 ********************************************************************************************************************************/
public class MemoryDetail {

	private String name;
	private Number size;
	private String manufacturer;
	private String partNumber;
	private String serialNumber;
	private String location;
	private Number physicalParentRelativePosition;
	private String operationalStatus;
	private String errorMsg;
	private Integer dimmNumber;

	/**
	 * Constructor of MemoryDetail
	 * 
	 * @param name
	 * @param size
	 * @param manufacturer
	 * @param partNumber
	 * @param serialNumber
	 * @param location
	 * @param physicalParentRelativePosition
	 * @param operationalStatus
	 */
	public MemoryDetail(String name, Number size, String manufacturer, String partNumber, String serialNumber,
			String location, Number physicalParentRelativePosition, String operationalStatus,String errorMsg) {
		super();
		this.name = name;
		this.size = size;
		this.manufacturer = manufacturer;
		this.partNumber = partNumber;
		this.serialNumber = serialNumber;
		this.location = location;
		this.physicalParentRelativePosition = physicalParentRelativePosition;
		this.operationalStatus = operationalStatus;
		this.errorMsg = errorMsg;
		// Derived once from the name, so the name and the number cannot drift apart later.
		this.dimmNumber = ServerUtil.getNumberFromName(name);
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
	 * @return the size
	 */
	public Number getSize() {
		return size;
	}

	/**
	 * @return the manufacturer
	 */
	public String getManufacturer() {
		return manufacturer;
	}

	/**
	 * @return the partNumber
	 */
	public String getPartNumber() {
		return partNumber;
	}

	/**
	 * @return the serialNumber
	 */
	public String getSerialNumber() {
		return serialNumber;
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
	 * @return the errorMsg
	 */
	public String getErrorMsg() {
		return errorMsg;
	}

	/**
	 * @return the dimmNumber
	 */
	public Integer getDimmNumber() {
		return dimmNumber;
	}
	
	
}
