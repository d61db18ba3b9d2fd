/*
 * JAXB type "Entry" with mixed content: text and child elements are kept interleaved, in document
 * order, in one list, alongside an optional scalarType attribute. XmlSeeAlso registers
 * JaxbMapEntry and JaxbListEntry, so binding this class also makes those subclasses known to the
 * JAXB context.
 */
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Entry", propOrder = {
        "content"
})
@XmlSeeAlso(
        {JaxbMapEntry.class, JaxbListEntry.class}
)
public class JaxbEntry {
    // Text runs arrive as String and TMProperty as JaxbTMProperty. The other four names arrive
    // wrapped in JAXBElement, so callers must check the type of each item.
    @XmlElementRefs({
            @XmlElementRef(name = "XmlSchemaDocument", type = JAXBElement.class, required = false),
            @XmlElementRef(name = "List", type = JAXBElement.class, required = false),
            @XmlElementRef(name = "TMProperty", type = JaxbTMProperty.class, required = false),
            @XmlElementRef(name = "Map", type = JAXBElement.class, required = false),
            @XmlElementRef(name = "CollectionResult", type = JAXBElement.class, required = false)
    })
    @XmlMixed
    protected List<Object> content;
    @XmlAttribute(name = "scalarType")
    protected String scalarType;

    public JaxbEntry() {
    }

    // The list is created on first access and returned live, so edits through it change what gets
    // marshalled.
    public List<Object> getContent() {
        if (content == null) {
            content = new ArrayList<Object>();
        }
        return this.content;
    }

    public String getScalarType() {
        return scalarType;
    }

    public void setScalarType(String value) {
        this.scalarType = value;
    }
}
