package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 *       Java class for RelationshipListType complex type.
 * 
 * 
 *       <p>
 * 			The following schema fragment specifies the expected content
 *       contained within this class.
 * 
 * 			
 *       &lt;pre&gt;
 * 			&amp;lt;complexType name="RelationshipListType"&amp;gt;
 *         &amp;lt;complexContent&amp;gt;
 *           &amp;lt;extension base="LockableType"&amp;gt;
 *             &amp;lt;sequence&amp;gt;
 *               &amp;lt;element name="Relationship" type="RelationshipDataType" maxOccurs="unbounded" minOccurs="0"/&amp;gt;
 *             &amp;lt;/sequence&amp;gt;
 *           &amp;lt;/extension&amp;gt;
 *         &amp;lt;/complexContent&amp;gt;
 *       &amp;lt;/complexType&amp;gt;
 *       &lt;/pre&gt;
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RelationshipListType", propOrder = {
    "relationship"
})
public class RelationshipListType
    extends LockableType
{

    // Unlike the other list types this one may be empty (minOccurs 0). Inherited LockableType
    // content is written before the Relationship elements.
    @XmlElement(name = "Relationship")
    protected List<RelationshipDataType> relationship;

    /**
     * Gets the value of the relationship property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the relationship property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRelationship().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RelationshipDataType }
     * 
     * 
     */
    public List<RelationshipDataType> getRelationship() {
        // Created lazily, so the getter never returns null.
        if (relationship == null) {
            relationship = new ArrayList<>();
        }
        // The list is live; changes are reflected when the object is marshalled.
        return this.relationship;
    }

}
