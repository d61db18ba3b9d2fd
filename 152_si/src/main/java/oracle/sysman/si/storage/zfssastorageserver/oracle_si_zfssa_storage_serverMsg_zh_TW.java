/*
 * Supplies the Traditional Chinese (Taiwan) text for the storage-server monitoring labels,
 * descriptions and alert messages, held as a table of key/value string pairs. The class holds one
 * static two-column array and hands it out through getContents, which the ResourceBundle machinery
 * calls when it loads this locale. Lookups by key go through the map built from that array. A key
 * missing here is looked up in the parent bundle chain that ResourceBundle.getBundle sets up for
 * the locale. Message values contain numbered placeholders such as {0}, which the caller fills by
 * position after fetching the string.
 */
package oracle.sysman.si.storage.zfssastorageserver;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by its name, which is the base name plus the _zh_TW
 * locale suffix, in this package. Renaming or moving the class breaks that match, and lookups for
 * this locale would then fall back to a less specific bundle. getBundle also needs a public
 * no-argument constructor to create an instance, and the implicit default constructor provides it.
 */
public class oracle_si_zfssa_storage_serverMsg_zh_TW extends ListResourceBundle
{
   /**
    * Each row is a {key, value} pair. On the first lookup, ListResourceBundle reads every row once
    * into a hash map. It casts column 0 to String and throws NullPointerException if a key or
    * value is null. If a key appears twice, the later row's value silently wins. Placeholder
    * numbers follow argument position, not word order: EMAGENT_DEFAULT_MESSAGE_WITH_KEY puts {1}
    * before {0}, so the arguments ("CPU", "cpu0", 95) produce "cpu0 之 CPU 的值為 95". Rows whose keys
    * start with EM_SYS_STANDARD_ hold unit tokens kept in English, or the text 無. Blank lines and
    * comments only group the rows.
    */
   static final Object[][] contents = { 
          {"EMAGENT_DEFAULT_MESSAGE",            "{0} 的值為 {1}"},
          {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY",   "{1} 之 {0} 的值為 {2}"},
          {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",         "已清除 {0} 的警示"},
          {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY","已清除 {1} 之 {0} 的警示"},

           /* Naming Standards */
          {"zfssa_storage_server_name", "Oracle ZFS 儲存伺服器"},
          {"OSService", "作業系統服務"},
          {"zpool_component",                    "ZPool"},
          {"volume_component",                   "LUN"},
          {"filesystem_component",               "共用"},
          {"hw_component",                       "硬體元件"},
          {"network_ports_component",            "網路連接埠"},
          {"net_port_component_desc",            "網路連接埠元件"},
          {"network_datalink_component",         "網路資料連結"},
          {"net_dl_component_desc",              "網路資料連結元件"},
          {"network_interfaces_component",       "網路介面"},
          {"net_ifc_comp_desc",                  "網路介面目標元件"},

          {"si_zfssa_controllers",     "控制器組態"},
          {"si_zfssa_controllers_desc","擷取控制器組基本組態"},
          {"si_zfssa_controller_name", "控制器名稱"},
          {"si_zfssa_controller_name_desc", "控制器的名稱"},
          {"EM_SYS_STANDARD_NAME_NA", "無"},
          {"si_zfssa_controller_id", "控制器 ID"},
          {"si_zfssa_controller_id_desc", "控制器的 ID"},
          {"si_zfssa_controller_version", "控制器版本"},
          {"si_zfssa_controller_version_desc", "控制器版本"},
          {"EM_SYS_STANDARD_PROPERTY_NA", "無"},
          {"si_zfssa_controller_update_req", "需要更新控制器"},
          {"si_zfssa_controller_update_req_desc", "檢查是否有控制器可用之新更新的特性"},
          {"EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN"},
          {"si_zfssa_controller_up_since", "控制器啟動時間起自"},
          {"si_zfssa_controller_up_since_desc", "設備啟動後經過的時間"},
          {"EM_SYS_STANDARD_DATE_NA", "無"},
          {"si_zfssa_controller_os_version", "ZFSSA 控制器作業系統版本"},
          {"si_zfssa_controller_os_desc", "ZFSSA 控制器作業系統版本"},
          {"si_zfssa_controller_os_platform", "ZFSSA 控制器作業系統平台"},
          {"si_zfssa_cluster_role", "叢集角色"},
          {"si_zfssa_cluster_role_desc", "控制器相關資訊和對等叢集儲存詳細資訊"},
          {"si_zfssa_cluster_state", "狀態"},
          {"si_zfssa_cluster_state_dsp", "擷取此資訊之來源存取點的儲存設備狀態"},
          {"EM_SYS_STANDARD_STATUS_NA", "無"},
          {"si_zfssa_cluster_state_desc", "狀態描述"},
          {"si_zfssa_cluster_asn", "asn"},
          {"si_zfssa_cluster_asn_desc", "ASN"},
          {"si_zfssa_cluster_hostname", "主機名稱"},
          {"si_zfssa_cluster_hostname_desc", "主機名稱"},
          {"si_zfssa_cluster_peer_state", "對等狀態"},
          {"si_zfssa_cluster_peer_state_dsp", "儲存對等設備的狀態, 此設備為這項資訊之擷取來源的存取點"},
          {"si_zfssa_cluster_peer_state_desc", "對等狀態描述"},
          {"si_zfssa_cluster_peer_state_desc_dsp", "對等設備目前狀態的描述"},
          {"si_zfssa_cluster_state_desc_dsp", "設備目前狀態的描述"},

          {"si_zfssa_disk_shelf", "磁碟架組態"},
          {"si_zfssa_disk_shelf_desc", "連附至儲存伺服器的磁碟架基本組態"},
          {"si_zfssa_disk_shelf_name", "名稱"},
          {"si_zfssa_disk_shelf_name_desc", "磁碟架的名稱"},
          {"si_zfssa_disk_shelf_ide", "ID"},
          {"si_zfssa_disk_shelf_ide_desc", "磁碟架的 ID"},
          {"si_zfssa_disk_shelf_paths", "路徑"},
          {"si_zfssa_disk_shelf_paths_desc", "磁碟架的路徑"},
          {"EM_SYS_STANDARD_COUNT_NA", "無"},

          {"si_zfssa_resources", "叢集資源組態"},
          {"si_zfssa_resources_desc", "擷取叢集資源組態"},
          {"si_zfssa_cluster_rsrc_id", "ID"},
          {"si_zfssa_cluster_rsrc_id_desc", "叢集資源的唯一 ID"},
          {"si_zfssa_cluster_rsrc_name", "名稱"},
          {"si_zfssa_cluster_rsrc_name_desc", "資源的名稱"},
          {"si_zfssa_resource_type","類型"},
          {"si_zfssa_resource_type_desc", "叢集資源的類型 - 專用/單一"},

          {"si_zfssa_cluster_rsrc_kind", "種類"},
          {"si_zfssa_cluster_rsrc_kind_desc", "叢集資源的種類 - 介面/zpool 等"},
          {"si_zfssa_cluster_rsrc_ownerid", "擁有者" /* owner id */},
          {"si_zfssa_cluster_rsrc_ownerid_desc", "此資源所擁有的控制器 ID"},
          {"si_zfssa_cluster_rsrc_label", "標籤"},
          {"si_zfssa_cluster_rsrc_label_desc", "目前資源的標籤"},
          {"si_zfssa_cluster_rsrc_detail", "詳細資訊"},
          {"si_zfssa_cluster_rsrc_detail_desc", "目前資源的詳細資訊"},

          {"si_zfssa_strg_server_peer_config", "對等儲存伺服器資訊"},
          {"si_zfssa_strg_server_peer_config_desc", "擷取對等儲存伺服器的度量"},
          {"si_zfssa_asn", "ASN"},
          {"si_zfssa_asn_desc", "儲存伺服器的 ASN"},
          {"si_zfssa_peer_asn", "對等 ASN"},
          {"si_zfssa_peer_asn_desc", "對等儲存伺服器的 ASN"},

          {"si_zfssa_strg_server_ip_address", "ZFS 儲存伺服器 IP 位址"},
          {"si_zfssa_strg_server_ip_addr_desc", "儲存 ZFS 儲存伺服器 IP 位址的度量"},
          {"si_zfssa_ipaddress", "ZFS IP 位址"},
          {"si_zfssa_ip_addr_desc", "儲存伺服器的 IP 位址"},

          {"si_zfssa_strg_server_replication", "ZFS 複製事件"},
          {"event_uuid", "複製 ID"},
          {"replication_id", "複製事件 UUID"},
          {"event_desc", "複製事件描述"},
          {"replication_desc", "複製事件描述"},
          {"event_time", "複製事件時戳"},
          {"replication_time", "複製事件時戳"},

          {"CpuUsage", "CPU 使用狀況"},
          {"cpuUsage_desc", "平均 CPU 用量"},
          {"CpuId", "CPU ID"},
          {"CpuIdleTimePct", "閒置時間百分比"},
          {"CpuIdleTimePct_desc", "閒置時間百分比"},
          {"EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE"},
          {"CpuSystemTimePct", "系統時間百分比"},
          {"CpuUtilPct", "CPU 的 CPU 使用量 (%)"},


          {"zfs_arc_cache_usage", "ZFS ARC 快取使用狀況"},
          {"zfs_arc_cache_usage_desc", "ZFS ARC 快取使用狀況"},
          {"ZfsArcstatSizeInMB", "ARC 快取目前大小 (MB)"},
          {"ZfsArcstatSizeInMB_desc", "ARC 快取目前大小 (MB)"},
          {"EM_SYS_STANDARD_DATASIZE_MB", "MB"},


          {"system_summary_config", "系統摘要組態"},
          {"system_summary_config_desc", "擷取儲存伺服器相關的整體摘要資訊"},
          {"system_summary_config_name", "名稱"},
          {"system_summary_config_name_desc", "控制器的名稱"},
          {"system_summary_config_identifier", "ID"},
          {"system_summary_config_identifier_desc", "控制器的 ID"},
          {"system_summary_config_model", "型號"},
          {"system_summary_config_model_desc", "儲存伺服器型號"},
          {"system_summary_config_manufacturer", "製造商"},
          {"system_summary_config_manufacturer_desc", "系統製造商"},

          {"system_summary_config_ilom_mac_addr", "ILOM MAC 位址"},
          {"system_summary_config_ilom_mac_addr_desc", "ILOM MAC 位址"},

          {"system_summary_config_ilom_ip_addr", "ILOM IP 位址"},
          {"system_summary_config_ilom_ip_addr_desc", "ILOM IP 位址"},

          {"system_status", "系統狀態"},
          {"si_zfssa_sys_status_desc", "系統狀態"},

          {"system_status_locator_light", "定位器燈號"},
          {"si_zfssa_locator_light", "定位器燈號"},
          {"system_status_health_status", "狀況狀態"},
          {"si_zfssa_health_status", "狀況狀態"},
          {"system_status_power_status", "電源狀態"},
          {"si_zfssa_power_status", "電源狀態"},
          {"system_status_os_status", "作業系統狀態"},
          {"si_zfssa_os_status", "作業系統狀態"},

          {"vol_target_component", "LUN"},
          {"vol_target_component_desc", "擷取磁碟區的基本組態, 適用於大部分的特定磁碟區實行"},
  
          {"vol_id", "唯一 ID"},
          {"vol_id_desc", "代表磁碟區的唯一 ID"},
          {"vol_name", "磁碟區名稱"},
          {"vol_name_desc", "磁碟區名稱, 一般為對使用者顯示的名稱"},

          {"vol_guid", "磁碟區 GUID"},
          {"vol_guid_desc", "磁碟區 GUID: 代表磁碟區的 GUID"},
          {"vol_type", "類型"},
          {"vol_type_desc", "磁碟區類型"},

          {"zpool_ds_ext_config_origin_identifier", "來源 ID"},
          {"zpool_ds_ext_config_origin_identifier_desc", "識別建立此磁碟區或檔案系統的來源"},

          {"vol_size_in_bytes", "大小 (位元組)"},
          {"vol_size_in_bytes_desc", "磁碟區大小 (位元組)"},
          {"EM_SYS_STANDARD_DATASIZE_BYTE", "BYTE"},

          {"vol_is_local", "本機"},
          {"vol_is_local_desc", "指示磁碟區為本機或遠端 (scsi-disk 等)"},

          {"vol_vendor_type", "廠商類型"},
          {"vol_is_vendory", "磁碟區的廠商類型"},

          {"vol_initid", "啟動器清單 ID"},
          {"vol_initid_desc", "啟動器清單的唯一長期 ID"},
          {"vol_tgtid", "目標清單 ID"},
          {"vol_tgtid_desc", "目標清單的唯一長期 ID"},


          {"vol_statistics", "LUN 統計資料"},
          {"vol_statistics_desc", "擷取磁碟區使用量統計資料"},
          {"vol_statistics_vol_id", "唯一 ID"},
          {"vol_statistics_vol_id_desc", "代表磁碟區的唯一 ID"},

          {"vol_statistics_state", "狀態"},
          {"vol_statistics_state_desc", "磁碟區的狀態"},
          {"vol_statistics_read_ops_per_sec", "每秒讀取作業"},
          {"vol_statistics_read_ops_per_sec_desc", "每秒讀取作業"},
          {"EM_SYS_STANDARD_RATE_OPERATIONSEC", "OPERATIONSEC"},

          {"vol_statistics_write_ops_per_sec", "每秒寫入作業"},
          {"vol_statistics_write_ops_per_sec_desc", "每秒寫入作業"},

          {"vol_statistics_read_bytes_per_sec", "每秒讀取位元組"},
          {"vol_statistics_read_bytes_per_sec_desc", "每秒讀取位元組"},
          {"EM_SYS_STANDARD_RATE_BPS", "BPS"},

          {"vol_statistics_write_bytes_per_sec", "每秒寫入位元組"},
          {"vol_statistics_write_bytes_per_sec_desc", "每秒寫入位元組"},
          {"vol_statistics_available_space_in_bytes", "使用者可用空間 (位元組)"},
          {"vol_statistics_available_space_in_bytes_desc", "Zpool 磁碟區使用者可用空間 (位元組)"},
          {"vol_statistics_used_space_in_bytes", "已使用空間 (位元組)"},
          {"vol_statistics_used_space_in_bytes_desc", "Zpool 磁碟區已使用空間 (位元組)"},

          {"vol_statistics_spaceUtilPct", "磁碟區的空間使用量 (%)"},
          {"vol_statistics_spaceUtilPct_desc", "使用「已使用空間」和「使用者可用空間」度量計算出來的「空間使用量」"},

          {"vol_statistics_referenced", "參照的資料 (位元組)"},
          {"vol_statistics_referenced_desc", "此資料集所能存取的資料數量 (包括與集區中其他資料集共用或未共用的資料)"},
          {"vol_statistics_snap_space", "快照空間使用狀況 (位元組)"},
          {"vol_statistics_snap_space_desc", "快照總共使用的空間 (位元組)"},


          {"zpool_vol_ext_config", "LUN 擴充資訊"},
          {"zpool_vol_ext_config_desc", "zpool 中 Zfs Vol 的其他組態資料"},
          {"zpool_vol_ext_config_volid", "唯一 ID"},
          {"zpool_vol_ext_config_share_iscsi", "共用 ISCSI"},
          {"zpool_vol_ext_config_share_iscsi_desc", "控制 ZFS 磁碟區是否要以 iSCSI 目標方式共用的設定"},

          {"zpool_vol_ext_config_creation_date", "建立日期"},
          {"zpool_vol_ext_config_creation_date_desc", "Zpool 磁碟區的建立日期"},

          {"zpool_vol_ext_config_block_size_in_bytes", "區塊大小 (位元組)"},
          {"zpool_vol_ext_config_block_size_in_bytes_desc", "磁碟區的原生區塊大小."},

          {"zpool_vol_ext_config_sparse", "精簡佈建"},
          {"zpool_vol_ext_config_sparse_desc", "控制是否為磁碟區保留空間的特性."},

          {"zpool_vol_ext_config_write_cache_enabled", "已啟用寫入快取"},
          {"zpool_vol_ext_config_write_cache_enabled_desc", "控制是否啟用磁碟區寫入快取的特性."},


          {"zpool_ds_ext_config_reservation", "保留 (位元組)"},
          {"zpool_ds_ext_config_reservation_desc", "保證資料集的最小空間, 不包括其子系"},

          {"zpool_ds_ext_config_checksum", "總和檢驗"},
          {"zpool_ds_ext_config_checksum_desc", "控制用於驗證資料完整性的總合檢驗"},

          {"zpool_ds_ext_config_compression", "壓縮"},
          {"zpool_ds_ext_config_compression_desc", "指定此資料集所使用的壓縮演算法"},

          {"zpool_ds_ext_config_comp_ratio", "壓縮率"},
          {"zpool_ds_ext_config_comp_ratio_desc", "此資料集可達到的壓縮率, 以倍數表示"},

          {"zpool_ds_ext_config_copies", "複本"},
          {"zpool_ds_ext_config_copies_desc", "控制為此資料集所儲存資料的複本數目."},

          {"zpool_ds_ext_config_pri_cache", "主要快取"},
          {"zpool_ds_ext_config_pri_cache_desc", "控制主要快取 (ARC) 中的快取內容."},

          {"zpool_ds_ext_config_ref_quota", "參照配額 (位元組)"},
          {"zpool_ds_ext_config_ref_quota_desc", "限制資料集可以使用的空間數量"},

          {"zpool_ds_ext_config_ref_reservation", "參照保留 (位元組)"},
          {"zpool_ds_ext_config_ref_reservation_desc", "保證資料集的最小空間, 不包括其子系"},

          {"zpool_ds_ext_config_sec_cache", "次要快取"},
          {"zpool_ds_ext_config_sec_cache_desc", "控制次要快取 (L2ARC) 中的快取內容."},

          {"zpool_ds_ext_config_snap_dir", "快照目錄可見性"},
          {"zpool_ds_ext_config_snap_dir_desc", "控制檔案系統的根目錄中要隱藏或顯示快照目錄"},

          {"zpool_ds_ext_config_version", "版本"},
          {"zpool_ds_ext_config_version_desc", "此檔案系統的磁碟內版本, 與集區版本無關."},

          {"zpool_ds_ext_config_xattr", "延伸屬性"},
          {"zpool_ds_ext_config_xattr_desc", "控制是否啟用此檔案系統的延伸屬性"},

          {"zpool_ds_ext_config_dedup", "去除重複資料"},
          {"zpool_ds_ext_config_dedup_desc", "控制是否排除資料的複本."},

          {"zpool_ds_ext_config_dedup_ratio", "去除重複資料比率"},
          {"zpool_ds_ext_config_dedup_ratio_desc", "Zpool 的去除重複項比率"},

          {"zpool_ds_ext_config_log_bias", "同步寫入偏差"},
          {"zpool_ds_ext_config_log_bias_desc", "控制服務同步寫入時的行為設定"},

          {"zpool_ds_ext_config_no_destroy", "預防毀損"},
          {"zpool_ds_ext_config_no_destroy_desc", "將共用或專案設為不能被毀棄的組態設定"},

          {"zpool_ds_ext_config_parent_boot_env_id", "父項啟動環境 ID"},
          {"zpool_ds_ext_config_parent_boot_env_id_desc", "代表父項啟動環境的唯一 ID (UUID)"},


          {"zpool_ds_ext_stat_snap_space", "快照空間使用狀況 (位元組)"},
          {"zpool_ds_ext_stat_referenced_desc", "快照總共使用的空間 (位元組)"},

          {"lvmvg_lv_ext_conf_internal", "內部"},
          {"lvmvg_lv_ext_conf_internal_desc", "檢查邏輯磁碟區是否為內部的布林值"},

          {"lvmvg_lv_ext_conf_major", "永久主要編號"},
          {"lvmvg_lv_ext_conf_major_desc", "磁碟區的永久主要編號"},

          {"lvmvg_lv_ext_conf_minor", "永久次要編號"},
          {"lvmvg_lv_ext_conf_minor_desc", "磁碟區的永久次要編號"},

          {"lvmvg_lv_ext_conf_readahead", "預先讀取設定 (位元組)"},
          {"lvmvg_lv_ext_conf_readahead_desc", "預先讀取設定 (位元組)"},

          {"lvmvg_lv_ext_conf_kernelmajor", "核心主要編號"},
          {"lvmvg_lv_ext_conf_kernelmajor_desc", "目前指定的主要編號, 如果 LV 非作用中, 則為空值"},

          {"lvmvg_lv_ext_conf_kernelminor", "核心次要編號"},
          {"lvmvg_lv_ext_conf_kernelminor_desc", "目前指定的次要編號, 如果 LV 非作用中, 則為 -1"},

          {"lvmvg_lv_ext_conf_kernelreadahead", "核心預先讀取設定 (位元組)"},
          {"lvmvg_lv_ext_conf_kernelreadahead_desc", "目前使用中的預先讀取設定 (位元組)"},

          {"lvmvg_lv_ext_conf_segcnt", "區段個數"},
          {"lvmvg_lv_ext_conf_segcnt_desc", "磁碟區的區段個數"},

          {"lvmvg_lv_ext_conf_tags", "標記"},
          {"lvmvg_lv_ext_conf_tags_dsp", "邏輯磁碟區的標記"},

          {"fs_target_component",           "共用"},
          {"fs_target_component_desc",      "擷取檔案系統目標元件的基本組態詳細資訊"},

          {"fs_id", "唯一 ID"},
          {"fs_id_desc", "代表檔案系統的唯一 ID"},
          {"fs_name", "名稱"},
          {"fs_name_desc", "對使用者顯示的檔案系統名稱"},

          {"fs_type", "類型"},
          {"fs_type_desc", "檔案系統類型"},

          {"fs_block_size_in_bytes", "區塊大小 (位元組)"},
          {"fs_block_size_in_bytes_desc", "檔案系統區塊大小 (位元組)"},

          {"fs_mount_point", "掛載點"},
          {"fs_mount_point_desc", "檔案系統的掛載點"},

          {"fs_is_mounted", "已掛載"},
          {"fs_is_mounted_desc", "指示檔案系統目前是否已掛載."},

          {"fs_is_local", "本機"},
          {"fs_is_local_desc", "指示檔案系統為本機或遠端 (nfs、smb 等)"},

          {"fs_creation_date", "建立日期"},
          {"fs_creation_date_desc", "建立日期"},

          {"zpool_id", "ZPool ID"},
          {"zpool_id_desc", "ZPool ID"},

          {"fs_mnt_opt_val", "掛載選項值"},
          {"fs_mnt_opt_val_desc", "掛載選項值"},

          {"fs_vendor", "廠商"},
          {"fs_vendor_desc", "檔案系統的廠商"},

          {"fs_nfs_svr", "NFS 伺服器"},
          {"fs_nfs_svr_desc", "NFS 伺服器"},

          {"fs_statistics", "共用統計資料"},
          {"fs_statistics_desc", "擷取檔案系統使用量統計資料."},

          {"fs_statistics_fsid", "唯一 ID"},
          {"fs_statistics_fsid_desc", "代表檔案系統的唯一 ID"},

          {"fs_statistics_free_space", "可用空間 (位元組)"},
          {"fs_statistics_free_space_desc", "檔案系統的可用空間 (位元組)"},

          {"fs_statistics_used_space", "已使用空間 (位元組)"},
          {"fs_statistics_used_space_desc", "檔案系統的已使用空間 (位元組)"},

          {"fs_statistics_available_space", "使用者可用空間 (位元組)"},
          {"fs_statistics_available_space_desc", "檔案系統的使用者可用空間 (位元組)"},

          {"fs_statistics_alloc_space", "配置的空間 (位元組)"},
          {"fs_statistics_alloc_space_desc", "檔案系統已配置的空間 (位元組)"},

          {"fs_statistics_read_ops_per_sec", "每秒讀取作業"},
          {"fs_statistics_read_ops_per_sec_desc", "每秒讀取作業"},

          {"fs_statistics_write_ops_per_sec", "每秒寫入作業"},
          {"fs_statistics_write_ops_per_sec_desc", "每秒寫入作業"},

          {"fs_statistics_read_bytes_per_sec", "每秒讀取位元組"},
          {"fs_statistics_read_bytes_per_sec_desc", "每秒讀取位元組"},

          {"fs_statistics_write_bytes_per_sec", "每秒寫入位元組"},
          {"fs_statistics_write_bytes_per_sec_desc", "每秒寫入位元組"},

          {"SpaceUtilPct", "空間使用量 (%) "},
          {"SpaceUtilPct_desc", "使用「已使用空間」和「使用者可用空間」度量計算出來的「空間使用量」"},

          {"zpool_fs_ext_config", "共用擴充資訊"},
          {"zpool_fs_ext_config_desc", "擷取 zpool 中檔案系統的其他組態資料"},
          {"zpool_fs_ext_config_fsid", "唯一 ID"},
          {"zpool_fs_ext_config_fsid_desc", "代表檔案系統的唯一 ID"},

          {"zpool_fs_ext_config_quota", "配額 (位元組)"},
          {"zpool_fs_ext_config_quota_desc", "限制資料集及其子系可以使用的空間數量"},

          {"zpool_fs_ext_config_acl_inherit", "ACL 繼承"},
          {"zpool_fs_ext_config_acl_inherit_desc", "控制檔案和目錄建立時的 ACL 項目繼承方式"},

          {"zpool_fs_ext_config_acl_mode", "ACL 模式"},
          {"zpool_fs_ext_config_acl_mode_desc", "控制項 chmod 作業期間 ACL 項目的修改方式"},

          {"zpool_fs_ext_config_canmount", "可掛載"},
          {"zpool_fs_ext_config_canmount_desc", "檔案系統的此特性設為關閉時, 將無法掛載"},

          {"zpool_fs_ext_config_share_nfs", "共用 NFS"},
          {"zpool_fs_ext_config_share_nfs_desc", "控制檔案系統是否可以透過 NFS 存取的特性. 使用「開啟/關閉」選項來控制"},

          {"zpool_fs_ext_config_share_smb", "共用 SMB"},
          {"zpool_fs_ext_config_share_smb_desc", "控制檔案系統是否可以透過 SMB 存取的特性."},

          {"zpool_fs_ext_config_case_sensitivity", "區分大小寫"},
          {"zpool_fs_ext_config_case_sensitivity_desc", "控制目錄查尋是否會區分大小寫的特性."},

          {"zpool_fs_ext_config_normalization", "標準化"},
          {"zpool_fs_ext_config_normalization_desc", "此設定控制 unicode 標準化的內容."},

          {"zpool_fs_ext_config_rst_chown", "限制的擁有權變更"},
          {"zpool_fs_ext_config_rst_chown_desc", "檔案的擁有權預設無法變更 (root 使用者除外)."},

          {"zpool_fs_ext_config_utf8_only", "拒絕非 UTF8"},
          {"zpool_fs_ext_config_utf8_only_desc", "強制所有檔案和目錄都使用 UTF-8 編碼的設定."},

          {"zpool_fs_ext_config_virus_scan", "病毒掃描"},
          {"zpool_fs_ext_config_virus_scan_desc", "控制是否要對此檔案系統進行病毒掃描的設定"},

          {"zpool_fs_ext_config_share_dav", "HTTP 共用模式"},
          {"zpool_fs_ext_config_share_dav_desc", "控制此檔案系統 HTTP 共用模式的設定. 可以是無、唯讀或讀取/寫入其中一項."},

          {"zpool_fs_ext_config_share_ftp", "FTP 共用模式"},
          {"zpool_fs_ext_config_share_ftp_desc", "此檔案系統的 FTP 共用模式的設定. 可以是無、唯讀或讀取/寫入其中一項."},

          {"zpool_fs_ext_config_share_sftp", "SFTP 共用模式"},
          {"zpool_fs_ext_config_share_sftp_desc", "檔案系統的 SFTP 共用模式的設定. 可以是無、唯讀或讀取/寫入其中一項."},

          {"zpool_fs_ext_config_share_tftp", "TFTP 共用模式"},
          {"zpool_fs_ext_config_share_tftp_desc", "此檔案系統 TFTP 共用模式的設定. 可以是無、唯讀或讀取/寫入其中一項."},


          {"strg_storage_stat", "儲存統計資料"},
          {"strg_storage_stat_desc", "儲存伺服器上儲存相關的使用量資訊"},
          {"strg_storage_stat_totalluns", "LUN 總計"},
          {"strg_storage_stat_totalluns_desc", "LUN 的總數"},
          {"strg_storage_stat_totalfs", "共用總計"},
          {"strg_storage_stat_totalfs_desc", "檔案系統的總數"},
          {"strg_storage_stat_total_size", "大小總計 (位元組)"},
          {"strg_storage_stat_total_size_desc", "儲存伺服器中的所有可用儲存大小總計 (位元組)"},
          {"strg_storage_stat_used_size", "已使用大小 (位元組)"},
          {"strg_storage_stat_used_size_desc", "儲存伺服器中的已使用儲存大小 (位元組)"},
          {"strg_storage_stat_used_size_pct", "已使用大小 (%)"},
          {"strg_storage_stat_used_size_pct_desc", "儲存伺服器中的已使用儲存大小 (百分比)"},
          {"strg_storage_stat_free_space", "可用空間 (位元組)"},
          {"strg_storage_stat_free_space_desc", "儲存伺服器中的可用空間大小 (位元組)"},
          {"strg_storage_stat_avail_size", "可用大小 (位元組)"},
          {"strg_storage_stat_avail_size_desc", "儲存伺服器上的可用 (磁碟) 儲存大小 (位元組)"},
          {"strg_storage_stat_alloc_size", "配置的大小 (位元組)"},
          {"strg_storage_stat_alloc_size_desc", "儲存伺服器中的已配置 (磁碟) 大小 (位元組)"},
          {"strg_storage_stat_status", "狀態"},
          {"strg_storage_stat_status_desc", "ZFS 設備或其他設備的狀態; ZFS 設備的狀態可以是「線上」、「離線」或「發生錯誤」"},

          {"strg_storage_container_conf", "儲存容器組態"},
          {"strg_storage_container_conf_desc", "儲存伺服器上儲存容器相關的組態資訊"},
          {"strg_storage_container_conf_id", "ID"},
          {"strg_storage_container_conf_id_desc", "儲存容器的 ID"},
          {"strg_storage_container_conf_name", "名稱"},
          {"strg_storage_container_conf_name_desc", "儲存容器的使用者易記名稱"},
          {"strg_storage_container_conf_origid", "來源"},
          {"strg_storage_container_conf_origid_desc", "來源的 ID (支援此容器的實體)"},

          {"strg_storage_container_ext_zfssa_read_only", "唯讀"},
          {"strg_storage_container_ext_zfssa_read_only_desc", "指示專案是否為唯讀的組態"},


          {"strg_storage_share_protocol_cfg_prot", "共用協定"},
          {"strg_storage_share_protocol_cfg_prot_desc", "共用的協定 (例如, NFS/CIFS/HTTP/FTP)"},


          {"strg_storage_container_stat", "儲存容器統計資料"},
          {"strg_storage_container_stat_desc", "ZFS 專案的儲存空間使用量"},
          {"strg_storage_container_stat_id", "ID"},
          {"strg_storage_container_stat_id_desc", "代表儲存容器的唯一 ID"},
          {"strg_storage_container_stat_total_size", "大小總計 (位元組)"},
          {"strg_storage_container_stat_total_size_desc", "儲存容器中的所有可用儲存大小總計 (位元組)"},
          {"strg_storage_container_stat_used_size", "已使用大小 (位元組)"},
          {"strg_storage_container_stat_used_size_desc", "儲存容器中的已使用儲存大小 (位元組)"},
          {"strg_storage_container_stat_used_size_in_pct", "已使用大小 (%)"},
          {"strg_storage_container_stat_used_size_in_pct_desc", "儲存容器中的已使用儲存大小 (百分比)"},
          {"strg_storage_container_stat_avail_size", "可用大小 (位元組)"},
          {"strg_storage_container_stat_avail_size_desc", "儲存容器中的可用空間大小 (位元組)"},
          {"strg_storage_container_stat_alloc_size", "配置的大小 (位元組)"},
          {"strg_storage_container_stat_alloc_size_desc", "儲存容器中的已配置 (磁碟) 大小 (位元組)"},

          {"si_prj_strg_container_stat_projoa", "專案是否過度配置"},
          {"si_prj_strg_container_stat_projoa_desc", "專案是否過度配置 (是或否)"},

          {"strg_storage_container_quota", "配額 (位元組)"},
          {"strg_storage_container_quota_desc", "專案的設定配額"},
          {"strg_storage_container_reserv", "保留 (位元組)"},
          {"strg_storage_container_reserv_desc", "專案的設定保留"},
          {"strg_storage_container_space_snapshot", "空間快照 (位元組)"},
          {"strg_storage_container_space_snapshot_desc", "專案的空間快照"},
          {"strg_storage_container_unused_res", "未使用的保留 (位元組)"},
          {"strg_storage_container_unused_res_desc", "專案的未使用保留"},

          {"repl_statistics", "複製統計資料"},
          {"repl_statistics_desc", "複製統計資料"},
          {"repl_statistics_timestamp", "複本資料時戳"},
          {"repl_statistics_timestamp_desc", "複本資料時戳"},
          {"repl_statistics_action", "動作 ID"},
          {"repl_statistics_action_desc", "動作 ID"},
          {"repl_statistics_last_logical_bytes", "上次邏輯位元組 (MB)"},
          {"repl_statistics_last_logical_bytes_desc", "上次邏輯位元組 (MB)"},
          {"repl_statistics_last_phys_bytes", "上次實體位元組 (MB)"},
          {"repl_statistics_last_phys_bytes_desc", "上次實體位元組 (MB)"},
          {"repl_statistics_total_logical_bytes", "邏輯位元組總計 (MB)"},
          {"repl_statistics_total_logical_bytes_desc", "邏輯位元組總計 (MB)"},
          {"repl_statistics_total_phys_bytes", "實體位元組總計 (MB)"},
          {"repl_statistics_total_phys_bytes_desc", "實體位元組總計 (MB)"},
          {"repl_statistics_last_duration", "上次持續時間"},
          {"repl_statistics_last_duration_desc", "上次持續時間"},
          {"repl_statistics_last_after_dedup", "上次去除重複項後 (MB)"},
          {"repl_statistics_last_after_dedup_desc", "上次去除重複項後 (MB)"},
          {"repl_statistics_total_after_dedup", "去除重複項後總計 (MB)"},
          {"repl_statistics_total_after_dedup_desc", "去除重複項後總計 (MB)"},
          {"repl_statistics_last_to_network", "上次傳送至網路 (MB)"},
          {"repl_statistics_last_to_network_desc", "上次傳送至網路 (MB)"},
          {"repl_statistics_total_to_network", "傳送至網路總計 (MB)"},
          {"repl_statistics_total_to_network_desc", "傳送至網路總計 (MB)"},
          {"repl_statistics_last_result", "上次結果"},
          {"repl_statistics_last_result_desc", "上次結果"},
          {"repl_statistics_last_sync", "上次同步"},
          {"repl_statistics_last_sync_desc", "上次同步"},
          {"repl_statistics_repl_target", "複製目標"},
          {"repl_statistics_repl_target_desc", "複製目標"},

          {"strg_storage_init_list", "啟動器清單組態"},
          {"strg_storage_init_list_desc", "啟動器清單的相關組態資訊"},
          {"strg_storage_init_list_id", "ID"},
          {"strg_storage_init_list_id_desc", "代表啟動器清單的唯一 ID"},
          {"strg_storage_init_list_name", "名稱"},
          {"strg_storage_init_list_name_desc", "啟動器清單的名稱"},
          {"strg_storage_init_list_prot", "協定"},
          {"strg_storage_init_list_prot_desc", "啟動器清單適用的協定 (iSCSI/NFS)"},

          {"strg_storage_init_is_all_access", "是所有存取清單"},
          {"strg_storage_init_is_all_access_desc", "是否為所有啟動器清單"},

          {"strg_storage_init_members", "啟動器清單成員組態"},
          {"strg_storage_init_members_desc", "啟動器清單成員的相關組態資訊"},
          {"strg_storage_init_members_id", "ID"},
          {"strg_storage_init_members_id_desc", "代表啟動器清單的唯一 ID"},
          {"strg_storage_init_members_memid", "成員 ID"},
          {"strg_storage_init_members_memid_desc", "代表啟動器清單成員項目的唯一 ID"},
          {"strg_storage_init_members_memname", "成員名稱"},
          {"strg_storage_init_members_memname_desc", "成員項目名稱"},
          {"strg_storage_init_members_memdesc", "成員描述"},
          {"strg_storage_init_members_memdesc_desc", "成員描述"},
          {"strg_storage_init_members_memalias", "成員別名"},
          {"strg_storage_init_members_memalias_desc", "成員別名"},

          {"strg_storage_tgt_list", "目標清單組態"},
          {"strg_storage_tgt_list_desc", "目標清單的相關組態資訊."},
          {"strg_storage_tgt_list_id", "ID"},
          {"strg_storage_tgt_list_id_desc", "代表目標清單的唯一 ID"},
          {"strg_storage_tgt_list_name", "名稱"},
          {"strg_storage_tgt_list_name_desc", "目標清單的名稱"},
          {"strg_storage_tgt_list_prot", "協定"},
          {"strg_storage_tgt_list_prot_desc", "目標清單適用的協定 (iSCSI/NFS)"},

          {"strg_storage_tgt_is_all_access", "是所有存取清單"},
          {"strg_storage_tgt_is_all_access_desc", "是否為所有目標清單"},

          {"strg_storage_tgt_members", "目標清單成員組態"},
          {"strg_storage_tgt_members_desc", "目標清單成員的相關組態資訊"},
          {"strg_storage_tgt_members_id", "ID"},
          {"strg_storage_tgt_members_id_desc", "代表目標清單的唯一 ID"},
          {"strg_storage_tgt_members_memid", "成員 ID"},
          {"strg_storage_tgt_members_memid_desc", "代表目標清單成員項目的唯一 ID"},
          {"strg_storage_tgt_members_memname", "成員名稱"},
          {"strg_storage_tgt_members_memname_desc", "成員項目名稱"},
          {"strg_storage_tgt_members_memdesc", "成員描述"},
          {"strg_storage_tgt_members_memdesc_desc", "成員描述"},
          {"strg_storage_tgt_members_memalias", "成員別名"},
          {"strg_storage_tgt_members_memalias_desc", "成員別名"},

          {"strg_storage_share_protocol_cfg", "共用允許的協定"},
          {"strg_storage_share_protocol_cfg_desc", "每個共用允許之協定的相關組態資訊"},
          {"strg_storage_share_protocol_cfg_id", "ID"},
          {"strg_storage_share_protocol_cfg_id_desc", "代表共用的唯一 ID"},

          {"strg_storage_share_share_url_cfg_url", "URL"},
          {"strg_storage_share_share_url_cfg_url_desc", "存取共用的 URL"},

          {"nfs_statistics", "NAS IO 統計資料"},
          {"nfs_statistics_desc", "收集頻率中最後一分鐘的資料."},
          {"nfs_statistics_fsid",                    "NFS 協定"},
          {"nfs_statistics_fsid_desc",               "代表 NAS 協定的唯一 ID"},
          {"nfs_statistics_read_ops_per_sec",        "每秒讀取作業"},
          {"nfs_statistics_read_ops_per_sec_desc",   "每秒讀取作業"},
          {"nfs_statistics_write_ops_per_sec",       "每秒寫入作業"},
          {"nfs_statistics_write_ops_per_sec_desc",  "每秒寫入作業"},
          {"nfs_statistics_total_ops_per_sec",       "每秒作業總數"},
          {"nfs_statistics_total_ops_per_sec_desc",  "每秒作業總數"},
          {"nfs_statistics_read_bytes_per_sec",      "每秒讀取位元組"},
          {"nfs_statistics_read_bytes_per_sec_desc", "每秒讀取位元組"},
          {"nfs_statistics_write_bytes_per_sec",     "每秒寫入位元組"},
          {"nfs_statistics_write_bytes_per_sec_desc","每秒寫入位元組"},
          {"nfs_statistics_total_bytes_per_sec",     "每秒位元組總數"},
          {"nfs_statistics_total_bytes_per_sec_desc","每秒位元組總數"},

          {"san_statistics", "SAN IO 統計資料"},
          {"san_statistics_fsid",                    "SAN 協定"},
          {"san_statistics_desc", "收集頻率中最後一分鐘的資料."},
          {"san_statistics_fsid_desc",               "代表 SAN 類型的唯一 ID"},
          {"san_statistics_read_ops_per_sec",        "每秒讀取作業"},
          {"san_statistics_read_ops_per_sec_desc",   "每秒讀取作業"},
          {"san_statistics_write_ops_per_sec",       "每秒寫入作業"},
          {"san_statistics_write_ops_per_sec_desc",  "每秒寫入作業"},
          {"san_statistics_total_ops_per_sec",       "每秒作業總數"},
          {"san_statistics_total_ops_per_sec_desc",  "每秒作業總數"},
          {"san_statistics_read_bytes_per_sec",      "每秒讀取位元組"},
          {"san_statistics_read_bytes_per_sec_desc", "每秒讀取位元組"},
          {"san_statistics_write_bytes_per_sec",     "每秒寫入位元組"},
          {"san_statistics_write_bytes_per_sec_desc","每秒寫入位元組"},
          {"san_statistics_total_bytes_per_sec",     "每秒位元組總數"},
          {"san_statistics_total_bytes_per_sec_desc","每秒位元組總數"},

          //Response
          {"response", "回應"},
          {"response_status", "狀態"},
          //Target Capabilities
          {"Capabilities", "目標功能"},
          {"capabilities_type","類型"},
          {"capabilities_name","名稱"},
          {"capabilities_priority","優先順序"},
          {"capabilities_disable_flag","停用"},

          {"correlation_identifier","關聯 ID"},
          {"correlation_key","關聯索引鍵"},
          {"correlation_value","關聯值"},

          /* OS Services */
          {"os_service_tgt_comp", "作業系統服務"},
          {"os_service_tgt_comp_desc", "作業系統服務目標元件組態"},

          {"ServiceId",                   "服務 FMRI ID"},
          {"ServiceIdDescription",        "服務 FMRI ID"},

          {"EM_SYS_STANDARD_NA_NA",   "無"},
          {"ServiceName",                 "服務名稱"},
          {"ServiceNameDescription",      "服務名稱"},

          {"ServiceDesc",                 "服務描述"},
          {"ServiceDescDescription",      "服務描述"},

          {"ServiceTime",                 "服務時間"},
          {"ServiceTimeDescription",      "服務的開始時間"},

          {"ServiceState",                "服務狀態"},
          {"ServiceStateDescription",     "服務的狀態"},

          /* OS Service dependencies */
          {"os_service_dependencies_config",                "作業系統服務相依性"},
          {"OSServiceDependenciesConfigDescription",        "作業系統服務相依性"},

          {"ParentId",                                      "服務相依性 ID"},
          {"ParentIdDescription",                           "服務相依性 ID"},

          {"DependsOnType",                                  "取決於類型"},
          {"DependsOnTypeDescription",                       "取決於類型"},

          /* OS Service status */
          {"os_service_status", "作業系統服務狀態"},
          {"os_service_status_desc", "目前已停用或維護中的作業系統服務."},

          {"NextServiceState",        "下一個服務狀態"},
          {"NextServiceStateDescription", "下一個服務狀態"},

          {"ServiceEnabled",                "已啟用服務"},
          {"ServiceEnabledDescription",     "已啟用服務"},

          {"IsInsecure",              "不安全"},
          {"IsInsecureDescription",   "服務不安全"},

          {"ContractId",              "合約 ID"},
          {"ContractIdDescription",   "與服務關聯的合約 ID"},

          {"ErrorDetails",              "錯誤日誌"},
          {"ErrorDetailDescription",    "錯誤日誌"},

          /* OS Service properties */
          {"os_service_props_config",               "作業系統服務特性"},
          {"OSServicePropertiesConfigDescription",  "作業系統服務特性"},


          {"Key",               "特性名稱"},
          {"KeyDescription",    "索引鍵"},

          {"Value",              "特性值"},
          {"ValueDescription",   "特性值"},

          /* OS Service processes */
          {"os_service_processes",                    "作業系統服務處理作業"},
          {"OSServiceProcessId",                      "處理作業 ID"},

          {"ProcessIdDescription",           "處理作業 ID"},

          /* Swap Usage information */
          {"swap_usage",              "交換空間使用狀況"},
          {"swap_usage_desc",         "交換空間使用狀況"},

          {"TotalSpace",              "總共的交換空間 (MB)"},
          {"TotalSpace_desc",         "總共的交換空間 (MB)"},

          {"FreeSpace",               "可用的交換空間 (MB)"},
          {"FreeSpace_desc",          "可用的交換空間 (MB)"},

          {"UsedSpace",               "使用的交換空間 (MB)"},
          {"UsedSpace_desc",          "使用的交換空間 (MB)"},

          {"UsedSpacePct",             "使用的交換空間百分比"},
          {"UsedSpacepct_desc",        "使用的交換空間百分比"},

          {"FreeSpacePct",             "可用的交換空間百分比"},
          {"FreeSpacepct_desc",        "可用的交換空間百分比"},

          /* Memory Usage information */
          {"memory_usage",             "記憶體使用狀況"},
          {"memory_usage_desc",        "記憶體使用狀況"},

          {"memory_usage_totalMemoryInMB",             "記憶體總計 (MB)"},
          {"memory_usage_totalMemoryInMB_desc",        "記憶體總計 (MB)"},

          {"memory_usage_freeMemoryInMB",              "可用記憶體 (MB)"},
          {"memory_usage_freeMemoryInMB_desc",         "可用記憶體 (MB)"},

          {"memory_usage_usedMemoryInMB",              "已使用的記憶體 (MB)"},
          {"memory_usage_usedMemoryInMB_desc",         "已使用的記憶體 (MB)"},

          {"memory_usage_usedMemoryPct",              "已使用的記憶體百分比"},
          {"memory_usage_usedMemoryPct_desc",         "已使用的記憶體百分比"},

          {"memory_usage_freeMemoryPct",              "可用記憶體百分比"},
          {"memory_usage_freeMemoryPct_desc",         "可用記憶體百分比"},

          {"memory_usage_ZfsFileData",                "ZFS 檔案資料"},
          {"memory_usage_ZfsFileData_desc",           "ZFS 檔案資料"},

          {"memory_usage_ZfsFileDataPct",              "ZFS ARC 快取百分比"},
          {"memory_usage_ZfsFileDataPct_desc",         "ZFS ARC 快取百分比"},


          {"memory_usage_details",             "記憶體使用狀況詳細資訊"},
          {"memory_usage_details_desc",        "記憶體使用狀況詳細資訊"},

          {"MemoryType",             "記憶體類型"},
          {"MemoryType_desc",        "記憶體類型"},

          {"memory_usage_memorySizeInMB",             "此類型的記憶體大小 (MB)"},
          {"memory_usage_memorySizeInMB_desc",        "此類型的記憶體大小 (MB)"},

          {"memory_usage_memorySizePct",             "此類型的「記憶體百分比」作為總計或容量的百分比"},
          {"memory_usage_memorySizePct_desc",        "此類型的「記憶體百分比」作為總計或容量的百分比"},

          {"memory_usage_memoryCapInMB",              "此類型的記憶體容量 (MB) (若有支援)"},
          {"memory_usage_memoryCapInMB_desc",         "此類型的記憶體容量 (MB) (若有支援)"},

          {"memory_usage_memoryCapPct",              "記憶體容量百分比"},
          {"memory_usage_memoryCapPct_desc",         "記憶體容量百分比"},

          {"host_diskactivity_iobytes",             "磁碟活動摘要 IO (位元組)"},
          {"host_diskactivity_iobytes_desc",        "磁碟活動摘要 IO (位元組)"},

          {"host_diskact_totios_persec",             "所有磁碟的總磁碟 I/O 位元組 (位元組/每秒)"},
          {"host_diskact_totios_persec_desc",        "所有磁碟的總磁碟 I/O 位元組 (位元組/每秒)"},

          {"host_diskactivity_io_ops",             "磁碟活動摘要 IO (作業/每秒)"},
          {"host_diskactivity_io_ops_desc",        "磁碟活動摘要 IO (作業/每秒)"},

          {"host_diskact_totiosops_persec",             "所有磁碟的總磁碟 I/O 作業 (每秒)"},
          {"EM_SYS_STANDARD_RATE_IOPS",        "IOSEC"},

          {"DisksByType",             "依類型區分的磁碟"},
          {"DisksByType_desc",        "依類型區分的磁碟"},
          {"DisksByTypepoolN",             "集區名稱"},
          {"DisksByTypepoolN_desc",        "集區名稱"},
          {"DisksByTypecache",             "狀況良好的快取"},
          {"DisksByTypecache_desc",        "狀況良好的快取"},
          {"DisksByTypespare",             "狀況良好的備用"},
          {"DisksByTypespare_desc",        "狀況良好的備用"},
          {"DisksByTypetotSpares",             "備用總計"},
          {"DisksByTypetotSpares_desc",        "備用總計"},
          {"DisksByTypelog",             "狀況良好的日誌"},
          {"DisksByTypelog_desc",        "狀況良好的日誌"},
          {"DisksByTypedskNum",             "狀況良好的資料磁碟"},
          {"DisksByTypedskNum_desc",        "狀況良好的資料磁碟"},
          {"DisksByTypepoolOwner",             "集區擁有者"},
          {"DisksByTypepoolOwner_desc",        "集區擁有者"},
          {"DisksByTyperawDskSize",             "原始磁碟大小 (GB)"},
          {"DisksByTyperawDskSize_desc",        "原始磁碟大小 (GB)"},
          {"DisksByTypespareAlert",             "備用磁碟警示"},
          {"DisksByTypespareAlert_desc",        "備用磁碟警示"},

          {"si_pool_strg_summary_conf", "ZPool 摘要"},
          {"si_pool_strg_summary_conf_desc", "ZPool 相關的摘要組態資訊"},
          {"si_pool_strg_summary_conf_name", "ZPool 名稱"},
          {"si_pool_strg_summary_conf_name_desc", "集區化儲存的名稱"},
          {"si_pool_strg_summary_conf_size", "大小 (位元組)"},
          {"si_pool_strg_summary_conf_size_desc", "集區化儲存的大小 (位元組)"},

          {"si_pool_strg_summary_stat", "ZPool 摘要統計資料"},
          {"si_pool_strg_summary_stat_desc", "集區化儲存相關的摘要統計資料"},
          {"si_pool_strg_status", "狀態"},
          {"si_pool_strg_status_desc", "集區化儲存的狀態"},
          {"si_pool_strg_summary_stat_freesize", "可用大小 (位元組)"},
          {"si_pool_strg_summary_stat_freesize_desc", "集區化儲存的可用大小 (位元組)"},

          {"si_pool_strg_desc", "描述"},

          {"zpool_extended_summary", "ZPool 擴充摘要"},
          {"zpool_extended_summary_desc", "zpool 的擴充摘要組態資訊"},

          {"zpool_ext_summary_alt_root", "替代根目錄"},
          {"zpool_ext_summary_alt_root_desc", "Zpool 的替代根目錄"},

          {"zpool_ext_summary_auto_replace", "自動裝置替換"},
          {"zpool_ext_summary_auto_replace_desc", "控制自動裝置替代的組態設定"},

          {"zpool_ext_summary_boot_fs", "預設可啟動資料集"},
          {"zpool_ext_summary_boot_fs_desc", "識別根集區的預設可啟動資料集"},

          {"zpool_ext_summary_cache_fs_loc", "快取檔案位置"},
          {"zpool_ext_summary_cache_fs_loc_desc", "控制集區組態位置的組態設定."},

          {"zpool_ext_summary_dedup_ditto", "去除重複項臨界值"},
          {"zpool_ext_summary_dedup_ditto_desc", "設定複本數目臨界值的組態設定."},

          {"zpool_ext_summary_delegation", "資料集權限委派"},
          {"zpool_ext_summary_delegation_desc", "控制是否為非授權使用者."},

          {"zpool_ext_summary_fail_mode", "集區失敗行為"},
          {"zpool_ext_summary_fail_mode_desc", "控制發生災難性集區失敗事件時的系統行為"},

          {"zpool_ext_summary_list_snapshots", "列出快照"},
          {"zpool_ext_summary_list_snapshots_desc", "控制快照的相關資訊是否與此集區關聯"},

          {"zpool_ext_summary_profile", "設定檔"},
          {"zpool_ext_summary_profile_desc", "zpool 設定檔"},

          {"zpool_extended_summary_stat", "ZPool 擴充摘要統計資料"},
          {"zpool_extended_summary_stat_desc", "zpool 的摘要使用狀況和效能統計資料."},

          {"zpool_ext_summary_stat_scrub_status", "清除狀態"},
          {"zpool_ext_summary_stat_scrub_status_desc", "識別清除作業目前的狀態."},

          {"zpool_ext_summary_stat_alloc_space", "配置的空間 (位元組)"},
          {"zpool_ext_summary_stat_alloc_space_desc", "集區目前儲存的資料量 (位元組)"},

          {"zpool_ext_summary_stat_used_space", "已使用空間 (位元組)"},
          {"zpool_ext_summary_stat_used_space_desc", "集區目前使用的儲存數量 (位元組)"},

          {"zpool_ext_summary_stat_strg_util", "儲存使用量 (%)"},
          {"zpool_ext_summary_stat_strg_util_desc", "zpool 的儲存使用量 (%)"},

          {"zpool_ext_summary_stat_rps", "讀取要求/秒"},
          {"zpool_ext_summary_stat_rps_desc", "此集區的每秒讀取要求數"},

          {"zpool_ext_summary_stat_wps", "寫入要求/秒"},
          {"zpool_ext_summary_stat_wps_desc", "此集區的每秒寫入要求數"},

          {"zpool_ext_summary_stat_rbs", "讀取位元組/秒"},
          {"zpool_ext_summary_stat_rbs_desc", "此集區的每秒讀取位元組數目"},

          {"zpool_ext_summary_stat_wbs", "寫入位元組/秒"},
          {"zpool_ext_summary_stat_wbs_desc", "此集區的每秒寫入位元組數目"},

          {"zpool_ext_summary_stat_dedup_ratio", "去除重複項比率"},
          {"zpool_ext_summary_stat_dedup_ratio_desc", "為集區指定的去除重複項比率, 以倍數表示"},

          {"si_pool_strg_summary_stat_pooloa", "集區是否過度配置"},
          {"si_pool_strg_summary_stat_pooloa_desc", "集區是否過度配置 (1 代表是, 而 0 代表否)"},

          {"snapshot_config", "ZPool 快照"},
          {"snapshot_config_desc", "擷取快照的相關組態資訊 (已儲存實體在某個時間點的複本)"},

          {"snapshot_id", "代表快照的唯一 ID"},
          {"snapshot_id_desc", "代表快照的唯一 ID"},
          {"snapshot_source_id", "來源 ID"},
          {"snapshot_source_id_desc", "快照來源的 ID (建立快照的來源實體)"},
          {"snapshot_name", "快照名稱"},
          {"snapshot_name_desc", "快照名稱, 一般為對使用者顯示的名稱"},
          {"snapshot_creation_time", "快照的建立時間"},
          {"snapshot_creation_time_desc", "快照的建立時間"},
          {"snapshot_statistics_unique_size", "快照中的唯一空間 (位元組)"},
          {"snapshot_statistics_unique_size_desc", "快照的唯一大小 (位元組)"},
          {"snapshot_statistics_total_size", "快照大小總計 (位元組)"},
          {"snapshot_statistics_total_size_desc", "快照的大小總計 (位元組)"},


          {"zpool_vdev_config", "ZPool VDev 資訊"},
          {"zpool_vdev_config_desc", "Zpool 的 VDev 組態"},

          {"zpool_vdev_config_id", "ID"},
          {"zpool_vdev_config_id_desc", "Vdev 的唯一 ID"},
          {"zpool_vdev_config_type", "類型"},
          {"zpool_vdev_config_type_desc", "Vdev 的類型"},
          {"zpool_vdev_config_sub_type", "子類型"},
          {"zpool_vdev_config_sub_type_desc", "Vdev 的子類型"},

          {"zpool_vdev_stat", "ZPool VDev 統計資料"},
          {"zpool_vdev_stat_desc", "Vdev 統計資料"},
          {"zpool_vdev_stat_id", "ID"},
          {"zpool_vdev_stat_id_desc", "Vdev 的唯一 ID"},
          {"zpool_vdev_stat_state", "狀態"},
          {"zpool_vdev_stat_state_desc", "Vdev 的狀態"},
          {"zpool_vdev_stat_rps", "讀取要求/秒"},
          {"zpool_vdev_stat_rps_desc", "Vdev 的每秒讀取要求數"},
          {"zpool_vdev_stat_wps", "寫入要求/秒"},
          {"zpool_vdev_stat_wps_desc", "Vdev 的每秒寫入要求數"},
          {"zpool_vdev_stat_rbps", "讀取位元組/秒"},
          {"zpool_vdev_stat_rbps_desc", "Vdev 的每秒讀取位元組"},
          {"zpool_vdev_stat_wbps", "寫入位元組/秒"},
          {"zpool_vdev_stat_wbps_desc", "Vdev 的每秒寫入位元組"},


          {"zpool_dev_config", "ZPool 裝置資訊"},
          {"zpool_dev_config_desc", "擷取連結至虛擬裝置的裝置名稱"},
          {"zpool_dev_config_devid", "ID"},
          {"zpool_dev_config_devid_desc", "作業系統裝置樹狀結構中看到的裝置 ID"},

          {"zpool_dev_config_vdevid", "VDev ID"},
          {"zpool_dev_config_vdevid_desc", "Vdev 的 Zpool"},

          {"zpool_dev_config_vdev_typeid", "VDev 類型 ID"},
          {"zpool_dev_config_vdev_typeid_desc", "Vdev 的類型"},


          /* Generic Component Summary information */
          {"component_info_config",              "元件組態"},
          {"ComponentInfoConfigTargetComponentDescription",     "元件組態"},

          {"component_info_config_compid",         "元件 ID"},
          {"ComponentIdDescription",               "元件 ID"},

          {"component_info_config_parent_compid",  "父項元件 ID"},
          {"ComponentParentIdDescription",         "父項元件 ID"},

          {"component_info_config_serial",         "序號"},
          {"SerialNumberDescription",              "序號"},

          {"component_info_config_part",           "產品編號"},
          {"PartNumberDescription",                "產品編號"},

          {"component_info_config_manufacturer",   "製造商"},
          {"ManufacturerDescription",              "製造商"},

          {"component_info_config_description",    "描述"},
          {"DescriptionDescription",               "描述"},

          {"component_info_config_version",        "版本"},
          {"VersionDescription",                   "版本"},

          {"component_info_config_model",          "型號"},
          {"ModelDescription",                     "模型"},

          {"component_info_config_fru",            "是 FRU"},
          {"IsFRUDescription",                     "元件是否為 FRU"},

          {"PhysicalClass",                         "實體類別"},
          {"PhysicalClassDescription",              "實體類別"},

          {"component_info_config_internallocationid", "內部位置 ID"},
          {"InternalLocationIdDescription",            "內部位置 ID"},

          {"PhysicalParentRelPos",                      "實體父項相對位置"},
          {"PhysicalParentRelPosDescription",           "實體父項相對位置"},

          {"PhysicalParentRelPosExt",                   "實體父項相對位置延伸"},
          {"PhysicalParentRelPosExtDescription",        "實體父項相對位置延伸"},

          /* Component State information */
          {"component_state",                     "元件狀態"},
          {"ComponentStateDescription",           "元件狀態"},

          {"component_state_state",                "元件狀態"},


          {"component_state_error_detail",          "錯誤詳細資訊"},


          /* Component Summary Config Information */
          {"component_summary_config",           "元件摘要組態"},
          {"component_summary_config_desc",     "元件摘要組態" },

          {"component_summary_config_type",            "類型"},
          {"component_summary_config_type_desc",       "元件摘要組態類型"},

          {"component_summary_config_maxcomponents",        "元件數目上限"},
          {"comp_summary_config_maxcomp_desc",              "元件數目上限"},

          {"component_summary_config_installedcomps",       "已安裝的元件"},
          {"comp_summary_config_installedcomps_desc",       "已安裝的元件"},

          /* Disk component configuration information */
          {"disk_component_config",              "磁碟元件組態"},
          {"DiskComponentConfigDescription",     "磁碟元件組態" },

          {"disk_component_config_size_bytes",    "大小 (GB)"},
          {"SizeInGBDescription",                 "大小 (GB)"},
          {"EM_SYS_STANDARD_DATASIZE_GB",   "GB"},

          {"disk_component_config_use",           "磁碟類型"},
          {"USEDescription",                      "磁碟類型"},

          /* CPU component configuration information */
          {"cpu_info_config",              "CPU 資訊"},
          {"CpuInfoConfigDescription",     "CPU 資訊"},

          {"cpu_info_config_arch",          "架構"},
          {"ArchitectureDescription",       "架構"},

          {"cpu_info_config_brand",         "品牌"},
          {"BrandDescription",              "品牌"},

          {"cpu_info_config_clock_speed",         "時脈速度 (GHz)"},
          {"ClockSpeedInGHzDescription",          "時脈速度 (GHz)"},
          {"EM_SYS_STANDARD_FREQUENCY_GHZ",        "GHZ"},

          {"cpu_info_config_num_cores",           "核心數目"},
          {"NumCoresDescription",                 "核心數目"},

          {"cpu_info_config_enabled_cores",       "啟用的核心"},
          {"EnabledCoresDescription",             "啟用的核心數目"},

          /* Memory info config */
          {"memory_info_config",              "記憶體資訊"},
          {"MemoryInfoConfigDescription",     "記憶體資訊"},

          {"memory_info_config_size",         "大小 (GB)"},

          /* Faults Information */
          {"component_faults",             "元件錯誤"},
          {"ComponentFaultsDescription",   "元件錯誤"},

          {"component_faults_uuid",            "未解決的問題 UUID"},
          {"OpenProblemUUIDDescription",       "未解決的問題 UUID"},

          {"component_faults_component_name",  "元件名稱"},
          {"ComponentNameDescription",         "元件名稱"},

          {"component_faults_problem_occurance",   "問題發生時間"},
          {"ProblemOccurrenceTimeDescription",     "問題發生時間"},

          {"component_faults_component_subsystem", "元件子系統"},
          {"ComponentSubsystemDescription",        "元件子系統"},

          {"component_faults_description",         "未解決的問題描述"},
          {"OpenProblemDescriptionDescription",    "未解決的問題描述"},

          {"component_faults_probability",         "未解決的問題可能性"},
          {"OpenProblemProbabilityDescription",    "未解決的問題可能性"},

          {"component_faults_part_number",         "元件產品編號"},
          {"ComponentPartNumberDescription",       "元件產品編號"},

          {"component_faults_serial_number",       "元件序號"},
          {"ComponentSerialNumberDescription",     "元件序號"},

          {"component_faults_reference_document",  "未解決的問題參照文件"},
          {"OpenProblemRefDocDescription",         "未解決的問題參照文件"},

          {"component_faults_status",              "未解決的問題狀態"},
          {"OpenProblemStatusDescription",         "未解決的問題狀態"},

          /* Component Power Supply information */
          {"component_power_supply", "元件電源供應器" },
          {"ComponentPowerSupplyConfigDescription", "元件電源供應器"},

          {"component_power_supply_input_power", "輸入電源"},
          {"InputPowerDescription", "輸入電源"},

          {"component_power_supply_output_power", "輸出電源 (瓦特)"},
          {"OutputPowerInWattsDescription", "輸出電源 (瓦特)"},
          {"EM_SYS_STANDARD_POWER_WATT", "WATT"},

          /* Network Port information */
          {"network_ports_target_component",             "網路連接埠"},
          {"net_port_tc_desc",                           "網路連接埠目標元件"},

          {"port_id",                   "名稱"},
          {"net_port_tc_portid_desc",   "連接埠的識別. 在目標 (交換器或主機) 內是唯一的名稱"},

          {"EM_SYS_STANDARD_PORT_NA",                         "無"},
          {"network_port_address",       "位址"},
          {"net_port_tc_physaddr_desc",  "連接埠的位址. Ethernet 為 MAC 位址, InfiniBand 則為 GUID"},

          {"port_phys_addr","連接埠位址"},
          {"net_port_tc_port_physaddr_desc","連接埠的實體位址"},

          {"network_port_number",        "連接埠號碼/ID"},
          {"net_port_ext_portno_desc",   "連接埠號碼"},

          {"peer_phys_addr",             "對等位址"},
          {"net_port_tc_peer_physaddr_desc", "對等連接埠的實體位址"},

          {"peer_port_addr",             "對等連接埠位址"},
          {"net_port_tc_peer_addr_desc", "對等連接埠的連接埠位址"},

          {"peer_port_number",           "對等連接埠號碼"},
          {"net_port_tc_peer_portno_desc", "對等連接埠的連接埠號碼"},

          {"peer_port_type",             "對等連接埠類型"},
          {"net_port_tc_lnk_recv_desc",  "對等連接埠類型"},
          {"EM_SYS_STANDARD_ENUM_NA","無"},

          {"port_description","描述"},
          {"net_port_tc_desc_desc","連接埠的描述 (如果有)"},

          {"device_path",                "裝置路徑"},
          {"net_port_tc_dev_path_desc",  "連接埠的裝置路徑" },

          {"device_id",                "裝置 ID"},
          {"net_port_tc_devid_desc",  "連接埠的連接埠裝置 ID." },

          {"port_location","位置"},
          {"net_port_tc_location_desc","連接埠的位置."},

          {"port_media","媒體類型"},
          {"net_port_tc_media_desc","連接埠媒體類型."},

          {"port_type","連接埠類型"},
          {"net_port_tc_type_desc","連接埠類型."},

          {"is_management","管理連接埠?"},
          {"net_port_tc_is_mgmt_desc","指示是否為管理連接埠"},

          {"controller_id","包含裝置 ID"},
          {"net_port_tc_ctlr_id_desc","連接埠控制器 ID"},

          {"port_role", "角色 (實體/邏輯)"},
          {"net_port_tc_role", "連接埠的角色"},

          {"serial_number", "序號"},
          {"net_port_tc_serial_desc", "連接埠序號"},

          {"extended_network_port_group",                         "網路連接埠擴充資訊"},
          {"net_port_ext_desc",                            "擴充連接埠資訊."},

          {"net_port_ext_portid_desc",   "連接埠的 ID. 在目標 (交換器或主機) 內是唯一的 ID"},

          {"network_port_version",  "連接埠版本"},
          {"net_port_ext_version_desc","連接埠版本"},

          {"network_port_local_ip_address",  "本機 IP 位址"},
          {"net_port_ext_lcl_ipaddr_desc",  "與本機連接埠關聯的 IP 位址."},

          {"network_port_local_subnetmask", "本機子網路遮罩"},
          {"net_port_ext_lcl_mask_desc", "與本機連接埠關聯的子網路遮罩"},

          {"network_port_remote_ip_address", "遠端 IP 位址"},
          {"net_port_ext_rmt_ipaddr_desc", "與遠端連接埠關聯的 IP 位址."},

          {"network_port_peer_port_number",  "對等連接埠號碼"},
          {"net_port_ext_peer_portno_desc",  "對等連線的連接埠號碼."},

          {"network_port_local_dns",  "本機 DNS"},
          {"net_port_ext_lcl_dns_desc",  "與本機連接埠關聯的資產 DNS 名稱."},

          {"network_port_remote_dns",  "遠端 DNS"},
          {"net_port_ext_rmt_dns_desc",  "與遠端連接埠關聯的資產 DNS 名稱."},

          {"connector_type",                "連線器類型"},
          {"net_port_ext_conn_type_desc", "連接埠連線器類型"},

          {"connector_id",                "連線器 ID"},
          {"net_port_ext_conn_id_desc", "連接埠連線器 ID"},

          {"connector_pos",                "連線器位置"},
          {"net_port_ext_conn_pos_desc", "連接埠連線器位置"},

          {"connector_desc",                "連線器描述"},
          {"net_port_ext_conn_desc", "連接埠連線器描述"},

          {"network_port_performance",                                  "網路連接埠效能"},
          {"net_port_prf_desc",                               "網路連接埠的效能"},

          {"net_port_prf_portid_desc",   "連接埠的 ID. 在目標 (交換器或主機) 內是唯一的 ID"},

          {"network_port_in_discard",                        "捨棄的封包"},
          {"net_port_prf_disc_desc",                         "捨棄的封包數目"},

          {"network_port_in_errors",                           "內送錯誤"},
          {"net_port_prf_inerrs_desc",                         "內送錯誤數目"},

          {"network_port_in_octets",                           "內送八位元組"},
          {"net_port_prf_inocts_desc",                         "內送八位元組數目"},

          {"network_port_in_nucast",                      "內送多點傳送封包"},
          {"net_port_prf_in_nucast_desc",                 "內送非單點傳送封包數目"},

          {"network_port_in_ucast",                       "內送單點傳送封包"},
          {"net_port_prf_in_ucast_desc",                  "內送單點傳送封包數目"},

          {"network_port_in_unknow_proto",                  "內送不明協定"},
          {"net_port_prf_in_unknown_desc",                  "內送不明協定錯誤數目"},

          {"network_port_in_octet_rate", "內送八位元組速率"},
          {"net_port_prf_in_rate_desc",                "內送八位元組速率總計"},

          {"network_port_out_discard","外送的捨棄項目"},
          {"net_port_prf_out_disc_desc","外送的捨棄項目數目"},

          {"network_port_out_error",  "外送錯誤"},
          {"net_port_prf_outerrs_desc","外送錯誤數目"},

          {"network_port_out_octets","外送八位元組"},
          {"net_port_prf_outocts_desc","外送八位元組數目"},

          {"network_port_out_nucast_packets",  "外送多點傳送封包"},
          {"net_port_prf_out_nucast_desc",  "外送非單點傳送封包數目"},

          {"network_port_out_ucast_packets",  "外送單點傳送封包"},
          {"net_port_prf_out_ucast_desc",  "外送單點傳送封包數目"},

          {"network_port_out_octets_rate",  "外送八位元組速率"},
          {"net_port_prf_out_rate_desc",  "外送八位元組速率總計"},

          {"network_port_total_octets",  "八位元組速率總計"},
          {"net_port_prf_tot_rate_desc",  "八位元組 (內送、外送) 速率總計"},

          {"network_port_oper_status",    "作業狀態"},
          {"net_port_prf_opstat_desc",  "連接埠的作業狀態. UNKNOWN、UP、DOWN、TESTING、UNCONNECTED 等."},


          {"port_status_down", "連接埠目前停用"},
          {"port_status_down_desc", "連接埠狀態已變為停用"},

          {"administrative_state", "管理狀態"},
          {"net_port_prf_adm_state_desc", "管理狀態. UP、DOWN、TESTING 等."},

          {"network_port_speed", "速度"},
          {"net_port_prf_spd_desc", "連接埠的實際速度"},

          {"network_port_speed_units", "速度單位"},
          {"net_port_prf_spd_unit_desc", "速度的單位. b/s、Kb/s、Mb/s、Gb/s、Tb/s 等"},


          {"network_port_mtu", "MTU"},
          {"net_port_prf_mtu_desc", "實際實體 MTU"},

          {"network_port_mode", "雙工模式"},
          {"net_port_prf_mode_desc", "連接埠的實際模式.「全雙工」或「半雙工」"},

          {"network_port_partition_keys","分割索引鍵"},
          {"net_port_prf_pkeys_desc","此連接埠所屬的 Pkey 清單"},

          {"network_port_vlan_ids","vLAN ID"},
          {"net_port_prf_vids_desc","此連接埠所屬的 VlanId 清單"},

          {"extended_network_port_InfiniBand_group",                                  "網路連接埠 InfiniBand 效能"},
          {"ib_port_perf_desc",                               "InfiniBand 連接埠的效能."},

          {"network_port_id",                        "連接埠 ID"},
          {"ib_port_perf_portid_desc",  "InfiniBand 連接埠的識別"},

          {"network_port_local_port_id",  "本機連接埠 LID"},
          {"ib_port_perf_local_lid_desc",  "與 InfiniBand 連接埠關聯的 LID (本機 ID)"},

          {"network_port_remote_port_id", "遠端連接埠 LID"},
          {"ib_port_perf_rmt_lid_desc", "與遠端 InfiniBand 連接埠關聯的 LID (本機 ID)"},

          {"ib_supported_speed",   "支援的速度"},
          {"ib_port_perf_sup_spd_desc", "InfiniBand 連接埠支援的速度"},
          {"EM_SYS_STANDARD_RATE_GBPS",         "GBPS"},

          {"ib_supported_width",   "支援的頻寬"},
          {"ib_port_perf_sup_wdt_desc", "InfiniBand 連接埠支援的頻寬"},

          {"ib_enabled_speed", "啟用的速度"},
          {"ib_port_perf_ena_spd_desc",  "InfiniBand 連接埠啟用的速度"},

          {"ib_enabled_width", "啟用的頻寬"},
          {"ib_port_perf_ena_wdt_desc",  "InfiniBand 連接埠啟用的頻寬"},

          {"ib_active_speed",  "作用中速度"},
          {"ib_port_perf_act_spd_desc",  "InfiniBand 連接埠的作用中速度"},

          {"ib_active_width",       "作用中頻寬"},
          {"ib_port_perf_act_wdt_desc", "InfiniBand 連接埠的作用中頻寬"},

          {"ib_link_degraded", "降級的連結"},
          {"ib_port_perf_lnk_deg_desc", "指示 InfiniBand 連接埠上的連結是否降級"},

          {"ib_link_state", "連結狀態"},
          {"ib_port_perf_lnk_state_desc", "與 InfiniBand 連接埠關聯的連結狀態"},

          {"ib_phy_link_state", "實體連結狀態"},
          {"ib_port_perf_plnk_state_desc", "與 InfiniBand 連接埠關聯的實體連結狀態"},

          {"ib_portPolling", "連接埠輪詢"},
          {"ib_portPolling_desc", "代表纜線存在, 但連接埠正在進行輪詢"},

          {"ib_portDisabled", "連接埠已停用"},
          {"ib_portDisabled_desc", "代表纜線存在, 但連接埠已停用"},

          {"network_port_gateway_link_mode", "閘道連接埠連結模式"},
          {"ib_port_perf_gw_lnk_mode_desc",  "閘道連接埠的模式 (如果適用)"},

          {"port_state",  "連接埠狀態"},
          {"ib_port_perf_port_state_desc",  "InfiniBand 連接埠的狀態"},

          {"cable_state",   "纜線狀態"},
          {"ib_port_perf_cable_state_desc",  "連線到 InfiniBand 連接埠的纜線狀態"},

          {"network_port_IB_traffic_stats",                                  "網路連接埠 InfiniBand 流量統計資料"},
          {"ib_port_trf_desc",                               "InfiniBand 連接埠的流量統計資料"},

          {"ib_port_trf_portid_desc",   "連接埠的 ID. 在交換器內是唯一的 ID"},

          {"xmit_data", "傳送的位元組"},
          {"ib_port_trf_outocts_desc", "外送八位元組總數"},

          {"rcv_data", "收到的位元組"},
          {"ib_port_trf_inocts_desc", "內送八位元組總數"},

          {"xmit_pkts", "傳送的封包"},
          {"ib_port_trf_outpkts_desc", "外送封包總數"},

          {"rcv_pkts", "收到的封包"},
          {"ib_port_trf_inpkts_desc", "內送封包總數"},

          {"unicast_xmit_pkts", "傳送的單點傳送封包"},
          {"ib_port_trf_out_unicastpkts_desc", "外送單點傳送封包總數"},

          {"unicast_rcv_pkts", "收到的單點傳送封包"},
          {"ib_port_trf_in_unicastpkts_desc", "內送單點傳送封包總數"},

          {"multicast_xmit_pkts", "傳送的多點傳送封包"},
          {"ib_port_trf_out_multicastpkts_desc", "外送多點傳送封包總數"},

          {"multicast_rcv_pkts", "收到的多點傳送封包"},
          {"ib_port_trf_in_multicastpkts_desc", "內送多點傳送封包總數"},

          {"network_port_IB_error_stats",                                  "網路連接埠 InfiniBand 錯誤統計資料"},
          {"ib_port_err_desc",                               "InfiniBand 連接埠錯誤統計資料"},

          {"ib_port_err_portid_desc",   "連接埠的 ID. 在交換器內是唯一的 ID"},

          {"symbol_errors", "符號錯誤"},
          {"ib_port_sym_errs_desc", "自上次收集後, 次要連結錯誤數目. 通常是由於位元錯誤引起的 8b/10b 錯誤"},

          {"link_recovers", "連結復原"},
          {"ib_port_lnk_recv_desc", "自上次收集後, 連結錯誤復原數目"},

          {"link_downed", "連結停止"},
          {"ib_port_lnk_down_desc", "自上次收集後, 連結錯誤復原和連結停止數目"},

          {"rcv_errors_delta", "收到的錯誤"},
          {"ib_port_delta_recv_err_desc", "自上次收集後, 連接埠上收到的錯誤封包數目"},

          {"rcv_remote_phys_errors_delta", "收到的遠端實體錯誤差異 (Delta)"},
          {"ib_port_err_rcv_rmt_phys_desc", "自上次收集後, 連接埠上收到含有 EBP 分界字元封包數目"},

          {"rcv_sw_relay_errors", "收到的交換器轉送錯誤"},
          {"ib_port_err_rcv_rely_desc", "自上次收集後, 收到的交換器轉送錯誤數目"},

          {"xmt_discards", "傳送的捨棄項目"},
          {"ib_port_err_xmt_disc_desc", "自上次收集後, 因連接埠停止作用/擁塞而捨棄的外送封包數目"},

          {"xmt_constraint_errors", "傳送的限制條件錯誤"},
          {"ib_port_err_xmt_cons_desc", "自上次收集後, 傳輸的限制條件錯誤數目"},

          {"rcv_constraint_errors", "收到的限制條件錯誤"},
          {"ib_port_err_rcv_cons_desc", "自上次收集後, 收到的限制條件錯誤數目"},

          {"Link_integrity_errors", "連結完整性錯誤"},
          {"ib_port_err_lnk_integ_desc", "自上次收集後, 連結完整性錯誤數目"},

          {"exc_buf_overrun_errors", "執行緩衝區溢位錯誤"},
          {"ib_port_err_exc_bufo_desc", "自上次收集後, 緩衝區溢位錯誤數目"},

          {"VL15_Dropped", "虛擬通道 15 捨棄項目"},
          {"ib_port_err_vl15_drp_desc", "因資源限制而刪除的內送 VL15 封包數目"},

          {"ib_total_errors", "錯誤總數"},
          {"ib_total_errors_desc", "錯誤總數"},

          {"NetworkDataLinkTgtComp",                                  "網路資料連結"},
          {"net_dl_tc_desc",                                    "網路資料連結目標元件"},

          {"DatalinkName",                             "資料連結名稱"},
          {"net_dl_tc_name_desc",                            "資料連結的名稱."},

          {"Description",                             "資料連結描述"},
          {"net_dl_tc_desc_desc",                            "資料連結的描述 (如果有)"},

          {"DlPhysicalAddress",                    "資料連結實體位址"},
          {"net_dl_tc_phys_addr_desc",                 "此資料連結傳送之封包上的實體位址."},

          {"DlDeviceName",                    "裝置名稱"},
          {"net_dl_tc_dev_name_desc",                 "與資料連結關聯的裝置."},

          {"DlDevicePath",                    "裝置路徑"},
          {"net_dl_tc_dev_path_desc",                 "與此資料連結關聯之裝置的路徑."},

          {"DlOver", "透過"},
          {"net_dl_tc_over_desc",                "若是透過其他資料連結建立, 則為「透過」資料連結."},

          {"DlStatus", "狀態"},
          {"net_dl_tc_status_desc",              "資料連結狀態."},

          {"DlMTU",                        "資料連結 MTU"},
          {"net_dl_tc_mtu_desc",                     "可以轉送之最大 PDU (協定資料單位) 的大小 (位元組)."},

          {"DataLinkClass",                        "資料連結類別"},
          {"net_dl_tc_cls_desc",                     "資料連結的類別."},

          {"DlMediaType", "媒體類型"},
          {"net_dl_tc_media_desc", "資料連結媒體類型."},

          {"DlVLANId", "vLAN ID"},
          {"net_dl_tc_vlanid_desc", "網路資料連結 vLAN ID"},

          {"DlPkey", "InfiniBand 分割區索引鍵"},
          {"net_dl_tc_pkey_desc", "資料連結 InfiniBand 分割區索引鍵"},

          {"DlPersistAcrossReboot", "在重新啟動期間保留"},
          {"net_dl_tc_persist_desc", "資料連結組態是否會在重新啟動期間保留"},

          {"DlIsGLDv3Compliant", "與 GLDv3 相容"},
          {"net_dl_tc_gldv3_desc", "資料連結是否與 GLDv3 相容. 僅限 Solaris."},

          {"IsAggrMaster", "是聚總主站"},
          {"net_dl_tc_lag_master_desc", "資料連結組態是否為聚總主站"},

          {"DlAggrName", "LAG 名稱"},
          {"net_dl_tc_lag_name_desc", "執行處理的資料連結 LAG 名稱"},

          {"DlZoneName", "容器名稱"},
          {"net_dl_tc_zone_name_desc", "資料連結所屬的區域名稱."},

          {"DlDuplex", "雙工"},
          {"net_dl_tc_duplex_desc", "資料連結雙工."},

          {"DlSpeed", "速度"},
          {"net_dl_tc_speed_desc", "資料連結速度."},

          {"DlSpeedUnits", "速度單位"},
          {"net_dl_tc_speed_units_desc", "資料連結速度單位."},

          {"NetworkDataLinkLAGConfig",                            "網路資料連結 LAG"},
          {"net_dl_lag_desc",                          "網路資料連結 LAG 組態"},

          {"LagName",                             "LAG 名稱"},
          {"net_dl_lag_name_desc",                          "LAG 的名稱, 在目標的相關資訊環境中是唯一的."},

          {"MacAddrAutoAssigned",                             "是自動指定的 MAC 位址"},
          {"net_dl_lag_macaddr_auto_desc",                          "LAG MAC 位址為自動指定"},

          {"LagType",                             "LAG 類型"},
          {"net_dl_lag_type_desc",                          "LAG 的類型 (Linux 的連結模式)."},

          {"LagPolicy",                             "LAG 原則"},
          {"net_dl_lag_policy_desc",                          "LAG 的原則."},

          {"LagLACPMode",                             "LACP 模式"},
          {"net_dl_lag_lacpmode_desc",                          "LAG LACP 模式. ACTIVE 或 PASSIVE"},

          {"LagLACPTimer",                             "LACP 計時器"},
          {"net_dl_lag_lacptimer_desc",                          "LAG LACP 計時器"},

          {"NetworkLAGMembers",                                   "網路資料連結 LAG 成員"},
          {"net_dl_lagmem_desc",                                   "LAG 成員"},
          {"net_dl_lagmem_name_desc",                                   "LAG 名稱"},

          {"LagMemberName",                                   "LAG 成員名稱"},
          {"net_dl_lagmem_mem_name_desc",                          "連結聚總成員名稱"},

          {"LagPrimary",                             "是主要"},
          {"net_dl_lagmem_primary_desc",                          "此成員資料連結為主要或從屬站."},

          {"NetworkDataLinkBondingConfig",                            "網路資料連結連結組態"},
          {"net_dl_lagbnd_desc",                          "連結組態"},
          {"net_dl_lagbnd_name_desc",                          "連結資料連結名稱."},

          {"FailoverMAC",                          "容錯移轉 MAC 位址原則"},
          {"net_dl_lagbnd_fover_mac_desc",                          "與 MAC 位址相關的容錯移轉原則"},

          {"GratuitousARP",                             "容錯移轉時的無償 ARP 次數"},
          {"net_dl_lagbnd_grat_arp_desc",                          "容錯移轉後要傳送的無償 ARP 次數"},

          {"ResendIGMP",                             "容錯移轉時的 IGMP 重送次數"},
          {"net_dl_lagbnd_igmp_rsnd_desc",                          "容錯移轉後要傳送的 IGMP 成員報告次數"},

          {"UnsolicitedIPv6Neighbours",                             "未經要求的 IPv6 芳鄰通告次數"},
          {"net_dl_lagbnd_ipv4_advrts_desc",                          "容錯移轉後要傳送的 IPv6 芳鄰通告次數"},

          {"UseCarrier",                             "MIIMON 連結狀態偵測方法"},
          {"net_dl_lagbnd_lnkstat_dtct_desc",                          "MIIMON 連結狀態偵測方法"},

          {"DownDelay",                             "從屬站停用延遲 (毫秒)"},
          {"net_dl_lagbnd_slv_dly_time_desc",                          "停用從屬站之前的等待時間 (毫秒)."},
          {"EM_SYS_STANDARD_TIME_MILLISEC",                 "MILLISECONDS"},

          {"UpDelay",                             "從屬站啟用延遲 (毫秒)"},
          {"net_dl_lagbnd_slv_enab_dly_time_desc",                          "啟用從屬站之前的等待時間 (毫秒)."},

          {"MIIMon",                             "MII 監督頻率/間隔 (毫秒)"},
          {"net_dl_lagbnd_miimon_ival_desc",                          "媒體獨立介面監督頻率/間隔 (毫秒)"},

          {"NetworkDataLinkBridgeConfig",                             "網路資料連結橋接器組態"},
          {"net_dl_brdg_desc",                                   "網路資料連結橋接器組態"},
          {"net_dl_brdg_name_desc","橋接器資料連結的名稱, 在目標的相關資訊環境中是唯一的名稱"},

          {"BrAddress","橋接器位址"},
          {"net_dl_brdg_adrs_desc","橋接器位址"},

          {"BridgeId","橋接器 ID"},
          {"net_dl_brdg_id_desc","橋接器識別"},

          {"BrRootId","根 ID"},
          {"net_dl_brdg_root_id_desc","橋接器根識別"},

          {"BrState","狀態"},
          {"net_dl_brdg_state_desc","橋接器狀態"},

          {"BrProtection","保護方法"},
          {"net_dl_brdg_prot_desc","橋接器保護方法 - stp 或 TRILL"},

          {"BrPriority", "STP 優先順序"},
          {"net_dl_brdg_stp_prio_desc", "橋接器 (跨樹狀結構) 優先順序"},

          {"BrMaxAge", "STP 有效期上限"},
          {"net_dl_brdg_stp_max_age_desc", "橋接器 (跨樹狀結構) 最長時限"},

          {"BrHelloTime", "STP Hello 時間"},
          {"net_dl_brdg_stp_helo_time_desc", "橋接器 (跨樹狀結構) hello 時間"},

          {"BrForwardDelay", "橋接器 STP 轉送延遲"},
          {"net_dl_brdg_stp_fwd_delay_desc", "橋接器 (跨樹狀結構) 轉送延遲"},

          {"BrForceProtocol", "STP 強制協定"},
          {"net_dl_brdg_stp_force_desc", "橋接器 (跨樹狀結構) 強制協定"},

          {"BrRootCost", "STP 根目錄成本"},
          {"net_dl_brdg_stp_root_cost_desc", "橋接器 (跨樹狀結構) 根目錄成本"},

          {"NetworkDataLinkBridgeMembers",   "網路資料連結橋接器成員"},
          {"net_dl_brdg_mem_desc",   "橋接器成員"},
          {"net_dl_brdg_mem_name_desc",   "橋接器資料連結的名稱, 在目標的相關資訊環境中是唯一的名稱"},

          {"BridgeMemberName", "橋接器成員名稱"},
          {"net_dl_brdg_mem_brid_desc", "橋接器的識別"},

          {"BridgeMemberRootId", "根 ID"},
          {"net_dl_brdg_mem_rootid_desc", "橋接器的根識別"},

          {"BridgeMemberPortId", "成員連接埠 ID"},
          {"net_dl_brdg_mem_portid_desc", "橋接器成員的連接埠識別"},

          {"BridgeMemberState", "成員狀態"},
          {"net_dl_brdg_mem_state_desc", "橋接器成員的狀態"},

          {"BridgeMemberMsgAgeTimer", "成員訊息有效期計時器"},
          {"net_dl_brdg_mem_msgage_timer_desc", "橋接器成員的訊息有效期計時器"},

          {"BridgeMemberPathCost", "成員路徑成本"},
          {"net_dl_brdg_mem_path_cost_desc", "橋接器成員的路徑成本"},

          {"BridgeMemberPriority", "成員優先順序"},
          {"net_dl_brdg_mem_prio_desc", "橋接器成員的優先順序"},

          {"NetworkDataLinkPerformance",   "網路資料連結效能"},
          {"net_dl_perf_desc",   "網路資料連結的效能"},
          {"net_dl_perf_name_desc", "資料連結的名稱, 在目標的相關資訊環境中是唯一的名稱"},

          {"DlInOctets",                        "內送八位元組"},
          {"net_dl_perf_inocts_desc",              "內送八位元組數目"},

          {"DllnPackets",                        "內送封包"},
          {"net_dl_perf_inpkts_desc",              "內送封包數目"},

          {"DlInDrops",                        "內送的捨棄項目"},
          {"net_dl_perf_indrop_desc",              "內送的捨棄項目數目"},

          {"DlInDropOctets",                        "內送的捨棄八位元組"},
          {"net_dl_perf_indrop_oct_desc",              "內送的捨棄八位元組數目"},

          {"DlInBroadcasts",                        "內送廣播"},
          {"net_dl_perf_inbcast_desc",              "內送廣播數目"},

          {"DlInBcastOctets",                        "內送廣播八位元組"},
          {"net_dl_perf_inbcast_oct_desc",              "內送廣播八位元組數目"},

          {"DlInMcasts",                        "內送多點傳送"},
          {"net_dl_perf_inmcast_desc",              "內送多點傳送數目"},

          {"DlInMcastOctets",                        "內送多點傳送八位元組"},
          {"net_dl_perf_inmcast_oct_desc",              "內送多點傳送八位元組數目"},

          {"DlInErrors",                        "內送錯誤"},
          {"net_dl_perf_inerrs_desc",              "內送錯誤數目"},

          {"DlOutOctets",                         "外送八位元組"},
          {"net_dl_perf_outocts_desc",               "外送八位元組數目"},

          {"DlOutPackets",                        "外送封包"},
          {"net_dl_perf_outpkts_desc",              "外送封包數目"},

          {"DlOutDrops",                        "外送的捨棄項目"},
          {"net_dl_perf_outdrps_desc",              "外送的捨棄項目數目"},

          {"DlOutDropOctets",                        "外送的捨棄八位元組"},
          {"net_dl_perf_outdrps_oct_desc",              "外送的捨棄八位元組數目"},

          {"DlOutBroadcasts",                        "外送廣播"},
          {"net_dl_perf_outbcast_desc",              "外送廣播數目"},

          {"DlOutBcastOctets",                        "外送廣播八位元組"},
          {"net_dl_perf_outbcast_oct_desc",              "外送廣播八位元組數目"},

          {"DlOutMcasts",                         "外送多點傳送"},
          {"net_dl_perf_outmcast_desc",              "外送多點傳送數目"},

          {"DlOutMcastOctets",                         "外送多點傳送八位元組"},
          {"net_dl_perf_outmcast_oct_desc",              "外送多點傳送八位元組數目"},

          {"DlOutErrors",                         "外送錯誤"},
          {"net_dl_perf_outerrs_desc",              "外送錯誤數目"},

          {"DlCollisions",                         "衝突"},
          {"net_dl_perf_cols_desc",              "衝突數目"},

          {"DlState",  "狀況"},
          {"net_dl_perf_state_desc",    "資料連結的狀況"},
          {"net_dl_perf_status_desc", "資料連結的狀態"},

          {"DlInOctetsRate",                "內送八位元組"},
          {"net_dl_perf_inoctrate_desc",    "內送八位元組速率"},

          {"DlOutOctetsRate",                "外送八位元組速率"},
          {"net_dl_perf_outoctrate_desc",    "外送八位元組速率"},

          {"NetworkDataLinkBandwidth",                                  "網路資料連結頻寬"},
          {"net_dl_bw_desc",                               "資料連結頻寬"},
          {"net_dl_bw_name_desc", "資料連結的名稱, 在目標的相關資訊環境中是唯一的名稱"},

          {"FlowName", "資料連結流程名稱"},
          {"net_dl_bw_flowname_desc", "資料連結流程的名稱"},

          {"MaxBandwidth", "資料連結最大頻寬 (Kbps)"},
          {"net_dl_bw_flow_maxbw_desc","資料連結的最大頻寬 (Kbps)"},
          {"EM_SYS_STANDARD_RATE_KBPS", "KBPS"},

          {"BandwidthPriority", "資料連結相對頻寬優先順序"},
          {"net_dl_bw_prio_desc", "資料連結的相對頻寬優先順序"},

          {"DSField", "資料連結差異式服務欄位"},
          {"net_dl_bw_ds_desc", "資料連結的差異式服務欄位"},

          {"DlBwLocalPort", "本機連接埠指定的服務"},
          {"net_dl_bw_localport_desc", "本機連接埠指定的服務"},

          {"DlBwRemotePort", "遠端連接埠指定的服務"},
          {"net_dl_bw_rmtport_desc", "遠端連接埠指定的服務"},

          {"DlBwLocalAddress", "流程的本機位址"},
          {"net_dl_bw_loc_addr_desc", "與流程關聯的本機位址"},

          {"DlBwRemoteAddress", "流程的遠端位址"},
          {"net_dl_bw_rmt_addr_desc", "與流程關聯的遠端位址"},

          {"DlBwTransport", "資料連結傳輸協定"},
          {"net_dl_bw_transport_desc", "與頻寬流程關聯的傳輸協定"},

          {"NetworkInterfaceTgtComp",                                  "網路介面"},
          {"net_ifc_tc_desc",                                   "網路介面目標元件"},

          {"InterfaceName",   "介面名稱"},
          {"net_ifc_tc_name_desc",  "介面名稱, 用來唯一識別介面."},

          {"IfFlags",   "介面旗標"},
          {"net_ifc_tc_flags_desc", "介面的旗標"},

          {"IfIPAddress",  "IP 位址"},
          {"net_ifc_tc_ipaddr_desc", "介面的 IP 位址"},

          {"IfSubnetMask",  "子網路遮罩"},
          {"net_ifc_tc_ipmask_desc", "介面的子網路遮罩"},

          {"IfIsDHCP",  "透過 DHCP"},
          {"net_ifc_tc_isdhcp_desc", "指示此介面 IP 位址是否透過 DHCP 設定"},

          {"IfIsIPMPLink",  "是 IPMP"},
          {"net_ifc_tc_isipmp_desc", "指示此介面是否為 IPMP 群組"},

          {"IfZoneName",  "關聯的容器"},
          {"net_ifc_tc_zone_desc", "指定給此介面的區域名稱. 僅限 Solaris."},

          {"IfState",  "介面狀態"},
          {"net_ifc_tc_state_desc", "介面狀態"},

          {"IfIsFailover", "容錯移轉"},
          {"net_ifc_tc_fover_desc", "指示是否為容錯移轉介面."},

          {"IfIsStandby", "待命"},
          {"net_ifc_tc_stdby_desc", "指示是否為待命介面."},

          {"IfIsDeprecated", "已不再使用"},
          {"net_ifc_tc_deprecated_desc", "指示是否為不再使用的介面."},

          {"IfLogicalInterfaceID", "邏輯介面 ID"},
          {"net_ifc_tc_log_ifc_desc", "邏輯介面 ID, 實體介面則為空值"},

          {"IfOver", "關聯的真實介面"},
          {"net_ifc_tc_over_ifc_desc", "若是邏輯介面, 則為定錨實體介面的名稱."},

          {"IfIPMPGroup", "IPMP 群組名稱"},
          {"net_ifc_tc_ipmp_desc", "介面所屬的 IPMP 群組名稱"},

          {"IfPersistAcrossReboot", "重新啟動時保留組態"},
          {"net_ifc_tc_persist_desc", "介面組態是否會在重新啟動期間保留"},

          {"NetworkInterfaceIPv6AddrsConfig",                            "網路介面 IPv6 位址"},
          {"net_ifc_ipv6_desc",                          "網路介面 IPv6 位址組態"},
          {"I6InterfaceName", "介面名稱"},
          {"net_ifc_ipv6_name_desc", "介面名稱. 例如 net0、e1000g0 等."},

          {"I6Flags", "介面旗標"},
          {"net_ifc_ipv6_flags_desc", "與介面關聯的旗標."},

          {"I6IPAddress", "IP 位址"},
          {"net_ifc_ipv6_addrs_desc",  "與介面關聯的 IPv6 位址."},
          {"EM_SYS_STANDARD_IPV6_NA",  "無"},

          {"I6Scope", "位址範圍"},
          {"net_ifc_ipv6_scope_desc",  "與位址關聯的 IPv6 範圍."},

          {"NetworkInterfaceMPDataAddrsConfig",                            "網路介面多重路徑資料位址"},
          {"net_ifc_mp_desc",                          "介面多重路徑組態"},

          {"IPMPGroupName", "群組名稱"},
          {"net_ifc_mp_name_desc",  "IPMP 群組名稱. 例如 sc_grp0 等."},

          {"IPMPInterfaceName", "介面名稱"},
          {"net_ifc_mp_ifcname_desc",  "隸屬於 IPMP 群組成員的介面名稱."},

          {"IPMPIPAddress", "IP 位址"},
          {"net_ifc_mp_ipaddr_desc", "與介面關聯的 IP 位址."},

          {"NetworkInterfaceBandwidth",                                  "網路介面頻寬"},
          {"net_ifc_bw_desc",                               "網路介面頻寬"},

          {"IfcBwInterfaceName", "介面名稱"},
          {"net_ifc_bw_name_desc", "介面名稱, 用來唯一識別介面."},

          {"IfcBwSpeed", "頻寬 (kbps)"},
          {"net_ifc_bw_speed_desc","介面速度 (kbps)."},

          {"IfcBwInputAverage","10 分鐘輸入平均值"},
          {"net_ifc_bw_inavg_desc", "過去 10 分鐘的平均網路輸入 (KB/秒)"},

          {"IfcBwOutputAverage","10 分鐘輸出平均值"},
          {"net_ifc_bw_outavg_desc", "過去 10 分鐘的平均網路輸出 (KB/秒)"},

          {"IfcBwIOAverage","10 分鐘輸入/輸出平均值"},
          {"net_ifc_bw_avg_desc", "過去 10 分鐘計算的平均 (網路輸入和輸出兩者的平均) (KB/秒)"},

          {"IfcBwIOAveragePercentage","10 分鐘活動百分比平均值"},
          {"net_ifc_bw_avg_pct_desc", "過去 10 分鐘的平均網路 I/O 頻寬百分比 (KB/秒)"},

          {"IfcBwIoErrorPercentage","輸入/輸出錯誤百分比"},
          {"net_ifc_bw_err_pct_desc", "輸入與輸出介面兩者錯誤的百分比"},

          {"IfcBwInputErrorPercentage","輸入錯誤百分比"},
          {"net_ifc_bw_inerr_pct_desc", "介面輸入錯誤的百分比"},

          {"IfcBwOutputErrorPercentage","輸出錯誤百分比"},
          {"net_ifc_bw_outerr_pct_desc", "介面輸出錯誤的百分比"},

          {"CollisionsPercentage","衝突百分比"},
          {"net_ifc_bw_coll_pct_desc", "介面衝突的百分比"},

          {"NetworkInterfacePerformance",                                  "網路介面效能"},
          {"net_ifc_perf_desc", "網路介面效能"},

          {"IfcInterfaceName", "介面名稱"},
          {"net_ifc_perf_name_desc", "介面的名稱, 在目標的相關資訊環境中是唯一的名稱"},

          {"IfcInOctets", "內送八位元組"},
          {"net_ifc_perf_inocts_desc", "內送八位元組數目"},

          {"IfcInPackets", "內送封包"},
          {"net_ifc_perf_inpkts_desc", "內送封包數目"},

          {"IfcInErrors", "內送錯誤"},
          {"net_ifc_perf_inerrs_desc", "內送錯誤數目"},

          {"IfcInDrops", "內送的捨棄項目"},
          {"net_ifc_perf_indrop_desc", "內送的捨棄項目數目"},

          {"IfcInOverruns", "內送溢位"},
          {"net_ifc_perf_inover_desc", "內送溢位數目"},

          {"IfcInFrame", "框架錯誤"},
          {"net_ifc_perf_inframe_desc", "內送框架錯誤數目"},

          {"IfcOutOctets", "外送八位元組"},
          {"net_ifc_perf_outocts_desc", "外送八位元組數目"},

          {"IfcOutPackets", "外送封包"},
          {"net_ifc_perf_outpkts_desc", "外送封包數目"},

          {"IfcOutErrors", "外送錯誤"},
          {"net_ifc_perf_outerrs_desc", "外送錯誤數目"},

          {"IfcOutDrops", "外送的捨棄項目"},
          {"net_ifc_perf_outdrop_desc", "外送的捨棄項目數目"},

          {"IfcOutOverruns", "外送溢位"},

          {"IfcOutCarrier", "外送電訊廠商錯誤"},
          {"net_ifc_perf_outcarr_desc", "外送電訊廠商錯誤數目"},

          {"IfcCollisions", "衝突"},
          {"net_ifc_perf_colls_desc", "衝突數目"},

          {"IfcState",  "狀態"},
          {"net_ifc_perf_state_desc", "介面的狀態: UNKNOWN、OK、FAULTED、DEGRADED 等."},

          {"IfcStatus", "狀態"},
          {"net_ifc_perf_status_desc", "介面的狀態: UP、DOWN、STARTING、STOPPING、MAINTENANCE 等."},

          {"ifc_up", "介面為 UP"},
          {"ifc_up_desc", "介面狀態已轉換成 UP"},
          {"ifc_not_up", "介面為 NOT UP"},
          {"ifc_not_up_desc", "介面狀態已不再是 UP"},

          {"IfcInOctetsRate",   "內送八位元組速率"},
          {"net_ifc_perf_inocts_rate_desc",   "內送八位元組速率"},

          {"IfcOutOctetsRate",   "外送八位元組速率"},
          {"net_ifc_perf_outocts_rate_desc",   "外送八位元組速率"},

          /* Interface ARP caches */
          {"network_arp_cache", "網路介面 ARP 快取"},
          {"arp_cache_desc", "ARP 快取"},

          {"arp_cache_interface_name", "介面名稱"},
          {"arp_cache_ifc_name_desc", "與項目關聯的介面名稱"},

          {"arp_cache_ip_address", "IP 位址"},
          {"arp_cache_ip_addr_desc", "與項目關聯的 IP 位址"},

          {"arp_cache_physical_address", "實體位址"},
          {"arp_cache_phys_addr_desc", "與項目關聯的實體位址"},

          {"arp_cache_flags", "旗標"},
          {"arp_cache_flags_desc", "與項目關聯的旗標"},

          {"ArpCheck", "檢查 ARP 以尋找 IP"},
          {"arp_check_desc", "即時 ARP 檢查"},

          {"IpAddress", "IP 位址"},
          {"arp_check_ip_addr_desc", "IP 位址"},

          {"PhysAddr", "實體位址"},
          {"arp_check_phys_addr_desc", "實體位址"},

          {"Interface", "介面名稱"},
          {"arp_check_ifc_name_desc", "介面名稱"},

          {"MediaType", "媒體類型"},
          {"arp_check_media_desc", "媒體類型"},

          {"Flags", "ARP 旗標"},
          {"arp_check_flags_desc", "ARP 項目旗標"},

          /*Template Info*/
          {"template_info_config", "樣板組態"},
          {"template_info_config_desc", "樣板組態"},
          {"template_info_config_name", "樣板名稱"},
          {"template_info_config_name_desc", "樣板名稱"},

          {"ap_response", "存取點回應"},
          {"accesspoint_guid", "存取點 GUID"},
          {"accesspoint_guid_desc", "存取點 GUID"},
          {"accesspoint_name", "存取點名稱"},
          {"accesspoint_name_desc", "存取點名稱"},
          {"ap_response_status", "狀態"},
          {"ap_response_status_desc", "存取點回應的狀態"},

          {"faults_run_collection", "錯誤 RunCollection 觸發程式"},
          {"runCollectionFaultsDescr", "觸發 RunCollection 錯誤"},
          {"dummy_id_fault", "DUMMY ID"},
          {"DummyIDFaultDesc", "虛擬 ID"},
          {"CONNECT_TEST", "連線測試"},
          {"RESP_STATUS", "狀態"},

          {"firmware_info_config", "韌體資訊"},
          {"FirmwareInfoConfigDescription", "韌體資訊"},
          {"firmware_info_config_id", "元件 ID"},
          {"FirmwareInfoConfigID", "元件 ID"},
          {"firmware_component_name", "韌體元件名稱"},
          {"FirmwareComponentName", "韌體元件名稱"},
          {"firmware_info_config_type", "類型"},
          {"FwInfoConfTypeDescription", "類型"},
          {"firmware_info_config_descriptor", "描述"},

          {"firmware_info_config_version", "版本"},
          {"FwInfoConfVersionDescription", "版本"},

          {"firmware_info_config_installdate", "安裝日期"},
          {"InstallationDateDescription", "安裝日期"},

          {"firmware_info_config_provider", "提供者"},
          {"ProviderDescription", "提供者"},

          {"firmware_info_config_part_number", "產品編號"},

          {"firmware_info_config_release_date", "發行日期"},
          {"ReleaseDateDescription", "發行日期"},
          {"EM_SYS_STANDARD_TIMESTAMP_NA",  "無"},


          {"io_ops_by_latency", "依延遲區分的 IO 作業"},
          {"io_ops_by_latency_desc", "收集頻率中最後一分鐘的資料 (延遲單位為毫秒)."},
          {"_0to200_io_ops_average", "0-200 平均"},
          {"_0to200_io_ops_average_desc", "0-200 平均 IO 作業"},
          {"_0to200_io_ops_peak", "0-200 尖峰"},
          {"_0to200_io_ops_peak_desc", "0-200 尖峰 IO 作業"},
          {"_200to400_io_ops_average", "200-400 平均"},
          {"_200to400_io_ops_average_desc", "200-400 平均 IO 作業"},
          {"_200to400_io_ops_peak", "200-400 尖峰"},
          {"_200to400_io_ops_peak_desc", "200-400 尖峰 IO 作業"},
          {"_400to600_io_ops_average", "400-600 平均"},
          {"_400to600_io_ops_average_desc", "400-600 平均 IO 作業"},
          {"_400to600_io_ops_peak", "400-600 尖峰"},
          {"_400to600_io_ops_peak_desc", "400-600 尖峰 IO 作業"},
          {"_600to800_io_ops_average", "600-800 平均"},
          {"_600to800_io_ops_average_desc", "600-800 平均 IO 作業"},
          {"_600to800_io_ops_peak", "600-800 尖峰"},
          {"_600to800_io_ops_peak_desc", "600-800 尖峰 IO 作業"},
          {"_800to1000_io_ops_average", "800-1000 平均"},
          {"_800to1000_io_ops_average_desc", "800-1000 平均 IO 作業"},
          {"_800to1000_io_ops_peak", "800-1000 尖峰"},
          {"_800to1000_io_ops_peak_desc", "800-1000 尖峰 IO 作業"},
          {"_1000plus_io_ops_average", "1000 以上平均"},
          {"_1000plus_io_ops_average_desc", "1000 以上平均 IO 作業"},
          {"_1000plus_io_ops_peak", "1000 以上尖峰"},
          {"_1000plus_io_ops_peak_desc", "1000 以上尖峰 IO 作業"},

          {"repl_ops_by_latency", "依延遲區分的複製作業"},
          {"repl_ops_by_latency_desc", "收集頻率中最後一分鐘的資料 (延遲單位為毫秒)."},
          {"_0to200_repl_ops_average", "0-200 平均"},
          {"_0to200_repl_ops_average_desc", "0-200 平均複製作業"},
          {"_0to200_repl_ops_peak", "0-200 尖峰"},
          {"_0to200_repl_ops_peak_desc", "0-200 尖峰複製作業"},
          {"_200to400_repl_ops_average", "200-400 平均"},
          {"_200to400_repl_ops_average_desc", "200-400 平均複製作業"},
          {"_200to400_repl_ops_peak", "200-400 尖峰"},
          {"_200to400_repl_ops_peak_desc", "200-400 尖峰複製作業"},
          {"_400to600_repl_ops_average", "400-600 平均"},
          {"_400to600_repl_ops_average_desc", "400-600 平均複製作業"},
          {"_400to600_repl_ops_peak", "400-600 尖峰"},
          {"_400to600_repl_ops_peak_desc", "400-600 尖峰複製作業"},
          {"_600to800_repl_ops_average", "600-800 平均"},
          {"_600to800_repl_ops_average_desc", "600-800 平均複製作業"},
          {"_600to800_repl_ops_peak", "600-800 尖峰"},
          {"_600to800_repl_ops_peak_desc", "600-800 尖峰複製作業"},
          {"_800to1000_repl_ops_average", "800-1000 平均"},
          {"_800to1000_repl_ops_average_desc", "800-1000 平均複製作業"},
          {"_800to1000_repl_ops_peak", "800-1000 尖峰"},
          {"_800to1000_repl_ops_peak_desc", "800-1000 尖峰複製作業"},
          {"_1000plus_repl_ops_average", "1000 以上平均"},
          {"_1000plus_repl_ops_average_desc", "1000 以上平均複製作業"},
          {"_1000plus_repl_ops_peak", "1000 以上尖峰"},
          {"_1000plus_repl_ops_peak_desc", "1000 以上尖峰複製作業"},

          {"repl_stats_by_direction", "依方向區分的複製統計資料"},
          {"repl_stats_by_direction_desc", "收集頻率中最後一分鐘的資料."},
          {"repl_stats_direction", "方向"},
          {"repl_stats_direction_desc", "複製方向"},
          {"repl_ops_direction_average", "AverageOpsPerSec"},
          {"repl_ops_direction_average_desc", "平均作業數/秒"},
          {"repl_ops_direction_peak", "PeakOpsPerSec"},
          {"repl_ops_direction_peak_desc", "尖峰作業數/秒"},
          {"repl_bytes_average", "AverageBytesPerSec"},
          {"repl_bytes_average_desc", "平均 KB/秒"},
          {"repl_bytes_peak", "PeakBytesPerSec"},
          {"repl_bytes_peak_desc", "尖峰 KB/秒"},

          {"l2arc_stats", "L2ARC 統計資料"},
          {"l2arc_stats_desc", "收集頻率中最後一分鐘的資料."},
          {"l2arc_stats_dataset", "資料集"},
          {"l2arc_stats_dataset_desc", "L2ARC 資料集"},
          {"l2arc_stats_total_misses", "未命中總數"},
          {"l2arc_stats_total_misses_desc", "未命中總數"},
          {"l2arc_stats_total_hit_miss", "命中和未命中合計總數"},
          {"l2arc_stats_total_hit_miss_desc", "命中和未命中的總計"},
          {"l2arc_stats_miss_pct", "未命中 %"},
          {"l2arc_stats_miss_pct_desc", "未命中 %"},
          {"l2arc_stats_average_bytes", "平均位元組數"},
          {"l2arc_stats_average_bytes_desc", "平均位元組數目"},
          {"l2arc_stats_peak_bytes", "尖峰位元組數"},
          {"l2arc_stats_peak_bytes_desc", "尖峰位元組數目"},

          {"analytics_datasets_config", "分析資料集"},
          {"analytics_datasets_config_desc", "儲存伺服器上所有資料集的摘要資訊"},
          {"si_strg_analytics_dataset_name", "資料集名稱"},
          {"si_strg_analytics_dataset_name_desc", "資料集的名稱"},
          {"si_strg_analytics_dataset_incore_size", "核心內 (MB)"},
          {"si_strg_analytics_dataset_incore_desc", "核心內的資料集大小"},
          {"si_strg_analytics_dataset_ondisk_size", "磁碟上 (MB)"},
          {"si_strg_analytics_dataset_ondisk_desc", "磁碟上的資料集大小"},
          {"si_strg_analytics_dataset_status", "狀態"},
          {"si_strg_analytics_dataset_status_desc", "資料集的狀態"},

          {"analytics_datasets_status", "分析資料集狀態"},
          {"analytics_datasets_status_desc", "儲存伺服器上所有資料集的摘要資訊"},
          {"si_strg_analytics_dataset_metric_name", "資料集名稱"},
          {"si_strg_analytics_dataset_metric_name_desc", "資料集的名稱"},
          {"si_strg_analytics_dataset_metric_status", "狀態"},
          {"si_strg_analytics_dataset_metric_status_desc", "資料集的狀態"},

          {"target_version", "目標版本"},
          {"response_target_status_down", "{0} 已經停止"},
          {"response_target_status_clear", "{0} 已經啟動"},

          {"strg_stat_spaceusage_10_2_cond", "空間使用量為 {0}%. 超出警告臨界值 ({1}) 或嚴重性臨界值 ({2})."},
          {"strg_cont_spaceusage_10_2_cond_clear", "空間使用量為 {0}%. 低於警告臨界值 ({1}) 或嚴重性臨界值 ({2})."},
          {"strg_cont_stat_spaceusage_10_2_cond", "{0} 的空間使用量為 {1}%. 超出警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
          {"strg_con_stat_spaceusage_10_2_cond_clear", "{0} 的空間使用量為 {1}%. 低於警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
          {"proj_over_alloc_alert", "專案 {0} 已過度配置. 邏輯大小為 {1}, 而實體大小為 {2}"},
          {"proj_over_alloc_alert_cleared", "已清除專案 {0} 過度配置警示. 忽略"},
          {"state_stripped_alert", "叢集狀態為 AKCS_STRIPPED"},
          {"state_stripped_alert_cleared", "已清除叢集狀態警示. 忽略"},
          {"replication_alert", "{0}"},
          {"host_cpuusage_cpuutil_percpu_10_2_cond", "{0} 的 CPU 使用量是 {1}%, 超出警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
          {"host_cpuusage_cpuutil_percpu_10_2_cond_clear", "{0} 的 CPU 使用量為 {1}%, 低於警告臨界值 ({2}) 和嚴重性臨界值 ({3})."},
          {"host_SystemTimePct_10_2_cond", "「CPU 系統時間 (%)」是 {0}, 超出警告臨界值 ({1}) 或嚴重性臨界值 ({2})."},
          {"host_SystemTimePct_10_2_cond_clear", "「CPU 系統時間 (%)」是 {0}, 低於警告臨界值 ({1}) 和嚴重性臨界值 ({2})."},
          {"locator_on_alert", "儲存伺服器「定位器燈號」已「開啟」"},
          {"locator_on_alert_cleared", "儲存伺服器「定位器燈號」已「關閉」"},
          {"ap_down_alert", "存取點 {0} 目前為 {1} 狀態"},
          {"ap_status_up", "存取點 {0} 現在已經恢復啟動"},
          {"service_status_cond", "服務狀態為 {0}, 服務名稱為 {1}."},
          {"service_status_cond_clear", "服務狀態為 {0}. 服務已經恢復並執行中."},
          {"zpool_summary_stat_status_cond", "{0} 的集區狀態為 {1}"},
          {"zpool_summary_stats_cond_clear", "{0} 的集區狀態為線上. 已恢復正常."},
          {"zpool_scrub_status_cond", "{0} 的 Zpool 清除狀態為 {1}"},
          {"zpool_scrub_status_cond_clear", "{0} 的 Zpool 清除狀態為 {1}, 已恢復正常."},
          {"zpool_storageutli_cond", "{0} 的儲存使用量為 {1}%, 超出警告性臨界值 ({2}) 或嚴重性臨界值 ({3})."},
          {"zpool_storageutil_cond_clear", "{0} 的儲存使用量為 {1}%, 低於警告性臨界值 ({2}) 和嚴重性臨界值 ({3})."},
          {"pool_over_allocated_msg", "集區已過度配置"},
          {"clear_pool_over_allocated_msg", "清除集區過度配置警示"},
          {"zpool_vdev_status_cond", "Zpool 的裝置 {0} 為 {1}"},
          {"zpool_vdev_status_cond_clear", "Zpool 的裝置 {0} 為線上. 已恢復正常."},
          {"strg_fs_spaceusage_10_2_cond", "{0} 的空間使用量為 {1}%. 超出警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
          {"strg_fs_spaceusage_10_2_cond_clear", "{0} 的空間使用量為 {1}%. 低於警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
          {"vol_ext_summary_stat_status_cond", "{0} 的磁碟區狀態為 {1}"},
          {"vol_ext_summary_stats_cond_clear", "{0} 的磁碟區狀態為線上. 已恢復正常."},
          {"strg_vol_spaceusage_10_2_cond", "{0} 的空間使用量為 {1}%. 超出警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
          {"strg_vol_spaceusage_10_2_cond_clear", "{0} 的空間使用量為 {1}%. 低於警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
          {"component_fault_alert", "在元件 {0} 中發現錯誤"},
          {"component_fault_alert_cleared", "已清除元件 {0} 中的錯誤"},
          {"fault_msg", "在 {0} 中發現錯誤 (@ {1}). 描述: {2}, 可能性: {3}, 產品編號: {4}, 序號: {5}"},
          {"clear_fault_msg", "清除錯誤 {0} 和 UUID {1}"},
          {"port_down", "連接埠 {0} 狀態已從 {2} 轉換成 {1}."},
          {"port_back_up", "連接埠 {0} 狀態已從 {2} 回復成 {1}."},
          {"port_degraded", "連接埠 {0} 正以降級模式執行."},
          {"port_degraded_clear", "連接埠 {0} 正以最大速度和頻寬運作."},
          {"port_disabled_alert", "連接埠 {0} 已停用."},
          {"port_disabled_alert_clear", "連接埠 {0} 已啟用."},
          {"port_polling_alert", "連接埠 {0} 正在輪詢對等連接埠. 如果拔除某一端的纜線, 或停用另一端的連接埠, 則可能會發生此狀況."},
          {"port_polling_alert_clear", "連接埠 {0} 不再輪詢對等連接埠."},
          {"total_errors_alert", "連接埠 {0} 共有 {1} 個錯誤, 超出警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
          {"total_errors_alert_clear", "錯誤總數為 {0}, 低於警告臨界值 ({1}) 和嚴重性臨界值 ({2})."},
          {"symbol_errors_alert", "連接埠 {0} 有 {1} 個符號錯誤, 超出警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
          {"symbol_errors_alert_clear", "連接埠 {0} 有 {1} 個符號錯誤, 低於警告臨界值 ({2}) 和嚴重性臨界值 ({3})."},
          {"link_recovers_alert", "連接埠 {0} 有 {1} 個連結復原, 超出警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
          {"link_recovers_alert_clear", "連接埠 {0} 有 {1} 個連結復原, 低於警告臨界值 ({2}) 和嚴重性臨界值 ({3})."},
          {"link_downed_alert", "連接埠 {0} 有 {1} 個連結為停止狀態, 超出警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
          {"link_downed_alert_clear", "連接埠 {0} 收到 {1} 個停止狀態的連結, 低於警告臨界值 ({2}) 和嚴重性臨界值 ({3})."},
          {"rcv_errors_alert", "連接埠 {0} 收到 {1} 個含有錯誤的封包, 超過警告性臨界值 ({2}) 或嚴重性臨界值 ({3})."},
          {"rcv_errors_alert_clear", "連接埠 {0} 收到 {1} 個含有錯誤的封包, 低於警告性臨界值 ({2}) 和嚴重性臨界值 ({3})."},
          {"rcv_phys_errors_alert", "連接埠 {0} 收到 {1} 個以 EBP 分界字元標示的封包, 超出警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
          {"rcv_phys_errors_alert_clear", "連接埠 {0} 收到 {1} 個以 EBP 分界字元標示的封包, 低於警告臨界值 ({2}) 和嚴重性臨界值 ({3})."},
          {"xmt_constraint_errors_alert", "因為限制條件的關係, 連接埠 {0} 有 {1} 個封包未傳輸, 超出警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
          {"xmt_constraint_errors_alert_clear", "因為限制條件的關係, 連接埠 {0} 有 {1} 個封包未傳輸, 低於警告臨界值 ({2}) 和嚴重性臨界值 ({3})."},
          {"rcv_constraint_errors_alert", "因為限制條件的關係, 連接埠 {0} 有 {1} 個收到的封包被捨棄, 超出警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
          {"rcv_constraint_errors_alert_clear", "因為限制條件的關係, 連接埠 {0} 有 {1} 個收到的封包被捨棄, 低於警告臨界值 ({2}) 和嚴重性臨界值 ({3})."},
          {"link_integrity_errors_alert", "連接埠 {0} 有 {1} 個連結完整性錯誤, 超出警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
          {"link_integrity_errors_alert_clear", "連接埠 {0} 有 {1} 個連結完整性錯誤, 低於警告臨界值 ({2}) 和嚴重性臨界值 ({3})."},
          {"exc_buf_overruns_alert", "連接埠 {0} 有 {1} 個超出的緩衝區溢位, 超出警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
          {"exc_buf_overruns_alert_clear", "連接埠 {0} 有 {1} 個超出的緩衝區溢位, 低於警告臨界值 ({2}) 和嚴重性臨界值 ({3})."},
          {"vl15_dropped_alert", "連接埠 {0} 捨棄 {1} 個內送 VL15 封包, 超出警告臨界值 ({2}) 或嚴重性臨界值 ({3})."},
          {"vl15_dropped_alert_clear", "連接埠 {0} 捨棄 {1} 個內送 VL15 封包, 低於警告臨界值 ({2}) 和嚴重性臨界值 ({3})."},
          {"ifc_state_no_longer_up", "介面 {0} 狀態目前是 {1}, 先前為 {2}."},
          {"ifc_state_restored_to_up", "介面 {0} 狀態又回復為 UP."},
          {"repl_stat_last_result_cond", "複製的 {0} 為 {1}% . 發生警告 ({2})"},
          {"repl_stat_last_result_cond_clear", "警告:{0} 已清除 ({1})."},
          {"dataset_status_alert", "{0} 的資料集狀態為 {1}"},
          {"dataset_status_alert_clear", "{0} 的資料集狀態為作用中. 已恢復正常."},
       
          {"chassis_info", "底座資訊"},
          {"chassis_info_desc", "底座資訊"},
          {"chassis_info_id", "底座 ID"},
          {"chassis_info_id_desc", "底座 ID"},
          {"chassis_info_type", "類型"},
          {"chassis_info_type_desc", "類型"},
          {"chassis_info_serial", "序號"},
          {"chassis_info_serial_desc", "序號"},
          {"chassis_info_fault", "錯誤狀態"},
          {"chassis_info_fault_desc", "錯誤狀態"},

          {"job_statistics", "工作統計資料"},
          {"job_statistics_desc", "工作統計資料"},
          {"job_statistics_id", "工作 ID"},
          {"job_statistics_id_desc", "工作 ID"},
          {"job_statistics_active", "作用中"},
          {"job_statistics_active_desc", "工作是否作用中"},
          {"job_statistics_dest", "目的地"},
          {"job_statistics_dest_desc", "工作目的地"},
          {"job_statistics_manifest", "資訊清單"},
          {"job_statistics_manifest_desc", "工作資訊清單"},
          {"job_statistics_status", "狀態"},
          {"job_statistics_status_desc", "工作狀態"},
          {"job_statistics_status_update", "狀態更新"},
          {"job_statistics_status_update_desc", "工作狀態更新"},
          {"job_statistics_type", "類型"},
          {"job_statistics_type_desc", "工作類型"},
          {"job_statistics_user", "使用者"},
          {"job_statistics_user_desc", "使用者"},
          {"job_statistics_version", "版本"},
          {"job_statistics_version_desc", "工作版本"},
          {"job_statistics_creation_time", "建立時間"},
          {"job_statistics_creation_time_desc", "建立時間"},

          {"job_stat_active_cond", "工作 {0} 值為 {1}"},
          {"job_stat_active_cond_clear", "已清除 {0} 的警示"},
          {"job_stat_status_cond", "工作狀態警示"},
          {"job_stat_status_cond_clear", "已清除工作狀態警示"},
          {"job_stat_status_update_cond", "工作狀態更新警示"},
          {"job_stat_status_update_cond_clear", "已清除工作狀態更新警示"},

          {"fs_statistics_ext", "共用擴充統計資料"},
          {"fs_statistics_desc_ext", "共用擴充統計資料"},
          {"fs_statistics_ext_fsid", "唯一 ID"},
          {"fs_statistics_ext_fsid_desc", "代表共用擴充統計資料的唯一 ID"},
          {"fs_statistics_quota_ext", "配額 (位元組)"},
          {"fs_statistics_quota_desc_ext", "檔案系統的設定配額"},
          {"fs_statistics_reservation_ext", "保留 (位元組)"},
          {"fs_statistics_reservation_desc_ext", "檔案的設定保留"},
          {"fs_statistics_snapshot_ext", "空間快照 (位元組)"},
          {"fs_statistics_snapshot_desc_ext", "檔案系統的空間快照"},
          {"fs_statistics_unused_res_ext", "未使用的保留 (位元組)"},
          {"fs_statistics_unused_res_desc_ext", "檔案系統的未使用保留"},

          {"fs_statistics_user_stats", "共用使用者統計資料"},
          {"fs_statistics_user_stats_desc", "擷取共用的使用者資訊."},
          {"fs_statistics_user_fsid", "唯一 ID"},
          {"fs_statistics_user_fsid_desc", "代表共用使用者統計資料的唯一 ID"},
          {"fs_statistics_root_user", "root 使用者"},
          {"fs_statistics_root_user_desc", "root 使用者"},
          {"fs_statistics_root_group", "root 群組"},
          {"fs_statistics_root_group_desc", "root 群組"},
          {"fs_statistics_root_permissions", "root 權限"},
          {"fs_statistics_root_permissions_desc", "root 權限"},
          {"fs_statistics_compression", "壓縮"},
          {"fs_statistics_compression_desc", "壓縮"},
          {"fs_statistics_sharenfs", "共用 NFS"},
          {"fs_statistics_sharenfs_desc", "共用 NFS"},
          {"fs_statistics_mountpoint", "掛載點"},
          {"fs_statistics_mountpoint_desc", "掛載點"},

          {"oracle_si_maintenance_alert_logs_cond", "{0} 的警示日誌嚴重度為 {1}"},
          {"oracle_si_maintenance_alert_logs_cond_clear", "已修正警示日誌嚴重度 {0}. 已恢復正常."},

          {"oracle_si_maintenance_fault_logs_cond", "{0} 的錯誤日誌嚴重度為 {1}"},
          {"oracle_si_maintenance_fault_logs_cond_clear", "已修正錯誤日誌嚴重度 {0}. 已恢復正常."},

          {"oracle_si_maintenance_system_logs_cond", "{0} 的系統日誌嚴重度為 {1}"},
          {"oracle_si_maintenance_system_logs_cond_clear", "已修正系統日誌嚴重度 {0}. 已恢復正常."},

          {"si_strg_analytics_settings_retention_policy", "保留原則"},
          {"si_strg_analytics_settings_retention_policy_desc", "分析資料保留原則"},
          {"si_strg_analytics_settings_retention_duration", "持續時間 (小時)"},
          {"si_strg_analytics_settings_retention_duration_desc", "資料保留持續時間 (小時)"},

          {"si_strg_replication_target_package_uuid", "套裝程式 ID"},
          {"si_strg_replication_target_package_uuid_desc", "複製套裝程式 ID"},
          {"si_strg_replication_target_package_sourcename", "名稱"},
          {"si_strg_replication_target_package_sourcename_desc", "複製套裝程式來源名稱"},
          {"si_strg_replication_target_package_sourceasn", "ASN"},
          {"si_strg_replication_target_package_sourceasn_desc", "複製套裝程式來源 ASN"},
          {"si_strg_replication_target_package_source_ip", "IP"},
          {"si_strg_replication_target_package_source_ip_desc", "複製套裝程式來源 IP"},
          {"si_strg_replication_target_package_sourcepool", "集區"},
          {"si_strg_replication_target_package_sourcepool_desc", "複製套裝程式來源集區"},
          {"si_strg_replication_target_package_sourceproject", "專案"},
          {"si_strg_replication_target_package_sourceproject_desc", "複製套裝程式來源專案"},
          {"si_strg_replication_target_package_state", "狀態"},
          {"si_strg_replication_target_package_state_desc", "複製套裝程式狀態"},


          {"si_strg_replication_target_action_uuid", "動作 ID"},
          {"si_strg_replication_target_action_uuid_desc", "複製動作 ID"},
          {"si_strg_replication_target_action_target", "目標"},
          {"si_strg_replication_target_action_target_desc", "複製動作目標"},
          {"si_strg_replication_target_action_targetname", "目標名稱"},
          {"si_strg_replication_target_action_targetname_desc", "複製動作目標名稱"},
          {"si_strg_replication_target_action_targetpool", "集區"},
          {"si_strg_replication_target_action_targetpool_desc", "複製動作目標集區名稱"},
          {"si_strg_replication_target_action_source_project", "專案/共用"},
          {"si_strg_replication_target_action_source_project_desc", "複製動作目標專案/共用"},
          {"si_strg_replication_target_action_enabled", "已啟用"},
          {"si_strg_replication_target_action_enabled_desc", "複製動作已啟用狀態"},


          {"si_strg_snapshot_status_id", "快照 ID"},
          {"si_strg_snapshot_status_id_desc", "快照 ID"},
          {"si_strg_snapshot_status_name", "名稱"},
          {"si_strg_snapshot_status_name_desc", "快照名稱"},
          {"si_strg_snapshot_status_created", "建立日期"},
          {"si_strg_snapshot_status_created_desc", "快照建立日期"},
          {"si_strg_snapshot_status_pool", "集區"},
          {"si_strg_snapshot_status_pool_desc", "快照集區名稱"},
          {"si_strg_snapshot_status_project", "專案"},
          {"si_strg_snapshot_status_project_desc", "快照專案名稱"},
          {"si_strg_snapshot_status_size", "大小"},
          {"si_strg_snapshot_status_size_desc", "快照大小"},

          {"si_strg_maintenance_log_id", "事件 ID"},
          {"si_strg_maintenance_log_id_desc", "事件 ID"},
          {"si_strg_maintenance_log_event_time", "時戳"},
          {"si_strg_maintenance_log_event_time_desc", "事件時戳"},
          {"si_strg_maintenance_log_description", "描述"},
          {"si_strg_maintenance_log_description_desc", "事件描述"},
          {"si_strg_maintenance_log_type", "類型"},
          {"si_strg_maintenance_log_type_desc", "事件類型"},
          {"si_strg_maintenance_log_severity", "嚴重度"},
          {"si_strg_maintenance_log_severity_desc", "事件嚴重度"},

   }; 

   /**
    * Overrides the abstract method of ListResourceBundle. The superclass's handleGetObject and
    * getKeys see this bundle's entries only through what this method returns. getKeys also reports
    * keys inherited from the parent bundle.
    */
   @Override
   public Object[][] getContents()
   {
      // Returns the shared static array itself, not a copy. The superclass builds its lookup map
      // from it on the first lookup, so that bundle instance does not see any later change to the
      // array.
      return contents;
   }   
}
