/*
 * Runs the staging step of a provisioning procedure for one deployed image, identified by the guid
 * in the second of exactly two arguments. It resolves the stageServer target and its preferred
 * credentials, creates a stage directory there, then looks up the deployed image through the image
 * manager and stages its OS configuration files (prefix OVS_) and its deployment properties onto
 * that server. Each caught failure first tries to set the deployed image status to Error, only
 * logs a failure of that update, and then throws ProcedureException so the step stops.
 */
package oracle.sysman.vt.ovsprovisioning.ui.deployment.dp;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.logging.Level;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.exception.BMPException;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.DeployedImage;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.DeployedImageManager;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.DeployedImageManagerFactory;
import oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext;
import oracle.sysman.emInternalSDK.core.provbmp.common.dp.AbstractBmpStep;
import oracle.sysman.emInternalSDK.core.provbmp.common.dp.ProcedureHelper;
import oracle.sysman.emInternalSDK.core.provbmp.common.dp.Stage;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.util.logging.Logger;

public class StageStep extends AbstractBmpStep implements Function {

	private static Logger s_log = Logger.getLogger(StageStep.class);

	@Override
	public Object execute(ExecutionContext ctx, Object arg[]) throws ProcedureException {

		// A null array or any count other than two is rejected before the connection or targets
		// are touched, so no status is written.
		if (arg == null || arg.length != 2) {
			ctx.writeToLog(Level.SEVERE, "Staging Step::Unknown arguements  received");
			throw new ProcedureException("Staging Step:: unknown arguements  received");
		}

		Connection conn = null;
		try {
			// No status update is attempted here, because the update itself takes this connection.
			conn = ctx.getConnection();
		} catch (SQLException sqle) {
			ctx.writeToLog(Level.SEVERE,
					"Prerequisites Step:: Repository connection is null");
			throw new ProcedureException(
					"Prerequisites Step:: Repository connection is null");
		}

		// The guid must arrive as a String in the second slot; any other type fails the cast
		// before any error handling applies.
		String bmpDeployedImageGuid = (String) arg[1];

		// Resolve the stage server and its preferred credentials
		Target target = null;
		EMCredentialReference credRef = null;
		EMCredentialReferenceForCredSet credSet = null;

		try {
			target = ProcedureHelper.getSingleTarget(ctx, "stageServer");
			if (credRef == null) {
				credRef = (EMCredentialReference) target
						.getCredentials().get("preferredCreds");
				// Only a credential-set reference is bound to the target name; other reference
				// types, or no preferred credentials at all (null), pass through unchanged to the
				// staging calls.
				if (null != credRef
						&& credRef
								.getCredReferenceType()
								.equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)) {
					credSet = (EMCredentialReferenceForCredSet) credRef;
					credSet.setTargetName(target.getName());
					credRef = credSet;
				}
			}
		} catch (BMPException be) {
			ctx.writeToLog(Level.SEVERE,
					"Staging preperation failed:: Error in getting target information ",
					be);
			try {
				this.updateDeployedImageStatus(conn, bmpDeployedImageGuid,
						"Error");
			} catch (Exception e) {
				ctx.writeToLog(Level.SEVERE,
						"Prerequisites Failed::Error occured while updating status of deployed image");
			}
			throw new ProcedureException(be.getMessage());
		} catch (Exception e) {
			ctx.writeToLog(Level.SEVERE, "Staging preperation failed::", e);
			try {
				this.updateDeployedImageStatus(conn, bmpDeployedImageGuid,
						"Error");
			} catch (Exception ge) {
				ctx.writeToLog(Level.SEVERE,
						"Prerequisites Failed::Error occured while updating status of deployed image");
			}
			throw new ProcedureException(e.getMessage());
		}

		try {
			// The stage directory for this image guid is created on the stage server before any
			// file is staged into it.
			Stage.createStageDirectory(target, credRef, bmpDeployedImageGuid);

			// The repository connection is bound into BMPContext before the deployed image manager
			// is obtained and queried below.
			BMPContext.setContext(conn, null, null);

			DeployedImageManager imageManager;
			try {
				imageManager = DeployedImageManagerFactory.getInstance()
						.getDeployedImageManager();
			} catch (BMPException be) {
				// This failure goes to the class logger and is rethrown, so the handler below
				// still marks the image Error.
				s_log.severe("Fatal Error: Failed to get the DeployedImageManager instance",
						be);
				throw be;
			}
			DeployedImage deployedImage = imageManager
					.getDeployedImageByGuid(bmpDeployedImageGuid);
			// OS configuration files are staged before the deployment properties, both onto the
			// same target with the same credentials.
			Stage.stageOSConfigurationFiles(target, credRef, deployedImage,
					ctx, "OVS_");
			Stage.stageDeploymentProperties(target, credRef, deployedImage,
					ctx);
		} catch (BMPException be) {
			ctx.writeToLog(Level.SEVERE, "Error", be);
			try {
				this.updateDeployedImageStatus(conn, bmpDeployedImageGuid,
						"Error");
			} catch (Exception e) {
				ctx.writeToLog(Level.SEVERE,
						"Prerequisites Failed::Error occured while updating status of deployed image");
			}
			throw new ProcedureException(be.toString());
		}

		// Nothing is returned; success is signalled by returning without an exception.
		return null;
	}

}
