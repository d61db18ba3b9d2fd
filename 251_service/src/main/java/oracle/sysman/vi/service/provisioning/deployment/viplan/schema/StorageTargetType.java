package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 *       Java class for StorageTargetType.
 * 
 * <p>
 * 			The following schema fragment specifies the expected content
 *       contained within this class.
 * 
 * 			
 *       &lt;pre&gt;
 * 			&amp;lt;simpleType name="StorageTargetType"&amp;gt;
 *         &amp;lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&amp;gt;
 *           &amp;lt;enumeration value="DEFAULT"/&amp;gt;
 *           &amp;lt;enumeration value="STORAGE_REPOSITORY"/&amp;gt;
 *           &amp;lt;enumeration value="STORAGE_ARRAY"/&amp;gt;
 *         &amp;lt;/restriction&amp;gt;
 *       &amp;lt;/simpleType&amp;gt;
 *       &lt;/pre&gt;
 */
@XmlType(name = "StorageTargetType")
@XmlEnum
public enum StorageTargetType {

    /**
     * The constant names are the XML text; renaming one breaks existing documents.
     */
    DEFAULT,
    STORAGE_REPOSITORY,
    STORAGE_ARRAY;

    public String value() {
        return name();
    }

    /**
     * Case-sensitive; unknown text throws IllegalArgumentException and null throws
     * NullPointerException.
     */
    public static StorageTargetType fromValue(String v) {
        return valueOf(v);
    }

}
