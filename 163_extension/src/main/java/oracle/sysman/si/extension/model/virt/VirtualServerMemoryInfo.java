/*
 * Immutable record of a virtual server's memory size, with capped and shared flags set once in the
 * constructor.
 */
package oracle.sysman.si.extension.model.virt;

public class VirtualServerMemoryInfo
{
	private final boolean shared;
	private final boolean capped;
	private final long size;

	public VirtualServerMemoryInfo(long size, boolean capped, boolean shared)
	{
		this.size = size;
		this.capped = capped;
		this.shared = shared;
	}

	public long getSize()
	{
		return size;
	}

	public boolean isCapped()
	{
		return capped;
	}

	public boolean isShared()
	{
		return shared;
	}

}
