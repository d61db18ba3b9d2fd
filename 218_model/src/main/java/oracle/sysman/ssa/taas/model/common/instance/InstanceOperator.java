/*
 * Operators on an instance and the state machine that decides which ones are allowed. nextStatus
 * maps a current status and an operator to the resulting status, or to null when the operator is
 * not permitted. getTransientStatus gives the in-progress status shown while a command runs.
 */
package oracle.sysman.ssa.taas.model.common.instance;

public enum InstanceOperator {
	START,
	STOP,
	RESTART,
	USE,
	RELEASE,
	DEPLOY, 
	SHARE,
	DELETE;

	
	public static boolean canDo(InstanceStatus status,InstanceOperator op){

		return nextStatus(status,op) !=null;		
		
	}
	
	public static InstanceStatus nextStatus(InstanceStatus status,InstanceOperator op){
		// A null status allows no operator, so canDo returns false.
		if (status == null)
			return null;

		// SHARE leaves every status it is allowed on unchanged; for example, Ready with SHARE
		// stays Ready.
		switch (status) {
		case Scheduled:
			switch(op){
			case DEPLOY:
				return InstanceStatus.Ready;
			case SHARE:
				return InstanceStatus.Scheduled;
			default:
				break;
			}
			break;
		case Ready:
			switch(op){
			case SHARE:
				return InstanceStatus.Ready;			
			case STOP:
				return InstanceStatus.Down;
			case RESTART:
				return InstanceStatus.Ready;
			case USE:
				return InstanceStatus.Testing;
			default:
				break;
			}
			break;
		case Down:
			switch(op){
			case SHARE:
				return InstanceStatus.Down;
			case START:
				return InstanceStatus.Ready;
			case DELETE:
				return InstanceStatus.Retired;
			default:
				break;			
			}
			break;
		case Testing:
			switch(op){
			case SHARE:
				return InstanceStatus.Testing;
			case RELEASE:
				return InstanceStatus.Ready;
			default:
				break;			
			}
			break;
		// NotAvailable allows only DELETE, which leads to Retired.
		case NotAvailable:
			switch(op){
			case DELETE:
				return InstanceStatus.Retired;
			default:
				break;			
			}
			break;
		// Any other status, including the transient ones such as Stopping, allows no operator.
		default:
			break;
		}
		
		return null;
	}
	
	public static InstanceStatus getTransientStatus(InstanceOperator op){
		switch(op){
		case STOP:
			return InstanceStatus.Stopping;
		case RESTART:
			return InstanceStatus.ReStarting;
		case START:
			return InstanceStatus.Starting;
		case DELETE:
			return InstanceStatus.Deleting;
		// USE, RELEASE, DEPLOY and SHARE have no transient status and return null.
		default:
			return null;
	     		
		}
		
	}
}
