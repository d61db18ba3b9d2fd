/*
 * Finishes a scale-up. The hosts in hostList are associated with the pool first. The step then
 * polls the domain's HTTP and HTTPS origin server lists until getManagedServerList reports a
 * difference from the lists saved before scale-up, sleeping 60 seconds between checks. It fails
 * after ten unsuccessful checks.
 */
package oracle.sysman.emas.mwc.soaaas.func.scaleup;

import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.mwc.soaaas.func.CommonComputeStep;

public class PostFmwScaleUpDpDataStep extends CommonComputeStep {
	private final static Logger LOGGER = Logger
			.getLogger(PostFmwScaleUpDpDataStep.class);

	@Override
	public Object execute(Object[] params) throws ProcedureException {

		List<String> hostList = getVariableValueAsList("hostList");
		// The true flag is passed for every host in hostList before polling begins.
		updateHostAssocWithPool(hostList, true);
		
		// Wait for Composite Target to refresh with newly discovered MS
		String domainName = getVariableValueAsString("DOMAIN_TARGET_NAME");
		String httpServerListBeforeScaleUp=getVariableValueAsString("httpServerList");
		String httpsServerListBeforeScaleUp=getVariableValueAsString("httpsServerList");
		
		LOGGER.info("httpServerListBeforeScaleUp:" + httpServerListBeforeScaleUp);
		LOGGER.info("httpsServerListBeforeScaleUp:" +httpsServerListBeforeScaleUp);
		
		// The loop keeps running while done is true and ends when new servers are found.
		boolean done = true;
		int counter = 0;
		int maxLimit = 10;
		while(done){
			String httpServerListAfterScaleUp=getHttpOriginServerList(domainName).toString();
			String httpsServerListAfterScaleUp =getHttpsOriginServerList(domainName).toString();
			
			String httpServerList = this.getManagedServerList(httpServerListBeforeScaleUp, httpServerListAfterScaleUp);
			
			String httpsServerList =this.getManagedServerList(httpsServerListBeforeScaleUp, httpsServerListAfterScaleUp);
			
			// Both comparisons returning empty strings means no newly discovered server yet, so
			// the step waits and checks again.
			if(httpServerList.equals("") && httpsServerList.equals("")){
				LOGGER.info("Waiting for newly added managed servers to get discovered");
				LOGGER.info("httpServerListAfterScaleUp:" + httpServerListAfterScaleUp);
				LOGGER.info("httpsServerListAfterScaleUp:" +httpsServerListAfterScaleUp);
				try {
					writelnDebugMsgToJobLog("Waiting for newly added managed servers to get discovered");
					Thread.sleep(60000);
					// The counter rises after each sleep. Ten empty checks therefore mean ten
					// sleeps of 60 seconds, about ten minutes, before the ProcedureException. That
					// exception is not caught by the InterruptedException handler.
					if(++counter == maxLimit){
						LOGGER.severe("Scaled up targets did not get discovered after " + maxLimit + " attempts, failing the scale up opreration");
						throw new ProcedureException("Scaled up targets did not get discovered after " + maxLimit + " attempts, failing the scale up opreration");
					}
				} catch (InterruptedException e) {
					// An interrupt during the sleep also ends the step as a ProcedureException.
					LOGGER.severe("Error While waiting for scaled up domians to get discovered", e);
					throw new ProcedureException("Error While waiting for scaled up domians to get discovered:" +e.getMessage(), e);
				}
			}else{
				done = false;
				LOGGER.info("Found the newly scaled up servers!");
				LOGGER.info("newly found http ServerList:" + httpServerList );
				LOGGER.info("newly found https ServerList:" + httpsServerList);
			}
		}
			
		return "";
	}
}
