package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConfigurationDataType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConfigurationDataType", propOrder = {
    "type",
    "passThroughMode",
    "creatingUser",
    "creatingApplication",
    "assemblyDeployment",
    "imageDeployment",
    "orchestrationDeployment"
})
public class ConfigurationDataType {

    // Serialised as an xs:string holding the enum's XML value.
    @XmlElement(name = "Type", required = true)
    @XmlSchemaType(name = "string")
    protected PlanType type;
    // Primitive boolean, so a missing PassThroughMode element reads as false.
    @XmlElement(name = "PassThroughMode")
    protected boolean passThroughMode;
    @XmlElement(name = "CreatingUser", required = true)
    protected String creatingUser;
    @XmlElement(name = "CreatingApplication", required = true)
    protected String creatingApplication;
    // Only the shown propOrder fixes the order of the deployment kinds; nothing here stops several
    // of them from being set together.
    @XmlElement(name = "AssemblyDeployment")
    protected AssemblyDeploymentConfigDataType assemblyDeployment;
    @XmlElement(name = "ImageDeployment")
    protected ImageDeploymentConfigDataType imageDeployment;
    @XmlElement(name = "OrchestrationDeployment")
    protected OrchestrationDeploymentConfigDataType orchestrationDeployment;
    // Required attribute; still null after unmarshal if it is absent.
    @XmlAttribute(name = "version", required = true)
    protected String version;
    @XmlAttribute(name = "name")
    protected String name;

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link PlanType }
     *     
     */
    public PlanType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link PlanType }
     *     
     */
    public void setType(PlanType value) {
        this.type = value;
    }

    /**
     * Gets the value of the passThroughMode property.
     * 
     */
    public boolean isPassThroughMode() {
        return passThroughMode;
    }

    /**
     * Sets the value of the passThroughMode property.
     * 
     */
    public void setPassThroughMode(boolean value) {
        this.passThroughMode = value;
    }

    /**
     * Gets the value of the creatingUser property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCreatingUser() {
        return creatingUser;
    }

    /**
     * Sets the value of the creatingUser property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCreatingUser(String value) {
        this.creatingUser = value;
    }

    /**
     * Gets the value of the creatingApplication property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCreatingApplication() {
        return creatingApplication;
    }

    /**
     * Sets the value of the creatingApplication property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCreatingApplication(String value) {
        this.creatingApplication = value;
    }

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
     * Gets the value of the orchestrationDeployment property.
     * 
     * @return
     *     possible object is
     *     {@link OrchestrationDeploymentConfigDataType }
     *     
     */
    public OrchestrationDeploymentConfigDataType getOrchestrationDeployment() {
        return orchestrationDeployment;
    }

    /**
     * Sets the value of the orchestrationDeployment property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrchestrationDeploymentConfigDataType }
     *     
     */
    public void setOrchestrationDeployment(OrchestrationDeploymentConfigDataType value) {
        this.orchestrationDeployment = value;
    }

    /**
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersion(String value) {
        this.version = value;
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

}
