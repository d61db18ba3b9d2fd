package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 					List of properties
 * 				
 * <p>
 *       Java class for ProductPropertyListType complex type.
 * 
 * 
 *       <p>
 * 			The following schema fragment specifies the expected content
 *       contained within this class.
 * 
 * 			
 *       &lt;pre&gt;
 * 			&amp;lt;complexType name="ProductPropertyListType"&amp;gt;
 *         &amp;lt;complexContent&amp;gt;
 *           &amp;lt;restriction
 *       base="{http://www.w3.org/2001/XMLSchema}anyType"&amp;gt;
 *             &amp;lt;sequence&amp;gt;
 *               &amp;lt;element name="Property"
 *       type="ProductPropertyType"
 *       maxOccurs="unbounded"/&amp;gt;
 *             &amp;lt;/sequence&amp;gt;
 *           &amp;lt;/restriction&amp;gt;
 *         &amp;lt;/complexContent&amp;gt;
 *       &amp;lt;/complexType&amp;gt;
 *       &lt;/pre&gt;
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductPropertyListType", propOrder = {
    "property"
})
public class ProductPropertyListType {

    // The schema requires at least one Property, but an empty list marshals to no elements at all,
    // so the minimum is not enforced here.
    @XmlElement(name = "Property", required = true)
    protected List<ProductPropertyType> property;

    /**
     * Gets the value of the property property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the property property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProperty().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ProductPropertyType }
     * 
     * 
     */
    public List<ProductPropertyType> getProperty() {
        // Created lazily, so the getter never returns null; JAXB fills the same list while
        // unmarshalling.
        if (property == null) {
            property = new ArrayList<>();
        }
        // The live list is returned, not a copy; there is no setter, so edits go through this
        // reference.
        return this.property;
    }

}
