package oracle.sysman.vt.service.request.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IPAssignmentModeType.</p>
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <pre>
 * &lt;simpleType name="IPAssignmentModeType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Dhcp"/>
 *     &lt;enumeration value="Static"/>
 *     &lt;enumeration value="Network Profile"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "IPAssignmentModeType")
@XmlEnum
public enum IPAssignmentModeType {

    /**
     * Each constant keeps its XML text both in the annotation and in the value field; the two must
     * stay equal or fromValue and JAXB will disagree.
     */
    @XmlEnumValue("Dhcp")
    DHCP("Dhcp"),
    @XmlEnumValue("Static")
    STATIC("Static"),
    /**
     * The wire text holds a space, so callers must use value() or fromValue rather than name() or
     * valueOf.
     */
    @XmlEnumValue("Network Profile")
    NETWORK_PROFILE("Network Profile");
    private final String value;

    IPAssignmentModeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive: "dhcp" or a null argument finds no constant and ends
     * in the exception below.
     */
    public static IPAssignmentModeType fromValue(String v) {
        for (IPAssignmentModeType c : IPAssignmentModeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // The exception message is the rejected text itself, which is "null" when null was passed.
        throw new IllegalArgumentException(v);
    }

}
