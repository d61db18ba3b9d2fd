package oracle.sysman.emgc.provision.impl.component.metadata.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for payloadDef complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="payloadDef">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="binaryUploadSupportType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="jobtype" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="payloadRequired" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "payloadDef")
public class PayloadDef {

    /**
     * All three attributes are optional, so any of them may be null after unmarshal.
     */
    @XmlAttribute(name = "binaryUploadSupportType")
    protected String binaryUploadSupportType;
    @XmlAttribute(name = "jobtype")
    protected String jobtype;
    /**
     * Unlike Parameter.revision, the schema gives no default here, so the getter returns the boxed
     * value.
     */
    @XmlAttribute(name = "payloadRequired")
    protected Boolean payloadRequired;

    /**
     * Gets the value of the binaryUploadSupportType property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getBinaryUploadSupportType() {
        return binaryUploadSupportType;
    }

    /**
     * Sets the value of the binaryUploadSupportType property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setBinaryUploadSupportType(String value) {
        this.binaryUploadSupportType = value;
    }

    /**
     * Gets the value of the jobtype property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getJobtype() {
        return jobtype;
    }

    /**
     * Sets the value of the jobtype property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setJobtype(String value) {
        this.jobtype = value;
    }

    /**
     * Gets the value of the payloadRequired property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isPayloadRequired() {
        // Returns null when the attribute was absent. Unboxing the result directly throws
        // NullPointerException in that case.
        return payloadRequired;
    }

    /**
     * Sets the value of the payloadRequired property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setPayloadRequired(Boolean value) {
        this.payloadRequired = value;
    }

}
