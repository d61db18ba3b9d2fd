package oracle.sysman.vt.service.request.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StorageCloneType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="StorageCloneType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="THIN_CLONE"/&gt;
 *     &lt;enumeration value="SPARSE_COPY"/&gt;
 *     &lt;enumeration value="NON_SPARSE_COPY"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "StorageCloneType")
@XmlEnum
public enum StorageCloneType {

    /**
     * These names are the exact XML values; renaming a constant changes what XML it accepts and
     * emits.
     */
    THIN_CLONE,
    SPARSE_COPY,
    NON_SPARSE_COPY;

    public String value() {
        return name();
    }

    public static StorageCloneType fromValue(String v) {
        // Throws IllegalArgumentException for text not in the enumeration.
        return valueOf(v);
    }

}
