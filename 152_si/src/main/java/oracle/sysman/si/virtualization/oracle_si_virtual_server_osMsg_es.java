/*
 * Supplies Spanish display text for a system monitoring model as a Java resource bundle: a fixed
 * table pairs each lookup key with its localized string, and getContents hands that table to
 * ListResourceBundle, which answers getString and getObject calls from it.
 * ResourceBundle.getBundle picks this class for a Spanish locale because of the "_es" suffix on
 * the bundle base name, and a key missing here falls through to whatever parent bundle getBundle
 * links in. Some values are plain labels and descriptions; others hold MessageFormat placeholders
 * such as {0}, which callers fill in with arguments at display time.
 */
package oracle.sysman.si.virtualization;

import java.util.ListResourceBundle;

/**
 * Holds no state of its own beyond the static table, so one loaded instance can serve every
 * Spanish lookup. ListResourceBundle calls getContents when it needs the table and builds its
 * key-to-value map from it. A key that is neither here nor in a parent bundle makes getString
 * throw MissingResourceException. Because lookups go through the key strings, renaming a key in
 * this table breaks every caller that still asks for the old name.
 */
public class oracle_si_virtual_server_osMsg_es extends ListResourceBundle
{
    /**
     * Meets the one abstract method ListResourceBundle requires. Each row must be a two-element
     * array with a String key first and a non-null value second, since the superclass casts the
     * first element to String and rejects null keys or values with a NullPointerException when it
     * builds its map. If the same key appeared in two rows, the superclass map would keep only the
     * value from the later row.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a fresh copy, so code that receives
        // it sees the same rows every instance uses. The superclass reads it to fill its own
        // lookup map, so no per-call work happens here beyond handing back the reference.
        return contents;
    }

    static final Object[][] contents = {
    {
        "EMAGENT_DEFAULT_MESSAGE",
        "El valor de {0} es {1}"
    }, 
    {
        "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
        "El valor de {0} para {1} es {2}"
    }, 
    {
        "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
        "Se ha borrado la alerta para {0}"
    }, 
    {
        "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
        "Se ha borrado la alerta para {0} de {1}"
    }, 
    {
        "virtual_server_os",
        "Servidor Virtual de Infraestructura de Sistemas: Punto de Acceso de Sistema Operativo"
    }, 
    {
        "network_ports_target_component",
        "Puertos de Red"
    }, 
    {
        "net_port_tc_desc",
        "Componentes de destino de los puertos de red"
    }, 
    {
        "port_id",
        "Nombre"
    }, 
    {
        "net_port_tc_portid_desc",
        "Identidad del puerto. \u00danico en el destino, ya sea conmutador o host"
    }, 
    {
        "EM_SYS_STANDARD_PORT_NA",
        "N/A"
    }, 
    {
        "network_port_address",
        "Direcci\u00f3n"
    }, 
    {
        "net_port_tc_physaddr_desc",
        "Direcci\u00f3n del puerto. Para Ethernet, direcci\u00f3n MAC; InfiniBand, GUID"
    }, 
    {
        "EM_SYS_STANDARD_PROPERTY_NA",
        "N/A"
    }, 
    {
        "port_phys_addr",
        "Direcci\u00f3n de Puerto"
    }, 
    {
        "net_port_tc_port_physaddr_desc",
        "Direcci\u00f3n f\u00edsica del puerto"
    }, 
    {
        "network_port_number",
        "ID/N\u00famero de Puerto"
    }, 
    {
        "net_port_ext_portno_desc",
        "N\u00famero del puerto"
    }, 
    {
        "peer_phys_addr",
        "Direcci\u00f3n de Peer"
    }, 
    {
        "net_port_tc_peer_physaddr_desc",
        "Direcci\u00f3n f\u00edsica del puerto peer"
    }, 
    {
        "peer_port_addr",
        "Direcci\u00f3n de Puerto Peer"
    }, 
    {
        "net_port_tc_peer_addr_desc",
        "Direcci\u00f3n de puerto del puerto peer"
    }, 
    {
        "peer_port_number",
        "N\u00famero de Puerto Peer"
    }, 
    {
        "net_port_tc_peer_portno_desc",
        "N\u00famero de puerto del puerto peer"
    }, 
    {
        "peer_port_type",
        "Tipo de Puerto Peer"
    }, 
    {
        "net_port_tc_lnk_recv_desc",
        "Tipo de puerto peer"
    }, 
    {
        "EM_SYS_STANDARD_ENUM_NA",
        "N/A"
    }, 
    {
        "port_description",
        "Descripci\u00f3n"
    }, 
    {
        "net_port_tc_desc_desc",
        "Descripci\u00f3n, si la hay, del puerto"
    }, 
    {
        "device_path",
        "Ruta de Dispositivo"
    }, 
    {
        "net_port_tc_dev_path_desc",
        "Ruta de dispositivo del puerto"
    }, 
    {
        "device_id",
        "ID de Dispositivo"
    }, 
    {
        "net_port_tc_devid_desc",
        "ID de dispositivo de puerto."
    }, 
    {
        "port_location",
        "Ubicaci\u00f3n"
    }, 
    {
        "net_port_tc_location_desc",
        "Ubicaci\u00f3n del puerto."
    }, 
    {
        "port_media",
        "Tipo de Medio"
    }, 
    {
        "net_port_tc_media_desc",
        "Tipo de Medio de Puerto."
    }, 
    {
        "port_type",
        "Tipo de Puerto"
    }, 
    {
        "net_port_tc_type_desc",
        "Tipo de Puerto."
    }, 
    {
        "is_management",
        "\u00bfPuerto de Gesti\u00f3n?"
    }, 
    {
        "net_port_tc_is_mgmt_desc",
        "Indica si es un puerto de gesti\u00f3n"
    }, 
    {
        "EM_SYS_STANDARD_BOOLEAN_BOOLEAN",
        "BOOLEAN"
    }, 
    {
        "controller_id",
        "ID de Dispositivo Contenedor"
    }, 
    {
        "net_port_tc_ctlr_id_desc",
        "ID de controlador de puertos"
    }, 
    {
        "port_role",
        "Rol (F\u00edsico/L\u00f3gico)"
    }, 
    {
        "net_port_tc_role",
        "Rol del puerto"
    }, 
    {
        "serial_number",
        "N\u00famero de Serie"
    }, 
    {
        "net_port_tc_serial_desc",
        "N\u00famero de serie de puerto"
    }, 
    {
        "extended_network_port_group",
        "Informaci\u00f3n Ampliada de Puertos de Red"
    }, 
    {
        "net_port_ext_desc",
        "Informaci\u00f3n de puertos ampliada."
    }, 
    {
        "net_port_ext_portid_desc",
        "Identificador del puerto. \u00danico en el destino, ya sea conmutador o host"
    }, 
    {
        "EM_SYS_STANDARD_NAME_NA",
        "N/A"
    }, 
    {
        "network_port_version",
        "Versi\u00f3n de Puerto"
    }, 
    {
        "net_port_ext_version_desc",
        "Versi\u00f3n del puerto"
    }, 
    {
        "network_port_local_ip_address",
        "Direcci\u00f3n IP Local"
    }, 
    {
        "net_port_ext_lcl_ipaddr_desc",
        "Direcci\u00f3n IP asociada al puerto local"
    }, 
    {
        "network_port_local_subnetmask",
        "M\u00e1scara de Subred Local"
    }, 
    {
        "net_port_ext_lcl_mask_desc",
        "M\u00e1scara de subred asociada al puerto local"
    }, 
    {
        "network_port_remote_ip_address",
        "Direcci\u00f3n IP Remota"
    }, 
    {
        "net_port_ext_rmt_ipaddr_desc",
        "Direcci\u00f3n IP asociada al puerto remoto."
    }, 
    {
        "network_port_peer_port_number",
        "N\u00famero de Puerto Peer"
    }, 
    {
        "net_port_ext_peer_portno_desc",
        "N\u00famero de puerto del peer conectado."
    }, 
    {
        "network_port_local_dns",
        "DNS Local"
    }, 
    {
        "net_port_ext_lcl_dns_desc",
        "Nombre dns del activo asociado al puerto local."
    }, 
    {
        "network_port_remote_dns",
        "DNS Remoto"
    }, 
    {
        "net_port_ext_rmt_dns_desc",
        "Nombre dns del activo asociado al puerto remoto."
    }, 
    {
        "connector_type",
        "Tipo de Conector"
    }, 
    {
        "net_port_ext_conn_type_desc",
        "Tipo de conector de puerto"
    }, 
    {
        "connector_id",
        "ID de Conector"
    }, 
    {
        "net_port_ext_conn_id_desc",
        "ID de conector de puerto"
    }, 
    {
        "connector_pos",
        "Posici\u00f3n de Conector"
    }, 
    {
        "net_port_ext_conn_pos_desc",
        "Posici\u00f3n de conector de puerto"
    }, 
    {
        "connector_desc",
        "Descripci\u00f3n de Conector"
    }, 
    {
        "net_port_ext_conn_desc",
        "Descripci\u00f3n de conector de puerto"
    }, 
    {
        "network_port_performance",
        "Rendimiento de Puertos de Red"
    }, 
    {
        "net_port_prf_desc",
        "Rendimiento de los puertos de red"
    }, 
    {
        "net_port_prf_portid_desc",
        "Identificador del puerto. \u00danico en el destino, ya sea conmutador o host"
    }, 
    {
        "network_port_in_discard",
        "Paquetes Desechados"
    }, 
    {
        "net_port_prf_disc_desc",
        "N\u00famero de paquetes desechados"
    }, 
    {
        "EM_SYS_STANDARD_COUNT_NA",
        "N/A"
    }, 
    {
        "network_port_in_errors",
        "Errores de Entrada"
    }, 
    {
        "net_port_prf_inerrs_desc",
        "N\u00famero de errores entrantes"
    }, 
    {
        "network_port_in_octets",
        "Octetos de Entrada"
    }, 
    {
        "net_port_prf_inocts_desc",
        "N\u00famero de octetos entrantes"
    }, 
    {
        "network_port_in_nucast",
        "Paquetes de Multidifusi\u00f3n de Entrada"
    }, 
    {
        "net_port_prf_in_nucast_desc",
        "N\u00famero de paquetes no unidifusi\u00f3n entrantes"
    }, 
    {
        "network_port_in_ucast",
        "Paquetes de Unidifusi\u00f3n de Entrada"
    }, 
    {
        "net_port_prf_in_ucast_desc",
        "N\u00famero de paquetes unidifusi\u00f3n entrantes"
    }, 
    {
        "network_port_in_unknow_proto",
        "Protocolo Desconocido de Entrada"
    }, 
    {
        "net_port_prf_in_unknown_desc",
        "N\u00famero de errores de protocolo desconocido entrantes"
    }, 
    {
        "network_port_in_octet_rate",
        "Ratio de Octetos de Entrada"
    }, 
    {
        "net_port_prf_in_rate_desc",
        "Ratio total de octetos de entrada"
    }, 
    {
        "EM_SYS_STANDARD_RATE_BPS",
        "BPS"
    }, 
    {
        "network_port_out_discard",
        "Desechos de Salida"
    }, 
    {
        "net_port_prf_out_disc_desc",
        "N\u00famero de desechos de salida"
    }, 
    {
        "network_port_out_error",
        "Errores de Salida"
    }, 
    {
        "net_port_prf_outerrs_desc",
        "N\u00famero de errores de salida"
    }, 
    {
        "network_port_out_octets",
        "Octetos de Salida"
    }, 
    {
        "net_port_prf_outocts_desc",
        "N\u00famero de Octetos de Salida"
    }, 
    {
        "network_port_out_nucast_packets",
        "Paquetes de Multidifusi\u00f3n de Salida"
    }, 
    {
        "net_port_prf_out_nucast_desc",
        "N\u00famero de paquetes no unidifusi\u00f3n de salida"
    }, 
    {
        "network_port_out_ucast_packets",
        "Paquetes de Unidifusi\u00f3n de Salida"
    }, 
    {
        "net_port_prf_out_ucast_desc",
        "N\u00famero de paquetes unidifusi\u00f3n de salida"
    }, 
    {
        "network_port_out_octets_rate",
        "Ratio de Octetos de Salida"
    }, 
    {
        "net_port_prf_out_rate_desc",
        "Ratio total de octetos de salida"
    }, 
    {
        "network_port_total_octets",
        "Ratio Total de Octetos"
    }, 
    {
        "net_port_prf_tot_rate_desc",
        "Ratio total de octetos (entrada, salida)"
    }, 
    {
        "network_port_oper_status",
        "Estado Operativo"
    }, 
    {
        "net_port_prf_opstat_desc",
        "Estado operativo del puerto. UNKNOWN, UP, DOWN, TESTING, UNCONNECTED, etc."
    }, 
    {
        "EM_SYS_STANDARD_STATUS_NA",
        "N/A"
    }, 
    {
        "port_status_down",
        "El puerto est\u00e1 ca\u00eddo"
    }, 
    {
        "port_status_down_desc",
        "El estado del puerto ha cambiado a Ca\u00eddo"
    }, 
    {
        "administrative_state",
        "Estado de Administraci\u00f3n"
    }, 
    {
        "net_port_prf_adm_state_desc",
        "Estado administrativo. UP, DOWN, TESTING, etc."
    }, 
    {
        "network_port_speed",
        "Velocidad"
    }, 
    {
        "net_port_prf_spd_desc",
        "Velocidad real del puerto"
    }, 
    {
        "network_port_speed_units",
        "Unidades de Velocidad"
    }, 
    {
        "net_port_prf_spd_unit_desc",
        "Unidad de velocidad. b/s, Kb/s, Mb/s, Gb/s, Tb/s, etc."
    }, 
    {
        "network_port_mtu",
        "MTU"
    }, 
    {
        "net_port_prf_mtu_desc",
        "MTU f\u00edsica real"
    }, 
    {
        "network_port_mode",
        "Modo D\u00faplex"
    }, 
    {
        "net_port_prf_mode_desc",
        "Modo real del puerto. Completo o Medio"
    }, 
    {
        "network_port_partition_keys",
        "Claves de Partici\u00f3n"
    }, 
    {
        "net_port_prf_pkeys_desc",
        "Lista de claves de partici\u00f3n a la que pertenece este puerto"
    }, 
    {
        "network_port_vlan_ids",
        "ID de vLAN"
    }, 
    {
        "net_port_prf_vids_desc",
        "Lista de ID de Vlan a la que pertenece este puerto"
    }, 
    {
        "NetworkDataLinkTgtComp",
        "Enlaces de Datos de Red"
    }, 
    {
        "net_dl_tc_desc",
        "Componente de Destino de Enlaces de Datos de Red"
    }, 
    {
        "DatalinkName",
        "Nombre de Enlace de Datos"
    }, 
    {
        "net_dl_tc_name_desc",
        "Nombre del enlace de datos."
    }, 
    {
        "Description",
        "Descripci\u00f3n de Enlace de Datos"
    }, 
    {
        "net_dl_tc_desc_desc",
        "Descripci\u00f3n, si la hay, del enlace de datos"
    }, 
    {
        "DlPhysicalAddress",
        "Direcci\u00f3n F\u00edsica de Enlace de Datos"
    }, 
    {
        "net_dl_tc_phys_addr_desc",
        "Direcci\u00f3n f\u00edsica presente en los paquetes enviados en este enlace de datos."
    }, 
    {
        "DlDeviceName",
        "Nombre de Dispositivo"
    }, 
    {
        "net_dl_tc_dev_name_desc",
        "Dispositivo asociado al enlace de datos."
    }, 
    {
        "DlDevicePath",
        "Ruta de Dispositivo"
    }, 
    {
        "net_dl_tc_dev_path_desc",
        "Ruta del dispositivo asociado a este enlace de datos."
    }, 
    {
        "DlOver",
        "En"
    }, 
    {
        "net_dl_tc_over_desc",
        "Enlace de datos de arriba si se crea sobre otro enlace de datos."
    }, 
    {
        "DlStatus",
        "Estado"
    }, 
    {
        "net_dl_tc_status_desc",
        "Estado de enlace de datos."
    }, 
    {
        "DlMTU",
        "MTU de Enlace de Datos"
    }, 
    {
        "net_dl_tc_mtu_desc",
        "Tama\u00f1o m\u00e1ximo (bytes) de la PDU (unidad de datos de protocolo) que se puede reenviar."
    }, 
    {
        "EM_SYS_STANDARD_DATASIZE_BYTE",
        "BYTE"
    }, 
    {
        "DataLinkClass",
        "Clase de Enlace de Datos"
    }, 
    {
        "net_dl_tc_cls_desc",
        "Clase de enlace de datos."
    }, 
    {
        "DlMediaType",
        "Tipo de Medio"
    }, 
    {
        "net_dl_tc_media_desc",
        "Tipo de medio de enlace de datos."
    }, 
    {
        "DlVLANId",
        "ID de vLAN"
    }, 
    {
        "net_dl_tc_vlanid_desc",
        "ID de vLAN de Enlace de Datos de Red"
    }, 
    {
        "DlPkey",
        "Clave de Partici\u00f3n de InfiniBand"
    }, 
    {
        "net_dl_tc_pkey_desc",
        "Clave de partici\u00f3n InfiniBand de enlace de datos"
    }, 
    {
        "DlPersistAcrossReboot",
        "Guardar al Reiniciar"
    }, 
    {
        "net_dl_tc_persist_desc",
        "Si la configuraci\u00f3n de enlace de datos se mantiene al reiniciar"
    }, 
    {
        "DlIsGLDv3Compliant",
        "Compatible con GLDv3"
    }, 
    {
        "net_dl_tc_gldv3_desc",
        "Si el enlace de datos es compatible con GLDv3. Solo Solaris."
    }, 
    {
        "IsAggrMaster",
        "Maestro de Agregaci\u00f3n"
    }, 
    {
        "net_dl_tc_lag_master_desc",
        "Si el enlace de datos es un maestro de agregaci\u00f3n"
    }, 
    {
        "DlAggrName",
        "Nombre de Agregaci\u00f3n de Enlace"
    }, 
    {
        "net_dl_tc_lag_name_desc",
        "Nombre de agregaci\u00f3n de enlace de datos de la instancia"
    }, 
    {
        "DlZoneName",
        "Nombre de Contenedor"
    }, 
    {
        "net_dl_tc_zone_name_desc",
        "Nombre de la zona a la que pertenece el enlace de datos."
    }, 
    {
        "DlDuplex",
        "D\u00faplex"
    }, 
    {
        "net_dl_tc_duplex_desc",
        "D\u00faplex de enlace de datos."
    }, 
    {
        "DlSpeed",
        "Velocidad"
    }, 
    {
        "net_dl_tc_speed_desc",
        "Velocidad de enlace de datos."
    }, 
    {
        "DlSpeedUnits",
        "Unidades de Velocidad"
    }, 
    {
        "net_dl_tc_speed_units_desc",
        "Unidades de velocidad de enlace de datos."
    }, 
    {
        "NetworkDataLinkLAGConfig",
        "Agregaci\u00f3n de Enlace de Enlaces de Datos de Red"
    }, 
    {
        "net_dl_lag_desc",
        "Configuraci\u00f3n de Agregaci\u00f3n de Enlace de Datos de Red"
    }, 
    {
        "LagName",
        "Nombre de Agregaci\u00f3n de Enlace"
    }, 
    {
        "net_dl_lag_name_desc",
        "Nombre de la agregaci\u00f3n de enlace, \u00fanico en el contexto del destino."
    }, 
    {
        "MacAddrAutoAssigned",
        "Direcci\u00f3n MAC Asignada Autom\u00e1ticamente"
    }, 
    {
        "net_dl_lag_macaddr_auto_desc",
        "La direcci\u00f3n MAC de Agregaci\u00f3n de Enlace se asigna autom\u00e1ticamente"
    }, 
    {
        "LagType",
        "Tipo de Agregaci\u00f3n de Enlace"
    }, 
    {
        "net_dl_lag_type_desc",
        "Tipo de agregaci\u00f3n de enlace (modo vinculado para Linux)."
    }, 
    {
        "LagPolicy",
        "Pol\u00edtica de Agregaci\u00f3n de Enlace"
    }, 
    {
        "net_dl_lag_policy_desc",
        "Pol\u00edtica de la agregaci\u00f3n de enlace."
    }, 
    {
        "LagLACPMode",
        "Modo de LACP"
    }, 
    {
        "net_dl_lag_lacpmode_desc",
        "Modo de LACP de Agregaci\u00f3n de Enlace. ACTIVE o PASSIVE"
    }, 
    {
        "LagLACPTimer",
        "Temporizador de LACP"
    }, 
    {
        "net_dl_lag_lacptimer_desc",
        "Temporizador de LACP de Agregaci\u00f3n de Enlace"
    }, 
    {
        "NetworkLAGMembers",
        "Miembros de Agregaci\u00f3n de Enlace de Enlaces de Datos de Red"
    }, 
    {
        "net_dl_lagmem_desc",
        "Miembros de Agregaci\u00f3n de Enlace"
    }, 
    {
        "net_dl_lagmem_name_desc",
        "Nombre de Agregaci\u00f3n de Enlace"
    }, 
    {
        "LagMemberName",
        "Nombre del Miembro de Agregaci\u00f3n de Enlace"
    }, 
    {
        "net_dl_lagmem_mem_name_desc",
        "Nombre de miembro de la agregaci\u00f3n de enlace"
    }, 
    {
        "LagPrimary",
        "Principal"
    }, 
    {
        "net_dl_lagmem_primary_desc",
        "Si este enlace de datos de miembro es primario o esclavo."
    }, 
    {
        "NetworkDataLinkBondingConfig",
        "Configuraci\u00f3n de Vinculaci\u00f3n de Enlaces de Datos de Red"
    }, 
    {
        "net_dl_lagbnd_desc",
        "Configuraci\u00f3n de Vinculaci\u00f3n"
    }, 
    {
        "net_dl_lagbnd_name_desc",
        "Nombre de enlace de datos vinculado."
    }, 
    {
        "FailoverMAC",
        "Pol\u00edtica de Direcci\u00f3n MAC de Failover"
    }, 
    {
        "net_dl_lagbnd_fover_mac_desc",
        "Pol\u00edtica de failover relativa a direcciones MAC"
    }, 
    {
        "GratuitousARP",
        "N\u00famero de ARP Gratuitos en Failover"
    }, 
    {
        "net_dl_lagbnd_grat_arp_desc",
        "N\u00famero de ARP gratuitos que enviar tras el failover"
    }, 
    {
        "ResendIGMP",
        "N\u00famero de Reenv\u00edos de IGMP en Failover"
    }, 
    {
        "net_dl_lagbnd_igmp_rsnd_desc",
        "N\u00famero de informes de miembros de IGMP que enviar tras el failover"
    }, 
    {
        "UnsolicitedIPv6Neighbours",
        "N\u00famero de Anuncios de Vecinos IPv6 No Solicitados"
    }, 
    {
        "net_dl_lagbnd_ipv4_advrts_desc",
        "N\u00famero de anuncios de vecinos IPv6 que enviar tras el failover"
    }, 
    {
        "UseCarrier",
        "M\u00e9todo de Detecci\u00f3n de Estado de Enlace MIIMON"
    }, 
    {
        "net_dl_lagbnd_lnkstat_dtct_desc",
        "M\u00e9todo de Detecci\u00f3n de Estado de Enlace MIIMON"
    }, 
    {
        "DownDelay",
        "Retraso de Desactivaci\u00f3n de Esclavo (ms)"
    }, 
    {
        "net_dl_lagbnd_slv_dly_time_desc",
        "Tiempo de espera (en ms) antes de que se desactive un esclavo."
    }, 
    {
        "EM_SYS_STANDARD_TIME_MILLISEC",
        "MILLISECONDS"
    }, 
    {
        "UpDelay",
        "Retraso de Activaci\u00f3n de Esclavo (ms)"
    }, 
    {
        "net_dl_lagbnd_slv_enab_dly_time_desc",
        "Tiempo de espera (en ms) antes de que se active un esclavo."
    }, 
    {
        "MIIMon",
        "Frecuencia/Intervalo de Supervisi\u00f3n de MII (ms)"
    }, 
    {
        "net_dl_lagbnd_miimon_ival_desc",
        "Frecuencia/intervalo de supervisi\u00f3n de Interfaz Independiente de Medios (en ms)"
    }, 
    {
        "NetworkDataLinkBridgeConfig",
        "Configuraci\u00f3n de Bridge de Enlaces de Datos de Red"
    }, 
    {
        "net_dl_brdg_desc",
        "Configuraci\u00f3n de Bridge de Enlaces de Datos de Red"
    }, 
    {
        "net_dl_brdg_name_desc",
        "Nombre del enlace de datos del bridge, \u00fanico en el contexto del destino"
    }, 
    {
        "BrAddress",
        "Direcci\u00f3n de Bridge"
    }, 
    {
        "net_dl_brdg_adrs_desc",
        "Direcci\u00f3n de Bridge"
    }, 
    {
        "BridgeId",
        "ID de Bridge"
    }, 
    {
        "net_dl_brdg_id_desc",
        "Identidad de Bridge"
    }, 
    {
        "BrRootId",
        "ID de Ra\u00edz"
    }, 
    {
        "net_dl_brdg_root_id_desc",
        "Identidad Ra\u00edz de Bridge"
    }, 
    {
        "BrState",
        "Estado"
    }, 
    {
        "net_dl_brdg_state_desc",
        "Estado de bridge"
    }, 
    {
        "BrProtection",
        "M\u00e9todo de Protecci\u00f3n"
    }, 
    {
        "net_dl_brdg_prot_desc",
        "M\u00e9todo de protecci\u00f3n de bridge - stp o TRILL"
    }, 
    {
        "BrPriority",
        "Prioridad de STP"
    }, 
    {
        "net_dl_brdg_stp_prio_desc",
        "Prioridad de bridge (\u00e1rbol de expansi\u00f3n)"
    }, 
    {
        "BrMaxAge",
        "Antig\u00fcedad M\u00e1xima de STP"
    }, 
    {
        "net_dl_brdg_stp_max_age_desc",
        "Antig\u00fcedad m\u00e1xima de bridge (\u00e1rbol de expansi\u00f3n)"
    }, 
    {
        "BrHelloTime",
        "Tiempo de Saludo de STP"
    }, 
    {
        "net_dl_brdg_stp_helo_time_desc",
        "Tiempo de saludo de bridge (\u00e1rbol de expansi\u00f3n)"
    }, 
    {
        "BrForwardDelay",
        "Retraso de Reenv\u00edo de STP de Bridge"
    }, 
    {
        "net_dl_brdg_stp_fwd_delay_desc",
        "Retraso de reenv\u00edo de bridge (\u00e1rbol de expansi\u00f3n)"
    }, 
    {
        "BrForceProtocol",
        "Protocolo de Forzado de STP"
    }, 
    {
        "net_dl_brdg_stp_force_desc",
        "Protocolo de forzado de bridge (\u00e1rbol de expansi\u00f3n)"
    }, 
    {
        "BrRootCost",
        "Costo Ra\u00edz de STP"
    }, 
    {
        "net_dl_brdg_stp_root_cost_desc",
        "Costo ra\u00edz de bridge (\u00e1rbol de expansi\u00f3n)"
    }, 
    {
        "NetworkDataLinkBridgeMembers",
        "Miembros de Bridge de Enlaces de Datos de Red"
    }, 
    {
        "net_dl_brdg_mem_desc",
        "Miembros de Bridge"
    }, 
    {
        "net_dl_brdg_mem_name_desc",
        "Nombre del enlace de datos del bridge, \u00fanico en el contexto del destino"
    }, 
    {
        "BridgeMemberName",
        "Nombre de Miembro de Bridge"
    }, 
    {
        "net_dl_brdg_mem_brid_desc",
        "Identidad del bridge"
    }, 
    {
        "BridgeMemberRootId",
        "ID de Ra\u00edz"
    }, 
    {
        "net_dl_brdg_mem_rootid_desc",
        "Identidad ra\u00edz del bridge"
    }, 
    {
        "BridgeMemberPortId",
        "ID de Puerto de Miembro"
    }, 
    {
        "net_dl_brdg_mem_portid_desc",
        "Identidad de puerto del miembro de bridge"
    }, 
    {
        "BridgeMemberState",
        "Estado de Miembro"
    }, 
    {
        "net_dl_brdg_mem_state_desc",
        "Estado del miembro de bridge"
    }, 
    {
        "BridgeMemberMsgAgeTimer",
        "Temporizador de Antig\u00fcedad de Mensaje de Miembro"
    }, 
    {
        "net_dl_brdg_mem_msgage_timer_desc",
        "Temporizador de antig\u00fcedad del mensaje de miembro de bridge"
    }, 
    {
        "BridgeMemberPathCost",
        "Costo de Ruta de Miembro"
    }, 
    {
        "net_dl_brdg_mem_path_cost_desc",
        "Costo de ruta del miembro de bridge"
    }, 
    {
        "BridgeMemberPriority",
        "Prioridad de Miembro"
    }, 
    {
        "net_dl_brdg_mem_prio_desc",
        "Prioridad del miembro de bridge"
    }, 
    {
        "NetworkDataLinkPerformance",
        "Rendimiento de Enlaces de Datos de Red"
    }, 
    {
        "net_dl_perf_desc",
        "Rendimiento de los enlaces de datos de red"
    }, 
    {
        "net_dl_perf_name_desc",
        "Nombre del enlace de datos, \u00fanico en el contexto del destino"
    }, 
    {
        "DlInOctets",
        "Octetos de Entrada"
    }, 
    {
        "net_dl_perf_inocts_desc",
        "N\u00famero de Octetos de Entrada"
    }, 
    {
        "DllnPackets",
        "Paquetes de Entrada"
    }, 
    {
        "net_dl_perf_inpkts_desc",
        "N\u00famero de Paquetes de Entrada"
    }, 
    {
        "DlInDrops",
        "Borrados de Entrada"
    }, 
    {
        "net_dl_perf_indrop_desc",
        "N\u00famero de Borrados de Entrada"
    }, 
    {
        "DlInDropOctets",
        "Octetos Borrados de Entrada"
    }, 
    {
        "net_dl_perf_indrop_oct_desc",
        "N\u00famero de Octetos Borrados de Entrada"
    }, 
    {
        "DlInBroadcasts",
        "Difusiones de Entrada"
    }, 
    {
        "net_dl_perf_inbcast_desc",
        "N\u00famero de Difusiones de Entrada"
    }, 
    {
        "DlInBcastOctets",
        "Octetos de Difusi\u00f3n de Entrada"
    }, 
    {
        "net_dl_perf_inbcast_oct_desc",
        "N\u00famero de Octetos de Difusi\u00f3n de Entrada"
    }, 
    {
        "DlInMcasts",
        "Multidifusiones de Entrada"
    }, 
    {
        "net_dl_perf_inmcast_desc",
        "N\u00famero de Multidifusiones de Entrada"
    }, 
    {
        "DlInMcastOctets",
        "Octetos de Multidifusi\u00f3n de Entrada"
    }, 
    {
        "net_dl_perf_inmcast_oct_desc",
        "N\u00famero de Octetos de Multidifusi\u00f3n de Entrada"
    }, 
    {
        "DlInErrors",
        "Errores de Entrada"
    }, 
    {
        "net_dl_perf_inerrs_desc",
        "N\u00famero de Errores de Entrada"
    }, 
    {
        "DlOutOctets",
        "Octetos de Salida"
    }, 
    {
        "net_dl_perf_outocts_desc",
        "N\u00famero de octetos de salida"
    }, 
    {
        "DlOutPackets",
        "Paquetes de Salida"
    }, 
    {
        "net_dl_perf_outpkts_desc",
        "N\u00famero de paquetes de salida"
    }, 
    {
        "DlOutDrops",
        "Borrados de Salida"
    }, 
    {
        "net_dl_perf_outdrps_desc",
        "N\u00famero de borrados de salida"
    }, 
    {
        "DlOutDropOctets",
        "Octetos Borrados de Salida"
    }, 
    {
        "net_dl_perf_outdrps_oct_desc",
        "N\u00famero de octetos borrados de salida"
    }, 
    {
        "DlOutBroadcasts",
        "Difusiones de Salida"
    }, 
    {
        "net_dl_perf_outbcast_desc",
        "N\u00famero de difusiones de salida"
    }, 
    {
        "DlOutBcastOctets",
        "Octetos de Difusi\u00f3n de Salida"
    }, 
    {
        "net_dl_perf_outbcast_oct_desc",
        "N\u00famero de octetos de difusi\u00f3n de salida"
    }, 
    {
        "DlOutMcasts",
        "Multidifusiones de Salida"
    }, 
    {
        "net_dl_perf_outmcast_desc",
        "N\u00famero de multidifusiones de salida"
    }, 
    {
        "DlOutMcastOctets",
        "Octetos de Multidifusi\u00f3n de Salida"
    }, 
    {
        "net_dl_perf_outmcast_oct_desc",
        "N\u00famero de octetos de multidifusi\u00f3n de salida"
    }, 
    {
        "DlOutErrors",
        "Errores de Salida"
    }, 
    {
        "net_dl_perf_outerrs_desc",
        "N\u00famero de errores de salida"
    }, 
    {
        "DlCollisions",
        "Colisiones"
    }, 
    {
        "net_dl_perf_cols_desc",
        "N\u00famero de colisiones"
    }, 
    {
        "DlState",
        "Estado"
    }, 
    {
        "net_dl_perf_state_desc",
        "Estado del Enlace de Datos"
    }, 
    {
        "net_dl_perf_status_desc",
        "Estado del Enlace de Datos"
    }, 
    {
        "DlInOctetsRate",
        "Ratio de Octetos de Entrada"
    }, 
    {
        "net_dl_perf_inoctrate_desc",
        "Ratio de octetos de entrada"
    }, 
    {
        "DlOutOctetsRate",
        "Ratio de Octetos de Salida"
    }, 
    {
        "net_dl_perf_outoctrate_desc",
        "Ratio de octetos de salida"
    }, 
    {
        "NetworkDataLinkBandwidth",
        "Ancho de Banda de Enlaces de Datos de Red"
    }, 
    {
        "net_dl_bw_desc",
        "Ancho de banda de enlaces de datos"
    }, 
    {
        "net_dl_bw_name_desc",
        "Nombre del enlace de datos, \u00fanico en el contexto del destino"
    }, 
    {
        "FlowName",
        "Nombre de Flujo de Enlace de Datos"
    }, 
    {
        "net_dl_bw_flowname_desc",
        "Nombre del flujo de enlace de datos"
    }, 
    {
        "MaxBandwidth",
        "Ancho de Banda M\u00e1ximo de Enlace de Datos en Kbps"
    }, 
    {
        "net_dl_bw_flow_maxbw_desc",
        "Ancho de banda m\u00e1ximo del enlace de datos en Kbps"
    }, 
    {
        "EM_SYS_STANDARD_RATE_KBPS",
        "KBPS"
    }, 
    {
        "BandwidthPriority",
        "Prioridad de Ancho de Banda Relativo de Enlace de Datos"
    }, 
    {
        "net_dl_bw_prio_desc",
        "Prioridad de ancho de banda relativo del enlace de datos"
    }, 
    {
        "DSField",
        "Campo de Servicio Diferenciado de Enlace de Datos"
    }, 
    {
        "net_dl_bw_ds_desc",
        "Campo de servicio diferenciado del enlace de datos"
    }, 
    {
        "DlBwLocalPort",
        "Servicio especificado por el puerto local"
    }, 
    {
        "net_dl_bw_localport_desc",
        "Servicio especificado por el puerto local"
    }, 
    {
        "DlBwRemotePort",
        "Servicio especificado por el puerto remoto"
    }, 
    {
        "net_dl_bw_rmtport_desc",
        "Servicio especificado por el puerto remoto"
    }, 
    {
        "DlBwLocalAddress",
        "Direcci\u00f3n local para el flujo"
    }, 
    {
        "net_dl_bw_loc_addr_desc",
        "Direcci\u00f3n local asociada al flujo"
    }, 
    {
        "DlBwRemoteAddress",
        "Direcci\u00f3n remota para el flujo"
    }, 
    {
        "net_dl_bw_rmt_addr_desc",
        "Direcci\u00f3n remota asociada al flujo"
    }, 
    {
        "DlBwTransport",
        "Protocolo de Transporte de Enlace de Datos"
    }, 
    {
        "net_dl_bw_transport_desc",
        "Protocolo de transporte asociado al flujo de ancho de banda"
    }, 
    {
        "NetworkInterfaceTgtComp",
        "Interfaces de Red"
    }, 
    {
        "net_ifc_tc_desc",
        "Componentes de destino de las interfaces de red"
    }, 
    {
        "InterfaceName",
        "Nombre de la Interfaz"
    }, 
    {
        "net_ifc_tc_name_desc",
        "Nombre de interfaz utilizado para identificarla de forma \u00fanica."
    }, 
    {
        "IfFlags",
        "Indicadores de Interfaz"
    }, 
    {
        "net_ifc_tc_flags_desc",
        "Indicadores de la interfaz"
    }, 
    {
        "IfIPAddress",
        "Direcci\u00f3n IP"
    }, 
    {
        "net_ifc_tc_ipaddr_desc",
        "Direcci\u00f3n IP de la interfaz"
    }, 
    {
        "IfSubnetMask",
        "M\u00e1scara de Subred"
    }, 
    {
        "net_ifc_tc_ipmask_desc",
        "M\u00e1scara de subred de la interfaz"
    }, 
    {
        "IfIsDHCP",
        "Mediante DHCP"
    }, 
    {
        "net_ifc_tc_isdhcp_desc",
        "Indica si la direcci\u00f3n IP de interfaz est\u00e1 configurada a trav\u00e9s de DHCP"
    }, 
    {
        "IfIsIPMPLink",
        "IPMP"
    }, 
    {
        "net_ifc_tc_isipmp_desc",
        "Indica si esta interfaz es un grupo de IPMP"
    }, 
    {
        "IfZoneName",
        "Contenedor Asociado"
    }, 
    {
        "net_ifc_tc_zone_desc",
        "Nombre de la zona a la que est\u00e1 asignada esta interfaz. Solo Solaris."
    }, 
    {
        "IfState",
        "Estado de Interfaz"
    }, 
    {
        "net_ifc_tc_state_desc",
        "Estado de la interfaz"
    }, 
    {
        "IfIsFailover",
        "Failover"
    }, 
    {
        "net_ifc_tc_fover_desc",
        "Indica si se trata de una interfaz de failover."
    }, 
    {
        "IfIsStandby",
        "En Espera"
    }, 
    {
        "net_ifc_tc_stdby_desc",
        "Indica si se trata de una interfaz en espera."
    }, 
    {
        "IfIsDeprecated",
        "En desuso"
    }, 
    {
        "net_ifc_tc_deprecated_desc",
        "Indica si se trata de una interfaz en desuso."
    }, 
    {
        "IfLogicalInterfaceID",
        "ID de Interfaz L\u00f3gica"
    }, 
    {
        "net_ifc_tc_log_ifc_desc",
        "ID de interfaz l\u00f3gica, nulo para interfaces f\u00edsicas"
    }, 
    {
        "IfOver",
        "Interfaz Real Asociada"
    }, 
    {
        "net_ifc_tc_over_ifc_desc",
        "En el caso de una interfaz l\u00f3gica, nombre de la interfaz f\u00edsica de anclaje."
    }, 
    {
        "IfIPMPGroup",
        "Nombre de Grupo de IPMP"
    }, 
    {
        "net_ifc_tc_ipmp_desc",
        "Nombre del grupo de IPMP al que pertenece la interfaz"
    }, 
    {
        "IfPersistAcrossReboot",
        "La configuraci\u00f3n se guarda al reiniciar"
    }, 
    {
        "net_ifc_tc_persist_desc",
        "Si la configuraci\u00f3n de interfaz se mantiene al reiniciar"
    }, 
    {
        "NetworkInterfaceIPv6AddrsConfig",
        "Direcciones IPv6 de Interfaces de Red"
    }, 
    {
        "net_ifc_ipv6_desc",
        "Configuraci\u00f3n de direcci\u00f3n IPv6 de las interfaces de red"
    }, 
    {
        "I6InterfaceName",
        "Nombre de la Interfaz"
    }, 
    {
        "net_ifc_ipv6_name_desc",
        "Nombre de la interfaz. Por ejemplo, net0, e1000g0, etc."
    }, 
    {
        "I6Flags",
        "Indicadores de Interfaz"
    }, 
    {
        "net_ifc_ipv6_flags_desc",
        "Indicadores asociados a la interfaz."
    }, 
    {
        "I6IPAddress",
        "Direcci\u00f3n IP"
    }, 
    {
        "net_ifc_ipv6_addrs_desc",
        "Direcci\u00f3n IPv6 asociada a la interfaz."
    }, 
    {
        "EM_SYS_STANDARD_IPV6_NA",
        "N/A"
    }, 
    {
        "I6Scope",
        "\u00c1mbito de Direcci\u00f3n"
    }, 
    {
        "net_ifc_ipv6_scope_desc",
        "\u00c1mbito IPv6 asociado a la direcci\u00f3n."
    }, 
    {
        "NetworkInterfaceMPDataAddrsConfig",
        "Direcciones de Datos de Rutas M\u00faltiples de Interfaces de Red"
    }, 
    {
        "net_ifc_mp_desc",
        "Configuraci\u00f3n de rutas m\u00faltiples de interfaz"
    }, 
    {
        "IPMPGroupName",
        "Nombre de Grupo"
    }, 
    {
        "net_ifc_mp_name_desc",
        "Nombre del grupo de IPMP. Por ejemplo, sc_grp0, etc."
    }, 
    {
        "IPMPInterfaceName",
        "Nombre de la Interfaz"
    }, 
    {
        "net_ifc_mp_ifcname_desc",
        "Nombre de la interfaz miembro del grupo de IPMP."
    }, 
    {
        "IPMPIPAddress",
        "Direcci\u00f3n IP"
    }, 
    {
        "net_ifc_mp_ipaddr_desc",
        "Direcci\u00f3n IP asociada a la interfaz."
    }, 
    {
        "NetworkInterfaceBandwidth",
        "Ancho de Banda de Interfaces de Red"
    }, 
    {
        "net_ifc_bw_desc",
        "Ancho de banda de interfaces de red"
    }, 
    {
        "IfcBwInterfaceName",
        "Nombre de la Interfaz"
    }, 
    {
        "net_ifc_bw_name_desc",
        "Nombre de interfaz utilizado para identificarla de forma \u00fanica."
    }, 
    {
        "IfcBwSpeed",
        "Ancho de Banda (kbps)"
    }, 
    {
        "net_ifc_bw_speed_desc",
        "Velocidad de la interfaz (en kbps)."
    }, 
    {
        "IfcBwInputAverage",
        "Media de Entrada (10 Minutos)"
    }, 
    {
        "net_ifc_bw_inavg_desc",
        "Media de entrada de red en KB/seg en los \u00faltimos 10 minutos"
    }, 
    {
        "IfcBwOutputAverage",
        "Media de Salida (10 Minutos)"
    }, 
    {
        "net_ifc_bw_outavg_desc",
        "Media de salida de red en KB/seg en los \u00faltimos 10 minutos"
    }, 
    {
        "IfcBwIOAverage",
        "Media de Entrada/Salida (10 Minutos)"
    }, 
    {
        "net_ifc_bw_avg_desc",
        "Media (media de entradas y salidas de red) en KB/segundo calculada en los \u00faltimos 10 minutos"
    }, 
    {
        "IfcBwIOAveragePercentage",
        "Media de Actividad de Porcentaje (10 Minutos)"
    }, 
    {
        "net_ifc_bw_avg_pct_desc",
        "Porcentaje medio de ancho de banda de E/S de red en los \u00faltimos 10 minutos."
    }, 
    {
        "EM_SYS_STANDARD_PERCENT_PERCENT",
        "PERCENTAGE"
    }, 
    {
        "IfcBwIoErrorPercentage",
        "Porcentaje de Errores de Entrada/Salida"
    }, 
    {
        "net_ifc_bw_err_pct_desc",
        "Porcentaje de errores de interfaz de entrada y de salida"
    }, 
    {
        "IfcBwInputErrorPercentage",
        "Porcentaje de Errores de Entrada"
    }, 
    {
        "net_ifc_bw_inerr_pct_desc",
        "Porcentaje de errores de entrada de interfaz"
    }, 
    {
        "IfcBwOutputErrorPercentage",
        "Porcentaje de Errores de Salida"
    }, 
    {
        "net_ifc_bw_outerr_pct_desc",
        "Porcentaje de errores de salida de interfaz"
    }, 
    {
        "CollisionsPercentage",
        "Porcentaje de Colisiones"
    }, 
    {
        "net_ifc_bw_coll_pct_desc",
        "Porcentaje de colisiones de interfaz"
    }, 
    {
        "NetworkInterfacePerformance",
        "Rendimiento de Interfaces de Red"
    }, 
    {
        "net_ifc_perf_desc",
        "Rendimiento de las interfaces de red"
    }, 
    {
        "IfcInterfaceName",
        "Nombre de la Interfaz"
    }, 
    {
        "net_ifc_perf_name_desc",
        "Nombre de la interfaz, \u00fanico en el contexto del destino"
    }, 
    {
        "IfcInOctets",
        "Octetos de Entrada"
    }, 
    {
        "net_ifc_perf_inocts_desc",
        "N\u00famero de octetos de entrada"
    }, 
    {
        "IfcInPackets",
        "Paquetes de Entrada"
    }, 
    {
        "net_ifc_perf_inpkts_desc",
        "N\u00famero de paquetes de entrada"
    }, 
    {
        "IfcInErrors",
        "Errores de Entrada"
    }, 
    {
        "net_ifc_perf_inerrs_desc",
        "N\u00famero de errores de entrada"
    }, 
    {
        "IfcInDrops",
        "Borrados de Entrada"
    }, 
    {
        "net_ifc_perf_indrop_desc",
        "N\u00famero de borrados de entrada"
    }, 
    {
        "IfcInOverruns",
        "Sobrecargas de Entrada"
    }, 
    {
        "net_ifc_perf_inover_desc",
        "N\u00famero de sobrecargas de entrada"
    }, 
    {
        "IfcInFrame",
        "Errores de Marco"
    }, 
    {
        "net_ifc_perf_inframe_desc",
        "N\u00famero de errores de marco de entrada"
    }, 
    {
        "IfcOutOctets",
        "Octetos de Salida"
    }, 
    {
        "net_ifc_perf_outocts_desc",
        "N\u00famero de octetos de salida"
    }, 
    {
        "IfcOutPackets",
        "Paquetes de Salida"
    }, 
    {
        "net_ifc_perf_outpkts_desc",
        "N\u00famero de paquetes de salida"
    }, 
    {
        "IfcOutErrors",
        "Errores de Salida"
    }, 
    {
        "net_ifc_perf_outerrs_desc",
        "N\u00famero de errores de salida"
    }, 
    {
        "IfcOutDrops",
        "Borrados de Salida"
    }, 
    {
        "net_ifc_perf_outdrop_desc",
        "N\u00famero de borrados de salida"
    }, 
    {
        "IfcOutOverruns",
        "Sobrecargas de Salida"
    }, 
    {
        "IfcOutCarrier",
        "Errores de Operador de Salida"
    }, 
    {
        "net_ifc_perf_outcarr_desc",
        "N\u00famero de errores de operador de salida"
    }, 
    {
        "IfcCollisions",
        "Colisiones"
    }, 
    {
        "net_ifc_perf_colls_desc",
        "N\u00famero de colisiones"
    }, 
    {
        "IfcState",
        "Estado"
    }, 
    {
        "net_ifc_perf_state_desc",
        "Estado de la interfaz: UNKNOWN, OK, FAULTED, DEGRADED, etc."
    }, 
    {
        "IfcStatus",
        "Estado"
    }, 
    {
        "net_ifc_perf_status_desc",
        "Estado de la Interfaz: UP, DOWN, STARTING, STOPPING, MAINTENANCE, etc."
    }, 
    {
        "ifc_up",
        "La interfaz est\u00e1 activa"
    }, 
    {
        "ifc_up_desc",
        "El estado de la interfaz ha pasado a Activo"
    }, 
    {
        "IfcInOctetsRate",
        "Ratio de Octetos de Entrada"
    }, 
    {
        "net_ifc_perf_inocts_rate_desc",
        "Ratio de octetos de entrada"
    }, 
    {
        "IfcOutOctetsRate",
        "Ratio de Octetos de Salida"
    }, 
    {
        "net_ifc_perf_outocts_rate_desc",
        "Ratio de octetos de salida"
    }, 
    {
        "network_arp_cache",
        "Cach\u00e9 de ARP de Interfaces de Red"
    }, 
    {
        "arp_cache_desc",
        "Cach\u00e9 de ARP"
    }, 
    {
        "arp_cache_interface_name",
        "Nombre de la Interfaz"
    }, 
    {
        "arp_cache_ifc_name_desc",
        "nombre de interfaz asociado a la entrada"
    }, 
    {
        "arp_cache_ip_address",
        "Direcci\u00f3n IP"
    }, 
    {
        "arp_cache_ip_addr_desc",
        "direcci\u00f3n IP asociada a la entrada"
    }, 
    {
        "arp_cache_physical_address",
        "Direcci\u00f3n F\u00edsica"
    }, 
    {
        "arp_cache_phys_addr_desc",
        "direcci\u00f3n f\u00edsica asociada a la entrada"
    }, 
    {
        "arp_cache_flags",
        "Indicadores"
    }, 
    {
        "arp_cache_flags_desc",
        "indicadores asociados a la entrada"
    }, 
    {
        "ArpCheck",
        "Comprobar ARP para IP"
    }, 
    {
        "arp_check_desc",
        "Comprobaci\u00f3n de ARP en tiempo real"
    }, 
    {
        "IpAddress",
        "Direcci\u00f3n IP"
    }, 
    {
        "arp_check_ip_addr_desc",
        "Direcci\u00f3n IP"
    }, 
    {
        "PhysAddr",
        "Direcci\u00f3n F\u00edsica"
    }, 
    {
        "arp_check_phys_addr_desc",
        "Direcci\u00f3n f\u00edsica"
    }, 
    {
        "Interface",
        "Nombre de la Interfaz"
    }, 
    {
        "arp_check_ifc_name_desc",
        "Nombre de la Interfaz"
    }, 
    {
        "MediaType",
        "Tipo de Medio"
    }, 
    {
        "arp_check_media_desc",
        "Tipo de Medio"
    }, 
    {
        "Flags",
        "Indicadores de ARP"
    }, 
    {
        "arp_check_flags_desc",
        "Indicadores de Entrada de ARP"
    }, 
    {
        "network_routes",
        "Rutas de Red"
    }, 
    {
        "net_routes_desc",
        "Rutas est\u00e1ticas de red"
    }, 
    {
        "routes_network_addr",
        "Direcci\u00f3n de Red"
    }, 
    {
        "net_routes_addr_desc",
        "Direcci\u00f3n de red asociada a la ruta"
    }, 
    {
        "routes_network_mask",
        "M\u00e1scara de Red"
    }, 
    {
        "net_routes_mask_desc",
        "M\u00e1scara de red asociada a la ruta"
    }, 
    {
        "routes_network_gateway",
        "Gateway de Red"
    }, 
    {
        "net_routes_gw_desc",
        "Gateway de red asociado a la ruta"
    }, 
    {
        "routes_additional_info",
        "Informaci\u00f3n Adicional"
    }, 
    {
        "net_routes_addl_desc",
        "Informaci\u00f3n adicional asociada a la ruta"
    }, 
    {
        "component_info_config",
        "Configuraci\u00f3n de Componente"
    }, 
    {
        "ComponentInfoConfigTargetComponentDescription",
        "Configuraci\u00f3n del componente"
    }, 
    {
        "component_info_config_compid",
        "Identificador de Componente"
    }, 
    {
        "ComponentIdDescription",
        "Identificador del Componente"
    }, 
    {
        "EM_SYS_STANDARD_NA_NA",
        "N/A"
    }, 
    {
        "component_info_config_parent_compid",
        "Identificador de Componente Principal"
    }, 
    {
        "ComponentParentIdDescription",
        "Identificador de Componente Principal"
    }, 
    {
        "component_info_config_serial",
        "N\u00famero de Serie"
    }, 
    {
        "SerialNumberDescription",
        "N\u00famero de serie"
    }, 
    {
        "component_info_config_part",
        "N\u00famero de Art\u00edculo"
    }, 
    {
        "PartNumberDescription",
        "N\u00famero de art\u00edculo"
    }, 
    {
        "component_info_config_manufacturer",
        "Fabricante"
    }, 
    {
        "ManufacturerDescription",
        "Fabricante"
    }, 
    {
        "component_info_config_description",
        "Descripci\u00f3n"
    }, 
    {
        "DescriptionDescription",
        "Descripci\u00f3n"
    }, 
    {
        "component_info_config_version",
        "Versi\u00f3n"
    }, 
    {
        "VersionDescription",
        "Versi\u00f3n"
    }, 
    {
        "component_info_config_model",
        "Modelo"
    }, 
    {
        "ModelDescription",
        "Modelo"
    }, 
    {
        "component_info_config_fru",
        "FRU"
    }, 
    {
        "IsFRUDescription",
        "El componente es FRU"
    }, 
    {
        "PhysicalClass",
        "Clase F\u00edsica"
    }, 
    {
        "PhysicalClassDescription",
        "clase f\u00edsica"
    }, 
    {
        "component_info_config_internallocationid",
        "Identificador de Ubicaci\u00f3n Interna"
    }, 
    {
        "InternalLocationIdDescription",
        "Identificador de Ubicaci\u00f3n Interna"
    }, 
    {
        "PhysicalParentRelPos",
        "Posici\u00f3n Relativa Principal F\u00edsica"
    }, 
    {
        "PhysicalParentRelPosDescription",
        "Posici\u00f3n Relativa Principal F\u00edsica"
    }, 
    {
        "PhysicalParentRelPosExt",
        "Extensi\u00f3n de Posici\u00f3n Relativa Principal F\u00edsica"
    }, 
    {
        "PhysicalParentRelPosExtDescription",
        "Extensi\u00f3n de Posici\u00f3n Relativa Principal F\u00edsica"
    }, 
    {
        "component_summary_config",
        "Configuraci\u00f3n de Resumen de Componente"
    }, 
    {
        "ComponentSummaryConfigDescription",
        "Configuraci\u00f3n de Resumen de Componente"
    }, 
    {
        "component_summary_config_type",
        "Tipo"
    }, 
    {
        "PhysicalClassTypeDescription",
        "Tipo"
    }, 
    {
        "component_summary_config_maxcomponents",
        "M\u00e1ximo de Componentes"
    }, 
    {
        "MaxComponentsDescription",
        "M\u00e1ximo de Componentes"
    }, 
    {
        "component_summary_config_installedcomps",
        "Componentes Instalados"
    }, 
    {
        "InstalledComponentsDescription",
        "Componentes Instalados"
    }, 
    {
        "component_power_supply",
        "Fuente de Alimentaci\u00f3n de Componente"
    }, 
    {
        "ComponentPowerSupplyConfigDescription",
        "Fuente de Alimentaci\u00f3n del Componente"
    }, 
    {
        "component_power_supply_input_power",
        "Potencia de Entrada"
    }, 
    {
        "InputPowerDescription",
        "Potencia de Entrada"
    }, 
    {
        "component_power_supply_output_power",
        "Potencia de Salida (vatios)"
    }, 
    {
        "OutputPowerInWattsDescription",
        "Potencia de Salida en Vatios"
    }, 
    {
        "EM_SYS_STANDARD_POWER_WATT",
        "VATIO"
    }, 
    {
        "disk_component_config",
        "Configuraci\u00f3n de Componente de Disco"
    }, 
    {
        "DiskComponentConfigDescription",
        "Configuraci\u00f3n de Componente de Disco"
    }, 
    {
        "disk_component_config_size_bytes",
        "Tama\u00f1o (GB)"
    }, 
    {
        "SizeInGBDescription",
        "Tama\u00f1o en GB"
    }, 
    {
        "EM_SYS_STANDARD_DATASIZE_GB",
        "GB"
    }, 
    {
        "disk_component_config_use",
        "Tipo de Disco"
    }, 
    {
        "USEDescription",
        "Tipo de Disco"
    }, 
    {
        "config",
        "Configuraci\u00f3n de Invitado"
    }, 
    {
        "VirtConfigDesc",
        "Configuraci\u00f3n de Invitado"
    }, 
    {
        "VirtualizationType",
        "Tipo de Virtualizaci\u00f3n"
    }, 
    {
        "VirtualizationTypeDesc",
        "Tipo de Virtualizaci\u00f3n"
    }, 
    {
        "VirtualizationMode",
        "Modo de Virtualizaci\u00f3n"
    }, 
    {
        "VirtualizationModeDesc",
        "Modo de Virtualizaci\u00f3n"
    }, 
    {
        "GuestUUID",
        "UUID de Invitado"
    }, 
    {
        "GuestUUIDDesc",
        "UUID de Invitado"
    }, 
    {
        "GuestName",
        "Nombre de Invitado"
    }, 
    {
        "GuestNameDesc",
        "Nombre de Invitado"
    }, 
    {
        "IsVirtualPlatformManager",
        "Gestor de Plataforma Virtual"
    }, 
    {
        "IsVirtualPlatformManagerDesc",
        "Gestor de Plataforma Virtual"
    }, 
    {
        "IsAutoBoot",
        "Invitado autom\u00e1ticamente iniciado"
    }, 
    {
        "IsAutoBootDesc",
        "Invitado autom\u00e1ticamente iniciado"
    }, 
    {
        "guest_types_config",
        "Configuraci\u00f3n de Tipos de Invitado"
    }, 
    {
        "GuestTypesCfgDesc",
        "Configuraci\u00f3n de Tipos de Invitado"
    }, 
    {
        "GuestType",
        "Tipo de Invitado"
    }, 
    {
        "GuestTypeDesc",
        "Tipo de Invitado"
    }, 
    {
        "VirtState",
        "Estado de Invitado"
    }, 
    {
        "VirtStateDesc",
        "Estado de Invitado"
    }, 
    {
        "VsState",
        "Estado"
    }, 
    {
        "VsStateDesc",
        "Estado"
    }, 
    {
        "VsFlags",
        "Indicadores"
    }, 
    {
        "VsFlagsDesc",
        "Indicadores"
    }, 
    {
        "PromVariablesConfig",
        "Variables de EPROM"
    }, 
    {
        "PromVariablesCfgDesc",
        "Variables de EPROM"
    }, 
    {
        "PromVarName",
        "Clave"
    }, 
    {
        "PromVarNameDesc",
        "Clave"
    }, 
    {
        "PromVarValue",
        "Valor"
    }, 
    {
        "PromVarValueDesc",
        "Valor"
    }, 
    {
        "CPUUsage",
        "Uso de CPU"
    }, 
    {
        "CPUUsageDesc",
        "Uso de CPU"
    }, 
    {
        "EM_SYS_STANDARD_UTILIZATION_PERCENTAGE",
        "PERCENTAGE"
    }, 
    {
        "MemoryUsage",
        "Uso de Memoria"
    }, 
    {
        "MemoryUsageDesc",
        "Uso de Memoria"
    }, 
    {
        "PhysicalMemory",
        "Uso de Memoria F\u00edsica"
    }, 
    {
        "PhysicalMemoryDesc",
        "Uso de Memoria F\u00edsica"
    }, 
    {
        "VirtualMemory",
        "Uso de Memoria Virtual"
    }, 
    {
        "VirtualMemoryDesc",
        "Uso de Memoria Virtual"
    }, 
    {
        "LockedMemory",
        "Uso de Memoria Bloqueada"
    }, 
    {
        "LockedMemoryDesc",
        "Uso de Memoria Bloqueada"
    }, 
    {
        "UpTime",
        "Tiempo de Actividad"
    }, 
    {
        "UpTimeDesc",
        "Tiempo de Actividad"
    }, 
    {
        "VsUpTime",
        "Tiempo de Actividad"
    }, 
    {
        "VsUpTimeDesc",
        "Tiempo de Actividad"
    }, 
    {
        "EM_SYS_STANDARD_TIME_SEC",
        "SECOND"
    }, 
    {
        "VServerSynchro",
        "Sincronizaci\u00f3n del Servidor Virtual"
    }, 
    {
        "VServerSyncDesc",
        "Sincronizaci\u00f3n del servidor virtual"
    }, 
    {
        "IsVsSyncRequired",
        "Es necesaria la Sincronizaci\u00f3n del Servidor Virtual"
    }, 
    {
        "IsVsSyncRequiredDesc",
        "Es necesaria la sincronizaci\u00f3n del servidor virtual"
    }, 
    {
        "virtosconfig",
        "Configuraci\u00f3n de Invitado de Contenedor"
    }, 
    {
        "VirtOSContainerCfgDesc",
        "Configuraci\u00f3n de Invitado de Contenedor"
    }, 
    {
        "FilesystemPath",
        "Ruta de Sistema de Archivos"
    }, 
    {
        "FilesystemPathDesc",
        "Ruta de Sistema de Archivos"
    }, 
    {
        "AutoShutdownAction",
        "Acci\u00f3n al cerrar la plataforma virtual"
    }, 
    {
        "AutoShutdownActionDesc",
        "Acci\u00f3n al cerrar la plataforma virtual"
    }, 
    {
        "BootArgs",
        "Argumentos de Inicio"
    }, 
    {
        "BootArgsDesc",
        "Argumentos de Inicio"
    }, 
    {
        "EM_SYS_STANDARD_PARAMETER_NA",
        "N/A"
    }, 
    {
        "HostID",
        "Identificador de Host"
    }, 
    {
        "HostIDDesc",
        "Identificador de Host"
    }, 
    {
        "IPType",
        "Tipo de Configuraci\u00f3n de IP"
    }, 
    {
        "IPTypeDesc",
        "Tipo de Configuraci\u00f3n de IP"
    }, 
    {
        "ReadOnlyPolicy",
        "Pol\u00edtica de solo lectura del sistema de archivos"
    }, 
    {
        "ReadOnlyPolicyDesc",
        "Pol\u00edtica de solo lectura del sistema de archivos"
    }, 
    {
        "Memory_CapPhysicalMB",
        "Capacidad de Memoria F\u00edsica (MB)"
    }, 
    {
        "Memory_CapPhysicalMBDesc",
        "Capacidad de Memoria F\u00edsica (MB)"
    }, 
    {
        "EM_SYS_STANDARD_DATASIZE_MB",
        "MB"
    }, 
    {
        "Memory_CapVirtualMB",
        "Capacidad de Memoria Virtual (MB)"
    }, 
    {
        "Memory_CapVirtualMBDesc",
        "Capacidad de Memoria Virtual (MB)"
    }, 
    {
        "Memory_CapLockedMB",
        "Capacidad de Memoria Bloqueada (MB)"
    }, 
    {
        "Memory_CapLockedMBDesc",
        "Capacidad de Memoria Bloqueada (MB)"
    }, 
    {
        "VCPU_CapPercentage",
        "Porcentaje limitado de una CPU"
    }, 
    {
        "VCPU_CapPercentageDesc",
        "Porcentaje limitado de una CPU"
    }, 
    {
        "Scheduling_Class",
        "Clase de Programaci\u00f3n"
    }, 
    {
        "Scheduling_ClassDesc",
        "Clase de Programaci\u00f3n"
    }, 
    {
        "Scheduling_CPUShares",
        "Recursos Compartidos de CPU"
    }, 
    {
        "Scheduling_CPUSharesDesc",
        "Recursos Compartidos de CPU"
    }, 
    {
        "Scheduling_MinDedicatedCPUs",
        "N\u00famero m\u00ednimo de CPU dedicadas"
    }, 
    {
        "Scheduling_MinDedicatedCPUsDesc",
        "N\u00famero m\u00ednimo de CPU dedicadas"
    }, 
    {
        "Scheduling_MaxDedicatedCPUs",
        "N\u00famero m\u00e1ximo de CPU dedicadas"
    }, 
    {
        "Scheduling_MaxDedicatedCPUsDesc",
        "N\u00famero m\u00e1ximo de CPU dedicadas"
    }, 
    {
        "Scheduling_CPUImportance",
        "Importancia de CPU"
    }, 
    {
        "Scheduling_CPUImportanceDesc",
        "Importancia de CPU"
    }, 
    {
        "ResourcePoolName",
        "Nombre del Pool de Recursos"
    }, 
    {
        "ResourcePoolNameDesc",
        "Nombre del Pool de Recursos"
    }, 
    {
        "SuspendImagePath",
        "Ruta de imagen de suspensi\u00f3n"
    }, 
    {
        "SuspendImagePathDesc",
        "Ruta de imagen de suspensi\u00f3n"
    }, 
    {
        "SuspendImageStorageURI",
        "URI de almacenamiento de imagen de suspensi\u00f3n"
    }, 
    {
        "SuspendImageStorageURIDesc",
        "URI de almacenamiento de imagen de suspensi\u00f3n"
    }, 
    {
        "EM_SYS_STANDARD_URL_NA",
        "N/A"
    }, 
    {
        "Tenant",
        "Nombre de Inquilino de Conmutador Virtual"
    }, 
    {
        "TenantDesc",
        "Nombre de Inquilino de Conmutador Virtual"
    }, 
    {
        "MinVirtualCPUCount",
        "N\u00famero m\u00ednimo de CPU virtuales"
    }, 
    {
        "MaxVirtualCPUs",
        "N\u00famero m\u00e1ximo de CPU virtuales"
    }, 
    {
        "MaxVirtualCPUsDesc",
        "N\u00famero m\u00e1ximo de CPU virtuales"
    }, 
    {
        "VirtOSContainerDedicatedCPUIDsConfig",
        "ID de CPU Dedicada"
    }, 
    {
        "VirtOSContainerDedicatedCPUIDsCfgDesc",
        "ID de CPU Dedicada"
    }, 
    {
        "CPU_ID",
        "CPU ID"
    }, 
    {
        "CPU_IDDesc",
        "CPU ID"
    }, 
    {
        "VirtOSContainerDedicatedCoreIDsConfig",
        "ID Principal de CPU Dedicada"
    }, 
    {
        "VirtOSContainerDedicatedCoreIDsCfgDesc",
        "ID Principal de CPU Dedicada"
    }, 
    {
        "CORE_ID",
        "ID Principal de CPU"
    }, 
    {
        "CORE_IDDesc",
        "ID Principal de CPU"
    }, 
    {
        "VirtOSContainerDedicatedSocketIDsConfig",
        "ID de Socket Dedicado"
    }, 
    {
        "VirtOSContainerDedicatedSocketIDsCfgDesc",
        "ID de Socket Dedicado"
    }, 
    {
        "SOCKET_ID",
        "ID de Socket"
    }, 
    {
        "SOCKET_IDDesc",
        "ID de Socket"
    }, 
    {
        "VirtOSContainerResourceControlsConfig",
        "Limitaciones/asignaci\u00f3n de recursos"
    }, 
    {
        "VirtOSContainerResourceControlsCfgDesc",
        "Limitaciones y asignaci\u00f3n de recursos"
    }, 
    {
        "ResourceControlName",
        "Nombre de Control de Recursos"
    }, 
    {
        "ResourceControlNameDesc",
        "Nombre de Control de Recursos"
    }, 
    {
        "ResourceControlType",
        "Tipo de Control de Recursos"
    }, 
    {
        "ResourceControlTypeDesc",
        "Tipo de Control de Recursos"
    }, 
    {
        "ResourceControlValue",
        "Valor de Control de Recursos"
    }, 
    {
        "ResourceControlValueDesc",
        "Valor de Control de Recursos"
    }, 
    {
        "ResourceControlAction",
        "Acci\u00f3n de Control de Recursos"
    }, 
    {
        "ResourceControlActionDesc",
        "Acci\u00f3n de Control de Recursos"
    }, 
    {
        "VirtDevices",
        "Dispositivos especificados en la configuraci\u00f3n"
    }, 
    {
        "VirtOSContainerDevicesCfgDesc",
        "Dispositivos especificados en la configuraci\u00f3n"
    }, 
    {
        "Name",
        "Nombre"
    }, 
    {
        "NameDesc",
        "Nombre"
    }, 
    {
        "AllowPartition",
        "Partici\u00f3n activada"
    }, 
    {
        "AllowPartitionDesc",
        "Partici\u00f3n activada"
    }, 
    {
        "AllowRawIO",
        "Se permiten los comandos de SCSI raw"
    }, 
    {
        "AllowRawIODesc",
        "Se permiten los comandos de SCSI raw"
    }, 
    {
        "BootPriority",
        "Prioridad de Inicio"
    }, 
    {
        "BootPriorityDesc",
        "Prioridad de Inicio"
    }, 
    {
        "DeviceID",
        "ID de Dispositivo"
    }, 
    {
        "DeviceIDDesc",
        "ID de Dispositivo"
    }, 
    {
        "VirtOSContainerAdminConfig",
        "Administradores"
    }, 
    {
        "VirtOSContainerAdminCfgDesc",
        "Administradores"
    }, 
    {
        "UserName",
        "Nombre de Usuario"
    }, 
    {
        "UserNameDesc",
        "Nombre de Usuario"
    }, 
    {
        "VirtOSContainerAuthorizationConfig",
        "Autorizaciones Delegadas"
    }, 
    {
        "VirtOSContainerAuthorizationCfgDesc",
        "Autorizaciones Delegadas"
    }, 
    {
        "Authorization",
        "Autorizaci\u00f3n"
    }, 
    {
        "AuthorizationDesc",
        "Autorizaci\u00f3n"
    }, 
    {
        "VirtOSContainerAttributeConfig",
        "Atributos configurados"
    }, 
    {
        "VirtOSContainerAttributeCfgDesc",
        "Atributos configurados"
    }, 
    {
        "Type",
        "Tipo"
    }, 
    {
        "TypeDesc",
        "Tipo de Atributo"
    }, 
    {
        "Value",
        "Valor"
    }, 
    {
        "ValueDesc",
        "Valor de Atributo"
    }, 
    {
        "VirtOSContainerDatasets",
        "Juegos de datos configurados"
    }, 
    {
        "VirtOSContainerDatasetsDesc",
        "Juegos de datos configurados"
    }, 
    {
        "Alias",
        "Alias"
    }, 
    {
        "AliasDesc",
        "Alias"
    }, 
    {
        "VirtOSContainerFilesystems",
        "Sistemas de archivos configurados"
    }, 
    {
        "VirtOSContainerFilesystemsDesc",
        "Sistemas de archivos configurados"
    }, 
    {
        "Special",
        "Nombre de dispositivo especial de bloque"
    }, 
    {
        "SpecialDesc",
        "Nombre de dispositivo especial de bloque"
    }, 
    {
        "RawDevice",
        "Dispositivo Raw"
    }, 
    {
        "RawDeviceDesc",
        "Dispositivo Raw"
    }, 
    {
        "FileSystemType",
        "Tipo de sistema de archivos"
    }, 
    {
        "FileSystemTypeDesc",
        "Tipo de sistema de archivos"
    }, 
    {
        "MountOptions",
        "Opciones de montaje"
    }, 
    {
        "MountOptionsDesc",
        "Opciones de montaje"
    }, 
    {
        "VirtOSContainerFSTypeAllowedConfig",
        "Montaje de tipos de sistemas de archivos permitido"
    }, 
    {
        "VirtOSContainerFSTypeAllowedCfgDesc",
        "Montaje de tipos de sistemas de archivos permitido"
    }, 
    {
        "VirtOSContainerPrivilegeConfig",
        "Privilegios"
    }, 
    {
        "VirtOSContainerPrivilegeCfgDesc",
        "Privilegios"
    }, 
    {
        "Privilege",
        "Privilegio"
    }, 
    {
        "PrivilegeDesc",
        "Privilegio"
    }, 
    {
        "VirtOSContainerNetworkPortsConfig",
        "Puertos de red configurados"
    }, 
    {
        "VirtOSContainerNetworkPortsCfgDesc",
        "Puertos de red configurados"
    }, 
    {
        "NetworkPortID",
        "ID de Puerto de Red"
    }, 
    {
        "IsVNICCreationAutomatic",
        "VNIC autom\u00e1ticamente creado"
    }, 
    {
        "Address",
        "Direcci\u00f3n IP o nombre de host"
    }, 
    {
        "AddressDesc",
        "Direcci\u00f3n IP o nombre de host"
    }, 
    {
        "NetworkInterfaceName",
        "Nombre de interfaz de red"
    }, 
    {
        "IsAllowedAddressConfigured",
        "Direcci\u00f3n permitida configurada"
    }, 
    {
        "IsAllowedAddressConfiguredDesc",
        "Direcci\u00f3n permitida configurada"
    }, 
    {
        "DefaultRouter",
        "Enrutador por defecto"
    }, 
    {
        "DefaultRouterDesc",
        "Enrutador por defecto"
    }, 
    {
        "LinkName",
        "Nombre de VNIC creado autom\u00e1ticamente"
    }, 
    {
        "LinkNameDesc",
        "Nombre de VNIC creado autom\u00e1ticamente"
    }, 
    {
        "LowerLink",
        "Enlace utilizado para crear VNIC"
    }, 
    {
        "LowerLinkDesc",
        "Enlace utilizado para crear VNIC"
    }, 
    {
        "MACAddress",
        "Direcci\u00f3n MAC"
    }, 
    {
        "MACAddressDesc",
        "Direcci\u00f3n MAC"
    }, 
    {
        "AutoMACAddress",
        "Direcci\u00f3n MAC autom\u00e1tica"
    }, 
    {
        "AutoMACAddressDesc",
        "Direcci\u00f3n MAC autom\u00e1tica"
    }, 
    {
        "MacPrefix",
        "Prefijo de direcci\u00f3n MAC"
    }, 
    {
        "MacPrefixDesc",
        "Prefijo de direcci\u00f3n MAC"
    }, 
    {
        "MacSlot",
        "Identificador de ranura de direcci\u00f3n MAC"
    }, 
    {
        "MacSlotDesc",
        "Identificador de ranura de direcci\u00f3n MAC"
    }, 
    {
        "MTU",
        "Unidad de Transmisi\u00f3n M\u00e1xima"
    }, 
    {
        "MTUDesc",
        "Unidad de Transmisi\u00f3n M\u00e1xima"
    }, 
    {
        "FullDuplexBW",
        "Ancho de banda full duplex"
    }, 
    {
        "FullDuplexBWDesc",
        "Ancho de banda full duplex"
    }, 
    {
        "EM_SYS_STANDARD_RATE_MBPS",
        "MBPS"
    }, 
    {
        "Priority",
        "Prioridad"
    }, 
    {
        "PriorityDesc",
        "Prioridad"
    }, 
    {
        "VLAN_ID",
        "VLAN ID"
    }, 
    {
        "VLAN_IDDesc",
        "VLAN ID"
    }, 
    {
        "VSITypeID",
        "ID de Tipo de Instancia de Estaci\u00f3n Virtual"
    }, 
    {
        "VSITypeIDDesc",
        "ID de Tipo de Instancia de Estaci\u00f3n Virtual"
    }, 
    {
        "VSIVersion",
        "Versi\u00f3n de Instancia de Estaci\u00f3n Virtual"
    }, 
    {
        "VSIVersionDesc",
        "Versi\u00f3n de Instancia de Estaci\u00f3n Virtual"
    }, 
    {
        "VSIMgrID",
        "ID de Gestor de Instancia de Estaci\u00f3n Virtual"
    }, 
    {
        "VSIMgrIDDesc",
        "ID de Gestor de Instancia de Estaci\u00f3n Virtual"
    }, 
    {
        "ReceiveFanoutThreads",
        "N\u00famero de threads de salida de la recepci\u00f3n"
    }, 
    {
        "ReceiveFanoutThreadsDesc",
        "N\u00famero de threads de salida de la recepci\u00f3n"
    }, 
    {
        "ReceiveRings",
        "Anillos de recepci\u00f3n"
    }, 
    {
        "ReceiveRingsDesc",
        "Anillos de recepci\u00f3n"
    }, 
    {
        "TransmitRings",
        "Anillos de transmisi\u00f3n"
    }, 
    {
        "TransmitRingsDesc",
        "Anillos de transmisi\u00f3n"
    }, 
    {
        "IBPartionKey",
        "Clave de Partici\u00f3n de InfiniBand"
    }, 
    {
        "IBPartionKeyDesc",
        "Clave de Partici\u00f3n de InfiniBand"
    }, 
    {
        "LinkMode",
        "Modo de Enlace de InfiniBand"
    }, 
    {
        "LinkModeDesc",
        "Modo de Enlace de InfiniBand"
    }, 
    {
        "ETSBandwitdh",
        "Ancho de banda de ETS"
    }, 
    {
        "ETSBandwitdhDesc",
        "Ancho de banda de ETS"
    }, 
    {
        "COSPriority",
        "Prioridad de Clase de Servicio"
    }, 
    {
        "COSPriorityDesc",
        "Prioridad de Clase de Servicio"
    }, 
    {
        "EVSName",
        "Nombre de Conmutador Virtual"
    }, 
    {
        "EVSNameDesc",
        "Nombre de Conmutador Virtual El\u00e1stico"
    }, 
    {
        "EVSPort",
        "Puerto de Conmutador Virtual"
    }, 
    {
        "EVSPortDesc",
        "Puerto de Conmutador Virtual El\u00e1stico"
    }, 
    {
        "VirtOSContainerAllowedAddressConfig",
        "Direcciones permitidas por puerto de red"
    }, 
    {
        "VirtOSContainerAllowedAddressCfgDesc",
        "Direcciones permitidas por puerto de red"
    }, 
    {
        "NetworkPortIDDesc",
        "ID de Puerto de Red"
    }, 
    {
        "AllowedAddress",
        "Direcci\u00f3n Permitida"
    }, 
    {
        "AllowedAddressDesc",
        "Direcci\u00f3n Permitida"
    }, 
    {
        "VirtOSContainerAllowedDHCPClientIDConfig",
        "ID de cliente DHCP permitido"
    }, 
    {
        "VirtOSContainerAllowedDHCPClientIDCfgDesc",
        "ID de cliente DHCP permitido"
    }, 
    {
        "AllowedDHCPClientID",
        "ID de Cliente DHCP Permitido"
    }, 
    {
        "AllowedDHCPClientIDDesc",
        "ID de Cliente DHCP Permitido"
    }, 
    {
        "VirtOSContainerLinkProtectionConfig",
        "Protecci\u00f3n de enlace"
    }, 
    {
        "VirtOSContainerLinkProtectionCfgDesc",
        "Protecci\u00f3n de enlace"
    }, 
    {
        "LinkProtection",
        "Protecci\u00f3n de enlace"
    }, 
    {
        "LinkProtectionDesc",
        "Protecci\u00f3n de enlace"
    }, 
    {
        "VirtOSContainerAlternateMacAddressConfig",
        "Direcciones MAC Alternativas de Puerto de Red"
    }, 
    {
        "VirtOSContainerAlternateMacAddressCfgDesc",
        "Direcciones MAC Alternativas de Puerto de Red"
    }, 
    {
        "MAC_ID",
        "ID de Direcci\u00f3n MAC"
    }, 
    {
        "MAC_IDDesc",
        "ID de Direcci\u00f3n MAC"
    }, 
    {
        "VirtOSContainerRootStoragePoolConfig",
        "Pool de Almacenamiento Ra\u00edz"
    }, 
    {
        "VirtOSContainerRootStoragePoolCfgDesc",
        "Pool de Almacenamiento Ra\u00edz"
    }, 
    {
        "StorageSize",
        "Tama\u00f1o de almacenamiento (MB)"
    }, 
    {
        "StorageSizeDesc",
        "Tama\u00f1o de almacenamiento (MB)"
    }, 
    {
        "VirtOSContainerRootStoragePoolURIConfig",
        "Dispositivos de almacenamiento en el pool ra\u00edz"
    }, 
    {
        "VirtOSContainerRootStoragePoolURICfgDesc",
        "Dispositivos de almacenamiento en el pool ra\u00edz"
    }, 
    {
        "StorageDeviceURI",
        "URI de Almacenamiento"
    }, 
    {
        "StorageDeviceURIDesc",
        "URI de Almacenamiento"
    }, 
    {
        "VirtOSContainerStoragePoolConfig",
        "Pools de Almacenamiento Delegado"
    }, 
    {
        "VirtOSContainerStoragePoolCfgDesc",
        "Pools de Almacenamiento Delegado"
    }, 
    {
        "StoragePoolName",
        "Nombre de Pool de Almacenamiento"
    }, 
    {
        "StoragePoolNameDesc",
        "Nombre de Pool de Almacenamiento"
    }, 
    {
        "StorageSizeMB",
        "Tama\u00f1o de almacenamiento (MB)"
    }, 
    {
        "StorageSizeMBDesc",
        "Tama\u00f1o de almacenamiento (MB)"
    }, 
    {
        "VirtOSContainerStoragePoolURIConfig",
        "Dispositivos de almacenamiento en el pool de almacenamiento"
    }, 
    {
        "VirtOSContainerStoragePoolURICfgDesc",
        "Dispositivos de almacenamiento en el pool de almacenamiento"
    }, 
    {
        "VirtOSContainerCappedMemoryUsage",
        "Uso de Memoria Limitada"
    }, 
    {
        "VirtOSContainerCappedMemoryUsageDesc",
        "Porcentaje de Uso de Memoria Limitada"
    }, 
    {
        "virtdomainconfig",
        "Configuraci\u00f3n de Invitado de Tipo de Dominio"
    }, 
    {
        "VirtDomainCfgDesc",
        "Configuraci\u00f3n de Invitado de Tipo de Dominio"
    }, 
    {
        "vCPUCount",
        "N\u00famero de vCPU asignadas"
    }, 
    {
        "vCPUCountDesc",
        "N\u00famero de vCPU asignadas"
    }, 
    {
        "CPUCoreCount",
        "N\u00famero de n\u00facleos de CPU completos"
    }, 
    {
        "CPUCoreCountDesc",
        "N\u00famero de n\u00facleos de CPU completos"
    }, 
    {
        "MaxCPUCoreCount",
        "N\u00famero M\u00e1ximo de N\u00facleos de CPU"
    }, 
    {
        "MaxCPUCoreCountDesc",
        "N\u00famero M\u00e1ximo de N\u00facleos de CPU"
    }, 
    {
        "MemoryAllocMB",
        "Memoria Asignada (MB)"
    }, 
    {
        "MemoryAllocMBDesc",
        "Memoria Asignada (MB)"
    }, 
    {
        "MaxMemoryAllocMB",
        "M\u00e1ximo de memoria asignada (MB)"
    }, 
    {
        "MaxMemoryAllocMBDesc",
        "M\u00e1ximo de memoria asignada (MB)"
    }, 
    {
        "CpuArch",
        "Arquitectura de CPU"
    }, 
    {
        "CpuArchDesc",
        "Arquitectura de CPU"
    }, 
    {
        "IsPhysicalCore",
        "\u00bfEst\u00e1n los n\u00facleos f\u00edsicos asignados?"
    }, 
    {
        "IsPhysicalCoreDesc",
        "True si se han asignado los n\u00facleos f\u00edsicos"
    }, 
    {
        "IsPhysicalMemory",
        "\u00bfEst\u00e1 la memoria f\u00edsica asignada?"
    }, 
    {
        "IsPhysicalMemoryDesc",
        "ITrue si est\u00e1 asignada la memoria f\u00edsica"
    }, 
    {
        "FailurePolicy",
        "Pol\u00edtica de fallos"
    }, 
    {
        "FailurePolicyDesc",
        "Pol\u00edtica de fallos"
    }, 
    {
        "MasterDomains",
        "Lista de Dominios Maestros"
    }, 
    {
        "MasterDomainsDesc",
        "Lista de Dominios Maestros"
    }, 
    {
        "GuestCoreConfig",
        "Configuraci\u00f3n de CPU de N\u00facleo"
    }, 
    {
        "GuestCoreCfgDesc",
        "Configuraci\u00f3n de CPU de N\u00facleo"
    }, 
    {
        "CoreID",
        "ID de N\u00facleo"
    }, 
    {
        "CoreIDDesc",
        "ID de N\u00facleo"
    }, 
    {
        "IsCorePined",
        "Pin en N\u00facleo"
    }, 
    {
        "IsCorePinedDesc",
        "Pin en N\u00facleo"
    }, 
    {
        "IsCoreOwner",
        "Propietario de N\u00facleo"
    }, 
    {
        "IsCoreOwnerDesc",
        "Propietario de N\u00facleo"
    }, 
    {
        "GuestVcpuConfig",
        "Configuraci\u00f3n de CPU Virtual"
    }, 
    {
        "GuestVcpuCfgDesc",
        "Configuraci\u00f3n de CPU Virtual"
    }, 
    {
        "PROCESSOR_ID",
        "Identificador de Procesador"
    }, 
    {
        "PROCESSOR_IDDesc",
        "Identificador de Procesador"
    }, 
    {
        "VCPU_ID",
        "ID de CPU Virtual"
    }, 
    {
        "VCPU_IDDesc",
        "ID de CPU Virtual"
    }, 
    {
        "GuestCoreUsage",
        "Uso de CPU de N\u00facleo"
    }, 
    {
        "GuestCoreUsageDesc",
        "Uso de CPU de N\u00facleo"
    }, 
    {
        "NormUtil",
        "Uso normalizado"
    }, 
    {
        "NormUtilDesc",
        "Uso normalizado"
    }, 
    {
        "GuestVcpuUsage",
        "Uso de CPU Virtual"
    }, 
    {
        "GuestVcpuUsageDesc",
        "Uso de CPU Virtual"
    }, 
    {
        "response",
        "Respuesta"
    }, 
    {
        "response_status",
        "Estado"
    }, 
    {
        "Capabilities",
        "Capacidades de Destino"
    }, 
    {
        "capabilities_type",
        "Tipo"
    }, 
    {
        "capabilities_name",
        "Nombre"
    }, 
    {
        "capabilities_priority",
        "Prioridad"
    }, 
    {
        "capabilities_disable_flag",
        "Desactivar"
    }, 
    {
        "correlation_identifier",
        "Identificador de Correlaci\u00f3n"
    }, 
    {
        "correlation_key",
        "Clave de Correlaci\u00f3n"
    }, 
    {
        "correlation_value",
        "Valor de Correlaci\u00f3n"
    }, 
    {
        "system_summary_config",
        "Configuraci\u00f3n de Resumen de Sistema"
    }, 
    {
        "SysSummaryDescription",
        "Configuraci\u00f3n de Resumen de Sistema"
    }, 
    {
        "system_summary_config_name",
        "Nombre"
    }, 
    {
        "NameDescription",
        "Nombre"
    }, 
    {
        "system_summary_config_identifier",
        "Identificador"
    }, 
    {
        "IdentifierDescription",
        "Identificador"
    }, 
    {
        "system_summary_config_model",
        "Modelo"
    }, 
    {
        "system_summary_config_contact",
        "Contacto"
    }, 
    {
        "ContactDescription",
        "Contacto"
    }, 
    {
        "system_summary_config_location",
        "Ubicaci\u00f3n"
    }, 
    {
        "LocationDescription",
        "Ubicaci\u00f3n"
    }, 
    {
        "system_summary_config_manufacturer",
        "Fabricante"
    }, 
    {
        "system_summary_config_serial_number",
        "N\u00famero de Serie"
    }, 
    {
        "system_summary_config_part_number",
        "N\u00famero de Art\u00edculo"
    }, 
    {
        "system_summary_config_arch",
        "Arquitectura"
    }, 
    {
        "ArchitectureDescription",
        "Arquitectura"
    }, 
    {
        "system_summary_config_ilom_mac_addr",
        "Direcci\u00f3n MAC de ILOM"
    }, 
    {
        "IlomMacAddressDescription",
        "Direcci\u00f3n MAC de ILOM"
    }, 
    {
        "system_summary_config_ilom_ip_addr",
        "Direcci\u00f3n IP de ILOM"
    }, 
    {
        "IlomIPAddressDescription",
        "Direcci\u00f3n IP de ILOM"
    }, 
    {
        "system_summary_config_total_memory",
        "Memoria Total"
    }, 
    {
        "TotalMemoryDescription",
        "Memoria Total"
    }, 
    {
        "system_summary_config_num_cores",
        "N\u00famero de N\u00facleos"
    }, 
    {
        "NumCoresDescription",
        "N\u00famero de N\u00facleos"
    }, 
    {
        "system_summary_config_host_mac_addr",
        "Direcciones MAC de Host"
    }, 
    {
        "HostMacAddressDescription",
        "Direcciones MAC de Host"
    }, 
    {
        "system_summary_config_is_pdom_container",
        "\u00bfEste destino es un contenedor de PDOM?"
    }, 
    {
        "IsPdomContainerDescription",
        "\u00bfEste destino es un contenedor de PDOM?"
    }, 
    {
        "host_policy_config",
        "Configuraci\u00f3n de Pol\u00edtica de Host"
    }, 
    {
        "HostPolicyConfigDescription",
        "Configuraci\u00f3n de Pol\u00edtica de Host"
    }, 
    {
        "host_policy_config_policy_name",
        "Nombre de Pol\u00edtica"
    }, 
    {
        "PolicyConfigPolicyDescription",
        "Nombre de Pol\u00edtica"
    }, 
    {
        "host_policy_config_policy_value",
        "Valor de Pol\u00edtica"
    }, 
    {
        "PolicyValueDescription",
        "Valor de Pol\u00edtica"
    }, 
    {
        "post_settings_config",
        "Configuraci\u00f3n de Pruebas Autom\u00e1ticas de Encendido"
    }, 
    {
        "POSTSettingsConfigDescription",
        "Configuraci\u00f3n de Pruebas Autom\u00e1ticas de Encendido"
    }, 
    {
        "post_setting_config_settings_name",
        "Nombre de Valor"
    }, 
    {
        "PostSettingConfigDescription",
        "Nombre de Valor"
    }, 
    {
        "post_settings_config_settings_value",
        "Definici\u00f3n de Valor"
    }, 
    {
        "SettingValueDescription",
        "Definici\u00f3n de Valor"
    }, 
    {
        "system_status",
        "Estado del Sistema"
    }, 
    {
        "SystemStatusDescription",
        "Estado del Sistema"
    }, 
    {
        "system_status_locator_light",
        "Luz de Localizador"
    }, 
    {
        "LocatorLightDescription",
        "Luz de Localizador"
    }, 
    {
        "system_status_key_switch",
        "Conmutador de Clave"
    }, 
    {
        "KeySwitchDescription",
        "Conmutador de Clave"
    }, 
    {
        "system_status_health_status",
        "Estado"
    }, 
    {
        "HealthStatusDescription",
        "Estado"
    }, 
    {
        "system_status_sensor_status",
        "Estado de Sensor"
    }, 
    {
        "SensorStatusDescription",
        "Estado de Sensor"
    }, 
    {
        "system_status_sp_uptime",
        "Tiempo de Actividad de Procesador de Servicios"
    }, 
    {
        "SPUptimeDescription",
        "Tiempo de Actividad de Procesador de Servicios"
    }, 
    {
        "system_status_power_status",
        "Estado de la Alimentaci\u00f3n"
    }, 
    {
        "PowerStatusDescription",
        "Estado de la Alimentaci\u00f3n"
    }, 
    {
        "system_status_os_status",
        "Estado de Sistema Operativo"
    }, 
    {
        "OSStatusDescription",
        "Estado de Sistema Operativo"
    }, 
    {
        "system_status_hmp_status",
        "Estado de HMP"
    }, 
    {
        "HMPStatusDescription",
        "Estado de HMP"
    }, 
    {
        "system_status_avg_fanspeedPct",
        "Porcentaje de Velocidad Media del Ventilador"
    }, 
    {
        "sp_config",
        "Configuraci\u00f3n del Procesador de Servicios"
    }, 
    {
        "SPConfigDescription",
        "Configuraci\u00f3n del Procesador de Servicios"
    }, 
    {
        "sp_config_timezone",
        "Zona Horaria"
    }, 
    {
        "TimeZoneDescription",
        "Zona Horaria"
    }, 
    {
        "sp_config_use_ntpserver",
        "Usar Servidor de NTP"
    }, 
    {
        "UseNTPServerDescription",
        "Usar Servidor de NTP"
    }, 
    {
        "sp_config_chk_presence",
        "Comprobar Presencia F\u00edsica"
    }, 
    {
        "CheckPhysicalPresenceDescription",
        "Comprobar Presencia F\u00edsica"
    }, 
    {
        "sp_config_cur_hostname",
        "Nombre del Host Actual"
    }, 
    {
        "CurHostNameDescription",
        "Nombre de Host Actual"
    }, 
    {
        "sp_config_sp_hostname",
        "Nombre de Host del Procesador de Servicios"
    }, 
    {
        "SPHostnameDescription",
        "Nombre de Host del Procesador de Servicios"
    }, 
    {
        "sp_config_reset",
        "Restablecer Valores por Defecto"
    }, 
    {
        "ResetToDefaultsDescription",
        "Restablecer Valores por Defecto"
    }, 
    {
        "sp_status",
        "Estado de Procesador de Servicios"
    }, 
    {
        "SPStatusDescription",
        "Estado de Procesador de Servicios"
    }, 
    {
        "sp_status_datetime",
        "Fecha y Hora"
    }, 
    {
        "DateTimeDescription",
        "Fecha y Hora"
    }, 
    {
        "EM_SYS_STANDARD_DATE_NA",
        "N/A"
    }, 
    {
        "sp_status_uptime",
        "Tiempo de Actividad"
    }, 
    {
        "UptimeDescription",
        "Tiempo de Actividad"
    }, 
    {
        "sp_clients_config",
        "Clientes de Procesador de Servicios"
    }, 
    {
        "SPClientsDescription",
        "Clientes de Procesador de Servicios"
    }, 
    {
        "sp_clients_config_name",
        "Nombre del Cliente"
    }, 
    {
        "ClientNameDescription",
        "Nombre del Cliente"
    }, 
    {
        "sp_clients_config_address",
        "Direcci\u00f3n del Cliente"
    }, 
    {
        "ClientAddressDescription",
        "Direcci\u00f3n del Cliente"
    }, 
    {
        "sp_clients_config_port",
        "Puerto del Cliente"
    }, 
    {
        "ClientPortDescription",
        "Puerto del Cliente"
    }, 
    {
        "sp_clients_config_state",
        "Estado de Cliente"
    }, 
    {
        "ClientStateDescription",
        "Estado de Cliente"
    }, 
    {
        "sp_clients_config_default_role",
        "Rol por Defecto"
    }, 
    {
        "DefaultRoleDescription",
        "Rol por Defecto"
    }, 
    {
        "sp_clients_config_profile",
        "Perfil de cliente"
    }, 
    {
        "ClientProfileDescription",
        "Perfil de cliente"
    }, 
    {
        "sp_clients_config_debug_event_level",
        "Nivel de Evento de Depuraci\u00f3n para el M\u00f3dulo de Autenticaci\u00f3n"
    }, 
    {
        "DebugEventLevelDescription",
        "Nivel de Evento de Depuraci\u00f3n para el M\u00f3dulo de Autenticaci\u00f3n"
    }, 
    {
        "sp_clients_config_strict_cert_valid_mode",
        "Modo de Validaci\u00f3n de Certificado Estricto"
    }, 
    {
        "StrictCertValidModeDescription",
        "Modo de Validaci\u00f3n de Certificado Estricto"
    }, 
    {
        "sp_clients_config_timeout_in_secs",
        "Timeout en Segundos"
    }, 
    {
        "TimeoutInSecsDescription",
        "Timeout en Segundos"
    }, 
    {
        "sp_client_properties_config",
        "Propiedades de Cliente de Procesador de Servicios"
    }, 
    {
        "SPClientsPropDescription",
        "Propiedades de Clientes de Procesador de Servicios"
    }, 
    {
        "ClientsConfigPolicyDescription",
        "Nombre del Cliente"
    }, 
    {
        "sp_client_properties_config_key",
        "Clave de Cliente"
    }, 
    {
        "ClientPropConfigDescription",
        "Clave de Cliente"
    }, 
    {
        "sp_client_properties_config_value",
        "Valor de Cliente"
    }, 
    {
        "ClientValueDescription",
        "Valor de Cliente"
    }, 
    {
        "sp_alert_config",
        "Configuraci\u00f3n de Alerta"
    }, 
    {
        "SPAlertDescription",
        "Configuraci\u00f3n de Alerta"
    }, 
    {
        "sp_alert_config_alert_name",
        "Nombre de Alerta"
    }, 
    {
        "AlertConfigDescription",
        "Nombre de Alerta"
    }, 
    {
        "sp_alert_config_type",
        "Tipo de Alerta"
    }, 
    {
        "AlertTypeDescription",
        "Tipo de Alerta"
    }, 
    {
        "sp_alert_config_level",
        "Nivel de Alerta"
    }, 
    {
        "AlertLevelDescription",
        "Nivel de Alerta"
    }, 
    {
        "sp_alert_config_dest_address",
        "Direcci\u00f3n de Destino"
    }, 
    {
        "AlertConfigAddressDescription",
        "Direcci\u00f3n de Destino"
    }, 
    {
        "sp_alert_config_dest_port",
        "Puerto de Destino"
    }, 
    {
        "DestinationPortDescription",
        "Puerto de Destino"
    }, 
    {
        "sp_alert_config_snmp_version",
        "Versi\u00f3n de SNMP"
    }, 
    {
        "SNMPVersionDescription",
        "Versi\u00f3n de SNMP"
    }, 
    {
        "sp_alert_config_community",
        "Comunidad"
    }, 
    {
        "CommunityDescription",
        "Comunidad"
    }, 
    {
        "sp_services_config",
        "Servicios de Procesador de Servicios"
    }, 
    {
        "SPServicesDescription",
        "Servicios de Procesador de Servicios"
    }, 
    {
        "sp_service_config_name",
        "Nombre de Servicio"
    }, 
    {
        "ServiceConfigNameDescription",
        "Nombre de Servicio"
    }, 
    {
        "sp_service_config_status",
        "Estado de Servicio"
    }, 
    {
        "ServiceStatusDescription",
        "Estado de Servicio"
    }, 
    {
        "sp_service_config_port",
        "Puerto de Servicio"
    }, 
    {
        "ServicePortDescription",
        "Puerto de Servicio"
    }, 
    {
        "sp_service_config_timeout_in_min",
        "Timeout en Minutos"
    }, 
    {
        "TimeoutInMinDescription",
        "Timeout en Minutos"
    }, 
    {
        "EM_SYS_STANDARD_TIME_MINUTE",
        "MINUTES"
    }, 
    {
        "sp_service_properties_config",
        "Propiedades de Servicio de Procesador de Servicios"
    }, 
    {
        "SPServicePropDescription",
        "Propiedades de Servicio de Procesador de Servicios"
    }, 
    {
        "sp_service_properties_config_key",
        "Clave de Servicio"
    }, 
    {
        "ServicePropConfigKeyDescription",
        "Clave de Servicio"
    }, 
    {
        "sp_service_properties_config_value",
        "Valor de Servicio"
    }, 
    {
        "ServiceValueDescription",
        "Valor de Servicio"
    }, 
    {
        "sp_usrdomain_config",
        "Dominios de Usuario de Cliente de Procesador de Servicios"
    }, 
    {
        "SPUserDomainDescription",
        "Dominios de Usuario de Cliente de Procesador de Servicios"
    }, 
    {
        "ClientsConfigNameDescription",
        "Nombre del Cliente"
    }, 
    {
        "sp_usrdomain_config_name",
        "Nombre de Dominio de Usuario"
    }, 
    {
        "UsrdomainConfigNameDescription",
        "Nombre de Dominio de Usuario"
    }, 
    {
        "sp_usrdomain_config_dom",
        "Dominio de Usuario"
    }, 
    {
        "UserDomainDescription",
        "Dominio de Usuario"
    }, 
    {
        "sp_dnsloc_config",
        "Servicio de Localizaci\u00f3n de DNS de Cliente de Procesador de Servicios"
    }, 
    {
        "SPDnsDescription",
        "Servicio de Localizaci\u00f3n de DNS de Procesador de Servicios"
    }, 
    {
        "sp_dnsloc_config_name",
        "Nombre de Localizador de DNS"
    }, 
    {
        "DnslocConfigNameDescription",
        "Nombre de Localizador de DNS"
    }, 
    {
        "sp_dnsloc_config_serv",
        "Servicio de Localizaci\u00f3n de DNS"
    }, 
    {
        "sp_group_config",
        "Grupos de Clientes de Procesador de Servicios"
    }, 
    {
        "SPGroupDescription",
        "Grupos de Clientes de Procesador de Servicios"
    }, 
    {
        "sp_group_config_cname",
        "Nombre del Cliente"
    }, 
    {
        "GroupConfigNameDescription",
        "Nombre del Cliente"
    }, 
    {
        "sp_group_config_gpid",
        "Identificador de Grupo"
    }, 
    {
        "GroupConfigGroupIDDescription",
        "Identificador de Grupo"
    }, 
    {
        "sp_group_config_gpname",
        "Nombre de Grupo"
    }, 
    {
        "GroupConfigGpnameDescription",
        "Nombre de Grupo"
    }, 
    {
        "sp_group_config_roles",
        "Roles de Grupo"
    }, 
    {
        "GroupRolesDescription",
        "Roles de Grupo"
    }, 
    {
        "sp_group_config_profile",
        "Perfil de Grupo"
    }, 
    {
        "GroupProfileDescription",
        "Perfil de Grupo"
    }, 
    {
        "sp_group_config_iscustom",
        "\u00bfEs un grupo personalizado?"
    }, 
    {
        "GroupIsCustomDescription",
        "\u00bfEs un grupo personalizado?"
    }, 
    {
        "security_cert_config",
        "Configuraci\u00f3n de Certificado de Seguridad"
    }, 
    {
        "security_cert_config_desc",
        "Configuraci\u00f3n de Certificado de Seguridad"
    }, 
    {
        "security_cert_config_parent",
        "Nombre de Cliente/Servicio"
    }, 
    {
        "security_cert_config_parent_desc",
        "Nombre de cliente/servicio"
    }, 
    {
        "security_cert_config_name",
        "Nombre"
    }, 
    {
        "pci_device_config_desc",
        "Nombre"
    }, 
    {
        "security_cert_config_status",
        "Estado"
    }, 
    {
        "security_cert_config_status_desc",
        "Estado de archivo de certificado"
    }, 
    {
        "security_cert_config_issuer",
        "Emisor"
    }, 
    {
        "security_cert_config_issuer_desc",
        "Emisor del certificado"
    }, 
    {
        "security_cert_config_subject",
        "Asunto"
    }, 
    {
        "security_cert_config_subject_desc",
        "Destinatario del certificado"
    }, 
    {
        "security_cert_config_from",
        "V\u00e1lido desde"
    }, 
    {
        "security_cert_config_from_desc",
        "Valor de inicio de validez del certificado"
    }, 
    {
        "security_cert_config_until",
        "V\u00e1lido hasta"
    }, 
    {
        "security_cert_config_until_desc",
        "Valor de fin de validez del certificado"
    }, 
    {
        "security_cert_config_serial_num",
        "N\u00famero de Serie"
    }, 
    {
        "security_cert_config_serial_num_desc",
        "N\u00famero de serie del certificado"
    }, 
    {
        "security_cert_config_version",
        "Versi\u00f3n"
    }, 
    {
        "security_cert_config_version_desc",
        "Informaci\u00f3n de la versi\u00f3n del certificado"
    }, 
    {
        "security_keys_config",
        "Configuraci\u00f3n de Claves de Seguridad"
    }, 
    {
        "security_keys_config_desc",
        "Informaci\u00f3n del procesador de servicios sobre las claves SSH"
    }, 
    {
        "sp_service_config_name_desc",
        "Nombre del servicio"
    }, 
    {
        "security_keys_config_name",
        "Nombre"
    }, 
    {
        "security_keys_config_name_desc",
        "Nombre de clave SSH de seguridad"
    }, 
    {
        "security_keys_config_fingerprint",
        "Huella"
    }, 
    {
        "security_keys_config_fingerprint_desc",
        "Huella de clave SSH"
    }, 
    {
        "security_keys_config_length",
        "Longitud (en bits)"
    }, 
    {
        "security_keys_config_length_desc",
        "Longitud en bits de clave SSH"
    }, 
    {
        "security_keys_config_publickey",
        "Clave P\u00fablica"
    }, 
    {
        "security_keys_config_publickey_desc",
        "Clave SSH p\u00fablica"
    }, 
    {
        "led_config",
        "Configuraci\u00f3n de Estado de LED"
    }, 
    {
        "LEDStatusDescription",
        "Configuraci\u00f3n de Estado de LED"
    }, 
    {
        "led_id",
        "LED ID"
    }, 
    {
        "LEDIdDescription",
        "LED ID"
    }, 
    {
        "led_value",
        "Valor de LED"
    }, 
    {
        "LEDValueDescription",
        "Valor de LED"
    }, 
    {
        "pdom_summary_config",
        "Resumen de PDOM"
    }, 
    {
        "PdomSummaryConfigDescription",
        "Resumen de PDOM"
    }, 
    {
        "platform_identifier",
        "Identificador de Plataforma"
    }, 
    {
        "PlatformIdDescription",
        "Identificador de la plataforma"
    }, 
    {
        "PdomSummaryDescription",
        "Configuraci\u00f3n de Resumen de PDOM"
    }, 
    {
        "pdom_configured",
        "N\u00famero total de PDOM configurados"
    }, 
    {
        "PdomConfiguredDescription",
        "N\u00famero total de PDOM configurados"
    }, 
    {
        "pdom_unconfigured",
        "N\u00famero total de PDOM no configurados"
    }, 
    {
        "PdomUnconfiguredDescription",
        "N\u00famero total de PDOM no configurados"
    }, 
    {
        "dcu_installed_count",
        "N\u00famero total de DCU instalados"
    }, 
    {
        "DcuInstalledCountDescription",
        "N\u00famero total de DCU instalados"
    }, 
    {
        "dcu_max_count",
        "N\u00famero m\u00e1ximo de posibles DCU"
    }, 
    {
        "DcuMaxCount",
        "N\u00famero m\u00e1ximo de posibles DCU"
    }, 
    {
        "dcu_allocated",
        "N\u00famero de DCU asignados"
    }, 
    {
        "DcuAllocatedDescription",
        "N\u00famero de DCU asignados"
    }, 
    {
        "dcu_free",
        "N\u00famero de DCU no asignados"
    }, 
    {
        "DcuFreeDescription",
        "N\u00famero de DCU no asignados"
    }, 
    {
        "pdom_config",
        "Configuraci\u00f3n de PDOM"
    }, 
    {
        "PdomConfigDescription",
        "Informaci\u00f3n de PDOM"
    }, 
    {
        "pdom_identifier",
        "Identificador de PDOM"
    }, 
    {
        "pdom_number",
        "N\u00famero de PDOM"
    }, 
    {
        "PdomNumberDescription",
        "N\u00famero de PDOM"
    }, 
    {
        "pdom_name",
        "Nombre de PDOM"
    }, 
    {
        "PdomNameDescription",
        "Nombre de PDOM"
    }, 
    {
        "pdom_is_configured",
        "Con PDOM Configurado"
    }, 
    {
        "dcu_config",
        "Configuraci\u00f3n de DCU"
    }, 
    {
        "DcuConfigDescription",
        "Informaci\u00f3n de DCU"
    }, 
    {
        "dcu_id",
        "Identificador de DCU"
    }, 
    {
        "dcu_cpu_number",
        "N\u00famero de CPU"
    }, 
    {
        "DcuCpuNumDescription",
        "N\u00famero de CPU"
    }, 
    {
        "dcu_memory",
        "Memoria (GB)"
    }, 
    {
        "DcuMemoryDescription",
        "Memoria (GB)"
    }, 
    {
        "dcu_fans",
        "N\u00famero de Ventiladores"
    }, 
    {
        "DcuFansDescription",
        "N\u00famero de Ventiladores"
    }, 
    {
        "dcu_pdom_id",
        "Identificador de PDOM"
    }, 
    {
        "PdomIdDescription",
        "Identificador de PDOM"
    }, 
    {
        "dcu_fault_status",
        "Estado de Fallo"
    }, 
    {
        "DcuFaultStatus",
        "Estado de Fallo"
    }, 
    {
        "dcu_power_status",
        "Estado de la Alimentaci\u00f3n"
    }, 
    {
        "DcuPowerStatus",
        "Estado de la Alimentaci\u00f3n"
    }, 
    {
        "cpu_info_config",
        "Informaci\u00f3n de CPU"
    }, 
    {
        "CpuInfoConfigDescription",
        "Informaci\u00f3n de CPU"
    }, 
    {
        "cpu_info_config_arch",
        "Arquitectura"
    }, 
    {
        "cpu_info_config_brand",
        "Marca"
    }, 
    {
        "BrandDescription",
        "Marca"
    }, 
    {
        "cpu_info_config_clock_speed",
        "Velocidad de Reloj (GHz)"
    }, 
    {
        "ClockSpeedInGHzDescription",
        "Velocidad de Reloj en GHz"
    }, 
    {
        "EM_SYS_STANDARD_FREQUENCY_GHZ",
        "GHz"
    }, 
    {
        "cpu_info_config_num_cores",
        "N\u00famero de N\u00facleos"
    }, 
    {
        "cpu_info_config_enabled_cores",
        "N\u00facleos Activados"
    }, 
    {
        "EnabledCoresDescription",
        "N\u00famero de N\u00facleos Activados"
    }, 
    {
        "cpu_ext_info_config",
        "Informaci\u00f3n de CPU Ampliada"
    }, 
    {
        "CpuExtendedConfigDescription",
        "Informaci\u00f3n de CPU Ampliada"
    }, 
    {
        "cpu_ext_info_config_compid",
        "Identificador de Componente"
    }, 
    {
        "cpu_ext_info_config_max_clock_speed",
        "Velocidad M\u00e1xima de Reloj"
    }, 
    {
        "MaxClockSpeedDescription",
        "Velocidad M\u00e1xima de Reloj"
    }, 
    {
        "cpu_ext_info_config_current_clock_speed",
        "Velocidad Actual de Reloj"
    }, 
    {
        "CurrentClockSpeedDescription",
        "Velocidad Actual de Reloj"
    }, 
    {
        "cpu_ext_info_config_l1_cache",
        "Cach\u00e9 L1 (KB)"
    }, 
    {
        "L1CacheInKbDescription",
        "Cach\u00e9 L1 en KB"
    }, 
    {
        "EM_SYS_STANDARD_DATASIZE_KB",
        "KB"
    }, 
    {
        "cpu_ext_info_config_l2_cache",
        "Cach\u00e9 L2 (KB)"
    }, 
    {
        "L2CacheInKbDescription",
        "Cach\u00e9 L2 en KB"
    }, 
    {
        "cpu_ext_info_config_l3_cache",
        "Cach\u00e9 L3 (KB)"
    }, 
    {
        "cpu_ext_info_config_is_hyperthreaded",
        "Con Hyperthreading"
    }, 
    {
        "IsHyperthreadedDescription",
        "Con Hyperthreading"
    }, 
    {
        "cpu_ext_info_config_family",
        "Familia"
    }, 
    {
        "FamilyDescription",
        "Familia"
    }, 
    {
        "cpu_ext_info_config_num_threads",
        "N\u00famero de Threads"
    }, 
    {
        "NumThreadsDescription",
        "N\u00famero de Threads"
    }, 
    {
        "cpu_ext_info_config_model",
        "Modelo"
    }, 
    {
        "cpu_ext_info_config_model_name",
        "Nombre de Modelo"
    }, 
    {
        "ModelNameDescription",
        "Nombre de Modelo"
    }, 
    {
        "cpu_ext_info_config_vendor_name",
        "Nombre del Proveedor"
    }, 
    {
        "VendorNameDescription",
        "Nombre del Proveedor"
    }, 
    {
        "firmware_info_config",
        "Informaci\u00f3n de Firmware"
    }, 
    {
        "FirmwareInfoConfigDescription",
        "Informaci\u00f3n de Firmware"
    }, 
    {
        "firmware_info_config_id",
        "Identificador de Componente"
    }, 
    {
        "FirmwareInfoConfigID",
        "Identificador de Componente"
    }, 
    {
        "firmware_component_name",
        "Nombre de Componente de Firmware"
    }, 
    {
        "FirmwareComponentName",
        "Nombre de Componente de Firmware"
    }, 
    {
        "firmware_info_config_type",
        "Tipo"
    }, 
    {
        "FwInfoConfTypeDescription",
        "Tipo"
    }, 
    {
        "firmware_info_config_descriptor",
        "Descripci\u00f3n"
    }, 
    {
        "firmware_info_config_version",
        "Versi\u00f3n"
    }, 
    {
        "FwInfoConfVersionDescription",
        "Versi\u00f3n"
    }, 
    {
        "firmware_info_config_installdate",
        "Fecha de Instalaci\u00f3n"
    }, 
    {
        "InstallationDateDescription",
        "Fecha de Instalaci\u00f3n"
    }, 
    {
        "firmware_info_config_provider",
        "Proveedor"
    }, 
    {
        "ProviderDescription",
        "Proveedor"
    }, 
    {
        "firmware_info_config_part_number",
        "N\u00famero de Art\u00edculo"
    }, 
    {
        "firmware_info_config_release_date",
        "Fecha de Versi\u00f3n"
    }, 
    {
        "ReleaseDateDescription",
        "Fecha de Versi\u00f3n"
    }, 
    {
        "EM_SYS_STANDARD_TIMESTAMP_NA",
        "N/A"
    }, 
    {
        "memory_info_config",
        "Informaci\u00f3n de Memoria"
    }, 
    {
        "MemoryInfoConfigDescription",
        "Informaci\u00f3n de Memoria"
    }, 
    {
        "memory_info_config_size",
        "Tama\u00f1o (GB)"
    }, 
    {
        "contoller_config",
        "Configuraci\u00f3n de Controlador"
    }, 
    {
        "ControllersConfigDescription",
        "Configuraci\u00f3n de Controlador"
    }, 
    {
        "controller_config_controller_id",
        "Identificador de Controlador"
    }, 
    {
        "ControllerIdDescription",
        "Identificador de Controlador"
    }, 
    {
        "controller_config_controller_desc",
        "Descripci\u00f3n de Controlador"
    }, 
    {
        "ControllerDescDescription",
        "Descripci\u00f3n de Controlador"
    }, 
    {
        "controller_config_card_type",
        "Tipo de Tarjeta"
    }, 
    {
        "CardTypeDescription",
        "Tipo de Tarjeta"
    }, 
    {
        "controller_config_pci_device_id",
        "Identificador de Dispositivo de PCI"
    }, 
    {
        "PciDeviceIdDescription",
        "ID de Dispositivo de PCI"
    }, 
    {
        "controller_config_pci_vendor_id",
        "Identificador de Proveedor de PCI"
    }, 
    {
        "PciVendorIdDescription",
        "ID de Proveedor de PCI"
    }, 
    {
        "controller_config_pci_subsystem_vendor_id",
        "Identificador de Proveedor de Subsistema de PCI"
    }, 
    {
        "PciSubsystemVendorIdDescription",
        "ID de Proveedor de Subsistema de PCI"
    }, 
    {
        "controller_config_pci_subsystem_device_id",
        "Identificador de Dispositivo de Subsistema de PCI"
    }, 
    {
        "PciSubsystemDeviceIdDescription",
        "Identificador de Dispositivo de Subsistema de PCI"
    }, 
    {
        "controller_config_pci_endpoint",
        "Punto Final de PCI"
    }, 
    {
        "PciEndpointDescription",
        "Punto Final de PCI"
    }, 
    {
        "controller_ports_config",
        "Puertos de Controlador"
    }, 
    {
        "ControllerPortsDescription",
        "Puertos de Controlador"
    }, 
    {
        "controller_ports_config_port_id",
        "Identificador de Puerto"
    }, 
    {
        "ConfigProtIdDescription",
        "Identificador de Puerto"
    }, 
    {
        "controller_ports_config_controller_id",
        "Identificador de Controlador"
    }, 
    {
        "controller_ports_config_pci_device_path",
        "Ruta de Dispositivo de PCI"
    }, 
    {
        "PciDevicePathDescription",
        "Ruta de Acceso de Dispositivo de PCI"
    }, 
    {
        "attached_devices_config",
        "Configuraci\u00f3n de Dispositivos Adjuntos"
    }, 
    {
        "AttachedDevicesDescription",
        "Configuraci\u00f3n de Dispositivos Adjuntos"
    }, 
    {
        "attached_devices_config_device_id",
        "Identificador de Dispositivo"
    }, 
    {
        "AttachedDeviceIdDescription",
        "Identificador de Dispositivo Adjunto"
    }, 
    {
        "attached_devices_config_port_id",
        "Identificador de Puerto"
    }, 
    {
        "AttachedDevicePortIdDescription",
        "Identificador de Puerto de Dispositivo Adjunto"
    }, 
    {
        "pci_device_config",
        "Configuraci\u00f3n de Dispositivo de PCI"
    }, 
    {
        "pci_device_config_pci_device_path",
        "Ruta de Dispositivo de PCI"
    }, 
    {
        "pci_device_config_pci_device_path_desc",
        "Ruta de Dispositivo de PCI"
    }, 
    {
        "pci_device_config_pci_endpoint",
        "Punto Final de PCI"
    }, 
    {
        "pci_device_config_pci_endpoint_desc",
        "Punto Final de PCI"
    }, 
    {
        "pci_device_config_pci_slot_id",
        "Identificador de Ranura de PCI"
    }, 
    {
        "pci_device_config_pci_slot_id_desc",
        "Identificador de Ranura de PCI"
    }, 
    {
        "pci_device_config_pci_device_type",
        "Tipo de Dispositivo de PCI"
    }, 
    {
        "pci_device_config_pci_device_type_desc",
        "Tipo de Dispositivo de PCI"
    }, 
    {
        "pci_device_config_class",
        "Clase de PCI"
    }, 
    {
        "pci_device_config_class_desc",
        "Clase de PCI"
    }, 
    {
        "pci_device_config_revision",
        "Revisi\u00f3n"
    }, 
    {
        "pci_device_config_revision_desc",
        "Revisi\u00f3n"
    }, 
    {
        "pci_device_config_freq_in_mhz",
        "Frecuencia (MHz)"
    }, 
    {
        "pci_device_config_freq_in_mhz_desc",
        "Frecuencia (MHz)"
    }, 
    {
        "EM_SYS_STANDARD_FREQUENCY_MHZ",
        "MHz"
    }, 
    {
        "pci_device_config_name",
        "Nombre"
    }, 
    {
        "pci_device_config_name_desc",
        "Nombre"
    }, 
    {
        "pci_device_config_pci_device_id",
        "Identificador de Dispositivo de PCI"
    }, 
    {
        "pci_device_config_pci_device_id_desc",
        "Identificador de Dispositivo de PCI"
    }, 
    {
        "pci_device_config_pci_subsystem_device_id",
        "Identificador de Dispositivo de Subsistema de PCI"
    }, 
    {
        "pci_device_config_pci_subsystem_device_id_desc",
        "Identificador de Dispositivo de Subsistema de PCI"
    }, 
    {
        "pci_device_config_pci_subsystem_vendor_id",
        "Identificador de Proveedor de Subsistema de PCI"
    }, 
    {
        "pci_device_config_pci_subsystem_vendor_id_desc",
        "Identificador de Proveedor de Subsistema de PCI"
    }, 
    {
        "pci_device_config_pci_vendor_id",
        "Identificador de Proveedor de PCI"
    }, 
    {
        "pci_device_config_pci_vendor_id_desc",
        "Identificador de Proveedor de PCI"
    }, 
    {
        "power_info_config",
        "Informaci\u00f3n de Vataje de Potencia"
    }, 
    {
        "PowerInfoConfigDescription",
        "Informaci\u00f3n de Vataje de Potencia"
    }, 
    {
        "power_info_config_avail_power_in_watts",
        "Potencia Disponible en Vatios"
    }, 
    {
        "AvailablePowerDescription",
        "Potencia Disponible"
    }, 
    {
        "power_info_config_allocated_in_watts",
        "Asignada en Vatios"
    }, 
    {
        "AllocatedDescription",
        "Asignada en Vatios"
    }, 
    {
        "power_info_config_actual_power_in_watts",
        "Potencia Real en Vatios"
    }, 
    {
        "ActualPowerDescription",
        "Potencia Real"
    }, 
    {
        "power_info_config_min_power_limit_in_watts",
        "L\u00edmite M\u00ednimo de Potencia en Vatios"
    }, 
    {
        "MinPowerLimitDescription",
        "L\u00edmite M\u00ednimo de Potencia"
    }, 
    {
        "power_info_config_peak_permitted_in_watts",
        "M\u00e1ximo Permitido en Vatios"
    }, 
    {
        "PeakPermittedDescription",
        "M\u00e1ximo Permitido"
    }, 
    {
        "power_info_config_current_cap_policy",
        "Pol\u00edtica de Capacidad Actual"
    }, 
    {
        "CurrentCapPolicyDescription",
        "Pol\u00edtica de Capacidad Actual"
    }, 
    {
        "power_info_config_is_default_cap_policy",
        "Pol\u00edtica de Capacidad por Defecto"
    }, 
    {
        "IsDefaultCapPolicyDescription",
        "Pol\u00edtica de Capacidad por Defecto"
    }, 
    {
        "power_info_config_soft_time_limit_in_secs",
        "L\u00edmite Variable de Tiempo en Segundos"
    }, 
    {
        "SoftTimeLimitDescription",
        "L\u00edmite Variable de Tiempo"
    }, 
    {
        "power_info_config_performance_policy",
        "Pol\u00edtica de Rendimiento"
    }, 
    {
        "PerformancePolicyDescription",
        "Pol\u00edtica de Rendimiento"
    }, 
    {
        "power_info_violation_action",
        "Acci\u00f3n de Violaci\u00f3n"
    }, 
    {
        "ViolationActionDescription",
        "Acci\u00f3n de Violaci\u00f3n"
    }, 
    {
        "temperature_info",
        "Informaci\u00f3n de Temperatura de Entrada/Salida para el Servidor"
    }, 
    {
        "inlet_temperature_in_celsius",
        "Temperatura de Entrada en Celsius"
    }, 
    {
        "EM_SYS_STANDARD_TEMPERATURE_C",
        "C"
    }, 
    {
        "exhaust_temperature_in_celsius",
        "Temperatura de Salida en Celsius"
    }, 
    {
        "system_temperature_in_celsius",
        "Temperatura del Sistema en Celsius"
    }, 
    {
        "power_usage_summary",
        "Resumen de Uso de Potencia"
    }, 
    {
        "power_usage_summary_desc",
        "Resumen de Uso de Potencia"
    }, 
    {
        "power_usage_summary_type",
        "Tipo"
    }, 
    {
        "power_usage_summary_type_desc",
        "Tipo"
    }, 
    {
        "power_usage_summary_current_power",
        "Potencia Actual en Vatios"
    }, 
    {
        "power_usage_summary_current_power_desc",
        "Potencia Actual en Vatios"
    }, 
    {
        "power_usage_one_min_avg",
        "Media de Potencia en Un Minuto en Vatios"
    }, 
    {
        "power_usage_one_min_avg_desc",
        "Media de Potencia en Un Minuto en Vatios"
    }, 
    {
        "fan_usage",
        "Uso del Ventilador"
    }, 
    {
        "FanUsageDescription",
        "Uso del Ventilador"
    }, 
    {
        "fan_usage_component_id",
        "Identificador de Componente"
    }, 
    {
        "FanUsageComponentIdDescription",
        "Identificador de Componente"
    }, 
    {
        "fan_usage_real_pct",
        "Porcentaje Real"
    }, 
    {
        "RealPctDescription",
        "Porcentaje Real"
    }, 
    {
        "dns_config",
        "DNS"
    }, 
    {
        "dns_config_desc",
        "DNS"
    }, 
    {
        "dns_config_use_dhcp",
        "Usar DHCP"
    }, 
    {
        "dns_config_use_dhcp_desc",
        "Usar DHCP"
    }, 
    {
        "dns_config_ordered_nameserv_ipaddr",
        "Direcciones IP de Servidor de Nombres Ordenadas"
    }, 
    {
        "dns_config_ordered_nameserv_ipaddr_desc",
        "Direcciones IP de Servidor de Nombres Ordenadas"
    }, 
    {
        "dns_config_retries",
        "Reintentos"
    }, 
    {
        "dns_config_retries_desc",
        "Reintentos"
    }, 
    {
        "dns_config_ordered_search_suffix",
        "Sufijos de B\u00fasqueda de DNS Ordenados"
    }, 
    {
        "dns_config_ordered_search_suffix_desc",
        "Sufijos de B\u00fasqueda de DNS Ordenados"
    }, 
    {
        "dns_config_timeout",
        "Timeout de DNS en Segundos"
    }, 
    {
        "dns_config_timeout_desc",
        "Timeout de DNS en Segundos"
    }, 
    {
        "EM_SYS_STANDARD_RATE_SEC",
        "SECOND"
    }, 
    {
        "FabricInfo",
        "Informaci\u00f3n B\u00e1sica de Fabric"
    }, 
    {
        "fabric_name",
        "Nombre de Fabric"
    }, 
    {
        "fabric_desc",
        "Descripci\u00f3n de Fabric"
    }, 
    {
        "fabric_type",
        "Tipo de Fabric"
    }, 
    {
        "fabric_topology",
        "Topolog\u00eda de Fabric"
    }, 
    {
        "FabricElement",
        "Elementos de Fabric"
    }, 
    {
        "fabric_elem_name",
        "Nombre"
    }, 
    {
        "fabric_elem_index",
        "\u00cdndice"
    }, 
    {
        "fabric_elem_type",
        "Tipo"
    }, 
    {
        "fabric_elem_id",
        "Identificador de Elemento en Fabric"
    }, 
    {
        "fabric_elem_desc",
        "Descripci\u00f3n"
    }, 
    {
        "fabric_elem_ip_address",
        "Direcci\u00f3n IP"
    }, 
    {
        "EM_SYS_STANDARD_IPV4_NA",
        "N/A"
    }, 
    {
        "fabric_elem_num_ext_ports",
        "N\u00famero de Puertos Externos"
    }, 
    {
        "fabric_elem_presence",
        "Presencia de Elemento"
    }, 
    {
        "fabric_elem_expected",
        "Esperado"
    }, 
    {
        "fabric_elem_oper_status",
        "Estado Operativo"
    }, 
    {
        "fabric_elem_unknown_role",
        "Rol Desconocido"
    }, 
    {
        "fabric_elem_leaf_switch",
        "Conmutador de Hoja"
    }, 
    {
        "fabric_elem_spine_switch",
        "Conmutador Medular"
    }, 
    {
        "fabric_elem_sm_active",
        "Gestor de Subredes Activo"
    }, 
    {
        "fabric_elem_sm_stby",
        "Gestor de Subredes en Espera"
    }, 
    {
        "fabric_elem_gateway",
        "Gateway"
    }, 
    {
        "fabric_elem_host",
        "Host"
    }, 
    {
        "fabric_elem_rack_position_x",
        "Posici\u00f3n de Rack X"
    }, 
    {
        "fabric_elem_rack_position_y",
        "Posici\u00f3n de Rack Y"
    }, 
    {
        "fabric_elem_rack_position_z",
        "Posici\u00f3n de Rack Z"
    }, 
    {
        "fabric_elem_chassis_mgr_addr",
        "Direcci\u00f3n de Gestor de Chasis"
    }, 
    {
        "fabric_elem_chassis_pos",
        "Posici\u00f3n de Chasis"
    }, 
    {
        "FabricExtElement",
        "Elementos No Conmutables de Fabric"
    }, 
    {
        "fabric_ext_elem_name",
        "Nombre"
    }, 
    {
        "fabric_ext_elem_index",
        "\u00cdndice"
    }, 
    {
        "fabric_ext_elem_id",
        "Identificador"
    }, 
    {
        "fabric_ext_elem_descr",
        "Descripci\u00f3n"
    }, 
    {
        "fabric_ext_elem_phys_address",
        "Direcci\u00f3n F\u00edsica"
    }, 
    {
        "FabricMgmtGateway",
        "Elementos de Gateway de Fabric"
    }, 
    {
        "fabric_gw_elem_name",
        "Nombre"
    }, 
    {
        "fabric_gw_index",
        "\u00cdndice"
    }, 
    {
        "fabric_gw_id",
        "Identificador"
    }, 
    {
        "fabric_gw_elem_id",
        "Identificador de Elemento de Fabric"
    }, 
    {
        "gw_type",
        "Tipo"
    }, 
    {
        "FabricLink",
        "Enlaces de Fabric"
    }, 
    {
        "fabric_link_name",
        "Nombre del Enlace"
    }, 
    {
        "fabric_link_index",
        "\u00cdndice de Enlace"
    }, 
    {
        "fabric_link_descr",
        "Descripci\u00f3n de Enlace"
    }, 
    {
        "fabric_link_id",
        "Identificador de Enlace"
    }, 
    {
        "fabric_link_present",
        "Enlace presente"
    }, 
    {
        "fabric_link_oper_status",
        "Estado Operativo de Enlace"
    }, 
    {
        "fabric_link_type",
        "Tipo de Enlace"
    }, 
    {
        "fabric_link_net_type",
        "Tipo de Red de Enlace"
    }, 
    {
        "fabric_link_end_1_type",
        "Tipo de Terminaci\u00f3n de Enlace 1"
    }, 
    {
        "fabric_link_end_1_elem_id",
        "Identificador de Elemento de Terminaci\u00f3n de Enlace 1"
    }, 
    {
        "fabric_link_end_1_port",
        "Puerto de Terminaci\u00f3n de Enlace 1"
    }, 
    {
        "fabric_link_end_1_address",
        "Direcci\u00f3n de Terminaci\u00f3n de Enlace 1"
    }, 
    {
        "fabric_link_end_2_type",
        "Tipo de Terminaci\u00f3n de Enlace 2"
    }, 
    {
        "fabric_link_end_2_elem_id",
        "Identificador de Elemento de Terminaci\u00f3n de Enlace 2"
    }, 
    {
        "fabric_link_end_2_port",
        "Puerto de Terminaci\u00f3n de Enlace 2"
    }, 
    {
        "fabric_link_end_2_address",
        "Direcci\u00f3n de Terminaci\u00f3n de Enlace 2"
    }, 
    {
        "FabricPort",
        "Puertos L\u00f3gicos de Fabric"
    }, 
    {
        "fabric_port_name",
        "Nombre de Puerto"
    }, 
    {
        "fabric_port_id",
        "Identificador de Puerto"
    }, 
    {
        "fabric_port_index",
        "\u00cdndice de Puerto"
    }, 
    {
        "fabric_port_oper_status",
        "Estado Operativo de Puerto"
    }, 
    {
        "fabric_port_local_address",
        "Direcci\u00f3n Local de Puerto"
    }, 
    {
        "fabric_port_remote_address",
        "Direcci\u00f3n Remota de Puerto"
    }, 
    {
        "fabric_port_conn_id",
        "ID de Conexi\u00f3n de Puerto"
    }, 
    {
        "fabric_port_conn_pos",
        "Posici\u00f3n de Conexi\u00f3n de Puerto"
    }, 
    {
        "template_info_config",
        "Configuraci\u00f3n de Plantilla"
    }, 
    {
        "template_info_config_desc",
        "Configuraci\u00f3n de Plantilla"
    }, 
    {
        "template_info_config_name",
        "Nombre de Plantilla"
    }, 
    {
        "template_info_config_name_desc",
        "Nombre de Plantilla"
    }, 
    {
        "credential_type_ssh_creds",
        "Credenciales de SSH"
    }, 
    {
        "ssh_username",
        "Usuario"
    }, 
    {
        "ssh_password",
        "Contrase\u00f1a"
    }, 
    {
        "ssh_rolename",
        "Nombre de Rol"
    }, 
    {
        "ssh_rolepass",
        "Contrase\u00f1a del Rol"
    }, 
    {
        "credential_type_ssh_key_auth_creds",
        "Credenciales de Autorizaci\u00f3n de Claves SSH"
    }, 
    {
        "ssh_key_auth_username",
        "Nombre de Usuario"
    }, 
    {
        "ssh_key_auth_keyfile",
        "Archivo de Claves Privadas SSH"
    }, 
    {
        "ssh_key_auth_passphrase",
        "Frase de contrase\u00f1a de Clave Privada SSH"
    }, 
    {
        "ssh_key_auth_rolename",
        "Nombre de Rol"
    }, 
    {
        "ssh_key_auth_rolepass",
        "Contrase\u00f1a del Rol"
    }, 
    {
        "ssh_key_auth_proxyhost",
        "Nombre de host de servidor proxy"
    }, 
    {
        "ssh_key_auth_proxyport",
        "Puerto de Servidor Proxy"
    }, 
    {
        "credential_set_ssh",
        "Credenciales de Supervisi\u00f3n de SSH"
    }, 
    {
        "credential_set_admin_ssh",
        "Credenciales de Administraci\u00f3n de SSH"
    }, 
    {
        "dispatch_url",
        "URL de Env\u00edo"
    }, 
    {
        "is_preferred",
        "Punto de Acceso Preferido"
    }, 
    {
        "is_preferred_desc",
        "Punto de Acceso Preferido"
    }, 
    {
        "response_target_status_down",
        "{0} est\u00e1 ca\u00eddo"
    }, 
    {
        "response_target_status_clear",
        "{0} est\u00e1 activo"
    }, 
    {
        "port_down",
        "El estado del puerto {0} ha pasado a {1} de {2}."
    }, 
    {
        "port_back_up",
        "El estado del puerto {0} se ha restaurado a {1}."
    }, 
    {
        "ifc_state_no_longer_up",
        "El estado de la interfaz {0} ahora es {1}, anteriormente era {2}."
    }, 
    {
        "ifc_state_restored_to_up",
        "El estado de la interfaz {0} es Activo de nuevo."
    }, 
    {
        "virtual_server_cpu_usage_cond",
        "El uso de CPU es del {0}%; se ha superado el umbral de advertencia ({1}) o el umbral cr\u00edtico ({2})"
    }, 
    {
        "virtual_server_cpu_usage_cond_clear",
        "El uso de CPU es del {0}%, valor por debajo del umbral de advertencia ({1}) y del umbral cr\u00edtico ({2})"
    }, 
    {
        "virtual_server_physical_memory_usage_cond",
        "El uso de memoria f\u00edsica es del {0}%; se ha superado el umbral de advertencia ({1}) o el umbral cr\u00edtico ({2})"
    }, 
    {
        "virtual_server_physical_memory_usage_cond_clear",
        "La memoria f\u00edsica es del {0}%, valor por debajo del umbral de advertencia ({1}) y del umbral cr\u00edtico ({2})"
    }, 
    {
        "virtual_server_virtual_memory_usage_cond",
        "El uso de memoria virtual es del {0}%; se ha superado el umbral de advertencia ({1}) o el umbral cr\u00edtico ({2})"
    }, 
    {
        "virtual_server_virtual_memory_usage_cond_clear",
        "La memoria virtual es del {0}%, valor por debajo del umbral de advertencia ({1}) y del umbral cr\u00edtico ({2})"
    }, 
    {
        "virtual_server_capped_physical_memory_usage_cond",
        "El uso de memoria f\u00edsica limitada es del {0}%; se ha superado el umbral de advertencia ({1}) o el umbral cr\u00edtico ({2})"
    }, 
    {
        "virtual_server_capped_physical_memory_usage_cond_clear",
        "La memoria f\u00edsica limitada es del {0}%, valor por debajo del umbral de advertencia ({1}) y del umbral cr\u00edtico ({2})"
    }, 
    {
        "virtual_server_capped_virtual_memory_usage_cond",
        "El uso de memoria virtual limitada es del {0}%; se ha superado el umbral de advertencia ({1}) o el umbral cr\u00edtico ({2})"
    }, 
    {
        "virtual_server_capped_virtual_memory_usage_cond_clear",
        "La memoria virtual limitada es del {0}%, valor por debajo del umbral de advertencia ({1}) y del umbral cr\u00edtico ({2})"
    }, 
    {
        "virtual_server_capped_locked_memory_usage_cond",
        "El uso de memoria bloqueada limitada es del {0}%; se ha superado el umbral de advertencia ({1}) o el umbral cr\u00edtico ({2})"
    }, 
    {
        "virtual_server_capped_locked_memory_usage_cond_clear",
        "La memoria bloqueada limitada es del {0}%, valor por debajo del umbral de advertencia ({1}) y del umbral cr\u00edtico ({2})"
    }, 
    {
        "inlet_temp_alert",
        "La temperatura de entrada en Celsius es {0}. Se ha cruzado el umbral de advertencia ({1}) o el cr\u00edtico ({2})."
    }, 
    {
        "inlet_temp_alert_clear",
        "La temperatura de entrada en Celsius es {0}. El valor est\u00e1 por debajo del umbral de advertencia ({1}) o el cr\u00edtico ({2})."
    }, 
    {
        "exhaust_temp_alert",
        "La temperatura de salida en Celsius es {0}. Se ha cruzado el umbral de advertencia ({1}) o el cr\u00edtico ({2})."
    }, 
    {
        "exhaust_temp_alert_clear",
        "La temperatura de salida en Celsius es {0}. El valor est\u00e1 por debajo del umbral de advertencia ({1}) o el cr\u00edtico ({2})."
    }, 
    {
        "system_temp_alert",
        "La temperatura del sistema en Celsius es {0}. Se ha cruzado el umbral de advertencia ({1}) o el cr\u00edtico ({2})."
    }, 
    {
        "system_temp_alert_clear",
        "La temperatura del sistema en Celsius es {0}. El valor est\u00e1 por debajo del umbral de advertencia ({1}) o el cr\u00edtico ({2})."
    }
    };

}
