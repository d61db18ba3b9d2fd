package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * object plan type  eg.
 * 
 * <p>Java class for ObjectPlanType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ObjectPlanType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="account"/>
 *     &lt;enumeration value="dns/key"/>
 *     &lt;enumeration value="dns/record"/>
 *     &lt;enumeration value="dns/reservation"/>
 *     &lt;enumeration value="dns/zone"/>
 *     &lt;enumeration value="ip/reservation"/>
 *     &lt;enumeration value="launchplan"/>
 *     &lt;enumeration value="permission/object"/>
 *     &lt;enumeration value="permission/user"/>
 *     &lt;enumeration value="orchestration"/>
 *     &lt;enumeration value="storage/volume"/>
 *     &lt;enumeration value="storageattachment"/>
 *     &lt;enumeration value="secapplication"/>
 *     &lt;enumeration value="seciplist"/>
 *     &lt;enumeration value="seclist"/>
 *     &lt;enumeration value="secrule"/>
 *     &lt;enumeration value="vethernet"/>
 *     &lt;enumeration value="vservice/*"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ObjectPlanType")
@XmlEnum
public enum ObjectPlanType {

    @XmlEnumValue("account")
    ACCOUNT("account"),
    /**
     * The XML values contain slashes while the constant names use underscores, so conversion must
     * go through value() and fromValue, not name() or valueOf.
     */
    @XmlEnumValue("dns/key")
    DNS_KEY("dns/key"),
    @XmlEnumValue("dns/record")
    DNS_RECORD("dns/record"),
    @XmlEnumValue("dns/reservation")
    DNS_RESERVATION("dns/reservation"),
    @XmlEnumValue("dns/zone")
    DNS_ZONE("dns/zone"),
    @XmlEnumValue("ip/reservation")
    IP_RESERVATION("ip/reservation"),
    @XmlEnumValue("launchplan")
    LAUNCHPLAN("launchplan"),
    @XmlEnumValue("permission/object")
    PERMISSION_OBJECT("permission/object"),
    @XmlEnumValue("permission/user")
    PERMISSION_USER("permission/user"),
    @XmlEnumValue("orchestration")
    ORCHESTRATION("orchestration"),
    @XmlEnumValue("storage/volume")
    STORAGE_VOLUME("storage/volume"),
    @XmlEnumValue("storageattachment")
    STORAGEATTACHMENT("storageattachment"),
    @XmlEnumValue("secapplication")
    SECAPPLICATION("secapplication"),
    @XmlEnumValue("seciplist")
    SECIPLIST("seciplist"),
    @XmlEnumValue("seclist")
    SECLIST("seclist"),
    @XmlEnumValue("secrule")
    SECRULE("secrule"),
    @XmlEnumValue("vethernet")
    VETHERNET("vethernet"),
    @XmlEnumValue("vservice/*")
    VSERVICE("vservice/*");
    private final String value;

    ObjectPlanType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Searches every constant by exact string match; an unknown, differently cased or null input
     * throws IllegalArgumentException.
     */
    public static ObjectPlanType fromValue(String v) {
        for (ObjectPlanType c: ObjectPlanType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
