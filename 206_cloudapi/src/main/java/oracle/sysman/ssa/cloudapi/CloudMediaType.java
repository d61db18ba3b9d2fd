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
	 * Matching ignores case; a format ("+json") or parameters (";...") after the type are ignored.
	 * An unknown or null string gives null.
	 */
	public static CloudMediaType getType(String mediaType)
	{
		if (mediaType == null)
			return null;
		String s = mediaType.trim();
		if (s.indexOf("+") >= 0)
			s = s.substring(0, s.indexOf("+"));
		if (s.indexOf(";") >= 0)
			s = s.substring(0, s.indexOf(";"));
		s = s.trim();
		for (CloudMediaType type : values())
		{
			if (type.getMediaType().equalsIgnoreCase(s))
				return type;
		}
		return null;
	}
}
