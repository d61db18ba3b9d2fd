/*
 * Defines the v1 virtualization infrastructure REST paths in absolute and context-relative forms,
 * metric time ranges in milliseconds, a discovery media type, and a lookup that turns a producer
 * instance into the resource-type label passed to error responses. Each absolute constant is
 * URI_V1_BASE plus a resource segment, and each _REL constant is the same segment on
 * URI_V1_RELATIVE.
 */
package oracle.sysman.vi.webservice.producer.v1;

public final class Constants {
	/**
	 * The absolute base is the relative path with a fixed prefix in front, so the absolute and
	 * _REL constants for one resource differ only by that prefix.
	 */
	public static final String URI_V1_BASE = "/em/websvcs/restful/extws/virtualization/infrastructure/v1";
	public static final String URI_V1_RELATIVE = "/extws/virtualization/infrastructure/v1";
	public static final String URI_V1_SITES = URI_V1_BASE+"/sites";
	public static final String URI_V1_CLUSTERS = URI_V1_BASE+"/clusters";
	public static final String URI_V1_EMAGENTS = URI_V1_BASE+"/emagents";
	public static final String URI_V1_VIRTUALPLATFORMS = URI_V1_BASE+"/virtualplatforms";
	public static final String URI_V1_VIRTUALSERVERS = URI_V1_BASE+"/virtualservers";
	public static final String URI_V1_PHYSICALSERVERS = URI_V1_BASE+"/physicalservers";
	public static final String URI_V1_STORAGEPOOLS = URI_V1_BASE+"/storagepools";
	public static final String URI_V1_STORAGEVOLUMES = URI_V1_BASE+"/storagevolumes";
	public static final String URI_V1_SITES_REL = URI_V1_RELATIVE+"/sites";
	public static final String URI_V1_CLUSTERS_REL = URI_V1_RELATIVE+"/clusters";
	public static final String URI_V1_EMAGENTS_REL = URI_V1_RELATIVE+"/emagents";
	public static final String URI_V1_VIRTUALPLATFORMS_REL = URI_V1_RELATIVE+"/virtualplatforms";
	public static final String URI_V1_VIRTUALSERVERS_REL = URI_V1_RELATIVE+"/virtualservers";
	public static final String URI_V1_PHYSICALSERVERS_REL = URI_V1_RELATIVE+"/physicalservers";
	public static final String URI_V1_STORAGEPOOLS_REL = URI_V1_RELATIVE+"/storagepools";
	public static final String URI_V1_STORAGEVOLUMES_REL = URI_V1_RELATIVE+"/storagevolumes";
	public static final String URI_V1_BMCS = URI_V1_BASE+"/bmcs";
	public static final String URI_V1_BMCS_REL = URI_V1_RELATIVE+"/bmcs";

	/**
	 * 1 × 60 × 60 × 1000 = 3,600,000 ms.
	 */
	public static final long RANGE_METRIC_RAW  = 1L*60*60*1000L; //60 min
	public static final long RANGE_METRIC_HOURLY = 24L*60*60*1000L; //24hr
	/**
	 * 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms, which is above Integer.MAX_VALUE, so the
	 * leading 30L keeps the whole product in long arithmetic.
	 */
	public static final long RANGE_METRIC_DAILY = 30L*24*60*60*1000L; //30 days

	public static final String DISCOVERY = "application/discovery+json";
	
	public static enum ExceptionType {
		ResourceNotFound
	}
	
	/**
	 * The checks run top to bottom and the first match wins, so order decides the label when an
	 * object passes more than one test. Any other object, and null (instanceof is false for null),
	 * gives null.
	 */
	public static String getResourceType(Object clazz) {
		if (clazz instanceof SiteProducer) return "Site";
		if (clazz instanceof ClusterProducer) return "Cluster";
		if (clazz instanceof VirtualPlatformProducer) return "VirtualPlatform";
		if (clazz instanceof PhysicalServerProducer) return "PhysicalServer";
		if (clazz instanceof ServerProducer) return "VirtualServer";
		if (clazz instanceof EMAgentProducer) return "EMAgent";
		if (clazz instanceof StoragePoolProducer) return "StoragePool";
		if (clazz instanceof StorageVolumeProducer) return "StorageVolume";
		return null;
	}
}
