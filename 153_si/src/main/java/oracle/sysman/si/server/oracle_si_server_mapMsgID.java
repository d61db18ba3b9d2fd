/*
 * Holds a flat table of public string constants so that other code can refer to fixed texts by
 * field name instead of repeating the literals. The class has no methods and no instance state, so
 * there is no call order to respect: reading a field gives a String that was fixed when this class
 * was compiled. Most fields hold text equal to their own identifier; level, whose value is
 * "Level", is one that does not. Related entries cluster by shared prefixes such as Dl, Ifc,
 * net_dl_, fabric_, sensor_ and sp_, and many sit next to a twin ending in Desc, _desc or
 * Description.
 */
package oracle.sysman.si.server;

/**
 * Each member is a public static final String set from a literal, which makes it a constant
 * variable under the Java language rules. A class that reads one of these fields gets the text
 * copied into its own compiled form, so a changed value reaches that class only after it is
 * recompiled. Reading such a field also does not trigger initialisation of this class. No
 * constructor is declared, so Java supplies a public no-argument one, and an instance would carry
 * no data of its own.
 */
public class oracle_si_server_mapMsgID
{
	/**
	 * Fields that begin with an uppercase letter come before the lowercase run, which matches
	 * String.compareTo ordering: uppercase codes 65 to 90 sort below lowercase codes 97 to 122.
	 * For example, "ActualPowerDescription".compareTo("accesspoint_guid") is 65 - 97 = -32.
	 * Position in the class has no effect at run time, since no field refers to another.
	 */
	public static final java.lang.String ActualPowerDescription = "ActualPowerDescription";
	/**
	 * AdditionalInfoDescription and additional_info in the lowercase run are two unrelated
	 * literals. Editing one leaves the other unchanged, because every field here is set from its
	 * own literal rather than derived from a neighbour.
	 */
	public static final java.lang.String AdditionalInfoDescription = "AdditionalInfoDescription";
	/**
	 * AgentIP and AgentUri are distinct from snmp_agent_ip and snmp_agent_uri further down.
	 * String.equals compares character by character, including case, so
	 * "AgentIP".equals("agentip") is false; a map keyed by one text will not return an entry
	 * stored under the other.
	 */
	public static final java.lang.String AgentIP = "AgentIP";
	public static final java.lang.String AgentUri = "AgentUri";
	/**
	 * AlertConfigAddressDescription sorts ahead of AlertConfigDescription because, after the
	 * shared eleven characters "AlertConfig", the next characters are 'A' (65) and 'D' (68).
	 */
	public static final java.lang.String AlertConfigAddressDescription = "AlertConfigAddressDescription";
	public static final java.lang.String AlertConfigDescription = "AlertConfigDescription";
	public static final java.lang.String AlertLevelDescription = "AlertLevelDescription";
	public static final java.lang.String AlertTypeDescription = "AlertTypeDescription";
	/**
	 * AllocatedDescription is also the tail of DcuAllocatedDescription, so
	 * "DcuAllocatedDescription".endsWith(AllocatedDescription) is true. Only an exact comparison
	 * keeps the two keys apart; a suffix test written against this text would match both.
	 */
	public static final java.lang.String AllocatedDescription = "AllocatedDescription";
	public static final java.lang.String ArchitectureDescription = "ArchitectureDescription";
	/**
	 * ArpCheck stands on its own as a camel-case key, and the arp_check_*_desc fields further down
	 * share no text with it. Even "ArpCheck".equalsIgnoreCase("arp_check") is false, because the
	 * underscore makes the lengths 8 and 9.
	 */
	public static final java.lang.String ArpCheck = "ArpCheck";
	/**
	 * The AttachedDevice fields are separate from attached_devices_config,
	 * attached_devices_config_device_id and attached_devices_config_port_id. Neither group is
	 * built from the other, so a rename in one group does not carry over to the other.
	 */
	public static final java.lang.String AttachedDeviceIdDescription = "AttachedDeviceIdDescription";
	public static final java.lang.String AttachedDevicePortIdDescription = "AttachedDevicePortIdDescription";
	public static final java.lang.String AttachedDevicesDescription = "AttachedDevicesDescription";
	public static final java.lang.String AvailablePowerDescription = "AvailablePowerDescription";
	public static final java.lang.String BandwidthPriority = "BandwidthPriority";
	/**
	 * Because every field is a compile-time constant, any of these Br keys can serve as a case
	 * label in a switch over a String. The compiler rejects a switch in which two labels resolve
	 * to the same text; BrAddress through BrState all hold different values, so together they form
	 * a valid label set.
	 */
	public static final java.lang.String BrAddress = "BrAddress";
	public static final java.lang.String BrForceProtocol = "BrForceProtocol";
	public static final java.lang.String BrForwardDelay = "BrForwardDelay";
	public static final java.lang.String BrHelloTime = "BrHelloTime";
	public static final java.lang.String BrMaxAge = "BrMaxAge";
	public static final java.lang.String BrPriority = "BrPriority";
	public static final java.lang.String BrProtection = "BrProtection";
	public static final java.lang.String BrRootCost = "BrRootCost";
	public static final java.lang.String BrRootId = "BrRootId";
	public static final java.lang.String BrState = "BrState";
	/**
	 * BrandDescription follows the Br entries because at index 2 it has 'a' (97), where they have
	 * uppercase letters. It precedes BridgeId because 'a' (97) is below 'i' (105).
	 */
	public static final java.lang.String BrandDescription = "BrandDescription";
	public static final java.lang.String BridgeId = "BridgeId";
	/**
	 * The BridgeMember fields parallel the net_dl_brdg_mem_*_desc keys further down, such as
	 * net_dl_brdg_mem_path_cost_desc and net_dl_brdg_mem_state_desc. The two groups are
	 * independent literals with no shared objects.
	 */
	public static final java.lang.String BridgeMemberMsgAgeTimer = "BridgeMemberMsgAgeTimer";
	public static final java.lang.String BridgeMemberName = "BridgeMemberName";
	public static final java.lang.String BridgeMemberPathCost = "BridgeMemberPathCost";
	public static final java.lang.String BridgeMemberPortId = "BridgeMemberPortId";
	public static final java.lang.String BridgeMemberPriority = "BridgeMemberPriority";
	public static final java.lang.String BridgeMemberRootId = "BridgeMemberRootId";
	public static final java.lang.String BridgeMemberState = "BridgeMemberState";
	/**
	 * CONNECT_TEST is placed before Capabilities because at index 1 'O' (79) is below 'a' (97).
	 * Writing it in capitals with an underscore is only a naming style and does not change how the
	 * value compares.
	 */
	public static final java.lang.String CONNECT_TEST = "CONNECT_TEST";
	/**
	 * Capabilities differs from a lowercase spelling only in its first letter, 'C' (67) against
	 * 'c' (99). No field holds the bare lowercase word; the lowercase run has only the
	 * capabilities_ names, such as capabilities_name and capabilities_type.
	 */
	public static final java.lang.String Capabilities = "Capabilities";
	public static final java.lang.String CardTypeDescription = "CardTypeDescription";
	/**
	 * ChassisIdDescription, SuspectFruChassisIdDescription, chassis_id and suspect_fru_chassis_id
	 * are four separate keys. Each holds its own literal, and
	 * "SuspectFruChassisIdDescription".contains(ChassisIdDescription) is true, so only an exact
	 * match tells them apart.
	 */
	public static final java.lang.String ChassisIdDescription = "ChassisIdDescription";
	public static final java.lang.String CheckPhysicalPresenceDescription = "CheckPhysicalPresenceDescription";
	/**
	 * The Client…Description fields line up by wording with sp_clients_config_address, _name,
	 * _port, _profile and _state further down, but nothing here links them. Each pairing is two
	 * independent literals that must be kept in step by hand if either is edited.
	 */
	public static final java.lang.String ClientAddressDescription = "ClientAddressDescription";
	public static final java.lang.String ClientNameDescription = "ClientNameDescription";
	public static final java.lang.String ClientPortDescription = "ClientPortDescription";
	public static final java.lang.String ClientProfileDescription = "ClientProfileDescription";
	public static final java.lang.String ClientPropConfigDescription = "ClientPropConfigDescription";
	public static final java.lang.String ClientStateDescription = "ClientStateDescription";
	public static final java.lang.String ClientValueDescription = "ClientValueDescription";
	/**
	 * ClientsConfigNameDescription and ClientsConfigPolicyDescription come after every Client name
	 * that continues with an uppercase letter. At index 6 they have 's' (115), for example against
	 * 'V' (86) in ClientValueDescription.
	 */
	public static final java.lang.String ClientsConfigNameDescription = "ClientsConfigNameDescription";
	public static final java.lang.String ClientsConfigPolicyDescription = "ClientsConfigPolicyDescription";
	/**
	 * ClockSpeedInGHzDescription keeps the mixed-case "GHz" exactly in its value.
	 * EM_SYS_STANDARD_FREQUENCY_GHZ spells those letters in capitals and is a different string
	 * under equals.
	 */
	public static final java.lang.String ClockSpeedInGHzDescription = "ClockSpeedInGHzDescription";
	/**
	 * CollisionsPercentage shares a word with DlCollisions and IfcCollisions, yet the answer to a
	 * substring test depends on its direction. "CollisionsPercentage".startsWith("Collisions") is
	 * true, while "DlCollisions".contains("CollisionsPercentage") is false.
	 */
	public static final java.lang.String CollisionsPercentage = "CollisionsPercentage";
	public static final java.lang.String CommunityDescription = "CommunityDescription";
	/**
	 * CommunityDescription, CommunityString and CommunityStringDesc are three separate keys. The
	 * community and CommunityDesc fields near the end add two more, and no two of the five texts
	 * coincide.
	 */
	public static final java.lang.String CommunityString = "CommunityString";
	public static final java.lang.String CommunityStringDesc = "CommunityStringDesc";
	/**
	 * The Component…Description fields form a camel-case family beside the lowercase
	 * component_faults_*, component_info_config_* and component_state_* keys.
	 * ComponentNameDescription and component_name share letters, but they differ in case, in
	 * underscores and in length.
	 */
	public static final java.lang.String ComponentFaultsDescription = "ComponentFaultsDescription";
	public static final java.lang.String ComponentIdDescription = "ComponentIdDescription";
	public static final java.lang.String ComponentInfoConfigTargetComponentDescription = "ComponentInfoConfigTargetComponentDescription";
	public static final java.lang.String ComponentNameDescription = "ComponentNameDescription";
	public static final java.lang.String ComponentParentIdDescription = "ComponentParentIdDescription";
	public static final java.lang.String ComponentPartNumberDescription = "ComponentPartNumberDescription";
	public static final java.lang.String ComponentPowerSupplyConfigDescription = "ComponentPowerSupplyConfigDescription";
	public static final java.lang.String ComponentSerialNumberDescription = "ComponentSerialNumberDescription";
	public static final java.lang.String ComponentStateDescription = "ComponentStateDescription";
	public static final java.lang.String ComponentSubsystemDescription = "ComponentSubsystemDescription";
	public static final java.lang.String ComponentSummaryConfigDescription = "ComponentSummaryConfigDescription";
	public static final java.lang.String ConfigProtIdDescription = "ConfigProtIdDescription";
	public static final java.lang.String ContactDescription = "ContactDescription";
	/**
	 * ControllerDescDescription repeats "Desc" before "Description" and is still one plain key.
	 * "ControllerDescDescription".indexOf("Description") is 14, the start of the second word; the
	 * first "Desc" at index 10 does not match, because its fifth character is 'D' where
	 * "Description" has 'r'.
	 */
	public static final java.lang.String ControllerDescDescription = "ControllerDescDescription";
	public static final java.lang.String ControllerIdDescription = "ControllerIdDescription";
	public static final java.lang.String ControllerPortsDescription = "ControllerPortsDescription";
	public static final java.lang.String ControllersConfigDescription = "ControllersConfigDescription";
	/**
	 * CpuExtendedConfigDescription spells "Extended" in full, while the lowercase
	 * cpu_ext_info_config family shortens it to ext. Equality never relates the two styles, and no
	 * conversion between them happens in this class.
	 */
	public static final java.lang.String CpuExtendedConfigDescription = "CpuExtendedConfigDescription";
	public static final java.lang.String CpuInfoConfigDescription = "CpuInfoConfigDescription";
	/**
	 * CurHostNameDescription and sp_config_cur_hostname carry the same words in different styles.
	 * Both are needed as written, since
	 * "CurHostNameDescription".equalsIgnoreCase("sp_config_cur_hostname") is false.
	 */
	public static final java.lang.String CurHostNameDescription = "CurHostNameDescription";
	/**
	 * CurrentCapPolicyDescription and CurrentClockSpeedDescription pair by wording with
	 * power_info_config_current_cap_policy and cpu_ext_info_config_current_clock_speed. They sort
	 * in this order because 'a' (97) at index 8 is below 'l' (108).
	 */
	public static final java.lang.String CurrentCapPolicyDescription = "CurrentCapPolicyDescription";
	public static final java.lang.String CurrentClockSpeedDescription = "CurrentClockSpeedDescription";
	/**
	 * DSField precedes DataLinkClass because 'S' (83) is below 'a' (97) at index 1. DataLinkClass
	 * and DatalinkName differ at index 4, 'L' (76) against 'l' (108), so
	 * "DataLinkClass".compareTo("DatalinkName") is -32 and places DataLinkClass first.
	 */
	public static final java.lang.String DSField = "DSField";
	public static final java.lang.String DataLinkClass = "DataLinkClass";
	public static final java.lang.String DatalinkName = "DatalinkName";
	/**
	 * DateTimeDescription and sp_status_datetime are two separate literals. The camel-case form
	 * has an uppercase T at index 4, while the lowercase one writes datetime as a single word.
	 */
	public static final java.lang.String DateTimeDescription = "DateTimeDescription";
	/**
	 * DcuFaultStatus, DcuMaxCount and DcuPowerStatus lack the Description ending that the other
	 * Dcu fields carry. The lowercase dcu_ fields further down are distinct too:
	 * "DcuMaxCount".equalsIgnoreCase("dcu_max_count") is false because of the two underscores (11
	 * against 13 characters).
	 */
	public static final java.lang.String DcuAllocatedDescription = "DcuAllocatedDescription";
	public static final java.lang.String DcuConfigDescription = "DcuConfigDescription";
	public static final java.lang.String DcuCpuNumDescription = "DcuCpuNumDescription";
	public static final java.lang.String DcuFansDescription = "DcuFansDescription";
	public static final java.lang.String DcuFaultStatus = "DcuFaultStatus";
	public static final java.lang.String DcuFreeDescription = "DcuFreeDescription";
	public static final java.lang.String DcuInstalledCountDescription = "DcuInstalledCountDescription";
	public static final java.lang.String DcuMaxCount = "DcuMaxCount";
	public static final java.lang.String DcuMemoryDescription = "DcuMemoryDescription";
	public static final java.lang.String DcuPowerStatus = "DcuPowerStatus";
	/**
	 * DebugEventLevelDescription and DefaultRoleDescription pair by wording with
	 * sp_clients_config_debug_event_level and sp_clients_config_default_role. Each side is a
	 * standalone literal.
	 */
	public static final java.lang.String DebugEventLevelDescription = "DebugEventLevelDescription";
	public static final java.lang.String DefaultRoleDescription = "DefaultRoleDescription";
	/**
	 * Description and DescriptionDescription are distinct keys.
	 * "DescriptionDescription".startsWith(Description) is true, so a prefix test on the shorter
	 * text matches both, while equals matches only one.
	 */
	public static final java.lang.String Description = "Description";
	public static final java.lang.String DescriptionDescription = "DescriptionDescription";
	/**
	 * DestinationPortDescription is separate from destination, DestinationDesc, port and PortDesc
	 * near the end of the class. "DestinationPortDescription".startsWith("Destination") holds but
	 * equals "DestinationDesc" does not, because the texts diverge at index 11.
	 */
	public static final java.lang.String DestinationPortDescription = "DestinationPortDescription";
	/**
	 * DiagEntityDescription and DisableReasonDescription pair by wording with diag_entity and
	 * disable_reason in the lowercase run. Moving or renaming one side has no effect on the other.
	 */
	public static final java.lang.String DiagEntityDescription = "DiagEntityDescription";
	public static final java.lang.String DisableReasonDescription = "DisableReasonDescription";
	/**
	 * DiskComponentConfigDescription is apart from disk_component_config,
	 * disk_component_config_size_bytes and disk_component_config_use. The only link among them is
	 * the shared wording.
	 */
	public static final java.lang.String DiskComponentConfigDescription = "DiskComponentConfigDescription";
	/**
	 * The Dl fields can be combined at compile time, because a concatenation of constants is
	 * itself a constant expression. For example, "Dl" + "In" + "Drops" folds to the same interned
	 * String instance as DlInDrops, so even == holds between them; a string built at run time
	 * would not be interned in this way.
	 */
	public static final java.lang.String DlAggrName = "DlAggrName";
	/**
	 * The DlBw fields line up with net_dl_bw_loc_addr_desc, net_dl_bw_localport_desc,
	 * net_dl_bw_rmt_addr_desc, net_dl_bw_rmtport_desc and net_dl_bw_transport_desc. Their wording
	 * differs (Local against loc, Remote against rmt), so no mechanical rename turns one form into
	 * the other.
	 */
	public static final java.lang.String DlBwLocalAddress = "DlBwLocalAddress";
	public static final java.lang.String DlBwLocalPort = "DlBwLocalPort";
	public static final java.lang.String DlBwRemoteAddress = "DlBwRemoteAddress";
	public static final java.lang.String DlBwRemotePort = "DlBwRemotePort";
	public static final java.lang.String DlBwTransport = "DlBwTransport";
	public static final java.lang.String DlCollisions = "DlCollisions";
	public static final java.lang.String DlDeviceName = "DlDeviceName";
	public static final java.lang.String DlDevicePath = "DlDevicePath";
	public static final java.lang.String DlDuplex = "DlDuplex";
	/**
	 * DlInBcastOctets and DlInBroadcasts share the prefix "DlInB" and then differ at index 5, 'c'
	 * (99) against 'r' (114), which fixes their order. The DlOut pair below follows the same
	 * pattern one position later.
	 */
	public static final java.lang.String DlInBcastOctets = "DlInBcastOctets";
	public static final java.lang.String DlInBroadcasts = "DlInBroadcasts";
	public static final java.lang.String DlInDropOctets = "DlInDropOctets";
	public static final java.lang.String DlInDrops = "DlInDrops";
	public static final java.lang.String DlInErrors = "DlInErrors";
	public static final java.lang.String DlInMcastOctets = "DlInMcastOctets";
	public static final java.lang.String DlInMcasts = "DlInMcasts";
	public static final java.lang.String DlInOctets = "DlInOctets";
	/**
	 * DlInOctets is a prefix of DlInOctetsRate. When one string is a prefix of the other,
	 * String.compareTo returns the difference in length, here 10 - 14 = -4, so the shorter name
	 * comes first.
	 */
	public static final java.lang.String DlInOctetsRate = "DlInOctetsRate";
	/**
	 * DlIsGLDv3Compliant contains a digit inside the identifier, which Java allows in any position
	 * after the first. The value keeps that digit and is 18 characters long.
	 */
	public static final java.lang.String DlIsGLDv3Compliant = "DlIsGLDv3Compliant";
	/**
	 * DlMTU is unrelated by text to network_port_mtu, net_dl_tc_mtu_desc and
	 * net_port_prf_mtu_desc. Since "DlMTU".length() is 5, it is also the shortest name in the Dl
	 * family.
	 */
	public static final java.lang.String DlMTU = "DlMTU";
	public static final java.lang.String DlMediaType = "DlMediaType";
	public static final java.lang.String DlOutBcastOctets = "DlOutBcastOctets";
	public static final java.lang.String DlOutBroadcasts = "DlOutBroadcasts";
	public static final java.lang.String DlOutDropOctets = "DlOutDropOctets";
	public static final java.lang.String DlOutDrops = "DlOutDrops";
	public static final java.lang.String DlOutErrors = "DlOutErrors";
	public static final java.lang.String DlOutMcastOctets = "DlOutMcastOctets";
	public static final java.lang.String DlOutMcasts = "DlOutMcasts";
	public static final java.lang.String DlOutOctets = "DlOutOctets";
	public static final java.lang.String DlOutOctetsRate = "DlOutOctetsRate";
	public static final java.lang.String DlOutPackets = "DlOutPackets";
	public static final java.lang.String DlOver = "DlOver";
	/**
	 * DlPersistAcrossReboot and IfPersistAcrossReboot both end in "PersistAcrossReboot", so an
	 * endsWith test on that tail matches both. They differ only in their two-letter lead, "Dl"
	 * against "If".
	 */
	public static final java.lang.String DlPersistAcrossReboot = "DlPersistAcrossReboot";
	public static final java.lang.String DlPhysicalAddress = "DlPhysicalAddress";
	/**
	 * DlPkey is separate from net_dl_tc_pkey_desc, net_port_prf_pkeys_desc and
	 * network_port_partition_keys. Note that "pkey" and "pkeys" differ in length, so even a
	 * case-insensitive comparison keeps the last two apart.
	 */
	public static final java.lang.String DlPkey = "DlPkey";
	public static final java.lang.String DlSpeed = "DlSpeed";
	public static final java.lang.String DlSpeedUnits = "DlSpeedUnits";
	/**
	 * DlState and DlStatus differ at index 6, 'e' (101) against 'u' (117). The same pair of words
	 * recurs in IfcState and IfcStatus, and each of the four is a separate key.
	 */
	public static final java.lang.String DlState = "DlState";
	public static final java.lang.String DlStatus = "DlStatus";
	/**
	 * DlVLANId capitalises VLAN, whereas vlan, network_port_vlan_ids and net_dl_tc_vlanid_desc use
	 * lowercase. As a result, "DlVLANId".toLowerCase() equals "dlvlanid", which matches none of
	 * them.
	 */
	public static final java.lang.String DlVLANId = "DlVLANId";
	public static final java.lang.String DlZoneName = "DlZoneName";
	public static final java.lang.String DllnPackets = "DllnPackets";
	/**
	 * DnslocConfigNameDescription pairs by wording with sp_dnsloc_config_name and
	 * sp_dnsloc_config_serv. The camel-case form keeps "Dnsloc" as one word with a single capital.
	 */
	public static final java.lang.String DnslocConfigNameDescription = "DnslocConfigNameDescription";
	/**
	 * DownDelay and UpDelay sit far apart only because of alphabetical placement ('D' 68 against
	 * 'U' 85). They are a matching pair of independent literals.
	 */
	public static final java.lang.String DownDelay = "DownDelay";
	/**
	 * DummyIDFaultDesc and DummyIDStateDesc end in Desc rather than Description. Their lowercase
	 * counterparts are dummy_id_fault and dummy_id_state, which sit much further down.
	 */
	public static final java.lang.String DummyIDFaultDesc = "DummyIDFaultDesc";
	public static final java.lang.String DummyIDStateDesc = "DummyIDStateDesc";
	/**
	 * The four EMAGENT_DEFAULT_ fields build on one another by suffix. For example,
	 * "EMAGENT_DEFAULT_MESSAGE_WITH_KEY".startsWith(EMAGENT_DEFAULT_MESSAGE) is true, so a prefix
	 * test cannot tell them apart but equals can.
	 */
	public static final java.lang.String EMAGENT_DEFAULT_MESSAGE = "EMAGENT_DEFAULT_MESSAGE";
	public static final java.lang.String EMAGENT_DEFAULT_MESSAGE_WITH_KEY = "EMAGENT_DEFAULT_MESSAGE_WITH_KEY";
	public static final java.lang.String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE";
	public static final java.lang.String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY";
	/**
	 * The EM_SYS_STANDARD_ fields share a 16-character prefix and end in a category and a unit.
	 * Taking text after the last underscore yields the unit, for example "KBPS" from
	 * EM_SYS_STANDARD_RATE_KBPS and "NA" from EM_SYS_STANDARD_PORT_NA, which is also why several
	 * fields in this group share that last segment.
	 */
	public static final java.lang.String EM_SYS_STANDARD_BOOLEAN_BOOLEAN = "EM_SYS_STANDARD_BOOLEAN_BOOLEAN";
	public static final java.lang.String EM_SYS_STANDARD_COUNT_NA = "EM_SYS_STANDARD_COUNT_NA";
	public static final java.lang.String EM_SYS_STANDARD_DATASIZE_BYTE = "EM_SYS_STANDARD_DATASIZE_BYTE";
	public static final java.lang.String EM_SYS_STANDARD_DATASIZE_GB = "EM_SYS_STANDARD_DATASIZE_GB";
	public static final java.lang.String EM_SYS_STANDARD_DATASIZE_KB = "EM_SYS_STANDARD_DATASIZE_KB";
	public static final java.lang.String EM_SYS_STANDARD_DATE_NA = "EM_SYS_STANDARD_DATE_NA";
	public static final java.lang.String EM_SYS_STANDARD_ENUM_NA = "EM_SYS_STANDARD_ENUM_NA";
	public static final java.lang.String EM_SYS_STANDARD_FREQUENCY_GHZ = "EM_SYS_STANDARD_FREQUENCY_GHZ";
	public static final java.lang.String EM_SYS_STANDARD_FREQUENCY_MHZ = "EM_SYS_STANDARD_FREQUENCY_MHZ";
	public static final java.lang.String EM_SYS_STANDARD_IPV4_NA = "EM_SYS_STANDARD_IPV4_NA";
	public static final java.lang.String EM_SYS_STANDARD_IPV6_NA = "EM_SYS_STANDARD_IPV6_NA";
	public static final java.lang.String EM_SYS_STANDARD_NAME_NA = "EM_SYS_STANDARD_NAME_NA";
	/**
	 * EM_SYS_STANDARD_NAME_NA precedes EM_SYS_STANDARD_NA_NA because, at the first position where
	 * they differ, 'M' (77) is below '_' (95).
	 */
	public static final java.lang.String EM_SYS_STANDARD_NA_NA = "EM_SYS_STANDARD_NA_NA";
	public static final java.lang.String EM_SYS_STANDARD_PERCENT_PERCENT = "EM_SYS_STANDARD_PERCENT_PERCENT";
	public static final java.lang.String EM_SYS_STANDARD_PORT_NA = "EM_SYS_STANDARD_PORT_NA";
	public static final java.lang.String EM_SYS_STANDARD_POWER_WATT = "EM_SYS_STANDARD_POWER_WATT";
	public static final java.lang.String EM_SYS_STANDARD_PROPERTY_NA = "EM_SYS_STANDARD_PROPERTY_NA";
	public static final java.lang.String EM_SYS_STANDARD_RATE_BPS = "EM_SYS_STANDARD_RATE_BPS";
	public static final java.lang.String EM_SYS_STANDARD_RATE_GBPS = "EM_SYS_STANDARD_RATE_GBPS";
	public static final java.lang.String EM_SYS_STANDARD_RATE_KBPS = "EM_SYS_STANDARD_RATE_KBPS";
	public static final java.lang.String EM_SYS_STANDARD_RATE_SEC = "EM_SYS_STANDARD_RATE_SEC";
	public static final java.lang.String EM_SYS_STANDARD_STATUS_NA = "EM_SYS_STANDARD_STATUS_NA";
	public static final java.lang.String EM_SYS_STANDARD_TEMPERATURE_C = "EM_SYS_STANDARD_TEMPERATURE_C";
	public static final java.lang.String EM_SYS_STANDARD_TIMESTAMP_NA = "EM_SYS_STANDARD_TIMESTAMP_NA";
	public static final java.lang.String EM_SYS_STANDARD_TIME_MILLISEC = "EM_SYS_STANDARD_TIME_MILLISEC";
	public static final java.lang.String EM_SYS_STANDARD_TIME_MINUTE = "EM_SYS_STANDARD_TIME_MINUTE";
	public static final java.lang.String EM_SYS_STANDARD_TIME_SEC = "EM_SYS_STANDARD_TIME_SEC";
	/**
	 * EnabledCoresDescription and NumCoresDescription are separate from
	 * cpu_info_config_enabled_cores, cpu_info_config_num_cores and
	 * system_summary_config_num_cores. Each key must be matched exactly.
	 */
	public static final java.lang.String EnabledCoresDescription = "EnabledCoresDescription";
	/**
	 * ErrorDetailDescription pairs by wording with component_state_error_detail. The camel-case
	 * form drops the component_state prefix entirely.
	 */
	public static final java.lang.String ErrorDetailDescription = "ErrorDetailDescription";
	/**
	 * ExadataImageVersion, ExadataImageActivated, their Description twins and EventTimeDescription
	 * after them fall outside the alphabetical order used around them. Since every field is an
	 * independent constant, their position changes nothing when the class is loaded or read.
	 */
	public static final java.lang.String ExadataImageVersion = "ExadataImageVersion";
	public static final java.lang.String ExadataImageVersionDescription = "ExadataImageVersionDescription";
	public static final java.lang.String ExadataImageActivated = "ExadataImageActivated";
	public static final java.lang.String ExadataImageActivatedDescription = "ExadataImageActivatedDescription";
	public static final java.lang.String EventTimeDescription = "EventTimeDescription";
	/**
	 * exhaust_temp_alert + "_clear" is a constant expression whose value is the same interned
	 * String as exhaust_temp_alert_clear, so even == holds between the two. The same "_clear"
	 * relation holds for inlet_temp_alert and system_temp_alert further down.
	 */
	public static final java.lang.String exhaust_temp_alert = "exhaust_temp_alert";
	public static final java.lang.String exhaust_temp_alert_clear = "exhaust_temp_alert_clear";
	/**
	 * The Fabric fields in camel case stand apart from the lowercase fabric_elem_*,
	 * fabric_ext_elem_*, fabric_link_*, fabric_gw_* and fabric_port_* keys. FabricMgmtGateway and
	 * fabric_gw_id, for example, share no common substring of more than one word.
	 */
	public static final java.lang.String FabricElement = "FabricElement";
	public static final java.lang.String FabricExtElement = "FabricExtElement";
	public static final java.lang.String FabricInfo = "FabricInfo";
	public static final java.lang.String FabricLink = "FabricLink";
	public static final java.lang.String FabricMgmtGateway = "FabricMgmtGateway";
	public static final java.lang.String FabricPort = "FabricPort";
	/**
	 * FailoverMAC capitalises MAC, while net_dl_lagbnd_fover_mac_desc shortens "failover" and uses
	 * lowercase. Both forms exist as written.
	 */
	public static final java.lang.String FailoverMAC = "FailoverMAC";
	public static final java.lang.String FamilyDescription = "FamilyDescription";
	/**
	 * FanUsageComponentIdDescription sorts before FanUsageDescription because 'C' (67) is below
	 * 'D' (68) at index 8. The lowercase fan_usage, fan_usage_component_id and fan_usage_real_pct
	 * keys are separate literals.
	 */
	public static final java.lang.String FanUsageComponentIdDescription = "FanUsageComponentIdDescription";
	public static final java.lang.String FanUsageDescription = "FanUsageDescription";
	/**
	 * The Fault…Description fields parallel fault_certainty, fault_class, fault_description,
	 * fault_message_id and fault_uuid in the lowercase run. FaultStatusDescription, however, pairs
	 * with no field named fault_status; only fault_status_1 exists.
	 */
	public static final java.lang.String FaultCertaintyDescription = "FaultCertaintyDescription";
	public static final java.lang.String FaultClassDescription = "FaultClassDescription";
	public static final java.lang.String FaultDescriptionDescription = "FaultDescriptionDescription";
	public static final java.lang.String FaultMessageIDDescription = "FaultMessageIDDescription";
	public static final java.lang.String FaultStatusDescription = "FaultStatusDescription";
	public static final java.lang.String FaultUUIDDescription = "FaultUUIDDescription";
	/**
	 * FirmwareComponentName and firmware_component_name spell the same words in two styles.
	 * "FirmwareComponentName".equalsIgnoreCase("firmware_component_name") is false, because the
	 * underscores add two characters (21 against 23).
	 */
	public static final java.lang.String FirmwareComponentName = "FirmwareComponentName";
	public static final java.lang.String FirmwareInfoConfigDescription = "FirmwareInfoConfigDescription";
	/**
	 * FirmwareInfoConfigID writes ID in capitals, unlike FirmwareInfoConfigDescription's style of
	 * camel case. It is unrelated by text to firmware_info_config_id.
	 */
	public static final java.lang.String FirmwareInfoConfigID = "FirmwareInfoConfigID";
	public static final java.lang.String Flags = "Flags";
	public static final java.lang.String FlowName = "FlowName";
	/**
	 * FwInfoConfTypeDescription and FwInfoConfVersionDescription use the shortened "FwInfoConf"
	 * where the lowercase keys use firmware_info_config_type and firmware_info_config_version. No
	 * lookup by one form finds the other.
	 */
	public static final java.lang.String FwInfoConfTypeDescription = "FwInfoConfTypeDescription";
	public static final java.lang.String FwInfoConfVersionDescription = "FwInfoConfVersionDescription";
	/**
	 * GratuitousARP pairs by wording with net_dl_lagbnd_grat_arp_desc. The camel-case value spells
	 * the word in full and capitalises ARP.
	 */
	public static final java.lang.String GratuitousARP = "GratuitousARP";
	/**
	 * The Group fields pair with sp_group_config_gpname, sp_group_config_gpid,
	 * sp_group_config_cname, sp_group_config_iscustom, sp_group_config_profile and
	 * sp_group_config_roles. The wording does not map one to one; for instance,
	 * GroupConfigGroupIDDescription writes GroupID, while the lowercase key uses gpid.
	 */
	public static final java.lang.String GroupConfigGpnameDescription = "GroupConfigGpnameDescription";
	public static final java.lang.String GroupConfigGroupIDDescription = "GroupConfigGroupIDDescription";
	public static final java.lang.String GroupConfigNameDescription = "GroupConfigNameDescription";
	public static final java.lang.String GroupIsCustomDescription = "GroupIsCustomDescription";
	public static final java.lang.String GroupProfileDescription = "GroupProfileDescription";
	public static final java.lang.String GroupRolesDescription = "GroupRolesDescription";
	/**
	 * HMPStatusDescription is placed before HalertTelemetryDescription because at index 1 'M' (77)
	 * is below 'a' (97). It pairs by wording with system_status_hmp_status.
	 */
	public static final java.lang.String HMPStatusDescription = "HMPStatusDescription";
	/**
	 * HalertTelemetryDescription and HalrtTelemetryDescription differ by one letter and are two
	 * distinct keys. Comparing them character by character, the first difference is at index 3,
	 * 'e' (101) against 't' (116), so equals is false.
	 */
	public static final java.lang.String HalertTelemetryDescription = "HalertTelemetryDescription";
	public static final java.lang.String HalrtTelemetryAlertConfig = "HalrtTelemetryAlertConfig";
	public static final java.lang.String HalrtTelemetryDescription = "HalrtTelemetryDescription";
	/**
	 * HalrtTelemetrySource and TelemetrySource share their tail;
	 * "HalrtTelemetrySource".endsWith(TelemetrySource) is true. Their description twins use
	 * different endings, Description for the Halrt form and Desc for the plain one.
	 */
	public static final java.lang.String HalrtTelemetrySource = "HalrtTelemetrySource";
	public static final java.lang.String HalrtTelemetrySourceDescription = "HalrtTelemetrySourceDescription";
	public static final java.lang.String HalrtTelemetryStatus = "HalrtTelemetryStatus";
	/**
	 * HardDrStatusDescription precedes HardDriveFaultDescription because at index 6 'S' (83) is
	 * below 'i' (105). The lowercase hard_dr_fault and hard_dr_status keys keep the shorter "dr"
	 * spelling.
	 */
	public static final java.lang.String HardDrStatusDescription = "HardDrStatusDescription";
	public static final java.lang.String HardDriveFaultDescription = "HardDriveFaultDescription";
	public static final java.lang.String HealthStatusDescription = "HealthStatusDescription";
	/**
	 * HostIPAddress, HostIPAddressDesc and HostIPAddressDescription are three keys, each a prefix
	 * of the next. A startsWith test on HostIPAddress therefore matches all three.
	 */
	public static final java.lang.String HostIPAddress = "HostIPAddress";
	public static final java.lang.String HostIPAddressDesc = "HostIPAddressDesc";
	public static final java.lang.String HostIPAddressDescription = "HostIPAddressDescription";
	public static final java.lang.String HostMacAddressDescription = "HostMacAddressDescription";
	/**
	 * HostNameDescription and HostnameDescription below differ only in the case of one letter.
	 * "HostNameDescription".compareTo("HostnameDescription") is 'N' (78) - 'n' (110) = -32, so
	 * both can coexist as separate keys.
	 */
	public static final java.lang.String HostNameDescription = "HostNameDescription";
	public static final java.lang.String HostPolicyConfigDescription = "HostPolicyConfigDescription";
	/**
	 * Hostname and the lowercase hostname field further down differ only in their first letter.
	 * equalsIgnoreCase treats them as the same text, while equals and hash-based maps keep them
	 * apart.
	 */
	public static final java.lang.String Hostname = "Hostname";
	public static final java.lang.String HostnameDesc = "HostnameDesc";
	public static final java.lang.String HostnameDescription = "HostnameDescription";
	/**
	 * inlet_temp_alert and inlet_temp_alert_clear appear inside the uppercase run rather than
	 * after accesspoint_guid. Ordering is irrelevant to behaviour, since each constant is resolved
	 * by name at compile time.
	 */
	public static final java.lang.String inlet_temp_alert = "inlet_temp_alert";
	public static final java.lang.String inlet_temp_alert_clear = "inlet_temp_alert_clear";
    /**
     * system_health_status_alert and its _clear twin follow the same name + "_clear" pattern as
     * inlet_temp_alert. Both halves are separate literals, so the suffix relation holds only while
     * both texts are kept in step.
     */
    public static final java.lang.String system_health_status_alert = "system_health_status_alert";
    public static final java.lang.String system_health_status_alert_clear = "system_health_status_alert_clear";
	/**
	 * The I6 fields start with a letter followed by a digit, which Java identifiers allow. They
	 * pair by wording with net_ifc_ipv6_flags_desc, net_ifc_ipv6_addrs_desc,
	 * net_ifc_ipv6_name_desc and net_ifc_ipv6_scope_desc.
	 */
	public static final java.lang.String I6Flags = "I6Flags";
	public static final java.lang.String I6IPAddress = "I6IPAddress";
	public static final java.lang.String I6InterfaceName = "I6InterfaceName";
	public static final java.lang.String I6Scope = "I6Scope";
	/**
	 * IPMPGroupName, IPMPIPAddress and IPMPInterfaceName pair with net_ifc_mp_name_desc,
	 * net_ifc_mp_ipaddr_desc and net_ifc_mp_ifcname_desc. IfIPMPGroup and IfIsIPMPLink, a few
	 * lines below, also contain "IPMP" as a substring.
	 */
	public static final java.lang.String IPMPGroupName = "IPMPGroupName";
	public static final java.lang.String IPMPIPAddress = "IPMPIPAddress";
	public static final java.lang.String IPMPInterfaceName = "IPMPInterfaceName";
	public static final java.lang.String IdentifierDescription = "IdentifierDescription";
	/**
	 * The If fields sort before the Ifc fields: after the shared "If", an uppercase third
	 * character such as 'F' (70) in IfFlags is below 'c' (99).
	 */
	public static final java.lang.String IfFlags = "IfFlags";
	public static final java.lang.String IfIPAddress = "IfIPAddress";
	public static final java.lang.String IfIPMPGroup = "IfIPMPGroup";
	public static final java.lang.String IfIsDHCP = "IfIsDHCP";
	public static final java.lang.String IfIsDeprecated = "IfIsDeprecated";
	public static final java.lang.String IfIsFailover = "IfIsFailover";
	public static final java.lang.String IfIsIPMPLink = "IfIsIPMPLink";
	public static final java.lang.String IfIsStandby = "IfIsStandby";
	public static final java.lang.String IfLogicalInterfaceID = "IfLogicalInterfaceID";
	public static final java.lang.String IfOver = "IfOver";
	public static final java.lang.String IfPersistAcrossReboot = "IfPersistAcrossReboot";
	/**
	 * IfState, IfcState, DlState and BrState are four keys that share the tail "State", so a
	 * caller matching by suffix alone cannot tell them apart.
	 */
	public static final java.lang.String IfState = "IfState";
	public static final java.lang.String IfSubnetMask = "IfSubnetMask";
	public static final java.lang.String IfZoneName = "IfZoneName";
	/**
	 * IfcBwIOAverage and IfcBwIOAveragePercentage form a prefix pair, as do several Ifc counters
	 * below. The I/O spelling also varies within this group, IO in IfcBwIOAverage against Io in
	 * IfcBwIoErrorPercentage, and each spelling is its own key.
	 */
	public static final java.lang.String IfcBwIOAverage = "IfcBwIOAverage";
	public static final java.lang.String IfcBwIOAveragePercentage = "IfcBwIOAveragePercentage";
	public static final java.lang.String IfcBwInputAverage = "IfcBwInputAverage";
	public static final java.lang.String IfcBwInputErrorPercentage = "IfcBwInputErrorPercentage";
	public static final java.lang.String IfcBwInterfaceName = "IfcBwInterfaceName";
	public static final java.lang.String IfcBwIoErrorPercentage = "IfcBwIoErrorPercentage";
	public static final java.lang.String IfcBwOutputAverage = "IfcBwOutputAverage";
	public static final java.lang.String IfcBwOutputErrorPercentage = "IfcBwOutputErrorPercentage";
	public static final java.lang.String IfcBwSpeed = "IfcBwSpeed";
	/**
	 * The Ifc counters partly mirror the Dl counters (IfcInDrops and DlInDrops, IfcOutErrors and
	 * DlOutErrors), but the two families are separate literals with different leads.
	 */
	public static final java.lang.String IfcCollisions = "IfcCollisions";
	public static final java.lang.String IfcInDrops = "IfcInDrops";
	public static final java.lang.String IfcInErrors = "IfcInErrors";
	public static final java.lang.String IfcInFrame = "IfcInFrame";
	public static final java.lang.String IfcInOctets = "IfcInOctets";
	public static final java.lang.String IfcInOctetsRate = "IfcInOctetsRate";
	public static final java.lang.String IfcInOverruns = "IfcInOverruns";
	public static final java.lang.String IfcInPackets = "IfcInPackets";
	/**
	 * InterfaceName is also the tail of IfcInterfaceName, IfcBwInterfaceName, I6InterfaceName and
	 * IPMPInterfaceName. A suffix match on it would hit all of these, while equals hits only the
	 * one named.
	 */
	public static final java.lang.String IfcInterfaceName = "IfcInterfaceName";
	public static final java.lang.String IfcOutCarrier = "IfcOutCarrier";
	public static final java.lang.String IfcOutDrops = "IfcOutDrops";
	public static final java.lang.String IfcOutErrors = "IfcOutErrors";
	public static final java.lang.String IfcOutOctets = "IfcOutOctets";
	public static final java.lang.String IfcOutOctetsRate = "IfcOutOctetsRate";
	public static final java.lang.String IfcOutOverruns = "IfcOutOverruns";
	public static final java.lang.String IfcOutPackets = "IfcOutPackets";
	public static final java.lang.String IfcState = "IfcState";
	public static final java.lang.String IfcStatus = "IfcStatus";
	/**
	 * IlomIPAddressDescription and IlomMacAddressDescription pair by wording with
	 * system_summary_config_ilom_ip_addr and system_summary_config_ilom_mac_addr.
	 */
	public static final java.lang.String IlomIPAddressDescription = "IlomIPAddressDescription";
	public static final java.lang.String IlomMacAddressDescription = "IlomMacAddressDescription";
	/**
	 * In the IlomSnmpTrap run, IlomSnmpTrapTest is the one field without the Description ending.
	 * Lowercase *_trap keys such as fan_trap and memory_trap sit further down as separate
	 * literals.
	 */
	public static final java.lang.String IlomSnmpTrapCompStatusDescription = "IlomSnmpTrapCompStatusDescription";
	public static final java.lang.String IlomSnmpTrapComponentDescription = "IlomSnmpTrapComponentDescription";
	public static final java.lang.String IlomSnmpTrapDriveControllerDescription = "IlomSnmpTrapDriveControllerDescription";
	public static final java.lang.String IlomSnmpTrapElecCurrDescription = "IlomSnmpTrapElecCurrDescription";
	public static final java.lang.String IlomSnmpTrapFanDescription = "IlomSnmpTrapFanDescription";
	public static final java.lang.String IlomSnmpTrapFanSpeedDescription = "IlomSnmpTrapFanSpeedDescription";
	public static final java.lang.String IlomSnmpTrapFaultDiagnosedDescription = "IlomSnmpTrapFaultDiagnosedDescription";
	public static final java.lang.String IlomSnmpTrapFruDescription = "IlomSnmpTrapFruDescription";
	public static final java.lang.String IlomSnmpTrapHAStateChangeDescription = "IlomSnmpTrapHAStateChangeDescription";
	public static final java.lang.String IlomSnmpTrapHardDriveDescription = "IlomSnmpTrapHardDriveDescription";
	public static final java.lang.String IlomSnmpTrapIODescription = "IlomSnmpTrapIODescription";
	public static final java.lang.String IlomSnmpTrapMemoryDescription = "IlomSnmpTrapMemoryDescription";
	public static final java.lang.String IlomSnmpTrapPowerDescription = "IlomSnmpTrapPowerDescription";
	public static final java.lang.String IlomSnmpTrapPowerSupplyDescription = "IlomSnmpTrapPowerSupplyDescription";
	public static final java.lang.String IlomSnmpTrapPreOSErrorDescription = "IlomSnmpTrapPreOSErrorDescription";
	public static final java.lang.String IlomSnmpTrapProcessorDescription = "IlomSnmpTrapProcessorDescription";
	public static final java.lang.String IlomSnmpTrapSecurityIntrusionDescription = "IlomSnmpTrapSecurityIntrusionDescription";
	public static final java.lang.String IlomSnmpTrapSensorDescription = "IlomSnmpTrapSensorDescription";
	public static final java.lang.String IlomSnmpTrapSlotOrConnectorDescription = "IlomSnmpTrapSlotOrConnectorDescription";
	public static final java.lang.String IlomSnmpTrapStorageVolumeDescription = "IlomSnmpTrapStorageVolumeDescription";
	public static final java.lang.String IlomSnmpTrapTempDescription = "IlomSnmpTrapTempDescription";
	public static final java.lang.String IlomSnmpTrapTest = "IlomSnmpTrapTest";
	public static final java.lang.String IlomSnmpTrapTestDescription = "IlomSnmpTrapTestDescription";
	public static final java.lang.String IlomSnmpTrapVoltageDescription = "IlomSnmpTrapVoltageDescription";
	/**
	 * InputPowerDescription and OutputPowerInWattsDescription pair with
	 * component_power_supply_input_power and component_power_supply_output_power. Only the output
	 * form names a unit.
	 */
	public static final java.lang.String InputPowerDescription = "InputPowerDescription";
	public static final java.lang.String InstallationDateDescription = "InstallationDateDescription";
	public static final java.lang.String InstalledComponentsDescription = "InstalledComponentsDescription";
	/**
	 * Interface is a prefix of InterfaceName, so "InterfaceName".startsWith(Interface) is true.
	 * The two are still separate keys of lengths 9 and 13.
	 */
	public static final java.lang.String Interface = "Interface";
	public static final java.lang.String InterfaceName = "InterfaceName";
	public static final java.lang.String InternalLocationIdDescription = "InternalLocationIdDescription";
	/**
	 * IpAddress uses a lowercase p, unlike IfIPAddress, I6IPAddress and IPMPIPAddress.
	 * "IpAddress".equals("IPAddress") is false, so the casing is part of the key.
	 */
	public static final java.lang.String IpAddress = "IpAddress";
	/**
	 * IsAggrMaster pairs by wording with net_dl_tc_lag_master_desc. Neither text is derived from
	 * the other.
	 */
	public static final java.lang.String IsAggrMaster = "IsAggrMaster";
	public static final java.lang.String IsDefaultCapPolicyDescription = "IsDefaultCapPolicyDescription";
	/**
	 * IsEMAgent and IsEMAgentDesc form a prefix pair of lengths 9 and 13. A field of this class
	 * that ends in Desc is a separate constant, not a computed variant.
	 */
	public static final java.lang.String IsEMAgent = "IsEMAgent";
	public static final java.lang.String IsEMAgentDesc = "IsEMAgentDesc";
	/**
	 * IsFRUDescription, IsHyperthreadedDescription and IsPdomContainerDescription pair by wording
	 * with component_info_config_fru, cpu_ext_info_config_is_hyperthreaded and
	 * system_summary_config_is_pdom_container.
	 */
	public static final java.lang.String IsFRUDescription = "IsFRUDescription";
	public static final java.lang.String IsHyperthreadedDescription = "IsHyperthreadedDescription";
	public static final java.lang.String IsPdomContainerDescription = "IsPdomContainerDescription";
	public static final java.lang.String KeySwitchDescription = "KeySwitchDescription";
	/**
	 * L1CacheInKbDescription and L2CacheInKbDescription carry a digit at index 1. They differ only
	 * there, '1' (49) against '2' (50), which fixes their order.
	 */
	public static final java.lang.String L1CacheInKbDescription = "L1CacheInKbDescription";
	public static final java.lang.String L2CacheInKbDescription = "L2CacheInKbDescription";
	/**
	 * LEDIdDescription, LEDStatusDescription and LEDValueDescription are separate from
	 * LEDStatusPerfDescription, LEDStatusIdDescription and LEDStatusValueDescription near the end.
	 * "LEDStatusValueDescription".endsWith(LEDValueDescription) is false, because "Status" sits
	 * between the two words.
	 */
	public static final java.lang.String LEDIdDescription = "LEDIdDescription";
	public static final java.lang.String LEDStatusDescription = "LEDStatusDescription";
	public static final java.lang.String LEDValueDescription = "LEDValueDescription";
	/**
	 * The Lag fields pair with net_dl_lag_lacpmode_desc, net_dl_lag_lacptimer_desc,
	 * net_dl_lag_name_desc, net_dl_lag_policy_desc, net_dl_lag_type_desc and the net_dl_lagmem_
	 * keys. LACP is capitalised here and lowercase there.
	 */
	public static final java.lang.String LagLACPMode = "LagLACPMode";
	public static final java.lang.String LagLACPTimer = "LagLACPTimer";
	public static final java.lang.String LagMemberName = "LagMemberName";
	public static final java.lang.String LagName = "LagName";
	public static final java.lang.String LagPolicy = "LagPolicy";
	public static final java.lang.String LagPrimary = "LagPrimary";
	public static final java.lang.String LagType = "LagType";
	/**
	 * Link_integrity_errors mixes a capital first letter with underscores. It sorts after LagType
	 * because at index 1 'i' (105) is above 'a' (97), and before LocationDescription because 'i'
	 * is below 'o' (111).
	 */
	public static final java.lang.String Link_integrity_errors = "Link_integrity_errors";
	public static final java.lang.String LocationDescription = "LocationDescription";
	public static final java.lang.String LocatorLightDescription = "LocatorLightDescription";
	/**
	 * MIIMon pairs by wording with net_dl_lagbnd_miimon_ival_desc. "MIIMon".toLowerCase() gives
	 * "miimon", which is a substring of that key, but neither equals the other.
	 */
	public static final java.lang.String MIIMon = "MIIMon";
	/**
	 * MacAddrAutoAssigned follows MIIMon because at index 1 'a' (97) is above 'I' (73). It pairs
	 * by wording with net_dl_lag_macaddr_auto_desc.
	 */
	public static final java.lang.String MacAddrAutoAssigned = "MacAddrAutoAssigned";
	public static final java.lang.String ManufacturerDescription = "ManufacturerDescription";
	/**
	 * MaxBandwidth, MaxClockSpeedDescription and MaxComponentsDescription share the "Max" lead.
	 * They pair respectively with net_dl_bw_flow_maxbw_desc, cpu_ext_info_config_max_clock_speed
	 * and component_summary_config_maxcomponents.
	 */
	public static final java.lang.String MaxBandwidth = "MaxBandwidth";
	public static final java.lang.String MaxClockSpeedDescription = "MaxClockSpeedDescription";
	public static final java.lang.String MaxComponentsDescription = "MaxComponentsDescription";
	/**
	 * MediaType is also the tail of DlMediaType, so DlMediaType.endsWith(MediaType) is true.
	 * port_media, arp_check_media_desc and net_dl_tc_media_desc are further separate keys.
	 */
	public static final java.lang.String MediaType = "MediaType";
	public static final java.lang.String MemoryInfoConfigDescription = "MemoryInfoConfigDescription";
	public static final java.lang.String MinPowerLimitDescription = "MinPowerLimitDescription";
	public static final java.lang.String ModelDescription = "ModelDescription";
	public static final java.lang.String ModelNameDescription = "ModelNameDescription";
	public static final java.lang.String NameDescription = "NameDescription";
	/**
	 * NetworkDataLinkBridgeConfig and NetworkDataLinkBridgeMembers agree for 21 characters
	 * ("NetworkDataLinkBridge") and then differ, 'C' (67) against 'M' (77). With names this close,
	 * a misspelt reference still compiles only if it hits another field exactly, so typos are
	 * caught at compile time.
	 */
	public static final java.lang.String NetworkDataLinkBandwidth = "NetworkDataLinkBandwidth";
	public static final java.lang.String NetworkDataLinkBondingConfig = "NetworkDataLinkBondingConfig";
	public static final java.lang.String NetworkDataLinkBridgeConfig = "NetworkDataLinkBridgeConfig";
	public static final java.lang.String NetworkDataLinkBridgeMembers = "NetworkDataLinkBridgeMembers";
	public static final java.lang.String NetworkDataLinkLAGConfig = "NetworkDataLinkLAGConfig";
	public static final java.lang.String NetworkDataLinkPerformance = "NetworkDataLinkPerformance";
	public static final java.lang.String NetworkDataLinkTgtComp = "NetworkDataLinkTgtComp";
	/**
	 * The NetworkInterface fields share the 16-character prefix "NetworkInterface". A lookup by
	 * prefix alone would match all of them as well as the NetworkInterfaceTgtComp entry.
	 */
	public static final java.lang.String NetworkInterfaceBandwidth = "NetworkInterfaceBandwidth";
	public static final java.lang.String NetworkInterfaceIPv6AddrsConfig = "NetworkInterfaceIPv6AddrsConfig";
	public static final java.lang.String NetworkInterfaceMPDataAddrsConfig = "NetworkInterfaceMPDataAddrsConfig";
	public static final java.lang.String NetworkInterfacePerformance = "NetworkInterfacePerformance";
	public static final java.lang.String NetworkInterfaceTgtComp = "NetworkInterfaceTgtComp";
	public static final java.lang.String NetworkLAGMembers = "NetworkLAGMembers";
	/**
	 * NewHAStateDescription and OldHAStateDescription pair with new_ha_state and old_ha_state.
	 * They sit far apart only because 'N' (78) and 'O' (79) start different sections.
	 */
	public static final java.lang.String NewHAStateDescription = "NewHAStateDescription";
	public static final java.lang.String NumCoresDescription = "NumCoresDescription";
	public static final java.lang.String NumThreadsDescription = "NumThreadsDescription";
	public static final java.lang.String OSStatusDescription = "OSStatusDescription";
	public static final java.lang.String OldHAStateDescription = "OldHAStateDescription";
	/**
	 * The OpenProblem fields pair by wording with component_faults_description,
	 * component_faults_probability, component_faults_reference_document, component_faults_status
	 * and component_faults_uuid. The shortened RefDoc differs from reference_document in the
	 * lowercase form.
	 */
	public static final java.lang.String OpenProblemDescriptionDescription = "OpenProblemDescriptionDescription";
	public static final java.lang.String OpenProblemProbabilityDescription = "OpenProblemProbabilityDescription";
	public static final java.lang.String OpenProblemRefDocDescription = "OpenProblemRefDocDescription";
	public static final java.lang.String OpenProblemStatusDescription = "OpenProblemStatusDescription";
	public static final java.lang.String OpenProblemUUIDDescription = "OpenProblemUUIDDescription";
	public static final java.lang.String OutputPowerInWattsDescription = "OutputPowerInWattsDescription";
	/**
	 * POSTSettingsConfigDescription and PostSettingConfigDescription further down differ in case
	 * and in the plural "Settings". Even equalsIgnoreCase returns false, because the lengths are
	 * 29 and 28.
	 */
	public static final java.lang.String POSTSettingsConfigDescription = "POSTSettingsConfigDescription";
	public static final java.lang.String PartNumberDescription = "PartNumberDescription";
	/**
	 * The Pci fields pair with controller_config_pci_* and pci_device_config_pci_* keys. The same
	 * idea, for example the vendor id, exists in at least three separate spellings, and each must
	 * be used exactly.
	 */
	public static final java.lang.String PciDeviceIdDescription = "PciDeviceIdDescription";
	public static final java.lang.String PciDevicePathDescription = "PciDevicePathDescription";
	public static final java.lang.String PciEndpointDescription = "PciEndpointDescription";
	public static final java.lang.String PciSubsystemDeviceIdDescription = "PciSubsystemDeviceIdDescription";
	public static final java.lang.String PciSubsystemVendorIdDescription = "PciSubsystemVendorIdDescription";
	public static final java.lang.String PciVendorIdDescription = "PciVendorIdDescription";
	/**
	 * PdomConfigDescription precedes PdomConfiguredDescription because after the shared
	 * "PdomConfig" (10 characters) the next characters are 'D' (68) and 'u' (117).
	 */
	public static final java.lang.String PdomConfigDescription = "PdomConfigDescription";
	public static final java.lang.String PdomConfiguredDescription = "PdomConfiguredDescription";
	public static final java.lang.String PdomIdDescription = "PdomIdDescription";
	public static final java.lang.String PdomNameDescription = "PdomNameDescription";
	public static final java.lang.String PdomNumberDescription = "PdomNumberDescription";
	public static final java.lang.String PdomSummaryConfigDescription = "PdomSummaryConfigDescription";
	public static final java.lang.String PdomSummaryDescription = "PdomSummaryDescription";
	public static final java.lang.String PdomUnconfiguredDescription = "PdomUnconfiguredDescription";
	/**
	 * PeakPermittedDescription, MinPowerLimitDescription and SoftTimeLimitDescription pair with
	 * power_info_config_peak_permitted_in_watts, power_info_config_min_power_limit_in_watts and
	 * power_info_config_soft_time_limit_in_secs. Only the lowercase forms name a unit.
	 */
	public static final java.lang.String PeakPermittedDescription = "PeakPermittedDescription";
	public static final java.lang.String PerformancePolicyDescription = "PerformancePolicyDescription";
	/**
	 * PhysAddr precedes PhysicalClass because at index 4 'A' (65) is below 'i' (105). The
	 * lowercase port_phys_addr and peer_phys_addr are distinct keys.
	 */
	public static final java.lang.String PhysAddr = "PhysAddr";
	/**
	 * PhysicalClass, PhysicalClassDescription and PhysicalClassTypeDescription are nested by
	 * prefix. "PhysicalClassTypeDescription".startsWith(PhysicalClass) holds, so only exact
	 * matching separates the three.
	 */
	public static final java.lang.String PhysicalClass = "PhysicalClass";
	public static final java.lang.String PhysicalClassDescription = "PhysicalClassDescription";
	public static final java.lang.String PhysicalClassTypeDescription = "PhysicalClassTypeDescription";
	/**
	 * PhysicalParentRelPos is a prefix of PhysicalParentRelPosDescription, PhysicalParentRelPosExt
	 * and PhysicalParentRelPosExtDescription. The Ext pair follows the plain pair because 'D' (68)
	 * is below 'E' (69) at index 20.
	 */
	public static final java.lang.String PhysicalParentRelPos = "PhysicalParentRelPos";
	public static final java.lang.String PhysicalParentRelPosDescription = "PhysicalParentRelPosDescription";
	public static final java.lang.String PhysicalParentRelPosExt = "PhysicalParentRelPosExt";
	public static final java.lang.String PhysicalParentRelPosExtDescription = "PhysicalParentRelPosExtDescription";
	/**
	 * PlatformIdDescription pairs with platform_identifier. The camel-case form shortens the word
	 * to Id, while the lowercase form spells identifier out.
	 */
	public static final java.lang.String PlatformIdDescription = "PlatformIdDescription";
	/**
	 * PolicyConfigPolicyDescription and PolicyValueDescription pair by wording with
	 * host_policy_config_policy_name and host_policy_config_policy_value. Only the lowercase forms
	 * carry the host_ lead.
	 */
	public static final java.lang.String PolicyConfigPolicyDescription = "PolicyConfigPolicyDescription";
	public static final java.lang.String PolicyValueDescription = "PolicyValueDescription";
	public static final java.lang.String PostSettingConfigDescription = "PostSettingConfigDescription";
	/**
	 * PowerInfoConfigDescription pairs with power_info_config, and PowerStatusDescription with
	 * system_status_power_status. The lowercase forms are independent literals.
	 */
	public static final java.lang.String PowerInfoConfigDescription = "PowerInfoConfigDescription";
	public static final java.lang.String PowerStatusDescription = "PowerStatusDescription";
	/**
	 * ProbableCauseDescription and ProblemOccurrenceTimeDescription sort this way because at index
	 * 4 'a' (97) is below 'l' (108).
	 */
	public static final java.lang.String ProbableCauseDescription = "ProbableCauseDescription";
	public static final java.lang.String ProblemOccurrenceTimeDescription = "ProblemOccurrenceTimeDescription";
	/**
	 * ProductManufacturerDescription, ProductNameDescription and ProductSnDescription pair with
	 * product_manufacturer, product_name and product_sn. Sn is written the same way, abbreviated,
	 * in both styles.
	 */
	public static final java.lang.String ProductManufacturerDescription = "ProductManufacturerDescription";
	public static final java.lang.String ProductNameDescription = "ProductNameDescription";
	public static final java.lang.String ProductSnDescription = "ProductSnDescription";
	/**
	 * ProviderDescription pairs by wording with firmware_info_config_provider.
	 */
	public static final java.lang.String ProviderDescription = "ProviderDescription";
	/**
	 * RESP_STATUS is separate from response_status and ap_response_status.
	 * "RESP_STATUS".toLowerCase() is "resp_status", which matches neither.
	 */
	public static final java.lang.String RESP_STATUS = "RESP_STATUS";
	public static final java.lang.String RealPctDescription = "RealPctDescription";
	public static final java.lang.String ReleaseDateDescription = "ReleaseDateDescription";
	/**
	 * ResendIGMP pairs by wording with net_dl_lagbnd_igmp_rsnd_desc, where "resend" is shortened
	 * to rsnd. ResetToDefaultsDescription pairs with sp_config_reset.
	 */
	public static final java.lang.String ResendIGMP = "ResendIGMP";
	public static final java.lang.String ResetToDefaultsDescription = "ResetToDefaultsDescription";
	/**
	 * SNMPTrapConfig sorts before SPAlertDescription because at index 1 'N' (78) is below 'P'
	 * (80). SnmpConfig comes much later because its second character is 'n' (110).
	 */
	public static final java.lang.String SNMPTrapConfig = "SNMPTrapConfig";
	public static final java.lang.String SNMPTrapConfigDesc = "SNMPTrapConfigDesc";
	public static final java.lang.String SNMPVersionDescription = "SNMPVersionDescription";
	/**
	 * The SP fields pair with the lowercase sp_ keys, such as SPAlertDescription with
	 * sp_alert_config and SPDnsDescription with sp_dnsloc_config. The wording does not map one to
	 * one, so each key must be looked up by its exact text.
	 */
	public static final java.lang.String SPAlertDescription = "SPAlertDescription";
	public static final java.lang.String SPClientsDescription = "SPClientsDescription";
	public static final java.lang.String SPClientsPropDescription = "SPClientsPropDescription";
	public static final java.lang.String SPConfigDescription = "SPConfigDescription";
	public static final java.lang.String SPDnsDescription = "SPDnsDescription";
	public static final java.lang.String SPGroupDescription = "SPGroupDescription";
	public static final java.lang.String SPHostnameDescription = "SPHostnameDescription";
	public static final java.lang.String SPServicePropDescription = "SPServicePropDescription";
	public static final java.lang.String SPServicesDescription = "SPServicesDescription";
	public static final java.lang.String SPStatusDescription = "SPStatusDescription";
	public static final java.lang.String SPUptimeDescription = "SPUptimeDescription";
	public static final java.lang.String SPUserDomainDescription = "SPUserDomainDescription";
	/**
	 * SensorStatusDescription, SensorThresholdInfoDescription and SensorValueDescription pair with
	 * sensor_status, sensor_threshold and sensor_value. The threshold form adds "Info" that the
	 * lowercase one lacks.
	 */
	public static final java.lang.String SensorStatusDescription = "SensorStatusDescription";
	public static final java.lang.String SensorThresholdInfoDescription = "SensorThresholdInfoDescription";
	public static final java.lang.String SensorValueDescription = "SensorValueDescription";
	/**
	 * SerialNumberDescription is also the tail of ComponentSerialNumberDescription, so
	 * ComponentSerialNumberDescription.endsWith(SerialNumberDescription) is true. serial_number,
	 * component_info_config_serial and system_summary_config_serial_number are further separate
	 * keys.
	 */
	public static final java.lang.String SerialNumberDescription = "SerialNumberDescription";
	/**
	 * The Service fields pair with sp_service_config_name, sp_service_config_port,
	 * sp_service_config_status, sp_service_properties_config_key and
	 * sp_service_properties_config_value. "Prop" and "properties" are the short and long forms of
	 * one word across the two styles.
	 */
	public static final java.lang.String ServiceConfigNameDescription = "ServiceConfigNameDescription";
	public static final java.lang.String ServicePortDescription = "ServicePortDescription";
	public static final java.lang.String ServicePropConfigKeyDescription = "ServicePropConfigKeyDescription";
	public static final java.lang.String ServiceStatusDescription = "ServiceStatusDescription";
	public static final java.lang.String ServiceValueDescription = "ServiceValueDescription";
	/**
	 * SettingValueDescription pairs by wording with post_settings_config_settings_value.
	 */
	public static final java.lang.String SettingValueDescription = "SettingValueDescription";
	/**
	 * SizeInGBDescription pairs by wording with disk_component_config_size_bytes and
	 * memory_info_config_size. The unit word differs between the camel-case and lowercase forms.
	 */
	public static final java.lang.String SizeInGBDescription = "SizeInGBDescription";
	/**
	 * SnmpConfig, SnmpEnabled and SnmpTrapEnabled pair with snmp_config, snmp_enabled and
	 * snmp_traps_enabled. In the last pair the lowercase form uses the plural "traps".
	 */
	public static final java.lang.String SnmpConfig = "SnmpConfig";
	public static final java.lang.String SnmpEnabled = "SnmpEnabled";
	public static final java.lang.String SnmpTrapEnabled = "SnmpTrapEnabled";
	public static final java.lang.String SoftTimeLimitDescription = "SoftTimeLimitDescription";
	/**
	 * StrictCertValidModeDescription pairs by wording with
	 * sp_clients_config_strict_cert_valid_mode.
	 */
	public static final java.lang.String StrictCertValidModeDescription = "StrictCertValidModeDescription";
	/**
	 * SuspectCntDescription and the SuspectFru fields pair with suspect_cnt and the suspect_fru_
	 * keys. SuspectFruPnDescription and suspect_fru_pn keep the same short "Pn" in both styles.
	 */
	public static final java.lang.String SuspectCntDescription = "SuspectCntDescription";
	public static final java.lang.String SuspectFruChassisIdDescription = "SuspectFruChassisIdDescription";
	public static final java.lang.String SuspectFruFaultCertaintyDescription = "SuspectFruFaultCertaintyDescription";
	public static final java.lang.String SuspectFruFaultClassDescription = "SuspectFruFaultClassDescription";
	public static final java.lang.String SuspectFruLocationDescription = "SuspectFruLocationDescription";
	public static final java.lang.String SuspectFruManufacturerDescription = "SuspectFruManufacturerDescription";
	public static final java.lang.String SuspectFruNameDescription = "SuspectFruNameDescription";
	public static final java.lang.String SuspectFruPnDescription = "SuspectFruPnDescription";
	public static final java.lang.String SuspectFruRevisionDescription = "SuspectFruRevisionDescription";
	public static final java.lang.String SuspectFruSnDescription = "SuspectFruSnDescription";
	public static final java.lang.String SuspectFruStatusDescription = "SuspectFruStatusDescription";
	/**
	 * SysSummaryDescription precedes SystemIdentifierDescription because at index 3 'S' (83) is
	 * below 't' (116). It pairs by wording with system_summary_config.
	 */
	public static final java.lang.String SysSummaryDescription = "SysSummaryDescription";
	public static final java.lang.String SystemIdentifierDescription = "SystemIdentifierDescription";
	public static final java.lang.String SystemStatusDescription = "SystemStatusDescription";
	/**
	 * The Telemetry fields pair each key with a Desc twin, while the Halrt telemetry fields above
	 * use Description. TelemetryAlertConfig and HalrtTelemetryAlertConfig are therefore matched by
	 * a suffix test on "TelemetryAlertConfig" but never by equals.
	 */
	public static final java.lang.String TelemetryAlertConfig = "TelemetryAlertConfig";
	public static final java.lang.String TelemetryAlertConfigDesc = "TelemetryAlertConfigDesc";
	public static final java.lang.String TelemetrySource = "TelemetrySource";
	public static final java.lang.String TelemetrySourceDesc = "TelemetrySourceDesc";
	public static final java.lang.String TelemetryStatus = "TelemetryStatus";
	public static final java.lang.String TelemetryStatusDesc = "TelemetryStatusDesc";
	/**
	 * TestFaultStatusDescription, TestMessage and TestMessageDescription sit beside
	 * test_fault_alert and test_status further down. TestMessage is a prefix of
	 * TestMessageDescription, which makes prefix matching ambiguous between them.
	 */
	public static final java.lang.String TestFaultStatusDescription = "TestFaultStatusDescription";
	public static final java.lang.String TestMessage = "TestMessage";
	public static final java.lang.String TestMessageDescription = "TestMessageDescription";
	/**
	 * ThresholdTypeDescription and ThresholdValueDescription pair with threshold_type and
	 * threshold_value.
	 */
	public static final java.lang.String ThresholdTypeDescription = "ThresholdTypeDescription";
	public static final java.lang.String ThresholdValueDescription = "ThresholdValueDescription";
	/**
	 * TimeZoneDescription capitalises Zone, while sp_config_timezone writes the word as one
	 * lowercase run.
	 */
	public static final java.lang.String TimeZoneDescription = "TimeZoneDescription";
	/**
	 * TimeoutInMinDescription and TimeoutInSecsDescription pair with
	 * sp_service_config_timeout_in_min and sp_clients_config_timeout_in_secs. Min is singular and
	 * Secs plural in both styles.
	 */
	public static final java.lang.String TimeoutInMinDescription = "TimeoutInMinDescription";
	public static final java.lang.String TimeoutInSecsDescription = "TimeoutInSecsDescription";
	/**
	 * TotalMemoryDescription pairs by wording with system_summary_config_total_memory.
	 */
	public static final java.lang.String TotalMemoryDescription = "TotalMemoryDescription";
	/**
	 * Each Trap field here is followed by a twin that ends in "Desc".
	 * "TrapDestDesc".endsWith("_desc") is false, because the lowercase fields use an underscore
	 * and a lowercase d for the same idea.
	 */
	public static final java.lang.String TrapDest = "TrapDest";
	public static final java.lang.String TrapDestDesc = "TrapDestDesc";
	public static final java.lang.String TrapLevel = "TrapLevel";
	public static final java.lang.String TrapLevelDesc = "TrapLevelDesc";
	public static final java.lang.String TrapName = "TrapName";
	public static final java.lang.String TrapNameDesc = "TrapNameDesc";
	public static final java.lang.String TrapPort = "TrapPort";
	public static final java.lang.String TrapPortDesc = "TrapPortDesc";
	/**
	 * USEDescription is all capitals before "Description" and sorts ahead of
	 * UnsolicitedIPv6Neighbours because at index 1 'S' (83) is below 'n' (110). It pairs by
	 * wording with disk_component_config_use.
	 */
	public static final java.lang.String USEDescription = "USEDescription";
	public static final java.lang.String UnsolicitedIPv6Neighbours = "UnsolicitedIPv6Neighbours";
	public static final java.lang.String UpDelay = "UpDelay";
	/**
	 * UptimeDescription, SPUptimeDescription, sp_status_uptime and system_status_sp_uptime are
	 * four separate keys. A suffix test on "Uptime" would miss the lowercase ones, since they use
	 * a lowercase u.
	 */
	public static final java.lang.String UptimeDescription = "UptimeDescription";
	/**
	 * UseCarrier precedes UseNTPServerDescription because at index 3 'C' (67) is below 'N' (78).
	 * UseNTPServerDescription pairs with sp_config_use_ntpserver.
	 */
	public static final java.lang.String UseCarrier = "UseCarrier";
	public static final java.lang.String UseNTPServerDescription = "UseNTPServerDescription";
	/**
	 * UserDomainDescription, SPUserDomainDescription and UsrdomainConfigNameDescription each carry
	 * a different spelling of the same words. They pair with sp_usrdomain_config_dom and
	 * sp_usrdomain_config_name.
	 */
	public static final java.lang.String UserDomainDescription = "UserDomainDescription";
	public static final java.lang.String UsrdomainConfigNameDescription = "UsrdomainConfigNameDescription";
	/**
	 * VL15_Dropped combines capitals, a digit and an underscore. It pairs by wording with
	 * ib_port_err_vl15_drp_desc, and "VL15_Dropped".toLowerCase() equals "vl15_dropped", which
	 * matches no field.
	 */
	public static final java.lang.String VL15_Dropped = "VL15_Dropped";
	/**
	 * VendorNameDescription, VersionDescription and ViolationActionDescription pair with
	 * cpu_ext_info_config_vendor_name, component_info_config_version and
	 * power_info_violation_action.
	 */
	public static final java.lang.String VendorNameDescription = "VendorNameDescription";
	public static final java.lang.String VersionDescription = "VersionDescription";
	public static final java.lang.String ViolationActionDescription = "ViolationActionDescription";
	/**
	 * The lowercase run starts here. accesspoint_guid and accesspoint_name each have an _desc twin
	 * that is a separate literal, and adding "_desc" to either key in a constant expression folds
	 * to that twin's interned instance.
	 */
	public static final java.lang.String accesspoint_guid = "accesspoint_guid";
	public static final java.lang.String accesspoint_guid_desc = "accesspoint_guid_desc";
	public static final java.lang.String accesspoint_name = "accesspoint_name";
	public static final java.lang.String accesspoint_name_desc = "accesspoint_name_desc";
	/**
	 * additional_info also stands beside routes_additional_info further down.
	 * "routes_additional_info".endsWith(additional_info) is true, so only exact comparison tells
	 * them apart.
	 */
	public static final java.lang.String additional_info = "additional_info";
	/**
	 * administrative_state pairs by wording with net_port_prf_adm_state_desc, where the word is
	 * shortened to adm.
	 */
	public static final java.lang.String administrative_state = "administrative_state";
	/**
	 * ap_down_alert, ap_response, ap_response_status and ap_status_up share the "ap_" lead.
	 * ap_response is a prefix of ap_response_status and of ap_response_status_desc, so a prefix
	 * test on it matches all three.
	 */
	public static final java.lang.String ap_down_alert = "ap_down_alert";
	public static final java.lang.String ap_response = "ap_response";
	public static final java.lang.String ap_response_status = "ap_response_status";
	public static final java.lang.String ap_response_status_desc = "ap_response_status_desc";
	public static final java.lang.String ap_status_up = "ap_status_up";
	/**
	 * The arp_cache fields mix plain keys such as arp_cache_ip_address with shortened _desc twins
	 * such as arp_cache_ip_addr_desc. The twin cannot be formed by appending "_desc" to the key,
	 * so each must be referenced by its own field.
	 */
	public static final java.lang.String arp_cache_desc = "arp_cache_desc";
	public static final java.lang.String arp_cache_flags = "arp_cache_flags";
	public static final java.lang.String arp_cache_flags_desc = "arp_cache_flags_desc";
	public static final java.lang.String arp_cache_ifc_name_desc = "arp_cache_ifc_name_desc";
	public static final java.lang.String arp_cache_interface_name = "arp_cache_interface_name";
	public static final java.lang.String arp_cache_ip_addr_desc = "arp_cache_ip_addr_desc";
	public static final java.lang.String arp_cache_ip_address = "arp_cache_ip_address";
	public static final java.lang.String arp_cache_phys_addr_desc = "arp_cache_phys_addr_desc";
	public static final java.lang.String arp_cache_physical_address = "arp_cache_physical_address";
	/**
	 * The arp_check fields exist only as _desc entries, and the sole non-desc related key is the
	 * camel-case ArpCheck in the uppercase run.
	 */
	public static final java.lang.String arp_check_desc = "arp_check_desc";
	public static final java.lang.String arp_check_flags_desc = "arp_check_flags_desc";
	public static final java.lang.String arp_check_ifc_name_desc = "arp_check_ifc_name_desc";
	public static final java.lang.String arp_check_ip_addr_desc = "arp_check_ip_addr_desc";
	public static final java.lang.String arp_check_media_desc = "arp_check_media_desc";
	public static final java.lang.String arp_check_phys_addr_desc = "arp_check_phys_addr_desc";
	/**
	 * attached_devices_config is a prefix of both attached_devices_config_device_id and
	 * attached_devices_config_port_id. device_id further down is the tail of the first, so either
	 * key can be found by a suffix test on device_id.
	 */
	public static final java.lang.String attached_devices_config = "attached_devices_config";
	public static final java.lang.String attached_devices_config_device_id = "attached_devices_config_device_id";
	public static final java.lang.String attached_devices_config_port_id = "attached_devices_config_port_id";
	/**
	 * cable_state pairs by wording with ib_port_perf_cable_state_desc.
	 */
	public static final java.lang.String cable_state = "cable_state";
	/**
	 * capabilities_disable_flag, capabilities_name, capabilities_priority and capabilities_type
	 * all share the 13-character prefix "capabilities_". Their order follows the first letter
	 * after it: d, n, p, t.
	 */
	public static final java.lang.String capabilities_disable_flag = "capabilities_disable_flag";
	public static final java.lang.String capabilities_name = "capabilities_name";
	public static final java.lang.String capabilities_priority = "capabilities_priority";
	public static final java.lang.String capabilities_type = "capabilities_type";
	public static final java.lang.String chassis_id = "chassis_id";
	/**
	 * clear_fault_msg, fault_msg, led_fault_msg, hd_fault_msg and hd_clear_fault_msg all end in
	 * "fault_msg". A suffix test on fault_msg would match every one of them.
	 */
	public static final java.lang.String clear_fault_msg = "clear_fault_msg";
	/**
	 * comp_cleared, comp_disable, comp_enable and comp_fault are short forms that sort before
	 * component_ because, after "comp", '_' (95) is below 'o' (111).
	 */
	public static final java.lang.String comp_cleared = "comp_cleared";
	public static final java.lang.String comp_disable = "comp_disable";
	public static final java.lang.String comp_enable = "comp_enable";
	public static final java.lang.String comp_fault = "comp_fault";
	/**
	 * component_faults is a prefix of every component_faults_ key that follows.
	 * component_faults_component_name ends with component_name, which also exists as a separate
	 * field below.
	 */
	public static final java.lang.String component_faults = "component_faults";
	public static final java.lang.String component_faults_component_name = "component_faults_component_name";
	public static final java.lang.String component_faults_component_subsystem = "component_faults_component_subsystem";
	public static final java.lang.String component_faults_description = "component_faults_description";
	public static final java.lang.String component_faults_part_number = "component_faults_part_number";
	public static final java.lang.String component_faults_probability = "component_faults_probability";
	public static final java.lang.String component_faults_problem_occurance = "component_faults_problem_occurance";
	public static final java.lang.String component_faults_reference_document = "component_faults_reference_document";
	public static final java.lang.String component_faults_serial_number = "component_faults_serial_number";
	public static final java.lang.String component_faults_status = "component_faults_status";
	public static final java.lang.String component_faults_uuid = "component_faults_uuid";
	/**
	 * component_info_config is a prefix of the eleven keys that follow, such as
	 * component_info_config_compid and component_info_config_serial. Their last segments are short
	 * forms that do not match the camel-case Description fields by any mechanical rule.
	 */
	public static final java.lang.String component_info_config = "component_info_config";
	public static final java.lang.String component_info_config_compid = "component_info_config_compid";
	public static final java.lang.String component_info_config_description = "component_info_config_description";
	public static final java.lang.String component_info_config_fru = "component_info_config_fru";
	public static final java.lang.String component_info_config_internallocationid = "component_info_config_internallocationid";
	public static final java.lang.String component_info_config_manufacturer = "component_info_config_manufacturer";
	public static final java.lang.String component_info_config_model = "component_info_config_model";
	public static final java.lang.String component_info_config_parent_compid = "component_info_config_parent_compid";
	public static final java.lang.String component_info_config_part = "component_info_config_part";
	public static final java.lang.String component_info_config_serial = "component_info_config_serial";
	public static final java.lang.String component_info_config_version = "component_info_config_version";
	/**
	 * component_name is the tail of both component_faults_component_name and
	 * hd_component_faults_component_name. It is also unrelated by equality to
	 * firmware_component_name.
	 */
	public static final java.lang.String component_name = "component_name";
	/**
	 * component_power_supply is a prefix of component_power_supply_input_power and
	 * component_power_supply_output_power. power_supply_trap further down shares only the middle
	 * words.
	 */
	public static final java.lang.String component_power_supply = "component_power_supply";
	public static final java.lang.String component_power_supply_input_power = "component_power_supply_input_power";
	public static final java.lang.String component_power_supply_output_power = "component_power_supply_output_power";
	/**
	 * component_state, component_state_error_detail and component_state_state form a prefix chain.
	 * component_state_state repeats the word, and "component_state_state".lastIndexOf("state") is
	 * 16.
	 */
	public static final java.lang.String component_state = "component_state";
	public static final java.lang.String component_state_error_detail = "component_state_error_detail";
	public static final java.lang.String component_state_state = "component_state_state";
	/**
	 * component_status_trap and component_trap are separate keys. component_status_trap sorts
	 * after component_state* because at index 14 'u' (117) is above 'e' (101).
	 */
	public static final java.lang.String component_status_trap = "component_status_trap";
	/**
	 * component_summary_config and its three suffixed keys form a prefix group.
	 * component_summary_config_maxcomponents joins "max" and "components" without an underscore.
	 */
	public static final java.lang.String component_summary_config = "component_summary_config";
	public static final java.lang.String component_summary_config_installedcomps = "component_summary_config_installedcomps";
	public static final java.lang.String component_summary_config_maxcomponents = "component_summary_config_maxcomponents";
	public static final java.lang.String component_summary_config_type = "component_summary_config_type";
	public static final java.lang.String component_trap = "component_trap";
	/**
	 * connector_desc, connector_id, connector_pos and connector_type pair loosely with
	 * net_port_ext_conn_desc, net_port_ext_conn_id_desc, net_port_ext_conn_pos_desc and
	 * net_port_ext_conn_type_desc. The lowercase net_port forms shorten connector to conn.
	 */
	public static final java.lang.String connector_desc = "connector_desc";
	public static final java.lang.String connector_id = "connector_id";
	public static final java.lang.String connector_pos = "connector_pos";
	public static final java.lang.String connector_type = "connector_type";
	public static final java.lang.String contoller_config = "contoller_config";
	/**
	 * The controller_config_pci_* keys repeat the field set of pci_device_config_pci_* below, such
	 * as device id, endpoint and vendor ids. The lead differs, so the two sets never compare
	 * equal.
	 */
	public static final java.lang.String controller_config_card_type = "controller_config_card_type";
	public static final java.lang.String controller_config_controller_desc = "controller_config_controller_desc";
	public static final java.lang.String controller_config_controller_id = "controller_config_controller_id";
	public static final java.lang.String controller_config_pci_device_id = "controller_config_pci_device_id";
	public static final java.lang.String controller_config_pci_endpoint = "controller_config_pci_endpoint";
	public static final java.lang.String controller_config_pci_subsystem_device_id = "controller_config_pci_subsystem_device_id";
	public static final java.lang.String controller_config_pci_subsystem_vendor_id = "controller_config_pci_subsystem_vendor_id";
	public static final java.lang.String controller_config_pci_vendor_id = "controller_config_pci_vendor_id";
	/**
	 * controller_id is the tail of both controller_config_controller_id and
	 * controller_ports_config_controller_id, so a suffix test on it matches all three.
	 */
	public static final java.lang.String controller_id = "controller_id";
	/**
	 * controller_ports_config is a prefix of the three keys after it. It sorts after controller_id
	 * because at index 11 'p' (112) is above 'i' (105).
	 */
	public static final java.lang.String controller_ports_config = "controller_ports_config";
	public static final java.lang.String controller_ports_config_controller_id = "controller_ports_config_controller_id";
	public static final java.lang.String controller_ports_config_pci_device_path = "controller_ports_config_pci_device_path";
	public static final java.lang.String controller_ports_config_port_id = "controller_ports_config_port_id";
	/**
	 * correlation_identifier, correlation_key and correlation_value share the "correlation_" lead.
	 * Their order follows i, k and v.
	 */
	public static final java.lang.String correlation_identifier = "correlation_identifier";
	public static final java.lang.String correlation_key = "correlation_key";
	public static final java.lang.String correlation_value = "correlation_value";
	/**
	 * cpu_ext_info_config is a prefix of every key up to cpu_ext_info_config_vendor_name. The l1,
	 * l2 and l3 cache keys differ only in one digit, at index 21.
	 */
	public static final java.lang.String cpu_ext_info_config = "cpu_ext_info_config";
	public static final java.lang.String cpu_ext_info_config_compid = "cpu_ext_info_config_compid";
	public static final java.lang.String cpu_ext_info_config_current_clock_speed = "cpu_ext_info_config_current_clock_speed";
	public static final java.lang.String cpu_ext_info_config_family = "cpu_ext_info_config_family";
	public static final java.lang.String cpu_ext_info_config_is_hyperthreaded = "cpu_ext_info_config_is_hyperthreaded";
	public static final java.lang.String cpu_ext_info_config_l1_cache = "cpu_ext_info_config_l1_cache";
	public static final java.lang.String cpu_ext_info_config_l2_cache = "cpu_ext_info_config_l2_cache";
	public static final java.lang.String cpu_ext_info_config_l3_cache = "cpu_ext_info_config_l3_cache";
	public static final java.lang.String cpu_ext_info_config_max_clock_speed = "cpu_ext_info_config_max_clock_speed";
	public static final java.lang.String cpu_ext_info_config_model = "cpu_ext_info_config_model";
	public static final java.lang.String cpu_ext_info_config_model_name = "cpu_ext_info_config_model_name";
	public static final java.lang.String cpu_ext_info_config_num_threads = "cpu_ext_info_config_num_threads";
	public static final java.lang.String cpu_ext_info_config_vendor_name = "cpu_ext_info_config_vendor_name";
	/**
	 * cpu_info_config and its suffixed keys sort after cpu_ext because at index 4 'i' (105) is
	 * above 'e' (101). cpu_info_config_arch and cpu_info_config_brand differ at their first letter
	 * after the prefix.
	 */
	public static final java.lang.String cpu_info_config = "cpu_info_config";
	public static final java.lang.String cpu_info_config_arch = "cpu_info_config_arch";
	public static final java.lang.String cpu_info_config_brand = "cpu_info_config_brand";
	public static final java.lang.String cpu_info_config_clock_speed = "cpu_info_config_clock_speed";
	public static final java.lang.String cpu_info_config_enabled_cores = "cpu_info_config_enabled_cores";
	public static final java.lang.String cpu_info_config_num_cores = "cpu_info_config_num_cores";
	/**
	 * The dcu_ keys pair with the Dcu fields in the uppercase run. dcu_id and dcu_pdom_id have no
	 * Dcu camel-case counterpart, which a search by wording alone would show.
	 */
	public static final java.lang.String dcu_allocated = "dcu_allocated";
	public static final java.lang.String dcu_config = "dcu_config";
	public static final java.lang.String dcu_cpu_number = "dcu_cpu_number";
	public static final java.lang.String dcu_fans = "dcu_fans";
	public static final java.lang.String dcu_fault_status = "dcu_fault_status";
	public static final java.lang.String dcu_free = "dcu_free";
	public static final java.lang.String dcu_id = "dcu_id";
	public static final java.lang.String dcu_installed_count = "dcu_installed_count";
	public static final java.lang.String dcu_max_count = "dcu_max_count";
	public static final java.lang.String dcu_memory = "dcu_memory";
	public static final java.lang.String dcu_pdom_id = "dcu_pdom_id";
	public static final java.lang.String dcu_power_status = "dcu_power_status";
	/**
	 * device_id and device_path are also tails of attached_devices_config_device_id,
	 * pci_device_config_pci_device_path and controller_ports_config_pci_device_path, so suffix
	 * tests on them overlap.
	 */
	public static final java.lang.String device_id = "device_id";
	public static final java.lang.String device_path = "device_path";
	public static final java.lang.String diag_entity = "diag_entity";
	public static final java.lang.String disable_reason = "disable_reason";
	public static final java.lang.String disk_component_config = "disk_component_config";
	public static final java.lang.String disk_component_config_size_bytes = "disk_component_config_size_bytes";
	public static final java.lang.String disk_component_config_use = "disk_component_config_use";
	/**
	 * dispatch_url and ka_url both end in "_url". "dispatch_url".endsWith(ka_url) is false,
	 * because "ka_url" is six characters and the last six of dispatch_url are "ch_url".
	 */
	public static final java.lang.String dispatch_url = "dispatch_url";
	/**
	 * Each dns_config key is followed by an _desc twin, and appending "_desc" to the key in a
	 * constant expression yields the twin's exact text; for example, dns_config_retries + "_desc"
	 * folds to the interned value of dns_config_retries_desc.
	 */
	public static final java.lang.String dns_config = "dns_config";
	public static final java.lang.String dns_config_desc = "dns_config_desc";
	public static final java.lang.String dns_config_ordered_nameserv_ipaddr = "dns_config_ordered_nameserv_ipaddr";
	public static final java.lang.String dns_config_ordered_nameserv_ipaddr_desc = "dns_config_ordered_nameserv_ipaddr_desc";
	public static final java.lang.String dns_config_ordered_search_suffix = "dns_config_ordered_search_suffix";
	public static final java.lang.String dns_config_ordered_search_suffix_desc = "dns_config_ordered_search_suffix_desc";
	public static final java.lang.String dns_config_retries = "dns_config_retries";
	public static final java.lang.String dns_config_retries_desc = "dns_config_retries_desc";
	public static final java.lang.String dns_config_timeout = "dns_config_timeout";
	public static final java.lang.String dns_config_timeout_desc = "dns_config_timeout_desc";
	public static final java.lang.String dns_config_use_dhcp = "dns_config_use_dhcp";
	public static final java.lang.String dns_config_use_dhcp_desc = "dns_config_use_dhcp_desc";
	/**
	 * dr_controller_cleared and dr_controller_fault pair with drive_controller_trap below, where
	 * the word is spelled in full. "drive_controller_trap".contains("dr_controller") is false.
	 */
	public static final java.lang.String dr_controller_cleared = "dr_controller_cleared";
	public static final java.lang.String dr_controller_fault = "dr_controller_fault";
	public static final java.lang.String drive_controller_trap = "drive_controller_trap";
	/**
	 * dummy_id_fault and dummy_id_state pair with DummyIDFaultDesc and DummyIDStateDesc in the
	 * uppercase run.
	 */
	public static final java.lang.String dummy_id_fault = "dummy_id_fault";
	public static final java.lang.String dummy_id_state = "dummy_id_state";
	/**
	 * elec_fault and elec_fault_cleared form a prefix pair, and electrical_curr_threshold spells
	 * the word in full. "electrical_curr_threshold".startsWith("elec_") is false, because index 4
	 * is 't' rather than '_'.
	 */
	public static final java.lang.String elec_fault = "elec_fault";
	public static final java.lang.String elec_fault_cleared = "elec_fault_cleared";
	public static final java.lang.String electrical_curr_threshold = "electrical_curr_threshold";
	/**
	 * event_time pairs with EventTimeDescription above.
	 */
	public static final java.lang.String event_time = "event_time";
    /**
     * The exadata_dbnode keys mix lowercase names with a camel-case Description twin set on the
     * next line. The _ms_ and _rs_ messages each have a _clear twin that folds from name +
     * "_clear" as a constant expression.
     */
    public static final java.lang.String exadata_dbnode_process = "exadata_dbnode_process";
    public static final java.lang.String ExadataDBNodeProcessDescription = "ExadataDBNodeProcessDescription";
	public static final java.lang.String exadata_dbnode_ms_process_msg = "exadata_dbnode_ms_process_msg";
	public static final java.lang.String exadata_dbnode_rs_process_msg = "exadata_dbnode_rs_process_msg";
	public static final java.lang.String exadata_dbnode_ms_process_msg_clear = "exadata_dbnode_ms_process_msg_clear";
	public static final java.lang.String exadata_dbnode_rs_process_msg_clear = "exadata_dbnode_rs_process_msg_clear";
	/**
	 * exc_buf_overrun_errors pairs by wording with ib_port_err_exc_bufo_desc, where "buf_overrun"
	 * is shortened to "bufo".
	 */
	public static final java.lang.String exc_buf_overrun_errors = "exc_buf_overrun_errors";
	/**
	 * exhaust_temperature_in_celsius, inlet_temperature_in_celsius and
	 * system_temperature_in_celsius share the tail "_temperature_in_celsius". A suffix test on
	 * that tail matches all three.
	 */
	public static final java.lang.String exhaust_temperature_in_celsius = "exhaust_temperature_in_celsius";
	/**
	 * extended_network_port_InfiniBand_group carries uppercase letters inside a lowercase name.
	 * After the shared "extended_network_port_" (22 characters) it has 'I' (73), below 'g' (103),
	 * so it sorts ahead of extended_network_port_group.
	 */
	public static final java.lang.String extended_network_port_InfiniBand_group = "extended_network_port_InfiniBand_group";
	public static final java.lang.String extended_network_port_group = "extended_network_port_group";
	/**
	 * The fabric keys are built from underscore-separated words, so splitting gives their parts;
	 * for example, "fabric_elem_rack_position_x".split("_") yields five parts, the last being "x".
	 * Any code relying on such splits gets one more part for each added word.
	 */
	public static final java.lang.String fabric_desc = "fabric_desc";
	public static final java.lang.String fabric_elem_chassis_mgr_addr = "fabric_elem_chassis_mgr_addr";
	public static final java.lang.String fabric_elem_chassis_pos = "fabric_elem_chassis_pos";
	public static final java.lang.String fabric_elem_desc = "fabric_elem_desc";
	public static final java.lang.String fabric_elem_expected = "fabric_elem_expected";
	public static final java.lang.String fabric_elem_gateway = "fabric_elem_gateway";
	public static final java.lang.String fabric_elem_host = "fabric_elem_host";
	public static final java.lang.String fabric_elem_id = "fabric_elem_id";
	public static final java.lang.String fabric_elem_index = "fabric_elem_index";
	public static final java.lang.String fabric_elem_ip_address = "fabric_elem_ip_address";
	public static final java.lang.String fabric_elem_leaf_switch = "fabric_elem_leaf_switch";
	public static final java.lang.String fabric_elem_name = "fabric_elem_name";
	public static final java.lang.String fabric_elem_num_ext_ports = "fabric_elem_num_ext_ports";
	public static final java.lang.String fabric_elem_oper_status = "fabric_elem_oper_status";
	public static final java.lang.String fabric_elem_presence = "fabric_elem_presence";
	/**
	 * fabric_elem_rack_position_x, _y and _z differ only in their last character, 'x' (120), 'y'
	 * (121) and 'z' (122), which fixes their order.
	 */
	public static final java.lang.String fabric_elem_rack_position_x = "fabric_elem_rack_position_x";
	public static final java.lang.String fabric_elem_rack_position_y = "fabric_elem_rack_position_y";
	public static final java.lang.String fabric_elem_rack_position_z = "fabric_elem_rack_position_z";
	/**
	 * fabric_elem_sm_active and fabric_elem_sm_stby share the "fabric_elem_sm_" lead and differ
	 * from index 15 on, 'a' against 's'.
	 */
	public static final java.lang.String fabric_elem_sm_active = "fabric_elem_sm_active";
	public static final java.lang.String fabric_elem_sm_stby = "fabric_elem_sm_stby";
	public static final java.lang.String fabric_elem_spine_switch = "fabric_elem_spine_switch";
	public static final java.lang.String fabric_elem_type = "fabric_elem_type";
	public static final java.lang.String fabric_elem_unknown_role = "fabric_elem_unknown_role";
	/**
	 * The fabric_ext_elem keys sort after every fabric_elem key because at index 8 'x' (120) is
	 * above 'l' (108). fabric_ext_elem_phys_address spells address in full, while port_phys_addr
	 * does not.
	 */
	public static final java.lang.String fabric_ext_elem_descr = "fabric_ext_elem_descr";
	public static final java.lang.String fabric_ext_elem_id = "fabric_ext_elem_id";
	public static final java.lang.String fabric_ext_elem_index = "fabric_ext_elem_index";
	public static final java.lang.String fabric_ext_elem_name = "fabric_ext_elem_name";
	public static final java.lang.String fabric_ext_elem_phys_address = "fabric_ext_elem_phys_address";
	/**
	 * fabric_gw_elem_id, fabric_gw_elem_name, fabric_gw_id and fabric_gw_index share "fabric_gw_".
	 * fabric_gw_id is a prefix of fabric_gw_index, so prefix matching does not separate them.
	 */
	public static final java.lang.String fabric_gw_elem_id = "fabric_gw_elem_id";
	public static final java.lang.String fabric_gw_elem_name = "fabric_gw_elem_name";
	public static final java.lang.String fabric_gw_id = "fabric_gw_id";
	public static final java.lang.String fabric_gw_index = "fabric_gw_index";
	/**
	 * The fabric_link_end_1_ and fabric_link_end_2_ keys differ only in their digit;
	 * "fabric_link_end_1_address".split("_") gives fabric, link, end, 1 and address. Replacing '1'
	 * with '2' in any of these names gives the other end's key exactly.
	 */
	public static final java.lang.String fabric_link_descr = "fabric_link_descr";
	public static final java.lang.String fabric_link_end_1_address = "fabric_link_end_1_address";
	public static final java.lang.String fabric_link_end_1_elem_id = "fabric_link_end_1_elem_id";
	public static final java.lang.String fabric_link_end_1_port = "fabric_link_end_1_port";
	public static final java.lang.String fabric_link_end_1_type = "fabric_link_end_1_type";
	public static final java.lang.String fabric_link_end_2_address = "fabric_link_end_2_address";
	public static final java.lang.String fabric_link_end_2_elem_id = "fabric_link_end_2_elem_id";
	public static final java.lang.String fabric_link_end_2_port = "fabric_link_end_2_port";
	public static final java.lang.String fabric_link_end_2_type = "fabric_link_end_2_type";
	/**
	 * fabric_link_id is a prefix of fabric_link_index, and fabric_link_type is the tail of
	 * fabric_link_end_1_type and fabric_link_end_2_type only in its "_type" part, not as a whole.
	 */
	public static final java.lang.String fabric_link_id = "fabric_link_id";
	public static final java.lang.String fabric_link_index = "fabric_link_index";
	public static final java.lang.String fabric_link_name = "fabric_link_name";
	public static final java.lang.String fabric_link_net_type = "fabric_link_net_type";
	public static final java.lang.String fabric_link_oper_status = "fabric_link_oper_status";
	public static final java.lang.String fabric_link_present = "fabric_link_present";
	public static final java.lang.String fabric_link_type = "fabric_link_type";
	public static final java.lang.String fabric_name = "fabric_name";
	/**
	 * The fabric_port keys mirror the fabric_link layout with _id and _index, plus _local_address
	 * and _remote_address. fabric_port_id is again a prefix of fabric_port_index.
	 */
	public static final java.lang.String fabric_port_conn_id = "fabric_port_conn_id";
	public static final java.lang.String fabric_port_conn_pos = "fabric_port_conn_pos";
	public static final java.lang.String fabric_port_id = "fabric_port_id";
	public static final java.lang.String fabric_port_index = "fabric_port_index";
	public static final java.lang.String fabric_port_local_address = "fabric_port_local_address";
	public static final java.lang.String fabric_port_name = "fabric_port_name";
	public static final java.lang.String fabric_port_oper_status = "fabric_port_oper_status";
	public static final java.lang.String fabric_port_remote_address = "fabric_port_remote_address";
	/**
	 * fabric_topology and fabric_type close the fabric group. fabric_type is not a prefix of
	 * fabric_link_type, because the word "link" sits between them.
	 */
	public static final java.lang.String fabric_topology = "fabric_topology";
	public static final java.lang.String fabric_type = "fabric_type";
	/**
	 * fan_cleared, fan_fault, fan_speed_fault and fan_speed_fault_cleared use two naming patterns
	 * for a clear: "fan_" + "cleared" for the plain key, and key + "_cleared" for the speed key.
	 */
	public static final java.lang.String fan_cleared = "fan_cleared";
	public static final java.lang.String fan_fault = "fan_fault";
	public static final java.lang.String fan_speed_fault = "fan_speed_fault";
	public static final java.lang.String fan_speed_fault_cleared = "fan_speed_fault_cleared";
	public static final java.lang.String fan_speed_threshold = "fan_speed_threshold";
	public static final java.lang.String fan_trap = "fan_trap";
	/**
	 * fan_usage is a prefix of fan_usage_component_id and fan_usage_real_pct. fan_usage_real_pct
	 * pairs by wording with RealPctDescription.
	 */
	public static final java.lang.String fan_usage = "fan_usage";
	public static final java.lang.String fan_usage_component_id = "fan_usage_component_id";
	public static final java.lang.String fan_usage_real_pct = "fan_usage_real_pct";
	/**
	 * fault_certainty and fault_class also appear as tails of suspect_fru_fault_certainty and
	 * suspect_fru_fault_class. The shorter keys are separate literals.
	 */
	public static final java.lang.String fault_certainty = "fault_certainty";
	public static final java.lang.String fault_class = "fault_class";
	public static final java.lang.String fault_description = "fault_description";
	/**
	 * fault_diag, fault_diag_cleared and fault_diagnosed_trap share "fault_diag".
	 * "fault_diagnosed_trap".startsWith(fault_diag) is true, so a prefix test on fault_diag
	 * matches all three.
	 */
	public static final java.lang.String fault_diag = "fault_diag";
	public static final java.lang.String fault_diag_cleared = "fault_diag_cleared";
	public static final java.lang.String fault_diagnosed_trap = "fault_diagnosed_trap";
	public static final java.lang.String fault_message_id = "fault_message_id";
	/**
	 * led_fault_msg sits among the fault_ keys rather than with led_config and led_id. Position
	 * does not matter, since each constant is looked up by name.
	 */
	public static final java.lang.String led_fault_msg = "led_fault_msg";
	public static final java.lang.String fault_msg = "fault_msg";
	/**
	 * fault_status_1 ends in a digit, and no fault_status key without it exists among these
	 * fields.
	 */
	public static final java.lang.String fault_status_1 = "fault_status_1";
	public static final java.lang.String fault_uuid = "fault_uuid";
	/**
	 * faults_run_collection relates by wording to runCollectionFaultsDescr and
	 * run_collection_state. The three spell the same words in three different styles.
	 */
	public static final java.lang.String faults_run_collection = "faults_run_collection";
	/**
	 * firmware_info_config is a prefix of the eight keys after it. firmware_info_config_id is a
	 * prefix of none of them, since the next keys diverge at index 21.
	 */
	public static final java.lang.String firmware_component_name = "firmware_component_name";
	public static final java.lang.String firmware_info_config = "firmware_info_config";
	public static final java.lang.String firmware_info_config_descriptor = "firmware_info_config_descriptor";
	public static final java.lang.String firmware_info_config_id = "firmware_info_config_id";
	public static final java.lang.String firmware_info_config_installdate = "firmware_info_config_installdate";
	public static final java.lang.String firmware_info_config_part_number = "firmware_info_config_part_number";
	public static final java.lang.String firmware_info_config_provider = "firmware_info_config_provider";
	public static final java.lang.String firmware_info_config_release_date = "firmware_info_config_release_date";
	public static final java.lang.String firmware_info_config_type = "firmware_info_config_type";
	public static final java.lang.String firmware_info_config_version = "firmware_info_config_version";
	/**
	 * fru_insert, fru_remove and fru_trap share "fru_"; IsFRUDescription and
	 * component_info_config_fru use the same word in other forms.
	 */
	public static final java.lang.String fru_insert = "fru_insert";
	public static final java.lang.String fru_remove = "fru_remove";
	public static final java.lang.String fru_trap = "fru_trap";
	public static final java.lang.String gw_type = "gw_type";
	/**
	 * ha_clear, ha_error and ha_state_change_trap share "ha_". new_ha_state and old_ha_state
	 * contain "_ha_" in the middle and so are not matched by a prefix test on "ha_".
	 */
	public static final java.lang.String ha_clear = "ha_clear";
	public static final java.lang.String ha_error = "ha_error";
	public static final java.lang.String ha_state_change_trap = "ha_state_change_trap";
	/**
	 * hard_dr_fault, hard_dr_fault_cleared, hard_dr_status and hard_dr_status_cleared each pair a
	 * key with key + "_cleared".
	 */
	public static final java.lang.String hard_dr_fault = "hard_dr_fault";
	public static final java.lang.String hard_dr_fault_cleared = "hard_dr_fault_cleared";
	public static final java.lang.String hard_dr_status = "hard_dr_status";
	public static final java.lang.String hard_dr_status_cleared = "hard_dr_status_cleared";
	/**
	 * harddrive_trap writes harddrive as one word, unlike hard_dr_fault.
	 * "harddrive_trap".startsWith("hard_") is false.
	 */
	public static final java.lang.String harddrive_trap = "harddrive_trap";
	/**
	 * The hd_ keys are interleaved with camel-case twins, such as hd_fault_status next to
	 * HDStatusDescription and hd_failure_status next to HDFailureStatusDescription. The case of
	 * the twins varies: HD in some, Hd in HdComponentIdDescription.
	 */
	public static final java.lang.String hd_fault_msg = "hd_fault_msg";
	public static final java.lang.String hd_clear_fault_msg = "hd_clear_fault_msg";
	public static final java.lang.String ms_hard_disk_faults = "ms_hard_disk_faults";
	public static final java.lang.String HDComponentFaultsDescription = "HDComponentFaultsDescription";
	public static final java.lang.String hd_component_info_config_compid = "hd_component_info_config_compid";
	public static final java.lang.String HdComponentIdDescription = "HdComponentIdDescription";
	public static final java.lang.String hd_component_faults_component_name = "hd_component_faults_component_name";
	public static final java.lang.String HDComponentNameDescription = "HDComponentNameDescription";
	public static final java.lang.String hd_fault_status = "hd_fault_status";
	public static final java.lang.String HDStatusDescription = "HDStatusDescription";
	public static final java.lang.String hd_failure_status = "hd_failure_status";
	public static final java.lang.String HDFailureStatusDescription = "HDFailureStatusDescription";
	/**
	 * hd_make_model and HDMakeModel are a pair whose camel-case member has no Description ending.
	 * They differ in length (13 against 11) as well as case.
	 */
	public static final java.lang.String hd_make_model = "hd_make_model";
	public static final java.lang.String HDMakeModel = "HDMakeModel";
	/**
	 * hdrive_fault and hdrive_status use a third spelling of the drive word, after hard_dr and
	 * harddrive. Each is its own key.
	 */
	public static final java.lang.String hdrive_fault = "hdrive_fault";
	public static final java.lang.String hdrive_status = "hdrive_status";
	/**
	 * host_policy_config is a prefix of host_policy_config_policy_name and
	 * host_policy_config_policy_value, and "policy" appears twice in each of those.
	 */
	public static final java.lang.String host_policy_config = "host_policy_config";
	public static final java.lang.String host_policy_config_policy_name = "host_policy_config_policy_name";
	public static final java.lang.String host_policy_config_policy_value = "host_policy_config_policy_value";
	public static final java.lang.String hostname = "hostname";
	/**
	 * hw_component is apart from the component_ family, because it starts with "hw_".
	 */
	public static final java.lang.String hw_component = "hw_component";
	/**
	 * ib_active_speed, ib_active_width, ib_enabled_speed, ib_enabled_width, ib_supported_speed and
	 * ib_supported_width form a three-by-two grid: swapping "speed" for "width" in any of them
	 * yields another field's text exactly.
	 */
	public static final java.lang.String ib_active_speed = "ib_active_speed";
	public static final java.lang.String ib_active_width = "ib_active_width";
	public static final java.lang.String ib_enabled_speed = "ib_enabled_speed";
	public static final java.lang.String ib_enabled_width = "ib_enabled_width";
	/**
	 * ib_link_degraded, ib_link_state and ib_phy_link_state share "link". ib_phy_link_state sorts
	 * after ib_link_* because at index 3 'p' (112) is above 'l' (108).
	 */
	public static final java.lang.String ib_link_degraded = "ib_link_degraded";
	public static final java.lang.String ib_link_state = "ib_link_state";
	public static final java.lang.String ib_phy_link_state = "ib_phy_link_state";
	/**
	 * ib_portDisabled and ib_portPolling use camel case after an underscore lead, each with an
	 * _desc twin. "ib_portDisabled".toLowerCase() gives "ib_portdisabled", which matches no field.
	 */
	public static final java.lang.String ib_portDisabled = "ib_portDisabled";
	public static final java.lang.String ib_portDisabled_desc = "ib_portDisabled_desc";
	public static final java.lang.String ib_portPolling = "ib_portPolling";
	public static final java.lang.String ib_portPolling_desc = "ib_portPolling_desc";
	/**
	 * The ib_port_*_desc keys shorten many words, such as err, lnk, rcv and xmt. They pair by
	 * wording with the full forms elsewhere, such as link_downed with ib_port_lnk_down_desc and
	 * rcv_constraint_errors with ib_port_err_rcv_cons_desc.
	 */
	public static final java.lang.String ib_port_delta_recv_err_desc = "ib_port_delta_recv_err_desc";
	public static final java.lang.String ib_port_err_desc = "ib_port_err_desc";
	public static final java.lang.String ib_port_err_exc_bufo_desc = "ib_port_err_exc_bufo_desc";
	public static final java.lang.String ib_port_err_lnk_integ_desc = "ib_port_err_lnk_integ_desc";
	public static final java.lang.String ib_port_err_portid_desc = "ib_port_err_portid_desc";
	public static final java.lang.String ib_port_err_rcv_cons_desc = "ib_port_err_rcv_cons_desc";
	public static final java.lang.String ib_port_err_rcv_rely_desc = "ib_port_err_rcv_rely_desc";
	public static final java.lang.String ib_port_err_rcv_rmt_phys_desc = "ib_port_err_rcv_rmt_phys_desc";
	public static final java.lang.String ib_port_err_vl15_drp_desc = "ib_port_err_vl15_drp_desc";
	public static final java.lang.String ib_port_err_xmt_cons_desc = "ib_port_err_xmt_cons_desc";
	public static final java.lang.String ib_port_err_xmt_disc_desc = "ib_port_err_xmt_disc_desc";
	public static final java.lang.String ib_port_lnk_down_desc = "ib_port_lnk_down_desc";
	public static final java.lang.String ib_port_lnk_recv_desc = "ib_port_lnk_recv_desc";
	public static final java.lang.String ib_port_perf_act_spd_desc = "ib_port_perf_act_spd_desc";
	public static final java.lang.String ib_port_perf_act_wdt_desc = "ib_port_perf_act_wdt_desc";
	public static final java.lang.String ib_port_perf_cable_state_desc = "ib_port_perf_cable_state_desc";
	public static final java.lang.String ib_port_perf_desc = "ib_port_perf_desc";
	public static final java.lang.String ib_port_perf_ena_spd_desc = "ib_port_perf_ena_spd_desc";
	public static final java.lang.String ib_port_perf_ena_wdt_desc = "ib_port_perf_ena_wdt_desc";
	public static final java.lang.String ib_port_perf_gw_lnk_mode_desc = "ib_port_perf_gw_lnk_mode_desc";
	public static final java.lang.String ib_port_perf_lnk_deg_desc = "ib_port_perf_lnk_deg_desc";
	public static final java.lang.String ib_port_perf_lnk_state_desc = "ib_port_perf_lnk_state_desc";
	public static final java.lang.String ib_port_perf_local_lid_desc = "ib_port_perf_local_lid_desc";
	public static final java.lang.String ib_port_perf_plnk_state_desc = "ib_port_perf_plnk_state_desc";
	public static final java.lang.String ib_port_perf_port_state_desc = "ib_port_perf_port_state_desc";
	public static final java.lang.String ib_port_perf_portid_desc = "ib_port_perf_portid_desc";
	public static final java.lang.String ib_port_perf_rmt_lid_desc = "ib_port_perf_rmt_lid_desc";
	public static final java.lang.String ib_port_perf_sup_spd_desc = "ib_port_perf_sup_spd_desc";
	public static final java.lang.String ib_port_perf_sup_wdt_desc = "ib_port_perf_sup_wdt_desc";
	/**
	 * ib_port_sym_errs_desc pairs by wording with symbol_errors further down.
	 */
	public static final java.lang.String ib_port_sym_errs_desc = "ib_port_sym_errs_desc";
	/**
	 * The ib_port_trf keys mirror the network_port traffic counters. For example,
	 * ib_port_trf_inocts_desc and network_port_in_octets describe the same counter in two
	 * spellings.
	 */
	public static final java.lang.String ib_port_trf_desc = "ib_port_trf_desc";
	public static final java.lang.String ib_port_trf_in_multicastpkts_desc = "ib_port_trf_in_multicastpkts_desc";
	public static final java.lang.String ib_port_trf_in_unicastpkts_desc = "ib_port_trf_in_unicastpkts_desc";
	public static final java.lang.String ib_port_trf_inocts_desc = "ib_port_trf_inocts_desc";
	public static final java.lang.String ib_port_trf_inpkts_desc = "ib_port_trf_inpkts_desc";
	public static final java.lang.String ib_port_trf_out_multicastpkts_desc = "ib_port_trf_out_multicastpkts_desc";
	public static final java.lang.String ib_port_trf_out_unicastpkts_desc = "ib_port_trf_out_unicastpkts_desc";
	public static final java.lang.String ib_port_trf_outocts_desc = "ib_port_trf_outocts_desc";
	public static final java.lang.String ib_port_trf_outpkts_desc = "ib_port_trf_outpkts_desc";
	public static final java.lang.String ib_port_trf_portid_desc = "ib_port_trf_portid_desc";
	public static final java.lang.String ib_supported_speed = "ib_supported_speed";
	public static final java.lang.String ib_supported_width = "ib_supported_width";
	/**
	 * ib_total_errors and ib_total_errors_desc form a key and _desc pair that folds as
	 * ib_total_errors + "_desc" in a constant expression.
	 */
	public static final java.lang.String ib_total_errors = "ib_total_errors";
	public static final java.lang.String ib_total_errors_desc = "ib_total_errors_desc";
	/**
	 * ifc_state_no_longer_up and ifc_state_restored_to_up share the tail "_up", as do ifc_up and
	 * ifc_not_up below. A suffix test on "_up" therefore matches all four.
	 */
	public static final java.lang.String ifc_state_no_longer_up = "ifc_state_no_longer_up";
	public static final java.lang.String ifc_state_restored_to_up = "ifc_state_restored_to_up";
	/**
	 * ifc_up is a prefix of ifc_up_desc but not of ifc_not_up. "ifc_not_up".startsWith(ifc_up) is
	 * false, because index 4 is 'n' rather than 'u'.
	 */
	public static final java.lang.String ifc_up = "ifc_up";
	public static final java.lang.String ifc_up_desc = "ifc_up_desc";
	public static final java.lang.String ifc_not_up = "ifc_not_up";
	public static final java.lang.String ifc_not_up_desc = "ifc_not_up_desc";
	public static final java.lang.String inlet_temperature_in_celsius = "inlet_temperature_in_celsius";
	/**
	 * io_cleared, io_fault and io_trap share "io_", and the camel-case IlomSnmpTrapIODescription
	 * writes IO in capitals.
	 */
	public static final java.lang.String io_cleared = "io_cleared";
	public static final java.lang.String io_fault = "io_fault";
	public static final java.lang.String io_trap = "io_trap";
	/**
	 * is_management pairs by wording with net_port_tc_is_mgmt_desc, where management is shortened
	 * to mgmt.
	 */
	public static final java.lang.String is_management = "is_management";
	/**
	 * ka_url and kaurlDescription write the same letters with and without an underscore.
	 * "kaurlDescription".startsWith(ka_url) is false.
	 */
	public static final java.lang.String ka_url = "ka_url";
	public static final java.lang.String kaurlDescription = "kaurlDescription";
	/**
	 * led_config, led_id and led_value sit apart from led_status, led_status_id and
	 * led_status_value near the end. led_id and led_status_id differ by the "status_" segment.
	 */
	public static final java.lang.String led_config = "led_config";
	public static final java.lang.String led_id = "led_id";
	public static final java.lang.String led_value = "led_value";
	/**
	 * link_downed and link_recovers pair by wording with ib_port_lnk_down_desc and
	 * ib_port_lnk_recv_desc.
	 */
	public static final java.lang.String link_downed = "link_downed";
	public static final java.lang.String link_recovers = "link_recovers";
	/**
	 * memory_cleared, memory_fault, memory_info_config, memory_info_config_size and memory_trap
	 * share "memory_". memory_info_config is a prefix of memory_info_config_size.
	 */
	public static final java.lang.String memory_cleared = "memory_cleared";
	public static final java.lang.String memory_fault = "memory_fault";
	public static final java.lang.String memory_info_config = "memory_info_config";
	public static final java.lang.String memory_info_config_size = "memory_info_config_size";
	public static final java.lang.String memory_trap = "memory_trap";
	/**
	 * multicast_rcv_pkts and multicast_xmit_pkts pair with unicast_rcv_pkts and unicast_xmit_pkts
	 * further down. Replacing "multi" with "uni" yields the other key.
	 */
	public static final java.lang.String multicast_rcv_pkts = "multicast_rcv_pkts";
	public static final java.lang.String multicast_xmit_pkts = "multicast_xmit_pkts";
	/**
	 * The net_dl_brdg keys shorten bridge to brdg and address to adrs. net_dl_brdg_desc and
	 * net_dl_brdg_mem_desc are the only ones without a further word before "_desc".
	 */
	public static final java.lang.String net_dl_brdg_adrs_desc = "net_dl_brdg_adrs_desc";
	public static final java.lang.String net_dl_brdg_desc = "net_dl_brdg_desc";
	public static final java.lang.String net_dl_brdg_id_desc = "net_dl_brdg_id_desc";
	public static final java.lang.String net_dl_brdg_mem_brid_desc = "net_dl_brdg_mem_brid_desc";
	public static final java.lang.String net_dl_brdg_mem_desc = "net_dl_brdg_mem_desc";
	public static final java.lang.String net_dl_brdg_mem_msgage_timer_desc = "net_dl_brdg_mem_msgage_timer_desc";
	public static final java.lang.String net_dl_brdg_mem_name_desc = "net_dl_brdg_mem_name_desc";
	public static final java.lang.String net_dl_brdg_mem_path_cost_desc = "net_dl_brdg_mem_path_cost_desc";
	public static final java.lang.String net_dl_brdg_mem_portid_desc = "net_dl_brdg_mem_portid_desc";
	public static final java.lang.String net_dl_brdg_mem_prio_desc = "net_dl_brdg_mem_prio_desc";
	public static final java.lang.String net_dl_brdg_mem_rootid_desc = "net_dl_brdg_mem_rootid_desc";
	public static final java.lang.String net_dl_brdg_mem_state_desc = "net_dl_brdg_mem_state_desc";
	public static final java.lang.String net_dl_brdg_name_desc = "net_dl_brdg_name_desc";
	public static final java.lang.String net_dl_brdg_prot_desc = "net_dl_brdg_prot_desc";
	public static final java.lang.String net_dl_brdg_root_id_desc = "net_dl_brdg_root_id_desc";
	public static final java.lang.String net_dl_brdg_state_desc = "net_dl_brdg_state_desc";
	/**
	 * The net_dl_brdg_stp keys pair with BrForceProtocol, BrForwardDelay, BrHelloTime, BrMaxAge,
	 * BrPriority and BrRootCost. "helo" in net_dl_brdg_stp_helo_time_desc is spelled with one l,
	 * as written.
	 */
	public static final java.lang.String net_dl_brdg_stp_force_desc = "net_dl_brdg_stp_force_desc";
	public static final java.lang.String net_dl_brdg_stp_fwd_delay_desc = "net_dl_brdg_stp_fwd_delay_desc";
	public static final java.lang.String net_dl_brdg_stp_helo_time_desc = "net_dl_brdg_stp_helo_time_desc";
	public static final java.lang.String net_dl_brdg_stp_max_age_desc = "net_dl_brdg_stp_max_age_desc";
	public static final java.lang.String net_dl_brdg_stp_prio_desc = "net_dl_brdg_stp_prio_desc";
	public static final java.lang.String net_dl_brdg_stp_root_cost_desc = "net_dl_brdg_stp_root_cost_desc";
	/**
	 * The net_dl_bw keys pair with the DlBw fields, BandwidthPriority, DSField, FlowName and
	 * MaxBandwidth. net_dl_bw_ds_desc is the short form for the DSField entry.
	 */
	public static final java.lang.String net_dl_bw_desc = "net_dl_bw_desc";
	public static final java.lang.String net_dl_bw_ds_desc = "net_dl_bw_ds_desc";
	public static final java.lang.String net_dl_bw_flow_maxbw_desc = "net_dl_bw_flow_maxbw_desc";
	public static final java.lang.String net_dl_bw_flowname_desc = "net_dl_bw_flowname_desc";
	public static final java.lang.String net_dl_bw_loc_addr_desc = "net_dl_bw_loc_addr_desc";
	public static final java.lang.String net_dl_bw_localport_desc = "net_dl_bw_localport_desc";
	public static final java.lang.String net_dl_bw_name_desc = "net_dl_bw_name_desc";
	public static final java.lang.String net_dl_bw_prio_desc = "net_dl_bw_prio_desc";
	public static final java.lang.String net_dl_bw_rmt_addr_desc = "net_dl_bw_rmt_addr_desc";
	public static final java.lang.String net_dl_bw_rmtport_desc = "net_dl_bw_rmtport_desc";
	public static final java.lang.String net_dl_bw_transport_desc = "net_dl_bw_transport_desc";
	/**
	 * net_dl_component_desc pairs by wording with NetworkDataLinkTgtComp and
	 * network_datalink_component.
	 */
	public static final java.lang.String net_dl_component_desc = "net_dl_component_desc";
	/**
	 * net_dl_lag keys sort before net_dl_lagbnd and net_dl_lagmem, because after "net_dl_lag" the
	 * next character '_' (95) is below 'b' (98) and 'm' (109).
	 */
	public static final java.lang.String net_dl_lag_desc = "net_dl_lag_desc";
	public static final java.lang.String net_dl_lag_lacpmode_desc = "net_dl_lag_lacpmode_desc";
	public static final java.lang.String net_dl_lag_lacptimer_desc = "net_dl_lag_lacptimer_desc";
	public static final java.lang.String net_dl_lag_macaddr_auto_desc = "net_dl_lag_macaddr_auto_desc";
	public static final java.lang.String net_dl_lag_name_desc = "net_dl_lag_name_desc";
	public static final java.lang.String net_dl_lag_policy_desc = "net_dl_lag_policy_desc";
	public static final java.lang.String net_dl_lag_type_desc = "net_dl_lag_type_desc";
	/**
	 * The net_dl_lagbnd keys pair by wording with the bonding fields: FailoverMAC, GratuitousARP,
	 * ResendIGMP, MIIMon, UpDelay, DownDelay and UseCarrier. Words are heavily shortened, such as
	 * "slv_dly" and "lnkstat_dtct".
	 */
	public static final java.lang.String net_dl_lagbnd_desc = "net_dl_lagbnd_desc";
	public static final java.lang.String net_dl_lagbnd_fover_mac_desc = "net_dl_lagbnd_fover_mac_desc";
	public static final java.lang.String net_dl_lagbnd_grat_arp_desc = "net_dl_lagbnd_grat_arp_desc";
	public static final java.lang.String net_dl_lagbnd_igmp_rsnd_desc = "net_dl_lagbnd_igmp_rsnd_desc";
	public static final java.lang.String net_dl_lagbnd_ipv4_advrts_desc = "net_dl_lagbnd_ipv4_advrts_desc";
	public static final java.lang.String net_dl_lagbnd_lnkstat_dtct_desc = "net_dl_lagbnd_lnkstat_dtct_desc";
	public static final java.lang.String net_dl_lagbnd_miimon_ival_desc = "net_dl_lagbnd_miimon_ival_desc";
	public static final java.lang.String net_dl_lagbnd_name_desc = "net_dl_lagbnd_name_desc";
	public static final java.lang.String net_dl_lagbnd_slv_dly_time_desc = "net_dl_lagbnd_slv_dly_time_desc";
	public static final java.lang.String net_dl_lagbnd_slv_enab_dly_time_desc = "net_dl_lagbnd_slv_enab_dly_time_desc";
	/**
	 * net_dl_lagmem_mem_name_desc repeats "mem", while net_dl_lagmem_name_desc does not. Both
	 * exist and are different keys.
	 */
	public static final java.lang.String net_dl_lagmem_desc = "net_dl_lagmem_desc";
	public static final java.lang.String net_dl_lagmem_mem_name_desc = "net_dl_lagmem_mem_name_desc";
	public static final java.lang.String net_dl_lagmem_name_desc = "net_dl_lagmem_name_desc";
	public static final java.lang.String net_dl_lagmem_primary_desc = "net_dl_lagmem_primary_desc";
	/**
	 * Each net_dl_perf key pairs with a Dl counter, such as net_dl_perf_inbcast_desc with
	 * DlInBroadcasts. "drps" in the out-drop keys is spelled differently from "drop" in the
	 * in-drop keys.
	 */
	public static final java.lang.String net_dl_perf_cols_desc = "net_dl_perf_cols_desc";
	public static final java.lang.String net_dl_perf_desc = "net_dl_perf_desc";
	public static final java.lang.String net_dl_perf_inbcast_desc = "net_dl_perf_inbcast_desc";
	public static final java.lang.String net_dl_perf_inbcast_oct_desc = "net_dl_perf_inbcast_oct_desc";
	public static final java.lang.String net_dl_perf_indrop_desc = "net_dl_perf_indrop_desc";
	public static final java.lang.String net_dl_perf_indrop_oct_desc = "net_dl_perf_indrop_oct_desc";
	public static final java.lang.String net_dl_perf_inerrs_desc = "net_dl_perf_inerrs_desc";
	public static final java.lang.String net_dl_perf_inmcast_desc = "net_dl_perf_inmcast_desc";
	public static final java.lang.String net_dl_perf_inmcast_oct_desc = "net_dl_perf_inmcast_oct_desc";
	public static final java.lang.String net_dl_perf_inoctrate_desc = "net_dl_perf_inoctrate_desc";
	public static final java.lang.String net_dl_perf_inocts_desc = "net_dl_perf_inocts_desc";
	public static final java.lang.String net_dl_perf_inpkts_desc = "net_dl_perf_inpkts_desc";
	public static final java.lang.String net_dl_perf_name_desc = "net_dl_perf_name_desc";
	public static final java.lang.String net_dl_perf_outbcast_desc = "net_dl_perf_outbcast_desc";
	public static final java.lang.String net_dl_perf_outbcast_oct_desc = "net_dl_perf_outbcast_oct_desc";
	public static final java.lang.String net_dl_perf_outdrps_desc = "net_dl_perf_outdrps_desc";
	public static final java.lang.String net_dl_perf_outdrps_oct_desc = "net_dl_perf_outdrps_oct_desc";
	public static final java.lang.String net_dl_perf_outerrs_desc = "net_dl_perf_outerrs_desc";
	public static final java.lang.String net_dl_perf_outmcast_desc = "net_dl_perf_outmcast_desc";
	public static final java.lang.String net_dl_perf_outmcast_oct_desc = "net_dl_perf_outmcast_oct_desc";
	public static final java.lang.String net_dl_perf_outoctrate_desc = "net_dl_perf_outoctrate_desc";
	public static final java.lang.String net_dl_perf_outocts_desc = "net_dl_perf_outocts_desc";
	public static final java.lang.String net_dl_perf_outpkts_desc = "net_dl_perf_outpkts_desc";
	public static final java.lang.String net_dl_perf_state_desc = "net_dl_perf_state_desc";
	public static final java.lang.String net_dl_perf_status_desc = "net_dl_perf_status_desc";
	/**
	 * The net_dl_tc keys pair with the Dl configuration fields such as DlMTU, DlDuplex, DlPkey and
	 * DlZoneName. net_dl_tc_desc is the group key, and net_dl_tc_desc_desc follows.
	 */
	public static final java.lang.String net_dl_tc_cls_desc = "net_dl_tc_cls_desc";
	public static final java.lang.String net_dl_tc_desc = "net_dl_tc_desc";
	/**
	 * net_dl_tc_desc_desc repeats "desc", and net_dl_tc_desc is its prefix;
	 * "net_dl_tc_desc_desc".startsWith(net_dl_tc_desc) is true, so exact matching is needed to
	 * select one.
	 */
	public static final java.lang.String net_dl_tc_desc_desc = "net_dl_tc_desc_desc";
	public static final java.lang.String net_dl_tc_dev_name_desc = "net_dl_tc_dev_name_desc";
	public static final java.lang.String net_dl_tc_dev_path_desc = "net_dl_tc_dev_path_desc";
	public static final java.lang.String net_dl_tc_duplex_desc = "net_dl_tc_duplex_desc";
	public static final java.lang.String net_dl_tc_gldv3_desc = "net_dl_tc_gldv3_desc";
	public static final java.lang.String net_dl_tc_lag_master_desc = "net_dl_tc_lag_master_desc";
	public static final java.lang.String net_dl_tc_lag_name_desc = "net_dl_tc_lag_name_desc";
	public static final java.lang.String net_dl_tc_media_desc = "net_dl_tc_media_desc";
	public static final java.lang.String net_dl_tc_mtu_desc = "net_dl_tc_mtu_desc";
	public static final java.lang.String net_dl_tc_name_desc = "net_dl_tc_name_desc";
	public static final java.lang.String net_dl_tc_over_desc = "net_dl_tc_over_desc";
	public static final java.lang.String net_dl_tc_persist_desc = "net_dl_tc_persist_desc";
	public static final java.lang.String net_dl_tc_phys_addr_desc = "net_dl_tc_phys_addr_desc";
	public static final java.lang.String net_dl_tc_pkey_desc = "net_dl_tc_pkey_desc";
	public static final java.lang.String net_dl_tc_speed_desc = "net_dl_tc_speed_desc";
	public static final java.lang.String net_dl_tc_speed_units_desc = "net_dl_tc_speed_units_desc";
	public static final java.lang.String net_dl_tc_status_desc = "net_dl_tc_status_desc";
	public static final java.lang.String net_dl_tc_vlanid_desc = "net_dl_tc_vlanid_desc";
	public static final java.lang.String net_dl_tc_zone_name_desc = "net_dl_tc_zone_name_desc";
	/**
	 * The net_ifc_bw keys pair with the IfcBw fields. net_ifc_bw_coll_pct_desc pairs by wording
	 * with CollisionsPercentage, which carries no Ifc lead.
	 */
	public static final java.lang.String net_ifc_bw_avg_desc = "net_ifc_bw_avg_desc";
	public static final java.lang.String net_ifc_bw_avg_pct_desc = "net_ifc_bw_avg_pct_desc";
	public static final java.lang.String net_ifc_bw_coll_pct_desc = "net_ifc_bw_coll_pct_desc";
	public static final java.lang.String net_ifc_bw_desc = "net_ifc_bw_desc";
	public static final java.lang.String net_ifc_bw_err_pct_desc = "net_ifc_bw_err_pct_desc";
	public static final java.lang.String net_ifc_bw_inavg_desc = "net_ifc_bw_inavg_desc";
	public static final java.lang.String net_ifc_bw_inerr_pct_desc = "net_ifc_bw_inerr_pct_desc";
	public static final java.lang.String net_ifc_bw_name_desc = "net_ifc_bw_name_desc";
	public static final java.lang.String net_ifc_bw_outavg_desc = "net_ifc_bw_outavg_desc";
	public static final java.lang.String net_ifc_bw_outerr_pct_desc = "net_ifc_bw_outerr_pct_desc";
	public static final java.lang.String net_ifc_bw_speed_desc = "net_ifc_bw_speed_desc";
	/**
	 * net_ifc_comp_desc pairs by wording with NetworkInterfaceTgtComp and
	 * network_interfaces_component, where "interfaces" is plural.
	 */
	public static final java.lang.String net_ifc_comp_desc = "net_ifc_comp_desc";
	/**
	 * net_ifc_ipv6_addrs_desc and net_ifc_ipv6_desc differ at index 13, 'a' (97) against 'd'
	 * (100), which fixes their order.
	 */
	public static final java.lang.String net_ifc_ipv6_addrs_desc = "net_ifc_ipv6_addrs_desc";
	public static final java.lang.String net_ifc_ipv6_desc = "net_ifc_ipv6_desc";
	public static final java.lang.String net_ifc_ipv6_flags_desc = "net_ifc_ipv6_flags_desc";
	public static final java.lang.String net_ifc_ipv6_name_desc = "net_ifc_ipv6_name_desc";
	public static final java.lang.String net_ifc_ipv6_scope_desc = "net_ifc_ipv6_scope_desc";
	/**
	 * The net_ifc_mp keys pair with the IPMP fields. net_ifc_mp_ifcname_desc,
	 * net_ifc_mp_ipaddr_desc and net_ifc_mp_name_desc differ from index 11 on.
	 */
	public static final java.lang.String net_ifc_mp_desc = "net_ifc_mp_desc";
	public static final java.lang.String net_ifc_mp_ifcname_desc = "net_ifc_mp_ifcname_desc";
	public static final java.lang.String net_ifc_mp_ipaddr_desc = "net_ifc_mp_ipaddr_desc";
	public static final java.lang.String net_ifc_mp_name_desc = "net_ifc_mp_name_desc";
	/**
	 * The net_ifc_perf keys pair with the Ifc counters, such as net_ifc_perf_inframe_desc with
	 * IfcInFrame and net_ifc_perf_outcarr_desc with IfcOutCarrier.
	 */
	public static final java.lang.String net_ifc_perf_colls_desc = "net_ifc_perf_colls_desc";
	public static final java.lang.String net_ifc_perf_desc = "net_ifc_perf_desc";
	public static final java.lang.String net_ifc_perf_indrop_desc = "net_ifc_perf_indrop_desc";
	public static final java.lang.String net_ifc_perf_inerrs_desc = "net_ifc_perf_inerrs_desc";
	public static final java.lang.String net_ifc_perf_inframe_desc = "net_ifc_perf_inframe_desc";
	public static final java.lang.String net_ifc_perf_inocts_desc = "net_ifc_perf_inocts_desc";
	public static final java.lang.String net_ifc_perf_inocts_rate_desc = "net_ifc_perf_inocts_rate_desc";
	public static final java.lang.String net_ifc_perf_inover_desc = "net_ifc_perf_inover_desc";
	public static final java.lang.String net_ifc_perf_inpkts_desc = "net_ifc_perf_inpkts_desc";
	public static final java.lang.String net_ifc_perf_name_desc = "net_ifc_perf_name_desc";
	public static final java.lang.String net_ifc_perf_outcarr_desc = "net_ifc_perf_outcarr_desc";
	public static final java.lang.String net_ifc_perf_outdrop_desc = "net_ifc_perf_outdrop_desc";
	public static final java.lang.String net_ifc_perf_outerrs_desc = "net_ifc_perf_outerrs_desc";
	public static final java.lang.String net_ifc_perf_outocts_desc = "net_ifc_perf_outocts_desc";
	public static final java.lang.String net_ifc_perf_outocts_rate_desc = "net_ifc_perf_outocts_rate_desc";
	public static final java.lang.String net_ifc_perf_outpkts_desc = "net_ifc_perf_outpkts_desc";
	public static final java.lang.String net_ifc_perf_state_desc = "net_ifc_perf_state_desc";
	public static final java.lang.String net_ifc_perf_status_desc = "net_ifc_perf_status_desc";
	/**
	 * The net_ifc_tc keys pair with the If configuration fields: deprecated with IfIsDeprecated,
	 * fover with IfIsFailover, stdby with IfIsStandby and isipmp with IfIsIPMPLink.
	 */
	public static final java.lang.String net_ifc_tc_deprecated_desc = "net_ifc_tc_deprecated_desc";
	public static final java.lang.String net_ifc_tc_desc = "net_ifc_tc_desc";
	public static final java.lang.String net_ifc_tc_flags_desc = "net_ifc_tc_flags_desc";
	public static final java.lang.String net_ifc_tc_fover_desc = "net_ifc_tc_fover_desc";
	public static final java.lang.String net_ifc_tc_ipaddr_desc = "net_ifc_tc_ipaddr_desc";
	public static final java.lang.String net_ifc_tc_ipmask_desc = "net_ifc_tc_ipmask_desc";
	public static final java.lang.String net_ifc_tc_ipmp_desc = "net_ifc_tc_ipmp_desc";
	public static final java.lang.String net_ifc_tc_isdhcp_desc = "net_ifc_tc_isdhcp_desc";
	public static final java.lang.String net_ifc_tc_isipmp_desc = "net_ifc_tc_isipmp_desc";
	public static final java.lang.String net_ifc_tc_log_ifc_desc = "net_ifc_tc_log_ifc_desc";
	public static final java.lang.String net_ifc_tc_name_desc = "net_ifc_tc_name_desc";
	public static final java.lang.String net_ifc_tc_over_ifc_desc = "net_ifc_tc_over_ifc_desc";
	public static final java.lang.String net_ifc_tc_persist_desc = "net_ifc_tc_persist_desc";
	public static final java.lang.String net_ifc_tc_state_desc = "net_ifc_tc_state_desc";
	public static final java.lang.String net_ifc_tc_stdby_desc = "net_ifc_tc_stdby_desc";
	public static final java.lang.String net_ifc_tc_zone_desc = "net_ifc_tc_zone_desc";
	/**
	 * net_port_component_desc pairs by wording with network_ports_component and
	 * network_ports_target_component.
	 */
	public static final java.lang.String net_port_component_desc = "net_port_component_desc";
	/**
	 * The net_port_ext keys pair with the network_port local and remote address keys.
	 * net_port_ext_lcl_dns_desc pairs with network_port_local_dns, where "local" is spelled in
	 * full.
	 */
	public static final java.lang.String net_port_ext_conn_desc = "net_port_ext_conn_desc";
	public static final java.lang.String net_port_ext_conn_id_desc = "net_port_ext_conn_id_desc";
	public static final java.lang.String net_port_ext_conn_pos_desc = "net_port_ext_conn_pos_desc";
	public static final java.lang.String net_port_ext_conn_type_desc = "net_port_ext_conn_type_desc";
	public static final java.lang.String net_port_ext_desc = "net_port_ext_desc";
	public static final java.lang.String net_port_ext_lcl_dns_desc = "net_port_ext_lcl_dns_desc";
	public static final java.lang.String net_port_ext_lcl_ipaddr_desc = "net_port_ext_lcl_ipaddr_desc";
	public static final java.lang.String net_port_ext_lcl_mask_desc = "net_port_ext_lcl_mask_desc";
	public static final java.lang.String net_port_ext_peer_portno_desc = "net_port_ext_peer_portno_desc";
	public static final java.lang.String net_port_ext_portid_desc = "net_port_ext_portid_desc";
	public static final java.lang.String net_port_ext_portno_desc = "net_port_ext_portno_desc";
	public static final java.lang.String net_port_ext_rmt_dns_desc = "net_port_ext_rmt_dns_desc";
	public static final java.lang.String net_port_ext_rmt_ipaddr_desc = "net_port_ext_rmt_ipaddr_desc";
	public static final java.lang.String net_port_ext_version_desc = "net_port_ext_version_desc";
	/**
	 * The net_port_prf keys pair with the network_port counters, such as
	 * net_port_prf_in_nucast_desc with network_port_in_nucast. net_port_prf_disc_desc and
	 * net_port_prf_out_disc_desc pair with network_port_in_discard and network_port_out_discard.
	 */
	public static final java.lang.String net_port_prf_adm_state_desc = "net_port_prf_adm_state_desc";
	public static final java.lang.String net_port_prf_desc = "net_port_prf_desc";
	public static final java.lang.String net_port_prf_disc_desc = "net_port_prf_disc_desc";
	public static final java.lang.String net_port_prf_in_nucast_desc = "net_port_prf_in_nucast_desc";
	public static final java.lang.String net_port_prf_in_rate_desc = "net_port_prf_in_rate_desc";
	public static final java.lang.String net_port_prf_in_ucast_desc = "net_port_prf_in_ucast_desc";
	public static final java.lang.String net_port_prf_in_unknown_desc = "net_port_prf_in_unknown_desc";
	public static final java.lang.String net_port_prf_inerrs_desc = "net_port_prf_inerrs_desc";
	public static final java.lang.String net_port_prf_inocts_desc = "net_port_prf_inocts_desc";
	public static final java.lang.String net_port_prf_mode_desc = "net_port_prf_mode_desc";
	public static final java.lang.String net_port_prf_mtu_desc = "net_port_prf_mtu_desc";
	public static final java.lang.String net_port_prf_opstat_desc = "net_port_prf_opstat_desc";
	public static final java.lang.String net_port_prf_out_disc_desc = "net_port_prf_out_disc_desc";
	public static final java.lang.String net_port_prf_out_nucast_desc = "net_port_prf_out_nucast_desc";
	public static final java.lang.String net_port_prf_out_rate_desc = "net_port_prf_out_rate_desc";
	public static final java.lang.String net_port_prf_out_ucast_desc = "net_port_prf_out_ucast_desc";
	public static final java.lang.String net_port_prf_outerrs_desc = "net_port_prf_outerrs_desc";
	public static final java.lang.String net_port_prf_outocts_desc = "net_port_prf_outocts_desc";
	public static final java.lang.String net_port_prf_pkeys_desc = "net_port_prf_pkeys_desc";
	public static final java.lang.String net_port_prf_portid_desc = "net_port_prf_portid_desc";
	public static final java.lang.String net_port_prf_spd_desc = "net_port_prf_spd_desc";
	public static final java.lang.String net_port_prf_spd_unit_desc = "net_port_prf_spd_unit_desc";
	public static final java.lang.String net_port_prf_tot_rate_desc = "net_port_prf_tot_rate_desc";
	public static final java.lang.String net_port_prf_vids_desc = "net_port_prf_vids_desc";
	/**
	 * The net_port_tc keys describe port configuration. net_port_tc_physaddr_desc and
	 * net_port_tc_port_physaddr_desc are separate keys that differ by the "port_" segment.
	 */
	public static final java.lang.String net_port_tc_ctlr_id_desc = "net_port_tc_ctlr_id_desc";
	public static final java.lang.String net_port_tc_desc = "net_port_tc_desc";
	public static final java.lang.String net_port_tc_desc_desc = "net_port_tc_desc_desc";
	public static final java.lang.String net_port_tc_dev_path_desc = "net_port_tc_dev_path_desc";
	public static final java.lang.String net_port_tc_devid_desc = "net_port_tc_devid_desc";
	public static final java.lang.String net_port_tc_is_mgmt_desc = "net_port_tc_is_mgmt_desc";
	public static final java.lang.String net_port_tc_lnk_recv_desc = "net_port_tc_lnk_recv_desc";
	public static final java.lang.String net_port_tc_location_desc = "net_port_tc_location_desc";
	public static final java.lang.String net_port_tc_media_desc = "net_port_tc_media_desc";
	public static final java.lang.String net_port_tc_peer_addr_desc = "net_port_tc_peer_addr_desc";
	public static final java.lang.String net_port_tc_peer_physaddr_desc = "net_port_tc_peer_physaddr_desc";
	public static final java.lang.String net_port_tc_peer_portno_desc = "net_port_tc_peer_portno_desc";
	public static final java.lang.String net_port_tc_physaddr_desc = "net_port_tc_physaddr_desc";
	public static final java.lang.String net_port_tc_port_physaddr_desc = "net_port_tc_port_physaddr_desc";
	public static final java.lang.String net_port_tc_portid_desc = "net_port_tc_portid_desc";
	/**
	 * net_port_tc_role is the only net_port_tc key without a "_desc" ending. It pairs by wording
	 * with port_role further down.
	 */
	public static final java.lang.String net_port_tc_role = "net_port_tc_role";
	public static final java.lang.String net_port_tc_serial_desc = "net_port_tc_serial_desc";
	public static final java.lang.String net_port_tc_type_desc = "net_port_tc_type_desc";
	/**
	 * net_routes_addl_desc, net_routes_addr_desc, net_routes_gw_desc and net_routes_mask_desc pair
	 * with routes_additional_info, routes_network_addr, routes_network_gateway and
	 * routes_network_mask. The lowercase routes_ keys lack the "net_" lead.
	 */
	public static final java.lang.String net_routes_addl_desc = "net_routes_addl_desc";
	public static final java.lang.String net_routes_addr_desc = "net_routes_addr_desc";
	public static final java.lang.String net_routes_desc = "net_routes_desc";
	public static final java.lang.String net_routes_gw_desc = "net_routes_gw_desc";
	public static final java.lang.String net_routes_mask_desc = "net_routes_mask_desc";
	/**
	 * network_arp_cache, network_datalink_component and network_interfaces_component start the
	 * network_ group, which mixes singular and plural words such as network_port and
	 * network_ports.
	 */
	public static final java.lang.String network_arp_cache = "network_arp_cache";
	public static final java.lang.String network_datalink_component = "network_datalink_component";
	public static final java.lang.String network_interfaces_component = "network_interfaces_component";
	/**
	 * network_port_IB_error_stats and network_port_IB_traffic_stats sort before
	 * network_port_address because 'I' (73) is below 'a' (97) at the first differing position.
	 */
	public static final java.lang.String network_port_IB_error_stats = "network_port_IB_error_stats";
	public static final java.lang.String network_port_IB_traffic_stats = "network_port_IB_traffic_stats";
	public static final java.lang.String network_port_address = "network_port_address";
	public static final java.lang.String network_port_gateway_link_mode = "network_port_gateway_link_mode";
	public static final java.lang.String network_port_id = "network_port_id";
	public static final java.lang.String network_port_in_discard = "network_port_in_discard";
	public static final java.lang.String network_port_in_errors = "network_port_in_errors";
	public static final java.lang.String network_port_in_nucast = "network_port_in_nucast";
	public static final java.lang.String network_port_in_octet_rate = "network_port_in_octet_rate";
	public static final java.lang.String network_port_in_octets = "network_port_in_octets";
	public static final java.lang.String network_port_in_ucast = "network_port_in_ucast";
	/**
	 * network_port_in_unknow_proto is spelled "unknow" as written, and it must be referenced by
	 * that exact text.
	 */
	public static final java.lang.String network_port_in_unknow_proto = "network_port_in_unknow_proto";
	public static final java.lang.String network_port_local_dns = "network_port_local_dns";
	public static final java.lang.String network_port_local_ip_address = "network_port_local_ip_address";
	public static final java.lang.String network_port_local_port_id = "network_port_local_port_id";
	public static final java.lang.String network_port_local_subnetmask = "network_port_local_subnetmask";
	public static final java.lang.String network_port_mode = "network_port_mode";
	public static final java.lang.String network_port_mtu = "network_port_mtu";
	public static final java.lang.String network_port_number = "network_port_number";
	public static final java.lang.String network_port_oper_status = "network_port_oper_status";
	public static final java.lang.String network_port_out_discard = "network_port_out_discard";
	public static final java.lang.String network_port_out_error = "network_port_out_error";
	public static final java.lang.String network_port_out_nucast_packets = "network_port_out_nucast_packets";
	public static final java.lang.String network_port_out_octets = "network_port_out_octets";
	public static final java.lang.String network_port_out_octets_rate = "network_port_out_octets_rate";
	public static final java.lang.String network_port_out_ucast_packets = "network_port_out_ucast_packets";
	/**
	 * network_port_partition_keys pairs by wording with net_port_prf_pkeys_desc and DlPkey, each
	 * shortening "partition key" differently.
	 */
	public static final java.lang.String network_port_partition_keys = "network_port_partition_keys";
	public static final java.lang.String network_port_peer_port_number = "network_port_peer_port_number";
	public static final java.lang.String network_port_performance = "network_port_performance";
	public static final java.lang.String network_port_remote_dns = "network_port_remote_dns";
	public static final java.lang.String network_port_remote_ip_address = "network_port_remote_ip_address";
	public static final java.lang.String network_port_remote_port_id = "network_port_remote_port_id";
	public static final java.lang.String network_port_speed = "network_port_speed";
	public static final java.lang.String network_port_speed_units = "network_port_speed_units";
	public static final java.lang.String network_port_total_octets = "network_port_total_octets";
	public static final java.lang.String network_port_version = "network_port_version";
	public static final java.lang.String network_port_vlan_ids = "network_port_vlan_ids";
	/**
	 * network_ports_component and network_ports_target_component sort after every network_port_
	 * key because, after "network_port", 's' (115) is above '_' (95).
	 */
	public static final java.lang.String network_ports_component = "network_ports_component";
	public static final java.lang.String network_ports_target_component = "network_ports_target_component";
	public static final java.lang.String network_routes = "network_routes";
	/**
	 * new_ha_state and old_ha_state pair with NewHAStateDescription and OldHAStateDescription.
	 */
	public static final java.lang.String new_ha_state = "new_ha_state";
	public static final java.lang.String old_ha_state = "old_ha_state";
	public static final java.lang.String oracle_si_group_name_hint = "oracle_si_group_name_hint";
	/**
	 * Each pci_device_config key is followed by an _desc twin, so pci_device_config_revision +
	 * "_desc" in a constant expression folds to the interned text of
	 * pci_device_config_revision_desc. pci_device_config_desc has no plain twin here, because the
	 * group key is pci_device_config itself.
	 */
	public static final java.lang.String pci_device_config = "pci_device_config";
	public static final java.lang.String pci_device_config_class = "pci_device_config_class";
	public static final java.lang.String pci_device_config_class_desc = "pci_device_config_class_desc";
	public static final java.lang.String pci_device_config_desc = "pci_device_config_desc";
	public static final java.lang.String pci_device_config_freq_in_mhz = "pci_device_config_freq_in_mhz";
	public static final java.lang.String pci_device_config_freq_in_mhz_desc = "pci_device_config_freq_in_mhz_desc";
	public static final java.lang.String pci_device_config_name = "pci_device_config_name";
	public static final java.lang.String pci_device_config_name_desc = "pci_device_config_name_desc";
	public static final java.lang.String pci_device_config_pci_device_id = "pci_device_config_pci_device_id";
	public static final java.lang.String pci_device_config_pci_device_id_desc = "pci_device_config_pci_device_id_desc";
	public static final java.lang.String pci_device_config_pci_device_path = "pci_device_config_pci_device_path";
	public static final java.lang.String pci_device_config_pci_device_path_desc = "pci_device_config_pci_device_path_desc";
	public static final java.lang.String pci_device_config_pci_device_type = "pci_device_config_pci_device_type";
	public static final java.lang.String pci_device_config_pci_device_type_desc = "pci_device_config_pci_device_type_desc";
	public static final java.lang.String pci_device_config_pci_endpoint = "pci_device_config_pci_endpoint";
	public static final java.lang.String pci_device_config_pci_endpoint_desc = "pci_device_config_pci_endpoint_desc";
	/**
	 * pci_device_config_pci_slot_id has no counterpart among the controller_config_pci_* keys,
	 * which cover device id, endpoint and vendor ids only.
	 */
	public static final java.lang.String pci_device_config_pci_slot_id = "pci_device_config_pci_slot_id";
	public static final java.lang.String pci_device_config_pci_slot_id_desc = "pci_device_config_pci_slot_id_desc";
	public static final java.lang.String pci_device_config_pci_subsystem_device_id = "pci_device_config_pci_subsystem_device_id";
	public static final java.lang.String pci_device_config_pci_subsystem_device_id_desc = "pci_device_config_pci_subsystem_device_id_desc";
	public static final java.lang.String pci_device_config_pci_subsystem_vendor_id = "pci_device_config_pci_subsystem_vendor_id";
	public static final java.lang.String pci_device_config_pci_subsystem_vendor_id_desc = "pci_device_config_pci_subsystem_vendor_id_desc";
	public static final java.lang.String pci_device_config_pci_vendor_id = "pci_device_config_pci_vendor_id";
	public static final java.lang.String pci_device_config_pci_vendor_id_desc = "pci_device_config_pci_vendor_id_desc";
	public static final java.lang.String pci_device_config_revision = "pci_device_config_revision";
	public static final java.lang.String pci_device_config_revision_desc = "pci_device_config_revision_desc";
	/**
	 * pdom_config, pdom_configured and pdom_is_configured are three keys with overlapping words.
	 * pdom_config is a prefix of pdom_configured, but not of pdom_is_configured.
	 */
	public static final java.lang.String pdom_config = "pdom_config";
	public static final java.lang.String pdom_configured = "pdom_configured";
	public static final java.lang.String pdom_identifier = "pdom_identifier";
	public static final java.lang.String pdom_is_configured = "pdom_is_configured";
	public static final java.lang.String pdom_name = "pdom_name";
	public static final java.lang.String pdom_number = "pdom_number";
	public static final java.lang.String pdom_summary_config = "pdom_summary_config";
	public static final java.lang.String pdom_unconfigured = "pdom_unconfigured";
	/**
	 * peer_phys_addr, peer_port_addr, peer_port_number and peer_port_type share "peer_".
	 * peer_port_number pairs by wording with network_port_peer_port_number.
	 */
	public static final java.lang.String peer_phys_addr = "peer_phys_addr";
	public static final java.lang.String peer_port_addr = "peer_port_addr";
	public static final java.lang.String peer_port_number = "peer_port_number";
	public static final java.lang.String peer_port_type = "peer_port_type";
	public static final java.lang.String platform_identifier = "platform_identifier";
	/**
	 * port_back_up and port_down are separate from port_status_down and port_status_down_desc.
	 * "port_status_down".endsWith("down") holds, as does port_down's, so a suffix test cannot
	 * separate them.
	 */
	public static final java.lang.String port_back_up = "port_back_up";
	public static final java.lang.String port_description = "port_description";
	public static final java.lang.String port_down = "port_down";
	public static final java.lang.String port_id = "port_id";
	public static final java.lang.String port_location = "port_location";
	public static final java.lang.String port_media = "port_media";
	public static final java.lang.String port_phys_addr = "port_phys_addr";
	public static final java.lang.String port_role = "port_role";
	public static final java.lang.String port_state = "port_state";
	public static final java.lang.String port_status_down = "port_status_down";
	public static final java.lang.String port_status_down_desc = "port_status_down_desc";
	public static final java.lang.String port_type = "port_type";
	/**
	 * post_setting_config_settings_name uses "setting" in its lead, while post_settings_config and
	 * post_settings_config_settings_value use "settings". The two leads differ at index 12, '_'
	 * (95) against 's' (115).
	 */
	public static final java.lang.String post_setting_config_settings_name = "post_setting_config_settings_name";
	public static final java.lang.String post_settings_config = "post_settings_config";
	public static final java.lang.String post_settings_config_settings_value = "post_settings_config_settings_value";
	/**
	 * power_fault and power_fault_cleared form a key and key + "_cleared" pair, like the other
	 * fault keys here.
	 */
	public static final java.lang.String power_fault = "power_fault";
	public static final java.lang.String power_fault_cleared = "power_fault_cleared";
	/**
	 * power_info_config is a prefix of the nine keys after it. The unit tails _in_watts and
	 * _in_secs are part of each key's text.
	 */
	public static final java.lang.String power_info_config = "power_info_config";
	public static final java.lang.String power_info_config_actual_power_in_watts = "power_info_config_actual_power_in_watts";
	public static final java.lang.String power_info_config_allocated_in_watts = "power_info_config_allocated_in_watts";
	public static final java.lang.String power_info_config_avail_power_in_watts = "power_info_config_avail_power_in_watts";
	public static final java.lang.String power_info_config_current_cap_policy = "power_info_config_current_cap_policy";
	public static final java.lang.String power_info_config_is_default_cap_policy = "power_info_config_is_default_cap_policy";
	public static final java.lang.String power_info_config_min_power_limit_in_watts = "power_info_config_min_power_limit_in_watts";
	public static final java.lang.String power_info_config_peak_permitted_in_watts = "power_info_config_peak_permitted_in_watts";
	public static final java.lang.String power_info_config_performance_policy = "power_info_config_performance_policy";
	public static final java.lang.String power_info_config_soft_time_limit_in_secs = "power_info_config_soft_time_limit_in_secs";
	/**
	 * power_info_violation_action shares "power_info_" but not "power_info_config". A prefix test
	 * on power_info_config therefore leaves it out.
	 */
	public static final java.lang.String power_info_violation_action = "power_info_violation_action";
	public static final java.lang.String power_supply_trap = "power_supply_trap";
	public static final java.lang.String power_threshold = "power_threshold";
	/**
	 * power_usage_one_min_avg and power_usage_summary each have a _desc twin, as do
	 * power_usage_summary_current_power and power_usage_summary_type.
	 */
	public static final java.lang.String power_usage_one_min_avg = "power_usage_one_min_avg";
	public static final java.lang.String power_usage_one_min_avg_desc = "power_usage_one_min_avg_desc";
	public static final java.lang.String power_usage_summary = "power_usage_summary";
	public static final java.lang.String power_usage_summary_current_power = "power_usage_summary_current_power";
	public static final java.lang.String power_usage_summary_current_power_desc = "power_usage_summary_current_power_desc";
	public static final java.lang.String power_usage_summary_desc = "power_usage_summary_desc";
	public static final java.lang.String power_usage_summary_type = "power_usage_summary_type";
	public static final java.lang.String power_usage_summary_type_desc = "power_usage_summary_type_desc";
	/**
	 * pre_os_error_trap, preos_clear and preos_error write "pre os" in two ways.
	 * "preos_clear".startsWith("pre_os") is false.
	 */
	public static final java.lang.String pre_os_error_trap = "pre_os_error_trap";
	public static final java.lang.String preos_clear = "preos_clear";
	public static final java.lang.String preos_error = "preos_error";
	public static final java.lang.String probable_cause = "probable_cause";
	/**
	 * ms_status, MSStatusDescription, rs_status and RSStatusDescription sit between probable_cause
	 * and processor_cleared, outside the alphabetical order. Their placement has no effect.
	 */
	public static final java.lang.String ms_status = "ms_status";
	public static final java.lang.String MSStatusDescription = "MSStatusDescription";
	public static final java.lang.String rs_status = "rs_status";
	public static final java.lang.String RSStatusDescription = "RSStatusDescription";
	public static final java.lang.String processor_cleared = "processor_cleared";
	public static final java.lang.String processor_fault = "processor_fault";
	public static final java.lang.String processor_trap = "processor_trap";
	public static final java.lang.String product_manufacturer = "product_manufacturer";
	public static final java.lang.String product_name = "product_name";
	public static final java.lang.String product_sn = "product_sn";
	/**
	 * pwsupply_cleared and pwsupply_fault shorten "power supply", unlike power_supply_trap.
	 * "pwsupply_fault".contains("power") is false.
	 */
	public static final java.lang.String pwsupply_cleared = "pwsupply_cleared";
	public static final java.lang.String pwsupply_fault = "pwsupply_fault";
	/**
	 * The rcv_ keys mix counts and deltas: rcv_errors_delta and rcv_remote_phys_errors_delta end
	 * in "_delta", while rcv_constraint_errors and rcv_sw_relay_errors do not.
	 */
	public static final java.lang.String rcv_constraint_errors = "rcv_constraint_errors";
	public static final java.lang.String rcv_data = "rcv_data";
	public static final java.lang.String rcv_errors_delta = "rcv_errors_delta";
	public static final java.lang.String rcv_pkts = "rcv_pkts";
	public static final java.lang.String rcv_remote_phys_errors_delta = "rcv_remote_phys_errors_delta";
	public static final java.lang.String rcv_sw_relay_errors = "rcv_sw_relay_errors";
	/**
	 * response, response_status, response_target_status_clear and response_target_status_down form
	 * a prefix group. response is a prefix of all four, so a prefix test on it cannot pick one.
	 */
	public static final java.lang.String response = "response";
	public static final java.lang.String response_status = "response_status";
	public static final java.lang.String response_target_status_clear = "response_target_status_clear";
	public static final java.lang.String response_target_status_down = "response_target_status_down";
	/**
	 * routes_additional_info, routes_network_addr, routes_network_gateway and routes_network_mask
	 * pair with the net_routes_*_desc keys above.
	 */
	public static final java.lang.String routes_additional_info = "routes_additional_info";
	public static final java.lang.String routes_network_addr = "routes_network_addr";
	public static final java.lang.String routes_network_gateway = "routes_network_gateway";
	public static final java.lang.String routes_network_mask = "routes_network_mask";
	/**
	 * runCollectionFaultsDescr and runCollectionStateDesc use camel case and end in Descr and Desc
	 * respectively. run_collection_state is their lowercase partner.
	 */
	public static final java.lang.String runCollectionFaultsDescr = "runCollectionFaultsDescr";
	public static final java.lang.String runCollectionStateDesc = "runCollectionStateDesc";
	public static final java.lang.String run_collection_state = "run_collection_state";
	/**
	 * Each security_cert_config key is followed by an _desc twin that folds from key + "_desc" as
	 * a constant expression. security_cert_config_desc is the twin of security_cert_config itself.
	 */
	public static final java.lang.String security_cert_config = "security_cert_config";
	public static final java.lang.String security_cert_config_desc = "security_cert_config_desc";
	public static final java.lang.String security_cert_config_from = "security_cert_config_from";
	public static final java.lang.String security_cert_config_from_desc = "security_cert_config_from_desc";
	public static final java.lang.String security_cert_config_issuer = "security_cert_config_issuer";
	public static final java.lang.String security_cert_config_issuer_desc = "security_cert_config_issuer_desc";
	public static final java.lang.String security_cert_config_name = "security_cert_config_name";
	public static final java.lang.String security_cert_config_parent = "security_cert_config_parent";
	public static final java.lang.String security_cert_config_parent_desc = "security_cert_config_parent_desc";
	public static final java.lang.String security_cert_config_serial_num = "security_cert_config_serial_num";
	public static final java.lang.String security_cert_config_serial_num_desc = "security_cert_config_serial_num_desc";
	public static final java.lang.String security_cert_config_status = "security_cert_config_status";
	public static final java.lang.String security_cert_config_status_desc = "security_cert_config_status_desc";
	public static final java.lang.String security_cert_config_subject = "security_cert_config_subject";
	public static final java.lang.String security_cert_config_subject_desc = "security_cert_config_subject_desc";
	public static final java.lang.String security_cert_config_until = "security_cert_config_until";
	public static final java.lang.String security_cert_config_until_desc = "security_cert_config_until_desc";
	public static final java.lang.String security_cert_config_version = "security_cert_config_version";
	public static final java.lang.String security_cert_config_version_desc = "security_cert_config_version_desc";
	public static final java.lang.String security_clear = "security_clear";
	public static final java.lang.String security_error = "security_error";
	public static final java.lang.String security_intrusion_trap = "security_intrusion_trap";
	/**
	 * The security_keys_config keys follow the same key and _desc pairing.
	 * security_keys_config_length and security_keys_config_name differ at index 21, 'l' (108)
	 * against 'n' (110).
	 */
	public static final java.lang.String security_keys_config = "security_keys_config";
	public static final java.lang.String security_keys_config_desc = "security_keys_config_desc";
	public static final java.lang.String security_keys_config_fingerprint = "security_keys_config_fingerprint";
	public static final java.lang.String security_keys_config_fingerprint_desc = "security_keys_config_fingerprint_desc";
	public static final java.lang.String security_keys_config_length = "security_keys_config_length";
	public static final java.lang.String security_keys_config_length_desc = "security_keys_config_length_desc";
	public static final java.lang.String security_keys_config_name = "security_keys_config_name";
	public static final java.lang.String security_keys_config_name_desc = "security_keys_config_name_desc";
	public static final java.lang.String security_keys_config_publickey = "security_keys_config_publickey";
	public static final java.lang.String security_keys_config_publickey_desc = "security_keys_config_publickey_desc";
	/**
	 * The sens_info keys pair by wording with sensor_info_config_comp_id, sensor_info_config_id,
	 * sensor_info_config_type and sensor_info_config_units. sens_info_unitsdesc joins "units" and
	 * "desc" without an underscore.
	 */
	public static final java.lang.String sens_info_comp_id_desc = "sens_info_comp_id_desc";
	public static final java.lang.String sens_info_desc = "sens_info_desc";
	public static final java.lang.String sens_info_id_desc = "sens_info_id_desc";
	public static final java.lang.String sens_info_type_desc = "sens_info_type_desc";
	public static final java.lang.String sens_info_unitsdesc = "sens_info_unitsdesc";
	/**
	 * sens_stat_val_desc and sens_stat_value_desc are two separate keys.
	 * "sens_stat_value_desc".startsWith("sens_stat_val") is true, so only exact matching separates
	 * them.
	 */
	public static final java.lang.String sens_stat_compid_desc = "sens_stat_compid_desc";
	public static final java.lang.String sens_stat_desc = "sens_stat_desc";
	public static final java.lang.String sens_stat_id_desc = "sens_stat_id_desc";
	public static final java.lang.String sens_stat_status_desc = "sens_stat_status_desc";
	public static final java.lang.String sens_stat_unit_desc = "sens_stat_unit_desc";
	public static final java.lang.String sens_stat_val_desc = "sens_stat_val_desc";
	public static final java.lang.String sens_stat_value_desc = "sens_stat_value_desc";
	/**
	 * The sens_thr keys pair with the sensor_threshold_config keys, with lower and upper crossed
	 * with crit, nonrec and warn. Replacing "lower" with "upper" in any of them gives another
	 * field's text.
	 */
	public static final java.lang.String sens_thr_comp_id_desc = "sens_thr_comp_id_desc";
	public static final java.lang.String sens_thr_lower_crit_desc = "sens_thr_lower_crit_desc";
	public static final java.lang.String sens_thr_lower_nonrec_desc = "sens_thr_lower_nonrec_desc";
	public static final java.lang.String sens_thr_lower_warn_desc = "sens_thr_lower_warn_desc";
	public static final java.lang.String sens_thr_sens_id_desc = "sens_thr_sens_id_desc";
	public static final java.lang.String sens_thr_upper_crit_desc = "sens_thr_upper_crit_desc";
	public static final java.lang.String sens_thr_upper_nonrec_desc = "sens_thr_upper_nonrec_desc";
	public static final java.lang.String sens_thr_upper_warn_desc = "sens_thr_upper_warn_desc";
	/**
	 * sensor_fault, sensor_fault_cleared, sensor_status_fault_alert and
	 * sensor_status_fault_alert_cleared share the "_fault" word in two layouts.
	 */
	public static final java.lang.String sensor_fault = "sensor_fault";
	public static final java.lang.String sensor_fault_cleared = "sensor_fault_cleared";
	/**
	 * sensor_info_config is a prefix of sensor_info_config_comp_id, sensor_info_config_id,
	 * sensor_info_config_type and sensor_info_config_units.
	 */
	public static final java.lang.String sensor_info_config = "sensor_info_config";
	public static final java.lang.String sensor_info_config_comp_id = "sensor_info_config_comp_id";
	public static final java.lang.String sensor_info_config_id = "sensor_info_config_id";
	public static final java.lang.String sensor_info_config_type = "sensor_info_config_type";
	public static final java.lang.String sensor_info_config_units = "sensor_info_config_units";
	/**
	 * sensor_status is a prefix of every key down to sensor_status_value. sensor_status_read_value
	 * and sensor_status_value are both kept as distinct keys.
	 */
	public static final java.lang.String sensor_status = "sensor_status";
	public static final java.lang.String sensor_status_fault_alert = "sensor_status_fault_alert";
	public static final java.lang.String sensor_status_fault_alert_cleared = "sensor_status_fault_alert_cleared";
	public static final java.lang.String sensor_status_read_value = "sensor_status_read_value";
	public static final java.lang.String sensor_status_sensor_id = "sensor_status_sensor_id";
	public static final java.lang.String sensor_status_status = "sensor_status_status";
	public static final java.lang.String sensor_status_unit = "sensor_status_unit";
	public static final java.lang.String sensor_status_value = "sensor_status_value";
	/**
	 * sensor_threshold is a prefix of sensor_threshold_config and its seven keys.
	 * sensor_threshold_config_sensor_id repeats "sensor".
	 */
	public static final java.lang.String sensor_threshold = "sensor_threshold";
	public static final java.lang.String sensor_threshold_config = "sensor_threshold_config";
	public static final java.lang.String sensor_threshold_config_lower_critical = "sensor_threshold_config_lower_critical";
	public static final java.lang.String sensor_threshold_config_lower_non_rec = "sensor_threshold_config_lower_non_rec";
	public static final java.lang.String sensor_threshold_config_lower_warning = "sensor_threshold_config_lower_warning";
	public static final java.lang.String sensor_threshold_config_sensor_id = "sensor_threshold_config_sensor_id";
	public static final java.lang.String sensor_threshold_config_upper_critical = "sensor_threshold_config_upper_critical";
	public static final java.lang.String sensor_threshold_config_upper_non_rec = "sensor_threshold_config_upper_non_rec";
	public static final java.lang.String sensor_threshold_config_upper_warning = "sensor_threshold_config_upper_warning";
	/**
	 * sensor_value and sensor_status_value differ by the "status_" segment;
	 * "sensor_status_value".endsWith("_value") matches both, and equals matches only one.
	 */
	public static final java.lang.String sensor_value = "sensor_value";
	public static final java.lang.String serial_number = "serial_number";
	/**
	 * server is a six-letter key that is also the lead of server_neighbour_device_desc and the
	 * other server_ keys near the end, so a prefix test on it matches those too.
	 */
	public static final java.lang.String server = "server";
	/**
	 * slot_cleared, slot_fault and slot_or_connector_trap share "slot_".
	 */
	public static final java.lang.String slot_cleared = "slot_cleared";
	public static final java.lang.String slot_fault = "slot_fault";
	public static final java.lang.String slot_or_connector_trap = "slot_or_connector_trap";
	/**
	 * The snmp_ keys pair with the Snmp and Agent fields in the uppercase run. snmp_traps_enabled
	 * uses the plural, while SnmpTrapEnabled does not.
	 */
	public static final java.lang.String snmp_agent_ip = "snmp_agent_ip";
	public static final java.lang.String snmp_agent_uri = "snmp_agent_uri";
	public static final java.lang.String snmp_config = "snmp_config";
	public static final java.lang.String snmp_enabled = "snmp_enabled";
	public static final java.lang.String snmp_traps_enabled = "snmp_traps_enabled";
	/**
	 * sp_alert_config is a prefix of its seven keys. sp_alert_config_dest_address and
	 * sp_alert_config_dest_port share "dest_" and diverge at index 21.
	 */
	public static final java.lang.String sp_alert_config = "sp_alert_config";
	public static final java.lang.String sp_alert_config_alert_name = "sp_alert_config_alert_name";
	public static final java.lang.String sp_alert_config_community = "sp_alert_config_community";
	public static final java.lang.String sp_alert_config_dest_address = "sp_alert_config_dest_address";
	public static final java.lang.String sp_alert_config_dest_port = "sp_alert_config_dest_port";
	public static final java.lang.String sp_alert_config_level = "sp_alert_config_level";
	public static final java.lang.String sp_alert_config_snmp_version = "sp_alert_config_snmp_version";
	public static final java.lang.String sp_alert_config_type = "sp_alert_config_type";
	/**
	 * sp_client_properties_config uses "client" singular, while sp_clients_config uses the plural.
	 * They diverge at index 9, '_' (95) against 's' (115), which is why sp_client_properties sorts
	 * first.
	 */
	public static final java.lang.String sp_client_properties_config = "sp_client_properties_config";
	public static final java.lang.String sp_client_properties_config_key = "sp_client_properties_config_key";
	public static final java.lang.String sp_client_properties_config_value = "sp_client_properties_config_value";
	/**
	 * sp_clients_config is a prefix of the keys down to sp_clients_config_timeout_in_secs. The
	 * camel-case Client fields pair with them by wording.
	 */
	public static final java.lang.String sp_clients_config = "sp_clients_config";
	public static final java.lang.String sp_clients_config_address = "sp_clients_config_address";
	public static final java.lang.String sp_clients_config_debug_event_level = "sp_clients_config_debug_event_level";
	public static final java.lang.String sp_clients_config_default_role = "sp_clients_config_default_role";
	public static final java.lang.String sp_clients_config_name = "sp_clients_config_name";
	public static final java.lang.String sp_clients_config_port = "sp_clients_config_port";
	public static final java.lang.String sp_clients_config_profile = "sp_clients_config_profile";
	public static final java.lang.String sp_clients_config_state = "sp_clients_config_state";
	public static final java.lang.String sp_clients_config_strict_cert_valid_mode = "sp_clients_config_strict_cert_valid_mode";
	public static final java.lang.String sp_clients_config_timeout_in_secs = "sp_clients_config_timeout_in_secs";
	/**
	 * sp_config is a prefix of sp_config_chk_presence, sp_config_cur_hostname, sp_config_reset,
	 * sp_config_sp_hostname, sp_config_timezone and sp_config_use_ntpserver. sp_config_sp_hostname
	 * repeats "sp".
	 */
	public static final java.lang.String sp_config = "sp_config";
	public static final java.lang.String sp_config_chk_presence = "sp_config_chk_presence";
	public static final java.lang.String sp_config_cur_hostname = "sp_config_cur_hostname";
	public static final java.lang.String sp_config_reset = "sp_config_reset";
	public static final java.lang.String sp_config_sp_hostname = "sp_config_sp_hostname";
	public static final java.lang.String sp_config_timezone = "sp_config_timezone";
	public static final java.lang.String sp_config_use_ntpserver = "sp_config_use_ntpserver";
	/**
	 * sp_dnsloc_config, sp_dnsloc_config_name and sp_dnsloc_config_serv form a prefix group.
	 */
	public static final java.lang.String sp_dnsloc_config = "sp_dnsloc_config";
	public static final java.lang.String sp_dnsloc_config_name = "sp_dnsloc_config_name";
	public static final java.lang.String sp_dnsloc_config_serv = "sp_dnsloc_config_serv";
	/**
	 * sp_group_config and its six keys pair with the Group fields in the uppercase run.
	 * sp_group_config_gpid and sp_group_config_gpname differ at index 18, 'i' (105) against 'n'
	 * (110).
	 */
	public static final java.lang.String sp_group_config = "sp_group_config";
	public static final java.lang.String sp_group_config_cname = "sp_group_config_cname";
	public static final java.lang.String sp_group_config_gpid = "sp_group_config_gpid";
	public static final java.lang.String sp_group_config_gpname = "sp_group_config_gpname";
	public static final java.lang.String sp_group_config_iscustom = "sp_group_config_iscustom";
	public static final java.lang.String sp_group_config_profile = "sp_group_config_profile";
	public static final java.lang.String sp_group_config_roles = "sp_group_config_roles";
	/**
	 * sp_service_config_name has an _desc twin, while sp_service_config_port, _status and
	 * _timeout_in_min do not. sp_services_config, with the plural, is yet another key.
	 */
	public static final java.lang.String sp_service_config_name = "sp_service_config_name";
	public static final java.lang.String sp_service_config_name_desc = "sp_service_config_name_desc";
	public static final java.lang.String sp_service_config_port = "sp_service_config_port";
	public static final java.lang.String sp_service_config_status = "sp_service_config_status";
	public static final java.lang.String sp_service_config_timeout_in_min = "sp_service_config_timeout_in_min";
	public static final java.lang.String sp_service_properties_config = "sp_service_properties_config";
	public static final java.lang.String sp_service_properties_config_key = "sp_service_properties_config_key";
	public static final java.lang.String sp_service_properties_config_value = "sp_service_properties_config_value";
	public static final java.lang.String sp_services_config = "sp_services_config";
	/**
	 * sp_status, sp_status_datetime and sp_status_uptime form a prefix group, separate from
	 * system_status_sp_uptime.
	 */
	public static final java.lang.String sp_status = "sp_status";
	public static final java.lang.String sp_status_datetime = "sp_status_datetime";
	public static final java.lang.String sp_status_uptime = "sp_status_uptime";
	/**
	 * sp_usrdomain_config, sp_usrdomain_config_dom and sp_usrdomain_config_name pair with
	 * UsrdomainConfigNameDescription and SPUserDomainDescription.
	 */
	public static final java.lang.String sp_usrdomain_config = "sp_usrdomain_config";
	public static final java.lang.String sp_usrdomain_config_dom = "sp_usrdomain_config_dom";
	public static final java.lang.String sp_usrdomain_config_name = "sp_usrdomain_config_name";
	/**
	 * storage_vol_cleared and storage_vol_fault shorten "volume", while storage_volume_trap does
	 * not. "storage_volume_trap".startsWith("storage_vol_") is false, because index 11 is 'u'.
	 */
	public static final java.lang.String storage_vol_cleared = "storage_vol_cleared";
	public static final java.lang.String storage_vol_fault = "storage_vol_fault";
	public static final java.lang.String storage_volume_trap = "storage_volume_trap";
	/**
	 * suspect_cnt and the suspect_fru_ keys pair with the Suspect fields in the uppercase run.
	 */
	public static final java.lang.String suspect_cnt = "suspect_cnt";
	public static final java.lang.String suspect_fru_chassis_id = "suspect_fru_chassis_id";
	public static final java.lang.String suspect_fru_fault_certainty = "suspect_fru_fault_certainty";
	public static final java.lang.String suspect_fru_fault_class = "suspect_fru_fault_class";
	public static final java.lang.String suspect_fru_location = "suspect_fru_location";
	public static final java.lang.String suspect_fru_manufacturer = "suspect_fru_manufacturer";
	public static final java.lang.String suspect_fru_name = "suspect_fru_name";
	public static final java.lang.String suspect_fru_pn = "suspect_fru_pn";
	public static final java.lang.String suspect_fru_revision = "suspect_fru_revision";
	public static final java.lang.String suspect_fru_sn = "suspect_fru_sn";
	public static final java.lang.String suspect_fru_status = "suspect_fru_status";
	/**
	 * symbol_errors pairs by wording with ib_port_sym_errs_desc.
	 */
	public static final java.lang.String symbol_errors = "symbol_errors";
	/**
	 * system_identifier and system_status are separate from SystemIdentifierDescription and
	 * SystemStatusDescription. system_status is a prefix of every system_status_ key below.
	 */
	public static final java.lang.String system_identifier = "system_identifier";
	public static final java.lang.String system_status = "system_status";
	/**
	 * system_status_avg_fanspeedPct ends in camel case after an underscore-separated lead.
	 * "system_status_avg_fanspeedPct".toLowerCase() yields text that matches no field.
	 */
	public static final java.lang.String system_status_avg_fanspeedPct = "system_status_avg_fanspeedPct";
	public static final java.lang.String system_status_health_status = "system_status_health_status";
	public static final java.lang.String system_status_hmp_status = "system_status_hmp_status";
	public static final java.lang.String system_status_key_switch = "system_status_key_switch";
	public static final java.lang.String system_status_locator_light = "system_status_locator_light";
	public static final java.lang.String system_status_os_status = "system_status_os_status";
	public static final java.lang.String system_status_power_status = "system_status_power_status";
	public static final java.lang.String system_status_sensor_status = "system_status_sensor_status";
	public static final java.lang.String system_status_sp_uptime = "system_status_sp_uptime";
	/**
	 * system_summary_config is a prefix of the fifteen keys after it.
	 * system_summary_config_num_cores and system_summary_config_total_memory pair with
	 * NumCoresDescription and TotalMemoryDescription.
	 */
	public static final java.lang.String system_summary_config = "system_summary_config";
	public static final java.lang.String system_summary_config_arch = "system_summary_config_arch";
	public static final java.lang.String system_summary_config_contact = "system_summary_config_contact";
	public static final java.lang.String system_summary_config_host_mac_addr = "system_summary_config_host_mac_addr";
	public static final java.lang.String system_summary_config_identifier = "system_summary_config_identifier";
	public static final java.lang.String system_summary_config_ilom_ip_addr = "system_summary_config_ilom_ip_addr";
	public static final java.lang.String system_summary_config_ilom_mac_addr = "system_summary_config_ilom_mac_addr";
	public static final java.lang.String system_summary_config_is_pdom_container = "system_summary_config_is_pdom_container";
	public static final java.lang.String system_summary_config_location = "system_summary_config_location";
	public static final java.lang.String system_summary_config_manufacturer = "system_summary_config_manufacturer";
	public static final java.lang.String system_summary_config_model = "system_summary_config_model";
	public static final java.lang.String system_summary_config_name = "system_summary_config_name";
	public static final java.lang.String system_summary_config_num_cores = "system_summary_config_num_cores";
	public static final java.lang.String system_summary_config_part_number = "system_summary_config_part_number";
	public static final java.lang.String system_summary_config_serial_number = "system_summary_config_serial_number";
	public static final java.lang.String system_summary_config_total_memory = "system_summary_config_total_memory";
	/**
	 * system_temp_alert + "_clear" folds to system_temp_alert_clear's interned text.
	 * system_temperature_in_celsius sits just above and shares the "system_temp" prefix.
	 */
	public static final java.lang.String system_temperature_in_celsius = "system_temperature_in_celsius";
	public static final java.lang.String system_temp_alert = "system_temp_alert";
	public static final java.lang.String system_temp_alert_clear = "system_temp_alert_clear";
	/**
	 * target_version and version near the end are distinct; "target_version".endsWith(version) is
	 * true, so a suffix test on "version" matches both.
	 */
	public static final java.lang.String target_version = "target_version";
	/**
	 * temp_fault, temp_fault_cleared, temp_threshold and temperature_info share "temp".
	 * temp_threshold follows temp_fault_cleared because at index 5 't' (116) is above 'f' (102).
	 */
	public static final java.lang.String temp_fault = "temp_fault";
	public static final java.lang.String temp_fault_cleared = "temp_fault_cleared";
	public static final java.lang.String temp_threshold = "temp_threshold";
	public static final java.lang.String temperature_info = "temperature_info";
	/**
	 * template_info_config and template_info_config_name each have an _desc twin.
	 * template_info_config_desc is the twin of the group key itself.
	 */
	public static final java.lang.String template_info_config = "template_info_config";
	public static final java.lang.String template_info_config_desc = "template_info_config_desc";
	public static final java.lang.String template_info_config_name = "template_info_config_name";
	public static final java.lang.String template_info_config_name_desc = "template_info_config_name_desc";
	/**
	 * test_fault_alert and test_fault_alert_cleared follow the key + "_cleared" pattern.
	 * test_status pairs by wording with TestFaultStatusDescription.
	 */
	public static final java.lang.String test_fault_alert = "test_fault_alert";
	public static final java.lang.String test_fault_alert_cleared = "test_fault_alert_cleared";
	public static final java.lang.String test_status = "test_status";
	/**
	 * threshold_type and threshold_value pair with ThresholdTypeDescription and
	 * ThresholdValueDescription.
	 */
	public static final java.lang.String threshold_type = "threshold_type";
	public static final java.lang.String threshold_value = "threshold_value";
	public static final java.lang.String unicast_rcv_pkts = "unicast_rcv_pkts";
	public static final java.lang.String unicast_xmit_pkts = "unicast_xmit_pkts";
	/**
	 * voltage_fault, voltage_fault_cleared and voltage_threshold share "voltage_".
	 * voltage_threshold pairs by wording with temp_threshold and power_threshold.
	 */
	public static final java.lang.String voltage_fault = "voltage_fault";
	public static final java.lang.String voltage_fault_cleared = "voltage_fault_cleared";
	public static final java.lang.String voltage_threshold = "voltage_threshold";
	/**
	 * xmit_data, xmit_pkts, xmt_constraint_errors and xmt_discards spell "transmit" in two short
	 * forms. "xmt_discards".startsWith("xmit") is false.
	 */
	public static final java.lang.String xmit_data = "xmit_data";
	public static final java.lang.String xmit_pkts = "xmit_pkts";
	public static final java.lang.String xmt_constraint_errors = "xmt_constraint_errors";
	public static final java.lang.String xmt_discards = "xmt_discards";
	/**
	 * The led_status group and the keys that follow sit outside the alphabetical order. Each
	 * lowercase key is followed by a camel-case twin, such as led_status with
	 * LEDStatusPerfDescription.
	 */
	public static final java.lang.String led_status = "led_status";
	public static final java.lang.String LEDStatusPerfDescription = "LEDStatusPerfDescription";
	public static final java.lang.String led_status_id = "led_status_id";
	public static final java.lang.String LEDStatusIdDescription = "LEDStatusIdDescription";
	public static final java.lang.String led_status_value = "led_status_value";
	public static final java.lang.String LEDStatusValueDescription = "LEDStatusValueDescription";
	/**
	 * snmp_subscriptions and snmpSubscriptionsDesc form a pair, with a lowercase first letter in
	 * the camel-case twin, unlike most Desc fields in this class.
	 */
	public static final java.lang.String snmp_subscriptions = "snmp_subscriptions";
	public static final java.lang.String snmpSubscriptionsDesc = "snmpSubscriptionsDesc";
	/**
	 * alert_id and AlertIdDesc pair as key and twin. alert_id differs in case and separator from
	 * AlertIdDesc's lead, "alert_id".equalsIgnoreCase("AlertId") being false.
	 */
	public static final java.lang.String alert_id = "alert_id";
	public static final java.lang.String AlertIdDesc = "AlertIdDesc";
	/**
	 * level holds "Level", with a capital L, so the field name and its value differ here. Reading
	 * it by reflection, oracle_si_server_mapMsgID.class.getField("level").get(null) returns
	 * "Level", and "Level".compareTo("level") is 76 - 108 = -32.
	 */
	public static final java.lang.String level = "Level";
	public static final java.lang.String LevelDesc = "LevelDesc";
	/**
	 * alert_type and AlertTypeDesc pair as key and twin. AlertTypeDescription in the uppercase run
	 * is a third, separate key.
	 */
	public static final java.lang.String alert_type = "alert_type";
	public static final java.lang.String AlertTypeDesc = "AlertTypeDesc";
	/**
	 * destination and DestinationDesc pair as key and twin. DestinationPortDescription in the
	 * uppercase run also starts with "Destination".
	 */
	public static final java.lang.String destination = "destination";
	public static final java.lang.String DestinationDesc = "DestinationDesc";
	/**
	 * port and PortDesc pair as key and twin. port is a four-letter key that is also the lead of
	 * every port_ field above.
	 */
	public static final java.lang.String port = "port";
	public static final java.lang.String PortDesc = "PortDesc";
	/**
	 * version and VersionDesc pair as key and twin. VersionDescription in the uppercase run starts
	 * with the same seven letters as VersionDesc, so "VersionDescription".startsWith(VersionDesc)
	 * is true.
	 */
	public static final java.lang.String version = "version";
	public static final java.lang.String VersionDesc = "VersionDesc";
	/**
	 * community and CommunityDesc pair as key and twin. CommunityDescription above and
	 * CommunityDesc differ in length, 20 against 13.
	 */
	public static final java.lang.String community = "community";
	public static final java.lang.String CommunityDesc = "CommunityDesc";
	/**
	 * username and UserNameDesc pair as key and twin. The twin capitalises Name, while the key is
	 * all lowercase.
	 */
	public static final java.lang.String username = "username";
	public static final java.lang.String UserNameDesc = "UserNameDesc";
	/**
	 * auth_protocol and priv_protocol each pair with a Desc twin. Both end in "_protocol", so a
	 * suffix test on that tail matches both.
	 */
	public static final java.lang.String auth_protocol = "auth_protocol";
	public static final java.lang.String AuthProtocolDesc = "AuthProtocolDesc";
	public static final java.lang.String priv_protocol = "priv_protocol";
	public static final java.lang.String PrivProtocolDesc = "PrivProtocolDesc";
	/**
	 * neighbour_switch_info_metric and neighbour_switch_info_desc share "neighbour_switch_info_"
	 * and diverge at index 22, 'm' (109) against 'd' (100).
	 */
	public static final java.lang.String neighbour_switch_info_metric = "neighbour_switch_info_metric";
	public static final java.lang.String neighbour_switch_info_desc = "neighbour_switch_info_desc";
	/**
	 * device_name and server_neighbour_device_desc pair as key and twin. device_name is separate
	 * from device_id and device_path above.
	 */
	public static final java.lang.String device_name = "device_name";
	public static final java.lang.String server_neighbour_device_desc = "server_neighbour_device_desc";
	/**
	 * vlan and server_port_vlan_desc pair as key and twin. vlan is also a substring of
	 * network_port_vlan_ids.
	 */
	public static final java.lang.String vlan = "vlan";
	public static final java.lang.String server_port_vlan_desc = "server_port_vlan_desc";
	/**
	 * switch_name and server_neighbour_switch_desc pair as key and twin. switch_name shares
	 * "switch_" with switch_port and switch_port_desc below.
	 */
	public static final java.lang.String switch_name = "switch_name";
	public static final java.lang.String server_neighbour_switch_desc = "server_neighbour_switch_desc";
	/**
	 * switch_port is a prefix of switch_port_desc. Both exist here as separate keys, each with its
	 * own twin.
	 */
	public static final java.lang.String switch_port = "switch_port";
	public static final java.lang.String server_neighbour_switch_port_desc = "server_neighbour_switch_port_desc";
	/**
	 * switch_port_desc is itself paired with server_neighbour_switch_port_info_desc, and
	 * server_neighbour_switch_port_desc above belongs to switch_port. The two twins differ by
	 * "_info".
	 */
	public static final java.lang.String switch_port_desc = "switch_port_desc";
	public static final java.lang.String server_neighbour_switch_port_info_desc = "server_neighbour_switch_port_info_desc";
}
