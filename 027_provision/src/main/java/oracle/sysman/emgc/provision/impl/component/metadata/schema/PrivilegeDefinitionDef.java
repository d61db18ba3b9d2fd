package oracle.sysman.emgc.provision.impl.component.metadata.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for privilegeDefinitionDef complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="privilegeDefinitionDef">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="privilegeName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "privilegeDefinitionDef")
public class PrivilegeDefinitionDef {

    /**
     * Marked required for the schema. A missing attribute still unmarshals as null unless
     * validation is switched on.
     */
    @XmlAttribute(name = "privilegeName", required = true)
    protected String privilegeName;

    /**
     * Gets the value of the privilegeName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPrivilegeName() {
        return privilegeName;
    }

    /**
     * Sets the value of the privilegeName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPrivilegeName(String value) {
        this.privilegeName = value;
    }

}
