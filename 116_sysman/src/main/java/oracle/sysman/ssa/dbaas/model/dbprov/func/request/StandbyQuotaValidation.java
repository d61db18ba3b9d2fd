/*
 * Checks the self-service quota for a standby database. It loads the request details for
 * ssaRequestId and parses MEM_SIZE and STORAGE_SIZE as doubles. It then runs
 * DbaasStandbyQuotaValidator with the repository connection and the job output writer. A failed
 * quota check updates the request status before throwing a ProcedureException, while I/O and SQL
 * errors are only logged and rethrown.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.io.IOException;
import java.sql.SQLException;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.quota.exception.SsaDbaasQuotaValidationException;
import oracle.sysman.ssa.dbaas.model.common.request.SsaDbaasRequestModel;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaDbaasRequestDetailsBean;
import oracle.sysman.ssa.dbaas.model.dbprov.placement.DbaasStandbyQuotaValidator;

public class StandbyQuotaValidation extends QuotaValidation{
	private Logger mLogger = Logger.getLogger(StandbyQuotaValidation.class);

	public StandbyQuotaValidation(){
		mLogger.fine("StandbyQuotaValidation constructor");
	}

	@Override
	public Object execute() throws ProcedureException {
		DbaasStandbyQuotaValidator validator = null;
		String requestId = getVariableValueAsString("ssaRequestId");
		try{
			SsaDbaasRequestModel model=new SsaDbaasRequestModel();
			SsaDbaasRequestDetailsBean requestData = model.getRequestDetails(requestId);
			String storageSize = getVariableValueAsString("STORAGE_SIZE");
			String sgaSize = getVariableValueAsString("MEM_SIZE");
			// MEM_SIZE is passed as the SGA size. A missing or non-numeric value makes parseDouble
			// throw an unchecked exception that none of the catches below handle.
			validator = new DbaasStandbyQuotaValidator(getConn(),getExecutionContext().getOutputWriter(getConn()),requestData,Double.parseDouble(sgaSize),Double.parseDouble(storageSize));
			validator.validateQuota();
		}catch(IOException e){
			mLogger.severe("Unable to write contents to output log. "+e.getMessage(),e);
			throw new ProcedureException("Unable to write contents to output log. "+e.getMessage());
		} catch (SQLException e) {
			mLogger.severe("Unable to fetch data from repository. "+e.getMessage(),e);
			throw new ProcedureException("Unable to fetch data from repository. "+e.getMessage());
		} catch (SsaDbaasQuotaValidationException e) {
			//update the request status
			updateStatus(Integer.parseInt(requestId));
			throw new ProcedureException(e.getMessage());
		}
		return null;
	}
}
