package oracle.sysman.si.extension.model.server;

import oracle.sysman.si.extension.util.ServerUtil;

/********************************************************************************************************************************
 *                                                                                                                              *
 * This Bean Class will hold the information of the Disk Expander.                                                              *
 *                                                                                                                              *
 ********************************************************************************************************************************/
public class DiskExpanderDetail {
	private String name;
	private String manufacturer;
	private String version;
	private String modelNumber;
	private String firmwareVersion;
	private String chassisId;
	private Integer deNumber;

	/**
	 * Constructor of DiskExpanderDetail
	 * 
	 * @param name
	 * @param manufacturer
	 * @param version
	 * @param modelNumber
	 * @param firmwareVersion
	 * @param chassisId
	 */
	public DiskExpanderDetail(String name, String manufacturer, String version, String modelNumber,
			String firmwareVersion, String chassisId) {
		// The argument order differs from the field order, with firmwareVersion last. Keep the
		// constructor argument order intact for callers.
		super();
		this.name = name;
		this.manufacturer = manufacturer;
		this.firmwareVersion = firmwareVersion;
		this.version = version;
		this.modelNumber = modelNumber;
		this.chassisId = chassisId;
		this.deNumber = ServerUtil.getNumberFromName(name);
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
	 * @return the manufacturer
	 */
	public String getManufacturer() {
		return manufacturer;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @return the modelNumber
	 */
	public String getModelNumber() {
		return modelNumber;
	}

	/**
	 * @return the firmwareVersion
	 */
	public String getFirmwareVersion() {
		return firmwareVersion;
	}

	/**
	 * @return the chassisId
	 */
	public String getChassisId() {
		return chassisId;
	}

	/**
	 * @return the deNumber
	 */
	public Integer getDeNumber() {
		return deNumber;
	}
}
