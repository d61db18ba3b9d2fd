/*
 * Binds the three agent installation choices written in XML to enum constants through JAXB.
 * value() gives the XML text of a constant, and fromValue() turns that text back into a constant.
 */
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "EMAgentInstallationType")
@XmlEnum
public enum EMAgentInstallationType {

    @XmlEnumValue("Push Agent Installation")
    PUSH_AGENT_INSTALLATION("Push Agent Installation"),
    @XmlEnumValue("RPM Installation")
    RPM_INSTALLATION("RPM Installation"),
    @XmlEnumValue("No Agent Installation")
    NO_AGENT_INSTALLATION("No Agent Installation");
    private final String value;

    EMAgentInstallationType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the exact, case-sensitive text: "RPM Installation" gives RPM_INSTALLATION, while
     * "rpm installation" or null throws IllegalArgumentException.
     */
    public static EMAgentInstallationType fromValue(String v) {
        for (EMAgentInstallationType c: EMAgentInstallationType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
