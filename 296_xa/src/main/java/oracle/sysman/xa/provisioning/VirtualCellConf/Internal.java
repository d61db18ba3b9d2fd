package oracle.sysman.xa.provisioning.VirtualCellConf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds the two interface name prefixes written under the Internal element of a Cell, in the order
 * given by propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "interfaceEthernetPrefix",
		"interfaceInfinibandPrefix" })
@XmlRootElement(name = "Internal")
public class Internal {

	// Both prefixes are required in the schema but not checked on unmarshal. A document without
	// them leaves the fields null, so code building names from them must handle that.
	@XmlElement(name = "Interface_ethernet_prefix", required = true)
	protected String interfaceEthernetPrefix;
	@XmlElement(name = "Interface_infiniband_prefix", required = true)
	protected String interfaceInfinibandPrefix;

	/**
	 * Gets the value of the interfaceEthernetPrefix property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInterfaceEthernetPrefix() {
		return interfaceEthernetPrefix;
	}

	/**
	 * Sets the value of the interfaceEthernetPrefix property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setInterfaceEthernetPrefix(String value) {
		this.interfaceEthernetPrefix = value;
	}

	/**
	 * Gets the value of the interfaceInfinibandPrefix property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInterfaceInfinibandPrefix() {
		return interfaceInfinibandPrefix;
	}

	/**
	 * Sets the value of the interfaceInfinibandPrefix property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setInterfaceInfinibandPrefix(String value) {
		this.interfaceInfinibandPrefix = value;
	}

}
