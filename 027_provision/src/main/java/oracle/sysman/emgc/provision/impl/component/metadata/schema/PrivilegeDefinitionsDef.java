package oracle.sysman.emgc.provision.impl.component.metadata.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for privilegeDefinitionsDef complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="privilegeDefinitionsDef">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element ref="{http://www.oracle.com/sysman/emgc/10gR2Library}Create"/>
 *         &lt;element ref="{http://www.oracle.com/sysman/emgc/10gR2Library}Edit"/>
 *         &lt;element ref="{http://www.oracle.com/sysman/emgc/10gR2Library}View"/>
 *         &lt;element ref="{http://www.oracle.com/sysman/emgc/10gR2Library}Manage"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "privilegeDefinitionsDef", propOrder = {

})
public class PrivilegeDefinitionsDef {

    // The empty propOrder maps the schema's xs:all, so the four children may appear in any order.
    // All four are required by the schema, but each field stays null when its element is missing
    // and no validation runs.
    @XmlElement(name = "Create", required = true)
    protected PrivilegeDefinitionDef create;
    @XmlElement(name = "Edit", required = true)
    protected PrivilegeDefinitionDef edit;
    @XmlElement(name = "View", required = true)
    protected PrivilegeDefinitionDef view;
    // All four fields share the type PrivilegeDefinitionDef. Only the element name tells one
    // privilege from another.
    @XmlElement(name = "Manage", required = true)
    protected PrivilegeDefinitionDef manage;

    /**
     * Gets the value of the create property.
     *
     * @return
     *     possible object is
     *     {@link PrivilegeDefinitionDef }
     *
     */
    public PrivilegeDefinitionDef getCreate() {
        return create;
    }

    /**
     * Sets the value of the create property.
     *
     * @param value
     *     allowed object is
     *     {@link PrivilegeDefinitionDef }
     *
     */
    public void setCreate(PrivilegeDefinitionDef value) {
        this.create = value;
    }

    /**
     * Gets the value of the edit property.
     *
     * @return
     *     possible object is
     *     {@link PrivilegeDefinitionDef }
     *
     */
    public PrivilegeDefinitionDef getEdit() {
        return edit;
    }

    /**
     * Sets the value of the edit property.
     *
     * @param value
     *     allowed object is
     *     {@link PrivilegeDefinitionDef }
     *
     */
    public void setEdit(PrivilegeDefinitionDef value) {
        this.edit = value;
    }

    /**
     * Gets the value of the view property.
     *
     * @return
     *     possible object is
     *     {@link PrivilegeDefinitionDef }
     *
     */
    public PrivilegeDefinitionDef getView() {
        return view;
    }

    /**
     * Sets the value of the view property.
     *
     * @param value
     *     allowed object is
     *     {@link PrivilegeDefinitionDef }
     *
     */
    public void setView(PrivilegeDefinitionDef value) {
        this.view = value;
    }

    /**
     * Gets the value of the manage property.
     *
     * @return
     *     possible object is
     *     {@link PrivilegeDefinitionDef }
     *
     */
    public PrivilegeDefinitionDef getManage() {
        return manage;
    }

    /**
     * Sets the value of the manage property.
     *
     * @param value
     *     allowed object is
     *     {@link PrivilegeDefinitionDef }
     *
     */
    public void setManage(PrivilegeDefinitionDef value) {
        this.manage = value;
    }

}
