/*
 * Describes one power supply: its identity strings, current output, location, relative position in
 * its parent, operational status and an error message. The constructor also derives a number from
 * the name. Every field is fixed once the object is built, since the class has no setters.
 */
package oracle.sysman.si.extension.model.server;

import oracle.sysman.si.extension.util.ServerUtil;

public class PowerSupplyDetail {
	private String name;
	private String manufacturer;
	private String partNumber;
	private String serialNumber;
	private Number currentOutput;
	private String location;
	private Number physicalParentRelativePosition;
	private String operationalStatus;
	private String errorMsg;
	private Integer powerNumber;
	
	/**
	 * Takes nine positional arguments, seven of them strings. Their order differs from the
	 * getters' order, so check each argument against its parameter name when calling it.
	 */
	public PowerSupplyDetail(String name, String manufacturer, String partNumber, String serialNumber,
			Number currentOutput, String location, Number physicalParentRelativePosition, String operationalStatus,
			String errorMsg) {
		super();
		this.name = name;
		this.manufacturer = manufacturer;
		this.partNumber = partNumber;
		this.serialNumber = serialNumber;
		this.currentOutput = currentOutput;
		this.location = location;
		this.physicalParentRelativePosition = physicalParentRelativePosition;
		this.operationalStatus = operationalStatus;
		this.errorMsg = errorMsg;
		// Derived from the name through ServerUtil.getNumberFromName at construction and never
		// recomputed. This works only because the name cannot change afterwards.
		this.powerNumber = ServerUtil.getNumberFromName(name);
	}

	public String getName() {
		return name;
	}
	
	/**
	 * Normalizes on every call instead of caching the result, and short-circuits to null when the
	 * name is null.
	 */
	public String getNormalizedName() {
		return name != null ? ServerUtil.normalizeName(name) : null;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public Number getCurrentOutput() {
		return currentOutput;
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
	
	public Integer getPowerNumber() {
		return powerNumber;
	}

}
