package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 *       Java class for SourceBinaryType.
 * 
 * <p>
 * 			The following schema fragment specifies the expected content
 *       contained within this class.
 * 
 * 			
 *       &lt;pre&gt;
 * 			&amp;lt;simpleType name="SourceBinaryType"&amp;gt;
 *         &amp;lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&amp;gt;
 *           &amp;lt;enumeration value="IMAGELIST"/&amp;gt;
 *           &amp;lt;enumeration value="ASSEMBLY"/&amp;gt;
 *         &amp;lt;/restriction&amp;gt;
 *       &amp;lt;/simpleType&amp;gt;
 *       &lt;/pre&gt;    
 */
@XmlType(name = "SourceBinaryType")
@XmlEnum
public enum SourceBinaryType {

    IMAGELIST,
    ASSEMBLY;

    public String value() {
        return name();
    }

    /**
     * valueOf is case-sensitive and throws IllegalArgumentException for unknown text and
     * NullPointerException for null.
     */
    public static SourceBinaryType fromValue(String v) {
        return valueOf(v);
    }

}
