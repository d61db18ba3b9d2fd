/*
 * Runs as a provisioning compute step. It waits for a WebLogic domain target at the job's admin
 * host and port to appear in the repository, then adds two EPC properties to that target. execute
 * loads the job variables into fields and logs them, then calls checkJobStatusAndUpdate. That
 * method polls DiscoveryUtil.getTargetInstanceForHostPort with m_host and m_port, so those fields
 * must be set first. A found target gets the service name and identity domain properties and is
 * written back through EntityManager.createEntities.
 */
package oracle.sysman.emas.mwc.epc.uimodel.function;

import java.sql.Connection;

import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonComputeStep;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emas.mwc.epc.uimodel.util.DiscoveryUtil;

public class UpdateTarget extends ProvCommonComputeStep
{

	/**
	 * These fields are filled by execute from job variables and read by checkJobStatusAndUpdate,
	 * so they are only meaningful after execute has assigned them.
	 */
	private String m_host;
	private String m_port;
	private String m_serviceName;
	private String m_identityDomain;
	private Connection m_conn;

	private static final String PROP_EPC_SERVICE_NAME="EpcServiceName";
	private static final String PROP_EPC_IDENTITY_DOMAIN="EpcIdentityDomain";
	
	private static final String JOB_SUCCESS = "Succeeded";	
	
	/**
	 * Any failure is logged and rethrown as ProcedureException, so the step fails, including
	 * errors inside checkJobStatusAndUpdate, which are logged there and rethrown.
	 */
	@Override 	
	public Object execute(Object disc_wls_job_inst[]) throws ProcedureException 
	{

		try
		{		
			// This connection is used for every repository lookup and for the final entity write.
			m_conn = this.getConn();
			
			m_host = getVariableValueAsString("ADMIN_HOST");
			m_port = getVariableValueAsString("ADMIN_PORT");
			m_serviceName = getVariableValueAsString("EPC_SERVICE_NAME");
			m_identityDomain = getVariableValueAsString("EPC_IDENTITY_DOMAIN");
			
			String jobName =  getVariableValueAsString("DISC_JOB_ID");
			
			writeDebugMsgToJobLog(
				" :: ADMIN_HOST : " + m_host +
				"\n :: ADMIN_PORT : " + m_port +
				"\n :: EPC_SERVICE_NAME : " + m_serviceName +			
				"\n :: EPC_IDENTITY_DOMAIN : " + m_identityDomain + "\n");

			checkJobStatusAndUpdate(m_conn, jobName);

			return null;
		}
		catch (Exception e)
		{
			writeDebugMsgToJobLog("Issue in the execute method" + "\n");
			e.printStackTrace();
			writeDebugMsgToJobLog(e.getMessage());
			throw new ProcedureException("Exception in discoverWLS",e);
		}		


	}

	/**
	 * Polls every 5 seconds for up to 7.5 minutes (450000 ms, about 91 lookups including the one
	 * at 0 ms). If the target never appears, it throws an exception.
	 */
	private void checkJobStatusAndUpdate(Connection pCon, String pJobId)
	{
		boolean isSuccess = false;
		long waitTime = 0;
		
		try
		{
			while(waitTime<=(7.5 * 60 * 1000))
			{
				//Check target instance created. Enough for now
				TargetInstance lInst = DiscoveryUtil.getTargetInstanceForHostPort(pCon,m_host, m_port);

				if(lInst != null)
				{
					isSuccess=true;
					break;
				}

				// Only sleep time is counted, so the real elapsed time exceeds 7.5 minutes by the
				// total time the lookups take.
				waitTime+=5000;
				Thread.currentThread();
				Thread.sleep(5000);
				
			}

			if(!isSuccess)
			{
				throw new IllegalStateException("Target not found for " + m_host + ":" + m_port);
			}

			if(isSuccess)
			{
				// The target is fetched again rather than reusing the loop's result; if it is gone
				// by now, the method returns without changing anything.
				TargetInstance lInst = DiscoveryUtil.getTargetInstanceForHostPort(pCon,m_host, m_port);

				if(lInst == null)
				{
					return;
				}
					
				TargetProperties lProps = lInst.getProperties();
				
				TargetProperty sProp = lProps.findProperty(PROP_EPC_SERVICE_NAME);
				TargetProperty iProp = lProps.findProperty(PROP_EPC_IDENTITY_DOMAIN);
				
				// Nothing is written when both properties already exist; if only one exists, both
				// are added again.
				if(! (sProp == null || iProp == null))
				{
					return;
				}

				TargetProperty serviceNameProp = new TargetProperty(PROP_EPC_SERVICE_NAME, m_serviceName);
				lInst.addProperty(serviceNameProp);
				TargetProperty identityNameProp = new TargetProperty(PROP_EPC_IDENTITY_DOMAIN, m_identityDomain);
				lInst.addProperty(identityNameProp);

				// createEntities takes an array, so the converted instance is wrapped in a
				// one-element array.
				ManageableEntity me = new ManageableEntity(lInst.toTMTargetInstance());
				ManageableEntity mes[] = new ManageableEntity[1]; 
				mes[0] = me;
				
		        EntityManager em = EntityManager.instance();
		        em.createEntities(pCon,mes);

			}
			
		}
		catch (Exception e)
		{
			writeDebugMsgToJobLog("Issue in the execute method while updating target properties" + "\n");
			e.printStackTrace();
			writeDebugMsgToJobLog(e.getMessage());
			throw new RuntimeException(e);
		}		
		
	}

}
