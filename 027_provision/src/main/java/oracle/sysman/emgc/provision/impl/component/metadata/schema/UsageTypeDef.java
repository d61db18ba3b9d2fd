package oracle.sysman.emgc.provision.impl.component.metadata.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for usageTypeDef.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="usageTypeDef">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="none"/>
 *     &lt;enumeration value="default"/>
 *     &lt;enumeration value="custom"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "usageTypeDef")
@XmlEnum
public enum UsageTypeDef {

    @XmlEnumValue("none")
    NONE("none"),
    @XmlEnumValue("default")
    DEFAULT("default"),
    @XmlEnumValue("custom")
    CUSTOM("custom");
    /**
     * The XML token, kept separate from the constant name because "default" is a Java keyword.
     */
    private final String value;

    UsageTypeDef(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static UsageTypeDef fromValue(String v) {
        for (UsageTypeDef c: UsageTypeDef.values()) {
            // The match is exact and case-sensitive. A null v never matches, so it throws
            // IllegalArgumentException with a null message.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
