/*
 * Holds one disk shelf slot's reported values, set once by the constructor and read through
 * getters. Unlike the other detail classes here, it derives no number or normalized name from its
 * name.
 */
package oracle.sysman.si.extension.model.server;

/******************************************
 * Bean class for Disk shelf slots
 *
 ******************************************/

public class DiskshelfSlotDetail {

	private String name;
	private String serialNumber;

	private String partNumber;

	private String manufacturer;

	private Number physicalParentRelativePosition;
	private String operationalStatus;
	private String errorMsg;
	/**
	 * The first four parameters are Strings in the order name, serial, part, manufacturer, so a
	 * misordered call still compiles. physicalParentRelPos is stored as
	 * physicalParentRelativePosition and may be null.
	 */
	public DiskshelfSlotDetail(String name, String serialNumber, String partNumber, String manufacturer,
			Number physicalParentRelPos, String operationalStatus,String errorMsg) {
		super();
		this.name = name;
		this.serialNumber = serialNumber;
		this.partNumber = partNumber;
		this.manufacturer = manufacturer;
		this.physicalParentRelativePosition = physicalParentRelPos;
		this.operationalStatus = operationalStatus;
		this.errorMsg=errorMsg;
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
	public String getManufacturer() {
		return manufacturer;
	}
	public Number getPhysicalParentRelativePosition() {
		return physicalParentRelativePosition;
	}
	public String getOperationalStatus() {
		return operationalStatus;
	}
	public String getErrorMsg() {
		return errorMsg;
	}
	
	
}
