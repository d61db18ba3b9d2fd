package oracle.sysman.xa.provisioning.VirtualCellConf;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access with propOrder fixing the output order of all twenty-two child elements. Any added
 * field must also be added there, or building the JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
		name = "", 
		propOrder = { "bondethMode", "bridge", "gateway", "hostname",
				"ipAddress", "macAddress", "master", "name", "ipEnabled",
				"ipSshListen", "membership", "physdev", "pkey", "partitionType",
				"intname", "guid", "netType", "netmask", "slaves", "state",
				"status", "vlanId" })
@XmlRootElement(name = "Interfaces")
public class Interfaces {

	// The elements before Name are optional, so absent values stay null. Callers must null-check
	// them, unlike the required ones that follow.
	@XmlElement(name = "Bondeth_mode")
	protected String bondethMode;
	@XmlElement(name = "Bridge")
	protected String bridge;
	@XmlElement(name = "Gateway")
	protected String gateway;
	@XmlElement(name = "Hostname")
	protected String hostname;
	// The XML name uses an IP_ prefix, while the accessors spell the property as IPAddress.
	// Renaming either side changes the bound element or the bean property name separately.
	@XmlElement(name = "IP_address")
	protected String ipAddress;
	@XmlElement(name = "Mac_address")
	protected String macAddress;
	@XmlElement(name = "Master")
	protected String master;
	// The fields from Name to Guid, and also State, Status and Vlan_id, are marked required in the
	// schema. Unmarshalling still leaves any of them null if the element is missing.
	@XmlElement(name = "Name", required = true)
	protected String name;
	// These flag-like values are kept as raw strings, so comparisons must use the exact text from
	// the document.
	@XmlElement(name = "IP_enabled", required = true)
	protected String ipEnabled;
	@XmlElement(name = "IP_ssh_listen", required = true)
	protected String ipSshListen;
	@XmlElement(name = "Membership", required = true)
	protected String membership;
	@XmlElement(name = "Physdev", required = true)
	protected String physdev;
	@XmlElement(name = "Pkey", required = true)
	protected String pkey;
	@XmlElement(name = "PartitionType", required = true)
	protected String partitionType;
	@XmlElement(name = "Intname", required = true)
	protected String intname;
	@XmlElement(name = "Guid", required = true)
	protected String guid;
	@XmlElement(name = "Net_type")
	protected String netType;
	@XmlElement(name = "Netmask")
	protected String netmask;
	// Each Slaves element adds one string. The order follows the document, and duplicates are
	// kept.
	@XmlElement(name = "Slaves")
	protected List<String> slaves;
	@XmlElement(name = "State", required = true)
	protected String state;
	@XmlElement(name = "Status", required = true)
	protected String status;
	// The identifier is kept as text, so values are never range-checked or normalised, and leading
	// zeros survive a round trip.
	@XmlElement(name = "Vlan_id", required = true)
	protected String vlanId;

	/**
	 * Gets the value of the bondethMode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBondethMode() {
		return bondethMode;
	}

	/**
	 * Sets the value of the bondethMode property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBondethMode(String value) {
		this.bondethMode = value;
	}

	/**
	 * Gets the value of the bridge property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBridge() {
		return bridge;
	}

	/**
	 * Sets the value of the bridge property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBridge(String value) {
		this.bridge = value;
	}

	/**
	 * Gets the value of the gateway property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getGateway() {
		return gateway;
	}

	/**
	 * Sets the value of the gateway property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setGateway(String value) {
		this.gateway = value;
	}

	/**
	 * Gets the value of the hostname property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getHostname() {
		return hostname;
	}

	/**
	 * Sets the value of the hostname property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setHostname(String value) {
		this.hostname = value;
	}

	/**
	 * Gets the value of the ipAddress property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIPAddress() {
		return ipAddress;
	}

	/**
	 * Sets the value of the ipAddress property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIPAddress(String value) {
		this.ipAddress = value;
	}

	/**
	 * Gets the value of the macAddress property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMacAddress() {
		return macAddress;
	}

	/**
	 * Sets the value of the macAddress property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMacAddress(String value) {
		this.macAddress = value;
	}

	/**
	 * Gets the value of the master property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMaster() {
		return master;
	}

	/**
	 * Sets the value of the master property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMaster(String value) {
		this.master = value;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the ipEnabled property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIPEnabled() {
		return ipEnabled;
	}

	/**
	 * Sets the value of the ipEnabled property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIPEnabled(String value) {
		this.ipEnabled = value;
	}

	/**
	 * Gets the value of the ipSshListen property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIPSshListen() {
		return ipSshListen;
	}

	/**
	 * Sets the value of the ipSshListen property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIPSshListen(String value) {
		this.ipSshListen = value;
	}

	/**
	 * Gets the value of the membership property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMembership() {
		return membership;
	}

	/**
	 * Sets the value of the membership property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMembership(String value) {
		this.membership = value;
	}

	/**
	 * Gets the value of the physdev property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPhysdev() {
		return physdev;
	}

	/**
	 * Sets the value of the physdev property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPhysdev(String value) {
		this.physdev = value;
	}

	/**
	 * Gets the value of the pkey property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPkey() {
		return pkey;
	}

	/**
	 * Sets the value of the pkey property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPkey(String value) {
		this.pkey = value;
	}

	/**
	 * Gets the value of the partitionType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPartitionType() {
		return partitionType;
	}

	/**
	 * Sets the value of the partitionType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPartitionType(String value) {
		this.partitionType = value;
	}

	/**
	 * Gets the value of the intname property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIntname() {
		return intname;
	}

	/**
	 * Sets the value of the intname property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIntname(String value) {
		this.intname = value;
	}

	/**
	 * Gets the value of the guid property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getGuid() {
		return guid;
	}

	/**
	 * Sets the value of the guid property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setGuid(String value) {
		this.guid = value;
	}

	/**
	 * Gets the value of the netType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNetType() {
		return netType;
	}

	/**
	 * Sets the value of the netType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNetType(String value) {
		this.netType = value;
	}

	/**
	 * Gets the value of the netmask property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNetmask() {
		return netmask;
	}

	/**
	 * Sets the value of the netmask property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNetmask(String value) {
		this.netmask = value;
	}

	/**
	 * Gets the value of the slaves property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the slaves property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSlaves().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link String }
	 * 
	 */
	public List<String> getSlaves() {
		// Created on first access, so an interface with no Slaves elements yields an empty list
		// and callers can append directly to it.
		if (slaves == null) {
			slaves = new ArrayList<String>();
		}
		return this.slaves;
	}

	/**
	 * Gets the value of the state property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getState() {
		return state;
	}

	/**
	 * Sets the value of the state property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setState(String value) {
		this.state = value;
	}

	/**
	 * Gets the value of the status property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Sets the value of the status property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStatus(String value) {
		this.status = value;
	}

	/**
	 * Gets the value of the vlanId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVlanId() {
		return vlanId;
	}

	/**
	 * Sets the value of the vlanId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVlanId(String value) {
		this.vlanId = value;
	}

}
