/*
 * Holds string constants shared across the web service, with no behavior. They cover resource path
 * segments for the ExaCC and ExaCS deployment kinds and for the EM-side resources, search resource
 * type names, request and credential key names, link attribute names, and service URL templates.
 */
package oracle.sysman.xa.webservice;

public class ExadataRestConstants {
	
	public static final String NOT_AUTHORIZED_CODE = "NOT_AUTHORIZED_CODE";
	/**
	 * Fully qualified base name of a resource bundle, in the dotted form that
	 * java.util.ResourceBundle lookups take.
	 */
	public static final String MSG_BUNDLE = "oracle.sysman.xa.webservice.rsc.EMExadataRestMsg";
	
	//resource paths for ExaCC
	public static final String EXACC_INFRA_RESOURCE = "exadataInfrastructures";
	public static final String EXACC_VMCLUSTER_RESOURCE = "vmClusters";
	public static final String EXACC_AUTO_VMCLUSTER_RESOURCE = "autonomousVmClusters";
	
	//resource paths for ExaCS	
	public static final String EXACS_INFRA_RESOURCE = "cloudExadataInfrastructures";	
	public static final String EXACS_VMCLUSTER_RESOURCE = "cloudVmClusters";
	public static final String EXACS_AUTO_VMCLUSTER_RESOURCE = "cloudAutonomousVmClusters";
	
	public static final String FIND_STORAGE_SERVER_REQUEST = "FIND_STORAGE_SERVER_REQUEST";
	public static final String CELL_USER_NAME = "CELL_USER_NAME";
	public static final String CELL_PASSWD = "CELL_PASSWD";
	public static final String CELL_CREDS = "CELL_CREDS";
	public static final String OCI_CREDS = "OCI_CREDS";
	
	
	/**
	 * The values VmCluster, AutonomousVmCluster and CloudVmCluster are also written as literals
	 * into clusterType by OCIEMObjectMapper, so editing them here does not change that class.
	 */
	public static final String EXACC_INFRA_SEARCH_RESOURCE_TYPE = "ExadataInfrastructure";
	public static final String EXACS_INFRA_SEARCH_RESOURCE_TYPE = "CloudExadataInfrastructure";
	public static final String VMCLUS_SEARCH_RESOURCE_TYPE = "VmCluster";
	public static final String AUTO_VMCLUS_SEARCH_RESOURCE_TYPE = "AutonomousVmCluster";
	public static final String CLOUD_VMCLUS_SEARCH_RESOURCE_TYPE = "CloudVmCluster";
	public static final String AUTO_CLOUD_VMCLUS_SEARCH_RESOURCE_TYPE = "CloudAutonomousVmCluster";
	public static final String FIND_SVC_REQUEST = "FIND_SVC_REQUEST";

	
	public static final String BASE_URL = "/em/api";
	
	public static final String SELF_LINK = "self";
	public static final String HREF = "href";
	
	public static final String EM_EXACLOUD_SVC_RESOURCE = "exadataCloudServices";	
	public static final String EM_VMCLUSTER_RESOURCE = "virtualMachineClusters";	
	public static final String EM_VM_RESOURCE = "virtualMachines";
	public static final String EM_EXADATA_STORAGE_GRID_RESOURCE = "storageServerGrid";
	public static final String EM_EXADATA_STORAGE_SERVER_RESOURCE= "storageServers";
	
	/**
	 * {0} and {1} are positional placeholders that must be filled in before the string is a usable
	 * URL; the dev variant below takes only {0}.
	 */
	public static final String OCI_SERVICE_URL = "https://{0}.{1}.oraclecloud.com"; 
	public static final String DEV_OCI_SERVICE_URL = "https://{0}.r1.oracleiaas.com";
}
