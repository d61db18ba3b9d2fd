/*
 * Keeps job details for the current thread in a ThreadLocal, so code on that thread can read them
 * without passing them along. Each setter replaces the thread's value with a fresh object, and
 * removeContext clears it.
 */
package oracle.sysman.vt.ovm.integration.api;

public class EMJobInfoContext {
    private String jobId;
    private String jobName;
	private String managerId;
	private String methodName;
	
	/**
	 * There is one value per thread, and a value that is never removed stays with that thread.
	 */
	private static ThreadLocal<EMJobInfoContext> _context = new ThreadLocal<EMJobInfoContext>();
    
	private EMJobInfoContext() {
	}

	public static void setContext(String jobId, String jobName) {
    	EMJobInfoContext obj = new EMJobInfoContext();
    	obj.jobId = jobId;
    	obj.jobName = jobName;
        _context.set(obj);
    }
	
	public static void setContext(String jobId, String jobName, String managerId, String methodName) {
    	EMJobInfoContext obj = new EMJobInfoContext();
    	obj.jobId = jobId;
    	obj.jobName = jobName;
    	obj.managerId = managerId;
    	obj.methodName = methodName;
        _context.set(obj);
    }
	
	/**
	 * This leaves jobId and jobName null, yet isInJobContext still returns true.
	 */
	public static void setContextJobLess(String managerId, String methodName) {
		EMJobInfoContext obj = new EMJobInfoContext();
		obj.managerId = managerId;
		obj.methodName = methodName;
		_context.set(obj);
	}
    
    public static void removeContext() {
        _context.remove();
    }

    public static boolean isInJobContext() {
        if(_context.get()!=null)
            return true;
        else
            return false;
    }
    
    /**
     * This returns null when no context is set on this thread.
     */
    public static EMJobInfoContext getJobInfo() {
        return _context.get();
    }
    
    public String getJobId() {
        return jobId;
    }

    public String getJobName() {
        return jobName;
    }

	public String getManagerId() {
		return managerId;
	}

	public String getMethodName() {
		return methodName;
	}
}
