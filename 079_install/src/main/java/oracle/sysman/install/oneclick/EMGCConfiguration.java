/*
 * Runs the configuration-assistant phase of an install or deinstall through a
 * configuration-framework session, and shows its progress in Swing tables, a progress bar and log
 * files. getconfigtoolInfo must run first. It chooses top-level aggregate ids, loads the
 * aggregates, flattens their tools into microStepStateReferenceArray and caches the matching
 * configToolInfo rows, so that index i means the same tool everywhere. startConfigToolExecution
 * then runs the tools with a MyProgressMonitor registered on every aggregate, on a new thread in
 * GUI mode or on the caller's thread in silent mode. The monitor's callbacks start and stop a
 * CFStreamThread, which drains tool output captured by CFPrintStream into the logs under m_lock,
 * and they advance a simulated per-tool progress-bar thread.
 */
package oracle.sysman.install.oneclick;

import java.awt.BorderLayout;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;
import java.util.logging.Handler;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

import oracle.sysman.emCfg.client.CfwProgressMonitor;
import oracle.sysman.emCfg.client.CfwSession;
import oracle.sysman.emCfg.common.CfwException;
import oracle.sysman.emCfg.common.IActionState;
import oracle.sysman.emCfg.common.IActionStateReference;
import oracle.sysman.emCfg.common.IActionStepState;
import oracle.sysman.emCfg.common.IActionStepStateReference;
import oracle.sysman.emCfg.common.IAggregate;
import oracle.sysman.emCfg.common.IMicroStepState;
import oracle.sysman.emCfg.common.IMicroStepStateReference;
import oracle.sysman.emCfg.common.IPlugInInvocationState;
import oracle.sysman.emCfg.logger.CfmFileHandler;
import oracle.sysman.emCfg.support.CfmUtil;
import oracle.sysman.emCfg.types.ActionStatus;
import oracle.sysman.emCfg.types.MicroStepStatus;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixUtilityOps;

/**
 * Used as one shared instance obtained from getInstance. The inner monitor and reader classes
 * reach its instance fields through the enclosing instance, and a few counters and flags are
 * static, so they are shared by every monitor created across runs.
 */
class EMGCConfiguration {
	
	EMGCConfigurationClient configFrameworkClient; // Configuration Framework
												   // client
	
	IMicroStepStateReference[] microStepStateReferenceArray;
	/**
	 * Cached tool table built by getconfigtoolInfo. Row i describes the tool at
	 * microStepStateReferenceArray[i] and the configuration table's row i. Column 0 holds a
	 * Boolean checked flag that is read on retry, and column 1 holds the tool name used in
	 * messages. The field stays null when building the table failed, so the next call tries again.
	 */
	Object[][] configToolInfo = null;
	
	/**
	 * These four statics are read only in getconfigtoolInfo, as the filter arguments of
	 * getToolsList. The execute path builds its own silent, retry and skip-detached values instead
	 * of using them.
	 */
	static boolean ms_bRecommendedonly = false;
	static boolean ms_bSilentOnly = false;
	static boolean ms_bRetry = false;
	static boolean ms_bSkipDetached = true;
	/**
	 * Serialises draining outStream between the CFStreamThread loop and plugInEnd. Each reads,
	 * resets and logs a chunk as one unit, so the two can never split or duplicate the same
	 * buffered text.
	 */
	Object m_lock = new Object();
	
	/**
	 * Aggregates returned by configFrameworkClient.init. Every loop over this array stops at the
	 * first null entry. Install mode runs its tools only against element 0, while deinstall mode
	 * runs each aggregate in turn.
	 */
	IAggregate[] emgcAggregate;
	/**
	 * Filled lazily by getInstance and never replaced afterwards.
	 */
	static EMGCConfiguration emgcConfiguration = null;
	/**
	 * Cleared by the run task before any callback can fire, and set by actionEnd once the
	 * framework reports that the whole action has ended.
	 */
	boolean configExecutionCompleted;
	/**
	 * Capture buffer registered as the session's output stream; printStream wraps it. Both are
	 * created anew at the start of each run, so the reader and plugInEnd always drain the current
	 * run's buffer.
	 */
	CFPrintStream outStream;
	PrintStream printStream;
	/* Reading the log of config tool execution Thread */
	CFStreamThread textAreaUpdateThread;
	
	/**
	 * Thread running textAreaUpdateThread. actionEnd joins it before reporting the outcome, so all
	 * drained output is logged before the final message.
	 */
	Thread textAreaUpdateThreadObj;
	/**
	 * Holds the Runnable from PrePareForConfigToolExecution. It is started as a separate thread
	 * only in GUI mode; in silent mode its run method is called directly.
	 */
	Thread configAssistantsThread;
	/* Percentage shown in Progrees bar for each Config Assistant Execution */
	static int percentageForEachconfigtool;
	
	/**
	 * Static, so only the newest simulated progress thread is tracked. plugInStart interrupts the
	 * previous one before starting the next, and plugInEnd interrupts it when the tool finishes.
	 */
	static Thread progressBarThread = null;
	Vector m_vActionList = new Vector();
	
	/**
	 * When false, and no plugin is being installed in software-only mode, install mode runs the
	 * whole tool list. Otherwise it runs only the tools whose configToolInfo flag is checked.
	 */
	boolean m_retry = true;
	
	/*
	 * Returns the shared instance, creating it on first use.
	 */
	
	public static EMGCConfiguration getInstance() {
		// The constructor does no setup. A new instance therefore has null aggregates, tool
		// references and tool table until getconfigtoolInfo fills them.
		if (emgcConfiguration == null) {
			
			emgcConfiguration = new EMGCConfiguration();
			
			return emgcConfiguration;
		}
		return emgcConfiguration;
	}
	
	/**
	 * Needs configFrameworkClient, emgcAggregate, microStepStateReferenceArray and configToolInfo
	 * already set by getconfigtoolInfo. In GUI mode the tools run on a background thread and this
	 * returns at once. In silent mode run() executes on the calling thread, so this returns only
	 * after all tools finish. In any other mode nothing is executed.
	 */
	public void startConfigToolExecution() {
		Runnable r = PrePareForConfigToolExecution();
		/* Seperate Thread is created for config tools execution */
		configAssistantsThread = new Thread(r);
		if (EMGCInstaller.isGUI()) {
			/* START configuration assistants Thread */
			configAssistantsThread.start();
		}
		else if (EMGCInstaller.isSilentInstall())
			configAssistantsThread.run();
		
	}
	
	/**
	 * Builds the task that executes the tools but does not start it; the caller decides which
	 * thread runs it. Every failure inside the task is caught and reported, so nothing propagates
	 * to the thread that runs it.
	 */
	public Runnable PrePareForConfigToolExecution() {
		Runnable r = new Runnable() {
			
			public void run() {
				
				try {
					
					// Waits one second before output capture begins. An interrupt during this wait
					// skips the whole run, and only its stack trace is printed.
					Thread.sleep(1 * 1000);
					
					// A fresh, empty capture buffer for each run. Output left over from an earlier
					// run is never drained into this run's logs.
					outStream = new CFPrintStream();
					printStream = new PrintStream(outStream);
					
					/*
					 * engage the stream before we execute the remote
					 * action thread
					 */
					configFrameworkClient.getCfwSession().registerStreams(printStream, System.err);
					
					// Reset before the monitor is attached and any callback can fire; actionEnd
					// sets it back to true.
					configExecutionCompleted = false;
					// One monitor per run. It is registered on every aggregate before execution
					// and removed in the finally block even when execution throws, so no monitor
					// from an earlier run stays attached.
					MyProgressMonitor progress = new MyProgressMonitor(configFrameworkClient.getCfwSession());
					registerEventListener(progress);
					try {
					boolean bBlocking = true;
					boolean bSilentOnly = EMGCInstaller.isSilentInstall();
					// The framework's retry flag is the inverse of the rerun-configuration
					// setting: a rerun passes false, an ordinary run passes true.
					boolean bRetry = !EMGCInstaller.b_rerunconfig;
					boolean bSkipDetached = true;
					// ///////////////////////////////////////////////////////////////////////////
					// Execute the ConfigurationTools associated with this
					// Aggregate
					//
					if (EMGCOUIInstaller.currentMode == 1) {
						// First-run path. The retry branch below is taken instead when m_retry is
						// true or a plugin is installed in software-only mode.
						if (!m_retry && !EMGCInstaller.b_installPlugin_inSW) {
							
							// With no-configuration set, no tool runs at all. In GUI mode every
							// configuration-table row is marked cancelled with no icon, Retry is
							// enabled and Stop disabled, so the user can start the tools later.
							if (EMGCInstaller.b_noConfig) {
								if (EMGCInstaller.isGUI()) {
									EMGCConfigTable m_configAssistantsTable = EMGCConfigurationDlg.getInstance()
											.m_configAssistantsTable;
									// The null test sits in the loop condition, so a missing table
									// just skips the loop instead of failing.
									for (int index = 0; (m_configAssistantsTable != null)
											&& (index < m_configAssistantsTable.getRowCount()); index++) {
										m_configAssistantsTable.StatusColumnRenderer[index]
												.setText(ResourceBundleManager.getString("cs_cancelled"));
										m_configAssistantsTable.StatusColumnRenderer[index].setIcon(null);
										// Column 2 of the configuration table is the status
										// column, and it takes the row's renderer as its value.
										m_configAssistantsTable.setValueAt(
												m_configAssistantsTable.StatusColumnRenderer[index], index,
												2);
									}
									EMGCConfigurationDlg.getInstance().m_RetryButton.setEnabled(true);
									EMGCConfigurationDlg.getInstance().m_stopButton.setEnabled(false);
									m_configAssistantsTable.repaint();
									EMGCConfigurationDlg.getInstance().configAssistantToolsScrollPane.repaint();
								}
							} else {
								// Runs every flattened tool reference against the first aggregate,
								// in the order getconfigtoolInfo built them.
								EMGCConfigurationClient.executeConfigTools(bBlocking, bSilentOnly, bRetry,
										bSkipDetached, EMGCConfigurationClient.ms_actionType, emgcAggregate[0],
										microStepStateReferenceArray);
							}
						} else {
							// Retry path: collects the tools whose column-0 flag in configToolInfo
							// is true. It relies on configToolInfo row i matching
							// microStepStateReferenceArray[i]. For example, flags {false, true,
							// true} select references 1 and 2, in that order.
							Vector<IMicroStepStateReference> remainingToolsForExecution = new Vector<IMicroStepStateReference>();
							for (int index = 0; (configToolInfo != null) && (index < configToolInfo.length); index++) {
								// Checking whether that tool is checked or not
								if (((Boolean) (configToolInfo[index][0])).booleanValue() == true)
								{
									remainingToolsForExecution.add(microStepStateReferenceArray[index]);
								}
								
							}
							// toArray given an array of exactly the right size fills that same
							// array and returns it, so the reassignment keeps the same object.
							IMicroStepStateReference[] remainingToolsMicroStepStateReference = new IMicroStepStateReference[remainingToolsForExecution
											.size()];
							remainingToolsMicroStepStateReference = remainingToolsForExecution
											.toArray(remainingToolsMicroStepStateReference);
							
							EMGCConfigurationClient.executeConfigTools(bBlocking, bSilentOnly, bRetry, bSkipDetached,
									EMGCConfigurationClient.ms_actionType, emgcAggregate[0],
									remainingToolsMicroStepStateReference);
							
						}
					} else if (EMGCOUIInstaller.currentMode == 2) {
						// Deinstall mode executes each loaded aggregate with its full tool list
						// and no reference array, stopping at the first null entry.
						for (int index = 0; (emgcAggregate != null) && (index < emgcAggregate.length)
										&& (emgcAggregate[index] != null); index++) {
							EMGCConfigurationClient.executeConfigTools(bBlocking, bSilentOnly, bRetry, bSkipDetached,
									EMGCConfigurationClient.ms_actionType, emgcAggregate[index]);
						}
					}
					
					// ///////////////////////////////////////////////////////////////////////////
					
					} finally {
						// Runs whether or not execution threw. The monitor is therefore detached
						// before the outer catch blocks report a framework error.
						unregisterEventListener(progress);
					}
					
				} catch (InterruptedException ie) {
					// Reached only from the initial one-second sleep. No stream or monitor has
					// been registered yet, so only the trace is printed.
					ie.printStackTrace();
				} catch (CfwException e) {
					// Framework failure: it is logged, and in GUI mode row 1 of the progress table
					// is marked failed and Retry enabled. Row 1 is the row the monitor uses for
					// the configuration action as a whole.
					e.printStackTrace();
					OiiolTextLogger.appendException(e);
					if (EMGCInstaller.isGUI()) {
						EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[1]
										.setIcon(EMGCInstallStaticVariables.configFailureStatusImageIcon);
						EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[1]
										.setToolTipText(ResourceBundleManager.getString("cs_failed"));
						EMGCInstallProgressDlg.getInstance().m_installProgressTable.repaint();
						EMGCInstallProgressDlg.getInstance().installProgressTableSCrollPane.repaint();
						EMGCInstallProgressDlg.getInstance().m_RetryButton.setEnabled(true);
						EMGCConfigurationDlg.getInstance().m_stopButton.setEnabled(false);
					}
				}
			}
		};
		return r;
	}
	
	/**
	 * Returns the cached tool table, or builds it on the first call. Building also sets
	 * configFrameworkClient, emgcAggregate and microStepStateReferenceArray, which the execute
	 * path and the monitor rely on. A CfwException during building is printed and null is returned
	 * without being cached, so a later call builds everything again.
	 */
	public Object[][] getconfigtoolInfo() {
		if ((configToolInfo != null)) {
			return configToolInfo;
		}
		// The empty id array remains when nothing below matches, for example an install type the
		// switch does not handle, or a deinstall map with neither key.
		String[] s_topLevelAggId = new String[0];
		Object[][] ConfigToolsInfo = null;
		
		configFrameworkClient = EMGCConfigurationClient.getInstance();
		/* Configure the Installed Components */
		
		if (EMGCOUIInstaller.currentMode == 1) {
			// Install mode picks one fixed top-level aggregate id per install type. Types 1 and 3
			// share one id, types 0 and 4 each have their own, and any other type keeps the empty
			// array.
			switch (EMGCInstallStaticVariables.INSTALL_TYPE) {
				case 0:
					s_topLevelAggId = new String[] { "encap_emseed" };
					break;
				case 1:
				case 3:
					
					s_topLevelAggId = new String[] { "encap_oms" };
					break;
				case 4:
					s_topLevelAggId = new String[] { "oracle.sysman.top.agent" };
					break;
				default:
					break;
			}
		} else if (EMGCOUIInstaller.currentMode == 2) {
			// Deinstall mode reads its ids from the deinstall input map. REMOVE_HOMES is checked
			// before DEINSTALL_LIST, so when both are present only the first applies.
			HashMap map = EMGCInstallStaticVariables.OUIDeinstallInputMap;
			if (map.containsKey("REMOVE_HOMES")) {
				// Removing homes takes every top-level component registered in the first home;
				// each id is written to the debug log.
				s_topLevelAggId = EMGCOUIInstaller
						.getTopLevelComponents(EMGCInstallStaticVariables.FIRST_ORACLE_HOME);
				EMGCLoggingUtil.debug("TOPLEVEL_COMPONENTS for deinstall: ");
				for (int index = 0; index < s_topLevelAggId.length; index++) {
					EMGCLoggingUtil.debug(s_topLevelAggId[index]);
				}
			} else if (map.containsKey("DEINSTALL_LIST")) {
				
				// Only the list entries at even positions are kept as aggregate ids. For example,
				// the list {a, x, b, y} yields the ids {a, b}.
				String[] deinstall_list = ((String[]) map
								.get("DEINSTALL_LIST"));
				s_topLevelAggId = new String[ (int) Math.ceil(deinstall_list.length / 2)];
				for (int index = 0; index < (int) Math.ceil(deinstall_list.length / 2); index++) {
					s_topLevelAggId[index] = deinstall_list[index * 2];
				}
				
			}
		}
		
		try {
			// Two parallel lists: entry i of aggregateList is the aggregate that owns tool i, so
			// getConfigToolInfo can pair each tool with its own aggregate.
			ArrayList<IMicroStepStateReference> microStepStateReferenceList = new ArrayList<IMicroStepStateReference>();
			ArrayList<IAggregate> aggregateList = new ArrayList<IAggregate>();
			
			// Loads the aggregates for the chosen ids from the first home. The result becomes
			// emgcAggregate, which is also used later for execution and listener registration.
			emgcAggregate = configFrameworkClient.init(EMGCInstallStaticVariables.FIRST_ORACLE_HOME, false,
							s_topLevelAggId);
			
			for (int index = 0; (emgcAggregate != null) && (index < emgcAggregate.length)
							&& (emgcAggregate[index] != null); index++) {
				// microStepStateReferenceArray briefly holds one aggregate's tools here and is
				// replaced by the flattened array after the loop. For example, aggregate A with 2
				// tools and aggregate B with 1 tool give the references [A0, A1, B0] and the
				// aggregates [A, A, B].
				microStepStateReferenceArray = configFrameworkClient.getToolsList(ms_bRecommendedonly, ms_bSilentOnly,
								ms_bRetry, ms_bSkipDetached, EMGCConfigurationClient.ms_actionType,
								emgcAggregate[index]);
				for (int step = 0; step < microStepStateReferenceArray.length; step++) {
					microStepStateReferenceList.add(microStepStateReferenceArray[step]);
					aggregateList.add(emgcAggregate[index]);
				}
				
			}
			// The flattened array fixes the index order that configToolInfo rows,
			// configuration-table rows and the monitor's lookups all share.
			microStepStateReferenceArray = new IMicroStepStateReference[microStepStateReferenceList.size()];
			
			microStepStateReferenceArray = microStepStateReferenceList
							.toArray(microStepStateReferenceArray);
			
			// Form aggregateForEachPlugInArray
			IAggregate[] aggreagteForEachPlugInArray = new IAggregate[aggregateList.size()];
			
			aggreagteForEachPlugInArray = aggregateList.toArray(aggreagteForEachPlugInArray);
			// One info row per flattened tool, built from each reference and its owning aggregate.
			ConfigToolsInfo = configFrameworkClient.getConfigToolInfo(microStepStateReferenceArray,
							aggreagteForEachPlugInArray);
			
		} catch (CfwException ce) {
			ce.printStackTrace();
		}
		// Null after a failure. The cache check at the top then fails on the next call, which
		// rebuilds everything.
		configToolInfo = ConfigToolsInfo;
		return ConfigToolsInfo;
	}
	
	/**
	 * Adds the same monitor to each aggregate before the first null entry. It does nothing when no
	 * aggregates are loaded, and a CfwException from any aggregate stops the loop and propagates.
	 */
	public void registerEventListener(MyProgressMonitor eventMonitor) throws CfwException {
		if (null != emgcAggregate) {
			for (int index = 0; (emgcAggregate != null) && (index < emgcAggregate.length)
							&& (emgcAggregate[index] != null); index++) {
				emgcAggregate[index].addProgressListener(eventMonitor);
				
			}
		}
	}
	
	/**
	 * Removes the given monitor from the same aggregates that registerEventListener walked,
	 * stopping at the same first null entry.
	 */
	public void unregisterEventListener(MyProgressMonitor eventMonitor) throws CfwException {
		if (null != emgcAggregate) {
			for (int index = 0; (emgcAggregate != null) && (index < emgcAggregate.length)
							&& (emgcAggregate[index] != null); index++) {
				emgcAggregate[index].removeProgressListener(eventMonitor);
			}
		}
	}
	
	/**
	 * Receives the framework's callbacks for one run. actionStart must come before the per-tool
	 * callbacks, because it creates the textAreaUpdateThread they use. Each tool reference is
	 * matched to its position in microStepStateReferenceArray with the two-argument equals. That
	 * position indexes configToolInfo, the configuration table and the progress-bar arithmetic.
	 */
	class MyProgressMonitor extends CfwProgressMonitor {
		CfwSession oCfwSession;
		/**
		 * Position of the tool most recently started; set in plugInStart and read by the progress
		 * thread it launches.
		 */
		int configToolIndexForProgressBar;
		/**
		 * Ceiling that the simulated bar may reach for the current tool. The progress thread
		 * writes it, and plugInEnd reads it to set the bar when the tool succeeds.
		 */
		int maxPercentageForthisConfigTool;
		
		public int getConfigToolIndex() {
			return configToolIndexForProgressBar;
		}
		
		/**
		 * @param aSession
		 *            the configuration framework session
		 */
		public MyProgressMonitor(CfwSession aSession) {
			super(aSession);
			oCfwSession = aSession;
		}
		
		private CfwSession getCfwSession() {
			return oCfwSession;
		}
		
		/**
		 * Marks the configuration row as in progress and computes each tool's share of the bar. It
		 * then starts the output reader, which must exist before plugInStart calls startOutput on
		 * it.
		 */
		public void actionStart(IActionStateReference actionStateReference, IActionStepStateReference[] items)
						throws CfwException {
			if (EMGCInstaller.isGUI()) {
				// Changing the status to In-Progress
				EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[1]
								.setIcon(EMGCInstallProgressDlg.progressImage);
				EMGCInstallProgressDlg
								.getInstance()
								.m_installProgressTable
								.StatusColumnRenderer[1].setToolTipText(ResourceBundleManager
												.getString("cs_inProgress"));
				EMGCInstallProgressDlg.getInstance().m_installProgressTable.repaint();
				EMGCInstallProgressDlg.getInstance().installProgressTableSCrollPane.repaint();
				
				// Integer share of ConfigurePercentage per table row; for example, 40 over 3 rows
				// gives 13, and the remainder is dropped. The table must have at least one row,
				// since a zero divisor throws ArithmeticException.
				percentageForEachconfigtool = EMGCInstallStaticVariables.ConfigurePercentage
								/ EMGCConfigurationDlg.getInstance().m_configAssistantsTable.getRowCount();
				
			}
			// The listen flag is set before the thread starts. Otherwise the outer loop in run
			// would see false on its first check and exit at once.
			textAreaUpdateThread = new CFStreamThread();
			textAreaUpdateThread.startListening();
			
			textAreaUpdateThreadObj = new Thread(textAreaUpdateThread);
			// Raises the reader's priority by two, clamped to Thread.MAX_PRIORITY (10). A normal
			// priority of 5 becomes 7, while 9 becomes 10.
			if ((textAreaUpdateThreadObj.getPriority() + 2) > 10)
				textAreaUpdateThreadObj.setPriority(Thread.MAX_PRIORITY);
			else
				textAreaUpdateThreadObj.setPriority(textAreaUpdateThreadObj.getPriority() + 2);
			textAreaUpdateThreadObj.start();
			OiiolTextLogger.appendText("***Configuration Assistants Action START ***");
			
		}
		
		/**
		 * Invoked when an action ends.
		 * 
		 * @param actionStateReference
		 * @throws CfwException
		 */
		public void actionEnd(IActionStateReference actionStateReference) throws CfwException {
			
			// Called when the framework finishes the whole action. It stops and joins the output
			// reader, saves the session, then reports the outcome according to the action status.
			OiiolTextLogger.appendText("***Configuration Assistants Action END ***");
			IActionState aState = getCfwSession().getActionState(actionStateReference);
			ActionStatus actStatus = aState.getStatus();
			configExecutionCompleted = true;
			
			/*
			 * This flag is set, so that the thread can understand that
			 * configuration assistent parallel threads has been
			 * finished(either Successfully or some one in between stopped
			 * the installations).
			 */
			textAreaUpdateThread.stopListening();
			// join returns only after run() exits. The inner loop checks only bStartOutput, so
			// this relies on plugInEnd having called stopOutput for the last tool.
			try {
				textAreaUpdateThreadObj.join();
			} catch (InterruptedException ie) {
				ie.printStackTrace();
			}
			long endTime = System.currentTimeMillis();
			
			// Calling CfwSession.save() to save and serialize the data.
			if (getCfwSession() != null) {
				// The session is saved before any outcome is shown, whatever the status turns out
				// to be.
				getCfwSession().save();
			}
			
			if (actStatus.equals(ActionStatus.PERFORMED_SUCCESS)) // Action
			// performed
			// succesfully
			{
				
				// The success line is written only in install mode, and is echoed to standard
				// output in silent mode.
				if (EMGCOUIInstaller.currentMode == 1) {
					OiiolTextLogger.appendText("*** The Installation was Successful. ***",
							OiiolTextLogger.LOG_WITHOUT_LEVEL);
					if (EMGCInstaller.isSilentInstall()) {
						System.out.println("*** The Installation was Successful. ***");
					}
				}
				if (EMGCInstaller.isGUI()) {
					// The bar jumps to 100 only here. plugInEnd caps its per-tool updates at 95.
					EMGCInstallProgressDlg.getInstance().m_installProgressBar
									.setValue(100);
					EMGCInstallProgressDlg.getInstance().m_installProgressBar.repaint();
					EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[1]
									.setIcon(EMGCInstallStaticVariables.configSuccessStatusImageIcon);
					EMGCInstallProgressDlg
									.getInstance()
									.m_installProgressTable
									.StatusColumnRenderer[1]
									.setToolTipText(ResourceBundleManager.getString("cs_succeeded"));
					EMGCInstallProgressDlg.getInstance().m_installProgressTable.repaint();
					EMGCInstallProgressDlg.getInstance().installProgressTableSCrollPane.repaint();
				}
				// For install types other than 4 in install mode, the end-of-install panel is
				// built from setupinfo.txt under the OMS home. In GUI mode that panel is shown
				// further down.
				if (EMGCInstallStaticVariables.INSTALL_TYPE != 4
								&& EMGCOUIInstaller.currentMode == 1) {
					String FileToRead = EMGCInstallStaticVariables.OMS_ORACLE_HOME + "/install/setupinfo.txt";
					EMGCEndofInstallDlg emgcEndofInstallDlg = EMGCEndofInstallDlg.getInstance();
					emgcEndofInstallDlg.m_createMainPanel(FileToRead);
				}
				
				// Logs are copied only after a successful action.
				OiiolTextLogger.copyLogs();
				EMGCLoggingUtil.copyLogs();
				
				// In GUI install mode the wizard moves to the end page after the optional
				// root-script dialog call, and the exit-confirmation flag is then cleared.
				if (EMGCInstaller.isGUI() && EMGCOUIInstaller.currentMode == 1) {
					
					// Root scripts are offered only for a fresh install on a UNIX system with a
					// non-empty script list. The last row of the progress table is marked in
					// progress before the dialog opens.
					if (EMGCInstaller.b_install
									&& (!EMGCInstallStaticVariables.RootSHList.isEmpty() && EMGCInstallStaticVariables.b_isUNIX)) {
						
						// The collected script list is copied into an array sized to its length
						// and handed to the root-script dialog.
						String[] rootscripts = new String[EMGCInstallStaticVariables.RootSHList.size()];
						rootscripts = (String[]) EMGCInstallStaticVariables.RootSHList.toArray(rootscripts);
						EMGCRootSH emgcRootSH = new EMGCRootSH(rootscripts);
						// Changing the status of running the script to In-Progress
						EMGCInstallProgressDlg
										.getInstance()
										.m_installProgressTable
										.StatusColumnRenderer[EMGCInstallProgressDlg.getInstance()
														.m_installProgressTable.getRowCount() - 1]
										.setIcon(new ImageIcon(EMGCInstallStaticVariables.progressImage));
						EMGCInstallProgressDlg
										.getInstance()
										.m_installProgressTable
										.StatusColumnRenderer[EMGCInstallProgressDlg.getInstance()
														.m_installProgressTable.getRowCount() - 1]
										.setToolTipText(ResourceBundleManager.getString("cs_inProgress"));
						EMGCInstallProgressDlg.getInstance().m_installProgressTable.repaint();
						EMGCInstallProgressDlg.getInstance().installProgressTableSCrollPane.repaint();
						
						emgcRootSH.showRootSHDialog(EMGCWizardFlow.getInstance().wizardFrame);
					}
					EMGCEndofInstallDlg emgcEndofInstallDlg = EMGCEndofInstallDlg.getInstance();
					emgcEndofInstallDlg.getWizardPage().setContent(emgcEndofInstallDlg.getmainPanel());
					EMGCInstallStaticVariables.dynamicWizard.goForward();
					EMGCInstallStaticVariables.SHOW_CONFIRM_DIALOG = false;
				}
				
			} else if (actStatus.equals(ActionStatus.PERFORMED_FAILED)) {
				// Only a failed action changes the GUI row. The aborted, not-performed and
				// unresolved-plugin branches below only log the same partial-success message, and
				// any other status reports nothing.
				if (EMGCInstaller.isGUI()) {
					// Changing the status of installation to Failed
					EMGCInstallProgressDlg
									.getInstance()
									.m_installProgressTable
									.StatusColumnRenderer[1]
									.setIcon(EMGCInstallStaticVariables.configFailureStatusImageIcon);
					EMGCInstallProgressDlg
									.getInstance()
									.m_installProgressTable
									.StatusColumnRenderer[1]
									.setToolTipText(ResourceBundleManager.getString("cs_failed"));
					EMGCInstallProgressDlg.getInstance().m_installProgressTable.repaint();
					EMGCInstallProgressDlg.getInstance().installProgressTableSCrollPane.repaint();
				}
				// The install itself is still reported as successful; only the assistants are
				// described as failed, cancelled or skipped.
				OiiolTextLogger
								.appendText("*** The installation was Successful, but some configuration assistants were failed or cancelled or skipped. ***",
												OiiolTextLogger.LOG_WITHOUT_LEVEL);
				if (EMGCInstaller.isSilentInstall())
					System.out.println("*** The installation was Successful, but some configuration assistants were failed or cancelled or skipped. ***");
				
			} else if (actStatus.equals(ActionStatus.WAS_ABORTED)) // User
			// Cancelled
			// the
			// operation
			{
				OiiolTextLogger
								.appendText("*** The installation was Successful, but some configuration assistants were failed or cancelled or skipped. ***",
												OiiolTextLogger.LOG_WITHOUT_LEVEL);
				if (EMGCInstaller.isSilentInstall())
					System.out.println("*** The installation was Successful, but some configuration assistants were failed or cancelled or skipped. ***");
				
			} else if (actStatus.equals(ActionStatus.NOT_PERFORMED)) {
				OiiolTextLogger
								.appendText("*** The installation was Successful, but some configuration assistants were failed or cancelled or skipped. ***",
												OiiolTextLogger.LOG_WITHOUT_LEVEL);
				if (EMGCInstaller.isSilentInstall())
					System.out.println("*** The installation was Successful, but some configuration assistants were failed or cancelled or skipped. ***");
			} else if (actStatus.equals(ActionStatus.UNRESOLVED_PLUGIN)) {
				OiiolTextLogger
								.appendText("*** The installation was Successful, but some configuration assistants were failed or cancelled or skipped. ***",
												OiiolTextLogger.LOG_WITHOUT_LEVEL);
				if (EMGCInstaller.isSilentInstall())
					System.out.println("*** The installation was Successful, but some configuration assistants were failed or cancelled or skipped. ***");
			}
			
		}
		
		/**
		 * Invoked when the tool being executed starts.
		 * 
		 * @param currentMicroStepStateReference
		 * @throws CfwException
		 */
		public void plugInStart(IMicroStepStateReference currentMicroStepStateReference) throws CfwException {
			
			// Shows the tool's log folder under its home and switches the reader to output mode.
			// It then finds the tool's index and updates both tables and the simulated progress
			// for it.
			if (EMGCInstaller.isGUI()) {
				EMGCConfigurationDlg.getInstance().m_configLogLocation
								.setText(
												currentMicroStepStateReference.getOH() + File.separator
																+ OneClickConstants.CFGLOGS_LOCATION);
			}
			// startOutput is called again after the loop; setting the volatile flag a second time
			// has no further effect.
			textAreaUpdateThread.startOutput(); // Tool start
			
			// Linear search that compares framework identity through the two-argument equals. When
			// no entry matches, nothing else is updated, but output still flows to the logs.
			for (int index = 0; index < microStepStateReferenceArray.length; index++) {
				if (!equals(currentMicroStepStateReference, microStepStateReferenceArray[index])) {
					continue;
				}
				
				configToolIndexForProgressBar = index;
				if (EMGCInstaller.isGUI()) {
					EMGCConfigTable m_configAssistantsTable = EMGCConfigurationDlg.getInstance().m_configAssistantsTable;
					// Maps the tool's name in column 1 of the configuration table to a row of the
					// progress table. The updates are skipped when that index is not below the row
					// count.
					int rowindex = EMGCInstallProgressDlg.getInstance().m_installProgressTable
									.rowIndexForStepName((String) m_configAssistantsTable.getValueAt(index, 1));
					if (rowindex < EMGCInstallProgressDlg.getInstance().m_installProgressTable.getRowCount()) {
						EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[rowindex]
										.setIcon(EMGCInstallProgressDlg.configProgressImage);
						// The progress table's column 2 becomes a link labelled from the view-log
						// resource for this row.
						EMGCInstallProgressDlg
										.getInstance()
										.m_installProgressTable
										.getModel()
										.setValueAt(
														"<html><body><a href=\"#\">"
																		+ ResourceBundleManager
																						.getString("cs_InstallProgressViewLogLbl")
																		+ "</a></body></html>",
														rowindex,
														2);
						EMGCInstallProgressDlg.getInstance().m_installProgressTable.repaint();
						EMGCInstallProgressDlg.getInstance().installProgressTableSCrollPane.repaint();
						// For loclation column in Progress dialog Table
						
						Handler[] handlers = CfmUtil.getCfmLogger(
										OiixCFOps.getAggregate(getCfwSession(),
														currentMicroStepStateReference.getAggregateID()))
										.getHandlers();
						for (int i = 0; i < handlers.length; i++) {
							if (handlers[i] instanceof CfmFileHandler) {
								CfmFileHandler fileHandler = (CfmFileHandler) handlers[i];
								
								File logFile = new File(fileHandler.getLogFileName());
								String logFileName = logFile.getAbsolutePath(); // log
								// file
								// name
								if (logFileName != null) {
									EMGCInstallProgressDlg.getInstance().m_installProgressTable.loglocationForaStep[rowindex] = logFileName;
								}
							}
						}
					}
					
					// The configuration-table row shows in-progress text with no icon and becomes
					// the selected row.
					m_configAssistantsTable.StatusColumnRenderer[index].setText(ResourceBundleManager
									.getString("cs_inProgress"));
					m_configAssistantsTable.StatusColumnRenderer[index].setIcon(null);
					m_configAssistantsTable.setValueAt(m_configAssistantsTable.StatusColumnRenderer[index], index,
									2);
					m_configAssistantsTable.setRowSelectionInterval(index, index);
					m_configAssistantsTable.repaint();
					EMGCConfigurationDlg.getInstance().configAssistantToolsScrollPane.repaint();
					
					// Interrupting the old thread
					if ((progressBarThread != null) && (progressBarThread.isAlive())) {
						progressBarThread.interrupt();
					}
					progressBarThread = new Thread() {
						public void run() {
							
							try {
								// The bar creeps toward this tool's end point minus one. For
								// example, an InstallPercentage of 50 and a share of 10 give 50 +
								// 2*10 - 1 = 69 for tool index 1.
								maxPercentageForthisConfigTool = EMGCInstallStaticVariables.InstallPercentage
												+ (getConfigToolIndex() + 1) * percentageForEachconfigtool - 1;
								
								// Tools whose names start with either of the two prefixes tested
								// below advance 1% every 5 minutes; all others advance 1% every
								// minute.
								String configtoolName = (String) EMGCConfiguration.getInstance().configToolInfo[getConfigToolIndex()][1];
								int sleeptime = 1;
								if (configtoolName != null
												&& (configtoolName.startsWith("OMS Configuration") || configtoolName
																.startsWith("Repository"))) {
									sleeptime = 5; // 5 minutes for the OMS
									// configuration and repository tools
								}
								
								// Each pass sleeps, then adds 1% only if the result stays below
								// the ceiling. From 67 with a ceiling of 69, the bar reaches 68,
								// and the next pass stops because 68 + 1 >= 69.
								while (EMGCInstallProgressDlg.getInstance().m_installProgressBar.getValue() < maxPercentageForthisConfigTool) {
									// Sleep for x minutes and increment the
									// value by 1%
									Thread.sleep(sleeptime * 60 * 1000);
									if (EMGCInstallProgressDlg.getInstance().m_installProgressBar.getValue() + 1 >= maxPercentageForthisConfigTool) {
										break;
									}
									// Keeping upper limit always below the
									// max%
									EMGCInstallProgressDlg.getInstance().m_installProgressBar
													.setValue(EMGCInstallProgressDlg.getInstance().m_installProgressBar.getValue() + 1);
									EMGCInstallProgressDlg.getInstance().m_installProgressBar.repaint();
								}
							} catch (InterruptedException e) {
								// An interrupt from the next plugInStart or from plugInEnd ends
								// this thread; only the message is logged.
								EMGCLoggingUtil.writeToLog(e.getMessage());
							}
						}
					};
					progressBarThread.start();
					
				}
				// The start message names the tool from column 1 of configToolInfo, at the index
				// just found.
				showConfigMessage(ResourceBundleManager.getString("cs_config_assistant_start",
								new String[] { (String) EMGCConfiguration.getInstance().configToolInfo[index][1] }));
				// Stops at the first match, so configToolIndexForProgressBar keeps that tool's
				// position.
				break;
			}
			
			textAreaUpdateThread.startOutput(); // Tool is starting up
		}
		
		/**
		 * Invoked when a configured tool ends.
		 * 
		 * @param currentMicroStepStateReference
		 * @throws CfwException
		 */
		public void plugInEnd(IMicroStepStateReference currentMicroStepStateReference) throws CfwException {
			
			// Stops draining first, then drains whatever the reader left behind under m_lock. The
			// tail of this tool's output is therefore logged before its status is reported.
			textAreaUpdateThread.stopOutput();
			
			// Getting to WritingLock lock
			int configToolIndex;
			synchronized (m_lock) {
				// logic of the thread
				String toWrite = null;
				// getChars from 0 returns an array one char longer than the decoded text, whose
				// last slot is '\0', and then resets the buffer. formatNewlines drops that '\0'.
				int iStreamLength = outStream.getLength();
				char[] cStreamChars = outStream.getChars(0, iStreamLength);
				if (null != cStreamChars) {
					toWrite = String.valueOf(cStreamChars);
					toWrite = textAreaUpdateThread.formatNewlines(toWrite);
					cStreamChars = null; // clear temp array
					if ((toWrite != null) && (toWrite.length() > 0)) {
						// The text goes to the install log without a level, then to the GUI log,
						// or to the console in silent mode.
						EMGCLoggingUtil.writeToLogWOLogLevel(toWrite);
						if (EMGCInstaller.isGUI())
							EMGCLoggingUtil.writeToLog(toWrite);
						else
							EMGCLoggingUtil.writeToConsole(toWrite);
					}
				}
				
				/*
				 * notify anybody who was waiting to lock and you are releasing
				 * the lock now
				 */
				m_lock.notifyAll();
			}
			
			// After the loop, an index equal to the array length means no tool matched.
			for (configToolIndex = 0; configToolIndex < microStepStateReferenceArray.length; configToolIndex++) {
				if (equals(currentMicroStepStateReference, microStepStateReferenceArray[configToolIndex])) {
					break;
				}
			}
			// An unknown reference prints an error and returns, leaving both tables, the bar and
			// the progress thread unchanged.
			if (configToolIndex == microStepStateReferenceArray.length) {
				configToolIndex = -1;
				System.out.println("plugInEnd:ERROR: This should not Happen Normally");
				return;
			}
			IMicroStepState microState = null;
			IActionStepState actionState = null;
			MicroStepStatus microStatus = null;
			IPlugInInvocationState pState = null;
			IActionState actionStateWhichContainsTool = null;
			// The micro-step state supplies the status, the invocation details and the containing
			// action step and action.
			microState = getCfwSession().getMicroStepState(currentMicroStepStateReference);
			actionState = microState.getActionStepState();
			microStatus = microState.getStatus();
			pState = microState.getPlugInInvocationState();
			actionState = microState.getActionStepState();
			actionStateWhichContainsTool = microState.getActionState();
			// Home, component id, action id and indexes are used only by the debug output below.
			String oraHome = actionStateWhichContainsTool.getOriginator().getOracleHome();
			String compName = actionStateWhichContainsTool.getOriginator().getSelfID();
			String actionName = currentMicroStepStateReference.getActionID();
			String stepIdx = Integer.toString(currentMicroStepStateReference.getStepIndex());
			String mstepIdx = Integer.toString(currentMicroStepStateReference.getMicroStepIndex());
			String plugintoolname = (String) configToolInfo[configToolIndex][1];
			if (EMGCInstallStaticVariables.DEBUG) {
				System.out.println("Tool name  : " + microState.getPlugInID());
				System.out.println("Recommended tool ? " + actionState.isRequired());
				System.out
								// comp name denotes this aggr id
								.println("oracle home = " + oraHome + "comp name = " + compName + " actionName = "
												+ actionName + " stepIdx = " + stepIdx + " mstepIdx = " + mstepIdx
												+ " command = " + pState.getCommand() + " argument = " + pState.getArg());
			}
			
			// Enable the retry button in the case of a required tool failure
			if (!microStatus.equals(MicroStepStatus.PERFORMED_SUCCESS) && (actionState.isRequired()))
			{
				// A required tool that ends in any status but success enables Retry and disables
				// Stop in GUI mode; an optional tool never does.
				if (EMGCInstaller.isGUI()) {
					EMGCInstallProgressDlg.getInstance().m_RetryButton.setEnabled(true);
					EMGCConfigurationDlg.getInstance().m_stopButton.setEnabled(false);
				}
			}
			// Success stops the simulated thread and sets the bar to one past this tool's ceiling,
			// capped at 95 so that 100 is left for actionEnd. A ceiling of 69 gives 70; a ceiling
			// of 96 gives 95.
			if (microStatus.equals(MicroStepStatus.PERFORMED_SUCCESS)) {
				if (EMGCInstaller.isGUI()) {
					EMGCConfigTable m_configAssistantsTable = EMGCConfigurationDlg.getInstance().m_configAssistantsTable;
					
					if ((progressBarThread != null) && (progressBarThread.isAlive())) {
						progressBarThread.interrupt();
					}
					
					EMGCInstallProgressDlg
									.getInstance()
									.m_installProgressBar
									.setValue(
													(maxPercentageForthisConfigTool + 1 < 95) ? maxPercentageForthisConfigTool + 1
																	: 95);
					EMGCInstallProgressDlg.getInstance().m_installProgressBar.repaint();
					int rowindex = EMGCInstallProgressDlg.getInstance().m_installProgressTable
									.rowIndexForStepName((String) m_configAssistantsTable.getValueAt(configToolIndex, 1));
					if (rowindex < EMGCInstallProgressDlg.getInstance().m_installProgressTable.getRowCount()) {
						EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[rowindex]
										.setIcon(EMGCInstallStaticVariables.configSuccessStatusImageIcon);
						EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[rowindex]
										.setToolTipText(ResourceBundleManager.getString("cs_succeeded"));
						EMGCInstallProgressDlg.getInstance().m_installProgressTable.repaint();
						EMGCInstallProgressDlg.getInstance().installProgressTableSCrollPane.repaint();
					}
					
					m_configAssistantsTable.StatusColumnRenderer[configToolIndex].setText(ResourceBundleManager
									.getString("cs_succeeded"));
					m_configAssistantsTable.StatusColumnRenderer[configToolIndex]
									.setIcon(EMGCInstallStaticVariables.configSuccessStatusImageIcon);
					m_configAssistantsTable.setValueAt(m_configAssistantsTable.StatusColumnRenderer[configToolIndex],
									configToolIndex, 2);
					// To uncheck the tool after successfully executing it in
					// case of retry
					m_configAssistantsTable.setValueAt(false, configToolIndex,
									0);
					
					// After a success the row's checkbox in column 0 has just been cleared along
					// with the status update; the table is then repainted.
					m_configAssistantsTable.repaint();
					EMGCConfigurationDlg.getInstance().configAssistantToolsScrollPane.repaint();
				}
				
				// The end message names the tool and the succeeded label.
				showConfigMessage(ResourceBundleManager.getString("cs_config_assistant_end",
								new String[] { plugintoolname, ResourceBundleManager.getString("cs_succeeded") }));
			} else {// Not Successful
				// Every other status stops the simulated progress thread, and the bar stays where
				// it was.
				if (progressBarThread != null) {
					progressBarThread.interrupt();
				}
				// PERFORMED_FAILED and most statuses below mark both tables failed with the same
				// steps; they differ only in the log line written at the end.
				if (microStatus.equals(MicroStepStatus.PERFORMED_FAILED)) {
					if (EMGCInstaller.isGUI()) {
						EMGCConfigTable m_configAssistantsTable = EMGCConfigurationDlg.getInstance()
										.m_configAssistantsTable;
						int rowindex = EMGCInstallProgressDlg.getInstance().m_installProgressTable
										.rowIndexForStepName((String) m_configAssistantsTable.getValueAt(configToolIndex, 1));
						if (rowindex < EMGCInstallProgressDlg.getInstance().m_installProgressTable.getRowCount()) {
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[rowindex]
											.setIcon(EMGCInstallStaticVariables.configFailureStatusImageIcon);
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[rowindex]
											.setToolTipText(ResourceBundleManager.getString("cs_failed"));
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.repaint();
							EMGCInstallProgressDlg.getInstance().installProgressTableSCrollPane.repaint();
						}
						
						m_configAssistantsTable.StatusColumnRenderer[configToolIndex].setText(ResourceBundleManager
										.getString("cs_failed"));
						m_configAssistantsTable.StatusColumnRenderer[configToolIndex]
										.setIcon(EMGCInstallStaticVariables.configFailureStatusImageIcon);
						m_configAssistantsTable.setValueAt(
										m_configAssistantsTable.StatusColumnRenderer[configToolIndex], configToolIndex,
										2);
						m_configAssistantsTable.repaint();
						EMGCConfigurationDlg.getInstance().configAssistantToolsScrollPane.repaint();
					}
					showConfigMessage(ResourceBundleManager.getString("cs_config_assistant_end", new String[] {
									plugintoolname, ResourceBundleManager.getString("cs_failed") }));
					OiiolTextLogger.appendText("Required tool's Execution failed");
				} else if (microStatus.equals(MicroStepStatus.FAILED_NOTREQUIRED)) {
					// An optional tool's failure is shown exactly like a required one's; only the
					// log line differs.
					if (EMGCInstaller.isGUI())// Failed
					{
						EMGCConfigTable m_configAssistantsTable = EMGCConfigurationDlg.getInstance()
										.m_configAssistantsTable;
						int rowindex = EMGCInstallProgressDlg.getInstance().m_installProgressTable
										.rowIndexForStepName((String) m_configAssistantsTable.getValueAt(configToolIndex, 1));
						if (rowindex < EMGCInstallProgressDlg.getInstance().m_installProgressTable.getRowCount()) {
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[rowindex]
											.setIcon(EMGCInstallStaticVariables.configFailureStatusImageIcon);
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[rowindex]
											.setToolTipText(ResourceBundleManager.getString("cs_failed"));
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.repaint();
							EMGCInstallProgressDlg.getInstance().installProgressTableSCrollPane.repaint();
						}
						
						m_configAssistantsTable.StatusColumnRenderer[configToolIndex].setText(ResourceBundleManager
										.getString("cs_failed"));
						m_configAssistantsTable.StatusColumnRenderer[configToolIndex]
										.setIcon(EMGCInstallStaticVariables.configFailureStatusImageIcon);
						m_configAssistantsTable.setValueAt(
										m_configAssistantsTable.StatusColumnRenderer[configToolIndex], configToolIndex,
										2);
						m_configAssistantsTable.repaint();
						EMGCConfigurationDlg.getInstance().configAssistantToolsScrollPane.repaint();
					}
					showConfigMessage(ResourceBundleManager.getString("cs_config_assistant_end", new String[] {
									plugintoolname, ResourceBundleManager.getString("cs_failed") }));
					OiiolTextLogger.appendText("Optional tool's Execution failed");
				} else if (microStatus.equals(MicroStepStatus.WAS_ABORTED)) // execution
					// aborted
					// by
					// user
				{
					// An abort by the user also shows as failed in both tables, with its own log
					// line.
					if (EMGCInstaller.isGUI())// Failed
					{
						EMGCConfigTable m_configAssistantsTable = EMGCConfigurationDlg.getInstance()
										.m_configAssistantsTable;
						int rowindex = EMGCInstallProgressDlg.getInstance().m_installProgressTable
										.rowIndexForStepName((String) m_configAssistantsTable.getValueAt(configToolIndex, 1));
						if (rowindex < EMGCInstallProgressDlg.getInstance().m_installProgressTable.getRowCount()) {
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[rowindex]
											.setIcon(EMGCInstallStaticVariables.configFailureStatusImageIcon);
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[rowindex]
											.setToolTipText(ResourceBundleManager.getString("cs_failed"));
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.repaint();
							EMGCInstallProgressDlg.getInstance().installProgressTableSCrollPane.repaint();
						}
						
						m_configAssistantsTable.StatusColumnRenderer[configToolIndex].setText(ResourceBundleManager
										.getString("cs_failed"));
						m_configAssistantsTable.StatusColumnRenderer[configToolIndex]
										.setIcon(EMGCInstallStaticVariables.configFailureStatusImageIcon);
						m_configAssistantsTable.setValueAt(
										m_configAssistantsTable.StatusColumnRenderer[configToolIndex], configToolIndex,
										2);
						m_configAssistantsTable.repaint();
						EMGCConfigurationDlg.getInstance().configAssistantToolsScrollPane.repaint();
					}
					showConfigMessage(ResourceBundleManager.getString("cs_config_assistant_end", new String[] {
									plugintoolname, ResourceBundleManager.getString("cs_failed") }));
					OiiolTextLogger.appendText("Execution Aborted");
					
				} else if (microStatus.equals(MicroStepStatus.INACTIVE_PLUGIN)) {
					// An inactive plugin is reported as a failure, with a log line saying the tool
					// was not executed.
					if (EMGCInstaller.isGUI())// Failed
					{
						EMGCConfigTable m_configAssistantsTable = EMGCConfigurationDlg.getInstance()
										.m_configAssistantsTable;
						int rowindex = EMGCInstallProgressDlg.getInstance().m_installProgressTable
										.rowIndexForStepName((String) m_configAssistantsTable.getValueAt(configToolIndex, 1));
						if (rowindex < EMGCInstallProgressDlg.getInstance().m_installProgressTable.getRowCount()) {
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[rowindex]
											.setIcon(EMGCInstallStaticVariables.configFailureStatusImageIcon);
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[rowindex]
											.setToolTipText(ResourceBundleManager.getString("cs_failed"));
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.repaint();
							EMGCInstallProgressDlg.getInstance().installProgressTableSCrollPane.repaint();
						}
						
						m_configAssistantsTable.StatusColumnRenderer[configToolIndex].setText(ResourceBundleManager
										.getString("cs_failed"));
						m_configAssistantsTable.StatusColumnRenderer[configToolIndex]
										.setIcon(EMGCInstallStaticVariables.configFailureStatusImageIcon);
						m_configAssistantsTable.setValueAt(
										m_configAssistantsTable.StatusColumnRenderer[configToolIndex], configToolIndex,
										2);
						m_configAssistantsTable.repaint();
						EMGCConfigurationDlg.getInstance().configAssistantToolsScrollPane.repaint();
					}
					showConfigMessage(ResourceBundleManager.getString("cs_config_assistant_end", new String[] {
									plugintoolname, ResourceBundleManager.getString("cs_failed") }));
					OiiolTextLogger.appendText("Tool is made as inactive , hence not executed");
					
				} else if (microStatus.equals(MicroStepStatus.NOT_PERFORMED)) {
					// NOT_PERFORMED is shown as cancelled. The progress row gets the failure icon
					// without a repaint of that table, and the status column receives the plain
					// cancelled string instead of the renderer.
					if (EMGCInstaller.isGUI())// Failed
					{
						EMGCConfigTable m_configAssistantsTable = EMGCConfigurationDlg.getInstance()
										.m_configAssistantsTable;
						int rowindex = EMGCInstallProgressDlg.getInstance().m_installProgressTable
										.rowIndexForStepName((String) m_configAssistantsTable.getValueAt(configToolIndex, 1));
						if (rowindex < EMGCInstallProgressDlg.getInstance().m_installProgressTable.getRowCount()) {
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[rowindex]
											.setIcon(EMGCInstallStaticVariables.configFailureStatusImageIcon);
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[rowindex]
											.setToolTipText(ResourceBundleManager.getString("cs_failed"));
						}
						
						// Marking this tool as Cancelled
						m_configAssistantsTable.setValueAt(
										ResourceBundleManager.getString("cs_cancelled"), configToolIndex,
										2);
						m_configAssistantsTable.repaint();
						EMGCConfigurationDlg.getInstance().configAssistantToolsScrollPane.repaint();
					}
					
					OiiolTextLogger.appendText("Tool wasn't executed");
					showConfigMessage(ResourceBundleManager.getString("cs_config_assistant_end", new String[] {
									plugintoolname, ResourceBundleManager.getString("cs_cancelled") }));
					
				} else if (microStatus.equals(MicroStepStatus.ACTION_NOT_FOUND)) {
					// A missing action is reported as a failure with its own log line.
					if (EMGCInstaller.isGUI())// Failed
					{
						EMGCConfigTable m_configAssistantsTable = EMGCConfigurationDlg.getInstance()
										.m_configAssistantsTable;
						int rowindex = EMGCInstallProgressDlg.getInstance().m_installProgressTable
										.rowIndexForStepName((String) m_configAssistantsTable.getValueAt(configToolIndex, 1));
						if (rowindex < EMGCInstallProgressDlg.getInstance().m_installProgressTable.getRowCount()) {
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[rowindex]
											.setIcon(EMGCInstallStaticVariables.configFailureStatusImageIcon);
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[rowindex]
											.setToolTipText(ResourceBundleManager.getString("cs_failed"));
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.repaint();
							EMGCInstallProgressDlg.getInstance().installProgressTableSCrollPane.repaint();
						}
						
						m_configAssistantsTable.StatusColumnRenderer[configToolIndex].setText(ResourceBundleManager
										.getString("cs_failed"));
						m_configAssistantsTable.StatusColumnRenderer[configToolIndex]
										.setIcon(EMGCInstallStaticVariables.configFailureStatusImageIcon);
						m_configAssistantsTable.setValueAt(
										m_configAssistantsTable.StatusColumnRenderer[configToolIndex], configToolIndex,
										2);
						m_configAssistantsTable.repaint();
						EMGCConfigurationDlg.getInstance().configAssistantToolsScrollPane.repaint();
					}
					showConfigMessage(ResourceBundleManager.getString("cs_config_assistant_end", new String[] {
									plugintoolname, ResourceBundleManager.getString("cs_failed") }));
					OiiolTextLogger.appendText("Action wasn't found");
				} else if (microStatus.equals(MicroStepStatus.AGGREGATE_NOT_AVAILABLE)) {
					// A missing aggregate XML is reported as a failure in both tables.
					if (EMGCInstaller.isGUI())// Failed
					{
						EMGCConfigTable m_configAssistantsTable = EMGCConfigurationDlg.getInstance()
										.m_configAssistantsTable;
						int rowindex = EMGCInstallProgressDlg.getInstance().m_installProgressTable
										.rowIndexForStepName((String) m_configAssistantsTable.getValueAt(configToolIndex, 1));
						if (rowindex < EMGCInstallProgressDlg.getInstance().m_installProgressTable.getRowCount()) {
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[rowindex]
											.setIcon(EMGCInstallStaticVariables.configFailureStatusImageIcon);
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[rowindex]
											.setToolTipText(ResourceBundleManager.getString("cs_failed"));
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.repaint();
							EMGCInstallProgressDlg.getInstance().installProgressTableSCrollPane.repaint();
						}
						
						m_configAssistantsTable.StatusColumnRenderer[configToolIndex].setText(ResourceBundleManager
										.getString("cs_failed"));
						m_configAssistantsTable.StatusColumnRenderer[configToolIndex]
										.setIcon(EMGCInstallStaticVariables.configFailureStatusImageIcon);
						m_configAssistantsTable.setValueAt(
										m_configAssistantsTable.StatusColumnRenderer[configToolIndex], configToolIndex,
										2);
						m_configAssistantsTable.repaint();
						EMGCConfigurationDlg.getInstance().configAssistantToolsScrollPane.repaint();
					}
					showConfigMessage(ResourceBundleManager.getString("cs_config_assistant_end", new String[] {
									plugintoolname, ResourceBundleManager.getString("cs_failed") }));
					OiiolTextLogger.appendText("Aggregate XML not found");
				} else if (microStatus.equals(MicroStepStatus.AGGREGATE_INACTIVE)) {
					// An inactive component containing the tool is reported as a failure in both
					// tables.
					if (EMGCInstaller.isGUI())// Failed
					{
						EMGCConfigTable m_configAssistantsTable = EMGCConfigurationDlg.getInstance()
										.m_configAssistantsTable;
						int rowindex = EMGCInstallProgressDlg.getInstance().m_installProgressTable
										.rowIndexForStepName((String) m_configAssistantsTable.getValueAt(configToolIndex, 1));
						if (rowindex < EMGCInstallProgressDlg.getInstance().m_installProgressTable.getRowCount()) {
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[rowindex]
											.setIcon(EMGCInstallStaticVariables.configFailureStatusImageIcon);
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[rowindex]
											.setToolTipText(ResourceBundleManager.getString("cs_failed"));
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.repaint();
							EMGCInstallProgressDlg.getInstance().installProgressTableSCrollPane.repaint();
						}
						
						m_configAssistantsTable.StatusColumnRenderer[configToolIndex].setText(ResourceBundleManager
										.getString("cs_failed"));
						m_configAssistantsTable.StatusColumnRenderer[configToolIndex]
										.setIcon(EMGCInstallStaticVariables.configFailureStatusImageIcon);
						m_configAssistantsTable.setValueAt(
										m_configAssistantsTable.StatusColumnRenderer[configToolIndex], configToolIndex,
										2);
						m_configAssistantsTable.repaint();
						EMGCConfigurationDlg.getInstance().configAssistantToolsScrollPane.repaint();
					}
					showConfigMessage(ResourceBundleManager.getString("cs_config_assistant_end", new String[] {
									plugintoolname, ResourceBundleManager.getString("cs_failed") }));
					OiiolTextLogger.appendText("Component having the tool is inactive");
				} else if (microStatus.equals(MicroStepStatus.ACTION_ALREADY_REFERENCED)) {
					// ACTION_ALREADY_REFERENCED changes only the renderer's text, with no
					// setValueAt and no explicit repaint of either table.
					if (EMGCInstaller.isGUI()) {
						EMGCConfigurationDlg.getInstance().m_configAssistantsTable.StatusColumnRenderer[configToolIndex]
										.setText(ResourceBundleManager.getString("cs_failed"));
					}
					OiiolTextLogger.appendText("Tool was already referred in another place");
					showConfigMessage(ResourceBundleManager.getString("cs_config_assistant_end", new String[] {
									plugintoolname, ResourceBundleManager.getString("cs_failed") }));
				} else if (microStatus.equals(MicroStepStatus.INACTIVE_PLUGININVOCATION)) {
					// INACTIVE_PLUGININVOCATION changes no GUI element; it is only logged and
					// reported as failed.
					OiiolTextLogger.appendText("Tool Plugin invocation is inactive");
					showConfigMessage(ResourceBundleManager.getString("cs_config_assistant_end", new String[] {
									plugintoolname, ResourceBundleManager.getString("cs_failed") }));
				} else if (microStatus.equals(MicroStepStatus.INVALID_TARGET)) {
					// An invalid target or command is reported as a failure in both tables.
					if (EMGCInstaller.isGUI())// Failed
					{
						EMGCConfigTable m_configAssistantsTable = EMGCConfigurationDlg.getInstance()
										.m_configAssistantsTable;
						int rowindex = EMGCInstallProgressDlg.getInstance().m_installProgressTable
										.rowIndexForStepName((String) m_configAssistantsTable.getValueAt(configToolIndex, 1));
						if (rowindex < EMGCInstallProgressDlg.getInstance().m_installProgressTable.getRowCount()) {
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[rowindex]
											.setIcon(EMGCInstallStaticVariables.configFailureStatusImageIcon);
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[rowindex]
											.setToolTipText(ResourceBundleManager.getString("cs_failed"));
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.repaint();
							EMGCInstallProgressDlg.getInstance().installProgressTableSCrollPane.repaint();
						}
						
						m_configAssistantsTable.StatusColumnRenderer[configToolIndex].setText(ResourceBundleManager
										.getString("cs_failed"));
						m_configAssistantsTable.StatusColumnRenderer[configToolIndex]
										.setIcon(EMGCInstallStaticVariables.configFailureStatusImageIcon);
						m_configAssistantsTable.setValueAt(
										m_configAssistantsTable.StatusColumnRenderer[configToolIndex], configToolIndex,
										2);
						m_configAssistantsTable.repaint();
						EMGCConfigurationDlg.getInstance().configAssistantToolsScrollPane.repaint();
					}
					showConfigMessage(ResourceBundleManager.getString("cs_config_assistant_end", new String[] {
									plugintoolname, ResourceBundleManager.getString("cs_failed") }));
					OiiolTextLogger.appendText("Tool's target/command is invalid");
				} else if (microStatus.equals(MicroStepStatus.USE_OF_UNINITIALIZED_PARAMETER)) {
					// Use of an uninitialised parameter is reported as a failure in both tables.
					if (EMGCInstaller.isGUI())// Failed
					{
						EMGCConfigTable m_configAssistantsTable = EMGCConfigurationDlg.getInstance()
										.m_configAssistantsTable;
						int rowindex = EMGCInstallProgressDlg.getInstance().m_installProgressTable
										.rowIndexForStepName((String) m_configAssistantsTable.getValueAt(configToolIndex, 1));
						if (rowindex < EMGCInstallProgressDlg.getInstance().m_installProgressTable.getRowCount()) {
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[rowindex]
											.setIcon(EMGCInstallStaticVariables.configFailureStatusImageIcon);
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[rowindex]
											.setToolTipText(ResourceBundleManager.getString("cs_failed"));
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.repaint();
							EMGCInstallProgressDlg.getInstance().installProgressTableSCrollPane.repaint();
						}
						
						m_configAssistantsTable.StatusColumnRenderer[configToolIndex].setText(ResourceBundleManager
										.getString("cs_failed"));
						m_configAssistantsTable.StatusColumnRenderer[configToolIndex]
										.setIcon(EMGCInstallStaticVariables.configFailureStatusImageIcon);
						m_configAssistantsTable.setValueAt(
										m_configAssistantsTable.StatusColumnRenderer[configToolIndex], configToolIndex,
										2);
						m_configAssistantsTable.repaint();
						EMGCConfigurationDlg.getInstance().configAssistantToolsScrollPane.repaint();
					}
					showConfigMessage(ResourceBundleManager.getString("cs_config_assistant_end", new String[] {
									plugintoolname, ResourceBundleManager.getString("cs_failed") }));
					OiiolTextLogger.appendText("Tool's Parameter wasnt initialized");
				} else if (microStatus.equals(MicroStepStatus.UNSPECIFIED_ERROR)) {
					// This is the last status handled. Any status not matched in this chain leaves
					// the tables unchanged and logs nothing.
					if (EMGCInstaller.isGUI())// Failed
					{
						EMGCConfigTable m_configAssistantsTable = EMGCConfigurationDlg.getInstance()
										.m_configAssistantsTable;
						int rowindex = EMGCInstallProgressDlg.getInstance().m_installProgressTable
										.rowIndexForStepName((String) m_configAssistantsTable.getValueAt(configToolIndex, 1));
						if (rowindex < EMGCInstallProgressDlg.getInstance().m_installProgressTable.getRowCount()) {
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[rowindex]
											.setIcon(EMGCInstallStaticVariables.configFailureStatusImageIcon);
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.StatusColumnRenderer[rowindex]
											.setToolTipText(ResourceBundleManager.getString("cs_failed"));
							EMGCInstallProgressDlg.getInstance().m_installProgressTable.repaint();
							EMGCInstallProgressDlg.getInstance().installProgressTableSCrollPane.repaint();
						}
						
						m_configAssistantsTable.StatusColumnRenderer[configToolIndex].setText(ResourceBundleManager
										.getString("cs_failed"));
						m_configAssistantsTable.StatusColumnRenderer[configToolIndex]
										.setIcon(EMGCInstallStaticVariables.configFailureStatusImageIcon);
						m_configAssistantsTable.setValueAt(
										m_configAssistantsTable.StatusColumnRenderer[configToolIndex], configToolIndex,
										2);
						m_configAssistantsTable.repaint();
						EMGCConfigurationDlg.getInstance().configAssistantToolsScrollPane.repaint();
					}
					showConfigMessage(ResourceBundleManager.getString("cs_config_assistant_end", new String[] {
									plugintoolname, ResourceBundleManager.getString("cs_failed") }));
					OiiolTextLogger.appendText("Unknown Error");
				}
				
			}
			
		}
		
		/**
		 * Compares if the two microstepstatereferences are same or not
		 * 
		 * @param ref1
		 * @param ref2
		 * @return true if both refer to the same micro step
		 * @throws CfwException
		 */
		public boolean equals(IMicroStepStateReference ref1, IMicroStepStateReference ref2) throws CfwException {
			// Two references match when plug-in ID, home, action ID, step index and micro-step
			// index all agree. The plug-in ID needs one session lookup for each side. This
			// two-argument overload does not override Object.equals.
			if ((getCfwSession().getMicroStepState(ref1).getPlugInID().equals(
							getCfwSession().getMicroStepState(ref2).getPlugInID()))
							&& (ref1.getOH().equals(ref2.getOH())) && (ref1.getActionID().equals(ref2.getActionID()))
							&& (ref1.getStepIndex() == ref2.getStepIndex())
							&& (ref1.getMicroStepIndex() == ref2.getMicroStepIndex())) {
				return true;
			}
			
			return false;
		}
		
		/**
		 * Deinstall mode (2) writes the text to the deinstall label and logs it with a timestamp
		 * and two trailing newlines. Other modes append a newline to the label text and log the
		 * timestamped line with one newline.
		 */
		public void showConfigMessage(String msg) {
			// Example shape: timestamp, then ": ", then the message, then a newline.
			String msgwithTimeStamp = OiixUtilityOps.getTimeStamp() + ": " + msg + String.valueOf('\n');
			if (EMGCOUIInstaller.currentMode == 2) {
				if (EMGCInstaller.isGUI()) {
					EMGCOUIInstaller.progressBarLabel.setText(msg);
					EMGCLoggingUtil.writeToLog(msgwithTimeStamp + String.valueOf('\n'));
				} else
					EMGCLoggingUtil.writeToLogAndConsole(msgwithTimeStamp + String.valueOf('\n'));
			}// code for deinstall mode
			else {
				msg += String.valueOf('\n');
				if (EMGCInstaller.isGUI()) {
					EMGCInstallProgressDlg.getInstance().m_installProgressBarLabel.setText(msg);
					EMGCLoggingUtil.writeToLog(msgwithTimeStamp);
				} else
					EMGCLoggingUtil.writeToLogAndConsole(msgwithTimeStamp);
			}
		}
		
	} // MyProgressMonitor Ends
	
	/**
	 * In-memory OutputStream that collects the session's output bytes until a reader drains them
	 * with getChars. PrintStream writes arrive through OutputStream's default
	 * write(byte[],int,int), which calls write(int) once per byte, so m_charCount counts bytes.
	 */
	class CFPrintStream extends OutputStream {
		
		private StringBuffer m_sbuf;
		private ByteArrayOutputStream m_oStream;
		private int m_charCount = 0;
		
		public CFPrintStream() {
			m_sbuf = new StringBuffer();
			m_oStream = new ByteArrayOutputStream();
			m_charCount = 0;
		}
		
		/**
		 * Synchronized with getChars, so a byte written during a drain lands either in that chunk
		 * or in the next one.
		 */
		public synchronized void write(int b) throws IOException {
			m_oStream.write(b);
			m_charCount++;
		}
		
		/**
		 * Not an OutputStream override. It counts chars while writing the bytes of the platform
		 * default encoding, so the count and the byte size can differ.
		 */
		public synchronized void write(String str) throws IOException {
			m_oStream.write(str.getBytes());
			m_charCount += str.length();
		}
		
		/**
		 * Return the current length of our character array.
		 * 
		 * @return current length of our character array.
		 */
		public synchronized int getLength() {
			return m_charCount;
		}
		
		/**
		 * Returns a copy of the buffered chars from srcBegin up to srcEnd and
		 * empties the buffer. If srcEnd is greater than the length of the
		 * buffer, it is adjusted to the available length. The returned array
		 * has one extra trailing '\0' slot.
		 * 
		 * @return char [] or null.
		 * @exception java.lang.StringIndexOutOfBoundsException
		 *                If startIndex is negative.
		 */
		public synchronized char[] getChars(int srcBegin, int srcEnd) {
			// Decodes with the platform default charset. Because m_charCount may count bytes,
			// srcEnd is clamped to the decoded length. For example, 3 bytes decoding to 2 chars
			// turn srcEnd 3 into 2, numChars becomes 3 and the result is {c0, c1, '\0'}.
			m_sbuf = new StringBuffer(m_oStream.toString());
			
			int stringBufLen = m_sbuf.length();
			if (srcEnd > stringBufLen) {
				srcEnd = stringBufLen;
			}
			// The +1 is the trailing '\0' slot. With srcBegin 0, numChars is at least 1, so an
			// empty buffer yields a one-element array holding '\0' rather than null.
			int numChars = srcEnd - srcBegin + 1;
			char[] retChars = null;
			if (numChars > 0) {
				retChars = new char[numChars];
				m_sbuf.getChars(srcBegin, srcEnd, retChars, 0);
				
				// empty the buffer, since we got all there was in it.
				m_oStream.reset();
				m_sbuf = null;
				
				m_charCount = 0;
			}
			return retChars;
		}
		
		/**
		 * Returns all the contents of this string buffer
		 * 
		 * @return String buffer contents.
		 */
		public String getContents() {
			
			// Converts CR LF and a lone CR to LF, as formatNewlines does, but keeps '\0' chars. It
			// does not reset the buffer, so repeated calls return all the text accumulated since
			// the last getChars.
			m_sbuf = new StringBuffer(m_oStream.toString());
			
			StringBuffer sBuff = new StringBuffer(m_sbuf.length());
			try {
				
				for (int i = 0; i < m_sbuf.length(); i++) {
					char c = m_sbuf.charAt(i);
					if (c != '\r') {
						sBuff.append(c);
					} else {
						// A CR followed by LF adds nothing here, because the LF itself is appended
						// on the next pass.
						if (!(((i + 1) < m_sbuf.length()) && (m_sbuf.charAt(i + 1) == '\n')))
							sBuff.append('\n');
					}
				}
			} catch (Exception e) {
				// If anything fails during the scan, the raw decoded text is returned instead.
				return m_sbuf.toString();
			}
			return sBuff.toString();
		}
	}
	
	/**
	 * Reader task driven by two volatile flags. bStartListening keeps the thread alive for a whole
	 * action, and bStartOutput enables draining for one tool. While both are set, it drains
	 * outStream about every 200 ms under m_lock and writes the text to the logs.
	 */
	class CFStreamThread implements Runnable {
		// we will perform the following chars/strings
		// replace with /n
		private char RETURN = '\r';
		private char ZERO = 0;
		private char NEWLINE = '\n';
		
		/**
		 * Length of the chunk drained on the latest pass; it starts at -1 before any drain.
		 */
		int currentLength = -1;
		
		private volatile boolean bStartListening = false;
		private volatile boolean bStartOutput = false;
		
		/**
		 * Start the thread
		 */
		public void startListening() {
			bStartListening = true;
		}
		
		/**
		 * Stop thread, by reseting the flag
		 */
		public void stopListening() {
			bStartListening = false;
		}
		
		/**
		 * Instruct this thread to read from the print stream and put the
		 * contents to the log
		 */
		public void startOutput() {
			bStartOutput = true;
		}
		
		/**
		 * Instruct this thread to stop reading from the print stream
		 */
		public void stopOutput() {
			bStartOutput = false;
		}
		
		/**
		 * Main run method.
		 */
		public void run() {
			try {
				// The flags are volatile fields set from another thread. A change is picked up on a
				// later pass, not immediately.
				while (bStartListening) {
					// The outer loop polls every 100 ms until output is enabled. Clearing the
					// listen flag ends the thread within one sleep, but only while output is off.
					Thread.currentThread().sleep(100);
					// after wake up from sleep, skip remaining part if
					// someone called stop listening
					if (!bStartListening) {
						return;
					}
					// Each pass sleeps 100 ms, drains, then sleeps another 100 ms, so a pass takes
					// about 200 ms. Clearing the output flag ends the loop at the next check.
					while (bStartOutput) {
						// sleep so that this loop does not spin on the CPU
						Thread.currentThread().sleep(100);
						// check again, if somebody set bStartOutput to a
						// cancellation value
						// while we were sleeping then quit
						if (!bStartOutput) {
							break;
						}
						String toWrite = "";
						int iStreamLength = -1;
						// The same lock plugInEnd takes, so a chunk is never read by both.
						synchronized (m_lock) {
							iStreamLength = outStream.getLength();
							
							// Reads and resets the whole buffer. With nothing new it returns only
							// the '\0' slot, which formatNewlines removes, so the length check
							// below skips logging.
							char[] cStreamChars = outStream.getChars(0, iStreamLength);
							if (null != cStreamChars) {
								toWrite = String.valueOf(cStreamChars);
								toWrite = formatNewlines(toWrite);
								currentLength = iStreamLength;
								cStreamChars = null; // clear temp array
							}
							
							if (toWrite.length() > 0) {
								// Writes to the install log without a level, then to the GUI log
								// or, in silent mode, to the console.
								OiiolTextLogger.appendText(toWrite, OiiolTextLogger.LOG_WITHOUT_LEVEL);
								if (EMGCInstaller.isGUI())
									EMGCLoggingUtil.writeToLog(toWrite);
								else
									EMGCLoggingUtil.writeToConsole(toWrite);
							}
							/*
							 * notify anybody who was waiting to lock and you
							 * are releasing the lock now
							 */
							m_lock.notifyAll();
						}
						Thread.currentThread().sleep(100);
						
					}
				}
			} catch (Exception e) {
				// Any exception, including an interrupt during a sleep, is logged and ends the
				// reader.
				OiiolTextLogger.appendException(e);
			}
		}
		
		/**
		 * Turns "\r\n" and lone '\r' into '\n' and drops '\0' chars
		 */
		private String formatNewlines(String s) {
			// Example: the text a, CR, LF, b, CR, c, NUL becomes a, LF, b, LF, c. The exception
			// handler keeps whatever was built so far.
			StringBuffer sBuff = new StringBuffer(s.length());
			char c;
			try {
				int iStringLength = s.length();
				for (int i = 0; i < iStringLength; i++) {
					c = s.charAt(i);
					if (c == RETURN) {
						if (((i + 1) < iStringLength) && (s.charAt(i + 1) == NEWLINE)) {
							// we have a "\r\n" in our string, which is a
							// windows
							// style newline, do nothing here, and allow next
							// loop to
							// interpret.
							continue;
						} else {
							// we have a single '\r', which is a mac style
							// newline,
							// change it to a '\n' newline
							sBuff.append(NEWLINE);
						}
					} else if (c != ZERO) {
						sBuff.append(c);
					}
				}
			} catch (Exception e) {}
			return sBuff.toString();
		}
	}
	
	/**
	 * Manual entry point. It sets install type 1, install mode and the first home, disables debug
	 * output, shows the configuration dialog's panel in a frame and starts tool execution.
	 */
	public static void main(String[] args) {
		EMGCInstallStaticVariables.INSTALL_TYPE = 1;
		EMGCOUIInstaller.currentMode = 1;// Install
		// Mode
		EMGCInstallStaticVariables.FIRST_ORACLE_HOME = "/scratch/delete163/oms/platform/11.2.0.1.0/";
		EMGCConfiguration config = EMGCConfiguration.getInstance();
		EMGCConfigurationDlg dialog = new EMGCConfigurationDlg();
		EMGCInstallStaticVariables.DEBUG = false;
		JFrame frame = new JFrame();
		frame.setLayout(new BorderLayout());
		frame.setSize(600, 400);
		frame.add(dialog.m_createMainPanel());
		// Starting execution before the frame is shown follows startConfigToolExecution's mode
		// check: in GUI mode it returns at once, in silent mode it blocks until the tools finish.
		config.startConfigToolExecution();
		
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.show();
	}
}
