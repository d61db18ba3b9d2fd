package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 *       Java class for OrchestrationDeploymentConfigDataType complex
 *       type.
 * 			
 * 			<p>
 * 			The following schema fragment specifies the expected content
 *       contained within this class.
 * 
 * 			
 *       &lt;pre&gt;
 * 			&amp;lt;complexType name="OrchestrationDeploymentConfigDataType"&amp;gt;
 *         &amp;lt;complexContent&amp;gt;
 *           &amp;lt;restriction
 *       base="{http://www.w3.org/2001/XMLSchema}anyType"&amp;gt;
 *             &amp;lt;sequence&amp;gt;
 *               &amp;lt;element name="Account" type="{http://www.w3.org/2001/XMLSchema}string"/&amp;gt;
 *               &amp;lt;element name="InstallEMAgent"
 *       type="{http://www.w3.org/2001/XMLSchema}boolean"/&amp;gt;
 *               &amp;lt;element name="EMAgentConfig"
 *       type="EMAgentConfigType"/&amp;gt;
 *               &amp;lt;element
 *       name="ObjectPlanDependencyList"
 *       type="ObjectPlanDependencyListType"/&amp;gt;
 *               &amp;lt;element name="ObjectPlanList"
 *       type="ObjectPlanListType" minOccurs="0"/&amp;gt;
 *               &amp;lt;element name="PassThroughData"
 *       type="PassThroughDataType"
 *       minOccurs="0"/&amp;gt;
 *             &amp;lt;/sequence&amp;gt;
 *             &amp;lt;attribute name="namePrefix" type="{http://www.w3.org/2001/XMLSchema}string" /&amp;gt;
 *             &amp;lt;attribute name="description" type="{http://www.w3.org/2001/XMLSchema}string" /&amp;gt;
 *           &amp;lt;/restriction&amp;gt;
 *         &amp;lt;/complexContent&amp;gt;
 *       &amp;lt;/complexType&amp;gt;
 *       &lt;/pre&gt;
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrchestrationDeploymentConfigDataType", propOrder = {
    "account",
    "installEMAgent",
    "emAgentConfig",
    "objectPlanDependencyList",
    "objectPlanList",
    "passThroughData"
})
public class OrchestrationDeploymentConfigDataType {

    // Declared first in propOrder, so Account is written first; required = true marks the element
    // mandatory in the generated schema, but a null value is simply omitted when marshalling
    // rather than rejected.
    @XmlElement(name = "Account", required = true)
    protected String account;
    // A primitive boolean, so a missing InstallEMAgent element reads back as false and the field
    // can never report absence; the element is always written because it cannot be null.
    @XmlElement(name = "InstallEMAgent")
    protected boolean installEMAgent;
    // Required by the schema, yet nothing here enforces it; a null value is left out of the output
    // and the document no longer matches the schema.
    @XmlElement(name = "EMAgentConfig", required = true)
    protected EMAgentConfigType emAgentConfig;
    // Required like EMAgentConfig; with field access JAXB reads and writes this field directly, so
    // renaming it means changing the propOrder entry too.
    @XmlElement(name = "ObjectPlanDependencyList", required = true)
    protected ObjectPlanDependencyListType objectPlanDependencyList;
    // Optional (minOccurs 0); null means the element is absent, and callers must handle null from
    // the getter.
    @XmlElement(name = "ObjectPlanList")
    protected ObjectPlanListType objectPlanList;
    // Optional; it holds a PassThroughDataType whose planData string is carried as a single
    // element.
    @XmlElement(name = "PassThroughData")
    protected PassThroughDataType passThroughData;
    // Attributes are not listed in propOrder; attribute order is not part of the element sequence,
    // and a null value omits the attribute.
    @XmlAttribute(name = "namePrefix")
    protected String namePrefix;
    // Optional attribute; null leaves it out of the output entirely.
    @XmlAttribute(name = "description")
    protected String description;

    /**
     * Gets the value of the account property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccount() {
        return account;
    }

    /**
     * Sets the value of the account property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccount(String value) {
        this.account = value;
    }

    /**
     * Gets the value of the installEMAgent property.
     * 
     */
    public boolean isInstallEMAgent() {
        return installEMAgent;
    }

    /**
     * Sets the value of the installEMAgent property.
     * 
     */
    public void setInstallEMAgent(boolean value) {
        this.installEMAgent = value;
    }

    /**
     * Gets the value of the emAgentConfig property.
     * 
     * @return
     *     possible object is
     *     {@link EMAgentConfigType }
     *     
     */
    public EMAgentConfigType getEMAgentConfig() {
        return emAgentConfig;
    }

    /**
     * Sets the value of the emAgentConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link EMAgentConfigType }
     *     
     */
    public void setEMAgentConfig(EMAgentConfigType value) {
        this.emAgentConfig = value;
    }

    /**
     * Gets the value of the objectPlanDependencyList property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectPlanDependencyListType }
     *     
     */
    public ObjectPlanDependencyListType getObjectPlanDependencyList() {
        return objectPlanDependencyList;
    }

    /**
     * Sets the value of the objectPlanDependencyList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectPlanDependencyListType }
     *     
     */
    public void setObjectPlanDependencyList(ObjectPlanDependencyListType value) {
        this.objectPlanDependencyList = value;
    }

    /**
     * Gets the value of the objectPlanList property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectPlanListType }
     *     
     */
    public ObjectPlanListType getObjectPlanList() {
        return objectPlanList;
    }

    /**
     * Sets the value of the objectPlanList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectPlanListType }
     *     
     */
    public void setObjectPlanList(ObjectPlanListType value) {
        this.objectPlanList = value;
    }

    /**
     * Gets the value of the passThroughData property.
     * 
     * @return
     *     possible object is
     *     {@link PassThroughDataType }
     *     
     */
    public PassThroughDataType getPassThroughData() {
        return passThroughData;
    }

    /**
     * Sets the value of the passThroughData property.
     * 
     * @param value
     *     allowed object is
     *     {@link PassThroughDataType }
     *     
     */
    public void setPassThroughData(PassThroughDataType value) {
        this.passThroughData = value;
    }

    /**
     * Gets the value of the namePrefix property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNamePrefix() {
        return namePrefix;
    }

    /**
     * Sets the value of the namePrefix property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNamePrefix(String value) {
        this.namePrefix = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

}
