/*
 * Declares a contract with loadData, which takes an execution context, a string-keyed map and
 * cluster ConfigData and may throw any Exception, and getDynamicDPName.
 */
package oracle.sysman.xa.provisioning.api;

import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;

public interface DBProvisioningDataLoader {
void loadData(ExecutionContext context, Map <String, Object> map,ConfigData clusterData) throws Exception;
public String getDynamicDPName();
}
