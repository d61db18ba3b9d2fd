/*
 * Holds one disk group's name, free size and total size as plain strings, read and written through
 * paired setters and getters.
 */
package oracle.sysman.ssa.common.model.beans;

public class ASMDiskGroupBean {
    
//    ** Disk Group Name
    private String diskGroupName;
//    ** Freesize
    private String freeSize;
    
  //  ** Totalsize
    private String totalSize;
    
    

    public ASMDiskGroupBean() {
        super();
    }

    public void setDiskGroupName(String dgName){
        this.diskGroupName = dgName;
    }
    
    public String getDiskGroupName()
    {
        return this.diskGroupName;
    }

    /**
     * Sizes are stored unparsed, so any unit or number format is left to callers.
     */
    public void setFreeSize(String fSize)
    {
        this.freeSize = fSize;
    }
    
    public String getFreeSize()
    {
        return this.freeSize;
    }
    
    public void setTotalSize(String size)
    {
        this.totalSize = size;
    }

    public String getTotalSize()
    {
        return this.totalSize;
    }
    
}
