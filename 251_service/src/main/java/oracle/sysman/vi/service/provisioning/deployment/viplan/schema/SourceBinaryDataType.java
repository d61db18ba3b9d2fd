package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 *       Java class for SourceBinaryDataType complex type.
 * 
 * 
 *       <p>
 * 			The following schema fragment specifies the expected content
 *       contained within this class.
 * 
 * 			
 *       &lt;pre&gt;
 * 			&amp;lt;complexType name="SourceBinaryDataType"&amp;gt;
 *         &amp;lt;complexContent&amp;gt;
 *           &amp;lt;restriction
 *       base="{http://www.w3.org/2001/XMLSchema}anyType"&amp;gt;
 *             &amp;lt;sequence&amp;gt;
 *               &amp;lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string"/&amp;gt;
 *               &amp;lt;element name="Type"
 *       type="SourceBinaryType"/&amp;gt;
 *               &amp;lt;element name="Version" type="{http://www.w3.org/2001/XMLSchema}string"/&amp;gt;
 *               &amp;lt;element name="AssemblyBinary"
 *       type="AssemblyBinaryDataType"
 *       minOccurs="0"/&amp;gt;
 *               &amp;lt;element name="ImageListBinary"
 *       type="ImageListBinaryDataType"
 *       minOccurs="0"/&amp;gt;
 *             &amp;lt;/sequence&amp;gt;
 *           &amp;lt;/restriction&amp;gt;
 *         &amp;lt;/complexContent&amp;gt;
 *       &amp;lt;/complexType&amp;gt;
 *       &lt;/pre&gt;
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SourceBinaryDataType", propOrder = {
    "name",
    "type",
    "version",
    "assemblyBinary",
    "imageListBinary"
})
public class SourceBinaryDataType {

    // Name, Type and Version are required; the two binary elements that follow are optional.
    @XmlElement(name = "Name", required = true)
    protected String name;
    // The enum is written as its constant name, such as "ASSEMBLY", because SourceBinaryType has
    // no @XmlEnumValue.
    @XmlElement(name = "Type", required = true)
    @XmlSchemaType(name = "string")
    protected SourceBinaryType type;
    @XmlElement(name = "Version", required = true)
    protected String version;
    // The code does not tie this field to the Type value; AssemblyBinary and ImageListBinary may
    // both be set, or neither.
    @XmlElement(name = "AssemblyBinary")
    protected AssemblyBinaryDataType assemblyBinary;
    // Optional; written last, following propOrder.
    @XmlElement(name = "ImageListBinary")
    protected ImageListBinaryDataType imageListBinary;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link SourceBinaryType }
     *     
     */
    public SourceBinaryType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link SourceBinaryType }
     *     
     */
    public void setType(SourceBinaryType value) {
        this.type = value;
    }

    /**
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersion(String value) {
        this.version = value;
    }

    /**
     * Gets the value of the assemblyBinary property.
     * 
     * @return
     *     possible object is
     *     {@link AssemblyBinaryDataType }
     *     
     */
    public AssemblyBinaryDataType getAssemblyBinary() {
        return assemblyBinary;
    }

    /**
     * Sets the value of the assemblyBinary property.
     * 
     * @param value
     *     allowed object is
     *     {@link AssemblyBinaryDataType }
     *     
     */
    public void setAssemblyBinary(AssemblyBinaryDataType value) {
        this.assemblyBinary = value;
    }

    /**
     * Gets the value of the imageListBinary property.
     * 
     * @return
     *     possible object is
     *     {@link ImageListBinaryDataType }
     *     
     */
    public ImageListBinaryDataType getImageListBinary() {
        return imageListBinary;
    }

    /**
     * Sets the value of the imageListBinary property.
     * 
     * @param value
     *     allowed object is
     *     {@link ImageListBinaryDataType }
     *     
     */
    public void setImageListBinary(ImageListBinaryDataType value) {
        this.imageListBinary = value;
    }

}
