/*
 * Runs one session of the prerequisite kit against a database. It sets up logging and the result
 * and log directories, loads an optional properties file, and checks the database login and
 * repository user. It then either lists, purges or exports stored results, or runs the requested
 * show and run actions. Those actions are checked against a three-state machine whose state is
 * kept per connect string in a StateFile under the result location. They are first checked in a
 * dry pass and executed only when every one is allowed. Execution collects prerequisite XML
 * directories, parses them into components, and orders and compiles them through other managers.
 * It then runs them and writes text reports, with instance fields carrying the directory list,
 * components and logger between these steps.
 */
package oracle.sysman.emdrep.emprereqkit.emprerequisitemanager;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.SimpleFormatter;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKStopException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emSDK.emdrep.emprereqkit.GenericPrerequisiteResult;
import oracle.sysman.emdrep.emprereqkit.core.DependencyManager;
import oracle.sysman.emdrep.emprereqkit.core.EMPrereqKitConstants;
import oracle.sysman.emdrep.emprereqkit.core.PrerequisiteManager;
import oracle.sysman.emdrep.emprereqkit.core.PrerequisiteXMLParser;
import oracle.sysman.emdrep.emprereqkit.core.RepositoryHandler;
import oracle.sysman.emdrep.emprereqkit.execute.ExecutionManager;
import oracle.sysman.emdrep.emprereqkit.logger.EMPrereqKitLogger;
import oracle.sysman.emdrep.emprereqkit.resources.EMPrereqKitResourceBundleMsg;
import oracle.sysman.emdrep.emprereqkit.result.PrereqResultManager;
import oracle.sysman.emdrep.emprereqkit.rsc.IResourceManager;
import oracle.sysman.emdrep.emprereqkit.security.VerifySig;
import oracle.sysman.emdrep.emprereqkit.util.EMPrereqKitUtil;
import oracle.sysman.emdrep.emprereqkit.util.EMPrereqXMLValidator;
import oracle.sysman.emdrep.emprereqkit.util.ProgressBarImpl;
import oracle.sysman.emdrep.emprereqkit.util.SingletonClassForDownloadingXmls;
import oracle.sysman.emdrep.emprereqkit.variables.IVariableManager;
import oracle.sysman.emdrep.emprereqkit.variables.VariableContainer;
import oracle.sysman.emdrep.emprereqkit.variables.VariableManager;
import oracle.sysman.emdrep.emprereqkit.xsd.ComponentType;

/**
 * class EMPrereqKitManager is basic Controller of the framework. This class
 * implements an interface 'IEMPrereqKitManager' and exposes the essential
 * methods required for a client.
 */
public class EMPrereqKitManager implements IEMPrereqKitManager {

	/**
	 * Holds every option of the run and also serves as shared state: methods here write back the
	 * timestamp, logger, absolute result and log locations, current state, history flag and
	 * context.
	 */
	private EMPrereqKitArguments emPrereqKitArguments = null;

	/**
	 * Shared by all instances. It starts at -1 and only getEmPrereqKitManager increments it, so
	 * the first instance made through that factory sees 0. getInitialState honours the
	 * overwrite-state option only at 0.
	 */
	public static int prereqkitInstanceCount = -1;
	
	// Valid state machine inputs - used in the evaluateState method
	private String[][] validInputs = {
			{"Start", "showPrereqs->Start", "runPrerequisites->DonePrereqs"},
			{
					"DonePrereqs",
					"showPrereqs->DonePrereqs",
					"showCorrectiveActions->DonePrereqs",
					"runCorrectiveActions->DoneCorrectiveActions",
					"runPrerequisites->DonePrereqs"},
			{
					"DoneCorrectiveActions",
					"showPrereqs->DoneCorrectiveActions",
					"runCorrectiveActions->DoneCorrectiveActions",
					"showPostCorrectiveActions->DoneCorrectiveActions",
					"runPostCorrectiveActions->Start",
					"runPrerequisites->DoneCorrectiveActions"} };
			
	/**
	 * File inside the result location holding one line of the form "<connect string>:<state>",
	 * written by storeCurrentState and read by getInitialState.
	 */
	private final String stateFileName = "StateFile";
	/**
	 * Set just before each action is executed, so the scenario-mismatch error in
	 * executePrerequisites can name the action that was running.
	 */
	private String currentExecutingAction = null;

	/**
	 * Looked up in every XML directory; getComponents passes it to signature verification of each
	 * XML in that directory.
	 */
	private final String pubKeyFileName = "pub_key.pk";
	/**
	 * Logged after failures in executeMainOperation, except for the four result and log location
	 * errors.
	 */
	private final String recommMessage = "You can run EMPrereqKit manually; Please check EMPrereqkit -help on how to run it.";
	/**
	 * Appended to an extension location or an extracted archive root to reach its XMLs. It begins
	 * and ends with a separator, so it is concatenated without adding one.
	 */
	private final String prereqResourceSubDirPath = File.separator+"install"+File.separator+"requisites"+File.separator+
	"list"+File.separator+"prerequisitexmls"+File.separator;
	/**
	 * Used to detect archive paths, and passed to replaceAll to strip the extension when naming an
	 * extraction directory.
	 */
	private final String compressedFileExtenstion =".opar";
	
	/**
	 * Absolute paths of the directories getComponents reads XMLs from. It is rebuilt only in INIT
	 * and SHOW_PREREQ modes and is also handed to the variable and execution managers.
	 */
	private List prereqXmlDirList = new ArrayList();
	/**
	 * File names found in the temp XML location. It is only ever appended to, and
	 * checkXMLInTempXMLLoc tests membership in it case-insensitively.
	 */
	private List revisedXMLs = new ArrayList();
	/**
	 * Set from the arguments whenever a non-empty temp location is given, even if the directory
	 * does not exist; checkXMLInTempXMLLoc treats null as no overrides.
	 */
	private String tempPrereqXMLLoc = null;
	/**
	 * Component list left by the last executeAction call; stays null when nothing was executed,
	 * and is then passed as null to PrereqResultManager.getResults.
	 */
	List components = null;
	/**
	 * Null until executeMainOperation assigns it; most other methods log through it and so depend
	 * on that having run.
	 */
	private EMPrereqKitLogger logger = null;

	/**
	 * Stays null when no properties file exists; every reader checks for null and falls back to
	 * defaults.
	 */
	private Properties emprereqProperties = null;
	
	/**
	 * Value of the USER_CAN_RUN_SCENARIOS_WITH_TAG property. It keeps its previous value when
	 * properties are absent and may be null.
	 */
	private String taggedScenariosString = null;
	
	/**
	 * Loaded once per class for the default locale; getResourceBundleMessage uses it to turn
	 * message keys in results into text.
	 */
	private static  ResourceBundle resourceBundle = ResourceBundle.getBundle(EMPrereqKitResourceBundleMsg.class
			.getName(), Locale.getDefault());
	
	/**
	 * One bar per manager, reused across the INIT, PREREQ and OUTPUT modes of a single
	 * runPrerequisites action.
	 */
	private final ProgressBarImpl progressBar = ProgressBarImpl.newProgressBar();
	
	/**
	 * This is main method used to control all the actions
	 */
	public List executeMainOperation() throws EMPKException, EMPKStopException
	{
		
		// Stays null for purge, export and a rejected action list; otherwise it holds the results
		// that are returned.
		List prereqResultList=null;
		
		try
		{
			// Created first because every later step, including directory setup, logs through it.
			logger = new EMPrereqKitLogger().getEMPrereqKitLogger("oracle.sysman.emdrep.emprereqkit");
			// The same timestamp names both the session log directory and the directory that
			// receives emprereqkit.out.
			String timeStamp = EMPrereqKitUtil.getDirFormattedTimeStamp();
			emPrereqKitArguments.setTimeStamp(timeStamp);
			// addHandlers calls setResultLogDir, so the result and log directories are created or
			// checked before any database work. Its failures are the four location exceptions that
			// the catch block below rethrows without logging.
			addHandlers(logger,timeStamp);
			emPrereqKitArguments.setLogger(logger);
			// Values and keys that need masking are hidden before they reach the log.
			logSystemProperties(logger);
			// Loaded before any check so the XML validation and tagged-scenario settings are
			// available later; a missing file only leaves the properties null.
			loadEMPrereqProperties();

			// Validate the prereqkit params (user, password , connect string , role)
			validatePrereqParams(emPrereqKitArguments, logger);
			
			// Do not allow running against the container root of a CDB
			if (EMPrereqKitUtil.compareVersion(EMPrereqKitUtil.getCurrentDbVersion(emPrereqKitArguments),
					"12.0.0.0.0") == EMPrereqKitConstants.COMPARISON_RESULT.GREATER)
			{
				// Reached only when the database version compares strictly greater than
				// "12.0.0.0.0"; the container name is then compared with the root container's
				// name.
				String cdbName = EMPrereqKitUtil.getCurrentDbContainerName(emPrereqKitArguments);
				if ("CDB$ROOT".equalsIgnoreCase(cdbName))
				{
					logger
							.logError("The database details which you have provided is of container database (CDB). This action cannot be performed on CDB. Make sure you provide the service name for the pluggable database (PDB).");
					throw new EMPKException("LOGGED_INTO_CDB_ERROR", "EMPrereqKitManager", "executeMainOperation",
							null);
				}
			}

			// Listing the last run does not end the method; the remaining options are still
			// processed after it.
			if (emPrereqKitArguments.isListTrue())
			{
				PrereqResultManager.listLastRun(emPrereqKitArguments);
			}
			// list result from db
			if (emPrereqKitArguments.getListPrevResult() != null)
			{
				logger.logError("Inside getListPrevResult check*********************************");
				// Results of a previous run are fetched from the database, and the method returns
				// them without running any action.
				prereqResultList = listPrevRunResult();
				return prereqResultList;
			}
			
			// Runs again after addHandlers; with both locations already made absolute it only
			// re-checks that they exist and are writable.
			setResultLogDir();

			// check purge
			if (emPrereqKitArguments.isPurgeTrue())
			{
			  // Purge takes priority over export, and both return before any action is evaluated.
			  PrereqResultManager.purgeResultsInDB(emPrereqKitArguments);
			  return null;
			}
			else if (emPrereqKitArguments.getExport() != null)
			{
				// check export
				EMPrereqKitUtil.export(emPrereqKitArguments);
				return null;
			}
			else // run the requested actions
			{
				// Actions are joined in a fixed order whatever their order on the command line.
				// Example: run prerequisites plus run corrective actions gives "runPrerequisites
				// runCorrectiveActions ".
				String actionsString = "";
				String[] actionsList;

				if (emPrereqKitArguments.isShowPrereqsTrue())
				{
					actionsString = actionsString + "showPrereqs ";
				}
				if (emPrereqKitArguments.isRunPrerequisitesTrue())
				{
					actionsString = actionsString + "runPrerequisites ";
				}
				if (emPrereqKitArguments.isShowCorrectiveActionsTrue())
				{
					actionsString = actionsString + "showCorrectiveActions ";
				}
				if (emPrereqKitArguments.isRunCorrectiveActionsTrue())
				{
					actionsString = actionsString + "runCorrectiveActions ";
				}
				if (emPrereqKitArguments.isShowPostCorrectiveActionsTrue())
				{
					actionsString = actionsString + "showPostCorrectiveActions ";
				}
				if (emPrereqKitArguments.isRunPostCorrectiveActionsTrue())
				{
					actionsString = actionsString + "runPostCorrectiveActions";
				}

				// split drops the trailing empty string from the example above. With no action
				// requested, the empty string yields one empty element, which matches no
				// transition and makes the list invalid.
				actionsList = actionsString.split(" ");
				// first validate the actions, then execute them if valid
				boolean valid = false;
				boolean executeAction = false;

				// The first pass only walks the state machine. processActionsList re-reads the
				// StateFile on each call, so the executing pass starts from the same state.
				valid = processActionsList(actionsList, executeAction);
				executeAction = valid;

				if (valid == false)
				{
					// Purge and export have already returned, so only the list option can make
					// this true. An invalid list then falls through to gather results without
					// executing anything.
					if (isStandaloneAction())
					{
					}
					else
					{
						logger
								.logWarning("--------------------This action is not required -----------------"
										+ "\nThe correct order of execution is : \n-showPrereqs "
										+ ", -runPrerequisites" + " , -showCorrectiveActions , "
										+ "-runCorrectiveActions , -runPrerequisites(optional at this point)"
										+ ", -showPostCorrectiveActions , -runPostCorrectiveActions");
						// A rejected list outside the list option ends the run with a null result
						// and the correct action order in the log.
						return null;
					}
				}
				else
				{
					logger.log("-------------valid list of actions---------------");
					// execute the actions
					processActionsList(actionsList, executeAction);

				}
				// Results are collected from the components left by the executed actions, or from
				// null when none ran.
				prereqResultList = PrereqResultManager.getResults(components, emPrereqKitArguments);
				if (prereqResultList == null)
				{
					return null;
				}

				// Results are stored in the database only with log-in-DB set and no show action
				// requested. For example, running and showing prerequisites together stores
				// nothing, while running alone does.
				if ((emPrereqKitArguments.isRunPrerequisitesTrue()
						|| emPrereqKitArguments.isRunCorrectiveActionsTrue() 
						|| emPrereqKitArguments.isRunPostCorrectiveActionsTrue()
						|| emPrereqKitArguments.isShowPrereqsTrue() 
						|| emPrereqKitArguments.isShowCorrectiveActionsTrue()
						|| emPrereqKitArguments.isShowPostCorrectiveActionsTrue()
						)
						&& emPrereqKitArguments.isLogInDB()
						&& emPrereqKitArguments.isShowPrereqsTrue() == false
						&& emPrereqKitArguments.isShowCorrectiveActionsTrue() == false
						&& emPrereqKitArguments.isShowPostCorrectiveActionsTrue() == false)
				{
					PrereqResultManager.storeInDB( emPrereqKitArguments);
				}

				if (emPrereqKitArguments.isRunPrerequisitesTrue()
						|| emPrereqKitArguments.isRunCorrectiveActionsTrue()
						||emPrereqKitArguments.isRunPostCorrectiveActionsTrue())
				{
					// The text report is written only for run actions; show-only sessions produce
					// none.
					writePrereqDetails(prereqResultList);
				}
		
			}
		}
		catch (EMPKException e)
		{
			// The four location errors are rethrown without logging them here. Every other
			// EMPKException is logged with its trace and the manual-run hint before being
			// rethrown.
			if (!e.getId().equals("PREREQRESULT_LOCATION_DOES_NOT_EXISTS") &&
					!e.getId().equals("COULD_NOT_CREATE_RESULT_LOC") &&
					!e.getId().equals("COULD_NOT_CREATE_LOG_LOC") &&
					!e.getId().equals("LOG_LOCATION_DOES_NOT_EXISTS"))
					{
						logger.logError(e.traceBack());
						logger.logStacktrace(e,emPrereqKitArguments);
						logger.logInfo(recommMessage);
					}
					throw e;
		}
		catch (EMPKStopException se)
		{
			logger.logError(se.traceBack());
			logger.logStacktrace(se,emPrereqKitArguments);
			logger.logInfo(recommMessage);
			throw se;
		} 
		finally
		{
			try {
				// The repository handler's connection is closed only when the caller supplied no
				// connection in the arguments, so a caller-supplied connection stays open. A close
				// failure is only logged.
				if (emPrereqKitArguments.getConnection() == null)
				{
					RepositoryHandler.closeConnection(logger);
				}
			} catch (EMPKException ex) {
				logger.logInfo("Unable to close the connection");
			}
		}
		return prereqResultList;
		
	}

	/** Validate the prereqkit params (user, password , connect string , role) **/
	private void validatePrereqParams(EMPrereqKitArguments emPrereqKitArguments, EMPrereqKitLogger logger)
			throws EMPKException
	{
		try
		{
			// Opening a connection is the login check. Only an exception counts as failure; a null
			// connection just skips the success message.
			if (RepositoryHandler.getConnection(emPrereqKitArguments) != null)
			{
				logger.logInfo("--------- Validated dbUser, dbPassword and dbRole ----------");
			}
		}
		catch (EMPKException se)
		{
			// Each likely cause is logged before the single EXCEPTION_DATABASE_CONNECT error
			// replaces the original exception.
			logger.logError("--------- Unable to connect to the database instance; reason could be either of the following: ----------");
			logger.logError("--------- Invalid database username/password/role; logon denied. ----------");
			logger
					.logError("--------- TNS:no listener. The connection request could not be completed because the listener is not running. ----------");
			logger.logError("--------- Verify the connect string and database instance state and status. ------------");
			throw new EMPKException("EXCEPTION_DATABASE_CONNECT", "EMPrereqKitManager", "executeMainOperation", null);
		}
		catch (SQLException se)
		{
			// A SQLException maps to the same error id without the diagnostic log lines.
			throw new EMPKException("EXCEPTION_DATABASE_CONNECT", "EMPrereqKitManager", "executeMainOperation", null);
		}

		// The repository user is validated only when connected as SYS outside of an install
		if (emPrereqKitArguments.getDBUser().equalsIgnoreCase("SYS")
				&& !"INSTALL".equalsIgnoreCase(emPrereqKitArguments.getExecutionType()))
		{
			try
			{
				// A false result neither logs success nor throws; only an exception marks the
				// repository user invalid.
				if (EMPrereqKitUtil.validateRepositoryUser(emPrereqKitArguments.getReposUser() ,emPrereqKitArguments))
				{
					logger.logInfo("-------- Validated Repository User ---------");
				}
			}
			catch (EMPKException se)
			{
				logger.logError("--------- Invalid reposUser provided ----------");
				throw new EMPKException("EXCEPTION_INVALID_REPOSITORY_USER", "EMPrereqKitManager",
						"executeMainOperation", null);
			}
		}
	}

	/**
	 * method to identify whether requested action is standalone (list, purge, or
	 * export)
	 */
	public boolean isStandaloneAction()
	{
		// True when any one of list, purge or export is requested.
		if (!emPrereqKitArguments.isListTrue() && !emPrereqKitArguments.isPurgeTrue()
				&& emPrereqKitArguments.getExport() == null)
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * Writes one text block per result to emprereqkit.out in both <logLocation>/<timestamp> and
	 * <logLocation>/LATEST. Each FileWriter is opened without append, so both copies are replaced
	 * on each call. Any IOException becomes UNABLE_TO_WRITE_PREREQ_DETAILS.
	 */
	public void writePrereqDetails(List prereqResultList) throws EMPKException
	{
		FileWriter opfilewriter = null;
		FileWriter opfilewriterlatest = null;
		try
		{

			// mkdir creates only the last path level; setResultLogDir normally has already created
			// the log location.
			File xmlDir = new File(emPrereqKitArguments.getLogLocation());
			if (!xmlDir.exists())
			{
				xmlDir.mkdir();
			}

			File timeStampDir = new File(xmlDir + File.separator + emPrereqKitArguments.getTimeStamp());
			if (!timeStampDir.exists())
				timeStampDir.mkdir();

			// LATEST always holds the newest report next to the per-session copies.
			File latestDir = new File(xmlDir + File.separator + "LATEST");
			if (!latestDir.exists())
				latestDir.mkdir();

			File outputFile = new File(timeStampDir + File.separator + "emprereqkit.out");
			if (!outputFile.exists())
				outputFile.createNewFile();
			
			opfilewriter = new FileWriter(outputFile);

			File latestOutputFile = new File(latestDir + File.separator + "emprereqkit.out");
			// Opening without append truncates the LATEST report left by the previous run.
			opfilewriterlatest = new FileWriter(latestOutputFile);

			String writeString = null;
			ListIterator resultListIterator = prereqResultList.listIterator();

			while (resultListIterator.hasNext())
			{
				GenericPrerequisiteResult gpr = (GenericPrerequisiteResult) resultListIterator.next();
	
				// convert the error message code to localized String
				writeString = "Prerequisite Name = "+getResourceBundleMessage(gpr.getName())+"\n";
				writeString = writeString + "Prerequisite Detailed Name = "+getResourceBundleMessage(gpr.getDetailedName())+"\n";
				writeString = writeString + "Prerequisite Status = "+gpr.getStatus()+"\n";
			
				
				// Format recommendation message
				String reco = getResourceBundleMessage(gpr.getRecommendation());
				List<String> recoParamList = gpr.getRecommendationParamList();
				// Substitute the parameters to the parametrized recommendation
				// message
				if (recoParamList.size() > 0) {
					try {
						String[] recoParamArr = recoParamList
								.toArray(new String[recoParamList.size()]);
						MessageFormat mf = new MessageFormat(reco);
						reco = mf.format(recoParamArr);
					} catch (Exception ex) {
						logger.logInfo("Could not format recommendation message"
								+ ex.getMessage());
					}
				}

				writeString = writeString + "Prerequisite Recommendation = "+ reco+"\n";

		
				// Format detailed recommendation message
				String detReco = getResourceBundleMessage(gpr.getDetailedRecommendation());
				List<String> detRecoParamList = gpr.getDetailedRecommendationParamList();
				// Substitute the parameters to the parametrized detailed
				// recommendation
				// message
				if (detRecoParamList.size() > 0) {
					try {
						String[] detRecoParamArr = detRecoParamList
								.toArray(new String[detRecoParamList.size()]);
						MessageFormat mf = new MessageFormat(detReco);
						detReco = mf.format(detRecoParamArr);
					} catch (Exception ex) {
						logger.logInfo("Could not format detailed recommendation message"
								+ ex.getMessage());
					}
				}

				writeString = writeString + "Prerequisite Detailed Recommendation = "+detReco+"\n";

				// The corrective action status line appears only when a corrective action exists
				// and has a compiled status; the same rule holds for the post-corrective line
				// below.
				if(gpr.getCorrectiveAction()!=null && gpr.getCorrectiveAction().getCompiledStatus() !=null)
				   writeString = writeString + "Prerequisite CA Status = "+gpr.getCorrectiveAction().getCompiledStatus()+"\n";

				if(gpr.getPostCorrectiveAction()!=null && gpr.getPostCorrectiveAction().getCompiledStatus() !=null)
				   writeString = writeString + "Prerequisite PCA status = "+gpr.getPostCorrectiveAction().getCompiledStatus()+"\n";

				opfilewriter.write(writeString+"\n\n");
				opfilewriterlatest.write(writeString+"\n\n");
			}
			// Closing inside the try lets a failed flush surface as IOException. The finally block
			// closes both writers again quietly, which also covers the error path.
			opfilewriter.close();
			opfilewriterlatest.close();
		}
		catch(IOException e)
		{
			logger.logError("Not able to write prereq details in emprereqkit.out file");
			throw new EMPKException("UNABLE_TO_WRITE_PREREQ_DETAILS", "EMPrereqKitManager", "writePrereqDetails", null);
		}
		finally
		{
			closeQuietly(opfilewriter);
			closeQuietly(opfilewriterlatest);
		}

	}

	/**
	 * Returns the bundle text for the key, or the key itself when the bundle has no such entry. A
	 * null key makes getString throw NullPointerException, which is not caught here.
	 */
	public String getResourceBundleMessage(String string) {
		String resultString = null;
		try {
			resultString = resourceBundle.getString(string);
		} catch (MissingResourceException e) {
			resultString = string;
		}
		return resultString;
	}

	/**
	 * method to process user-given actions. It executes the actions only if the
	 * parameter 'execute' is true; otherwise the actions are only validated.
	 */
	public boolean processActionsList(String[] actionsList, boolean execute) 
	     throws EMPKException, EMPKStopException
	{
		// Used twice per session: once with execute false to check the whole list, then with true
		// to run it.
		logger.log("processing Actions list with execute = " + execute);
		String initialState = null;
		// The state is read from the StateFile each time, so both passes start from the same state
		// and the arguments record it.
		initialState = getInitialState();
		emPrereqKitArguments.setCurrentState(initialState);

		// True only when every action in the list has a transition from the state reached so far.
		if (evaluateState(initialState, actionsList, execute))
		{
			return true;
		}
		return false;

	}

	/** method to get the initial state for the evaluation of the state machine */

	public String getInitialState() throws EMPKException
	{
		// Returns Start, or the state stored for the current connect string. It may throw when
		// another database still has corrective actions pending.
		String initialState = null;

		try
		{
			String fileString = emPrereqKitArguments.getPrereqResultLoc() + File.separator + stateFileName;
			File file = new File(fileString);
			logger.log("EMPrereqkit Instance count = " + prereqkitInstanceCount + " ,State overwrite:"
					+ emPrereqKitArguments.isOverwriteStateFileTrue());
				
			// Delete the StateFile if overwriting is requested, but only for the
			// first instance of emprereqkit
		
			if (emPrereqKitArguments.isOverwriteStateFileTrue() && prereqkitInstanceCount == 0)
			{
				logger.logInfo("Re-create State file...");
				resetStateFile();
				return "Start";
			}
			// With no StateFile yet, the session starts at Start.
			if (file.exists())
			{
				FileInputStream fs = new FileInputStream(file);
				DataInputStream dis = new DataInputStream(fs);
				BufferedReader brdr = new BufferedReader(new InputStreamReader(dis));
				try
				{
				String strLine = null;
				strLine = brdr.readLine();

				// state file line is <connect string>:<state>
				int sepIndex = strLine.lastIndexOf(':');
				// The split is at the last colon because the connect string itself may contain
				// colons. Example: "host:1521/svc:DonePrereqs" gives connect string
				// "host:1521/svc" and state "DonePrereqs".
				String[] strArray = {strLine.substring(0, sepIndex), strLine.substring(sepIndex + 1)};

				// A different database normally restarts the machine, dropping the stored session.
				if (!strArray[0].equals(emPrereqKitArguments.getConnectString()))
				{
					// a different db starts a new session, unless corrective actions are pending
					
					if(strArray[1].equals("DoneCorrectiveActions"))
					{
						logger.logError
						("Please complete the PostCorrective Actions on last db "
							+ ", then only the session on old db will end and then you can start a new session on new db");
					 throw new EMPKException("UNABLE_TO_START_NEW_SESSION_ON_NEW_DB", "EMPrereqKitManager",
						"getInitialState", null);
					}
					
					logger.logInfo("---- Setting initialState to START for new db ----");
					logger.logInfo("---- Last db session will  be  lost ----");
					initialState = "Start";
				}
				else
				{
					// trim removes any whitespace around the stored state name before it is
					// matched against the table.
					initialState = strArray[1].trim();
				}
				}
				finally
				{
					// Closing the data stream also closes the file stream beneath the reader
					// chain.
					closeQuietly(dis);
				}
			}
			else
			{
				initialState = "Start";
			}
			return initialState;
		}
		catch (IOException e)
		{
			logger.logError("Not able to read the current state from StateFile");
			throw new EMPKException("UNABLE_TO_READ_STATE_FROM_STATEFILE", "EMPrereqKitManager", "getInitialState",
					null);
		}

	}

	
	/** method which actually process given actions and validate them */
	public boolean evaluateState(String initialState, String[] inputActionsList, boolean execute)
	throws EMPKException, EMPKStopException
	{
		// Declared outside the loop so that, after it, k equal to the list length means every
		// action passed.
		int k = 0;
		/*
		 * execute = true : evaluate and execute the action; execute = false :
		 * validate the action only
		 */
		String currentAction = null;

		logger.log(" initial state of state machine = " + initialState);
		// Each action starts from the state the previous one reached. Example from Start:
		// runPrerequisites leads to DonePrereqs, and runCorrectiveActions then leads to
		// DoneCorrectiveActions. From Start, runCorrectiveActions alone has no transition.
		for (k = 0; k < inputActionsList.length; k++) // for each action to evaluate
		{
			// Reset for each action: stateFound tells whether the current state has a table row,
			// and actionValid whether that row allows the action.
			int stateFound = 0;
			int actionValid = 0;
			currentAction = inputActionsList[k];
			// check if it is valid input from the given state

			state_loop: {
				// The first entry of each row is the source state, and the others are
				// "action->target" transitions.
				for (int i = 0; i < validInputs.length; i++)
				{
					// first check if the state is valid or not
					if (!initialState.equals(validInputs[i][0]))
					continue;

					stateFound = 1; // valid state

					String action = null;
					String state = null;
					actionValid = 0;
					// check if action is valid from this state
					for (int j = 1; j < validInputs[i].length; j++)
					{
						// Each transition splits into the action name and the target state.
						String[] stateString = validInputs[i][j].split("->");
						action = stateString[0];
						state = stateString[1];
						if (currentAction.equals(stateString[0]))
						{
							logger.log(" -- VALID -- : action = " + action + "\n ---gone to state = " + state);
							actionValid = 1;
							// The target becomes the current state for the next action and is what
							// executeAction stores in the StateFile.
							initialState = stateString[1];
							if (execute)
							{
								// Only the DoneCorrectiveActions row maps runPrerequisites to
								// DoneCorrectiveActions. Running prerequisites there turns on
								// history, so results are read from the last run instead of
								// re-parsing the XMLs.
								if(initialState.equals("DoneCorrectiveActions") &&
									currentAction.equals("runPrerequisites"))
								{
									emPrereqKitArguments.setUseHistory(true);
								}
								logger.log("---executing current action = " + currentAction + "---\n");
								currentExecutingAction = action;
								executeAction(currentAction, initialState);
							}
							// The first matching transition wins; the remaining transitions of the
							// row are skipped.
							break;
						}
					}
					// Once the current state's row is found, the search over rows ends whether or
					// not the action matched.
					break state_loop;
				}// end of for ValidInputs
			}
			// A state name not in the table stops evaluation, leaving k short of the list length.
			if (stateFound == 0) // is not in the valid state list
			{
				logger.logInfo("initial state does not match, please clear the StateFile");
				break;
			}
			else if (stateFound == 1 && actionValid == 0)
			{
				logger.logInfo("currentAction = " + currentAction + " not allowed from initialState ="
						+ initialState);
				break;
			}

		}
		// Any break above leaves k below the length, so the whole list is rejected even if earlier
		// actions were valid and, in the executing pass, already ran.
		if (k == inputActionsList.length)
		{
			return true;
		}
		return false;
	}

	/** method to store the current state in the statefile */
	public void storeCurrentState(String initialState) throws EMPKException
	{
		// Replaces the StateFile content with one line. Example: connect string "db:1521/pdb" and
		// state DonePrereqs give "db:1521/pdb:DonePrereqs".
		try
		{
			String fileString = emPrereqKitArguments.getPrereqResultLoc() + File.separator + stateFileName;
			File file = new File(fileString);
			if (!file.exists())
			{
				file.createNewFile();
			}

			// FileWriter without append truncates, so only the latest state survives.
			FileWriter fw = new FileWriter(file);
			fw.write(emPrereqKitArguments.getConnectString() + ":" + initialState + "\n");
			fw.close();
		}
		catch (IOException e)
		{
			logger.logError("Not able to store the current state in StateFile" + e.getMessage());
			throw new EMPKException("UNABLE_TO_STORE_STATE_IN_STATEFILE", "EMPrereqKitManager", "getInitialState",
					null);
		}

	}
	
	/**
	 * Deleting the file makes the next getInitialState start at Start. A null result location does
	 * nothing, and any failure is only logged as a warning.
	 */
	public void resetStateFile() {
		try {
			if (emPrereqKitArguments.getPrereqResultLoc() != null) {
				String fileString = emPrereqKitArguments.getPrereqResultLoc()
						+ File.separator + stateFileName;
				File file = new File(fileString);
				if (file.exists()) {
					file.delete();
				}

			}
		} catch (Exception e) {
			logger.logWarning("Not able to reset the state file");
		}
	}

	/**
	 * Delegates to the progress bar so a caller can poll progress while prerequisites run.
	 */
	public int getProgressPercent() {
		return progressBar.getParcentFraction();
	}
	
	/**
	 * This method executes the different action based on inputs supplied by the
	 * user
	 */
	public void executeAction(String action, String initialState)
			throws EMPKException, EMPKStopException {
		// Only one branch can match a given action. showCorrectiveActions and
		// showPostCorrectiveActions match none, so executing them only stores the new state.
		if (action
				.equals("showPrereqs")) {
			components = executePrerequisites(logger,
					EMPrereqKitConstants.PREREQ_EXEC_MODE.SHOW_PREREQ);
		}

		if (action
				.equals("runPrerequisites")) {
			// Set before the three modes below share the same progress bar.
			progressBar.setPercentRatio(3);

			// INIT collects XML directories and parses components. A null result means no XMLs
			// were found, and the return then skips storeCurrentState, so the stored state is not
			// advanced.
			components = executePrerequisites(logger,
					EMPrereqKitConstants.PREREQ_EXEC_MODE.INIT, true);

			if (components == null) {
				return;
			}

			// PREREQ and OUTPUT are not INIT modes, so they read the results that the previous
			// mode saved under LATEST instead of parsing XMLs again.
			components = executePrerequisites(logger,
					EMPrereqKitConstants.PREREQ_EXEC_MODE.PREREQ, true);

			components = executePrerequisites(logger,
					EMPrereqKitConstants.PREREQ_EXEC_MODE.OUTPUT, true);

			// Display 100% completed.
			progressBar.setGlobalParcent(100);
			// Finishes the bar at 100 percent; the width passed is 50 plus the length of the
			// OUTPUT mode's string form.
			progressBar.destroy(50
					+ EMPrereqKitConstants.PREREQ_EXEC_MODE.OUTPUT.toString().length());

		}

		if (action
				.equals("runCorrectiveActions")) {
			components = executePrerequisites(logger,
					EMPrereqKitConstants.PREREQ_EXEC_MODE.CORRECTIVE);
		}

		if (action
				.equals("runPostCorrectiveActions")) {
			components = executePrerequisites(logger,
					EMPrereqKitConstants.PREREQ_EXEC_MODE.POST_CORRECTIVE);
		}

		// Stored after every executed action, so a later failure in the list still leaves the
		// earlier actions' state recorded.
		storeCurrentState(initialState);
	}
	
	

	
	
	/**
	 * Runs the prerequisites in the given mode of execution.
	 */

	public List executePrerequisites(EMPrereqKitLogger logger,
			EMPrereqKitConstants.PREREQ_EXEC_MODE execMode) throws EMPKException,
			EMPKStopException {
		// Same as the three-argument form with the progress bar turned off.
		return executePrerequisites(logger, execMode, false);
	}
	public List executePrerequisites(EMPrereqKitLogger logger,
			EMPrereqKitConstants.PREREQ_EXEC_MODE execMode, boolean useProgressBar) throws EMPKException,
			EMPKStopException {
		// With history on, XML discovery is skipped entirely and components come from the last
		// run's saved results.
		if (!(emPrereqKitArguments.isUseHistoryTrue()))
		{
			// get prereqXML folder location from emPrereqKitArguments,
			// if not found then use the default location
			String prereqXMLLocDir = null;
			boolean xmlLocationFound=true;
			boolean xmlResourceLocFound=true;
			// An explicit, non-empty XML root directory takes precedence over the default
			// location.
			if (emPrereqKitArguments.getPrerequisiteXMLRootDir() != null
					&& !emPrereqKitArguments.getPrerequisiteXMLRootDir().equals("")) {
				prereqXMLLocDir = emPrereqKitArguments
						.getPrerequisiteXMLRootDir();
			} else {
				xmlLocationFound=false;
			}
			
			if (emPrereqKitArguments.getPrerequisiteResourceLocs() == null
					|| emPrereqKitArguments.getPrerequisiteResourceLocs().equals(""))
			{
				xmlResourceLocFound=false;
			}
			
			// The default is used only when neither an XML root nor resource locations are given.
			if(!xmlLocationFound && !xmlResourceLocFound)
			{
				logger.log("Prerequisite xml root directory is not found, setting it  to  default");
				// The ORACLE_HOME environment variable is tried first. If it is unset, getenv
				// returns null, the path starts with "null" and does not exist, and the system
				// property is tried next.
				prereqXMLLocDir = System.getenv("ORACLE_HOME") + File.separator + "install"
				+ File.separator+ "requisites"+ File.separator+"list";
				File file = new File(prereqXMLLocDir);
				if (!file.exists()) {
					prereqXMLLocDir=getOracleHomeEnv()+
						File.separator + "install"
						+ File.separator+ "requisites"+ File.separator+"list";
					file = new File(prereqXMLLocDir);
					if(!file.exists())
					{
						// Only a warning; prereqXMLLocDir keeps the missing path, and the empty
						// listing later reports that no XMLs were found.
						logger.logWarning("Both Prerequisite xml root directory and XML Resource location are not found, " +
								"and default location does not exists");
					}
				}
			}

			// The format of the upgrade version is checked once it is given, before any XML is
			// collected.
			if (emPrereqKitArguments.getUpgradeVersion() != null) {
				logger
						.log("\n upgrade version provided = " + emPrereqKitArguments.getUpgradeVersion()
								+ "\n");
				// to validate the format of provided upgradeVersion
				EMPrereqKitUtil.validateUpgradeVersion(emPrereqKitArguments);
			}

			if ((execMode.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.INIT) 
				|| execMode.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.SHOW_PREREQ))
					&& !emPrereqKitArguments.isUseHistoryTrue())
			{

				// read the Prereq Extension List
				if(emPrereqKitArguments.getPrerequisiteResourceLocs()!=null
						&&
						!emPrereqKitArguments.getPrerequisiteResourceLocs().equals("")
					)
				{
					// Extension directories are collected first, so the platform directory added
					// below comes last in the list.
					prereqXmlDirList =processPrereqExtDirList(emPrereqKitArguments.getPrerequisiteResourceLocs());
				}
				else
				{
					prereqXmlDirList = new ArrayList();
				}
				
				
				if (prereqXMLLocDir != null)
				{
					// Platform XMLs are expected in the prerequisitexmls subdirectory of the root.
					File dir = new File(prereqXMLLocDir+File.separator+"prerequisitexmls"+File.separator);
					boolean addDirToList=true;

					String[] files = dir.list(new FilenameFilter() {
						public boolean accept(File dir, String name) {
							String flName = new File(name).getName()
									.toLowerCase();
							return flName.endsWith(".xml");
						}
					});

					// list returns null when the directory is missing, which is treated the same
					// as an empty one.
					if(files == null || files.length == 0)
					{
						logger.logWarning("No xmls present to UnMarshal for location:"+prereqXMLLocDir);
					}else
					{
						// download latest xmls from DB and add to the list.
						String xmlLoc= dir.getAbsolutePath();
						try {

							String downLoadLoc=null;

							// With an upgrade version, a null download skips the platform
							// directory entirely. Without one, the local directory is still used
							// when nothing was downloaded.
							if (emPrereqKitArguments.getUpgradeVersion() != null) {
								logger
										.log("PLATFORM : checking for latest xml files in db"
												+ " for upgradeVersion = "
												+ emPrereqKitArguments.getUpgradeVersion()
												+ "\n");
								downLoadLoc = SingletonClassForDownloadingXmls
										.getInstance().dnldLatestxmls(
												emPrereqKitArguments, xmlLoc, "platform",
												emprereqProperties,emPrereqKitArguments.getUpgradeVersion());
								 
								if(downLoadLoc==null)
								{
									// with an upgrade version, the local xmls are skipped
									// when nothing was downloaded
									addDirToList=false;
								}
								
							} else {
								logger
								.log("PLATFORM : upgradeVersion not provided, download latest xml files from DB\n");
						downLoadLoc = SingletonClassForDownloadingXmls
								.getInstance().dnldLatestxmls(
										emPrereqKitArguments, xmlLoc, "platform",
										emprereqProperties);
							}
							// A successful download replaces the local directory with the
							// downloaded copy.
							if(downLoadLoc!=null)
									dir= new File(downLoadLoc);
							
						}
						catch (Exception e) {
							// A failed download only warns, and the local directory is still added
							// because addDirToList stays true.
							logger
									.logWarning("Not able to downlolad the xmls; not an error if this is first deployment.");
						}
						
						if (addDirToList)
							prereqXmlDirList.add(dir.getAbsolutePath());
					}
				}
				// With no directory at all, the warning names every source that was given, and
				// null is returned so executeAction stops early.
				if (prereqXmlDirList == null || prereqXmlDirList.size() == 0)
				{
					String errorDetail=null;
					if(xmlLocationFound)
						errorDetail = prereqXMLLocDir;
					// Example: root "/a" and resource locations "x=/b" give the detail "/a,x=/b".
					if(xmlResourceLocFound)
						errorDetail =(errorDetail==null?emPrereqKitArguments.getPrerequisiteResourceLocs():errorDetail+","+emPrereqKitArguments.getPrerequisiteResourceLocs());
					
					logger.logWarning("No xmls present to UnMarshal in the locations:"+errorDetail);
					return null;
				}
					
			}
			// xmls in the temp location replace the ones with the same name
			if(emPrereqKitArguments.getTempPrerequisiteXMLLoc()!=null 
					&& !emPrereqKitArguments.getTempPrerequisiteXMLLoc().equals(""))
			{
				// Stored even when the directory turns out not to exist.
				this.tempPrereqXMLLoc = emPrereqKitArguments.getTempPrerequisiteXMLLoc();
				File dir = new File(this.tempPrereqXMLLoc);
				if(dir.exists())
				{
					logger.log("Temp XML Location provided as:"+this.tempPrereqXMLLoc);
					String[] tempXMLfiles =  dir.list(new FilenameFilter() {
						public boolean accept(File dir, String name) {
							String flName = new File(name).getName()
									.toLowerCase();
							return flName.endsWith(".xml");
						}
					});
					// Every XML name in the temp location is recorded, and the whole location is
					// copied into the LATEST results for reference.
					if(!(tempXMLfiles == null || tempXMLfiles.length == 0))
					{
						for(String tmpXMLName:tempXMLfiles)
						{
							logger.log("Adding temp xml to revision list:"+tmpXMLName);
							this.revisedXMLs.add(tmpXMLName);
						}
						copyTempXmls(emPrereqKitArguments);
					}
				}else
				{
					logger.logWarning("Temp xml location provided is not valid:"+this.tempPrereqXMLLoc);
				}
			}
		}

			// Created for both history and fresh runs because the configuration type check and
			// variable resolution below need it.
			VariableManager vm = new VariableManager(logger);
			// an unsupported configuration type is an error
			if (!vm.isConfigTypeFoundInSupportedList(emPrereqKitArguments
					.getConfigurationType(), emPrereqKitArguments)) {
				// An unsupported configuration type aborts before any component is loaded.
				logger.logError(" ----> configuration type="
						+ emPrereqKitArguments.getConfigurationType()
						+ " is not supported ");
				throw new EMPKException("CONFIG_TYPE_NOT_SUPPORTED",
						"emprerequisitemanager", "EMPrereqKitManager", null);
			}

			// If use history then check for existence of prereqResultLoc
			if ((emPrereqKitArguments.isUseHistoryTrue())
					&& (emPrereqKitArguments.getPrereqResultLoc() == null || emPrereqKitArguments
							.getPrereqResultLoc().equals(""))) {
				// Reading history results needs a result location.
				logger.logError("last Run Results not found");
				throw new EMPKException("LAST_RUN_RESULTS_DIR_NOT_FOUND",
						"emprerequisitemanager", "EMPrereqKitManager", null);
			}
			// With no context given, it defaults to the execution type joined to the timestamp,
			// e.g. UPGRADE and T give "UPGRADE_T".
			if (emPrereqKitArguments.getContext() == null)
				emPrereqKitArguments.setContext(emPrereqKitArguments.getExecutionType()+"_"+emPrereqKitArguments.getTimeStamp());
			
			logger.log("\n\n--------------------------------\nExecuting "
					+ "Prerequisites in " + execMode.toString()
					+ " MODE\n-------------------------------\n");

			List comps = null;
			// Fresh XML parsing happens only for INIT and SHOW_PREREQ without history; every other
			// case reads the last run's saved results.
			if ((execMode.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.INIT) 
				|| execMode
					.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.SHOW_PREREQ))
						&& !emPrereqKitArguments.isUseHistoryTrue()) {
				logger.logDebug("Calling the getComponents() Method");
				comps = getComponents(logger);
			} else {
				comps = PrereqResultManager.readLATESTResults(logger, emPrereqKitArguments);
			}

			// getComponents returns an empty list rather than null, so this check catches only a
			// missing saved result.
			if (comps == null) {
				logger.logError("Prerequisite components not found");
				throw new EMPKException("PREREQ_COMPS_NOT_FOUND",
						"emprerequisitemanager", "EMPrereqKitManager", null);
			}

			// An execution type is required for the scenario check below.
			if (emPrereqKitArguments.getExecutionType() == null) {
				logger.logError("Execution Typenot found");
				throw new EMPKException("EXECUTION_TYPE_NOT_FOUND",
						"emprerequisitemanager", "EMPrereqKitManager", null);
			}
			
			// the execution type must match the scenario of the last run when
			// continuing a run from history
			ListIterator compsIter = comps.listIterator();
			// Only the first component's last-run scenario is compared with the current execution
			// type.
			ComponentType compType = (ComponentType) compsIter.next();

			// Corrective, post-corrective and history-based prerequisite runs must continue the
			// scenario of the last run. Example: a last run of UPGRADE with runCorrectiveActions
			// for INSTALL throws LAST_RUN_SCENARIO_DOES_NOT_MATCH.
			if ((execMode
					.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.CORRECTIVE) || execMode
					.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.POST_CORRECTIVE)
					||
				(emPrereqKitArguments.isRunPrerequisitesTrue() &&
					emPrereqKitArguments.isUseHistoryTrue())) &&
					!(compType.getLastRunScenario().equalsIgnoreCase(emPrereqKitArguments.getExecutionType())))
			{

				logger.logError("The -executionType = " + emPrereqKitArguments.getExecutionType()
				+ " cannot be run with action = " + currentExecutingAction + 
				" at this moment.\n Either -- you have not completed the complete sequence of actions "+
				"(-runPrerequisites,-runCorrectiveActions,-runPostCorrectiveActions) for the executionType = "+
				compType.getLastRunScenario() + " in " +"last run. Please complete it.\n" +
				" OR -- you have not started the current -executionType = "+emPrereqKitArguments.getExecutionType()+
				" with -runPrerequisites action.\n");

				throw new EMPKException("LAST_RUN_SCENARIO_DOES_NOT_MATCH",
						"emprerequisitemanager", "EMPrereqKitManager", null);
			}
			
			if(emPrereqKitArguments.getRunOnlyFor()!=null)
			{
				// With the run-only-for option set, components are filtered before they are
				// ordered.
				comps = PrereqResultManager.filterComponents(comps,logger,emPrereqKitArguments);
			}
			
			// Components are put in dependency order before variables are resolved and before they
			// are compiled and executed.
			List orderComps = DependencyManager
					.getOrderedComponents(comps, logger);

			// The order matters: component variables are gathered, globals resolved, variables
			// processed in component order against the XML directories, and only then everything
			// is resolved.
			vm.processVariables(orderComps);
			vm.resolveGlobalVariables(emPrereqKitArguments);
			vm.processVariablesInOrder(emPrereqKitArguments, prereqXmlDirList);
			vm.resolveVariables(emPrereqKitArguments);
			// Re-read on each call; without properties the field keeps its previous value.
			if (emprereqProperties != null)
				this.taggedScenariosString = emprereqProperties
						.getProperty("USER_CAN_RUN_SCENARIOS_WITH_TAG");
			if (this.taggedScenariosString == null)
				logger.log("taggedScenariosString is null");
		
			// The total count of prerequisite sets sizes the progress bar and is shown as the
			// final progress value.
			int prereqCount = PrerequisiteManager.getTotalCompPrereqSetCount(
					emPrereqKitArguments, orderComps, logger,
					this.taggedScenariosString);
		
		
			if(useProgressBar){
						
				//Provide 50% of the total progress to the prereq compilation part.
				// So we are providing global percentage of 0-100.
				progressBar.initialize(100, 50, prereqCount, execMode.toString(),emPrereqKitArguments);
				
				//Provide part bar length of 30
				progressBar.setBarLength(30);
						
				//Provide percentage ratio of total prereq processed for this mode of operation
				// with compilation part
				progressBar.setPart(60);
					
				//Calculate the delta data required for progress update.
				progressBar.calculate();
				
				//Show zero percent processing.
				progressBar.showProgress(0);
			}
			
			// Compilation receives the bar even when useProgressBar is false; the flag tells it
			// whether to update the bar.
			PrerequisiteManager.compilePrerequisites(emPrereqKitArguments,
					orderComps, logger, this.taggedScenariosString, progressBar, useProgressBar);
			
			if(useProgressBar)
			{
				
				// The bar is switched to the execution part: 60 of 100 parts are completed, and a
				// 20-character segment starts at index 30, after the 30-character compile segment.
				progressBar.setPartCompleted(60);
				
				progressBar.setBarLength(20);
				
				progressBar.setPart(40);

				progressBar.setBarIndex(30);
				
				progressBar.calculate();
				
			}
			
			// The execution manager gets the same XML directory list used for parsing.
			ExecutionManager execManager = new ExecutionManager(logger,
					emPrereqKitArguments);
			execManager.setPrereqXmlDirList(prereqXmlDirList);
			
			logger.log("calling executeOperation");
			// execute different phases of the components in sequential order.
			execManager.executeOperation(orderComps, execMode, this.taggedScenariosString, progressBar,useProgressBar);
			
			logger.log("Execution of all Components completed");
			if(useProgressBar)
			{
				// Shows the full count, then resets the bar so the next mode can initialize it
				// again.
				progressBar.showProgress(prereqCount);
				progressBar.reset();
			}
			// Save results for every mode except SHOW_PREREQ
			if (!(execMode.equals(EMPrereqKitConstants.PREREQ_EXEC_MODE.SHOW_PREREQ))) 
			{
				// Saving here is what lets the next mode read these results back from LATEST.
				PrereqResultManager.saveResult(orderComps, logger,
						emPrereqKitArguments);
				PrereqResultManager.logResultSummary(orderComps, execMode,
						logger);

				logger.log("Execution of " + execMode.toString()
						+ " completed for all the components");
			}
			// Returned in dependency order; executeAction keeps it in the components field.
			return orderComps;
		
	}

	/** call the constructor of the EMPrereqKitManager object */
	public EMPrereqKitManager(EMPrereqKitArguments emPrereqKitArguments)
	{
		// Does not change the instance count; only the static factory does.
		this.emPrereqKitArguments = emPrereqKitArguments;
	}

	/**
	 * return the instance of the EMPrereqKitManager Object,
	 * use this method to get the object.
	 */
	public static EMPrereqKitManager getEmPrereqKitManager(EMPrereqKitArguments emPrereqKitArguments)
	{
		// Incremented before construction, so the first instance from the factory sees 0.
		prereqkitInstanceCount++;
		return new EMPrereqKitManager(emPrereqKitArguments);
	}

	public EMPrereqKitConstants.PREREQ_EXEC_MODE getPrereqExecMode()
	{
		return null;
	}

	public List getAllPrerequisites()
	{
		return null;
	}

	/**
	 * This method returns the components from all the plugin xml to the executePrerequisites 
	 * method for further processing of all the plugin across one scenario.
	 */
	public List getComponents(EMPrereqKitLogger logger) throws EMPKException
	{
		// Parses every XML in each directory of prereqXmlDirList into components. When validation
		// is on, each file must pass signature verification unless a temp copy replaces it. The
		// kit's own component goes into the VariableContainer instead of the returned list.
		List componentList = new ArrayList();
		String xmlValidationEnable = null;
		String emprereqkitCoreVersion = null;
		
		// The disable flag wins; otherwise the property decides and defaults to true when absent
		// or blank, and with no properties file validation is also true.
		if (this.emPrereqKitArguments.isDisableXmlValidationTrue())
			xmlValidationEnable = "false";
		else if (emprereqProperties != null)
			{
			xmlValidationEnable = emprereqProperties
					.getProperty("EMPREREQKIT_XMLVALIDATION_ENABLE");
			if (xmlValidationEnable == null
					|| xmlValidationEnable.trim().equals(""))
				xmlValidationEnable = "true";
			}
		else
			{
			logger.logInfo(" emprereqkit properties file  does  not  exists");
			xmlValidationEnable = "true";
			}


		logger.logInfo("-------------> xmlValidationEnable = " + xmlValidationEnable + "\n");

		// An empty or null directory list yields an empty list, not null.
		if (prereqXmlDirList!=null && prereqXmlDirList.size() != 0) {
			
			//For each xml directory
			for (int k = 0; k < prereqXmlDirList.size(); k++) 
			{
						String xmlDir = (String) prereqXmlDirList.get(k);
						File dir = new File(xmlDir);
						logger.logInfo("-------------> xml path = " + xmlDir + "\n");
			
						String[] files = dir.list(new FilenameFilter() {
							public boolean accept(File dir, String name) {
								String flName = new File(name).getName()
										.toLowerCase();
								return flName.endsWith(".xml");
							}
						});
			
						String str = null;
						ComponentType comp = null;
						PrerequisiteXMLParser parser = new PrerequisiteXMLParser(logger);
			
						// Get the publickey file path
						String pubKeyPath = xmlDir +File.separator + pubKeyFileName;
						// For each xml file unmarshall it
						for (int i = 0; i < files.length; i++)
						{
							if (files[i].endsWith(".xml"))
							{
								String filePath = xmlDir + File.separator+files[i];
								String xsdPath = "/oracle/sysman/emdrep/emprereqkit/xsd/prereq.xsd";
								// Schema validation runs for every file, but a mismatch only
								// warns.
								try
								{
									EMPrereqXMLValidator.validateXMLDocument(this.emPrereqKitArguments, filePath, xsdPath);
								}
								catch (EMPKException ex)
								{
									logger.logWarning(files[i] + " file does not match the "+
										"schema definition");
								}
								// Only the exact text "true", in any case, turns on signature
								// verification.
								if(xmlValidationEnable.equalsIgnoreCase("true"))
								{
									try 
									{
										// Files named in the temp location are not
										// signature-checked; the temp copy is what gets parsed
										// below.
										if(checkXMLInTempXMLLoc(files[i]))
										{
											logger.logInfo("-------------> "+files[i]+" is present in Temp XML Location \n");
										}else
										{
											logger.logInfo("-------------> Verifying : " + files[i] + "\n");
											// An unsigned or altered file stops the whole run with
											// FILE_NOT_SIGNED.
											if(!VerifySig.verify(pubKeyPath, filePath, emPrereqKitArguments
													.getPrereqResultLoc()))
													{
													      logger.logError(files[i] + " file is not signed, exiting");
													      logger.logError("One or more Prerequisite XMLs shipped with Oracle Enterprise Manager "+
															"or downloaded from Oracle Store are corrupted in your Oracle Enterprise Manager home."+
															"\nPlease download from Oracle Store or contact Oracle Support.");
													      throw new EMPKException("FILE_NOT_SIGNED",
														  "EMPrereqKitManager", "getComponents",
														  files[i], null);
													}
										}
									}
									catch (EMPKException ex) 
									{
										// Rethrown so its own id survives; any other exception
										// becomes VALIDATION_ERROR.
										throw ex;
									}
									catch (Exception e) 
									{
										logger.logError("Exception while validating xml  files", e);
										throw new EMPKException("VALIDATION_ERROR",
												"EMPrereqKitManager",
												"getComponents", e);
									}
									logger.logDebug("signature verifies true");
								}
								else
								{
									logger.logInfo(" xml validation disabled ");
									logger.logInfo("Oracle recommends; you should not run emprereqkit with xml validation disabled; it might harm your Database.");
								}
								logger.logDebug("parsing "+files[i]);
								try
								{
									// The listed file is opened first, then swapped for the temp
									// copy of the same name when one was recorded.
									FileInputStream prerequisiteXMLfis = new FileInputStream(xmlDir+ File.separator+files[i]);  
									if(checkXMLInTempXMLLoc(files[i]))
									{
										logger.logInfo
										("-------------> "+files[i]+" is present in Temp XML Location using it...\n");
										closeQuietly(prerequisiteXMLfis);
										prerequisiteXMLfis = new FileInputStream(this.tempPrereqXMLLoc+ File.separator+files[i]);
									}
									try
									{
										comp = parser.parse(prerequisiteXMLfis);
									}
									finally
									{
										closeQuietly(prerequisiteXMLfis);
									}

									// the emprereqkit component itself is not added to the components list,
									// it is stored in the Variable Container
									if(comp.getId().trim().equals("emprereqkit"))
									{
										VariableContainer.setEmprereqKitComp(comp);
									}
									else
									{
										componentList.add(comp);
										logger.logDebug("parsing "+files[i] + " completed");
									}
								}
								catch (FileNotFoundException e)
								{
									logger.logError("Error in getting the components from the xmls", e);
									throw new EMPKException("FILE_NOT_FOUND", "EMPrereqKitManager",
											"getComponents", e);
								}
								catch(EMPKException e)
								{
									logger.logError("Error in getting the components from the xmls"+e.getMessage(),e);
									throw e;
								}	
							 }
						   }
						}
		}

		return componentList;
	}
	public List getAllVariables(IVariableManager vh)
	{
		return null;
	}

	public String getResource(IResourceManager rm)
	{
		return null;
	}

	/**
	 * to set the result directory. result directory consists of state file and
	 * log directory.
	 */
	public void setResultLogDir() throws EMPKException
	{
		// Resolves and checks the result directory, then the log directory, and stores both back
		// into the arguments as absolute paths. Each missing directory is created; one that cannot
		// be created or written throws its own error id.
		String resultDir = this.emPrereqKitArguments.getPrereqResultLoc();
		// Create a directory called 'prerequisiteResults' in the current
		// directory
		// if the prereqResultLoc is not set
		if (resultDir == null)
		{
			// Without a result location, prerequisiteResults under the working directory is used.
			resultDir = System.getProperty("user.dir") + File.separator + "prerequisiteResults";
		}

		File file = new File(resultDir);
		if (!file.exists() || !file.canWrite())
		{
			// A missing directory that cannot be created and an existing one that is not writable
			// give different error ids.
			if (!file.exists() && !file.mkdirs())
			{
				throw new EMPKException("COULD_NOT_CREATE_RESULT_LOC", "EMPrereqKitManager", "setResultLogDir",
						null);
			}
			else if (!file.canWrite())
			{
				throw new EMPKException("PREREQRESULT_LOCATION_DOES_NOT_EXISTS", "EMPrereqKitManager",
						"setResultLogDir", null);
			}
		}
		// Set the resultDir to the absolute path
		resultDir = file.getAbsolutePath();
		// set the prereqResult location to absolute path
		emPrereqKitArguments.setPrereqResultLoc(resultDir);
		resultDir = emPrereqKitArguments.getPrereqResultLoc();

		// for log location
		String logDirPath = null;
		logDirPath = emPrereqKitArguments.getLogLocation();
		// If log location is not set, default to the result directory path
		// with "log" appended
		if (logDirPath == null)
		{
			// No separator is added. Example: "/w/prerequisiteResults" gives
			// "/w/prerequisiteResultslog", a sibling directory.
			logDirPath = resultDir + "log";
		}
		
		file = new File(logDirPath);
		if (!file.exists() || !file.canWrite())
		{
			if (!file.exists() && !file.mkdirs())
			{
				throw new EMPKException("COULD_NOT_CREATE_LOG_LOC", "EMPrereqKitManager", "setResultLogDir", null);
			}
			else if (!file.canWrite())
			{
				throw new EMPKException("LOG_LOCATION_DOES_NOT_EXISTS", "EMPrereqKitManager", "setResultLogDir",
						null);
			}

		}

		// Set the logDirPath to the absolute path
		logDirPath = file.getAbsolutePath();
		// set the log location to absolute path
		emPrereqKitArguments.setLogLocation(logDirPath);
		logDirPath = emPrereqKitArguments.getLogLocation();

	}

	/**
	 * Closes every handler attached to the logger without removing it.
	 */
	public static void closeHandlers(EMPrereqKitLogger logger)
	{
		Handler[] handler = logger.getHandlers();
		int length = handler.length;
		for (int i = 0; i < length; i++)
		{
			handler[i].close();
		}
	}

	/**
	 * Attaches two appending file handlers, one in the session's timestamp directory and one in
	 * LATEST, so each message goes to both logs.
	 */
	public void addHandlers(EMPrereqKitLogger logger, String timeStamp) throws EMPKException
	{
		String logDirPath = null;
		// Called first so the log location is resolved and exists before handlers are created in
		// it.
		setResultLogDir();
		logDirPath = emPrereqKitArguments.getLogLocation();

		File latestDir = new File(logDirPath + File.separator + "LATEST");

		try
		{
			logger.logDebug(" Managing the directory Structure in \"log\" Directory");
			// Done before the handlers are opened in the timestamp directory.
			PrereqResultManager.manageResultDirStructure(logDirPath, logger,timeStamp);

			File timeStampDir = new File(logDirPath + File.separator + timeStamp);

			FileHandler sessionLogHandler = new FileHandler(timeStampDir.getAbsolutePath() + File.separator
					+ "emprereqkit.log", true);
			FileHandler latestLogHandler = new FileHandler(latestDir.getAbsolutePath() + File.separator
					+ "emprereqkit.log", true);

			sessionLogHandler.setFormatter(new SimpleFormatter());
			latestLogHandler.setFormatter(new SimpleFormatter());


			logger.addHandler(sessionLogHandler);
			logger.addHandler(latestLogHandler);
			logger.log("handlers are added successfully");
		}
		catch (IOException e)
		{
			// If a log file cannot be opened, logging falls back to the console and the run
			// continues.
			ConsoleHandler consoleHandler = new ConsoleHandler();
			logger.addHandler(consoleHandler);
			logger.logError("Error in adding Handlers to the logger");
			logger.logError(e.getMessage());
		}

	}

	
	/**
	 * This method is to log the System Properties in the log File
	 * in the log directory
	 */
		public void logSystemProperties(EMPrereqKitLogger logger)
		{
			// Logs every system property. A value that needs masking is partly masked, and a key
			// that needs masking hides the whole value behind the mask string.
			String maskString = "###################";
			Properties p = System.getProperties();
			Enumeration keys = p.keys();
			logger.logInfo(" SYSTEM PROPERTIES : ");
			while (keys.hasMoreElements())
			{
				String key = (String) keys.nextElement();
				String value = (String) p.get(key);
				if(EMPrereqKitUtil.isMaskRequired(value))
			    value = EMPrereqKitUtil.getMaskedString(value,maskString);
				logger.logInfo(key + ":"
						+ (EMPrereqKitUtil.isMaskRequired(key) ? maskString : value));
			}
		}

	/**
	 *  Return String array of available configurations,
	 */
	public String[] getAvailableConfigs(String prerequisiteXMLLoc) throws EMPKException
	{
		// A new VariableManager reads the available configurations from the manager's arguments.
		VariableManager vm = new VariableManager(logger);
		return vm.getAvailableConfigs(emPrereqKitArguments);
	}
	
	/**
	 * 
	 * get the default configuration type
	 */
	public String getDefaultConfigType(String prerequisiteXMLLoc) throws EMPKException
	{
		// A new VariableManager reads the default configuration type from the arguments.
		VariableManager vm = new VariableManager(logger);
		return vm.getDefaultConfigType(this.emPrereqKitArguments);
	}
	
	// this method is used to process the prereqExtension Directory List
    // It accepts String prerequisiteResourceLocs, where
	// prerequisiteResourceLocs= containerId=<location of opar file>/Directory/,containerId=<location of opar file>
	// or the name of a file containing that list
	public List processPrereqExtDirList(String prerequisiteResourceLocs) 
										throws EMPKException
	{
		
		// Returns absolute XML directories from entries such as "core=/opt/a,plug=/opt/b.opar".
		// Each location may be a directory holding .opar archives, a single archive, or a plain
		// directory. A value without "=" is treated as the path of a file holding that list.
		List prereqExtDirList = new ArrayList();
	
		String prerequisiteResourceLocStr=prerequisiteResourceLocs;
		
		if(prerequisiteResourceLocs!=null && !prerequisiteResourceLocs.trim().equals(""))
		{
			if(prerequisiteResourceLocs.indexOf("=")<0)
			{
				logger.logInfo("prerequisiteResourceLocs  is provided in the file.");
				prerequisiteResourceLocStr=readPrereqExtListFromFile(prerequisiteResourceLocs);
			}
			if(prerequisiteResourceLocStr!=null && !prerequisiteResourceLocStr.trim().equals(""))
			{

			// Quotes are removed, entries split on commas, and each entry split on "=" into
			// container id and location.
			prerequisiteResourceLocStr = prerequisiteResourceLocStr.replaceAll("\"", "");
			String[] tmpArr = prerequisiteResourceLocStr.split(",");
			for(int i=0;i<tmpArr.length;i++)
			{
				String[] tmpDirArr = tmpArr[i].split("=");
				String containerId = tmpDirArr[0].trim();
				// An entry without a location only warns and is skipped.
				if(tmpDirArr!=null && tmpDirArr.length>=2)
				{
					File dir=null;
					List extractedDirs = new ArrayList();
					File prereqDir= new File(tmpDirArr[1].trim());
					String[] oparFiles=null;
					if(prereqDir.exists()){
					oparFiles = prereqDir.list(new FilenameFilter() {
				        public boolean accept(File prereqDir, String name) {
				           String fName = new File(name).getName()
									.toLowerCase();
				        return fName.endsWith(".opar");
				        }
				    });
					}
					
					// Each archive is extracted to <parent of result
					// location>/<id>_<timestamp>/<archive name without extension>/. Example:
					// result location /w/prerequisiteResults, id core and archive x.opar extract
					// under /w/core_<timestamp>/x/.
					if(oparFiles!=null && oparFiles.length>0)
					{
						logger.logInfo("opar file detected at :"+tmpDirArr[1]);
						for(int k=0;k<oparFiles.length;k++)
						{
							try
							{
							String oparFileName = tmpDirArr[1].trim()+File.separator+oparFiles[k];
						
							
							//Explosion of zip file
							String timeStamp = EMPrereqKitUtil.getDirFormattedTimeStamp();
							logger.logInfo("Extracting opar :"+oparFileName);
							String fileName = oparFiles[k].replaceAll(this.compressedFileExtenstion, "");
							
							String xmlLoc = new File(emPrereqKitArguments
									.getPrereqResultLoc()).getParentFile().getAbsolutePath()
									+File.separator
									+ tmpDirArr[0] +"_"+timeStamp +File.separator
									+fileName
									+ File.separator;
							
							
							EMPrereqKitUtil.extractPrereqFilesFromzip(new File(oparFileName),
									new File(xmlLoc), emPrereqKitArguments);
							dir= new File(xmlLoc+this.prereqResourceSubDirPath);
							extractedDirs.add(dir);
							logger.logInfo("Files under extracted directory:"+xmlLoc+this.prereqResourceSubDirPath);
							}
							catch (EMPKException ex)
							{
								// A failed archive is skipped; the others in the directory are
								// still used.
								logger.logWarning("Unable to extract files from :"+oparFiles[k]
								+", hence ignoring the file.");
							}
							
						}
					}
					else if(tmpDirArr[1].trim().endsWith(this.compressedFileExtenstion))
					{
						// A location that is itself an archive is extracted the same way.
						try
						{
							logger.logInfo("opar file detected :"+tmpDirArr[1]);
							String timeStamp = EMPrereqKitUtil.getDirFormattedTimeStamp();
							String fileName= new File(tmpDirArr[1].trim()).getName();
							fileName=fileName.replaceAll(this.compressedFileExtenstion, "");
							String xmlLoc = new File(emPrereqKitArguments
									.getPrereqResultLoc()).getParentFile().getAbsolutePath()
									+File.separator
									+ tmpDirArr[0] +"_"+timeStamp +File.separator
									+fileName
									+ File.separator;
						EMPrereqKitUtil.extractPrereqFilesFromzip(new File(tmpDirArr[1]),
								new File(xmlLoc), emPrereqKitArguments);
						dir= new File(xmlLoc+this.prereqResourceSubDirPath);
						logger.logInfo("Files under extracted directory:"+xmlLoc+this.prereqResourceSubDirPath);
						}catch (EMPKException ex)
						{
							logger.logWarning("Unable to extract files from :"+tmpDirArr[1]+
									", hence ignoring the file.");
							// A failed single archive skips the whole entry.
							continue;
						}
					}else
					{
					 // A plain directory is expected to contain the resource subdirectory
					 // directly.
					 dir = new File(tmpDirArr[1]+this.prereqResourceSubDirPath);
					 logger.logInfo("Files:"+tmpDirArr[1]+this.prereqResourceSubDirPath);
					}
					// Without extracted archives, the single directory from the branches above is
					// used. If every archive in a directory failed, dir is still null and the
					// warning branch below is taken.
					if (extractedDirs.isEmpty())
						extractedDirs.add(dir);
					for (int d = 0; d < extractedDirs.size(); d++)
					{
					dir = (File) extractedDirs.get(d);
					boolean addDirToList=true;
					
					if(dir != null && dir.exists()){
						String xmlLoc= dir.getAbsolutePath();
					
						try {
							String version = null;
							version = 	emPrereqKitArguments.getUpgradeVersion();					
							String downLoadLoc=null;
							// Same rule as for the platform directory, with the container id
							// passed instead of "platform": with an upgrade version and no
							// download, the directory is dropped.
							if (version != null) {

								logger
										.log("PLUGIN/PLATFORM : checking for latest xml files in db : upgradeVersion = "
												+ version + "\n");
								downLoadLoc = SingletonClassForDownloadingXmls
										.getInstance().dnldLatestxmls(
												emPrereqKitArguments, xmlLoc, containerId,
												emprereqProperties,version);
								
								if(downLoadLoc==null)
								{
									// with an upgrade version, the local xmls are skipped
									// when nothing was downloaded
									addDirToList=false;
								}
								
							} else {
								logger.log("PLUGIN/PLATFORM : upgradeVersion not provided, download latest xml files from DB\n");
								downLoadLoc = SingletonClassForDownloadingXmls
										.getInstance().dnldLatestxmls(
												emPrereqKitArguments, xmlLoc, containerId,
												emprereqProperties);
							}
							
							// A successful download replaces the local directory.
							if(downLoadLoc!=null)
								dir= new File(downLoadLoc);
					}
						catch (Exception e) {
							logger.logWarning("Not able to downlolad the xmls; not an error if this is first deployment.");
						}
						
						String[] files = dir.list(new FilenameFilter() {
							public boolean accept(File dir, String name) {
								String flName = new File(name).getName()
										.toLowerCase();
								return flName.endsWith(".xml");
							}
						});
					
						// The directory is listed after any switch to the downloaded copy, and
						// only one containing XMLs is added.
						if(files == null || files.length == 0)
						{
							logger.logWarning("No xmls present in " +dir.getAbsolutePath() );
						}
						else
						{
							if(addDirToList)
							{
								prereqExtDirList.add(dir.getAbsolutePath());
								logger.logInfo("No of xmls present in "+dir.getAbsolutePath()+":"+files.length);
							}
							
					}
					
				}else{
					logger.logWarning("Directory "+this.prereqResourceSubDirPath+
							"Does not exists under "+tmpDirArr[1]);
				}
					}
					
				}else{
					 logger.logWarning("Invalid prereq resource location list");
				}
			}
			
		  }
		}
		
    	return prereqExtDirList;
     }		
		
		/**
		 * Lines are joined with no separator, so a list spread over lines must break right after a
		 * comma. Example: "a=/x," and "b=/y" give "a=/x,b=/y". Any read failure becomes
		 * EXCEPTION_IN_GETTING_VARIABLES.
		 */
		public String readPrereqExtListFromFile(String prereqExtList) throws EMPKException {
				try {
			        FileReader fis = new FileReader(prereqExtList);
			    	BufferedReader br = new BufferedReader(fis);
			    	StringBuffer sf = new StringBuffer();
			    	String line;
					try
					{
					while ((line = br.readLine()) != null) 
					{
						sf.append(line);
					}
					return sf.toString();
					}
					finally
					{
						closeQuietly(br);
					}
					
				} catch (Exception e) {
					logger.logError("Exception in reading prereqExtList file variables");
					throw new EMPKException(
							"EXCEPTION_IN_GETTING_VARIABLES",
							"EMPrereqKitManager", "readPrereqExtListFromFile", e);
				}

		}
	
	    /**
	     * Load Properties file
	     */
	    public void loadEMPrereqProperties()
	    {
	     
	      String propertiesFileString =null;
	      
	      // With an XML root, the file is <parent of root>/properties/emprereqkit.properties.
	      // Example: root /oh/install/requisites/list gives
	      // /oh/install/requisites/properties/emprereqkit.properties.
	      if(emPrereqKitArguments.getPrerequisiteXMLRootDir()!=null){
	      
	       File xmlDirFile = new File(emPrereqKitArguments.getPrerequisiteXMLRootDir());

	      
	       String xmlParent = xmlDirFile.getParent();

	      
	        propertiesFileString =xmlParent +File.separator+
	        "properties"+File.separator+
	        "emprereqkit.properties";
	      }
	        else
	        {
	        logger.log("XML Root Directory not provided, calculate the init file location "); 
	        // Otherwise the directory comes from the resource path setting, with the file name
	        // appended directly.
	        propertiesFileString = EMPrereqKitUtil.getResourcePath("PREREQ_PROPERTY_PATH",
	          emPrereqKitArguments);
	        propertiesFileString=(propertiesFileString==null?"":
	        	propertiesFileString+"emprereqkit.properties");
	        }
	      File propertiesFile = new File(propertiesFileString);

	      if (propertiesFile.exists() ){
	        // Created before loading, so a read failure leaves empty but non-null properties, and
	        // later lookups fall back to their defaults.
	        this.emprereqProperties= new Properties();
	        FileInputStream propertiesStream = null;
	        try
	        {
	          propertiesStream = new FileInputStream(propertiesFileString);
	          this.emprereqProperties.load(propertiesStream);
	          logger.logInfo("emprereqkit.properties file read succesfully ");
	        }
	      catch (IOException e)
	        {
	          logger
	            .logInfo(" unable to read  the  emprereqkit.properties file ");
	        }
	      finally
	        {
	          closeQuietly(propertiesStream);
	        }
	      }
	      else
	      {
	        logger.logInfo(" emprereqkit properties file  does  not  exists");
	      }
	    }
	    
	    public List listPrevRunResult() throws EMPKException, EMPKStopException
		{
	    	logger.log("In listPrevRunResult");
			
	    	// Fetches the stored result archive for the given context from the repository table,
	    	// extracts it under searchResult/resultXMLs/<context>, and reads the results back. It
	    	// returns null when the result location or context is missing, or when the repository
	    	// user does not validate.
	    	String prevExecContext = emPrereqKitArguments.getListPrevResult();
	    	if(emPrereqKitArguments.getPrereqResultLoc()==null)
	    	{
				logger.logWarning("Prereq result location is not mentioned, exiting");
				return null;
	    	}
	    	
			if(prevExecContext==null)
			{
				logger.logWarning("Previous Result Context is not provided, exiting");
				return null;
			}
			
			File xmlDir = new File(emPrereqKitArguments
					.getPrereqResultLoc()
					+ File.separator
					+ "searchResult"
					+ File.separator
					+ "resultXMLs");
			
			if (!xmlDir.exists()) {
				xmlDir.mkdirs();
			}
			 boolean extractfromDB=true;
			logger.log("extractfromDB : "+extractfromDB);
			if(extractfromDB)
			 {
			 
			File timestampdir = new File(xmlDir+File.separator+prevExecContext);
			// An old copy for the same context is deleted first. If it still exists afterwards,
			// the method returns null instead of mixing files.
			if(timestampdir.exists())
			  EMPrereqKitUtil.deleteDirectory(timestampdir);
			
			if(timestampdir.exists()){
				
				logger.log("Result directory is already present on the file System");
				return null;
			} else {
				timestampdir.mkdir();

			String reposUser = emPrereqKitArguments.getReposUser();
			// A repository user that does not validate skips the query and returns null.
			if (EMPrereqKitUtil
					.validateRepositoryUser(reposUser, emPrereqKitArguments)) {

				// quotes in the context are doubled to keep it a single SQL literal
				String query = "select " + "RESULTXMLSASZIP"
						+ " from " + reposUser + "."
						+ "EM_PREREQ_KIT_RESULT" + " where "
						+ " PREREQ_START_TIME = '"
						+ prevExecContext.replace("'", "''") + "'";
				// The matching row's archived result XMLs are extracted into the context directory
				// before the results are read back.
				EMPrereqKitUtil.getExtractBLOB(query, timestampdir, emPrereqKitArguments);
				
				return PrereqResultManager.getResults(null, emPrereqKitArguments);
			}
	
		}
			 }
	  return null;
		}
	    
	    private boolean checkXMLInTempXMLLoc(String prereqXMLFileName)
	    {
	    	// Matches names trimmed and case-insensitively; false when no temp location or name is
	    	// set.
	    	boolean srchResult = false;
	    	if(this.tempPrereqXMLLoc!=null && prereqXMLFileName!=null)
	    	{
	    		ListIterator tempXmlListIterator = this.revisedXMLs.listIterator();
				while(tempXmlListIterator.hasNext())
				{
					String tXMLName = (String)tempXmlListIterator.next();
					if(tXMLName.trim().equalsIgnoreCase(prereqXMLFileName.trim())) return true;
				}
	    	}
	    	return srchResult;
	    }

	    /**
	     * Close errors are ignored so cleanup in finally blocks never masks the original outcome.
	     */
	    private void closeQuietly(Closeable closeable)
	    {
	    	if (closeable != null)
	    	{
	    		try
	    		{
	    			closeable.close();
	    		}
	    		catch (IOException e)
	    		{
	    			// nothing more can be done on close
	    		}
	    	}
	    }
	    
	    private void copyTempXmls(EMPrereqKitArguments emPrereqKitArguments) throws EMPKException, EMPKStopException
		{
			// Copies the temp XML directory to <result location>/log/LATEST/revisedXMLs. A missing
			// result location or temp location only warns, and a copy failure is only a warning.
			logger.log("In copyTempXmls ");
			
			if(emPrereqKitArguments.getPrereqResultLoc()==null)
			{
				logger.logWarning("Prereq result location is not mentioned, can not copy temp xmls");
				return;
			}
			if(emPrereqKitArguments.getTempPrerequisiteXMLLoc()==null)
			{
				logger.logWarning("Temp XML location is not mentioned, can not copy temp xmls");
				return;
			}
			else
			{
				File tempXmlDir = new File(emPrereqKitArguments.getTempPrerequisiteXMLLoc());
				if(!tempXmlDir.exists())	
				{
					logger.logWarning("Temp XML location is not valid, can not copy temp xmls");
					return;
				}else
				{
					File latest = new File(emPrereqKitArguments
							.getPrereqResultLoc() + File.separator + "log"
							+ File.separator + "LATEST"+
							File.separator+"revisedXMLs");
					
					if (!latest.exists()) {
						latest.mkdirs();
					}
					try{
					EMPrereqKitUtil.copyDirectory(tempXmlDir, latest);
					}catch(Exception e)
					{
						logger.logWarning("Unable to copy the temp xmls to LATEST folder");
					}
				}
			}
		}
	    /**
	     * Get value of System property ORACLE_HOME, to be used in case it is not passed in env vars 
	     */
	    private String getOracleHomeEnv()
	    {
	    	// Searches the system properties for a key equal to ORACLE_HOME in any case and
	    	// returns the first match found in enumeration order, or null.
	    	Properties p = System.getProperties();
			Enumeration keys = p.keys();
			while (keys.hasMoreElements())
			{
			
				String key = (String) keys.nextElement();
				if(key.equalsIgnoreCase("ORACLE_HOME"))
				{
					return (String) p.get(key);
				}
			} 
			return null;
	    }
}
