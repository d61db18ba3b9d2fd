package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * definition of an object plan
 * 
 * <p>Java class for ObjectPlanDataType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ObjectPlanDataType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Type" type="{http://www.oracle.com/sysman/vi/VIDeploymentPlan}ObjectPlanType"/>
 *         &lt;element name="HAPolicy" type="{http://www.oracle.com/sysman/vi/VIDeploymentPlan}HA"/>
 *         &lt;element name="ObjectMemberList" type="{http://www.oracle.com/sysman/vi/VIDeploymentPlan}ObjectMemberListType"/>
 *         &lt;element name="GlobalObjectMember" type="{http://www.oracle.com/sysman/vi/VIDeploymentPlan}abstractObjectMemberType"/>
 *       &lt;/sequence>
 *       &lt;attribute name="label" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectPlanDataType", propOrder = {
    "type",
    "haPolicy",
    "objectMemberList",
    "globalObjectMember"
})
public class ObjectPlanDataType {

    // The enum is written as its string value, such as "dns/zone", and not as its constant name.
    @XmlElement(name = "Type", required = true)
    @XmlSchemaType(name = "string")
    protected ObjectPlanType type;
    // HAPolicy, ObjectMemberList and GlobalObjectMember are all required and are written in the
    // order set by propOrder.
    @XmlElement(name = "HAPolicy", required = true)
    protected HA haPolicy;
    @XmlElement(name = "ObjectMemberList", required = true)
    protected ObjectMemberListType objectMemberList;
    // GlobalObjectMember has the abstract member type, so the concrete subclass decides what gets
    // marshalled.
    @XmlElement(name = "GlobalObjectMember", required = true)
    protected AbstractObjectMemberType globalObjectMember;
    // Written as an XML attribute rather than a child element; it is optional and null when
    // absent.
    @XmlAttribute(name = "label")
    protected String label;

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectPlanType }
     *     
     */
    public ObjectPlanType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectPlanType }
     *     
     */
    public void setType(ObjectPlanType value) {
        this.type = value;
    }

    /**
     * Gets the value of the haPolicy property.
     * 
     * @return
     *     possible object is
     *     {@link HA }
     *     
     */
    public HA getHAPolicy() {
        return haPolicy;
    }

    /**
     * Sets the value of the haPolicy property.
     * 
     * @param value
     *     allowed object is
     *     {@link HA }
     *     
     */
    public void setHAPolicy(HA value) {
        this.haPolicy = value;
    }

    /**
     * Gets the value of the objectMemberList property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectMemberListType }
     *     
     */
    public ObjectMemberListType getObjectMemberList() {
        return objectMemberList;
    }

    /**
     * Sets the value of the objectMemberList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectMemberListType }
     *     
     */
    public void setObjectMemberList(ObjectMemberListType value) {
        this.objectMemberList = value;
    }

    /**
     * Gets the value of the globalObjectMember property.
     * 
     * @return
     *     possible object is
     *     {@link AbstractObjectMemberType }
     *     
     */
    public AbstractObjectMemberType getGlobalObjectMember() {
        return globalObjectMember;
    }

    /**
     * Sets the value of the globalObjectMember property.
     * 
     * @param value
     *     allowed object is
     *     {@link AbstractObjectMemberType }
     *     
     */
    public void setGlobalObjectMember(AbstractObjectMemberType value) {
        this.globalObjectMember = value;
    }

    /**
     * Gets the value of the label property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLabel() {
        return label;
    }

    /**
     * Sets the value of the label property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLabel(String value) {
        this.label = value;
    }

}
