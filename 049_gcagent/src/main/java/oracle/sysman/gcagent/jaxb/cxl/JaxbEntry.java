package oracle.sysman.gcagent.jaxb.cxl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Entry complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Entry", propOrder = {
    "content"
})
@XmlSeeAlso({
    // Listing the subclasses lets the JAXB context bind map and list entries when only this type
    // is referenced.
    JaxbMapEntry.class,
    JaxbListEntry.class
})
public class JaxbEntry {

    // The five element references plus @XmlMixed let the list hold child elements interleaved with
    // raw text; order in the list is document order.
    @XmlElementRefs({
        @XmlElementRef(name = "List", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "XmlSchemaDocument", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "Map", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "TMProperty", type = JaxbTMProperty.class, required = false),
        @XmlElementRef(name = "CollectionResult", type = JAXBElement.class, required = false)
    })
    @XmlMixed
    protected List<Object> content;
    // Absent attribute leaves this null; no default value is applied on unmarshal.
    @XmlAttribute(name = "scalarType")
    protected String scalarType;

    /**
     * Gets the value of the content property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the content property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getContent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBElement }{@code <}{@link Object }{@code >}
     * {@link JAXBElement }{@code <}{@link Object }{@code >}
     * {@link JAXBElement }{@code <}{@link Object }{@code >}
     * {@link JaxbTMProperty }
     * {@link JAXBElement }{@code <}{@link Object }{@code >}
     * {@link String }
     * 
     * 
     */
    public List<Object> getContent() {
        // Lazily created so an unmarshalled entry with no content still returns a usable list;
        // callers never see null.
        if (content == null) {
            content = new ArrayList<Object>();
        }
        return this.content;
    }

    /**
     * Gets the value of the scalarType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getScalarType() {
        return scalarType;
    }

    /**
     * Sets the value of the scalarType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setScalarType(String value) {
        this.scalarType = value;
    }

}
