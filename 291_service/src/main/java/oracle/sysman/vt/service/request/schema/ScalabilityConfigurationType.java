package oracle.sysman.vt.service.request.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ScalabilityConfigurationType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ScalabilityConfigurationType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;attribute name="initial" use="required" type="{http://www.w3.org/2001/XMLSchema}int" /&gt;
 *       &lt;attribute name="autoScalable" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *       &lt;attribute name="vmNamePrefix" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ScalabilityConfigurationType")
public class ScalabilityConfigurationType {

    /**
     * A primitive int, so a missing "initial" attribute on unvalidated input reads as 0 rather
     * than failing.
     */
    @XmlAttribute(name = "initial", required = true)
    protected int initial;
    /**
     * Uses a boxed Boolean so that an omitted autoScalable stays null, distinct from an explicit
     * false.
     */
    @XmlAttribute(name = "autoScalable")
    protected Boolean autoScalable;
    /**
     * Optional attribute, so this is null when no vmNamePrefix is given.
     */
    @XmlAttribute(name = "vmNamePrefix")
    protected String vmNamePrefix;

    /**
     * Gets the value of the initial property.
     * 
     */
    public int getInitial() {
        return initial;
    }

    /**
     * Sets the value of the initial property.
     * 
     */
    public void setInitial(int value) {
        this.initial = value;
    }

    /**
     * Gets the value of the autoScalable property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isAutoScalable() {
        // Returns a Boolean that may be null; unboxing it directly throws NullPointerException
        // when the attribute was absent.
        return autoScalable;
    }

    /**
     * Sets the value of the autoScalable property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAutoScalable(Boolean value) {
        this.autoScalable = value;
    }

    /**
     * Gets the value of the vmNamePrefix property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVmNamePrefix() {
        return vmNamePrefix;
    }

    /**
     * Sets the value of the vmNamePrefix property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVmNamePrefix(String value) {
        this.vmNamePrefix = value;
    }

}
