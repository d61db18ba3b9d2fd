/*
 * Runs the standby node placement inherited from NodePlacement for one self-service request. The
 * request id is read from ssaRequestId into the inherited requestId field, and the MEM_SIZE value
 * is passed unparsed to executeStandbyPlacement. I/O, repository, entity, target and validation
 * failures are logged and rethrown as ProcedureException messages without the cause attached. When
 * placement is not feasible, updateStatus is called before the step fails, and only that case
 * updates it.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.io.IOException;
import java.sql.SQLException;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.placement.exception.ValidateException;
import oracle.sysman.ssa.dbaas.model.dbprov.exception.DbaasPlacementNotFeasibleException;

/**
 * This class executes the standby node placement logic of the DBaas
 *
 *
 */
public class StandbyNodePlacement extends NodePlacement
{
	private static final Logger logger = Logger.getLogger(StandbyNodePlacement.class);
	/**
	 * execute
	 * @return Object
	 * @throws ProcedureException
	 */
	@Override
	public Object execute() throws ProcedureException {

		// The inherited field is assigned before placement runs, so it holds this request's id
		// during placement and updateStatus.
		requestId = getVariableValueAsString("ssaRequestId");
		logger.fine("Request id :"+requestId);
		try{
			String memSize = getVariableValueAsString("MEM_SIZE");
			executeStandbyPlacement(memSize);
		}
		catch(IOException e1)
		{
			logger.severe("Unable to write date to the output log."+e1.getMessage(), e1 );
			throw new ProcedureException("Unable to write date to the output log."+e1.getMessage());
		} catch (SQLException e1) {
			logger.severe("Exception occured while fetching data from repository."+e1.getMessage(), e1);
			throw new ProcedureException("Exception occured while fetching data from repository."+e1.getMessage());
		} catch (EntityException e1) {
			logger.severe("Invalid Entity found while fetching node list."+e1.getMessage(), e1);
			throw new ProcedureException("Invalid Entity found while fetching node list."+e1.getMessage());
		} catch (TargetException e1) {
			logger.severe("Invalid Entity found while fetching node list."+e1.getMessage(), e1);
			throw new ProcedureException("Invalid Entity found while fetching node list."+e1.getMessage());
		} catch(ValidateException e){
			logger.severe("No valid nodes to place the servcie request"+e.getMessage(), e);
			throw new ProcedureException("No valid nodes to place the servcie request"+e.getMessage());
		}catch(DbaasPlacementNotFeasibleException e1){
			// Only this path updates the status; the exception's own message becomes the step's
			// failure message.
			updateStatus();
			throw new ProcedureException(e1.getMessage());
		}
		return null;
	}

}
