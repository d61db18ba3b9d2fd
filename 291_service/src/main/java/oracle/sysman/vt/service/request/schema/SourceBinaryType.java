package oracle.sysman.vt.service.request.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SourceBinaryType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="SourceBinaryType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="TYPE_SWLIB"/&gt;
 *     &lt;enumeration value="TYPE_IMPORTED"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "SourceBinaryType")
@XmlEnum
public enum SourceBinaryType {

    /**
     * Constant names must match the schema's enumeration values exactly, because value() and
     * fromValue() use name().
     */
    TYPE_SWLIB,
    TYPE_IMPORTED;

    public String value() {
        return name();
    }

    public static SourceBinaryType fromValue(String v) {
        // valueOf throws IllegalArgumentException for unknown text and NullPointerException for
        // null.
        return valueOf(v);
    }

}
