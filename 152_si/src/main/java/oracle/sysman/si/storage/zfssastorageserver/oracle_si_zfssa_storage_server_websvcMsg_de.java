/*
 * Supplies German display text for a storage-server monitoring target: names and descriptions of
 * metric groups and columns, unit labels, credential field labels and alert message templates.
 * Each row of the static table pairs a String key with its German text. The Java ResourceBundle
 * machinery reaches the table only through getContents, and text is then looked up by key. The
 * class does no formatting itself. Placeholders such as {0} or {1} inside the message texts are
 * left for whichever code formats the looked-up string to fill in.
 */
package oracle.sysman.si.storage.zfssastorageserver;

import java.util.ListResourceBundle;

/**
 * EM targets resource bundles for websvc
 */
public class oracle_si_zfssa_storage_server_websvcMsg_de extends ListResourceBundle
{
	/**
	 * Each inner array must hold exactly two elements: a String key first, then its text.
	 * ListResourceBundle builds its lookup map from this array once, on first use, and keeps using
	 * that map. A null key or null value makes that build fail with a NullPointerException. When a
	 * key appears twice, the later row overwrites the earlier one in the map. The key
	 * si_strg_replication_target_package_uuid appears twice here with the same text "Package-ID",
	 * so it yields one entry with that value. Row order has no effect on lookup apart from this
	 * duplicate rule.
	 */
	static final Object[][] contents =
	{
		{ "EMAGENT_DEFAULT_MESSAGE", "Der Wert von {0} ist {1}"},
		{ "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "Der Wert von {0} für {1} ist {2}"},
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Alert für {0} wurde zurückgesetzt"},
		{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Alert für {0} für {1} wurde zurückgesetzt"},
		{ "zfssa_storage_server_websvc_name" , "Oracle ZFS Storage Appliance-System - REST"},

		/* Categories */
		{ "si_zfssa_controllers", "Controllerkonfiguration"},
		{ "si_zfssa_controllers_desc", "Erfasst die allgemeine Konfiguration des Controllers"},
		{ "si_zfssa_controller_name", "Controllername"},
		{ "si_zfssa_controller_name_desc", "Name des Controllers"},
		{ "EM_SYS_STANDARD_NAME_NA", "N/V"},
		{ "si_zfssa_controller_id", "Controller-ID"},
		{ "si_zfssa_controller_id_desc", "Eine ID des Controllers"},
		{ "si_zfssa_controller_version", "Controllerversion"},
		{ "si_zfssa_controller_version_desc", "Controllerversion"},
		{ "EM_SYS_STANDARD_PROPERTY_NA", "N/V"},
		{ "si_zfssa_controller_update_req", "Controllerupdate erforderlich"},
		{ "si_zfssa_controller_update_req_desc", "Eine Eigenschaft, mit der geprüft wird, ob ein neues Update für einen Controller verfügbar ist"},
		{ "EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN"},
		{ "si_zfssa_controller_up_since", "Controller hochgefahren seit"},
		{ "si_zfssa_controller_up_since_desc", "Zeit seit Hochfahren der Appliance"},
		{ "EM_SYS_STANDARD_DATE_NA", "N/V"},
		{ "si_zfssa_controller_os_version", "ZFSSA-Controller-BS-Version"},
		{ "si_zfssa_controller_os_desc", "ZFSSA-Controller-BS-Version"},
		{ "si_zfssa_controller_os_platform", "ZFSSA-Controller-BS-Plattform"},

		{ "si_zfssa_cluster_role", "Clusterrolle"},
		{ "si_zfssa_cluster_role_desc", "Informationen zum Controller und Details zum Peerclusterspeicher"},
		{ "si_zfssa_cluster_state", "Status"},
		{ "si_zfssa_cluster_state_dsp", "Status der Speicher-Appliance, die der Zugriffspunkt ist, vom dem aus diese Informationen abgerufen werden"},
		{ "EM_SYS_STANDARD_STATUS_NA", "N/V"},
		{ "si_zfssa_cluster_state_desc", "Statusbeschreibung"},
		{ "si_zfssa_cluster_state_desc_dsp", "Beschreibung des Status der Appliance"},
		{ "si_zfssa_cluster_asn", "ASN"},
		{ "si_zfssa_cluster_asn_desc", "ASN"},
		{ "si_zfssa_cluster_hostname", "Hostname"},
		{ "si_zfssa_cluster_hostname_desc", "Hostname"},
		{ "si_zfssa_cluster_peer_state", "Peerstatus"},
		{ "si_zfssa_cluster_peer_state_dsp", "Status der Speicherpeer-Appliance, die der Zugriffspunkt ist, von dem aus diese Informationen abgerufen werden"},
		{ "si_zfssa_cluster_peer_state_desc", "Beschreibung des Peerstatus"},
		{ "si_zfssa_cluster_peer_state_desc_dsp", "Beschreibung des Status der Peer-Appliance"},		

		{ "si_zfssa_disk_shelf", "Datenträgerablage - Konfiguration"},
		{ "si_zfssa_disk_shelf_desc", "Eine allgemeine Konfiguration der DiskShel, die am Storage Server angebracht ist"},
		{ "si_zfssa_disk_shelf_name", "Name"},
		{ "si_zfssa_disk_shelf_name_desc", "Name der Datenträgerablage"},
		{ "si_zfssa_disk_shelf_ide", "ID"},
		{ "si_zfssa_disk_shelf_ide_desc", "ID der Datenträgerablage"},
		{ "si_zfssa_disk_shelf_paths", "Pfade"},
		{ "si_zfssa_disk_shelf_paths_desc", "Pfade der Datenträgerablage"},
		{ "EM_SYS_STANDARD_COUNT_NA", "N/V"},

		{ "si_zfssa_resources", "Clusterressourcen - Konfiguration"},
		{ "si_zfssa_resources_desc", "Erfasst die Clusterressourcenkonfiguration"},

		{ "si_zfssa_cluster_rsrc_id", "ID"},
		{ "si_zfssa_cluster_rsrc_id_desc", "Eindeutige ID der Clusterressource"},
		{ "si_zfssa_cluster_rsrc_name", "Name"},
		{ "si_zfssa_cluster_rsrc_name_desc", "Name der Ressource"},
		{ "si_zfssa_resource_type", "Typ"},
		{ "si_zfssa_resource_type_desc", "Typ der Clusterressource: Privat/Singleton"},
		{ "si_zfssa_cluster_rsrc_kind", "Art"},
		{ "si_zfssa_cluster_rsrc_kind_desc", "Art der Clusterressource: Schnittstelle/ZPool usw."},
		{ "si_zfssa_cluster_rsrc_ownerid", "Eigentümer"},
		{ "si_zfssa_cluster_rsrc_ownerid_desc", "ID des Eigentümercontrollers für diese Ressource"},
		{ "si_zfssa_cluster_rsrc_label", "Label"},
		{ "si_zfssa_cluster_rsrc_label_desc", "Label der aktuellen Ressource"},
		{ "si_zfssa_cluster_rsrc_detail", "Details"},
		{ "si_zfssa_cluster_rsrc_detail_desc", "Details für die aktuelle Ressource"},

		{ "si_zfssa_strg_server_peer_config", "Informationen zu Peer-Storage Server"},
		{ "si_zfssa_strg_server_peer_config_desc", "Metrik zur Erfassung des Peer-Storage Servers"},
		{ "si_zfssa_asn", "ASN"},
		{ "si_zfssa_asn_desc", "ASN des StorageServer"},
		{ "si_zfssa_peer_asn", "Peer-ASN"},
		{ "si_zfssa_peer_asn_desc", "ASN des Peer-StorageServer"},
		{ "si_zfssa_strg_server_ip_address", "ZFS Storage Server-IP-Adresse"},
		{ "si_zfssa_strg_server_ip_addr_desc", "Metrik zur Speicherung der ZFS Storage Server-IP-Adresse"},
		{ "si_zfssa_ipaddress", "ZFS-IP-Adresse"},
		{ "si_zfssa_ip_addr_desc", "IP-Adresse von StorageServer"},

		{ "si_zfssa_strg_server_replication", "ZFS-Replikationsereignisse"},
		{ "event_uuid", "Replikations-ID"},
		{ "replication_id", "Replikationsereignis-UUID"},
		{ "event_desc", "Replikationsereignisbeschreibung"},
		{ "replication_desc", "Replikationsereignisbeschreibung"},
		{ "event_time", "Zeitstempel des Replikationsereignisses"},
		{ "replication_time", "Zeitstempel des Replikationsereignisses"},

		
		{ "CpuUsage", "CPU-Auslastung"},
		{ "cpuUsage_desc", "Durchschnittliche CPU-Auslastung"},
		{ "CpuId", "CPU-ID" } ,
		{ "CpuIdleTimePct", "Leerlaufzeit in Prozent" } , 
		{ "CpuIdleTimePct_desc", "Leerlaufzeit in Prozent" } ,
		{ "EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE" },
		{ "CpuSystemTimePct", "Systemzeit in Prozent" } , 
		{ "CpuUtilPct", "CPU-Auslastung (%) einer CPU" },
		
		{ "zfs_arc_cache_usage", "ZFS-ARC - Cacheauslastung"},
		{ "zfs_arc_cache_usage_desc", "ZFS-ARC - Cacheauslastung"},
		{ "ZfsArcstatSizeInMB", "ARC-Cache - Aktuelle Größe (MB)"},
		{ "ZfsArcstatSizeInMB_desc", "ARC-Cache - Aktuelle Größe (MB)"},
		{ "EM_SYS_STANDARD_DATASIZE_MB", "MB"} ,
		
		/* System low level information */
		{ "system_summary_config", "Systemübersicht - Konfiguration" } , 
		{ "system_summary_config_desc", "Erfasst allgemeine zusammenfassende Informationen zu einem Storage Server" } ,
		{ "system_summary_config_name", "Name" } , 
		{ "system_summary_config_name_desc", "Name des Controllers" } , 
		{ "system_summary_config_identifier", "ID" } , 
		{ "system_summary_config_identifier_desc", "Eine ID des Controllers" } , 
		{ "system_summary_config_model", "Modell" } , 
		{ "system_summary_config_model_desc", "Storage Server-Modell" } , 
		{ "system_summary_config_manufacturer", "Hersteller" } , 
		{ "system_summary_config_manufacturer_desc", "Systemhersteller" } , 

		{ "system_summary_config_ilom_mac_addr", "ILOM-MAC-Adresse" },
		{ "system_summary_config_ilom_mac_addr_desc", "ILOM-MAC-Adresse" },

		{ "system_summary_config_ilom_ip_addr", "ILOM-IP-Adresse" },
		{ "system_summary_config_ilom_ip_addr_desc", "ILOM-IP-Adresse" },

		{ "system_status", "Systemstatus" },
		{ "si_zfssa_sys_status_desc", "Systemstatus" },
		{ "system_status_locator_light", "Locator-Licht" },
		{ "si_zfssa_locator_light", "Locator-Licht" },
		{ "system_status_health_status", "Zustand" },
		{ "si_zfssa_health_status", "Zustand" } , 
		{ "system_status_power_status", "Energiestatus" },
		{ "si_zfssa_power_status", "Energiestatus" } , 
		{ "system_status_os_status", "BS-Status" },
		{ "si_zfssa_os_status", "BS-Status" },
		
		/* Resource Configurations/Metrics */
		{ "vol_target_component" , "LUNs" } , 
		{ "vol_target_component_desc" , "Erfasst die allgemeine Konfiguration eines Datenträgers, die für die meisten spezifischen Datenträgerimplementierungen anwendbar ist" } , 
		{ "vol_id" , "Eindeutige ID" } , 
		{ "vol_id_desc" , "Eine eindeutige ID für den Datenträger" } , 
		{ "vol_name" , "Datenträgername" } , 
		{ "vol_name_desc" , "Datenträgername: Im Allgemeinen ein Name, der dem Benutzer angezeigt wird" } , 
		{ "vol_guid" , "Datenträger-GUID" } , 
		{ "vol_guid_desc" , "Datenträger-GUID: GUID für den Datenträger"},
		{ "vol_type" , "Typ" } , 
		{ "vol_type_desc" , "Typ des Datenträgers" } , 

		{ "zpool_ds_ext_config_origin_identifier" , "Ursprungs-ID" } , 
		{ "zpool_ds_ext_config_origin_identifier_desc" , "Identifiziert den Ursprung, in dem dieser Datenträger oder dieses Dateisystem erstellt wurde"},
		
		{ "vol_size_in_bytes" , "Größe (Byte)" } , 
		{ "vol_size_in_bytes_desc" , "Datenträgergröße in Byte" } ,
		{ "EM_SYS_STANDARD_DATASIZE_BYTE", "BYTE" } , 
		
		{ "vol_is_local" , "Lokal" } , 
		{ "vol_is_local_desc" , "Gibt an, ob der Datenträger lokal oder Remote ist (scsi-disk usw.)" } , 

		{ "vol_vendor_type" , "Herstellertyp" } , 
		{ "vol_is_vendory" , "Herstellertyp des Datenträgers" } ,
		
		{ "vol_initid" , "Initiatorlisten-ID" } , 
		{ "vol_initid_desc" , "Eine eindeutige und dauerhafte ID der Initiatorliste" } ,
		
		{ "vol_tgtid" , "Ziellisten-ID" } , 
		{ "vol_tgtid_desc" , "Eine eindeutige und dauerhafte ID der Zielliste" } ,
		 
		{ "vol_statistics" , "LUN-Statistiken" } , 
		{ "vol_statistics_desc" , "Erfasst Statistiken zur Datenträgernutzung" } , 

		{ "vol_statistics_vol_id" , "Eindeutige ID" } , 
		{ "vol_statistics_vol_id_desc" , "Eine eindeutige ID für den Datenträger" } , 
		
		{ "vol_statistics_state" , "Status" } , 
		{ "vol_statistics_state_desc" , "Status des Datenträgers" } , 

		{ "vol_statistics_read_ops_per_sec" , "Lesevorgänge pro Sekunde" } , 
		{ "vol_statistics_read_ops_per_sec_desc" , "Lesevorgänge pro Sekunde" } , 
		{ "EM_SYS_STANDARD_RATE_OPERATIONSEC", "OPERATIONSEC" },
		
		{ "vol_statistics_write_ops_per_sec" , "Schreibvorgänge pro Sekunde" } , 
		{ "vol_statistics_write_ops_per_sec_desc" , "Schreibvorgänge pro Sekunde" } , 
		
		{ "vol_statistics_read_bytes_per_sec" , "Gelesene Byte pro Sekunde" } , 
		{ "vol_statistics_read_bytes_per_sec_desc" , "Gelesene Byte pro Sekunde" } , 
		{ "EM_SYS_STANDARD_RATE_BPS", "BPS" },
		
		{ "vol_statistics_write_bytes_per_sec" , "Geschriebene Byte pro Sekunde" } , 
		{ "vol_statistics_write_bytes_per_sec_desc" , "Geschriebene Byte pro Sekunde" } ,

		{ "vol_statistics_available_space_in_bytes" , "Verfügbarer Speicherplatz (Byte)" } ,
		{ "vol_statistics_available_space_in_bytes_desc" , "Verfügbarer Speicherplatz im ZPool-Datenträger in Byte" } ,

		{ "vol_statistics_used_space_in_bytes" , "Verwendeter Speicherplatz (Byte)" } ,
		{ "vol_statistics_used_space_in_bytes_desc" , "Belegter Speicherplatz im ZPool-Datenträger in Byte" } ,
		
		{ "vol_statistics_spaceUtilPct" , "Speicherplatzauslastung (%) eines Datenträgers" } ,
		{ "vol_statistics_spaceUtilPct_desc" , "Speicherplatzbelegung, die mit Metriken für UsedSpace und verfügbaren Speicherplatz berechnet wurde" } ,
		
		{ "vol_statistics_referenced" , "Referenzierte Daten (in Byte)" },
		{ "vol_statistics_referenced_desc" , "Die Datenmenge, auf die dieses Dataset zugreifen kann und die möglicherweise mit anderen Datasets im Pool gemeinsam verwendet wird" },
		
		{ "vol_statistics_snap_space" , "Speicherplatznutzung des Snapshots (in Byte)" },
		{ "vol_statistics_snap_space_desc" , "Gesamter von Snapshots belegter Speicherplatz in Byte" },
		
		// the following are the metrics that are common to both local and remote targets
		{ "zpool_vol_ext_config" , "LUN - Erweiterte Informationen" } , 
		{ "zpool_vol_ext_config_desc" , "Zusätzliche Konfigurationsdaten für den ZFS-Datenträger im ZPool" } , 

		{ "zpool_vol_ext_config_volid" , "Eindeutige ID" } ,

		{ "zpool_vol_ext_config_share_iscsi" , "Shared ISCSI" } , 
		{ "zpool_vol_ext_config_share_iscsi_desc" , "Eine Einstellung, mit der gesteuert wird, ob ein ZFS-Datenträger als iSCSI-Ziel freigegeben wird" } ,
		
		{ "zpool_vol_ext_config_creation_date" , "Erstellungsdatum" } , 
		{ "zpool_vol_ext_config_creation_date_desc" , "Erstellungsdatum des ZPool-Datenträgers" } ,
		
		{ "zpool_vol_ext_config_block_size_in_bytes" , "Blockgröße (Byte)" } , 
		{ "zpool_vol_ext_config_block_size_in_bytes_desc" , "Die native Blockgröße für Datenträger." } ,
		
		{ "zpool_vol_ext_config_sparse" , "Mit Thin Provisioning bereitgestellt" } , 
		{ "zpool_vol_ext_config_sparse_desc" , "Eine Eigenschaft, die steuert, ob Speicherplatz für den Datenträger reserviert wird." } ,
		
		{ "zpool_vol_ext_config_write_cache_enabled" , "Schreibcache aktiviert" } , 
		{ "zpool_vol_ext_config_write_cache_enabled_desc" , "Eine Eigenschaft, die steuert, ob der Schreibcache für den Datenträger aktiviert wird" } ,

		
		/* Below are the LUN-related attributes that are specific to LUN on ZFS ..*/
		{ "zpool_ds_ext_config_reservation" , "Reservierung (in Byte)" } , 
		{ "zpool_ds_ext_config_reservation_desc" , "Der Mindestspeicherplatz, der für ein Dataset garantiert ist (ausgenommen der Nachkommen)" } , 
		
		{ "zpool_ds_ext_config_checksum" , "Prüfsumme" } , 
		{ "zpool_ds_ext_config_checksum_desc" , "Steuert die Prüfsumme zur Prüfung der Datenintegrität" } ,
		
		{ "zpool_ds_ext_config_compression" , "Komprimierung" } , 
		{ "zpool_ds_ext_config_compression_desc" , "Steuert den Komprimierungsalgorithmus, der für dieses Dataset verwendet wird" } ,
		
		{ "zpool_ds_ext_config_comp_ratio" , "Komprimierungsverhältnis" } , 
		{ "zpool_ds_ext_config_comp_ratio_desc" , "Das für dieses Dataset erreichte Komprimierungsverhältnis (als Multiplikator ausdrückt)" } , 
		
		{ "zpool_ds_ext_config_copies" , "Kopien" } , 
		{ "zpool_ds_ext_config_copies_desc" , "Steuert die Anzahl der für dieses Dataset gespeicherten Kopien von Daten." } , 
		
		{ "zpool_ds_ext_config_pri_cache" , "Primärer Cache" } , 
		{ "zpool_ds_ext_config_pri_cache_desc" , "Steuert, was im Primärcache gespeichert wird (ARC)." } , 
		
		{ "zpool_ds_ext_config_ref_quota" , "Ref-Quota (in Byte)" } , 
		{ "zpool_ds_ext_config_ref_quota_desc" , "Beschränkt den Speicherplatz, der von Datasets belegt werden kann" } , 
		
		{ "zpool_ds_ext_config_ref_reservation" , "Ref-Reservierung (in Byte)" } , 
		{ "zpool_ds_ext_config_ref_reservation_desc" , "Der Mindestspeicherplatz, der für ein Dataset garantiert ist (ausgenommen der Nachkommen)" } ,
		
		{ "zpool_ds_ext_config_sec_cache" , "Sekundärer Cache" } , 
		{ "zpool_ds_ext_config_sec_cache_desc" , "Steuert, was im Sekundärcache gespeichert wird (L2ARC)" } ,
		
		{ "zpool_ds_ext_config_snap_dir" , "Snapshot-Verzeichnis - Sichtbarkeit" } , 
		{ "zpool_ds_ext_config_snap_dir_desc" , "Steuert, ob das Snap-Verzeichnis in der Root des Dateisystems verborgen oder sichtbar ist" } , 
		
		{ "zpool_ds_ext_config_version" , "Version" } , 
		{ "zpool_ds_ext_config_version_desc" , "Die von der Poolversion unabhängige Version dieses Dateisystems auf dem Datenträger." } , 
		
		{ "zpool_ds_ext_config_xattr" , "Erweiterte Attribute" } , 
		{ "zpool_ds_ext_config_xattr_desc" , "Steuert, ob erweiterte Attribute für dieses Dateisystem aktiviert werden" } , 
		
		{ "zpool_ds_ext_config_dedup" , "Datendeduplizierung" } , 
		{ "zpool_ds_ext_config_dedup_desc" , "Steuert, ob doppelte Kopien von Daten beseitigt werden." } , 

		{ "zpool_ds_ext_config_dedup_ratio" , "Verhältnis Datendeduplizierung" } , 
		{ "zpool_ds_ext_config_dedup_ratio_desc" , "Deduplizierungsverhältnis für ZPool" } , 
		
		{ "zpool_ds_ext_config_log_bias" , "Verzerrender systematischer Fehler - synchrones Schreiben" },
		{ "zpool_ds_ext_config_log_bias_desc" , "Mit dieser Einstellung wird das Verhalten beim Verarbeiten von synchronen Schreibvorgängen gesteuert" },
		
		{ "zpool_ds_ext_config_no_destroy" , "Endgültige Löschung verhindern" },
		{ "zpool_ds_ext_config_no_destroy_desc" , "Konfigurationseinstellung, mit der festgelegt wird, dass das Share oder Projekt nicht endgültig gelöscht werden kann" },

		{ "zpool_ds_ext_config_parent_boot_env_id" , "ID der übergeordneten Bootumgebung" },
		{ "zpool_ds_ext_config_parent_boot_env_id_desc" , "Stellt die eindeutige ID (UUID) der übergeordneten Bootumgebung dar" },

		{ "zpool_ds_ext_stat_snap_space" , "Speicherplatznutzung des Snapshots (in Byte)" },
		{ "zpool_ds_ext_stat_referenced_desc" , "Gesamter von Snapshots belegter Speicherplatz in Byte" },

		// LVM-specific attributes folow that are common to both local and remote lvm LUNs
		{ "lvmvg_lv_ext_conf_internal" , "Intern" },
		{ "lvmvg_lv_ext_conf_internal_desc" , "Boolescher Wert, mit dem geprüft wird, ob der logische Datenträger intern ist" },
		
		{ "lvmvg_lv_ext_conf_major" , "Persistente Hauptnummer" } , 
		{ "lvmvg_lv_ext_conf_major_desc" , "Persistente Hauptnummer des Datenträgers" } ,
		
		{ "lvmvg_lv_ext_conf_minor" , "Persistente Nebennummer" } , 
		{ "lvmvg_lv_ext_conf_minor_desc" , "Persistente Nebennummer des Datenträgers" } ,
		
		{ "lvmvg_lv_ext_conf_readahead" , "Read-Ahead-Einstellung (Byte)" } , 
		{ "lvmvg_lv_ext_conf_readahead_desc" , "Read-Ahead-Einstellung (in Byte)" } ,
		
		{ "lvmvg_lv_ext_conf_kernelmajor" , "Kernel-Hauptnummer" } , 
		{ "lvmvg_lv_ext_conf_kernelmajor_desc" , "Derzeit zugewiesene Hauptnummer oder Null, wenn der logische Datenträger nicht aktiv ist" } , 
		
		{ "lvmvg_lv_ext_conf_kernelminor" , "Kernel-Nebennummer" } , 
		{ "lvmvg_lv_ext_conf_kernelminor_desc" , "Derzeit zugewiesene Nebennummer oder -1, wenn der logische Datenträger nicht aktiv ist" } ,

		{ "lvmvg_lv_ext_conf_kernelreadahead" , "Read-Ahead-Einstellung des Kernels (Byte)" } , 
		{ "lvmvg_lv_ext_conf_kernelreadahead_desc" , "Derzeit verwendete Read-Ahead-Einstellung (in Byte)" } ,
		
		{ "lvmvg_lv_ext_conf_segcnt" , "Anzahl Segmente" } , 
		{ "lvmvg_lv_ext_conf_segcnt_desc" , "Segmentanzahl des logischen Datenträgers" } , 
		
		{ "lvmvg_lv_ext_conf_tags" , "Tags" } , 
		{ "lvmvg_lv_ext_conf_tags_dsp" , "Tags für logischen Datenträger" } ,

		/* LUN ends */
		
		{ "fs_target_component", "Shares" } , 
		{ "fs_target_component_desc", "Erfasst allgemeine Konfigurationsdetails einer Dateisystemzielkomponente" } , 

		{ "fs_id", "Eindeutige ID" } , 
		{ "fs_id_desc", "Eine eindeutige ID für das Dateisystem" } ,

		{ "fs_name", "Name" } , 
		{ "fs_name_desc", "Dateisystemname, der dem Benutzer angezeigt wird" } , 

		{ "fs_type", "Typ" } , 
		{ "fs_type_desc", "Typ des Dateisystems" } , 

		{ "fs_block_size_in_bytes", "Blockgröße (Byte)" }  , 
		{ "fs_block_size_in_bytes_desc", "Dateisystemblockgröße (in Byte)" } ,

		{ "fs_mount_point", "Mount Point" } , 
		{ "fs_mount_point_desc", "Mount Point des Dateisystems" } ,

		{ "fs_is_mounted", "Gemountet" } , 
		{ "fs_is_mounted_desc", "Gibt an, ob das Dateisystem derzeit gemountet ist." } , 

		{ "fs_is_local", "Lokal" } , 
		{ "fs_is_local_desc", "Gibt an, ob das Dateisystem lokal oder Remote ist (NFS, SMB usw.)" } ,

		{ "fs_creation_date", "Erstellungsdatum" } , 
		{ "fs_creation_date_desc", "Erstellungsdatum" } ,

		{ "zpool_id", "ZPool-ID"} , 
		{ "zpool_id_desc", "ZPool-ID"} ,

		{ "fs_mnt_opt_val", "Wert der Mountoption" } , 
		{ "fs_mnt_opt_val_desc", "Wert der Mountoption" } , 

		{ "fs_vendor", "Anbieter" } , 
		{ "fs_vendor_desc", "Anbieter des Dateisystems" } , 

		{ "fs_nfs_svr", "NFS-Server" } , 
		{ "fs_nfs_svr_desc", "NFS-Server" } , 
		
		{ "fs_statistics", "Share-Statistiken" } , 
		{ "fs_statistics_desc", "Erfasst Statistiken zur Dateisystemnutzung" } , 
		
		{ "fs_statistics_fsid", "Eindeutige ID" } , 
		{ "fs_statistics_fsid_desc", "Eine eindeutige ID für das Dateisystem" } , 

		{ "fs_statistics_free_space", "Freier Speicherplatz (Byte)" } , 
		{ "fs_statistics_free_space_desc", "Freier Speicherplatz im Dateisystem (in Byte)" } , 

		{ "fs_statistics_used_space", "Verwendeter Speicherplatz (Byte)" } , 
		{ "fs_statistics_used_space_desc", "Belegter Speicherplatz im Dateisystem (in Byte)" } , 

		{ "fs_statistics_available_space", "Verfügbarer Speicherplatz (Byte)" } , 
		{ "fs_statistics_available_space_desc", "Verfügbarer Speicherplatz im Dateisystem (in Byte)" } , 

		{ "fs_statistics_alloc_space", "Zugewiesener Speicherplatz (Byte)" } , 
		{ "fs_statistics_alloc_space_desc", "Zugewiesener Speicherplatz im Dateisystem (in Byte)" } , 

		{ "fs_statistics_read_ops_per_sec", "Lesevorgänge pro Sekunde" } , 
		{ "fs_statistics_read_ops_per_sec_desc", "Lesevorgänge pro Sekunde" } , 

		{ "fs_statistics_write_ops_per_sec", "Schreibvorgänge pro Sekunde" } , 
		{ "fs_statistics_write_ops_per_sec_desc", "Schreibvorgänge pro Sekunde" } , 

		{ "fs_statistics_read_bytes_per_sec", "Gelesene Byte pro Sekunde" } , 
		{ "fs_statistics_read_bytes_per_sec_desc", "Gelesene Byte pro Sekunde" } , 

		{ "fs_statistics_write_bytes_per_sec", "Geschriebene Byte pro Sekunde" } , 
		{ "fs_statistics_write_bytes_per_sec_desc", "Geschriebene Byte pro Sekunde" } , 

		{ "SpaceUtilPct", "Speicherplatzauslastung (%) eines Dateisystems" } , 
		{ "SpaceUtilPct_desc", "Speicherplatzbelegung, die mit Metriken für UsedSpace und verfügbaren Speicherplatz berechnet wurde" } , 
		
		{ "zpool_fs_ext_config" , "Share - Erweiterte Informationen" } , 
		{ "zpool_fs_ext_config_desc" , "Erfasst zusätzliche Konfigurationsdaten für das Dateisystem im ZPool" } , 

		{ "zpool_fs_ext_config_fsid" , "Eindeutige ID" } , 
		{ "zpool_fs_ext_config_fsid_desc" , "Eine eindeutige ID für das Dateisystem" } , 

		{ "zpool_fs_ext_config_quota" , "Quota (Byte)" } , 
		{ "zpool_fs_ext_config_quota_desc" , "Beschränkt den Speicherplatz, der von Datasets und Nachkommen belegt werden kann" } , 

		{ "zpool_fs_ext_config_acl_inherit" , "ACL-Vererbung" } , 
		{ "zpool_fs_ext_config_acl_inherit_desc" , "Steuert, wie ACL-Einträge beim Erstellen von Dateien und Verzeichnissen vererbt werden" } , 

		{ "zpool_fs_ext_config_acl_mode" , "ACL-Modus" } , 
		{ "zpool_fs_ext_config_acl_mode_desc" , "Steuert, wie ein ACL-Eintrag während eines chmod-Vorgangs geändert wird" } , 

		{ "zpool_fs_ext_config_canmount" , "Mount möglich" } , 
		{ "zpool_fs_ext_config_canmount_desc" , "Wenn diese Eigenschaft auf \"Aus\" gesetzt ist, kann das Dateisystem nicht gemountet werden" } , 

		{ "zpool_fs_ext_config_share_nfs" , "Share-NFS" } , 
		{ "zpool_fs_ext_config_share_nfs_desc" , "Eine Eigenschaft, die steuert, ob ein Dateisystem über NFS verfügbar ist. Die Optionen ON/OFF werden verwendet" } , 

		{ "zpool_fs_ext_config_share_smb" , "Share-SMB" } , 
		{ "zpool_fs_ext_config_share_smb_desc" , "Eine Eigenschaft, die steuert, ob ein Dateisystem über SMB verfügbar ist." } , 

		{ "zpool_fs_ext_config_case_sensitivity" , "Groß-/Kleinschreibung beachten" } , 
		{ "zpool_fs_ext_config_case_sensitivity_desc" , "Eine Eigenschaft, die steuert, ob die Groß-/Kleinschreibung bei Verzeichnis-Lookups beachtet wird." } , 

		{ "zpool_fs_ext_config_normalization" , "Normalisierung" } , 
		{ "zpool_fs_ext_config_normalization_desc" , "Mit dieser Eigenschaft wird die Unicode-Normalisierung gesteuert." } , 

		{ "zpool_fs_ext_config_rst_chown" , "Eingeschränkter Eigentümerwechsel" } , 
		{ "zpool_fs_ext_config_rst_chown_desc" , "Standardmäßig kann der Eigentümer von Dateien nur von einem Root-Benutzer geändert werden." } , 

		{ "zpool_fs_ext_config_utf8_only" , "Nicht-UTF8 ablehnen" } , 
		{ "zpool_fs_ext_config_utf8_only_desc" , "Eine Einstellung, mit der die UTF-8-Codierung für alle Dateien und Verzeichnisse durchgesetzt wird." } , 

		{ "zpool_fs_ext_config_virus_scan" , "Virenscan" } , 
		{ "zpool_fs_ext_config_virus_scan_desc" , "Eine Einstellung, die steuert, ob dieses Dateisystem auf Viren gescannt wird" } , 

		{ "zpool_fs_ext_config_share_dav" , "HTTP-Freigabemodus" } , 
		{ "zpool_fs_ext_config_share_dav_desc" , "Eine Einstellung, die den HTTP-Freigabemodus für dieses Dateisystem steuert. Dies kann \"Keine\", \"Schreibgeschützt\" oder \"Lesen/Schreiben\" lauten." } , 

		{ "zpool_fs_ext_config_share_ftp" , "FTP-Freigabemodus" } , 
		{ "zpool_fs_ext_config_share_ftp_desc" , "Der FTP-Freigabemodus für dieses Dateisystem steuert. Dies kann \"Keine\", \"Schreibgeschützt\" oder \"Lesen/Schreiben\" lauten." } , 

		{ "zpool_fs_ext_config_share_sftp" , "SFTP-Freigabemodus" } , 
		{ "zpool_fs_ext_config_share_sftp_desc" , "Eine Einstellung für den SFTP-Freigabemodus für dieses Dateisystem. Dies kann \"Keine\", \"Schreibgeschützt\" oder \"Lesen/Schreiben\" lauten." } , 

		{ "zpool_fs_ext_config_share_tftp" , "TFTP-Freigabemodus" } , 
		{ "zpool_fs_ext_config_share_tftp_desc" , "Eine Einstellung für den TFTP-Freigabemodus für dieses Dateisystem. Dies kann \"Keine\", \"Schreibgeschützt\" oder \"Lesen/Schreiben\" lauten" } ,

		{ "strg_storage_stat", "Speicherstatistiken" } , 
		{ "strg_storage_stat_desc", "Auslastungsinformationen zum Speicher des Storage Servers" } ,
		{ "strg_storage_stat_totalluns", "LUNs gesamt" } , 
		{ "strg_storage_stat_totalluns_desc", "Gesamtanzahl LUNs" } ,
		{ "strg_storage_stat_totalfs", "Shares gesamt" } , 
		{ "strg_storage_stat_totalfs_desc", "Gesamtanzahl Dateisysteme" } ,
		{ "strg_storage_stat_total_size", "Gesamtgröße (in Byte)" } , 
		{ "strg_storage_stat_total_size_desc", "Gesamtgröße des insgesamt verfügbaren Speichers im Storage Server (in Byte)" } ,
		{ "strg_storage_stat_used_size", "Verwendete Größe (in Byte)" } , 
		{ "strg_storage_stat_used_size_desc", "Belegter Speicherplatz im Storage Server (in Byte)" } , 
		{ "strg_storage_stat_used_size_pct", "Verwendete Größe (in %)" } , 
		{ "strg_storage_stat_used_size_pct_desc", "Belegter Speicherplatz im Storage Server (in Prozent)" } , 
		{ "strg_storage_stat_free_space", "Freier Speicherplatz (in Byte)" } , 
		{ "strg_storage_stat_free_space_desc", "Freier Speicherplatz im Storage Server (in Byte)" } , 
		{ "strg_storage_stat_avail_size", "Verfügbare Größe (in Byte)" } , 
		{ "strg_storage_stat_avail_size_desc", "Größe des verfügbaren Speichers (auf Datenträger) auf dem Speicherserver (in Byte)" } , 
		{ "strg_storage_stat_alloc_size", "Zugewiesene Größe (in Byte)" } , 
		{ "strg_storage_stat_alloc_size_desc", "Größe des zugewiesenen Speichers (auf Datenträger) im Storage Server (in Byte)" } , 
		{ "strg_storage_stat_status", "Status" } , 
		{ "strg_storage_stat_status_desc", "Status der ZFS-Appliance oder einer anderen Appliance. Der Status kann bei einer ZFS-Appliance \"Online\", \"Offline\" oder \"Mit Faults\" lauten" } ,

		{ "strg_storage_container_conf", "Speichercontainer - Konfiguration" } ,
		{ "strg_storage_container_conf_desc", "Konfigurationsinformationen zu Speichercontainern im Storage Server" } ,
		{ "strg_storage_container_conf_id", "ID" } , 
		{ "strg_storage_container_conf_id_desc", "ID des Speichercontainers" } , 
		{ "strg_storage_container_conf_name", "Name" } , 
		{ "strg_storage_container_conf_name_desc", "Benutzerfreundlicher Name des Speichercontainers" } , 
		{ "strg_storage_container_conf_origid", "Ursprung" } , 
		{ "strg_storage_container_conf_origid_desc", "ID des Ursprungs (der Entity hinter diesem Container)" } , 

		{ "strg_storage_container_ext_zfssa_read_only" , "Schreibgeschützt" },
		{ "strg_storage_container_ext_zfssa_read_only_desc" , "Konfiguration, mit der angegeben wird, ob das Projekt schreibgeschützt ist oder nicht" },

		{ "strg_storage_share_protocol_cfg_prot" , "Freigabeprotokolle"},
		{ "strg_storage_share_protocol_cfg_prot_desc" , "Protokoll für den Share (Beispiel: NFS/CIFS/HTTP/FTP)"},
		
		{ "strg_storage_container_stat", "Speichercontainer - Statistiken" } , 
		{ "strg_storage_container_stat_desc", "Speicherplatznutzung von ZFS-Projekten" } ,
		{ "strg_storage_container_stat_id", "ID" } , 
		{ "strg_storage_container_stat_id_desc", "Eine eindeutige ID für den Speichercontainer" } , 
		{ "strg_storage_container_stat_total_size", "Gesamtgröße (in Byte)" } , 
		{ "strg_storage_container_stat_total_size_desc", "Gesamtgröße des insgesamt verfügbaren Speichers im Speichercontainer (in Byte)" } ,
		{ "strg_storage_container_stat_used_size", "Verwendete Größe (in Byte)" } , 
		{ "strg_storage_container_stat_used_size_desc", "Belegter Speicherplatz im Speichercontainer (in Byte)" } , 
		{ "strg_storage_container_stat_used_size_in_pct", "Verwendete Größe (in %)" } , 
		{ "strg_storage_container_stat_used_size_in_pct_desc", "Belegter Speicherplatz im Speichercontainer (in Prozent)" } , 
		{ "strg_storage_container_stat_avail_size", "Verfügbare Größe (in Byte)" } , 
		{ "strg_storage_container_stat_avail_size_desc", "Verfügbarer Speicherplatz im Speichercontainer (in Byte)" } , 
		{ "strg_storage_container_stat_alloc_size", "Zugewiesene Größe (in Byte)" } , 
		{ "strg_storage_container_stat_alloc_size_desc", "Größe des zugewiesenen Speichers (auf Datenträger) im Speichercontainer (in Byte)" } , 
		{ "si_prj_strg_container_stat_projoa", "Ist Projekt überlastet" } , 
		{ "si_prj_strg_container_stat_projoa_desc", "Ist das Projekt überlastet (Ja oder Nein)" } , 
		{ "strg_storage_container_quota", "Quota (in Byte)" } , 
		{ "strg_storage_container_quota_desc", "Für Projekt festgelegte Quota" } , 
		{ "strg_storage_container_reserv", "Reservierung (in Byte)" } ,
		{ "strg_storage_container_reserv_desc", "Für Projekt festgelegte Reservierung" } , 
		{ "strg_storage_container_space_snapshot", "Speicherplatz-Snapshot (in Byte)" } , 
		{ "strg_storage_container_space_snapshot_desc", "Speicherplatz-Snapshot für Projekt" } , 
		{ "strg_storage_container_unused_res", "Nicht verwendete Reservierung (in Byte)" } , 
		{ "strg_storage_container_unused_res_desc", "Nicht verwendete Reservierung für Projekt" } , 
		// end of speichercontainer

		{ "strg_storage_init_list", "Initiatorliste - Konfiguration" } , 
		{ "strg_storage_init_list_desc", "Konfigurationsinformationen zu Initiatorlisten" } , 
		{ "strg_storage_init_list_id", "ID" } , 
		{ "strg_storage_init_list_id_desc", "Eine eindeutige ID für die Initiatorliste" } , 
		{ "strg_storage_init_list_name", "Name" } , 
		{ "strg_storage_init_list_name_desc", "Name der Initiatorliste" } , 
		{ "strg_storage_init_list_prot", "Protokoll" } , 
		{ "strg_storage_init_list_prot_desc", "Protokoll (iSCSI/NFS), für das die Initiatorliste gilt" } , 

		{ "strg_storage_init_is_all_access", "Ist vollständige Zugangsliste" } , 
		{ "strg_storage_init_is_all_access_desc", "Ist dies eine Initiatorliste für den Vollzugriff" } , 

		{ "strg_storage_init_members", "Initiatorlistenzugehörigkeit - Konfiguration" } , 
		{ "strg_storage_init_members_desc", "Konfigurationsinformationen zur Mitgliedschaft einer Initiatorliste" } , 
		{ "strg_storage_init_members_id", "ID" } , 
		{ "strg_storage_init_members_id_desc", "Eine eindeutige ID für die Initiatorliste" } , 
		{ "strg_storage_init_members_memid", "Member-ID" } , 
		{ "strg_storage_init_members_memid_desc", "Eine eindeutige ID für den Member-Eintrag der Initiatorliste" } , 
		{ "strg_storage_init_members_memname", "Member-Name" } , 
		{ "strg_storage_init_members_memname_desc", "Member-Eintragsname" } , 
		{ "strg_storage_init_members_memdesc", "Member-Beschreibung" } , 
		{ "strg_storage_init_members_memdesc_desc", "Member-Beschreibung" } , 
		{ "strg_storage_init_members_memalias", "Member-Alias" } , 
		{ "strg_storage_init_members_memalias_desc", "Member-Alias" } , 
		
		{ "strg_storage_tgt_list", "Zielliste - Konfiguration" } , 
		{ "strg_storage_tgt_list_desc", "Konfigurationsinformationen zu Ziellisten." } , 
		{ "strg_storage_tgt_list_id", "ID" } , 
		{ "strg_storage_tgt_list_id_desc", "Eine eindeutige ID für die Zielliste" } , 
		{ "strg_storage_tgt_list_name", "Name" } , 
		{ "strg_storage_tgt_list_name_desc", "Name der Zielliste" } , 
		{ "strg_storage_tgt_list_prot", "Protokoll" } , 
		{ "strg_storage_tgt_list_prot_desc", "Protokoll (iSCSI/NFS), für das die Zielliste gilt" } , 
		{ "strg_storage_tgt_is_all_access", "Ist vollständige Zugangsliste" } , 
		{ "strg_storage_tgt_is_all_access_desc", "Ist dies eine Zielliste für den Vollzugriff" } , 
		{ "strg_storage_tgt_members", "Ziellistenzugehörigkeit - Konfiguration" } , 
		{ "strg_storage_tgt_members_desc", "Konfigurationsinformationen zur Mitgliedschaft einer Zielliste" } , 
		{ "strg_storage_tgt_members_id", "ID" } , 
		{ "strg_storage_tgt_members_id_desc", "Eine eindeutige ID für die Zielliste" } , 
		{ "strg_storage_tgt_members_memid", "Member-ID" } , 
		{ "strg_storage_tgt_members_memid_desc", "Eine eindeutige ID für den Member-Eintrag der Zielliste" } , 
		{ "strg_storage_tgt_members_memname", "Member-Name" } , 
		{ "strg_storage_tgt_members_memname_desc", "Member-Eintragsname" } , 
		{ "strg_storage_tgt_members_memdesc", "Member-Beschreibung" } , 
		{ "strg_storage_tgt_members_memdesc_desc", "Member-Beschreibung" } , 
		{ "strg_storage_tgt_members_memalias", "Member-Alias" } , 
		{ "strg_storage_tgt_members_memalias_desc", "Member-Alias" } ,
		
		{ "strg_storage_share_protocol_cfg", "Zulässige Protokolle in Share" } ,
		{ "strg_storage_share_protocol_cfg_desc", "Konfigurationsinformationen zu den zulässigen Protokollen pro Share" } ,
		{ "strg_storage_share_protocol_cfg_id", "ID" } ,
		{ "strg_storage_share_protocol_cfg_id_desc", "Eine eindeutige ID für den Share" } ,

		{ "strg_storage_share_share_url_cfg_url", "URL" } , 
		{ "strg_storage_share_share_url_cfg_url_desc", "URL für den Zugriff auf den Share" } , 

		{ "nfs_statistics", "NAS-I/O-Statistiken" } ,
		{ "nfs_statistics_desc", "Daten der letzten Minute in Erfassungshäufigkeit." } ,
		{ "nfs_statistics_fsid", "NFS-Protokoll" } ,
		{ "nfs_statistics_fsid_desc", "Eine eindeutige ID für das NAS-Protokoll" } ,
		{ "nfs_statistics_read_ops_per_sec", "Lesevorgänge pro Sekunde" } , 
		{ "nfs_statistics_read_ops_per_sec_desc", "Lesevorgänge pro Sekunde" } , 
		{ "nfs_statistics_write_ops_per_sec", "Schreibvorgänge pro Sekunde" } , 
		{ "nfs_statistics_write_ops_per_sec_desc", "Schreibvorgänge pro Sekunde" } , 
		{ "nfs_statistics_total_ops_per_sec", "Gesamte Vorgänge pro Sekunde" } , 
		{ "nfs_statistics_total_ops_per_sec_desc", "Gesamte Vorgänge pro Sekunde" } , 
		{ "nfs_statistics_read_bytes_per_sec", "Gelesene Byte pro Sekunde" } , 
		{ "nfs_statistics_read_bytes_per_sec_desc", "Gelesene Byte pro Sekunde" } , 
		{ "nfs_statistics_write_bytes_per_sec", "Geschriebene Byte pro Sekunde" } , 
		{ "nfs_statistics_write_bytes_per_sec_desc", "Geschriebene Byte pro Sekunde" } ,
		{ "nfs_statistics_total_bytes_per_sec", "Gesamte Byte pro Sekunde" } , 
		{ "nfs_statistics_total_bytes_per_sec_desc", "Gesamte Byte pro Sekunde" } ,

		{ "san_statistics", "SAN-I/O-Statistiken" } , 
		{ "san_statistics_fsid", "SAN-Protokoll" } , 
		{ "san_statistics_desc", "Daten der letzten Minute in Erfassungshäufigkeit." } , 
		{ "san_statistics_fsid_desc", "Eine eindeutige ID für den SAN-Typ" } , 
		{ "san_statistics_read_ops_per_sec", "Lesevorgänge pro Sekunde" } , 
		{ "san_statistics_read_ops_per_sec_desc", "Lesevorgänge pro Sekunde" } , 
		{ "san_statistics_write_ops_per_sec", "Schreibvorgänge pro Sekunde" } , 
		{ "san_statistics_write_ops_per_sec_desc", "Schreibvorgänge pro Sekunde" } , 
		{ "san_statistics_total_ops_per_sec", "Gesamte Vorgänge pro Sekunde" } , 
		{ "san_statistics_total_ops_per_sec_desc", "Gesamte Vorgänge pro Sekunde" } , 
		{ "san_statistics_read_bytes_per_sec", "Gelesene Byte pro Sekunde" } , 
		{ "san_statistics_read_bytes_per_sec_desc", "Gelesene Byte pro Sekunde" } , 
		{ "san_statistics_write_bytes_per_sec", "Geschriebene Byte pro Sekunde" } , 
		{ "san_statistics_write_bytes_per_sec_desc", "Geschriebene Byte pro Sekunde" } ,
		{ "san_statistics_total_bytes_per_sec", "Gesamte Byte pro Sekunde" } , 
		{ "san_statistics_total_bytes_per_sec_desc", "Gesamte Byte pro Sekunde" } ,

		{ "response", "Antwort" },
		{ "response_status", "Status" },

		{ "Capabilities", "Zielfunktionen" },
		{ "capabilities_type", "Typ" },
		{ "capabilities_name", "Name" },
		{ "capabilities_priority", "Priorität" },
		{ "capabilities_disable_flag", "Deaktivieren" },
		{ "correlation_identifier", "Korrelations-ID" } ,
		{ "correlation_key", "Korrelationsschlüssel" } ,
		{ "correlation_value", "Korrelationswert" } ,

		/* Resource dependencies */

		// Here are the configuration parameters
		{"os_service_tgt_comp", "Services des Betriebssystems"},
		{"os_service_tgt_comp_desc", "Betriebssystemservice - Zielkomponentenkonfiguration"},
		{"ServiceId", "Service-FMRI-ID"},
		{"ServiceIdDescription", "Die Service-FMRI-ID"},
		{"EM_SYS_STANDARD_NA_NA", "N/V"},
		{"ServiceName", "Servicename"},
		{"ServiceNameDescription", "Der Servicename"},
		{"ServiceDesc", "Servicebeschreibung"},
		{"ServiceDescDescription", "Die Servicebeschreibung"},
		{"ServiceTime", "Servicezeit"},
		{"ServiceTimeDescription", "Startzeit des Service"},
		{"ServiceState", "Servicestatus"},
		{"ServiceStateDescription", "Status des Service"},

		{"os_service_dependencies_config", "Abhängigkeiten des BS-Service"},
		{"OSServiceDependenciesConfigDescription", "Die Abhängigkeiten des BS-Service"},
		{"ParentId", "ID der Serviceabhängigkeiten"},
		{"ParentIdDescription", "Die ID der Serviceabhängigkeiten"},
		{"DependsOnType", "Typ von \"Abhängigkeit von\""},
		{"DependsOnTypeDescription", "Der Typ von \"Abhängigkeit von\""},

		{"os_service_status", "Betriebssystemservice - Status"},
		{"os_service_status_desc", "Betriebssystemservices, die deaktiviert sind oder gerade gewartet werden."},
		{"NextServiceState", "Status von \"Nächster Service\""},
		{"NextServiceStateDescription", "Der Status von \"Nächster Service\""},
		{"ServiceEnabled", "Aktivierter Service"},
		{"ServiceEnabledDescription", "Der \"Aktivierte Service\""},
		{"IsInsecure", "Ist unsicher"},
		{"IsInsecureDescription", "Ist der Service unsicher"},
		{"ContractId", "Vertrags-ID"},
		{"ContractIdDescription", "Die mit dem Service verknüpfte Vertrags-ID"},
		{"ErrorDetails", "Fehlerlog"},
		{"ErrorDetailDescription", "Das Fehlerlog"},

		//Here are the static properties configurations
		{"os_service_props_config", "Eigenschaften des BS-Service"},
		{"OSServicePropertiesConfigDescription", "Die Eigenschaften des BS-Service"},
		{"Key", "Eigenschaftsname"},
		{"KeyDescription", "Der Schlüssel"},
		{"Value", "Eigenschaftswert"},
		{"ValueDescription", "Der Eigenschaftswert"},

		// Here are the run time properties
		{"os_service_processes", "Prozesse des BS-Service"},
		{"OSServiceProcessId", "Prozess-ID"},
		{"ProcessIdDescription", "Die Prozess-ID"},

		// Swap Usage
		{"swap_usage", "Swap-Auslastung" } ,
		{"swap_usage_desc", "Swap-Auslastung" } , 		
		{"TotalSpace" , "Swap-Speicher insgesamt in MB" },
		{"TotalSpace_desc" , "Swap-Speicher insgesamt in MB" },
		{"FreeSpace" , "Freier Swap-Speicher in MB" }, 
		{"FreeSpace_desc" , "Freier Swap-Speicher in MB" }, 
		{"UsedSpace" , "Belegter Swap-Speicher in MB" }, 
		{"UsedSpace_desc" , "Belegter Swap-Speicher in MB" }, 
		{"UsedSpacePct" , "Belegter Swap-Speicher in Prozent" }, 
		{"UsedSpacepct_desc" , "Belegter Swap-Speicher in Prozent" }, 						
		{"FreeSpacePct" , "Freier Swap-Speicher in Prozent" },
		{"FreeSpacepct_desc" , "Freier Swap-Speicher in Prozent" },

		// Memory Usage
		{"memory_usage" , "Speicherauslastung" } , 
		{"memory_usage_desc" , "Speicherauslastung" } ,

		{"memory_usage_totalMemoryInMB" , "Speicher gesamt (MB)" },
		{"memory_usage_totalMemoryInMB_desc" , "Speicher gesamt (MB)" },
		
		{"memory_usage_freeMemoryInMB" , "Freier Speicher (MB)" }, 
		{"memory_usage_freeMemoryInMB_desc" , "Freier Speicher (MB)" }, 
		
		{"memory_usage_usedMemoryInMB" , "Belegter Speicher (MB)" }, 
		{"memory_usage_usedMemoryInMB_desc" , "Belegter Speicher (MB)" }, 

		{"memory_usage_usedMemoryPct" , "Belegter Speicher in Prozent" }, 
		{"memory_usage_usedMemoryPct_desc" , "Belegter Speicher in Prozent" }, 
		
		{"memory_usage_freeMemoryPct" , "Freier Speicher in Prozent" },
		{"memory_usage_freeMemoryPct_desc" , "Freier Speicher in Prozent" },

		{"memory_usage_ZfsFileData" , "Zfs-Dateidaten" }, 
		{"memory_usage_ZfsFileData_desc" , "ZFS-Dateidaten" }, 
		
		{"memory_usage_ZfsFileDataPct" , "Zfs-ARC-Cache in Prozent" }, 
		{"memory_usage_ZfsFileDataPct_desc" , "Zfs-ARC-Cache in Prozent" },
		
		{"memory_usage_details" , "Details Speichernutzung" } ,
		{"memory_usage_details_desc" , "Details Speichernutzung" },
				
		{ "MemoryType", "Speichertyp" },
		{ "MemoryType_desc", "Speichertyp" },
			
		{ "memory_usage_memorySizeInMB", "Speichergröße dieses Typs (MB)" },
		{ "memory_usage_memorySizeInMB_desc", "Speichergröße dieses Typs (MB)" },

		{ "memory_usage_memorySizePct", "Speicherprozentsatz dieses Typs in Prozent des Ganzen oder Obergrenze" },
		{ "memory_usage_memorySizePct_desc", "Speicherprozentsatz dieses Typs in Prozent des Ganzen oder Obergrenze" },

		{ "memory_usage_memoryCapInMB", "Speicherobergrenze für diesen Typ (MB) (sofern unterstützt)" },
		{ "memory_usage_memoryCapInMB_desc", "Speicherobergrenze für diesen Typ (MB) (sofern unterstützt)" },

		{ "memory_usage_memoryCapPct", "Speicherobergrenze - Prozentsatz" },
		{ "memory_usage_memoryCapPct_desc", "Speicherobergrenze - Prozentsatz" },
		
		{"host_diskactivity_iobytes" , "Datenträgeraktivität - Übersicht - I/O in Byte" }, 
		{"host_diskactivity_iobytes_desc" , "Datenträgeraktivität - Übersicht - I/O in Byte" }, 
		{"host_diskact_totios_persec" , "Datenträger-I/O gesamt auf allen Datenträgern in Byte (pro Sekunde)" }, 
		{"host_diskact_totios_persec_desc" , "Datenträger-I/O gesamt auf allen Datenträgern in Byte (pro Sekunde)" }, 
		
		{"host_diskactivity_io_ops" , "Datenträgeraktivität - Übersicht - I/O in Vorgängen pro Sekunde" }, 		
		{"host_diskactivity_io_ops_desc" , "Datenträgeraktivität - Übersicht - I/O in Vorgängen pro Sekunde" }, 
		{"host_diskact_totiosops_persec" , "Datenträger-I/O-Vorgänge insgesamt auf allen Datenträgern (pro Sekunde)" }, 

		{ "EM_SYS_STANDARD_RATE_IOPS", "IOSEC" },
		
		{"DisksByType" , "Datenträger nach Typ" }, 
		{"DisksByType_desc" , "Datenträger nach Typ" }, 
		
		{"DisksByTypepoolN" , "Poolname" }, 
		{"DisksByTypepoolN_desc" , "Poolname" },
		
		{"DisksByTypecache" , "Fehlerfreier Cache" }, 
		{"DisksByTypecache_desc" , "Fehlerfreier Cache" },

		{"DisksByTypespare" , "Fehlerfreie Reserven" }, 
		{"DisksByTypespare_desc" , "Fehlerfreie Reserven" },
		
		{"DisksByTypetotSpares" , "Reserven gesamt" }, 
		{"DisksByTypetotSpares_desc" , "Reserven gesamt" },

		{"DisksByTypelog" , "Fehlerfreies Log" }, 
		{"DisksByTypelog_desc" , "Fehlerfreies Log" }, 

		{"DisksByTypedskNum" , "Fehlerfreie Datenträger" }, 
		{"DisksByTypedskNum_desc" , "Fehlerfreie Datenträger" }, 

		{"DisksByTypepoolOwner" , "Pooleigentümer" }, 
		{"DisksByTypepoolOwner_desc" , "Pooleigentümer" }, 

		{"DisksByTyperawDskSize" , "Raw-Device-Größe (GB)" }, 
		{"DisksByTyperawDskSize_desc" , "Raw-Device-Größe (GB)" },

		{"DisksByTypespareAlert" , "Reservedatenträgeralert" }, 
		{"DisksByTypespareAlert_desc" , "Reservedatenträgeralert" },		

		/* Storage Pool related objects */

		{ "si_pool_strg_summary_conf", "ZPool-Übersicht" },
		{ "si_pool_strg_summary_conf_desc", "Übersicht - Konfigurationsinformationen über ZPool" },
		{ "si_pool_strg_summary_conf_name", "ZPool-Name" },
		{ "si_pool_strg_summary_conf_name_desc", "Name des Poolspeichers" },
		{ "si_pool_strg_summary_conf_size", "Größe (Byte)" },
		{ "si_pool_strg_summary_conf_size_desc", "Größe des Poolspeichers (in Byte)" },
		{ "si_pool_strg_summary_stat", "ZPool-Übersicht - Statistiken" },
		{ "si_pool_strg_summary_stat_desc", "Zusammenfassende Statistiken zum Poolspeicher" },
		{ "si_pool_strg_status", "Status" },
		{ "si_pool_strg_status_desc", "Status des Poolspeichers" },
		{ "si_pool_strg_summary_stat_freesize", "Freie Größe (Byte)" },
		{ "si_pool_strg_summary_stat_freesize_desc", "Freie Größe des Poolspeichers (in Byte)" },
		{ "si_pool_strg_desc", "Beschreibung" },

		{ "zpool_extended_summary", "ZPool - Erweiterte Übersicht" },
		{ "zpool_extended_summary_desc", "Erweiterte zusammenfassende Konfigurationsinformationen für den ZPool" },
		{ "zpool_ext_summary_alt_root", "Alternatives Root-Verzeichnis" },
		{ "zpool_ext_summary_alt_root_desc", "Alternatives Root-Verzeichnis für ZPool" },
		{ "zpool_ext_summary_auto_replace", "Automatischer Geräteaustausch" },
		{ "zpool_ext_summary_auto_replace_desc", "Eine Konfigurationseinstellung, mit der der automatische Austausch von Geräten gesteuert wird" },
		{ "zpool_ext_summary_boot_fs", "Bootfähiges Standard-Dataset" },
		{ "zpool_ext_summary_boot_fs_desc", "Gibt das bootfähige Standard-Dataset für den Root-Pool an" },
		{ "zpool_ext_summary_cache_fs_loc", "Cachedateiverzeichnis" },
		{ "zpool_ext_summary_cache_fs_loc_desc", "Eine Konfigurationseinstellung, mit der die Poolkonfiguration gesteuert wird." },
		{ "zpool_ext_summary_dedup_ditto", "Schwellenwert für Dedup Ditto" },
		{ "zpool_ext_summary_dedup_ditto_desc", "Eine Konfigurationseinstellung, die einen Schwellenwert für die Anzahl der Kopien festlegt." },
		{ "zpool_ext_summary_delegation", "Dataset-Berechtigungsdelegierung" },
		{ "zpool_ext_summary_delegation_desc", "Steuert, ob es sich um einen nicht privilegierten Benutzer handelt." },
		{ "zpool_ext_summary_fail_mode", "Verhalten bei Poolfehler" },
		{ "zpool_ext_summary_fail_mode_desc", "Steuert das Systemverhalten, wenn ein schwerwiegender Poolfehler auftritt" },

		{ "zpool_ext_summary_list_snapshots", "Listen-Snapshots" },
		{ "zpool_ext_summary_list_snapshots_desc", "Steuert die Anzeige der Informationen zu den mit diesem Pool verknüpften Snapshots" },
		{ "zpool_ext_summary_profile", "Profil" },
		{ "zpool_ext_summary_profile_desc", "Ein ZPool-Profil" },

		{ "zpool_extended_summary_stat", "ZPool - Erweiterte Übersicht - Statistiken" },
		{ "zpool_extended_summary_stat_desc", "Zusammenfassende Nutzungs- und Performancestatistiken für den ZPool." },
		{ "zpool_ext_summary_stat_scrub_status", "Status eines Bereinigungsvorgangs" },
		{ "zpool_ext_summary_stat_scrub_status_desc", "Identifiziert den aktuellen Status eines Bereinigungsvorgangs." },
		{ "zpool_ext_summary_stat_alloc_space", "Zugewiesener Speicherplatz (Byte)" },
		{ "zpool_ext_summary_stat_alloc_space_desc", "Die Menge der gegenwärtig im Pool gespeicherten Daten (in Byte)" },
		{ "zpool_ext_summary_stat_used_space", "Verwendeter Speicherplatz (Byte)" },
		{ "zpool_ext_summary_stat_used_space_desc", "Der gegenwärtig im Pool belegte Speicherplatz (in Byte)" },
		{ "zpool_ext_summary_stat_strg_util", "Speicherplatzauslastung (%)" },
		{ "zpool_ext_summary_stat_strg_util_desc", "Speicherbelegung des ZPools (in %)" },
		{ "zpool_ext_summary_stat_rps", "Leseanforderungen/Sek" },
		{ "zpool_ext_summary_stat_rps_desc", "Anzahl der Leseanforderungen für diesen Pool pro Sekunde" },
		{ "zpool_ext_summary_stat_wps", "Schreibanforderungen/Sek" },
		{ "zpool_ext_summary_stat_wps_desc", "Anzahl der Schreibanforderungen für diesen Pool pro Sekunde" },
		{ "zpool_ext_summary_stat_rbs", "Gelesene Byte/Sek" },
		{ "zpool_ext_summary_stat_rbs_desc", "Anzahl der gelesenen Byte für diesen Pool pro Sekunde" },
		{ "zpool_ext_summary_stat_wbs", "Geschriebene Byte/Sek" },
		{ "zpool_ext_summary_stat_wbs_desc", "Anzahl der geschriebenen Byte für diesen Pool pro Sekunde" },
		{ "zpool_ext_summary_stat_dedup_ratio", "Deduplizierungsverhältnis" },
		{ "zpool_ext_summary_stat_dedup_ratio_desc", "Für einen Pool angegebenes Deduplizierungsverhältnis (als Multiplikator ausdrückt)" },

		{ "si_pool_strg_summary_stat_pooloa", "Ist Pool überlastet" },
		{ "si_pool_strg_summary_stat_pooloa_desc", "Ist Pool überlastet (1 für Ja und 0 für Nein)" },
		/* Snapshots */
		{ "snapshot_config", "ZPool-Snapshots" } , 
		{ "snapshot_config_desc", "Erfasst Konfigurationsinformationen zu einem Snapshot (eine Point-in-Time-Kopie einer gespeicherten Entity)" } , 
		{ "snapshot_id", "Eindeutige ID für Snapshot" } , 
		{ "snapshot_id_desc", "Eine eindeutige ID für den Snapshot" } ,
		{ "snapshot_source_id", "Quell-ID" } , 
		{ "snapshot_source_id_desc", "ID der Quelle des Snapshots (der Entity, aus der der Snapshot erstellt wurde)" } ,
		{ "snapshot_name", "Snapshot-Name" } , 
		{ "snapshot_name_desc", "Snapshot-Name: Im Allgemeinen ein Name, der dem Benutzer angezeigt wird" } , 
		{ "snapshot_creation_time", "Erstellzeit des Snapshots" } , 
		{ "snapshot_creation_time_desc", "Erstellzeit des Snapshots" } ,
		{ "snapshot_statistics_unique_size", "Eindeutiger Platz in Snapshot (Byte)" } , 
		{ "snapshot_statistics_unique_size_desc", "Eindeutige Größe des Snapshots (in Byte)" } ,
		{ "snapshot_statistics_total_size", "Gesamtgröße des Snapshots (Byte)" } , 
		{ "snapshot_statistics_total_size_desc", "Gesamtgröße des Snapshots (in Byte)" } ,

		// VDev level objects
		{ "zpool_vdev_config", "ZPool - VDev-Informationen" },
		{ "zpool_vdev_config_desc", "VDev-Konfiguration des ZPools" },
		{ "zpool_vdev_config_id", "ID" },
		{ "zpool_vdev_config_id_desc", "Eindeutige ID für das VDev" },
		{ "zpool_vdev_config_type", "Typ" },
		{ "zpool_vdev_config_type_desc", "Typ des VDev" },
		{ "zpool_vdev_config_sub_type", "Subtyp" },
		{ "zpool_vdev_config_sub_type_desc", "Subtyp des VDev" },

		{ "zpool_vdev_stat", "ZPool - VDev-Statistiken" },
		{ "zpool_vdev_stat_desc", "VDev-Statistiken" },
		{ "zpool_vdev_stat_id", "ID" },
		{ "zpool_vdev_stat_id_desc", "Eindeutige ID für das VDev" },
		{ "zpool_vdev_stat_state", "Status" },
		{ "zpool_vdev_stat_state_desc", "Status des VDev" },
		{ "zpool_vdev_stat_rps", "Leseanforderungen/Sek" },
		{ "zpool_vdev_stat_rps_desc", "Leseanforderungen für das VDev pro Sekunde" },
		{ "zpool_vdev_stat_wps", "Schreibanforderungen/Sek" },
		{ "zpool_vdev_stat_wps_desc", "Schreibanforderungen für das VDev pro Sekunde" },
		{ "zpool_vdev_stat_rbps", "Gelesene Byte/Sek" },
		{ "zpool_vdev_stat_rbps_desc", "Gelesene Byte für das VDev pro Sekunde" },
		{ "zpool_vdev_stat_wbps", "Geschriebene Byte/Sek" },
		{ "zpool_vdev_stat_wbps_desc", "Geschriebene Byte für das VDev pro Sekunde" },
		
		// Device level objects
		{ "zpool_dev_config", "ZPool - Geräteinformationen" },
		{ "zpool_dev_config_desc", "Erfasst den Gerätenamen, der an das virtuelle Gerät gebunden ist" },
		{ "zpool_dev_config_devid", "ID" },
		{ "zpool_dev_config_devid_desc", "Die ID des Geräts, wie sie im BS-Gerätebaum angezeigt wird" },
		{ "zpool_dev_config_vdevid", "VDev-ID" },
		{ "zpool_dev_config_vdevid_desc", "ZPool des VDev" },
		{ "zpool_dev_config_vdev_typeid", "ID des VDev-Typs" },
		{ "zpool_dev_config_vdev_typeid_desc", "Typ des VDev" },

		/* Component information */

		{ "component_info_config", "Komponentenkonfiguration" },
		{ "ComponentInfoConfigTargetComponentDescription", "Die Komponentenkonfiguration" },
		{ "component_info_config_compid", "Komponenten-ID" },
		{ "ComponentIdDescription", "Die Komponenten-ID" },
		{ "component_info_config_parent_compid", "Übergeordnete Komponenten-ID" },
		{ "ComponentParentIdDescription", "Die übergeordnete Komponenten-ID" },
		{ "component_info_config_serial", "Seriennummer" },
		{ "SerialNumberDescription", "Die Seriennummer" },
		{ "component_info_config_part", "Teilenummer" },
		{ "PartNumberDescription", "Die Teilenummer" },
		{ "component_info_config_manufacturer", "Hersteller" },
		{ "ManufacturerDescription", "Der Hersteller" },
		{ "component_info_config_description", "Beschreibung" },
		{ "DescriptionDescription", "Die Beschreibung" },
		{ "component_info_config_version", "Version" },
		{ "VersionDescription", "Die Version" },
		{ "component_info_config_model", "Modell" },
		{ "ModelDescription", "Das Modell" },
		{ "component_info_config_fru", "Ist FRU" },
		{ "IsFRUDescription", "Ist die Komponente eine FRU" },
		{ "PhysicalClass", "Physische Klasse" },
		{ "PhysicalClassDescription", "Die physische Klasse" },
		{ "component_info_config_internallocationid", "Interne Standort-ID" },
		{ "InternalLocationIdDescription", "Die interne Standort-ID" },
		{ "PhysicalParentRelPos", "Relative Position zu physischer übergeordneter Komponente" },
		{ "PhysicalParentRelPosDescription", "Die relative Position zur physischen übergeordneten Komponente" },
		{ "PhysicalParentRelPosExt", "Relative Positionserweiterung zu physischer übergeordneter Komponente" },
		{ "PhysicalParentRelPosExtDescription", "Die relative Positionserweiterung zur physischen übergeordneten Komponente" },
		{ "component_state", "Komponentenstatus" },
		{ "ComponentStateDescription", "Der Komponentenstatus" },
		{ "component_state_state", "Komponentenstatus" },
		{ "component_state_error_detail", "Fehlerdetails" },
		{ "component_summary_config", "Komponentenübersicht - Konfiguration" },
		{ "component_summary_config_desc", "Komponentenübersicht - Konfiguration" },
		{ "component_summary_config_type", "Typ" },
		{ "component_summary_config_type_desc", "Komponentenübersicht - Konfigurationstyp" },
		{ "component_summary_config_maxcomponents", "Maximale Komponenten" },
		{ "comp_summary_config_maxcomp_desc", "Maximale Komponenten" },
		{ "component_summary_config_installedcomps", "Installierte Komponenten" },
		{ "comp_summary_config_installedcomps_desc", "Installierte Komponenten" },


		// Component Disk/CPU/memory/PS
		{ "disk_component_config", "Datenträgerkomponente - Konfiguration" },
		{ "DiskComponentConfigDescription", "Die Konfiguration der Datenträgerkomponente" },
		{ "disk_component_config_size_bytes", "Größe (GB)" },
		{ "SizeInGBDescription", "Die Größe in GB" },
		{ "EM_SYS_STANDARD_DATASIZE_GB", "GB" } ,
		
		{ "disk_component_config_use", "Datenträgertyp" },
		{ "USEDescription", "Der Datenträgertyp" },

		{ "cpu_info_config", "CPU-Information" },
		{ "CpuInfoConfigDescription", "Die CPU-Informationen" },
		{ "cpu_info_config_arch", "Architektur" },
		{ "ArchitectureDescription", "Die Architektur" },
		{ "cpu_info_config_brand", "Marke" },
		{ "BrandDescription", "Die Marke" },
		{ "cpu_info_config_clock_speed", "Taktrate (GHz)" },
		{ "ClockSpeedInGHzDescription", "Die Taktrate in GHz" },
		{ "EM_SYS_STANDARD_FREQUENCY_GHZ", "GHz" } ,
		
		{ "cpu_info_config_num_cores", "Anzahl Cores" },
		{ "NumCoresDescription", "Die Anzahl der Cores" },
		{ "cpu_info_config_enabled_cores", "Aktivierte Cores" },
		{ "EnabledCoresDescription", "Die Anzahl der aktivierten Cores" },
		{ "memory_info_config", "Speicherinformationen" },
		{ "MemoryInfoConfigDescription", "Die Speicherinformationen" },
		{ "memory_info_config_size", "Größe (GB)" },

		{ "component_faults", "Komponentenfaults" },
		{ "ComponentFaultsDescription", "Die Komponentenfaults" },
		{ "component_faults_uuid", "Offenes Problem - UUID" },
		{ "OpenProblemUUIDDescription", "Die UUID des offenen Problems" },
		{ "component_faults_component_name", "Komponentenname" },
		{ "ComponentNameDescription", "Der Komponentenname" },
		{ "component_faults_problem_occurance", "Zeitpunkt des Problemvorkommens" },
		{ "ProblemOccurrenceTimeDescription", "Der Zeitpunkt des Problemvorkommens" },
		{ "component_faults_component_subsystem", "Komponentensubsystem" },
		{ "ComponentSubsystemDescription", "Das Komponentensubsystem" },
		{ "component_faults_description", "Offenes Problem - Beschreibung" },
		{ "OpenProblemDescriptionDescription", "Die Beschreibung des offenen Problems" },
		{ "component_faults_probability", "Offenes Problem - Wahrscheinlichkeit" },
		{ "OpenProblemProbabilityDescription", "Die Wahrscheinlichkeit des offenen Problems" },
		{ "component_faults_part_number", "Komponententeilenummer" },
		{ "ComponentPartNumberDescription", "Die Komponententeilenummer" },
		{ "component_faults_serial_number", "Komponentenseriennummer" },
		{ "ComponentSerialNumberDescription", "Die Komponentenseriennummer" },
		{ "component_faults_reference_document", "Offenes Problem - Referenzdokument" },
		{ "OpenProblemRefDocDescription", "Das Referenzdokument des offenen Problems" },
		{ "component_faults_status", "Offenes Problem - Status" },
		{ "OpenProblemStatusDescription", "Der Status des offenen Problems" },

		{ "faults_run_collection", "Faults-RunCollection-Trigger" },
		{ "runCollectionFaultsDescr", "Trigger-RunCollection-Faults" },
		
		{ "dummy_id_fault", "DUMMY ID" },
		{ "DummyIDFaultDesc", "Die Dummy-ID" },

		{ "component_power_supply", "Stromversorgung der Komponente" },
		{ "ComponentPowerSupplyConfigDescription", "Die Stromversorgung der Komponente" },
		{ "component_power_supply_input_power", "Eingangsleistung" },
		{ "InputPowerDescription", "Die Eingangsleistung" },
		{ "component_power_supply_output_power", "Ausgangsleistung (Watt)" },
		{ "OutputPowerInWattsDescription", "Die Ausgangsleistung in Watt" },
		{ "EM_SYS_STANDARD_POWER_WATT", "WATT" } ,
				
		/* Network details */
		{ "network_ports_target_component", "Netzwerkports" } , 
		{ "net_port_tc_desc", "Zielkomponenten der Netzwerkports" } , 
		{ "port_id", "Name" } , 
		{ "net_port_tc_portid_desc", "Identität des Ports. Im Ziel eindeutig, ob Switch oder Host" } ,
		{ "EM_SYS_STANDARD_PORT_NA",  "N/V" } , 
		
		{ "network_port_address", "Adresse" } , 
		{ "net_port_tc_physaddr_desc", "Die Adresse des Ports. Bei Ethernet - MAC-Adresse, InfiniBand - GUID" } ,
		{ "port_phys_addr", "Portadresse" } , 
		{ "net_port_tc_port_physaddr_desc", "Die physische Adresse des Ports" } ,
		
		{ "network_port_number", "Portnummer/ID" } , 
		{ "net_port_ext_portno_desc", "Die Portnummer" } ,
		{ "peer_phys_addr", "Peeradresse" } , 
		{ "net_port_tc_peer_physaddr_desc", "Die physische Adresse des Peerports" } ,
		
		{ "peer_port_addr", "Peerportadresse" } , 
		{ "net_port_tc_peer_addr_desc", "Die Portadresse des Peerports" } ,
		
		{ "peer_port_number", "Peerportnummer" } , 
		{ "net_port_tc_peer_portno_desc", "Die Portnummer des Peerports" } ,
		
		{ "peer_port_type", "Peerporttyp" } , 
		{ "net_port_tc_lnk_recv_desc", "Peerporttyp" } ,
		{ "EM_SYS_STANDARD_ENUM_NA", "N/V" } , 
		
		{ "port_description", "Beschreibung" } , 
		{ "net_port_tc_desc_desc", "Die Beschreibung des Ports (falls vorhanden)" } ,
		
		{ "device_path", "Gerätepfad" } , 
		{ "net_port_tc_dev_path_desc", "Der Gerätepfad des Ports" } ,
		
		{ "device_id", "Geräte-ID" } , 
		{ "net_port_tc_devid_desc", "Die Portgeräte-ID des Ports." } ,
		
		{ "port_location", "Standort" } , 
		{ "net_port_tc_location_desc", "Der Standort des Ports." } ,
		
		{ "port_media", "Medientyp" } , 
		{ "net_port_tc_media_desc", "Portmedientyp." } ,
		
		{ "port_type", "Porttyp" } , 
		{ "net_port_tc_type_desc", "Der Porttyp." } ,
		
		{ "is_management", "Managementport?" } , 
		{ "net_port_tc_is_mgmt_desc", "Gibt an, ob dies ein Managementport ist" } ,
		
		{ "controller_id", "Containergeräte-ID" } , 
		{ "net_port_tc_ctlr_id_desc", "Die Portcontroller-ID" } ,
		
		{ "port_role", "Rolle (physisch/logisch)" } , 
		{ "net_port_tc_role", "Die Rolle des Ports" } ,
		
		{ "serial_number", "Seriennummer" } , 
		{ "net_port_tc_serial_desc", "Seriennummer des Ports" } ,
		
		/* network port variable part */
		{ "extended_network_port_group", "Netzwerkports - Erweiterte Informationen" } , 
		{ "net_port_ext_desc", "Erweiterte Portinformationen." } ,
		
		{ "net_port_ext_portid_desc", "ID für den Port. Im Ziel eindeutig, ob Switch oder Host" } ,
		
		{ "network_port_version", "Portversion" } , 
		{ "net_port_ext_version_desc", "Die Portversion" } ,
		
		{ "network_port_local_ip_address", "Lokale IP-Adresse" } , 
		{ "net_port_ext_lcl_ipaddr_desc", "Die mit dem lokalen Port verknüpfte IP-Adresse" } ,
		
		{ "network_port_local_subnetmask", "Lokale Subnetzmaske" } , 
		{ "net_port_ext_lcl_mask_desc", "Die mit dem lokalen Port verknüpfte Subnetzmaske" } ,
		
		{ "network_port_remote_ip_address", "Remote-IP-Adresse" } , 
		{ "net_port_ext_rmt_ipaddr_desc", "Die mit dem Remote-Port verknüpfte IP-Adresse." } ,
		
		{ "network_port_peer_port_number", "Peerportnummer" } , 
		{ "net_port_ext_peer_portno_desc", "Die Portnummer des verbundenen Peers." } ,
		
		{ "network_port_local_dns", "Lokaler DNS" } , 
		{ "net_port_ext_lcl_dns_desc", "Der DNS-Name des Assets, das mit dem lokalen Port verknüpft ist." } ,
		
		{ "network_port_remote_dns", "Remote-DNS" } , 
		{ "net_port_ext_rmt_dns_desc", "Der DNS-Name des Assets, das mit dem Remote-Port verknüpft ist." } ,
		
		{ "connector_type", "Connector-Typ" } , 
		{ "net_port_ext_conn_type_desc", "Der Port-Connector-Typ" } ,
		
		{ "connector_id", "Connector-ID" } , 
		{ "net_port_ext_conn_id_desc", "Die Port-Connector-ID" } ,
		
		{ "connector_pos", "Connector-Position" } , 
		{ "net_port_ext_conn_pos_desc", "Die Port-Connector-Position" } ,
		
		{ "connector_desc", "Connector-Beschreibung" } , 
		{ "net_port_ext_conn_desc", "Die Port-Connector-Beschreibung" } ,
		
		/* Network port performance variable */
		{ "network_port_performance", "Netzwerkports - Performance" } , 
		{ "net_port_prf_desc", "Performance für die Netzwerkports" } ,
		
		{ "net_port_prf_portid_desc", "ID für den Port. Im Ziel eindeutig, ob Switch oder Host" } ,
		
		{ "network_port_in_discard", "Verworfene Pakete" } , 
		{ "net_port_prf_disc_desc", "Anzahl verworfene Pakete" } ,
		
		{ "network_port_in_errors", "Eingehende Fehler" } , 
		{ "net_port_prf_inerrs_desc", "Anzahl eingehende Fehler" } ,
		
		{ "network_port_in_octets", "Eingehende Oktette" } , 
		{ "net_port_prf_inocts_desc", "Anzahl eingehende Oktette" } ,
		
		{ "network_port_in_nucast", "Eingehende Multicast-Pakete" } , 
		{ "net_port_prf_in_nucast_desc", "Anzahl eingehende Nicht-Unicast-Pakete" } ,
		
		{ "network_port_in_ucast", "Eingehende Unicast-Pakete" } , 
		{ "net_port_prf_in_ucast_desc", "Anzahl eingehende Unicast-Pakete" } ,
		
		{ "network_port_in_unknow_proto", "Eingehendes unbekanntes Protokoll" } , 
		{ "net_port_prf_in_unknown_desc", "Anzahl eingehende Fehler wegen unbekanntem Protokoll" } ,
		
		{ "network_port_in_octet_rate", "Eingehende Oktettrate" } , 
		{ "net_port_prf_in_rate_desc", "Gesamtrate eingehende Oktette" } ,
		
		{ "network_port_out_discard", "Ausgehende Verwerfungen" } , 
		{ "net_port_prf_out_disc_desc", "Anzahl ausgehende Verwerfungen" } ,
		
		{ "network_port_out_error", "Ausgehende Fehler" } , 
		{ "net_port_prf_outerrs_desc", "Anzahl ausgehende Fehler" } ,
		
		{ "network_port_out_octets", "Ausgehende Oktette" } , 
		{ "net_port_prf_outocts_desc", "Anzahl ausgehende Oktette" } ,
		
		{ "network_port_out_nucast_packets", "Ausgehende Multicast-Pakete" } , 
		{ "net_port_prf_out_nucast_desc", "Anzahl ausgehende Nicht-Unicast-Pakete" } ,
		
		{ "network_port_out_ucast_packets", "Ausgehende Unicast-Pakete" } , 
		{ "net_port_prf_out_ucast_desc", "Anzahl ausgehende Unicast-Pakete" } ,
		
		{ "network_port_out_octets_rate", "Ausgehende Oktettrate" } , 
		{ "net_port_prf_out_rate_desc", "Gesamtrate ausgehende Oktette" } ,
		
		{ "network_port_total_octets", "Gesamtrate Oktette" } , 
		{ "net_port_prf_tot_rate_desc", "Gesamtrate Oktette (eingehend, ausgehend)" } ,
		
		{ "network_port_oper_status", "Betriebsstatus" } , 
		{ "net_port_prf_opstat_desc", "Betriebsstatus des Ports. UNKNOWN, UP, DOWN, TESTING, UNCONNECTED usw." } ,
		{ "port_status_down", "Port ist heruntergefahren" } , 
		{ "port_status_down_desc", "Der Port hat in den Status DOWN gewechselt" } ,
		{ "administrative_state", "Admin-Status" } , 
		{ "net_port_prf_adm_state_desc", "Administrativer Status. UP, DOWN, TESTING usw." } ,
		
		{ "network_port_speed", "Geschwindigkeit" } , 
		{ "net_port_prf_spd_desc", "Tatsächliche Geschwindigkeit des Ports" } ,
		
		{ "network_port_speed_units", "Geschwindigkeitseinheiten" } , 
		{ "net_port_prf_spd_unit_desc", "Die Geschwindigkeitseinheit. Bit/s, KBit/s, MBit/s, GBit/s, TBit/s usw." } ,
		
		{ "network_port_mtu", "MTU" } , 
		{ "net_port_prf_mtu_desc", "Tatsächliche physische MTU" } ,
		
		{ "network_port_mode", "Duplex-Modus" } , 
		{ "net_port_prf_mode_desc", "Tatsächlicher Modus für den Port. Voll oder Halb" } ,
		
		{ "network_port_partition_keys", "Partitionsschlüssel" } , 
		{ "net_port_prf_pkeys_desc", "Liste der Pkeys, zu denen dieser Port gehört" } ,
		
		{ "network_port_vlan_ids", "vLAN-IDs" } , 
		{ "net_port_prf_vids_desc", "Liste der VlanIds, zu denen dieser Port gehört" } ,
		
		/* network port variable part for InfiniBand */
		{ "extended_network_port_InfiniBand_group", "Netzwerkports - InfiniBand-Performance" } , 
		{ "ib_port_perf_desc", "Performance der InfiniBand-Ports." } ,
		
		{ "network_port_id", "Port-ID" } , 
		{ "ib_port_perf_portid_desc", "Die Identität des InfiniBand-Ports" } , 	
		
		{ "network_port_local_port_id", "Lokaler Port - LID" } , 
		{ "ib_port_perf_local_lid_desc", "Die LID (lokale ID) für den InfiniBand-Port" } ,
		
		{ "network_port_remote_port_id", "Remote-Port-LID" } , 
		{ "ib_port_perf_rmt_lid_desc", "Die LID (lokale ID) für den Remote-InfiniBand-Port" } ,
		
		{ "ib_supported_speed", "Unterstützte Geschwindigkeit" } , 
		{ "ib_port_perf_sup_spd_desc", "Die unterstützte Geschwindigkeit für den InfiniBand-Port" } ,
		{ "EM_SYS_STANDARD_RATE_GBPS", "GBPS" } ,
		
		{ "ib_supported_width", "Unterstützte Breite" } , 
		{ "ib_port_perf_sup_wdt_desc", "Die unterstützte Breite des InfiniBand-Ports" } ,
		
		{ "ib_enabled_speed", "Aktivierte Geschwindigkeit" } , 
		{ "ib_port_perf_ena_spd_desc", "Die aktivierte Geschwindigkeit für den InfiniBand-Port" } ,
		
		{ "ib_enabled_width", "Aktivierte Breite" } , 
		{ "ib_port_perf_ena_wdt_desc", "Die aktivierte Breite des InfiniBand-Ports" } ,
		
		{ "ib_active_speed", "Aktive Geschwindigkeit" } , 
		{ "ib_port_perf_act_spd_desc", "Die aktive Geschwindigkeit des InfiniBand-Ports" } ,
		
		{ "ib_active_width", "Aktive Breite" } , 
		{ "ib_port_perf_act_wdt_desc", "Die aktive Breite des InfiniBand-Ports" } ,
		
		{ "ib_link_degraded", "Link schadhaft" } , 
		{ "ib_port_perf_lnk_deg_desc", "Gibt an, ob der Link am InfiniBand-Port schadhaft ist" } ,
		
		{ "ib_link_state", "Linkstatus" } , 
		{ "ib_port_perf_lnk_state_desc", "Der mit dem InfiniBand-Port verknüpfte Linkstatus" } ,
		
		{ "ib_phy_link_state", "Status des physischen Links" } , 
		{ "ib_port_perf_plnk_state_desc", "Der mit dem InfiniBand-Port verknüpfte physische Linkstatus" } ,
		
		{ "ib_portPolling", "Port-Polling" } , 
		{ "ib_portPolling_desc", "Gibt an, dass das Kabel vorhanden, aber der Port führt ein Polling durch" } ,
		
		{ "ib_portDisabled", "Port deaktiviert" } , 
		{ "ib_portDisabled_desc", "Gibt an, dass das Kabel vorhanden, aber der Port deaktiviert ist" } ,
		
		{ "network_port_gateway_link_mode", "Linkmodus des Gatewayports" } , 
		{ "ib_port_perf_gw_lnk_mode_desc", "Der Modus des Gatewayports (falls anwendbar)" } ,
		
		{ "port_state", "Portstatus" } , 
		{ "ib_port_perf_port_state_desc", "Der Status des InfiniBand-Ports" } ,
		
		{ "cable_state", "Kabelstatus" } , 
		{ "ib_port_perf_cable_state_desc", "Der Status des mit dem InfiniBand-Port verbundenen Kabels" } ,
		
		/* InfiniBand port related traffic stats */
		{ "network_port_IB_traffic_stats", "Netzwerkports - InfiniBand-Trafficstatistiken" } , 
		{ "ib_port_trf_desc", "Trafficstatistiken für die InfiniBand-Ports" } ,
		{ "ib_port_trf_portid_desc", "Die ID für den Port. Im Switch eindeutig" } ,
		
		{ "xmit_data", "Gesendete Byte" } , 
		{ "ib_port_trf_outocts_desc", "Gesamtzahl ausgehende Oktette" } ,
		
		{ "rcv_data", "Empfangene Byte" } , 
		{ "ib_port_trf_inocts_desc", "Gesamtzahl eingehende Oktette" } ,
		
		{ "xmit_pkts", "Gesendete Pakete" } , 
		{ "ib_port_trf_outpkts_desc", "Gesamtzahl ausgehende Pakete" } ,
		
		{ "rcv_pkts", "Empfangene Pakete" } , 
		{ "ib_port_trf_inpkts_desc", "Gesamtzahl eingehende Pakete" } ,
		
		{ "unicast_xmit_pkts", "Gesendete Unicast-Pakete" } , 
		{ "ib_port_trf_out_unicastpkts_desc", "Gesamtzahl ausgehende Unicast-Pakete" } ,
		
		{ "unicast_rcv_pkts", "Empfangene Unicast-Pakete" } , 
		{ "ib_port_trf_in_unicastpkts_desc", "Gesamtzahl eingehende Unicast-Pakete" } ,
		
		{ "multicast_xmit_pkts", "Gesendete Multicast-Pakete" } , 
		{ "ib_port_trf_out_multicastpkts_desc", "Gesamtzahl ausgehende Multicast-Pakete" } ,
		
		{ "multicast_rcv_pkts", "Empfangene Multicast-Pakete" } , 
		{ "ib_port_trf_in_multicastpkts_desc", "Gesamtzahl eingehende Multicast-Pakete" } ,
		
		/* InfiniBand port related Error stats */
		{ "network_port_IB_error_stats", "Netzwerkports - InfiniBand-Fehlerstatistiken" } , 
		{ "ib_port_err_desc", "Fehlerstatistiken der InfiniBand-Ports" } ,
		{ "ib_port_err_portid_desc", "ID für den Port. Im Switch eindeutig" } ,
		
		{ "symbol_errors", "Symbolfehler" } , 
		{ "ib_port_sym_errs_desc", "Anzahl kleinerer Linkfehler seit der letzten Zusammenstellung. Normalerweise ein 8b/10b-Fehler aufgrund eines Bitfehlers" } ,
		
		{ "link_recovers", "Link-Recoverys" } , 
		{ "ib_port_lnk_recv_desc", "Anzahl Wiederherstellungen von Linkfehlern seit der letzten Zusammenstellung" } ,
		
		{ "link_downed", "Link heruntergefahren" } , 
		{ "ib_port_lnk_down_desc", "Anzahl nicht erfolgreiche Linkfehlerbehebungen und heruntergefahrene Links seit der letzten Zusammenstellung" } ,
		
		{ "rcv_errors_delta", "Empfangene Fehler" } , 
		{ "ib_port_delta_recv_err_desc", "Anzahl der Fehlerpakete, die seit der letzten Zusammenstellung auf diesem Port empfangen wurden" } ,
		
		{ "rcv_remote_phys_errors_delta", "Empfangene physische Remote-Fehler - Delta" } , 
		{ "ib_port_err_rcv_rmt_phys_desc", "Anzahl im Port seit der letzten Zusammenstellung empfangener Pakete mit EBP-Trennzeichen" } ,
		
		{ "rcv_sw_relay_errors", "Empfangene Switch-Übermittlungsfehler" } , 
		{ "ib_port_err_rcv_rely_desc", "Anzahl der Switch-Übermittlungsfehler, die seit der letzten Zusammenstellung empfangen wurden" } ,
		
		{ "xmt_discards", "Gesendete Verwerfungen" } , 
		{ "ib_port_err_xmt_disc_desc", "Anzahl ausgehender Pakete, die seit der letzten Zusammenstellung verworfen wurden, weil der Port heruntergefahren ist/Engpass aufweist" } ,
		
		{ "xmt_constraint_errors", "Gesendete Constraint-Fehler" } , 
		{ "ib_port_err_xmt_cons_desc", "Anzahl der Constraint-Fehler, die seit der letzten Zusammenstellung übertragen wurden" } ,
		
		{ "rcv_constraint_errors", "Empfangene Constraint-Fehler" } , 
		{ "ib_port_err_rcv_cons_desc", "Anzahl der Constraint-Fehler, die seit der letzten Zusammenstellung empfangen wurden" } ,
		
		{ "Link_integrity_errors", "Linkintegritätsfehler" } , 
		{ "ib_port_err_lnk_integ_desc", "Anzahl der Linkintegritätsfehler seit der letzten Zusammenstellung" } ,
		
		{ "exc_buf_overrun_errors", "Fehler durch Überlauf des Ausführungspuffers" } , 
		{ "ib_port_err_exc_bufo_desc", "Anzahl der Pufferüberlauffehler seit der letzten Zusammenstellung" } ,
		
		{ "VL15_Dropped", "Virtuelle Lane 15 - Pakete gelöscht" } , 
		{ "ib_port_err_vl15_drp_desc", "Anzahl eingehender VL15-Pakete, die wegen Ressourcenbegrenzung gelöscht wurden" } ,
		
		{ "ib_total_errors", "Fehler gesamt" } , 
		{ "ib_total_errors_desc", "Anzahl Fehler gesamt" } ,
		
		/*--------------------------------------------
		 * Datalink related metrics and configurations
		 *---------------------------------------------*/

		{ "NetworkDataLinkTgtComp", "Netzwerk-Datenlinks" } , 
		{ "net_dl_tc_desc", "Netzwerkdatenlinks - TargetComponent" } ,
		
		{ "DatalinkName", "Datenlinkname" } , 
		{ "net_dl_tc_name_desc", "Der Name des Datenlinks." } ,
		
		{ "Description", "Datenlinkbeschreibung" } , 
		{ "net_dl_tc_desc_desc", "Die Beschreibung des Datenlinks (falls vorhanden)" } ,
		
		{ "DlPhysicalAddress", "Physische Adresse des Datenlinks" } , 
		{ "net_dl_tc_phys_addr_desc", "Die physische Adresse an Paketen, die über diesen Datenlink gesendet werden." } ,
		
		{ "DlDeviceName", "Gerätename" } , 
		{ "net_dl_tc_dev_name_desc", "Das mit dem Datenlink verknüpfte Gerät." } ,
		
		{ "DlDevicePath", "Gerätepfad" } , 
		{ "net_dl_tc_dev_path_desc", "Pfad für das mit diesem Datenlink verknüpfte Gerät." } ,
		
		{ "DlOver", "Über" } , 
		{ "net_dl_tc_over_desc", "Der \"Über\"-Datenlink, wenn dieser über einem anderen Datenlink erstellt wird." } ,
		
		{ "DlStatus", "Status" } , 
		{ "net_dl_tc_status_desc", "Der Datenlinkstatus." } ,
		
		{ "DlMTU", "Datenlink-MTU" } , 
		{ "net_dl_tc_mtu_desc", "Größe (Byte) der größten PDU (Protokolldateneinheit), die weitergeleitet werden kann." } ,
		
		{ "DataLinkClass", "Datenlinkklasse" } , 
		{ "net_dl_tc_cls_desc", "Die Klasse des Datenlinks." } ,
		
		{ "DlMediaType", "Medientyp" } , 
		{ "net_dl_tc_media_desc", "Der Datenlinkmedientyp." } ,
		
		{ "DlVLANId", "vLAN-ID" } , 
		{ "net_dl_tc_vlanid_desc", "Netzwerkdatenlink-vLAN-ID" } ,
		
		{ "DlPkey", "InfiniBand-Partitionsschlüssel" } , 
		{ "net_dl_tc_pkey_desc", "Der Datenlink-InfiniBand-Partitionsschlüssel" } ,
		
		{ "DlPersistAcrossReboot", "Über Neustart hinweg persistieren" } , 
		{ "net_dl_tc_persist_desc", "Gibt an, ob die Datenlinkkonfiguration auch nach Neustarts gültig bleibt" } ,
		
		{ "DlIsGLDv3Compliant", "Ist konform mit GLDv3" } , 
		{ "net_dl_tc_gldv3_desc", "Gibt an, ob der Datenlink GLDv3-konform ist. Nur Solaris." } ,
		
		{ "IsAggrMaster", "Ist Aggregationsmaster" } , 
		{ "net_dl_tc_lag_master_desc", "Gibt an, ob der Datenlink ein Aggregationsmaster ist" } ,
		
		{ "DlAggrName", "LAG-Name" } , 
		{ "net_dl_tc_lag_name_desc", "Der Datenlink-LAG-Name für die Instanz" } ,
		
		{ "DlZoneName", "Containername" } , 
		{ "net_dl_tc_zone_name_desc", "Name der Zone, zu der der Datenlink gehört." } ,
		
		{ "DlDuplex", "Duplex" } , 
		{ "net_dl_tc_duplex_desc", "Der Datenlinkduplex." } ,
		
		{ "DlSpeed", "Geschwindigkeit" } , 
		{ "net_dl_tc_speed_desc", "Die Datenlinkgeschwindigkeit." } ,
		
		{ "DlSpeedUnits", "Geschwindigkeitseinheiten" } , 
		{ "net_dl_tc_speed_units_desc", "Die Geschwindigkeitseinheiten des Datenlinks." } ,
		
		/* LAG and member related metrics */
		{ "NetworkDataLinkLAGConfig", "Netzwerkdatenlink-LAGs" } , 
		{ "net_dl_lag_desc", "Netzwerkdatenlink-LAG-Konfiguration" } ,
		
		{ "LagName", "LAG-Name" } , 
		{ "net_dl_lag_name_desc", "Der LAG-Name (im Kontext des Ziels eindeutig)." } ,
		
		{ "MacAddrAutoAssigned", "Wird MAC-Adresse automatisch zugewiesen" } , 
		{ "net_dl_lag_macaddr_auto_desc", "LAG-MAC-Adresse wird automatisch zugewiesen" } ,
		
		{ "LagType", "LAG-Typ" } , 
		{ "net_dl_lag_type_desc", "LAG-Typ (Bond-Modus bei Linux)." } ,
		
		{ "LagPolicy", "LAG-Policy" } , 
		{ "net_dl_lag_policy_desc", "Die LAG-Policy." } ,
		
		{ "LagLACPMode", "LACP-Modus" } , 
		{ "net_dl_lag_lacpmode_desc", "LAG-LACP-Modus. ACTIVE oder PASSIVE" } ,
		
		{ "LagLACPTimer", "LACP-Timer" } , 
		{ "net_dl_lag_lacptimer_desc", "LAG-LACP-Timer" } ,
		
		{ "NetworkLAGMembers", "Netzwerkdatenlink-LAG-Member" } , 
		{ "net_dl_lagmem_desc", "LAG-Mitgliedschaft" } ,
		{ "net_dl_lagmem_name_desc", "LAG-Name" } , 
		{ "LagMemberName", "LAG-Member-Name" } ,
		{ "net_dl_lagmem_mem_name_desc", "Linkaggregations-Member-Name" } , 
		{ "LagPrimary", "Ist primär" } ,
		{ "net_dl_lagmem_primary_desc", "Gibt an, ob dieser Member-Datenlink primär oder Slave ist." } ,
		
		/* Bonding config */
		{ "NetworkDataLinkBondingConfig", "Netzwerkdatenlink-Bondingkonfiguration" } , 
		{ "net_dl_lagbnd_desc", "Bondingkonfiguration" } ,
		{ "net_dl_lagbnd_name_desc", "Der Bond-Datenlinkname." } , 
		{ "FailoverMAC", "Policy für MAC-Failover-Adressen" } ,
		{ "net_dl_lagbnd_fover_mac_desc", "Failover Policy für MAC-Adressen" } , 
		{ "GratuitousARP", "Anzahl unaufgeforderte ARPs bei Failover" } ,
		{ "net_dl_lagbnd_grat_arp_desc", "Anzahl unaufgeforderter ARPs, die nach Failover gesendet werden sollen" } , 
		{ "ResendIGMP", "Anzahl erneute IGMP-Sendungen bei Failover" } ,
		{ "net_dl_lagbnd_igmp_rsnd_desc", "Anzahl der IGMP-Mitgliedschaftsberichte, die nach Failover gesendet werden sollen" } , 
		{ "UnsolicitedIPv6Neighbours", "Anzahl unaufgeforderte IPv6-Neighbor Advertisements" } ,
		{ "net_dl_lagbnd_ipv4_advrts_desc", "Anzahl der IPv6-Neighbor Advertisements, die nach Failover gesendet werden sollen" } , 
		{ "UseCarrier", "Methode zur Erkennung des MIIMON-Linkstatus" } ,
		{ "net_dl_lagbnd_lnkstat_dtct_desc", "Methode zur Erkennung des MIIMON-Linkstatus" } , 
		{ "DownDelay", "Verzögerung Slavedeaktivierung (ms)" } ,
		{ "net_dl_lagbnd_slv_dly_time_desc", "Wartezeit (in ms) vor der Deaktivierung eines Slaves." } , 
		{ "EM_SYS_STANDARD_TIME_MILLISEC", "MILLISECONDS" } ,
		{ "UpDelay", "Verzögerung Slaveaktivierung (ms)" } ,
		{ "net_dl_lagbnd_slv_enab_dly_time_desc", "Wartezeit (in ms) vor der Aktivierung eines Slaves." } , 
		{ "MIIMon", "MII-Überwachungshäufigkeit/-Intervall (ms)" } ,
		{ "net_dl_lagbnd_miimon_ival_desc", "Media Independent Interface-Überwachungshäufigkeit/-intervall (in ms)" } , 
		
		{ "NetworkDataLinkBridgeConfig", "Netzwerkdatenlink-Bridgekonfiguration" } , 
		{ "net_dl_brdg_desc", "Netzwerkdatenlink-Bridgekonfiguration" } ,
		{ "net_dl_brdg_name_desc", "Der Name des Bridgedatenlinks (im Kontext des Ziels eindeutig)" } , 
		{ "BrAddress", "Bridge-Adresse" } ,
		{ "net_dl_brdg_adrs_desc", "Bridge-Adresse" } , 
		{ "BridgeId", "Bridge-ID" } ,
		{ "net_dl_brdg_id_desc", "Bridgeidentität" } ,
		{ "BrRootId", "Root-ID" } ,
		{ "net_dl_brdg_root_id_desc", "Bridge-Root-Identität" } ,
		{ "BrState", "Status" } ,
		{ "net_dl_brdg_state_desc", "Bridgestatus" } ,
		{ "BrProtection", "Schutzmethode" } ,
		{ "net_dl_brdg_prot_desc", "Bridgeschutzmethode: STP oder TRILL" } ,
		{ "BrPriority", "STP-Priorität" } ,
		{ "net_dl_brdg_stp_prio_desc", "Bridge-(Spanning Tree-)Priorität" } ,
		{ "BrMaxAge", "Max. STP-Alter" } ,
		{ "net_dl_brdg_stp_max_age_desc", "Maximales Bridge-(Spanning Tree-)Alter" } ,
		{ "BrHelloTime", "Uhrzeit der STP-Hallo-Nachricht" } ,
		{ "net_dl_brdg_stp_helo_time_desc", "Bridge-(Spanning Tree-)Hello-Zeit" } ,
		{ "BrForwardDelay", "STP-Weiterleitungsverzögerung der Bridge" } ,
		{ "net_dl_brdg_stp_fwd_delay_desc", "Bridge-(Spanning Tree-)Weiterleitungsverzögerung" } ,
		{ "BrForceProtocol", "STP-Force-Protokoll" } ,
		{ "net_dl_brdg_stp_force_desc", "Bridge-(Spanning Tree-)Force-Protokoll" } ,
		{ "BrRootCost", "STP-Root-Kosten" } ,
		{ "net_dl_brdg_stp_root_cost_desc", "Bridge-(Spanning Tree-)Root-Kosten" } ,

		{ "NetworkDataLinkBridgeMembers", "Netzwerkdatenlink-Bridge-Member" } ,
		{ "net_dl_brdg_mem_desc", "Bridgemitgliedschaft" } ,
		{ "net_dl_brdg_mem_name_desc", "Der Name des Bridgedatenlinks (im Kontext des Ziels eindeutig)" } ,
		{ "BridgeMemberName", "Bridge-Member-Name" } ,
		{ "net_dl_brdg_mem_brid_desc", "Die Identität der Bridge" } ,
		{ "BridgeMemberRootId", "Root-ID" } ,
		{ "net_dl_brdg_mem_rootid_desc", "Die Root-Identität der Bridge" } ,
		{ "BridgeMemberPortId", "Member-Port-ID" } ,
		{ "net_dl_brdg_mem_portid_desc", "Die Portidentität des Bridge-Members" } ,
		{ "BridgeMemberState", "Member-Status" } ,
		{ "net_dl_brdg_mem_state_desc", "Der Status des Bridge-Members" } ,
		{ "BridgeMemberMsgAgeTimer", "Timer für Member-Nachrichtenalter" } ,
		{ "net_dl_brdg_mem_msgage_timer_desc", "Der Timer für das Nachrichtenalter des Bridge-Members" } ,
		{ "BridgeMemberPathCost", "Member-Pfadkosten" } ,
		{ "net_dl_brdg_mem_path_cost_desc", "Die Pfadkosten des Bridge-Members" } ,
		{ "BridgeMemberPriority", "Member-Priorität" } ,
		{ "net_dl_brdg_mem_prio_desc", "Die Priorität des Bridge-Members" } ,
		
		/* Datalink performance */
		{ "NetworkDataLinkPerformance", "Netzwerkdatenlink-Performance" } , 
		{ "net_dl_perf_desc", "Die Performance der Netzwerkdatenlinks" } ,
		{ "net_dl_perf_name_desc", "Der Name des Datenlinks (im Kontext des Ziels eindeutig)" } , 
		{ "DlInOctets", "Eingehende Oktette" } ,
		{ "net_dl_perf_inocts_desc", "Anzahl eingehende Oktette" } , 
		{ "DllnPackets", "Eingehende Pakete" } , 
		{ "net_dl_perf_inpkts_desc", "Anzahl eingehende Pakete" } , 
		{ "DlInDrops", "Eingehende Löschungen" } ,
		{ "net_dl_perf_indrop_desc", "Anzahl eingehende Löschungen" } ,
		{ "DlInDropOctets", "Eingehende gelöschte Oktette" } , 
		{ "net_dl_perf_indrop_oct_desc", "Anzahl eingehende gelöschte Oktette" } , 
		{ "DlInBroadcasts", "Eingehende Broadcasts" } , 
		{ "net_dl_perf_inbcast_desc", "Anzahl eingehende Broadcasts" } , 
		{ "DlInBcastOctets", "Eingehende Broadcast-Oktette" } , 
		{ "net_dl_perf_inbcast_oct_desc", "Anzahl eingehende Broadcast-Oktette" } , 
		{ "DlInMcasts", "Eingehende Multicasts" } , 
		{ "net_dl_perf_inmcast_desc", "Anzahl eingehende Multicasts" } , 
		{ "DlInMcastOctets", "Eingehende Multicast-Oktette" } , 
		{ "net_dl_perf_inmcast_oct_desc", "Anzahl eingehende Multicast-Oktette" } , 
		{ "DlInErrors", "Eingehende Fehler" } , 
		{ "net_dl_perf_inerrs_desc", "Anzahl eingehende Fehler" } , 
		{ "DlOutOctets", "Ausgehende Oktette" } , 
		{ "net_dl_perf_outocts_desc", "Anzahl ausgehende Oktette" } , 
		{ "DlOutPackets", "Ausgehende Pakete" } , 
		{ "net_dl_perf_outpkts_desc", "Anzahl ausgehende Pakete" } , 
		{ "DlOutDrops", "Ausgehende Löschungen" } ,
		{ "net_dl_perf_outdrps_desc", "Anzahl ausgehende Löschungen" } , 
		{ "DlOutDropOctets", "Ausgehende gelöschte Oktette" } , 
		{ "net_dl_perf_outdrps_oct_desc", "Anzahl ausgehende gelöschte Oktette" } , 
		{ "DlOutBroadcasts", "Ausgehende Broadcasts" } , 
		{ "net_dl_perf_outbcast_desc", "Anzahl ausgehende Broadcasts" } , 
		{ "DlOutBcastOctets", "Ausgehende Broadcast-Oktette" } , 
		{ "net_dl_perf_outbcast_oct_desc", "Anzahl ausgehende Broadcast-Oktette" } , 
		{ "DlOutMcasts", "Ausgehende Multicasts" } , 
		{ "net_dl_perf_outmcast_desc", "Anzahl ausgehende Multicasts" } , 
		{ "DlOutMcastOctets", "Ausgehende Multicast-Oktette" } , 
		{ "net_dl_perf_outmcast_oct_desc", "Anzahl ausgehende Multicast-Oktette" } , 
		{ "DlOutErrors", "Ausgehende Fehler" } , 
		{ "net_dl_perf_outerrs_desc", "Anzahl ausgehende Fehler" } , 
		{ "DlCollisions", "Kollisionen" } , 
		{ "net_dl_perf_cols_desc", "Anzahl Kollisionen" } , 
		{ "DlState", "Status" } , 
		{ "net_dl_perf_state_desc", "Status des Datenlinks" } , 
		{ "net_dl_perf_status_desc", "Status des Datenlinks" } , 
		{ "DlInOctetsRate", "Eingehende Oktette" } , 
		{ "net_dl_perf_inoctrate_desc", "Rate eingehende Oktette" } , 
		{ "DlOutOctetsRate", "Ausgehende Oktettrate" } , 
		{ "net_dl_perf_outoctrate_desc", "Rate ausgehende Oktette" } , 
		
		/* Datalink bandwidth details */
		{ "NetworkDataLinkBandwidth", "Netzwerkdatenlinks - Bandbreite" } , 
		{ "net_dl_bw_desc", "Datenlinkbandbreite" } ,
		{ "net_dl_bw_name_desc", "Der Name des Datenlinks (im Kontext des Ziels eindeutig)" } , 
		{ "FlowName", "Name des Datenlink-Flows" } ,
		{ "net_dl_bw_flowname_desc", "Der Name des Datenlinkflows" } , 
		{ "MaxBandwidth", "Maximale Datenlink-Bandbreite in KBit/s" } ,
		{ "net_dl_bw_flow_maxbw_desc", "Die maximale Bandbreite des Datenlinks in KBit/s" } , 
		{ "EM_SYS_STANDARD_RATE_KBPS", "KBit/s" } ,
		{ "BandwidthPriority", "Relative Bandbreitenpriorität des Datenlinks" } ,
		{ "net_dl_bw_prio_desc", "Die relative Bandbreitenpriorität des Datenlinks" } , 
		{ "DSField", "Differentiated Service-Feld des Datenlinks" } ,
		{ "net_dl_bw_ds_desc", "Das Differentiated Service-Feld des Datenlinks" } , 
		{ "DlBwLocalPort", "Vom lokalen Port angegebener Service" } , 
		{ "net_dl_bw_localport_desc", "Der vom lokalen Port angegebene Service" } , 
		{ "DlBwRemotePort", "Vom Remote-Port angegebener Service" } , 
		{ "net_dl_bw_rmtport_desc", "Der vom Remote-Port angegebene Service" } , 
		{ "DlBwLocalAddress", "Lokale Adresse für Flow" } , 
		{ "net_dl_bw_loc_addr_desc", "Die mit dem Flow verknüpfte lokale Adresse" } , 
		{ "DlBwRemoteAddress", "Remote-Adresse für Flow" } , 
		{ "net_dl_bw_rmt_addr_desc", "Die mit dem Flow verknüpfte Remote-Adresse" } , 
		{ "DlBwTransport", "Datenlink-Transportprotokoll" } , 
		{ "net_dl_bw_transport_desc", "Das mit dem Bandbreitenflow verknüpfte Transportprotokoll" } , 

		/*-------------
		 * Interfaces
		 * -----------*/
		{ "NetworkInterfaceTgtComp", "Netzwerkschnittstellen" } , 
		{ "net_ifc_tc_desc", "Zielkomponenten der Netzwerkschnittstellen" } ,
		{ "InterfaceName", "Schnittstellenname" } , 
		{ "net_ifc_tc_name_desc", "Der Schnittstellenname, mit dem die Schnittstelle eindeutig identifiziert wird." } ,
		{ "IfFlags", "Schnittstellenkennzeichen" } , 
		{ "net_ifc_tc_flags_desc", "Die Kennzeichen der Schnittstelle" } ,
		{ "IfIPAddress", "IP-Adresse" } , 
		{ "net_ifc_tc_ipaddr_desc", "Die IP-Adresse der Schnittstelle" } ,
		{ "IfSubnetMask", "Subnetzmaske" } , 
		{ "net_ifc_tc_ipmask_desc", "Die Subnetzmaske der Schnittstelle" } ,
		{ "IfIsDHCP", "Per DHCP" } , 
		{ "net_ifc_tc_isdhcp_desc", "Gibt an, ob diese Schnittstellen-IP-Adresse über DHCP konfiguriert wurde" } ,
		{ "IfIsIPMPLink", "Ist IPMP" } , 
		{ "net_ifc_tc_isipmp_desc", "Gibt an, ob diese Schnittstelle eine IPMP-Gruppe ist" } ,
		{ "IfZoneName", "Verknüpfter Container" } , 
		{ "net_ifc_tc_zone_desc", "Name der Zone, der diese Schnittstelle zugewiesen ist. Nur Solaris." } ,
		{ "IfState", "Schnittstellenstatus" } , 
		{ "net_ifc_tc_state_desc", "Schnittstellenstatus" } ,
		{ "IfIsFailover", "Ist Failover" } , 
		{ "net_ifc_tc_fover_desc", "Gibt an, ob es sich um eine Failover-Schnittstelle handelt." } ,
		{ "IfIsStandby", "Ist Standby" } , 
		{ "net_ifc_tc_stdby_desc", "Gibt an, ob es sich um eine Standbyschnittstelle handelt." } ,
		{ "IfIsDeprecated", "Ist veraltet" } , 
		{ "net_ifc_tc_deprecated_desc", "Gibt an, ob es sich um eine veraltete Schnittstelle handelt." } ,
		{ "IfLogicalInterfaceID", "Logische Schnittstellen-ID" } , 
		{ "net_ifc_tc_log_ifc_desc", "Logische Schnittstellen-ID. Null bei physischen Schnittstellen" } ,
		{ "IfOver", "Verknüpfte reale Schnittstelle" } , 
		{ "net_ifc_tc_over_ifc_desc", "Bei einer logischen Schnittstelle der Name der physischen Ankerschnittstelle." } ,
		{ "IfIPMPGroup", "IPMP-Gruppenname" } , 
		{ "net_ifc_tc_ipmp_desc", "Name der IPMP-Gruppe, zu der die Schnittstelle gehört" } ,
		{ "IfPersistAcrossReboot", "Konfiguration wird bei Neustart persistiert" } , 
		{ "net_ifc_tc_persist_desc", "Gibt an, ob die Schnittstellenkonfiguration auch nach Neustarts gültig bleibt" } ,
		
		// network IPv6 related metrics
		{ "NetworkInterfaceIPv6AddrsConfig", "Netzwerkschnittstellen - IPv6-Adressen" } , 
		{ "net_ifc_ipv6_desc", "Netzwerkschnittstellen-IPv6-Adresskonfiguration" } ,
		{ "I6InterfaceName", "Schnittstellenname" } , 
		{ "net_ifc_ipv6_name_desc", "Der Schnittstellenname. Beispiel: net0, e1000g0 usw." } ,
		{ "I6Flags", "Schnittstellenkennzeichen" } , 
		{ "net_ifc_ipv6_flags_desc", "Die mit der Schnittstelle verknüpften Kennzeichen." } ,
		{ "I6IPAddress", "IP-Adresse" } , 
		{ "net_ifc_ipv6_addrs_desc", "Die mit der Schnittstelle verknüpfte IPv6-Adresse." } ,
		{ "EM_SYS_STANDARD_IPV6_NA", "N/V" },
		{ "I6Scope", "Adressbereich" } , 
		{ "net_ifc_ipv6_scope_desc", "Der mit der Adresse verknüpfte IPv6-Geltungsbereich." } ,
		
		// multipath related metrics
		{ "NetworkInterfaceMPDataAddrsConfig", "Netzwerkschnittstellen - Multipathing-Datenadressen" } , 
		{ "net_ifc_mp_desc", "Die Multipathing-Konfiguration der Schnittstelle" } ,
		{ "IPMPGroupName", "Gruppenname" } , 
		{ "net_ifc_mp_name_desc", "Der IPMP-Gruppenname. Beispiel: sc_grp0 usw." } ,
		{ "IPMPInterfaceName", "Schnittstellenname" } , 
		{ "net_ifc_mp_ifcname_desc", "Der Name der Schnittstelle, die Mitglied bei der IPMP-Gruppe ist." } ,
		{ "IPMPIPAddress", "IP-Adresse" } , 
		{ "net_ifc_mp_ipaddr_desc", "Die mit der Schnittstelle verknüpfte IP-Adresse." } ,		
		
		/* InterfaceBW usage details */
		{ "NetworkInterfaceBandwidth", "Netzwerkschnittstellen-Bandbreite" } , 
		{ "net_ifc_bw_desc", "Die Bandbreite der Netzwerkschnittstelle" } ,
		{ "IfcBwInterfaceName", "Schnittstellenname" } , 
		{ "net_ifc_bw_name_desc", "Der Schnittstellenname, mit dem die Schnittstelle eindeutig identifiziert wird." } ,
		{ "IfcBwSpeed", "Bandbreite (KBit/s)" } , 
		{ "net_ifc_bw_speed_desc", "Die Schnittstellengeschwindigkeit (in KBit/s)." } ,
		{ "IfcBwInputAverage", "10-minütiger Eingangsdurchschnitt" } , 
		{ "net_ifc_bw_inavg_desc", "Durchschnittlicher Netzwerkeingang in KB/s in den letzten 10 Minuten" } ,
		{ "IfcBwOutputAverage", "10-minütiger Ausgangsdurchschnitt" } , 
		{ "net_ifc_bw_outavg_desc", "Durchschnittlicher Netzwerkausgang in KB/s in den letzten 10 Minuten" } ,
		{ "IfcBwIOAverage", "10-minütiger Eingangs-/Ausgangsdurchschnitt" } , 
		{ "net_ifc_bw_avg_desc", "Durchschnitt (für Netzwerkeingang und -ausgang) in KB/s, der in den letzten 10 Minuten berechnet wurde" } ,
		{ "IfcBwIOAveragePercentage", "10-minütiger Aktivitätsdurchschnitt in Prozent" } , 
		{ "net_ifc_bw_avg_pct_desc", "Durchschnittlicher Netzwerk-I/O-Bandbreitenprozentsatz in den letzten 10 Minuten." } ,
		{ "IfcBwIoErrorPercentage", "Eingabe-/Ausgabefehler in Prozent" } , 
		{ "net_ifc_bw_err_pct_desc", "Prozentsatz von Eingangs- und Ausgangsschnittstellenfehlern" } ,
		{ "IfcBwInputErrorPercentage", "Eingabefehler in Prozent" } , 
		{ "net_ifc_bw_inerr_pct_desc", "Prozentsatz von Schnittstelleneingangsfehlern" } ,
		{ "IfcBwOutputErrorPercentage", "Ausgabefehler in Prozent" } , 
		{ "net_ifc_bw_outerr_pct_desc", "Prozentsatz von Schnittstellenausgangsfehlern" } ,
		{ "CollisionsPercentage", "Kollisionen in Prozent" } , 
		{ "net_ifc_bw_coll_pct_desc", "Prozentsatz von Schnittstellenkollisionen" } ,		
		
		// InterfacePerformance details
		{ "NetworkInterfacePerformance", "Netzwerkschnittstellen - Performance" } , 
		{ "net_ifc_perf_desc", "Netzwerkschnittstellenperformance" } ,
		{ "IfcInterfaceName", "Schnittstellenname" } , 
		{ "net_ifc_perf_name_desc", "Der Name der Schnittstelle (im Kontext des Ziels eindeutig)" } ,
		{ "IfcInOctets", "Eingehende Oktette" } , 
		{ "net_ifc_perf_inocts_desc", "Anzahl eingehende Oktette" } ,
		{ "IfcInPackets", "Eingehende Pakete" } , 
		{ "net_ifc_perf_inpkts_desc", "Anzahl eingehende Pakete" } ,
		{ "IfcInErrors", "Eingehende Fehler" } , 
		{ "net_ifc_perf_inerrs_desc", "Anzahl eingehende Fehler" } ,
		{ "IfcInDrops", "Eingehende Löschungen" } , 
		{ "net_ifc_perf_indrop_desc", "Anzahl eingehende Löschungen" } ,
		{ "IfcInOverruns", "Eingehende Überläufe" } , 
		{ "net_ifc_perf_inover_desc", "Anzahl eingehende Überläufe" } ,
		{ "IfcInFrame", "Framefehler" } , 
		{ "net_ifc_perf_inframe_desc", "Anzahl eingehende Framefehler" } ,
		{ "IfcOutOctets", "Ausgehende Oktette" } , 
		{ "net_ifc_perf_outocts_desc", "Anzahl ausgehende Oktette" } ,
		{ "IfcOutPackets", "Ausgehende Pakete" } , 
		{ "net_ifc_perf_outpkts_desc", "Anzahl ausgehende Pakete" } ,
		{ "IfcOutErrors", "Ausgehende Fehler" } , 
		{ "net_ifc_perf_outerrs_desc", "Anzahl ausgehende Fehler" } ,
		{ "IfcOutDrops", "Ausgehende Löschungen" } , 
		{ "net_ifc_perf_outdrop_desc", "Anzahl ausgehende Löschungen" } ,
		{ "IfcOutOverruns", "Ausgehende Überläufe" } , 
		{ "IfcOutCarrier", "Fehler des ausgehenden Carriers" } , 
		{ "net_ifc_perf_outcarr_desc", "Anzahl ausgehende Carrierfehler" } ,
		{ "IfcCollisions", "Kollisionen" } , 
		{ "net_ifc_perf_colls_desc", "Anzahl Kollisionen" } ,
		{ "IfcState", "Status" } , 
		{ "net_ifc_perf_state_desc", "Status der Schnittstelle: UNKNOWN, OK, FAULTED, DEGRADED usw." } ,
		{ "IfcStatus", "Status" } , 
		{ "net_ifc_perf_status_desc", "Status der Schnittstelle: UP, DOWN, STARTING, STOPPING, MAINTENANCE usw." } ,
		{ "ifc_up", "Schnittstelle ist hochgefahren" } , 
		{ "ifc_up_desc", "Die Schnittstelle hat in den Status UP gewechselt" } ,
		{ "ifc_not_up", "Schnittstelle ist nicht hochgefahren" } ,
		{ "ifc_not_up_desc", "Die Schnittstelle hat in einen anderen Status als UP gewechselt" } ,
		{ "IfcInOctetsRate", "Eingehende Oktettrate" } ,
		{ "net_ifc_perf_inocts_rate_desc", "Rate eingehende Oktette" } ,
		{ "IfcOutOctetsRate", "Ausgehende Oktettrate" } ,
		{ "net_ifc_perf_outocts_rate_desc", "Rate ausgehende Oktette" } ,
		
		// ARP-related metrics
		{ "network_arp_cache", "Netzwerkschnittstellen - ARP-Cache" } , 
		{ "arp_cache_desc", "ARP-Cache" } ,
		{ "arp_cache_interface_name", "Schnittstellenname" } , 
		{ "arp_cache_ifc_name_desc", "Der mit dem Eintrag verknüpfte Schnittstellenname" } ,
		{ "arp_cache_ip_address", "IP-Adresse" } , 
		{ "arp_cache_ip_addr_desc", "Die mit dem Eintrag verknüpfte IP-Adresse" } ,
		{ "arp_cache_physical_address", "Physische Adresse" } , 
		{ "arp_cache_phys_addr_desc", "Die mit dem Eintrag verknüpfte physische Adresse" } ,
		{ "arp_cache_flags", "Flags" } , 
		{ "arp_cache_flags_desc", "Die mit dem Eintrag verknüpften Kennzeichen" } ,
		{ "ArpCheck", "ARP auf IP prüfen" } , 
		{ "arp_check_desc", "Echtzeit-ARP-Prüfung" } ,
		{ "IpAddress", "IP-Adresse" } , 
		{ "arp_check_ip_addr_desc", "IP-Adresse" } ,
		{ "PhysAddr", "Physische Adresse" } , 
		{ "arp_check_phys_addr_desc", "Physische Adresse" } ,
		{ "Interface", "Schnittstellenname" } , 
		{ "arp_check_ifc_name_desc", "Schnittstellenname" } ,
		{ "MediaType", "Medientyp" } , 
		{ "arp_check_media_desc", "Medientyp" } ,
		{ "Flags", "ARP-Kennzeichen" } , 
		{ "arp_check_flags_desc", "ARP-Eintragskennzeichen" } ,
		
		{ "template_info_config", "Vorlagenkonfiguration" },
		{ "template_info_config_desc", "Vorlagenkonfiguration" },
		{ "template_info_config_name", "Vorlagenname" },
		{ "template_info_config_name_desc", "Vorlagenname" },

		{ "CONNECT_TEST", "Verbindungstest" },
		{ "RESP_STATUS", "Status" },
		
		{ "firmware_info_config", "Informationen zu Firmware" },
		{ "FirmwareInfoConfigDescription", "Informationen zu Firmware" } ,
		{ "firmware_info_config_id", "Komponenten-ID" },
		{ "FirmwareInfoConfigID", "Komponenten-ID" } ,
		{ "firmware_component_name", "Firmwarekomponentenname" },
		{ "FirmwareComponentName", "Firmwarekomponentenname" } ,
		{ "firmware_info_config_type", "Typ" },
		{ "FwInfoConfTypeDescription", "Typ" } ,
		{ "firmware_info_config_descriptor", "Beschreibung" },
		{ "firmware_info_config_version", "Version" },
		{ "FwInfoConfVersionDescription", "Version" } ,
		{ "firmware_info_config_installdate", "Installationsdatum" },
		{ "InstallationDateDescription", "Installationsdatum" } ,
		{ "firmware_info_config_provider", "Provider" },
		{ "ProviderDescription", "Provider" } ,
		{ "firmware_info_config_part_number", "Teilenummer" },
		{ "firmware_info_config_release_date", "Releasedatum" },
		{ "ReleaseDateDescription", "Releasedatum" } ,
		{ "EM_SYS_STANDARD_TIMESTAMP_NA", "N/V" } ,
		
		{ "io_ops_by_latency" ,"I/O-Vorgänge nach Latenz" },
		{ "io_ops_by_latency_desc", "Daten der letzten Minute in Erfassungshäufigkeit (Latenz in Mikrosekunden)." },
		{ "_0to200_io_ops_average", "0-200 durchschnittlich" },
		{ "_0to200_io_ops_average_desc", "0-200 durchschnittliche I/O-Vorgänge" },
		{ "_0to200_io_ops_peak", "0-200 max." },
		{ "_0to200_io_ops_peak_desc", "0-200 max. I/O-Vorgänge" },
		{ "_200to400_io_ops_average", "200-400 durchschnittlich" },
		{ "_200to400_io_ops_average_desc", "200-400 durchschnittliche I/O-Vorgänge" },
		{ "_200to400_io_ops_peak", "200-400 max." },
		{ "_200to400_io_ops_peak_desc", "200-400 max. I/O-Vorgänge" },
		{ "_400to600_io_ops_average", "400-600 durchschnittlich" },
		{ "_400to600_io_ops_average_desc", "400-600 durchschnittliche I/O-Vorgänge" },
		{ "_400to600_io_ops_peak", "400-600 max." },
		{ "_400to600_io_ops_peak_desc", "400-600 max. I/O-Vorgänge" },
		{ "_600to800_io_ops_average", "600-800 durchschnittlich" },
		{ "_600to800_io_ops_average_desc", "600-800 durchschnittliche I/O-Vorgänge" },
		{ "_600to800_io_ops_peak", "600-800 max." },
		{ "_600to800_io_ops_peak_desc", "600-800 max. I/O-Vorgänge" },
		{ "_800to1000_io_ops_average", "800-1000 durchschnittlich" },
		{ "_800to1000_io_ops_average_desc", "800-1000 durchschnittliche I/O-Vorgänge" },
		{ "_800to1000_io_ops_peak", "800-1000 max." },
		{ "_800to1000_io_ops_peak_desc", "800-1000 max. I/O-Vorgänge" },
		{ "_1000plus_io_ops_average", "Über 1000 durchschnittlich" },
		{ "_1000plus_io_ops_average_desc", "Über 1000 durchschnittliche I/O-Vorgänge" },
		{ "_1000plus_io_ops_peak", "Über 1000 max." },
		{ "_1000plus_io_ops_peak_desc", "Über 1000 max. I/O-Vorgänge" },
			
		{ "repl_ops_by_latency" ,"Replikationsvorgänge nach Latenz" },
		{ "repl_ops_by_latency_desc", "Daten der letzten Minute in Erfassungshäufigkeit (Latenz in Mikrosekunden)." },
		{ "_0to200_repl_ops_average", "0-200 durchschnittlich" },
		{ "_0to200_repl_ops_average_desc", "0-200 durchschnittliche Replikationsvorgänge" },
		{ "_0to200_repl_ops_peak", "0-200 max." },
		{ "_0to200_repl_ops_peak_desc", "0-200 max. Replikationsvorgänge" },
		{ "_200to400_repl_ops_average", "200-400 durchschnittlich" },
		{ "_200to400_repl_ops_average_desc", "200-400 durchschnittliche Replikationsvorgänge" },
		{ "_200to400_repl_ops_peak", "200-400 max." },
		{ "_200to400_repl_ops_peak_desc", "200-400 max. Replikationsvorgänge" },
		{ "_400to600_repl_ops_average", "400-600 durchschnittlich" },
		{ "_400to600_repl_ops_average_desc", "400-600 durchschnittliche Replikationsvorgänge" },
		{ "_400to600_repl_ops_peak", "400-600 max." },
		{ "_400to600_repl_ops_peak_desc", "400-600 max. Replikationsvorgänge" },
		{ "_600to800_repl_ops_average", "600-800 durchschnittlich" },
		{ "_600to800_repl_ops_average_desc", "600-800 durchschnittliche Replikationsvorgänge" },
		{ "_600to800_repl_ops_peak", "600-800 max." },
		{ "_600to800_repl_ops_peak_desc", "600-800 max. Replikationsvorgänge" },
		{ "_800to1000_repl_ops_average", "800-1000 durchschnittlich" },
		{ "_800to1000_repl_ops_average_desc", "800-1000 durchschnittliche Replikationsvorgänge" },
		{ "_800to1000_repl_ops_peak", "800-1000 max." },
		{ "_800to1000_repl_ops_peak_desc", "800-1000 max. Replikationsvorgänge" },
		{ "_1000plus_repl_ops_average", "Über 1000 durchschnittlich" },
		{ "_1000plus_repl_ops_average_desc", "Über 1000 durchschnittliche Replikationsvorgänge" },
		{ "_1000plus_repl_ops_peak", "Über 1000 max." },
		{ "_1000plus_repl_ops_peak_desc", "Über 1000 max. Replikationsvorgänge" },
			
		{ "repl_stats_by_direction" ,"Replikationsvorgänge nach Richtung" },
		{ "repl_stats_by_direction_desc", "Daten der letzten Minute in Erfassungshäufigkeit." },
		{ "repl_stats_direction", "Richtung" },
		{ "repl_stats_direction_desc", "Replikationsrichtung" },
		
		{ "repl_ops_direction_average", "AverageOpsPerSec" },
		{ "repl_ops_direction_average_desc", "Durchschnittliche Vorgänge/Sek." },
		{ "repl_ops_direction_peak", "PeakOpsPerSec" },
		{ "repl_ops_direction_peak_desc", "Max. Vorgänge/Sek." },
		
		{ "repl_bytes_average", "AverageBytesPerSec" },
		{ "repl_bytes_average_desc", "Durchschnittliche KB/Sek." },
		{ "repl_bytes_peak", "PeakBytesPerSec" },
		{ "repl_bytes_peak_desc", "Max. KB/Sek." },
			
		/* Credentials and Subdiscoveries */
		{ "zfssa_http_creds", "ZFSSA-HTTP-Zugangsdaten" },
		{ "zfssa_http_alias", "Alias" },
		{ "zfssa_http_password", "Kennwort" },
		{ "CREDS_SNMPV1_V2", "SNMP V1/V2-Zugangsdaten" },
		{ "COMMUNITY", "Community-Zeichenfolge" },
		{ "CREDS_SNMPV3", "SNMP V3-Zugangsdaten" },
		{ "CREDS_SNMPV3_USERNAME", "Benutzername" },
		{ "CREDS_SNMPV3_AUTHPASSWORD", "Autorisierungskennwort" },
		{ "CREDS_SNMPV3_AUTHPROTOCOL", "Autorisierungsprotokoll" },
		{ "CREDS_SNMPV3_PRIVPASSWORD", "Datenschutzkennwort" },

		{ "zfssa_http_credential_set", "ZFSSA-HTTP-Zugangsdatenset" },
		{ "credential_set_snmp_v1v2_v3", "Überwachungszugangsdaten zu SNMP V1/V2 oder V3" },
		{ "dispatch_url", "Dispatcher-URL" },
		{ "zfssa_disk_shelf_autopromo", "Datenträgerablagen-Discovery aktivieren (ja/nein)" },
	
		/* ZFSSA common messages */
		{ "response_target_status_down", "{0} ist heruntergefahren" },
		{ "response_target_status_clear", "{0} ist hochgefahren" },
		{ "strg_stat_spaceusage_10_2_cond", "Speicherplatzauslastung ist {0} %. Schwellenwert für Warnungen ({1}) oder kritische Fehler ({2}) überschritten." },
		{ "strg_cont_spaceusage_10_2_cond_clear", "Speicherplatzauslastung ist {0} %. Schwellenwert für Warnungen ({1}) oder kritische Fehler ({2}) unterschritten." },
		{ "strg_cont_stat_spaceusage_10_2_cond", "Speicherplatzauslastung für {0} ist {1} %. Schwellenwert für Warnungen ({2}) oder kritische Fehler ({3}) überschritten." },
		{ "strg_con_stat_spaceusage_10_2_cond_clear", "Speicherplatzauslastung für {0} ist {1} %. Schwellenwert für Warnungen ({2}) oder kritische Fehler ({3}) unterschritten." },
		{ "proj_over_alloc_alert", "Projekt {0} ist überlastet. Logische Größe ist {1} und physische Größe ist {2}" },
		{ "proj_over_alloc_alert_cleared", "Alert zu Überlastung des Projekts {0} wurde beseitigt. Ignorieren" },
		{ "state_stripped_alert", "Clusterstatus ist AKCS_STRIPPED" },
		{ "state_stripped_alert_cleared", "Clusterstatus-Alert wurde beseitigt. Ignorieren" },
		{ "replication_alert", "{0}" },
		{ "host_cpuusage_cpuutil_percpu_10_2_cond", "CPU-Auslastung für {0} beträgt {1} %. Warnungs- ({2}) oder kritischer ({3}) Schwellenwert überschritten." },
		{ "host_cpuusage_cpuutil_percpu_10_2_cond_clear", "CPU-Auslastung für {0} beträgt {1} %. Warnungs- ({2}) und kritischer ({3}) Schwellenwert unterschritten." },
		{ "host_SystemTimePct_10_2_cond", "CPU-Systemdauer (%) beträgt {0}. Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten." },
		{ "host_SystemTimePct_10_2_cond_clear", "CPU-Systemdauer (%) beträgt {0}. Warnungs- ({1}) und kritischer ({2}) Schwellenwert unterschritten." },
		{ "locator_on_alert", "Storage Server - Locator-Licht ist eingeschaltet" },
		{ "locator_on_alert_cleared", "Storage Server - Locator-Licht ist ausgeschaltet" },
		{ "service_status_cond", "Servicestatus ist {0}, Servicename ist {1}." },
		{ "service_status_cond_clear", "Servicestatus ist {0}. Der Service ist wieder hochgefahren und wird ausgeführt." },
		{ "zpool_summary_stat_status_cond", "Poolstatus für {0} ist {1}" },
		{ "zpool_summary_stats_cond_clear", "Poolstatus für {0} ist \"Online\" und befindet sich wieder im Normalzustand." },
		{ "zpool_scrub_status_cond", "ZPool-Bereinigungsstatus für {0} ist {1}" },
		{ "zpool_scrub_status_cond_clear", "ZPool-Bereinigungsstatus für {0} ist {1} und befindet sich wieder im Normalzustand." },
		{ "zpool_storageutli_cond", "Speicherauslastung für {0} beträgt {1} %. Warnungs- ({2}) oder kritischer ({3}) Schwellenwert überschritten." },
		{ "zpool_storageutil_cond_clear", "Speicherauslastung für {0} beträgt {1} %. Warnungs- ({2}) und kritischer ({3}) Schwellenwert unterschritten." },
		{ "pool_over_allocated_msg", "Pool ist überlastet" },
		{ "clear_pool_over_allocated_msg", "Alert zu überlastetem Pool beseitigen" },
		{ "zpool_vdev_status_cond", "ZPool-Gerät {0} ist {1}" },
		{ "zpool_vdev_status_cond_clear", "ZPool-Gerät {0} ist online und befindet sich wieder im Normalzustand." },
		{ "strg_fs_spaceusage_10_2_cond", "Speicherplatzauslastung für {0} ist {1} %. Schwellenwert für Warnungen ({2}) oder kritische Fehler ({3}) überschritten." },
		{ "strg_fs_spaceusage_10_2_cond_clear", "Speicherplatzauslastung für {0} ist {1} %. Schwellenwert für Warnungen ({2}) oder kritische Fehler ({3}) unterschritten." },
		{ "vol_ext_summary_stat_status_cond", "Datenträgerstatus für {0} ist {1}" },
		{ "vol_ext_summary_stats_cond_clear", "Datenträgerstatus für {0} ist \"Online\" und befindet sich wieder im Normalzustand." },
		{ "strg_vol_spaceusage_10_2_cond", "Speicherplatzauslastung für {0} ist {1} %. Schwellenwert für Warnungen ({2}) oder kritische Fehler ({3}) überschritten." },
		{ "strg_vol_spaceusage_10_2_cond_clear", "Speicherplatzauslastung für {0} ist {1} %. Schwellenwert für Warnungen ({2}) oder kritische Fehler ({3}) unterschritten." },
		
		/* Component/Fault */
		{ "component_fault_alert", "Fault in Komponente {0} gefunden" },
		{ "component_fault_alert_cleared", "Fault in Komponente {0} beseitigt" },
		{ "fault_msg", "Fault gefunden in {0} @ {1}. Beschreibung: {2}, Wahrscheinlichkeit: {3}, PartNumber: {4}, SerialNumber: {5}" },
		{ "clear_fault_msg", "Fault {0} und UUID {1} löschen" },
		
		{ "port_down", "Der Status von Port {0} hat von {2} zu {1} gewechselt." },
		{ "port_back_up", "Der Status von Port {0} wurde von {2} auf {1} zurückgesetzt." },
		{ "port_degraded", "Port {0} läuft im eingeschränkten Modus." },
		{ "port_degraded_clear", "Port {0} läuft mit maximaler Geschwindigkeit und Bandbreite." },
		{ "port_disabled_alert", "Port {0} ist deaktiviert." },
		{ "port_disabled_alert_clear", "Port {0} ist aktiviert." },
		{ "port_polling_alert", "Port {0} nimmt ein Polling für den Peer-Port vor. Dies kann geschehen, wenn das Kabel an einem der Enden nicht eingesteckt ist oder wenn der Port am anderen Ende deaktiviert ist." },
		{ "port_polling_alert_clear", "Port {0} nimmt kein Polling für den Peer-Port mehr vor." },
		{ "total_errors_alert", "Port {0} weist insgesamt {1} Fehler auf, Warnungs- ({2}) oder kritischer ({3}) Schwellenwert überschritten." },
		{ "total_errors_alert_clear", "Gesamte Fehler betragen {0}%, Warnungs- ({1}) oder kritischer ({2}) Schwellenwert unterschritten." },
		{ "symbol_errors_alert", "Port {0} weist {1} Symbolfehler auf, hat Warnungs- ({2}) oder kritischen Schwellenwert ({3}) überschritten." },
		{ "symbol_errors_alert_clear", "Port {0} weist {1} Symbolfehler auf, hat Warnungs- ({2}) und kritischen Schwellenwert ({3}) unterschritten." },
		{ "link_recovers_alert", "Port {0} weist {1} Link-Recoverys auf, hat Warnungs- ({2}) oder kritischen Schwellenwert ({3}) überschritten." },
		{ "link_recovers_alert_clear", "Port {0} weist {1} Link-Recoverys auf, hat Warnungs- ({2}) und kritischen Schwellenwert ({3}) unterschritten." },
		{ "link_downed_alert", "Port {0} weist {1} Status \"Link heruntergefahren\" auf, hat Warnungs- ({2}) oder kritischen Schwellenwert ({3}) überschritten." },
		{ "link_downed_alert_clear", "Port {0} hat {1} Status \"Link heruntergefahren\" empfangen, hat Warnungs- ({2}) und kritischen Schwellenwert ({3}) unterschritten." },
		{ "rcv_errors_alert", "Port {0} hat {1} Pakete mit Fehlern empfangen und Warnungs- ({2}) oder kritischen Schwellenwert ({3}) überschritten." },
		{ "rcv_errors_alert_clear", "Port {0} hat {1} Pakete mit Fehlern empfangen und Warnungs- ({2}) und kritischen Schwellenwert ({3}) unterschritten." },
		{ "rcv_phys_errors_alert", "Port {0} hat {1} Pakete empfangen, die mit EBP-Begrenzungszeichen markiert sind, und Warnungs- ({2}) oder kritischen Schwellenwert ({3}) überschritten." },
		{ "rcv_phys_errors_alert_clear", "Port {0} hat {1} Pakete empfangen, die mit EBP-Begrenzungszeichen markiert sind, und Warnungs- ({2}) und kritischen Schwellenwert ({3}) unterschritten." },
		{ "xmt_constraint_errors_alert", "Port {0} weist {1} Pakete auf, die wegen Constraints nicht übertragen wurden, und hat Warnungs- ({2}) oder kritischen Schwellenwert ({3}) überschritten." },
		{ "xmt_constraint_errors_alert_clear", "Port {0} weist {1} Pakete auf, die wegen Constraints nicht übertragen wurden, und hat Warnungs- ({2}) und kritischen Schwellenwert ({3}) unterschritten." },
		{ "rcv_constraint_errors_alert","Port {0} hat {1} Pakete empfangen, die wegen Constraints verworfen wurden, und Warnungs- ({2}) oder kritischen Schwellenwert ({3}) überschritten." },
		{ "rcv_constraint_errors_alert_clear","Port {0} hat {1} Pakete empfangen, die wegen Constraints verworfen wurden, und Warnungs- ({2}) und kritischen Schwellenwert ({3}) unterschritten." },
		{ "link_integrity_errors_alert", "Port {0} weist {1} Linkintegritätsfehler auf, hat Warnungs- ({2}) oder kritischen Schwellenwert ({3}) überschritten." },
		{ "link_integrity_errors_alert_clear", "Port {0} weist {1} Linkintegritätsfehler auf, hat Warnungs- ({2}) und kritischen Schwellenwert ({3}) unterschritten." },
		{ "exc_buf_overruns_alert", "Port {0} weist {1} übermäßige Pufferüberläufe auf, hat Warnungs- ({2}) oder kritischen Schwellenwert ({3}) überschritten." },
		{ "exc_buf_overruns_alert_clear", "Port {0} weist {1} übermäßige Pufferüberläufe auf, hat Warnungs- ({2}) und kritischen Schwellenwert ({3}) unterschritten." },
		{ "vl15_dropped_alert", "Port {0} weist {1} gelöschte eingehende VL15-Pakete auf, hat Warnungs- ({2}) oder kritischen Schwellenwert ({3}) überschritten." },
		{ "vl15_dropped_alert_clear", "Port {0} weist {1} gelöschte eingehende VL15-Pakete auf, hat Warnungs- ({2}) und kritischen Schwellenwert ({3}) unterschritten." },
		{ "ifc_state_no_longer_up", "Aktueller Status der Schnittstelle {0} ist {1}. Vorheriger Status: {2}." },
		{ "ifc_state_restored_to_up", "Status der Schnittstelle {0} ist wieder UP." },			
		/* Replication actions */
		{ "repl_statistics" , "Replikationsstatistiken." } ,
		{ "repl_statistics_desc" , "Replikationsstatistiken." } ,
		
		{ "repl_statistics_timestamp" , "Zeitstempel für Replikatdaten" } ,
		{ "repl_statistics_timestamp_desc" , "Zeitstempel für Replikatdaten" } ,
		
		{ "repl_statistics_action" , "Aktions-ID" } ,
		{ "repl_statistics_action_desc" , "Aktions-ID" } ,
		
		{ "repl_statistics_last_logical_bytes" , "Letzte logische Byte (MB)" } ,
		{ "repl_statistics_last_logical_bytes_desc" , "Letzte logische Byte (MB)" } ,
		
		{ "repl_statistics_last_phys_bytes" , "Letzte physische Byte (MB)" } ,
		{ "repl_statistics_last_phys_bytes_desc" , "Letzte physische Byte (MB)" } ,										
		
		{ "repl_statistics_total_logical_bytes" , "Logische Byte gesamt (MB)" } ,
		{ "repl_statistics_total_logical_bytes_desc" , "Logische Byte gesamt (MB)" } ,
		
		{ "repl_statistics_total_phys_bytes" , "Physische Byte gesamt (MB)" } ,
		{ "repl_statistics_total_phys_bytes_desc" , "Physische Byte gesamt (MB)" } ,
		
		{ "repl_statistics_last_duration" , "Letzte Dauer" } ,
		{ "repl_statistics_last_duration_desc" , "Letzte Dauer" } ,
		
		{ "repl_statistics_last_after_dedup" , "Letzte nach Deduplizierung (MB)" } ,
		{ "repl_statistics_last_after_dedup_desc" , "Letzte nach Deduplizierung (MB)" } ,
		
		{ "repl_statistics_total_after_dedup" , "Gesamt nach Deduplizierung (MB)" } ,
		{ "repl_statistics_total_after_dedup_desc" , "Gesamt nach Deduplizierung (MB)" } ,
		
		{ "repl_statistics_last_to_network" , "Zuletzt an Netzwerk (MB)" } ,
		{ "repl_statistics_last_to_network_desc" , "Zuletzt an Netzwerk (MB)" } ,
		
		{ "repl_statistics_total_to_network" , "Gesamt an Netzwerk (MB)" } ,
		{ "repl_statistics_total_to_network_desc" , "Gesamt an Netzwerk (MB)" } ,
		
		{ "repl_statistics_last_result" , "Letztes Ergebnis" } ,
		{ "repl_statistics_last_result_desc" , "Letztes Ergebnis" } ,
		
		{ "repl_statistics_last_sync" , "Letzte Synchronisierung" } ,
		{ "repl_statistics_last_sync_desc" , "Letzte Synchronisierung" } ,
		
		{ "repl_statistics_repl_target" , "Replikationsziel" } ,
		{ "repl_statistics_repl_target_desc" , "Replikationsziel" } ,
		
		{ "repl_stat_last_result_cond" , "{0} für Replikation ist {1} %. Warnung ({2})" } ,
		{ "repl_stat_last_result_cond_clear" , "Warnung {0} zurückgesetzt ({1})." } ,
		
		{ "dataset_status_alert" , "Dataset-Status für {0} ist {1}" } ,
		{ "dataset_status_alert_clear" , "Dataset-Status für {0} ist \"Aktiv\" und befindet sich wieder im Normalzustand." } ,
		
		/* L2ARC Statistics */
		{ "l2arc_stats", "L2ARC-Statistiken" } , 
		{ "l2arc_stats_desc", "Daten der letzten Minute in Erfassungshäufigkeit." } ,
		
		{ "l2arc_stats_dataset", "Dataset" } , 
		{ "l2arc_stats_dataset_desc", "L2ARC-Dataset" } ,
		
		{ "l2arc_stats_total_misses", "Gesamtanzahl Fehlschläge" } , 
		{ "l2arc_stats_total_misses_desc", "Gesamtanzahl Fehlschläge" } ,
		
		{ "l2arc_stats_total_hit_miss", "Gesamtanzahl Treffer und Fehlschläge" } , 
		{ "l2arc_stats_total_hit_miss_desc", "Treffer und Fehlschläge gesamt" } ,

		{ "l2arc_stats_miss_pct", "Fehlschlag %" } , 
		{ "l2arc_stats_miss_pct_desc", "Fehlschlag %" } ,

		{ "l2arc_stats_average_bytes", "Durchschnittliche Byte" } , 
		{ "l2arc_stats_average_bytes_desc", "Durchschnittliche Anzahl Byte" } ,

		{ "l2arc_stats_peak_bytes", "Max. Byte" } , 
		{ "l2arc_stats_peak_bytes_desc", "Max. Anzahl Byte" } ,

		/* Analytics data set */
		{ "analytics_datasets_config" , "Analytics-Datasets" } , 
		{ "analytics_datasets_config_desc" , "Zusammenfassende Informationen zu allen Datasets auf dem Storage Server" } , 
		{ "si_strg_analytics_dataset_name" , "Dataset-Name" } , 
		{ "si_strg_analytics_dataset_name_desc" , "Name des Datasets" } , 
		{ "si_strg_analytics_dataset_incore_size" , "In Core (MB)" } , 
		{ "si_strg_analytics_dataset_incore_desc" , "Größe des Datasets in Core" } , 
		{ "si_strg_analytics_dataset_ondisk_size" , "Auf Datenträger (MB)" } , 
		{ "si_strg_analytics_dataset_ondisk_desc" , "Größe des Datasets auf Datenträger" } , 
		{ "si_strg_analytics_dataset_status" , "Status" } , 
		{ "si_strg_analytics_dataset_status_desc" , "Status des Datasets" } ,
		
		{ "chassis_info", "Gehäuseinformationen" },
		{ "chassis_info_desc", "Gehäuseinformationen" },
		{ "chassis_info_id", "Gehäuse-ID" },
		{ "chassis_info_id_desc", "Gehäuse-ID" },
		{ "chassis_info_type", "Typ" }, 
		{ "chassis_info_type_desc", "Typ" },
		{ "chassis_info_serial", "Seriennummer" }, 
		{ "chassis_info_serial_desc", "Seriennummer" },
		{ "chassis_info_fault", "Faultstatus"},
		{ "chassis_info_fault_desc", "Faultstatus"},						

		{ "job_statistics", "Jobstatistiken" },
		{ "fs_statistics_ext", "Erweiterte Sharestatistiken" },
		{ "fs_statistics_ext_fsid", "Eindeutige ID" } , 
		{ "fs_statistics_ext_fsid_desc", "Eine eindeutige ID für die erweiterten Sharestatistiken" } , 

		{ "job_statistics_desc", "Jobstatistiken" },
		{ "job_statistics_id", "Job-ID" },
		{ "job_statistics_id_desc", "Job-ID" },
		{ "job_statistics_active", "Aktiv" },
		{ "job_statistics_active_desc", "Job aktiv oder nicht" },
		{ "job_statistics_dest", "Ziel" },
		{ "job_statistics_dest_desc", "Jobziel" },
		{ "job_statistics_manifest", "Manifest" },
		{ "job_statistics_manifest_desc", "Jobmanifest" },
		{ "job_statistics_status", "Status" },
		{ "job_statistics_status_desc", "Jobstatus" },
		{ "job_statistics_status_update", "Statusaktualisierung" },
		{ "job_statistics_status_update_desc", "Jobstatusaktualisierung" },
		{ "job_statistics_type", "Typ" },
		{ "job_statistics_type_desc", "Jobtyp" },
		{ "job_statistics_user", "Benutzer" },
		{ "job_statistics_user_desc", "Benutzer" },
		{ "job_statistics_version", "Version" },
		{ "job_statistics_version_desc", "Jobversion" },
		{ "job_statistics_creation_time", "Erstellungszeit" },
		{ "job_statistics_creation_time_desc", "Erstellungszeit" },
		{ "job_stat_active_cond", "Job {0} hat den Wert {1}" },
		{ "job_stat_active_cond_clear", "Alert für {0} wird zurückgesetzt" },
		{ "job_stat_status_cond", "Alert für Jobstatus" },
		{ "job_stat_status_cond_clear", "Alert für Jobstatus zurückgesetzt" },
		{ "job_stat_status_update_cond", "Alert für Jobstatusaktualisierung" },
		{ "job_stat_status_update_cond_clear", "Alert für Jobstatusaktualisierung zurückgesetzt" },

		{ "fs_statistics_desc_ext", "Erweiterte Dateisystemstatistiken" },
		{ "fs_statistics_quota_ext", "Quota (in Byte)" },
		{ "fs_statistics_quota_desc_ext", "Für Dateisystem festgelegte Quota" },
		{ "fs_statistics_reservation_ext", "Reservierung (in Byte)" },
		{ "fs_statistics_reservation_desc_ext", "Für Dateisystem festgelegte Reservierung" },
		{ "fs_statistics_snapshot_ext", "Speicherplatz-Snapshot (in Byte)" },
		{ "fs_statistics_snapshot_desc_ext", "Speicherplatz-Snapshot für Dateisystem" },
		{ "fs_statistics_unused_res_ext", "Nicht verwendete Reservierung für Dateisystem" },
		{ "fs_statistics_unused_res_desc_ext", "Nicht verwendete Reservierung (in Byte)" },

		{ "fs_statistics_user_stats", "Sharebenutzerstatistiken" },  
		{ "fs_statistics_user_stats_desc", "Erfasst Benutzerinformationen zu einem Share." },
		{ "fs_statistics_user_fsid", "Eindeutige ID" } , 
		{ "fs_statistics_user_fsid_desc", "Eine eindeutige ID für die Sharebenutzerstatistiken" } , 
		{ "fs_statistics_root_user", "Root-Benutzer" },
		{ "fs_statistics_root_user_desc", "Root-Benutzer" },
		{ "fs_statistics_root_group", "Root-Gruppe" },
		{ "fs_statistics_root_group_desc", "Root-Gruppe" },
		{ "fs_statistics_root_permissions", "Root-Berechtigungen" },
		{ "fs_statistics_root_permissions_desc", "Root-Berechtigungen" },
		{ "fs_statistics_compression", "Komprimierung" },
		{ "fs_statistics_compression_desc", "Komprimierung" },
		{ "fs_statistics_sharenfs", "ShareNFS" },
		{ "fs_statistics_sharenfs_desc", " ShareNFS" },
		{ "fs_statistics_mountpoint", "MountPoint" },
		{ "fs_statistics_mountpoint_desc", "MountPoint" },

		{ "analytics_datasets_status" , "Analytics-Dataset-Status" } , 
		{ "analytics_datasets_status_desc" , "Zusammenfassende Informationen zu allen Datasets auf dem Storage Server" }, 
		{ "si_strg_analytics_dataset_metric_name", "Dataset-Name" } , 
		{ "si_strg_analytics_dataset_metric_name_desc", "Name des Datasets" } , 
		{ "si_strg_analytics_dataset_metric_status", "Status" } , 
		{ "si_strg_analytics_dataset_metric_status_desc", "Status des Datasets" } ,
		
		{ "oracle_si_maintenance_alert_logs_cond", "Alertlogschweregrad für {0} ist {1}" },
		{ "oracle_si_maintenance_alert_logs_cond_clear", "Alertlogschweregrad {0} ist behoben. Zustand wieder normal." },
		{ "oracle_si_maintenance_fault_logs_cond", "Faultlogschweregrad für {0} ist {1}" },
		{ "oracle_si_maintenance_fault_logs_cond_clear", "Faultlogschweregrad {0} ist behoben. Zustand wieder normal." },
		{ "oracle_si_maintenance_system_logs_cond", "Systemlogschweregrad für {0} ist {1}" },
		{ "oracle_si_maintenance_system_logs_cond_clear", "Systemlogschweregrad {0} ist behoben. Zustand wieder normal." },
		{ "si_strg_analytics_settings_retention_policy_desc" , "Analytics-Datenaufbewahrungs-Policy" } , 
		{ "si_strg_analytics_settings_retention_duration" , "Dauer (Stunden)" } , 
		{ "si_strg_analytics_settings_retention_duration_desc" , "Datenaufbewahrungsdauer in Stunden" } , 

		{ "si_strg_replication_target_package_uuid" , "Package-ID" },
		{ "si_strg_replication_target_package_uuid" , "Package-ID" },
		{ "si_strg_replication_target_package_uuid_desc" , "Replikationspackage-ID" },
		{ "si_strg_replication_target_package_sourcename" , "Name" },
		{ "si_strg_replication_target_package_sourcename_desc" , "Name der Replikationspackagequelle" },
		{ "si_strg_replication_target_package_sourceasn" , "ASN" },
		{ "si_strg_replication_target_package_sourceasn_desc" , "ASN der Replikationspackagequelle" },
		{ "si_strg_replication_target_package_source_ip" , "IP" },
		{ "si_strg_replication_target_package_source_ip_desc" , "IP der Replikationspackagequelle" },
		{ "si_strg_replication_target_package_sourcepool" , "Pool" },
		{ "si_strg_replication_target_package_sourcepool_desc" , "Pool der Replikationspackagequelle" },
		{ "si_strg_replication_target_package_sourceproject" , "Projekt" },
		{ "si_strg_replication_target_package_sourceproject_desc" , "Projekt der Replikationspackagequelle" },
		{ "si_strg_replication_target_package_state" , "Status" },
		{ "si_strg_replication_target_package_state_desc" , "Replikationspackagestatus" },

		{ "si_strg_replication_target_action_uuid" , "Aktions-ID" },
		{ "si_strg_replication_target_action_uuid_desc" , "Replikationsaktions-ID" },
		{ "si_strg_replication_target_action_target" , "Ziel" },
		{ "si_strg_replication_target_action_target_desc" , "Replikationsaktionsziel" },
		{ "si_strg_replication_target_action_targetname" , "Zielname" },
		{ "si_strg_replication_target_action_targetname_desc" , "Name des Replikationsaktionsziels" },
		{ "si_strg_replication_target_action_targetpool" , "Pool" },
		{ "si_strg_replication_target_action_targetpool_desc" , "Poolname des Replikationsaktionsziels" },
		{ "si_strg_replication_target_action_source_project" , "Projekt/Freigabe" },
		{ "si_strg_replication_target_action_source_project_desc" , "Projekt/Freigabe des Replikationsaktionsziels" },
		{ "si_strg_replication_target_action_enabled" , "Aktiviert" },
		{ "si_strg_replication_target_action_enabled_desc" , "Status \"Aktiviert\" für Replikationsaktion" },

		/* Snapshot status */

		{ "si_strg_snapshot_status_id", "Snapshot-ID"},
		{ "si_strg_snapshot_status_id_desc", "Snapshot-ID"},
		{ "si_strg_snapshot_status_name", "Name"}, 
		{ "si_strg_snapshot_status_name_desc", "Snapshot-Name"},
		{ "si_strg_snapshot_status_created", "Erstellungsdatum"}, 
		{ "si_strg_snapshot_status_created_desc", "Snapshot-Erstellungsdatum"},
		{ "si_strg_snapshot_status_pool", "Pool"}, 
		{ "si_strg_snapshot_status_pool_desc", "Snapshot-Poolname"},
		{ "si_strg_snapshot_status_project", "Projekt"}, 
		{ "si_strg_snapshot_status_project_desc", "Snapshot-Projektname"},
		{ "si_strg_snapshot_status_size", "Größe"}, 
		{ "si_strg_snapshot_status_size_desc", "Snapshot-Größe"},

		/* Maintenance logs */

		{ "si_strg_maintenance_log_id", "Ereignis-ID"}, 
		{ "si_strg_maintenance_log_id_desc", "Ereignis-ID"},
		{ "si_strg_maintenance_log_event_time", "Zeitstempel"}, 
		{ "si_strg_maintenance_log_event_time_desc", "Zeitstempel für das Ereignis"},
		{ "si_strg_maintenance_log_description", "Beschreibung"}, 
		{ "si_strg_maintenance_log_description_desc", "Ereignisbeschreibung"},
		{ "si_strg_maintenance_log_type", "Typ"}, 
		{ "si_strg_maintenance_log_type_desc", "Ereignistyp"},
		{ "si_strg_maintenance_log_severity", "Schweregrad"}, 
		{ "si_strg_maintenance_log_severity_desc", "Ereignisschweregrad"}
	};
		
	/**
	 * Returns the shared static table itself rather than a copy. ListResourceBundle calls this
	 * method when it first needs to resolve a key and builds its map from the result. Keys and
	 * texts therefore come only from the contents field, and any change to them belongs in that
	 * array.
	 */
	@Override
	public Object[][] getContents()
	{
		return contents;
	}
}
