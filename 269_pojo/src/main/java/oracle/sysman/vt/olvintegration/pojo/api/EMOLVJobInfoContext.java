/*
 * Holds per-thread details that link an operation to a remote job. Each setter stores a new object
 * in a ThreadLocal, replacing any earlier one, and code on the same thread reads it through
 * getJobInfo. Fields the chosen setter does not take stay null. The value lasts until
 * removeContext runs, including on a reused thread.
 */
package oracle.sysman.vt.olvintegration.pojo.api;

/**
 * Used to set context to link between remote job and the operation being performed
 *
 **/
public class EMOLVJobInfoContext {
	private String jobId;
	private String jobName;
	private String managerId;
	private String methodName;
	private static ThreadLocal<EMOLVJobInfoContext> _context = new ThreadLocal<EMOLVJobInfoContext>();


	private EMOLVJobInfoContext(){
		//hide the constructor for this class.
	}

	public static void setContext(String jobId, String jobName){
		EMOLVJobInfoContext obj = new EMOLVJobInfoContext();
		obj.jobId = jobId;
		obj.jobName = jobName;
		_context.set(obj);
	}

	public static void setContext(String jobId, String jobName, String managerId, String methodName){
		EMOLVJobInfoContext obj = new EMOLVJobInfoContext();
		obj.jobId = jobId;
		obj.jobName = jobName;
		obj.managerId = managerId;
		obj.methodName = methodName;
		_context.set(obj);
	}

	public static void setContextJobLess( String managerId, String methodName){
		EMOLVJobInfoContext obj = new EMOLVJobInfoContext();
		obj.managerId = managerId;
		obj.methodName = methodName;
		_context.set(obj);
	}

	public static void removeContext(){
		_context.remove();
	}

	/**
	 * Returns true after setContextJobLess as well, even though the job id and job name are then
	 * null.
	 */
	public static boolean isInJobContext(){
		if(_context.get() != null)
			return true;
		else
			return false;
	}

	public static EMOLVJobInfoContext getJobInfo(){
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

}//eof class
