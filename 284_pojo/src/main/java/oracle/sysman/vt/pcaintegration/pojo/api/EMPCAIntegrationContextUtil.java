package oracle.sysman.vt.pcaintegration.pojo.api;

import java.sql.Connection;

/**
 * Sets the OMS write contexts of an appliance target. The remote calls of the OMS-side managers go to the
 * agent that monitors the target, found by its name and type, so nothing more is read here.
 */
public class EMPCAIntegrationContextUtil {

	public static void setOMSWriteContext(String targetName, String targetType, Connection reposConnection) throws EMPCACommunicationServiceException
	{
		EMPCAIntegrationContext.setOMSContext(targetName, targetType, EMPCAIntegrationContext.EMPCACommunicationMode.OMS_WRITE);
	}

	public static void setOMSWriteAsyncContext(String targetName, String targetType, Connection reposConnection, long jobStepId, boolean commandChannel, String emdUrl) throws EMPCACommunicationServiceException
	{
		EMPCAIntegrationContext.setOMSContext(targetName, targetType, EMPCAIntegrationContext.EMPCACommunicationMode.OMS_WRITE_ASYNC);
	}
}
