package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 *       Java class for RelationshipType.
 * 
 * <p>
 * 			The following schema fragment specifies the expected content
 *       contained within this class.
 * 
 * 			
 *       &lt;pre&gt;
 * 			&amp;lt;simpleType name="RelationshipType"&amp;gt;
 *         &amp;lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&amp;gt;
 *           &amp;lt;enumeration value="same_node"/&amp;gt;
 *           &amp;lt;enumeration value="different_node"/&amp;gt;
 *           &amp;lt;enumeration value="same_cluster"/&amp;gt;
 *           &amp;lt;enumeration value="different_cluster"/&amp;gt;
 *         &amp;lt;/restriction&amp;gt;
 *       &amp;lt;/simpleType&amp;gt;
 *       &lt;/pre&gt;
 * 
 *     
 * 
 */
@XmlType(name = "RelationshipType")
@XmlEnum
public enum RelationshipType {

    /**
     * The XML values are lower case with underscores and differ from the constant names, so
     * fromValue must be used instead of valueOf.
     */
    @XmlEnumValue("same_node")
    SAME_NODE("same_node"),
    @XmlEnumValue("different_node")
    DIFFERENT_NODE("different_node"),
    @XmlEnumValue("same_cluster")
    SAME_CLUSTER("same_cluster"),
    @XmlEnumValue("different_cluster")
    DIFFERENT_CLUSTER("different_cluster");

    private final String value;

    RelationshipType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * A linear search over the four constants; the match is exact and case-sensitive.
     */
    public static RelationshipType fromValue(String v) {
        for (RelationshipType c: RelationshipType.values()) {
            // Called on the constant's value, so a null v matches nothing instead of throwing
            // NullPointerException here.
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Any unknown or null input ends here; the message is the input itself, and for null it
        // reads "null".
        throw new IllegalArgumentException(v);
    }

}
