/*
 * Checks that a DBaaS request fits its quota before provisioning continues. For "discover"
 * maintenance runs, the request details are built from job variables, including zone and pool
 * GUIDs looked up by name and type. Otherwise they are loaded from the repository by request id.
 * DbaasQuotaValidator then checks them against the MEM_SIZE and STORAGE_SIZE variables. On a quota
 * failure, the request status is set to NO_QUOTA_ERROR before the step fails. I/O and SQL errors
 * are logged and rethrown as ProcedureException.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.SQLException;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.quota.exception.SsaDbaasQuotaValidationException;
import oracle.sysman.ssa.dbaas.model.common.request.SsaDbaasRequestModel;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaDbaasRequestDetailsBean;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.dbprov.placement.DbaasQuotaValidator;

public class QuotaValidation extends DbaasAbstractComputeStep
{
  private Logger mLogger = Logger.getLogger(QuotaValidation.class);

  /**
   * Default constructor
   */
  public QuotaValidation()
  {
    super();

    // STEP_NAME is set to a message key rather than display text.
    super.STEP_NAME = "DBAAS_STEP_QUOTA_NAME";
    mLogger.fine("QuotaValidation constructor");
  }

  @Override
  public Object execute() throws ProcedureException
  {
    DbaasQuotaValidator validator = null;
    String requestId = getVariableValueAsString("ssaRequestId");
    /**
     * For discover requests the request details are built from the
     * values stored in the job instead of being fetched through the model api.
     */
    String purpose = getVariableValueAsString("MAINTENANCE_PURPOSE");

    try {
      SsaDbaasRequestModel model = new SsaDbaasRequestModel();
      SsaDbaasRequestDetailsBean requestData = null;
      // The comparison ignores case, so "DISCOVER" also takes this branch; a null or empty purpose
      // loads the request from the repository.
      if (!SsaCommonUtil.isNullOrEmpty(purpose) && purpose.equalsIgnoreCase("discover")) {

        String m_ssaUser =  getVariableValueAsString("ssaUser");
        String m_destZoneName = getVariableValueAsString("DEST_ZONE_NAME");
        String m_destZoneType = getVariableValueAsString("DEST_ZONE_TYPE");
        String m_poolDestName = getVariableValueAsString("DEST_POOL_NAME");
        String m_poolDestType = getVariableValueAsString("DEST_POOL_TYPE");
        String poolGuid = SsaCommonUtil.getTargetGuid(m_poolDestName, m_poolDestType);
        String zoneGuid = SsaCommonUtil.getTargetGuid(m_destZoneName, m_destZoneType);
        // requestId must be numeric text for the BigDecimal constructor. The three nulls are
        // detail fields that are not available from job variables.
        requestData = new SsaDbaasRequestDetailsBean(new BigDecimal(requestId), null, null, null, m_destZoneName, m_destZoneType, zoneGuid,
            m_poolDestName, m_poolDestType, poolGuid, m_ssaUser);

      }
      else{
         requestData = model.getRequestDetails(getConn(), requestId);
      }
      String storageSize = getVariableValueAsString("STORAGE_SIZE");
      String sgaSize = getVariableValueAsString("MEM_SIZE");
      // MEM_SIZE is passed as the SGA size before STORAGE_SIZE. A null or non-numeric value throws
      // NumberFormatException, which is not caught here and escapes execute.
      validator = new DbaasQuotaValidator(getConn(), getExecutionContext().getOutputWriter(getConn()), requestData, Double.parseDouble(sgaSize),
          Double.parseDouble(storageSize));
      validator.validateQuota();

    }
    catch (IOException e) {
      mLogger.severe("Unable to write contents to output log. " + e.getMessage(), e);
      throw new ProcedureException("Unable to write contents to output log. " + e.getMessage());
    }
    catch (SQLException e) {
      mLogger.severe("Unable to fetch data from repository. " + e.getMessage(), e);
      throw new ProcedureException("Unable to fetch data from repository. " + e.getMessage());
    }
    catch (SsaDbaasQuotaValidationException e) {
      // Update the status of the request as no quota error.
      updateStatus(Integer.parseInt(requestId));
      // Only the validator's message is kept, after the request status has been updated. requestId
      // must parse as an int for that update to run.
      throw new ProcedureException(e.getMessage());
    }

    return null;
  }

  /**
   * Sets the appropriate request status for this request.
   * 
   * @param requestId
   * @throws ProcedureException
   */
  protected void updateStatus(int requestId) throws ProcedureException
  {
    // Check and set the CFW context.
    boolean isContextSetAlready = true;
    try {
      // The returned flag is passed to removeCfwContext in finally. If this call throws, the flag
      // keeps its initial true value.
      isContextSetAlready = SsaCommonUtil.setCfwContext();

      // Update the request status to "No Quota Error".
      RequestManagerFactory reqMgrFactory = RequestManagerFactory.getInstance();
      RequestManager reqManager = reqMgrFactory.getRequestManager();
      // Marks the request as failed for lack of quota; CFW and SQL failures during the update
      // become ProcedureException.
      reqManager.updateRequestStatus(requestId, RequestStatus.NO_QUOTA_ERROR);
    }
    catch (CfwException e) {
      mLogger.severe("Unable to update the request status. " + e.getMessage(),  new Object[]{});
      throw new ProcedureException("Unable to update the request status. " + e.getMessage());
    }
    catch (SQLException e) {
      mLogger.severe("Unable to update the request status. " + e.getMessage(),  new Object[]{});
      throw new ProcedureException("Unable to update the request status. " + e.getMessage());
    }
    finally {
      SsaCommonUtil.removeCfwContext(isContextSetAlready);
    }
  }
}
