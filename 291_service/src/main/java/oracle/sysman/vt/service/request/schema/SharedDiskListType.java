package oracle.sysman.vt.service.request.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SharedDiskListType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SharedDiskListType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="SharedDisk" type="SharedDiskType" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SharedDiskListType", propOrder = {
    "sharedDisk"
})
public class SharedDiskListType {

    @XmlElement(name = "SharedDisk", required = true)
    protected List<SharedDiskType> sharedDisk;

    /**
     * Gets the value of the sharedDisk property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the sharedDisk property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSharedDisk().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SharedDiskType }
     * 
     * 
     */
    public List<SharedDiskType> getSharedDisk() {
        // The list is created on first access, so this never returns null, though an empty list
        // violates the schema's minimum of one SharedDisk.
        if (sharedDisk == null) {
            sharedDisk = new ArrayList<SharedDiskType>();
        }
        // This is the live list; changes through it are what gets marshalled.
        return this.sharedDisk;
    }

}
