/*
 * Holds string constants that serve as message keys, so callers can name a key through a compiled
 * field instead of retyping its literal. Every value is spelled exactly like its field name, and
 * most of the later keys are followed by a companion key ending in _desc. There are no methods and
 * no mutable state. Each field is a public static final String set from a literal, which makes it
 * a compile-time constant that the compiler copies into every class that reads it, so a changed
 * value reaches callers only after they are recompiled.
 */
package oracle.sysman.vt.modelnmonitor.ui.rsc;

/**
 * Only static constants are declared, so an instance would carry nothing; read the fields through
 * the class name, for example oracle_vcamachineMsgID.pca_name.
 */
public class oracle_vcamachineMsgID
{
  /**
   * These four generic keys are the same strings as the first four keys of oracle_vm_cloudMsg,
   * where each _WITH_KEY pattern takes one more numbered argument than its plain form, so 'The
   * value of {0} is {1}' becomes 'The value of {0} for {1} is {2}'.
   */
  public static final String EMAGENT_DEFAULT_MESSAGE = "EMAGENT_DEFAULT_MESSAGE";
  public static final String EMAGENT_DEFAULT_MESSAGE_WITH_KEY = "EMAGENT_DEFAULT_MESSAGE_WITH_KEY";
  public static final String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE";
  public static final String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY";


  /**
   * Like the generic keys above, these two keys have no _desc companion, and EngineeredSystemId
   * also departs from the lower-case, underscore style of its neighbours.
   */
  public static final String oracle_vcamachine = "oracle_vcamachine";
  public static final String EngineeredSystemId = "EngineeredSystemId";
  /**
   * From here on most keys come as a name plus a name_desc pair. Lookups are exact and
   * case-sensitive: a key string absent from the bundle being asked makes ResourceBundle.getString
   * throw MissingResourceException instead of returning a default, so a changed literal has to be
   * changed in the bundle as well.
   */
  public static final String pca_data = "pca_data";
  public static final String pca_data_desc = "pca_data_desc";
  public static final String pca_data_type = "pca_data_type";
  public static final String pca_data_type_desc = "pca_data_type_desc";
  public static final String pca_data_content = "pca_data_content";
  public static final String pca_data_content_desc = "pca_data_content_desc";
  /**
   * In the pca_kubecluster_ group below, a value that differs from its field name by even one
   * character lets the Java name and the looked-up key drift apart without any compile error.
   */
  public static final String pca_kubecluster_config = "pca_kubecluster_config";
  public static final String pca_kubecluster_config_desc = "pca_kubecluster_config_desc";
  public static final String pca_name = "pca_name";
  public static final String pca_name_desc = "pca_name_desc";
  public static final String pca_kubecluster_name = "pca_kubecluster_name";
  public static final String pca_kubecluster_name_desc = "pca_kubecluster_name_desc";
  public static final String pca_kubecluster_type = "pca_kubecluster_type";
  public static final String pca_kubecluster_type_desc = "pca_kubecluster_type_desc";
  public static final String pca_kubecluster_state = "pca_kubecluster_state";
  public static final String pca_kubecluster_state_desc = "pca_kubecluster_state_desc";
  public static final String pca_kubecluster_substate = "pca_kubecluster_substate";
  public static final String pca_kubecluster_substate_desc = "pca_kubecluster_substate_desc";
  public static final String pca_kubecluster_repository = "pca_kubecluster_repository";
  public static final String pca_kubecluster_repository_desc = "pca_kubecluster_repository_desc";
  public static final String pca_kubecluster_repositoryid = "pca_kubecluster_repositoryid";
  public static final String pca_kubecluster_repositoryid_desc = "pca_kubecluster_repositoryid_desc";
  public static final String pca_kubecluster_tenantgroup_id = "pca_kubecluster_tenantgroup_id";
  public static final String pca_kubecluster_tenantgroup_id_desc = "pca_kubecluster_tenantgroup_id_desc";
  public static final String pca_kubecluster_tenantgroup_name = "pca_kubecluster_tenantgroup_name";
  public static final String pca_kubecluster_tenantgroup_name_desc = "pca_kubecluster_tenantgroup_name_desc";
  public static final String pca_kubecluster_uuid = "pca_kubecluster_uuid";
  public static final String pca_kubecluster_uuid_desc = "pca_kubecluster_uuid_desc";
  public static final String pca_kubecluster_vlan_id = "pca_kubecluster_vlan_id";
  public static final String pca_kubecluster_vlan_id_desc = "pca_kubecluster_vlan_id_desc";
  public static final String pca_kubecluster_vlan_tag = "pca_kubecluster_vlan_tag";
  public static final String pca_kubecluster_vlan_tag_desc = "pca_kubecluster_vlan_tag_desc";
  public static final String pca_kubecluster_vrrp = "pca_kubecluster_vrrp";
  public static final String pca_kubecluster_vrrp_desc = "pca_kubecluster_vrrp_desc";
  public static final String pca_kubecluster_assembly = "pca_kubecluster_assembly";
  public static final String pca_kubecluster_assembly_desc = "pca_kubecluster_assembly_desc";
  public static final String pca_kubecluster_assembly_id = "pca_kubecluster_assembly_id";
  public static final String pca_kubecluster_assembly_id_desc = "pca_kubecluster_assembly_id_desc";
  public static final String pca_kubecluster_cert_key = "pca_kubecluster_cert_key";
  public static final String pca_kubecluster_cert_key_desc = "pca_kubecluster_cert_key_desc";
  public static final String pca_kubecluster_cert_key_expiration = "pca_kubecluster_cert_key_expiration";
  public static final String pca_kubecluster_cert_key_expiration_desc = "pca_kubecluster_cert_key_expiration_desc";
  public static final String pca_kubecluster_external_network_id = "pca_kubecluster_external_network_id";
  public static final String pca_kubecluster_external_network_id_desc = "pca_kubecluster_external_network_id_desc";
  public static final String pca_kubecluster_external_network_name = "pca_kubecluster_external_network_name";
  public static final String pca_kubecluster_external_network_name_desc = "pca_kubecluster_external_network_name_desc";
  public static final String pca_kubecluster_network_name = "pca_kubecluster_network_name";
  public static final String pca_kubecluster_network_name_desc = "pca_kubecluster_network_name_desc";
  public static final String pca_kubecluster_network_type = "pca_kubecluster_network_type";
  public static final String pca_kubecluster_network_type_desc = "pca_kubecluster_network_type_desc";
  public static final String pca_kubecluster_loadbalancer_ip = "pca_kubecluster_loadbalancer_ip";
  public static final String pca_kubecluster_loadbalancer_ip_desc = "pca_kubecluster_loadbalancer_ip_desc";
  public static final String pca_kubecluster_masters = "pca_kubecluster_masters";
  public static final String pca_kubecluster_masters_desc = "pca_kubecluster_masters_desc";
  public static final String pca_kubecluster_masters_ids = "pca_kubecluster_masters_ids";
  public static final String pca_kubecluster_masters_ids_desc = "pca_kubecluster_masters_ids_desc";
  public static final String pca_kubecluster_master_vms = "pca_kubecluster_master_vms";
  public static final String pca_kubecluster_master_vms_desc = "pca_kubecluster_master_vms_desc";
  public static final String pca_kubecluster_workers = "pca_kubecluster_workers";
  /**
   * This description key has a capital W, unlike pca_kubecluster_workers on the line above, so
   * building it by appending _desc to the base key would ask for a different key; use this
   * constant instead.
   */
  public static final String pca_kubecluster_Workers_desc = "pca_kubecluster_Workers_desc";
  public static final String pca_kubecluster_workers_ids = "pca_kubecluster_workers_ids";
  public static final String pca_kubecluster_workers_ids_desc = "pca_kubecluster_workers_ids_desc";
  public static final String pca_kubecluster_worker_vms = "pca_kubecluster_worker_vms";
  public static final String pca_kubecluster_worker_vms_desc = "pca_kubecluster_worker_vms_desc";

  public static final String pca_kubecluster_worker_hash = "pca_kubecluster_worker_hash";
  public static final String pca_kubecluster_worker_hash_desc = "pca_kubecluster_worker_hash_desc";
  public static final String pca_kubecluster_worker_token = "pca_kubecluster_worker_token";
  public static final String pca_kubecluster_worker_token_desc = "pca_kubecluster_worker_token_desc";
  public static final String pca_kubecluster_token_expiration = "pca_kubecluster_token_expiration";
  /**
   * This description key contains worker_, which its base key pca_kubecluster_token_expiration
   * does not, so it cannot be derived by appending _desc either; pass the constant itself.
   */
  public static final String pca_kubecluster_worker_token_expiration_desc = "pca_kubecluster_worker_token_expiration_desc";

  /**
   * Singular pca_kubecluster_nodepool and plural pca_kubecluster_nodepools are separate keys with
   * separate descriptions, not forms of one another.
   */
  public static final String pca_kubecluster_nodepool = "pca_kubecluster_nodepool";
  public static final String pca_kubecluster_nodepool_desc = "pca_kubecluster_nodepool_desc";
  public static final String pca_kubecluster_nodepools = "pca_kubecluster_nodepools";
  public static final String pca_kubecluster_nodepools_desc = "pca_kubecluster_nodepools_desc";
  public static final String pca_kubecluster_start_time = "pca_kubecluster_start_time";
  public static final String pca_kubecluster_start_time_desc = "pca_kubecluster_start_time_desc";
  /**
   * The pca_kube_events keys open a second group whose members mostly share the pca_kube_event_
   * prefix; EVENT_ID sits among them without that prefix and in upper case.
   */
  public static final String pca_kube_events = "pca_kube_events";
  public static final String pca_kube_events_desc = "pca_kube_events_desc";
  public static final String EVENT_ID = "EVENT_ID";
  public static final String EVENT_ID_desc = "EVENT_ID_desc";
  public static final String pca_kube_event_type = "pca_kube_event_type";
  public static final String pca_kube_event_type_desc = "pca_kube_event_type_desc";
  public static final String pca_kube_event_code = "pca_kube_event_code";
  public static final String pca_kube_event_code_desc = "pca_kube_event_code_desc";
  public static final String pca_kube_event_cluster_name = "pca_kube_event_cluster_name";
  public static final String pca_kube_event_cluster_name_desc = "pca_kube_event_cluster_name_desc";
  public static final String pca_kube_event_nodepool_name = "pca_kube_event_nodepool_name";
  public static final String pca_kube_event_nodepool_name_desc = "pca_kube_event_nodepool_name_desc";
  public static final String pca_kube_event_worker_name = "pca_kube_event_worker_name";
  public static final String pca_kube_event_worker_name_desc = "pca_kube_event_worker_name_desc";
  
}
