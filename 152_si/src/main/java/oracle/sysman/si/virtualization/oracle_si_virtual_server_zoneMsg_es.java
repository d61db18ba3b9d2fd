/*
 * Maps string keys to Spanish display text: labels and descriptions for network ports, guest and
 * container configuration, CPU and memory usage, SSH credential fields, and alert messages with
 * numbered placeholders. `ResourceBundle.getBundle` finds this class by the `_es` suffix on the
 * base name when the requested locale's language is Spanish, then creates an instance. The first
 * time a key is looked up, `ListResourceBundle` calls `getContents` and loads the pairs into its
 * own lookup map. The only state is the static `contents` table, and `getContents` returns it
 * unchanged. Keys not found here are looked up in the parent bundle chain.
 */
package oracle.sysman.si.virtualization;

import java.util.ListResourceBundle;

// NOTES:
// DO NOT change the class name. This is used to locate the resource
public class oracle_si_virtual_server_zoneMsg_es extends ListResourceBundle
{
   /**
    * Each inner array is one pair: element 0 is the lookup key passed to `getString` or
    * `getObject`, and element 1 is the Spanish text returned. `ListResourceBundle` throws
    * `NullPointerException` while loading if a key or value is null, so every pair needs two
    * non-null entries. If a key were listed twice, the later pair would overwrite the earlier one
    * in the lookup map. Different keys may share the same text, as `port_id` and `Name` both do.
    * Markers such as `{0}` and `{1}` are positional argument slots: with `MessageFormat`,
    * `EMAGENT_DEFAULT_MESSAGE` with arguments `"CPU"` and `"80"` gives `"El valor de CPU es 80"`.
    */
   static final Object[][] contents =
   {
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
		"virtual_server_zone",
		"Zona de Solaris"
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
		"Identidad del puerto. Único en el destino, ya sea conmutador o host"
	},
	{
		"EM_SYS_STANDARD_PORT_NA",
		"N/A"
	},
	{
		"network_port_address",
		"Dirección"
	},
	{
		"net_port_tc_physaddr_desc",
		"Dirección del puerto. Para Ethernet, dirección MAC; InfiniBand, GUID"
	},
	{
		"EM_SYS_STANDARD_PROPERTY_NA",
		"N/A"
	},
	{
		"port_phys_addr",
		"Dirección de Puerto"
	},
	{
		"net_port_tc_port_physaddr_desc",
		"Dirección física del puerto"
	},
	{
		"network_port_number",
		"ID/Número de Puerto"
	},
	{
		"net_port_ext_portno_desc",
		"Número del puerto"
	},
	{
		"peer_phys_addr",
		"Dirección de Peer"
	},
	{
		"net_port_tc_peer_physaddr_desc",
		"Dirección física del puerto peer"
	},
	{
		"peer_port_addr",
		"Dirección de Puerto Peer"
	},
	{
		"net_port_tc_peer_addr_desc",
		"Dirección de puerto del puerto peer"
	},
	{
		"peer_port_number",
		"Número de Puerto Peer"
	},
	{
		"net_port_tc_peer_portno_desc",
		"Número de puerto del puerto peer"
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
		"Descripción"
	},
	{
		"net_port_tc_desc_desc",
		"Descripción, si la hay, del puerto"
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
		"Ubicación"
	},
	{
		"net_port_tc_location_desc",
		"Ubicación del puerto."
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
		"¿Puerto de Gestión?"
	},
	{
		"net_port_tc_is_mgmt_desc",
		"Indica si es un puerto de gestión"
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
		"Rol (Físico/Lógico)"
	},
	{
		"net_port_tc_role",
		"Rol del puerto"
	},
	{
		"serial_number",
		"Número de Serie"
	},
	{
		"net_port_tc_serial_desc",
		"Número de serie de puerto"
	},
	{
		"extended_network_port_group",
		"Información Ampliada de Puertos de Red"
	},
	{
		"net_port_ext_desc",
		"Información de puertos ampliada."
	},
	{
		"net_port_ext_portid_desc",
		"Identificador del puerto. Único en el destino, ya sea conmutador o host"
	},
	{
		"EM_SYS_STANDARD_NAME_NA",
		"N/A"
	},
	{
		"network_port_version",
		"Versión de Puerto"
	},
	{
		"net_port_ext_version_desc",
		"Versión del puerto"
	},
	{
		"network_port_local_ip_address",
		"Dirección IP Local"
	},
	{
		"net_port_ext_lcl_ipaddr_desc",
		"Dirección IP asociada al puerto local"
	},
	{
		"network_port_local_subnetmask",
		"Máscara de Subred Local"
	},
	{
		"net_port_ext_lcl_mask_desc",
		"Máscara de subred asociada al puerto local"
	},
	{
		"network_port_remote_ip_address",
		"Dirección IP Remota"
	},
	{
		"net_port_ext_rmt_ipaddr_desc",
		"Dirección IP asociada al puerto remoto."
	},
	{
		"network_port_peer_port_number",
		"Número de Puerto Peer"
	},
	{
		"net_port_ext_peer_portno_desc",
		"Número de puerto del peer conectado."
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
		"Nombre DNS del activo asociado al puerto remoto."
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
		"Posición de Conector"
	},
	{
		"net_port_ext_conn_pos_desc",
		"Posición de conector de puerto"
	},
	{
		"connector_desc",
		"Descripción de Conector"
	},
	{
		"net_port_ext_conn_desc",
		"Descripción de conector de puerto"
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
		"Identificador del puerto. Único en el destino, ya sea conmutador o host"
	},
	{
		"network_port_in_discard",
		"Paquetes Desechados"
	},
	{
		"net_port_prf_disc_desc",
		"Número de paquetes desechados"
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
		"Número de errores entrantes"
	},
	{
		"network_port_in_octets",
		"Octetos de Entrada"
	},
	{
		"net_port_prf_inocts_desc",
		"Número de octetos entrantes"
	},
	{
		"network_port_in_nucast",
		"Paquetes de Multidifusión de Entrada"
	},
	{
		"net_port_prf_in_nucast_desc",
		"Número de paquetes no unidifusión entrantes"
	},
	{
		"network_port_in_ucast",
		"Paquetes de Unidifusión de Entrada"
	},
	{
		"net_port_prf_in_ucast_desc",
		"Número de paquetes unidifusión entrantes"
	},
	{
		"network_port_in_unknow_proto",
		"Protocolo Desconocido de Entrada"
	},
	{
		"net_port_prf_in_unknown_desc",
		"Número de errores de protocolo desconocido entrantes"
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
		"Número de desechos de salida"
	},
	{
		"network_port_out_error",
		"Errores de Salida"
	},
	{
		"net_port_prf_outerrs_desc",
		"Número de errores de salida"
	},
	{
		"network_port_out_octets",
		"Octetos de Salida"
	},
	{
		"net_port_prf_outocts_desc",
		"Número de Octetos de Salida"
	},
	{
		"network_port_out_nucast_packets",
		"Paquetes de Multidifusión de Salida"
	},
	{
		"net_port_prf_out_nucast_desc",
		"Número de paquetes no unidifusión de salida"
	},
	{
		"network_port_out_ucast_packets",
		"Paquetes de Unidifusión de Salida"
	},
	{
		"net_port_prf_out_ucast_desc",
		"Número de paquetes unidifusión de salida"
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
		"El puerto está caído"
	},
	{
		"port_status_down_desc",
		"El estado del puerto ha cambiado a Caído"
	},
	{
		"administrative_state",
		"Estado de Administración"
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
		"MTU física real"
	},
	{
		"network_port_mode",
		"Modo Dúplex"
	},
	{
		"net_port_prf_mode_desc",
		"Modo real del puerto. Completo o Medio"
	},
	{
		"network_port_partition_keys",
		"Claves de Partición"
	},
	{
		"net_port_prf_pkeys_desc",
		"Lista de claves de partición a la que pertenece este puerto"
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
		"config",
		"Configuración de Invitado"
	},
	{
		"VirtConfigDesc",
		"Configuración de Invitado"
	},
	{
		"VirtualizationType",
		"Tipo de Virtualización"
	},
	{
		"VirtualizationTypeDesc",
		"Tipo de Virtualización"
	},
	{
		"VirtualizationMode",
		"Modo de Virtualización"
	},
	{
		"VirtualizationModeDesc",
		"Modo de Virtualización"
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
		"Invitado automáticamente iniciado"
	},
	{
		"IsAutoBootDesc",
		"Invitado automáticamente iniciado"
	},
	{
		"guest_types_config",
		"Configuración de Tipos de Invitado"
	},
	{
		"GuestTypesCfgDesc",
		"Configuración de Tipos de Invitado"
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
		"Uso de Memoria Física"
	},
	{
		"PhysicalMemoryDesc",
		"Uso de Memoria Física"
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
		"Sincronización del Servidor Virtual"
	},
	{
		"VServerSyncDesc",
		"Sincronización del servidor virtual"
	},
	{
		"IsVsSyncRequired",
		"Es necesaria la Sincronización del Servidor Virtual"
	},
	{
		"IsVsSyncRequiredDesc",
		"Es necesaria la sincronización del servidor virtual"
	},
	{
		"virtosconfig",
		"Configuración de Invitado de Contenedor"
	},
	{
		"VirtOSContainerCfgDesc",
		"Configuración de Invitado de Contenedor"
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
		"Acción al cerrar la plataforma virtual"
	},
	{
		"AutoShutdownActionDesc",
		"Acción al cerrar la plataforma virtual"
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
		"Tipo de Configuración de IP"
	},
	{
		"IPTypeDesc",
		"Tipo de Configuración de IP"
	},
	{
		"ReadOnlyPolicy",
		"Política de solo lectura del sistema de archivos"
	},
	{
		"ReadOnlyPolicyDesc",
		"Política de solo lectura del sistema de archivos"
	},
	{
		"Memory_CapPhysicalMB",
		"Capacidad de Memoria Física (MB)"
	},
	{
		"Memory_CapPhysicalMBDesc",
		"Capacidad de Memoria Física (MB)"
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
		"EM_SYS_STANDARD_PERCENT_PERCENT",
		"PERCENTAGE"
	},
	{
		"Scheduling_Class",
		"Clase de Programación"
	},
	{
		"Scheduling_ClassDesc",
		"Clase de Programación"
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
		"Número mínimo de CPU dedicadas"
	},
	{
		"Scheduling_MinDedicatedCPUsDesc",
		"Número mínimo de CPU dedicadas"
	},
	{
		"Scheduling_MaxDedicatedCPUs",
		"Número máximo de CPU dedicadas"
	},
	{
		"Scheduling_MaxDedicatedCPUsDesc",
		"Número máximo de CPU dedicadas"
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
		"Ruta de imagen de suspensión"
	},
	{
		"SuspendImagePathDesc",
		"Ruta de imagen de suspensión"
	},
	{
		"SuspendImageStorageURI",
		"URI de almacenamiento de imagen de suspensión"
	},
	{
		"SuspendImageStorageURIDesc",
		"URI de almacenamiento de imagen de suspensión"
	},
	{
		"EM_SYS_STANDARD_URL_NA",
		"N/A"
	},
	{
		"Tenant",
		"Nombre de inquilino de conmutador virtual"
	},
	{
		"TenantDesc",
		"Nombre de inquilino de conmutador virtual"
	},
	{
		"MinVirtualCPUCount",
		"Número mínimo de CPU virtuales"
	},
	{
		"MaxVirtualCPUs",
		"Número máximo de CPU virtuales"
	},
	{
		"MaxVirtualCPUsDesc",
		"Número máximo de CPU virtuales"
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
		"Limitaciones/asignación de recursos"
	},
	{
		"VirtOSContainerResourceControlsCfgDesc",
		"Limitaciones y asignación de recursos"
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
		"Acción de Control de Recursos"
	},
	{
		"ResourceControlActionDesc",
		"Acción de Control de Recursos"
	},
	{
		"VirtDevices",
		"Dispositivos especificados en la configuración"
	},
	{
		"VirtOSContainerDevicesCfgDesc",
		"Dispositivos especificados en la configuración"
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
		"Partición activada"
	},
	{
		"AllowPartitionDesc",
		"Partición activada"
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
		"Autorizaciones delegadas"
	},
	{
		"VirtOSContainerAuthorizationCfgDesc",
		"Autorizaciones delegadas"
	},
	{
		"Authorization",
		"Autorización"
	},
	{
		"AuthorizationDesc",
		"Autorización"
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
		"VNIC automáticamente creado"
	},
	{
		"Address",
		"Dirección IP o nombre de host"
	},
	{
		"AddressDesc",
		"Dirección IP o nombre de host"
	},
	{
		"NetworkInterfaceName",
		"Nombre de interfaz de red"
	},
	{
		"IsAllowedAddressConfigured",
		"Dirección permitida configurada"
	},
	{
		"IsAllowedAddressConfiguredDesc",
		"Dirección permitida configurada"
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
		"Nombre de VNIC creado automáticamente"
	},
	{
		"LinkNameDesc",
		"Nombre de VNIC creado automáticamente"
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
		"Dirección MAC"
	},
	{
		"MACAddressDesc",
		"Dirección MAC"
	},
	{
		"AutoMACAddress",
		"Dirección MAC automática"
	},
	{
		"AutoMACAddressDesc",
		"Dirección MAC automática"
	},
	{
		"MacPrefix",
		"Prefijo de Dirección MAC"
	},
	{
		"MacPrefixDesc",
		"Prefijo de Dirección MAC"
	},
	{
		"MacSlot",
		"Identificador de ranura de dirección MAC"
	},
	{
		"MacSlotDesc",
		"Identificador de ranura de dirección MAC"
	},
	{
		"MTU",
		"Unidad de Transmisión Máxima"
	},
	{
		"MTUDesc",
		"Unidad de Transmisión Máxima"
	},
	{
		"EM_SYS_STANDARD_DATASIZE_BYTE",
		"Byte"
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
		"ID de Tipo de Instancia de Estación Virtual"
	},
	{
		"VSITypeIDDesc",
		"ID de Tipo de Instancia de Estación Virtual"
	},
	{
		"VSIVersion",
		"Versión de Instancia de Estación Virtual"
	},
	{
		"VSIVersionDesc",
		"Versión de Instancia de Estación Virtual"
	},
	{
		"VSIMgrID",
		"ID de Gestor de Instancia de Estación Virtual"
	},
	{
		"VSIMgrIDDesc",
		"ID de Gestor de Instancia de Estación Virtual"
	},
	{
		"ReceiveFanoutThreads",
		"Número de threads de salida de la recepción"
	},
	{
		"ReceiveFanoutThreadsDesc",
		"Número de threads de salida de la recepción"
	},
	{
		"ReceiveRings",
		"Anillos de recepción"
	},
	{
		"ReceiveRingsDesc",
		"Anillos de recepción"
	},
	{
		"TransmitRings",
		"Anillos de transmisión"
	},
	{
		"TransmitRingsDesc",
		"Anillos de transmisión"
	},
	{
		"IBPartionKey",
		"Clave de Partición de InfiniBand"
	},
	{
		"IBPartionKeyDesc",
		"Clave de Partición de InfiniBand"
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
		"Nombre de Conmutador Virtual Elástico"
	},
	{
		"EVSPort",
		"Puerto de Conmutador Virtual"
	},
	{
		"EVSPortDesc",
		"Puerto de Conmutador Virtual Elástico"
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
		"Dirección permitida"
	},
	{
		"AllowedAddressDesc",
		"Dirección permitida"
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
		"Protección de enlace"
	},
	{
		"VirtOSContainerLinkProtectionCfgDesc",
		"Protección de enlace"
	},
	{
		"LinkProtection",
		"Protección de enlace"
	},
	{
		"LinkProtectionDesc",
		"Protección de enlace"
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
		"ID de Dirección MAC"
	},
	{
		"MAC_IDDesc",
		"ID de Dirección MAC"
	},
	{
		"VirtOSContainerRootStoragePoolConfig",
		"Pool de Almacenamiento Raíz"
	},
	{
		"VirtOSContainerRootStoragePoolCfgDesc",
		"Pool de Almacenamiento Raíz"
	},
	{
		"StorageSize",
		"Tamaño de almacenamiento (MB)"
	},
	{
		"StorageSizeDesc",
		"Tamaño de almacenamiento (MB)"
	},
	{
		"VirtOSContainerRootStoragePoolURIConfig",
		"Dispositivos de almacenamiento en el pool raíz"
	},
	{
		"VirtOSContainerRootStoragePoolURICfgDesc",
		"Dispositivos de almacenamiento en el pool raíz"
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
		"Tamaño de almacenamiento (MB)"
	},
	{
		"StorageSizeMBDesc",
		"Tamaño de almacenamiento (MB)"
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
		"Configuración de Invitado de Tipo de Dominio"
	},
	{
		"VirtDomainCfgDesc",
		"Configuración de Invitado de Tipo de Dominio"
	},
	{
		"vCPUCount",
		"Número de vCPU asignadas"
	},
	{
		"vCPUCountDesc",
		"Número de vCPU asignadas"
	},
	{
		"CPUCoreCount",
		"Número de núcleos de CPU completos"
	},
	{
		"CPUCoreCountDesc",
		"Número de núcleos de CPU completos"
	},
	{
		"MaxCPUCoreCount",
		"Número máximo de núcleos de CPU"
	},
	{
		"MaxCPUCoreCountDesc",
		"Número máximo de núcleos de CPU"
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
		"Máximo de memoria asignada (MB)"
	},
	{
		"MaxMemoryAllocMBDesc",
		"Máximo de memoria asignada (MB)"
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
		"¿Están los núcleos físicos asignados?"
	},
	{
		"IsPhysicalCoreDesc",
		"True si se han asignado los núcleos físicos"
	},
	{
		"IsPhysicalMemory",
		"¿Está la memoria física asignada?"
	},
	{
		"IsPhysicalMemoryDesc",
		"ITrue si está asignada la memoria física"
	},
	{
		"FailurePolicy",
		"Política de fallos"
	},
	{
		"FailurePolicyDesc",
		"Política de fallos"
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
		"Configuración de CPU de Núcleo"
	},
	{
		"GuestCoreCfgDesc",
		"Configuración de CPU de Núcleo"
	},
	{
		"CoreID",
		"ID de Núcleo"
	},
	{
		"CoreIDDesc",
		"ID de Núcleo"
	},
	{
		"IsCorePined",
		"Pin en Núcleo"
	},
	{
		"IsCorePinedDesc",
		"Pin en Núcleo"
	},
	{
		"IsCoreOwner",
		"Propietario de Núcleo"
	},
	{
		"IsCoreOwnerDesc",
		"Propietario de Núcleo"
	},
	{
		"GuestVcpuConfig",
		"Configuración de CPU Virtual"
	},
	{
		"GuestVcpuCfgDesc",
		"Configuración de CPU Virtual"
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
		"Uso de CPU de Núcleo"
	},
	{
		"GuestCoreUsageDesc",
		"Uso de CPU de Núcleo"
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
		"Identificador de Correlación"
	},
	{
		"correlation_key",
		"Clave de Correlación"
	},
	{
		"correlation_value",
		"Valor de Correlación"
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
		"Contraseña"
	},
	{
		"ssh_rolename",
		"Nombre de Rol"
	},
	{
		"ssh_rolepass",
		"Contraseña del Rol"
	},
	{
		"credential_type_ssh_key_auth_creds",
		"Credenciales de Autorización de Claves SSH"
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
		"Frase de contraseña de Clave Privada SSH"
	},
	{
		"ssh_key_auth_rolename",
		"Nombre de Rol"
	},
	{
		"ssh_key_auth_rolepass",
		"Contraseña del Rol"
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
		"Credenciales de Supervisión de SSH"
	},
	{
		"credential_set_admin_ssh",
		"Credenciales de Administración de SSH"
	},
	{
		"dispatch_url",
		"URL de Envío"
	},
	{
		"virtual_server_identifier",
		"Identificador del Servidor Virtual"
	},
	{
		"response_target_status_down",
		"{0} está caído"
	},
	{
		"response_target_status_clear",
		"{0} está activo"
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
		"virtual_server_cpu_usage_cond",
		"El uso de CPU es del {0}%; se ha superado el umbral de advertencia ({1}) o el umbral crítico ({2})"
	},
	{
		"virtual_server_cpu_usage_cond_clear",
		"El uso de CPU es del {0}%, valor por debajo del umbral de advertencia ({1}) y del umbral crítico ({2})"
	},
	{
		"virtual_server_physical_memory_usage_cond",
		"El uso de memoria física es del {0}%; se ha superado el umbral de advertencia ({1}) o el umbral crítico ({2})"
	},
	{
		"virtual_server_physical_memory_usage_cond_clear",
		"La memoria física es del {0}%, valor por debajo del umbral de advertencia ({1}) y del umbral crítico ({2})"
	},
	{
		"virtual_server_virtual_memory_usage_cond",
		"El uso de memoria virtual es del {0}%; se ha superado el umbral de advertencia ({1}) o el umbral crítico ({2})"
	},
	{
		"virtual_server_virtual_memory_usage_cond_clear",
		"La memoria virtual es del {0}%, valor por debajo del umbral de advertencia ({1}) y del umbral crítico ({2})"
	},
	{
		"virtual_server_capped_physical_memory_usage_cond",
		"El uso de memoria física limitada es del {0}%; se ha superado el umbral de advertencia ({1}) o el umbral crítico ({2})"
	},
	{
		"virtual_server_capped_physical_memory_usage_cond_clear",
		"La memoria física limitada es del {0}%, valor por debajo del umbral de advertencia ({1}) y del umbral crítico ({2})"
	},
	{
		"virtual_server_capped_virtual_memory_usage_cond",
		"El uso de memoria virtual limitada es del {0}%; se ha superado el umbral de advertencia ({1}) o el umbral crítico ({2})"
	},
	{
		"virtual_server_capped_virtual_memory_usage_cond_clear",
		"La memoria virtual limitada es del {0}%, valor por debajo del umbral de advertencia ({1}) y del umbral crítico ({2})"
	},
	{
		"virtual_server_capped_locked_memory_usage_cond",
		"El uso de memoria bloqueada limitada es del {0}%; se ha superado el umbral de advertencia ({1}) o el umbral crítico ({2})"
	},
	{
		"virtual_server_capped_locked_memory_usage_cond_clear",
		"La memoria bloqueada limitada es del {0}%, valor por debajo del umbral de advertencia ({1}) y del umbral crítico ({2})"
	}
   };

   /**
    * `ListResourceBundle` calls this method once when it first builds its lookup map, so later
    * changes to the array's entries would not reach an already-loaded bundle. The order of pairs
    * does not affect lookup by key, only which pair wins if a key is repeated. Renaming a key here
    * without the same change in every other locale's bundle makes lookups for that key fall
    * through to the parent bundle. If no bundle has the key, `getString` throws
    * `MissingResourceException`.
    */
   @Override
   public Object[][] getContents()
   {
      // Returns the shared static array itself rather than a copy, so every instance of this
      // bundle hands `ListResourceBundle` the same table.
      return contents;
   }
}
