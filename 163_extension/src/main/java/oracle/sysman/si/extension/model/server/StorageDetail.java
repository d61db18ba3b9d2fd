/*
 * Describes one storage device: identity strings, relative position in its parent, size, type,
 * version, model, operational status and an error message. It also caches a disk number derived
 * from the name at construction. The object has no setters, so each getter returns the value
 * passed to the constructor or derived then.
 */
package oracle.sysman.si.extension.model.server;

import oracle.sysman.si.extension.util.ServerUtil;

public class StorageDetail {
	private String name;
	private String manufacturer;
	private String serialNumber;
	private String partNumber;
	private Number physicalParentRelativePosition;
	private Number size;
	private String type;
	private String version;
	private String model;
	private String operationalStatus;
	private String errorMsg;
	private Integer diskNumber;

	/**
	 * Takes eleven positional arguments. Size and the relative position are the two Numbers, and
	 * the rest are strings, so swapped string arguments still compile.
	 */
	public StorageDetail(String name, String manufacturer, String serialNumber, String partNumber,
			Number physicalParentRelativePosition, Number size, String type, String version, String model,
			String operationalStatus, String errorMsg) {
		super();
		this.name = name;
		this.manufacturer = manufacturer;
		this.serialNumber = serialNumber;
		this.partNumber = partNumber;
		this.physicalParentRelativePosition = physicalParentRelativePosition;
		this.size = size;
		this.type = type;
		this.version = version;
		this.model = model;
		this.operationalStatus = operationalStatus;
		this.errorMsg = errorMsg;
		// Computed once from the name with ServerUtil.getNumberFromName, the same way as the power
		// supply and PDom numbers.
		this.diskNumber = ServerUtil.getNumberFromName(name);
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns null for a null name rather than calling ServerUtil.normalizeName.
	 */
	public String getNormalizedName() {
		return name != null ? ServerUtil.normalizeName(name) : null;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public Number getPhysicalParentRelativePosition() {
		return physicalParentRelativePosition;
	}

	public String getOperationalStatus() {
		return operationalStatus;
	}

	public Number getSize() {
		return size;
	}

	public String getType() {
		return type;
	}

	public String getVersion() {
		return version;
	}

	public String getModel() {
		return model;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public Integer getDiskNumber() {
		return diskNumber;
	}

}
