package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DiskListType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DiskListType", propOrder = {
    "disk",
    "newDisk"
})
public class DiskListType
    extends LockableType
{

    // No @XmlElement, so the element names are the field names, disk and newDisk; all disk entries
    // come before all newDisk entries.
    protected List<LocalDiskType> disk;
    protected List<NewDiskType> newDisk;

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
        // Created on first access, so this never returns null.
        if (disk == null) {
            disk = new ArrayList<LocalDiskType>();
        }
        return this.disk;
    }

    /**
     * Gets the value of the newDisk property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the newDisk property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNewDisk().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NewDiskType }
     * 
     * 
     */
    public List<NewDiskType> getNewDisk() {
        // Created on first access, so this never returns null.
        if (newDisk == null) {
            newDisk = new ArrayList<NewDiskType>();
        }
        return this.newDisk;
    }

}
