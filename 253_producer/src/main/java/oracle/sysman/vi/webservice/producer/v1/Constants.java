/*
 * Holds the path strings of the v1 virtualization infrastructure REST service, in absolute form
 * and in relative form, plus metric time ranges in milliseconds and a discovery media type. It
 * also maps a producer instance to the resource type name that producers such as EMAgentProducer
 * pass into their error responses.
 */
package oracle.sysman.vi.webservice.producer.v1;

public final class Constants
{
	/**
	 * Each absolute path is its relative counterpart with "/em/websvcs/restful" in front, so
	 * URI_V1_SITES is that prefix plus URI_V1_SITES_REL. Change both members of a pair together.
	 */
	public static final String URI_V1_BASE                     = "/em/websvcs/restful/extws/virtualization/infrastructure/v1";
	public static final String URI_V1_RELATIVE                 = "/extws/virtualization/infrastructure/v1";
	public static final String URI_V1_SITES                    = "/em/websvcs/restful/extws/virtualization/infrastructure/v1/sites";
	public static final String URI_V1_CLUSTERS                 = "/em/websvcs/restful/extws/virtualization/infrastructure/v1/clusters";
	public static final String URI_V1_EMAGENTS                 = "/em/websvcs/restful/extws/virtualization/infrastructure/v1/emagents";
	public static final String URI_V1_VIRTUALPLATFORMS         = "/em/websvcs/restful/extws/virtualization/infrastructure/v1/virtualplatforms";
	public static final String URI_V1_VIRTUALSERVERS           = "/em/websvcs/restful/extws/virtualization/infrastructure/v1/virtualservers";
	public static final String URI_V1_PHYSICALSERVERS          = "/em/websvcs/restful/extws/virtualization/infrastructure/v1/physicalservers";
	public static final String URI_V1_STORAGEPOOLS             = "/em/websvcs/restful/extws/virtualization/infrastructure/v1/storagepools";
	public static final String URI_V1_STORAGEVOLUMES           = "/em/websvcs/restful/extws/virtualization/infrastructure/v1/storagevolumes";

	public static final String URI_V1_SITES_REL                = "/extws/virtualization/infrastructure/v1/sites";
	public static final String URI_V1_CLUSTERS_REL             = "/extws/virtualization/infrastructure/v1/clusters";
	public static final String URI_V1_EMAGENTS_REL             = "/extws/virtualization/infrastructure/v1/emagents";
	public static final String URI_V1_VIRTUALPLATFORMS_REL     = "/extws/virtualization/infrastructure/v1/virtualplatforms";
	public static final String URI_V1_VIRTUALSERVERS_REL       = "/extws/virtualization/infrastructure/v1/virtualservers";
	public static final String URI_V1_PHYSICALSERVERS_REL      = "/extws/virtualization/infrastructure/v1/physicalservers";
	public static final String URI_V1_STORAGEPOOLS_REL         = "/extws/virtualization/infrastructure/v1/storagepools";
	public static final String URI_V1_STORAGEVOLUMES_REL       = "/extws/virtualization/infrastructure/v1/storagevolumes";

	public static final String URI_V1_BMCS                     = "/em/websvcs/restful/extws/virtualization/infrastructure/v1/bmcs";
	public static final String URI_V1_BMCS_REL                 = "/extws/virtualization/infrastructure/v1/bmcs";

	public enum ExceptionType {ResourceNotFound};
	
	/**
	 * Raw covers one hour (3,600,000 ms), hourly covers one day (86,400,000 ms) and daily covers
	 * 30 days (2,592,000,000 ms). The daily value is larger than the int maximum of 2,147,483,647,
	 * so it needs the long operands.
	 */
	public static final long   RANGE_METRIC_RAW                = 60 * 60 * 1000L;
	public static final long   RANGE_METRIC_HOURLY             = 24 * 60 * 60 * 1000L;
	public static final long   RANGE_METRIC_DAILY              = 30L * 24L * 60L * 60L * 1000L;
	
	public static final String DISCOVERY                       = "application/discovery+json";
	

	/**
	 * The checks run in order and the first instanceof match wins, so if one listed class extends
	 * another, only the earlier check can fire for it.
	 */
	public static String getResourceType(Object clazz)
	{
		if (clazz instanceof ClusterProducer) {
			return "Cluster";
		}

		if (clazz instanceof VirtualPlatformProducer) {
			return "VirtualPlatform";
		}

		if (clazz instanceof PhysicalServerProducer) {
			return "PhysicalServer";
		}

		if (clazz instanceof ServerProducer) {
			return "VirtualServer";
		}

		if (clazz instanceof EMAgentProducer) {
			return "EMAgent";
		}

		if (clazz instanceof StoragePoolProducer) {
			return "StoragePool";
		}

		if (clazz instanceof StorageVolumeProducer) {
			return "StorageVolume";
		}

		// Any object not listed above, including null, gets null rather than a type name.
		return null;
	}
}
