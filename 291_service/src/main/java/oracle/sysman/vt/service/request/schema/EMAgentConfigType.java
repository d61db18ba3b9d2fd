package oracle.sysman.vt.service.request.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EMAgentConfigType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="EMAgentConfigType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;attribute name="platformCode" type="{http://www.w3.org/2001/XMLSchema}int" /&gt;
 *       &lt;attribute name="installBaseDirectory" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="instanceDirectory" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="port" type="{http://www.w3.org/2001/XMLSchema}int" /&gt;
 *       &lt;attribute name="installUserName" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="installUserPassword" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="installUserPasswordGuid" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="additionalParams" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="sshTimeoutInMinutes" type="{http://www.w3.org/2001/XMLSchema}int" /&gt;
 *       &lt;attribute name="privilegeDelegationSetting" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EMAgentConfigType")
public class EMAgentConfigType {

    /**
     * Every attribute here is optional. The numeric fields are boxed Integers, so an absent
     * attribute is null rather than 0.
     */
    @XmlAttribute(name = "platformCode")
    protected Integer platformCode;
    @XmlAttribute(name = "installBaseDirectory")
    protected String installBaseDirectory;
    @XmlAttribute(name = "instanceDirectory")
    protected String instanceDirectory;
    /**
     * Stored as a plain Integer with no range check, so values outside the valid port range are
     * accepted.
     */
    @XmlAttribute(name = "port")
    protected Integer port;
    @XmlAttribute(name = "installUserName")
    protected String installUserName;
    /**
     * The password is carried as a plain string in the XML attribute and is emitted again when the
     * object is marshalled.
     */
    @XmlAttribute(name = "installUserPassword")
    protected String installUserPassword;
    /**
     * A separate optional attribute next to installUserPassword; the shown code does not enforce
     * any precedence between the two.
     */
    @XmlAttribute(name = "installUserPasswordGuid")
    protected String installUserPasswordGuid;
    @XmlAttribute(name = "additionalParams")
    protected String additionalParams;
    /**
     * Measured in minutes, as the name states; null when absent, and no bounds are applied.
     */
    @XmlAttribute(name = "sshTimeoutInMinutes")
    protected Integer sshTimeoutInMinutes;
    @XmlAttribute(name = "privilegeDelegationSetting")
    protected String privilegeDelegationSetting;

    /**
     * Gets the value of the platformCode property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getPlatformCode() {
        // Returns null when the attribute was absent, so unboxing it to int would throw.
        return platformCode;
    }

    /**
     * Sets the value of the platformCode property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setPlatformCode(Integer value) {
        this.platformCode = value;
    }

    /**
     * Gets the value of the installBaseDirectory property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getInstallBaseDirectory() {
        return installBaseDirectory;
    }

    /**
     * Sets the value of the installBaseDirectory property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setInstallBaseDirectory(String value) {
        this.installBaseDirectory = value;
    }

    /**
     * Gets the value of the instanceDirectory property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getInstanceDirectory() {
        return instanceDirectory;
    }

    /**
     * Sets the value of the instanceDirectory property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setInstanceDirectory(String value) {
        this.instanceDirectory = value;
    }

    /**
     * Gets the value of the port property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getPort() {
        // Can be null, so callers must check it before unboxing.
        return port;
    }

    /**
     * Sets the value of the port property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setPort(Integer value) {
        this.port = value;
    }

    /**
     * Gets the value of the installUserName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getInstallUserName() {
        return installUserName;
    }

    /**
     * Sets the value of the installUserName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setInstallUserName(String value) {
        this.installUserName = value;
    }

    /**
     * Gets the value of the installUserPassword property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getInstallUserPassword() {
        return installUserPassword;
    }

    /**
     * Sets the value of the installUserPassword property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setInstallUserPassword(String value) {
        this.installUserPassword = value;
    }

    /**
     * Gets the value of the installUserPasswordGuid property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getInstallUserPasswordGuid() {
        return installUserPasswordGuid;
    }

    /**
     * Sets the value of the installUserPasswordGuid property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setInstallUserPasswordGuid(String value) {
        this.installUserPasswordGuid = value;
    }

    /**
     * Gets the value of the additionalParams property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAdditionalParams() {
        return additionalParams;
    }

    /**
     * Sets the value of the additionalParams property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAdditionalParams(String value) {
        this.additionalParams = value;
    }

    /**
     * Gets the value of the sshTimeoutInMinutes property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getSshTimeoutInMinutes() {
        // Null when unset; treat it as absent rather than as a zero timeout.
        return sshTimeoutInMinutes;
    }

    /**
     * Sets the value of the sshTimeoutInMinutes property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setSshTimeoutInMinutes(Integer value) {
        this.sshTimeoutInMinutes = value;
    }

    /**
     * Gets the value of the privilegeDelegationSetting property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPrivilegeDelegationSetting() {
        return privilegeDelegationSetting;
    }

    /**
     * Sets the value of the privilegeDelegationSetting property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPrivilegeDelegationSetting(String value) {
        this.privilegeDelegationSetting = value;
    }

}
