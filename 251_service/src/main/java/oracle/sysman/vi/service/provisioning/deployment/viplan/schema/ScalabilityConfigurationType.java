package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 *       Java class for ScalabilityConfigurationType complex type.
 * 
 * 
 *       <p>
 * 			The following schema fragment specifies the expected content
 *       contained within this class.
 * 
 * 			
 *       &lt;pre&gt;
 * 			&amp;lt;complexType name="ScalabilityConfigurationType"&amp;gt;
 *         &amp;lt;complexContent&amp;gt;
 *           &amp;lt;restriction
 *       base="{http://www.w3.org/2001/XMLSchema}anyType"&amp;gt;
 *             &amp;lt;sequence&amp;gt;
 *               &amp;lt;element name="minNum"
 *       type="{http://www.w3.org/2001/XMLSchema}int"/&amp;gt;
 *               &amp;lt;element name="maxNum" type="{http://www.w3.org/2001/XMLSchema}int"/&amp;gt;
 *               &amp;lt;element name="deploy"
 *       type="{http://www.w3.org/2001/XMLSchema}boolean"/&amp;gt;
 *               &amp;lt;element name="HaEnabled"
 *       type="{http://www.w3.org/2001/XMLSchema}boolean"/&amp;gt;
 *               &amp;lt;element name="initial"
 *       type="{http://www.w3.org/2001/XMLSchema}int"/&amp;gt;
 *               &amp;lt;element name="autoScalable"
 *       type="{http://www.w3.org/2001/XMLSchema}boolean"/&amp;gt;
 *               &amp;lt;element name="vmNamePrefix" type="{http://www.w3.org/2001/XMLSchema}string"/&amp;gt;
 *             &amp;lt;/sequence&amp;gt;
 *           &amp;lt;/restriction&amp;gt;
 *         &amp;lt;/complexContent&amp;gt;
 *       &amp;lt;/complexType&amp;gt;
 *       &lt;/pre&gt;
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ScalabilityConfigurationType", propOrder = {
    "minNum",
    "maxNum",
    "deploy",
    "haEnabled",
    "initial",
    "autoScalable",
    "vmNamePrefix"
})
public class ScalabilityConfigurationType {

    // With no @XmlElement, the element names are the field names ("minNum" and so on); primitive
    // ints read back as 0 when the element is missing.
    protected int minNum;
    // Nothing here checks that minNum <= initial <= maxNum; for example min 1, max 3 and initial 5
    // would be accepted.
    protected int maxNum;
    protected boolean deploy;
    // The element is spelled "HaEnabled" while the field is haEnabled, so the annotation is needed
    // for the name to match.
    @XmlElement(name = "HaEnabled")
    protected boolean haEnabled;
    // A primitive int, so a missing initial element reads back as 0.
    protected int initial;
    protected boolean autoScalable;
    // The only reference-typed and required field in this type; null is omitted on output.
    @XmlElement(required = true)
    protected String vmNamePrefix;

    /**
     * Gets the value of the minNum property.
     * 
     */
    public int getMinNum() {
        return minNum;
    }

    /**
     * Sets the value of the minNum property.
     * 
     */
    public void setMinNum(int value) {
        this.minNum = value;
    }

    /**
     * Gets the value of the maxNum property.
     * 
     */
    public int getMaxNum() {
        return maxNum;
    }

    /**
     * Sets the value of the maxNum property.
     * 
     */
    public void setMaxNum(int value) {
        this.maxNum = value;
    }

    /**
     * Gets the value of the deploy property.
     * 
     */
    public boolean isDeploy() {
        return deploy;
    }

    /**
     * Sets the value of the deploy property.
     * 
     */
    public void setDeploy(boolean value) {
        this.deploy = value;
    }

    /**
     * Gets the value of the haEnabled property.
     * 
     */
    public boolean isHaEnabled() {
        return haEnabled;
    }

    /**
     * Sets the value of the haEnabled property.
     * 
     */
    public void setHaEnabled(boolean value) {
        this.haEnabled = value;
    }

    /**
     * Gets the value of the initial property.
     * 
     */
    public int getInitial() {
        return initial;
    }

    /**
     * Sets the value of the initial property.
     * 
     */
    public void setInitial(int value) {
        this.initial = value;
    }

    /**
     * Gets the value of the autoScalable property.
     * 
     */
    public boolean isAutoScalable() {
        return autoScalable;
    }

    /**
     * Sets the value of the autoScalable property.
     * 
     */
    public void setAutoScalable(boolean value) {
        this.autoScalable = value;
    }

    /**
     * Gets the value of the vmNamePrefix property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVmNamePrefix() {
        return vmNamePrefix;
    }

    /**
     * Sets the value of the vmNamePrefix property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVmNamePrefix(String value) {
        this.vmNamePrefix = value;
    }

}
