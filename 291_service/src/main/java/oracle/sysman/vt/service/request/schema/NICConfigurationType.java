package oracle.sysman.vt.service.request.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NICConfigurationType complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NICConfigurationType", propOrder = {
    "ipAssignmentMode",
    "backendNetwork",
    "networkProfile",
    "networkProfileIP",
    "qoS",
    "assemblyNetwork",
    "staticConfiguration"
})
public class NICConfigurationType {

    // Written as a string and parsed through the IPAssignmentModeType values: "Dhcp", "Static" or
    // "Network Profile".
    @XmlElement(name = "IPAssignmentMode", required = true)
    @XmlSchemaType(name = "string")
    protected IPAssignmentModeType ipAssignmentMode;
    @XmlElement(name = "BackendNetwork", required = true)
    protected String backendNetwork;
    // NetworkProfile and NetworkProfileIP are both marked required in the schema whatever the
    // assignment mode; that rule is not enforced when unmarshalling.
    @XmlElement(name = "NetworkProfile", required = true)
    protected String networkProfile;
    @XmlElement(name = "NetworkProfileIP", required = true)
    protected String networkProfileIP;
    @XmlElement(name = "QoS", required = true)
    protected String qoS;
    @XmlElement(name = "AssemblyNetwork", required = true)
    protected AssemblyNetworkType assemblyNetwork;
    // StaticConfiguration is optional and may be null whatever ipAssignmentMode holds, since no
    // tie between the two is checked here.
    @XmlElement(name = "StaticConfiguration")
    protected StaticNetworkConfigurationType staticConfiguration;
    @XmlAttribute(name = "name", required = true)
    protected String name;
    // macAddress is free text, and its format is not checked here.
    @XmlAttribute(name = "macAddress")
    protected String macAddress;
    // A nullable Boolean; a missing attribute gives null.
    @XmlAttribute(name = "fromDefinition")
    protected Boolean fromDefinition;

    /**
     * Gets the value of the ipAssignmentMode property.
     * 
     * @return
     *     possible object is
     *     {@link IPAssignmentModeType }
     *     
     */
    public IPAssignmentModeType getIPAssignmentMode() {
        // May be null if the element was absent and validation was not on.
        return ipAssignmentMode;
    }

    /**
     * Sets the value of the ipAssignmentMode property.
     * 
     * @param value
     *     allowed object is
     *     {@link IPAssignmentModeType }
     *     
     */
    public void setIPAssignmentMode(IPAssignmentModeType value) {
        this.ipAssignmentMode = value;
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

    /**
     * Gets the value of the networkProfile property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNetworkProfile() {
        return networkProfile;
    }

    /**
     * Sets the value of the networkProfile property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNetworkProfile(String value) {
        this.networkProfile = value;
    }

    /**
     * Gets the value of the networkProfileIP property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNetworkProfileIP() {
        return networkProfileIP;
    }

    /**
     * Sets the value of the networkProfileIP property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNetworkProfileIP(String value) {
        this.networkProfileIP = value;
    }

    /**
     * Gets the value of the qoS property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQoS() {
        return qoS;
    }

    /**
     * Sets the value of the qoS property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQoS(String value) {
        this.qoS = value;
    }

    /**
     * Gets the value of the assemblyNetwork property.
     * 
     * @return
     *     possible object is
     *     {@link AssemblyNetworkType }
     *     
     */
    public AssemblyNetworkType getAssemblyNetwork() {
        return assemblyNetwork;
    }

    /**
     * Sets the value of the assemblyNetwork property.
     * 
     * @param value
     *     allowed object is
     *     {@link AssemblyNetworkType }
     *     
     */
    public void setAssemblyNetwork(AssemblyNetworkType value) {
        this.assemblyNetwork = value;
    }

    /**
     * Gets the value of the staticConfiguration property.
     * 
     * @return
     *     possible object is
     *     {@link StaticNetworkConfigurationType }
     *     
     */
    public StaticNetworkConfigurationType getStaticConfiguration() {
        return staticConfiguration;
    }

    /**
     * Sets the value of the staticConfiguration property.
     * 
     * @param value
     *     allowed object is
     *     {@link StaticNetworkConfigurationType }
     *     
     */
    public void setStaticConfiguration(StaticNetworkConfigurationType value) {
        this.staticConfiguration = value;
    }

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
     * Gets the value of the macAddress property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMacAddress() {
        return macAddress;
    }

    /**
     * Sets the value of the macAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMacAddress(String value) {
        this.macAddress = value;
    }

    /**
     * Gets the value of the fromDefinition property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isFromDefinition() {
        return fromDefinition;
    }

    /**
     * Sets the value of the fromDefinition property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setFromDefinition(Boolean value) {
        this.fromDefinition = value;
    }

}
