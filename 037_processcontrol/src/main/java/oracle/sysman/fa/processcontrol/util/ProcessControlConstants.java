package oracle.sysman.fa.processcontrol.util;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.fa.processcontrol.rsc.ProcessControlMsg;

/**
 * Shared string keys and literal values for the process control pages and jobs; the key values
 * must match on every side that writes and reads them.
 */
public class ProcessControlConstants {

  /*
   * Global constants
   */
  public static final String IS_C9_CONSOLE_MODE                 = EMServletUtil.isC9ConsoleMode() ? "true" : "false";
  /**
   * Holds the fully qualified class name of the message bundle, for lookups that take a bundle
   * name rather than a class.
   */
  public static final String RES_BUNDLE_CLASS                   = ProcessControlMsg.class.getName();

  /*
   * Used to store the host name.
   */
  public static final String HOST = "host";

  public static final String HOST_CREDS_NORMAL = "HostCredsNormal";

  /*
   * Used to Store the host credentials.
   */
  public static final String HOST_CREDS = "HostCreds";

  /*
   * Used to Store Names of Fusion Apps Hosts.
   */
  public static final String FA_HOSTS                          = "fa_hosts";
  
  /*
   * Used to Store Names of IDM Hosts.
   */
  public static final String IDM_HOSTS                         = "idm_hosts";
  
  /*
   * Used to Store Names of OSN Hosts.
   */
  public static final String OSN_HOSTS                         = "osn_hosts";
  
  /*
   * Used to Store the FA host list
   */
  public static final String FA_HOSTS_LIST                  = "fa_hosts_list";
  
  /*
   * Used to Store the IDM host list
   */
  public static final String IDM_HOSTS_LIST                 = "idm_hosts_list";
  
  /*
   * Used to Store the OSN host list
   */
  public static final String OSN_HOSTS_LIST                 = "osn_hosts_list";

  /*
   * Used to store the weblogic domain associated to the operation.
   */
  public static final String WEBLOGIC_DOMAIN                = "weblogic_domain";
  
  /*
   * Used to store the weblogic cluster, if specified.
   */
  public static final String WEBLOGIC_CLUSTER = "weblogic_cluster";

  /*
   * Used to store the target name and host name.
   */
  public static final String TARGET_NAME                    = "target_name";
  public static final String HOST_NAME                      = "host_name"; 


  /*
   * Used to store the targets for which process control page is requested.
   */
  public static final String ALL = "all";
  /**
   * These values select which set of targets a process control page covers; compare them against
   * ALL when reading the request.
   */
  public static final String IDM = "idm";
  public static final String FULL_FA = "full_fa";

  /*
   * The Start/Stop(and Start with repos)/Restart action.
   */
  public static final String PROCESS_CONTROL_OPERATION = "process_control_operation";

  
  /*
   * Used to store the pod name selected by the user
   */
  public static final String POD_NAME                       = "pod_name";

  /*
   * Used to store the nodes type
   */
  public static final String NODES_TYPE                    = "nodes_type";
  /*
   * Used to store nodes names
   */
  public static final String IDM_NODES                      = "idm_nodes";
  public static final String OSN_NODES                      = "osn_nodes";

  /*
   * Used to store the Fusion Apps domains for selected host(s)
   */
  public static final String FA_DOMAINS    = "fa_domains";
  
  public static final String FA_SERVERS    = "fa_servers";
  
  public static final String FA_CLUSTERS    = "fa_clusters";
  
  public static final String FA_COMPONENTS    = "fa_components";

  /*
   * Used to store the Oracle Identity Management domains for selected host(s)
   */
  public static final String IDM_DOMAINS   = "idm_domains";
  
  /*
   * Used to store the Oracle Identity Management servers list for selected domains
   */
  public static final String IDM_SERVERS    = "idm_servers";

  /*
   * Used to store the Oracle Identity Management components(oid and oim) for selected domains
   */
  public static final String IDM_COMPONENTS   = "idm_components";

  /*
   * Host credentials and server selection options
   */
  public static final String USER_NAME     = "username";
  public static final String PASSWORD      = "password";
  public static final String ADMIN_SERVERS_ONLY = "admin_servers_only";
  public static final String LICENSED_SERVERS_ONLY = "licensed_servers_only";

  public static final String BLACKOUT_TARGETS     = "blackout_targets";
  
  /*
   * List of fusion apps domains - could be multiple
   */
  public static final String FA_DOMAINS_LIST          = "fa_domains_list";
  
  /*
   * List of fusion apps servers
   */
  public static final String FA_SERVERS_LIST          = "fa_servers_list";

  /*
   * Map Domain names as key, vs list of fa components
   */
  public static final String FA_SERVER_COMPONENTS                       = "fa_server_components";
  public static final String FA_DOMAIN_COMPONENTS                       = "fa_domain_components";

  /*
   * Weblogic domain info in display friendly format
   *  {type=<type>, visible_name=<user visible_name>, type_name=<type friendly name>}
   */
  public static final String DOMAIN_DISPLAY_NAMES_MAP = "domain_names_map";

  /*
   * Node manager and component names
   */
  public static final String NODE_MANAGER      = "node_manager"; 
  /**
   * Lowercase short component names; the uppercase names further down are separate domain and
   * component type values, so the two sets are not interchangeable.
   */
  public static final String  COMP_OHS          = "ohs";
  public static final String  COMP_WEBCHAT      = "webchat";
  public static final String  COMP_GOP          = "gop";
  public static final String  COMP_IIR          = "iir";
  public static final String  COMP_BI          = "bi";

  public static final String DISPLAY_NAME      = "display_name";

  /*
   * The weblogic domain target types
   */
  public static final String DOMAIN = "domain";
  public static final String SERVER = "server";
  
  /*
   * Job parameters
   */
  public static final String FA_COMMAND     = "faCommand";
  public static final String IDM_COMMAND    = "idmCommand";
  public static final String OSN_COMMAND    = "osnCommand";
  public static final String AGENT_HOST_CREDS = "agentHostCreds";
  public static final String AGENT_HOST_CRED_REF = "agentHostCredRef";

  public static final String JOB_NAME     = "jobName";
  public static final String JOB_EXEC_ID  = "execId";

  public static final String OPTION_SELECTED     = "option_selected";
  public static final String ACTION_ID           = "actionId";
  /**
   * Lowercase option values are distinct from the capitalized START_ACTION and STOP_ACTION below,
   * and a case-sensitive compare tells them apart.
   */
  public static final String START               = "start";
  public static final String STOP                = "stop";

  public static final String START_ACTION        = "Start";
  public static final String STOP_ACTION         = "Stop";
  public static final String SHUTDOWN            = "shutdown";

  public static final String PCS_MAP             = "pcsMap";
  public static final String PCS_INPUT          = "pcsInput";

  public static final String TARGET              = "target";
  public static final String TYPE                = "type";
  public static final String RETURN_TARGET_NAME      = "returnTargetName";
  public static final String RETURN_TARGET_TYPE      = "returnTargetType";
  public static final String RETURN_OUTCOME          = "returnOutcome";

  public static final String ORACLE_EMD = "oracle_emd";
  public static final String FUSION_APPS_INSTANCE = "fusion_apps_instance";
  public static final String FA_PROCESS_CONTROL_START = "faProcessControlStart";
  public static final String GOTO_FUSION_INSTANCE_HOME = "goto_fa-fa-instanceHome";
  public static final String FA_PCS_CREDS_PAGE   = "faPcsCredentials";

  /**
   * Menu id suffixes come in pairs; the _repos variants carry the same action combined with the
   * repository.
   */
  public static final String STARTUP_MENUID_SUFFIX = "pcs_startup";
  public static final String SHUTDOWN_MENUID_SUFFIX = "pcs_shutdown";
  public static final String RESTART_MENUID_SUFFIX = "pcs_restart";
  public static final String STARTUP_REPO_MENUID_SUFFIX = "pcs_startup_repos";
  public static final String SHUTDOWN_REPO_MENUID_SUFFIX = "pcs_shutdown_repos";
  public static final String RESTART_REPO_MENUID_SUFFIX = "pcs_restart_repos";
  public static final String MULTIPLE = "multiple";
  public static final String NONE = "none";
  public static final String FULL_IDM = "full_idm";
  public static final String OID = "oid";
  public static final String OIM = "oim";
  public static final String AUTH_OHS = "authOhs";

  /* Global Process Control Job Status Codes */
  public static final int UNKNOWN_STATUS_CODE = 6;
  public static final String SUCCESS = "success";

  public static final String BACK = "back";

  /* Common separator between targets and host.
   */
  public static final String TARGETS_HOST_SEPARATER = ":";

  /*
   * Remote directory and unzip command keys
   */
  public static final String FA_REMOTE_MKDIR_COMMANDS = "fa_remote_mkdir_commands";
  public static final String FA_REMOTE_RMDIR_COMMANDS = "fa_remote_rmdir_commands";
  public static final String FA_REMOTE_UNZIP_PCS_COMMANDS = "fa_remote_unzip_pcs_commands";
  public static final String IDM_REMOTE_MKDIR_COMMANDS = "idm_remote_mkdir_commands";
  public static final String IDM_REMOTE_RMDIR_COMMANDS = "idm_remote_rmdir_commands";
  public static final String IDM_REMOTE_UNZIP_PCS_COMMANDS = "idm_remote_unzip_pcs_commands"; 
  public static final String OSN_REMOTE_MKDIR_COMMANDS = "osn_remote_mkdir_commands";
  public static final String OSN_REMOTE_RMDIR_COMMANDS = "osn_remote_rmdir_commands";
  public static final String OSN_REMOTE_UNZIP_PCS_COMMANDS = "osn_remote_unzip_pcs_commands"; 
  
  
  public static final String PLUGIN_ROOT_PATH = "plugin_root_path";
  public static final String TEMP_PCSDIR = "temp_pcsdir";
  public static final String JOB_REMOTE_MKDIR_COMMAND = "job_remote_mkdir_command";
  public static final String JOB_REMOTE_RMDIR_COMMAND = "job_remote_rmdir_command";
  public static final String JOB_REMOTE_UNZIP_PCSZIP_COMMAND = "job_remote_unzip_pcszip_command";
  /**
   * Literal file name of the archive, not a map key like its neighbours.
   */
  public static final String PCS_ZIP_NAME = "pcs.zip";

  /*
   * Targets to Hosts Map keys
   */
  public static final String FA_TARGETS_PER_HOST_MAP = "fa_targets_per_host_map";
  public static final String IDM_TARGETS_PER_HOST_MAP = "idm_targets_per_host_map";
  public static final String OSN_TARGETS_PER_HOST_MAP = "osn_targets_per_host_map";

  /**
   * String forms of the per-host target maps above, presumably built with TARGETS_HOST_SEPARATER.
   */
  public static final String FA_TARGETS_PER_HOSTS_STRING = "fa_targets_per_hosts_string";
  public static final String IDM_TARGETS_PER_HOSTS_STRING = "idm_targets_per_hosts_string";
  public static final String OSN_TARGETS_PER_HOSTS_STRING = "osn_targets_per_hosts_string"; 

// Domain type

  public static final String BI_DOMAIN = "BI_DOMAIN";
  public static final String WEBCHAT_DOMAIN = "WEBCHAT_DOMAIN";

  public static final String OSN_DOMAIN = "OSN_DOMAIN";
  public static final String STANDALONE_OHS = "STANDALONE_OHS";
  public static final String OID_DOMAIN = "OID_DOMAIN";
  public static final String OIM_DOMAIN = "OIM_DOMAIN"; 
  

// Component type

  public static final String APP_OHS_COMPONENT = "APP_OHS_COMPONENT";
  public static final String BI_COMPONENT = "BI_COMPONENT";
  public static final String IIR_COMPONENT = "IIR_COMPONENT";
  public static final String GOP_COMPONENT = "GOP_COMPONENT";
  public static final String WEBCHAT_COMPONENT = "WEBCHAT_COMPONENT";


}
