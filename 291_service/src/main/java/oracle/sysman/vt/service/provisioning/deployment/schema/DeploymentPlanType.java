package oracle.sysman.vt.service.provisioning.deployment.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for deploymentPlanType complex type.
 * <p/>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="deploymentPlanType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element ref="{oracle.com/assembly-builder/deployment-plan}member-plans"/>
 *       &lt;/sequence>
 *       &lt;attribute name="schemaVersion" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deploymentPlanType", propOrder = {"description", "memberPlans"})
public class DeploymentPlanType {

    protected String description;
    @XmlElement(name = "member-plans", required = true)
    protected MemberPlansType memberPlans;
    @XmlAttribute(name = "schemaVersion", required = true)
    protected String schemaVersion;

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
     * Gets the value of the memberPlans property.
     *
     * @return possible object is
     * {@link MemberPlansType }
     */
    public MemberPlansType getMemberPlans() {
        return memberPlans;
    }

    /**
     * Sets the value of the memberPlans property.
     *
     * @param value
     *      allowed object is
     *      {@link MemberPlansType }
     */
    public void setMemberPlans(MemberPlansType value) {
        this.memberPlans = value;
    }

    /**
     * Gets the value of the schemaVersion property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSchemaVersion() {
        if (schemaVersion == null) {
            return "1.0.0";
        } else {
            return schemaVersion;
        }
    }

    /**
     * Sets the value of the schemaVersion property.
     *
     * @param value
     *      allowed object is
     *      {@link String }
     */
    public void setSchemaVersion(String value) {
        this.schemaVersion = value;
    }

}
