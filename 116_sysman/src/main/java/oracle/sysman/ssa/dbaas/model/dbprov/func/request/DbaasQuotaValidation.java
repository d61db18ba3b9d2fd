/*
 * Procedure step that checks a self-service database request against its quota. execute looks up
 * the request by the ssaRequestId variable, reads the requested memory and storage sizes from job
 * variables, and hands them with the request details to a DbaasQuotaValidator. A quota violation
 * first marks the request NO_QUOTA_ERROR through the request manager and then fails the step.
 * Repository or output-log errors fail the step without touching the request status.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.io.IOException;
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

/**
 * This class is responsible for quota validation of requests
 *
 */
public class DbaasQuotaValidation extends 
    DbaasAbstractComputeStep
{
    private static final Logger s_logger = Logger.getLogger(DbaasQuotaValidation.class);
    /**
     * Constructor
     */
    public DbaasQuotaValidation()
    {
        STEP_NAME="DBAAS_STEP_QUOTA_NAME";
    }

    /**
     * This method fetches the requestDetails and goes on to validate whether the
     * request is violating the quota limitation
     *
     * @throws ProcedureException if quota is violated/error encountered during quota
     * validation
     */
    @Override
    public Object execute()
    throws ProcedureException
    {

        DbaasQuotaValidator    validator = null;

        //Fetches the requestId
        String requestId = getVariableValueAsString("ssaRequestId");
        try
        {
            //Instantiate a request model
            SsaDbaasRequestModel   requestModel   = new SsaDbaasRequestModel();
            SsaDbaasRequestDetailsBean requestData   = requestModel.getRequestDetails(getConn(), requestId);
            
            //Fetch the STORAGE_SIZE and MEM_SIZE of the request and assign to the validator
            String storageSize   = getVariableValueAsString("STORAGE_SIZE");
            // Both sizes arrive as strings and are parsed with Double.parseDouble below, so each
            // must hold a decimal number, for example "2048" becomes 2048.0.
            String sgaSize       = getVariableValueAsString("MEM_SIZE");

            // The validator gets the repository connection and the job output writer, so its
            // messages go to this step's output; note the memory value is passed before the
            // storage value.
            validator  = new DbaasQuotaValidator(getConn(), getExecutionContext().getOutputWriter(getConn()), 
                                                 requestData,  Double.parseDouble(sgaSize),
                                                 Double.parseDouble(storageSize));
            
            //Kick off quota validation
            validator.validateQuota();
        } catch (IOException e)
        {
            s_logger.severe("Unable to write contents to output log. " + e.getMessage(), e);
            throw new ProcedureException("Unable to write contents to output log. " + e.getMessage());                
        } catch (SQLException e)
        {
            s_logger.severe("Unable to fetch data from repository. " + e.getMessage(),e);
            throw new ProcedureException("Unable to fetch data from repository. " + e.getMessage());
        } catch (SsaDbaasQuotaValidationException e)
        {
            // The request id is parsed back to an int for the status update, so it must be
            // numeric; after the update the step still fails with the validator's message.
            updateStatus(Integer.parseInt(requestId));
            throw new ProcedureException(e.getMessage());
        }
        return null;
    }
    
    private void updateStatus(int requestId)  throws ProcedureException
    {
       // Starts true so that if setCfwContext throws, removeCfwContext in the finally block still
       // receives a defined flag.
       boolean isContextSetAlready = true;
       try
       {
           // The returned flag is kept and handed to removeCfwContext, pairing this setup with the
           // teardown whether or not the update succeeds.
           isContextSetAlready = SsaCommonUtil.setCfwContext();  
           RequestManagerFactory reqMgrFactory = RequestManagerFactory.getInstance();
           RequestManager requestManager = reqMgrFactory.getRequestManager();
           // Marks the request as rejected for lack of quota; a CfwException or SQLException from
           // here becomes a ProcedureException, which is thrown instead of the quota error in
           // execute.
           requestManager.updateRequestStatus(requestId, RequestStatus.NO_QUOTA_ERROR);   
       } 
       catch (CfwException e)
       {
           s_logger.severe("Unable to update the request status. " + e.getMessage());
           throw new ProcedureException("Unable to update the request status. " + e.getMessage());
       } 
       catch (SQLException e)
       {
           s_logger.severe("Unable to update the request status. " + e.getMessage());
           throw new ProcedureException("Unable to update the request status. " + e.getMessage());
       }
       finally
       {
           SsaCommonUtil.removeCfwContext(isContextSetAlready);
       }
       
    }
}
