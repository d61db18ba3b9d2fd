/*
 * Holds the shared string constants for discovery: target type names, component type tags reported
 * for rack nodes and switches, and property key names. It is an interface of public static final
 * fields only, so classes can read them through the interface name or by implementing it.
 */
package oracle.sysman.vt.ovca;

public interface OvcaConstants {

    // SI pack target types
    public static final String SI_RACK_TARGET_TYPE = "oracle_si_rack";
    /**
     * Target type names for the individual pieces of rack hardware, one for each kind of device
     * that discovery can report.
     */
    public static final String SI_IB_SWITCH_AP_TYPE = "oracle_si_switch_oracle_ib";
    public static final String SI_CISCO_SWITCH_AP_TYPE = "oracle_si_switch_cisco_ios";
    public static final String SI_ILOM_AP_TYPE = "oracle_si_server_ilom";
    public static final String SI_PDU_AP_TYPE = "oracle_si_pdu_http";
    public static final String SI_STORAGE_HEAD_AP_TYPE = "oracle_si_zfssa_storage_server_websvc";
    /**
     * Fallback warning code that OvcaDiscovery uses when a failure has no error code of its own.
     */
    public static final String INIT_ERROR = "ERROR";

    // OVCA Constants
    public static final String OVCA_SYSTEM_TARGET_TYPE = "oracle_vcamachine";
    /**
     * Version thresholds, held as dotted strings and not as numbers.
     */
    public static final String OVCA_MIN_SUPPORTED_VERSION = "2.1.1";
    public static final String OVCA_RACK_TYPE_SUPPORTED_VERSION = "2.4.1";
    public static final String OVCA_PRODUCT_NAME = "Private Cloud Appliance";
    public static final String OVCA_PRODUCT_ACRONYM = "OPCA";
    public static final String OVCA_RACK_TYPE = "Full";
    /**
     * Slot count stored as a String, like every other constant here, so it can be set directly as
     * a property value.
     */
    public static final String OVCA_NO_OF_SLOTS = "42";
    public static final String OVCA_OPUS_TARGET_TYPE = "oracle_vca_opus";
    /**
     * Target types for the two switch families, matching the opus and xsigo type tags further
     * down.
     */
    public static final String OVCA_XSIGO_TARGET_TYPE = "oracle_vca_xsigo";
    /**
     * Key names for the properties that record a node's address and host name.
     */
    public static final String OVCA_IPADDR_PROPERTY = "IPAddr";
    public static final String OVCA_OVNHOSTNAME_PROPERTY = "ovnHostName";
    public static final String ILOM_TYPE = "IlomType";
    public static final String SP_HOST = "SpHost";
    public static final String SERVER_TARGET_NAME = "ServerTargetName";
    /**
     * Property keys that describe where a component sits in the rack: start position, height, rack
     * number and disk shelf placement.
     */
    public static final String RACK_BEGIN = "RackBeginPosition";
    public static final String RACK_HEIGHT = "RackHeight";
    public static final String RACK_NUMBER = "RackNumber";
    public static final String RACK_DISK_SHELF_BEGIN_POSITION = "RackDiskShelfBeginPosition";
    public static final String RACK_DISK_SHELF_HEIGHT = "RackDiskShelfHeight";
    public static final String DISPATCH_URL = "dispatch.url";
    /**
     * Type tags for rack components. Switches and storage each have more than one tag, for example
     * opus and opusw, or storage and zfs-storage.
     */
    public static final String OVCA_COMPUTE_NODE_TYPE = "compute";
    public static final String OVCA_MANAGEMENT_NODE_TYPE = "management";
    public static final String OVCA_OPUS_SWITCH_TYPE = "opus";
    public static final String OVCA_OPUSW_SWITCH_TYPE = "opusw";
    public static final String OVCA_XSIGO_SWITCH_TYPE = "xsigo";
    public static final String OVCA_IB_SWITCH_TYPE = "ibswitch";
    public static final String OVCA_CISCO_SWITCH_TYPE = "cisco";
    public static final String OVCA_CISCO_DATA_SWITCH_TYPE = "cisco-data";
    public static final String OVCA_PDU_TYPE = "pdu";
    public static final String OVCA_ZFS_TYPE = "storage";
    public static final String OVCA_ZFS_NEW_TYPE = "zfs-storage";
    /**
     * Marker string for a failure to parse appliance data.
     */
    public static final String ERROR_PARSING_OVCA = "ERROR_PARSING_OVCA";

    /**
     * Property keys for the rack and switch attributes that are set on discovered targets.
     */
    public static final String SWITCH_HOST_NAME = "Hostname";
    public static final String NUM_PORTS = "NumPorts";
    public static final String CLIENT_HOST_NAME = "ClientHostname";
    public static final String AGENT_HOST = "AgentHost";
    public static final String RACK_ID = "RackId";
    public static final String RACK_DESCRIPTION = "Description";
    public static final String RACK_NO_OF_SLOTS_SI = "TotalSlots";
    public static final String RACK_SUBTYPE = "RackSubtype";
    public static final String RACK_TYPE = "RackType";
    public static final String ENGG_SYS_ID = "EngineeredSystemId";
}
