package oracle.sysman.vi.modelnmonitor.model.home.applicationModule;

/**
 * Home page query manager which provides SQLs related to general information for targets and related dash boards
 */
public final class ViHomeQueryManager//NOSONAR
{
  /**
   * sql query for targets member type general configuration information
   * 
   * @return target member type general info
   */
  public static String getTargetGenInfoQuery()
  {
    StringBuilder query = new StringBuilder();
    // One row per member type and status pair; the count is of members in that pair, so a caller
    // must sum across statuses to get a per-type total.
    query.append(" select f.member_target_type, a.current_status, count(f.member_target_type) ");//NOSONAR
    query.append(" from mgmt$target_flat_members f, mgmt_current_availability a ");//NOSONAR
    // Outer join on availability keeps members with no availability row; their current_status
    // comes back null and they are still counted.
    query.append(" where f.member_target_guid = a.target_guid(+) ");//NOSONAR
    // Binds, in order, the aggregate target name then its type.
    query.append(" and f.aggregate_target_name = ? and f.aggregate_target_type = ? ");//NOSONAR
    // Only these five member types are counted; any other member type of the aggregate is left out
    // of the result.
    query.append(" and f.member_target_type in ('oracle_si_virtual_server', 'oracle_si_virtual_platform', 'oracle_si_server', 'oracle_nimbula_cluster', 'oracle_nimbula_site') ");//NOSONAR
    // Ordering by type groups all status rows for a type together, so a caller can walk them in
    // one pass.
    query.append(" group by f.member_target_type, a.current_status order by f.member_target_type ");//NOSONAR
    return query.toString();
  }

  /**
   * sql query for nimbula site config information for site target
   * 
   * @return site configuration information
   */
  public static String getSiteTargetConfigQuery()
  {
    StringBuilder query = new StringBuilder();
    query.append(" select c.TOTAL_MEMORY_MB, c.TOTAL_DISKSPACE_GB, c.version ");//NOSONAR
    query.append(" from GP_VI_NIMBULA_SITE_CFG c ");//NOSONAR
    // Binds the site target name only; no target type is checked here.
    query.append(" where c.target_name = ? ");//NOSONAR
    return query.toString();
  }

  /**
   * sql query for nimbula cluster configuration information
   * 
   * @return cluster configuration information
   */
  public static String getClusterTargetConfigQuery()
  {
    StringBuilder query = new StringBuilder();
    query.append(" select c.nimbula_site_name, c.subnet_address, c.total_physical_cpus, c.total_memory_mb, c.total_diskspace_gb ");//NOSONAR
    query.append(" from gp_vi_nimbula_cluster_cfg c ");//NOSONAR
    // Binds the cluster target name only.
    query.append(" where c.target_name = ? ");//NOSONAR
    return query.toString();
  }

  /**
   * sql query for child members of site target, for cluster and site targets
   * 
   * @return child members
   */
  public static String getChildMembersQuery()
  {
    StringBuilder query = new StringBuilder();
    query.append(" select m.target_name");//NOSONAR
    query.append(" from VI_SITE_CLUSTER_MEMBERS m  ");//NOSONAR
    // Binds the parent type first and the parent name second, the reverse of the order used in the
    // admin cluster query.
    query.append(" where m.parent_target_type =?  ");//NOSONAR
    query.append(" and m.parent_target_name=? ");//NOSONAR
    return query.toString();
  }

  /**
   * sql query for monitoring agent information
   * 
   * @return monitoring agent information
   */
  public static String getMonitoringAgent()
  {
    StringBuilder query = new StringBuilder();
    query.append(" select t.target_name ");//NOSONAR
    query.append(" from mgmt_targets t, mgmt_targets c ");//NOSONAR
    // The agent is found by matching emd_url, so every agent-type target that shares the monitored
    // target's emd_url is returned.
    query.append(" where t.emd_url = c.emd_url and t.target_type='oracle_emd' ");//NOSONAR
    // Binds the monitored target name only; targets of different types with the same name all
    // match.
    query.append(" and c.target_name=? ");//NOSONAR
    return query.toString();
  }

  /**
   * sql query for requesting site name by cluster
   * 
   * @return site name
   */
  public static String getSiteNameByClusterName()
  {
    StringBuilder query = new StringBuilder();
    query.append(" select src.target_name ");//NOSONAR
    query.append(" from gc_assoc_instances a, mgmt_targets src, mgmt_targets dest ");//NOSONAR
    // Links a site to a cluster through the composite containment association: the source is the
    // site and the destination is the cluster.
    query.append(" where a.assoc_type ='app_composite_contains' ");//NOSONAR
    query.append(" and src.target_type ='oracle_nimbula_site' ");//NOSONAR
    query.append(" and dest.target_type ='oracle_nimbula_cluster' ");//NOSONAR
    query.append(" and src.target_guid  = a.source_me_guid ");//NOSONAR
    query.append(" and dest.target_guid = a.DEST_ME_GUID ");//NOSONAR
    // Binds the cluster target name; zero rows means the cluster has no containing site.
    query.append(" and dest.target_name=? ");//NOSONAR
    return query.toString();
  }

  /**
   * sql query for requesting server type
   * 
   * @return server type
   */
  public static String getServerTypeInfoQuery()
  {
    StringBuilder query = new StringBuilder();
    // Unqualified column, resolved against vi_server_assoc as the only table.
    query.append(" select server_ttype  ");//NOSONAR
    query.append(" from vi_server_assoc a  ");//NOSONAR
    query.append(" where a.server_name = ? ");//NOSONAR
    return query.toString();
  }

  /**
   * sql query for server general information
   * 
   * @return server general information
   */
  public static String getServerGenInfoQuery()
  {
    StringBuilder query = new StringBuilder();
    // Same row source as the server type query, plus the site, cluster, platform and monitor mode.
    query.append(" select a.site_name, a.cluster_name, a.virt_platform_name, a.monitor_mode, server_ttype  ");//NOSONAR
    query.append(" from vi_server_assoc a  ");//NOSONAR
    query.append(" where a.server_name = ? ");//NOSONAR
    return query.toString();
  }

  /**
   * sql query for DM mode
   * 
   * @return virtual platform name and type qualifier of the server
   */
  public static String getServerGenInfoQueryForDM()
  {
    StringBuilder query = new StringBuilder();
    query.append("SELECT m.member_target_name, t.type_qualifier2 ");//NOSONAR
    query.append("FROM mgmt$target_flat_members m, mgmt$target t ");//NOSONAR
    // Binds the server target name; returns the virtual platform members of that server.
    query.append("WHERE m.aggregate_target_type='oracle_si_server' AND m.aggregate_target_name=? AND m.member_target_type='oracle_si_virtual_platform' ");//NOSONAR 
    // Joins back to the server itself so that its type_qualifier2 comes back on every member row.
    query.append("AND  t.target_name = m.aggregate_target_name AND t.target_type=m.aggregate_target_type");//NOSONAR
    return query.toString();
  }
  
  /**
   * sql query for physical server basic configuration information
   * 
   * @return physical server basic configuration information
   */
  public static String getPServerBasicaInfoQuery()
  {
    StringBuilder query = new StringBuilder();
    // Reads the same table as the physical server config query, but only architecture and clock
    // frequency.
    query.append(" select c.MACHINE_ARCHITECTURE, c.CLOCK_FREQ_IN_MHZ ");//NOSONAR
    query.append(" from GP_VI_OSP_CFG_DETAILS  c  ");//NOSONAR
    query.append(" where c.CM_TARGET_NAME = ? ");//NOSONAR
    return query.toString();
  }

  /**
   * sql query for physical server target configuration query
   * 
   * @return physical server target configuration 
   */
  public static String getPServerTargetConfigQuery()
  {
    StringBuilder query = new StringBuilder();
    query.append(" select c.CPU_COUNT, c.NUM_OF_SOCKS, c.NUM_CORES_PER_SOCK, c.NUM_THREADS_PER_CORE, c.MEMORY_SIZE_MB ,c.LOCAL_DISK_SPACE_IN_GB, c.ENABLED_CORES, c.VENDOR_NAME");//NOSONAR
    query.append(" from  GP_VI_OSP_CFG_DETAILS  c ");//NOSONAR
    query.append(" where c.CM_TARGET_NAME = ? ");//NOSONAR
    return query.toString();
  }

  /**
   * Variant that reads from the NM config table; it returns NUM_OF_NODES in the last column where
   * the other variant returns VENDOR_NAME.
   */
  public static String getPServerTargetConfigQueryForNM()
  {
    StringBuilder query = new StringBuilder();
    // Column order differs from the other variant only in the last column, so a shared reader must
    // not take the last column by position for both.
    query.append(" select c.CPU_COUNT, c.NUM_OF_SOCKS, c.NUM_CORES_PER_SOCK, c.NUM_THREADS_PER_CORE, c.MEMORY_SIZE_MB ,c.LOCAL_DISK_SPACE_IN_GB, c.ENABLED_CORES, c.NUM_OF_NODES ");//NOSONAR
    query.append(" from  GP_VI_NM_OSP_CFG_DETAILS  c ");//NOSONAR
    query.append(" where c.CM_TARGET_NAME = ? ");//NOSONAR
    return query.toString();
  }

  /**
   * sql query for VM Server general configuration information
   * 
   * @return VM Server general configuration information
   */
  public static String getVServerTargetConfigQuery()
  {
    StringBuilder query = new StringBuilder();
    // Returns one row of VM server settings per configuration row for the bound target name.
    query.append(" select c.ALLOCATED_CPU, c.ALLOCATED_MEMORY_MB, c.shape, c.label, c.quota, c.vnc_url, c.DNS_ZONE, c.IP_ADDRESS ");//NOSONAR
    query.append(" from  GP_VI_OSV_CFG_DETAILS c ");//NOSONAR
    query.append(" where c.CM_TARGET_NAME = ? ");//NOSONAR
    return query.toString();
  }
  
  /**
   * sql query for VM Server storage information
   * 
   * @return VM Server storage information
   */
  public static String getVServerTargeStorageQuery()
  {
    StringBuilder query = new StringBuilder();
    // One row per storage volume of the VM server.
    query.append(" select  s.STORAGE_VOL_NAME,  s.STATE , s.VOL_SIZE");//NOSONAR
    query.append(" from GP_VI_OSV_STORAGE_CFG s ");//NOSONAR
    query.append(" where s.CM_TARGET_NAME = ? ");//NOSONAR
    return query.toString();
  }

  /**
   * sql query for VM Server network information
   * 
   * @return VM Server network information
   */
  public static String getVServerTargeNetworkQuery()
  {
    StringBuilder query = new StringBuilder();
    // One row per network interface of the VM server.
    query.append(" select INTERFACE_NAME, MAC_ADDRESS, VIRTUAL_ETHERNET, DNS_SERVER, SECURITY_LIST, NAT_SERVER, NAT_IPADDRESS ");//NOSONAR
    query.append(" from GP_VI_OSV_NET_CFG n ");//NOSONAR
    query.append(" where n.CM_TARGET_NAME = ? ");//NOSONAR
    return query.toString();
  }

  /**
   * Returns one row per vCable of the VM server from the NM vCable table, in the field order used
   * by VMCable.
   */
  public static String getVServerTargeVCableQuery()
  {
    StringBuilder query = new StringBuilder();
    query.append(" select VCABLE_ID, TYPE, IP_ADDRESS, HOSTNAME, NETMASK, MAC_ADDRESS, VIRTUAL_ETHERNET, VNET, VNET_RESERVATION, VLAN_ID ");//NOSONAR
    query.append(" from  GP_VI_NM_OSV_VCABLE_CFG n ");//NOSONAR
    query.append(" where n.CM_TARGET_NAME = ? ");//NOSONAR
    return query.toString();
  }

  /**
   * sql query for target display name
   * 
   * @return target display name
   */
  public static String getDisplayName()
  {
    StringBuilder query = new StringBuilder();
    query.append("select display_name ");//NOSONAR
    query.append("from mgmt_targets ");//NOSONAR
    // Binds the target name then the target type.
    query.append("where target_name = ? ");//NOSONAR
    query.append("and target_type = ? ");//NOSONAR
    return query.toString();
  }

  /**
   * sql query for requesting total vCPU of the site
   * 
   * @return total vCPU
   */
  public static String getTotalVCPUSQuery()
  {
    StringBuilder query = new StringBuilder();
    // One row per cluster of the site; the caller combines the vCPU and over-provisioning values,
    // since the query does not.
    query.append("SELECT cfg.total_available_vcpus, cfg.cpu_over_provisioning FROM gp_vi_nimbula_cluster_cfg cfg");//NOSONAR
    query.append(" WHERE cfg.target_guid in (SELECT m.member_target_guid from mgmt$target_flat_members m");//NOSONAR
    // Binds the site name then the site type, then selects its cluster members.
    query.append(" WHERE m.aggregate_target_name = ? and m.aggregate_target_type = ?");//NOSONAR
    query.append(" AND m.member_target_type='oracle_nimbula_cluster')");//NOSONAR
    return query.toString();
  }

  /**
   * sql query for requesting total memory in site
   * 
   * @return total memory
   */
  public static String getTotalMemoryQuery()
  {
    StringBuilder query = new StringBuilder();
    // Returns one memory value per cluster of the site; summing them is left to the caller.
    query.append("SELECT cfg.total_memory_mb FROM gp_vi_nimbula_cluster_cfg cfg");//NOSONAR
    query.append(" WHERE cfg.target_guid in (SELECT m.member_target_guid from mgmt$target_flat_members m");//NOSONAR
    query.append(" WHERE m.aggregate_target_name = ? and m.aggregate_target_type = ?");//NOSONAR
    query.append(" AND m.member_target_type='oracle_nimbula_cluster')");//NOSONAR
    return query.toString();
  }

  /**
   * sql query for requesting storage size of a site
   * 
   * @return storage size
   */
  public static String getStoragePoolSizeQuery()
  {
    StringBuilder query = new StringBuilder();
    query.append("SELECT stg.total_physical_space FROM gp_vi_nm_site_storage_pool stg");//NOSONAR
    // Binds the target name then the target type of the site.
    query.append(" WHERE stg.cm_target_name = ? AND stg.cm_target_type = ?");//NOSONAR
    return query.toString();
  }

  /**
   * get the admin cluster name for a specific site
   * 
   * @return admin cluster name
   */
  public static String getSiteAdminClusterQuery()
  {
    StringBuilder query = new StringBuilder();
    // Binds the parent name first and the parent type second.
    query.append(" select m.target_name from VI_SITE_CLUSTER_MEMBERS m inner join mgmt_targets n on m.target_name = n.target_name ");//NOSONAR
    query.append(" and m.parent_target_name = ? and m.parent_target_type = ? and m.target_type='oracle_nimbula_cluster' ");//NOSONAR
    query.append(" inner join mgmt_target_properties clustermtp on n.target_guid= clustermtp.target_guid ");//NOSONAR
    // Only a cluster whose IsAdminCluster property is the exact string 'true' is returned.
    query.append(" and clustermtp.property_name='IsAdminCluster' and clustermtp.property_value='true'");//NOSONAR
    return query.toString();
  }
}
