package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 *       Java class for ProvisioningRequestType complex type.
 * 
 * 
 *       <p>
 * 			The following schema fragment specifies the expected content
 *       contained within this class.
 * 
 * 			
 *       &lt;pre&gt;
 * 			&amp;lt;complexType name="ProvisioningRequestType"&amp;gt;
 *         &amp;lt;complexContent&amp;gt;
 *           &amp;lt;restriction
 *       base="{http://www.w3.org/2001/XMLSchema}anyType"&amp;gt;
 *             &amp;lt;sequence&amp;gt;
 *               &amp;lt;element name="AssemblyDeployment"
 *       type="AssemblyDeploymentConfigDataType"
 *       minOccurs="0"/&amp;gt;
 *               &amp;lt;element name="ImageDeployment"
 *       type="ImageDeploymentConfigDataType"
 *       minOccurs="0"/&amp;gt;
 *             &amp;lt;/sequence&amp;gt;
 *             &amp;lt;attribute name="PlanVersion" type="{http://www.w3.org/2001/XMLSchema}string" /&amp;gt;
 *           &amp;lt;/restriction&amp;gt;
 *         &amp;lt;/complexContent&amp;gt;
 *       &amp;lt;/complexType&amp;gt;
 *       &lt;/pre&gt;
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProvisioningRequestType", propOrder = {
    "assemblyDeployment",
    "imageDeployment"
})
public class ProvisioningRequestType {

    // Both deployment kinds are optional and independent; the code does not stop both, or neither,
    // from being set.
    @XmlElement(name = "AssemblyDeployment")
    protected AssemblyDeploymentConfigDataType assemblyDeployment;
    // Written after AssemblyDeployment when both are present, following propOrder.
    @XmlElement(name = "ImageDeployment")
    protected ImageDeploymentConfigDataType imageDeployment;
    // The attribute name starts with a capital letter, unlike the field; XML must use
    // "PlanVersion" exactly.
    @XmlAttribute(name = "PlanVersion")
    protected String planVersion;

    /**
     * Gets the value of the assemblyDeployment property.
     * 
     * @return
     *     possible object is
     *     {@link AssemblyDeploymentConfigDataType }
     *     
     */
    public AssemblyDeploymentConfigDataType getAssemblyDeployment() {
        return assemblyDeployment;
    }

    /**
     * Sets the value of the assemblyDeployment property.
     * 
     * @param value
     *     allowed object is
     *     {@link AssemblyDeploymentConfigDataType }
     *     
     */
    public void setAssemblyDeployment(AssemblyDeploymentConfigDataType value) {
        this.assemblyDeployment = value;
    }

    /**
     * Gets the value of the imageDeployment property.
     * 
     * @return
     *     possible object is
     *     {@link ImageDeploymentConfigDataType }
     *     
     */
    public ImageDeploymentConfigDataType getImageDeployment() {
        return imageDeployment;
    }

    /**
     * Sets the value of the imageDeployment property.
     * 
     * @param value
     *     allowed object is
     *     {@link ImageDeploymentConfigDataType }
     *     
     */
    public void setImageDeployment(ImageDeploymentConfigDataType value) {
        this.imageDeployment = value;
    }

    /**
     * Gets the value of the planVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPlanVersion() {
        return planVersion;
    }

    /**
     * Sets the value of the planVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPlanVersion(String value) {
        this.planVersion = value;
    }

}
