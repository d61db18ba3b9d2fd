package oracle.sysman.vt.service.request.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DeploymentTargetType.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="DeploymentTargetType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="oracle_vm_zone"/&gt;
 *     &lt;enumeration value="oracle_vm_server_pool"/&gt;
 *     &lt;enumeration value="oracle_vm_server"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 *
 */
@XmlType(name = "DeploymentTargetType")
@XmlEnum
public enum DeploymentTargetType {

    @XmlEnumValue("oracle_vm_zone")
    ORACLE_VM_ZONE("oracle_vm_zone"),
    @XmlEnumValue("oracle_vm_server_pool")
    ORACLE_VM_SERVER_POOL("oracle_vm_server_pool"),
    @XmlEnumValue("oracle_vm_server")
    ORACLE_VM_SERVER("oracle_vm_server");
    private final String value;

    DeploymentTargetType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Uses an exact, case-sensitive match, so "ORACLE_VM_ZONE" fails. Any unknown value, including
     * null, throws IllegalArgumentException carrying that value.
     */
    public static DeploymentTargetType fromValue(String v) {
        for (DeploymentTargetType c: DeploymentTargetType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
