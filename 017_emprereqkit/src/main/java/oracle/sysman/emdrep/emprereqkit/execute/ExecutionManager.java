/*
 * Runs prerequisite checks for each component in one of several execution modes, choosing from
 * each prerequisite the action list that the mode selects, running each command through
 * CommandExecutor and storing per-action and compiled results back on the XML-bound objects.
 * executeOperation picks one prerequisite set per component. executePrereqSet then walks that
 * set's references, honoring disable flags, conditions and onSuccessOf dependencies and recursing
 * into nested sets. executePrerequisite runs the actions. Corrective runs save output rows into a
 * persist matrix that a later post-corrective run substitutes into its command bodies, so
 * CORRECTIVE must run before POST_CORRECTIVE on the same objects. When the session is in a
 * pluggable database, prereq, corrective and post-corrective runs may switch to the root container
 * and back, sharing static state between the two calls.
 */
package oracle.sysman.emdrep.emprereqkit.execute;

import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKStopException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emdrep.emprereqkit.command.CommandExecutor;
import oracle.sysman.emdrep.emprereqkit.core.ConditionHandler;
import oracle.sysman.emdrep.emprereqkit.core.EMPrereqKitConstants;
import oracle.sysman.emdrep.emprereqkit.core.IBaseManager;
import oracle.sysman.emdrep.emprereqkit.core.IProgressListener;
import oracle.sysman.emdrep.emprereqkit.core.ProgressListener;
import oracle.sysman.emdrep.emprereqkit.logger.EMPrereqKitLogger;
import oracle.sysman.emdrep.emprereqkit.logger.IEMPrereqKitLogger;
import oracle.sysman.emdrep.emprereqkit.resources.EMPrereqKitResourceBundleMsg;
import oracle.sysman.emdrep.emprereqkit.result.PrereqResultManager;
import oracle.sysman.emdrep.emprereqkit.util.EMPrereqKitUtil;
import oracle.sysman.emdrep.emprereqkit.util.ProgressBarImpl;
import oracle.sysman.emdrep.emprereqkit.util.StopPrereqOnDemandUtil;
import oracle.sysman.emdrep.emprereqkit.variables.VariableManager;
import oracle.sysman.emdrep.emprereqkit.xsd.Action;
import oracle.sysman.emdrep.emprereqkit.xsd.Command;
import oracle.sysman.emdrep.emprereqkit.xsd.CompiledResult;
import oracle.sysman.emdrep.emprereqkit.xsd.ComponentType;
import oracle.sysman.emdrep.emprereqkit.xsd.CorrectiveActions;
import oracle.sysman.emdrep.emprereqkit.xsd.InitActions;
import oracle.sysman.emdrep.emprereqkit.xsd.ObjectFactory;
import oracle.sysman.emdrep.emprereqkit.xsd.OutputActions;
import oracle.sysman.emdrep.emprereqkit.xsd.PrereqAction;
import oracle.sysman.emdrep.emprereqkit.xsd.Prerequisite;
import oracle.sysman.emdrep.emprereqkit.xsd.PrerequisiteHandler;
import oracle.sysman.emdrep.emprereqkit.xsd.PrerequisiteRef;
import oracle.sysman.emdrep.emprereqkit.xsd.PrerequisiteSet;
import oracle.sysman.emdrep.emprereqkit.xsd.Result;

/**
 * Most methods dereference the logger and arguments given to the two-argument constructor, so the
 * no-argument instance from getExecutionManager has neither set.
 */
public class ExecutionManager implements IBaseManager, IExecutionManager {
	private IEMPrereqKitLogger logger = null;
	/**
	 * Lazily created by getExecutionManager and shared by every caller of that method.
	 */
	private static ExecutionManager s_executionMgr = null;
	private EMPrereqKitArguments emPrereqKitArguments = null;
	/**
	 * Passed to the on-demand stop file reader in executePrereqSet; null until setPrereqXmlDirList
	 * is called.
	 */
	private List prereqXmlDirList;

	/**
	 * Running position sent to the progress bar. It starts at 1 and grows by one for each
	 * reference processed, including disabled ones, across every set and component handled by this
	 * instance.
	 */
	private int _prereqCount = 1;
	
	/**
	 * Container name captured just before switching to CDB$ROOT, so that revertToPDBContainer can
	 * return to it; static, so it is shared across instances.
	 */
	private static String currentDbContainerName = null;
    /**
     * Set by switchToCDBContainer when the named parameter is PDB-modifiable and no switch was
     * made, so that the matching revert is skipped; reset to false on every switch call.
     */
    private static boolean revertNotNeeded = false;

	/**
	 * Leaves the logger and arguments null.
	 */
	public ExecutionManager() {
	}

	public ExecutionManager(IEMPrereqKitLogger Ilogger,EMPrereqKitArguments emPrereqKitArguments) {
		this.logger = Ilogger ;
		this.emPrereqKitArguments = emPrereqKitArguments;
	}

	public void setPrereqXmlDirList(List prereqXmlDirList) {
		this.prereqXmlDirList = prereqXmlDirList;
	}

	/**
	 * Components run in list order. Each gets its own progress listener, which the finally block
	 * closes even when an exception ends the loop early.
	 */
	public void executeOperation(List comps,
			EMPrereqKitConstants.PREREQ_EXEC_MODE execMode,
			String taggedScenariosString, ProgressBarImpl progressBar,
			boolean useProgressBar) throws EMPKException, EMPKStopException {

		logger.logDebug("In executeOperation in ExecManager");
		ListIterator listIter = comps.listIterator();
		while (listIter.hasNext()) {
			ComponentType comp = (ComponentType) listIter.next();
			IProgressListener ipl = new ProgressListener(comp.getId(), emPrereqKitArguments);
			try {
			logger.log("Executing component :" + comp.getId());
			ipl.updateProgress("Executing component :" + comp.getId());
			// Null means no set matched the execution type, or the matching set is not executable
			// for the current user; the component is then only logged.
			PrerequisiteSet prereqSet = getNonDormantPrereqSet(comp,
					taggedScenariosString, logger);
			if (prereqSet == null) {
				logger.logWarning("None of PrerequsiteSets match the scenario");
			} else {
				executePrereqSet(prereqSet, comp, execMode, logger, ipl,
						progressBar, useProgressBar);
			}
			logger.log("Running component " + comp.getId() + " Done");
			ipl.updateProgress("Running component " + comp.getId() + " Done");
			} finally {
				ipl.close(logger);
			}
		}
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public synchronized static IBaseManager getExecutionManager() {
		if (s_executionMgr == null) {
			s_executionMgr = new ExecutionManager();
		}
		return s_executionMgr;
	}

	/**
	 * Each mode block below tests a distinct mode, so at most one assigns actionsList. If none
	 * assigns it, no action runs and no compiled result is rebuilt.
	 */
	public void executePrerequisite(ComponentType comp, Prerequisite prereq,
			EMPrereqKitConstants.PREREQ_EXEC_MODE execMode,
			IEMPrereqKitLogger logger, IProgressListener ipl)
			throws EMPKException, EMPKStopException {

		logger.log("Running prerequisite " + prereq.getId());
		
		// Holds either "MODE" or "MODE:parameter", and is handed unchanged to the switch and
		// revert methods, which parse it.
		String changeDBConfiguration = prereq.getChangeDBConfiguration();
		
		PrerequisiteHandler prerequisiteHandler = prereq
				.getPrerequisiteHandler();
		// The handler class is resolved once, using the handler's extensions and the resource
		// directory, and is passed to every command execution below.
		Class ph = EMPrereqKitUtil.getClass(prerequisiteHandler.getClassName(),
				prerequisiteHandler.getExtensions(), logger,
				this.emPrereqKitArguments.getResourceDir());
	
		List actionsList = null;
		if (execMode.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.INIT)
				&& prereq.getInitActions() != null) {
			InitActions initActions = prereq.getInitActions();
			actionsList = initActions.getAction();
			logger.logDebug("\n\nExecuting Init Actions\n-----------------------------");
			ipl.updateProgress("\n\nExecuting Init Actions\n-----------------------------");
		}
		if (execMode.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.PREREQ)
				&& prerequisiteHandler.getPrereqAction() != null) {
			PrereqAction prereqAction = prerequisiteHandler.getPrereqAction();
		
			// The switch happens before the actions run; the matching revert is in the PREREQ
			// compiled-result stage near the end of this method.
			switchToCDBContainer(changeDBConfiguration,emPrereqKitArguments);
			
			actionsList = prereqAction.getAction();
			logger.logDebug("\n\nExecuting Prereq Action\n-----------------------------");
			ipl.updateProgress("\n\nExecuting Prereq Action\n-----------------------------");
		}
		if (execMode.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.SHOW_PREREQ)
				&& prerequisiteHandler.getPrereqAction() != null) {
			PrereqAction prereqAction = prerequisiteHandler.getPrereqAction();
			actionsList = prereqAction.getAction();
			logger.logDebug("\n\nExecuting show Prereq Action\n-----------------------------");
			ipl.updateProgress("\n\nExecuting show Prereq Action\n-----------------------------");
		}
		// Only reports status and never sets actionsList. It reads the compiled result set by an
		// earlier PREREQ run on the same prerequisite.
		if (execMode.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.PREREQ_RESULT)) {
			ipl.updateProgress("Prerequisite " + prereq.getId() + " "
					+ prereq.getCompiledResult().getStatus());
			logger.logInfo("prerequisite " + prereq.getId() + " "
					+ prereq.getCompiledResult().getStatus());
		}
		// Corrective actions are chosen only when the prerequisite's compiled status is "fail" in
		// any case; a prerequisite that passed or never ran gets no corrective run.
		if (execMode.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.CORRECTIVE)
				&& prerequisiteHandler.getCorrectiveActions() != null) {
			if (prereq.getCompiledResult() != null) {
				if ((prereq.getCompiledResult()).getStatus().equalsIgnoreCase(
						"fail")) {
					CorrectiveActions correctiveActions = prerequisiteHandler
							.getCorrectiveActions();
						
					switchToCDBContainer(changeDBConfiguration,emPrereqKitArguments);
					
					actionsList = correctiveActions.getAction();
					logger.logDebug("\n\nExecuting Corrective Action\n-----------------------------");
					ipl.updateProgress("\n\nExecuting Corrective Action\n-----------------------------");
				}
			}
		}
		// Post-corrective actions run only when the corrective actions' own compiled result is
		// "pass", which comes from a CORRECTIVE run on the same objects.
		if (execMode.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.POST_CORRECTIVE)
				&& prerequisiteHandler.getPostCorrectiveActions() != null) {
			if (prereq.getPrerequisiteHandler().getCorrectiveActions()
					.getCompiledResult() != null) {
				if ((prereq.getPrerequisiteHandler().getCorrectiveActions()
						.getCompiledResult()).getStatus().equalsIgnoreCase(
						"pass")) {
					CorrectiveActions postCorrectiveActions = prerequisiteHandler
							.getPostCorrectiveActions();
					switchToCDBContainer(changeDBConfiguration,emPrereqKitArguments);
					
					actionsList = postCorrectiveActions.getAction();
					logger.logDebug("\n\nExecuting Post Corrective Action\n-----------------------------");
					ipl.updateProgress("\n\nExecuting Post Corrective Action\n-----------------------------");
				}
			}
		}
		if (execMode.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.OUTPUT)
				&& prerequisiteHandler.getOutputActions() != null) {
			OutputActions outputActions = prerequisiteHandler
					.getOutputActions();
			actionsList = outputActions.getAction();
			logger.logDebug("\n\nExecuting Output Action\n-----------------------------");
			ipl.updateProgress("\n\nExecuting Output Action\n-----------------------------");
		}

		if (actionsList != null) {
			ListIterator actionListIter = actionsList.listIterator();
			while (actionListIter.hasNext()) {
				Action action = (Action) actionListIter.next();
				logger.logDebug("executing Action: " + action.getCommand().getBody());
				ipl.updateProgress("executing Action: "
						+ action.getCommand().getBody());
				Command cmd = action.getCommand();
	
				// A post-corrective command that names a persist matrix is expanded: the matrix
				// saved by the corrective command of the same name supplies one execution per
				// saved row.
				if (execMode.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.POST_CORRECTIVE)
						&& cmd.getUsePersistParamMatrix() != null) {
					Command.UsePersistParamMatrixType upp = cmd
							.getUsePersistParamMatrix();
					String uppName = upp.getName();
					List subactionsList = null;
					subactionsList = prereq.getPrerequisiteHandler()
							.getCorrectiveActions().getAction();
					if (subactionsList != null) {
						ListIterator subactionsListIter = subactionsList
								.listIterator();
						while (subactionsListIter.hasNext()) {
							Action act = (Action) subactionsListIter.next();
							Command cmmd = act.getCommand();
							// Only corrective commands whose persist matrix name equals the
							// requested name feed this expansion.
							if (cmmd.getPersistInParamMatrix() != null
									&& uppName.equals(cmmd
											.getPersistInParamMatrix()
											.getName())) {

								String useParameters = cmd
										.getUsePersistParamMatrix()
										.getParameters();
								// map[i] becomes the column index, within the persisted parameter
								// list, of the i-th used parameter. For example, use "b,a" against
								// persist "a,b" gives map {1,0}.
								String[] useParamArray = useParameters
										.split(",");
								int[] map = new int[useParamArray.length];
								String persistParameters = cmmd
										.getPersistInParamMatrix()
										.getParameters();
								String[] paramArray = null;
								paramArray = persistParameters.split(",");

								for (int i = 0; i < useParamArray.length; i++) {
									int flag = 0;
									for (int j = 0; j < paramArray.length; j++) {
										if (useParamArray[i]
												.equals(paramArray[j])) {
											map[i] = j;
											flag = 1;
											break;
										}
									}
									// A used parameter that is absent from the persisted list
									// stops the whole run.
									if (flag == 0) {
										throw new EMPKStopException(
												"XML_ERROR_PARAMETER_IN_USEPERSISTPARAM_NOT_IN_PERSISTPARAM",
												"ExecutionManager",
												"executePrerequisite",
												"Pre-Corrective Action Failed, stopping on first error",
												null);
									}
								}
								// The original body is kept so that each row substitutes into a
								// fresh copy rather than into the previous row's result.
								String bodyBuffer = cmd.getBody();
								String tmpbodyBuffer = bodyBuffer;

								List valueSetList = null;
								valueSetList = cmmd.getPersistInParamMatrix()
										.getValueSets();
								ListIterator valueSetListIter = valueSetList
										.listIterator();
								while (valueSetListIter.hasNext()) {
									String values = (String) valueSetListIter
											.next();
									// Each saved row is one string whose columns are separated by
									// the [$END_OF_COL$] marker.
									String[] valueArray = values
											.split("\\[\\$END_OF_COL\\$\\]");

									// The job_queue_processes check looks only at odd i (second,
									// fourth, ... parameters). Values that do not parse as
									// integers are left as saved.
									for (int i = 0; i < useParamArray.length; i++) {
										// a saved job_queue_processes value of 0 is restored as 50
										if (prereq.getId().indexOf("job_queue_processes") >= 0){
											logger.logDebug("processing job_queue_processes prereq");
											logger.logDebug("var-name: "+useParamArray[i]);
											logger.logDebug("saved value: "+valueArray[map[i]]);
											if ((i + 1) % 2 == 0) {
												try {
													int val = Integer.parseInt(valueArray[map[i]]);
													logger.logDebug(" found value: "+valueArray[map[i]]);
													if (val == 0) {
														valueArray[map[i]] = "50";
														logger.logDebug("setting value: "+valueArray[map[i]]);
													}
												} catch (NumberFormatException e) {
												}
											}
										}
										// Every "$$name" occurrence is replaced. The name is used
										// as a regex pattern and the value as a replaceAll
										// replacement string. For example, the body "set $$p" with
										// p saved as 5 becomes "set 5".
										tmpbodyBuffer = tmpbodyBuffer
												.replaceAll("\\$\\$"
														+ useParamArray[i],
														valueArray[map[i]]);
									}

									// The shared command object's body is overwritten for each
									// row. After the loop, the command holds the last row's
									// substituted body and the action holds the last row's result.
									cmd.setBody(tmpbodyBuffer);
									Result rs = CommandExecutor.execute(comp,
											cmd, ph, ipl, execMode,
											this.emPrereqKitArguments);
									// The status is set to "pass" without inspecting the output.
									if (rs != null) {
										rs.setStatus("pass");
									}
									ipl.updateProgress("\nAction Success");
									action.setResult(rs);
									tmpbodyBuffer = bodyBuffer;
								}
							}
						}
					}
				} else {
					// The ordinary path, taken in every mode except a post-corrective command that
					// uses a persist matrix.
					Result result = CommandExecutor.execute(comp, cmd,
							ph, ipl, execMode, this.emPrereqKitArguments);
					// The bundle supplies the localized message, keyed by prerequisite id, that is
					// used for the stop-on-first-error exception.
					ResourceBundle resourceBundle = ResourceBundle
							.getBundle(EMPrereqKitResourceBundleMsg.class
									.getName(), Locale.getDefault());

					if (result != null) {
						if (execMode
								.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.PREREQ)
								|| execMode
										.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.PREREQ_RESULT)) {
							// PREREQ_RESULT never sets actionsList above, so in this method only
							// PREREQ reaches this branch. A "fail" status aborts the run when
							// stop-on-first-error is enabled.
							String status = PrereqResultManager
									.getStatus(result, cmd, logger, this.emPrereqKitArguments);
							result.setStatus(status);

							if (status.equals("fail")
									&& this.emPrereqKitArguments
											.isStopExecOnFirstErrorTrue()) {
								throw new EMPKStopException(
										"STOP_ON_FIRST_ERROR_PREREQ_FAILED",
										"ExecutionManager",
										"executePrerequisite",
										resourceBundle
												.getString(prereq.getId()),
										null);
							}
						} else if (execMode
								.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.SHOW_PREREQ)) {
							// Show mode lists checks without judging them, so the status is "NE".
							result.setStatus("NE");
						} else if (execMode
								.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.OUTPUT)) {
							result.setStatus("pass");
							String tempResult = result.getOutput();
							// Column markers are turned into spaces so that the output is readable
							// in the log and progress messages.
							tempResult = tempResult.replaceAll(
									"\\[\\$END_OF_COL\\$\\]", " ");
							result.setOutput(tempResult);
							logger.logDebug("Result= \n" + result.getOutput()
									+ "\n");
							ipl.updateProgress("Result= \n"
									+ result.getOutput() + "\n");
						} else {
							result.setStatus("pass");
						}
						// Each output line of a corrective command is appended as a row to the
						// persist matrix, for the post-corrective expansion to use later. For
						// example, two output lines add two rows.
						if (execMode.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.CORRECTIVE)
								&& cmd.getPersistInParamMatrix() != null) {
							String resultString = result.getOutput();
							String[] temp = resultString.split("\n");
							List list = cmd.getPersistInParamMatrix()
									.getValueSets();
							for (int i = 0; i < temp.length; i++) {
								list.add(temp[i]);
							}
						}
					} else {
						logger.logWarning("****************\nResult is null");
					}
					// The result is stored on the action even when null, replacing any earlier
					// result.
					action.setResult(result);
				}
			}

			CompiledResult compiledResult = null;

			// A fresh compiled result is built here; only SHOW_PREREQ and PREREQ attach it to the
			// prerequisite itself.
			ObjectFactory objFactory = new ObjectFactory();
			CompiledResult cr = objFactory.createCompiledResult();

			if (execMode.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.SHOW_PREREQ)) {
				cr.setStatus("NE");
				prereq.setCompiledResult(cr);
			}

			// The init aggregate is stored on the init actions and never on the prerequisite.
			if (execMode.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.INIT)
					&& prereq.getInitActions() != null) {
				compiledResult = PrereqResultManager
						.getCompiledResult(prereq.getInitActions().getAction());
				prereq.getInitActions().setCompiledResult(compiledResult);
			}

			// The prereq actions' aggregate status is copied into the prerequisite-level result,
			// which CORRECTIVE, PREREQ_RESULT and the onSuccessOf checks later read.
			if (execMode.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.PREREQ)
					&& prerequisiteHandler.getPrereqAction() != null) {
				compiledResult = PrereqResultManager
						.getCompiledResult(prerequisiteHandler
								.getPrereqAction().getAction());
				prerequisiteHandler.getPrereqAction().setCompiledResult(
						compiledResult);
				cr.setStatus(compiledResult.getStatus());
				prereq.setCompiledResult(cr);

				if (prereq.getCompiledResult().getStatus().equals("fail")) {
					logger.logWarning("Error Code: " + prereq.getErrorNumId()
							+ "Error Message: " + prereq.getErrorNumId());
					logger.log("Prerequisite failed");
					ipl.updateProgress("\nPrerequisite failed");
				}
				if (prereq.getCompiledResult().getStatus().equals("pass")) {
					logger.log("Prerequisite Success");
					ipl.updateProgress("\nPrerequisite Success");
				}
				// Pairs with the switch made before the prereq actions ran.
				revertToPDBContainer(changeDBConfiguration,emPrereqKitArguments);
			}

	
			// The corrective aggregate is stored on the corrective actions, where POST_CORRECTIVE
			// checks it for "pass". This block is reached only when corrective actions were
			// actually selected.
			if (execMode.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.CORRECTIVE)
					&& prereq.getPrerequisiteHandler().getCorrectiveActions() != null) {
				compiledResult = PrereqResultManager.getCompiledResult(prereq
						.getPrerequisiteHandler().getCorrectiveActions()
						.getAction());
				prereq.getPrerequisiteHandler().getCorrectiveActions()
						.setCompiledResult(compiledResult);
				revertToPDBContainer(changeDBConfiguration,emPrereqKitArguments);
			}

			
			if (execMode
					.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.POST_CORRECTIVE)
					&& prereq.getPrerequisiteHandler()
							.getPostCorrectiveActions() != null) {
				compiledResult = PrereqResultManager.getCompiledResult(prereq
						.getPrerequisiteHandler().getPostCorrectiveActions()
						.getAction());
				prereq.getPrerequisiteHandler().getPostCorrectiveActions()
						.setCompiledResult(compiledResult);
				revertToPDBContainer(changeDBConfiguration,emPrereqKitArguments);
			}
		}
		logger.log("Done");
	}

	/**
	 * Only the first set whose trimmed scenario equals the execution type, ignoring case, is
	 * considered. If that set is not executable, the search stops and returns null instead of
	 * trying later sets.
	 */
	public PrerequisiteSet getNonDormantPrereqSet(ComponentType comp,
			String taggedScenariosString, IEMPrereqKitLogger logger) {
		List prereqSetList = comp.getPrerequisiteSet();
		ListIterator listIter = prereqSetList.listIterator();
		while (listIter.hasNext()) {
			PrerequisiteSet prereqSet = (PrerequisiteSet) listIter.next();
			if (prereqSet.getScenario().trim().equalsIgnoreCase(
					this.emPrereqKitArguments.getExecutionType())) {
				if (EMPrereqKitUtil.isScenarioExecutable(taggedScenariosString,
						prereqSet.getRunAsUser(), this.emPrereqKitArguments.getDBUser(),
						emPrereqKitArguments,logger
				)) {
				return prereqSet;
				}
				break;
			}
		}
		return null;
	}

	/**
	 * The on-demand stop file is read again on every call, including each recursive call for a
	 * nested set.
	 */
	public void executePrereqSet(PrerequisiteSet prereqSet, ComponentType comp,
			EMPrereqKitConstants.PREREQ_EXEC_MODE execMode,
			IEMPrereqKitLogger logger, IProgressListener ipl,
			ProgressBarImpl progressBar, boolean useProgressBar)
			throws EMPKException, EMPKStopException {
		
		StopPrereqOnDemandUtil stopUtilObject = new StopPrereqOnDemandUtil();
		stopUtilObject.readPrereqOnDemandFile(this.emPrereqKitArguments, logger, prereqXmlDirList);		
		// The "stop_all_prereq" key disables every reference in this set, and the progress bar is
		// not advanced for any of them.
		if(stopUtilObject.isCheckDisabled("stop_all_prereq"))
		{
			logger.logInfo("All prereqs have been disabled.");
			return;
		}
		
		List prereqRefList = prereqSet.getPrerequisiteRef();
		ListIterator listIter3 = prereqRefList.listIterator();
		logger.logDebug("In executePrereqSet method");
		ConditionHandler ch = new ConditionHandler(logger);
		while (listIter3.hasNext()) {

			PrerequisiteRef prereqRef = (PrerequisiteRef) listIter3.next();
			// Disabled references still advance the progress bar, so its count stays in step with
			// the references walked.
			if(stopUtilObject.isCheckDisabled(prereqRef.getRefid()))
			{
				logger.logDebug("Prerequisite " + prereqRef.getRefid() + " is disabled from running from properties file ");
				if (useProgressBar)
				{
					progressBar.showProgress(this._prereqCount++);
				}
				continue;
			}
			// A condition's outcome is written back into the condition's value as "true" or
			// "false".
			boolean condition = false;
			if (prereqRef.getCondition() != null) {
				logger.logDebug("Condition Found");
				condition = ch.isConditionSatisfied(prereqRef.getCondition(),
						comp);
				logger.logDebug("Condition results in " + condition);
				prereqRef.getCondition().setValue(Boolean.toString(condition));
			}

			// A reference runs when its condition, if present, holds. A reference with onSuccessOf
			// runs only in PREREQ mode, after its dependencies passed; in every other mode it is
			// skipped.
			if ((prereqRef.getCondition() == null || condition)
					&& (prereqRef.getOnSuccessOf() == null || (execMode
							.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.PREREQ)
							&& onSuccessOfPrereqRefs(prereqRef, prereqSet,
									comp, logger)))) {

				// A set reference is looked up by scenario and executed recursively in the same
				// mode. Its own references also advance the shared counter, and then this
				// reference advances it once more.
				if (prereqRef.getRefid() == null
						&& prereqRef.getPrerequisiteSetRef() != null) {
					if (prereqRef.getPrerequisiteSetRef().getRefid() == null) {
						continue;
					}
					PrerequisiteSet prereqSet1 = getPrerequisiteSet(
							prereqRef.getPrerequisiteSetRef().getRefid(),
							comp);

					if (prereqSet1 == null) {
						logger.logWarning("Prerequisite set "
								+ prereqRef.getPrerequisiteSetRef()
										.getRefid() + "not found ");
						continue;
					}
					executePrereqSet(prereqSet1, comp, execMode,
							logger, ipl, progressBar, useProgressBar);
				} else if (prereqRef.getRefid() != null) {
					Prerequisite prereq = getPrerequisite(
							prereqRef.getRefid(), comp);
					if (prereq == null) {
						logger.logWarning("prerequisite "
								+ prereqRef.getRefid() + " not found ");
						continue;
					}
					executePrerequisite(comp, prereq, execMode, logger,
							ipl);
				}
			}

			if (useProgressBar) {
				progressBar.showProgress(this._prereqCount++);
			}
		}
	}

	/**
	 * Matches on the trimmed scenario exactly and case-sensitively, unlike getNonDormantPrereqSet,
	 * and returns the first match or null.
	 */
	public static PrerequisiteSet getPrerequisiteSet(String id,
			ComponentType comp) {
		List prereqSetList = comp.getPrerequisiteSet();
		ListIterator listIter = prereqSetList.listIterator();
		while (listIter.hasNext()) {
			PrerequisiteSet prereqSet = (PrerequisiteSet) listIter.next();
			if (prereqSet.getScenario().trim().equals(id)) {
				return prereqSet;
			}
		}
		return null;
	}

	/**
	 * Returns the first prerequisite whose trimmed id equals the given id, or null.
	 */
	public static Prerequisite getPrerequisite(String id, ComponentType comp) {
		List prereqList = comp.getPrerequisite();
		ListIterator listIter = prereqList.listIterator();
		while (listIter.hasNext()) {
			Prerequisite prereq = (Prerequisite) listIter.next();
			if (prereq.getId().trim().equals(id)) {
				return prereq;
			}
		}
		return null;
	}

	/**
	 * onSuccessOf is a comma-separated list of order numbers, each of which must parse as an int.
	 * Every reference in the same set with a listed order must have succeeded. For example, "1,3"
	 * checks the references with order 1 and order 3. A listed order that matches no reference is
	 * ignored.
	 */
	public static boolean onSuccessOfPrereqRefs(PrerequisiteRef prereqRef,
			PrerequisiteSet prereqSet, ComponentType comp,
			IEMPrereqKitLogger logger) {
		String[] str = prereqRef.getOnSuccessOf().trim().split(",");

		logger.logDebug("In onSuccessOfPrereqRefs method");

		for (int i = 0; i < str.length; i++) {
			List prereqRefList = prereqSet.getPrerequisiteRef();
			ListIterator listIter = prereqRefList.listIterator();
			for (int j = 0; j < prereqRefList.size(); j++) {
				PrerequisiteRef prereqRef1 = (PrerequisiteRef) listIter.next();
				int order = prereqRef1.getOrder();

				if (order == Integer.parseInt(str[i])) {
					if (prereqRef1.getRefid() != null) {
						// A referenced prerequisite counts as successful only with a compiled
						// status of exactly "pass"; a missing result counts as failure.
						if (getPrerequisite(prereqRef1.getRefid(), comp)
								.getCompiledResult() == null
								|| !(getPrerequisite(prereqRef1.getRefid(),
										comp).getCompiledResult().getStatus()
										.equals("pass"))) {
							logger.logWarning("dependency prerequisite failed");
							return false;
						}
					} else if (prereqRef1.getPrerequisiteSetRef() != null) {
						PrerequisiteSet prereqSet1 = getPrerequisiteSet(
								prereqRef1.getPrerequisiteSetRef().getRefid(),
								comp);
						// A nested set uses the more lenient set check, under which prerequisites
						// that have not run count as successful.
						if (!(onSuccessOfPrereqSet(prereqSet1, comp))) {
							return false;
						}
					}
				}
			}
		}
		logger.logDebug("OnsuccessofPrereqs() returning true");
		return true;
	}

	/**
	 * Returns false only when some prerequisite in the set, or in its nested sets recursively, has
	 * a status of exactly "fail"; prerequisites with no result pass.
	 */
	public static boolean onSuccessOfPrereqSet(PrerequisiteSet prereqSet,
			ComponentType comp) {

		ListIterator listIter = prereqSet.getPrerequisiteRef().listIterator();
		while (listIter.hasNext()) {
			PrerequisiteRef prereqRef = (PrerequisiteRef) listIter.next();
			if (prereqRef.getRefid() != null) {
				CompiledResult depResult = getPrerequisite(prereqRef.getRefid(), comp)
						.getCompiledResult();
				if (depResult != null && "fail".equals(depResult.getStatus())) {
					return false;
				}
			} else if (prereqRef.getPrerequisiteSetRef() != null) {
				PrerequisiteSet prereqSet1 = getPrerequisiteSet(prereqRef
						.getPrerequisiteSetRef().getRefid(), comp);
				if (!(onSuccessOfPrereqSet(prereqSet1, comp))) {
					return false;
				}
			}
		}
		return true;
	}

    /**
     * Acts only when the global variable LOGGED_INTO_PDB is "true" and a configuration is given.
     * "CDB_MODIFIABLE:job_queue_processes" splits into a mode and a parameter. With more than one
     * colon, the colons are stripped instead: "A:B:C" becomes "ABC", which then fails the mode
     * check.
     */
    public static void switchToCDBContainer(String changeDBConfiguration, EMPrereqKitArguments emPrereqKitArguments)
            throws EMPKException {
        
        EMPrereqKitLogger logger = (EMPrereqKitLogger)emPrereqKitArguments.getLogger();
        String cdbParamName = null;
        // Reset here so that a skip from an earlier switch cannot suppress this prerequisite's
        // revert.
        revertNotNeeded = false;
        try {

            if ("true".equalsIgnoreCase(VariableManager.getVariableValue("global", "LOGGED_INTO_PDB"))) {
                if (changeDBConfiguration == null) {
                    return;
                } else {
                    if (changeDBConfiguration.contains(":")) {
                        String dbConfigValue[] = changeDBConfiguration.split(":");
                        if (dbConfigValue.length == 2) {
                            cdbParamName = dbConfigValue[1];
                            changeDBConfiguration = dbConfigValue[0];
                        } else {
            
                            changeDBConfiguration = changeDBConfiguration.replaceAll(":", "");
                        }           
                    }
                    String ispdbModValue = null;
                    if (cdbParamName != null) {
                        // quotes are doubled so the parameter name stays a single SQL literal
                        String pdbQuery = "select ISPDB_MODIFIABLE from v$parameter WHERE name='"
                                + cdbParamName.replace("'", "''") + "'";
                        ispdbModValue = EMPrereqKitUtil.getIsPDBModifiableValue( emPrereqKitArguments, pdbQuery);
                        // "false" means the parameter can be changed only from the root, so the
                        // switch goes ahead. Any other value marks the revert as unneeded and
                        // returns without switching.
                        if (ispdbModValue.equalsIgnoreCase("false")) {
                            logger.log("db Param == " + cdbParamName + " is CDB modifiable ");
                        } else {
                            logger.log("---> switch to CDB not required , as ISPDB_MODIFIABLE property = "
                                    + ispdbModValue + " for the dbParam = " + cdbParamName );
                            revertNotNeeded = true;
                            return;
                        }
                    }
                    if (changeDBConfiguration.equalsIgnoreCase("CDB_MODIFIABLE")) {
                        // The current container is saved first so that the revert can return to
                        // it.
                        currentDbContainerName = EMPrereqKitUtil.getCurrentDbContainerName( emPrereqKitArguments);
                        EMPrereqKitUtil.alterCurrentDBContainer( emPrereqKitArguments, "CDB$ROOT");
                    } else {
                        logger.log("Incorrect value provided in changeDBConfiguration"
                                + " attribute of correctiveAction in xml");
                        // An EMPKException is logged and rethrown to the caller. Any other
                        // exception is only logged, and the method returns normally.
                        throw new EMPKException("WRONG_VALUE_IN_CHANGEDBCONFIGURATION_ATTRIBUTE", "ExecutionManager",
                                "switchToCDBContainer", null);
                    }
                }
            }
        } catch (EMPKException e) {
            logger.log("---->  Error in switchToCDBContainer method : " + e.getMessage());
            throw e;
        } catch (Exception e) {
            logger.log("---->  For changeDBConfiguration value = " + changeDBConfiguration + " and cdbParamName = "
                    + cdbParamName);
            logger.logError("---->  Error in switchToCDBContainer method : " + e.getMessage(), e);
        }
        
    }
    
    
    /**
     * Parses the configuration the same way as the switch, then restores the saved container
     * unless the switch marked the revert as unneeded. An unrecognized mode throws.
     * revertNotNeeded is left as it is; the next switch call resets it.
     */
    public static void revertToPDBContainer(String changeDBConfiguration, EMPrereqKitArguments emPrereqKitArguments)
            throws EMPKException {
        
        EMPrereqKitLogger logger = (EMPrereqKitLogger)emPrereqKitArguments.getLogger();
        String cdbParamName = null;        
        if ("true".equalsIgnoreCase(VariableManager.getVariableValue("global", "LOGGED_INTO_PDB"))) {
            if (changeDBConfiguration == null) {
                return;
            } else {
                if (changeDBConfiguration.contains(":")) {
                    String dbConfigValue[] = changeDBConfiguration.split(":");
                    if (dbConfigValue.length == 2) {
                        cdbParamName = dbConfigValue[1];
                        changeDBConfiguration = dbConfigValue[0];
                    } else {
                        changeDBConfiguration = changeDBConfiguration.replaceAll(":", "");
                    }
                }
                if (revertNotNeeded) {
                    logger.log("Revert of container not needed...");
                    return;
                }
                if (changeDBConfiguration.equalsIgnoreCase("CDB_MODIFIABLE")) {
                    EMPrereqKitUtil.alterCurrentDBContainer( emPrereqKitArguments, currentDbContainerName);
                } else {
                    logger.logError(
                            "Incorrect or null value provided in changeDBConfiguration attribute of postCorrectiveAction in xml ",
                            null);
                    throw new EMPKException("WRONG_VALUE_IN_CHANGEDBCONFIGURATION_ATTRIBUTE", "ExecutionManager",
                    "checkIfRevertingSessionToPDbRequired", null);
                }
            }
        }
     }
}
