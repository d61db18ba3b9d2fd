// Stand-in for a class of the project's own package ha.fabr.pojo.jaxb (part 067) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class BackupTypeType {
    private boolean applyChangeToImageCopy;
    private java.lang.String name;
    private boolean useFullAsLevel0Backup;
    public BackupTypeType() {}
    public java.lang.String getName() { return name; }
    public boolean isApplyChangeToImageCopy() { return applyChangeToImageCopy; }
    public boolean isUseFullAsLevel0Backup() { return useFullAsLevel0Backup; }
    public void setApplyChangeToImageCopy(boolean refreshCopy) { this.applyChangeToImageCopy = refreshCopy; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setUseFullAsLevel0Backup(boolean useBase) { this.useFullAsLevel0Backup = useBase; }
}
