package oracle.sysman.vt.service.request.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BaseNodeConfigType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="BaseNodeConfigType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="deploymentOption" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="ProductConfiguration" type="ProductsListType" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseNodeConfigType", propOrder = {
"deploymentOption",
"productConfiguration"
})
@XmlSeeAlso({
// Registers the subclasses with the JAXB context so they can be bound wherever a
// BaseNodeConfigType is expected, for example through xsi:type.
VirtualSystemConfigType.class,
VirtualSystemCollectionConfigType.class,
ChildVirtualSystemConfigType.class
})
public class BaseNodeConfigType {

    // Has no @XmlElement, so it binds to the lowercase element name deploymentOption by default,
    // unlike the capitalized ProductConfiguration element.
    protected String deploymentOption;
    // Optional; stays null when the element is absent.
    @XmlElement(name = "ProductConfiguration")
    protected ProductsListType productConfiguration;
    // Required attribute shared by every subclass; it is not checked at bind time without
    // validation.
    @XmlAttribute(name = "id", required = true)
    protected String id;

    /**
     * Gets the value of the deploymentOption property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDeploymentOption() {
        return deploymentOption;
    }

    /**
     * Sets the value of the deploymentOption property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDeploymentOption(String value) {
        this.deploymentOption = value;
    }

    /**
     * Gets the value of the productConfiguration property.
     *
     */
    public ProductsListType getProductConfiguration() {
        return productConfiguration;
    }

    /**
     * Sets the value of the productConfiguration property.
     *
     */
    public void setProductConfiguration(ProductsListType value) {
        this.productConfiguration = value;
    }

    /**
     * Gets the value of the id property.
     *
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     */
    public void setId(String value) {
        this.id = value;
    }

}
