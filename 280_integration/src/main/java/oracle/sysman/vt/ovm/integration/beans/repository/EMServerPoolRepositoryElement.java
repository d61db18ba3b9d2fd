/*
 * Abstract base that gives repository elements a list of the EMServerPool objects they relate to,
 * with add, remove, replace and get on that list.
 */
package oracle.sysman.vt.ovm.integration.beans.repository;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.vt.ovm.integration.beans.serverpool.EMServerPool;

public abstract class EMServerPoolRepositoryElement extends EMRepositoryElement
{
    private static final long serialVersionUID = -2052810563731992305L;

    /**
     * The getter returns this live list and the setter installs the caller's list itself, so both
     * sides share changes. A null list makes add and remove throw.
     */
    private List<EMServerPool> emServerPools = new ArrayList<EMServerPool>();

    public EMServerPoolRepositoryElement()
    {
    }

    public void addEMServerPool(EMServerPool emServerPool)
    {
        emServerPools.add(emServerPool);
    }

    public void removeEMServerPool(EMServerPool emServerPool)
    {
        emServerPools.remove(emServerPool);
    }

    public void setEMServerPools(List<EMServerPool> emServerPools)
    {
        this.emServerPools = emServerPools;
    }

    public List<EMServerPool> getEMServerPools()
    {
        return emServerPools;
    }
}
