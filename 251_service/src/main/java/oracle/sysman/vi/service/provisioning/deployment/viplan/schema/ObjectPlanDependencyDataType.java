package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * object plan dependency definition set
 * 
 * <p>Java class for ObjectPlanDependencyDataType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ObjectPlanDependencyDataType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Type" type="{http://www.oracle.com/sysman/vi/VIDeploymentPlan}ObjectPlanDependencyType"/>
 *         &lt;element name="ObjectPlanName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ToObjectPlanName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectPlanDependencyDataType", propOrder = {
    "type",
    "objectPlanName",
    "toObjectPlanName"
})
public class ObjectPlanDependencyDataType {

    // Serialized using the enum's string value; the only accepted value is "depends".
    @XmlElement(name = "Type", required = true)
    @XmlSchemaType(name = "string")
    protected ObjectPlanDependencyType type;
    // Both plan names are required plain strings; this class does not check that they refer to
    // existing plans.
    @XmlElement(name = "ObjectPlanName", required = true)
    protected String objectPlanName;
    @XmlElement(name = "ToObjectPlanName", required = true)
    protected String toObjectPlanName;

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectPlanDependencyType }
     *     
     */
    public ObjectPlanDependencyType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectPlanDependencyType }
     *     
     */
    public void setType(ObjectPlanDependencyType value) {
        this.type = value;
    }

    /**
     * Gets the value of the objectPlanName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getObjectPlanName() {
        return objectPlanName;
    }

    /**
     * Sets the value of the objectPlanName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setObjectPlanName(String value) {
        this.objectPlanName = value;
    }

    /**
     * Gets the value of the toObjectPlanName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getToObjectPlanName() {
        return toObjectPlanName;
    }

    /**
     * Sets the value of the toObjectPlanName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setToObjectPlanName(String value) {
        this.toObjectPlanName = value;
    }

}
