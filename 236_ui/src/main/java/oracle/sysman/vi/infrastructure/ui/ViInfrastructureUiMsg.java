/*
 * Holds the string constants for one UI package: a bundle name and a long run of message keys.
 * Each key's text is exactly the constant's own identifier. Nothing here computes or keeps state,
 * and other classes read the fields by name. Each field is a public static final String set from a
 * literal, so it is a compile-time constant whose value is copied into every class that uses it
 * when that class is compiled; changing a value therefore needs those classes to be recompiled.
 * Keys come in families, most often a short FAILURE key beside a FAILURE_DETAIL key, and for write
 * actions a SUCCESS key as well.
 */
package oracle.sysman.vi.infrastructure.ui;

/**
 * Declares no constructor, so the compiler supplies a public no-argument one; with no instance
 * members an instance carries nothing, and the fields are reached through the class name.
 */
public class ViInfrastructureUiMsg
{
    /**
     * The value spells out this class's own package and simple name, but as a plain literal, so
     * renaming or moving the class leaves it unchanged and it has to be edited by hand to follow.
     */
    public final static String RESOURCE_BUNDLE = "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg";

    /**
     * From here down each value repeats its field name character for character, so a key can be
     * found from either the identifier or the text; changing only one side breaks that match.
     */
    public final static String CREDENTIALS_FAILURE = "CREDENTIALS_FAILURE";
    public final static String CREDENTIALS_FAILURE_DETAIL= "CREDENTIALS_FAILURE_DETAIL";
    public final static String CREDENTIALS_EMPTY_ERROR_DETAIL= "CREDENTIALS_EMPTY_ERROR_DETAIL";
    /**
     * Failures here come as two keys: one without a suffix and a companion ending in _DETAIL, a
     * pairing the file keeps for every GET_ failure group.
     */
    public final static String GET_ALL_DNSZONES_FAILURE= "GET_ALL_DNSZONES_FAILURE";
    public final static String GET_ALL_DNSZONES_FAILURE_DETAIL= "GET_ALL_DNSZONES_FAILURE_DETAIL";

    //DNSRecord
    public final static String GET_DNSRECORDS_FAILURE= "GET_DNSRECORDS_FAILURE";
    public final static String GET_DNSRECORDS_FAILURE_DETAIL= "GET_DNSRECORDS_FAILURE_DETAIL";
    /**
     * The ASSOC_INSTANCES pair sits beside the list pair for the same object; the same arrangement
     * recurs for IP reservations, security lists and storage volumes further down.
     */
    public final static String GET_DNSRECORD_ASSOC_INSTANCES_FAILURE= "GET_DNSRECORD_ASSOC_INSTANCES_FAILURE";
    public final static String GET_DNSRECORD_ASSOC_INSTANCES_FAILURE_DETAIL= "GET_DNSRECORD_ASSOC_INSTANCES_FAILURE_DETAIL";
    
    
    /**
     * The singular or plural form in each name, such as SERVICENETWORK or IBSWITCH, is part of the
     * literal, so the text must be written exactly as given.
     */
    public final static String GET_ALL_VETHERNETS_FAILURE= "GET_ALL_VETHERNETS_FAILURE";
    public final static String GET_ALL_VETHERNETS_FAILURE_DETAIL= "GET_ALL_VETHERNETS_FAILURE_DETAIL";
    public final static String GET_ALL_IPRESERVATIONS_FAILURE= "GET_ALL_IPRESERVATIONS_FAILURE";
    public final static String GET_ALL_IPRESERVATIONS_FAILURE_DETAIL= "GET_ALL_IPRESERVATIONS_FAILURE_DETAIL";
    public final static String GET_ALL_SERVICENETWORK_FAILURE= "GET_ALL_SERVICENETWORK_FAILURE";
    public final static String GET_ALL_SERVICENETWORK_FAILURE_DETAIL= "GET_ALL_SERVICENETWORK_FAILURE_DETAIL";
    public final static String GET_ALL_IBSWITCH_FAILURE= "GET_ALL_IBSWITCH_FAILURE";
    public final static String GET_ALL_IBSWITCH_FAILURE_DETAIL= "GET_ALL_IBSWITCH_FAILURE_DETAIL";

    
    /**
     * These GET_IPRESERVATIONS_ keys are separate from the GET_ALL_IPRESERVATIONS_ pair above;
     * their values differ, so one cannot stand in for the other.
     */
    public final static String GET_IPRESERVATIONS_FAILURE = "GET_IPRESERVATIONS_FAILURE";
    public final static String GET_IPRESERVATIONS_FAILURE_DETAIL = "GET_IPRESERVATIONS_FAILURE_DETAIL";
    public final static String GET_IPRESERVATION_ASSOC_INSTANCES_FAILURE= "GET_IPRESERVATION_ASSOC_INSTANCES_FAILURE";
    public final static String GET_IPRESERVATION_ASSOC_INSTANCES_FAILURE_DETAIL= "GET_IPRESERVATION_ASSOC_INSTANCES_FAILURE_DETAIL";

    
    public final static String GET_ALL_IP_POOLS_FAILURE= "GET_ALL_IP_POOLS_FAILURE";
    public final static String GET_ALL_IP_POOLS_FAILURE_DETAIL= "GET_ALL_IP_POOLS_FAILURE_DETAIL";
    public final static String GET_ALL_SECURITY_LISTS_FAILURE= "GET_ALL_SECURITY_LISTS_FAILURE";
    public final static String GET_ALL_SECURITY_LISTS_FAILURE_DETAIL= "GET_ALL_SECURITY_LISTS_FAILURE_DETAIL";
    public final static String GET_SECURITY_LIST_ASSOC_INSTANCES_FAILURE= "GET_SECURITY_LIST_ASSOC_INSTANCES_FAILURE";
    public final static String GET_SECURITY_LIST_ASSOC_INSTANCES_FAILURE_DETAIL= "GET_SECURITY_LIST_ASSOC_INSTANCES_FAILURE_DETAIL";

    /**
     * EOIB and IPOIB each get their own list-failure pair rather than sharing one key.
     */
    public final static String GET_ALL_EOIB_NETWORK_FAILURE= "GET_ALL_EOIB_NETWORK_FAILURE";
    public final static String GET_ALL_EOIB_NETWORK_FAILURE_DETAIL= "GET_ALL_EOIB_NETWORK_FAILURE_DETAIL";
    public final static String GET_ALL_IPOIB_NETWORK_FAILURE= "GET_ALL_IPOIB_NETWORK_FAILURE";
    public final static String GET_ALL_IPOIB_NETWORK_FAILURE_DETAIL= "GET_ALL_IPOIB_NETWORK_FAILURE_DETAIL";

    /**
     * VETHERNET stands alone without a suffix, unlike the creation and deletion failure pairs
     * around it.
     */
    public final static String VETHERNET = "VETHERNET";
    public final static String VETHERNET_CREATION_FAILURE= "VETHERNET_CREATION_FAILURE";
    public final static String VETHERNET_CREATION_FAILURE_DETAIL= "VETHERNET_CREATION_FAILURE_DETAIL";
    

    
    public final static String DELETE_VETHERNET_FAILURE= "DELETE_VETHERNET_FAILURE";
    public final static String DELETE_VETHERNET_FAILURE_DETAIL= "DELETE_VETHERNET_FAILURE_DETAIL";
    

    
    /**
     * The storage volume keys follow the list pair plus associated-instances pair pattern; the
     * storage pool keys below have only the list pair.
     */
    public final static String GET_ALL_STORAGE_VOLUME_FAILURE= "GET_ALL_STORAGE_VOLUME_FAILURE";
    public final static String GET_ALL_STORAGE_VOLUME_FAILURE_DETAIL= "GET_ALL_STORAGE_VOLUME_FAILURE_DETAIL";

    public final static String GET_STORAGE_VOLUME_ASSOC_INSTANCES_FAILURE= "GET_STORAGE_VOLUME_ASSOC_INSTANCES_FAILURE";
    public final static String GET_STORAGE_VOLUME_ASSOC_INSTANCES_FAILURE_DETAIL= "GET_STORAGE_VOLUME_ASSOC_INSTANCES_FAILURE_DETAIL";



    
    public final static String GET_ALL_STORAGE_POOL_FAILURE= "GET_ALL_STORAGE_POOL_FAILURE";
    public final static String GET_ALL_STORAGE_POOL_FAILURE_DETAIL= "GET_ALL_STORAGE_POOL_FAILURE_DETAIL";

    
    
    /**
     * NOT_AVAILABLE carries no object prefix, so it is not tied to any one group of keys.
     */
    public final static String NOT_AVAILABLE = "NOT_AVAILABLE";
    
    //Service Network
    
    public final static String DELETE_SERVICE_NETWORK_MSG= "DELETE_SERVICE_NETWORK_MSG";
    /**
     * These _MSG keys are distinct from the DELETE_..._SUCCESS and DELETE_..._FAILURE keys further
     * down; for example DELETE_IPRESERVATION_MSG and DELETE_IPRESERVATION_SUCCESS are different
     * strings.
     */
    public final static String DELETE_IPRESERVATION_MSG= "DELETE_IPRESERVATION_MSG";
    public final static String DELETE_VNETRESERVATION_MSG= "DELETE_VNETRESERVATION_MSG";

    
    /**
     * These keys have no SUCCESS or FAILURE suffix, and IPOIB and EOIB each get their own _INFO
     * key.
     */
    public final static String SERVICE_NETWORK= "SERVICE_NETWORK";
    public final static String SERVICE_NETWORK_INFO= "SERVICE_NETWORK_INFO";
    public final static String SERVICE_NETWORK_EDIT= "SERVICE_NETWORK_EDIT";
    public final static String SERVICE_NETWORK_CREATE= "SERVICE_NETWORK_CREATE";
    public final static String SERVICE_NETWORK_ADD= "SERVICE_NETWORK_ADD";
    public final static String CONNECT_ENGINEERED_SYSTEM= "CONNECT_ENGINEERED_SYSTEM";
    public final static String IPOIB_SERVICE_NETWORK_INFO= "IPOIB_SERVICE_NETWORK_INFO";
    public final static String EOIB_SERVICE_NETWORK_INFO= "EOIB_SERVICE_NETWORK_INFO";
    
    
    
    /**
     * The INITIALIZE_DATA pair names no object, unlike the GET_ALL_ pairs.
     */
    public final static String INITIALIZE_DATA_FAILURE= "INITIALIZE_DATA_FAILURE";
    public final static String INITIALIZE_DATA_FAILURE_DETAIL= "INITIALIZE_DATA_FAILURE_DETAIL";
    
    /**
     * ADD_ and CREATE_ service network keys are separate literals, and only some outcomes have a
     * _DETAIL companion, so each needed field must be picked by its full name.
     */
    public final static String CREATE_SERVICE_NETWORK_SUCCESS= "CREATE_SERVICE_NETWORK_SUCCESS";
    public final static String CREATE_SERVICE_NETWORK_FAILURE= "CREATE_SERVICE_NETWORK_FAILURE";
    public final static String ADD_SERVICE_NETWORK_SUCCESS= "ADD_SERVICE_NETWORK_SUCCESS";
    public final static String ADD_SERVICE_NETWORK_FAILURE= "ADD_SERVICE_NETWORK_FAILURE";
    public final static String ADD_SERVICE_NETWORK_FAILURE_DETAIL= "ADD_SERVICE_NETWORK_FAILURE_DETAIL";
    public final static String CREATE_SERVICE_NETWORK_FAILURE_DETAIL= "CREATE_SERVICE_NETWORK_FAILURE_DETAIL";
    public final static String CREATE_VNETRESERVATION_FAILURE_DETAIL= "CREATE_VNETRESERVATION_FAILURE_DETAIL";
    public final static String CREATE_VNETRESERVATION_FAILURE= "CREATE_VNETRESERVATION_FAILURE";
    public final static String CREATE_VNETRESERVATION_SUCCESS = "CREATE_VNETRESERVATION_SUCCESS";
    public final static String DELETE_VNETRESERVATION_SUCCESS = "DELETE_VNETRESERVATION_SUCCESS";
    public final static String DELETE_VNETRESERVATION_FAILURE = "DELETE_VNETRESERVATION_FAILURE";
    public final static String DELETE_VNETRESERVATION_FAILURE_DETAIL = "DELETE_VNETRESERVATION_FAILURE_DETAIL";
    
    /**
     * Three actions, create, update and delete, times three outcomes, SUCCESS, FAILURE and
     * FAILURE_DETAIL, give the nine fields here, plus the separate DELETE_VNETACCESS_MSG key.
     */
    public final static String CREATE_VNETACCESS_SUCCESS = "CREATE_VNETACCESS_SUCCESS";
    public final static String UPDATE_VNETACCESS_SUCCESS = "UPDATE_VNETACCESS_SUCCESS";
    public final static String DELETE_VNETACCESS_SUCCESS = "DELETE_VNETACCESS_SUCCESS";
    public final static String CREATE_VNETACCESS_FAILURE = "CREATE_VNETACCESS_FAILURE";
    public final static String UPDATE_VNETACCESS_FAILURE = "UPDATE_VNETACCESS_FAILURE";
    public final static String DELETE_VNETACCESS_FAILURE = "DELETE_VNETACCESS_FAILURE";
    public final static String CREATE_VNETACCESS_FAILURE_DETAIL = "CREATE_VNETACCESS_FAILURE_DETAIL";
    public final static String UPDATE_VNETACCESS_FAILURE_DETAIL = "UPDATE_VNETACCESS_FAILURE_DETAIL";
    public final static String DELETE_VNETACCESS_FAILURE_DETAIL = "DELETE_VNETACCESS_FAILURE_DETAIL";
    public final static String DELETE_VNETACCESS_MSG = "DELETE_VNETACCESS_MSG";
    
    /**
     * These are validation keys with no SUCCESS or FAILURE pairing; PKEY_REQUIRED and
     * PKEY_FORMAT_ERROR are two different cases with two different keys.
     */
    public final static String SERVICE_NEWTORK_NAME_EXISTED= "SERVICE_NEWTORK_NAME_EXISTED";
    public final static String SERVICE_NEWTORK_PKEY_EXISTED= "SERVICE_NEWTORK_PKEY_EXISTED";
    public final static String SERVICE_NEWTORK_PKEY_FORMAT_ERROR= "SERVICE_NEWTORK_PKEY_FORMAT_ERROR";
    public final static String SERVICE_NETWORK_PKEY_REQUIRED= "SERVICE_NETWORK_PKEY_REQUIRED";
    
    /**
     * The only name-exists key for IP reservations in this class.
     */
    public final static String IPRESERVATION_NAME_EXISTED = "IPRESERVATION_NAME_EXISTED";
    
    /**
     * Update and delete for service networks each use the SUCCESS, FAILURE and FAILURE_DETAIL
     * triple.
     */
    public final static String UPDATE_SERVICE_NETWORK_SUCCESS= "UPDATE_SERVICE_NETWORK_SUCCESS";
    public final static String UPDATE_SERVICE_NETWORK_FAILURE= "UPDATE_SERVICE_NETWORK_FAILURE";
    public final static String UPDATE_SERVICE_NETWORK_FAILURE_DETAIL= "UPDATE_SERVICE_NETWORK_FAILURE_DETAIL";
    
    public final static String DELETE_SERVICE_NETWORK_SUCCESS= "DELETE_SERVICE_NETWORK_SUCCESS";
    public final static String DELETE_SERVICE_NETWORK_FAILURE= "DELETE_SERVICE_NETWORK_FAILURE";
    public final static String DELETE_SERVICE_NETWORK_FAILURE_DETAIL= "DELETE_SERVICE_NETWORK_FAILURE_DETAIL";

    /**
     * Create, update and delete for IP reservations each repeat the same three-key triple.
     */
    public final static String CREATE_IPRESERVATION_SUCCESS= "CREATE_IPRESERVATION_SUCCESS";
    public final static String CREATE_IPRESERVATION_FAILURE= "CREATE_IPRESERVATION_FAILURE";
    public final static String CREATE_IPRESERVATION_FAILURE_DETAIL= "CREATE_IPRESERVATION_FAILURE_DETAIL";
    
    public final static String UPDATE_IPRESERVATION_SUCCESS= "UPDATE_IPRESERVATION_SUCCESS";
    public final static String UPDATE_IPRESERVATION_FAILURE= "UPDATE_IPRESERVATION_FAILURE";
    public final static String UPDATE_IPRESERVATION_FAILURE_DETAIL= "UPDATE_IPRESERVATION_FAILURE_DETAIL";
    
    
    public final static String DELETE_IPRESERVATION_SUCCESS= "DELETE_IPRESERVATION_SUCCESS";
    public final static String DELETE_IPRESERVATION_FAILURE= "DELETE_IPRESERVATION_FAILURE";
    public final static String DELETE_IPRESERVATION_FAILURE_DETAIL= "DELETE_IPRESERVATION_FAILURE_DETAIL";
    
    
    /**
     * A single key with no object prefix or outcome suffix.
     */
    public final static String JOB_SUBMIT_DEFAULT_MESSAGE= "JOB_SUBMIT_DEFAULT_MESSAGE";
    
    
    //Storage Volume
    public final static String STORAGE_VOLUME_DELETE_CONFIRMATION= "STORAGE_VOLUME_DELETE_CONFIRMATION";
    
    
    
    
    //Network
    
    public final static String NETWORK_ROOT_INFO= "NETWORK_ROOT_INFO";
    /**
     * These informational keys all end in _INFO and have no outcome suffix.
     */
    public final static String NETWORK_EOIB_INFO= "NETWORK_EOIB_INFO";
    public final static String NETWORK_IPOIB_INFO= "NETWORK_IPOIB_INFO";
    public final static String TENANT_NETWORKS_INFO= "TENANT_NETWORKS_INFO";
    public final static String VETHERNET_INFO= "VETHERNET_INFO";
    public final static String TENANT_INFO= "TENANT_INFO";

    /**
     * The editor and delete-prompt keys for virtual networks sit apart from the outcome triples
     * that follow.
     */
    public final static String VIRTUAL_NETWORK_CREATE= "VIRTUAL_NETWORK_CREATE";
    public final static String VIRTUAL_NETWORK_EDIT= "VIRTUAL_NETWORK_EDIT";
    public final static String DELETE_VIRTUAL_NETWORK_MSG= "DELETE_VIRTUAL_NETWORK_MSG";
    
    public final static String CREATE_VIRTUAL_NETWORK_SUCCESS= "CREATE_VIRTUAL_NETWORK_SUCCESS";
    public final static String CREATE_VIRTUAL_NETWORK_FAILURE= "CREATE_VIRTUAL_NETWORK_FAILURE";
    public final static String CREATE_VIRTUAL_NETWORK_FAILURE_DETAIL= "CREATE_VIRTUAL_NETWORK_FAILURE_DETAIL";
    
    /**
     * Two validation keys, one for a name clash and one for format.
     */
    public final static String VIRTUAL_NEWTORK_NAME_EXISTED= "VIRTUAL_NEWTORK_NAME_EXISTED";
    public final static String VIRTUAL_NEWTORK_NAME_FORMAT_ERROR= "VIRTUAL_NEWTORK_NAME_FORMAT_ERROR";
    
    /**
     * The update and delete triples match the create triple above, giving SUCCESS, FAILURE and
     * FAILURE_DETAIL for each action.
     */
    public final static String UPDATE_VIRTUAL_NETWORK_SUCCESS= "UPDATE_VIRTUAL_NETWORK_SUCCESS";
    public final static String UPDATE_VIRTUAL_NETWORK_FAILURE= "UPDATE_VIRTUAL_NETWORK_FAILURE";
    public final static String UPDATE_VIRTUAL_NETWORK_FAILURE_DETAIL= "UPDATE_VIRTUAL_NETWORK_FAILURE_DETAIL";
    
    public final static String DELETE_VIRTUAL_NETWORK_SUCCESS= "DELETE_VIRTUAL_NETWORK_SUCCESS";
    public final static String DELETE_VIRTUAL_NETWORK_FAILURE= "DELETE_VIRTUAL_NETWORK_FAILURE";
    public final static String DELETE_VIRTUAL_NETWORK_FAILURE_DETAIL= "DELETE_VIRTUAL_NETWORK_FAILURE_DETAIL";
    
    /**
     * The EOIB and IPOIB variants each get their own create, edit and delete-prompt keys,
     * alongside the plain VIRTUAL_NETWORK ones.
     */
    public final static String EOIB_VIRTUAL_NETWORK_CREATE= "EOIB_VIRTUAL_NETWORK_CREATE";
    public final static String EOIB_VIRTUAL_NETWORK_EDIT= "EOIB_VIRTUAL_NETWORK_EDIT";
    public final static String DELETE_EOIB_VIRTUAL_NETWORK_MSG= "DELETE_EOIB_VIRTUAL_NETWORK_MSG";

    public final static String IPOIB_VIRTUAL_NETWORK_CREATE= "IPOIB_VIRTUAL_NETWORK_CREATE";
    public final static String IPOIB_VIRTUAL_NETWORK_EDIT= "IPOIB_VIRTUAL_NETWORK_EDIT";
    public final static String DELETE_IPOIB_VIRTUAL_NETWORK_MSG= "DELETE_IPOIB_VIRTUAL_NETWORK_MSG";

    
    //Virtual Network
    public final static String VNET= "VNET";
    /**
     * The VNET keys are a separate family from the VIRTUAL_NETWORK keys above; their values differ
     * even where the suffixes match.
     */
    public final static String VNET_CREATE= "VNET_CREATE";
    public final static String VNET_EDIT= "VNET_EDIT";
    public final static String DELETE_VNET_MSG= "DELETE_VNET_MSG";
    public final static String VNET_HEADER_INFO= "VNET_HEADER_INFO";
    
    
    /**
     * Beside the list-failure pair, the create, update and delete triples follow the same pattern
     * used for virtual networks.
     */
    public final static String GET_ALL_VNETS_FAILURE= "GET_ALL_VNETS_FAILURE";
    public final static String GET_ALL_VNETS_FAILURE_DETAIL= "GET_ALL_VNETS_FAILURE_DETAIL";
    public final static String CREATE_VNET_SUCCESS= "CREATE_VNET_SUCCESS";
    public final static String CREATE_VNET_FAILURE= "CREATE_VNET_FAILURE";
    public final static String CREATE_VNET_FAILURE_DETAIL= "CREATE_VNET_FAILURE_DETAIL";
    /**
     * VNET_NAME_EXISTED and VNET_NAME_FORMAT_ERROR mirror the two validation keys given for
     * virtual networks.
     */
    public final static String VNET_NAME_EXISTED= "VNET_NAME_EXISTED";
    public final static String VNET_NAME_FORMAT_ERROR= "VNET_NAME_FORMAT_ERROR";
    public final static String UPDATE_VNET_SUCCESS= "UPDATE_VNET_SUCCESS";
    public final static String UPDATE_VNET_FAILURE= "UPDATE_VNET_FAILURE";
    public final static String UPDATE_VNET_FAILURE_DETAIL= "UPDATE_VNET_FAILURE_DETAIL";
    public final static String DELETE_VNET_SUCCESS= "DELETE_VNET_SUCCESS";
    public final static String DELETE_VNET_FAILURE= "DELETE_VNET_FAILURE";
    public final static String DELETE_VNET_FAILURE_DETAIL= "DELETE_VNET_FAILURE_DETAIL";
    
    /**
     * Two separate IP checks with their own keys: one for the address format and one for
     * membership in a subnet.
     */
    public final static String IP_FORMAT_INVALID= "IP_FORMAT_INVALID";
    public final static String IP_NOTIN_SUBNET= "IP_NOTIN_SUBNET";

    /**
     * This failure pair names no object, so it is not bound to any one group of keys.
     */
    public final static String NO_PRIVILEGE_FAILURE= "NO_PRIVILEGE_FAILURE";
    public final static String NO_PRIVILEGE_FAILURE_DETAIL= "NO_PRIVILEGE_FAILURE_DETAIL";
    
    
    
    /**
     * The prefix word is a verb here, unlike the GET_ keys; create and update each come in EOIB
     * and IPOIB forms.
     */
    public final static String CREATE_EOIB_VETHERNET = "CREATE_EOIB_VETHERNET";
    public final static String CREATE_IPOIB_VETHERNET = "CREATE_IPOIB_VETHERNET";
    public final static String UPDATE_EOIB_VETHERNET = "UPDATE_EOIB_VETHERNET";
    public final static String UPDATE_IPOIB_VETHERNET = "UPDATE_IPOIB_VETHERNET";
    
    /**
     * Creation names VNET while update names SUBNET; these are the literal values, so they are
     * used exactly as written.
     */
    public final static String CREATE_EOIB_VNET = "CREATE_EOIB_VNET";
    public final static String CREATE_IPOIB_VNET = "CREATE_IPOIB_VNET";
    public final static String UPDATE_EOIB_SUBNET = "UPDATE_EOIB_SUBNET";
    public final static String UPDATE_IPOIB_SUBNET = "UPDATE_IPOIB_SUBNET";
    
    /**
     * The name has no separator between SERVICE and NETWORK, so it is a different string from the
     * SERVICE_NETWORK_CREATE key above.
     */
    public final static String CREATE_SERVICENETWORK = "CREATE_SERVICENETWORK";
    
    
    /**
     * INFRANETWORK_ROOT_INFO and NETWORK_ROOT_INFO_EXA are distinct from NETWORK_ROOT_INFO; each
     * has its own value.
     */
    public final static String INFRANETWORK_ROOT_INFO= "INFRANETWORK_ROOT_INFO";
    public final static String NETWORK_ROOT_INFO_EXA= "NETWORK_ROOT_INFO_EXA";
    /**
     * EDIT and DELETE are bare verbs; String.equals matches only whole keys, so "DELETE" never
     * matches "DELETE_VNET_MSG" or any other longer DELETE_ key.
     */
    public final static String EDIT= "EDIT";
    public final static String DELETE= "DELETE";
}
