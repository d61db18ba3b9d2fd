package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BaseNodeConfigType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseNodeConfigType", propOrder = {
    "deploymentOption",
    "productConfiguration"
})
@XmlSeeAlso({
    // Listing the subclasses lets JAXB bind them when this base type is used, including one for
    // each xsi:type.
    VirtualSystemConfigType.class,
    VirtualSystemCollectionConfigType.class,
    ChildVirtualSystemConfigType.class
})
public class BaseNodeConfigType {

    // No @XmlElement, so the element name is deploymentOption, in lower camel case unlike
    // ProductConfiguration.
    protected String deploymentOption;
    @XmlElement(name = "ProductConfiguration")
    protected ProductsListType productConfiguration;
    // The id attribute is required in the schema but may still be null after unmarshal if it is
    // absent.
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
     * @return
     *     possible object is
     *     {@link ProductsListType }
     *     
     */
    public ProductsListType getProductConfiguration() {
        return productConfiguration;
    }

    /**
     * Sets the value of the productConfiguration property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProductsListType }
     *     
     */
    public void setProductConfiguration(ProductsListType value) {
        this.productConfiguration = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

}
