package oracle.sysman.vt.service.request.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SharedDiskType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SharedDiskType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="fromDefinition" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *       &lt;attribute name="qosPriorityClass" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SharedDiskType")
public class SharedDiskType {

    /**
     * The schema requires name, but binding without validation can leave it null.
     */
    @XmlAttribute(name = "name", required = true)
    protected String name;
    /**
     * A boxed Boolean, so null means the attribute was absent, not false.
     */
    @XmlAttribute(name = "fromDefinition")
    protected Boolean fromDefinition;
    /**
     * Optional free-form string, with no enumeration in the schema; null when absent.
     */
    @XmlAttribute(name = "qosPriorityClass")
    protected String qosPriorityClass;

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
     * Gets the value of the fromDefinition property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isFromDefinition() {
        // May return null; callers should compare with Boolean.TRUE rather than unboxing.
        return fromDefinition;
    }

    /**
     * Sets the value of the fromDefinition property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setFromDefinition(Boolean value) {
        this.fromDefinition = value;
    }

    /**
     * Gets the value of the qosPriorityClass property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQosPriorityClass() {
        return qosPriorityClass;
    }

    /**
     * Sets the value of the qosPriorityClass property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQosPriorityClass(String value) {
        this.qosPriorityClass = value;
    }

}
