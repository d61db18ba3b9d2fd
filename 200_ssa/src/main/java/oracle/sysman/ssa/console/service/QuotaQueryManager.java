/*
 * Builds SQL text for self-service quota checks without running it: current VM and storage usage,
 * usage within a time window, resources held by pending VM update requests, and the user's
 * role-based quota limits. Request statuses and types are inlined as quoted literals from their
 * enum toString values, while user, VM, request and date values are left as ? placeholders.
 * Several placeholders are appended only when an argument is non-empty or non-null, and their
 * position differs between methods. Callers must therefore bind values in exactly the order of the
 * text returned for the same arguments.
 */
package oracle.sysman.ssa.console.service;

import java.util.Date;

import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;

public class QuotaQueryManager {
  
  public QuotaQueryManager() {
    super();
  }
  
  /**
   * Binds the owner and then the creator, both compared case-insensitively. The 'vms' branch
   * returns one aggregate row over the user's VMs whose request is not executing; with no such
   * VMs, count gives 0 and nvl turns the null sums into 0. The 'reqs' branch adds one row per
   * executing request other than update, save-as-template and scale-down, carrying that request's
   * own vms, cpus and memory.
   */
  public static  String getCurrentUsageQuery()
  {
    StringBuilder query = new StringBuilder();
    query.append("select 'vms' type, count(vm.target_guid) no_of_vms, nvl(sum(vm.TOT_CPU),0) no_of_cpus, ");
    query.append(" nvl(sum(vm.TOT_MEMORY),0) tot_memory, null request_id ");
    query.append(" from GP_VT_GVM_MINI_SUMMARY vm  where ");
    query.append(" upper(vm.owner) = upper(?) ");
    query.append(" and (UPPER(vm.REQUESTING_APPLICATION) IN ('SSA', 'VT') or vm.REQUESTING_APPLICATION IS NULL) ");
    query.append(" and (vm.req_status is null or vm.req_status not in (");
    query.append(" '").append(Request.RequestStatus.EXECUTING.toString()).append("')) ");
    query.append(" union all ");
    query.append("select 'reqs' type, nvl(r.vms,0) no_of_vms, nvl(r.cpus,0) no_of_cpus, ");
    query.append(" nvl(r.memory,0) tot_memory, r.request_id ");       
    query.append(" from gp_vt_request_summary_view2 r ");
    query.append(" where r.request_type not in ");
    query.append(" ('").append(RequestType.UPDATE_GVM.toString()).append("', ");
    query.append(" '").append(RequestType.SAVE_GVM_AS_TEMPLATE.toString()).append("', ");
    query.append(" '").append(RequestType.SCALE_DOWN.toString()).append("') ");
    query.append(" and upper(r.created_by) = upper(?) ");
    query.append(" and (UPPER(r.REQUESTING_APPLICATION) IN ('SSA', 'VT') or r.REQUESTING_APPLICATION IS NULL) ");
    query.append(" and r.status in (");
    query.append(" '").append(Request.RequestStatus.EXECUTING.toString()).append("') ");

    return query.toString();
  }
  
  /**
   * Takes one placeholder, the owner, and returns one row per virtual disk of the owner's guest
   * VMs. The (+) outer joins keep VMs that have no RequestId property or no matching request;
   * their req columns are then null, and the IS NULL tests let them through, so only VMs whose
   * request is executing are dropped.
   */
  public static  String getCurrentVmStorageUsageQuery()
  {
    StringBuilder query = new StringBuilder();
    query.append(" select t.target_guid,  vdisks.shareable, vdisks.uuid, vdisks.size_mb  storage ");
    query.append(" from mgmt_targets t, gp_vt_request_view req, mgmt_target_properties req_prop, gp_vt_vm_vdisks vdisks ");
    query.append(" where upper(t.owner) = upper(?) ");
    query.append(" and t.target_type = 'oracle_vm_guest' ");    
    query.append(" and t.target_guid = vdisks.target_guid ");   
    query.append(" and t.target_guid = req_prop.target_guid(+) ");
    query.append(" and req_prop.property_value = req.request_id(+)  ");
    query.append(" and req_prop.property_name(+) = 'RequestId'  ");
    query.append(" and req_prop.property_type(+) = 'INSTANCE'   ");
    query.append(" and (UPPER(REQUESTING_APPLICATION) IN ('SSA', 'VT') or req.REQUESTING_APPLICATION IS NULL) ");
    query.append(" and (req.status is null or req.status not in (");
    query.append(" '").append(Request.RequestStatus.EXECUTING.toString()).append("')) ");

    return query.toString();
  }

  /**
   * Placeholders, in order: owner, targetGuid when non-empty, a date bound, endDate when non-null,
   * creator, updateRequestId when non-empty, the date bound again, then endDate again when
   * non-null. That is at least four binds and at most eight. The 'vms' branch returns one row per
   * VM with no_of_vms fixed at 1. It leaves out VMs whose own request is pending and VMs that are
   * destinations of a pending UPDATE_GVM request, which are the VMs
   * getQuotaUsageForGVMWithUpdateReq selects.
   */
  public static  String getQuotaUsageQuery(Date endDate, String updateRequestId, String targetGuid)
  {
    StringBuilder query = new StringBuilder();
    query.append("select 'vms' type,target_guid, req_id request_id, req_type request_type, 1 no_of_vms, nvl(vm.TOT_CPU,0) no_of_cpus, ");
    query.append(" nvl(vm.TOT_MEMORY,0) tot_memory, ");
    query.append(" to_date(vm.req_st_date,'yyyy-MM-dd HH24:MI:SS') req_st_date, ");
    query.append(" to_date(vm.req_et_date,'yyyy-MM-dd HH24:MI:SS') req_et_date "); 
    query.append(" from GP_VT_GVM_SUMMARY_MINI1 vm  where ");
    query.append(" upper(vm.owner) = upper(?) ");
    query.append(" and (UPPER(vm.REQUESTING_APPLICATION) IN ('SSA', 'VT') or vm.REQUESTING_APPLICATION IS NULL) ");
    query.append(" and (vm.req_status is null or vm.req_status not in (");
    query.append(" '").append(Request.RequestStatus.EXECUTING.toString()).append("', ");
    query.append(" '").append(Request.RequestStatus.SCHEDULING.toString()).append("', ");
    query.append(" '").append(Request.RequestStatus.SCHEDULED.toString()).append("')) ");
    // targetGuid, when given, drops that one VM from the result.
    if(!SSAServiceHelper.isEmpty(targetGuid))
      query.append(" and vm.target_guid <> ? ");
    query.append(" and vm.target_guid not in (");
    query.append(" select dest_target_guid from GP_VT_REQUEST_VIEW req1, GP_VT_REQUEST_DEST_TGTS_VIEW dest1 ");
    query.append(" where req1.request_id = dest1.request_id ");
    query.append(" and req1.request_type = "); 
    query.append(" '").append(RequestType.UPDATE_GVM.toString()).append("' ");
    query.append(" and req1.status in (");
    query.append(" '").append(Request.RequestStatus.EXECUTING.toString()).append("', ");
    query.append(" '").append(Request.RequestStatus.SCHEDULING.toString()).append("', ");
    query.append(" '").append(Request.RequestStatus.SCHEDULED.toString()).append("')) ");
    // rows without an end date are never excluded by the date window
    query.append(" and NOT ( ");
    // With bound B and endDate E, a row is dropped when its end is before B or, only if E is
    // given, its start is after E. A row ending before B is out, one starting after E is out, and
    // one overlapping B to E is kept.
    query.append(" (vm.req_et_date is NOT NULL and ");
    query.append(" (to_date(vm.req_et_date,'yyyy-MM-dd HH24:MI:SS') < ?))");
    if(endDate != null)
    {
      query.append(" OR (vm.req_st_date is NOT NULL and ");
      query.append(" (to_date(vm.req_st_date,'yyyy-MM-dd HH24:MI:SS') > ?))");
    }
    query.append(" ) ");
    query.append(" union all ");
    // The 'reqs' branch counts pending requests themselves, one row each with a null target_guid.
    // Their dates go through mgmt_global.to_utc with the request's TIMEZONE_REGION before
    // comparison, whereas the VM branch parses stored text with to_date.
    query.append("select 'reqs' type, null target_guid, r.request_id, r.request_type, nvl(r.vms,0) no_of_vms, nvl(r.cpus,0) no_of_cpus, ");
    query.append(" nvl(r.memory,0) tot_memory,"); 
    query.append(" mgmt_global.to_utc(r.begin_date,r.TIMEZONE_REGION) req_st_date, ");
    query.append(" mgmt_global.to_utc(r.end_date,r.TIMEZONE_REGION) req_et_date "); 
    query.append(" from gp_vt_request_summary_view2 r ");
    query.append(" where r.request_type not in ");
    query.append(" ('").append(RequestType.UPDATE_GVM.toString()).append("', ");
    query.append(" '").append(RequestType.SAVE_GVM_AS_TEMPLATE.toString()).append("', ");
    query.append(" '").append(RequestType.SCALE_DOWN.toString()).append("') ");
    query.append(" and upper(r.created_by) = upper(?) ");
    query.append(" and (UPPER(r.REQUESTING_APPLICATION) IN ('SSA', 'VT') or r.REQUESTING_APPLICATION IS NULL) ");
    // updateRequestId, when given, drops that one request from the sum.
    if(!SSAServiceHelper.isEmpty(updateRequestId))
          query.append(" and r.request_id <> ? ");
    query.append(" and r.status in (");
    query.append(" '").append(Request.RequestStatus.EXECUTING.toString()).append("', ");
    query.append(" '").append(Request.RequestStatus.SCHEDULING.toString()).append("', ");
    query.append(" '").append(Request.RequestStatus.SCHEDULED.toString()).append("') ");
    // requests without an end date are never excluded by the date window
    query.append(" and NOT ( ");
    query.append(" (r.end_date is NOT NULL and ");
    query.append(" ( mgmt_global.to_utc(r.end_date,r.TIMEZONE_REGION) < ?))");
    if(endDate != null)
    {
      query.append(" OR (r.begin_date is NOT NULL and ");
      query.append(" ( mgmt_global.to_utc(r.begin_date,r.TIMEZONE_REGION) > ?))");
    }
    query.append(" ) ");
    return query.toString();
  }

  /**
   * Placeholders: owner, targetGuid when non-empty, the date bound, then endDate when non-null.
   * Returns one row per virtual disk with its size in MB, and applies the same pending-status and
   * UPDATE_GVM exclusions as the VM branch of getQuotaUsageQuery. The window uses the VM's
   * CreationTimeStamp and EndTimeStamp target properties parsed from text; because those joins are
   * outer, a VM lacking either property still appears with that side null.
   */
  public static  String getQuotaStorageUsageQuery(Date endDate, String targetGuid)
  {
    StringBuilder query = new StringBuilder();
    query.append("select t.target_guid,  req.request_id,vdisks.uuid, vdisks.shareable,  vdisks.size_mb storage ");
    query.append(" from  mgmt_targets t, gp_vt_request_view req, mgmt_target_properties req_prop, mgmt_target_properties startdate_prop,mgmt_target_properties enddate_prop, gp_vt_vm_vdisks vdisks ");
    query.append(" where t.target_type = 'oracle_vm_guest' ");
    query.append(" and t.target_guid = vdisks.target_guid ");
    query.append(" and t.target_guid = req_prop.target_guid(+) ");
    query.append(" and req_prop.property_value = req.request_id(+) ");
    query.append(" and req_prop.property_name(+) = 'RequestId' ");
    query.append(" and req_prop.property_type(+) = 'INSTANCE' ");
    query.append(" and t.target_guid = startdate_prop.target_guid(+)");
    query.append(" and startdate_prop.property_name (+)  = 'CreationTimeStamp' ");
    query.append(" and startdate_prop.property_type (+)  = 'INSTANCE' ");
    query.append(" and t.target_guid  = enddate_prop.target_guid(+) ");
    query.append(" and enddate_prop.property_name (+) = 'EndTimeStamp' ");
    query.append(" and enddate_prop.property_type (+)    = 'INSTANCE' ");
    query.append(" and upper(t.owner) = upper(?) ");
    query.append(" and (UPPER(req.REQUESTING_APPLICATION) IN ('SSA', 'VT') or req.REQUESTING_APPLICATION IS NULL) ");
    query.append(" and (req.status is null or req.status not in (");
    query.append(" '").append(Request.RequestStatus.EXECUTING.toString()).append("', ");
    query.append(" '").append(Request.RequestStatus.SCHEDULING.toString()).append("', ");
    query.append(" '").append(Request.RequestStatus.SCHEDULED.toString()).append("')) ");
    if(!SSAServiceHelper.isEmpty(targetGuid))
      query.append(" and t.target_guid <> ? ");
    query.append(" and t.target_guid not in (");
    query.append(" select dest_target_guid from GP_VT_REQUEST_VIEW req1, GP_VT_REQUEST_DEST_TGTS_VIEW dest1 ");
    query.append(" where req1.request_id = dest1.request_id ");
    query.append(" and req1.request_type = "); 
    query.append(" '").append(RequestType.UPDATE_GVM.toString()).append("' ");
    query.append(" and req1.status in (");
    query.append(" '").append(Request.RequestStatus.EXECUTING.toString()).append("', ");
    query.append(" '").append(Request.RequestStatus.SCHEDULING.toString()).append("', ");
    query.append(" '").append(Request.RequestStatus.SCHEDULED.toString()).append("')) ");
    // rows without an end date are never excluded by the date window
    query.append(" and NOT ( ");
    query.append(" (enddate_prop.property_value is NOT NULL and ");
    query.append(" (to_date(enddate_prop.property_value,'yyyy-MM-dd HH24:MI:SS') < ?))");
    if(endDate != null)
    {
      query.append(" OR (startdate_prop.property_value is NOT NULL and ");
      query.append(" (to_date(startdate_prop.property_value,'yyyy-MM-dd HH24:MI:SS') > ?))");
    }
    query.append(" ) ");
    return query.toString();
  }
  
  /**
   * Placeholders here start with targetGuid when non-empty, then the owner, then the date bound
   * and endDate when non-null, an order unlike getQuotaUsageQuery. Each row pairs a pending
   * UPDATE_GVM request with one of its destination VMs owned by the user. request_id is the VM's
   * req_id and v_request_id is the update request; no_of_cpus and tot_memory come from the
   * request, while the v_ columns come from the VM.
   */
  public static  String getQuotaUsageForGVMWithUpdateReq(Date endDate, String targetGuid)
  {
    StringBuilder query = new StringBuilder();
    query.append(" select request_id, no_of_cpus, tot_memory,");
    query.append("  req_st_date, req_et_date, ");
    query.append(" target_guid ,  v_request_id, v_no_of_cpus, v_tot_memory, ");
    query.append(" v_st_date, v_et_date from ");
    query.append(" (select vm.req_id request_id, nvl(r.cpus,0) no_of_cpus, ");
    query.append(" r.request_id v_request_id, nvl(r.memory,0) tot_memory, ");
    query.append(" mgmt_global.to_utc(r.begin_date,r.TIMEZONE_REGION) req_st_date, ");
    query.append(" mgmt_global.to_utc(r.end_date,r.TIMEZONE_REGION) req_et_date, "); 
    query.append(" vm.target_guid target_guid, ");
    query.append(" nvl(vm.TOT_CPU,0) v_no_of_cpus, nvl(vm.TOT_MEMORY,0) v_tot_memory, ");
    query.append(" nvl(vm.TOT_STORAGE,0) v_tot_storage, ");
    query.append(" to_date(vm.req_st_date,'yyyy-MM-dd HH24:MI:SS') v_st_date, ");
    query.append(" to_date(vm.req_et_date,'yyyy-MM-dd HH24:MI:SS') v_et_date "); 
    query.append(" from gp_vt_request_summary_view1 r, GP_VT_GVM_SUMMARY_MINI1 vm, ");
    query.append(" GP_VT_REQUEST_DEST_TGTS_VIEW d ");
    query.append(" where r.request_id = d.request_id ");
    query.append(" and (UPPER(r.REQUESTING_APPLICATION) IN ('SSA', 'VT') or r.REQUESTING_APPLICATION IS NULL) ");
    query.append(" and d.dest_target_guid = vm.target_guid ");
    if(!SSAServiceHelper.isEmpty(targetGuid))
      query.append(" and vm.target_guid <> ? ");
    query.append(" and upper(vm.owner) = upper(?) ");
    query.append(" and r.request_type = "); 
    query.append(" '").append(RequestType.UPDATE_GVM.toString()).append("' ");
    query.append(" and r.status in (");
    query.append(" '").append(Request.RequestStatus.EXECUTING.toString()).append("', ");
    query.append(" '").append(Request.RequestStatus.SCHEDULING.toString()).append("', ");
    query.append(" '").append(Request.RequestStatus.SCHEDULED.toString()).append("') ");
    // rows without an end date are never excluded by the date window
    query.append(" and NOT ( ");
    query.append(" (vm.req_et_date is NOT NULL and ");
    query.append(" (to_date(vm.req_et_date,'yyyy-MM-dd HH24:MI:SS') < ?))");
    if(endDate != null)
    {
      query.append(" OR (vm.req_st_date is NOT NULL and ");
      query.append(" (to_date(vm.req_st_date,'yyyy-MM-dd HH24:MI:SS') > ?))");
    }
    query.append(" ) ");
    query.append(" ) rv ");
    // Rows for the same VM are adjacent, and each VM's pending updates come out in ascending
    // request start date.
    query.append(" order by target_guid, req_st_date ");


    return query.toString();
  }
  
  /**
   * Placeholders: targetGuid when non-empty, owner, the date bound, then endDate when non-null.
   * Returns one row per virtual disk of each user-owned VM that is a destination of a pending
   * UPDATE_GVM request, with the date window applied to the VM's dates as in
   * getQuotaUsageForGVMWithUpdateReq.
   */
  public static  String getQuotaStorageUsageForGVMWithUpdateReq(Date endDate, String targetGuid)
  {
    StringBuilder query = new StringBuilder();
    query.append("select vm.target_guid, shareable, uuid, size_mb storage ");
    query.append(" from GP_VT_GVM_SUMMARY_MINI6 vm, GP_VT_VM_VDISKS vdisks, ");
    query.append(" GP_VT_REQUEST_VIEW r, GP_VT_REQUEST_DEST_TGTS_VIEW d ");
    query.append(" where vm.target_guid = vdisks.target_guid and r.request_id = d.request_id ");
    query.append(" and (UPPER(vm.REQUESTING_APPLICATION) IN ('SSA', 'VT') or vm.REQUESTING_APPLICATION IS NULL) ");
    query.append(" and d.dest_target_guid = vm.target_guid ");
    if(!SSAServiceHelper.isEmpty(targetGuid))
      query.append(" and vm.target_guid <> ? ");
    query.append(" and upper(vm.owner) = upper(?) ");
    query.append(" and r.request_type = "); 
    query.append(" '").append(RequestType.UPDATE_GVM.toString()).append("' ");
    query.append(" and r.status in (");
    query.append(" '").append(Request.RequestStatus.EXECUTING.toString()).append("', ");
    query.append(" '").append(Request.RequestStatus.SCHEDULING.toString()).append("', ");
    query.append(" '").append(Request.RequestStatus.SCHEDULED.toString()).append("') ");
    // rows without an end date are never excluded by the date window
    query.append(" and NOT ( ");
    query.append(" (vm.req_et_date is NOT NULL and ");
    query.append(" (to_date(vm.req_et_date,'yyyy-MM-dd HH24:MI:SS') < ?))");
    if(endDate != null)
    {
      query.append(" OR (vm.req_st_date is NOT NULL and ");
      query.append(" (to_date(vm.req_st_date,'yyyy-MM-dd HH24:MI:SS') > ?))");
    }
    query.append(" ) ");   

    return query.toString();
  }

  /**
   * Takes one placeholder, the user name, matched case-insensitively against GC_USER_ROLES. It
   * returns a single row holding, for each limit, the largest value among all quotas mapped to the
   * user's roles. nvl(...,-1) turns an unset limit into -1 before max, so a role with memory unset
   * and another with 4096 gives 4096; -1 comes out only when every quota leaves that column unset.
   * With no mapped quota at all, max over zero rows yields a row of nulls.
   */
  public static  String getUserQuotaQuery()
  {
    StringBuilder query = new StringBuilder();
    query.append("select max(nvl(q.num_of_instances,-1)) no_of_vms, max(nvl(q.vcpu,-1)) no_of_cpus, ");
    query.append(" max(nvl(q.memory,-1)) tot_memory, max(nvl(q.local_storage,-1)) tot_l_storage ");
    query.append(" ,max(nvl(q.extra_storage,-1)) tot_a_storage,max(nvl(q.swlib_storage,-1)) tot_s_storage ");
    query.append(" ,max(nvl(q.save_to_swlib,-1)) is_save_to_swlib  ");
    query.append(" ,max(nvl(q.save_to_swlib_on_expiration,-1)) is_save_to_swlib_on_expiration  ");
    query.append(" from SSA_QUOTA q, SSA_QUOTA_ROLE_MAP m ");
    query.append(" where q.quota_id = m.quota_id ");
    query.append(" and m.role_name in ");
    query.append(" (select role_name from GC_USER_ROLES where ");
    query.append(" upper(user_name) = upper(?)) ");

    return query.toString();
  }
}
