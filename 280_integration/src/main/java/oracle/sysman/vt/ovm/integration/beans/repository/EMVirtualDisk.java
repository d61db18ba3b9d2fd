/*
 * Repository element describing a disk by used, max and frag figures, a shared flag and the list
 * of EMVirtualMachine entries linked to it, besides the inherited server-pool list.
 */
package oracle.sysman.vt.ovm.integration.beans.repository;

import java.util.ArrayList;
import java.util.List;

public class EMVirtualDisk extends EMServerPoolRepositoryElement
{
    private static final long serialVersionUID = -8731687965527144685L;

    /**
     * Unlike this class, EMVirtualMachine extends EMRepositoryElement directly, so these entries
     * carry no server-pool list.
     */
    private List<EMVirtualMachine> emVirtualMachines = new ArrayList<EMVirtualMachine>();
    /**
     * The three figures are stored independently, and nothing checks that used stays at or below
     * max.
     */
    private long used;
    private long max;
    private long frag;
    /**
     * shared is a stored flag only and is not derived from how many entries emVirtualMachines
     * holds.
     */
    private boolean shared;

    public EMVirtualDisk()
    {
    }

    public void addEMVirtualMachine(EMVirtualMachine emVirtualMachine)
    {
        emVirtualMachines.add(emVirtualMachine);
    }

    public void removeEMVirtualMachine(EMVirtualMachine emVirtualMachine)
    {
        emVirtualMachines.remove(emVirtualMachine);
    }

    public void setEMVirtualMachines(List<EMVirtualMachine> emVirtualMachines)
    {
        this.emVirtualMachines = emVirtualMachines;
    }

    public List<EMVirtualMachine> getEMVirtualMachines()
    {
        return emVirtualMachines;
    }


    public void setUsed(long used)
    {
        this.used = used;
    }

    public long getUsed()
    {
        return used;
    }

    public void setMax(long max)
    {
        this.max = max;
    }

    public long getMax()
    {
        return max;
    }

    public void setFrag(long frag)
    {
        this.frag = frag;
    }

    public long getFrag()
    {
        return frag;
    }

    public void setShared(boolean shared)
    {
        this.shared = shared;
    }

    public boolean isShared()
    {
        return shared;
    }
}
