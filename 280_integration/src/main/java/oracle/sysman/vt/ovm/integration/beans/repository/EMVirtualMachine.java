/*
 * Repository element carrying a vm string plus used, max and frag figures, with no server-pool
 * list of its own.
 */
package oracle.sysman.vt.ovm.integration.beans.repository;

public class EMVirtualMachine extends EMRepositoryElement
{
    private static final long serialVersionUID = 7600417531461044821L;

    /**
     * A plain string, not a link to any object, and getVm returns it as given.
     */
    private String vm;
    /**
     * The figures are set and returned unchanged, with no unit conversion here.
     */
    private long used;
    private long max;
    private long frag;

    public EMVirtualMachine()
    {
    }

    public void setVm(String vm)
    {
        this.vm = vm;
    }

    public String getVm()
    {
        return vm;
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
}
