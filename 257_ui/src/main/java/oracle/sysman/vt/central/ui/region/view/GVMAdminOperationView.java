/*
 * Submits a live migration of guest VMs as a single job and records that job for display. submit
 * reads the chosen action, the per-VM migration rows and the context target from the inter-page
 * message bean. It builds three name lists and calls the admin operation manager, which
 * createAdminOperationManager first binds to the current user's connection, EM user and locale.
 * The resulting job execution is wrapped in JobExecutionData and exposed by getJobExecData; that
 * list is null until submit has run and is replaced on every call.
 */
package oracle.sysman.vt.central.ui.region.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.VirtualizationManagerFactory;
import oracle.sysman.sdkImpl.vt.service.common.util.VCAction;
import oracle.sysman.sdkImpl.vt.service.target.api.AdminOperationManager;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.central.ui.target.JobExecutionData;
import oracle.sysman.vt.central.ui.target.gvm.pojo.LiveMigrateDataBean;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

/**
 * Submits guest VM admin operations (live migration) and keeps the resulting job executions.
 */
public class GVMAdminOperationView {

  private List<JobExecutionData> jobExecData;
  private Logger logger = Logger.getLogger(GVMAdminOperationView.class);

  /**
   * Returns an empty outcome on success. After any exception it shows an error dialog, logs the
   * cause and returns null. local_migrate selects the storage-migration variant, which also sends
   * a target repository for each VM.
   */
  public String submit(boolean local_migrate){
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    VCAction action = (VCAction) ipmBean.getParams().get("SELECTED_ACTION");
    List<VTTarget> targets = (List<VTTarget>) ipmBean.getParams().get("SELECTED_TARGET");
    AdminOperationManager m_adminOprMgr = null;

    try {
      m_adminOprMgr = createAdminOperationManager();
      List<JobExecution> jobExes = new ArrayList<JobExecution>();
      // Reset on each call so the page only shows jobs from this submission. It stays empty when
      // the action is not live migration or the manager returns no job.
      jobExecData = new ArrayList<JobExecutionData>();

      if (action.equals(VCAction.LIVE_MIGRATE_GUEST_VM)) {
        JobExecution aJobExe = null;
        List<LiveMigrateDataBean> migrateInfo = (List<LiveMigrateDataBean>) ipmBean.getParams()
                                                                                   .get("GUESTVM_LIVE_MIGRATE_DATA");
        List<String> gvmNames = new ArrayList<String>();
        List<String> targetServers = new ArrayList<String>();
        List<String> targetRepositories = new ArrayList<String>();

        String contextTarget = (String) ipmBean.getParams().get("CONTEXT_TARGET_NAME");
        String contextTargetType = (String) ipmBean.getParams().get("CONTEXT_TARGET_TYPE");

        // The lists are kept index-aligned, so entry i of each describes the same guest VM. A
        // missing server or repository is sent as an empty string rather than skipped, because
        // skipping it would shift every later entry.
        for (LiveMigrateDataBean gvminfo : migrateInfo) {
          gvmNames.add(gvminfo.getGuestvmName());
          if (gvminfo.getTargetServerName() == null) {
            targetServers.add("");
          } else {
            targetServers.add(gvminfo.getTargetServerName());
          }
          // Repository entries are only gathered for local migration; otherwise targetRepositories
          // stays empty and is not passed on.
          if (local_migrate) {
            if (gvminfo.getTargetRepoUuid() == null) {
              targetRepositories.add("");
            } else {
              targetRepositories.add(gvminfo.getTargetRepoUuid());
            }
          }
        }
        if (local_migrate) {
          aJobExe =
            m_adminOprMgr.liveMigrateMultiGvmsStorage(gvmNames, "oracle_vm_guest", targetServers, targetRepositories, "oracle_vm_server", contextTarget,
                contextTargetType);
        } else {
          aJobExe =
            m_adminOprMgr.liveMigrateMultiGuestVMs(gvmNames, "oracle_vm_guest", targetServers, "oracle_vm_server", contextTarget, contextTargetType);
        }
        if (aJobExe != null) {
          jobExes.add(aJobExe);
          // The job is recorded against the context target, not against the migrated VMs, because
          // one job covers all of them.
          JobExecutionData jdata =
            new JobExecutionData(contextTarget, contextTargetType, aJobExe.getJobName(), aJobExe.getJobExecutionID(), aJobExe.getJobType());
          jobExecData.add(jdata);
        }
      }

      return "";
    } catch (Exception e) {

      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),
                                "VT_GVM_OPERATION_ERROR_SUMMARY", "VT_GVM_OPERATIOM_ERROR_DETAIL");
      logger.severe(e.getMessage(), e);
      return null;
    }
  }

  /**
   * The virtualization context must be set before the manager is fetched from the factory, so that
   * the manager acts for the current EM user and locale over the session connection. A
   * SQLException reaches submit, which handles it like any other failure.
   */
  private AdminOperationManager createAdminOperationManager() throws SQLException {

    EMSecurityContext emSecurityContext = EMSecurityContext.getSecurityContext();
    String user = emSecurityContext.getEMUser();
    Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    Connection conn = EMSecurityContext.getConnection();
    VirtualizationManagerFactory.setVirtualizationContext(conn, user, locale);
    return VirtualizationManagerFactory.getOVMAdminOperationManager();

  }

  public String cancel() {

    return "";
  }

  public List<JobExecutionData> getJobExecData() {
    return jobExecData;
  }

}
