package oracle.sysman.vt.service.request.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProvisioningRequestType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ProvisioningRequestType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="AssemblyDeployment" type="AssemblyDeploymentConfigDataType" minOccurs="0"/&gt;
 *         &lt;element name="TemplateDeployment" type="TemplateDeploymentConfigDataType" minOccurs="0"/&gt;
 *         &lt;element name="ISODeployment" type="ISODeploymentConfigDataType" minOccurs="0"/&gt;
 *         &lt;element name="PXEDeployment" type="PXEDeploymentConfigDataType" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="PlanVersion" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProvisioningRequestType", propOrder = {
    "assemblyDeployment",
    "templateDeployment",
    "isoDeployment",
    "pxeDeployment"
})
public class ProvisioningRequestType {

    // All four deployment kinds are optional and held independently, so several or none may be set
    // at once; callers must null-check each one.
    @XmlElement(name = "AssemblyDeployment")
    protected AssemblyDeploymentConfigDataType assemblyDeployment;
    @XmlElement(name = "TemplateDeployment")
    protected TemplateDeploymentConfigDataType templateDeployment;
    @XmlElement(name = "ISODeployment")
    protected ISODeploymentConfigDataType isoDeployment;
    // The field is named pxeDeployment while the accessors use the PXEDeployment casing; with
    // field access the XML name comes from this annotation.
    @XmlElement(name = "PXEDeployment")
    protected PXEDeploymentConfigDataType pxeDeployment;
    // PlanVersion is an optional attribute with an uppercase XML name, so this is null when it is
    // absent.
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
        // Returns null when the request has no AssemblyDeployment element.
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
     * Gets the value of the templateDeployment property.
     * 
     * @return
     *     possible object is
     *     {@link TemplateDeploymentConfigDataType }
     *     
     */
    public TemplateDeploymentConfigDataType getTemplateDeployment() {
        return templateDeployment;
    }

    /**
     * Sets the value of the templateDeployment property.
     * 
     * @param value
     *     allowed object is
     *     {@link TemplateDeploymentConfigDataType }
     *     
     */
    public void setTemplateDeployment(TemplateDeploymentConfigDataType value) {
        this.templateDeployment = value;
    }

    /**
     * Gets the value of the isoDeployment property.
     * 
     * @return
     *     possible object is
     *     {@link ISODeploymentConfigDataType }
     *     
     */
    public ISODeploymentConfigDataType getISODeployment() {
        // The accessor casing (ISO) differs from the field name; renaming either one does not
        // change the XML, which is fixed by the annotation.
        return isoDeployment;
    }

    /**
     * Sets the value of the isoDeployment property.
     * 
     * @param value
     *     allowed object is
     *     {@link ISODeploymentConfigDataType }
     *     
     */
    public void setISODeployment(ISODeploymentConfigDataType value) {
        this.isoDeployment = value;
    }

    /**
     * Gets the value of the pxeDeployment property.
     * 
     * @return
     *     possible object is
     *     {@link PXEDeploymentConfigDataType }
     *     
     */
    public PXEDeploymentConfigDataType getPXEDeployment() {
        return pxeDeployment;
    }

    /**
     * Sets the value of the pxeDeployment property.
     * 
     * @param value
     *     allowed object is
     *     {@link PXEDeploymentConfigDataType }
     *     
     */
    public void setPXEDeployment(PXEDeploymentConfigDataType value) {
        this.pxeDeployment = value;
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
