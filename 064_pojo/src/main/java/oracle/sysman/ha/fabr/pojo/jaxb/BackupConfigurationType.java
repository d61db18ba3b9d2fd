package oracle.sysman.ha.fabr.pojo.jaxb;

import java.util.Calendar;

/**
 * Three properties are XML attributes: lastModifiedTime, revisionNumber and configID. The rest are
 * child elements of the sbrm namespace: Callback, DiskBackup, TapeBackup, DBLRA, Policy,
 * Compression, RmanEncryption, RecoveryCatalogSettings and UserData.
 */
public interface BackupConfigurationType {

    /**
     * Sets the value of the lastModifiedTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link Calendar }
     *     
     */
    void setLastModifiedTime (Calendar value);

    /**
     * Gets the value of the lastModifiedTime property.
     * 
     * @return
     *     possible object is
     *     {@link Calendar }
     *     
     */
    Calendar getLastModifiedTime ();

    /**
     * Sets the value of the revisionNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    void setRevisionNumber (String value);

    /**
     * Gets the value of the revisionNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    String getRevisionNumber ();

    /**
     * Sets the value of the configID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    void setConfigID (String value);

    /**
     * Gets the value of the configID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    String getConfigID ();

    /**
     * Sets the value of the callback property.
     * 
     * @param value
     *     allowed object is
     *     {@link CallbackType }
     *     
     */
    void setCallback (CallbackType value);

    /**
     * Gets the value of the callback property.
     * 
     * @return
     *     possible object is
     *     {@link CallbackType }
     *     
     */
    CallbackType getCallback ();

    /**
     * Sets the value of the diskBackup property.
     * 
     * @param value
     *     allowed object is
     *     {@link DiskBackupType }
     *     
     */
    void setDiskBackup (DiskBackupType value);

    /**
     * Gets the value of the diskBackup property.
     * 
     * @return
     *     possible object is
     *     {@link DiskBackupType }
     *     
     */
    DiskBackupType getDiskBackup ();

    /**
     * Sets the value of the tapeBackup property.
     * 
     * @param value
     *     allowed object is
     *     {@link TapeBackupType }
     *     
     */
    void setTapeBackup (TapeBackupType value);

    /**
     * Gets the value of the tapeBackup property.
     * 
     * @return
     *     possible object is
     *     {@link TapeBackupType }
     *     
     */
    TapeBackupType getTapeBackup ();

    /**
     * Sets the value of the dblra property.
     * 
     * @param value
     *     allowed object is
     *     {@link DBLRAType }
     *     
     */
    void setDBLRA (DBLRAType value);

    /**
     * Gets the value of the dblra property.
     * 
     * @return
     *     possible object is
     *     {@link DBLRAType }
     *     
     */
    DBLRAType getDBLRA ();

    /**
     * Sets the value of the policy property.
     * 
     * @param value
     *     allowed object is
     *     {@link PolicyType }
     *     
     */
    void setPolicy (PolicyType value);

    /**
     * Gets the value of the policy property.
     * 
     * @return
     *     possible object is
     *     {@link PolicyType }
     *     
     */
    PolicyType getPolicy ();

    /**
     * Sets the value of the compression property.
     * 
     * @param value
     *     allowed object is
     *     {@link CompressionType }
     *     
     */
    void setCompression (CompressionType value);

    /**
     * Gets the value of the compression property.
     * 
     * @return
     *     possible object is
     *     {@link CompressionType }
     *     
     */
    CompressionType getCompression ();

    /**
     * Sets the value of the rmanEncryption property.
     * 
     * @param value
     *     allowed object is
     *     {@link RmanEncryptionType }
     *     
     */
    void setRmanEncryption (RmanEncryptionType value);

    /**
     * Gets the value of the rmanEncryption property.
     * 
     * @return
     *     possible object is
     *     {@link RmanEncryptionType }
     *     
     */
    RmanEncryptionType getRmanEncryption ();

    /**
     * Sets the value of the recoveryCatalogSettings property.
     * 
     * @param value
     *     allowed object is
     *     {@link RecoveryCatalogSettingsType }
     *     
     */
    void setRecoveryCatalogSettings (RecoveryCatalogSettingsType value);

    /**
     * Gets the value of the recoveryCatalogSettings property.
     * 
     * @return
     *     possible object is
     *     {@link RecoveryCatalogSettingsType }
     *     
     */
    RecoveryCatalogSettingsType getRecoveryCatalogSettings ();

    /**
     * Sets the value of the userData property.
     * 
     * @param value
     *     allowed object is
     *     {@link UserDataType }
     *     
     */
    void setUserData (UserDataType value);

    /**
     * Gets the value of the userData property.
     * 
     * @return
     *     possible object is
     *     {@link UserDataType }
     *     
     */
    UserDataType getUserData ();

}
