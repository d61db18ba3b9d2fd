package oracle.sysman.emgc.provision.impl.component.metadata.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SoftLibDef complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SoftLibDef">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element ref="{http://www.oracle.com/sysman/emgc/10gR2Library}Types" minOccurs="0"/>
 *         &lt;element ref="{http://www.oracle.com/sysman/emgc/10gR2Library}Subtypes" minOccurs="0"/>
 *         &lt;element ref="{http://www.oracle.com/sysman/emgc/10gR2Library}Folders" minOccurs="0"/>
 *         &lt;element ref="{http://www.oracle.com/sysman/emgc/10gR2Library}Entities" minOccurs="0"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SoftLibDef", propOrder = {

})
public class SoftLibDef {

    // The empty propOrder maps xs:all, so these children may appear in any order, each at most
    // once. All are optional, so any getter may return null.
    @XmlElement(name = "Types")
    protected TypesDef types;
    @XmlElement(name = "Subtypes")
    protected SubtypesDef subtypes;
    @XmlElement(name = "Folders")
    protected FoldersDef folders;
    @XmlElement(name = "Entities")
    protected EntitiesDef entities;

    /**
     * Gets the value of the types property.
     *
     * @return
     *     possible object is
     *     {@link TypesDef }
     *
     */
    public TypesDef getTypes() {
        return types;
    }

    /**
     * Sets the value of the types property.
     *
     * @param value
     *     allowed object is
     *     {@link TypesDef }
     *
     */
    public void setTypes(TypesDef value) {
        this.types = value;
    }

    /**
     * Gets the value of the subtypes property.
     *
     * @return
     *     possible object is
     *     {@link SubtypesDef }
     *
     */
    public SubtypesDef getSubtypes() {
        return subtypes;
    }

    /**
     * Sets the value of the subtypes property.
     *
     * @param value
     *     allowed object is
     *     {@link SubtypesDef }
     *
     */
    public void setSubtypes(SubtypesDef value) {
        this.subtypes = value;
    }

    /**
     * Gets the value of the folders property.
     *
     * @return
     *     possible object is
     *     {@link FoldersDef }
     *
     */
    public FoldersDef getFolders() {
        return folders;
    }

    /**
     * Sets the value of the folders property.
     *
     * @param value
     *     allowed object is
     *     {@link FoldersDef }
     *
     */
    public void setFolders(FoldersDef value) {
        this.folders = value;
    }

    /**
     * Gets the value of the entities property.
     *
     * @return
     *     possible object is
     *     {@link EntitiesDef }
     *
     */
    public EntitiesDef getEntities() {
        return entities;
    }

    /**
     * Sets the value of the entities property.
     *
     * @param value
     *     allowed object is
     *     {@link EntitiesDef }
     *
     */
    public void setEntities(EntitiesDef value) {
        this.entities = value;
    }

}
