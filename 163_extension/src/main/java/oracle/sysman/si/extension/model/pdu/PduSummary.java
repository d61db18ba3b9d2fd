/*
 * Immutable snapshot of a PDU's identity, network addresses, firmware, HTTP state and module
 * count, filled once through the constructor. The one piece of logic is turning the raw HTTP state
 * string into a display value. The no-argument constructor yields an instance whose getters all
 * return null.
 */
package oracle.sysman.si.extension.model.pdu;

public class PduSummary {


    private final String model;

    private final String modelDescription;

    private final String manufacturer;

    private final String partNumber;

    private final String serialNumber;

    private final String ipAddress;

    private final String ipv6Address;

    private final String firmwareVersion;

    /**
     * Holds only "ON", "OFF" or null, derived from the raw state string passed to the constructor,
     * never the raw string itself.
     */
    private final String httpEnabled;

    /**
     * Kept as Number so a missing count stays null instead of defaulting to 0.
     */
    private final Number numberOfModules;

    public PduSummary(String deviceModel,
                   String deviceModelDesc,
                   String deviceManufacturer,
                   String devicePartNo,
                   String deviceSerialNo,
                   String ipAddr,
                   String ipv6Addr,
                   String firmwareVer,
                   String httpsState,
                   Number numModules)
    {
        this.model = deviceModel;
        this.modelDescription = deviceModelDesc;
        this.manufacturer = deviceManufacturer;
        this.partNumber = devicePartNo;
        this.serialNumber = deviceSerialNo;
        this.ipAddress = ipAddr;
        this.ipv6Address = ipv6Addr;
        this.firmwareVersion = firmwareVer;
        // A null or empty state gives null, meaning unknown. Any other string is tested for the
        // character "1" anywhere in it, so "1" or "10" give "ON" while "0" or "2" give "OFF".
        if (httpsState != null && !httpsState.isEmpty()) {
            if (httpsState.contains("1")) {
                this.httpEnabled = "ON";
            }
            else {
                this.httpEnabled = "OFF";
            }
        }
        else {
            this.httpEnabled = null;
        }
        this.numberOfModules = numModules;
    }

    /**
     * Every field is null here, including httpEnabled, so callers must treat each getter result as
     * possibly absent.
     */
    public PduSummary() {

        this.model = null;
        this.modelDescription = null;
        this.manufacturer = null;
        this.partNumber = null;
        this.serialNumber = null;
        this.ipAddress = null;
        this.ipv6Address = null;
        this.firmwareVersion = null;
        this.httpEnabled = null;
        this.numberOfModules = null;
    }

	/**
	 * @return the model
	 */
	public String getModel() {
		return model;
	}

	/**
	 * @return the modelDecription
	 */
	public String getModelDescription() {
		return modelDescription;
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
	 * @return the ipAddress
	 */
	public String getIpAddress() {
		return ipAddress;
	}

	/**
	 * @return the ipv6Address
	 */
	public String getIpv6Address() {
		return ipv6Address;
	}

	/**
	 * @return the firmware version
	 */
	public String getFirmwareVersion() {
		return firmwareVersion;
	}

	/**
	 * @return the http State
	 */
	public String getHttpEnabled() {
		return httpEnabled;
	}

	/**
	 * @return the numberOfModules
	 */
	public Number getNumberOfModules() {
		return numberOfModules;
	}
}
