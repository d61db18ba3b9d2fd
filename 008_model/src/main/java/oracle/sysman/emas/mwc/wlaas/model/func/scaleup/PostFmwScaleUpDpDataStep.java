package oracle.sysman.emas.mwc.wlaas.model.func.scaleup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.common.model.SelectedHostInfo;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;

/**
 * Post scale up step. Updates the host association with the pool and waits until
 * the scaled up servers are discovered in EM.
 *
 */

public class PostFmwScaleUpDpDataStep extends CommonComputeStep
{

	// Sleep for 60 seconds
	private static final long sleepTime=1000*60;
	
	// Max attempt counter
	private static final int maxCountLimit = 10;
	
    @Override
    public Object execute(Object[] params) throws ProcedureException
    {
        try
        {
        	// Update host association
            Set<String> hostsSet = getHostsUsed();
            // The association is updated before the discovery wait, so it stays in place even if
            // discovery later times out.
            updateHostAssocWithPool(hostsSet, true);
            
            // The lists saved before the scale up are the baseline; a non-empty difference from
            // the live lists means new servers were discovered.
            String domainName = getVariableValueAsString("DOMAIN_TARGET_NAME");
            String httpServerListBeforeScaleUp = getVariableValueAsString("httpServerList");
            String httpsServerListBeforeScaleUp = getVariableValueAsString("httpsServerList");
            boolean done = true;
            int counter=0;
            int maxLimit = maxCountLimit;
            while(done)
            {
            	// Get servers list after scale up and check if there is some deviation
            	// with server list before the scale up
                String httpServerListAfterScaleUp = getHttpOriginServerList(domainName).toString();
                String httpsServerListAfterScaleUp = getHttpsOriginServerList(domainName).toString();
                String httpServerList = getManagedServerList(httpServerListBeforeScaleUp, httpServerListAfterScaleUp);
                String httpsServerList = getManagedServerList(httpsServerListBeforeScaleUp, httpsServerListAfterScaleUp);
                if (httpServerList.equals("") && httpsServerList.equals(""))
                {
                    // No new servers discovered yet, wait a bit before checking again. Discovery can take time
                	writelnDebugMsgToJobLog("Waiting for newly added managed servers to get discovered");
                    // Each empty check costs one minute, so with a limit of 10 the step gives up
                    // after about 10 minutes of waiting.
                    Thread.sleep(sleepTime);
                    counter++;
                    // The counter rises only on empty checks, so the exception fires on the tenth
                    // consecutive miss; one new server on either protocol ends the loop.
                    if (counter == maxLimit)
                    {
                    	throw new ProcedureException("Scaled up targets did not get discovered after " 
                    			+maxLimit+" attempts, failing the scale up operation.");
                    }
                }
                else
                {
                    // New servers have been discovered.
                    done =false;
                    // Invoke the log api.
                    invokeLogViewerApi(domainName, getSsaUser());
                }
            }
        }
        catch (Exception e)
        {
            // The timeout ProcedureException is also caught here and rethrown through
            // throwException with this prefix.
            throwException("Exception Post Scaleup:" + e.getMessage(), e);
        }
        return "";
    }

	private Set<String> getHostsUsed()
	{

    	// Get host where resources have been scaled up
		String targetHosts = getVariableValueAsString("targetHosts");
		
		// A set, so hosts that appear in several selected entries are associated with the pool
		// only once.
		Set<String> hosts = new HashSet<String>();

		// targetHosts must deserialize to a list of SelectedHostInfo; a different type fails with
		// a ClassCastException here.
		@SuppressWarnings("unchecked")
		ArrayList<SelectedHostInfo> mwHomes = (ArrayList<SelectedHostInfo>) string2Object(targetHosts);
    	Iterator<SelectedHostInfo> itr = mwHomes.iterator();
    	while(itr.hasNext())
    	{
    		SelectedHostInfo host = itr.next();
    		hosts.add(host.getHost());
    	}
		return hosts;
	
	}
}
