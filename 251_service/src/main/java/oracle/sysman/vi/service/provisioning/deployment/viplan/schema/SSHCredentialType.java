package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 *       Java class for SSHCredentialType complex type.
 * 
 * 
 *       <p>
 * 			The following schema fragment specifies the expected content
 *       contained within this class.
 * 
 * 			
 *       &lt;pre&gt;
 * 			&amp;lt;complexType name="SSHCredentialType"&amp;gt;
 *         &amp;lt;complexContent&amp;gt;
 *           &amp;lt;restriction
 *       base="{http://www.w3.org/2001/XMLSchema}anyType"&amp;gt;
 *             &amp;lt;sequence&amp;gt;
 *               &amp;lt;element name="Username" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&amp;gt;
 *               &amp;lt;element name="PublicSSHKey" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&amp;gt;
 *               &amp;lt;element name="PrivateSSHKey" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&amp;gt;
 *               &amp;lt;element name="EMCredentialReferenceGUID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&amp;gt;
 *             &amp;lt;/sequence&amp;gt;
 *           &amp;lt;/restriction&amp;gt;
 *         &amp;lt;/complexContent&amp;gt;
 *       &amp;lt;/complexType&amp;gt;
 *       &lt;/pre&gt;
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSHCredentialType", propOrder = {
    "username",
    "publicSSHKey",
    "privateSSHKey",
    "emCredentialReferenceGUID"
})
public class SSHCredentialType {

    // All four credential elements are optional, and any of them may be null.
    @XmlElement(name = "Username")
    protected String username;
    @XmlElement(name = "PublicSSHKey")
    protected String publicSSHKey;
    // The private key is held as a plain String and marshalled as element text whenever it is set.
    @XmlElement(name = "PrivateSSHKey")
    protected String privateSSHKey;
    // Optional credential reference GUID; the code does not make it exclusive of the key fields.
    @XmlElement(name = "EMCredentialReferenceGUID")
    protected String emCredentialReferenceGUID;

    /**
     * Gets the value of the username property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUsername() {
        return username;
    }

    /**
     * Sets the value of the username property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUsername(String value) {
        this.username = value;
    }

    /**
     * Gets the value of the publicSSHKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPublicSSHKey() {
        return publicSSHKey;
    }

    /**
     * Sets the value of the publicSSHKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPublicSSHKey(String value) {
        this.publicSSHKey = value;
    }

    /**
     * Gets the value of the privateSSHKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPrivateSSHKey() {
        return privateSSHKey;
    }

    /**
     * Sets the value of the privateSSHKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPrivateSSHKey(String value) {
        this.privateSSHKey = value;
    }

    /**
     * Gets the value of the emCredentialReferenceGUID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEMCredentialReferenceGUID() {
        return emCredentialReferenceGUID;
    }

    /**
     * Sets the value of the emCredentialReferenceGUID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEMCredentialReferenceGUID(String value) {
        this.emCredentialReferenceGUID = value;
    }

}
