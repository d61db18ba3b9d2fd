/*
 * Runs instance operations as commands: createAction picks the class for an operator, and doAction
 * checks the transition, sets the operator's transient status, calls the subclass's execute, and
 * saves the returned procedure IDs with the prior status.
 */
package oracle.sysman.ssa.taas.model.common.instance;

import java.lang.reflect.Method;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.taas.model.common.VTWrapper;

public abstract class AbstractInstanceCommand {
	protected VTWrapper _vt;
	protected abstract String execute(AbstractInstance inst) throws Exception;
	protected abstract InstanceOperator getOperator();
	
	/**
	 * Only START, STOP, RESTART and DELETE have commands; any other operator returns null.
	 */
	public static AbstractInstanceCommand createAction(InstanceOperator op){
		switch(op){
		case START:
			return new InstanceStartCommand();
		case STOP:
			return new InstanceStopCommand();
		case RESTART:
			return new InstanceReStartCommand();
		case DELETE:
			return  new InstanceDeleteCommand();
		default:
			return null;
		
		}
		
		
	}
	public void doAction(AbstractInstance inst) throws Exception{
		
		//Is Allowed?
		InstanceOperator currOp = this.getOperator();
	
		
		if(!InstanceOperator.canDo(inst.getInstanceStatus(), currOp))
			throw new ProcedureException("Can not " + currOp +" instance + " + inst.getName());
		
		//if in transient status and has executing action, refuse
		if(InstanceStatus.isTransientStatus(inst.getInstanceStatus()) && inst.hasExecutingAction()){
			throw new ProcedureException("Instance + " + inst.getName()+ " is staring,please try it later after 5 minutes.");
		}
		
		//Update Status
		InstanceStatus oping = InstanceOperator.getTransientStatus(currOp);
		// Captured before updateStatus overwrites it, so it can be saved as the last status.
		InstanceStatus ori = inst.getInstanceStatus();
		if(inst.updateStatus(oping)){
			_vt = new VTWrapper();
			String execId = this.execute(inst);
			inst.setExeProcGuid(execId);
			inst.setLastStatus(ori);
			inst.save();						
		}	
	}
	

	
	/**
	 * Reads getJobExecutionID through reflection, so any job object with that no-argument method
	 * works; a null job gives an empty ID.
	 */
	protected String getJobExecId(Object je) throws Exception{
		if(je == null)
			return "";
		  Method getJobExecutionIdMethod = je.getClass().getMethod("getJobExecutionID", null);
		  return (String )getJobExecutionIdMethod.invoke(je, null);
	}
	
}
