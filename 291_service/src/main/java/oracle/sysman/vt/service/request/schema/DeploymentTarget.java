package oracle.sysman.vt.service.request.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DeploymentTarget complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="DeploymentTarget"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="type" type="DeploymentTargetType" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeploymentTarget")
public class DeploymentTarget {

    /**
     * Both attributes are optional, so name and type can each be null.
     */
    @XmlAttribute(name = "name")
    protected String name;
    /**
     * Unmarshalled through DeploymentTargetType's XML values, for example "oracle_vm_server_pool"
     * maps to ORACLE_VM_SERVER_POOL.
     */
    @XmlAttribute(name = "type")
    protected DeploymentTargetType type;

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
     * Gets the value of the type property.
     *
     * @return
     *     possible object is
     *     {@link DeploymentTargetType }
     *
     */
    public DeploymentTargetType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value
     *     allowed object is
     *     {@link DeploymentTargetType }
     *
     */
    public void setType(DeploymentTargetType value) {
        this.type = value;
    }

}
