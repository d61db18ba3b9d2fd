package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AssemblyNetworkType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssemblyNetworkType")
public class AssemblyNetworkType {

    /**
     * Optional attribute; null when absent.
     */
    @XmlAttribute(name = "name")
    protected String name;
    /**
     * Optional attribute; null when absent and independent of name.
     */
    @XmlAttribute(name = "backendNetwork")
    protected String backendNetwork;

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
     * Gets the value of the backendNetwork property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBackendNetwork() {
        return backendNetwork;
    }

    /**
     * Sets the value of the backendNetwork property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBackendNetwork(String value) {
        this.backendNetwork = value;
    }

}
