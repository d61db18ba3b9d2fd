/*
 * Turns the tool's command-line tokens into settings on a shared EMPrereqKitArguments object and
 * checks them before a prerequisite run. The constructor fills fixed tables of known options,
 * options that take values, allowed operations and the properties key that lists each operation's
 * mandatory parameters. processArguments runs the checks in order: unknown options, the operation
 * mix, and mandatory parameters (skipped when a response file is given). Then parseParameters
 * stores the values, a connect string is derived, missing passwords are prompted for on the
 * console, and the database user and role are checked. Token errors that parseParameters collects
 * in errOptions are printed and end the process; processParamsFromConsole instead parses without
 * these checks and turns such errors into an exception.
 */
package oracle.sysman.emdrep.emprereqkit.variables;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeSet;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emdrep.emprereqkit.resources.EMPrereqKitResourceBundleMsg;

/**
 * This class handles the command line arguments and get variables required for
 * execution of prereq checks.
 * 
 */
public class CommandLineHandler {
	
    //Resource path where Resource Bundle Objects are looked up for translatable strings
    private static ResourceBundle resourceBundle = ResourceBundle.getBundle(EMPrereqKitResourceBundleMsg.class.getName(),
                                                                           Locale.getDefault());;
	
	/**
	 * Maps each offending token to a message. parseParameters fills it; processArguments prints it
	 * and exits, while processParamsFromConsole throws with the joined messages.
	 */
	private Map errOptions;

	/**
	 * Only the keys matter, because every value is null; any token that starts with "-" and is not
	 * a key here is rejected by validateOptions.
	 */
	private Map emprereqKitAllOptions;

	/**
	 * Keys are the options that consume the next token as their value; parseParameters treats
	 * every other known option as a plain switch.
	 */
	private Map valuedOptions;
	
	/**
	 * Maps an operation flag to the name of the property in run_prerequisite.properties that lists
	 * the parameters the operation needs.
	 */
	private Map propertyMap;

	/**
	 * Main operations. Several of them may be given together, but not with a sub-operation.
	 */
	TreeSet<String> operationsMainList;

	/**
	 * Sub-operations. Only one distinct sub-operation is accepted, and only when no main operation
	 * is given.
	 */
	TreeSet<String> operationsSubList;
	
	/**
	 * Operations found in args, without -help, filled by validateOperation. Being a TreeSet, it
	 * drops duplicate tokens and iterates in sorted order.
	 */
	TreeSet<String> requestOperation;

	/**
	 * Held by reference, and parseParameters rewrites some path values in place, so later code
	 * reads the normalised paths.
	 */
	private String args[];

    /**
     * Collects unknown option tokens, each followed by a space, for the INVALID_EMPRE_OPTIONS
     * message.
     */
    private StringBuffer invalidOptions = null;
    private EMPrereqKitArguments emPrereqKitArguments;
    /**
     * Holds the message template last used by validateMandatoryParams when a check fails.
     */
    private String validationErrorMessage;

    /**
     * Grammar of a mandatory-parameter list. Commas separate expressions that must all hold, ":"
     * separates alternatives, and "&" joins terms that must all be present; ":" is split first, so
     * "&" binds tighter.
     */
    private static final String OR_DELIMITER = ":";
	private static final String AND_DELIMITER = "&";
	private static final String PARAM_SEPERATOR = ",";
	
	private static final String PARAM_MODE_EMCONSOLE = "EMConsole";
	private static final String PARAM_MODE_CMDLINE = "CommandLine";
    

	/**
	 * All lookup tables are filled here, before any public method runs, because every validation
	 * and the parser read them. The argument array is kept as passed.
	 */
	public CommandLineHandler(String[] arguments,EMPrereqKitArguments emPrereqKitArguments) {
		args = arguments;
		invalidOptions = new StringBuffer();
		emprereqKitAllOptions = new HashMap();
		valuedOptions = new HashMap();
		errOptions = new HashMap();
		propertyMap = new HashMap(); 
		operationsMainList = new TreeSet<String>();
		operationsSubList = new TreeSet<String>();
		requestOperation = new TreeSet<String>();
		setOptions();
		initOperations();
		initProperyMap();
		this.emPrereqKitArguments = emPrereqKitArguments;
		validationErrorMessage = "";
	}

	/**
	 * @description Initializes different options
	 * 
	 */
	private void setOptions() {
		// All the Options.
		emprereqKitAllOptions.put("-executionType", null);
		// Adding an option needs an entry in this table. If the option takes a value, it also
		// needs an entry in valuedOptions and a branch in parseParameters; otherwise it is ignored
		// or reported as an error.
		emprereqKitAllOptions.put("-prereqResultLoc", null);
		emprereqKitAllOptions.put("-logLoc", null);
		emprereqKitAllOptions.put("-componentVariables", null);
		emprereqKitAllOptions.put("-runPrerequisites", null);
		emprereqKitAllOptions.put("-runOnlyFor", null);
		emprereqKitAllOptions.put("-useHistory", null);
		emprereqKitAllOptions.put("-responseFile", null);
		emprereqKitAllOptions.put("-contextName", null);
		emprereqKitAllOptions.put("-prerequisiteXMLRootDir", null);
		emprereqKitAllOptions.put("-runCorrectiveActions", null);
		emprereqKitAllOptions.put("-runPostCorrectiveActions", null);
		emprereqKitAllOptions.put("-showPrereqs", null);
		emprereqKitAllOptions.put("-logInDB", null);
		emprereqKitAllOptions.put("-stopExecOnFirstError", null);
		emprereqKitAllOptions.put("-list", null);
		emprereqKitAllOptions.put("-export", null);
		emprereqKitAllOptions.put("-purge", null);
		emprereqKitAllOptions.put("-loggerConfigFile", null);
		emprereqKitAllOptions.put("-connectString", null);
		emprereqKitAllOptions.put("-reposPassword", null);
		emprereqKitAllOptions.put("-reposUser", null);
		emprereqKitAllOptions.put("-dbPassword", null);
		emprereqKitAllOptions.put("-dbUser", null);
		emprereqKitAllOptions.put("-dbRole", null);
		emprereqKitAllOptions.put("-dbHost", null);
		emprereqKitAllOptions.put("-dbPort", null);
		emprereqKitAllOptions.put("-dbSid", null);
		emprereqKitAllOptions.put("-resourceDir", null);
		emprereqKitAllOptions.put("-help", null);
		emprereqKitAllOptions.put("-showCorrectiveActions", null);
		emprereqKitAllOptions.put("-showPostCorrectiveActions", null);
		emprereqKitAllOptions.put("-prerequisiteXMLLoc", null);
		emprereqKitAllOptions.put("-scenarioName", null);
		emprereqKitAllOptions.put("-disableXmlValidation", null);
		emprereqKitAllOptions.put("-configurationType", null);
		
		emprereqKitAllOptions.put("-prerequisiteResourceLocs", null);
		emprereqKitAllOptions.put("-upgradeVersion", null);
		emprereqKitAllOptions.put("-overwriteStateFile", null);
		emprereqKitAllOptions.put("-tempPrerequisiteXMLLoc", null);
		emprereqKitAllOptions.put("-ssl_keyStore", null);
		emprereqKitAllOptions.put("-ssl_trustStore", null);
		emprereqKitAllOptions.put("-ssl_keyStoreType", null);
		emprereqKitAllOptions.put("-ssl_trustStoreType", null);
		emprereqKitAllOptions.put("-ssl_keyStorePassword", null);
		emprereqKitAllOptions.put("-ssl_trustStorePassword", null);

		// Options that require values
		valuedOptions.put("-executionType", null);
		// Flags left out of this table, such as -runPrerequisites, -list, -purge and -useHistory,
		// are switches. -export is listed, so although it is a sub-operation it consumes a value.
		valuedOptions.put("-prereqResultLoc", null);
		valuedOptions.put("-logLoc", null);
		valuedOptions.put("-componentVariables", null);
		valuedOptions.put("-runOnlyFor", null);
		valuedOptions.put("-responseFile", null);
		valuedOptions.put("-contextName", null);
		valuedOptions.put("-prerequisiteXMLRootDir", null);
		valuedOptions.put("-loggerConfigFile", null);
		valuedOptions.put("-connectString", null);
		valuedOptions.put("-reposPassword", null);
		valuedOptions.put("-reposUser", null);
		valuedOptions.put("-dbPassword", null);
		valuedOptions.put("-dbUser", null);
		valuedOptions.put("-dbRole", null);
		valuedOptions.put("-dbHost", null);
		valuedOptions.put("-dbPort", null);
		valuedOptions.put("-dbSid", null);
		valuedOptions.put("-resourceDir", null);
		valuedOptions.put("-prerequisiteXMLLoc", null);
		valuedOptions.put("-scenarioName", null);
		// These two take literal text values; parseParameters acts only on "false" for -logInDB
		// and "true" for -disableXmlValidation.
		valuedOptions.put("-logInDB", null);
		valuedOptions.put("-disableXmlValidation", null);
		valuedOptions.put("-configurationType", null);
		valuedOptions.put("-export", null);
		valuedOptions.put("-prerequisiteResourceLocs", null);
		valuedOptions.put("-overwriteStateFile", null);
		valuedOptions.put("-upgradeVersion", null);
		valuedOptions.put("-tempPrerequisiteXMLLoc", null);
		valuedOptions.put("-ssl_keyStore", null);
		valuedOptions.put("-ssl_trustStore", null);
		valuedOptions.put("-ssl_keyStoreType", null);
		valuedOptions.put("-ssl_trustStoreType", null);
		valuedOptions.put("-ssl_keyStorePassword", null);
		valuedOptions.put("-ssl_trustStorePassword", null);
	}

	/**
	 * @description This method initialize the operation list which can be used by user
	 */
	private void initOperations() {
		// main operations
		operationsMainList.add("-runPrerequisites");
		// validateOperation counts -help as an operation but never adds it to requestOperation.
		operationsMainList.add("-runCorrectiveActions");
		operationsMainList.add("-runPostCorrectiveActions");
		operationsMainList.add("-showPrereqs");
		operationsMainList.add("-showCorrectiveActions");
		operationsMainList.add("-showPostCorrectiveActions");
		operationsMainList.add("-help");
		
		// sub-operations
		operationsSubList.add("-list");
		// Since -export also needs a value, a command such as "-export x" still counts as a single
		// sub-operation.
		operationsSubList.add("-export");
		operationsSubList.add("-purge");
		
	}
	/**
	 * @description this method initialize the property map which actually be checked  
	 */
	private void initProperyMap() {
		// Every operation that validateOperation can add to requestOperation has an entry here:
		// the six main operations other than -help and the three sub-operations.
		propertyMap.put("-runPrerequisites","MANDATORY_PARAM_FOR_RUN_PREREQ");
		propertyMap.put("-runCorrectiveActions", "MANDATORY_PARAM_FOR_RUN_CORRECTIVE_ACTION");
		propertyMap.put("-runPostCorrectiveActions", "MANDATORY_PARAM_FOR_RUN_POSTCORRECTIVE_ACTION");
		propertyMap.put("-showPrereqs", "MANDATORY_PARAM_FOR_SHOW_PREREQ");
		propertyMap.put("-list","MANDATORY_PARAM_FOR_LIST");
		propertyMap.put("-export","MANDATORY_PARAM_FOR_EXPORT");
		propertyMap.put("-purge","MANDATORY_PARAM_FOR_PURGE");
		propertyMap.put("-showCorrectiveActions","MANDATORY_PARAM_FOR_SHOW_CORRECTIVE_ACTION");
		propertyMap.put("-showPostCorrectiveActions", "MANDATORY_PARAM_FOR_SHOW_POSTCORRECTIVE_ACTION");
		
	}

	/**
	 * @throws EMPKException
	 * @description Calls the parseParameters function to do the option,
	 *              value pair validation and returns the list of command line
	 *              options. It also throws the exception for invalid option,
	 *              value pair.
	 */
	public void processArguments() throws EMPKException {
		// Order matters. Options are checked first, then the operation mix, then mandatory
		// parameters; only after that does parsing copy values into emPrereqKitArguments.
		boolean isValid = false;
		boolean isValidated = false;
		try {
			// calling the above methods for validations
			isValid = validateOptions();
			if (isValid) {
				isValidated = validateOperation();
				if(isValidated) {
					//now performParamValidation only if input is not from response file and request type is not help
					if(!isInputFromResponseFile()) {
					// With a response file, mandatory parameters may come from the file, so
					// checking them against command-line tokens is skipped.
					Iterator iter = requestOperation.iterator();
					while(iter.hasNext()) {
						String operationName = (String) iter.next();
						// Blank tokens have no properties entry, so they are passed over.
						if (operationName.trim().equals("")) {
							continue;
						}
						performParamValidation(operationName.trim());
					}

					}
				}
			}
			
			if (args.length == 0) {
				printHelp();
			}
			
			
			String connectStringValue = null;			
			// Command-line mode, so a -help token prints help and ends the process during parsing.
			parseParameters(PARAM_MODE_CMDLINE);
			
			// A given -connectString wins. Otherwise host, port and SID are all required; for
			// example, host h1, port 1521 and SID orcl give
			// (DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=h1)(PORT=1521)))(CONNECT_DATA=(SID=orcl))).
			if (emPrereqKitArguments.getConnectString() == null) {
				if (emPrereqKitArguments.getDBHost() == null
						|| emPrereqKitArguments.getDBPort() == null
						|| emPrereqKitArguments.getDBSid() == null) {
					System.out.println(resourceBundle.getString("DBDETAILS_NOT_PROVIDED_CORRECTLY"));
					throw new EMPKException("DBDETAILS_NOT_PROVIDED_CORRECTLY", "CommandLineHandler", "processArguments",null);
				}
				connectStringValue = "(DESCRIPTION=(ADDRESS_LIST="
					+ "(ADDRESS=(PROTOCOL=TCP)(HOST="
					+ emPrereqKitArguments.getDBHost() + ")(PORT="
					+ emPrereqKitArguments.getDBPort() + ")))"
					+ "(CONNECT_DATA=(SID=" + emPrereqKitArguments.getDBSid()
					+ ")))";
				emPrereqKitArguments.setConnectString(connectStringValue);
			}
			
			// A store password is prompted for only when the store path was given without one.
			if (emPrereqKitArguments.getSSLKeyStore() != null 
					&& emPrereqKitArguments.getSSLKeyStorePassword() == null) {
				setKeyStorePassword();
			}
			if (emPrereqKitArguments.getSSLTrustStore() != null 
					&& emPrereqKitArguments.getSSLTrustStorePassword() == null) {
				setTrustStorePassword();
			}			
			
			// Only these four operations need a database password. setDBReposPasswords also sets
			// the user to "sys" when none was given, so the sys checks below then apply.
			if (emPrereqKitArguments.isRunCorrectiveActionsTrue()
					|| emPrereqKitArguments.isShowPrereqsTrue()
					|| emPrereqKitArguments.isRunPrerequisitesTrue()
					|| emPrereqKitArguments.isRunPostCorrectiveActionsTrue()) {
				
				setDBReposPasswords();
				
			}
			
			// The "sys" user needs a role, and it needs a repository user unless the execution
			// type is INSTALL.
			if ("sys".equalsIgnoreCase(emPrereqKitArguments.getDBUser())) {
				if (emPrereqKitArguments.getDBRole() == null) {
				    System.out.println(resourceBundle.getString("DB_ROLE_NOT_FOUND"));
					throw new EMPKException("DB_ROLE_NOT_FOUND", "CommandLineHandler", "processArguments",null);
				}
				if (emPrereqKitArguments.getReposUser() == null &&
						!("INSTALL".equalsIgnoreCase(emPrereqKitArguments.getExecutionType()))){ // For install mode repos user shouldn't be mandatory
					System.out.println(resourceBundle.getString("REPOS_USER_NOT_FOUND"));
					throw new EMPKException("REPOS_USER_NOT_FOUND", "CommandLineHandler", "processArguments",null);
					}
				
			} else if (emPrereqKitArguments.getDBUser() != null) {
				// For any other user, the repository user becomes the trimmed, upper-cased
				// database user, replacing any -reposUser value; for example, "sysman " becomes
				// "SYSMAN". The role is set to an empty string.
				emPrereqKitArguments.setReposUser(emPrereqKitArguments
						.getDBUser().toUpperCase().trim());
				emPrereqKitArguments.setDBRole("");
			}
		} 
		
		catch (Exception e) {
			// Every failure above, including the EMPKExceptions thrown here and the prompt
			// failures, is rethrown wrapped in ERROR_COMMANDLINE_HANDLING with the original as
			// cause.
			throw new EMPKException("ERROR_COMMANDLINE_HANDLING", "CommandLineHandler", "processArguments",e);
		}
		
		// Token errors from parseParameters are reported only after all the checks above have
		// passed. The process then exits with status 0, so the caller never continues.
		if(!errOptions.isEmpty()) {
			Iterator iterator = errOptions.keySet().iterator();
			String key;
			String value;
			while(iterator.hasNext()) {
				key = iterator.next().toString();
				value = errOptions.get(key).toString();
				System.out.println(key + " : " +  value);
			}
			System.out.println("for help >> emprereqkit -help ");
			System.exit(0);
		}
	}

	/**
	 * This method is used to get the response file location from command line
	 * arguments.
	 * 
	 * @return
	 * @throws EMPKException
	 */
	public String getResponseFile() throws EMPKException {

		// Returns the token after the first -responseFile (matched ignoring case), or null if
		// there is none. If -responseFile is the last token, the out-of-range index is wrapped in
		// ERROR_COMMANDLINE_ARG_RSP.
		try {
			for (int i = 0; i < args.length; i++) {
				if (args[i].equalsIgnoreCase("-responseFile")) {
					return args[i + 1];
				}
			}
		} catch (Exception e) {
			throw new EMPKException("ERROR_COMMANDLINE_ARG_RSP", "CommandLineHandler", "processArguments",e);
		}
		return null;
	}

	/**
	 * set the response file locaton, if present, in context global variable
	 * 
	 * @throws EMPKException
	 */
	public void setResponseFile() throws EMPKException {
		// Stores null when no -responseFile token is present.
		emPrereqKitArguments.setResponseFileLoc(getResponseFile());
	}

	/**
	 * This method maps the name and value passed as Variable object and returns
	 * the mapped variable.
	 * 
	 * @param name
	 * @param value
	 */
	public static Variable mapToVariable(String name, String value) {
		// Builds a global-component, external, unsecured variable of type "string" from a name and
		// value pair.
		Variable var = new Variable();
		var.setName(name);
		var.setValue(value);
		var.setCompName("global");
		var.setExternal(true);
		var.setSecured(false);
		var.setType("string");
		return var;

	}

	/**
	 * prints the help text
	 */
	public static void printHelp() {
		// Ends the JVM with status 0, so no caller code after a call to this method runs.
		System.out.println(resourceBundle.getString("EMPREREQKIT_HELP"));
		System.exit(0);
		
	}

	/**
	 * Fills in only the database password. When no user was given it prompts for "sys" and stores
	 * that user; a blank answer or a failed prompt raises EMPKException.
	 */
	public void setDBReposPasswords() throws EMPKException{
		
		if(emPrereqKitArguments.getDBUser() == null ){
			emPrereqKitArguments.setDBUser("sys");
		}
		if(emPrereqKitArguments.getDBPassword() == null ){
			String password=null;
			try {
				password = promptForPassword(emPrereqKitArguments.getDBUser());
			} catch (Exception e) {
				throw new EMPKException("Exception in getting password", e);
			}	
			if(password==null || password.trim().equalsIgnoreCase("") ){
				throw new EMPKException("Exception in getting password");
			}
			emPrereqKitArguments.setDBPassword(password);
		}
		
	}
	
	/**
	 * Reads the repository user from standard input in plain text. An end of input stores null,
	 * and a read error ends the process with status 1.
	 */
	public void setReposUser() throws EMPKException{
		
		if(emPrereqKitArguments.getReposUser() == null ){
			String reposUser=null;
			System.out.print(resourceBundle.getString("ENTER_REPOSUSER") + ":");
			BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
			try {
				reposUser = br.readLine();
			} catch (IOException e) {
				System.out.println("IO error trying to read the userName");
				System.exit(1);
			}
			emPrereqKitArguments.setReposUser(reposUser);
		}
	}

	/**
	 * The prompt names the current repository user, which is null if none has been set yet.
	 */
	public void setReposPassword() throws EMPKException{
		
		if(emPrereqKitArguments.getReposPassword() == null ){
			String userName= emPrereqKitArguments.getReposUser();
			String password=null;
			try {
				password = promptForPassword(userName);
			} catch (Exception e) {
				throw new EMPKException("Exception in getting password", e);
			}	
			if(password==null || password.trim().equalsIgnoreCase("") ){
				throw new EMPKException("Exception in getting password");
			}
			emPrereqKitArguments.setReposPassword(password);
		}
		
	}
	
	/**
	 * Repeats the caller's condition, so calling it when a password already exists or no trust
	 * store is set does nothing. The prompt label is "ssl_trustStore".
	 */
	public void setTrustStorePassword() throws EMPKException{
	
	if(emPrereqKitArguments.getSSLTrustStore() != null  && emPrereqKitArguments.getSSLTrustStorePassword() == null){
			String userName= "ssl_trustStore" ;
			String password=null;
			try {
				password = promptForPassword(userName);
			} catch (Exception e) {
				throw new EMPKException("Exception in getting "+ userName+ " password", e);
			}	
			if(password==null || password.trim().equalsIgnoreCase("") ){
				throw new EMPKException("Exception in getting "+ userName+" password");
			}
			emPrereqKitArguments.setSSLTrustStorePassword(password);
		}
	
	}
	
	/**
	 * Same flow as setTrustStorePassword, for the key store and its password.
	 */
	public void setKeyStorePassword() throws EMPKException{
		
		if(emPrereqKitArguments.getSSLKeyStore() != null  && emPrereqKitArguments.getSSLKeyStorePassword() == null){
				String userName= "ssl_keyStore";
				String password=null;
				try {
					password = promptForPassword(userName);
				} catch (Exception e) {
					throw new EMPKException("Exception in getting "+ userName+ " password", e);
				}	
				if(password==null || password.trim().equalsIgnoreCase("") ){
					throw new EMPKException("Exception in getting "+ userName+ " password");
				}
				emPrereqKitArguments.setSSLKeyStorePassword(password);
			}
	}
	
	/**
	 * Makes up to three reads in total: the first read, then retries while i is 1 and 2, stopping
	 * when i reaches 3. If all three are blank, it throws IOException. Both catch blocks print a
	 * line and rethrow the same exception, so callers see the original type.
	 */
	private static String promptForPassword(String user) throws Exception {
		
		String password = null;
		char[] passwordArray = null;	
		try{
			// The short sleeps only pause between printing the prompt and starting to read.
			System.out.println(resourceBundle.getString("ENTER_PASSWORD") + user + " :");
			System.out.flush();
			Thread.sleep(500);
			passwordArray = getPassword(System.in);
			password = String.valueOf(passwordArray);
			int i=1;
			while(password==null || password.trim().length()==0  ){
				if(i>2){
					break;
				}
				Thread.sleep(100);
				System.out.println(resourceBundle.getString("ENTER_PASSWORD") + user + " :");
				Thread.sleep(100);
				password=String.valueOf(getPassword(System.in));
				i++;
			}
			if(password==null || password.trim().length()==0){
				System.out.println("password reading error for " +user);
				throw (new IOException("password reading error for " + user));
			}
				
		}catch(IOException ioe){
			System.out.println("I/O error found while reading password");
			throw ioe;
		}catch(Exception ie){
			System.out.println("Error found while reading password");
			throw ie;
		}
			
		return password;
	}
	
    /**
     * Reads bytes up to "\n", "\r\n", a "\r" at end of input, or end of input, storing each byte
     * as one char. While it reads, a masking thread keeps overwriting the echoed characters on the
     * console.
     */
    private static char[] getPassword(InputStream in) throws IOException {
        MaskingThread maskingThread = null;
        boolean isMaskingPasswords = true;    
        if(isMaskingPasswords) {
            maskingThread = new MaskingThread();
            maskingThread.setPriority(Thread.MAX_PRIORITY);
	        maskingThread.start();
        }     
        
        char[] lineBuffer;
        char[] buf;
        buf = lineBuffer = new char[128];
        
        int room = buf.length;
        int offset = 0;
        int c;	        
        loop:   while (true) {
            switch (c = in.read()) {
            case -1:
            case '\n':
	            break loop;	        
            case '\r':
                // For a "\r" followed by another byte, that byte is pushed back and the "\r" falls
                // through to default, where it is stored as part of the password.
                int c2 = in.read();
                if ((c2 != '\n') && (c2 != -1)) {
                    if (!(in instanceof PushbackInputStream)) {
                        in = new PushbackInputStream(in);
                    }
                    ((PushbackInputStream)in).unread(c2);
                } else {
                    break loop;
                }
            default:
                // When the buffer is full it grows by 128. For example, at offset 128 room drops
                // to -1, the new buffer holds 256 chars, and room becomes 256-128-1=127, because
                // one slot is used right after. The old buffer is blanked so the typed text does
                // not stay in it.
                if (--room < 0) {
                    buf = new char[offset + 128];
                    room = buf.length - offset - 1;
                    System.arraycopy(lineBuffer, 0, buf, 0, offset);
                    Arrays.fill(lineBuffer, ' ');
                    lineBuffer = buf;
                }
                buf[offset++] = (char)c;
                break;
            }
        }
        
        // Sets the flag, interrupts and then joins, so no more backspaces are printed once this
        // method returns.
        if(isMaskingPasswords && maskingThread != null) {
            maskingThread.stopMasking();
            maskingThread.interrupt();
            try {
                maskingThread.join();
            } 
            catch(InterruptedException ie) { System.out.println("Exception while joining masking thread"); };
        }
        
        // Returns an exact-length copy and blanks the working buffer.
        char[] ret = new char[offset];
        System.arraycopy(buf, 0, ret, 0, offset);
        Arrays.fill(buf, ' ');
        
        return ret;
    } 

    /**
     * About every millisecond it prints backspace, space, backspace to erase whatever the console
     * echoed. It ends when its sleep is interrupted, or between sleeps once stopMasking has set
     * the volatile flag and the thread is not interrupted.
     */
    private static class MaskingThread extends Thread {
        private volatile boolean m_stopMasking = false;
        
        public void run() {
          	while  (isInterrupted() || !m_stopMasking) {
	            System.out.print("\b \b");
	            System.out.flush();
	            try {
	                sleep(1);
	            }
	            catch(InterruptedException ie) {            
	                return;
                }             
          	}
      	}    
        
        /**
         * The flag is volatile, so the masking thread sees this write.
         */
        public void stopMasking() {
          	this.m_stopMasking = true;
      	}
  	}    
   
    /**
     * While running, it prints a backspace and a space every 10 ms when hiding is set, and
     * otherwise checks again every 50 ms.
     */
    private static class StdinHider extends Thread {
        public boolean running = true;
        public boolean hiding = true;
        public void run() {
            while(running) {
                if(hiding) {
                    System.out.print("\b ");
                    System.out.flush();
                    try { Thread.sleep(10); } catch (Exception e) {}
                } else
                    try { Thread.sleep(50); } catch (Exception e) {}
            }
        };
    }	
    
	/**
	 * This method is used to perform option validations. It checks the command
	 * line options which are not supported.
	 * 
	 * @return
	 * @throws EMPKException
	 *             : If command line options are invalid throw EMPKException.
	 */
	public boolean validateOptions() throws EMPKException {
		// Only tokens starting with "-" are checked, so values pass. Matching is exact and
		// case-sensitive: "-ExecutionType" is rejected here even though parseParameters compares
		// that option ignoring case. With no arguments, help is printed and the process exits.
		if (args != null && args.length > 0) {
			for (int i = 0; i < args.length; i++) {
				if (!args[i].startsWith("-"))
					continue;
				// If options is found invalid put it in invalidOptions map.
				if (!emprereqKitAllOptions.containsKey(args[i])) {
					invalidOptions.append(args[i].trim()).append(" ");
				}
			}
			if (invalidOptions.length() > 0) {
				String errorMessage = resourceBundle.getString("INVALID_EMPRE_OPTIONS");
				System.out.println(MessageFormat.format(errorMessage, invalidOptions.toString()));
				throw new EMPKException("INVALID_EMPRE_OPTIONS","CommandLineHandler", "validateOptions",null);
			}
			return true;
		} else {
			printHelp();
		}
		return false;
	}

	/**
	 * This method is used to perform operation Zero operation and multiple
	 * operation validation. It checks if the command line operation is other
	 * than specifies
	 * 
	 * @throws EMPKException
	 *             : If command line operation is invalid throw EMPKException.
	 */
	public boolean validateOperation() throws EMPKException{
		// count includes every operation token, even -help and repeats, while requestOperation
		// holds the distinct operations without -help. Operation names are matched as exact
		// tokens.
		int count = 0;
		if (args != null && args.length > 0) {
			for (int i = 0; i < args.length; i++) {
				if(operationsMainList.contains(args[i])
						|| operationsSubList.contains(args[i])) {
					count++;
					if(args[i].trim().equals("-help")) {
						continue;
					}
					requestOperation.add(args[i]);
				}
			}
			// Having no operation at all is an error.
			if (count == 0) {
				printValidationErrorMessage("MISSING_EMPRE_OPERATION_NAME");
				throw new EMPKException("MISSING_EMPRE_OPERATION_NAME" ,"CommandLineHandler", "validateOperation",null);
			} else {
				if (count > 1) {
					// Accepted: any set of main operations with no sub-operation, or a single
					// distinct sub-operation with no main operation. For example, "-help -list"
					// and "-list -list" pass, while "-list -purge" fails with the text "-list ,
					// -purge".
					if ((intersection(operationsMainList, requestOperation).size() > 0 &&
						 intersection(operationsSubList, requestOperation).size() == 0 ) ||
						(intersection(operationsMainList, requestOperation).size() == 0 &&
						 intersection(operationsSubList, requestOperation).size() == 1 )) // exception  case
					{
						return true;
					}
					
					String errorMessage = setToString(requestOperation);
					String errorTemplate = resourceBundle.getString("MULTIPLE_OPREATIONS_NOT_SUPPORTED_TEMPLATE");
					System.out.println(MessageFormat.format(errorTemplate, errorMessage));
					throw new EMPKException("MULTIPLE_OPREATIONS_NOT_SUPPORTED" ,"CommandLineHandler", "validateOperation",null);
				}
			}
			return true;
		} else {
			printHelp();
		}
		return false;
	}
	
	public void printValidationErrorMessage(String errorCode) {
		System.out.println(resourceBundle.getString(errorCode));
   }
	
/**
 * Method to do parameter-value pair validation	
 */
	public boolean performParamValidation(String operationName) throws EMPKException {
		// Looks up the operation's comma-separated expression list in the bundled properties file.
		// If one expression fails, it throws MANDATORY_PARAMETER_MISSING. If the resource is
		// missing or the property is empty, nothing is checked. The method returns true whenever
		// it returns normally.
		String propertyPath = 
            "/oracle/sysman/emdrep/emprereqkit/variables/run_prerequisite.properties";
		boolean isParamValidated = true;
		InputStream in = null;
		try {
			Properties pro = new Properties();
			in = pro.getClass().getResourceAsStream(propertyPath);
			if (in != null) {
				pro.load(in);
				String propertyName = (String)propertyMap.get(operationName);
				String value = pro.getProperty(propertyName);
				String validationParamExpression []= null;
				if (value != null && !(value.trim().equals(""))) {
					validationParamExpression = value.split(PARAM_SEPERATOR);
					isParamValidated = validateMandatoryParams(validationParamExpression);
				}		
				if(!isParamValidated){
					throw new EMPKException("MANDATORY_PARAMETER_MISSING","CommandLineHandler", "performParamValidation" ,null);
				}
			}
		}
		catch(EMPKException e){
			throw e;
		}
		catch(Exception ex) {}
		finally {
			try {
			in.close();
			}catch(Exception ex) {
			}
		}
		return true;
	}

/**
 * Method to validate the mandatory parameter
 * @param reqParam
 * @return
 */
	public boolean validateMandatoryParams(String[] reqParam) {
		// Stops at the first failing expression and prints it in readable form. For example,
		// "-dbUser&-dbPassword:-connectString" fails unless both of the first two options are
		// present or -connectString is; in the message, ":" becomes the localized OR_TEXT and "&"
		// becomes ",".
		String exp;
		boolean isMandatoryParamValid = true;
		for (int i = 0; i < reqParam.length; i++) {

			exp = reqParam[i];
			if (exp.contains(OR_DELIMITER)) {
				isMandatoryParamValid = evaluateOrCondition(exp);
			} else if (exp.contains(AND_DELIMITER)) {
				isMandatoryParamValid = evaluateAndCondition(exp);
			} else {
				isMandatoryParamValid = mandatoryParamCheck(exp);
			}
			if (!isMandatoryParamValid) {

				if (exp != null) {
					//If exp contains any OR or AND delimiter then replace it with proper user readable string
					validationErrorMessage = resourceBundle.getString("MANDATORY_PARAMETER_MISSING_TEMPLATE");
					String errText = exp.replaceAll(OR_DELIMITER, resourceBundle.getString("OR_TEXT"));
					errText = errText.replaceAll(AND_DELIMITER, PARAM_SEPERATOR);
					System.out.println(MessageFormat.format(validationErrorMessage,errText));
				}
				return false;
			}
		}
		return isMandatoryParamValid;
	}
/**
 * Method to evaluate the OR condition	
 * @param expr
 * @return
 */
	public boolean evaluateOrCondition(String expr) {
		// Succeeds on the first alternative that holds. An alternative that contains "&" needs all
		// of its terms.
		String[] orString = expr.split(OR_DELIMITER);
		for (int j = 0; j < orString.length; j++) {
			String exp = orString[j];
			boolean isMandatoryParamValid = false;

			if (exp.contains(AND_DELIMITER)) {
				isMandatoryParamValid = evaluateAndCondition(exp);
				if (isMandatoryParamValid)
					return true;

			} else if (mandatoryParamCheck(exp)) {
				return true;

			}
		}
		return false;
	}
/**
 * Method to evaluate AND condition	
 * @param expr
 * @return
 */
	public boolean evaluateAndCondition(String expr) {
		// Fails on the first missing term; every term must be present.
		boolean isMandatoryParamValid = true;
		String[] andExp = expr.split(AND_DELIMITER);
		for (int i = 0; i < andExp.length; i++) {
			if (!mandatoryParamCheck(andExp[i])) {
				isMandatoryParamValid = false;
				break;
			}
		}

		return isMandatoryParamValid;
	}
/**
 * Method to do mandatory parameter	check
 * @param inParam
 * @return
 */
	public boolean mandatoryParamCheck(String inParam) {
		// Checks only whether the token appears anywhere in args, ignoring case, so a matching
		// option value also counts. Terms are not trimmed, so spaces around delimiters in the
		// properties file would stop them matching.
		for (int i = 0; i < args.length; i++) {
			if (args[i].equalsIgnoreCase(inParam)) {
				return true;
			}
		}
		return false;
	}
/**
 * Method to check user input parameter is provided from ResponseFile
 * @return
 */
	public boolean isInputFromResponseFile() {
		// Matched ignoring case. Unlike getResponseFile, this does not look at the next token.
		for(int i =0; i < args.length; i++){
			if(args[i].equalsIgnoreCase("-responseFile"))
				return true;
		}
		return false;
	}
	
/**
 * This method fins the intersection between tow set and returns the resultant 	
 * @param setA
 * @param setB
 * @return
 */
	public <T> Set<T> intersection(Set<T> setA, Set<T> setB) {
		// Keeps the elements of setA that setB also holds, in a new TreeSet, so the element type
		// must be comparable. Callers only use the size of the result.
		Set<T> tmp = new TreeSet<T>();
		for(T x : setA){
			if(setB.contains(x))
				tmp.add(x);
		}
		return tmp;
	}

/**
 * Method to convert the set into string	
 * @param <T>
 * @param inSet
 * @return
 */
	private<T> String setToString(Set<T> inSet) {
		// Joins the non-empty elements with " , " in the set's iteration order; for example,
		// {"-export", "-list"} gives "-export , -list".
		String resultStr="";
		for(T i:inSet)
		{
		if(!(i.toString().equals(""))) {
			resultStr+=(resultStr.equals("")?i.toString():" , "+i.toString());
			}
		}
		return resultStr;
	}
	
/**
 * This Method parses th parameter passed and set various values accordingly.	
 * @param inpMode
 * @throws EMPKException
 */
	
	public void parseParameters(String inpMode) throws EMPKException  {
		if (args == null) {
			return;
		}
		for (int i = 0; i < args.length; i++) {

			// In EMConsole mode, -help does not exit. It reaches the switch branch, where no case
			// matches, so it is ignored.
			if (args[i].equals("-help") 
					&& !(PARAM_MODE_EMCONSOLE.equalsIgnoreCase(inpMode.trim()))) {
				printHelp();
			}

			// Any unknown token lands here, including a stray value such as the "x" in "-list x",
			// because validateOptions checks only tokens that start with "-". The token is
			// recorded, and the next token is skipped if it is a value; whatever token is reached
			// is processed in this same pass.
			if (!emprereqKitAllOptions.containsKey(args[i])) {
				// non-existant Option passed
				errOptions.put(args[i]," option "  + args[i] + " not found");
				// START  - logic for skipping the unrecognized parameter
				i++;
				if(i>=args.length){
					break;
				}
				if(!args[i].startsWith("-")){
					i++;
					if(i>=args.length){
						break;
					}
				}
				//END  - logic for skipping the unrecognized parameter
			}

			// Switches. Only -runPrerequisites is compared ignoring case; the others must match
			// exactly, and any other switch (such as -help) has no effect here.
			if (!valuedOptions.containsKey(args[i])) {

				if (args[i].equalsIgnoreCase("-runPrerequisites")){
					emPrereqKitArguments.setRunPrerequisites(true);
				} else if (args[i].equals("-runCorrectiveActions")){
					emPrereqKitArguments.setRunCorrectiveActions(true);
				} else if (args[i].equals("-runPostCorrectiveActions")){
					emPrereqKitArguments.setRunPostCorrectiveActions(true);
				} else if (args[i].equals("-showPrereqs")) {
					emPrereqKitArguments.setShowPrereqs(true);
				} else if (args[i].equals("-stopExecOnFirstError")) {
					emPrereqKitArguments.setStopExecOnFirstError(true);
				} else if (args[i].equals("-list")){
					emPrereqKitArguments.setList(true);
				} else if (args[i].equals("-purge")){
					emPrereqKitArguments.setPurge(true);
				} else if (args[i].equals("-showCorrectiveActions")) {
					emPrereqKitArguments.setShowCorrectiveActions(true);
				} else if (args[i].equals("-showPostCorrectiveActions")) {
					emPrereqKitArguments.setShowPostCorrectiveActions(true);
				} else if (args[i].equals("-useHistory")) {
					emPrereqKitArguments.setUseHistory(true);
				}
			} else if (args.length != (i + 1) && !args[i + 1].startsWith("-")) {
				if (args[i].equalsIgnoreCase("-executionType")) {
					emPrereqKitArguments.setExecutionType(args[++i]); 
				} else if (args[i].equalsIgnoreCase("-scenarioName")) {
					emPrereqKitArguments.setExecutionType(args[++i]);
				} else if (args[i].equalsIgnoreCase("-logInDB")) {
					// Any value other than "false" leaves the setting untouched.
					if (args[++i].equalsIgnoreCase("false")) {
						emPrereqKitArguments.setLogInDB(false);
					}
				} else if (args[i].equalsIgnoreCase("-configurationType")) {
					emPrereqKitArguments.setConfigurationType(args[++i]);
				} else if (args[i].equalsIgnoreCase("-export")) {
					emPrereqKitArguments.setExport(args[++i]);
				} else if (args[i].equalsIgnoreCase("-prereqResultLoc")) {
					// results are placed in a prerequisiteResults folder under the given location
					if (!args[i + 1].endsWith("prerequisiteResults")) {
						// The path gets a prerequisiteResults folder and then a trailing
						// separator. On a "/" system, "/tmp/out" becomes
						// "/tmp/out/prerequisiteResults/", while "/tmp/prerequisiteResults"
						// becomes "/tmp/prerequisiteResults/".
						args[i + 1] = args[i + 1].concat(File.separator).concat(
								"prerequisiteResults");
					}
					if (!args[i + 1].endsWith(File.separator)) {
						args[i + 1] = args[i + 1].concat(File.separator);
					}
					emPrereqKitArguments.setPrereqResultLoc(args[++i]);
				} else if (args[i].equalsIgnoreCase("-logLoc")) {
					// The stored log location always ends with a separator, and the change is
					// written back into args.
					if (!args[i + 1].endsWith(File.separator)) {
						args[i + 1] = args[i + 1].concat(File.separator);
					}
					emPrereqKitArguments.setLogLocation(args[++i]);
				} else if (args[i].equalsIgnoreCase("-componentVariables")) {
					emPrereqKitArguments.setComponentVarsRaw(args[++i]);
				} else if (args[i].equalsIgnoreCase("-runOnlyFor")) {
					emPrereqKitArguments.setRunOnlyFor(args[++i]);
				} else if (args[i].equalsIgnoreCase("-responseFile")) {
					emPrereqKitArguments.setResponseFileLoc(args[++i]);
				} else if (args[i].equalsIgnoreCase("-contextName")) {
					emPrereqKitArguments.setContext(args[++i]);
				} else if (args[i].equalsIgnoreCase("-prerequisiteXMLRootDir")) {
					if (!args[i + 1].endsWith(File.separator)) {
						args[i + 1] = args[i + 1].concat(File.separator);
					}
					emPrereqKitArguments.setPrerequisiteXMLRootDir(args[++i]);
				} else if (args[i].equalsIgnoreCase("-prerequisiteXMLLoc")) {
					if (!args[i + 1].endsWith(File.separator)) {
						args[i + 1] = args[i + 1].concat(File.separator);
					}
					emPrereqKitArguments.setPrerequisiteXMLRootDir(args[++i]);
				} else if (args[i].equals("-upgradeVersion")) {
					emPrereqKitArguments.setUpgradeVersion(args[++i]);
				} else if (args[i].equals("-loggerConfigFile")) {
					emPrereqKitArguments.setLoggerConfigFile(args[++i]);
				} else if (args[i].equals("-connectString")) {
					emPrereqKitArguments.setConnectString(args[++i]);
				} else if (args[i].equals("-reposPassword")) {
					emPrereqKitArguments.setReposPassword(args[++i]);
				} else if (args[i].equals("-reposUser")) {
					emPrereqKitArguments.setReposUser(args[++i]);
				} else if (args[i].equals("-dbPassword")) {
					emPrereqKitArguments.setDBPassword(args[++i]);
				} else if (args[i].equals("-dbUser")) {
					emPrereqKitArguments.setDBUser(args[++i]);
				} else if (args[i].equals("-dbRole")) {
					emPrereqKitArguments.setDBRole(args[++i]);
				} else if (args[i].equals("-dbHost")) {
					emPrereqKitArguments.setDBHost(args[++i]);
				} else if (args[i].equals("-dbPort")) {
					emPrereqKitArguments.setDBPort(args[++i]);
				} else if (args[i].equals("-dbSid")) {
					emPrereqKitArguments.setDBSid(args[++i]);
				} else if (args[i].equals("-ssl_keyStore")) {
					emPrereqKitArguments.setSSLKeyStore(args[++i]);
				} else if (args[i].equals("-ssl_trustStore")) {
					emPrereqKitArguments.setSSLTrustStore(args[++i]);
				} else if (args[i].equals("-ssl_keyStoreType")) {
					emPrereqKitArguments.setSSLKeyStoreType(args[++i]);
				} else if (args[i].equals("-ssl_trustStoreType")) {
					emPrereqKitArguments.setSSLTrustStoreType(args[++i]);
				} else if (args[i].equals("-ssl_keyStorePassword")) {
					emPrereqKitArguments.setSSLKeyStorePassword(args[++i]);
				} else if (args[i].equals("-ssl_trustStorePassword")) {
					emPrereqKitArguments.setSSLTrustStorePassword(args[++i]);
				} else if (args[i].equals("-resourceDir")) {
					emPrereqKitArguments.setResourceDir(args[++i]);
				} else if (args[i].equalsIgnoreCase("-disableXmlValidation")) {
					// Only "true" changes the setting; any other value leaves it as it was.
					if (args[++i].equalsIgnoreCase("true")) {
						emPrereqKitArguments.setDisableXmlValidation(true);
					}
				} else if (args[i].equalsIgnoreCase("-prerequisiteResourceLocs")) {
					emPrereqKitArguments.setPrerequisiteResourceLocs(args[++i]);
				} else if (args[i].equalsIgnoreCase("-overwriteStateFile")) {
					// As with -disableXmlValidation, only "true" sets this flag.
					if (args[++i].equalsIgnoreCase("true")) {
						emPrereqKitArguments.setOverwriteStateFile(true);
					}
				} else if (args[i].equalsIgnoreCase("-tempPrerequisiteXMLLoc")) {
					emPrereqKitArguments.setTempPrerequisiteXMLLoc(args[++i]);
				}
			} else {
				// A missing or dash-prefixed value is recorded, and this increment plus the loop's
				// own skips the next token. For example, in "-dbPort -list" the -list token is
				// never applied.
				errOptions.put(args[i]," value for  "  + args[i] + " not found/not proper");
				i++;
			}
		}
	}

	
	/**
	 * set the input options from console argument
	 * @throws EMPKException
	 */
	public void processParamsFromConsole()  throws EMPKException {
		// Unlike processArguments, this path runs no option, operation or mandatory-parameter
		// checks, derives no connect string and prompts for nothing; -help does not exit in this
		// mode.
		parseParameters(PARAM_MODE_EMCONSOLE);
		
		String errorMessage = null;
		StringBuffer sb = new StringBuffer();

		// The messages are joined with no separator, in the HashMap's order, which is not defined,
		// and then thrown as one exception.
		if(!errOptions.isEmpty()) {
			Iterator iterator = errOptions.keySet().iterator();
			String key;
			String value;
			while(iterator.hasNext()) {
				key = iterator.next().toString();
				value = errOptions.get(key).toString();
				sb.append(value);
			}
			  
			errorMessage = sb.toString();
			if(errorMessage != null && !"".equals(errorMessage.trim())) {
			    throw new EMPKException("EXCEPTION_IN_GETTING_VARIABLES" + errorMessage);
			}
		}
	}	
	
}
