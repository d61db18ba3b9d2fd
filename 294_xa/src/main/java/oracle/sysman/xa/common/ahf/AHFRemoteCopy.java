/*
 * Pushes the file at localFilePath to the target's own agent, as
 * AHFExtractDir/ahfSelfUpdateId.zip, using the target's installHostCreds credential. A
 * CommIOException is logged to the job log and rethrown. Any other exception is only printed, and
 * execute returns null in both the success and the printed-error case.
 */
package oracle.sysman.xa.common.ahf;

import java.sql.Connection;

import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMOperationStatus;
import oracle.sysman.emSDK.agent.comm.exception.CommIOException;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;

public class AHFRemoteCopy implements Function {
	private static Logger mLogger = Logger.getLogger(AHFRemoteCopy.class);
	private Connection m_repConn = null;

	@Override
	public Object execute(ExecutionContext ctx, Object[] arg) throws ProcedureException {
		try {
			m_repConn = ctx.getConnection();
			if ((arg != null) && arg.length > 0) {
				Target tgt = (Target) arg[0];
				// The agent client comes from the target's own EMD URL, with no remote-agent
				// redirection.
				String emdURL = TargetManager.getInstance().getAgentEmdUrl(tgt.getName(), tgt.getType());
				TMClient tmc = TMClientFactory.getTMPrivilegedClient(TMClientFactory.getAgentTargetID(emdURL));
				EMCredentialReference credRef = (EMCredentialReference) tgt.getCredentials()
						.get("installHostCreds");
				// With AHFExtractDir "/u01/ahf" and ahfSelfUpdateId "123", the destination is
				// "/u01/ahf/123.zip"; the separator is fixed as "/".
				TMOperationStatus os = tmc.putFile(AHFUtil.readScalarVariable(tgt, "localFilePath"),
						AHFUtil.readScalarVariable(tgt, "AHFExtractDir") + "/"
								+ AHFUtil.readScalarVariable(tgt, "ahfSelfUpdateId") + ".zip",
						credRef.getTMAuthScheme(tgt.getName(), tgt.getType()));
				while (os.isPending()) {
					Thread.sleep(1000);
				}
				AHFUtil.writeToJobLog(ctx, m_repConn, "Successfully exported AHF binaries to install host.", true);
			}
		} catch (CommIOException cioex) {
			AHFUtil.writeToJobLog(ctx, m_repConn, cioex.getMessage(), true);
			throw new ProcedureException(cioex.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
