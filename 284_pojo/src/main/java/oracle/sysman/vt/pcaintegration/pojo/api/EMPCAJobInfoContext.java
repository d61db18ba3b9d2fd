package oracle.sysman.vt.pcaintegration.pojo.api;

/**
 * Used to set context to link between remote job and the operation being performed
 *
 **/
public class EMPCAJobInfoContext {
	private String jobId;
	private String jobName;
	private String managerId;
	private String methodName;
	private static ThreadLocal<EMPCAJobInfoContext> _context = new ThreadLocal<EMPCAJobInfoContext>();

	private EMPCAJobInfoContext(){
		//hide the constructor for this class.
	}

	public static void setContext(String jobId, String jobName){
		EMPCAJobInfoContext obj = new EMPCAJobInfoContext();
		obj.jobId = jobId;
		obj.jobName = jobName;
		_context.set(obj);
	}

	public static void setContextJobLess(String managerId, String methodName){
		EMPCAJobInfoContext obj = new EMPCAJobInfoContext();
		obj.managerId = managerId;
		obj.methodName = methodName;
		_context.set(obj);
	}

	public static void removeContext(){
		_context.remove();
	}

	public static EMPCAJobInfoContext getJobInfo(){
		return _context.get();
	}

	public String getManagerId() {
		return managerId;
	}

	public String getMethodName() {
		return methodName;
	}

}//eof class
