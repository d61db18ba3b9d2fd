package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Definition for a newly creatable data disk
 * 
 * <p>Java class for NewDiskType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="NewDiskType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="SizeInGB" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="Properties" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NewDiskType", propOrder = {
    "name",
    "sizeInGB",
    "properties"
})
public class NewDiskType {

    // Name is required, while Properties may be absent entirely.
    @XmlElement(name = "Name", required = true)
    protected String name;
    // A primitive long cannot be null, so an unset size reads as 0 rather than signalling that it
    // is missing.
    @XmlElement(name = "SizeInGB")
    protected long sizeInGB;
    // Each Properties element becomes one string entry, and their order is kept.
    @XmlElement(name = "Properties")
    protected List<String> properties;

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
     * Gets the value of the sizeInGB property.
     * 
     */
    public long getSizeInGB() {
        return sizeInGB;
    }

    /**
     * Sets the value of the sizeInGB property.
     * 
     */
    public void setSizeInGB(long value) {
        this.sizeInGB = value;
    }

    /**
     * Gets the value of the properties property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the properties property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getProperties().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getProperties() {
        // Lazy creation means a disk with no Properties elements returns an empty list, never
        // null.
        if (properties == null) {
            properties = new ArrayList<String>();
        }
        return this.properties;
    }

}
