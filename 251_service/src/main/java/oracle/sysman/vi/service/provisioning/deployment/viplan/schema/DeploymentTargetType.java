/*
 * Binds each XML string of the DeploymentTargetType schema type to one enum constant; value()
 * gives the string written out, and fromValue maps a string back to its constant.
 */
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DeploymentTargetType.
 */
@XmlType(name = "DeploymentTargetType")
@XmlEnum
public enum DeploymentTargetType {

    @XmlEnumValue("oracle_nimbula_site")
    ORACLE_NIMBULA_SITE("oracle_nimbula_site"),
    @XmlEnumValue("oracle_nimbula_cluster")
    ORACLE_NIMBULA_CLUSTER("oracle_nimbula_cluster"),
    @XmlEnumValue("oracle_nimbula_node")
    ORACLE_NIMBULA_NODE("oracle_nimbula_node");
    private final String value;

    DeploymentTargetType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans all constants for an exact, case-sensitive match; an unknown string or null matches
     * none and throws IllegalArgumentException.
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
