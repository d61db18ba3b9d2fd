/*
 * CPU allocation settings for a virtual server, in one of three modes chosen by the constructor:
 * explicit virtual and physical CPU counts, per-core allocation with a core range, or a weight
 * alone. Each constructor sets the fields of its own mode and sets the rest to null. Integer
 * getters outside the chosen mode therefore return null, and callers must check before unboxing.
 */
package oracle.sysman.si.extension.model.virt;

public class VirtualServerCpuInfo
{
	private final Integer minCpuCoreCount;
	private final Integer maxCpuCoreCount;

	private final boolean perCpuCoreAllocation;
	private final boolean exclusiveBinding;
	private final Integer maxVcpuCount;
	private final Integer minVcpuCount;
	private final Integer vcpuCount;
	private final Integer maxPcpuCount;
	private final Integer minPcpuCount;
	private final Integer pcpuCount;
	private final Integer weight;

	/**
	 * Count mode. The arguments run minimum, current, maximum for virtual CPUs, then the same for
	 * physical CPUs. Nothing checks that minimum ≤ current ≤ maximum.
	 */
	public VirtualServerCpuInfo(boolean exclusive,
								int minVcpu,
								int vcpu,
								int maxVcpu,
								int minPcpu,
								int pcpu,
								int maxpCpu)
	{
		exclusiveBinding = exclusive;
		minVcpuCount = new Integer(minVcpu);
		maxVcpuCount = new Integer(maxVcpu);
		vcpuCount = new Integer(vcpu);

		minPcpuCount = new Integer(minPcpu);
		maxPcpuCount = new Integer(maxpCpu);
		pcpuCount = new Integer(pcpu);

		// The per-core range and the weight are null in this mode.
		perCpuCoreAllocation = false;
		maxCpuCoreCount = null;
		minCpuCoreCount = null;
		weight = null;
	}

	/**
	 * Per-core mode always marks the binding exclusive. The parameters come minimum first, while
	 * the assignments below set the maximum first.
	 */
	public VirtualServerCpuInfo(int minCpuCore, int maxCpuCore)
	{
		exclusiveBinding = true;
		perCpuCoreAllocation = true;
		minVcpuCount = null;
		maxVcpuCount = null;
		vcpuCount = null;
		minPcpuCount = null;
		maxPcpuCount = null;
		pcpuCount = null;
		maxCpuCoreCount = new Integer(maxCpuCore);
		minCpuCoreCount = new Integer(minCpuCore);
		weight = null;
	}

	/**
	 * Weight mode: neither exclusive nor per-core, and every count is null.
	 */
	public VirtualServerCpuInfo(int weight)
	{
		exclusiveBinding = false;
		perCpuCoreAllocation = false;
		minVcpuCount = null;
		maxVcpuCount = null;
		vcpuCount = null;
		minPcpuCount = null;
		maxPcpuCount = null;
		pcpuCount = null;
		maxCpuCoreCount = null;
		minCpuCoreCount = null;
		this.weight = weight;
	}

	public final Integer getMaxVcpucount()
	{
		return maxVcpuCount;
	}

	public final Integer getMinVcpucount()
	{
		return minVcpuCount;
	}

	public final Integer getVcpuCount()
	{
		return vcpuCount;
	}

	public final Integer getMaxPcpucount()
	{
		return maxPcpuCount;
	}

	public final Integer getMinPcpucount()
	{
		return minPcpuCount;
	}

	public final Integer getPcpuCount()
	{
		return pcpuCount;
	}

	public final boolean isExclusiveBinding()
	{
		return exclusiveBinding;
	}

	public final boolean isPerCpuCoreAllocation()
	{
		return perCpuCoreAllocation;
	}

	public final Integer getMaxCpuCorecount()
	{
		return maxCpuCoreCount;
	}

	public final Integer getMinCpuCorecount()
	{
		return minCpuCoreCount;
	}

	public final Integer getWeight()
	{
		return weight;
	}

	@Override
	public String toString()
	{
		// 64 is only the starting capacity. For the per-core instance (5, 10), the output shows
		// the six vCPU and pCPU counts as null, exclusiveBinding=true, perCoreAllocation=true,
		// minCpuCoreCount=5 and maxCpuCoreCount=10.
		StringBuilder b = new StringBuilder(64);
		b.append(this.getClass().getSimpleName());
		b.append("[");

		b.append("minVcpucount=");
		b.append(this.getMinVcpucount());
		b.append(",");

		b.append("maxVcpucount=");
		b.append(this.getMaxVcpucount());
		b.append(",");

		b.append("vcpucount=");
		b.append(this.getVcpuCount());
		b.append(",");

		b.append("minPcpucount=");
		b.append(this.getMinPcpucount());
		b.append(",");

		b.append("maxPcpucount=");
		b.append(this.getMaxPcpucount());
		b.append(",");

		b.append("pcpucount=");
		b.append(this.getPcpuCount());
		b.append(",");
		b.append("exclusiveBinding=");
		b.append(this.isExclusiveBinding());
		b.append(",");
		b.append("perCoreAllocation=");
		b.append(this.isPerCpuCoreAllocation());

		b.append(",");
		b.append("minCpuCoreCount=");
		b.append(this.getMinCpuCorecount());
		b.append(",");
		b.append("maxCpuCoreCount=");
		b.append(this.getMaxCpuCorecount());

		b.append("]");
		return b.toString();
	}
}
