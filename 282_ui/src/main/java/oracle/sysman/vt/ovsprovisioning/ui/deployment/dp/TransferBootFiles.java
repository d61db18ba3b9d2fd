/*
 * Copies boot files from the stage server to the PXE server for one deployed image, once the
 * preceding step has succeeded. The stageServer and pxeServer targets are resolved in turn with
 * their preferred credentials, with credential sets bound to their target names, and both are
 * passed with the image guid to PXE.transferBootFiles. At every failure point the image status is
 * set to Error, a failure of that update is only logged, and a ProcedureException ends the step.
 */
package oracle.sysman.vt.ovsprovisioning.ui.deployment.dp;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.logging.Level;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.exception.BMPException;
import oracle.sysman.emInternalSDK.core.provbmp.common.dp.AbstractBmpStep;
import oracle.sysman.emInternalSDK.core.provbmp.common.dp.PXE;
import oracle.sysman.emInternalSDK.core.provbmp.common.dp.ProcedureHelper;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.job.model.Status;
import oracle.sysman.emSDK.util.logging.Logger;

public class TransferBootFiles extends AbstractBmpStep implements Function {

	private static Logger s_log = Logger.getLogger(TransferBootFiles.class);

	@Override
	public Object execute(ExecutionContext ctx, Object arg[]) throws ProcedureException {

		// Three arguments are expected: the second is the deployed image guid,
		// the third is the status of the previous step.
		if (arg == null || arg.length != 3) {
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

		// The guid must be a String; any other type fails the cast before the status check runs.
		String bmpDeployedImageGuid = (String) arg[1];

		// If the previous step failed or completed with errors, mark the
		// deployed image as failed and stop.
		Status previousStepStatus = (Status) arg[2];
		// A null status counts as success and the step continues; FAILED or COMPLETED_WITH_ERRORS
		// from the previous step marks this image Error even though this step has done no work
		// yet.
		if (previousStepStatus != null && (previousStepStatus.equals(Status.FAILED) || previousStepStatus.equals(Status.COMPLETED_WITH_ERRORS))) {
			try {
				this.updateDeployedImageStatus(conn, bmpDeployedImageGuid,
						"Error");
			} catch (Exception ge) {
				ctx.writeToLog(Level.SEVERE,
						"Error occured while updating status of deployed image");
			}
			throw new ProcedureException("Error occured while running the directive in the operating system staging phase");
		}

		Target stageTarget = null;
		EMCredentialReference stageCredRef = null;
		EMCredentialReferenceForCredSet stageCredSet = null;

		Target pxeTarget = null;
		EMCredentialReference pxeCredRef = null;
		EMCredentialReferenceForCredSet pxeCredSet = null;

		try {
			// The stage server is resolved first, so a missing stage target fails the step before
			// the PXE target is looked up.
			stageTarget = ProcedureHelper.getSingleTarget(ctx, "stageServer");
			if (stageCredRef == null) {
				stageCredRef = (EMCredentialReference) stageTarget
						.getCredentials().get("preferredCreds");
				// Only a credential-set reference gets the target name; a null or other reference
				// type is passed on unchanged.
				if (null != stageCredRef
						&& stageCredRef
								.getCredReferenceType()
								.equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)) {
					stageCredSet = (EMCredentialReferenceForCredSet) stageCredRef;
					stageCredSet.setTargetName(stageTarget.getName());
					stageCredRef = stageCredSet;
				}
			}
		} catch (Exception e) {
			try {
				this.updateDeployedImageStatus(conn, bmpDeployedImageGuid,
						"Error");
			} catch (Exception ge) {
				ctx.writeToLog(Level.SEVERE,
						"Error occured while updating status of deployed image");
			}
			throw new ProcedureException("Error occured while fetching stage server in the transfer boot files step", e);
		}

		try {
			// The PXE server is resolved the same way, with its own credential reference kept
			// apart from the stage server's.
			pxeTarget = ProcedureHelper.getSingleTarget(ctx, "pxeServer");
			if (pxeCredRef == null) {
				pxeCredRef = (EMCredentialReference) pxeTarget
						.getCredentials().get("preferredCreds");
				if (null != pxeCredRef
						&& pxeCredRef
								.getCredReferenceType()
								.equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)) {
					pxeCredSet = (EMCredentialReferenceForCredSet) pxeCredRef;
					pxeCredSet.setTargetName(pxeTarget.getName());
					pxeCredRef = pxeCredSet;
				}
			}
		} catch (BMPException be) {
			ctx.writeToLog(Level.SEVERE,
					be.getMessage(), be);
			try {
				this.updateDeployedImageStatus(conn, bmpDeployedImageGuid,
						"Error");
			} catch (Exception e) {
				ctx.writeToLog(Level.SEVERE,
						"Error occured while updating status of deployed image");
			}
			throw new ProcedureException(be.getMessage());
		} catch (Exception e) {
			ctx.writeToLog(Level.SEVERE, e.getMessage(), e);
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
			// Each server is reached with its own credential reference, and the guid selects which
			// image's boot files are moved.
			PXE.transferBootFiles(stageTarget, stageCredRef, pxeTarget,
					pxeCredRef, bmpDeployedImageGuid, ctx);
		} catch (Exception e) {
			try {
				this.updateDeployedImageStatus(conn, bmpDeployedImageGuid,
						"Error");
			} catch (Exception ge) {
				ctx.writeToLog(Level.SEVERE,
						"Error occured while updating status of deployed image");
			}
			throw new ProcedureException(e.getMessage(), e);
		}

		// Nothing is returned; success is signalled by returning without an exception.
		return null;
	}

}
