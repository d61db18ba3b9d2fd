package oracle.sysman.ssa.cloudapi.dbaas;

/**
 * Media types of the DBaaS cloud resources. The database platform template and instance share the
 * common cloud types; the others are named after their resource classes under
 * "application/oracle.com.cloud.dbaas.", as the IaaS provider names its own types under
 * "application/oracle.com.cloud.iaas.".
 */
public enum MediaType
{
	DB_PLATFORM_TEMPLATE("application/oracle.com.cloud.common.DbPlatformTemplate"),
	DB_PLATFORM_INSTANCE("application/oracle.com.cloud.common.DbPlatformInstance"),
	DB_ZONE("application/oracle.com.cloud.dbaas.DbZone"),
	SCH_PLATFORM_TEMPLATE("application/oracle.com.cloud.dbaas.SchemaPlatformTemplate"),
	SCH_PLATFORM_INSTANCE("application/oracle.com.cloud.dbaas.SchemaPlatformInstance"),
	PGDB_PLATFORM_TEMPLATE("application/oracle.com.cloud.dbaas.PluggableDbPlatformTemplate"),
	PGDB_PLATFORM_INSTANCE("application/oracle.com.cloud.dbaas.PluggableDbPlatformInstance"),
	DBAAS_QUOTA("application/oracle.com.cloud.dbaas.DbaasQuota"),
	DBAAS_REQUEST_SETTINGS("application/oracle.com.cloud.dbaas.DbaasRequestSettings"),
	DBAAS_ARTIFACTS("application/oracle.com.cloud.dbaas.DbaasArtifacts");

	private String mediaType;

	private MediaType(String mediaTypeName)
	{
		this.mediaType = mediaTypeName;
	}

	public String getMediaType()
	{
		return this.mediaType;
	}

	public String getMediaType(String payload)
	{
		return this.mediaType + "+" + payload;
	}

	/**
	 * Reduces a header value to its bare type before matching: anything from the first "+", ";" or
	 * "," onward is dropped, and case is ignored. An unknown or null value gives null.
	 */
	public static MediaType getType(String s)
	{
		if (s == null)
			return null;
		s = s.trim();
		if (s.indexOf("+") >= 0)
			s = s.substring(0, s.indexOf("+"));
		if (s.indexOf(";") >= 0)
			s = s.substring(0, s.indexOf(";"));
		if (s.indexOf(",") >= 0)
			s = s.substring(0, s.indexOf(","));
		s = s.trim();
		for (MediaType type : MediaType.values())
		{
			if (type.getMediaType().equalsIgnoreCase(s))
				return type;
		}
		return null;
	}
}
