package oracle.sysman.vt.service.request.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StorageTargetType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="StorageTargetType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="DEFAULT"/&gt;
 *     &lt;enumeration value="STORAGE_REPOSITORY"/&gt;
 *     &lt;enumeration value="STORAGE_ARRAY"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "StorageTargetType")
@XmlEnum
public enum StorageTargetType {

    /**
     * DEFAULT is an ordinary enumeration value here and is not applied automatically when the
     * attribute is absent.
     */
    DEFAULT,
    STORAGE_REPOSITORY,
    STORAGE_ARRAY;

    public String value() {
        return name();
    }

    public static StorageTargetType fromValue(String v) {
        // valueOf is case-sensitive and throws IllegalArgumentException for unknown input.
        return valueOf(v);
    }

}
