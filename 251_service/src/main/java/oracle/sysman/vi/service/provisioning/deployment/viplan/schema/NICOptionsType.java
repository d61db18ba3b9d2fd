package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * NIC options definition set
 * 
 * <p>Java class for NICOptionsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="NICOptionsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Hostname" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Primary" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" minOccurs="0"/>
 *         &lt;element name="Dns" type="{http://www.oracle.com/sysman/vi/VIDeploymentPlan}NICDnsType" minOccurs="0"/>
 *         &lt;element name="Default_Gateway" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" minOccurs="0"/>
 *         &lt;element name="Provider" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" minOccurs="0"/>
 *         &lt;element name="Network_Route" type="{http://www.oracle.com/sysman/vi/VIDeploymentPlan}NetworkRouteType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NICOptionsType", propOrder = {
    "hostname",
    "primary",
    "dns",
    "defaultGateway",
    "provider",
    "networkRoute"
})
public class NICOptionsType {

    // Hostname is optional, so this stays null whenever the element is absent from the plan.
    @XmlElement(name = "Hostname")
    protected String hostname;
    // The schema default of false is not applied to the field; an absent Primary element leaves
    // this null, so callers must treat null as false themselves.
    @XmlElement(name = "Primary", defaultValue = "false")
    protected Boolean primary;
    @XmlElement(name = "Dns")
    protected NICDnsType dns;
    // As with primary, a missing Default_Gateway element gives null, not false; unboxing the
    // getter result directly would throw.
    @XmlElement(name = "Default_Gateway", defaultValue = "false")
    protected Boolean defaultGateway;
    // Provider follows the same rule: the declared default is schema metadata only and an absent
    // element yields null.
    @XmlElement(name = "Provider", defaultValue = "false")
    protected Boolean provider;
    // When present, the route must carry its required RoutingRulesList; the route itself is
    // optional for a NIC.
    @XmlElement(name = "Network_Route")
    protected NetworkRouteType networkRoute;

    /**
     * Gets the value of the hostname property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHostname() {
        return hostname;
    }

    /**
     * Sets the value of the hostname property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHostname(String value) {
        this.hostname = value;
    }

    /**
     * Gets the value of the primary property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isPrimary() {
        // Returns the boxed value as stored, which may be null when the element was omitted.
        return primary;
    }

    /**
     * Sets the value of the primary property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setPrimary(Boolean value) {
        this.primary = value;
    }

    /**
     * Gets the value of the dns property.
     * 
     * @return
     *     possible object is
     *     {@link NICDnsType }
     *     
     */
    public NICDnsType getDns() {
        return dns;
    }

    /**
     * Sets the value of the dns property.
     * 
     * @param value
     *     allowed object is
     *     {@link NICDnsType }
     *     
     */
    public void setDns(NICDnsType value) {
        this.dns = value;
    }

    /**
     * Gets the value of the defaultGateway property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isDefaultGateway() {
        return defaultGateway;
    }

    /**
     * Sets the value of the defaultGateway property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDefaultGateway(Boolean value) {
        this.defaultGateway = value;
    }

    /**
     * Gets the value of the provider property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isProvider() {
        return provider;
    }

    /**
     * Sets the value of the provider property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setProvider(Boolean value) {
        this.provider = value;
    }

    /**
     * Gets the value of the networkRoute property.
     * 
     * @return
     *     possible object is
     *     {@link NetworkRouteType }
     *     
     */
    public NetworkRouteType getNetworkRoute() {
        return networkRoute;
    }

    /**
     * Sets the value of the networkRoute property.
     * 
     * @param value
     *     allowed object is
     *     {@link NetworkRouteType }
     *     
     */
    public void setNetworkRoute(NetworkRouteType value) {
        this.networkRoute = value;
    }

}
