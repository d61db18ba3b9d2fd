/*
 * Holds one disk controller's reported values, set once by the constructor and read only through
 * getters. It also exposes a number and a normalized form derived from the controller name.
 */
package oracle.sysman.si.extension.model.server;

import oracle.sysman.si.extension.util.ServerUtil;

/********************************************************************************************************************************
 *                                                                                                                              *
 * This Bean Class will hold the information of the Disk Controller of a Server                                                 *
 *                                                                                                                              *
 ********************************************************************************************************************************/
public class DiskControllerDetail {

	private String name;
	private String serialNumber;
	private String modelNumber;
	private String manufacturer;
	private String operationalStatus;
	private String errorMsg;
	private Integer dcNumber;

	/**
	 * All six parameters are Strings, and serialNumber comes before modelNumber although the
	 * getters list them the other way round. A swapped argument therefore compiles and is stored
	 * silently.
	 */
	public DiskControllerDetail(String name, String serialNumber, String modelNumber, String manufacturer,
			String operationalStatus,String errorMsg) {
		super();
		this.name = name;
		this.serialNumber = serialNumber;
		this.modelNumber = modelNumber;
		this.manufacturer = manufacturer;
		this.operationalStatus = operationalStatus;
		this.errorMsg=errorMsg;
		// Derived once from the raw name through ServerUtil and kept, so getDcNumber just returns
		// the stored value.
		this.dcNumber = ServerUtil.getNumberFromName(name);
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
		// Guards against null so ServerUtil.normalizeName only sees a real name. The result is
		// recomputed on each call, not cached.
		return name != null ? ServerUtil.normalizeName(name) : null;
	}

	/**
	 * @return the modelNumber
	 */
	public String getModelNumber() {
		return modelNumber;
	}

	/**
	 * @return the manufacturer
	 */
	public String getManufacturer() {
		return manufacturer;
	}

	/**
	 * @return the serialNumber
	 */
	public String getSerialNumber() {
		return serialNumber;
	}

	
	/**
	 * @return the operationalStatus
	 */
	public String getOperationalStatus() {
		return operationalStatus;
	}

	/**
	 * @return the errorMsg
	 */
	public String getErrorMsg() {
		return errorMsg;
	}

	/**
	 * @return the dcNumber
	 */
	public Integer getDcNumber() {
		return dcNumber;
	}

}
