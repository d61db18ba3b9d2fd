package oracle.sysman.emgc.provision.impl.hardware;

import oracle.sysman.emgc.provision.OperationType;
import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.impl.assignment.AssignmentObserver;

import org.apache.log4j.Category;

/**
 * super class for all ProvisionTarget classes (hsm, cluster, suiteinstance)
 * It retrieves the ProvisionContext for itself and all its derived classes
 * 
 * Each target holds an AssignmentObserver in its _observer field
 * and passes status changes to it through notifyObservers().
 * 
 */
public class  ProvisionTargetObservable
{
    /**
     * Set once in the constructor and never null afterwards; subclasses build their DAOs from it.
     */
    protected ProvisionContext _context = null;
    private static final Category s_log = Category.getInstance("em.linux_provision");

    /* the AssignmentObserver created for this target's context */
    private AssignmentObserver _observer = null;

    public ProvisionTargetObservable(HardwareMgrImpl tgtMgr)
    {
      if (null == tgtMgr)
      {
        throw new NullPointerException("ProvisionTarget:ProvisionTargetManager");
      }

      _context = tgtMgr.getProvisionContext();

      if (null == _context)
      {
        throw new NullPointerException("ProvisionTargetObservable:Context");
      }

      // Each target gets its own observer, bound to the manager's context.
      _observer = new AssignmentObserver(_context);
    }

    /**
     * notifyObservers
     * 
     * Passes the status change of this target to its AssignmentObserver.
     *   
     * @param status
     * @param opType  STAGE, INSTALL, DELETE
     * @param jobId
     * @throws Exception
     */
    public void notifyObservers(ProvisionStatusType status, OperationType opType, String jobId)
      throws Exception
    {
        // The observer receives this target as the source, so subclasses are passed as themselves.
        _observer.update(this, status, opType, jobId);
    }
}
