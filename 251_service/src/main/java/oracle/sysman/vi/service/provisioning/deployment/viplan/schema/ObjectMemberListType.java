package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ObjectMemberListType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ObjectMemberListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ObjectMember" type="{http://www.oracle.com/sysman/vi/VIDeploymentPlan}abstractObjectMemberType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectMemberListType", propOrder = {
    "objectMember"
})
public class ObjectMemberListType {

    // At least one ObjectMember is required by the schema, but the getter still returns an empty
    // list when none were read.
    @XmlElement(name = "ObjectMember", required = true)
    protected List<AbstractObjectMemberType> objectMember;

    /**
     * Gets the value of the objectMember property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the objectMember property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getObjectMember().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link AbstractObjectMemberType }
     * 
     * 
     */
    public List<AbstractObjectMemberType> getObjectMember() {
        // Lazy creation keeps the getter from ever returning null; emptiness must be checked
        // separately against the required minimum of one.
        if (objectMember == null) {
            objectMember = new ArrayList<AbstractObjectMemberType>();
        }
        // Entries may be any subclass of AbstractObjectMemberType, and mutating this list changes
        // the object directly.
        return this.objectMember;
    }

}
