package oracle.sysman.ha.fabr.pojo.jaxb;

import java.util.List;

/**
 * Describes a set of files to back up. The host property has no setter and is exposed only as a
 * raw List returned by getHost. The two boolean properties use the isIs and is getter forms.
 */
public interface BackupFilesType {

    /**
     * Sets the value of the annotation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    void setAnnotation (String value);

    /**
     * Gets the value of the annotation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    String getAnnotation ();

    /**
     * Sets the value of the backupTag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    void setBackupTag (String value);

    /**
     * Gets the value of the backupTag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    String getBackupTag ();

    /**
     * Sets the value of the displayMessage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    void setDisplayMessage (String value);

    /**
     * Gets the value of the displayMessage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    String getDisplayMessage ();

    /**
     * Sets the value of the isOracleHome property.
     * 
     */
    void setIsOracleHome (boolean value);

    /**
     * Gets the value of the isOracleHome property.
     * 
     */
    boolean isIsOracleHome ();

    /**
     * Sets the value of the fusionDir property.
     * 
     */
    void setFusionDir (boolean value);

    /**
     * Gets the value of the fusionDir property.
     * 
     */
    boolean isFusionDir ();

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
     * Gets the value of the host property.
     * 
     */
    List getHost ();

}
