/*
 * Base for UI rows that let a user start, stop, restart or delete an instance. Each public action
 * first calls the matching is...able check. That check needs a non-null instance, the matching
 * privilege from InstanceAccessManager, a non-null status, and InstanceOperator.canDo for that
 * status. Only then does the protected ...Instance method run. Both the check and the action set
 * TaasContext from the current execution context's connection and client locale, and clear it in a
 * finally block, so the context lives for one call only. Subclasses supply the instance, its
 * status and its id, and the confirm-message getters build prompts from the instance name.
 */
package oracle.sysman.ssa.taas.ui.trialhome.common;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.instance.AbstractInstance;
import oracle.sysman.ssa.taas.model.common.instance.InstanceAccessManager;
import oracle.sysman.ssa.taas.model.common.instance.InstanceOperator;
import oracle.sysman.ssa.taas.model.common.instance.InstanceStatus;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

public abstract class OperatableInstance {

	  
	/**
	 * When isStartable is false this does nothing and throws nothing; stop, restart and delete
	 * below follow the same pattern.
	 */
	public void start() throws Exception {
		if (isStartable()) {
			// isStartable has already cleared the context, so startInstance sets it up again on
			// its own.
			startInstance();
		}
	}	
	
	public void stop() throws Exception {
		if (isStopable()) {
			stopInstance();
		}
	}	
	
	public void restart() throws Exception {
		if (isRestartable()) {
			restartInstance();
		}
	}	
	
	public void delete() throws Exception {
		if (isDeletable()) {
			deleteInstance();
		}
	}
	
	/**
	 * Any exception, including one from reading the connection, yields false rather than
	 * propagating, so a failed check hides the action instead of failing the caller. The
	 * conditions short-circuit in order, so with a null instance no privilege lookup is made.
	 */
	public boolean isStartable() {
		try {
			TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
			if (getInstance() != null && 
					InstanceAccessManager.hasStartPriv(getInstance()) && 
					getStatus() != null) {
				return InstanceOperator.canDo(getStatus(), InstanceOperator.START);
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		} finally {
			// Runs on every return path, so a false result from the else branch or from the catch
			// still leaves no context behind.
			TaasContext.clearContext();
		}
	}
	
	public boolean isStopable() {
		try {
			TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
			if (getInstance() != null && 
					InstanceAccessManager.hasStopPriv(getInstance()) && 
					getStatus() != null) {
				return InstanceOperator.canDo(getStatus(), InstanceOperator.STOP);
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		} finally {
			TaasContext.clearContext();
		}
	}
	
	public boolean isRestartable() {
		try {
			TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
			if (getInstance() != null && 
					InstanceAccessManager.hasRestartPriv(getInstance()) && 
					getStatus() != null) {
				return InstanceOperator.canDo(getStatus(), InstanceOperator.RESTART);
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		} finally {
			TaasContext.clearContext();
		}
	}
	
	public boolean isDeletable() {
		try {
			TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
			if (getInstance() != null && 
					InstanceAccessManager.hasDeletePriv(getInstance()) && 
					getStatus() != null) {
				return InstanceOperator.canDo(getStatus(), InstanceOperator.DELETE);
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		} finally {
			TaasContext.clearContext();
		}
	}

	public abstract Object getInstanceId();
	
	public abstract InstanceStatus getStatus();
	
	public abstract AbstractInstance getInstance();
	
    /**
     * With a null instance nothing is called. Unlike the checks, exceptions from
     * InstanceAccessManager propagate to the caller, and the context is cleared anyway.
     */
    protected void startInstance() throws Exception{
    	if (getInstance() != null) {
    		try {
    			TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
            	InstanceAccessManager.startInstance(getInstance());
    		} finally {
    			TaasContext.clearContext();
    		}
    	}
    }
    
    protected void stopInstance() throws Exception{
    	if (getInstance() != null) {
    		try {
    			TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
            	InstanceAccessManager.stopInstance(getInstance());
    		} finally {
    			TaasContext.clearContext();
    		}
    	}
    }
    
    protected void restartInstance() throws Exception{
    	if (getInstance() != null) {
    		try {
    			TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
            	InstanceAccessManager.restartInstance(getInstance());
    		} finally {
    			TaasContext.clearContext();
    		}
    	}
    }
    
    protected void deleteInstance() throws Exception{
    	if (getInstance() != null) {
    		try {
    			TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
            	InstanceAccessManager.deleteInstance(getInstance());
    		} finally {
    			TaasContext.clearContext();
    		}
    	}
    }
	
    
    /**
     * Returns an empty string, not null, when there is no instance; otherwise the instance name is
     * passed as the bundle message argument. The other three confirm getters differ only in the
     * key.
     */
    public String getStartConfirmMsg() {
    	AbstractInstance insWrapper = getInstance();
    	if(insWrapper == null)
    		return "";
    	else
    		return MessageUtil.getDefaultBundleString("TAAS_MYENV_INS_START_CFM", insWrapper.getName());
    }

    public String getStopConfirmMsg() {
    	AbstractInstance insWrapper = getInstance();
    	if(insWrapper == null)
    		return "";
    	else
    		return MessageUtil.getDefaultBundleString("TAAS_MYENV_INS_STOP_CFM", insWrapper.getName());        	
    }

 
    public String getReStartConfirmMsg() {
    	AbstractInstance insWrapper = getInstance();
    	if(insWrapper == null)
    		return "";
    	else
    		return MessageUtil.getDefaultBundleString("TAAS_MYENV_INS_RESTART_CFM", insWrapper.getName());        	
    }

    public String getDeleteConfirmMsg() {
    	AbstractInstance insWrapper = getInstance();
    	if(insWrapper == null)
    		return "";
    	else
    		return MessageUtil.getDefaultBundleString("TAAS_MYENV_INS_DELETE_CFM", insWrapper.getName());       	
    }
}
