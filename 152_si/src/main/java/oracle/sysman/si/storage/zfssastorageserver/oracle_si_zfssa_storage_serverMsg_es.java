/*
 * Supplies the Spanish text for a storage-server monitoring bundle as one static table of key and
 * text pairs. Keys name metrics, metric columns, target components and alert conditions, each
 * usually paired with a matching "_desc" or "Description" key for its longer wording.
 * ListResourceBundle calls getContents, builds its key lookup from the returned rows on first use,
 * and answers getString or getObject from that lookup. Values with numbered placeholders such as
 * {0} or {1} hold only the template; callers supply the arguments in matching positions.
 */
package oracle.sysman.si.storage.zfssastorageserver;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class by the "_es" suffix on its base name when a Spanish
 * locale is requested. Any key missing from this table falls through to the parent bundle in the
 * lookup chain, if one exists. A key missing from every bundle in the chain raises
 * MissingResourceException. Keys must match the base bundle's spelling exactly, including case,
 * because lookup is an exact string match.
 */
public class oracle_si_zfssa_storage_serverMsg_es extends ListResourceBundle
{
  /**
   * Each inner array must hold exactly two elements: a String key first, then its value.
   * ListResourceBundle rejects a null key or null value with NullPointerException when it builds
   * its lookup. If a key appeared twice, the later row would replace the earlier one in that
   * lookup. Placeholder positions must line up with the arguments callers pass. For example,
   * filling "El valor de {0} para {1} es {2}" with "CPU", "cpu0" and "85" gives "El valor de CPU
   * para cpu0 es 85". Several alert templates take up to six positions, {0} through {5}.
   */
  static final Object[][] contents = {
    {"EMAGENT_DEFAULT_MESSAGE", "El valor de {0} es {1}"},
    {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "El valor de {0} para {1} es {2}"},
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Se ha borrado la alerta para {0}"},
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Se ha borrado la alerta para {0} de {1}"},
    {"zfssa_storage_server_name", "Servidor de Oracle ZFS Storage"}, 
    {"OSService", "OSService"}, 
    {"zpool_component", "ZPools"}, 
    {"volume_component", "LUN"}, 
    {"filesystem_component", "Recursos Compartidos"}, 
    {"hw_component", "Componente de Hardware"}, 
    {"network_ports_component", "Puerto de Red"}, 
    {"net_port_component_desc", "Componentes de puertos de red"},
    {"network_datalink_component", "Enlaces de Datos de Red"}, 
    {"net_dl_component_desc", "Componentes de enlaces de datos de red"}, 
    {"network_interfaces_component", "Interfaces de Red"}, 
    {"net_ifc_comp_desc", "Componentes de Destino de Interfaces de Red"}, 
    {"si_zfssa_controllers", "Configuración de Controlador"},
    {"si_zfssa_controllers_desc", "Captura la configuración básica del controlador"},
    {"si_zfssa_controller_name", "Nombre de Controlador"},
    {"si_zfssa_controller_name_desc", "Nombre de controlador"}, 
    {"EM_SYS_STANDARD_NAME_NA", "N/A"},
    {"si_zfssa_controller_id", "Identificador de Controlador"},
    {"si_zfssa_controller_id_desc", "Identificador de controlador"}, 
    {"si_zfssa_controller_version", "Versión de Controlador"},
    {"si_zfssa_controller_version_desc", "Versión de controlador"}, 
    {"EM_SYS_STANDARD_PROPERTY_NA", "N/A"},
    {"si_zfssa_controller_update_req", "Es necesario realizar una actualización del controlador"},
    {"si_zfssa_controller_update_req_desc", "Propiedad para comprobar si está disponible una nueva versión para el controlador"}, 
    {"EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN"},
    {"si_zfssa_controller_up_since", "Controlador Activo desde"},
    {"si_zfssa_controller_up_since_desc", "Tiempo desde que está activa la aplicación"},
    {"EM_SYS_STANDARD_DATE_NA", "N/A"},
    {"si_zfssa_controller_os_version", "Versión de SO de Controlador de ZFSSA"}, 
    {"si_zfssa_controller_os_desc", "Versión de SO de Controlador de ZFSSA"},    
    {"si_zfssa_controller_os_platform", "Plataforma de SO de Controlador de ZFSSA"}, 
    {"si_zfssa_cluster_role", "Rol de Cluster"},
    {"si_zfssa_cluster_role_desc", "Información acerca de los detalles del controlador y el almacenamiento de cluster de peer"},
    {"si_zfssa_cluster_state", "Estado"},
    {"si_zfssa_cluster_state_dsp", "Estado de la aplicación de almacenamiento que es el punto de acceso desde el que se rastrea esta información"},
    {"EM_SYS_STANDARD_STATUS_NA", "N/A"},
    {"si_zfssa_cluster_state_desc", "Descripción de Estado"},  
    {"si_zfssa_cluster_asn", "asn"},  
    {"si_zfssa_cluster_asn_desc", "ASN"},  
    {"si_zfssa_cluster_hostname", "Nombre de host"},  
    {"si_zfssa_cluster_hostname_desc", "Nombre de host"},  
    {"si_zfssa_cluster_peer_state", "Estado de peer"},
    {"si_zfssa_cluster_peer_state_dsp", "Estado de la aplicación de almacenamiento peer, que es el punto de acceso desde el que se rastrea esta información"},
    {"si_zfssa_cluster_peer_state_desc", "Descripción de estado de peer"}, 
    {"si_zfssa_cluster_peer_state_desc_dsp", "Descripción del estado en el que está la aplicación peer"},    
    {"si_zfssa_cluster_state_desc_dsp", "Descripción del estado en el que está la aplicación"}, 
    {"si_zfssa_disk_shelf", "Configuración de Estantería de Discos"},
    {"si_zfssa_disk_shelf_desc", "Configuración básica de la estantería de discos conectada al servidor de almacenamiento"}, 
    {"si_zfssa_disk_shelf_name", "Nombre"}, 
    {"si_zfssa_disk_shelf_name_desc", "Nombre de la estantería de discos"}, 
    {"si_zfssa_disk_shelf_ide", "Identificador"},
    {"si_zfssa_disk_shelf_ide_desc", "Identificador de la estantería de discos"}, 
    {"si_zfssa_disk_shelf_paths", "Rutas"},
    {"si_zfssa_disk_shelf_paths_desc", "Rutas de acceso de la estantería de discos"}, 
    {"EM_SYS_STANDARD_COUNT_NA", "N/A"}, 
    {"si_zfssa_resources", "Configuración de Recursos de Cluster"},
    {"si_zfssa_resources_desc", "Captura la configuración de recursos de cluster"}, 
    {"si_zfssa_cluster_rsrc_id", "Identificador"},
    {"si_zfssa_cluster_rsrc_id_desc", "Identificador único del recurso de cluster"}, 
    {"si_zfssa_cluster_rsrc_name", "Nombre"},
    {"si_zfssa_cluster_rsrc_name_desc", "Nombre del recurso"}, 
    {"si_zfssa_resource_type", "Tipo"},
    {"si_zfssa_resource_type_desc", "Tipo del recurso de cluster: privado/singleton"}, 
    {"si_zfssa_cluster_rsrc_kind", "Tipo"},
    {"si_zfssa_cluster_rsrc_kind_desc", "Tipo del recurso de cluster: interfaz/zpool, etc."}, 
    {"si_zfssa_cluster_rsrc_ownerid", "Propietario"},
    {"si_zfssa_cluster_rsrc_ownerid_desc", "Identificador del controlador propietario para este recurso"}, 
    {"si_zfssa_cluster_rsrc_label", "Etiqueta"},
    {"si_zfssa_cluster_rsrc_label_desc", "Etiqueta del recurso actual"}, 
    {"si_zfssa_cluster_rsrc_detail", "Detalles"},
    {"si_zfssa_cluster_rsrc_detail_desc", "Detalles del recurso actual"}, 
    {"si_zfssa_strg_server_peer_config", "Información de Servidor de Almacenamiento de Peer"},
    {"si_zfssa_strg_server_peer_config_desc", "Métrica para capturar el servidor de almacenamiento de peer"}, 
    {"si_zfssa_asn", "ASN"},  
    {"si_zfssa_asn_desc", "ASN del servidor de almacenamiento"}, 
    {"si_zfssa_peer_asn", "ASN de Peer"},  
    {"si_zfssa_peer_asn_desc", "ASN del servidor de almacenamiento de peer"}, 
    {"si_zfssa_strg_server_ip_address", "Dirección IP del Servidor de Almacenamiento ZFS"}, 
    {"si_zfssa_strg_server_ip_addr_desc", "Métrica para almacenar la dirección IP del servidor de almacenamiento ZFS"}, 
    {"si_zfssa_ipaddress", "Dirección IP de ZFS"},  
    {"si_zfssa_ip_addr_desc", "Dirección IP del servidor de almacenamiento"},     
    {"si_zfssa_strg_server_replication", "Eventos de Replicación de ZFS"}, 
    {"event_uuid", "ID de Replicación"},  
    {"replication_id", "UUID de Evento de Replicación"},  
    {"event_desc", "Descripción de Evento de Replicación"},  
    {"replication_desc", "Descripción de Evento de Replicación"},  
    {"event_time", "Registro de Hora de Evento de Replicación"},  
    {"replication_time", "Registro de Hora de Evento de Replicación"},  
    {"CpuUsage", "Uso de CPU"},  
    {"cpuUsage_desc", "Uso medio de CPU"},  
    {"CpuId", "ID de CPU"}, 
    {"CpuIdleTimePct", "Porcentaje de Tiempo de Inactividad"}, 
    {"CpuIdleTimePct_desc", "Porcentaje de Tiempo de Inactividad"}, 
    {"EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE"}, 
    {"CpuSystemTimePct", "Porcentaje de Tiempo del Sistema"}, 
    {"CpuUtilPct", "Uso de CPU (%) de una CPU"}, 
    {"zfs_arc_cache_usage", "Uso de Caché de ARC de ZFS"}, 
    {"zfs_arc_cache_usage_desc", "Uso de Caché de ARC de ZFS"}, 
    {"ZfsArcstatSizeInMB", "Tamaño Actual de Caché de ARC (MB)"}, 
    {"ZfsArcstatSizeInMB_desc", "Tamaño Actual de Caché de ARC (MB)"}, 
    {"EM_SYS_STANDARD_DATASIZE_MB", "MB"}, 
    {"system_summary_config", "Configuración de Resumen de Sistema"},
    {"system_summary_config_desc", "Captura información de resumen general sobre un servidor de almacenamiento"}, 
    {"system_summary_config_name", "Nombre"},
    {"system_summary_config_name_desc", "Nombre de controlador"}, 
    {"system_summary_config_identifier", "Identificador"},
    {"system_summary_config_identifier_desc", "Identificador de controlador"}, 
    {"system_summary_config_model", "Modelo"},
    {"system_summary_config_model_desc", "Modelo de servidor de almacenamiento"}, 
    {"system_summary_config_manufacturer", "Fabricante"}, 
    {"system_summary_config_manufacturer_desc", "Fabricante del sistema"}, 
    {"system_summary_config_ilom_mac_addr", "Dirección MAC de ILOM"}, 
    {"system_summary_config_ilom_mac_addr_desc", "Dirección MAC de ILOM"}, 
    {"system_summary_config_ilom_ip_addr", "Dirección IP de ILOM"}, 
    {"system_summary_config_ilom_ip_addr_desc", "Dirección IP de ILOM"}, 
    {"system_status", "Estado del Sistema"}, 
    {"si_zfssa_sys_status_desc", "Estado del Sistema"}, 
    {"system_status_locator_light", "Luz de Localizador"},
    {"si_zfssa_locator_light", "Luz de Localizador"}, 
    {"system_status_health_status", "Estado"},
    {"si_zfssa_health_status", "Estado"}, 
    {"system_status_power_status", "Estado de la Alimentación"},
    {"si_zfssa_power_status", "Estado de la Alimentación"}, 
    {"system_status_os_status", "Estado de Sistema Operativo"},
    {"si_zfssa_os_status", "Estado de Sistema Operativo"}, 
    {"vol_target_component", "LUN"},
    {"vol_target_component_desc", "Captura la configuración básica de un volumen que sería aplicable a la mayoría de las implantaciones de volúmenes específicas"}, 
    {"vol_id", "Identificador Único"},
    {"vol_id_desc", "Identificador único para representar el volumen"}, 
    {"vol_name", "Nombre de Volumen"},
    {"vol_name_desc", "Nombre de volumen que es generalmente un nombre que se mostrará al usuario"}, 
    {"vol_guid", "GUID de Volumen"},
    {"vol_guid_desc", "GUID de volumen que es un GUID que representa el volumen"}, 
    {"vol_type", "Tipo"},
    {"vol_type_desc", "Tipo de volumen"}, 
    {"zpool_ds_ext_config_origin_identifier", "Identificador de Origen"},
    {"zpool_ds_ext_config_origin_identifier_desc", "Identifica el origen a partir del cual se ha creado este volumen o sistema de archivos"}, 
    {"vol_size_in_bytes", "Tamaño (bytes)"},
    {"vol_size_in_bytes_desc", "Tamaño de volumen en bytes"}, 
    {"EM_SYS_STANDARD_DATASIZE_BYTE", "BYTE"}, 
    {"vol_is_local", "Local"},
    {"vol_is_local_desc", "Indica si el volumen es local o remoto (scsi-disk, etc)"}, 
    {"vol_vendor_type", "Tipo de Proveedor"}, 
    {"vol_is_vendory", "Tipo de proveedor del volumen"}, 
    {"vol_initid", "Identificador de Lista de Iniciadores"},
    {"vol_initid_desc", "Identificador único y duradero de la lista de iniciadores"}, 
    {"vol_tgtid", "Identificador de Lista de Destinos"},
    {"vol_tgtid_desc", "Identificador único y durable de la lista de destinos"}, 
    {"vol_statistics", "Estadísticas de LUN"},
    {"vol_statistics_desc", "Captura las estadísticas de uso del volumen"},
    {"vol_statistics_vol_id", "Identificador Único"},
    {"vol_statistics_vol_id_desc", "Identificador único para representar el volumen"}, 
    {"vol_statistics_state", "Estado"},
    {"vol_statistics_state_desc", "Estado del volumen"}, 
    {"vol_statistics_read_ops_per_sec", "Operaciones de lectura por segundo"},
    {"vol_statistics_read_ops_per_sec_desc", "Operaciones de lectura por segundo"}, 
    {"EM_SYS_STANDARD_RATE_OPERATIONSEC", "OPERATIONSEC"}, 
    {"vol_statistics_write_ops_per_sec", "Operaciones de escritura por segundo"},
    {"vol_statistics_write_ops_per_sec_desc", "Operaciones de escritura por segundo"}, 
    {"vol_statistics_read_bytes_per_sec", "Bytes de lectura por segundo"},
    {"vol_statistics_read_bytes_per_sec_desc", "Bytes de lectura por segundo"}, 
    {"EM_SYS_STANDARD_RATE_BPS", "BPS"}, 
    {"vol_statistics_write_bytes_per_sec", "Bytes de escritura por segundo"},
    {"vol_statistics_write_bytes_per_sec_desc", "Bytes de escritura por segundo"}, 
    {"vol_statistics_available_space_in_bytes", "Espacio Disponible (bytes)"},
    {"vol_statistics_available_space_in_bytes_desc", "Espacio de volumen de Zpool disponible en bytes"}, 
    {"vol_statistics_used_space_in_bytes", "Espacio Utilizado (bytes)"},
    {"vol_statistics_used_space_in_bytes_desc", "Espacio de volumen de Zpool utilizado en bytes"},  
    {"vol_statistics_spaceUtilPct", "Uso de Espacio (%) de un Volumen"},
    {"vol_statistics_spaceUtilPct_desc", "Uso de espacio calculado con las métricas de espacio utilizado y espacio disponible"},
    {"vol_statistics_referenced", "Datos de Referencia (en bytes)"},
    {"vol_statistics_referenced_desc", "Cantidad de datos a los que puede acceder este juego de datos, que se pueden compartir o no con otros juegos de datos en el pool"},  
    {"vol_statistics_snap_space", "Uso de espacio de instantánea (en bytes)"},
    {"vol_statistics_snap_space_desc", "Espacio total utilizado por las instantáneas en bytes"},  
    {"zpool_vol_ext_config", "Información de LUN Ampliada"},
    {"zpool_vol_ext_config_desc", "Datos de configuración adicional para los volúmenes de ZFS en el pool"}, 
    {"zpool_vol_ext_config_volid", "Identificador Único"},
    {"zpool_vol_ext_config_share_iscsi", "ISCSI Compartido"}, 
    {"zpool_vol_ext_config_share_iscsi_desc", "Valor que controla si un volumen de ZFS está compartido como destino de iSCSI"}, 
    {"zpool_vol_ext_config_creation_date", "Fecha de Creación"},
    {"zpool_vol_ext_config_creation_date_desc", "Fecha de creación del volumen de Zpool"}, 
    {"zpool_vol_ext_config_block_size_in_bytes", "Tamaño del Bloque (bytes)"},
    {"zpool_vol_ext_config_block_size_in_bytes_desc", "Tamaño de bloque nativo para volúmenes."},   
    {"zpool_vol_ext_config_sparse", "Aprovisionado Ligero"},
    {"zpool_vol_ext_config_sparse_desc", "Propiedad que controla si el espacio está reservado para el volumen."},  
    {"zpool_vol_ext_config_write_cache_enabled", "Caché de Escritura Activada"},    
    {"zpool_vol_ext_config_write_cache_enabled_desc", "Propiedad que controla si la caché de escritura está activada para el volumen"},  
    {"zpool_ds_ext_config_reservation", "Reserva (en bytes)"},
    {"zpool_ds_ext_config_reservation_desc", "Mínimo de espacio garantizado para un juego de datos, sin incluir sus descendientes"},  
    {"zpool_ds_ext_config_checksum", "Total de Control"},    
    {"zpool_ds_ext_config_checksum_desc", "Controla el total de control utilizado para verificar la integridad de los datos"},  
    {"zpool_ds_ext_config_compression", "Compresión"}, 
    {"zpool_ds_ext_config_compression_desc", "Controla el algoritmo de compresión utilizado para este juego de datos"},  
    {"zpool_ds_ext_config_comp_ratio", "Ratio de Compresión"}, 
    {"zpool_ds_ext_config_comp_ratio_desc", "Ratio de compresión alcanzado para este juego de datos, expresado como un multiplicador"},  
    {"zpool_ds_ext_config_copies", "Copias"},
    {"zpool_ds_ext_config_copies_desc", "Controla el número de copias de los datos almacenados para este juego de datos."},  
    {"zpool_ds_ext_config_pri_cache", "Caché Primaria"},    
    {"zpool_ds_ext_config_pri_cache_desc", "Controla qué se almacena en la memoria caché primaria (ARC)."},  
    {"zpool_ds_ext_config_ref_quota", "Cuota de Referencia (en bytes)"},
    {"zpool_ds_ext_config_ref_quota_desc", "Limita la cantidad de espacio que puede consumir un juego de datos"},  
    {"zpool_ds_ext_config_ref_reservation", "Reserva de Referencia (en bytes)"},      
    {"zpool_ds_ext_config_ref_reservation_desc", "Mínimo de espacio garantizado para un juego de datos, sin incluir sus descendientes"},  
    {"zpool_ds_ext_config_sec_cache", "Caché Secundaria"},
    {"zpool_ds_ext_config_sec_cache_desc", "Controla qué se almacena en la memoria caché secundaria (L2ARC)"},  
    {"zpool_ds_ext_config_snap_dir", "Ajustar Visibilidad de Directorio"},
    {"zpool_ds_ext_config_snap_dir_desc", "Controla si el directorio Snap está oculto o visible en la raíz del sistema de archivos"},  
    {"zpool_ds_ext_config_version", "Versión"},
    {"zpool_ds_ext_config_version_desc", "Versión en disco del sistema de archivos, independiente de la versión del pool."},  
    {"zpool_ds_ext_config_xattr", "Atributos Ampliados"},
    {"zpool_ds_ext_config_xattr_desc", "Controla si los atributos ampliados están activados para este sistema de archivos"},  
    {"zpool_ds_ext_config_dedup", "Desduplicación de Datos"},     
    {"zpool_ds_ext_config_dedup_desc", "Controla si se eliminan las copias de datos duplicadas."},  
    {"zpool_ds_ext_config_dedup_ratio", "Ratio de Desduplicación de Datos"},
    {"zpool_ds_ext_config_dedup_ratio_desc", "Ratio de desduplicación de Zpool"},  
    {"zpool_ds_ext_config_log_bias", "Desviación de Escritura Síncrona"},
    {"zpool_ds_ext_config_log_bias_desc", "Este valor controla el comportamiento al realizar trabajos de mantenimiento de escrituras síncronas"},  
    {"zpool_ds_ext_config_no_destroy", "Evitar Destrucción"},
    {"zpool_ds_ext_config_no_destroy_desc", "Valor de configuración para definir que el recurso compartido o proyecto no se pueda destruir"},  
    {"zpool_ds_ext_config_parent_boot_env_id", "Identificador de Entorno de Inicio Principal"},
    {"zpool_ds_ext_config_parent_boot_env_id_desc", "Representa un ID único (UUID) del entorno de inicio principal"},  
    {"zpool_ds_ext_stat_snap_space", "Uso de espacio de instantánea (en bytes)"},
    {"zpool_ds_ext_stat_referenced_desc", "Espacio total utilizado por las instantáneas en bytes"},     
    {"lvmvg_lv_ext_conf_internal", "Interno"},
    {"lvmvg_lv_ext_conf_internal_desc", "Valor booleano para comprobar si el volumen lógico es interno"},  
    {"lvmvg_lv_ext_conf_major", "Número Mayor Persistente"},
    {"lvmvg_lv_ext_conf_major_desc", "Número mayor persistente del volumen"},  
    {"lvmvg_lv_ext_conf_minor", "Número Menor Persistente"},
    {"lvmvg_lv_ext_conf_minor_desc", "Número menor persistente del volumen"},  
    {"lvmvg_lv_ext_conf_readahead", "Valor de Lectura Anticipada (Bytes)"},
    {"lvmvg_lv_ext_conf_readahead_desc", "Valor de lectura anticipada (en bytes)"},  
    {"lvmvg_lv_ext_conf_kernelmajor", "Número Mayor de Núcleo"},
    {"lvmvg_lv_ext_conf_kernelmajor_desc", "Número mayor asignado actualmente o nulo si LV no está activo"},  
    {"lvmvg_lv_ext_conf_kernelminor", "Número Menor de Núcleo"},
    {"lvmvg_lv_ext_conf_kernelminor_desc", "Número menor asignado actualmente o -1 si LV no está activo"},
    {"lvmvg_lv_ext_conf_kernelreadahead", "Valor de Lectura Anticipada de Núcleo (Bytes)"},
    {"lvmvg_lv_ext_conf_kernelreadahead_desc", "Valor de lectura anticipada actualmente en uso (bytes)"},    
    {"lvmvg_lv_ext_conf_segcnt", "Recuento de Segmentos"},
    {"lvmvg_lv_ext_conf_segcnt_desc", "Recuento de segmentos de volumen lógico"},        
    {"lvmvg_lv_ext_conf_tags", "Etiquetas"},
    {"lvmvg_lv_ext_conf_tags_dsp", "Etiquetas para volumen lógico"},
    {"fs_target_component", "Recursos Compartidos"},
    {"fs_target_component_desc", "Captura detalles de la configuración básica de un componente de destino de un sistema de archivos"}, 
    {"fs_id", "Identificador Único"},
    {"fs_id_desc", "Identificador único para representar el sistema de archivos"}, 
    {"fs_name", "Nombre"},
    {"fs_name_desc", "Nombre del sistema de archivos que se muestra al usuario"}, 
    {"fs_type", "Tipo"},
    {"fs_type_desc", "Tipo de sistema de archivos"}, 
    {"fs_block_size_in_bytes", "Tamaño de Bloque (bytes)"},
    {"fs_block_size_in_bytes_desc", "Tamaño de bloque de sistema de archivos (en bytes)"}, 
    {"fs_mount_point", "Punto de Montaje"},
    {"fs_mount_point_desc", "Punto de montaje del sistema de archivos"}, 
    {"fs_is_mounted", "Montado"},
    {"fs_is_mounted_desc", "Indica si el sistema de archivos está montado actualmente."}, 
    {"fs_is_local", "Local"},
    {"fs_is_local_desc", "Indica si el sistema de archivos es local o remoto (nfs, smb, etc)"}, 
    {"fs_creation_date", "Fecha de Creación"},
    {"fs_creation_date_desc", "Fecha de Creación"}, 
    {"zpool_id", "Identificador de ZPool"},
    {"zpool_id_desc", "Identificador de ZPool"}, 
    {"fs_mnt_opt_val", "Valor de Opción de Montaje"},
    {"fs_mnt_opt_val_desc", "Valor de Opción de Montaje"}, 
    {"fs_vendor", "Proveedor"},
    {"fs_vendor_desc", "Proveedor del Sistema de Archivos"},
    {"fs_nfs_svr", "Servidor NFS"},
    {"fs_nfs_svr_desc", "Servidor NFS"}, 
    {"fs_statistics", "Estadísticas de Recurso Compartido"},
    {"fs_statistics_desc", "Captura las estadísticas de uso del sistema de archivos."}, 
    {"fs_statistics_fsid", "Identificador Único"},
    {"fs_statistics_fsid_desc", "Identificador único para representar el sistema de archivos"}, 
    {"fs_statistics_free_space", "Espacio libre (bytes)"},
    {"fs_statistics_free_space_desc", "Espacio libre en el sistema de archivos (en bytes)"}, 
    {"fs_statistics_used_space", "Espacio utilizado (bytes)"},
    {"fs_statistics_used_space_desc", "Espacio usado en el sistema de archivos (en bytes)"}, 
    {"fs_statistics_available_space", "Espacio disponible (bytes)"},
    {"fs_statistics_available_space_desc", "Espacio disponible en el sistema de archivos (en bytes)"}, 
    {"fs_statistics_alloc_space", "Espacio asignado (bytes)"},
    {"fs_statistics_alloc_space_desc", "Espacio asignado en el sistema de archivos (en bytes)"}, 
    {"fs_statistics_read_ops_per_sec", "Operaciones de lectura por segundo"},
    {"fs_statistics_read_ops_per_sec_desc", "Operaciones de lectura por segundo"}, 
    {"fs_statistics_write_ops_per_sec", "Operaciones de escritura por segundo"},
    {"fs_statistics_write_ops_per_sec_desc", "Operaciones de escritura por segundo"}, 
    {"fs_statistics_read_bytes_per_sec", "Bytes de lectura por segundo"},
    {"fs_statistics_read_bytes_per_sec_desc", "Bytes de lectura por segundo"}, 
    {"fs_statistics_write_bytes_per_sec", "Bytes de escritura por segundo"},
    {"fs_statistics_write_bytes_per_sec_desc", "Bytes de escritura por segundo"}, 
    {"SpaceUtilPct", "Uso de espacio (%) "},
    {"SpaceUtilPct_desc", "Uso de espacio calculado con las métricas de espacio utilizado y espacio disponible"},
    {"zpool_fs_ext_config", "Información Ampliada de Recurso Compartido"},
    {"zpool_fs_ext_config_desc", "Captura datos de configuración adicional para el sistema de archivos en zpool"}, 
    {"zpool_fs_ext_config_fsid", "Identificador Único"},
    {"zpool_fs_ext_config_fsid_desc", "Identificador único para representar el sistema de archivos"}, 
    {"zpool_fs_ext_config_quota", "Cuota (bytes)"},
    {"zpool_fs_ext_config_quota_desc", "Limita la cantidad de espacio que pueden consumir el juego de datos y sus descendientes"},  
    {"zpool_fs_ext_config_acl_inherit", "Herencia de ACL"},
    {"zpool_fs_ext_config_acl_inherit_desc", "Controla cómo se heredan las entradas de ACL cuando se crean archivos y directorios"}, 
    {"zpool_fs_ext_config_acl_mode", "Modo de ACL"},
    {"zpool_fs_ext_config_acl_mode_desc", "Controla cómo se modifica una entrada de ACL durante una operación de chmod"}, 
    {"zpool_fs_ext_config_canmount", "Puede Montar"},
    {"zpool_fs_ext_config_canmount_desc", "Propiedad que si se desactiva hace que el sistema de archivos no se pueda montar"},  
    {"zpool_fs_ext_config_share_nfs", "Compartir NFS"},
    {"zpool_fs_ext_config_share_nfs_desc", "Propiedad que controla si un sistema de archivos está disponible en NFS. Se utilizan las opciones ON/OFF"},  
    {"zpool_fs_ext_config_share_smb", "Compartir SMB"},
    {"zpool_fs_ext_config_share_smb_desc", "Propiedad que controla si un sistema de archivos está disponible en SMB."},  
    {"zpool_fs_ext_config_case_sensitivity", "Sensibilidad a Mayúsculas/Minúsculas"},
    {"zpool_fs_ext_config_case_sensitivity_desc", "Propiedad que controla si las consultas de directorio son sensibles a mayúsculas/minúsculas o no."},  
    {"zpool_fs_ext_config_normalization", "Normalización"},       
    {"zpool_fs_ext_config_normalization_desc", "Este valor controla la normalización Unicode."},  
    {"zpool_fs_ext_config_rst_chown", "Cambio de Propiedad Restringido"},
    {"zpool_fs_ext_config_rst_chown_desc", "Por defecto, solo un usuario raíz puede cambiar la propiedad de los archivos."},  
    {"zpool_fs_ext_config_utf8_only", "Rechazar codificación que no sea UTF8"},
    {"zpool_fs_ext_config_utf8_only_desc", "Valor que aplica la codificación UTF-8 para todos los archivos y directorios."},  
    {"zpool_fs_ext_config_virus_scan", "análisis de virus"},          
    {"zpool_fs_ext_config_virus_scan_desc", "Valor que controla si este sistema de archivos se analiza en busca de virus"},  
    {"zpool_fs_ext_config_share_dav", "Modo de Recurso Compartido de HTTP"},
    {"zpool_fs_ext_config_share_dav_desc", "Valor para controlar el modo de recurso compartido de HTTP de este sistema de archivos. Puede ser ninguno, solo lectura o lectura/escritura."},  
    {"zpool_fs_ext_config_share_ftp", "Modo de Recurso Compartido de FTP"},     
    {"zpool_fs_ext_config_share_ftp_desc", "Modo de recurso compartido de FTP para este sistema de archivos. Puede ser ninguno, solo lectura o lectura/escritura."},  
    {"zpool_fs_ext_config_share_sftp", "Modo de Recurso Compartido de SFTP"},
    {"zpool_fs_ext_config_share_sftp_desc", "Valor para el modo de recurso compartido de SFTP del sistema de archivos. Puede ser ninguno, solo lectura o lectura/escritura"},  
    {"zpool_fs_ext_config_share_tftp", "Modo de Recurso Compartido de TFTP"},   
    {"zpool_fs_ext_config_share_tftp_desc", "Valor para el modo de recurso compartido de TFTP de este sistema de archivos. Puede ser ninguno, solo lectura o lectura/escritura"},  
    {"strg_storage_stat", "Estadísticas de Almacenamiento"},
    {"strg_storage_stat_desc", "Información de uso sobre el almacenamiento en el servidor de almacenamiento"}, 
    {"strg_storage_stat_totalluns", "Total de LUN"},
    {"strg_storage_stat_totalluns_desc", "Número total de LUN"}, 
    {"strg_storage_stat_totalfs", "Total de Recursos Compartidos"},
    {"strg_storage_stat_totalfs_desc", "Número total de sistemas de archivos"}, 
    {"strg_storage_stat_total_size", "Tamaño Total (en bytes)"},
    {"strg_storage_stat_total_size_desc", "Tamaño total de todo el almacenamiento disponible en el servidor de almacenamiento (en bytes)"}, 
    {"strg_storage_stat_used_size", "Tamaño Utilizado (en bytes)"},
    {"strg_storage_stat_used_size_desc", "Tamaño de almacenamiento usado en el servidor de almacenamiento (en bytes)"}, 
    {"strg_storage_stat_used_size_pct", "Tamaño Utilizado (en %)"},
    {"strg_storage_stat_used_size_pct_desc", "Tamaño de almacenamiento usado en el servidor de almacenamiento (en porcentaje)"},
    {"strg_storage_stat_free_space", "Tamaño Libre (en bytes)"}, 
    {"strg_storage_stat_free_space_desc", "Tamaño de espacio libre en el servidor de almacenamiento (en bytes)"},
    {"strg_storage_stat_avail_size", "Tamaño Disponible (en bytes)"},
    {"strg_storage_stat_avail_size_desc", "Tamaño de almacenamiento disponible (en disco) en el servidor de almacenamiento (en bytes)"}, 
    {"strg_storage_stat_alloc_size", "Tamaño Asignado (en bytes)"},
    {"strg_storage_stat_alloc_size_desc", "Tamaño de almacenamiento asignado (en disco) en el servidor de almacenamiento (en bytes)"}, 
    {"strg_storage_stat_status", "Estado"},
    {"strg_storage_stat_status_desc", "Estado de la aplicación ZFS u otra aplicación. El estado puede ser En Línea, Fuera de Línea o Con Fallos para la aplicación ZFS."}, 
    {"strg_storage_container_conf", "Configuración de Contenedor de Almacenamiento"},
    {"strg_storage_container_conf_desc", "Información de configuración sobre los contenedores de almacenamiento en el servidor de almacenamiento"}, 
    {"strg_storage_container_conf_id", "Identificador"},
    {"strg_storage_container_conf_id_desc", "Identificador del contenedor de almacenamiento"}, 
    {"strg_storage_container_conf_name", "Nombre"},
    {"strg_storage_container_conf_name_desc", "Nombre fácil de recordar del contenedor de almacenamiento"}, 
    {"strg_storage_container_conf_origid", "Origen"},
    {"strg_storage_container_conf_origid_desc", "Identificador de origen (entidad que contiene la copia de seguridad de este contenedor)"}, 
    {"strg_storage_container_ext_zfssa_read_only", "Solo Lectura"},
    {"strg_storage_container_ext_zfssa_read_only_desc", "Configuración para indicar que el proyecto es o no de solo lectura"},
    {"strg_storage_share_protocol_cfg_prot", "Protocolo de Uso Compartido"}, 
    {"strg_storage_share_protocol_cfg_prot_desc", "Protocolo de uso compartido (por ejemplo, NFS/CIFS/HTTP/FTP)"},   
    {"strg_storage_container_stat", "Estadísticas de Contenedor de Almacenamiento"},
    {"strg_storage_container_stat_desc", "Uso de espacio de almacenamiento de proyectos de ZFS"},  
    {"strg_storage_container_stat_id", "Identificador"},
    {"strg_storage_container_stat_id_desc", "Identificador único para representar el contenedor de almacenamiento"},  
    {"strg_storage_container_stat_total_size", "Tamaño Total (en bytes)"},         
    {"strg_storage_container_stat_total_size_desc", "Tamaño total de todo el almacenamiento disponible en el contenedor de almacenamiento (en bytes)"},  
    {"strg_storage_container_stat_used_size", "Tamaño Utilizado (en bytes )"},
    {"strg_storage_container_stat_used_size_desc", "Tamaño de almacenamiento usado en el contenedor de almacenamiento (en bytes)"},  
    {"strg_storage_container_stat_used_size_in_pct", "Tamaño utilizado (en %)"},          
    {"strg_storage_container_stat_used_size_in_pct_desc", "Tamaño de almacenamiento usado en el contenedor de almacenamiento (en porcentaje)"},  
    {"strg_storage_container_stat_avail_size", "Tamaño Disponible (en bytes)"},
    {"strg_storage_container_stat_avail_size_desc", "Tamaño de espacio disponible en el contenedor de almacenamiento (en bytes)"},  
    {"strg_storage_container_stat_alloc_size", "Tamaño Asignado (en bytes)"},
    {"strg_storage_container_stat_alloc_size_desc", "Tamaño de almacenamiento asignado (en disco) en el contenedor de almacenamiento (en bytes)"},  
    {"si_prj_strg_container_stat_projoa", "Si el proyecto tiene un exceso de asignación"}, 
    {"si_prj_strg_container_stat_projoa_desc", "Proyecto con exceso de asignación (sí o no)"},  
    {"strg_storage_container_quota", "Cuota (en bytes)"},
    {"strg_storage_container_quota_desc", "Cuota definida para el proyecto"},  
    {"strg_storage_container_reserv", "Reserva (en bytes)"},
    {"strg_storage_container_reserv_desc", "Reserva definida para el proyecto"},  
    {"strg_storage_container_space_snapshot", "Instantánea de espacio (en bytes)"}, 
    {"strg_storage_container_space_snapshot_desc", "Instantánea de espacio de proyecto"},  
    {"strg_storage_container_unused_res", "Reserva no usada (en bytes)"},
    {"strg_storage_container_unused_res_desc", "Reserva no usada en proyecto"},  
    {"repl_statistics", "Estadísticas de replicación"},
    {"repl_statistics_desc", "Estadísticas de replicación"},  
    {"repl_statistics_timestamp", "Registro de hora de datos de réplica"},
    {"repl_statistics_timestamp_desc", "Registro de hora de datos de réplica"},  
    {"repl_statistics_action", "Identificador de Acción"}, 
    {"repl_statistics_action_desc", "Identificador de Acción"},
    {"repl_statistics_last_logical_bytes", "Últimos bytes lógicos (MB)"},
    {"repl_statistics_last_logical_bytes_desc", "Últimos bytes lógicos (MB)"},
    {"repl_statistics_last_phys_bytes", "Últimos bytes físicos (MB)"},
    {"repl_statistics_last_phys_bytes_desc", "Últimos bytes físicos (MB)"},  
    {"repl_statistics_total_logical_bytes", "Total de bytes lógicos (MB)"},
    {"repl_statistics_total_logical_bytes_desc", "Total de bytes lógicos (MB)"},
    {"repl_statistics_total_phys_bytes", "Total de bytes físicos (MB)"},
    {"repl_statistics_total_phys_bytes_desc", "Total de bytes físicos (MB)"},  
    {"repl_statistics_last_duration", "Última duración"},
    {"repl_statistics_last_duration_desc", "Última duración"},  
    {"repl_statistics_last_after_dedup", "Último después de la desduplicación (MB)"},
    {"repl_statistics_last_after_dedup_desc", "Último después de la desduplicación (MB)"},  
    {"repl_statistics_total_after_dedup", "Total después de la desduplicación (MB)"},
    {"repl_statistics_total_after_dedup_desc", "Total después de la desduplicación (MB)"},  
    {"repl_statistics_last_to_network", "Último para la red (MB)"},
    {"repl_statistics_last_to_network_desc", "Último para la red (MB)"},  
    {"repl_statistics_total_to_network", "Total para la red (MB)"},
    {"repl_statistics_total_to_network_desc", "Total para la red (MB)"},  
    {"repl_statistics_last_result", "Último Resultado"},
    {"repl_statistics_last_result_desc", "Último Resultado"},  
    {"repl_statistics_last_sync", "Última sincronización"},
    {"repl_statistics_last_sync_desc", "Última sincronización"},  
    {"repl_statistics_repl_target", "Destino de replicación"},
    {"repl_statistics_repl_target_desc", "Destino de replicación"},  
    {"strg_storage_init_list", "Configuración de Lista de Iniciadores"}, 
    {"strg_storage_init_list_desc", "Información de configuración sobre las listas de iniciadores"}, 
    {"strg_storage_init_list_id", "Identificador"},
    {"strg_storage_init_list_id_desc", "Identificador único para representar la lista de iniciadores"}, 
    {"strg_storage_init_list_name", "Nombre"},
    {"strg_storage_init_list_name_desc", "Nombre de la lista de iniciadores"}, 
    {"strg_storage_init_list_prot", "Protocolo"},
    {"strg_storage_init_list_prot_desc", "Protocolo (iSCSI/NFS) al que se aplica la lista de iniciadores"}, 
    {"strg_storage_init_is_all_access", "Lista de Todos los Accesos"},
    {"strg_storage_init_is_all_access_desc", "Lista de iniciadores de todos los accesos"},     
    {"strg_storage_init_members", "Configuración de Miembros de Lista de Iniciadores"}, 
    {"strg_storage_init_members_desc", "Información de configuración sobre los miembros de una lista de iniciadores"}, 
    {"strg_storage_init_members_id", "Identificador"},
    {"strg_storage_init_members_id_desc", "Identificador único para representar la lista de iniciadores"}, 
    {"strg_storage_init_members_memid", "Identificador de Miembro"},
    {"strg_storage_init_members_memid_desc", "Identificador único para representar la entrada de miembros de la lista de iniciadores"}, 
    {"strg_storage_init_members_memname", "Nombre de Miembro"},
    {"strg_storage_init_members_memname_desc", "Nombre de entrada de miembro"}, 
    {"strg_storage_init_members_memdesc", "Descripción de Miembro"},
    {"strg_storage_init_members_memdesc_desc", "Descripción de miembro"}, 
    {"strg_storage_init_members_memalias", "Alias de Miembro"},
    {"strg_storage_init_members_memalias_desc", "Alias de miembro"},  
    {"strg_storage_tgt_list", "Configuración de Lista de Destinos"}, 
    {"strg_storage_tgt_list_desc", "Información de configuración sobre las listas de destino."}, 
    {"strg_storage_tgt_list_id", "Identificador"},
    {"strg_storage_tgt_list_id_desc", "Identificador único para representar la lista de destinos"}, 
    {"strg_storage_tgt_list_name", "Nombre"},
    {"strg_storage_tgt_list_name_desc", "Nombre de la lista de destinos"}, 
    {"strg_storage_tgt_list_prot", "Protocolo"},
    {"strg_storage_tgt_list_prot_desc", "Protocolo (iSCSI/NFS) al que se aplica la lista de destinos"}, 
    {"strg_storage_tgt_is_all_access", "Lista de Todos los Accesos"},
    {"strg_storage_tgt_is_all_access_desc", "Lista de destinos de todos los accesos"},    
    {"strg_storage_tgt_members", "Configuración de Miembros de Lista de Destinos"}, 
    {"strg_storage_tgt_members_desc", "Información de configuración sobre los miembros de una lista de destinos"}, 
    {"strg_storage_tgt_members_id", "Identificador"},
    {"strg_storage_tgt_members_id_desc", "Identificador único para representar la lista de destinos"}, 
    {"strg_storage_tgt_members_memid", "Identificador de Miembro"},
    {"strg_storage_tgt_members_memid_desc", "Identificador único para representar la entrada de miembros de la lista de destinos"}, 
    {"strg_storage_tgt_members_memname", "Nombre de Miembro"},
    {"strg_storage_tgt_members_memname_desc", "Nombre de entrada de miembro"}, 
    {"strg_storage_tgt_members_memdesc", "Descripción de Miembro"},
    {"strg_storage_tgt_members_memdesc_desc", "Descripción de miembro"}, 
    {"strg_storage_tgt_members_memalias", "Alias de Miembro"},
    {"strg_storage_tgt_members_memalias_desc", "Alias de miembro"}, 
    {"strg_storage_share_protocol_cfg", "Protocolos Permitidos de Uso Compartido"}, 
    {"strg_storage_share_protocol_cfg_desc", "Información de configuración sobre los protocolos permitidos por uso compartido"}, 
    {"strg_storage_share_protocol_cfg_id", "Identificador"},
    {"strg_storage_share_protocol_cfg_id_desc", "Identificador único para representar el uso compartido"}, 
    {"strg_storage_share_share_url_cfg_url", "Dirección URL"},
    {"strg_storage_share_share_url_cfg_url_desc", "URL para acceder al uso compartido"}, 
    {"nfs_statistics", "Estadísticas de E/S de NAS"},
    {"nfs_statistics_desc", "Datos del último minuto de frecuencia de recopilación."},
    {"nfs_statistics_fsid", "Protocolo NFS"},
    {"nfs_statistics_fsid_desc", "Identificador único para representar el protocolo de NAS"}, 
    {"nfs_statistics_read_ops_per_sec", "Operaciones de lectura por segundo"},
    {"nfs_statistics_read_ops_per_sec_desc", "Operaciones de lectura por segundo"}, 
    {"nfs_statistics_write_ops_per_sec", "Operaciones de escritura por segundo"},
    {"nfs_statistics_write_ops_per_sec_desc", "Operaciones de escritura por segundo"}, 
    {"nfs_statistics_total_ops_per_sec", "Total de operaciones por segundo"},
    {"nfs_statistics_total_ops_per_sec_desc", "Total de operaciones por segundo"}, 
    {"nfs_statistics_read_bytes_per_sec", "Bytes de lectura por segundo"},
    {"nfs_statistics_read_bytes_per_sec_desc", "Bytes de lectura por segundo"}, 
    {"nfs_statistics_write_bytes_per_sec", "Bytes de escritura por segundo"},
    {"nfs_statistics_write_bytes_per_sec_desc", "Bytes de escritura por segundo"}, 
    {"nfs_statistics_total_bytes_per_sec", "Total de bytes por segundo"},
    {"nfs_statistics_total_bytes_per_sec_desc", "Total de bytes por segundo"},
    {"san_statistics", "Estadísticas de E/S de SAN"}, 
    {"san_statistics_fsid", "Protocolo de SAN"},
    {"san_statistics_desc", "Datos del último minuto de frecuencia de recopilación."},
    {"san_statistics_fsid_desc", "Identificador único para representar el tipo de SAN"}, 
    {"san_statistics_read_ops_per_sec", "Operaciones de lectura por segundo"},
    {"san_statistics_read_ops_per_sec_desc", "Operaciones de lectura por segundo"},
    {"san_statistics_write_ops_per_sec", "Operaciones de escritura por segundo"},
    {"san_statistics_write_ops_per_sec_desc", "Operaciones de escritura por segundo"}, 
    {"san_statistics_total_ops_per_sec", "Total de operaciones por segundo"},
    {"san_statistics_total_ops_per_sec_desc", "Total de operaciones por segundo"}, 
    {"san_statistics_read_bytes_per_sec", "Bytes de lectura por segundo"},
    {"san_statistics_read_bytes_per_sec_desc", "Bytes de lectura por segundo"}, 
    {"san_statistics_write_bytes_per_sec", "Bytes de escritura por segundo"},
    {"san_statistics_write_bytes_per_sec_desc", "Bytes de escritura por segundo"}, 
    {"san_statistics_total_bytes_per_sec", "Total de bytes por segundo"},
    {"san_statistics_total_bytes_per_sec_desc", "Total de bytes por segundo"},
    {"response", "Respuesta"},
    {"response_status", "Estado"},

    {"Capabilities", "Capacidades de Destino"}, 
    {"capabilities_type", "Tipo"},
    {"capabilities_name", "Nombre"},
    {"capabilities_priority", "Prioridad"},
    {"capabilities_disable_flag", "Desactivar"}, 

    {"correlation_identifier", "Identificador de Correlación"},
    {"correlation_key", "Clave de Correlación"}, 
    {"correlation_value", "Valor de Correlación"}, 

    {"os_service_tgt_comp", "Servicios de Sistema Operativo"},
    {"os_service_tgt_comp_desc", "Configuración de componente de destino para servicio de sistema operativo"}, 

    {"ServiceId", "Identificador de FMRI de Servicio"}, 
    {"ServiceIdDescription", "Identificador FMRI de Servicio"},
    {"EM_SYS_STANDARD_NA_NA", "N/A"},

    {"ServiceName", "Nombre de Servicio"},
    {"ServiceNameDescription", "Nombre de servicio"}, 

    {"ServiceDesc", "Descripción de Servicio"}, 
    {"ServiceDescDescription", "Descripción del servicio"}, 

    {"ServiceTime", "Tiempo de Servicio"},
    {"ServiceTimeDescription", "Hora de inicio del servicio"}, 

    {"ServiceState", "Estado del Servicio"},
    {"ServiceStateDescription", "Estado del servicio"}, 

    {"os_service_dependencies_config", "Dependencias de Servicio de Sistema Operativo"},
    {"OSServiceDependenciesConfigDescription", "Dependencias de servicio del sistema operativo"}, 

    {"ParentId", "ID de Dependencias de Servicio"}, 
    {"ParentIdDescription", "ID de dependencias de servicio"}, 
    
    {"DependsOnType", "Depende del Tipo"}, 
    {"DependsOnTypeDescription", "Valores de dependencia del tipo"}, 

    {"os_service_status", "Estado de Servicio del Sistema Operativo"}, 
    {"os_service_status_desc", "Servicios de sistema operativo que están desactivados o en mantenimiento."}, 

    {"NextServiceState", "Estado de Siguiente Servicio"},
    {"NextServiceStateDescription", "Estado del siguiente servicio"},

    {"ServiceEnabled", "Servicio Activado"},
    {"ServiceEnabledDescription", "Servicio activado"},

    {"IsInsecure", "No Seguro"},
    {"IsInsecureDescription", "Indica si el servicio no es seguro"},

    {"ContractId", "ID de Contrato"},
    {"ContractIdDescription", "ID de contrato asociado al servicio"},

    {"ErrorDetails", "Log de Errores"},
    {"ErrorDetailDescription", "Log de errores"},

    {"os_service_props_config", "Propiedades de Servicio de Sistema Operativo"},
    {"OSServicePropertiesConfigDescription", "Propiedades de servicio del sistema operativo"}, 

    {"Key", "Nombre de Propiedad"},
    {"KeyDescription", "Clave"}, 

    {"Value", "Valor de Propiedad"}, 
    {"ValueDescription", "Valor de la propiedad"}, 

    {"os_service_processes", "Procesos de Servicio de Sistema Operativo"}, 
    {"OSServiceProcessId", "Identificador de Proceso"},
    {"ProcessIdDescription", "ID del proceso"}, 

    {"swap_usage", "Uso de Intercambio"}, 
    {"swap_usage_desc", "Uso de Intercambio"}, 
    {"TotalSpace", "Total de Espacio de Intercambio en MB"},
    {"TotalSpace_desc", "Total de espacio de intercambio en MB"}, 

    {"FreeSpace", "Espacio Libre de Intercambio en MB"},
    {"FreeSpace_desc", "Espacio libre de intercambio en MB"}, 

    {"UsedSpace", "Espacio de Intercambio Usado en MB"},
    {"UsedSpace_desc", "Espacio de intercambio usado en MB"}, 
    {"UsedSpacePct", "Porcentaje de Espacio de Intercambio Usado"}, 
    {"UsedSpacepct_desc", "Porcentaje de Espacio de Intercambio Usado"}, 
    {"FreeSpacePct", "Porcentaje de Espacio de Intercambio Libre"}, 
    {"FreeSpacepct_desc", "Porcentaje de espacio de intercambio libre"}, 

    {"memory_usage", "Uso de Memoria"}, 
    {"memory_usage_desc", "Uso de Memoria"}, 
    {"memory_usage_totalMemoryInMB", "Memoria Total (MB)"},
    {"memory_usage_totalMemoryInMB_desc", "Memoria Total (MB)"}, 
    {"memory_usage_freeMemoryInMB", "Memoria Libre (MB)"},
    {"memory_usage_freeMemoryInMB_desc", "Memoria Libre (MB)"}, 
    {"memory_usage_usedMemoryInMB", "Memoria Usada (MB)"},
    {"memory_usage_usedMemoryInMB_desc", "Memoria usada (MB)"}, 
    {"memory_usage_usedMemoryPct", "Porcentaje de Memoria Usada"},
    {"memory_usage_usedMemoryPct_desc", "Porcentaje de memoria usada"}, 
    {"memory_usage_freeMemoryPct", "Porcentaje de Memoria Libre"},
    {"memory_usage_freeMemoryPct_desc", "Porcentaje de memoria libre"}, 
    {"memory_usage_ZfsFileData", "Datos de Archivo de ZFS"},
    {"memory_usage_ZfsFileData_desc", "Datos de archivo de ZFS"}, 
    {"memory_usage_ZfsFileDataPct", "Porcentaje de Caché de ARC de ZFS"},
    {"memory_usage_ZfsFileDataPct_desc", "Porcentaje de caché de ARC de ZFS"}, 

    {"memory_usage_details", "Detalles de Uso de Memoria"}, 
    {"memory_usage_details_desc", "Detalles de uso de memoria"}, 
    {"MemoryType", "Tipo de Memoria"},
    {"MemoryType_desc", "Tipo de memoria"},
    {"memory_usage_memorySizeInMB", "Tamaño de Memoria de este Tipo (MB)"},
    {"memory_usage_memorySizeInMB_desc", "Tamaño de memoria de este tipo (MB)"}, 
    {"memory_usage_memorySizePct", "Porcentaje de memoria de este tipo como porcentaje del total o límite"},
    {"memory_usage_memorySizePct_desc", "Porcentaje de memoria de este tipo como porcentaje del total o límite"}, 
    {"memory_usage_memoryCapInMB", "Límite de memoria para este tipo (MB) (si está soportado)"},
    {"memory_usage_memoryCapInMB_desc", "Límite de memoria para este tipo (MB) (si está soportado)"}, 
    {"memory_usage_memoryCapPct", "Porcentaje de Límite de Memoria"},
    {"memory_usage_memoryCapPct_desc", "Porcentaje de límite de memoria"}, 

    {"host_diskactivity_iobytes", "Resumen de Actividad de E/S del Disco en Bytes"},
    {"host_diskactivity_iobytes_desc", "Resumen de Actividad de E/S del Disco en Bytes"}, 
    {"host_diskact_totios_persec", "Total de bytes de E/S del disco en todos los discos en bytes (por segundo)"},
    {"host_diskact_totios_persec_desc", "Total de bytes de E/S del disco en todos los discos en bytes (por segundo)"}, 
 
    {"host_diskactivity_io_ops", "Resumen de Actividad de E/S del Disco en Operaciones por Segundo"},
    {"host_diskactivity_io_ops_desc", "Resumen de Actividad de E/S del Disco en Operaciones por Segundo"}, 
    {"host_diskact_totiosops_persec", "Total de operaciones de E/S del disco en todos los discos (por segundo)"},
    {"EM_SYS_STANDARD_RATE_IOPS", "IOSEC"}, 

    {"DisksByType", "Discos por tipo"},
    {"DisksByType_desc", "Discos por tipo"}, 
    {"DisksByTypepoolN", "Nombre de pool"},
    {"DisksByTypepoolN_desc", "Nombre de pool"}, 
    {"DisksByTypecache", "Memoria caché en perfectas condiciones"},
    {"DisksByTypecache_desc", "Memoria caché en perfectas condiciones"}, 
    {"DisksByTypespare", "Repuestos en perfectas condiciones"},
    {"DisksByTypespare_desc", "Repuestos en perfectas condiciones"}, 
    {"DisksByTypetotSpares", "Total de repuestos"},
    {"DisksByTypetotSpares_desc", "Total de repuestos"}, 
    {"DisksByTypelog", "Log en perfectas condiciones"},
    {"DisksByTypelog_desc", "Log en perfectas condiciones"}, 
    {"DisksByTypedskNum", "Discos de datos en perfectas condiciones"},
    {"DisksByTypedskNum_desc", "Discos de datos en perfectas condiciones"}, 
    {"DisksByTypepoolOwner", "Propietario de pool"},
    {"DisksByTypepoolOwner_desc", "Propietario de pool"}, 
    {"DisksByTyperawDskSize", "Tamaño de disco no procesado (GB)"},
    {"DisksByTyperawDskSize_desc", "Tamaño de disco no procesado (GB)"},
    {"DisksByTypespareAlert", "Alerta de disco de repuesto"},
    {"DisksByTypespareAlert_desc", "Alerta de disco de repuesto"},
 
    {"si_pool_strg_summary_conf", "Resumen de ZPool"},
    {"si_pool_strg_summary_conf_desc", "Información de configuración resumida sobre ZPool"},   
    {"si_pool_strg_summary_conf_name", "Nombre de Zpool"},
    {"si_pool_strg_summary_conf_name_desc", "Nombre del almacenamiento de pool"}, 
    {"si_pool_strg_summary_conf_size", "Tamaño (Bytes)"},
    {"si_pool_strg_summary_conf_size_desc", "Tamaño del almacenamiento de pool (en bytes)"}, 
    {"si_pool_strg_summary_stat", "Estadísticas de Resumen de ZPool"},
    {"si_pool_strg_summary_stat_desc", "Estadísticas de resumen sobre el almacenamiento de pool"}, 
    {"si_pool_strg_status", "Estado"},
    {"si_pool_strg_status_desc", "Estado de Almacenamiento de Pool"}, 
    {"si_pool_strg_summary_stat_freesize", "Tamaño libre (bytes)"},
    {"si_pool_strg_summary_stat_freesize_desc", "Tamaño libre del almacenamiento de pool (en bytes)"}, 
    {"si_pool_strg_desc", "Descripción"},

    {"zpool_extended_summary", "Resumen Ampliado de ZPool"},
    {"zpool_extended_summary_desc", "Información de configuración de resumen ampliado de zpool"}, 
    {"zpool_ext_summary_alt_root", "Directorio Raíz Alternativo"},
    {"zpool_ext_summary_alt_root_desc", "Directorio raíz alternativo para Zpool"}, 
    {"zpool_ext_summary_auto_replace", "Sustitución Automática de Dispositivos"},
    {"zpool_ext_summary_auto_replace_desc", "Valor de configuración que controla la sustitución automática de dispositivos"}, 
    {"zpool_ext_summary_boot_fs", "Juego de Datos Iniciable por Defecto"},
    {"zpool_ext_summary_boot_fs_desc", "Identifica el juego de datos iniciable por defecto para el pool raíz"}, 
    {"zpool_ext_summary_cache_fs_loc", "Ubicación de Archivos de Caché"},
    {"zpool_ext_summary_cache_fs_loc_desc", "Valor de configuración que controla la ubicación de la configuración del pool."}, 
    {"zpool_ext_summary_dedup_ditto", "Umbral para Ditto de Desduplicación"},
    {"zpool_ext_summary_dedup_ditto_desc", "Valor de configuración que define un umbral para el número de copias."}, 
    {"zpool_ext_summary_delegation", "Delegación de Permiso de Juego de Datos"},
    {"zpool_ext_summary_delegation_desc", "Controla si se trata de un usuario sin privilegios."}, 
    {"zpool_ext_summary_fail_mode", "Comportamiento de Fallo de Pool"},
    {"zpool_ext_summary_fail_mode_desc", "Controla el comportamiento del sistema en caso de fallo grave del pool"}, 
    {"zpool_ext_summary_list_snapshots", "Mostrar Instantáneas"},
    {"zpool_ext_summary_list_snapshots_desc", "Controla si hay información sobre instantáneas asociada a este pool"}, 
    {"zpool_ext_summary_profile", "Perfil"},
    {"zpool_ext_summary_profile_desc", "Perfil de zpool"}, 
    {"zpool_extended_summary_stat", "Resumen Ampliado de Estadísticas de ZPool"},
    {"zpool_extended_summary_stat_desc", "Estadísticas de rendimiento y uso de resumen del zpool."}, 
    {"zpool_ext_summary_stat_scrub_status", "Estado de Limpieza"},
    {"zpool_ext_summary_stat_scrub_status_desc", "Identifica el estado actual de una operación de limpieza"}, 
    {"zpool_ext_summary_stat_alloc_space", "Espacio Asignado (bytes)"},
    {"zpool_ext_summary_stat_alloc_space_desc", "Cantidad de datos que se almacenan actualmente en el pool (en bytes)"}, 
    {"zpool_ext_summary_stat_used_space", "Espacio Utilizado (bytes)"},
    {"zpool_ext_summary_stat_used_space_desc", "Cantidad de almacenamiento actualmente utilizado en el pool (en bytes)"}, 
    {"zpool_ext_summary_stat_strg_util", "Uso de Almacenamiento (%)"},
    {"zpool_ext_summary_stat_strg_util_desc", "Uso de almacenamiento de zpool (en %)"}, 
    {"zpool_ext_summary_stat_rps", "Solicitudes de lectura/seg"},
    {"zpool_ext_summary_stat_rps_desc", "Número de solicitudes de lectura por segundo para este pool"}, 
    {"zpool_ext_summary_stat_wps", "Solicitudes de escritura/seg"},
    {"zpool_ext_summary_stat_wps_desc", "Número de solicitudes de escritura por segundo para este pool"}, 
    {"zpool_ext_summary_stat_rbs", "Bytes de lectura/seg"},
    {"zpool_ext_summary_stat_rbs_desc", "Número de bytes de lectura por segundo para este pool"}, 
    {"zpool_ext_summary_stat_wbs", "Bytes de escritura/seg"},
    {"zpool_ext_summary_stat_wbs_desc", "Número de bytes de escritura por segundo para este pool"}, 
    {"zpool_ext_summary_stat_dedup_ratio", "Ratio de Desduplicación"},
    {"zpool_ext_summary_stat_dedup_ratio_desc", "Ratio de desduplicación especificado para un pool, expresado como multiplicador"}, 
    {"si_pool_strg_summary_stat_pooloa", "Si el pool tiene un exceso de asignación"},
    {"si_pool_strg_summary_stat_pooloa_desc", "Indica si el pool tiene un exceso de asignación (1 es Sí y 0 es No)"}, 

    {"snapshot_config", "Instantáneas de ZPool"},
    {"snapshot_config_desc", "Captura información de configuración sobre una instantánea (copia point-in-time de una entidad almacenada)"}, 

    {"snapshot_id", "Identificador único que representa una instantánea"},
    {"snapshot_id_desc", "Identificador único que representa una instantánea"}, 
    {"snapshot_source_id", "Identificador de Origen"},
    {"snapshot_source_id_desc", "Identificador del origen de la instantánea (entidad a partir de la cual se ha creado la entidad)"}, 
    {"snapshot_name", "Nombre de la Instantánea"}, 
    {"snapshot_name_desc", "Nombre de instantánea. Generalmente un nombre que se mostrará al usuario"}, 
    {"snapshot_creation_time", "Hora de Creación de la Instantánea"},
    {"snapshot_creation_time_desc", "Hora de creación de la instantánea"}, 
    {"snapshot_statistics_unique_size", "Espacio único en instantánea (bytes)"},
    {"snapshot_statistics_unique_size_desc", "Tamaño único de la instantánea (en bytes)"}, 
    {"snapshot_statistics_total_size", "Tamaño total de instantánea (bytes)"},
    {"snapshot_statistics_total_size_desc", "Tamaño total de la instantánea (en bytes)"}, 

    {"zpool_vdev_config", "Información de VDev de ZPool"}, 
    {"zpool_vdev_config_desc", "Configuración de Vdev de Zpool"}, 
    {"zpool_vdev_config_id", "Identificador"},
    {"zpool_vdev_config_id_desc", "Identificador único de Vdev"}, 
    {"zpool_vdev_config_type", "Tipo"},
    {"zpool_vdev_config_type_desc", "Tipo de Vdev"}, 
    {"zpool_vdev_config_sub_type", "Subtipo"},
    {"zpool_vdev_config_sub_type_desc", "Subtipo de Vdev"},
 
    {"zpool_vdev_stat", "Estadísticas de VDev de ZPool"},
    {"zpool_vdev_stat_desc", "Estadísticas de Vdev"}, 
    {"zpool_vdev_stat_id", "Identificador"},
    {"zpool_vdev_stat_id_desc", "Identificador único del Vdev"}, 
    {"zpool_vdev_stat_state", "Estado"},
    {"zpool_vdev_stat_state_desc", "Estado del Vdev"}, 
    {"zpool_vdev_stat_rps", "Solicitudes de lectura/seg"},
    {"zpool_vdev_stat_rps_desc", "Solicitudes de lectura por segundo para el Vdev"}, 
    {"zpool_vdev_stat_wps", "Solicitudes de escritura/seg"},
    {"zpool_vdev_stat_wps_desc", "Solicitudes de escritura por segundo para el Vdev"}, 
    {"zpool_vdev_stat_rbps", "Bytes de lectura/seg"},
    {"zpool_vdev_stat_rbps_desc", "Bytes de lectura por segundo para el Vdev"}, 
    {"zpool_vdev_stat_wbps", "Bytes de escritura/seg"},
    {"zpool_vdev_stat_wbps_desc", "Bytes de escritura por segundo para el Vdev"}, 

    {"zpool_dev_config", "Información de Dispositivo de ZPool"}, 
    {"zpool_dev_config_desc", "Captura el nombre del dispositivo enlazado al dispositivo virtual"}, 
    {"zpool_dev_config_devid", "Identificador"},
    {"zpool_dev_config_devid_desc", "Identificador del dispositivo como se ve en el árbol de dispositivos del SO"}, 
    {"zpool_dev_config_vdevid", "Identificador de Vdev"},
    {"zpool_dev_config_vdevid_desc", "Zpool de Vdev"}, 
    {"zpool_dev_config_vdev_typeid", "Identificador de Tipo de Vdev"},
    {"zpool_dev_config_vdev_typeid_desc", "Tipo de Vdev"}, 

    {"component_info_config", "Configuración de Componente"}, 
    {"ComponentInfoConfigTargetComponentDescription", "Configuración del componente"}, 

    {"component_info_config_compid", "Identificador de Componente"},
    {"ComponentIdDescription", "Identificador del componente"}, 

    {"component_info_config_parent_compid", "Identificador de Componente Principal"},
    {"ComponentParentIdDescription", "Identificador del componente principal"}, 

    {"component_info_config_serial", "Número de Serie"},
    {"SerialNumberDescription", "Número de serie"}, 

    {"component_info_config_part", "Número de Artículo"},
    {"PartNumberDescription", "Número de artículo"}, 

    {"component_info_config_manufacturer", "Fabricante"},
    {"ManufacturerDescription", "Fabricante"}, 

    {"component_info_config_description", "Descripción"},
    {"DescriptionDescription", "Descripción"}, 

    {"component_info_config_version", "Versión"},
    {"VersionDescription", "Versión"}, 

    {"component_info_config_model", "Modelo"},
    {"ModelDescription", "Modelo"}, 

    {"component_info_config_fru", "FRU"},
    {"IsFRUDescription", "El componente es FRU"}, 

    {"PhysicalClass", "Clase Física"},
    {"PhysicalClassDescription", "Clase física"}, 

    {"component_info_config_internallocationid", "Identificador de Ubicación Interna"},
    {"InternalLocationIdDescription", "Identificador de ubicación interna"}, 

    {"PhysicalParentRelPos", "Posición Relativa Principal Física"},
    {"PhysicalParentRelPosDescription", "Posición relativa principal física"},
 
    {"PhysicalParentRelPosExt", "Extensión de Posición Relativa Principal Física"},
    {"PhysicalParentRelPosExtDescription", "Extensión de posición relativa principal física"}, 

    {"component_state", "Estado del Componente"},
    {"ComponentStateDescription", "Estado del componente"}, 

    {"component_state_state", "Estado del Componente"}, 
    {"component_state_error_detail", "Detalles del Error"}, 

    {"component_summary_config", "Configuración de Resumen de Componente"},
    {"component_summary_config_desc", "Configuración de Resumen de Componente"}, 

    {"component_summary_config_type", "Tipo"},
    {"component_summary_config_type_desc", "Tipo de configuración de resumen del componente"}, 

    {"component_summary_config_maxcomponents", "Máximo de Componentes"},
    {"comp_summary_config_maxcomp_desc", "Máximo de Componentes"},

    {"component_summary_config_installedcomps", "Componentes Instalados"},
    {"comp_summary_config_installedcomps_desc", "Componentes Instalados"},

    {"disk_component_config", "Configuración de Componente de Disco"}, 
    {"DiskComponentConfigDescription", "Configuración de componente de disco"}, 

    {"disk_component_config_size_bytes", "Tamaño (GB)"},    
    {"SizeInGBDescription", "Tamaño en GB"}, 
    {"EM_SYS_STANDARD_DATASIZE_GB", "GB"},  

    {"disk_component_config_use", "Tipo de Disco"}, 
    {"USEDescription", "Tipo de disco"}, 

    {"cpu_info_config", "Información de CPU"}, 
    {"CpuInfoConfigDescription", "Información de CPU"}, 

    {"cpu_info_config_arch", "Arquitectura"}, 
    {"ArchitectureDescription", "Arquitectura"}, 

    {"cpu_info_config_brand", "Marca"}, 
    {"BrandDescription", "Marca"}, 

    {"cpu_info_config_clock_speed", "Velocidad de Reloj (GHz)"},
    {"ClockSpeedInGHzDescription", "Velocidad de reloj en GHz"}, 
    {"EM_SYS_STANDARD_FREQUENCY_GHZ", "GHz"}, 

    {"cpu_info_config_num_cores", "Número de Núcleos"},
    {"NumCoresDescription", "Número de núcleos"}, 

    {"cpu_info_config_enabled_cores", "Núcleos Activados"},
    {"EnabledCoresDescription", "Número de núcleos activados"}, 


    {"memory_info_config", "Información de Memoria"}, 
    {"MemoryInfoConfigDescription", "Información de memoria"}, 

    {"memory_info_config_size", "Tamaño (GB)"},

    {"component_faults", "Fallos de Componente"}, 
    {"ComponentFaultsDescription", "Fallos de componentes"}, 

    {"component_faults_uuid", "UUID de Problema Abierto"},
    {"OpenProblemUUIDDescription", "UUID de problema abierto"},

    {"component_faults_component_name", "Nombre del Componente"},
    {"ComponentNameDescription", "Nombre de componente"},

    {"component_faults_problem_occurance", "Hora de Incidencia del Problema"},
    {"ProblemOccurrenceTimeDescription", "Hora de incidencia del problema"},

    {"component_faults_component_subsystem", "Subsistema de Componente"},
    {"ComponentSubsystemDescription", "Subsistema del componente"},

    {"component_faults_description", "Descripción de Problema Abierto"},
    {"OpenProblemDescriptionDescription", "Descripción de problema abierto"},

    {"component_faults_probability", "Probabilidad de Problema Abierto"},
    {"OpenProblemProbabilityDescription", "Probabilidad de problema abierto"},

    {"component_faults_part_number", "Número de Artículo de Componente"},
    {"ComponentPartNumberDescription", "Número de artículo de componente"},

    {"component_faults_serial_number", "Número de Serie de Componente"},
    {"ComponentSerialNumberDescription", "Número de serie de componente"},

    {"component_faults_reference_document", "Documento de Referencia de Problema Abierto"},
    {"OpenProblemRefDocDescription", "Documento de referencia de problema abierto"},

    {"component_faults_status", "Estado de Problema Abierto"},
    {"OpenProblemStatusDescription", "Estado de problema abierto"},

    {"component_power_supply", "Fuente de Alimentación de Componente"},
    {"ComponentPowerSupplyConfigDescription", "Fuente de alimentación del componente"}, 

    {"component_power_supply_input_power", "Potencia de Entrada"},
    {"InputPowerDescription", "Potencia de entrada"}, 

    {"component_power_supply_output_power", "Potencia de Salida (vatios)"},
    {"OutputPowerInWattsDescription", "Potencia de salida en vatios"}, 
    {"EM_SYS_STANDARD_POWER_WATT", "VATIO"}, 


    {"network_ports_target_component", "Puertos de Red"}, 
    {"net_port_tc_desc", "Componentes de destino de los puertos de red"}, 

    {"port_id", "Nombre"},
    {"net_port_tc_portid_desc", "Identidad del puerto. Único en el destino, ya sea conmutador o host"},
    {"EM_SYS_STANDARD_PORT_NA", "N/A"},

    {"network_port_address", "Dirección"},
    {"net_port_tc_physaddr_desc", "Dirección del puerto. Para Ethernet, dirección MAC; InfiniBand, GUID"}, 

    {"port_phys_addr", "Dirección de Puerto"},
    {"net_port_tc_port_physaddr_desc", "Dirección física del puerto"}, 

    {"network_port_number", "ID/Número de Puerto"},
    {"net_port_ext_portno_desc", "Número del puerto"}, 

    {"peer_phys_addr", "Dirección de Peer"}, 
    {"net_port_tc_peer_physaddr_desc", "Dirección física del puerto peer"}, 

    {"peer_port_addr", "Dirección de Puerto Peer"}, 
    {"net_port_tc_peer_addr_desc", "Dirección de puerto del puerto peer"}, 

    {"peer_port_number", "Número de Puerto Peer"}, 
    {"net_port_tc_peer_portno_desc", "Número de puerto del puerto peer"}, 

    {"peer_port_type", "Tipo de Puerto Peer"},
    {"net_port_tc_lnk_recv_desc", "Tipo de puerto peer"}, 
    {"EM_SYS_STANDARD_ENUM_NA", "N/A"},

    {"port_description", "Descripción"},
    {"net_port_tc_desc_desc", "Descripción, si la hay, del puerto"}, 

    {"device_path", "Ruta de Dispositivo"}, 
    {"net_port_tc_dev_path_desc", "Ruta de dispositivo del puerto"}, 

    {"device_id", "ID de Dispositivo"}, 
    {"net_port_tc_devid_desc", "ID de dispositivo de puerto."}, 

    {"port_location", "Ubicación"},
    {"net_port_tc_location_desc", "Ubicación del puerto."}, 

    {"port_media", "Tipo de Medio"}, 
    {"net_port_tc_media_desc", "Tipo de medio de puerto."}, 

    {"port_type", "Tipo de Puerto"}, 
    {"net_port_tc_type_desc", "Tipo de puerto."}, 

    {"is_management", "¿Puerto de Gestión?"},
    {"net_port_tc_is_mgmt_desc", "Indica si es un puerto de gestión"}, 
 
    {"controller_id", "ID de Dispositivo Contenedor"}, 
    {"net_port_tc_ctlr_id_desc", "ID de controlador de puertos"}, 

    {"port_role", "Rol (Físico/Lógico)"}, 
    {"net_port_tc_role", "Rol del puerto"}, 

    {"serial_number", "Número de Serie"}, 
    {"net_port_tc_serial_desc", "Número de serie de puerto"}, 

    {"extended_network_port_group", "Información Ampliada de Puertos de Red"}, 
    {"net_port_ext_desc", "Información de puertos ampliada."}, 
    {"net_port_ext_portid_desc", "Identificador del puerto. Único en el destino, ya sea conmutador o host"}, 

    {"network_port_version", "Versión de Puerto"},
    {"net_port_ext_version_desc", "Versión del puerto"}, 

    {"network_port_local_ip_address", "Dirección IP Local"},
    {"net_port_ext_lcl_ipaddr_desc", "Dirección IP asociada al puerto local"}, 

    {"network_port_local_subnetmask", "Máscara de Subred Local"},
    {"net_port_ext_lcl_mask_desc", "Máscara de subred asociada al puerto local"}, 

    {"network_port_remote_ip_address", "Dirección IP Remota"},
    {"net_port_ext_rmt_ipaddr_desc", "Dirección IP asociada al puerto remoto."}, 

    {"network_port_peer_port_number", "Número de Puerto Peer"},
    {"net_port_ext_peer_portno_desc", "Número de puerto del peer conectado."}, 

    {"network_port_local_dns", "DNS Local"},
    {"net_port_ext_lcl_dns_desc", "Nombre DNS del activo asociado al puerto local."}, 

    {"network_port_remote_dns", "DNS Remoto"},
    {"net_port_ext_rmt_dns_desc", "Nombre DNS del activo asociado al puerto remoto."}, 

    {"connector_type", "Tipo de Conector"}, 
    {"net_port_ext_conn_type_desc", "Tipo de conector de puerto"}, 

    {"connector_id", "ID de Conector"}, 
    {"net_port_ext_conn_id_desc", "ID de conector de puerto"}, 

    {"connector_pos", "Posición de Conector"}, 
    {"net_port_ext_conn_pos_desc", "Posición de conector de puerto"}, 

    {"connector_desc", "Descripción de Conector"}, 
    {"net_port_ext_conn_desc", "Descripción de conector de puerto"}, 


    {"network_port_performance", "Rendimiento de Puertos de Red"}, 
    {"net_port_prf_desc", "Rendimiento de los puertos de red"}, 

    {"net_port_prf_portid_desc", "Identificador del puerto. Único en el destino, ya sea conmutador o host"}, 

    {"network_port_in_discard", "Paquetes Desechados"},
    {"net_port_prf_disc_desc", "Número de paquetes desechados"}, 

    {"network_port_in_errors", "Errores de Entrada"},
    {"net_port_prf_inerrs_desc", "Número de errores de entrada"}, 

    {"network_port_in_octets", "Octetos de Entrada"},
    {"net_port_prf_inocts_desc", "Número de octetos de entrada"}, 

    {"network_port_in_nucast", "Paquetes de Multidifusión de Entrada"},
    {"net_port_prf_in_nucast_desc", "Número de paquetes no unidifusión de entrada"}, 

    {"network_port_in_ucast", "Paquetes de Unidifusión de Entrada"},
    {"net_port_prf_in_ucast_desc", "Número de paquetes unidifusión de entrada"}, 

    {"network_port_in_unknow_proto", "Protocolo Desconocido de Entrada"},
    {"net_port_prf_in_unknown_desc", "Número de errores de protocolo desconocido de entrada"}, 

    {"network_port_in_octet_rate", "Ratio de Octetos de Entrada"},
    {"net_port_prf_in_rate_desc", "Ratio total de octetos de entrada"}, 

    {"network_port_out_discard", "Desechos de Salida"},
    {"net_port_prf_out_disc_desc", "Número de desechos de salida"}, 

    {"network_port_out_error", "Errores de Salida"},
    {"net_port_prf_outerrs_desc", "Número de errores de salida"}, 

    {"network_port_out_octets", "Octetos de Salida"},
    {"net_port_prf_outocts_desc", "Número de octetos de salida"}, 

    {"network_port_out_nucast_packets", "Paquetes de Multidifusión de Salida"},
    {"net_port_prf_out_nucast_desc", "Número de paquetes no unidifusión de salida"}, 

    {"network_port_out_ucast_packets", "Paquetes de Unidifusión de Salida"},
    {"net_port_prf_out_ucast_desc", "Número de paquetes unidifusión de salida"}, 

    {"network_port_out_octets_rate", "Ratio de Octetos de Salida"},
    {"net_port_prf_out_rate_desc", "Ratio total de octetos de salida"}, 

    {"network_port_total_octets", "Ratio Total de Octetos"},
    {"net_port_prf_tot_rate_desc", "Ratio total de octetos (entrada, salida)"}, 

    {"network_port_oper_status", "Estado Operativo"},
    {"net_port_prf_opstat_desc", "Estado operativo del puerto. UNKNOWN, UP, DOWN, TESTING, UNCONNECTED, etc."}, 

    {"port_status_down", "El puerto está caído"},   
    {"port_status_down_desc", "El estado del puerto ha cambiado a Caído"}, 

    {"administrative_state", "Estado de Administración"}, 
    {"net_port_prf_adm_state_desc", "Estado administrativo. UP, DOWN, TESTING, etc."}, 

    {"network_port_speed", "Velocidad"},
    {"net_port_prf_spd_desc", "Velocidad real del puerto"}, 

    {"network_port_speed_units", "Unidades de Velocidad"},
    {"net_port_prf_spd_unit_desc", "Unidad de velocidad. b/s, Kb/s, Mb/s, Gb/s, Tb/s, etc."}, 

    {"network_port_mtu", "MTU"},
    {"net_port_prf_mtu_desc", "MTU física real"}, 

    {"network_port_mode", "Modo Dúplex"},
    {"net_port_prf_mode_desc", "Modo real del puerto. Completo o Medio"}, 

    {"network_port_partition_keys", "Claves de Partición"},
    {"net_port_prf_pkeys_desc", "Lista de claves de partición a la que pertenece este puerto"}, 

    {"network_port_vlan_ids", "ID de vLAN"},
    {"net_port_prf_vids_desc", "Lista de ID de Vlan a la que pertenece este puerto"}, 
 
    {"extended_network_port_InfiniBand_group", "Rendimiento de InfiniBand de Puertos de Red"}, 
    {"ib_port_perf_desc", "Rendimiento de puertos InfiniBand."}, 

    {"network_port_id", "Identificador de Puerto"}, 
    {"ib_port_perf_portid_desc", "Identidad del puerto InfiniBand"}, 

    {"network_port_local_port_id", "LID de Puerto Local"},
    {"ib_port_perf_local_lid_desc", "LID (identificador local) asociado al puerto InfiniBand"}, 

    {"network_port_remote_port_id", "LID de Puerto Remoto"},
    {"ib_port_perf_rmt_lid_desc", "LID (identificador local) asociado al puerto InfiniBand remoto"}, 

    {"ib_supported_speed", "Velocidad Soportada"},
    {"ib_port_perf_sup_spd_desc", "Velocidad soportada del puerto InfiniBand"},
    {"EM_SYS_STANDARD_RATE_GBPS", "GBPS"},  
    
    {"ib_supported_width", "Ancho Soportado"},    
    {"ib_port_perf_sup_wdt_desc", "Ancho soportado del puerto InfiniBand"},
 
    {"ib_enabled_speed", "Velocidad Activada"},  
    {"ib_port_perf_ena_spd_desc", "Velocidad activada del puerto InfiniBand"},
 
    {"ib_enabled_width", "Ancho Activado"},   
    {"ib_port_perf_ena_wdt_desc", "Ancho activado del puerto InfiniBand"},

    {"ib_active_speed", "Velocidad Activa"},  
    {"ib_port_perf_act_spd_desc", "Velocidad activa del puerto InfiniBand"},

    {"ib_active_width", "Ancho Activo"},  
    {"ib_port_perf_act_wdt_desc", "Ancho activo del puerto InfiniBand"},

    {"ib_link_degraded", "Enlace Degradado"},
    {"ib_port_perf_lnk_deg_desc", "Indica si el enlace se ha degradado en el puerto InfiniBand"},

    {"ib_link_state", "Estado de Enlace"},  
    {"ib_port_perf_lnk_state_desc", "Estado de enlace asociado al puerto InfiniBand"},
  
    {"ib_phy_link_state", "Estado de Enlace Físico"},  
    {"ib_port_perf_plnk_state_desc", "Estado de enlace físico asociado al puerto InfiniBand"},

    {"ib_portPolling", "Sondeo de Puerto"},  
    {"ib_portPolling_desc", "Indica que el cable está presente pero el puerto está iniciando el sondeo"},

    {"ib_portDisabled", "Puerto Desactivado"},  
    {"ib_portDisabled_desc", "Indica que el cable está presente pero el puerto está desactivado"},

    {"network_port_gateway_link_mode", "Modo de Enlace de Puerto de Gateway"},   
    {"ib_port_perf_gw_lnk_mode_desc", "Modo de puerto de gateway, si lo hay"},
  
    {"port_state", "Estado de Puerto"},   
    {"ib_port_perf_port_state_desc", "Estado del puerto InfiniBand"},

    {"cable_state", "Estado de Cable"},    
    {"ib_port_perf_cable_state_desc", "Estado del cable conectado al puerto InfiniBand"},

    {"network_port_IB_traffic_stats", "Estadística de Tráfico de InifiniBand de Puertos de Red"},
    {"ib_port_trf_desc", "Estadísticas de tráfico para puertos InfiniBand"},
    {"ib_port_trf_portid_desc", "Identificador del puerto. Único en el conmutador"},

    {"xmit_data", "Bytes Enviados"},
    {"ib_port_trf_outocts_desc", "Número total de octetos de salida"},

    {"rcv_data", "Bytes Recibidos"},
    {"ib_port_trf_inocts_desc", "Número total de octetos de entrada"},

    {"xmit_pkts", "Paquetes Enviados"},
    {"ib_port_trf_outpkts_desc", "Número total de paquetes salientes"},

    {"rcv_pkts", "Paquetes Recibidos"},
    {"ib_port_trf_inpkts_desc", "Número total de paquetes de entrada"},

    {"unicast_xmit_pkts", "Paquetes de Unidifusión Enviados"},
    {"ib_port_trf_out_unicastpkts_desc", "Número total de paquetes unidifusión salientes"},

    {"unicast_rcv_pkts", "Paquetes de Unidifusión Recibidos"},
    {"ib_port_trf_in_unicastpkts_desc", "Número total de paquetes unidifusión de entrada"},

    {"multicast_xmit_pkts", "Paquetes de Multidifusión Enviados"},
    {"ib_port_trf_out_multicastpkts_desc", "Número total de paquetes multidifusión salientes"},

    {"multicast_rcv_pkts", "Paquetes de Multidifusión Recibidos"},
    {"ib_port_trf_in_multicastpkts_desc", "Número total de paquetes multidifusión entrantes"},


    {"network_port_IB_error_stats", "Estadística de Errores de InifiniBand de Puertos de Red"},   
    {"ib_port_err_desc", "Estadísticas de error de puertos de InfiniBand"},
    {"ib_port_err_portid_desc", "Identificador del puerto. Único en el conmutador"},
 
    {"symbol_errors", "Errores de Símbolo"},
    {"ib_port_sym_errs_desc", "Número de errores de enlace menores desde la última recopilación. Normalmente un error de 8b/10b debido a un error de bit"},
 
    {"link_recovers", "Recuperaciones de Enlaces"},
    {"ib_port_lnk_recv_desc", "Número de recuperaciones de errores de enlace desde la última recopilación"},
 
    {"link_downed", "Enlace Caído"},
    {"ib_port_lnk_down_desc", "Número de fallos de recuperación de errores de enlace y enlaces caídos desde la última recopilación"},
 
    {"rcv_errors_delta", "Errores Recibidos"},
    {"ib_port_delta_recv_err_desc", "Número de paquetes de error recibidos en el puerto desde la última recopilación"},
 
    {"rcv_remote_phys_errors_delta", "Delta de Errores Físicos Remotos Recibidos"},
    {"ib_port_err_rcv_rmt_phys_desc", "Número de paquetes con el delimitador EBP recibido en el puerto desde la última recopilación"},
 
    {"rcv_sw_relay_errors", "Errores de Relé de Conmutador Recibidos"},
    {"ib_port_err_rcv_rely_desc", "Número de errores de relé de conmutador recibidos desde la última recopilación"},
 
    {"xmt_discards", "Desechos Enviados"},
    {"ib_port_err_xmt_disc_desc", "Número de paquetes de salida desechados debido a puerto caído/congestionado desde la última recopilación"},
 
    {"xmt_constraint_errors", "Errores de Restricción Enviados"},
    {"ib_port_err_xmt_cons_desc", "Número de errores de restricción transmitidos desde la última recopilación"},
 
    {"rcv_constraint_errors", "Errores de Restricción Recibidos"},
    {"ib_port_err_rcv_cons_desc", "Número de errores de restricción recibidos desde la última recopilación"},

    {"Link_integrity_errors", "Errores de Integridad de Enlaces"},
    {"ib_port_err_lnk_integ_desc", "Número de errores de integridad de enlace desde la última recopilación"},
 
    {"exc_buf_overrun_errors", "Errores de Sobrecarga de Buffer de Ejecución"},
    {"ib_port_err_exc_bufo_desc", "Número de errores de sobrecarga de buffer desde la última recopilación"},
 
    {"VL15_Dropped", "Se han borrado los paquetes del canal virtual 15"},
    {"ib_port_err_vl15_drp_desc", "Número de paquetes VL15 entrantes borrados debido a limitaciones de recursos"},
    
    {"ib_total_errors", "Total de Errores"}, 
    {"ib_total_errors_desc", "Número Total de Errores"}, 

    {"NetworkDataLinkTgtComp", "Enlaces de Datos de Red"},  
    {"net_dl_tc_desc", "Componente de Destino de Enlaces de Datos de Red"},

    {"DatalinkName", "Nombre de Enlace de Datos"},
    {"net_dl_tc_name_desc", "Nombre del enlace de datos."}, 

    {"Description", "Descripción de Enlace de Datos"},
    {"net_dl_tc_desc_desc", "Descripción, si la hay, del enlace de datos"}, 

    {"DlPhysicalAddress", "Dirección Física de Enlace de Datos"},
    {"net_dl_tc_phys_addr_desc", "Dirección física presente en los paquetes enviados en este enlace de datos."}, 

    {"DlDeviceName", "Nombre de Dispositivo"},
    {"net_dl_tc_dev_name_desc", "Dispositivo asociado al enlace de datos."}, 

    {"DlDevicePath", "Ruta de Dispositivo"},
    {"net_dl_tc_dev_path_desc", "Ruta del dispositivo asociado a este enlace de datos."}, 

    {"DlOver", "En"},
    {"net_dl_tc_over_desc", "Enlace de datos de arriba si se crea sobre otro enlace de datos."}, 

    {"DlStatus", "Estado"},
    {"net_dl_tc_status_desc", "Estado de enlace de datos."}, 

    {"DlMTU", "MTU de Enlace de Datos"},
    {"net_dl_tc_mtu_desc", "Tamaño máximo (bytes) de la PDU (unidad de datos de protocolo) que se puede reenviar."}, 

    {"DataLinkClass", "Clase de Enlace de Datos"},
    {"net_dl_tc_cls_desc", "Clase del enlace de datos."}, 

    {"DlMediaType", "Tipo de Medio"},
    {"net_dl_tc_media_desc", "Tipo de medio del enlace de datos."}, 

    {"DlVLANId", "ID de vLAN"},
    {"net_dl_tc_vlanid_desc", "ID de vLAN de Enlace de Datos de Red"}, 

    {"DlPkey", "Clave de Partición de InfiniBand"},
    {"net_dl_tc_pkey_desc", "Clave de partición InfiniBand de enlace de datos"}, 

    {"DlPersistAcrossReboot", "Guardar al Reiniciar"},
    {"net_dl_tc_persist_desc", "Si la configuración de enlace de datos se mantiene al reiniciar"}, 

    {"DlIsGLDv3Compliant", "Compatible con GLDv3"},
    {"net_dl_tc_gldv3_desc", "Si el enlace de datos es compatible con GLDv3. Solo Solaris."}, 

    {"IsAggrMaster", "Maestro de Agregación"},
    {"net_dl_tc_lag_master_desc", "Si el enlace de datos es un maestro de agregación"}, 

    {"DlAggrName", "Nombre de Agregación de Enlace"},
    {"net_dl_tc_lag_name_desc", "Nombre de agregación de enlace de datos de la instancia"}, 

    {"DlZoneName", "Nombre de Contenedor"},
    {"net_dl_tc_zone_name_desc", "Nombre de la zona a la que pertenece el enlace de datos."}, 

    {"DlDuplex", "Dúplex"},
    {"net_dl_tc_duplex_desc", "Dúplex de enlace de datos."}, 

    {"DlSpeed", "Velocidad"},
    {"net_dl_tc_speed_desc", "Velocidad de enlace de datos."}, 

    {"DlSpeedUnits", "Unidades de Velocidad"},
    {"net_dl_tc_speed_units_desc", "Unidades de velocidad de enlace de datos."}, 

    {"NetworkDataLinkLAGConfig", "Agregación de Enlace de Enlaces de Datos de Red"},
    {"net_dl_lag_desc", "Configuración de Agregación de Enlace de Datos de Red"}, 

    {"LagName", "Nombre de Agregación de Enlace"},
    {"net_dl_lag_name_desc", "Nombre de la agregación de enlace, único en el contexto del destino."}, 

    {"MacAddrAutoAssigned", "Dirección MAC Asignada Automáticamente"},
    {"net_dl_lag_macaddr_auto_desc", "La dirección MAC de Agregación de Enlace se asigna automáticamente"}, 

    {"LagType", "Tipo de Agregación de Enlace"},
    {"net_dl_lag_type_desc", "Tipo de agregación de enlace (modo vinculado para Linux)."}, 

    {"LagPolicy", "Política de Agregación de Enlace"},
    {"net_dl_lag_policy_desc", "Política de la agregación de enlace."}, 

    {"LagLACPMode", "Modo de LACP"},
    {"net_dl_lag_lacpmode_desc", "Modo de LACP de Agregación de Enlace. ACTIVE o PASSIVE"}, 

    {"LagLACPTimer", "Temporizador de LACP"},
    {"net_dl_lag_lacptimer_desc", "Temporizador de LACP de Agregación de Enlace"}, 

    {"NetworkLAGMembers", "Miembros de Agregación de Enlace de Enlaces de Datos de Red"},  
    {"net_dl_lagmem_desc", "Miembros de Agregación de Enlace"},

    {"net_dl_lagmem_name_desc", "Nombre de Agregación de Enlace"},

    {"LagMemberName", "Nombre del Miembro de Agregación de Enlace"},
    {"net_dl_lagmem_mem_name_desc", "Nombre del miembro de agregación de enlace"}, 

    {"LagPrimary", "Principal"},
    {"net_dl_lagmem_primary_desc", "Si este enlace de datos de miembro es primario o esclavo."}, 

    {"NetworkDataLinkBondingConfig", "Configuración de Vinculación de Enlaces de Datos de Red"},
    {"net_dl_lagbnd_desc", "Configuración de Vinculación"}, 
 
    {"net_dl_lagbnd_name_desc", "Nombre de enlace de datos vinculado."}, 
 
    {"FailoverMAC", "Política de Dirección MAC de Failover"},
    {"net_dl_lagbnd_fover_mac_desc", "Política de failover relativa a direcciones MAC"}, 

    {"GratuitousARP", "Número de ARP Gratuitos en Failover"},
    {"net_dl_lagbnd_grat_arp_desc", "Número de ARP gratuitos que enviar tras el failover"}, 

    {"ResendIGMP", "Número de Reenvíos de IGMP en Failover"},
    {"net_dl_lagbnd_igmp_rsnd_desc", "Número de informes de miembros de IGMP que enviar tras el failover"}, 

    {"UnsolicitedIPv6Neighbours", "Número de Anuncios de Vecinos IPv6 No Solicitados"},
    {"net_dl_lagbnd_ipv4_advrts_desc", "Número de anuncios de vecinos IPv6 que enviar tras el failover"}, 

    {"UseCarrier", "Método de Detección de Estado de Enlace MIIMON"},
    {"net_dl_lagbnd_lnkstat_dtct_desc", "Método de Detección de Estado de Enlace MIIMON"}, 

    {"DownDelay", "Retraso de Desactivación de Esclavo (ms)"},
    {"net_dl_lagbnd_slv_dly_time_desc", "Tiempo de espera (en ms) antes de que se desactive un esclavo."}, 
    {"EM_SYS_STANDARD_TIME_MILLISEC", "MILLISECONDS"},  

    {"UpDelay", "Retraso de Activación de Esclavo (ms)"},
    {"net_dl_lagbnd_slv_enab_dly_time_desc", "Tiempo de espera (en ms) antes de que se active un esclavo."}, 

    {"MIIMon", "Frecuencia/Intervalo de Supervisión de MII (ms)"},
    {"net_dl_lagbnd_miimon_ival_desc", "Frecuencia/intervalo de supervisión de Interfaz Independiente de Medios (en ms)"}, 

    {"NetworkDataLinkBridgeConfig", "Configuración de Bridge de Enlaces de Datos de Red"},
    {"net_dl_brdg_desc", "Configuración de Bridge de Enlaces de Datos de Red"},

    {"net_dl_brdg_name_desc", "Nombre del enlace de datos del bridge, único en el contexto del destino"},

    {"BrAddress", "Dirección de Bridge"},
    {"net_dl_brdg_adrs_desc", "Dirección de Bridge"}, 
 
    {"BridgeId", "ID de Bridge"},
    {"net_dl_brdg_id_desc", "Identidad de Bridge"}, 
 
    {"BrRootId", "ID de Raíz"},
    {"net_dl_brdg_root_id_desc", "Identidad Raíz de Bridge"}, 
 
    {"BrState", "Estado"},
    {"net_dl_brdg_state_desc", "Estado de bridge"}, 
 
    {"BrProtection", "Método de Protección"},
    {"net_dl_brdg_prot_desc", "Método de protección de bridge - stp o TRILL"}, 
 
    {"BrPriority", "Prioridad de STP"}, 
    {"net_dl_brdg_stp_prio_desc", "Prioridad de bridge (árbol de expansión)"}, 
 
    {"BrMaxAge", "Antigüedad Máxima de STP"}, 
    {"net_dl_brdg_stp_max_age_desc", "Antigüedad máxima de bridge (árbol de expansión)"}, 
 
    {"BrHelloTime", "Tiempo de Saludo de STP"}, 
    {"net_dl_brdg_stp_helo_time_desc", "Tiempo de saludo de bridge (árbol de expansión)"}, 
 
    {"BrForwardDelay", "Retraso de Reenvío de STP de Bridge"}, 
    {"net_dl_brdg_stp_fwd_delay_desc", "Retraso de reenvío de bridge (árbol de expansión)"}, 
 
    {"BrForceProtocol", "Protocolo de Forzado de STP"}, 
    {"net_dl_brdg_stp_force_desc", "Protocolo de forzado de bridge (árbol de expansión)"}, 
 
    {"BrRootCost", "Costo Raíz de STP"}, 
    {"net_dl_brdg_stp_root_cost_desc", "Costo raíz de bridge (árbol de expansión)"}, 

    {"NetworkDataLinkBridgeMembers", "Miembros de Bridge de Enlaces de Datos de Red"},
    {"net_dl_brdg_mem_desc", "Miembros de Bridge"},
    {"net_dl_brdg_mem_name_desc", "Nombre del enlace de datos del bridge, único en el contexto del destino"},

    {"BridgeMemberName", "Nombre de Miembro de Bridge"},
    {"net_dl_brdg_mem_brid_desc", "Identidad del bridge"}, 
 
    {"BridgeMemberRootId", "ID de Raíz"},
    {"net_dl_brdg_mem_rootid_desc", "Identidad raíz del bridge"}, 
 
    {"BridgeMemberPortId", "ID de Puerto de Miembro"},
    {"net_dl_brdg_mem_portid_desc", "Identidad de puerto del miembro de bridge"}, 
 
    {"BridgeMemberState", "Estado de Miembro"},
    {"net_dl_brdg_mem_state_desc", "Estado del miembro de bridge"}, 

    {"BridgeMemberMsgAgeTimer", "Temporizador de Antigüedad de Mensaje de Miembro"},
    {"net_dl_brdg_mem_msgage_timer_desc", "Temporizador de antigüedad del mensaje de miembro de bridge"}, 
  
    {"BridgeMemberPathCost", "Costo de Ruta de Miembro"},
    {"net_dl_brdg_mem_path_cost_desc", "Costo de ruta del miembro de bridge"}, 
 
    {"BridgeMemberPriority", "Prioridad de Miembro"},
    {"net_dl_brdg_mem_prio_desc", "Prioridad del miembro de bridge"}, 

    {"NetworkDataLinkPerformance", "Rendimiento de Enlaces de Datos de Red"}, 
    {"net_dl_perf_desc", "Rendimiento de los enlaces de datos de red"}, 

    {"net_dl_perf_name_desc", "Nombre del enlace de datos, único en el contexto del destino"},
 
    {"DlInOctets", "Octetos de Entrada"},
    {"net_dl_perf_inocts_desc", "Número de octetos de entrada"}, 
 
    {"DllnPackets", "Paquetes de Entrada"},
    {"net_dl_perf_inpkts_desc", "Número de paquetes de entrada"}, 
 
    {"DlInDrops", "Borrados de Entrada"},
    {"net_dl_perf_indrop_desc", "Número de borrados de entrada"}, 

    {"DlInDropOctets", "Octetos Borrados de Entrada"},
    {"net_dl_perf_indrop_oct_desc", "Número de octetos borrados de entrada"}, 
 
    {"DlInBroadcasts", "Difusiones de Entrada"},
    {"net_dl_perf_inbcast_desc", "Número de difusiones de entrada"}, 
 
    {"DlInBcastOctets", "Octetos de Difusión de Entrada"},
    {"net_dl_perf_inbcast_oct_desc", "Número de octetos de difusión de entrada"}, 
 
    {"DlInMcasts", "Multidifusiones de Entrada"},
    {"net_dl_perf_inmcast_desc", "Número de multidifusiones de entrada"}, 
 
    {"DlInMcastOctets", "Octetos de Multidifusión de Entrada"},
    {"net_dl_perf_inmcast_oct_desc", "Número de octetos de multidifusión de entrada"}, 
 
    {"DlInErrors", "Errores de Entrada"},
    {"net_dl_perf_inerrs_desc", "Número de errores de entrada"}, 
 
    {"DlOutOctets", "Octetos de Salida"},
    {"net_dl_perf_outocts_desc", "Número de octetos de salida"}, 
 
    {"DlOutPackets", "Paquetes de Salida"},
    {"net_dl_perf_outpkts_desc", "Número de paquetes de salida"}, 
 
    {"DlOutDrops", "Borrados de Salida"},
    {"net_dl_perf_outdrps_desc", "Número de borrados de salida"}, 
 
    {"DlOutDropOctets", "Octetos Borrados de Salida"},
    {"net_dl_perf_outdrps_oct_desc", "Número de octetos borrados de salida"}, 
 
    {"DlOutBroadcasts", "Difusiones de Salida"},
    {"net_dl_perf_outbcast_desc", "Número de difusiones de salida"}, 
 
    {"DlOutBcastOctets", "Octetos de Difusión de Salida"},
    {"net_dl_perf_outbcast_oct_desc", "Número de octetos de difusión de salida"}, 
 
    {"DlOutMcasts", "Multidifusiones de Salida"},
    {"net_dl_perf_outmcast_desc", "Número de multidifusiones de salida"}, 
 
    {"DlOutMcastOctets", "Octetos de Multidifusión de Salida"},
    {"net_dl_perf_outmcast_oct_desc", "Número de octetos de multidifusión de salida"}, 
 
    {"DlOutErrors", "Errores de Salida"},
    {"net_dl_perf_outerrs_desc", "Número de errores de salida"}, 

    {"DlCollisions", "Colisiones"},
    {"net_dl_perf_cols_desc", "Número de colisiones"}, 
 
    {"DlState", "Estado"},
    {"net_dl_perf_state_desc", "Estado del enlace de datos"}, 

    {"net_dl_perf_status_desc", "Estado del Enlace de Datos"},
 
    {"DlInOctetsRate", "Octetos de Entrada"},
    {"net_dl_perf_inoctrate_desc", "Ratio de octetos de entrada"}, 
 
    {"DlOutOctetsRate", "Ratio de Octetos de Salida"},
    {"net_dl_perf_outoctrate_desc", "Ratio de octetos de salida"}, 

    {"NetworkDataLinkBandwidth", "Ancho de Banda de Enlaces de Datos de Red"}, 
    {"net_dl_bw_desc", "Ancho de banda de enlaces de datos"}, 

    {"net_dl_bw_name_desc", "Nombre del enlace de datos, único en el contexto del destino"},

    {"FlowName", "Nombre de Flujo de Enlace de Datos"},
    {"net_dl_bw_flowname_desc", "Nombre del flujo de enlace de datos"}, 

    {"MaxBandwidth", "Ancho de Banda Máximo de Enlace de Datos en Kbps"},
    {"net_dl_bw_flow_maxbw_desc", "Ancho de banda máximo del enlace de datos en Kbps"}, 
    {"EM_SYS_STANDARD_RATE_KBPS", "KBPS"},  

    {"BandwidthPriority", "Prioridad de Ancho de Banda Relativo de Enlace de Datos"},
    {"net_dl_bw_prio_desc", "Prioridad de ancho de banda relativo del enlace de datos"}, 

    {"DSField", "Campo de Servicio Diferenciado de Enlace de Datos"},
    {"net_dl_bw_ds_desc", "Campo de servicio diferenciado del enlace de datos"}, 

    {"DlBwLocalPort", "Servicio especificado por el puerto local"},
    {"net_dl_bw_localport_desc", "Servicio especificado por el puerto local"}, 

    {"DlBwRemotePort", "Servicio especificado por el puerto remoto"},
    {"net_dl_bw_rmtport_desc", "Servicio especificado por el puerto remoto"}, 

    {"DlBwLocalAddress", "Dirección local para el flujo"},
    {"net_dl_bw_loc_addr_desc", "Dirección local asociada al flujo"}, 

    {"DlBwRemoteAddress", "Dirección remota para el flujo"},
    {"net_dl_bw_rmt_addr_desc", "Dirección remota asociada al flujo"}, 

    {"DlBwTransport", "Protocolo de Transporte de Enlace de Datos"},
    {"net_dl_bw_transport_desc", "Protocolo de transporte asociado al flujo de ancho de banda"}, 

    {"NetworkInterfaceTgtComp", "Interfaces de Red"},   
    {"net_ifc_tc_desc", "Componentes de destino de las interfaces de red"}, 

    {"InterfaceName", "Nombre de la Interfaz"},
    {"net_ifc_tc_name_desc", "Nombre de interfaz utilizado para identificarla de forma única."},

    {"IfFlags", "Indicadores de Interfaz"},
    {"net_ifc_tc_flags_desc", "Indicadores de la interfaz"}, 

    {"IfIPAddress", "Dirección IP"},
    {"net_ifc_tc_ipaddr_desc", "Dirección IP de la interfaz"}, 

    {"IfSubnetMask", "Máscara de Subred"},
    {"net_ifc_tc_ipmask_desc", "Máscara de subred de la interfaz"}, 

    {"IfIsDHCP", "Mediante DHCP"},
    {"net_ifc_tc_isdhcp_desc", "Indica si la dirección IP de interfaz está configurada a través de DHCP"}, 

    {"IfIsIPMPLink", "IPMP"},
    {"net_ifc_tc_isipmp_desc", "Indica si esta interfaz es un grupo de IPMP"}, 

    {"IfZoneName", "Contenedor Asociado"},
    {"net_ifc_tc_zone_desc", "Nombre de la zona a la que está asignada esta interfaz. Solo Solaris."}, 

    {"IfState", "Estado de Interfaz"},
    {"net_ifc_tc_state_desc", "Estado de la interfaz"}, 

    {"IfIsFailover", "Failover"},
    {"net_ifc_tc_fover_desc", "Indica si se trata de una interfaz de failover."}, 

    {"IfIsStandby", "En Espera"},
    {"net_ifc_tc_stdby_desc", "Indica si se trata de una interfaz en espera."}, 

    {"IfIsDeprecated", "En desuso"},
    {"net_ifc_tc_deprecated_desc", "Indica si se trata de una interfaz en desuso."}, 

    {"IfLogicalInterfaceID", "ID de Interfaz Lógica"},
    {"net_ifc_tc_log_ifc_desc", "ID de interfaz lógica, nulo para interfaces físicas"}, 

    {"IfOver", "Interfaz Real Asociada"},
    {"net_ifc_tc_over_ifc_desc", "En el caso de una interfaz lógica, nombre de la interfaz física de anclaje."}, 

    {"IfIPMPGroup", "Nombre de Grupo de IPMP"},
    {"net_ifc_tc_ipmp_desc", "Nombre del grupo de IPMP al que pertenece la interfaz"}, 

    {"IfPersistAcrossReboot", "La configuración se guarda al reiniciar"},
    {"net_ifc_tc_persist_desc", "Si la configuración de interfaz se mantiene al reiniciar"}, 

    {"NetworkInterfaceIPv6AddrsConfig", "Direcciones IPv6 de Interfaces de Red"},  
    {"net_ifc_ipv6_desc", "Configuración de dirección IPv6 de las interfaces de red"}, 

    {"I6InterfaceName", "Nombre de la Interfaz"},
    {"net_ifc_ipv6_name_desc", "Nombre de la interfaz. Por ejemplo, net0, e1000g0, etc."}, 

    {"I6Flags", "Indicadores de Interfaz"},
    {"net_ifc_ipv6_flags_desc", "Indicadores asociados a la interfaz."}, 

    {"I6IPAddress", "Dirección IP"},
    {"net_ifc_ipv6_addrs_desc", "Dirección IPv6 asociada a la interfaz."},
    {"EM_SYS_STANDARD_IPV6_NA", "N/A"},

    {"I6Scope", "Ámbito de Dirección"},
    {"net_ifc_ipv6_scope_desc", "Ámbito IPv6 asociado a la dirección."}, 

    {"NetworkInterfaceMPDataAddrsConfig", "Direcciones de Datos de Rutas Múltiples de Interfaces de Red"},  
    {"net_ifc_mp_desc", "Configuración de rutas múltiples de interfaz"}, 

    {"IPMPGroupName", "Nombre de Grupo"},
    {"net_ifc_mp_name_desc", "Nombre del grupo de IPMP. Por ejemplo, sc_grp0, etc."}, 

    {"IPMPInterfaceName", "Nombre de la Interfaz"},
    {"net_ifc_mp_ifcname_desc", "Nombre de la interfaz miembro del grupo de IPMP."}, 

    {"IPMPIPAddress", "Dirección IP"},
    {"net_ifc_mp_ipaddr_desc", "Dirección IP asociada a la interfaz."}, 

    {"NetworkInterfaceBandwidth", "Ancho de Banda de Interfaces de Red"},
    {"net_ifc_bw_desc", "Ancho de banda de interfaces de red"}, 

    {"IfcBwInterfaceName", "Nombre de la Interfaz"},
    {"net_ifc_bw_name_desc", "Nombre de interfaz utilizado para identificarla de forma única."}, 

    {"IfcBwSpeed", "Ancho de Banda (kbps)"},
    {"net_ifc_bw_speed_desc", "Velocidad de la interfaz (en kbps)."}, 

    {"IfcBwInputAverage", "Media de Entrada (10 Minutos)"},
    {"net_ifc_bw_inavg_desc", "Media de entrada de red en KB/seg en los últimos 10 minutos"}, 

    {"IfcBwOutputAverage", "Media de Salida (10 Minutos)"},
    {"net_ifc_bw_outavg_desc", "Media de salida de red en KB/seg en los últimos 10 minutos"}, 

    {"IfcBwIOAverage", "Media de Entrada/Salida (10 Minutos)"},
    {"net_ifc_bw_avg_desc", "Media (media de entradas y salidas de red) en KB/segundo calculada en los últimos 10 minutos"}, 

    {"IfcBwIOAveragePercentage", "Media de Actividad de Porcentaje (10 Minutos)"},  
    {"net_ifc_bw_avg_pct_desc", "Porcentaje medio de ancho de banda de E/S de red en los últimos 10 minutos."}, 

    {"IfcBwIoErrorPercentage", "Porcentaje de Errores de Entrada/Salida"},
    {"net_ifc_bw_err_pct_desc", "Porcentaje de errores de interfaz de entrada y de salida"}, 

    {"IfcBwInputErrorPercentage", "Porcentaje de Errores de Entrada"},    
    {"net_ifc_bw_inerr_pct_desc", "Porcentaje de errores de entrada de interfaz"}, 

    {"IfcBwOutputErrorPercentage", "Porcentaje de Errores de Salida"},
    {"net_ifc_bw_outerr_pct_desc", "Porcentaje de errores de salida de interfaz"}, 

    {"CollisionsPercentage", "Porcentaje de Colisiones"},
    {"net_ifc_bw_coll_pct_desc", "Porcentaje de colisiones de interfaz"}, 

    {"NetworkInterfacePerformance", "Rendimiento de Interfaces de Red"}, 
    {"net_ifc_perf_desc", "Rendimiento de las interfaces de red"}, 

    {"IfcInterfaceName", "Nombre de la Interfaz"},
    {"net_ifc_perf_name_desc", "Nombre de la interfaz, único en el contexto del destino"}, 

    {"IfcInOctets", "Octetos de Entrada"},
    {"net_ifc_perf_inocts_desc", "Número de octetos de entrada"}, 

    {"IfcInPackets", "Paquetes de Entrada"},
    {"net_ifc_perf_inpkts_desc", "Número de paquetes de entrada"}, 

    {"IfcInErrors", "Errores de Entrada"},
    {"net_ifc_perf_inerrs_desc", "Número de errores de entrada"}, 

    {"IfcInDrops", "Borrados de Entrada"},
    {"net_ifc_perf_indrop_desc", "Número de borrados de entrada"}, 

    {"IfcInOverruns", "Sobrecargas de Entrada"},
    {"net_ifc_perf_inover_desc", "Número de sobrecargas de entrada"}, 

    {"IfcInFrame", "Errores de Marco"},
    {"net_ifc_perf_inframe_desc", "Número de errores de marco de entrada"}, 

    {"IfcOutOctets", "Octetos de Salida"},
    {"net_ifc_perf_outocts_desc", "Número de octetos de salida"}, 

    {"IfcOutPackets", "Paquetes de Salida"},
    {"net_ifc_perf_outpkts_desc", "Número de paquetes de salida"}, 

    {"IfcOutErrors", "Errores de Salida"},
    {"net_ifc_perf_outerrs_desc", "Número de errores de salida"}, 

    {"IfcOutDrops", "Borrados de Salida"},
    {"net_ifc_perf_outdrop_desc", "Número de borrados de salida"}, 

    {"IfcOutOverruns", "Sobrecargas de Salida"},

    {"IfcOutCarrier", "Errores de Operador de Salida"},
    {"net_ifc_perf_outcarr_desc", "Número de errores de operador de salida"}, 

    {"IfcCollisions", "Colisiones"},
    {"net_ifc_perf_colls_desc", "Número de colisiones"}, 

    {"IfcState", "Estado"},
    {"net_ifc_perf_state_desc", "Estado de la interfaz: UNKNOWN, OK, FAULTED, DEGRADED, etc."},

    {"IfcStatus", "Estado"},
    {"net_ifc_perf_status_desc", "Estado de la interfaz: UP, DOWN, STARTING, STOPPING, MAINTENANCE, etc."},

    {"ifc_up", "La interfaz está activa"},
    {"ifc_up_desc", "El estado de la interfaz ha pasado a Activo"},

    {"ifc_not_up", "La interfaz no está activa"},
    {"ifc_not_up_desc", "El estado de la interfaz ha dejado de ser Activo"},

    {"IfcInOctetsRate", "Ratio de Octetos de Entrada"},
    {"net_ifc_perf_inocts_rate_desc", "Ratio de octetos de entrada"}, 

    {"IfcOutOctetsRate", "Ratio de Octetos de Salida"},
    {"net_ifc_perf_outocts_rate_desc", "Ratio de octetos de salida"}, 

    {"network_arp_cache", "Caché de ARP de Interfaces de Red"}, 
    {"arp_cache_desc", "Caché de ARP"}, 

    {"arp_cache_interface_name", "Nombre de la Interfaz"},
    {"arp_cache_ifc_name_desc", "Nombre de interfaz asociado a la entrada"}, 

    {"arp_cache_ip_address", "Dirección IP"},
    {"arp_cache_ip_addr_desc", "Dirección IP asociada a la entrada"}, 
 
    {"arp_cache_physical_address", "Dirección Física"},
    {"arp_cache_phys_addr_desc", "Dirección física asociada a la entrada"}, 
 
    {"arp_cache_flags", "Indicadores"},
    {"arp_cache_flags_desc", "Indicadores asociados a la entrada"}, 

    {"ArpCheck", "Comprobar ARP para IP"},
    {"arp_check_desc", "Comprobación de ARP en tiempo real"}, 

    {"IpAddress", "Dirección IP"},
    {"arp_check_ip_addr_desc", "Dirección IP"}, 

    {"PhysAddr", "Dirección Física"},
    {"arp_check_phys_addr_desc", "Dirección física"}, 
 
    {"Interface", "Nombre de la Interfaz"},
    {"arp_check_ifc_name_desc", "Nombre de la Interfaz"}, 

    {"MediaType", "Tipo de Medio"},
    {"arp_check_media_desc", "Tipo de Medio"}, 

    {"Flags", "Indicadores de ARP"},
    {"arp_check_flags_desc", "Indicadores de Entrada de ARP"}, 

    {"template_info_config", "Configuración de Plantilla"},
    {"template_info_config_desc", "Configuración de Plantilla"},  
    {"template_info_config_name", "Nombre de Plantilla"},
    {"template_info_config_name_desc", "Nombre de Plantilla"}, 

    {"ap_response", "Respuesta de Punto de Acceso"},
    {"accesspoint_guid", "GUID de Punto de Acceso"},
    {"accesspoint_guid_desc", "GUID de Punto de Acceso"}, 
    {"accesspoint_name", "Nombre de Punto de Acceso"},
    {"accesspoint_name_desc", "Nombre de Punto de Acceso"}, 
    {"ap_response_status", "Estado"},
    {"ap_response_status_desc", "Estado de la Respuesta de Punto de Acceso"}, 

    {"faults_run_collection", "Disparador de RunCollection de Fallos"},
    {"runCollectionFaultsDescr", "Fallos del Disparador de RunCollection"}, 

    {"dummy_id_fault", "DUMMY ID"},
    {"DummyIDFaultDesc", "ID ficticio"}, 

    {"CONNECT_TEST", "Prueba de Conexión"},
    {"RESP_STATUS", "Estado"},

    {"firmware_info_config", "Información de Firmware"},
    {"FirmwareInfoConfigDescription", "Información de Firmware"}, 

    {"firmware_info_config_id", "Identificador de Componente"},
    {"FirmwareInfoConfigID", "Identificador de Componente"}, 

    {"firmware_component_name", "Nombre de Componente de Firmware"},
    {"FirmwareComponentName", "Nombre de Componente de Firmware"}, 

    {"firmware_info_config_type", "Tipo"},
    {"FwInfoConfTypeDescription", "Tipo"}, 

    {"firmware_info_config_descriptor", "Descripción"},

    {"firmware_info_config_version", "Versión"},
    {"FwInfoConfVersionDescription", "Versión"}, 

    {"firmware_info_config_installdate", "Fecha de Instalación"},
    {"InstallationDateDescription", "Fecha de Instalación"}, 

    {"firmware_info_config_provider", "Proveedor"},
    {"ProviderDescription", "Proveedor"}, 

    {"firmware_info_config_part_number", "Número de Artículo"},

    {"firmware_info_config_release_date", "Fecha de Versión"},
    {"ReleaseDateDescription", "Fecha de Versión"}, 
    {"EM_SYS_STANDARD_TIMESTAMP_NA", "N/A"},  

    {"io_ops_by_latency", "Operaciones de E/S por latencia"},
    {"io_ops_by_latency_desc", "Datos del último minuto de frecuencia de recopilación (latencia en microsegundos)."},

    {"_0to200_io_ops_average", "0-200 media"},
    {"_0to200_io_ops_average_desc", "0-200 media de operaciones de E/S"},

    {"_0to200_io_ops_peak", "0-200 máximo"},
    {"_0to200_io_ops_peak_desc", "0-200 máximo de operaciones de E/S"},

    {"_200to400_io_ops_average", "200-400 media"},
    {"_200to400_io_ops_average_desc", "200-400 media de operaciones de E/S"},

    {"_200to400_io_ops_peak", "200-400 máximo"},
    {"_200to400_io_ops_peak_desc", "200-400 máximo de operaciones de E/S"},

    {"_400to600_io_ops_average", "400-600 media"},
    {"_400to600_io_ops_average_desc", "400-600 media de operaciones de E/S"},

    {"_400to600_io_ops_peak", "400-600 máximo"},
    {"_400to600_io_ops_peak_desc", "400-600 máximo de operaciones de E/S"},

    {"_600to800_io_ops_average", "600-800 media"},
    {"_600to800_io_ops_average_desc", "600-800 media de operaciones de E/S"},

    {"_600to800_io_ops_peak", "600-800 máximo"},
    {"_600to800_io_ops_peak_desc", "600-800 máximo de operaciones de E/S"},

    {"_800to1000_io_ops_average", "800-1000 media"},
    {"_800to1000_io_ops_average_desc", "800-1000 media de operaciones de E/S"},

    {"_800to1000_io_ops_peak", "800-1000 máximo"},
    {"_800to1000_io_ops_peak_desc", "800-1000 máximo de operaciones de E/S"},

    {"_1000plus_io_ops_average", "1000-superior a la media"},
    {"_1000plus_io_ops_average_desc", "1000-operaciones de E/S superior a la media"},

    {"_1000plus_io_ops_peak", "1000-superior al máximo"},
    {"_1000plus_io_ops_peak_desc", "1000-operaciones de E/S superior al máximo"},

    {"repl_ops_by_latency", "Operaciones de replicación por latencia"},
    {"repl_ops_by_latency_desc", "Datos del último minuto de frecuencia de recopilación (latencia en microsegundos)."},

    {"_0to200_repl_ops_average", "0-200 media"},
    {"_0to200_repl_ops_average_desc", "0-200 media de operaciones de replicación"},

    {"_0to200_repl_ops_peak", "0-200 máximo"},
    {"_0to200_repl_ops_peak_desc", "0-200 máximo de operaciones de replicación"},

    {"_200to400_repl_ops_average", "200-400 media"},
    {"_200to400_repl_ops_average_desc", "200-400 media de operaciones de replicación"},

    {"_200to400_repl_ops_peak", "200-400 máximo"},
    {"_200to400_repl_ops_peak_desc", "200-400 máximo de operaciones de replicación"},

    {"_400to600_repl_ops_average", "400-600 media"},
    {"_400to600_repl_ops_average_desc", "400-600 media de operaciones de replicación"},

    {"_400to600_repl_ops_peak", "400-600 máximo"},
    {"_400to600_repl_ops_peak_desc", "400-600 máximo de operaciones de replicación"},

    {"_600to800_repl_ops_average", "600-800 media"},
    {"_600to800_repl_ops_average_desc", "600-800 media de operaciones de replicación"},

    {"_600to800_repl_ops_peak", "600-800 máximo"},
    {"_600to800_repl_ops_peak_desc", "600-800 máximo de operaciones de replicación"},

    {"_800to1000_repl_ops_average", "800-1000 media"},
    {"_800to1000_repl_ops_average_desc", "800-1000 media de operaciones de replicación"},

    {"_800to1000_repl_ops_peak", "800-1000 máximo"},
    {"_800to1000_repl_ops_peak_desc", "800-1000 máximo de operaciones de replicación"},

    {"_1000plus_repl_ops_average", "1000-superior a la media"},
    {"_1000plus_repl_ops_average_desc", "1000-operaciones de replicación superior a la media"},

    {"_1000plus_repl_ops_peak", "1000-superior al máximo"},
    {"_1000plus_repl_ops_peak_desc", "1000-operaciones de replicación superior al máximo"},


    {"repl_stats_by_direction", "Estadísticas de replicación por dirección"},
    {"repl_stats_by_direction_desc", "Datos del último minuto de frecuencia de recopilación."},

    {"repl_stats_direction", "Dirección"},
    {"repl_stats_direction_desc", "Dirección de replicación"},

    {"repl_ops_direction_average", "AverageOpsPerSec"},
    {"repl_ops_direction_average_desc", "Media de operaciones/seg"},

    {"repl_ops_direction_peak", "PeakOpsPerSec"},
    {"repl_ops_direction_peak_desc", "Máximo de operaciones/seg"},

    {"repl_bytes_average", "AverageBytesPerSec"},
    {"repl_bytes_average_desc", "Media de KB/seg"},

    {"repl_bytes_peak", "PeakBytesPerSec"},
    {"repl_bytes_peak_desc", "Máximo de KB/seg"},

    {"l2arc_stats", "Estadísticas de L2ARC"},
    {"l2arc_stats_desc", "Datos del último minuto de frecuencia de recopilación."},

    {"l2arc_stats_dataset", "Juego de datos"},
    {"l2arc_stats_dataset_desc", "Juego de datos de L2ARC"},

    {"l2arc_stats_total_misses", "Número total de faltas"},
    {"l2arc_stats_total_misses_desc", "Número total de faltas"},

    {"l2arc_stats_total_hit_miss", "Número total de aciertos y faltas juntos"},
    {"l2arc_stats_total_hit_miss_desc", "Total de aciertos y faltas juntos"},

    {"l2arc_stats_miss_pct", "% de faltas"},
    {"l2arc_stats_miss_pct_desc", "% de faltas"},

    {"l2arc_stats_average_bytes", "Media de bytes"},
    {"l2arc_stats_average_bytes_desc", "Número medio de bytes"},

    {"l2arc_stats_peak_bytes", "Máximo de bytes"},
    {"l2arc_stats_peak_bytes_desc", "Número máximo de bytes"},


    {"analytics_datasets_config", "Juegos de datos de análisis"},
    {"analytics_datasets_config_desc", "Información de resumen sobre todos los juegos de datos del servidor de almacenamiento"},

    {"si_strg_analytics_dataset_name", "Nombre del Juego de Datos"},  
    {"si_strg_analytics_dataset_name_desc", "Nombre del juego de datos"},
    {"si_strg_analytics_dataset_incore_size", "Memoria central (MB)"}, 
    {"si_strg_analytics_dataset_incore_desc", "Tamaño en memoria central del juego de datos"},

    {"si_strg_analytics_dataset_ondisk_size", "En disco (MB)"}, 
    {"si_strg_analytics_dataset_ondisk_desc", "Tamaño en disco del juego de datos"}, 
    {"si_strg_analytics_dataset_status", "Estado"},
    {"si_strg_analytics_dataset_status_desc", "Estado del juego de datos"}, 

    {"analytics_datasets_status", "Estado de juegos de datos de análisis"},
    {"analytics_datasets_status_desc", "Información de resumen sobre todos los juegos de datos del servidor de almacenamiento"},

    {"si_strg_analytics_dataset_metric_name", "Nombre del Juego de Datos"},  
    {"si_strg_analytics_dataset_metric_name_desc", "Nombre del juego de datos"},
    {"si_strg_analytics_dataset_metric_status", "Estado"}, 
    {"si_strg_analytics_dataset_metric_status_desc", "Estado del juego de datos"}, 

    {"target_version", "Versión de Destino"}, 
    {"response_target_status_down", "{0} está caído"},
    {"response_target_status_clear", "{0} está activo"},

    {"strg_stat_spaceusage_10_2_cond", "El uso de espacio es del {0}%. Se ha superado el umbral de advertencia ({1}) o el umbral crítico ({2})."},

    {"strg_cont_spaceusage_10_2_cond_clear", "El uso de espacio es del {0}%. Está por debajo del umbral de advertencia ({1}) o el umbral crítico ({2})."},
    
    {"strg_cont_stat_spaceusage_10_2_cond", "El uso de espacio para {0} es del {1}%. Se ha superado el umbral de advertencia ({2}) o el umbral crítico ({3})."},

    {"strg_con_stat_spaceusage_10_2_cond_clear", "El uso de espacio para {0} es del {1}%. Está por debajo del umbral de advertencia ({2}) o el umbral crítico ({3})."},

    {"proj_over_alloc_alert", "El proyecto {0} tiene un exceso de asignación. El tamaño lógico es {1} y el tamaño físico es {2}"},

    {"proj_over_alloc_alert_cleared", "Se ha borrado la alerta del exceso de asignación del proyecto {0}. Ignorar"},

    {"state_stripped_alert", "El estado del cluster es AKCS_STRIPPED"},
    {"state_stripped_alert_cleared", "Se ha borrado la alerta del estado del cluster. Ignorar"},

    {"replication_alert", "{0}"},

    {"host_cpuusage_cpuutil_percpu_10_2_cond", "El uso de CPU para {0} es del {1}%; se ha cruzado el umbral de advertencia ({2}) o el umbral crítico ({3})."},
    
    {"host_cpuusage_cpuutil_percpu_10_2_cond_clear", "El uso de CPU para {0} es del {1}%, valor por debajo del umbral de advertencia ({2}) y del umbral crítico ({3})."},

    {"host_SystemTimePct_10_2_cond", "El tiempo de sistema de CPU (%) es {0}, se ha cruzado el umbral de advertencia ( {1} ) o el umbral crítico ( {2} )."},
    
    {"host_SystemTimePct_10_2_cond_clear", "El tiempo de sistema de CPU (%) es {0}, valor por debajo del umbral de advertencia ( {1} ) y del umbral crítico ( {2} )."},

    {"locator_on_alert", "La luz de localizador del servidor de almacenamiento está ENCENDIDA"},
    {"locator_on_alert_cleared", "La luz de localizador del servidor de almacenamiento está APAGADA"},

    {"ap_down_alert", "El punto de acceso {0} está en el estado {1}"},
    {"ap_status_up", "El punto de acceso {0} vuelve a estar activo"},
    {"service_status_cond", "El estado del servicio es {0}, el nombre del servicio es {1}."},
    {"service_status_cond_clear", "El estado del servicio es {0}. El servicio vuelve a estar activo y en ejecución."},
    {"zpool_summary_stat_status_cond", "El estado del pool para {0} es {1}"}, 

    {"zpool_summary_stats_cond_clear", "El estado del pool para {0} es en línea. Se ha vuelto a la normalidad."},

    {"zpool_scrub_status_cond", "El estado de limpieza de Zpool para {0} es {1}"},
    {"zpool_scrub_status_cond_clear", "El estado de limpieza de Zpool para {0} es {1}. Se ha vuelto a la normalidad."},

    {"zpool_storageutli_cond", "El uso de almacenamiento para {0} es del {1}%; se ha cruzado el umbral de advertencia ({2}) o el umbral crítico ({3})."},

    {"zpool_storageutil_cond_clear", "El uso de almacenamiento para {0} es del {1}%; valor por debajo del umbral de advertencia ({2}) y del umbral crítico ({3})."},

    {"pool_over_allocated_msg", "El pool tiene un exceso de asignación"},

    {"clear_pool_over_allocated_msg", "Borrar Alerta del Pool con Exceso de Asignación"},

    {"zpool_vdev_status_cond", "El dispositivo {0} de Zpool es {1}"},
    {"zpool_vdev_status_cond_clear", "El dispositivo {0} de Zpool está en línea. Se ha vuelto a la normalidad."},

    {"strg_fs_spaceusage_10_2_cond", "El uso de espacio para {0} es del {1}%. Se ha superado el umbral de advertencia ({2}) o el umbral crítico ({3})."},

    {"strg_fs_spaceusage_10_2_cond_clear", "El uso de espacio para {0} es del {1}%. Está por debajo del umbral de advertencia ({2}) o el umbral crítico ({3})."},

    {"vol_ext_summary_stat_status_cond", "El estado del volumen para {0} es {1}"}, 

    {"vol_ext_summary_stats_cond_clear", "El estado del volumen para {0} es en línea. Se ha vuelto a la normalidad."},

    {"strg_vol_spaceusage_10_2_cond", "El uso de espacio para {0} es del {1}%. Se ha superado el umbral de advertencia ({2}) o el umbral crítico ({3})."},

    {"strg_vol_spaceusage_10_2_cond_clear", "El uso de espacio para {0} es del {1}%. Está por debajo del umbral de advertencia ({2}) o el umbral crítico ({3})."},

    {"component_fault_alert", "Se ha encontrado un fallo en el componente {0}"},

    {"component_fault_alert_cleared", "Se ha borrado un fallo del componente {0}"},

    {"fault_msg", "Se ha encontrado un fallo en {0} a las {1}. Descripción: {2}, Probabilidad: {3}, PartNumber: {4}, SerialNumber: {5}"},

    {"clear_fault_msg", "Borre el fallo {0} y UUID {1}"},

    {"port_down", "El estado del puerto {0} ha pasado a {1} de {2}."},
 
    {"port_back_up", "El estado del puerto {0} se ha restaurado a {1} desde {2}."},
 
    {"port_degraded", "El puerto {0} se está ejecutando en modo degradado."},
 
    {"port_degraded_clear", "El puerto {0} está funcionando al máximo ancho y velocidad."},
 
    {"port_disabled_alert", "El puerto {0} está desactivado."},
 
    {"port_disabled_alert_clear", "El puerto {0} está activado."},
 
    {"port_polling_alert", "El puerto {0} inicia el sondeo del puerto peer. Esto se puede producir cuando el cable está desconectado de uno de los extremos o el otro puerto final está desactivado."},
 
    {"port_polling_alert_clear", "El puerto {0} ya no inicia el sondeo del puerto peer."},
 
    {"total_errors_alert", "El puerto {0} tiene {1} errores totales; se ha cruzado el umbral de advertencia ({2}) o el umbral crítico ({3})."},
 
    {"total_errors_alert_clear", "El número total de errores es de {0}, valor por debajo del umbral de advertencia ({1}) y del umbral crítico ({2})."},
 
    {"symbol_errors_alert", "El puerto {0} tiene {1} errores de símbolos; se ha cruzado el umbral de advertencia ({2}) o el umbral crítico ({3})."},
 
    {"symbol_errors_alert_clear", "El puerto {0} tiene {1} errores de símbolo, valor por debajo del umbral de advertencia ({2}) y el umbral crítico ({3})."},
 
    {"link_recovers_alert", "El puerto {0} tiene {1} recuperaciones de enlaces; se ha cruzado el umbral de advertencia ({2}) o el umbral crítico ({3})."},
 
    {"link_recovers_alert_clear", "El puerto {0} tiene {1} recuperaciones de enlaces; valor por debajo del umbral de advertencia ({2}) y del umbral crítico ({3})."},
 
    {"link_downed_alert", "El puerto {0} tiene el estado de enlace caído {1}; se ha cruzado el umbral de advertencia ({2}) o el umbral crítico ({3})."},
 
    {"link_downed_alert_clear", "El puerto {0} tiene el estado caído del enlace recibido {1}; valor por debajo del umbral de advertencia ({2}) y del umbral crítico ({3})."},
 
    {"rcv_errors_alert", "El puerto {0} ha recibido {1} paquetes que contienen un error; se ha cruzado el umbral de advertencia ({2}) o el umbral crítico ({3})."},
 
    {"rcv_errors_alert_clear", "El puerto {0} ha recibido {1} paquetes que contienen un error; valor por debajo el umbral de advertencia ({2}) y del umbral crítico ({3})."},
 
    {"rcv_phys_errors_alert", "El puerto {0} ha recibido {1} paquetes que están marcados con el delimitador EBP; se ha cruzado el umbral de advertencia ({2}) o el umbral crítico ({3})."},
 
    {"rcv_phys_errors_alert_clear", "El puerto {0} ha recibido {1} paquetes que están marcados con el delimitador EBP; valor por debajo del umbral de advertencia ({2}) y del umbral crítico ({3})."},
 
    {"xmt_constraint_errors_alert", "El puerto {0} tiene {1} paquetes que no se han transmitido debido a restricciones; se ha cruzado el umbral de advertencia ({2}) o el umbral crítico ({3})."},
 
    {"xmt_constraint_errors_alert_clear", "El puerto {0} tiene {1} paquetes no transmitidos debido a restricciones, valor por debajo del umbral de advertencia ({2}) y el umbral crítico ({3})."},
 
    {"rcv_constraint_errors_alert", "El puerto {0} ha recibido {1} paquetes que se han desechado debido a restricciones; se ha cruzado el umbral de advertencia ({2}) o el umbral crítico ({3})."},
 
    {"rcv_constraint_errors_alert_clear", "El puerto {0} ha recibido {1} paquetes que se han desechado debido a restricciones; valor por debajo del umbral de advertencia ({2}) y del umbral crítico ({3})."},
 
    {"link_integrity_errors_alert", "El puerto {0} tiene {1} errores de integridad de enlaces; se ha cruzado el umbral de advertencia ({2}) o el umbral crítico ({3})."},
 
    {"link_integrity_errors_alert_clear", "El puerto {0} tiene {1} errores de integridad de enlaces; valor por debajo del umbral de advertencia ({2}) o el umbral crítico ({3})."},
 
    {"exc_buf_overruns_alert", "El puerto {0} tiene {1} sobrecargas excesivas del buffer; se ha cruzado el umbral de advertencia ({2}) o el umbral crítico ({3})."},
 
    {"exc_buf_overruns_alert_clear", "El puerto {0} tiene {1} sobrecargas excesivas del buffer; valor por debajo del umbral de advertencia ({2}) y del umbral crítico ({3})."},
 
    {"vl15_dropped_alert", "El puerto {0} tiene {1} paquetes VL15 entrantes borrados; se ha cruzado el umbral de advertencia ({2}) o el umbral crítico ({3})."},
 
    {"vl15_dropped_alert_clear", "El puerto {0} tiene {1} paquetes VL15 entrantes borrados; valor por debajo del umbral de advertencia ({2}) y el umbral crítico ({3})."},
    
    {"ifc_state_no_longer_up", "El estado de la interfaz {0} ahora es {1}, anteriormente era {2}."}, 
    {"ifc_state_restored_to_up", "El estado de la interfaz {0} es Activo de nuevo."}, 
    {"repl_stat_last_result_cond", "{0} para la replicación es {1}%. Tiene la advertencia ({2})"},
    {"repl_stat_last_result_cond_clear", "Advertencia:{0} ha borrado ({1})."}, 
    {"dataset_status_alert", "El estado del juego de datos para {0} es {1}"}, 
    {"dataset_status_alert_clear", "El estado del juego de datos para {0} es Activo. Se ha vuelto a la normalidad."},

    {"chassis_info", "Información de chasis"}, 
    {"chassis_info_desc", "Información de chasis"}, 
    {"chassis_info_id", "ID de Chasis"}, 
    {"chassis_info_id_desc", "ID de Chasis"}, 
    {"chassis_info_type", "Tipo"}, 
    {"chassis_info_type_desc", "Tipo"}, 
    {"chassis_info_serial", "Serie"}, 
    {"chassis_info_serial_desc", "Serie"}, 
    {"chassis_info_fault", "Estado de Fallo"}, 
    {"chassis_info_fault_desc", "Estado de Fallo"}, 

    {"job_statistics", "Estadísticas de trabajo" }, 
    {"job_statistics_desc", "Estadísticas de trabajo" }, 
    {"job_statistics_id", "ID de trabajo" }, 
    {"job_statistics_id_desc", "ID de trabajo" }, 
    {"job_statistics_active", "Activo" }, 
    {"job_statistics_active_desc", "Trabajo activo o no" }, 
    {"job_statistics_dest", "Destino" }, 
    {"job_statistics_dest_desc", "Destino de trabajo" }, 
    {"job_statistics_manifest", "Manifiesto" }, 
    {"job_statistics_manifest_desc", "Manifiesto de trabajo" }, 
    {"job_statistics_status", "Estado" }, 
    {"job_statistics_status_desc", "Estado del Trabajo" }, 
    {"job_statistics_status_update", "Actualización de estado" }, 
    {"job_statistics_status_update_desc", "Actualización de estado de trabajo" }, 
    {"job_statistics_type", "Tipo" }, 
    {"job_statistics_type_desc", "Tipo de trabajo" }, 
    {"job_statistics_user", "Usuario" }, 
    {"job_statistics_user_desc", "Usuario" }, 
    {"job_statistics_version", "Versión" }, 
    {"job_statistics_version_desc", "Versión de trabajo" }, 
    {"job_statistics_creation_time", "Hora de creación" }, 
    {"job_statistics_creation_time_desc", "Hora de creación" }, 
    {"job_stat_active_cond", "El valor del trabajo {0} es {1}" }, 
    {"job_stat_active_cond_clear", "Se ha borrado la alerta de {0}" }, 
    {"job_stat_status_cond", "Alerta de estado de trabajo" }, 
    {"job_stat_status_cond_clear", "Se ha borrado la alerta de estado de trabajo" }, 
    {"job_stat_status_update_cond", "Actualización de alerta de estado de trabajo" }, 
    {"job_stat_status_update_cond_clear", "Se ha borrado la actualización de alerta de estado de trabajo" }, 


    {"fs_statistics_ext", "Estadísticas ampliadas de recurso compartido"},
    {"fs_statistics_desc_ext", "Estadísticas ampliadas de recurso compartido"},
    {"fs_statistics_ext_fsid", "Identificador Único"},
    {"fs_statistics_ext_fsid_desc", "Identificador único para representar las estadísticas ampliadas de recurso compartido"}, 
    {"fs_statistics_quota_ext", "Cuota (en bytes)"},
    {"fs_statistics_quota_desc_ext", "Cuota definida para el sistema de archivos"},  
    {"fs_statistics_reservation_ext", "Reserva (en bytes)"},
    {"fs_statistics_reservation_desc_ext", "Reserva definida para el proyecto"},  
    {"fs_statistics_snapshot_ext", "Instantánea de espacio (en bytes)"}, 
    {"fs_statistics_snapshot_desc_ext", "Instantánea de espacio del sistema de archivos"},  
    {"fs_statistics_unused_res_ext", "Reserva no usada (en bytes)"},
    {"fs_statistics_unused_res_desc_ext", "Reserva no usada en sistema de archivos"},  

    {"fs_statistics_user_stats", "Estadísticas de usuario de recurso compartido"},
    {"fs_statistics_user_stats_desc", "Captura la información de usuario de un recurso compartido."},

    {"fs_statistics_user_fsid", "Identificador Único"},
    {"fs_statistics_user_fsid_desc", "Identificador único para representar las estadísticas de recurso compartido"}, 

    {"fs_statistics_root_user", "Usuario raíz"},
    {"fs_statistics_root_user_desc", "Usuario raíz"},  

    {"fs_statistics_root_group", "Grupo raíz"},
    {"fs_statistics_root_group_desc", "Grupo raíz"},  

    {"fs_statistics_root_permissions", "Permisos raíz"},
    {"fs_statistics_root_permissions_desc", "Permisos raíz"},  

    {"fs_statistics_compression", "Compresión"},
    {"fs_statistics_compression_desc", "Compresión"},  

    {"fs_statistics_sharenfs", "ShareNFS"},
    {"fs_statistics_sharenfs_desc", "ShareNFS"},  

    {"fs_statistics_mountpoint", "Punto de montaje"},
    {"fs_statistics_mountpoint_desc", "Punto de montaje"},  



    {"oracle_si_maintenance_alert_logs_cond", "La severidad del log de alertas {0} es {1}"},
    {"oracle_si_maintenance_alert_logs_cond_clear", "La severidad del log de alertas {0} se ha solucionado. Vuelta a la normalidad."},
 
    {"oracle_si_maintenance_fault_logs_cond", "La severidad del log de fallos {0} es {1}"},
    {"oracle_si_maintenance_fault_logs_cond_clear", "La severidad del log de fallos {0} se ha solucionado. Vuelta a la normalidad."},
 
    {"oracle_si_maintenance_system_logs_cond", "La severidad del log de sistema {0} es {1}"},
    {"oracle_si_maintenance_system_logs_cond_clear", "La severidad del log de sistema {0} se ha solucionado. Vuelta a la normalidad."},
 

    {"si_strg_analytics_settings_retention_policy", "Política de retención"},
    {"si_strg_analytics_settings_retention_policy_desc", "Política de retención de datos de análisis"},
 
    {"si_strg_analytics_settings_retention_duration", "Duración (horas)"},
    {"si_strg_analytics_settings_retention_duration_desc", "Duración de la retención de datos en horas"},
 

    {"si_strg_replication_target_package_uuid", "Identificador de paquete"},
    {"si_strg_replication_target_package_uuid_desc", "Identificador de paquete de replicación"},
 
    {"si_strg_replication_target_package_sourcename", "Nombre"},
    {"si_strg_replication_target_package_sourcename_desc", "Nombre de origen de paquete de replicación"},
 
    {"si_strg_replication_target_package_sourceasn", "ASN"},
    {"si_strg_replication_target_package_sourceasn_desc", "ASN de origen de paquete de replicación"},
 
    {"si_strg_replication_target_package_source_ip", "IP"},
    {"si_strg_replication_target_package_source_ip_desc", "IP de origen de paquete de replicación"},
 
    {"si_strg_replication_target_package_sourcepool", "Pool"},
    {"si_strg_replication_target_package_sourcepool_desc", "Pool de origen de paquete de replicación"},
 
    {"si_strg_replication_target_package_sourceproject", "Proyecto"},
    {"si_strg_replication_target_package_sourceproject_desc", "Proyecto de origen de paquete de replicación"},
 
    {"si_strg_replication_target_package_state", "Estado"},
    {"si_strg_replication_target_package_state_desc", "Estado de paquete de replicación"},
 

    {"si_strg_replication_target_action_uuid", "Identificador de acción"},
    {"si_strg_replication_target_action_uuid_desc", "Identificador de acción de replicación"},
 
    {"si_strg_replication_target_action_target", "Destino"},
    {"si_strg_replication_target_action_target_desc", "Destino de acción de replicación"}, 
 
    {"si_strg_replication_target_action_targetname", "Nombre de Destino"},
    {"si_strg_replication_target_action_targetname_desc", "Nombre de destino de acción de replicación"}, 
 
    {"si_strg_replication_target_action_targetpool", "Pool"},
    {"si_strg_replication_target_action_targetpool_desc", "Nombre de pool de destinos de acción de replicación"}, 
 
    {"si_strg_replication_target_action_source_project", "Proyecto/recurso compartido"},
    {"si_strg_replication_target_action_source_project_desc", "Proyecto/recurso compartido de destino de acción de replicación"},
 
    {"si_strg_replication_target_action_enabled", "Activado"},
    {"si_strg_replication_target_action_enabled_desc", "Estado activado de acción de replicación"}, 

    {"si_strg_snapshot_status_id", "Identificador de instantánea"},
    {"si_strg_snapshot_status_id_desc", "Identificador de instantánea"}, 

    {"si_strg_snapshot_status_name", "Nombre"},
    {"si_strg_snapshot_status_name_desc", "Nombre de instantánea"}, 

    {"si_strg_snapshot_status_created", "Fecha de Creación"},
    {"si_strg_snapshot_status_created_desc", "Fecha de creación de la instantánea"}, 

    {"si_strg_snapshot_status_pool", "Pool"},
    {"si_strg_snapshot_status_pool_desc", "Nombre de pool de instantánea"}, 

    {"si_strg_snapshot_status_project", "Proyecto"},
    {"si_strg_snapshot_status_project_desc", "Nombre de proyecto de instantánea"}, 

    {"si_strg_snapshot_status_size", "Tamaño"},
    {"si_strg_snapshot_status_size_desc", "Tamaño de instantánea"}, 

    {"si_strg_maintenance_log_id", "ID de evento"}, 
    {"si_strg_maintenance_log_id_desc", "ID de evento" }, 
    {"si_strg_maintenance_log_event_time", "Registro de hora"}, 
    {"si_strg_maintenance_log_event_time_desc", "Registro de hora de evento" }, 
    {"si_strg_maintenance_log_description", "Descripción"}, 
    {"si_strg_maintenance_log_description_desc", "Descripción de evento" }, 
    {"si_strg_maintenance_log_type", "Tipo"}, 
    {"si_strg_maintenance_log_type_desc", "Tipo de evento" }, 
    {"si_strg_maintenance_log_severity", "Gravedad"},
    {"si_strg_maintenance_log_severity_desc", "Gravedad de evento" }
  };


  /**
   * ListResourceBundle calls this when it builds its lookup, and caches that lookup for later
   * getString calls. Because of that cache, changes made to the rows after the first lookup do not
   * appear in results from the same bundle instance.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every caller sees the same
    // rows. Changing an element here would change the text for every bundle built from this class
    // afterward.
    return contents;
  }
}
