/*
 * Holds string constants shared by the job commands: target type identifiers, names of job
 * parameters, the values a task parameter can take, and parameter keys for create, delete,
 * snapshot, storage volume, network and VM update jobs. Nothing here is computed, and every member
 * is a public static final String, so callers can refer to these names instead of repeating the
 * literals.
 */
package oracle.sysman.vi.iaasjob.pojo;

public class JobConstants {
	
	//for target type
	public static final String NIMBULA_ORCHESTRATION_TARGET_TYPE = "oracle_nimbula_orchestration";
	public static final String NIMBULA_VOLUME_TARGET_TYPE = "oracle_nimbula_volume";
	public static final String NIMBULA_SITE_TARGET_TYPE = "oracle_nimbula_site";
	/**
	 * Unlike the three target types above, this value lacks the oracle_nimbula_ prefix, so it
	 * cannot be built from them by pattern.
	 */
	public static final String NIMBULA_VM_TARGET_TYPE = "oracle_si_virtual_server";
	
	//for job parameter
	public static final String SERVICE_INSTANCE_NAME = "service_instance_name";
	public static final String SERVICE_INSTANCE_NAMES = "service_instance_names";	
	public static final String SERVICE_INSTANCE_TYPE = "service_instance_type";
	public static final String TASK = "task";	
	
	/**
	 * This key is in camel case while most parameter keys use underscores; the exact string
	 * matters because it is the parameter's name.
	 */
	public static final String REQUEST_ID = "requestId";
	
	//task value
	public static final String CREATE = "create";
	public static final String DELETE = "delete";
	
	//parameters for create and delete
	public static final String NIMBULA_TARGET_TYPE_KEY = "nimbula_target_name";
	public static final String NIMBULA_TARGET_NAMES_KEY = "nimbula_target_names";
	
	public static final String SNAPSHOT = "snapshot";
	public static final String VM_INSTANCE_NAME = "vm_instance_name";
	public static final String SNAPSHOT_MODE = "snapshot_mode";	
	public static final String IMAGE_LIST_NAME = "image_list_name";
	public static final String IMAGE_LIST_DESC = "image_list_desc";
	public static final String SNAPSHOT_NAME = "snapshot_name";
	public static final String SHAPE_NAME = "shape_name";
	public static final String TARGET_NAME = "targetName";

	public static final String ORACLE_COMPUTE_SITE = "oracle_compute_site";
	public static final String FORCE_SHUTDOWN = "force_shutdown";
	
	public static final String ORCHESTRATION_INSTANCE_NAME	= "orchestration_instance_name";
	
	//storage volume nimbula job parameters
	public static final String STORAGE_ATTACHMENT_INDEX = "storage_attachment_index";
	public static final String STORAGE_VOLUME_NAME = "storage_volume_name";

	
	public static final String VM_WAIT_FOR_STATE = "vm_wait_for_state";
	

	//network and VM update jobs
	public static final String ATTACH_NETWORK = "attachnetwork";
	public static final String DETACH_NETWORK = "detachnetwork";
	public static final String UPDATE_VM = "updateVM";
	public static final String INSTANCE_JSON = "instance_json";
    public static final String VNET_NAMES = "vnet_names";
    public static final String NETWORK_AUTOMATIC = "Automatic";
}
