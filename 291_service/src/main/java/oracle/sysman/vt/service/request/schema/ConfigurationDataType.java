package oracle.sysman.vt.service.request.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConfigurationDataType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ConfigurationDataType"&gt;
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
@XmlType(name = "ConfigurationDataType", propOrder = {
"assemblyDeployment",
"templateDeployment",
"isoDeployment",
"pxeDeployment"
})
public class ConfigurationDataType {

    // Each deployment kind is a separate optional element, and the shown code does not ensure that
    // only one is set.
    @XmlElement(name = "AssemblyDeployment")
    protected AssemblyDeploymentConfigDataType assemblyDeployment;
    @XmlElement(name = "TemplateDeployment")
    protected TemplateDeploymentConfigDataType templateDeployment;
    // The Java name is lower camel case, but the XML element is ISODeployment and the accessors
    // are getISODeployment and setISODeployment.
    @XmlElement(name = "ISODeployment")
    protected ISODeploymentConfigDataType isoDeployment;
    // The same naming split applies here: pxeDeployment maps to PXEDeployment and
    // getPXEDeployment.
    @XmlElement(name = "PXEDeployment")
    protected PXEDeploymentConfigDataType pxeDeployment;
    // A capitalized attribute name; it is an optional plain string and its format is not checked.
    @XmlAttribute(name = "PlanVersion")
    protected String planVersion;

    /**
     * Gets the value of the assemblyDeployment property.
     *
     */
    public AssemblyDeploymentConfigDataType getAssemblyDeployment() {
        return assemblyDeployment;
    }

    /**
     * Sets the value of the assemblyDeployment property.
     *
     */
    public void setAssemblyDeployment(AssemblyDeploymentConfigDataType value) {
        this.assemblyDeployment = value;
    }

    /**
     * Gets the value of the templateDeployment property.
     *
     */
    public TemplateDeploymentConfigDataType getTemplateDeployment() {
        return templateDeployment;
    }

    /**
     * Sets the value of the templateDeployment property.
     *
     */
    public void setTemplateDeployment(TemplateDeploymentConfigDataType value) {
        this.templateDeployment = value;
    }

    /**
     * Gets the value of the isoDeployment property.
     *
     */
    public ISODeploymentConfigDataType getISODeployment() {
        return isoDeployment;
    }

    /**
     * Sets the value of the isoDeployment property.
     *
     */
    public void setISODeployment(ISODeploymentConfigDataType value) {
        this.isoDeployment = value;
    }

    /**
     * Gets the value of the pxeDeployment property.
     *
     */
    public PXEDeploymentConfigDataType getPXEDeployment() {
        return pxeDeployment;
    }

    /**
     * Sets the value of the pxeDeployment property.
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
