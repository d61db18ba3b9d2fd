/*
 * Checks a request's resource needs against quota with PdbaasQuotaValidator. For the discover and
 * PDB_RESIZE purposes, memory and storage are taken from the TOTAL_MEMORY and STORAGE_SIZE
 * variables. A quota failure marks the request NO_QUOTA_ERROR and fails the step. I/O and SQL
 * failures become a ProcedureException without a status change.
 */
package oracle.sysman.ssa.dbaas.model.pdb.func.request;

import java.io.IOException;
import java.sql.SQLException;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.quota.exception.SsaDbaasQuotaValidationException;
import oracle.sysman.ssa.dbaas.model.pdb.func.PdbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.pdb.quota.PdbaasQuotaValidator;

public class PdbaasValidateQuota extends PdbaasAbstractComputeStep {

  public PdbaasValidateQuota() {
    super(PdbaasValidateQuota.class, false);
  }

  @Override
  public void executeStep() throws ProcedureException {
    PdbaasQuotaValidator validator = null;
    try {

      validator = new PdbaasQuotaValidator(getConn(), getExecutionContext().getOutputWriter(
          getConn()), getRequestData());
      String purpose = getVariableValueAsString("MAINTENANCE_PURPOSE");
      // The purpose is compared case-insensitively; for other purposes the setters are not called
      // and the validator works from the request data alone.
      if ("discover".equalsIgnoreCase(purpose) || "PDB_RESIZE".equalsIgnoreCase(purpose)) {
        String totalMemory = getVariableValueAsString("TOTAL_MEMORY");
        String storageSize = getVariableValueAsString("STORAGE_SIZE");
        // A null or non-numeric value makes parseDouble throw an unchecked exception that none of
        // the catch blocks below handle.
        validator.setMemoryRequested(Double.parseDouble(totalMemory));
        validator.setStorageRequested(Double.parseDouble(storageSize));
      }
      validator.validateQuota();
    } catch (IOException e) {
      getLogger().severe("Unable to write contents to log file. " + e.getMessage());
      throw new ProcedureException("Unable to write contents to log file. " + e.getMessage());
    } catch (SQLException e) {
      getLogger().severe("Unable to fetch quota from repository. " + e.getMessage());
      throw new ProcedureException("Unable to fetch quota from repository. " + e.getMessage());
    } catch (SsaDbaasQuotaValidationException e) {
      // The status is updated before the step fails; if the update itself fails, its
      // ProcedureException is thrown in place of the quota message.
      updateStatus();
      getLogger().severe("Insufficient resource available. " + e.getMessage());
      throw new ProcedureException("Insufficient resource available. " + e.getMessage());
    }

  }

  /**
   * Updates the request status to no quota error
   *
   * @throws ProcedureException
   */
  private void updateStatus() throws ProcedureException {
    // Starts as true, so if setCfwContext throws, the finally block passes true to
    // removeCfwContext.
    boolean isContextSetAlready = true;
    try {
      isContextSetAlready = SsaCommonUtil.setCfwContext();
      RequestManagerFactory reqMgrFactory = RequestManagerFactory.getInstance();
      RequestManager reqManager = reqMgrFactory.getRequestManager();
      // The Long request id is narrowed to int for this call.
      reqManager.updateRequestStatus(getRequestData().getRequestId().intValue(),
          RequestStatus.NO_QUOTA_ERROR);
    } catch (CfwException e) {
      getLogger().severe("Unable to update the request status. " + e.getMessage());
      throw new ProcedureException("IUnable to update the request status. " + e.getMessage());
    } catch (SQLException e) {
      getLogger().severe("Unable to update the request status. " + e.getMessage());
      throw new ProcedureException("IUnable to update the request status. " + e.getMessage());
    } finally {
      // Runs on every path, so the cfw context set above is removed according to the value
      // setCfwContext returned.
      SsaCommonUtil.removeCfwContext(isContextSetAlready);
    }

  }

}
