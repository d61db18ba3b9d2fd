/*
 * Serializable bean for one disk in a VM template: its size in megabytes, its name, and whether it
 * is shared. Values are stored without checks.
 */
package oracle.sysman.vt.ovm.integration.beans.template;

import java.io.Serializable;

/**
 * This is generic bean representing vm template disk.
 */
public class VmTemplateDiskBean implements Serializable {
    private static final long serialVersionUID = 1819331659689506267L;
    /**
     * Defaults to 0 when never set; a long, so sizes past the int range fit.
     */
    private long sizeInMb;
    private String name;
    private boolean shared;

    public VmTemplateDiskBean() {
        super();
    }

    public void setSizeInMb(long sizeInMb) {
        this.sizeInMb = sizeInMb;
    }

    public long getSizeInMb() {
        return sizeInMb;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public boolean isShared() {
        return shared;
    }


}
