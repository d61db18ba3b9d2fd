package oracle.sysman.ssa.cloudapi;

/**
 * Media types of the common cloud resources. Each type is named
 * "application/oracle.com.cloud.common." followed by the constant's name, as the IaaS provider's
 * media types of the same resources are.
 */
public enum CloudMediaType
{
	Cloud, Zone, VDC, ServiceTemplate, VMTemplate, AssemblyTemplate, AssemblyInstance, ScalabilityGroup,
	Server, VM, VNet, NetworkInterface, InstanceOption, DbPlatformTemplate, DbPlatformInstance,
	TASSystemService, Collection;

	private static final String PREFIX = "application/oracle.com.cloud.common.";

	/**
	 * Get the media type
	 * @return media type string, without a format suffix
	 */
	public String getMediaType()
	{
		return PREFIX + name();
	}

	/**
	 * Matching ignores case; the callers pass the type without its format, as RestHelper splits it.
	 * An unknown or null string gives null.
	 */
	public static CloudMediaType getType(String mediaType)
	{
		for (CloudMediaType type : values())
		{
			if (type.getMediaType().equalsIgnoreCase(mediaType))
				return type;
		}
		return null;
	}
}
