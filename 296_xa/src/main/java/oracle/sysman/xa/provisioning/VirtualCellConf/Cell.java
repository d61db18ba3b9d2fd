package oracle.sysman.xa.provisioning.VirtualCellConf;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so JAXB reads and writes them without going through the getters and
 * setters. propOrder fixes the child element order on output and must name every bound field
 * exactly once, or JAXB rejects the class when the context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
		name = "", 
		propOrder = { "activeBondIb", "defaultGatewayDevice", "hostname",
				"interfaces", "internal", "nameservers", "nodeType", "ntpDrift",
				"ntpServers", "systemActive", "timezone", "version",
				"virtualMachine" })
@XmlRootElement(name = "Cell")
public class Cell {

	// required = true marks the element as mandatory in the generated schema. Unmarshalling does
	// not enforce it by itself, so a missing element simply leaves the field null.
	@XmlElement(name = "Active_bond_ib", required = true)
	protected String activeBondIb;
	@XmlElement(name = "Default_gateway_device", required = true)
	protected String defaultGatewayDevice;
	@XmlElement(name = "Hostname", required = true)
	protected String hostname;
	// Repeated Interfaces elements collect into this list in document order. It stays null until
	// either the XML supplies an entry or the getter creates it.
	@XmlElement(name = "Interfaces")
	protected List<Interfaces> interfaces;
	@XmlElement(name = "Internal", required = true)
	protected Internal internal;
	// Each Nameservers element becomes one string, so a document lists servers as repeated sibling
	// elements rather than a single joined value.
	@XmlElement(name = "Nameservers")
	protected List<String> nameservers;
	@XmlElement(name = "Node_type", required = true)
	protected String nodeType;
	@XmlElement(name = "Ntp_drift", required = true)
	protected String ntpDrift;
	@XmlElement(name = "Ntp_servers")
	protected List<String> ntpServers;
	@XmlElement(name = "System_active", required = true)
	protected String systemActive;
	@XmlElement(name = "Timezone", required = true)
	protected String timezone;
	@XmlElement(name = "Version", required = true)
	protected String version;
	// Without a name the element name falls back to the field name, virtualMachine, unlike the
	// capitalized names used by the other fields.
	@XmlElement(required = true)
	protected VirtualMachine virtualMachine;

	/**
	 * Gets the value of the activeBondIb property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getActiveBondIb() {
		return activeBondIb;
	}

	/**
	 * Sets the value of the activeBondIb property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setActiveBondIb(String value) {
		this.activeBondIb = value;
	}

	/**
	 * Gets the value of the defaultGatewayDevice property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDefaultGatewayDevice() {
		return defaultGatewayDevice;
	}

	/**
	 * Sets the value of the defaultGatewayDevice property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDefaultGatewayDevice(String value) {
		this.defaultGatewayDevice = value;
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
	 * Gets the value of the interfaces property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the interfaces property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getInterfaces().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Interfaces }
	 * 
	 */
	public List<Interfaces> getInterfaces() {
		// The list is created on first access, so callers never see null and can add entries
		// straight into the object that is marshalled. An empty list writes no elements at all.
		if (interfaces == null) {
			interfaces = new ArrayList<Interfaces>();
		}
		return this.interfaces;
	}

	/**
	 * Gets the value of the internal property.
	 * 
	 * @return possible object is {@link Internal }
	 * 
	 */
	public Internal getInternal() {
		return internal;
	}

	/**
	 * Sets the value of the internal property.
	 * 
	 * @param value
	 *            allowed object is {@link Internal }
	 * 
	 */
	public void setInternal(Internal value) {
		this.internal = value;
	}

	/**
	 * Gets the value of the nameservers property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the nameservers property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getNameservers().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link String }
	 * 
	 */
	public List<String> getNameservers() {
		// Same lazy creation as the interfaces list, so an absent Nameservers section reads back
		// as an empty list.
		if (nameservers == null) {
			nameservers = new ArrayList<String>();
		}
		return this.nameservers;
	}

	/**
	 * Gets the value of the nodeType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNodeType() {
		return nodeType;
	}

	/**
	 * Sets the value of the nodeType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNodeType(String value) {
		this.nodeType = value;
	}

	/**
	 * Gets the value of the ntpDrift property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNtpDrift() {
		return ntpDrift;
	}

	/**
	 * Sets the value of the ntpDrift property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNtpDrift(String value) {
		this.ntpDrift = value;
	}

	/**
	 * Gets the value of the ntpServers property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the ntpServers property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getNtpServers().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link String }
	 * 
	 */
	public List<String> getNtpServers() {
		// Same lazy creation, so an absent Ntp_servers section reads back as an empty list.
		if (ntpServers == null) {
			ntpServers = new ArrayList<String>();
		}
		return this.ntpServers;
	}

	/**
	 * Gets the value of the systemActive property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSystemActive() {
		return systemActive;
	}

	/**
	 * Sets the value of the systemActive property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSystemActive(String value) {
		this.systemActive = value;
	}

	/**
	 * Gets the value of the timezone property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTimezone() {
		return timezone;
	}

	/**
	 * Sets the value of the timezone property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTimezone(String value) {
		this.timezone = value;
	}

	/**
	 * Gets the value of the version property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * Sets the value of the version property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVersion(String value) {
		this.version = value;
	}

	/**
	 * Gets the value of the virtualMachine property.
	 * 
	 * @return possible object is {@link VirtualMachine }
	 * 
	 */
	public VirtualMachine getVirtualMachine() {
		return virtualMachine;
	}

	/**
	 * Sets the value of the virtualMachine property.
	 * 
	 * @param value
	 *            allowed object is {@link VirtualMachine }
	 * 
	 */
	public void setVirtualMachine(VirtualMachine value) {
		this.virtualMachine = value;
	}

}
