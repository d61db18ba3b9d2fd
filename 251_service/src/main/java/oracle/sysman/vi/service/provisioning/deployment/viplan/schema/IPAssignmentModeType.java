/*
 * Enumerates the three ways an address can be assigned, as written in XML (Dhcp, Static and
 * Network Profile), and converts between that text and the constants.
 */
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "IPAssignmentModeType")
@XmlEnum
public enum IPAssignmentModeType {

    @XmlEnumValue("Dhcp")
    DHCP("Dhcp"),
    @XmlEnumValue("Static")
    STATIC("Static"),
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
     * Exact, case-sensitive lookup: "Network Profile" gives NETWORK_PROFILE, while "DHCP" or null
     * throws IllegalArgumentException.
     */
    public static IPAssignmentModeType fromValue(String v) {
        for (IPAssignmentModeType c: IPAssignmentModeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
