/*
 * Holds the settings of one virtual network interface as plain strings. Setters store values as
 * given and getters return them, with no checking, conversion or defaults, so each field stays
 * null until it is set. It extends OLVBean and overrides the name accessors, keeping the name in a
 * field of its own.
 */
package oracle.sysman.vt.olvintegration.pojo.beans.network;

import java.io.Serializable;

import oracle.sysman.vt.olvintegration.pojo.beans.OLVBean;

public class VirtualNic extends OLVBean implements Serializable {
	/**
	 * Fixed stream version for Java serialization; a serialized form written under this value can
	 * only be read back by a class declaring the same value.
	 */
	private static final long serialVersionUID = -3930304420349276415L;

	private String name;
	private String network;
	private String dataCenter;
	private String compatibilityVersion;
	private String qosName;
	private String networkFilter;
	private String portMirroring;
	private String passThrough;
	private String description;
	
	/**
	 * Stores the name in this class's own field rather than handing it to the parent.
	 */
	@Override
	public void setName(String name) {
		this.name = name;
	}
	
	@Override
	public String getName() {
		return this.name;
	}
	
	public void setNetwork(String network) {
		this.network = network;
	}
	
	public String getNetwork() {
		return network;
	}
	
	public void setDataCenter(String dataCenter) {
		this.dataCenter = dataCenter;
	}
	
	public String getDataCenter() {
		return dataCenter;
	}
	
	public void setCompatibilityVersion(String compatibilityVersion) {
		this.compatibilityVersion = compatibilityVersion;
	}
	
	public String getCompatibilityVersion() {
		return compatibilityVersion;
	}
	
	public void setQosName(String qosName) {
		this.qosName = qosName;
	}
	
	public String getQosName() {
		return qosName;
	}
	
	public void setNetworkFilter(String networkFilter) {
		this.networkFilter = networkFilter;
	}
	
	public String getNetworkFilter() {
		return networkFilter;
	}
	
	public void setPortMirroring(String portMirroring) {
		this.portMirroring = portMirroring;
	}
	
	public String getPortMirroring() {
		return portMirroring;
	}
	
	public void setPassThrough(String passThrough) {
		this.passThrough = passThrough;
	}
	
	public String getPassThrough() {
		return passThrough;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getDescription() {
		return description;
	}
}
