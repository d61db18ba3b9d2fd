/*
 * Singleton that submits the instance-creation deployment procedure for an environment instance or
 * a test driver instance. Each schedule method builds a configuration from the latest procedure
 * named TaasInstanceCreatorDP and fills its instanceID and instanceType variables. It then sets a
 * schedule from the instance's deploy date and submits the configuration under CLOUD_ENGINE_USER,
 * with an execution name built from the instance name and the current time. The two paths run in
 * parallel and differ only in the instance class and the type tag, ENV or TD. The returned
 * procedure execution ID lets callers track the run.
 */
package oracle.sysman.ssa.taas.model.common.instance;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.ssa.taas.model.environment.EnvironmentInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverInstance;

public class InstanceController {
	public static final String INSTANCE_DEPLOYMENT_DP_NAME = "TaasInstanceCreatorDP";
	/**
	 * Variable names looked up in the procedure's configuration data; if the procedure lacks
	 * either one, that variable is simply left unset.
	 */
	public static final String PROCEDURE_CONFIG_INSTANCE_ID_NAME = "instanceID"; 
	public static final String PROCEDURE_CONFIG_INSTANCE_TYPE_NAME = "instanceType";
	/**
	 * Tags written to instanceType so the procedure can tell which kind of instance the ID refers
	 * to.
	 */
	public static final String INSTANCE_TYPE_ENV = "ENV";
	public static final String INSTANCE_TYPE_TD = "TD";

	
	private InstanceController(){
		
	}
	
	/**
	 * Holder idiom: the singleton is created the first time getInstance is called, and class
	 * initialization makes that creation happen only once, even across threads.
	 */
	private static class Holder {

		public static final InstanceController instance = new InstanceController();

	}

	public static InstanceController getInstance() {
		return Holder.instance;
	}
	
	public String scheduleEnvironmentInstance(EnvironmentInstance envInst) throws Exception {
		String procExecId = null;
		String envInstanceName = envInst.getName();
		try {
			ProcedureConfiguration submissionConfig = this
					.prepareEnvironmentProcedureConfiguration(envInst);
			ProcedureManager manager = ProcedureManagerFactory.instance(EMExecutionContext.getExecutionContext().getConnection()).getManager(); 			
	        java.util.Date now = new java.util.Date(); 
	        // Locale.US keeps the formatted digits fixed whatever the server locale is; the
	        // per-second timestamp gives repeated submissions for one instance distinct names.
	        SimpleDateFormat formatter =  new SimpleDateFormat  ("yyyy-MM-dd_HH:mm:ss", Locale.US); 
	        String date = formatter.format(now); 
	        // Names longer than 32 characters are cut to their first 31, so a 40-character name
	        // keeps 31; a name of exactly 32 passes unchanged.
	        if(envInstanceName.length() > 32){
	        	envInstanceName = envInstanceName.substring(0, 31);
	        }
			procExecId = manager.submitProcedure("CLOUD_ENGINE_USER",
					submissionConfig, envInstanceName + "_Execution_" + date);
		} catch (Exception e) {
			// Rethrows the exception unchanged, with no wrapping or cleanup here.
			throw e;

		}
		return procExecId;
	}	
	
	/**
	 * Same flow as scheduleEnvironmentInstance, but the configuration is built from the test
	 * driver instance and tagged TD.
	 */
	public String scheduleTestDriverInstance(TestDriverInstance tdInst) throws Exception {
		String procExecId = null;
		String tdInstanceName = tdInst.getName();
		try {
			ProcedureConfiguration submissionConfig = this
					.prepareTestDriverProcedureConfiguration(tdInst);
			ProcedureManager manager = ProcedureManagerFactory.instance(EMExecutionContext.getExecutionContext().getConnection()).getManager(); 			
	        java.util.Date now = new java.util.Date(); 
	        SimpleDateFormat formatter =  new SimpleDateFormat  ("yyyy-MM-dd_HH:mm:ss", Locale.US); 
	        String date = formatter.format(now); 
	        if(tdInstanceName.length() > 32){
	        	tdInstanceName = tdInstanceName.substring(0, 31);
	        }
			procExecId = manager.submitProcedure("CLOUD_ENGINE_USER",
					submissionConfig, tdInstanceName + "_Execution_" + date);
		} catch (Exception e) {
			throw e;

		}
		return procExecId;
	}	

	private String getInstanceDeploymentDPName() {

		// Both configuration builders take the procedure name from here.
		return INSTANCE_DEPLOYMENT_DP_NAME;

	}
	
	private ProcedureConfiguration prepareEnvironmentProcedureConfiguration(
			EnvironmentInstance envInst) throws Exception {


		Integer envInstId = envInst.getID();

		ProcedureManager manager = ProcedureManagerFactory.instance(EMExecutionContext.getExecutionContext().getConnection()).getManager(); 			
		String instCreatorDPName = this.getInstanceDeploymentDPName();

		// Always configures the latest version of the procedure with this name.
		Procedure proc = manager.getLatestProcedureByName(instCreatorDPName);
		ProcedureConfiguration config = manager
				.createProcedureConfiguration(proc);
		ConfigData configData = config.getConfigData();
		Variable<ScalarValue> instanceIdVar = (Variable<ScalarValue>) configData
				.getVar(PROCEDURE_CONFIG_INSTANCE_ID_NAME);
		// A variable is filled only when both the variable and its value holder exist; otherwise
		// the submission goes ahead without it.
		if (null != instanceIdVar && null != instanceIdVar.getValue()) {
			instanceIdVar.getValue().setActualValue(
					envInstId.toString());
		}
		Variable<ScalarValue> instanceTypeVar = (Variable<ScalarValue>) configData
				.getVar(PROCEDURE_CONFIG_INSTANCE_TYPE_NAME);
		if (null != instanceTypeVar && null != instanceTypeVar.getValue()) {
			instanceTypeVar.getValue().setActualValue(
					INSTANCE_TYPE_ENV);
		}

		Schedule instanceSchedule = this.getScheduleFromEnvInstance(envInst);
		if (instanceSchedule == null) {
			instanceSchedule = new Schedule();

		}

		config.setSchedule(instanceSchedule);
		return config;

	}
	
	private ProcedureConfiguration prepareTestDriverProcedureConfiguration(
			TestDriverInstance tdInst) throws Exception {


		// The long ID is turned into text with String.valueOf, whereas the environment path calls
		// Integer.toString.
		long tdInstId = tdInst.getId();

		ProcedureManager manager = ProcedureManagerFactory.instance(EMExecutionContext.getExecutionContext().getConnection()).getManager(); 			
		String instCreatorDPName = this.getInstanceDeploymentDPName();

		Procedure proc = manager.getLatestProcedureByName(instCreatorDPName);
		ProcedureConfiguration config = manager
				.createProcedureConfiguration(proc);
		ConfigData configData = config.getConfigData();
		Variable<ScalarValue> instanceIdVar = (Variable<ScalarValue>) configData
				.getVar(PROCEDURE_CONFIG_INSTANCE_ID_NAME);
		if (null != instanceIdVar && null != instanceIdVar.getValue()) {
			instanceIdVar.getValue().setActualValue(
					String.valueOf(tdInstId));
		}
		Variable<ScalarValue> instanceTypeVar = (Variable<ScalarValue>) configData
				.getVar(PROCEDURE_CONFIG_INSTANCE_TYPE_NAME);
		if (null != instanceTypeVar && null != instanceTypeVar.getValue()) {
			instanceTypeVar.getValue().setActualValue(
					INSTANCE_TYPE_TD);
		}

		Schedule instanceSchedule = this.getScheduleFromTestDriverInstance(tdInst);
		if (instanceSchedule == null) {
			instanceSchedule = new Schedule();

		}

		config.setSchedule(instanceSchedule);
		return config;

	}
	
    private Schedule getScheduleFromEnvInstance(
			EnvironmentInstance envInst) {
    	
		Timestamp ts = null;
		if (envInst.getDeployDate() != null) {
			ts = new Timestamp(envInst
					.getDeployDate().getTime());
		}

		// With no deploy date, a default-constructed Schedule is used; otherwise the deploy date's
		// millisecond time becomes a Timestamp, passed with a default TimeZoneInfo.
		if (ts == null) {
			return new Schedule();

		} else {
			return new Schedule(ts, new TimeZoneInfo());
		}
	}
    
    /**
     * Same date-to-schedule rule as getScheduleFromEnvInstance, applied to the test driver's
     * deploy date.
     */
    private Schedule getScheduleFromTestDriverInstance(
    		TestDriverInstance tdInst) {
    	
		Timestamp ts = null;
		if (tdInst.getDeployDate() != null) {
			ts = new Timestamp(tdInst
					.getDeployDate().getTime());
		}

		if (ts == null) {
			return new Schedule();

		} else {
			return new Schedule(ts, new TimeZoneInfo());
		}
	}

}
