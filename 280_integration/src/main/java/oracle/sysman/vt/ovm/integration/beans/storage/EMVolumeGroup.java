package oracle.sysman.vt.ovm.integration.beans.storage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EMVolumeGroup implements Serializable
{

    /*===============================
     ============ VARIABLES ========
    ===============================*/

    private String uuid;
    private String displayName;
    private String description;
    private double allocatedSize;
    private double freeSize;
    private double totalSize;
    private double usedSize;
    /**
     * This starts empty so addStorageElement works. An element added here does not have its own
     * volumeGroup set automatically.
     */
    private List <EMStorageElement> storageElements = new ArrayList <EMStorageElement>();
    /**
     * Each EMStorageElement in the list must be serializable together with this group, because the
     * two can refer to each other.
     */
    private static final long serialVersionUID = 1L;

    /*===============================
    ========== CONSTRUCTORS =========
    ===============================*/

    /*------------------------------
    Name:           EMVolumeGroup()
    Description:    Constructor
    Arguments:      N/A
    Change History:
    ------------------------------*/

    public EMVolumeGroup(){

    }

    /*===============================
    ===== DATA MEMBER ACCESSORS =====
    ===============================*/

    /*------------------------------
    Name:          setUuid()
    Description:   Sets the <code>uuid</code> data member.
    Arguments:     <code>uuid</code> - The uuid
    Change History:
    ------------------------------*/
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /*------------------------------
    Name:          getUuid()
    Description:   Returns the uuid for the volume group
    Returns:       The (String) value of uuid
    Change History:
    ------------------------------*/
    public String getUuid() {
        return uuid;
    }

    /*------------------------------
    Name:          setDisplayName()
    Description:   Sets the <code>displayName</code> data member.
    Arguments:     <code>displayName</code> - The DisplayName
    Change History:
    ------------------------------*/
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /*------------------------------
    Name:          getDisplayName()
    Description:   Returns the display name for the volume group
    Returns:       The (String) value of displayName
    Change History:
    ------------------------------*/
    public String getDisplayName() {
        return displayName;
    }

    /*------------------------------
    Name:          setDescription()
    Description:   Sets the <code>description</code> data member.
    Arguments:     <code>description</code> - The description of the
                                              volume group
    Change History:
    ------------------------------*/
    public void setDescription(String description) {
        this.description = description;
    }

    /*------------------------------
    Name:          getDescription()
    Description:   Returns the description for the volume group
    Returns:       The (String) value of description
    Change History:
    ------------------------------*/
    public String getDescription() {
        return description;
    }

    /*------------------------------
    Name:          setAllocatedSize()
    Description:   Sets the <code>allocatedSize</code> data member.
    Arguments:     <code>allocatedSize</code> - The allocated size of
                                                the volume group
    Change History:
    ------------------------------*/
    public void setAllocatedSize(double allocatedSize) {
        this.allocatedSize = allocatedSize;
    }

    /*------------------------------
    Name:          getAllocatedSize()
    Description:   Returns the allocated size of a volume group
    Returns:       The (double) value of allocatedSize
    Change History:
    ------------------------------*/
    public double getAllocatedSize() {
        return allocatedSize;
    }

    /*------------------------------
    Name:          setFreeSize()
    Description:   Sets the <code>freeSize</code> data member.
    Arguments:     <code>freeSize</code> - The free size
    Change History:
    ------------------------------*/
    public void setFreeSize(double freeSize) {
        this.freeSize = freeSize;
    }

    /*------------------------------
    Name:          getFreeSize()
    Description:   Returns the free size
    Returns:       The (double) value of freeSize
    Change History:
    ------------------------------*/
    public double getFreeSize() {
        return freeSize;
    }

    /*------------------------------
    Name:          setTotalSize()
    Description:   Sets the <code>totalSize</code> data member.
    Arguments:     <code>totalSize</code> - The total allocated size of
                   the volume group
    Change History:
    ------------------------------*/
    public void setTotalSize(double totalSize) {
        this.totalSize = totalSize;
    }

    /*------------------------------
    Name:          getTotalSize()
    Description:   Returns the total size of the volume group
    Returns:       The (double) value of totalSize
    Change History:
    ------------------------------*/
    public double getTotalSize() {
        return totalSize;
    }

    /*------------------------------
    Name:          setUsedSize()
    Description:   Sets the <code>usedSize</code> data member.
    Arguments:     <code>usedSize</code> - The used size
    Change History:
    ------------------------------*/
    public void setUsedSize(double usedSize) {
        this.usedSize = usedSize;
    }

    /*------------------------------
    Name:          getUsedSize()
    Description:   Returns the used size of the volume
    Returns:       The (double) value of usedSize
    Change History:
    ------------------------------*/
    public double getUsedSize() {
        return usedSize;
    }

    /*------------------------------
    Name:          setStorageElements()
    Description:   sets the <code>storageElements</code> data member
    Arguments:     <code>storageElements</code> - The list of storage elements
    Change History:
    ------------------------------*/
    public void setStorageElements(List <EMStorageElement> storageElements) {
        // The list is stored by reference. Passing null makes addStorageElement throw
        // NullPointerException.
        this.storageElements = storageElements;
    }

    /*------------------------------
    Name:          getStorageElements()
    Description:   Returns the list of storage elements
    Returns:       The list of storage elements
    Change History:
    ------------------------------*/
    public List <EMStorageElement> getStorageElements(){
        return storageElements;
    }

    /*--------------------------------
    Name:            addStorageElement
    Description:     Adds Storage elements to the list.
    Arguements:      StorageElement  name
    --------------------------------*/

    public void addStorageElement(EMStorageElement storageElement){
       // Duplicates and null are accepted.
       this.storageElements.add(storageElement);
    }
}
