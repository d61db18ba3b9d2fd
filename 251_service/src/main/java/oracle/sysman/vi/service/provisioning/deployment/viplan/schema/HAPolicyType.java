/*
 * Enumerates the three HA policy strings accepted in XML, active, monitor and none, and converts
 * between that text and the enum constants.
 */
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "HAPolicyType")
@XmlEnum
public enum HAPolicyType {

    @XmlEnumValue("active")
    ACTIVE("active"),
    @XmlEnumValue("monitor")
    MONITOR("monitor"),
    @XmlEnumValue("none")
    NONE("none");
    private final String value;

    HAPolicyType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match: "monitor" gives MONITOR, while "Monitor" or null throws
     * IllegalArgumentException.
     */
    public static HAPolicyType fromValue(String v) {
        for (HAPolicyType c: HAPolicyType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
