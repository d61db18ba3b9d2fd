package oracle.sysman.xa.provisioning.VirtualCellConf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access with a fixed propOrder; every element field and none of the attributes must appear
 * in the order list, since attributes have no order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
		name = "", 
		propOrder = { "version", "domuVersion", "domuVolume", "domuType",
				"baseVolume", "baseType", "imageType", "imageSize", "imagePath",
				"imageFileName", "diskName", "diskPath" })
@XmlRootElement(name = "disk")
public class Disk {

	// Only this element is renamed. All the others use their field names verbatim, in lower camel
	// case, as element names.
	@XmlElement(name = "Version", required = true)
	protected String version;
	@XmlElement(required = true)
	protected String domuVersion;
	@XmlElement(required = true)
	protected String domuVolume;
	@XmlElement(required = true)
	protected String domuType;
	@XmlElement(required = true)
	protected String baseVolume;
	@XmlElement(required = true)
	protected String baseType;
	@XmlElement(required = true)
	protected String imageType;
	// The size is carried as text exactly as written in the XML, with no numeric parsing or range
	// check, so any unit or format is passed through unchanged.
	@XmlElement(required = true)
	protected String imageSize;
	@XmlElement(required = true)
	protected String imagePath;
	@XmlElement(required = true)
	protected String imageFileName;
	@XmlElement(required = true)
	protected String diskName;
	@XmlElement(required = true)
	protected String diskPath;
	// This is written as an attribute on the disk element, not as a child, which is why it is left
	// out of propOrder. It is optional and stays null when absent.
	@XmlAttribute(name = "id")
	protected String id;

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
	 * Gets the value of the domuVersion property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDomuVersion() {
		return domuVersion;
	}

	/**
	 * Sets the value of the domuVersion property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDomuVersion(String value) {
		this.domuVersion = value;
	}

	/**
	 * Gets the value of the domuVolume property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDomuVolume() {
		return domuVolume;
	}

	/**
	 * Sets the value of the domuVolume property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDomuVolume(String value) {
		this.domuVolume = value;
	}

	/**
	 * Gets the value of the domuType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDomuType() {
		return domuType;
	}

	/**
	 * Sets the value of the domuType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDomuType(String value) {
		this.domuType = value;
	}

	/**
	 * Gets the value of the baseVolume property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBaseVolume() {
		return baseVolume;
	}

	/**
	 * Sets the value of the baseVolume property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBaseVolume(String value) {
		this.baseVolume = value;
	}

	/**
	 * Gets the value of the baseType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBaseType() {
		return baseType;
	}

	/**
	 * Sets the value of the baseType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBaseType(String value) {
		this.baseType = value;
	}

	/**
	 * Gets the value of the imageType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImageType() {
		return imageType;
	}

	/**
	 * Sets the value of the imageType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setImageType(String value) {
		this.imageType = value;
	}

	/**
	 * Gets the value of the imageSize property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImageSize() {
		return imageSize;
	}

	/**
	 * Sets the value of the imageSize property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setImageSize(String value) {
		this.imageSize = value;
	}

	/**
	 * Gets the value of the imagePath property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImagePath() {
		return imagePath;
	}

	/**
	 * Sets the value of the imagePath property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setImagePath(String value) {
		this.imagePath = value;
	}

	/**
	 * Gets the value of the imageFileName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImageFileName() {
		return imageFileName;
	}

	/**
	 * Sets the value of the imageFileName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setImageFileName(String value) {
		this.imageFileName = value;
	}

	/**
	 * Gets the value of the diskName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDiskName() {
		return diskName;
	}

	/**
	 * Sets the value of the diskName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDiskName(String value) {
		this.diskName = value;
	}

	/**
	 * Gets the value of the diskPath property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDiskPath() {
		return diskPath;
	}

	/**
	 * Sets the value of the diskPath property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDiskPath(String value) {
		this.diskPath = value;
	}

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setId(String value) {
		this.id = value;
	}

}
