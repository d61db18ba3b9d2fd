package oracle.sysman.vt.service.provisioning.deployment.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for memberPlanType complex type.
 * <p/>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="memberPlanType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="member-path" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element ref="{oracle.com/assembly-builder/deployment-plan}properties"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "memberPlanType", propOrder = {"memberPath", "description", "properties"})
public class MemberPlanType {

    @XmlElement(name = "member-path", required = true)
    protected String memberPath;
    protected String description;
    @XmlElement(required = true)
    protected PropertiesType properties;

    /**
     * Gets the value of the memberPath property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMemberPath() {
        return memberPath;
    }

    /**
     * Sets the value of the memberPath property.
     *
     * @param value
     *      allowed object is
     *      {@link String }
     */
    public void setMemberPath(String value) {
        this.memberPath = value;
    }

    /**
     * Gets the value of the description property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     *
     * @param value
     *      allowed object is
     *      {@link String }
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the properties property.
     *
     * @return possible object is
     * {@link PropertiesType }
     */
    public PropertiesType getProperties() {
        return properties;
    }

    /**
     * Sets the value of the properties property.
     *
     * @param value
     *      allowed object is
     *      {@link PropertiesType }
     */
    public void setProperties(PropertiesType value) {
        this.properties = value;
    }

}
