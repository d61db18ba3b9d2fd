package oracle.sysman.xa.provisioning.VirtualCellConf;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The disk entries come before Version on output, matching the propOrder given here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "disk", "version" })
@XmlRootElement(name = "disks")
public class Disks {

	// With no annotation, the element name defaults to the field name, so each entry appears as a
	// repeated disk element. Those elements are unwrapped, with no container element around them.
	protected List<Disk> disk;
	@XmlElement(name = "Version", required = true)
	protected String version;

	/**
	 * Gets the value of the disk property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the disk property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getDisk().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Disk }
	 * 
	 */
	public List<Disk> getDisk() {
		// Created on first access, so an empty disks element reads back as an empty list rather
		// than null, and entries added here are the ones marshalled.
		if (disk == null) {
			disk = new ArrayList<Disk>();
		}
		return this.disk;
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

}
