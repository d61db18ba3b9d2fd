package oracle.sysman.emgc.provision.impl.component.metadata.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for fileEntryDef complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="fileEntryDef">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element ref="{}path"/>
 *         &lt;element ref="{}sourcePath"/>
 *       &lt;/all>
 *       &lt;attribute name="mainfile" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fileEntryDef", propOrder = {})
public class FileEntryDef {

	// No name is given, so the element name defaults to the field name, path, in lower case.
	// Renaming the field changes the XML element name.
	@XmlElement(required = true)
	protected String path;
	// The element name comes from the field name, sourcePath, as with path.
	@XmlElement(required = true)
	protected String sourcePath;
	// Boxed, so an absent mainfile attribute reads as null rather than false.
	@XmlAttribute(name = "mainfile")
	protected Boolean mainfile;

	/**
	 * Gets the value of the path property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPath() {
		return path;
	}

	/**
	 * Sets the value of the path property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPath(String value) {
		this.path = value;
	}

	/**
	 * Gets the value of the sourcePath property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSourcePath() {
		return sourcePath;
	}

	/**
	 * Sets the value of the sourcePath property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSourcePath(String value) {
		this.sourcePath = value;
	}

	/**
	 * Gets the value of the mainfile property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isMainfile() {
		// Can return null; callers need a null check before using it as a boolean.
		return mainfile;
	}

	/**
	 * Sets the value of the mainfile property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setMainfile(Boolean value) {
		this.mainfile = value;
	}

}
