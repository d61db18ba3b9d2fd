package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 *       Java class for RelationshipDataType complex type.
 * 
 * 
 *       <p>
 * 			The following schema fragment specifies the expected content
 *       contained within this class.
 * 
 * 			
 *       &lt;pre&gt;
 * 			&amp;lt;complexType name="RelationshipDataType"&amp;gt;
 *         &amp;lt;complexContent&amp;gt;
 *           &amp;lt;restriction
 *       base="{http://www.w3.org/2001/XMLSchema}anyType"&amp;gt;
 *             &amp;lt;sequence&amp;gt;
 *               &amp;lt;element name="Type"
 *       type="RelationshipType"/&amp;gt;
 *               &amp;lt;element name="FirstServerName" type="{http://www.w3.org/2001/XMLSchema}string"/&amp;gt;
 *               &amp;lt;element name="SecondServerName" type="{http://www.w3.org/2001/XMLSchema}string"/&amp;gt;
 *             &amp;lt;/sequence&amp;gt;
 *           &amp;lt;/restriction&amp;gt;
 *         &amp;lt;/complexContent&amp;gt;
 *       &amp;lt;/complexType&amp;gt;
 *       &lt;/pre&gt;
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RelationshipDataType", propOrder = {
    "type",
    "firstServerName",
    "secondServerName"
})
public class RelationshipDataType {

    // @XmlSchemaType maps the enum to xs:string, and values are written using their @XmlEnumValue
    // strings, such as "same_node".
    @XmlElement(name = "Type", required = true)
    @XmlSchemaType(name = "string")
    protected RelationshipType type;
    // Together with SecondServerName, this names the pair the Type applies to; all three elements
    // are required.
    @XmlElement(name = "FirstServerName", required = true)
    protected String firstServerName;
    // Required; null is omitted on output rather than rejected.
    @XmlElement(name = "SecondServerName", required = true)
    protected String secondServerName;

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link RelationshipType }
     *     
     */
    public RelationshipType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link RelationshipType }
     *     
     */
    public void setType(RelationshipType value) {
        this.type = value;
    }

    /**
     * Gets the value of the firstServerName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFirstServerName() {
        return firstServerName;
    }

    /**
     * Sets the value of the firstServerName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFirstServerName(String value) {
        this.firstServerName = value;
    }

    /**
     * Gets the value of the secondServerName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSecondServerName() {
        return secondServerName;
    }

    /**
     * Sets the value of the secondServerName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSecondServerName(String value) {
        this.secondServerName = value;
    }

}
