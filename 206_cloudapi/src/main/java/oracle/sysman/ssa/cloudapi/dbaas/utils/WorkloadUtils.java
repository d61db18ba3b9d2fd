package oracle.sysman.ssa.cloudapi.dbaas.utils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.cloudapi.Metric;
import oracle.sysman.ssa.common.model.workload.WorkLoadFactory;
import oracle.sysman.ssa.common.model.workload.api.WorkLoad;

/**
 * Maps a service template's id and guid to its configuration (executable instance) guid, and lists
 * the workloads of a service template.
 */
public class WorkloadUtils
{
  private static final String EXECUTABLE_INST_GUID_QUERY =
    "select EXECUTABLE_INST_GUID from GP_CFW_SERVICE_TEMPLATES where TEMPLATE_ID = ?";

  private static final String TEMPLATE_GUID_QUERY =
    "select service_template_guid from ssa_service_templates where service_template_ref = ?";

  /**
   * @param serviceTemplateId id of the service template
   * @return guid of its configuration, null when no template has this id
   */
  public static String getExecutableInstGuid(String serviceTemplateId)
  {
    return firstValue(Metric.ExecuteQuery(EXECUTABLE_INST_GUID_QUERY, new Object[] { serviceTemplateId }));
  }

  /**
   * @param configGUID guid of a service template's configuration
   * @return guid of that service template, null when none has this configuration
   */
  public static String getServiceTemplateGuid(String configGUID)
  {
    return firstValue(Metric.ExecuteQuery(TEMPLATE_GUID_QUERY, new Object[] { configGUID }));
  }

  /**
   * @return the workloads of the service template
   */
  public static List<WorkLoad> getWorkLoadsForTemplate(String serviceTemplateGUID) throws SQLException
  {
    return WorkLoadFactory.instance().fetchWorkloadsofServiceTemplate(EMSecurityContext.getConnection(), serviceTemplateGUID,
                                                                      EMExecutionContext.getExecutionContext().getLocale());
  }

  /**
   * @return the workloads of the service template, as the platform template resources show them
   */
  public static List<Workload> getWorkLoadsForPlatformTemplateAPI(String context) throws SQLException
  {
    List<Workload> workloads = new ArrayList<Workload>();
    for (WorkLoad wl : getWorkLoadsForTemplate(context))
      workloads.add(new Workload(wl.getName(), wl.getDescription(), wl.getAttributes()));
    return workloads;
  }

  private static String firstValue(List<Object[]> rows)
  {
    return rows.isEmpty() ? null : (String) rows.get(0)[0];
  }
}
