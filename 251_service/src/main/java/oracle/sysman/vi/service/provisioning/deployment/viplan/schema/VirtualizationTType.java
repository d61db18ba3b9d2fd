/*
 * Maps the schema's two-value virtualization enumeration to Java; value and fromValue convert by
 * exact constant name, so XML text must match it.
 */
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VirtualizationTType.
 *
 */
@XmlType(name = "VirtualizationTType")
@XmlEnum
public enum VirtualizationTType {

    HVM,
    PVM;

    public String value() {
        return name();
    }

    /**
     * Unknown text makes valueOf throw IllegalArgumentException.
     */
    public static VirtualizationTType fromValue(String v) {
        return valueOf(v);
    }

}
