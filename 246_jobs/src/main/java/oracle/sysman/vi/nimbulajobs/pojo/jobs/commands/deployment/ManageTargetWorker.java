/*
 * Runs one target operation through the ViEntityManagerUtil singleton as an EMWork unit: create
 * the first target, create the whole list, or delete the first target. The target list can be set
 * only by the two-argument constructor, while the action can also be changed later with setAction.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.deployment;

import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.Target;
import oracle.sysman.emInternalSDK.vi.service.util.ViEntityManagerUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

/**
 * Encapsulates EMWork for add, delete targets.
 */

public class ManageTargetWorker implements EMWork 
{

    private List<? extends Target> targets;
    private Action action;
    
    public void setAction(Action action)
    {
    	this.action = action;
    }
    
    public Action getAction()
    {
    	return this.action;
    }
    
    public enum Action {
        ADD, ADDMULTIPLE, DELETE;
        private static final long serialVersionUID = 1L;
    }

    public ManageTargetWorker() 
    {

    }

    public ManageTargetWorker(final List<? extends Target> targets,
                                final Action action) 
	{
		this.targets = targets;
		this.action = action;
	}

	public void doWork() throws Exception 
	{
		ViEntityManagerUtil entityMgr = ViEntityManagerUtil.instance();
		
		// ADD and DELETE read only targets.get(0), so the list must be non-empty; ADDMULTIPLE
		// passes it whole, and a null action does nothing. Each call gets its connection from
		// EMSecurityContext.
		if (Action.ADD == action) {
		  entityMgr.createEntity(EMSecurityContext.getConnection(), targets.get(0), true);
		} else if (Action.ADDMULTIPLE == action) {
		  entityMgr.createEntities(EMSecurityContext.getConnection(), targets, true);
		} else if (Action.DELETE == action) {
		  entityMgr.deleteEntity(EMSecurityContext.getConnection(), targets.get(0), true);
		}
	}
}
