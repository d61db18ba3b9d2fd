package oracle.sysman.vt.service.request.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VirtualizationTType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="VirtualizationTType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="HVM"/&gt;
 *     &lt;enumeration value="PVM"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "VirtualizationTType")
@XmlEnum
public enum VirtualizationTType {

    /**
     * The names must match the schema values HVM and PVM exactly.
     */
    HVM,
    PVM;

    public String value() {
        return name();
    }

    public static VirtualizationTType fromValue(String v) {
        // Throws IllegalArgumentException for any other string, including lowercase forms.
        return valueOf(v);
    }

}
