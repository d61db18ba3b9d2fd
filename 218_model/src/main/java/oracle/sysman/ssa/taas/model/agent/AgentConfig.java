package oracle.sysman.ssa.taas.model.agent;

/**
 * The hardware of an agent VM of a test driver's agent deployment plan (CPU count and GHz,
 * memory in MB, disk, 64-bit), as TaasAgentManager reads it for load estimation.
 */
public class AgentConfig
{
	private int cpuCount;
	private float cpu;
	private float memory;
	private float disk;
	private boolean is64Bit;

	public int getCpuCount()
	{
		return cpuCount;
	}

	public void setCpuCount(int cpuCount)
	{
		this.cpuCount = cpuCount;
	}

	public float getCpu()
	{
		return cpu;
	}

	/** The CPU speed in GHz, as the VT wrapper hands it (any number type; none reads as 0). */
	public void setCpu(Object cpu)
	{
		this.cpu = cpu == null ? 0 : ((Number) cpu).floatValue();
	}

	public float getMemory()
	{
		return memory;
	}

	public void setMemory(int memory)
	{
		this.memory = memory;
	}

	public void setDisk(float disk)
	{
		this.disk = disk;
	}

	public boolean is64Bit()
	{
		return is64Bit;
	}

	public void set64Bit(boolean is64Bit)
	{
		this.is64Bit = is64Bit;
	}
}
