package oracle.sysman.vt.service.request.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AssemblyNetworkType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="AssemblyNetworkType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="backendNetwork" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="networkQos" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssemblyNetworkType")
public class AssemblyNetworkType {

    /**
     * All three attributes are optional in the schema, so any of them may be null.
     */
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "backendNetwork")
    protected String backendNetwork;
    /**
     * Kept as free text; this class does not restrict or validate its value.
     */
    @XmlAttribute(name = "networkQos")
    protected String networkQos;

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

    /**
     * Gets the value of the networkQos property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getNetworkQos() {
        return networkQos;
    }

    /**
     * Sets the value of the networkQos property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setNetworkQos(String value) {
        this.networkQos = value;
    }

}
