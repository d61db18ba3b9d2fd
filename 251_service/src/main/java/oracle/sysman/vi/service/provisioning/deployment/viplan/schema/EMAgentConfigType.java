package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EMAgentConfigType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EMAgentConfigType", propOrder = {
    "platformCode",
    "installBaseDirectory",
    "instanceDirectory",
    "port",
    "installUserName",
    "installUserPassword",
    "installUserPasswordGuid",
    "rootHostCredential",
    "oracleHostCredential",
    "additionalParams",
    "sshTimeoutInMinutes",
    "privilegeDelegationSettings",
    "sshKey",
    "sshKeyGuid",
    "rootSSHCredential",
    "oracleSSHCredential"
})
public class EMAgentConfigType
    extends LockableType
{

    // Primitive int, so an absent element reads as 0.
    @XmlElement(name = "PlatformCode")
    protected int platformCode;
    @XmlElement(name = "InstallBaseDirectory", required = true)
    protected String installBaseDirectory;
    @XmlElement(name = "InstanceDirectory", required = true)
    protected String instanceDirectory;
    // Primitive int; an absent element reads as 0, and no range check is made here.
    @XmlElement(name = "Port")
    protected int port;
    @XmlElement(name = "InstallUserName", required = true)
    protected String installUserName;
    // Held as a plain String, and it is marshalled out as text along with everything else.
    @XmlElement(name = "InstallUserPassword", required = true)
    protected String installUserPassword;
    // Marked required, just like the plain password.
    @XmlElement(name = "InstallUserPasswordGuid", required = true)
    protected String installUserPasswordGuid;
    @XmlElement(name = "RootHostCredential", required = true)
    protected HostCredentialType rootHostCredential;
    @XmlElement(name = "OracleHostCredential", required = true)
    protected HostCredentialType oracleHostCredential;
    @XmlElement(name = "AdditionalParams", required = true)
    protected String additionalParams;
    // Primitive int measured in minutes; an absent element reads as 0.
    @XmlElement(name = "SshTimeoutInMinutes")
    protected int sshTimeoutInMinutes;
    @XmlElement(name = "PrivilegeDelegationSettings", required = true)
    protected String privilegeDelegationSettings;
    @XmlElement(name = "SshKey", required = true)
    protected String sshKey;
    @XmlElement(name = "SshKeyGuid", required = true)
    protected String sshKeyGuid;
    // Required in the schema; a missing element still unmarshals to null.
    @XmlElement(name = "RootSSHCredential", required = true)
    protected SSHCredentialType rootSSHCredential;
    @XmlElement(name = "OracleSSHCredential", required = true)
    protected SSHCredentialType oracleSSHCredential;

    /**
     * Gets the value of the platformCode property.
     * 
     */
    public int getPlatformCode() {
        return platformCode;
    }

    /**
     * Sets the value of the platformCode property.
     * 
     */
    public void setPlatformCode(int value) {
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
     */
    public int getPort() {
        return port;
    }

    /**
     * Sets the value of the port property.
     * 
     */
    public void setPort(int value) {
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
     * Gets the value of the rootHostCredential property.
     * 
     * @return
     *     possible object is
     *     {@link HostCredentialType }
     *     
     */
    public HostCredentialType getRootHostCredential() {
        return rootHostCredential;
    }

    /**
     * Sets the value of the rootHostCredential property.
     * 
     * @param value
     *     allowed object is
     *     {@link HostCredentialType }
     *     
     */
    public void setRootHostCredential(HostCredentialType value) {
        this.rootHostCredential = value;
    }

    /**
     * Gets the value of the oracleHostCredential property.
     * 
     * @return
     *     possible object is
     *     {@link HostCredentialType }
     *     
     */
    public HostCredentialType getOracleHostCredential() {
        return oracleHostCredential;
    }

    /**
     * Sets the value of the oracleHostCredential property.
     * 
     * @param value
     *     allowed object is
     *     {@link HostCredentialType }
     *     
     */
    public void setOracleHostCredential(HostCredentialType value) {
        this.oracleHostCredential = value;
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
     */
    public int getSshTimeoutInMinutes() {
        return sshTimeoutInMinutes;
    }

    /**
     * Sets the value of the sshTimeoutInMinutes property.
     * 
     */
    public void setSshTimeoutInMinutes(int value) {
        this.sshTimeoutInMinutes = value;
    }

    /**
     * Gets the value of the privilegeDelegationSettings property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPrivilegeDelegationSettings() {
        return privilegeDelegationSettings;
    }

    /**
     * Sets the value of the privilegeDelegationSettings property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPrivilegeDelegationSettings(String value) {
        this.privilegeDelegationSettings = value;
    }

    /**
     * Gets the value of the sshKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSshKey() {
        return sshKey;
    }

    /**
     * Sets the value of the sshKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSshKey(String value) {
        this.sshKey = value;
    }

    /**
     * Gets the value of the sshKeyGuid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSshKeyGuid() {
        return sshKeyGuid;
    }

    /**
     * Sets the value of the sshKeyGuid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSshKeyGuid(String value) {
        this.sshKeyGuid = value;
    }

    /**
     * Gets the value of the rootSSHCredential property.
     * 
     * @return
     *     possible object is
     *     {@link SSHCredentialType }
     *     
     */
    public SSHCredentialType getRootSSHCredential() {
        return rootSSHCredential;
    }

    /**
     * Sets the value of the rootSSHCredential property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSHCredentialType }
     *     
     */
    public void setRootSSHCredential(SSHCredentialType value) {
        this.rootSSHCredential = value;
    }

    /**
     * Gets the value of the oracleSSHCredential property.
     * 
     * @return
     *     possible object is
     *     {@link SSHCredentialType }
     *     
     */
    public SSHCredentialType getOracleSSHCredential() {
        return oracleSSHCredential;
    }

    /**
     * Sets the value of the oracleSSHCredential property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSHCredentialType }
     *     
     */
    public void setOracleSSHCredential(SSHCredentialType value) {
        this.oracleSSHCredential = value;
    }

}
