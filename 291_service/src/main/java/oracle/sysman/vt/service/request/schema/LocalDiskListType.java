package oracle.sysman.vt.service.request.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LocalDiskListType complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LocalDiskListType", propOrder = {
    "disk"
})
public class LocalDiskListType {

    // The element name defaults to the field name "disk" in lowercase, unlike the capitalised
    // names used elsewhere.
    @XmlElement(required = true)
    protected List<LocalDiskType> disk;

    /**
     * Gets the value of the disk property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the disk property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDisk().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LocalDiskType }
     * 
     * 
     */
    public List<LocalDiskType> getDisk() {
        // Created on first access so callers can add disks without a null check; the schema's
        // required flag is not enforced here, so the list may be empty.
        if (disk == null) {
            disk = new ArrayList<LocalDiskType>();
        }
        // The live list is returned; changes to it are part of this object.
        return this.disk;
    }

}
