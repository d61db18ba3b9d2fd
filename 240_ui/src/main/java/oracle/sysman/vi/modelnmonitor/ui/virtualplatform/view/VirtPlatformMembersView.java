/*
 * Backs a table of the virtual servers that are members of one aggregate target, optionally
 * narrowed by tenant, availability status or an allocated CPU, memory or storage range.
 * regionPreTask stores the caller's target and filter values in fields, has getMemberRegionQuery
 * build the matching SQL, binds parameters in the same order the placeholders were appended, and
 * turns each row into a VirtPlatformMemberBean. The resulting list feeds a QBEImpl and a
 * RowKeyPropertyModel keyed on name. processTableFilter later reruns the QBE query over that list
 * and swaps the model. getFilterString and showAll read the same filter fields to label the page
 * and to navigate with only the additional-column flag carried over.
 */
package oracle.sysman.vi.modelnmonitor.ui.virtualplatform.view;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.adf.view.rich.model.QueryDescriptor;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vi.regions.ui.graph.bucketgraph.model.BucketGraphUIMetricData;
import oracle.sysman.vi.modelnmonitor.ui.util.CustomQueryDescriptor;
import oracle.sysman.vi.modelnmonitor.ui.util.QBEImpl;
import oracle.sysman.vi.modelnmonitor.ui.util.ViModelnmonitorUiUtil;
import oracle.sysman.vi.modelnmonitor.ui.virtualplatform.view.pojo.VirtPlatformMemberBean;

import org.apache.myfaces.trinidad.model.RowKeyPropertyModel;

public class VirtPlatformMembersView
{
  private String targetName;
  private String targetType;
  private String tenantName;
  /**
   * Which allocated resource the range filter applies to; null means no range filter, and both the
   * SQL and the filter label branch on it.
   */
  private BucketGraphUIMetricData.Metrics metricName;
  /**
   * Range bounds in the metric's display unit (GB for memory and storage); 0 on either side leaves
   * that side open, so lower 0 with upper 4 filters to at most 4.
   */
  private int lowerLimit;
  private int upperLimit;
  /**
   * Availability filter compared with current_status; the status list offers 1 for up and 0 for
   * down, and null disables the filter.
   */
  private Long vmStatus;
  private QBEImpl qbeImpl = null;
  private QueryDescriptor queryDescriptor = null;
  /**
    * The {@link RichTable} bound to the members table.
    */
  private RichTable memberTab;
  private static final String STATUS_UP = "UP";
  private static final String STATUS_DOWN = "DOWN";
  /**
   * Set from the displayAddCol filter entry; it selects the SQL variant with the per-server
   * storage subquery and drives the metric label in getFilterString.
   */
  private boolean additionalColumnDisplayed;
  /**
    * True when Nimbula monitoring is in use; null until set.
    */
  private Boolean nimbulaMonitoring;
  /**
   * Must be non-null before isVirtualPlatFormRendered runs, because that method unboxes it.
   */
  private Boolean ssaMode;
  /**
   * Full result of the last load; replaced on each regionPreTask.
   */
  private List<VirtPlatformMemberBean> membersList = new ArrayList();
  /**
   * Subset produced by the last table filter, or the full list when the QBE query returns null.
   */
  private List<VirtPlatformMemberBean> filteredMembers = new ArrayList();
  private List<SelectItem> statusList;
  /**
    * The {@link RowKeyPropertyModel} object reference
    */
  private RowKeyPropertyModel memberTableModel;

  /**
    * The Logger
    */
  private static final Logger LOGGER = Logger.getLogger(VirtPlatformMembersView.class);

  /**
    * Loads the members of the given target into the table model.
    *
    * @return initial Model
    */
  public String regionPreTask(String target, String type,
      Boolean nimbulaMonitor, Boolean ssaMode, String tenantName,
      Map<String, String> filterMap, Long vmStatus)
  {
    // Both values are needed for the fixed bind parameters; without them nothing is loaded and the
    // fields keep whatever they held before.
    if(null == target || null == type)
    {
      LOGGER.severe(
          "Target name or Target Type is null, it can not initialize the model",
          new Object[0]);
      return "init_model";
    }
    if(target != null)
    {
      targetName = target;
    }
    if(type != null)
    {
      targetType = type;
    }
    // A null argument leaves the previous field value in place, so the bean keeps state across
    // calls.
    if(nimbulaMonitor != null)
    {
      nimbulaMonitoring = nimbulaMonitor;
    }
    if(ssaMode != null)
    {
      this.ssaMode = ssaMode;
    }

    // An empty tenant is treated like null, so no tenant LIKE clause is added for it.
    if((tenantName != null) && !"".equals(tenantName))
    {
      this.tenantName = tenantName;
    }
    if(filterMap != null)
    {
      // The name must match an enum constant after upper-casing with Locale.US. These parses run
      // before the try block, so a bad value throws to the caller instead of being logged.
      String metricName = filterMap.get("metricName");
      if(metricName != null)
      {
        this.metricName = BucketGraphUIMetricData.Metrics.valueOf(metricName.toUpperCase(Locale.US));
      }
      String lowerLimitStr = filterMap.get("lowerLimit");
      if(lowerLimitStr != null)
      {
        lowerLimit = Integer.parseInt(lowerLimitStr);
      }
      String upperLimitStr = filterMap.get("upperLimit");
      if(upperLimitStr != null)
      {
        upperLimit = Integer.parseInt(upperLimitStr);
      }
      String displayAdditionalColumnStr = filterMap.get("displayAddCol");
      if(displayAdditionalColumnStr != null)
      {
        additionalColumnDisplayed = Boolean.parseBoolean(
            displayAdditionalColumnStr);
      }
    }
    if(vmStatus != null)
    {
      this.vmStatus = vmStatus.longValue();
    }
    // Rebuilt on every call: a blank choice, then up as "1" and down as "0", the values
    // current_status is compared with.
    statusList = new ArrayList();
    statusList.add(new SelectItem("", ""));
    statusList.add(new SelectItem("1",
        ViModelnmonitorUiUtil.getLocalizedMsg("UP")));
    statusList.add(new SelectItem("0",
        ViModelnmonitorUiUtil.getLocalizedMsg("DOWN")));
    VirtPlatformMemberBean bean = null;
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    StringBuilder query = null;
    // Next JDBC parameter position; it advances with every bind so the binds line up with the
    // placeholders appended by getMemberRegionQuery.
    int index = 1;
    try
    {
      conn = ViModelnmonitorUiUtil.getConnection();
      query = getMemberRegionQuery(isVirtualPlatFormRendered(),
        this.tenantName, this.metricName, lowerLimit, upperLimit, getVmStatus());
      // For example, target Z with tenant T gives Z/T%, which matches member names starting with
      // Z/T.
      String vmNamePrefix = this.targetName + "/" + getTenantName() + "%";
      stmt = conn.prepareStatement(query.toString());
      // The storage subquery's LIKE placeholder comes first in the SQL text, so it is bound before
      // the fixed parameters.
      if(isAdditionalColumnDisplayed() && isVirtualPlatFormRendered())
      {
        stmt.setString(index++, vmNamePrefix);
      }
      // Aggregate name, aggregate type and member type fill the three placeholders present in
      // every variant.
      stmt.setString(index++, this.targetName);
      stmt.setString(index++, this.targetType);
      stmt.setString(index++, "oracle_si_virtual_server");
      if(getTenantName() != null)
      {
        stmt.setString(index++, vmNamePrefix);
      }
      if(getVmStatus() != null)
      {
        stmt.setInt(index++, getVmStatus().intValue());
      }
      // Binds follow the same choice as the clauses: lower 0 binds only the upper bound, upper 0
      // only the lower, otherwise lower then upper.
      if(this.metricName != null)
      {
        switch(this.metricName)
        {
          case NIMBULA_INSTANCE_ALLOCATED_VCPU:
            if(lowerLimit == 0)
            {
              stmt.setInt(index++, getUpperLimit());
            }
            else if(upperLimit == 0)
            {
              stmt.setInt(index++, getLowerLimit());
            }
            else
            {
              stmt.setInt(index++, getLowerLimit());
              stmt.setInt(index++, getUpperLimit());
            }
            break;
          // Memory limits are in GB but the column is in MB, so they are multiplied by 1024; an
          // upper limit of 4 binds 4096.
          case NIMBULA_INSTANCE_ALLOCATED_MEMORY_GB:
            if(lowerLimit == 0)
            {
              stmt.setInt(index++, getUpperLimit() * 1024);
            }
            else if(upperLimit == 0)
            {
              stmt.setInt(index++, getLowerLimit() * 1024);
            }
            else
            {
              stmt.setInt(index++, getLowerLimit() * 1024);
              stmt.setInt(index++, getUpperLimit() * 1024);
            }
            break;
          // Storage limits are scaled by 1024 * 1024 before binding; a limit of 2 binds 2097152.
          // The product is computed as a long.
          case NIMBULA_INSTANCE_ALLOCATED_STORAGE_GB:
            if(lowerLimit == 0)
            {
              stmt.setLong(index++, getUpperLimit() * 1024L * 1024L);
            }
            else if(upperLimit == 0)
            {
              stmt.setLong(index++, getLowerLimit() * 1024L * 1024L);
            }
            else
            {
              stmt.setLong(index++, getLowerLimit() * 1024L * 1024L);
              stmt.setLong(index++, getUpperLimit() * 1024L * 1024L);
            }
            break;
        }
      }
      rs = stmt.executeQuery();
      // Replaced before reading, so a failure midway leaves a partial list while memberTableModel
      // still holds the previous model.
      membersList = new ArrayList();
      while(rs.next())
      {
        bean = new VirtPlatformMemberBean();
        bean.setName(rs.getString(1));
        bean.setVpfName(rs.getString(2));
        // Unboxes nimbulaMonitoring; a null value throws NullPointerException, which the generic
        // catch logs. In this mode each row also costs one NimbulaID property lookup on the same
        // connection, and display names come from columns 8 and 9.
        if(nimbulaMonitoring)
        {
          bean.setNimbulaVirtualServerName(
              SdkViTargetUtil.getTargetProperty(bean.getName(),
                  "oracle_si_virtual_server",
                  "NimbulaID", conn));
          bean.setDisplayName(rs.getString(8));
          bean.setVpfDisplayName(rs.getString(9));
        }
        else
        {
          bean.setNimbulaVirtualServerName(bean.getName());
          bean.setDisplayName(bean.getName());
          bean.setVpfDisplayName(bean.getVpfName());
        }
        // Column 3 is current_status, kept both as a number and as its string form.
        bean.setStatus(rs.getInt(3));
        bean.setStatusStr(String.valueOf(rs.getInt(3)));
        // Column 4 is in MB; dividing by 1024 shows GB, so 2048 displays as 2.
        bean.setAllocatedMemory(
            NLSUtil.formatNumber(NLSUtil.getClientLocale(), rs.getDouble(4) / 1024, 2, 0));
        bean.setVCPUStr(
            NLSUtil.formatNumber(NLSUtil.getClientLocale(), rs.getDouble(5), 2, 0));
        bean.setHostName(rs.getString(6));
        // Column 7 is divided by 1024 twice, the inverse of the scaling applied to storage limits.
        bean.setAllocatedStorage(
            NLSUtil.formatNumber(NLSUtil.getClientLocale(), rs.getDouble(7) / 1024 / 1024, 2, 0));
        membersList.add(bean);
      }
      // A fresh descriptor and QBE over the new list reset any earlier table filter; the model
      // keys rows by the bean's name property.
      queryDescriptor = new CustomQueryDescriptor();
      qbeImpl = new QBEImpl(membersList, queryDescriptor);
      memberTableModel = new RowKeyPropertyModel(membersList, "name");
    }
    catch(SQLException e)
    {
      LOGGER.log(Level.SEVERE, "Cannot find members for Oracle Virtual Platform",
          e);
      return "init_model";
    }
    catch(Exception e)
    {
      LOGGER.log(Level.SEVERE, "Failed to get members info for Oracle Virtual Platform", e);

      return "init_model";
    }
    finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }
    // Every path returns the same outcome, so success or failure shows only in the log and in the
    // fields.
    return "init_model";
  }

  /**
   * Builds one of three base statements, then appends optional clauses in a fixed order: tenant,
   * status, then metric range. regionPreTask binds in exactly that order, so any reordering here
   * must be mirrored there.
   */
  private StringBuilder getMemberRegionQuery(boolean virtualPlatformRendered,
      String tenantName, BucketGraphUIMetricData.Metrics metricName,
      int lowerLimit, int upperLimit, Long vmStatus)
  {
    StringBuilder query = null;
    // When the target is itself a virtual platform or SSA mode is on, the else branch selects null
    // for both platform columns and skips the platform association join.
    if(virtualPlatformRendered)
    {
      // Only this variant defines st, which sums VOL_SIZE per server, and its LIKE placeholder
      // precedes the fixed ones; the storage range clauses compare against st.
      if(isAdditionalColumnDisplayed())
      {
        query = new StringBuilder(
            "SELECT d.member_target_name, e.vpf_name, b.current_status, a.allocated_memory_mb, a.allocated_cpu, c1.host_name, st.allocated_storage_gb, tgt.display_name, e.vpf_display_name FROM MGMT$VI_OSV_CFG_DETAILS a, mgmt_current_availability b, mgmt$target_flat_members d, mgmt_targets tgt,"
            + "(SELECT c.dest_me_guid dest_me_guid, host.entity_name host_name FROM gc_assoc_instances c, gc_manageable_entities host WHERE c.assoc_type ='deployed_on' AND host.entity_guid = c.source_me_guid AND host.entity_type = 'host') c1, "
            + "(SELECT c.source_me_guid source_me_guid, vpf.entity_name vpf_name, vpf.display_name vpf_display_name  FROM gc_assoc_instances c, gc_manageable_entities vpf  WHERE c.assoc_type ='deployed_on'  AND vpf.entity_guid = c.dest_me_guid  AND vpf.entity_type = 'oracle_si_virtual_platform') e, "
            + "(SELECT tgt.DISPLAY_NAME,tgt.TARGET_GUID, SUM(cfg.VOL_SIZE) allocated_storage_gb     FROM MGMT_TARGETS tgt, mgmt$vi_osv_storage_cfg cfg     WHERE tgt.TARGET_GUID = cfg.CM_TARGET_GUID     AND cfg.CM_TARGET_NAME LIKE ?     AND cfg.CM_TARGET_TYPE = 'oracle_si_virtual_server'    GROUP BY tgt.DISPLAY_NAME,tgt.TARGET_GUID) st "
            + "WHERE d.member_target_guid = a.cm_target_guid (+) "
            + "AND d.member_target_guid = b.target_guid (+) AND d.member_target_guid = st.target_guid (+) "
            + "AND d.member_target_guid=c1.dest_me_guid(+) "
            + "AND d.member_target_guid=e.source_me_guid(+)"
            + "AND d.aggregate_target_name = ? AND d.aggregate_target_type = ? AND d.member_target_type = ? "
            + "AND d.member_target_guid = tgt.target_guid ");
      }
      else
      {
        query = new StringBuilder(
            "SELECT d.member_target_name, e.vpf_name, b.current_status, a.allocated_memory_mb, a.allocated_cpu, c1.host_name, a.allocated_storage_gb, tgt.display_name, e.vpf_display_name FROM MGMT$VI_OSV_CFG_DETAILS a, mgmt_current_availability b, mgmt$target_flat_members d, mgmt_targets tgt,"
            + "(SELECT c.dest_me_guid dest_me_guid, host.entity_name host_name FROM gc_assoc_instances c, gc_manageable_entities host WHERE c.assoc_type ='deployed_on' AND host.entity_guid = c.source_me_guid AND host.entity_type = 'host') c1, "
            + "(SELECT c.source_me_guid source_me_guid, vpf.entity_name vpf_name, vpf.display_name vpf_display_name  FROM gc_assoc_instances c, gc_manageable_entities vpf  WHERE c.assoc_type ='deployed_on'  AND vpf.entity_guid = c.dest_me_guid  AND vpf.entity_type = 'oracle_si_virtual_platform') e "
            + "WHERE d.member_target_guid = a.cm_target_guid (+) "
            + "AND d.member_target_guid = b.target_guid (+) "
            + "AND d.member_target_guid=c1.dest_me_guid(+) "
            + "AND d.member_target_guid=e.source_me_guid(+) "
            + "AND d.aggregate_target_name = ? AND d.aggregate_target_type = ? AND d.member_target_type = ? "
            + "AND d.member_target_guid = tgt.target_guid ");
      }
    }
    else
    {
      query = new StringBuilder(
          "SELECT d.member_target_name, null vpf_name, b.current_status, a.allocated_memory_mb, a.allocated_cpu, c1.host_name, a.allocated_storage_gb, tgt.display_name, null vpf_display_name FROM MGMT$VI_OSV_CFG_DETAILS a, mgmt_current_availability b, mgmt$target_flat_members d, mgmt_targets tgt,"
          + "(SELECT c.dest_me_guid dest_me_guid, host.entity_name host_name FROM gc_assoc_instances c, gc_manageable_entities host WHERE c.assoc_type ='deployed_on' AND host.entity_guid = c.source_me_guid AND host.entity_type = 'host') c1 "
          + "WHERE d.member_target_guid = a.cm_target_guid (+) "
          + "AND d.member_target_guid = b.target_guid (+) "
          + "AND d.member_target_guid=c1.dest_me_guid(+) "
          + "AND d.aggregate_target_name = ? AND d.aggregate_target_type = ? AND d.member_target_type = ? "
          + "AND d.member_target_guid = tgt.target_guid ");
    }

    // Matched with the same Z/T% style prefix that regionPreTask binds.
    if(tenantName != null)
    {
      query.append("AND d.member_target_name like ? ");
    }
    if(vmStatus != null)
    {
      query.append("AND b.current_status = ? ");
    }
    if(metricName != null)
    {
      switch(metricName)
      {
        // The open side is chosen by which limit is 0: lower 0 gives a test of at most upper,
        // upper 0 gives above lower, and both set give lower < value <= upper. With lower 2 and
        // upper 4, a server with 4 CPUs matches and one with 2 does not.
        case NIMBULA_INSTANCE_ALLOCATED_VCPU:
          if(lowerLimit == 0)
          {
            query.append("AND a.allocated_cpu <= ? ");
          }
          else if(upperLimit == 0)
          {
            query.append("AND a.allocated_cpu > ? ");
          }
          else
          {
            query.append("AND a.allocated_cpu > ? ");
            query.append("AND a.allocated_cpu <= ? ");
          }
          break;
        case NIMBULA_INSTANCE_ALLOCATED_MEMORY_GB:
          if(lowerLimit == 0)
          {
            query.append("AND a.allocated_memory_mb <= ? ");
          }
          else if(upperLimit == 0)
          {
            query.append("AND a.allocated_memory_mb > ? ");
          }
          else
          {
            query.append("AND a.allocated_memory_mb > ? ");
            query.append("AND a.allocated_memory_mb <= ? ");
          }
          break;
        case NIMBULA_INSTANCE_ALLOCATED_STORAGE_GB:
          if(lowerLimit == 0)
          {
            query.append("AND st.allocated_storage_gb <= ? ");
          }
          else if(upperLimit == 0)
          {
            query.append("AND st.allocated_storage_gb > ? ");
          }
          else
          {
            query.append("AND st.allocated_storage_gb > ? ");
            query.append("AND st.allocated_storage_gb <= ? ");
          }
          break;
      }
    }
    return query;
  }

  public List<VirtPlatformMemberBean> getVirtPlatformMembers()
  {
    return membersList;
  }

  public String getOracleVirtualServerType()
  {
    return "oracle_si_virtual_server";
  }

  public void setNimbulaMonitoring(Boolean nimbulaMonitoring)
  {
    this.nimbulaMonitoring = nimbulaMonitoring;
  }

  public Boolean getNimbulaMonitoring()
  {
    return nimbulaMonitoring;
  }

  public String getOracleVirtServerTypeDisplay()
  {
    return SdkViTargetUtil.getTargetTypeDisplayName(
        "oracle_si_virtual_server");
  }

  /**
   * Reruns the QBE query against the full list each time, so filters do not stack; it needs a
   * prior successful regionPreTask, since qbeImpl is created there.
   */
  public void processTableFilter(QueryEvent event)
  {
    qbeImpl.setData(membersList);
    filteredMembers = (List<VirtPlatformMemberBean>) qbeImpl.processQuery();
    if(filteredMembers == null)
    {
      filteredMembers = membersList;
    }
    memberTableModel = new RowKeyPropertyModel(filteredMembers, "name");
  }

  public QueryDescriptor getQueryDescriptor()
  {
    return queryDescriptor;
  }

  public String getEmptyText()
  {
    return "";
  }

  public RowKeyPropertyModel getMemberTableModel()
  {
    return memberTableModel;
  }

  public void setMemberTab(RichTable memberTab)
  {
    this.memberTab = memberTab;
  }

  public RichTable getMemberTab()
  {
    return memberTab;
  }

  /**
   * Both conditions must hold; ssaMode is unboxed here.
   */
  public boolean isVirtualPlatFormRendered()
  {
    return !"oracle_si_virtual_platform".equals(targetType)
        && !ssaMode;
  }

  public void setStatusList(List<SelectItem> statusList)
  {
    this.statusList = statusList;
  }

  public List<SelectItem> getStatusList()
  {
    return statusList;
  }

  public void setTenantName(String tenantName)
  {
    this.tenantName = tenantName;
  }

  public String getTenantName()
  {
    return tenantName;
  }

  public void setVmStatus(Long vmStatus)
  {
    this.vmStatus = vmStatus;
  }

  public Long getVmStatus()
  {
    return vmStatus;
  }

  public void setLowerLimit(int lowerLimit)
  {
    this.lowerLimit = lowerLimit;
  }

  public int getLowerLimit()
  {
    return lowerLimit;
  }

  public void setUpperLimit(int upperLimit)
  {
    this.upperLimit = upperLimit;
  }

  public int getUpperLimit()
  {
    return upperLimit;
  }

  /**
   * True when a status or metric filter is active, meaning there is something for show-all to
   * clear.
   */
  public boolean isShowAllRendered()
  {
    return (this.vmStatus != null) || (this.metricName != null);
  }

  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  public String getTargetName()
  {
    return targetName;
  }

  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  public String getTargetType()
  {
    return targetType;
  }

  /**
   * Metric labelling expects metricName to be non-null whenever the additional column is shown.
   * With neither that flag nor a status, filter and value stay null when formatted.
   */
  public String getFilterString()
  {
    String filter = null;
    String value = null;
    if(additionalColumnDisplayed)
    {
      filter = metricName.getO1AxisTitle();
      // Lower 0 means only an upper bound exists, and that case uses the LOWER_LIMIT key with the
      // upper value as its argument.
      if(getLowerLimit() == 0)
      {
        value = ViModelnmonitorUiUtil.getLocalizedMsg(
            "VI_TENANT_VM_FILTER_VALUE_LOWER_LIMIT",
            new Object[] {getUpperLimit()});
      }
      else if(getUpperLimit() == 0)
      {
        value = ViModelnmonitorUiUtil.getLocalizedMsg(
            "VI_TENANT_VM_FILTER_VALUE_UPPER_LIMIT",
            new Object[] {getLowerLimit()});
      }
      else
      {
        value = ViModelnmonitorUiUtil.getLocalizedMsg(
            "VI_TENANT_VM_FILTER_VALUE",
            new Object[] {getLowerLimit(), getUpperLimit()});
      }
    }
    else if(vmStatus != null)
    {
      filter = ViModelnmonitorUiUtil.getLocalizedMsg("DM_VP_MEM_STATUS_HDR");
      // Any status other than 0 is labelled up.
      value = (vmStatus.longValue() == 0) ? ViModelnmonitorUiUtil.getLocalizedMsg(
          STATUS_DOWN) : ViModelnmonitorUiUtil.getLocalizedMsg(STATUS_UP);
    }
    String filterString = ViModelnmonitorUiUtil.getLocalizedMsg(
        "VI_TENANT_VM_FILTER_STRING", new Object[] {filter, value});
    return filterString;
  }

  public void setAdditionalColumnDisplayed(boolean additionalColumnDisplayed)
  {
    this.additionalColumnDisplayed = additionalColumnDisplayed;
  }

  public boolean isAdditionalColumnDisplayed()
  {
    return additionalColumnDisplayed;
  }

  /**
   * Carries only displayAddCol to the next page, dropping the metric and limits; without the
   * additional column no filterMap is put at all.
   */
  public String showAll()
  {
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    if(isAdditionalColumnDisplayed())
    {
      Map<String, String> filterMap = new HashMap();
      filterMap.put("displayAddCol", "true");
      ipmBean.getParams().put("filterMap", filterMap);
    }
    return "goto_vi-tenancy-filtered-vms-page";
  }
}
