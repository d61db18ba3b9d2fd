/*
 * Holds one role's resource quota: an id and a role name as plain fields, plus five limits
 * (instances, CPUs, memory, storage size, VU count) kept as named entries in the inherited
 * property container. Each getter reads its entry and gives 0 when the entry is absent, so an
 * unset limit reads as zero instead of failing.
 */
package oracle.sysman.ssa.taas.model.quota.pojo;

import oracle.sysman.ssa.taas.model.base.PropertiesContainer;

public class Quota extends PropertiesContainer
{
    /**
     * Keys of the limit entries in the inherited map; QuotaManager.createQuota inserts one child
     * property row for each key present in that map.
     */
    private static final String PROPERTY_NUM_OF_INSTANCE = "NUM_OF_INSTANCE";
    private static final String PROPERTY_NUM_OF_CPU = "NUM_OF_CPU";
    private static final String PROPERTY_MEMORY = "MEMORY";
    private static final String PROPERTY_STORAGE_SIZE = "STORAGE_SIZE";
    private static final String PROPERTY_NUM_OF_VU = "NUM_OF_VU";

    private long quotaId;
    private String roleName;

    public Quota()
    {
    }

    public void setQuotaId(long quotaId)
    {
        this.quotaId = quotaId;
    }

    public long getQuotaId()
    {
        return quotaId;
    }

    public void setRoleName(String roleName)
    {
        this.roleName = roleName;
    }

    public String getRoleName()
    {
        return roleName;
    }

    public long getNumOfInstance()
    {
        // An absent entry makes getLong return null, which maps to 0; for example, a quota with no
        // NUM_OF_INSTANCE entry reports 0 instances.
        return getLong(PROPERTY_NUM_OF_INSTANCE) == null ? 0 : getLong(PROPERTY_NUM_OF_INSTANCE).longValue();
    }

    public void setNumOfInstance(long value)
    {
        setProperty(PROPERTY_NUM_OF_INSTANCE, value);
    }

    public long getNumOfCpu()
    {
        return getLong(PROPERTY_NUM_OF_CPU) == null ? 0 : getLong(PROPERTY_NUM_OF_CPU).longValue();
    }

    public void setNumOfCpu(long value)
    {
        setProperty(PROPERTY_NUM_OF_CPU, value);
    }

    public float getMemory()
    {
        // Memory and storage are read as floats through getFloat, again with 0 for an absent
        // entry.
        return getFloat(PROPERTY_MEMORY) == null ? 0 : getFloat(PROPERTY_MEMORY).floatValue();
    }

    public void setMemory(float value)
    {
        setProperty(PROPERTY_MEMORY, value);
    }

    public float getStorageSize()
    {
        return getFloat(PROPERTY_STORAGE_SIZE) == null ? 0 : getFloat(PROPERTY_STORAGE_SIZE).floatValue();
    }

    public void setStorageSize(float value)
    {
        setProperty(PROPERTY_STORAGE_SIZE, value);
    }

    public long getNumOfVu()
    {
        return getLong(PROPERTY_NUM_OF_VU) == null ? 0 : getLong(PROPERTY_NUM_OF_VU).longValue();
    }

    public void setNumOfVu(long value)
    {
        setProperty(PROPERTY_NUM_OF_VU, value);
    }
}
