/*
 * Describes a generic server component by its name, serial and part numbers, location,
 * manufacturer, relative position in its parent and operational status. The values are set by the
 * constructor and only read afterwards.
 */
package oracle.sysman.si.extension.model.server;

public class ServerTargetComponent {
	private String name;
	private String serialNumber;
	private String partNumber;
	private String location;
	private String manufacturer;
	/**
	 * Unlike the String status in the detail classes, the status here is a Number.
	 */
	private Number operationalStatus;
	private Number physicalParentRelativePosition;
	
	/**
	 * The position argument comes before the status argument, the reverse of the field order. Both
	 * are Numbers, so swapping them compiles without error.
	 */
	public ServerTargetComponent(String name, String serialNumber, String partNumber, String location,
			String manufacturer, Number physicalParentRelativePosition, Number operationalStatus) {
		super();
		this.name = name;
		this.serialNumber = serialNumber;
		this.partNumber = partNumber;
		this.location = location;
		this.manufacturer = manufacturer;
		this.physicalParentRelativePosition = physicalParentRelativePosition;
		this.operationalStatus = operationalStatus;
	}

	public String getName() {
		return name;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getLocation() {
		return location;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public Number getOperationalStatus() {
		return operationalStatus;
	}

	public Number getPhysicalParentRelativePosition() {
		return physicalParentRelativePosition;
	}

}
