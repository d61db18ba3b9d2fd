/*
 * Finishes a Kubernetes request after its main operation. It first checks that the request and its
 * config data are present. When the request has a lifetime end date, it submits an end-request job
 * as the request owner and records that job's id on the request. If the request ended in
 * EXECUTION_ERROR and uses a network profile, each recorded IP address is freed. Any exception in
 * these steps returns INTERNAL_ERROR.
 */
package oracle.sysman.vt.pcajobs.pojo.jobs.commands.KubernetesCluster;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManager;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManagerFactory;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vt.pcaservice.provisioning.kubecluster.util.KubeClusterUtil;
import oracle.sysman.vt.service.request.impl.RequestDAO;

public class PostKubeClusterOperationCmd extends AbstractKubeClusterCommand {

  @SuppressWarnings("rawtypes")
  @Override
  protected int[] executeKubeClusterCommand(HashMap cmdParams, Request request) {

    VirtualizationContext.setContext(getConnection(), "VT", Locale.ENGLISH);

    // A null request or null config data fails with failure code 2 before anything else is done.
    if (request == null) {
      writeOutput("Request cannot be null");
      LOGGER.error("Request cannot be null");
      return new int[] {
          TaskResultCode.FAILURE, 2
      };
    }
    if (request.getRequestConfigData() == null) {
      writeOutput("Config Data in request is null");
      LOGGER.error("Config Data in request is null");
      return new int[] {
          TaskResultCode.FAILURE, 2
      };
    }

    try {
      // submit end jobs
      if(request.getLifeTime().getEndDate() != null) {
        // The request is copied into a final local so the anonymous EMWork can refer to it.
        final Request requestWrapper = request;
        // The end job is submitted under the request owner's identity, not the user running this
        // command.
        EMSecurityContext.getSecurityContext().doWorkAsUser(getRequestOwner(), new EMWork() {
          public void doWork() throws Exception {
            // The current context is saved so the finally block can restore it after this work
            // rebinds the context to a new connection; if no context existed, nothing is restored.
            VirtualizationContext vCtxt = VirtualizationContext.getContext();
            try {
              VirtualizationContext.setContext(getConnection(), "VT", Locale.ENGLISH);
              writeOutput("Submitting the End Request Job...");

              String endJobType = "";
              endJobType = "EndKubeRequest";
              String requestEndJob = KubeClusterUtil.submitEndKubeClusterRequestJob(requestWrapper, endJobType);
              writeOutput("Submitted the End Request Job " + requestEndJob + " succeeded.");
              // The returned job id is stored against the request id.
              RequestDAO.updateRequestEndJob(requestEndJob, requestWrapper.getRequestId());
            } finally {
              if (vCtxt != null) {
                VirtualizationContext.setContext(vCtxt.getConnection(), vCtxt.getInvokingApplication(),
                    vCtxt.getLocale());
              }
            }
          }
        });
        writeOutput("Request config data successfully updated.");
      }

      // if error, free the IP addresses used
      if (Request.RequestStatus.EXECUTION_ERROR.equals(request.getStatus())) {
        KubeClusterRequestConfigData reqConfig =
            (KubeClusterRequestConfigData) request.getRequestConfigData();

        if (reqConfig.isNwProfile()) {
          List<String> ipAddressesUsed = reqConfig.getIpAddressesUsed();
          if (ipAddressesUsed != null && !ipAddressesUsed.isEmpty()) {
            for (String i : ipAddressesUsed) {
              // Null or empty entries are skipped; every other address is released through
              // AdminManager.freeIPAddress.
              if(i != null && !i.isEmpty()) {
                AdminManager adminMgr = AdminManagerFactory.getInstance().getAdminManager();
                adminMgr.freeIPAddress(i);
              }
            }
          }
        }

      }

    } catch (Exception e) {
      writeError("Execution Failed: Error submit the end requests job,"
          + "Check log files for details.");
      LOGGER.error("Execution Failed: Error submit the end requests job,"
          + "Check log files for details.", e);
      return new int[] {
          TaskResultCode.FAILURE, FailureCode.INTERNAL_ERROR
      };

    }
    return new int[] {
        TaskResultCode.SUCCESS, FailureCode.NOT_DEFINED
    };
  }

  /**
   * Returns the type of the command's own request field instead of a fixed type.
   */
  @Override
  protected RequestType getValidRequestType() {
    return request.getRequestType();
  }

}
