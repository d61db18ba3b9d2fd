/*
 * Handles the Next action on the database prerequisite page: it records the database user and
 * fills the following wizard page with the prerequisite summary panel. actionsOnClickofNext must
 * run first, because it reads the install type that actionsOnClickofNext2 then checks. In GUI mode
 * with a NOSEED install and configuration enabled, the work runs on a separate thread under a busy
 * dialog. Meanwhile a secondary event loop keeps the UI painting.
 */
package oracle.sysman.install.oneclick;

import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.util.HashMap;

import oracle.bali.ewt.wizard.WizardPage;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.install.oneclick.util.EMGCPopupUtil;
import oracle.sysman.install.oneclick.util.EMGCReturnType;

public class EMGCDbPrereqonNext implements EMGCActionOnClickOfNext {

	/**
	 * Created lazily; getInstance returns this same object on every later call.
	 */
	static EMGCDbPrereqonNext emgcDbPrereqonNext = null;

	static EMGCReturnType staticretVal = null;

	String installType = null;

	public static EMGCDbPrereqonNext getInstance() {
		if (emgcDbPrereqonNext == null) {
			emgcDbPrereqonNext = new EMGCDbPrereqonNext();
			return emgcDbPrereqonNext;
		}
		return emgcDbPrereqonNext;
	}

	public EMGCReturnType actionsOnClickofNext(final HashMap map) {

		EMGCLoggingUtil.writeToLog("EMGCDbPrereqonNext : actionsOnClickofNext");
		// Cleared so that a result from an earlier call is never returned.
		staticretVal = null;

		installType = (String) EMGCInstallStaticVariables.OUIInputMap
				.get("EM_INSTALL_TYPE");

		EMGCLoggingUtil.writeToLog("Install type is :" + installType);
		if (EMGCInstaller.isGUI()) {
			if (installType.equalsIgnoreCase("NOSEED")
					&& EMGCInstaller.b_config) {
				Toolkit kit = Toolkit.getDefaultToolkit();

				final SecondaryLoop loop = kit.getSystemEventQueue()
						.createSecondaryLoop();

				// run the checks off the event thread while keeping the UI responsive
				Thread dbchecks = new Thread() {
					public void run() {
						try {
							staticretVal = actionsOnClickofNext2(map);
						} finally {
							// Runs even if the checks throw, so the busy dialog closes and
							// loop.enter returns.
							EMGCPopupUtil.stopProcessingDialog();
							loop.exit();
						}
					}
				};
				dbchecks.start();
				// This blocks until loop.exit() is called, so staticretVal is set by the time it
				// is returned below, unless actionsOnClickofNext2 threw (then it stays null).
				loop.enter();

			} else {
				staticretVal = actionsOnClickofNext2(map);
			}
		} else
			staticretVal = actionsOnClickofNext2(map);
		return staticretVal;
	}

	/**
	 * Returns a fresh EMGCReturnType(2, "") on each call. In GUI mode with a NOSEED install and
	 * configuration enabled, it opens the busy dialog here on the worker thread, under the same
	 * condition the caller used to start that thread.
	 */
	public EMGCReturnType actionsOnClickofNext2(HashMap map) {

		EMGCLoggingUtil.writeToLog("EMGCDbPrereqonNext : actionsOnClickofNext2");

		boolean add_oms_upg = false;
		int totalNoOfTargets = 0;

		EMGCReturnType returnVal = new EMGCReturnType(2, "");
		int pageLevelValidationretVal = 2;

		EMGCInstallStaticVariables.OUIInputMap.put("s_DBUserName",
				(String) map.get("dbUser"));

		if (EMGCInstaller.isGUI()) {
			if (installType.equalsIgnoreCase("NOSEED")
					&& EMGCInstaller.b_config) {
				EMGCPopupUtil.showProcessingDialog(EMGCWizardFlow.getInstance()
						.getWizardFrame(), ResourceBundleManager
						.getString("cs_emprereqkit_processing"));

				EMGCInstallStaticVariables.BusyProcessingDialog.repaint();
			}
		}

		String type = "";

		if (EMGCInstallStaticVariables.B_UPGRADE)
			type = "upgrade";
		else
			type = "INSTALL";

		// The page one past the current index gets the summary panel as its new content.
		WizardPage nextPage = EMGCInstallStaticVariables.dynamicWizard.getPageAt(
				EMGCInstallStaticVariables.dynamicWizard.getCurrentPageIndex() + 1);
		nextPage.setContent(
						EMGCDbPreReqSummary.getInstance().m_createMainPanel());

		return returnVal;
	}
}
