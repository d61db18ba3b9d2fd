/*
 * Runs the prerequisite kit from the command line or on behalf of an installer, and turns its
 * failures into localized console messages. main prints the banner, stores the raw arguments on
 * the EMPrerequisiteKit from getEmprerequisitekit and calls executeEMPrereqKit. That method may
 * first write installer-supplied settings to a temporary response file, then merges response-file
 * and command-line arguments, runs the main operation and prints results. Known EMPKException ids
 * map to resource-bundle messages before a generic EXCEPTION_EMPREREQKIT is rethrown, and a
 * finally block points to the log location.
 */
package oracle.sysman.emdrep.emprereqkit.core;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKStopException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrerequisiteKit;
import oracle.sysman.emdrep.emprereqkit.emprerequisitemanager.EMPrereqKitManager;
import oracle.sysman.emdrep.emprereqkit.resources.EMPrereqKitResourceBundleMsg;
import oracle.sysman.emdrep.emprereqkit.response.ResponseFileHandler;
import oracle.sysman.emdrep.emprereqkit.variables.CommandLineHandler;

/** EMPrereqKit class is a basic ('main') command-line utility for invoking the EMPrereqKit
 *
 */
public class EMPrereqKit
{
	/**
	 * Loaded once for the default locale by the static block below; every console message here is
	 * looked up in it, so a missing key raises MissingResourceException at run time.
	 */
	private static ResourceBundle resourceBundle;
	private EMPrereqKitArguments emprereqKitArguments;
	/**
	 * Assigned only in the log-location error branches, where it names the result directory that
	 * may be removed.
	 */
	private static File prereqResultLoc = null;
	/**
	 * Nothing in this class fills this map, so it is always empty when main passes it on.
	 */
	private static Map<String, String> installerModeArgs = new TreeMap<String, String>();
	/**
	 * Stays null here, which alone is enough to skip the installer-mode branch when called from
	 * main.
	 */
	private static String tmpInstallerDir = null;

	static
	{
		resourceBundle = ResourceBundle.getBundle(EMPrereqKitResourceBundleMsg.class.getName(),Locale.getDefault());
	}
	/**
	 * Each instance gets its own argument object filled by setDefaultArguments; main does not use
	 * this constructor and works with EMPrerequisiteKit's arguments instead.
	 */
	public EMPrereqKit(){
		emprereqKitArguments = new EMPrereqKitArguments();
		setDefaultArguments(emprereqKitArguments);
	}


	public static void main(String[] args)
	{
		System.out.println(resourceBundle.getString("ORACLE_EM_11GR2"));
		System.out.println( resourceBundle.getString("CPRIGHT_MSG"));
		EMPrerequisiteKit emPrereqKit = EMPrerequisiteKit.getEmprerequisitekit();
		EMPrereqKitArguments prereqArgsList = emPrereqKit.getEMPrereqKitArguments();
		prereqArgsList.setCmdLineArgs(args);
		try
		{
			// With an empty map and a null directory only the command-line arguments set just
			// above are processed.
			EMPrereqKit.executeEMPrereqKit(installerModeArgs,tmpInstallerDir, prereqArgsList, emPrereqKit);
		}
		catch (Exception ex){
			System.out.print(resourceBundle.getString("EXCEPTION_EMPREREQKIT")+"\n");
			// Any failure, including the generic exceptions rethrown after their message was
			// printed, ends the JVM with status 1; a normal return calls no exit.
			System.exit(1);
		}
	}


	/** This method executes the EM Prerequistie Kit. And processes various arguments passed for the kit. It is also capable of processing arguments
	 * for EMPrereqKit called via Enterprise Manager Installer in GUI mode
	 * @param installerModeArgs
	 * @param tmpInstallerDir
	 * @param prereqArgs
	 * @param emPrereqKit
	 * @throws EMPKException
	 * @throws EMPKStopException
	 */
	public static void executeEMPrereqKit(Map<String, String> installerModeArgs,
			String tmpInstallerDir,
			EMPrereqKitArguments prereqArgs, EMPrerequisiteKit emPrereqKit)
	throws EMPKException,EMPKStopException
	{
		List results;

		try
		{
			// Needs both a non-empty installer map and a directory. It must run first because it
			// replaces the stored arguments with a single -responseFile option that
			// processArguments then reads.
			if (! installerModeArgs.isEmpty() && tmpInstallerDir != null)
			{
				processArgsEMPrereqInst(installerModeArgs,tmpInstallerDir, prereqArgs);
			}
			prereqArgs.setCmdLineMode(true);
			processArguments(prereqArgs.getCmdLineArgs(), prereqArgs);
			System.out.println("\n"+resourceBundle.getString("RUNNING_EMPREREQKIT")+"\n");
			results = emPrereqKit.executeMainOperation();
			// Results are printed only for a plain run; a purge or an export (getExport not null)
			// skips the display.
			if (!prereqArgs.isPurgeTrue() && prereqArgs.getExport() == null)
			{
				emPrereqKit.showResults(results);
			}
		}
		catch (EMPKStopException es)
		{
			// The stop id is read from getMessage, and the details fill the placeholder of the
			// localized message. Either way a generic stop exception without a cause is rethrown,
			// so callers see only EXCEPTION_EMPREREQKIT.
			if (es.getMessage().equals("STOP_ON_FIRST_ERROR_PREREQ_FAILED"))
			{
				System.out.println(MessageFormat.format(resourceBundle.getString("STOP_ON_FIRST_ERROR_PREREQ_FAILED"),es.getMessageDetails())+"\n");
			}
			else
			{
				System.out.println(resourceBundle.getString("UNKNOWN_EXCEPTION_EMPREREQKIT"));
			}
			throw new EMPKStopException("EXCEPTION_EMPREREQKIT",
					"EMPrereqKit", "executeEMPrereqKit", null,null);
		}
		catch (EMPKException e)
		{
			// Ids are checked in order, each known one printing its own message, some with the
			// location the user gave; an unmatched id prints the unknown-exception text. The
			// rethrown exception carries only the generic id.
			if (e.getId().equals("TABLE_NOT_FOUND"))
			{
				System.out.println(resourceBundle.getString("NO_RESULTS_TO_DISPLAY"));
			}
			else if (e.getId().equals("EXCEPTION_INVALID_REPOSITORY_USER"))
			{
				System.out.println(MessageFormat.format(resourceBundle.getString("EXCEPTION_INVALID_REPOS_USER_MSG"),prereqArgs.getReposUser()));
			}
			else if (e.getId().equals("EXCEPTION_DATABASE_CONNECT"))
			{
				System.out.println(resourceBundle.getString("EXCEPTION_DATABASE_CONNECT"));
			}
			else if (e.getId().equals("COULD_NOT_CREATE_RESULT_LOC"))
			{
				System.out.println("Result Location provided = " + prereqArgs.getPrereqResultLoc());
				System.out.println(resourceBundle.getString("COULD_NOT_CREATE_RESULT_LOC"));
			}
			else if (e.getId().equals("PREREQRESULT_LOCATION_DOES_NOT_EXISTS"))
			{
				System.out.println("Result Location provided = " + prereqArgs.getPrereqResultLoc());
				System.out.println(resourceBundle.getString("PREREQRESULT_LOCATION_DOES_NOT_EXISTS"));
			}
			else if (e.getId().equals("COULD_NOT_CREATE_LOG_LOC"))
			{
				System.out.println("Log Location provided = " + prereqArgs.getLogLocation());
				System.out.println(resourceBundle.getString("COULD_NOT_CREATE_LOG_LOC"));
				//If -log argument is passed incorrectly, then removing the result directory provicded by -prereqResultLoc
				try
				{
					// Removes the result directory only when it exists and is empty, so a bad -log
					// value leaves no empty result directory behind; a null result location makes
					// the File constructor throw, and the catch below turns that into a message.
					prereqResultLoc = new File(prereqArgs.getPrereqResultLoc());

					if (prereqResultLoc.isDirectory() && prereqResultLoc.exists() && (prereqResultLoc.list().length == 0))
					{
						prereqResultLoc.delete();
					}
				}
				catch (Exception io)
				{
					System.out.println(resourceBundle.getString("UNABLE_TO_DELETE_EMPTY_PREREQRESULT_LOCATION"));
				}
			}
			else if (e.getId().equals("TEMP_RESPONSE_DIR_DOES_NOT_EXIST"))
			{
				System.out.println("Temp Response File Location provided = " + tmpInstallerDir);
				System.out.println(resourceBundle.getString("TEMP_RESPONSE_DIR_DOES_NOT_EXISTS"));
			}
			else if (e.getId().equals("INVALID_EMPREREQKIT_MODE_NGOUI"))
			{
				System.out.println(resourceBundle.getString("INVALID_EMPREREQKIT_MODE_NGOUI"));
			}
			else if (e.getId().equals("UNABLE_TO_WRITE_RESPONSE_FILE"))
			{
				System.out.println(resourceBundle.getString("UNABLE_TO_WRITE_RESPONSE_FILE"));
				// When raised by processArgsEMPrereqInst the cause is the IOException it wrapped,
				// so this prints the write failure's own message.
				System.out.println("Failed to write Response File " + e.getCause().getMessage());
			}
			else if (e.getId().equals("LOG_LOCATION_DOES_NOT_EXISTS"))
			{
				System.out.println("Log Location provided = " + prereqArgs.getLogLocation());
				System.out.println(resourceBundle.getString("LOG_LOCATION_DOES_NOT_EXISTS"));
				//If -log argument is passed incorrectly, then removing the result directory provicded by -prereqResultLoc
				try
				{
					// Same cleanup as in the COULD_NOT_CREATE_LOG_LOC branch.
					prereqResultLoc = new File(prereqArgs.getPrereqResultLoc());

					if (prereqResultLoc.isDirectory() && prereqResultLoc.exists() && (prereqResultLoc.list().length == 0))
					{
						prereqResultLoc.delete();
					}
				}
				catch (Exception io)
				{
					System.out.println(resourceBundle.getString("UNABLE_TO_DELETE_EMPTY_PREREQRESULT_LOCATION"));
				}
			}
			else
			{
				System.out.println(resourceBundle.getString("UNKNOWN_EXCEPTION_EMPREREQKIT"));
			}
			throw new EMPKException("EXCEPTION_EMPREREQKIT",
									"EMPrereqKit", "executeEMPrereqKit", null);
		}
		finally
		{
			// Runs after success and after every failure, caught or not. The hint appears only
			// when the log directory exists and is writable, and LATEST/ is appended directly, so
			// /tmp/logs/ is shown as /tmp/logs/LATEST/.
			if (emPrereqKit.getLogLocation() != null)
			{
				if (new File(emPrereqKit.getLogLocation()).exists() && new File(emPrereqKit.getLogLocation()).canWrite())
				{
					System.out.println(resourceBundle.getString("CHECK_LOG_AT")+ emPrereqKit.getLogLocation() +"LATEST/"+"\n");
				}
			}
		}
	}

	/**
	 * EM Prereq kit is called in 'GUI Mode' by Em Installer.
	 * This method creates temporary response file for this.
	 * @param installerModeArgs
	 * @param tmpInstallerDir
	 * @param prereqArgs
	 * @throws EMPKException
	 */
	private static void processArgsEMPrereqInst(Map<String, String> installerModeArgs,
			String tmpInstallerDir,
			EMPrereqKitArguments prereqArgs) throws EMPKException
	{
		BufferedWriter bw = null;

		// The map must hold an installerMode key, or get returns null and this line throws
		// NullPointerException; the value is compared ignoring case, so EMPrereqKit also passes.
		if (! installerModeArgs.get("installerMode").equalsIgnoreCase("emprereqkit"))
		{
			throw new EMPKException("INVALID_EMPREREQKIT_MODE_NGOUI","EMPrereqKit", "processArgsEMPrereqInst", null);
		}

		try
		{
			// A missing directory is created with its parents; if that fails the run stops with
			// TEMP_RESPONSE_DIR_DOES_NOT_EXIST before any file is written.
			File directory = new File(tmpInstallerDir);
			//If the dir doesn't exist
			if (!directory.exists())
			{
				//Create the directory
				if (!directory.mkdirs())
				{
					throw new EMPKException("TEMP_RESPONSE_DIR_DOES_NOT_EXIST","EMPrereqKit", "processArgsEMPrereqInst", null);
				}
			}

			String tmpResposefilePath = tmpInstallerDir + File.separator + "tmpInstResponse";
			//Set API call default for prerequisiteXMLRootDir, if Enterprise Manager Installer is calling EM Prereq kit in GUI mode
			if (! installerModeArgs.containsKey("prerequisiteXMLRootDir") && ! installerModeArgs.containsKey("prerequisiteResourceLocs"))
			{
				// The default applies only when neither a root directory nor resource locations
				// were given, and it is stored in the caller's map; with tmpInstallerDir /tmp/inst
				// on Unix it becomes /tmp/inst/install/requisites/list.
				installerModeArgs.put("prerequisiteXMLRootDir", tmpInstallerDir + File.separator + "install" + File.separator +
						"requisites" + File.separator + "list");
			}
			//Write arguments to temporary response file which would be later used by command line handler as response file
			bw = new BufferedWriter(new FileWriter(new File(tmpResposefilePath)));
			//Writing the args
			for (Map.Entry<String, String> entry : installerModeArgs.entrySet())
			{
				//Need not required installerMode to be validated
				if (entry.getKey().equalsIgnoreCase("installerMode"))
				{
					// Each entry becomes one line of the form key="value"; the installerMode entry
					// gets a leading # in front of the key.
					bw.write("#" + entry.getKey() + "=\"" + entry.getValue() + "\"");
				}
				else
				{
					bw.write(entry.getKey() + "=\"" + entry.getValue() + "\"");
				}
				bw.newLine();
			}

			// Replaces any arguments stored earlier, so in installer mode only the response file
			// feeds processArguments.
			prereqArgs.setCmdLineArgs(new String [] {"-responseFile", tmpResposefilePath});
		}
		catch (IOException e)
		{
			throw new EMPKException("UNABLE_TO_WRITE_RESPONSE_FILE","EMPrereqKit", "processArgsEMPrereqInst", e);
		}
		//Finally block - close the buffer reader
		finally
		{
			// Closing here flushes the buffered lines, so the file is complete before
			// processArguments reads it; a failure to close is swallowed.
			try
			{
				if (bw != null)
				{
					bw.close();
				}
			}
			catch (IOException e)
			{
				//Ignore any IO Exception
			}
		}
	}

	/**
	 * Parses in two passes. The first handler only picks up a response file location. If one is
	 * set, the response file's arguments are placed before the command-line ones and a fresh
	 * handler parses the combined array.
	 */
	private static void processArguments(String [] args, EMPrereqKitArguments emPrereqKitArguments )
	throws EMPKException
	{
		//create a command line handler
		CommandLineHandler clh = new CommandLineHandler(args,emPrereqKitArguments);
		//get the location of the response file if any
		clh.setResponseFile();
		ResponseFileHandler rfh = null;
		if (emPrereqKitArguments.getResponseFileLoc() != null)
		{
			//make a responsefilehandler if a response file exists
			rfh = new ResponseFileHandler(emPrereqKitArguments);
		}

		if (clh == null)
		{
			throw new EMPKException("CommandLine Handler is null");
		}
		else
		{
			if (rfh != null) {
				ArrayList<String> response = new ArrayList<String>();
				response = rfh.processArguments();
				String[] responseArgs = response.toArray(new String[response
						.size()]);
				ArrayList<String> responseFileCmdLineArgs = new ArrayList<String>();
				responseFileCmdLineArgs.addAll(Arrays.asList(responseArgs));
				// Order example: response arguments [-a, x] and command line [-b] give [-a, x,
				// -b].
				responseFileCmdLineArgs.addAll(Arrays.asList(args));
				String[] concatedArgs = responseFileCmdLineArgs
				.toArray(new String[responseArgs.length + args.length]);
				if (responseArgs == null) {
					throw new EMPKException(
					"ResponseFile Handler Arguments are Null or Invalid !!!!");
				} else {
					clh = new CommandLineHandler(concatedArgs,
							emPrereqKitArguments);
					clh.processArguments();
				}
			}
			else{
				clh.processArguments();
			}
		}
	}

	/**
	 * Called from the constructor; logInDB is the only flag set to true, and every other flag set
	 * here starts false.
	 */
	private static void setDefaultArguments(EMPrereqKitArguments emprereqKitArguments){
		//set the default values of the parameters
		//default true means the arguments are present by default
		emprereqKitArguments.setList(false);
		emprereqKitArguments.setLogInDB(true);
		emprereqKitArguments.setUseHistory(false);
		emprereqKitArguments.setRunCorrectiveActions(false);
		emprereqKitArguments.setPurge(false);
		emprereqKitArguments.setRunPostCorrectiveActions(false);
		emprereqKitArguments.setRunPrerequisites(false);
		emprereqKitArguments.setShowPrereqs(false);
		emprereqKitArguments.setStopExecOnFirstError(false);
		emprereqKitArguments.setShowCorrectiveActions(false);
		emprereqKitArguments.setShowPostCorrectiveActions(false);
		emprereqKitArguments.setList(false);
		emprereqKitArguments.setDisableXmlValidation(false);
		emprereqKitArguments.setCmdLineMode(false);
	}

	/**
	 * Builds a new instance on every call, each with its own default arguments.
	 */
	public static EMPrereqKit getEMPrereqKit(){
		EMPrereqKit emprereqkit = new EMPrereqKit();
		return emprereqkit;
	}

	/**
	 * Hands this instance's own argument object, not the one held by EMPrerequisiteKit, to the
	 * manager factory.
	 */
	public EMPrereqKitManager getEMPrereqKitManager(){
		return EMPrereqKitManager.getEmPrereqKitManager(this.emprereqKitArguments);
	}

	public EMPrereqKitArguments getEMPrereqKitArguments(){
		return this.emprereqKitArguments;
	}

}
