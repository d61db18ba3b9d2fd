package oracle.sysman.emgc.provision.impl.component.metadata.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for subtypesDef complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="subtypesDef">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{http://www.oracle.com/sysman/emgc/10gR2Library}EntitySubtype"/>
 *         &lt;element ref="{http://www.oracle.com/sysman/emgc/10gR2Library}EntitySubtypeXml"/>
 *       &lt;/choice>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "subtypesDef", propOrder = {
    "entitySubtype",
    "entitySubtypeXml"
})
public class SubtypesDef {

    // A repeated choice is split into two lists, so the relative order of mixed EntitySubtype and
    // EntitySubtypeXml elements is lost. On marshal, all EntitySubtype elements are written before
    // all EntitySubtypeXml elements, as set by propOrder.
    @XmlElement(name = "EntitySubtype")
    protected List<EntitySubtypeDef> entitySubtype;
    @XmlElement(name = "EntitySubtypeXml")
    protected List<StubDef> entitySubtypeXml;

    /**
     * Gets the value of the entitySubtype property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the entitySubtype property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEntitySubtype().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EntitySubtypeDef }
     *
     *
     */
    public List<EntitySubtypeDef> getEntitySubtype() {
        // Never returns null. Items added to the returned list are what gets marshalled.
        if (entitySubtype == null) {
            entitySubtype = new ArrayList<EntitySubtypeDef>();
        }
        return this.entitySubtype;
    }

    /**
     * Gets the value of the entitySubtypeXml property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the entitySubtypeXml property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEntitySubtypeXml().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link StubDef }
     *
     *
     */
    public List<StubDef> getEntitySubtypeXml() {
        // Same lazy, live-list behaviour as getEntitySubtype.
        if (entitySubtypeXml == null) {
            entitySubtypeXml = new ArrayList<StubDef>();
        }
        return this.entitySubtypeXml;
    }

}
