package oracle.sysman.vt.service.request.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProductConfigurationSectionType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ProductConfigurationSectionType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Properties" type="ProductPropertyListType" minOccurs="0"/&gt;
 *         &lt;element name="Version" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="FullVersion" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="ProductURL" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="Vendor" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="VendorURL" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="EMAgent" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="productName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="description" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductConfigurationSectionType", propOrder = {
    "properties",
    "version",
    "fullVersion",
    "productURL",
    "vendor",
    "vendorURL",
    "emAgent"
})
public class ProductConfigurationSectionType {

    // Optional element, so this stays null when the document has no Properties block; callers must
    // check before iterating.
    @XmlElement(name = "Properties")
    protected ProductPropertyListType properties;
    // Marked required for schema generation and validation, but nothing here enforces it, so an
    // unvalidated document can still leave this null.
    @XmlElement(name = "Version", required = true)
    protected String version;
    @XmlElement(name = "FullVersion", required = true)
    protected String fullVersion;
    @XmlElement(name = "ProductURL", required = true)
    protected String productURL;
    @XmlElement(name = "Vendor", required = true)
    protected String vendor;
    @XmlElement(name = "VendorURL", required = true)
    protected String vendorURL;
    // A primitive boolean, so an absent EMAgent element reads as false and cannot be told apart
    // from an explicit false.
    @XmlElement(name = "EMAgent")
    protected boolean emAgent;
    // The productName attribute is required by the schema, but unmarshalling without validation
    // can still leave it null.
    @XmlAttribute(name = "productName", required = true)
    protected String productName;
    // Optional attribute, so this is null when the description is omitted.
    @XmlAttribute(name = "description")
    protected String description;

    /**
     * Gets the value of the properties property.
     * 
     * @return
     *     possible object is
     *     {@link ProductPropertyListType }
     *     
     */
    public ProductPropertyListType getProperties() {
        return properties;
    }

    /**
     * Sets the value of the properties property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProductPropertyListType }
     *     
     */
    public void setProperties(ProductPropertyListType value) {
        this.properties = value;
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
     * Gets the value of the fullVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFullVersion() {
        return fullVersion;
    }

    /**
     * Sets the value of the fullVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFullVersion(String value) {
        this.fullVersion = value;
    }

    /**
     * Gets the value of the productURL property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProductURL() {
        return productURL;
    }

    /**
     * Sets the value of the productURL property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProductURL(String value) {
        this.productURL = value;
    }

    /**
     * Gets the value of the vendor property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVendor() {
        return vendor;
    }

    /**
     * Sets the value of the vendor property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVendor(String value) {
        this.vendor = value;
    }

    /**
     * Gets the value of the vendorURL property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVendorURL() {
        return vendorURL;
    }

    /**
     * Sets the value of the vendorURL property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVendorURL(String value) {
        this.vendorURL = value;
    }

    /**
     * Gets the value of the emAgent property.
     * 
     */
    public boolean isEMAgent() {
        // The getter uses the "is" prefix because the field is a primitive boolean; with field
        // access, binding goes by the field, not by this name.
        return emAgent;
    }

    /**
     * Sets the value of the emAgent property.
     * 
     */
    public void setEMAgent(boolean value) {
        this.emAgent = value;
    }

    /**
     * Gets the value of the productName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProductName() {
        return productName;
    }

    /**
     * Sets the value of the productName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProductName(String value) {
        this.productName = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

}
