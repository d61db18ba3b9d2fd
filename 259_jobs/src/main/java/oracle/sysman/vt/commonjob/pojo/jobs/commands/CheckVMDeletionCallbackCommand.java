/*
 * Decides, after a guest VM is deleted, whether it should be saved as a template, by running a
 * VMDeletionCallback and publishing its answer as scalar params. executeVTCommand validates
 * gvmName, gvmType and the job owner. It then reads the VM target's RequestId property to find the
 * request and the end-of-request callback class recorded in that request's config data. A found
 * class name is loaded reflectively; otherwise VMDeletionCallbackImpl is used. The callback result
 * sets ifSaveAsTemp and, when saving is allowed, the folder, template name and description params.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.util.HashMap;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.callback.VMDeletionCallback;
import oracle.sysman.emInternalSDK.vt.service.callback.VMDeletionCallbackResult;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.vt.commonjob.pojo.jobs.callback.VMDeletionCallbackImpl;

public class CheckVMDeletionCallbackCommand extends AbstractVTCommand {
	@Override
	@SuppressWarnings("rawtypes")
	protected int[] executeVTCommand(HashMap cmdParams) {

		// Defaults to false so a null callback result still publishes ifSaveAsTemp as "false".
		boolean saveAsTemp = false;

		try {

			VirtualizationContext.setContext(this.getConnection(), "VT",
					Locale.ENGLISH);
			String gvmName = (String) cmdParams.get("gvmName");
			if (gvmName == null || gvmName.equals("")) {
				writeError("GVM Name cannot be empty");
				LOGGER.error("GVM Name cannot be null");
				return new int[] { 4, 2 };
			}
			String gvmType = (String) cmdParams.get("gvmType");
			if (gvmType == null || gvmType.equals("")) {
				writeError("GVM Type cannot be empty");
				LOGGER.error("GVM Type cannot be null");
				return new int[] { 4, 2 };
			}

			// The owner comes from the command manager and is passed to the callback; a missing
			// manager or blank owner stops the command with {4, 2} before any callback runs.
			String jobOwner = null;
			CommandManager cMgr = getCommandManager();
			if (cMgr != null) {
				jobOwner = cMgr.getJobOwner();
			}

			if (jobOwner == null || jobOwner.equals("")) {
				writeError("Job Owner cannot be empty");
				LOGGER.error("Job Owner cannot be null");
				return new int[] { 4, 2 };
			}

			try {

				String requestIdString = this.getTargetProperty(gvmName,
						gvmType, "RequestId");
				// Stays -1 if RequestId is not a number; the lookup below still runs with -1, and
				// any failure there only leaves callbackClassName null.
				int requestId = -1;
				String callbackClassName = null;

				if (requestIdString != null && !requestIdString.isEmpty()) {

					try {
						requestId = Integer.parseInt(requestIdString);
					} catch (Exception nEx) {
						writeOutput("Request Id for the GVM " + gvmName
								+ " was not a number.");
						LOGGER.debug("Request Id for the GVM " + gvmName
								+ " was not a number.");
					}

					// check if a callback class is registered with the request
					RequestManager reqMngr = null;
					// Any exception in this block, including a null request, is swallowed here, so
					// the default callback is used instead of failing the command.
					try {
						VirtualizationContext
								.setContext(
										EMExecutionContext.getExecutionContext()
												.getConnection(),
										"VT",
										EMExecutionContext
												.getExecutionContext()
												.getLocale());
						// Get The Request Manager
						reqMngr = RequestManager.getInstance();
						// Get The Request Object from the Request Id
						Request request = reqMngr.getRequest(requestId);
						RequestConfigData reqData = request
								.getRequestConfigData();
						if (reqData == null) {
							writeOutput("Failed to retireive the Request Config Data Object for the GVM "
									+ gvmName);
							LOGGER.debug("Failed to retireive the Request Config Data Object for the GVM "
									+ gvmName);
						} else {
							callbackClassName = reqData
									.getEndRequestCallBackClass();
						}

					} catch (Exception rme) {
						writeOutput("Failed to retireive the Request Object for the GVM "
								+ gvmName);
						LOGGER.debug("Failed to retireive the Request Object for the GVM "
								+ gvmName);
					}

				} else {
					writeOutput("Request Id for the GVM " + gvmName
							+ " was empty");
					LOGGER.debug("Request Id for the GVM " + gvmName
							+ " was null");
				}

				// Call the Callback Object which is registered with the request
				// else call the default implementation.
				VMDeletionCallback callbackObj = null;

				// Blank or whitespace-only names count as unset. The named class must implement
				// VMDeletionCallback and have a no-arg constructor; a load, instantiation or cast
				// failure reaches the Throwable handler and returns {4, 2}.
				if (callbackClassName != null
						&& !callbackClassName.trim().isEmpty()) {
					Class<?> callbackClass = Class.forName(callbackClassName);
					callbackObj = (VMDeletionCallback) callbackClass
							.newInstance();
				} else {
					callbackObj = new VMDeletionCallbackImpl();
				}

				if (callbackObj != null) {
					VMDeletionCallbackResult callbackResult = callbackObj
							.execute(gvmName, gvmType, jobOwner);
					// A null result leaves saveAsTemp false and adds none of the save params.
					if (callbackResult != null) {
						saveAsTemp = callbackResult.isSaveAsTemplateAllowed();
						writeOutput("Save As Template flag from callabck result :"
								+ saveAsTemp);
						writeOutput(callbackResult.getMessage());
						// The four save params are added only when saving is allowed; the template
						// name is derived from gvmName by getValidTemplateName, not taken from the
						// callback result.
						if (saveAsTemp) {
							addScalarParam("ifSaveToSwlib",
									String.valueOf(saveAsTemp));
							addScalarParam(
									"save_as_template_swlib_folder",
									callbackResult.getSwlibFolderName());
							addScalarParam(
									"templateEntityName",
									getValidTemplateName(gvmName));
							addScalarParam(
									"templateEntityDesc",
									callbackResult.getTemplateEntityDesc());
						}
					} else {
						writeOutput("VM deletion callback result was empty. VM will not be saved as template");
					}
				} else {
					writeOutput("VM deletion callback object was empty. VM will not be saved as template");
				}

			} catch (Throwable th) {
				writeError("An Exception occurred while executing the VM delete callback");
				LOGGER.error("An Exception occurred while executing the VM delete callback");
				return new int[] { 4, 2 };
			}

			// Published on every path that gets here, true or false, unlike the conditional save
			// params above.
			addScalarParam("ifSaveAsTemp", String.valueOf(saveAsTemp));
		} catch (Exception e) {
			writeError(e.getMessage());
			LOGGER.error("An Exception occurred while executing the VM delete callback");
			return new int[] { 4, 1 };
		}
		writeOutput("Succeeded...");
		return new int[] { 5, 0 };
	}
}
