package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 *       Java class for ProductsListType complex type.
 * 
 * 
 *       <p>
 * 			The following schema fragment specifies the expected content
 *       contained within this class.
 * 
 * 			
 *       &lt;pre&gt;
 * 			&amp;lt;complexType name="ProductsListType"&amp;gt;
 *         &amp;lt;complexContent&amp;gt;
 *           &amp;lt;restriction
 *       base="{http://www.w3.org/2001/XMLSchema}anyType"&amp;gt;
 *             &amp;lt;sequence&amp;gt;
 *               &amp;lt;element name="Product"
 *       type="ProductConfigurationSectionType"
 *       maxOccurs="unbounded"/&amp;gt;
 *             &amp;lt;/sequence&amp;gt;
 *           &amp;lt;/restriction&amp;gt;
 *         &amp;lt;/complexContent&amp;gt;
 *       &amp;lt;/complexType&amp;gt;&lt;/pre&gt;
 *     
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductsListType", propOrder = {
    "product"
})
public class ProductsListType {

    // At least one Product is required by the schema, yet an empty list writes nothing and is not
    // rejected here.
    @XmlElement(name = "Product", required = true)
    protected List<ProductConfigurationSectionType> product;

    /**
     * Gets the value of the product property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the product property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProduct().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ProductConfigurationSectionType }
     * 
     * 
     */
    public List<ProductConfigurationSectionType> getProduct() {
        // Lazy creation means an unset list and an empty list marshal the same way, with no
        // Product elements.
        if (product == null) {
            product = new ArrayList<>();
        }
        // The internal list is returned directly, so callers add or remove products in place.
        return this.product;
    }

}
