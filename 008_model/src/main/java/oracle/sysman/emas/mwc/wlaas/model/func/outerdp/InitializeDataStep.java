/*
 * Prepares the job's scalar data before provisioning starts. execute registers the execution id,
 * marks the action as CREATE, verifies and records the port range, flags whether the pool spans
 * several Exalogic racks, and prepares load-balancer hosts when one is used. It also stores the
 * configuration data of the latest MwaaS_Setup_Domain_Deploy_App procedure and the computed CPU
 * and memory usage per server. Any failure after the registration call is rethrown as "Error while
 * initializing the DP".
 */
package oracle.sysman.emas.mwc.wlaas.model.func.outerdp;

import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;

public class InitializeDataStep extends CommonComputeStep
{
	@Override
	public Object execute(Object[] params) throws ProcedureException 
	{
		// Called before the try, so a failure here is not wrapped in the step's own error message.
		registerExecutionIdWithCfw();

		try
		{
			setScalarData("physicalZone", "true");
						
			setScalarData("action", "CREATE");
			
			portsRangeStartValue = getVariableValueAsString("portRangeStart");
			portsRangeEndValue = getVariableValueAsString("portRangeEnd");
			
			writelnDebugMsgToJobLog("Verifying port range");
			
			// The values are logged and stored after verifyPortRanges runs, so the recorded range
			// is whatever the fields hold once it returns.
			verifyPortRanges();
			
			writelnDebugMsgToJobLog("Port range start:" + portsRangeStartValue);
			writelnDebugMsgToJobLog("Port range end:" + portsRangeEndValue);
			
			setScalarData("portRangeStart",portsRangeStartValue);
			setScalarData("portRangeEnd",portsRangeEndValue);
			
			String mutliRackExalogicPool = getExalogicMultiRackPoolValue();
						
			// Only the exact string "1" counts; null or any other value records "false".
			if ("1".equals(mutliRackExalogicPool))
			{
				setScalarData("mutliRackExalogicPool","true");
				writelnDebugMsgToJobLog("This is an Exalogic Pool");
			}
			else
			{
				setScalarData("mutliRackExalogicPool","false");
				writelnDebugMsgToJobLog("This is Not an Exalogic Pool");
			}
			
			// When no load balancer is used, isLbr is not set here at all and prepareLbrHostList
			// is skipped.
			if (lbrToBeUsed(true))
			{
				setScalarData("isLbr", "true");
				writelnDebugMsgToJobLog("Creating load balancer targets");
				prepareLbrHostList();
				writelnDebugMsgToJobLog("Load balancer targets created successfully");
			}
			
			
			// Store the configuration data of the domain setup procedure
			ProcedureManager pm = getProcedureManager();
			// The latest procedure with this name is used, and a configuration created from it is
			// stored under fmwProvConfigData.
			Procedure pro = pm.getLatestProcedureByName("MwaaS_Setup_Domain_Deploy_App");
			ProcedureConfiguration pc = pm.createProcedureConfiguration(pro);
			ConfigData configData = pc.getConfigData();
			setConfigData("fmwProvConfigData", configData);

			// Must run before the two fields on the next lines are read and recorded.
			initializeMemoryAndCPUUsagePerInstance(false);
			setScalarData("computedCpuUsagePerServer", cpuUsagePerInstance);
			setScalarData("computedMemoryUsagePerServer", memoryUsagePerInstance);
		} 
		catch (Exception e) {throwException("Error while initializing the DP", e);}
		
		return "";
	}


}
