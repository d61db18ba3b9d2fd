/*
 * Describes one slot by its name, part and serial numbers, location, relative position in its
 * parent, operational status and an error message. Every value is assigned in the constructor and
 * read back unchanged.
 */
package oracle.sysman.si.extension.model.server;

/**
 * Unlike the power supply, storage and PDom classes, this class derives no number from the name
 * and offers no normalized name. Callers needing either must compute it themselves.
 */
public class SlotDetail {
	private String name;
	private String partNumber;
	private String serialNumber;
	private String location;
	private Number physicalParentRelativePosition;
	private String operationalStatus;
	private String errorMsg;
	
	public SlotDetail(String name, String partNumber, String serialNumber, String location,
			Number physicalParentRelativePosition, String operationalStatus, String errorMsg) {
		super();
		this.name = name;
		this.partNumber = partNumber;
		this.serialNumber = serialNumber;
		this.location = location;
		this.physicalParentRelativePosition = physicalParentRelativePosition;
		this.operationalStatus = operationalStatus;
		this.errorMsg = errorMsg;
	}

	public String getName() {
		return name;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getLocation() {
		return location;
	}

	public String getOperationalStatus() {
		return operationalStatus;
	}

	public Number getPhysicalParentRelativePosition() {
		return physicalParentRelativePosition;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

}
