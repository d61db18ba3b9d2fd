package oracle.sysman.ssa.dbaas.model.home;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.request.CfwRequestFilterParam;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestSummary;
import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation;
import oracle.sysman.ssa.dbaas.model.home.impl.SSADbOperationImpl;

/**
* Model class for handling Database related operations for non PDB targets.
*   
**/
public class SSADbHomePageModel  
{

	/**
     * Constructor.
     */
    public SSADbHomePageModel() {
    	super();
    }
    
    /**
    *This method returns the object of non-RAC DB model class.
    * @param targetName Name of the database target.
    * @param targetType Type of the database target.
    * @return SSADbOperation object of non-RAC DB model class.
    */
   public SSADbOperation getSSADbOperation(String targetName, String targetType) throws ProvAppMissingDataException {

		// Each call builds a new operation object; nothing is cached between calls.
		return new SSADbOperationImpl(targetName, targetType);
   }
   
	/**
	 *This method returns the object of non-RAC DB model class.
	 * @param targetName Name of the database target.
	 * @param targetType Type of the database target.
	 * @param prmDBName Name of the primary database.
	 * @param prmDBType Type of the primary database.
	 * @return SSADbOperation object of non-RAC DB model class.
	 */
	public SSADbOperation getSSADbOperation(String targetName, String targetType, String prmDBName, String prmDBType) throws ProvAppMissingDataException {
		// Same as the two-argument form, but the operation also carries the primary database name
		// and type.
		return new SSADbOperationImpl(targetName, targetType, prmDBName, prmDBType);
	}

	/**
	 * Method used for getting the status of an 
	 * operation based on its request id.
	 * @param jobGuid Request id of the operation.
	 * @return RequestStatus Request Status
	 */
	public oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus getRequestSatus(String jobGuid) throws RequestException {
		// Stays null when no request matches the id, so callers must handle a null status.
		oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus execStatus = null;
		// Starts true so that, if setting the context throws, the finally block treats the context
		// as set already.
		boolean isContextSetAlready = true;
		try {
			// The returned flag is passed back to removeCfwContext so that only a context set here
			// is removed.
			isContextSetAlready = SsaCommonUtil.setCfwContext();
			RequestManagerFactory reqMgrFactory = RequestManagerFactory.getInstance();
			RequestManager reqManager = reqMgrFactory.getRequestManager();
			CfwRequestFilterParam reqFilterParam = new CfwRequestFilterParam();
			List<Integer> requestIds = new ArrayList<Integer>();
			// The job id must be a decimal integer; otherwise NumberFormatException is thrown and
			// wrapped as a RequestException.
			requestIds.add(Integer.valueOf(jobGuid));
			reqFilterParam.setRequestIds(requestIds);
			List<RequestSummary> requestSummaryList = reqManager.getRequests(reqFilterParam);
			if(!SsaCommonUtil.isNullOrEmpty(requestSummaryList)){
				// Only the first summary is read, since the filter holds a single request id.
				execStatus = requestSummaryList.get(0).getStatus();
			}
		} catch (SQLException sqle) {
			throw new RequestException(sqle);
		} catch(RequestException reqExp) {
			// Rethrown unchanged so that it is not wrapped twice by the generic handler below.
			throw reqExp;
		} catch (Exception e) {
			throw new RequestException(e);
		} finally {
			// Runs on every path, including failures, so the context is always handed back.
			SsaCommonUtil.removeCfwContext(isContextSetAlready);
		}
		return execStatus;
	}
}
