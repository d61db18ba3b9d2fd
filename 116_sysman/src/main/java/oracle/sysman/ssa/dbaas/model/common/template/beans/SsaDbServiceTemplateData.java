/*
 * Describes a database service template operation. The constructor takes the name and description
 * as given, fills in service family and type from the target type, attaches a CDP service
 * executable built from the procedure configuration, and reads the default purpose ID from the
 * repository. Zone and pool additions or removals are recorded with that purpose ID. Roles go
 * through inherited add and remove methods. Workloads are kept in local pending add and remove
 * lists for the caller to read back.
 */
package oracle.sysman.ssa.dbaas.model.common.template.beans;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.cloud.exception.ServiceExecutableException;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable;
import oracle.sysman.emInternalSDK.cloud.xaas.template.TemplateOperation;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.ssa.common.model.workload.beans.WorkLoadInput;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.template.DatabaseServiceTemplateModel;
import oracle.sysman.ssa.xaas.model.executable.CdpServiceExecutable;

public class SsaDbServiceTemplateData extends TemplateOperation {
  private static final long serialVersionUID = 1L;
  private SsaDbTargetTypes m_dbTargetType = null;
  /**
   * The model and workload fields are transient, so Java serialization skips them and they are
   * null in a deserialized copy.
   */
  private transient DatabaseServiceTemplateModel m_model = null;
  /**
   * Read once in the constructor and attached to every zone added or removed; it stays null if the
   * repository returns no default purpose row.
   */
  private BigDecimal m_purposeId = null;
  private transient List<WorkLoadInput> m_addedWorkLoad = null;
  private transient List<WorkLoadInput> m_removedWorkLoad = null;
  private transient WorkLoadInput m_defaultWorkLoad = null;

  public SsaDbServiceTemplateData(SsaDbTargetTypes targetType, String name, String description, Connection conn,
                                  ProcedureConfiguration procConfig) throws SQLException, ServiceExecutableException {
    m_dbTargetType = targetType;
    m_model = new DatabaseServiceTemplateModel();
    setName(name);
    setDescription(LocalizableString.getConstant(description));
    setServiceFamily(targetType.getServiceFamily());
    setServiceType(targetType.getServiceType());
    setServiceExecutable(getServiceExecutable(targetType, procConfig));
    // Runs last and uses m_model, which is created earlier in the constructor; an SQLException
    // here aborts construction.
    setDefaultPurposeId(conn);
  }

  private void setDefaultPurposeId(Connection conn) throws SQLException{
    m_purposeId = m_model.getDefaultPurposeId(conn);
  }


  private ServiceExecutable getServiceExecutable(SsaDbTargetTypes targetType,
                                                 ProcedureConfiguration procConfig) throws ServiceExecutableException {
    CdpServiceExecutable cdpExecutable = new CdpServiceExecutable(targetType.getServiceFamily(), targetType.getServiceType(), procConfig);
    return cdpExecutable;
  }


  public void addZone(String zoneId, String poolId) {
    addAddedPool(zoneId, m_purposeId, poolId);
  }

  public void addRole(String roleName) {
    addAddedRole(roleName);
  }

  public void removeRole(String roleName) {
    addRemovedRole(roleName);
  }

  public void removeZone(String zoneId, String poolId) {
    addRemovedPool(zoneId, m_purposeId, poolId);
  }

  /**
   * The list is created on the first call, so getWorkLoadToBeAdded returns null until a workload
   * is added; repeated or null entries are kept as given.
   */
  public void addWorkLoad(WorkLoadInput wl) {
    if(m_addedWorkLoad == null)
      m_addedWorkLoad = new ArrayList<WorkLoadInput>();
      m_addedWorkLoad.add(wl);
  }

  public List<WorkLoadInput> getWorkLoadToBeAdded() {
    return m_addedWorkLoad;
  }

  public List<WorkLoadInput> getWorkLoadToBeRemoved() {
    return m_removedWorkLoad;
  }

  /**
   * Like addWorkLoad, the list exists only after the first removal, so getWorkLoadToBeRemoved
   * returns null until then.
   */
  public void removeWorkLoad(WorkLoadInput wl) {
    if(m_removedWorkLoad == null)
      m_removedWorkLoad = new ArrayList<WorkLoadInput>();

    m_removedWorkLoad.add(wl);
  }

  public void setDefaultWorkLoad(WorkLoadInput m_defaultWorkLoad) {
    this.m_defaultWorkLoad = m_defaultWorkLoad;
  }

  public WorkLoadInput getDefaultWorkLoad() {
    return m_defaultWorkLoad;
  }
}
