package oracle.sysman.vt.service.request.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EMAgentInstallationType.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="EMAgentInstallationType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="Push Agent Installation"/&gt;
 *     &lt;enumeration value="RPM Installation"/&gt;
 *     &lt;enumeration value="No Agent Installation"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 *
 */
@XmlType(name = "EMAgentInstallationType")
@XmlEnum
public enum EMAgentInstallationType {

    @XmlEnumValue("Push Agent Installation")
    PUSH_AGENT_INSTALLATION("Push Agent Installation"),
    @XmlEnumValue("RPM Installation")
    RPM_INSTALLATION("RPM Installation"),
    @XmlEnumValue("No Agent Installation")
    NO_AGENT_INSTALLATION("No Agent Installation");
    /**
     * Holds the display string used in XML, including spaces, for example "Push Agent
     * Installation".
     */
    private final String value;

    EMAgentInstallationType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Requires an exact match with the spaced, capitalized text, so "RPM_INSTALLATION" is
     * rejected. Any unmatched value, including null, throws IllegalArgumentException.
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
