/*
 * Runs the post-deployment step for a deployment request. When the request has an end date, it
 * submits an end-request job as the request owner and stores that job against the request. When
 * the request ended in EXECUTION_ERROR, it releases static IPs that the request's vnics took from
 * network profiles. The virtualization context is set on this command's connection before the
 * work, and the block that runs as the owner puts back whatever context it found. Results are
 * two-element int arrays: {5, 0} on success, {4, 2} for a missing request or config data, and {4,
 * 7} for any exception.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManager;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManagerFactory;
import oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil;
import oracle.sysman.vt.service.request.impl.RequestDAO;

public class PostDeploymentCommand extends AbstractDeploymentCommand {

	@Override
	protected int[] executeDeploymentCommand(HashMap cmdParams,	final Request request) {
		VirtualizationContext.setContext(getConnection(), "VT", Locale.ENGLISH);
		// Both null checks return {4, 2} before the request is used, so neither the end job nor
		// the IP release runs.
		if (request == null) {
			writeOutput("Request cannot be null");
			LOGGER.error("Request cannot be null");
			return new int[] { 4, 2 };
		}

		if (request.getRequestConfigData() == null) {
			writeOutput("Config Data in request is null");
			LOGGER.error("Config Data in request is null");
			return new int[] { 4, 2 };
		}

		try {
			// Only requests whose lifetime has an end date get an end job. An exception thrown
			// anywhere in this try, including from the IP release below, ends in {4, 7}.
			if (request.getLifeTime().getEndDate() != null) {
				final Request requestWrapper = request;
				// Runs the submission under the identity returned by getRequestOwner() instead of
				// the caller's.
				EMSecurityContext.getSecurityContext().doWorkAsUser(getRequestOwner(), new EMWork() {
					public void doWork() throws Exception {
						// Keeps the context in force on entry so the finally block can restore it
						// after this block replaces it with one on this command's connection.
						VirtualizationContext vCtxt = VirtualizationContext.getContext();
						try {
							VirtualizationContext.setContext(getConnection(),
									"VT", Locale.ENGLISH);
							writeOutput("Submitting the End Request Job...");
							// SCALE_UP requests get the "EndScaleRequest" job type and every other
							// type gets "EndRequest". For example, a SCALE_DOWN request submits
							// "EndRequest".
							String endJobType = "";
							if (RequestType.SCALE_UP.equals(requestWrapper
									.getRequestType())) {
								endJobType = "EndScaleRequest";
							} else {
								endJobType = "EndRequest";
							}
							String requestEndJob = DeploymentUtil
									.submitEndDeploymentRequestJob(requestWrapper, endJobType);
							writeOutput("Submitted the End Request Job "
									+ requestEndJob + " succeeded.");
							// Records the returned job identifier against the request id so the
							// request points at its end job.
							RequestDAO.updateRequestEndJob(requestEndJob,
									requestWrapper.getRequestId());
						}
						finally {
							// The earlier context is restored only if one existed; if none
							// existed, the context set in this block stays in place.
							if (vCtxt != null) {
								VirtualizationContext.setContext(
										vCtxt.getConnection(),
										vCtxt.getInvokingApplication(),
										vCtxt.getLocale());
							}
						}

					}
				});
				writeOutput("Request config data successfully updated.");
			}

			// This check is separate from the end-date branch, so a failed request that has an end
			// date gets both an end job and an IP release.
			if (Request.RequestStatus.EXECUTION_ERROR.equals(request.getStatus())) {
				freeNetworkProfileIPInRequest();
			}

		} catch (Exception e) {
			writeError("Execution Failed: Error submit the end requests job,Check log files for details.");
			LOGGER.error("Execution Failed: Error submit the end requests job,Check log files for details.",e);
			return new int[] { 4, 7 };
		}
		return new int[] { 5, 0 };

	}

	@Override
	protected RequestType getValidRequestType() {
		// Takes the valid type from the request field itself, unlike the scaling commands, which
		// return a fixed constant.
		return request.getRequestType();
	}

	/**
	 * Gets list of vnics present in request
	 * 
	 * @return vnics
	 */
	private List<? extends VirtualNicConfiguration> getAllVNicsInRequest() throws Exception{
		List<? extends VirtualNicConfiguration> vnics = null;
		// The context is set again before RequestManager is used; the caller treats a null list as
		// having no vnics.
		VirtualizationContext.setContext(getConnection(), "VT", Locale.ENGLISH);
		RequestManager requestManager = RequestManager.getInstance();
		vnics = requestManager.getAllVNicsInRequest(request);
		return vnics;

	}

	/**
	 * Frees the IP associated with vnic if the request in which the vnic is
	 * present failed
	 * 
	 * @throws Exception
	 */
	private void freeNetworkProfileIPInRequest() throws Exception {
		List<? extends VirtualNicConfiguration> vnics = getAllVNicsInRequest();
		if (vnics != null) {
			for (VirtualNicConfiguration vnic : vnics) {
				// Only vnics with STATIC assignment whose IP came from a network profile are
				// released; any other vnic is skipped.
				if (VirtualNicConfiguration.IpAssignmentType.STATIC.equals(vnic.getIpAssignmentType())) {
					if (vnic.isStaticIPFromNetworkProfile()) {
						EMExecutionContext emContext = EMExecutionContext.getExecutionContext();
						String networkProfileURN = vnic.getNetworkProfile(); //get the network profile URN
						// The parsed value is discarded; only a possible throw matters, and a
						// throw stops the loop, leaving later vnics unreleased.
						URN.fromString(networkProfileURN); //fails if the network profile URN is malformed
						// The BMP context is built from the current execution context's
						// connection, locale and user before the AdminManager is fetched.
						BMPContext.setContext(emContext.getConnection(), emContext.getLocale(), emContext.getEMUser());
						AdminManager adminMgr = AdminManagerFactory.getInstance().getAdminManager();
						String ipAddress = vnic.getStaticNicConfiguration().getStaticIp();
						adminMgr.freeIPAddress(ipAddress);
					}
				}
			}
		}
	}

}
