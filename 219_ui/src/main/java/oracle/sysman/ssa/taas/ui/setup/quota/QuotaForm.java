/*
 * Holds one quota entry as mutable bean properties: an id, a role name, whole-number counts of
 * instances, CPUs and VUs, and fractional memory and storage sizes.
 */
package oracle.sysman.ssa.taas.ui.setup.quota;

public class QuotaForm
{
	private long quotaId;
	private String roleName;
	private long numOfInstance;
	private float memory;
	private long numOfCpu;
	private float storageSize;
	private long numOfVu;
	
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
	public void setNumOfInstance(long numOfInstance)
	{
		this.numOfInstance = numOfInstance;
	}
	public long getNumOfInstance()
	{
		return numOfInstance;
	}
	public void setMemory(float memory)
	{
		this.memory = memory;
	}
	public float getMemory()
	{
		return memory;
	}
	public void setNumOfCpu(long numOfCpu)
	{
		this.numOfCpu = numOfCpu;
	}
	public long getNumOfCpu()
	{
		return numOfCpu;
	}
	public void setStorageSize(float storageSize)
	{
		this.storageSize = storageSize;
	}
	public float getStorageSize()
	{
		return storageSize;
	}
	public void setNumOfVu(long numOfVu)
	{
		this.numOfVu = numOfVu;
	}
	public long getNumOfVu()
	{
		return numOfVu;
	}
	
	/**
	 * Clears the form for reuse: the role name becomes an empty string rather than null, and every
	 * numeric field, the id included, returns to zero.
	 */
	public void reset()
	{
		roleName = "";
		numOfInstance = 0;
		memory = 0;
		numOfCpu = 0;
		numOfVu = 0;
		storageSize = 0;	
		quotaId = 0;
	}
}
