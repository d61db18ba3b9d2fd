package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * NIS (YP) definition set
 * 
 * <p>Java class for NISType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="NISType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.oracle.com/sysman/vi/VIDeploymentPlan}LockableType">
 *       &lt;sequence>
 *         &lt;element name="Domain" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Servers" type="{http://www.oracle.com/sysman/vi/VIDeploymentPlan}NISServersListType"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NISType", propOrder = {
    "domain",
    "servers"
})
public class NISType
    extends LockableType
{

    // Domain and Servers are both required, and the lock fields come from LockableType ahead of
    // them in the type hierarchy.
    @XmlElement(name = "Domain", required = true)
    protected String domain;
    // A required Servers element may still hold an empty list, since NISServers has minOccurs of
    // zero.
    @XmlElement(name = "Servers", required = true)
    protected NISServersListType servers;

    /**
     * Gets the value of the domain property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDomain() {
        return domain;
    }

    /**
     * Sets the value of the domain property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDomain(String value) {
        this.domain = value;
    }

    /**
     * Gets the value of the servers property.
     * 
     * @return
     *     possible object is
     *     {@link NISServersListType }
     *     
     */
    public NISServersListType getServers() {
        return servers;
    }

    /**
     * Sets the value of the servers property.
     * 
     * @param value
     *     allowed object is
     *     {@link NISServersListType }
     *     
     */
    public void setServers(NISServersListType value) {
        this.servers = value;
    }

}
