/*
 * Supplies the English text for a set of message keys through the standard ResourceBundle
 * mechanism, so that code elsewhere can look up display names, descriptions, unit labels and alert
 * message patterns by key. The one table is a static array of key/value pairs. ListResourceBundle
 * obtains it by calling getContents and then answers lookups by key from it. Entries mostly come
 * in pairs, a short label followed by a longer description, and the patterns hold numbered
 * placeholders that a caller fills in. A bundle with no locale suffix in its class name serves as
 * the base, used when no locale-specific variant exists.
 */
package oracle.sysman.si.server;

import java.util.ListResourceBundle;

/**
 * Registered under the base name oracle.sysman.si.server.oracle_si_server_mapMsg, so
 * ResourceBundle.getBundle with that name loads this class. A variant whose class name adds a
 * locale suffix in the same package would be searched first for that locale, and any key it lacks
 * would fall back here. Keys are case-sensitive: "Hostname" and "hostname" are two separate
 * entries with different text, and "HostnameDescription" and "HostNameDescription" are separate
 * too. A key missing from every bundle in the chain makes getString throw MissingResourceException
 * rather than return null.
 */
public class oracle_si_server_mapMsg extends ListResourceBundle {

    /**
     * ListResourceBundle calls this lazily, on the first getObject or getKeys call on an instance,
     * not when the instance is built. It copies the pairs into a hash map and serves every later
     * lookup from that map, so the array is read once per bundle instance. A pair whose key or
     * value is null makes that first load throw NullPointerException. If a key were listed twice,
     * the later pair would replace the earlier one in the map.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy, so every instance reads the same
        // table. Changing an element would alter what any instance that has not yet loaded its map
        // sees.
        return contents;
    }

    /**
     * Each row is a two-element array of key then value, and every value here is a String, so
     * getString works for any key. Values with braces, such as "The value of {0} for {1} is {2}",
     * follow java.text.MessageFormat syntax, where the digit is an argument index and not a
     * position. Formatting that pattern with ("CPU", "core0", "90") gives "The value of CPU for
     * core0 is 90". In "fault_msg" the indexes appear as 0, 1, 3, 4, 5 and then 2, so the
     * description argument is printed last. With MessageFormat, a single quote starts a quoted
     * section, so an apostrophe added to a pattern has to be written as two quotes to show up.
     * Multi-line values joined with + are compile-time constants, and the runs of spaces inside
     * them are part of the text shown. Several "EM_SYS_STANDARD_..." keys map unit or type names
     * such as "NA", "BPS" or "GB". The field is package-private, so classes in the same package
     * can read it directly. final fixes only the array reference, not its contents.
     */
    static final Object[][] contents = {
            {"EMAGENT_DEFAULT_MESSAGE", "The value of {0} is {1}"},
            {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "The value of {0} for {1} is {2}"},
            {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Alert for {0} is cleared"},
            {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY","Alert for {0} for {1} is cleared"},

            {"server", "Systems Infrastructure Server"},
			
			
			 {"network_ports_component", "Network Port"},
            {"net_port_component_desc", "The network ports components"},
            {"network_datalink_component", "Network Datalinks"},
            {"net_dl_component_desc", "Network datalinks components"},
            {"network_interfaces_component", "Network Interfaces"},
            {"net_ifc_comp_desc", "Network Interfaces Target Components"},
            {"hw_component", "Hardware Component"},

            {"network_ports_target_component", "Network Ports"},
            {"net_port_tc_desc", "Network ports Target Components"},

            {"port_id", "Name"},
            {"net_port_tc_portid_desc", "Identity of the port. Unique within the Target, whether switch or host"},

            {"EM_SYS_STANDARD_PORT_NA", "NA"},

            {"network_port_address", "Address"},
            {"net_port_tc_physaddr_desc", "The address of the port. For Ethernet - MAC Address, InfiniBand - GUID"},

            {"EM_SYS_STANDARD_PROPERTY_NA", "NA"},

            {"port_phys_addr", "Port Address"},
            {"net_port_tc_port_physaddr_desc", "The physical address of the port"},

            {"network_port_number", "Port Number/ID"},
            {"net_port_ext_portno_desc", "The port number"},

            {"peer_phys_addr", "Peer Address"},
            {"net_port_tc_peer_physaddr_desc", "The physical address of the peer port"},

            {"peer_port_addr", "Peer Port Address"},
            {"net_port_tc_peer_addr_desc", "The port address of the peer port"},

            {"peer_port_number", "Peer Port Number"},
            {"net_port_tc_peer_portno_desc", "The port number of the peer port"},

            {"peer_port_type", "Peer Port Type"},
            {"net_port_tc_lnk_recv_desc", "Peer port type"},

            {"EM_SYS_STANDARD_ENUM_NA", "NA"},

            {"port_description", "Description"},
            {"net_port_tc_desc_desc", "The description, if any, of the port"},

            {"device_path", "Device Path"},
            {"net_port_tc_dev_path_desc", "The device path of the port"},

            {"device_id", "Device ID"},
            {"net_port_tc_devid_desc", "The port device id of the port."},

            {"port_location", "Location"},
            {"net_port_tc_location_desc", "The location of the port."},

            {"port_media", "Media Type"},
            {"net_port_tc_media_desc", "Port Media Type."},
            
            {"port_type", "Port Type"},
            {"net_port_tc_type_desc", "The Port Type."},

            {"is_management", "Management Port?"},
            {"net_port_tc_is_mgmt_desc", "Indicate if this is a management port"},

            {"EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN"},

            {"controller_id", "Containing Device ID"},
            {"net_port_tc_ctlr_id_desc", "The ports controller ID"},
			
			{"port_role", "Role (Physical/Logical)"},
            {"net_port_tc_role", "The role of the port"},
            
            {"serial_number", "Serial Number"},
            {"net_port_tc_serial_desc", "Port serial number"},
			
			
			{"extended_network_port_group", "Network Ports Extended Information"},
            {"net_port_ext_desc", "Extended ports information."},

            {"net_port_ext_portid_desc", "Identifier for the port. Unique within the Target, whether switch or host"},

            {"EM_SYS_STANDARD_NAME_NA", "NA"},

            {"network_port_version", "Port Version"},
            {"net_port_ext_version_desc", "The port version"},

            {"network_port_local_ip_address", "Local IP Address"},
            {"net_port_ext_lcl_ipaddr_desc", "The IP address associated with the local port"},

            {"network_port_local_subnetmask", "Local Subnet Mask"},
            {"net_port_ext_lcl_mask_desc", "The subnet mask associated with the local port"},

            {"network_port_remote_ip_address", "Remote IP Address"},
            {"net_port_ext_rmt_ipaddr_desc", "The IP address associated with the remote port."},

            {"network_port_peer_port_number", "Peer Port Number"},
            {"net_port_ext_peer_portno_desc", "The port number of the peer connected."},

            {"network_port_local_dns", "Local DNS"},
            {"net_port_ext_lcl_dns_desc", "The dns name of the asset associated with the local port."},

            {"network_port_remote_dns", "Remote DNS"},
            {"net_port_ext_rmt_dns_desc", "The dns name of the asset associated with the remote port."},
			
			
			{"connector_type", "Connector Type"},
            {"net_port_ext_conn_type_desc", "The port connector type"},

            {"connector_id", "Connector ID"},
            {"net_port_ext_conn_id_desc", "The port connector ID"},

            {"connector_pos", "Connector Position"},
            {"net_port_ext_conn_pos_desc", "The port connector position"},

            {"connector_desc", "Connector Description"},
            {"net_port_ext_conn_desc", "The port connector description"},

            {"network_port_performance", "Network Ports Performance"},
            {"net_port_prf_desc", "Performance for the network ports"},
            {"net_port_prf_portid_desc", "Identifier for the port. Unique within the Target, whether switch or host"},

            {"network_port_in_discard", "Discarded Packets"},
            {"net_port_prf_disc_desc", "Number of discarded packets"},

            {"EM_SYS_STANDARD_COUNT_NA", "NA"},

            {"network_port_in_errors", "Inbound Errors"},
            {"net_port_prf_inerrs_desc", "Number of incoming errors"},

            {"network_port_in_octets", "Inbound Octets"},
            {"net_port_prf_inocts_desc", "Number of incoming octets"},

            {"network_port_in_nucast", "Inbound Multicast Packets"},
            {"net_port_prf_in_nucast_desc", "Number of incoming Non-Unicast packets"},

            {"network_port_in_ucast", "Inbound Unicast Packets"},
            {"net_port_prf_in_ucast_desc", "Number of incoming unicast packets"},

            {"network_port_in_unknow_proto", "Inbound Unknown Protocol"},
            {"net_port_prf_in_unknown_desc", "Number of incoming Unknown Protocol errors"},

            {"network_port_in_octet_rate", "Inbound Octets Rate"},
            {"net_port_prf_in_rate_desc", "Total incoming octets rate"},

            {"EM_SYS_STANDARD_RATE_BPS", "BPS"},

            {"network_port_out_discard", "Outbound Discards"},
            {"net_port_prf_out_disc_desc", "Number of outgoing discards"},

            {"network_port_out_error", "Outbound Errors"},
            {"net_port_prf_outerrs_desc", "Number of outgoing errors"},

            {"network_port_out_octets", "Outbound Octets"},
            {"net_port_prf_outocts_desc", "Number of Outbound Octets"},

            {"network_port_out_nucast_packets", "Outbound Multicast Packets"},
            {"net_port_prf_out_nucast_desc", "Number of outbound Non-Unicast packets"},

            {"network_port_out_ucast_packets", "Outbound Unicast Packets"},
            {"net_port_prf_out_ucast_desc", "Number of outbound Unicast packets"},

            {"network_port_out_octets_rate", "Outbound Octets Rate"},
            {"net_port_prf_out_rate_desc", "Total outgoing octets rate"},

            {"network_port_total_octets", "Total Octets Rate"},
            {"net_port_prf_tot_rate_desc", "Total octets (incoming, outgoing) rate"},

            {"network_port_oper_status", "Operational Status"},
            {"net_port_prf_opstat_desc", "Operational status of the port. UNKNOWN, UP, DOWN, TESTING, UNCONNECTED, etc."},

            {"EM_SYS_STANDARD_STATUS_NA", "NA"},

            {"port_status_down", "Port is down"},
            {"port_status_down_desc", "Port status became down"},

            {"administrative_state", "Admin State"},
            {"net_port_prf_adm_state_desc", "Administrative State. UP, DOWN, TESTING, etc."},

            {"network_port_speed", "Speed"},
            {"net_port_prf_spd_desc", "Actual speed of the port"},

            {"network_port_speed_units", "Speed Units"},
            {"net_port_prf_spd_unit_desc", "The Unit of Speed. b/s, Kb/s, Mb/s, Gb/s, Tb/s, etc"},

            {"network_port_mtu", "MTU"},
            {"net_port_prf_mtu_desc", "Actual physical mtu"},

            {"network_port_mode", "Duplex Mode"},
            {"net_port_prf_mode_desc", "Actual mode for the port. Full or Half"},

            {"network_port_partition_keys", "Partition Keys"},
            {"net_port_prf_pkeys_desc", "List of Pkeys to which this port belongs"},

            {"network_port_vlan_ids", "vLAN IDs"},
            {"net_port_prf_vids_desc", "List of VlanIds to which this port belongs"},

            {"extended_network_port_InfiniBand_group", "Network Ports InfiniBand Performance"},
            {"ib_port_perf_desc", "Performance for InfiniBand ports."},

            {"network_port_id", "Port ID"},
            {"ib_port_perf_portid_desc", "The identity of the InfiniBand port"},
            
            {"network_port_local_port_id", "Local Port LID"},
            {"ib_port_perf_local_lid_desc", "The LID (local identifier) associated with the InfiniBand port"},

            {"network_port_remote_port_id", "Remote Port LID"},
            {"ib_port_perf_rmt_lid_desc", "The LID (local identifier) associated with the remote InfiniBand port"},
            
            {"ib_supported_speed", "Supported Speed"},
            {"ib_port_perf_sup_spd_desc", "The supported speed for the InfiniBand port"},

            {"EM_SYS_STANDARD_RATE_GBPS", "GBPS"},

            {"ib_supported_width", "Supported Width"},
            {"ib_port_perf_sup_wdt_desc", "The supported width of the InfiniBand port"},

            {"ib_enabled_speed", "Enabled Speed"},
            {"ib_port_perf_ena_spd_desc", "The enabled speed for the InfiniBand port"},

            {"ib_enabled_width", "Enabled Width"},
            {"ib_port_perf_ena_wdt_desc", "The enabled width of the InfiniBand port"},

            {"ib_active_speed", "Active Speed"},
            {"ib_port_perf_act_spd_desc", "The active speed of the InfiniBand port"},

            {"ib_active_width", "Active Width"},
            {"ib_port_perf_act_wdt_desc", "The active width of the InfiniBand port"},

            {"ib_link_degraded", "Link Degraded"},
            {"ib_port_perf_lnk_deg_desc", "Indicates whether the link is degraded on the InfiniBand port"},

            {"ib_link_state", "Link State"},
            {"ib_port_perf_lnk_state_desc", "The link state associated with the InfiniBand port"},

            {"ib_phy_link_state", "Physical Link State"},
            {"ib_port_perf_plnk_state_desc", "The physical link state associated with the InfiniBand port"},
            
            {"ib_portPolling", "Port Polling"},
            {"ib_portPolling_desc", "Indicates that cable is present but port is polling"},
			
			{"ib_portDisabled", "Port Disabled"},
			{"ib_portDisabled_desc","Indicates that cable is present but port is disabled"},

            {"network_port_gateway_link_mode", "Gateway Port Link Mode"},
            {"ib_port_perf_gw_lnk_mode_desc", "The mode of the gateway port, if applicable"},

            {"port_state", "Port State"},
            {"ib_port_perf_port_state_desc", "The state of the InfiniBand port"},

            {"cable_state", "Cable State"},
            {"ib_port_perf_cable_state_desc", "The state of the cable connected to the InfiniBand port"},

            {"network_port_IB_traffic_stats", "Network Ports InfiniBand Traffic Statistics"},
            {"ib_port_trf_desc", "Traffic statistics for the InfiniBand ports"},

            {"ib_port_trf_portid_desc", "The identifier for the port. Unique within the switch"},

            {"xmit_data", "Sent Bytes"},
            {"ib_port_trf_outocts_desc", "Total number of outgoing octets"},

            {"rcv_data", "Received Bytes"},
            {"ib_port_trf_inocts_desc", "Total number of incoming octets"},

            {"xmit_pkts", "Sent Packets"},
            {"ib_port_trf_outpkts_desc", "Total number of outgoing packets"},

            {"rcv_pkts", "Received Packets"},
            {"ib_port_trf_inpkts_desc", "Total number of incoming packets"},

            {"unicast_xmit_pkts", "Sent Unicast Packets"},
            {"ib_port_trf_out_unicastpkts_desc", "Total number of outgoing unicast packets"},

            {"unicast_rcv_pkts", "Received Unicast Packets"},
            {"ib_port_trf_in_unicastpkts_desc", "Total number of incoming unicast packets"},

            {"multicast_xmit_pkts", "Sent Multicast Packets"},
            {"ib_port_trf_out_multicastpkts_desc", "Total number of outgoing multicast packets"},

            {"multicast_rcv_pkts", "Received Multicast Packets"},
            {"ib_port_trf_in_multicastpkts_desc", "Total number of incoming multicast packets"},

            {"network_port_IB_error_stats", "Network Ports InfiniBand Error Statistics"},
            {"ib_port_err_desc", "InfiniBand ports error statistics"},

            {"ib_port_err_portid_desc", "Identifier for the port. Unique within the switch"},

            {"symbol_errors", "Symbol Errors"},
            {"ib_port_sym_errs_desc", "Number of minor link errors since the last collection. Usually an 8b/10b error due to a bit error"},

            {"link_recovers", "Link Recovers"},
            {"ib_port_lnk_recv_desc", "Number of link error recovers since the last collection"},

            {"link_downed", "Link Downed"},
            {"ib_port_lnk_down_desc", "Number of failed link error recovery and link downed since the last collection"},

            {"rcv_errors_delta", "Received Errors"},
            {"ib_port_delta_recv_err_desc", "Number of error packets received on the port since the last collection"},

            {"rcv_remote_phys_errors_delta", "Received Remote Physical Errors Delta"},
            {"ib_port_err_rcv_rmt_phys_desc", "Number of packets with the EBP delimiter received on the port since the last collection"},

            {"rcv_sw_relay_errors", "Received Switch Relay Errors"},
            {"ib_port_err_rcv_rely_desc", "Number of received switch relay errors since last collection"},

            {"xmt_discards", "Sent Discards"},
            {"ib_port_err_xmt_disc_desc", "Number of outbound packets discarded because of down/congested port since last collection"},

            {"xmt_constraint_errors", "Sent Constraint Errors"},
            {"ib_port_err_xmt_cons_desc", "Number of transmitted constraint errors since last collection"},

            {"rcv_constraint_errors", "Received Constraint Errors"},
            {"ib_port_err_rcv_cons_desc", "Number of received constraint errors since last collection"},

            {"Link_integrity_errors", "Link Integrity Errors"},
            {"ib_port_err_lnk_integ_desc", "Number of link integrity errors since last collection"},

            {"exc_buf_overrun_errors", "Execution Buffer Overrun Errors"},
            {"ib_port_err_exc_bufo_desc", "Number of buffer overrun errors since last collection"},

            {"VL15_Dropped", "Virtual Lane 15 Packets Dropped"},
            {"ib_port_err_vl15_drp_desc", "Number of incoming VL15 packets dropped due to resource limitations"},

            {"ib_total_errors", "Total errors"},
            {"ib_total_errors_desc", "Total Number of Errors"},

            {"NetworkDataLinkTgtComp", "Network Datalinks"},
            {"net_dl_tc_desc", "Network Datalinks TargetComponent"},

            {"DatalinkName", "Datalink Name"},
            {"net_dl_tc_name_desc", "The name of the datalink."},

            {"Description", "Datalink Description"},
            {"net_dl_tc_desc_desc", "The description, if any, of the Datalink"},

            {"DlPhysicalAddress", "Datalink Physical Address"},
            {"net_dl_tc_phys_addr_desc", "The physical address present on packets sent on this datalink."},

            {"DlDeviceName", "Device Name"},
            {"net_dl_tc_dev_name_desc", "The device associated with the Datalink."},

            {"DlDevicePath", "Device Path"},
            {"net_dl_tc_dev_path_desc", "Path for the Device associated with this Datalink."},

            {"DlOver", "Over"},
            {"net_dl_tc_over_desc", "The Over datalink if it is created over another datalink."},

            {"DlStatus", "Status"},
            {"net_dl_tc_status_desc", "The datalink status."},

            {"DlMTU", "Datalink MTU"},
            {"net_dl_tc_mtu_desc", "Size (bytes) of the largest PDU (protocol data unit) that can be forwarded."},

            {"EM_SYS_STANDARD_DATASIZE_BYTE", "BYTE"},

            {"DataLinkClass", "Datalink Class"},
            {"net_dl_tc_cls_desc", "The class of the Datalink."},

            {"DlMediaType", "Media Type"},
            {"net_dl_tc_media_desc", "The datalink media type."},

            {"DlVLANId", "vLAN ID"},
			{"net_dl_tc_vlanid_desc", "Network Datalink vLAN ID"},

            {"DlPkey", "InfiniBand Partition Key"},
            {"net_dl_tc_pkey_desc", "The datalink InfiniBand Partition Key"},

            {"DlPersistAcrossReboot", "Persist across reboot"},
            {"net_dl_tc_persist_desc", "If the datalink configuration persists across reboots"},

            {"DlIsGLDv3Compliant", "Is GLDv3 Compliant"},
            {"net_dl_tc_gldv3_desc", "If the data link is GLDv3 compliant. Solaris only."},

            {"IsAggrMaster", "Is Aggregation Master"},
            {"net_dl_tc_lag_master_desc", "If the datalink is an aggregation master"},

            {"DlAggrName", "LAG Name"},
            {"net_dl_tc_lag_name_desc", "The datalink LAG name for the instance"},


            {"DlZoneName", "Container Name"},
            {"net_dl_tc_zone_name_desc", "Zone name to which the datalink belongs to."},

            {"DlDuplex", "Duplex"},
            {"net_dl_tc_duplex_desc", "The datalink duplex."},

            {"DlSpeed", "Speed"},
            {"net_dl_tc_speed_desc", "The datalink speed."},

            {"DlSpeedUnits", "Speed Units"},
            {"net_dl_tc_speed_units_desc", "The datalink speed units."},

            {"NetworkDataLinkLAGConfig", "Network Datalinks LAGs"},
            {"net_dl_lag_desc", "Network Datalink LAG Configuration"},

            {"LagName", "LAG Name"},
            {"net_dl_lag_name_desc", "The name of the LAG, unique within the context of the target."},

            {"MacAddrAutoAssigned", "Is MAC Address Autoassigned"},
            {"net_dl_lag_macaddr_auto_desc", "LAG MAC Address is auto assigned"},

            {"LagType", "LAG Type"},
            {"net_dl_lag_type_desc", "Type of LAG (bond mode for Linux)."},

            {"LagPolicy", "LAG Policy"},
            {"net_dl_lag_policy_desc", "The policy of the LAG."},

            {"LagLACPMode", "LACP Mode"},
            {"net_dl_lag_lacpmode_desc", "LAG LACP Mode. ACTIVE or PASSIVE"},

            {"LagLACPTimer", "LACP Timer"},
            {"net_dl_lag_lacptimer_desc", "LAG LACP Timer"},

            {"NetworkLAGMembers", "Network Datalinks LAG Members"},
            {"net_dl_lagmem_desc", "LAG Membership"},

            {"net_dl_lagmem_name_desc", "LAG Name"},

            {"LagMemberName", "LAG Member Name"},
            {"net_dl_lagmem_mem_name_desc", "Link aggregation member name"},

            {"LagPrimary", "Is Primary"},
            {"net_dl_lagmem_primary_desc", "If this member datalink is primary or slave."},

            {"NetworkDataLinkBondingConfig", "Network Datalinks Bonding Configuration"},
            {"net_dl_lagbnd_desc", "Bonding Configuration"},

            {"net_dl_lagbnd_name_desc", "The bond datalink name."},

            {"FailoverMAC", "Failover MAC address policy"},
            {"net_dl_lagbnd_fover_mac_desc", "Failover policy regarding MAC addresses"},

            {"GratuitousARP", "Number of Gratuitous ARPs on failover"},
            {"net_dl_lagbnd_grat_arp_desc", "Number of gratuitous ARPs to send after failover"},

            {"ResendIGMP", "Number of IGMP resends on failover"},
            {"net_dl_lagbnd_igmp_rsnd_desc", "Number of IGMP membership reports to send after failover"},

            {"UnsolicitedIPv6Neighbours", "Number of Unsolicited IPv6 Neighbour Advertisements"},
            {"net_dl_lagbnd_ipv4_advrts_desc", "Number of IPv6 neighbor advertisements to send after failover"},

            {"UseCarrier", "MIIMON Link Status detection method"},
            {"net_dl_lagbnd_lnkstat_dtct_desc", "MIIMON Link Status detection method"},

            {"DownDelay", "Slave disable delay (ms)"},
            {"net_dl_lagbnd_slv_dly_time_desc", "Time to wait (in ms) before disabling a slave."},

            {"EM_SYS_STANDARD_TIME_MILLISEC", "MILLISECONDS"},

            {"UpDelay", "Slave enable delay (ms)"},
            {"net_dl_lagbnd_slv_enab_dly_time_desc", "Time to wait (in ms) before enabling a slave."},

            {"MIIMon", "MII monitoring frequency/interval (ms)"},
            {"net_dl_lagbnd_miimon_ival_desc", "Media Independent Interface monitoring frequency/interval (in ms)"},

            {"NetworkDataLinkBridgeConfig", "Network Datalinks Bridge Configuration"},
            {"net_dl_brdg_desc", "Network Datalinks Bridge configuration"},

            {"net_dl_brdg_name_desc", "The name of the bridge datalink, unique within the context of the target"},

            {"BrAddress", "Bridge Address"},
            {"net_dl_brdg_adrs_desc", "Bridge Address"},

            {"BridgeId", "Bridge ID"},
            {"net_dl_brdg_id_desc", "Bridge Identity"},

            {"BrRootId", "Root ID"},
            {"net_dl_brdg_root_id_desc", "Bridge Root Identity"},

            {"BrState", "State"},
            {"net_dl_brdg_state_desc", "Bridge state"},

            {"BrProtection", "Protection Method"},
            {"net_dl_brdg_prot_desc", "Bridge protection method - stp or TRILL"},

            {"BrPriority", "STP Priority"},
            {"net_dl_brdg_stp_prio_desc", "Bridge (spanning tree) priority"},

            {"BrMaxAge", "STP Max Age"},
            {"net_dl_brdg_stp_max_age_desc", "Bridge (spanning tree) maximum age"},

            {"BrHelloTime", "STP Hello Time"},
            {"net_dl_brdg_stp_helo_time_desc", "Bridge (spanning tree) hello time"},

            {"BrForwardDelay", "Bridge STP Forward Delay"},
            {"net_dl_brdg_stp_fwd_delay_desc", "Bridge (spanning tree) forward delay"},

            {"BrForceProtocol", "STP Force Protocol"},
            {"net_dl_brdg_stp_force_desc", "Bridge (spanning tree) force protocol"},

            {"BrRootCost", "STP Root Cost"},
            {"net_dl_brdg_stp_root_cost_desc", "Bridge (spanning tree) root cost"},

            {"NetworkDataLinkBridgeMembers", "Network Datalinks Bridge Members"},
            {"net_dl_brdg_mem_desc", "Bridge Membership"},

            {"net_dl_brdg_mem_name_desc", "The name of the bridge datalink, unique within the context of the target"},

            {"BridgeMemberName", "Bridge Member Name"},
            {"net_dl_brdg_mem_brid_desc", "The identity of the bridge"},

            {"BridgeMemberRootId", "Root ID"},
            {"net_dl_brdg_mem_rootid_desc", "The root identity of the bridge"},

            {"BridgeMemberPortId", "Member Port ID"},
            {"net_dl_brdg_mem_portid_desc", "The port identity of the bridge member"},

            {"BridgeMemberState", "Member State"},
            {"net_dl_brdg_mem_state_desc", "The state of the bridge member"},

            {"BridgeMemberMsgAgeTimer", "Member Message Age Timer"},
            {"net_dl_brdg_mem_msgage_timer_desc", "The message age timer of the bridge member"},

            {"BridgeMemberPathCost", "Member Path Cost"},
            {"net_dl_brdg_mem_path_cost_desc", "The path cost of the bridge member"},

            {"BridgeMemberPriority", "Member Priority"},
            {"net_dl_brdg_mem_prio_desc", "The priority of the bridge member"},

            {"NetworkDataLinkPerformance", "Network Datalinks Performance"},
            {"net_dl_perf_desc", "The performance of the network datalinks"},
            {"net_dl_perf_name_desc", "The name of the datalink, unique within the context of the target"},

            {"DlInOctets", "Inbound Octets"},
            {"net_dl_perf_inocts_desc", "Number of Inbound Octets"},

            {"DllnPackets", "Inbound Packets"},
            {"net_dl_perf_inpkts_desc", "Number of Inbound Packets"},

            {"DlInDrops", "Inbound Drops"},
            {"net_dl_perf_indrop_desc", "Number of Inbound Drops"},

            {"DlInDropOctets", "Inbound Dropped Octets"},
            {"net_dl_perf_indrop_oct_desc", "Number of Inbound Dropped Octets"},

            {"DlInBroadcasts", "Inbound Broadcasts"},
            {"net_dl_perf_inbcast_desc", "Number of Inbound Broadcasts"},

            {"DlInBcastOctets", "Inbound Broadcast Octets"},
            {"net_dl_perf_inbcast_oct_desc", "Number of Inbound Broadcast Octets"},

            {"DlInMcasts", "Inbound Multicasts"},
            {"net_dl_perf_inmcast_desc", "Number of Inbound Multicasts"},

            {"DlInMcastOctets", "Inbound Multicast Octets"},
            {"net_dl_perf_inmcast_oct_desc", "Number of Inbound Multicast Octets"},

            {"DlInErrors", "Inbound Errors"},
            {"net_dl_perf_inerrs_desc", "Number of Inbound Errors"},

            {"DlOutOctets", "Outbound Octets"},
            {"net_dl_perf_outocts_desc", "Number of outbound octets"},

            {"DlOutPackets", "Outbound Packets"},
            {"net_dl_perf_outpkts_desc", "Number of outbound packets"},

            {"DlOutDrops", "Outbound Drops"},
            {"net_dl_perf_outdrps_desc", "Number of outbound drops"},

            {"DlOutDropOctets", "Outbound Dropped Octets"},
            {"net_dl_perf_outdrps_oct_desc", "Number of outbound dropped octets"},

            {"DlOutBroadcasts", "Outbound Broadcasts"},
            {"net_dl_perf_outbcast_desc", "Number of outbound broadcasts"},

            {"DlOutBcastOctets", "Outbound Broadcast Octets"},
            {"net_dl_perf_outbcast_oct_desc", "Number of outbound broadcast octets"},

            {"DlOutMcasts", "Outbound Multicasts"},
            {"net_dl_perf_outmcast_desc", "Number of outbound multicasts"},

            {"DlOutMcastOctets", "Outbound Multicast Octets"},
            {"net_dl_perf_outmcast_oct_desc", "Number of outbound multicast octets"},

            {"DlOutErrors", "Outbound Errors"},
            {"net_dl_perf_outerrs_desc", "Number of outbound errors"},

            {"DlCollisions", "Collisions"},
            {"net_dl_perf_cols_desc", "Number of collisions"},

            {"DlState", "State"},
            {"net_dl_perf_state_desc", "State of the Datalink"},

            {"net_dl_perf_status_desc", "Status of the Datalink"},

            {"DlInOctetsRate", "Inbound Octets Rate"},
            {"net_dl_perf_inoctrate_desc", "Rate of inbound octets"},

            {"DlOutOctetsRate", "Outbound Octets Rate"},
            {"net_dl_perf_outoctrate_desc", "Rate of outbound octets"},

            {"NetworkDataLinkBandwidth", "Network Datalinks Bandwidth"},
            {"net_dl_bw_desc", "Datalinks bandwidth"},

            {"net_dl_bw_name_desc", "The name of the datalink, unique within the context of the target"},

            {"FlowName", "Datalink Flow name"},
            {"net_dl_bw_flowname_desc", "The name of the datalink flow"},

            {"MaxBandwidth", "Datalink Maximum Bandwidth in Kbps"},
            {"net_dl_bw_flow_maxbw_desc", "The Maximum Bandwidth of the data link in Kbps"},

            {"EM_SYS_STANDARD_RATE_KBPS", "KBPS"},

            {"BandwidthPriority", "Datalink Relative Bandwidth Priority"},
            {"net_dl_bw_prio_desc", "The relative Bandwidth priority of the datalink"},

            {"DSField", "Datalink Differentiated Service Field"},
            {"net_dl_bw_ds_desc", "The Differentiated Service field of the datalink"},

            {"DlBwLocalPort", "Service specified by the local port"},
            {"net_dl_bw_localport_desc", "The Service specified by the local port"},

            {"DlBwRemotePort", "Service specified by the remote port"},
            {"net_dl_bw_rmtport_desc", "The service specified by the remote port"},

            {"DlBwLocalAddress", "Local address for flow"},
            {"net_dl_bw_loc_addr_desc", "The local address associated with the flow"},

            {"DlBwRemoteAddress", "Remote address for flow"},
            {"net_dl_bw_rmt_addr_desc", "The remote address associated with the flow"},

            {"DlBwTransport", "Datalink Transport Protocol"},
            {"net_dl_bw_transport_desc", "The transport protocol associated with the bandwidth flow"},

            {"NetworkInterfaceTgtComp", "Network Interfaces"},
            {"net_ifc_tc_desc", "Network interfaces Target Components"},

            {"InterfaceName", "Interface Name"},
            {"net_ifc_tc_name_desc", "The interface name, used to uniquely identify the interface."},

            {"IfFlags", "Interface Flags"},
            {"net_ifc_tc_flags_desc", "The flags of the interface"},

            {"IfIPAddress", "IP Address"},
            {"net_ifc_tc_ipaddr_desc", "The IP address of the interface"},

            {"IfSubnetMask", "Subnet Mask"},
            {"net_ifc_tc_ipmask_desc", "The subnet mask of the interface"},

            {"IfIsDHCP", "Via DHCP"},
            {"net_ifc_tc_isdhcp_desc", "Indicates if this interface IP address is configured via DHCP"},

            {"IfIsIPMPLink", "Is IPMP"},
            {"net_ifc_tc_isipmp_desc", "Indicates if this interface is an IPMP group"},

            {"IfZoneName", "Associated Container"},
            {"net_ifc_tc_zone_desc", "Name of the Zone to which this interface is assigned. Solaris only."},

            {"IfState", "Interface State"},
            {"net_ifc_tc_state_desc", "Interface state"},

            {"IfIsFailover", "Is Failover"},
            {"net_ifc_tc_fover_desc", "Indicates whether a failover interface."},

            {"IfIsStandby", "Is Standby"},
            {"net_ifc_tc_stdby_desc", "Indicates whether a standby interface."},

            {"IfIsDeprecated", "Is Deprecated"},
            {"net_ifc_tc_deprecated_desc", "Indicates whether a deprecated interface."},

            {"IfLogicalInterfaceID", "Logical Interface ID"},
            {"net_ifc_tc_log_ifc_desc", "Logical Interface ID, null for physical interfaces"},

            {"IfOver", "Real Interface Associated"},
            {"net_ifc_tc_over_ifc_desc", "If a logical interface, name of the anchor physical interface."},

            {"IfIPMPGroup", "IPMP Group Name"},
            {"net_ifc_tc_ipmp_desc", "Name of the IPMP Group to which the interface belongs"},

            {"IfPersistAcrossReboot", "Configuration persists on reboot"},
            {"net_ifc_tc_persist_desc", "If the interface configuration persists across reboots"},

            {"NetworkInterfaceIPv6AddrsConfig", "Network Interfaces IPv6 Addresses"},

            {"net_ifc_ipv6_desc", "Network interfaces IPv6 address configuration"},

            {"I6InterfaceName", "Interface Name"},
            {"net_ifc_ipv6_name_desc", "The interface name. Example net0, e1000g0, etc."},

            {"I6Flags", "Interface Flags"},
            {"net_ifc_ipv6_flags_desc", "The flags associated with the interface."},

            {"I6IPAddress", "IP Address"},
            {"net_ifc_ipv6_addrs_desc", "The IPv6 address associated with the interface."},

            {"EM_SYS_STANDARD_IPV6_NA", "NA"},

            {"I6Scope", "Address Scope"},
            {"net_ifc_ipv6_scope_desc", "The IPv6 scope associated with the address."},

            {"NetworkInterfaceMPDataAddrsConfig", "Network Interfaces Multipathing Data Addresses"},
            {"net_ifc_mp_desc", "The interface multipathing configuration"},

            {"IPMPGroupName", "Group Name"},
            {"net_ifc_mp_name_desc", "The IPMP group name. Example sc_grp0, etc."},

            {"IPMPInterfaceName", "Interface Name"},
            {"net_ifc_mp_ifcname_desc", "The interface name that is a member of the IPMP group."},

            {"IPMPIPAddress", "IP Address"},
            {"net_ifc_mp_ipaddr_desc", "The IP address associated with the interface."},

            {"NetworkInterfaceBandwidth", "Network Interfaces Bandwidth"},
            {"net_ifc_bw_desc", "The network interfaces bandwidth"},

            {"IfcBwInterfaceName", "Interface Name"},
            {"net_ifc_bw_name_desc", "The interface name, used to uniquely identify the interface."},

            {"IfcBwSpeed", "Bandwidth (kbps)"},
            {"net_ifc_bw_speed_desc", "The interface speed (in kbps)."},

            {"IfcBwInputAverage", "10 minute Input Average"},
            {"net_ifc_bw_inavg_desc", "Average network input in KBs/sec over the last 10 minutes"},
            
            {"IfcBwOutputAverage", "10 minute Output Average"},
            {"net_ifc_bw_outavg_desc", "Average network output in KBs/sec over the last 10 minutes"},

            {"IfcBwIOAverage", "10 minute Input/Output Average"},
            {"net_ifc_bw_avg_desc", "Average (average for both network input and output) in KBs/second calculated over the last 10 minutes"},

            {"IfcBwIOAveragePercentage", "10 minute Percentage Activity Average"},
            {"net_ifc_bw_avg_pct_desc", "Average network I/O bandwidth percentage over the last 10 minutes."},

            {"EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE"},

            {"IfcBwIoErrorPercentage", "Input/Output Errors Percentage"},
            {"net_ifc_bw_err_pct_desc", "Percentage of both input and output interface errors"},

            {"IfcBwInputErrorPercentage", "Input Errors Percentage"},
            {"net_ifc_bw_inerr_pct_desc", "Percentage of interface input errors"},

            {"IfcBwOutputErrorPercentage", "Output Errors Percentage"},
            {"net_ifc_bw_outerr_pct_desc", "Percentage of interface output errors"},

            {"CollisionsPercentage", "Collisions Percentage"},
            {"net_ifc_bw_coll_pct_desc", "Percentage of interface collisions"},

            {"NetworkInterfacePerformance", "Network Interfaces Performance"},
            {"net_ifc_perf_desc", "Network interfaces performance"},

            {"IfcInterfaceName", "Interface Name"},
            {"net_ifc_perf_name_desc", "The name of the interface, unique within the context of the target"},

            {"IfcInOctets", "Inbound Octets"},
            {"net_ifc_perf_inocts_desc", "Number of inbound octets"},

            {"IfcInPackets", "Inbound Packets"},
            {"net_ifc_perf_inpkts_desc", "Number of inbound packets"},

            {"IfcInErrors", "Inbound Errors"},
            {"net_ifc_perf_inerrs_desc", "Number of inbound errors"},

            {"IfcInDrops", "Inbound Drops"},
            {"net_ifc_perf_indrop_desc", "Number of inbound drops"},

            {"IfcInOverruns", "Inbound Overruns"},
            {"net_ifc_perf_inover_desc", "Number of inbound overruns"},

            {"IfcInFrame", "Frame Errors"},
            {"net_ifc_perf_inframe_desc", "Number of inbound frame errors"},

            {"IfcOutOctets", "Outbound Octets"},
            {"net_ifc_perf_outocts_desc", "Number of outbound octets"},

            {"IfcOutPackets", "Outbound Packets"},
            {"net_ifc_perf_outpkts_desc", "Number of outbound packets"},

            {"IfcOutErrors", "Outbound Errors"},
            {"net_ifc_perf_outerrs_desc", "Number of outbound errors"},

            {"IfcOutDrops", "Outbound Drops"},
            {"net_ifc_perf_outdrop_desc", "Number of outbound drops"},

            {"IfcOutOverruns", "Outbound Overruns"},
            {"IfcOutCarrier", "Outbound Carrier Errors"},
            {"net_ifc_perf_outcarr_desc", "Number of outbound carrier errors"},

            {"IfcCollisions", "Collisions"},
            {"net_ifc_perf_colls_desc", "Number of collisions"},

            {"IfcState", "State"},
            {"net_ifc_perf_state_desc", "State of the Interface: UNKNOWN, OK, FAULTED, DEGRADED, etc."},

            {"IfcStatus", "Status"},
            {"net_ifc_perf_status_desc", "Status of the Interface: UP, DOWN, STARTING, STOPPING, MAINTENANCE, etc."},

            {"ifc_up", "Interface is UP"},
            {"ifc_up_desc", "The interface state transitioned to UP"},
            {"ifc_not_up", "Interface is NOT UP"},
            {"ifc_not_up_desc", "The interface state transitioned away from UP"},

            {"IfcInOctetsRate", "Inbound Octets Rate"},
            {"net_ifc_perf_inocts_rate_desc", "Rate of inbound octets"},

            {"IfcOutOctetsRate", "Outbound Octets Rate"},
            {"net_ifc_perf_outocts_rate_desc", "Rate of outbound octets"},

            {"network_arp_cache", "Network Interfaces ARP Cache"},
            {"arp_cache_desc", "ARP Cache"},

            {"arp_cache_interface_name", "Interface Name"},
            {"arp_cache_ifc_name_desc", "the interface name associated with the entry"},

            {"arp_cache_ip_address", "IP Address"},
            {"arp_cache_ip_addr_desc", "the ip address associated with the entry"},

            {"arp_cache_physical_address", "Physical Address"},
            {"arp_cache_phys_addr_desc", "the physical address associated with the entry"},

            {"arp_cache_flags", "Flags"},
            {"arp_cache_flags_desc", "the flags associated with the entry"},

            {"ArpCheck", "Check ARP for IP"},
            {"arp_check_desc", "Realtime ARP check"},

            {"IpAddress", "IP Address"},
            {"arp_check_ip_addr_desc", "IP Address"},

            {"PhysAddr", "Physical Address"},
            {"arp_check_phys_addr_desc", "Physical Address"},

            {"Interface", "Interface Name"},
            {"arp_check_ifc_name_desc", "Interface Name"},

            {"MediaType", "Media Type"},
            {"arp_check_media_desc", "Media Type"},

            {"Flags", "ARP Flags"},
            {"arp_check_flags_desc", "ARP Entry Flags"},

            {"network_routes", "Network Routes"},
            {"net_routes_desc", "Network static routes"},

            {"routes_network_addr", "Network Address"},
            {"net_routes_addr_desc", "Network address associated with route"},

            {"routes_network_mask", "Network Mask"},
            {"net_routes_mask_desc", "Network mask associated with route"},

            {"routes_network_gateway", "Network Gateway"},
            {"net_routes_gw_desc", "Network gateway associated with route"},

            {"routes_additional_info", "Extra Information"},
            {"net_routes_addl_desc", "Additional information associated with route"},

            {"component_info_config", "Component Configuration"},
            {"ComponentInfoConfigTargetComponentDescription", "The Component configuration"},

            {"component_info_config_compid", "Component Identifier"},
            {"ComponentIdDescription", "The Component Identifier"},

            {"EM_SYS_STANDARD_NA_NA", "NA"},

            {"component_info_config_parent_compid", "Parent Component Identifier"},
            {"ComponentParentIdDescription", "The Parent Component Identifier"},

            {"component_info_config_serial", "Serial Number"},
            {"SerialNumberDescription", "The serial number"},

            {"component_info_config_part", "Part Number"},
            {"PartNumberDescription", "The part  number"},

            {"component_info_config_manufacturer", "Manufacturer"},
            {"ManufacturerDescription", "The manufacturer"},

            {"component_info_config_description", "Description"},
            {"DescriptionDescription", "The description"},

            {"component_info_config_version", "Version"},
            {"VersionDescription", "The version"},

            {"component_info_config_model", "Model"},
            {"ModelDescription", "The model"},

            {"component_info_config_fru", "Is FRU"},
            {"IsFRUDescription", "Is the component an FRU"},

            {"PhysicalClass", "Physical Class"},
            {"PhysicalClassDescription", "the physical class"},

            {"component_info_config_internallocationid", "Internal Location Identifier"},
            {"InternalLocationIdDescription", "the Internal Location Identifier"},

            {"PhysicalParentRelPos", "Physical Parent Relative Position"},
            {"PhysicalParentRelPosDescription", "The Physical Parent Relative Position"},

            {"PhysicalParentRelPosExt", "Physical Parent Relative Position Extension"},
            {"PhysicalParentRelPosExtDescription", "The Physical Parent Relative Position Extension"},

            {"component_state", "Component State"},
            {"ComponentStateDescription", "The Component State"},

            {"component_state_state", "Component State"},

            {"component_state_error_detail", "Error Detail"},
            {"ErrorDetailDescription", "The error detail"},

            {"component_summary_config", "Component Summary Configuration"},
            {"ComponentSummaryConfigDescription", "Component Summary Configuration"},

            {"component_summary_config_type", "Type"},
            {"PhysicalClassTypeDescription", "Type"},

            {"component_summary_config_maxcomponents", "Maximum Components"},
            {"MaxComponentsDescription", "Maximum Components"},

            {"component_summary_config_installedcomps", "Installed Components"},
            {"InstalledComponentsDescription", "Installed Components"},

            {"component_faults", "Component Faults"},
            {"ComponentFaultsDescription", "The Component Faults"},

            {"component_faults_uuid", "Open Problem UUID"},
            {"OpenProblemUUIDDescription", "The Open Problem UUID"},

            {"component_faults_component_name", "Component Name"},
            {"ComponentNameDescription", "The Component Name"},

            {"component_faults_problem_occurance", "Problem Occurrence Time"},
            {"ProblemOccurrenceTimeDescription", "The Problem Occurrence Time"},

            {"component_faults_component_subsystem", "Component subsystem"},
            {"ComponentSubsystemDescription", "The Component subsystem"},

            {"component_faults_description", "Open Problem Description"},
            {"OpenProblemDescriptionDescription", "The Open Problem Description"},

            {"component_faults_probability", "Open Problem Probability"},
            {"OpenProblemProbabilityDescription", "The Open Problem Probability"},

            {"component_faults_part_number", "Component Part Number"},
            {"ComponentPartNumberDescription", "The Component Part Number"},

            {"component_faults_serial_number", "Component Serial Number"},
            {"ComponentSerialNumberDescription", "The Component Serial Number"},

            {"component_faults_reference_document", "Open Problem Reference Document"},
            {"OpenProblemRefDocDescription", "The Open Problem Reference Document"},

            {"component_faults_status", "Open Problem Status"},
            {"OpenProblemStatusDescription", "The Open Problem Status"},

            {"component_power_supply", "Component Power Supply"},
            {"ComponentPowerSupplyConfigDescription", "The Component Power Supply"},

            {"component_power_supply_input_power", "Input Power"},
            {"InputPowerDescription", "The Input Power"},

            {"component_power_supply_output_power", "Output Power (Watts)"},
            {"OutputPowerInWattsDescription", "The Output Power in watts"},

            {"EM_SYS_STANDARD_POWER_WATT", "WATT"},

            {"disk_component_config", "Disk Component Configuration"},
            {"DiskComponentConfigDescription", "The Disk Component Configuration"},

            {"disk_component_config_size_bytes", "Size (GB)"},
            {"SizeInGBDescription", "The size in GB"},

            {"EM_SYS_STANDARD_DATASIZE_GB", "GB"},

            {"disk_component_config_use", "Disk Type"},
            {"USEDescription", "The Disk Type"},

            {"response", "Response"},

            {"response_status", "Status"},

            {"Capabilities", "Target Capabilities"},

            {"capabilities_type", "Type"},

            {"capabilities_name", "Name"},

            {"capabilities_priority", "Priority"},
			
			{"capabilities_disable_flag", "Disable"},

            {"correlation_identifier", "Correlation Identifier"},

            {"correlation_key", "Correlation Key"},

            {"correlation_value", "Correlation Value"},

            {"system_summary_config", "System Summary Configuration"},
            {"SysSummaryDescription", "System Summary Configuration"},

            {"system_summary_config_name", "Name"},
            {"NameDescription", "Name"},

            {"system_summary_config_identifier", "Identifier"},
            {"IdentifierDescription", "Identifier"},

            {"system_summary_config_model", "Model"},

            {"system_summary_config_contact", "Contact"},
            {"ContactDescription", "Contact"},

            {"system_summary_config_location", "Location"},
            {"LocationDescription", "Location"},

            {"system_summary_config_manufacturer", "Manufacturer"},

            {"system_summary_config_serial_number", "Serial Number"},

            {"system_summary_config_part_number", "Part Number"},

            {"system_summary_config_arch", "Architecture"},
            {"ArchitectureDescription", "Architecture"},

            {"system_summary_config_ilom_mac_addr", "ILOM MAC Address"},
            {"IlomMacAddressDescription", "ILOM MAC Address"},

            {"system_summary_config_ilom_ip_addr", "ILOM IP Address"},
            {"IlomIPAddressDescription", "ILOM IP Address"},

            {"system_summary_config_total_memory", "Total Memory"},
            {"TotalMemoryDescription", "Total Memory"},

            {"system_summary_config_num_cores", "Number of Cores"},
            {"NumCoresDescription", "Number of Cores"},

            {"system_summary_config_host_mac_addr", "Host MAC Addresses"},
            {"HostMacAddressDescription", "Host MAC Addresses"},

            {"system_summary_config_is_pdom_container", "Is this target a PDOM container"},
            {"IsPdomContainerDescription", "Is this target a PDOM container"},

            {"host_policy_config", "Host Policy Configuration"},
            {"HostPolicyConfigDescription", "Host Policy Configuration"},

            {"host_policy_config_policy_name", "Policy Name"},
            {"PolicyConfigPolicyDescription", "Policy Name"},

            {"host_policy_config_policy_value", "Policy Value"},
            {"PolicyValueDescription", "Policy Value"},

            {"post_settings_config", "Power On Self Test Configuration"},
            {"POSTSettingsConfigDescription", "Power On Self Test Configuration"},

            {"post_setting_config_settings_name", "Setting Name"},
            {"PostSettingConfigDescription", "Setting Name"},

            {"post_settings_config_settings_value", "Setting Value"},
            {"SettingValueDescription", "Setting Value"},

            {"system_status", "System Status"},
            {"SystemStatusDescription", "System Status"},

            {"system_status_locator_light", "Locator Light"},
            {"LocatorLightDescription", "Locator Light"},

            {"system_status_key_switch", "Key Switch"},
            {"KeySwitchDescription", "Key Switch"},

            {"system_status_health_status", "Health Status"},
            {"HealthStatusDescription", "Health Status"},

            {"system_status_sensor_status", "Sensor Status"},
            {"SensorStatusDescription", "Sensor Status"},

            {"system_status_sp_uptime", "Service Processor Uptime"},
            {"SPUptimeDescription", "Service Processor Uptime"},

            {"system_status_power_status", "Power Status"},
            {"PowerStatusDescription", "Power Status"},

            {"system_status_os_status", "OS Status"},
            {"OSStatusDescription", "OS Status"},

            {"system_status_hmp_status", "HMP Status"},
            {"HMPStatusDescription", "HMP Status"},

            {"system_status_avg_fanspeedPct", "Average Fan Speed %"},

            {"sp_config", "Service Processor Configuration"},
            {"SPConfigDescription", "Service Processor Configuration"},

            {"sp_config_timezone", "Time Zone"},
            {"TimeZoneDescription", "Time Zone"},

            {"sp_config_use_ntpserver", "Use NTP Server"},
            {"UseNTPServerDescription", "Use NTP Server"},

            {"sp_config_chk_presence", "Check Physical Presence"},
            {"CheckPhysicalPresenceDescription", "Check Physical Presence"},

            {"sp_config_cur_hostname", "Current Hostname"},
            {"CurHostNameDescription", "Current HostName"},

            {"sp_config_sp_hostname", "SP Hostname"},
            {"SPHostnameDescription", "SP Hostname"},

            {"sp_config_reset", "Reset to Defaults"},
            {"ResetToDefaultsDescription", "Reset To Defaults"},

            {"sp_status", "Service Processor Status"},
            {"SPStatusDescription", "Service Processor Status"},

            {"sp_status_datetime", "Date Time"},
            {"DateTimeDescription", "Date Time"},

            {"EM_SYS_STANDARD_DATE_NA", "NA"},

            {"sp_status_uptime", "Uptime"},
            {"UptimeDescription", "Uptime"},

            {"sp_clients_config", "Service Processor Clients"},
            {"SPClientsDescription", "Service Processor Clients"},

            {"sp_clients_config_name", "Client Name"},
            {"ClientNameDescription", "Client Name"},

            {"sp_clients_config_address", "Client Address"},
            {"ClientAddressDescription", "Client Address"},

            {"sp_clients_config_port", "Client Port"},
            {"ClientPortDescription", "Client Port"},

            {"sp_clients_config_state", "Client State"},
            {"ClientStateDescription", "Client State"},

            {"sp_clients_config_default_role", "Default Role"},
            {"DefaultRoleDescription", "Default Role"},

            {"sp_clients_config_profile", "Client Profile"},
            {"ClientProfileDescription", "Client Profile"},

            {"sp_clients_config_debug_event_level", "Debug Event Level for Authentication module"},
            {"DebugEventLevelDescription", "Debug Event Level for Authentication module"},

            {"sp_clients_config_strict_cert_valid_mode", "Strict Certificate Validation Mode"},
            {"StrictCertValidModeDescription", "Strict Certificate Validation Mode"},

            {"sp_clients_config_timeout_in_secs", "Timeout In Seconds"},
            {"TimeoutInSecsDescription", "Timeout In Seconds"},

            {"EM_SYS_STANDARD_TIME_SEC", "SECOND"},

            {"sp_client_properties_config", "Service Processor Client Properties"},
            {"SPClientsPropDescription", "Service Processor Clients Properties"},

            {"ClientsConfigPolicyDescription", "Client Name"},

            {"sp_client_properties_config_key", "Client Key"},
            {"ClientPropConfigDescription", "Client Key"},

            {"sp_client_properties_config_value", "Client Value"},
            {"ClientValueDescription", "Client Value"},

            {"sp_alert_config", "Alert Configuration"},
            {"SPAlertDescription", "Alert Configuration"},

            {"sp_alert_config_alert_name", "Alert Name"},
            {"AlertConfigDescription", "Alert Name"},

            {"sp_alert_config_type", "Alert Type"},
            {"AlertTypeDescription", "Alert Type"},

            {"sp_alert_config_level", "Alert Level"},
            {"AlertLevelDescription", "Alert Level"},

            {"sp_alert_config_dest_address", "Destination Address"},
            {"AlertConfigAddressDescription", "Destination Address"},

            {"sp_alert_config_dest_port", "Destination Port"},
            {"DestinationPortDescription", "Destination Port"},

            {"sp_alert_config_snmp_version", "SNMP Version"},
            {"SNMPVersionDescription", "SNMP Version"},

            {"sp_alert_config_community", "Community"},
            {"CommunityDescription", "Community"},

            {"sp_services_config", "Service Processor Services"},
            {"SPServicesDescription", "Service Processor Services"},

            {"sp_service_config_name", "Service Name"},
            {"ServiceConfigNameDescription", "Service Name"},

            {"sp_service_config_status", "Service Status"},
            {"ServiceStatusDescription", "Service Status"},

            {"sp_service_config_port", "Service Port"},
            {"ServicePortDescription", "Service Port"},

            {"sp_service_config_timeout_in_min", "Timeout In Minutes"},
            {"TimeoutInMinDescription", "Timeout In Minutes"},

            {"EM_SYS_STANDARD_TIME_MINUTE", "MINUTES"},

            {"sp_service_properties_config", "Service Processor Service Properties"},
            {"SPServicePropDescription", "Service Processor Service Properties"},

            {"sp_service_properties_config_key", "Service Key"},
            {"ServicePropConfigKeyDescription", "Service Key"},

            {"sp_service_properties_config_value", "Service Value"},
            {"ServiceValueDescription", "Service Value"},

            {"sp_usrdomain_config", "Service Processor Client User Domains"},
            {"SPUserDomainDescription", "Service Processor Client User Domains"},

            {"ClientsConfigNameDescription", "Client Name"},

            {"sp_usrdomain_config_name", "User Domain Name"},
            {"UsrdomainConfigNameDescription", "User Domain Name"},

            {"sp_usrdomain_config_dom", "User Domain"},
            {"UserDomainDescription", "User Domain"},

            {"sp_dnsloc_config", "Service Processor Client DNS Locator Service"},
            {"SPDnsDescription", "Service Processor DNS Locator Service"},

            {"sp_dnsloc_config_name", "DNS Locator Name"},
            {"DnslocConfigNameDescription", "DNS Locator Name"},

            {"sp_dnsloc_config_serv", "DNS Locator Service"},

            {"sp_group_config", "Service Processor Client Groups"},
            {"SPGroupDescription", "Service Processor  Client Groups"},

            {"sp_group_config_cname", "Client Name"},
            {"GroupConfigNameDescription", "Client Name"},

            {"sp_group_config_gpid", "Group ID"},
            {"GroupConfigGroupIDDescription", "Group ID"},

            {"sp_group_config_gpname", "Group Name"},
            {"GroupConfigGpnameDescription", "Group Name"},

            {"sp_group_config_roles", "Group Roles"},
            {"GroupRolesDescription", "Group Roles"},

            {"sp_group_config_profile", "Group Profile"},
            {"GroupProfileDescription", "Group Profile"},

            {"sp_group_config_iscustom", "Is Custom Group ?"},
            {"GroupIsCustomDescription", "Is Custom Group ?"},

            {"security_cert_config", "Security Certificate Configuration"},
            {"security_cert_config_desc", "Security Certificate Configuration"},

            {"security_cert_config_parent", "Service/Client Name"},
            {"security_cert_config_parent_desc", "Service/Client name"},

            {"security_cert_config_name", "Name"},
            {"pci_device_config_desc", "Name"},

            {"security_cert_config_status", "Status"},
            {"security_cert_config_status_desc", "Certificate file status"},

            {"security_cert_config_issuer", "Issuer"},
            {"security_cert_config_issuer_desc", "Certificate issuer"},

            {"security_cert_config_subject", "Subject"},
            {"security_cert_config_subject_desc", "Certificate recipient"},

            {"security_cert_config_from", "Valid From"},
            {"security_cert_config_from_desc", "Value of valid-from of certificate"},

            {"security_cert_config_until", "Valid Until"},
            {"security_cert_config_until_desc", "Value of valid-until of certificate"},

            {"security_cert_config_serial_num", "Serial Number"},
            {"security_cert_config_serial_num_desc", "Certificate serial number"},

            {"security_cert_config_version", "Version"},
            {"security_cert_config_version_desc", "Certificate version information"},

            {"security_keys_config", "Security Keys Configuration"},
            {"security_keys_config_desc", "Service processor information about SSH keys"},

            {"sp_service_config_name_desc", "Service name"},
            {"security_keys_config_name", "Name"},
            {"security_keys_config_name_desc", "Security SSH key name"},

            {"security_keys_config_fingerprint", "Fingerprint"},
            {"security_keys_config_fingerprint_desc", "SSH Key fingerprint"},

            {"security_keys_config_length", "Length (in bits)"},
            {"security_keys_config_length_desc", "Length in bits of SSH key"},

            {"security_keys_config_publickey", "Public Key"},
            {"security_keys_config_publickey_desc", "SSH public key"},

            {"cpu_info_config", "CPU Information"},
            {"CpuInfoConfigDescription", "The CPU Information"},

            {"cpu_info_config_arch", "Architecture"},

            {"cpu_info_config_brand", "Brand"},
            {"BrandDescription", "The Brand"},

            {"cpu_info_config_clock_speed", "Clock Speed (GHz)"},
            {"ClockSpeedInGHzDescription", "The Clock Speed in GHz"},

            {"EM_SYS_STANDARD_FREQUENCY_GHZ", "GHZ"},

            {"cpu_info_config_num_cores", "Number of Cores"},
            {"cpu_info_config_enabled_cores", "Enabled Cores"},
            {"EnabledCoresDescription", "The Number of Enabled Cores"},

            {"cpu_ext_info_config", "CPU Extended Information"},
            {"CpuExtendedConfigDescription", "CPU Extended Information"},

            {"cpu_ext_info_config_compid", "Component Identifier"},

            {"cpu_ext_info_config_max_clock_speed", "Maximum Clock Speed"},
            {"MaxClockSpeedDescription", "Maximum Clock Speed"},

            {"cpu_ext_info_config_current_clock_speed", "Current Clock Speed"},
            {"CurrentClockSpeedDescription", "Current Clock Speed"},

            {"cpu_ext_info_config_l1_cache", "L1 Cache (KB)"},
            {"L1CacheInKbDescription", "L1 Cache in KB"},

            {"EM_SYS_STANDARD_DATASIZE_KB", "KB"},

            {"cpu_ext_info_config_l2_cache", "L2 Cache (KB)"},
            {"L2CacheInKbDescription", "L2 Cache in KB"},

            {"cpu_ext_info_config_l3_cache", "L3 Cache (KB)"},

            {"cpu_ext_info_config_is_hyperthreaded", "Is Hyperthreaded"},
            {"IsHyperthreadedDescription", "Is Hyperthreaded"},

            {"cpu_ext_info_config_family", "Family"},
            {"FamilyDescription", "Family"},

            {"cpu_ext_info_config_num_threads", "Number of Threads"},
            {"NumThreadsDescription", "Number of Threads"},

            {"cpu_ext_info_config_model", "Model"},

            {"cpu_ext_info_config_model_name", "Model Name"},
            {"ModelNameDescription", "Model Name"},

            {"cpu_ext_info_config_vendor_name", "Vendor Name"},
            {"VendorNameDescription", "Vendor Name"},

            {"firmware_info_config", "Firmware Information"},
            {"FirmwareInfoConfigDescription", "Firmware Information"},

            {"firmware_info_config_id", "Component Identifier"},
            {"FirmwareInfoConfigID", "Component Identifier"},
			
            {"firmware_component_name", "Firmware Component Name"},
            {"FirmwareComponentName", "Firmware Component Name"},

            {"firmware_info_config_type", "Type"},
            {"FwInfoConfTypeDescription", "Type"},

            {"firmware_info_config_descriptor", "Description"},

            {"firmware_info_config_version", "Version"},
            {"FwInfoConfVersionDescription", "Version"},

            {"firmware_info_config_installdate", "Installation Date"},
            {"InstallationDateDescription", "Installation Date"},

            {"firmware_info_config_provider", "Provider"},
            {"ProviderDescription", "Provider"},

            {"firmware_info_config_part_number", "Part Number"},

            {"firmware_info_config_release_date", "Release Date"},
            {"ReleaseDateDescription", "Release Date"},

            {"EM_SYS_STANDARD_TIMESTAMP_NA", "NA"},

            {"memory_info_config", "Memory Information"},
            {"MemoryInfoConfigDescription", "The Memory Information"},

            {"memory_info_config_size", "Size (GB)"},

            {"contoller_config", "Controller Configuration"},
            {"ControllersConfigDescription", "Controller Configuration"},

            {"controller_config_controller_id", "Controller Identifier"},
            {"ControllerIdDescription", "Controller Identifier"},

            {"controller_config_controller_desc", "Controller Description"},
            {"ControllerDescDescription", "Controller Description"},

            {"controller_config_card_type", "Card Type"},
            {"CardTypeDescription", "Card Type"},

            {"controller_config_pci_device_id", "PCI Device Identifier"},
            {"PciDeviceIdDescription", "Pci Device Id"},

            {"controller_config_pci_vendor_id", "PCI Vendor Identifier"},
            {"PciVendorIdDescription", "Pci Vendor Id"},

            {"controller_config_pci_subsystem_vendor_id", "PCI Subsystem Vendor Identifier"},
            {"PciSubsystemVendorIdDescription", "Pci Subsystem Vendor Id"},

            {"controller_config_pci_subsystem_device_id", "PCI Subsystem Device Identifier"},
            {"PciSubsystemDeviceIdDescription", "PCI Subsystem Device Identifier"},

            {"controller_config_pci_endpoint", "PCI Endpoint"},
            {"PciEndpointDescription", "Pci Endpoint"},

            {"controller_ports_config", "Controller Ports"},
            {"ControllerPortsDescription", "Controller Ports"},

            {"controller_ports_config_port_id", "Port Identifier"},
            {"ConfigProtIdDescription", "Port Identifier"},

            {"controller_ports_config_controller_id", "Controller Identifier"},

            {"controller_ports_config_pci_device_path", "PCI Device Path"},
            {"PciDevicePathDescription", "Pci Device Path"},

            {"attached_devices_config", "Attached Devices Configuration"},
            {"AttachedDevicesDescription", "Attached Devices Configuration"},

            {"attached_devices_config_device_id", "Device Identifier"},
            {"AttachedDeviceIdDescription", "Attached Device Identifier"},

            {"attached_devices_config_port_id", "Port Identifier"},
            {"AttachedDevicePortIdDescription", "Attached Device Port Identifier"},

            {"pci_device_config", "PCI Device Configuration"},

            {"pci_device_config_pci_device_path", "PCI Device Path"},
            {"pci_device_config_pci_device_path_desc", "PCI Device Path"},

            {"pci_device_config_pci_endpoint", "PCI Endpoint"},
            {"pci_device_config_pci_endpoint_desc", "PCI Endpoint"},

            {"pci_device_config_pci_slot_id", "PCI Slot Identifier"},
            {"pci_device_config_pci_slot_id_desc", "PCI Slot Identifier"},

            {"pci_device_config_pci_device_type", "PCI Device Type"},
            {"pci_device_config_pci_device_type_desc", "PCI Device Type"},

            {"pci_device_config_class", "PCI Class"},
            {"pci_device_config_class_desc", "PCI Class"},

            {"pci_device_config_revision", "Revision"},
            {"pci_device_config_revision_desc", "Revision"},

            {"pci_device_config_freq_in_mhz", "Frequency (MHz)"},
            {"pci_device_config_freq_in_mhz_desc", "Frequency (MHz)"},

            {"EM_SYS_STANDARD_FREQUENCY_MHZ", "MHZ"},

            {"pci_device_config_name", "Name"},
            {"pci_device_config_name_desc", "Name"},

            {"pci_device_config_pci_device_id", "PCI Device Identifier"},
            {"pci_device_config_pci_device_id_desc", "PCI Device Identifier"},

            {"pci_device_config_pci_subsystem_device_id", "PCI Subsystem Device Identifier"},
            {"pci_device_config_pci_subsystem_device_id_desc", "PCI Subsystem Device Identifier"},

            {"pci_device_config_pci_subsystem_vendor_id", "PCI Subsystem Vendor Identifier"},
            {"pci_device_config_pci_subsystem_vendor_id_desc", "PCI Subsystem Vendor Identifier"},

            {"pci_device_config_pci_vendor_id", "PCI Vendor Identifier"},
            {"pci_device_config_pci_vendor_id_desc", "PCI Vendor Identifier"},

            {"power_info_config", "Power Wattage Information"},
            {"PowerInfoConfigDescription", "Power Wattage Information"},

            {"power_info_config_avail_power_in_watts", "Available Power In Watts"},
            {"AvailablePowerDescription", "Available Power"},

            {"power_info_config_allocated_in_watts", "Allocated In Watts"},
            {"AllocatedDescription", "Allocated In Watts"},

            {"power_info_config_actual_power_in_watts", "Actual Power In Watts"},
            {"ActualPowerDescription", "Actual Power"},

            {"power_info_config_min_power_limit_in_watts", "Minimum Power Limit In Watts"},
            {"MinPowerLimitDescription", "Min Power Limit"},

            {"power_info_config_peak_permitted_in_watts", "Peak Permitted In Watts"},
            {"PeakPermittedDescription", "Peak Permitted"},

            {"power_info_config_current_cap_policy", "Current Cap Policy"},
            {"CurrentCapPolicyDescription", "Current Cap Policy"},

            {"power_info_config_is_default_cap_policy", "Is Default Cap Policy"},
            {"IsDefaultCapPolicyDescription", "Is Default Cap Policy"},

            {"power_info_config_soft_time_limit_in_secs", "Soft Time Limit In secs"},
            {"SoftTimeLimitDescription", "SoftTime Limit"},

            {"power_info_config_performance_policy", "Performance Policy"},
            {"PerformancePolicyDescription", "Performance Policy"},

            {"power_info_violation_action", "Violation Action"},
            {"ViolationActionDescription", "Violation Action"},

            {"temperature_info", "Inlet/Outlet Temperature Info for Server"},

            {"inlet_temperature_in_celsius", "Inlet Temperature in Celsius"},

            {"EM_SYS_STANDARD_TEMPERATURE_C", "C"},

            {"exhaust_temperature_in_celsius", "Outlet Temperature in Celsius"},

            {"system_temperature_in_celsius", "System Temperature in Celsius"},

            {"power_usage_summary", "Power Usage Summary"},
            {"power_usage_summary_desc", "Power Usage Summary"},

            {"power_usage_summary_type", "Type"},
            {"power_usage_summary_type_desc", "Type"},

            {"power_usage_summary_current_power", "Current Power in Watts"},
            {"power_usage_summary_current_power_desc", "Current Power in Watts"},

            {"power_usage_one_min_avg", "Power One Minute Average in Watts"},
            {"power_usage_one_min_avg_desc", "Power One Minute Average in Watts"},

            {"fan_usage", "Fan Usage"},
            {"FanUsageDescription", "Fan Usage"},

            {"fan_usage_component_id", "Component Identifier"},
            {"FanUsageComponentIdDescription", "Component Identifier"},

            {"fan_usage_real_pct", "Real Percentage"},
            {"RealPctDescription", "Real Percentage"},

            {"sensor_info_config", "Sensor Information"},
            {"sens_info_desc", "Hardware sensor information"},

            {"sensor_info_config_id", "Identifier"},
            {"sens_info_id_desc", "Hardware sensor identifier"},

            {"sensor_info_config_comp_id", "Component Identifier"},
            {"sens_info_comp_id_desc", "Component ID associated with the hardware sensor"},

            {"sensor_info_config_type", "Type"},
            {"sens_info_type_desc", "The type of the hardware sensor"},

            {"sensor_info_config_units", "Units"},
            {"sens_info_unitsdesc", "The units of the hardware sensor"},

            {"sensor_threshold_config", "Sensor Thresholds"},
            {"SensorThresholdInfoDescription", "Sensor Thresholds"},

            {"sensor_threshold_config_sensor_id", "Sensor Identifier"},
            {"sens_thr_sens_id_desc", "Identifier associated with the hardware sensor"},

            {"sens_thr_comp_id_desc", "Component ID associated with the hardware sensor"},

            {"sensor_threshold_config_lower_non_rec", "Lower Non Recoverable"},
            {"sens_thr_lower_nonrec_desc", "Lower threshold value for non-recoverable errors"},

            {"sensor_threshold_config_lower_critical", "Lower Critical"},
            {"sens_thr_lower_crit_desc", "Lower threshold value for critical errors"},

            {"sensor_threshold_config_lower_warning", "Lower Warning"},
            {"sens_thr_lower_warn_desc", "Lower threshold value for warning errors"},

            {"sensor_threshold_config_upper_warning", "Upper Warning"},
            {"sens_thr_upper_warn_desc", "Upper threshold value for warning errors"},

            {"sensor_threshold_config_upper_critical", "Upper Critical"},
            {"sens_thr_upper_crit_desc", "Upper threshold value for critical errors"},

            {"sensor_threshold_config_upper_non_rec", "Upper Non Recoverable"},
            {"sens_thr_upper_nonrec_desc", "Upper threshold value for non-recoverable errors"},

            {"sensor_status", "Sensor Status"},
            {"sens_stat_desc", "Hardware sensors status"},

            {"sensor_status_sensor_id", "Sensor Identifier"},
            {"sens_stat_id_desc", "Identifier for the hardware sensor"},

            {"sens_stat_compid_desc", "Identifier for the component associated with the hardware sensor"},

            {"sensor_status_status", "Status"},
            {"sens_stat_status_desc", "The status of the hardware sensor"},

            {"sensor_status_unit", "Unit"},
            {"sens_stat_unit_desc", "The units of the hardware sensor"},

            {"sensor_status_value", "Value"},
            {"sens_stat_val_desc", "Value"},

            {"sensor_status_read_value", "Read Value"},
            {"sens_stat_value_desc", "The value read from the hardware sensor"},

            {"dns_config", "DNS"},
            {"dns_config_desc", "DNS"},

            {"dns_config_use_dhcp", "Use DHCP"},
            {"dns_config_use_dhcp_desc", "Use DHCP"},

            {"dns_config_ordered_nameserv_ipaddr", "Ordered Name Server IP Addresses"},
            {"dns_config_ordered_nameserv_ipaddr_desc", "Ordered Name Server IP Addresses"},

            {"dns_config_retries", "Retries"},
            {"dns_config_retries_desc", "Retries"},

            {"dns_config_ordered_search_suffix", "Ordered DNS Search Suffixes"},
            {"dns_config_ordered_search_suffix_desc", "Ordered DNS Search Suffixes"},

            {"dns_config_timeout", "DNS Timeout In Seconds"},
            {"dns_config_timeout_desc", "DNS Timeout In Seconds"},

            {"EM_SYS_STANDARD_RATE_SEC", "SECOND"},

            {"IlomSnmpTrapTest", "ILOM SNMP Test Trap"},
            {"IlomSnmpTrapTestDescription", "ILOM SNMP Test Trap"},

            {"chassis_id", "Chassis Id"},

            {"system_identifier", "System Identifier"},
            {"SystemIdentifierDescription", "System Identifier"},

            {"product_name", "Product Name"},
            {"ProductNameDescription", "Product Name"},

            {"TestMessage", "Test Message"},
            {"TestMessageDescription", "Test Message"},

            {"test_status", "Test Fault Status"},
            {"TestFaultStatusDescription", "Test Fault Status"},

            {"voltage_threshold", "ILOM SNMP Voltage Trap"},
            {"IlomSnmpTrapVoltageDescription", "ILOM SNMP Voltage Trap"},

            {"component_name", "Component Name"},

            {"ChassisIdDescription", "Chassis Id"},

            {"threshold_type", "Threshold Type"},
            {"ThresholdTypeDescription", "Threshold Type"},

            {"sensor_value", "Sensor Value"},
            {"SensorValueDescription", "Sensor Value"},

            {"additional_info", "Additional Info"},
            {"AdditionalInfoDescription", "Additional Info"},

            {"threshold_value", "Threshold Value"},
            {"ThresholdValueDescription", "Threshold Value"},

            {"temp_threshold", "ILOM SNMP Temperature Trap"},
            {"IlomSnmpTrapTempDescription", "ILOM SNMP Temperature Trap"},

            {"electrical_curr_threshold", "ILOM SNMP Electrical Current Trap"},
            {"IlomSnmpTrapElecCurrDescription", "ILOM SNMP Electrical Current Trap"},

            {"fan_speed_threshold", "ILOM SNMP Fan Speed Trap"},
            {"IlomSnmpTrapFanSpeedDescription", "ILOM SNMP Fan Speed Trap"},

            {"sensor_threshold", "ILOM SNMP Sensor Trap"},
            {"IlomSnmpTrapSensorDescription", "ILOM SNMP Sensor Trap"},

            {"power_threshold", "ILOM SNMP Power Consumption Trap"},
            {"IlomSnmpTrapPowerDescription", "ILOM SNMP Power Consumption Trap"},

            {"power_supply_trap", "ILOM SNMP Power Supply Trap"},
            {"IlomSnmpTrapPowerSupplyDescription", "ILOM SNMP Power Supply Trap"},

            {"fault_class", "Fault Class"},
            {"FaultClassDescription", "Fault Class"},

            {"fault_certainty", "Fault Certainty"},
            {"FaultCertaintyDescription", "Fault Certainty"},

            {"fault_message_id", "Fault Message ID"},
            {"FaultMessageIDDescription", "Fault Message ID"},

            {"fault_uuid", "Fault UUID"},
            {"FaultUUIDDescription", "Fault UUID"},

            {"fault_status_1", "Fault Status"},
            {"FaultStatusDescription", "Fault Status"},

            {"fan_trap", "ILOM SNMP Fan Trap"},
            {"IlomSnmpTrapFanDescription", "ILOM SNMP Fan Trap"},

            {"processor_trap", "ILOM SNMP Processor Trap"},
            {"IlomSnmpTrapProcessorDescription", "ILOM SNMP Processor Trap"},

            {"memory_trap", "ILOM SNMP Memory Trap"},
            {"IlomSnmpTrapMemoryDescription", "ILOM SNMP Memory Trap"},

            {"harddrive_trap", "ILOM SNMP HardDrive Trap"},
            {"IlomSnmpTrapHardDriveDescription", "ILOM SNMP HardDrive Trap"},

            {"hdrive_fault", "Hard Drive Fault"},
            {"HardDriveFaultDescription", "Hard Drive Fault"},

            {"hdrive_status", "Hard Drive Status"},
            {"HardDrStatusDescription", "Hard Drive Status"},

            {"io_trap", "ILOM SNMP IO Trap"},
            {"IlomSnmpTrapIODescription", "ILOM SNMP IO Trap"},

            {"slot_or_connector_trap", "ILOM SNMP SlotOrConnector Trap"},
            {"IlomSnmpTrapSlotOrConnectorDescription", "ILOM SNMP SlotOrConnector Trap"},

            {"component_trap", "ILOM SNMP Component Trap"},
            {"IlomSnmpTrapComponentDescription", "ILOM SNMP Component Trap"},

            {"fru_trap", "ILOM SNMP FRU Trap"},
            {"IlomSnmpTrapFruDescription", "ILOM SNMP FRU Trap"},

            {"component_status_trap", "ILOM SNMP Component Status Trap"},
            {"IlomSnmpTrapCompStatusDescription", "ILOM SNMP Component Status Trap"},

            {"disable_reason", "Disable Reason"},
            {"DisableReasonDescription", "DisableReason"},

            {"pre_os_error_trap", "ILOM SNMP PreOSError Trap"},
            {"IlomSnmpTrapPreOSErrorDescription", "ILOM SNMP PreOSError Trap"},

            {"ha_state_change_trap", "ILOM SNMP HAState Change Trap"},
            {"IlomSnmpTrapHAStateChangeDescription", "ILOM SNMP HAState Change Trap"},

            {"new_ha_state", "NewHAState"},
            {"NewHAStateDescription", "NewHAState"},

            {"old_ha_state", "OldHAState"},
            {"OldHAStateDescription", "OldHAState"},

            {"security_intrusion_trap", "ILOM SNMP Security Intrusion Trap"},
            {"IlomSnmpTrapSecurityIntrusionDescription", "ILOM SNMP Security Intrusion Trap"},

            {"drive_controller_trap", "ILOM SNMP Drive Controller Trap"},
            {"IlomSnmpTrapDriveControllerDescription", "ILOM SNMP Drive Controller Trap"},

            {"probable_cause", "Probable Cause"},
            {"ProbableCauseDescription", "Probable Cause"},

            {"storage_volume_trap", "ILOM SNMP Storage Volume Trap"},
            {"IlomSnmpTrapStorageVolumeDescription", "ILOM SNMP Storage Volume Trap"},

            {"fault_diagnosed_trap", "ILOM SNMP Fault Diagnosed Trap"},
            {"IlomSnmpTrapFaultDiagnosedDescription", "ILOM SNMP Fault Diagnosed Trap"},

            {"event_time", "EventTime"},
            {"EventTimeDescription", "EventTime"},

            {"ka_url", "ka_url"},
            {"kaurlDescription", "ka_url"},

            {"fault_description", "Fault Description"},
            {"FaultDescriptionDescription", "Fault Description"},

            {"product_manufacturer", "Product Manufacturer"},
            {"ProductManufacturerDescription", "Product Manufacturer"},

            {"product_sn", "Product Sn"},
            {"ProductSnDescription", "Product Sn"},

            {"diag_entity", "Diag Entity"},
            {"DiagEntityDescription", "Diag Entity"},

            {"hostname", "Hostname"},
            {"HostnameDescription", "Hostname"},

            {"suspect_cnt", "Suspect Cnt"},
            {"SuspectCntDescription", "Suspect Cnt"},

            {"suspect_fru_fault_certainty", "Suspect FRU Fault Certainty"},
            {"SuspectFruFaultCertaintyDescription", "Suspect FRU Fault Certainty"},

            {"suspect_fru_fault_class", "Suspect FruFaultClass"},
            {"SuspectFruFaultClassDescription", "SuspectFruFaultClass"},

            {"suspect_fru_name", "Suspect FruName"},
            {"SuspectFruNameDescription", "SuspectFruName"},

            {"suspect_fru_location", "SuspectFruLocation"},
            {"SuspectFruLocationDescription", "SuspectFruLocation"},

            {"suspect_fru_chassis_id", "SuspectFruChassisId"},
            {"SuspectFruChassisIdDescription", "Suspect FruChassisId"},

            {"suspect_fru_manufacturer", "Suspect Fru Manufacturer"},
            {"SuspectFruManufacturerDescription", "Suspect Fru Manufacturer"},

            {"suspect_fru_pn", "Suspect FruPn"},
            {"SuspectFruPnDescription", "SuspectFruPn"},

            {"suspect_fru_sn", "Suspect FruSn"},
            {"SuspectFruSnDescription", "SuspectFruSn"},

            {"suspect_fru_revision", "Suspect Fru Revision"},
            {"SuspectFruRevisionDescription", "SuspectFruRevision"},

            {"suspect_fru_status", "Suspect FRU Status"},
            {"SuspectFruStatusDescription", "Suspect FRU Status"},

            {"led_config", "LED Status Configuration"},
            {"LEDStatusDescription", "LED Status Configuration"},

            {"led_id", "LED ID"},
            {"LEDIdDescription", "LED ID"},

            {"led_value", "LED Value"},
            {"LEDValueDescription", "LED Value"},

            {"TelemetryAlertConfig", "Telemetry Alert Configuration"},
            {"TelemetryAlertConfigDesc", "Telemetry Alert Configuration"},

            {"Hostname", "Host Name"},
            {"HostnameDesc", "Host Name"},

            {"HostIPAddress", "Host IP Address"},
            {"HostIPAddressDesc", "Host IP Address"},

            {"TelemetrySource", "Telemetry Source"},
            {"TelemetrySourceDesc", "Telemetry Source"},

            {"TelemetryStatus", "Telemetry Status"},
            {"TelemetryStatusDesc", "Telemetry Status"},

            {"SNMPTrapConfig", "SNMP Trap Configuration"},
            {"SNMPTrapConfigDesc", "SNMP Trap Configuration"},

            {"TrapName", "Trap Name"},
            {"TrapNameDesc", "Trap Name"},

            {"TrapLevel", "Trap Level"},
            {"TrapLevelDesc", "Trap Level"},

            {"TrapDest", "Trap Destination"},
            {"TrapDestDesc", "Trap Destination"},

            {"CommunityString", "Community String"},
            {"CommunityStringDesc", "Community String"},

            {"TrapPort", "Trap Port"},
            {"TrapPortDesc", "Trap Port"},

            {"IsEMAgent", "Is EM Agent"},
            {"IsEMAgentDesc", "Is EM Agent"},

            {"FabricInfo", "Fabric Basic Information"},

            {"fabric_name", "Fabric Name"},
            {"fabric_desc", "Fabric Description"},
            {"fabric_type", "Fabric Type"},
            {"fabric_topology", "Fabric Topology"},

            {"FabricElement", "Fabric Elements"},

            {"fabric_elem_name", "Name"},
            {"fabric_elem_index", "Index"},
            {"fabric_elem_type", "Type"},
            {"fabric_elem_id", "Element Identifier within Fabric"},
            {"fabric_elem_desc", "Description"},
            {"fabric_elem_ip_address", "IP address"},
            {"EM_SYS_STANDARD_IPV4_NA", "NA"},
            {"fabric_elem_num_ext_ports", "Number of External Ports"},
            {"fabric_elem_presence", "Element Presence"},
            {"fabric_elem_expected", "Expected"},
            {"fabric_elem_oper_status", "Operational Status"},
            {"fabric_elem_unknown_role", "Unknown Role"},
            {"fabric_elem_leaf_switch", "Is Leaf Switch"},
            {"fabric_elem_spine_switch", "Is Spine Switch"},
            {"fabric_elem_sm_active", "Is Subnet Manager Active"},
            {"fabric_elem_sm_stby", "Is Subnet Manager StandBy"},
            {"fabric_elem_gateway", "Is Gateway"},
            {"fabric_elem_host", "Is Host"},
            {"fabric_elem_rack_position_x", "Rack Position X"},
            {"fabric_elem_rack_position_y", "Rack Position Y"},
            {"fabric_elem_rack_position_z", "Rack Position Z"},
            {"fabric_elem_chassis_mgr_addr", "Chassis Manager Address"},
            {"fabric_elem_chassis_pos", "Chassis Position"},

            {"FabricExtElement", "Fabric Non-Switch Elements"},

            {"fabric_ext_elem_name", "Name"},
            {"fabric_ext_elem_index", "Index"},
            {"fabric_ext_elem_id", "Identifier"},
            {"fabric_ext_elem_descr", "Description"},
            {"fabric_ext_elem_phys_address", "Physical Address"},

            {"FabricMgmtGateway", "Fabric Gateway Elements"},

            {"fabric_gw_elem_name", "Name"},
            {"fabric_gw_index", "Index"},
            {"fabric_gw_id", "Identifier"},
            {"fabric_gw_elem_id", "Fabric Element Identifier"},
            {"gw_type", "Type"},

            {"FabricLink", "Fabric Links"},

            {"fabric_link_name", "Link Name"},
            {"fabric_link_index", "Link Index"},
            {"fabric_link_descr", "Link Description"},
            {"fabric_link_id", "Link Identifier"},
            {"fabric_link_present", "Is link present"},
            {"fabric_link_oper_status", "Link Operational Status"},
            {"fabric_link_type", "Link Type"},
            {"fabric_link_net_type", "Link Network Type"},
            {"fabric_link_end_1_type", "Link End 1 Type"},
            {"fabric_link_end_1_elem_id", "Link End 1 Element Identifier"},
            {"fabric_link_end_1_port", "Link End 1 Port"},
            {"fabric_link_end_1_address", "Link End 1 Address"},
            {"fabric_link_end_2_type", "Link End 2 Type"},
            {"fabric_link_end_2_elem_id", "Link End 2 Element Identifier"},
            {"fabric_link_end_2_port", "Link End 2 Port"},
            {"fabric_link_end_2_address", "Link End 2 Address"},

            {"FabricPort", "Fabric Logical Ports"},

            {"fabric_port_name", "Port Name"},
            {"fabric_port_id", "Port ID"},
            {"fabric_port_index", "Port Index"},
            {"fabric_port_oper_status", "Port Operational Status"},
            {"fabric_port_local_address", "Port Local Address"},
            {"fabric_port_remote_address", "Port Remote Address"},
            {"fabric_port_conn_id", "Port Connection ID"},
            {"fabric_port_conn_pos", "Port Connection Position"},

            {"HalrtTelemetryAlertConfig", "HALRT Telemetry Alert Config"},
            {"HalrtTelemetryDescription", "HALRT Telemetry Alert Config"},

            {"HostNameDescription", "Host Name"},

            {"HostIPAddressDescription", "Host IP Address"},

            {"HalrtTelemetrySource", "HALRT Telemetry Source"},
            {"HalrtTelemetrySourceDescription", "HALRT Telemetry Source"},

            {"HalrtTelemetryStatus", "HALRT Telemetry Status"},
            {"HalertTelemetryDescription", "HALRT Telemetry Status"},


            {"ExadataImageVersion", "Image Version"},
            {"ExadataImageVersionDescription", "Image Version"},

            {"ExadataImageActivated", "Image Activated"},
            {"ExadataImageActivatedDescription", "Image Activated"},

            {"template_info_config", "Template Configuration"},
            {"template_info_config_desc", "Template Configuration"},

            {"template_info_config_name", "Template Name"},
            {"template_info_config_name_desc", "Template Name"},

            {"CONNECT_TEST", "Connection Test"},
            {"RESP_STATUS", "Status"},

            {"run_collection_state", "RunCollection Trigger"},
            {"runCollectionStateDesc", "RunCollection"},

            {"dummy_id_state", "DUMMY ID"},
            {"DummyIDStateDesc", "The Dummy ID"},

            {"faults_run_collection", "Faults RunCollection Trigger"},
            {"runCollectionFaultsDescr", "Trigger RunCollection Faults"},

            {"dummy_id_fault", "DUMMY ID"},
            {"DummyIDFaultDesc", "The Dummy ID"},

            {"ap_response", "Access Point Response"},

            {"accesspoint_guid", "Access Point GUID"},
            {"accesspoint_guid_desc", "Access Point GUID"},

            {"accesspoint_name", "Access Point Name"},
            {"accesspoint_name_desc", "Access Point Name"},

            {"ap_response_status", "Status"},
            {"ap_response_status_desc", "Status of the Access Point Response"},

            {"pdom_summary_config", "PDOM Summary"},
            {"PdomSummaryConfigDescription", "PDOM Summary"},

            {"platform_identifier", "Platform Identifier"},
            {"PlatformIdDescription", "The Platform Identifier"},

            {"PdomSummaryDescription", "PDOM Summary Config"},

            {"pdom_configured", "Total number of configured PDOMs"},
            {"PdomConfiguredDescription", "Total number of configured PDOMs"},

            {"pdom_unconfigured", "Total number of unconfigured PDOMs"},
            {"PdomUnconfiguredDescription", "Total number of unconfigured PDOMs"},

            {"dcu_installed_count", "Total number of installed DCUs"},
            {"DcuInstalledCountDescription", "Total number of installed DCUs"},

            {"dcu_max_count", "Maximum number of possible DCUs"},
            {"DcuMaxCount", "Maximum number of possible DCUs"},

            {"dcu_allocated", "Number of assigned DCUs"},
            {"DcuAllocatedDescription", "Number of assigned DCUs"},

            {"dcu_free", "Number of unassigned DCUs"},
            {"DcuFreeDescription", "Number of unassigned DCUs"},

            {"pdom_config", "PDOM Configuration"},
            {"PdomConfigDescription", "PDOM Information"},

            {"pdom_identifier", "PDOM Identifier"},

            {"pdom_number", "PDOM Number"},
            {"PdomNumberDescription", "PDOM Number"},

            {"pdom_name", "PDOM Name"},
            {"PdomNameDescription", "PDOM Name"},

            {"pdom_is_configured", "Is PDOM Configured"},

            {"dcu_config", "DCU Configuration"},
            {"DcuConfigDescription", "DCU Information"},

            {"dcu_id", "DCU Identifier"},

            {"dcu_cpu_number", "Number of CPUs"},
            {"DcuCpuNumDescription", "Number of CPUs"},

            {"dcu_memory", "Memory (GB)"},
            {"DcuMemoryDescription", "Memory (GB)"},

            {"dcu_fans", "Number of fans"},
            {"DcuFansDescription", "Number of fans"},

            {"dcu_pdom_id", "PDOM Identifier"},
            {"PdomIdDescription", "PDOM Identifier"},

            {"dcu_fault_status", "Fault Status"},
            {"DcuFaultStatus", "Fault Status"},

            {"dcu_power_status", "Power Status"},
            {"DcuPowerStatus", "Power Status"},
            {"SnmpConfig", "SNMP Configuration"},
            {"snmp_config", "The SNMP Configuration"},
            {"AgentUri", "Agent URI"},
            {"snmp_agent_uri", "The Agent URI"},
            {"AgentIP", "Agent IP"},
            {"snmp_agent_ip", "The Agent IP Address"},
            {"SnmpEnabled", "SNMP Enabled"},
            {"snmp_enabled", "Is SNMP Enabled"},
            {"SnmpTrapEnabled", "SNMP Traps Enabled"},
            {"snmp_traps_enabled", "Are SNMP Traps Enabled"},
            {"dispatch_url", "Dispatch URL"},
            
            {"oracle_si_group_name_hint", "Group Containment Hint"},
            {"target_version", "Target Version"},

            {"ms_hard_disk_faults", "MS Hard Disk Faults"},
            {"HDComponentFaultsDescription", "Hard Disk Faults"},
            {"hd_component_info_config_compid", "Component Identifier"},
            {"HdComponentIdDescription", "The Component Identifier"},

            {"hd_component_faults_component_name", "Component Name"},
            {"HDComponentNameDescription", "The Component Name"},
			{"hd_fault_status", "Status"},
            {"HDStatusDescription", "Status"},
            {"hd_failure_status", "Failure Status"},
            {"HDFailureStatusDescription", "Failure Status"},
            {"hd_make_model", "Make Model"},
            {"HDMakeModel", "Make Model"},

            {"response_target_status_down", "{0} is Down"},
            {"response_target_status_clear", "{0} is Up"},

            {"led_fault_msg", "LED indicator {0} is {1}. (1=ON , 0=OFF)"},
            {"fault_msg", "Fault found in {0} @ {1}. Probability: {3}, PartNumber: {4}, SerialNumber: {5}, Description: {2}"},
            {"clear_fault_msg", "Clear Fault {0} and UUID {1}"},
            {"hd_fault_msg", "HardDrive fault or error found in {0} ; {1}"},
	    {"hd_clear_fault_msg", "Clear Fault {0}"},

            {"exadata_dbnode_ms_process_msg", "MS Service Status : {0}"},
            {"exadata_dbnode_ms_process_msg_clear", "MS Service Status : {0}"},
            {"exadata_dbnode_rs_process_msg_clear", "RS Service Status : {0}"},
            {"exadata_dbnode_rs_process_msg", "RS Service Status : {0}"},
            {"inlet_temp_alert","Inlet temperature in Celsius is {0}, crossed warning ({1}) or critical ({2}) threshold."},

	{"inlet_temp_alert_clear","Inlet temperature in Celsius is {0}, fallen below warning ({1}) or critical ({2}) threshold."},
	{"exhaust_temp_alert","Outlet temperature in Celsius is {0}, crossed warning ({1}) or critical ({2}) threshold."},
	{"exhaust_temp_alert_clear","Outlet temperature in Celsius is {0}, fallen below warning ({1}) or critical ({2}) threshold."},
	{"system_temp_alert","System temperature in Celsius is {0}, crossed warning ({1}) or critical ({2}) threshold."},
	{"system_temp_alert_clear","System temperature in Celsius is {0}, fallen below warning ({1}) or critical ({2}) threshold."},
	{"system_health_status_alert", "Health status of the server is {0}"},
	{"system_health_status_alert_clear", "Health status of the server is {0}"},
	{"sensor_status_fault_alert","Fault found in sensor {0}"},
	{"sensor_status_fault_alert_cleared","Fault cleared in sensor {0}"},
	{"port_down","Port {0} status transitioned to {1} from {2}."},
	{"port_back_up","Port {0} status restored to {1}."},
	{"ifc_state_no_longer_up","Interface {0} State is now {1}, was previously {2}."},
	{"ifc_state_restored_to_up","Interface {0} State is UP again."},
	{"test_fault_alert","Test fault in {0}"},
	{"test_fault_alert_cleared","Test fault in {0} for Chassis {1}. Ignore."},
	{"voltage_fault","Voltage Threshold fault in {0}.    "
	+ "Threshold of {1} with {2}.     SensorValue is {3} ."},
	{"voltage_fault_cleared","Voltage threshold for {0} has cleared"},
	{"temp_fault","Temperature Threshold fault in {0}.    "
	+ "Threshold of {1} with {2}.     SensorValue is {3} ."},
	{"temp_fault_cleared","Temperature threshold for {0} has cleared"},
	{"elec_fault","ElectricalCurrent Threshold fault in {0}.     "
	+ "Threshold of {1} with {2}.      SensorValue is {3} ."},
	{"elec_fault_cleared","ElectricalCurrent threshold for {0} has cleared"},
	{"fan_speed_fault","FanSpeed Threshold fault in {0}.      "
	+ "Threshold of {1} with {2}.       SensorValue is {3} ."},
	{"fan_speed_fault_cleared","FanSpeed threshold for {0} has cleared"},
	{"sensor_fault","Sensor Threshold fault in {0}.      "
	+ "Threshold of {1} with {2}.       SensorValue is {3} ."},
	{"sensor_fault_cleared","Sensor threshold for {0} has cleared"},
	{"power_fault","PowerConsumption Threshold fault in {0}.        "
	+ "Threshold of {1} with {2}.         SensorValue is {3} ."},
	{"power_fault_cleared","PowerConsumption threshold for {0} has cleared"},
	{"pwsupply_fault","Power Supply  fault or error in {0}.        "
	+ "FaultUUID of {1} with certainty of {2}."},
	{"pwsupply_cleared","Power Supply  fault or error in {0} has cleared"},
	{"fan_fault","Fan fault or error in {0}.        "
	+ "FaultUUID of {1} with certainty of {2}."},
	{"fan_cleared","Fan fault or error in {0} has cleared"},
	{"processor_fault","Processor fault or error in {0}.        "
	+ "FaultUUID of {1} with certainty of {2}."},
	{"processor_cleared","Processor fault or error in {0} has cleared"},
	{"memory_fault","Memory fault or error in {0}.        "
	+ "FaultUUID of {1} with certainty of {2}."},
	{"memory_cleared","Memory fault or error in {0} has cleared"},
	{"hard_dr_fault","HardDrive fault or error in {0}.                  "
	+ "FaultUUID of {1} with certainty of {2}."},
	{"hard_dr_fault_cleared","HardDrive fault or error in {0} has cleared"},
	{"hard_dr_status","HardDrive status update for {0}."},
	{"hard_dr_status_cleared","HardDrive fault or error in {0} has cleared"},
	{"io_fault","IO fault or error in {0}.         "
	+ "FaultUUID of {1} with certainty of {2}."},
	{"io_cleared","IO fault or error in {0} has cleared"},
	{"slot_fault","SlotOrConnector fault or error in {0}.          FaultUUID of {1} with certainty of {2}."},
	{"slot_cleared","SlotOrConnector fault or error in {0} has cleared"},
	{"comp_fault","Component fault or error in {0}.          "
	+ "FaultUUID of {1} with certainty of {2}."},
	{"comp_cleared","Component fault or error in {0} has cleared"},
	{"fru_remove","FRU {0} with Chassis {1} has been removed."},
	{"fru_insert","FRU {0} with Chassis {1} has been inserted."},
	{"comp_disable","{0} with Chassis {1} disabled. Reason :{2}"},
	{"comp_enable","{0} with Chassis {1} enabled."},
	{"preos_error","PreOS Error for {0}"},
	{"preos_clear","PreOSError cleared"},
	{"ha_error","HA state change."
	+ "                         OldState: {0} , NewState:{1}"},
	{"ha_clear","HAStateChangeTrap cleared"},
	{"security_error","sunHwTrapSecurityIntrusion for {0}"},
	{"security_clear","sunHwTrapSecurityIntrusion cleared"},
	{"dr_controller_fault","DriveController fault or error in {0}.        FaultUUID of {1} with certainty "
	+ "of {2}.        ProbableCause={3}."},
	{"dr_controller_cleared","DriveController fault or error in {0} has cleared"},
	{"storage_vol_fault","Storage Volume fault or error in {0}.        FaultUUID of {1} with certainty "
	+ "of {2}.        ProbableCause={3}."},
	{"storage_vol_cleared","Storage Volume fault or error in {0} has cleared"},
	{"fault_diag","FaultDiagnosed in {0} with UUID {1}."},
	{"fault_diag_cleared","FaultDiagnosed in {0} with UUID {1} has cleared"},
	{"ap_down_alert","Access point {0} is in {1} state"},
	{"ap_status_up","Access point {0} is back up now"},
	{"led_status","LED Status"},
	{"LEDStatusPerfDescription","LED Status"},
	{"led_status_id","LED ID"},
	{"LEDStatusIdDescription","LED ID"},
	{"led_status_value","LED Value"},
	{"LEDStatusValueDescription","LED Value"},
	{"exadata_dbnode_process","Exadata DB Node Process"},
	{"ExadataDBNodeProcessDescription","Status of Exadata DB Node Process"},
	{"ms_status","MS Status"},
	{"MSStatusDescription","Management Server Service Status"},
	{"rs_status","RS Status"},
	{"RSStatusDescription","Restart Server Service Status"},

	{"snmp_subscriptions", "SNMP Subscriptions"},
	{"snmpSubscriptionsDesc", "Collect SNMP Subscriptions for target"},

	{"alert_id", "Alert ID"},
	{"AlertIdDesc", "SNMP Subscription Alert ID"},

	{"Level", "Level"},
	{"LevelDesc", "SNMP Subscription level"},

	{"alert_type", "Alert Type"},
	{"AlertTypeDesc", "SNMP Subscription Alert type"},

	{"destination", "Destination"},
	{"DestinationDesc", "SNMP Subscription agent host name or IP address."},

	{"port", "Port"},
	{"PortDesc", "SNMP Subscription agent port"},

	{"version", "SNMP Version"},
	{"VersionDesc", "SNMP Subscription version."},

	{"community", "Community"},
	{"CommunityDesc", "SNMP Subscription community string."},

	{"username", "UserName"},
	{"UserNameDesc", "SNMP Subscription username"},

	{"auth_protocol", "Authentication Protocol"},
	{"AuthProtocolDesc", "SNMP Subscription authentication protocol."},

	{"priv_protocol", "Privacy Protocol"},
	{"PrivProtocolDesc", "SNMP Subscription privacy protocol ."},

	{"neighbour_switch_info_metric", "HCA Port Neighbors"},
	{"neighbour_switch_info_desc", "Information about devices connected to the HCA ports."},

	{"device_name", "Device"},
	{"server_neighbour_device_desc", "Device name for compute node RDMA network."},

	{"vlan", "VLAN ID "},
	{"server_port_vlan_desc", "VLAN identifier configured for RDMA port."},

	{"switch_name", "Switch Name"},
	{"server_neighbour_switch_desc", "Name of RoCE network switch connected to DB Server."},

	{"switch_port", "Switch Port"},
      {"server_neighbour_switch_port_desc", "Port of RoCE network switch connected to DB Server."},

      {"switch_port_desc", "Switch Port Description"},
      {"server_neighbour_switch_port_info_desc", "Description of RDMA port connected to DB Server."}



    };

}
