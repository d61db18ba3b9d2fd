/*
 * Holds shared string constants: target type names for Nimbula virtual servers, orchestrations and
 * sites, Nimbula service names, and keys for request properties. Util and ListAllTargets read the
 * orchestration and site type values when they query targets and look up credentials, so changing
 * a value here changes which repository rows those queries match.
 */
package oracle.sysman.vi.iaas.pojo;

// Contains list of constants used in this project
public class Constants {

    public static final String INSTANCE_TYPE_VIRTUAL_SERVER = "oracle_si_virtual_server";
    /**
     * INSTANCE_TYPE_ORCHESTRATION is the target type that ListAllTargets asks Util for, and it is
     * also the type given to each CfwServiceInstance it builds.
     */
    public static final String INSTANCE_TYPE_ORCHESTRATION = "oracle_nimbula_orchestration";
    
    public static final String NIMBULA_VOL_SVC = "ORACLE_NIMBULA_VOLUME_SERVICE";
    public static final String NIMBULA_VSERVER_SVC = "ORACLE_NIMBULA_VIRTUAL_MACHINE_SERVICE";
    public static final String NIMBULA_ORCHESTRATION_SVC ="ORACLE_NIMBULA_ORCHESTRATION_SERVICE";
    public static final String NIMBULA_VNETWORK_SVC = "ORACLE_NIMBULA_VIRTUAL_NETWORK_SERVICE";
    
    /**
     * Site target type; Util places it as a literal in its site queries and uses it for the site's
     * EMTarget and its preferred credential lookup, so it must match the type stored for sites in
     * the repository.
     */
    public static final String NIMBULA_SITE_TT = "oracle_nimbula_site";
    public static final String NIMBULA_RP_TT = "oracle_nimbula_site";
    public static final String NIMBULA_ASSEMBLY_SVC = "oracle_nimbula_assembly_service";
    public static final String NIMBULA_SERVICE_FAMILY = "NIMBULA_INFRASTRUCTURE";
    
    /**
     * Each REQUEST_PROPERTY value is the name under which a request property is keyed, not the
     * property's data.
     */
    public static final String REQUEST_PROPERTY_SITENAME = "site_name";
    public static final String REQUEST_PROPERTY_VMCPU = "vm_cpu";
    public static final String REQUEST_PROPERTY_VMMEMORY = "vm_memory";
    public static final String REQUEST_PROPERTY_VMSTORAGE = "vm_storage";
    public static final String REQUEST_PROPERTY_VMIMAGE = "vm_image";
    public static final String REQUEST_PROPERTY_ORCHVM = "orch_vm";
    public static final String REQUEST_PROPERTY_ORCHCPU = "orch_cpu";
    public static final String REQUEST_PROPERTY_ORCHMEMORY = "orch_memory";
    public static final String REQUEST_PROPERTY_ORCHESTRATION_JSON = "json_content";
    
    public static final String ORCHESTRATION_TEMPLATE = "Orchestration_Template";
    public static final String ORCHESTRATION_STATUS = "orchStatus";
    public static final String HOST_TT = "host";
    public static final String ORCHESTARTION_UNAVAILABLE = "Unavailable";
    
    /**
     * More request property keys, for VM, orchestration, storage volume, snapshot, image list and
     * shape operations.
     */
    public static final String REQUEST_PROPERTY_VMNAME = "vm_instance_name";
    public static final String REQUEST_PROPERTY_ORACLE_COMPUTE_SITE = "oracle_compute_site";
    public static final String REQUEST_PROPERTY_FORCE_SHUTDOWN = "force_shutdown";
    public static final String REQUEST_PROPERTY_ORCHESTRATION_INSTANCE_NAME = "orchestration_instance_name";
    public static final String REQUEST_PROPERTY_STORAGE_VOLUME_NAME = "storage_volume_name";
    public static final String REQUEST_PROPERTY_STORAGE_ATTACHMENT_INDEX = "storage_attachment_index";
    public static final String REQUEST_PROPERTY_ORCHESTRATION_NAME = "service_instance_name";
    public static final String REQUEST_PROPERTY_SNAPSHOT_MODE = "snapshot_mode";
    public static final String REQUEST_PROPERTY_IMAGELIST_NAME = "image_list_name";
    public static final String REQUEST_PROPERTY_IMAGELIST_DESC = "image_list_desc";
    public static final String REQUEST_PROPERTY_SNAPSHOT_NAME = "snapshot_name";
    public static final String REQUEST_PROPERTY_SITE_NAME = "oracle_nimbula_site";
    public static final String REQUEST_PROPERTY_SHAPE_NAME = "shape_name";
}
