/*
 * Describes one PCI device: its controller id, description, type, four PCI identifier strings, an
 * end point and a numeric speed. All values are set once by the constructor and exposed through
 * getters, plus one derived normalized form of the controller id.
 */
package oracle.sysman.si.extension.model.server;

import oracle.sysman.si.extension.util.ServerUtil;

public class PciDeviceDetail {
	private String controllerId;
	private String description;
	private String type;
	private String pciDeviceId;
	private String pciVendorId;
	private String pciEndPoint;
	private String pciSubDeviceId;
	private String pciSubVendorId;
	/**
	 * Speed is the only numeric field; the PCI identifiers stay strings, so no parsing or
	 * formatting of them happens in this class.
	 */
	private Number speed;
	
	/**
	 * The first eight arguments are all strings assigned by position, so swapping two of them at a
	 * call site still compiles.
	 */
	public PciDeviceDetail(String controllerId, String description, String type, String pciDeviceId,
			String pciVendorId, String pciEndPoint, String pciSubDeviceId, String pciSubVendorId, Number speed) {
		super();
		this.controllerId = controllerId;
		this.description = description;
		this.type = type;
		this.pciDeviceId = pciDeviceId;
		this.pciVendorId = pciVendorId;
		this.pciEndPoint = pciEndPoint;
		this.pciSubDeviceId = pciSubDeviceId;
		this.pciSubVendorId = pciSubVendorId;
		this.speed = speed;
	}

	public String getControllerId() {
		return controllerId;
	}

	/**
	 * Normalization is done by ServerUtil.normalizeName on each call, and a null controller id
	 * yields null without reaching that method.
	 */
	public String getNormalizedControllerId() {
		return controllerId != null ? ServerUtil.normalizeName(controllerId) : null;
	}

	public String getDescription() {
		return description;
	}

	public String getType() {
		return type;
	}

	public String getPciDeviceId() {
		return pciDeviceId;
	}

	public String getPciVendorId() {
		return pciVendorId;
	}

	public String getPciEndPoint() {
		return pciEndPoint;
	}

	public String getPciSubDeviceId() {
		return pciSubDeviceId;
	}

	public String getPciSubVendorId() {
		return pciSubVendorId;
	}

	public Number getSpeed() {
		return speed;
	}
	



	

}
