/*
 * Patches one additional OMS host through its remote agent as a Runnable task. There are three
 * steps in a fixed order: a prerequisite check, pushing a shell script into the remote install
 * directory, and running that script. Each step returns a boolean, and a false result stops the
 * later steps. The prerequisite check compares version.txt files between the local home and the
 * remote host, updates the remote copy when the versions differ, and checks that the patch
 * location is readable. stepStatus records the current "step#state"; when the run ends, the start
 * and end times are appended and the result is written through TMClientJsonUtil, keyed by restId
 * and addomshost.
 */
package oracle.sysman.nzdt;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.Arrays;

import oracle.sysman.agentupgrade.AgentUpgradeUtil;

public class MultiOMSSession implements Runnable {

	String emdurl = "";
	String patchLoc = "";
    String scriptLoc = "";
	String omsHome = "";
	/**
	 * Holds "<step>#<state>", such as "Pushing Script#Inprogress", and later also
	 * "#<startTime>#<end time>".
	 */
	String stepStatus = "";
	String restId = "";
	String addomshost = "";
	String startTime = "";

	/**
	 * Only stores the arguments; restUId is the key later passed to TMClientJsonUtil.writeJson
	 * together with addomshost.
	 */
	protected MultiOMSSession(String restUId, String omsHome, String emdurl, String patchLoc, String scriptLoc, String addomshost, String startTime) {
		this.emdurl = emdurl;
		this.patchLoc = patchLoc;
		this.omsHome = omsHome;
		this.scriptLoc = scriptLoc;
		this.restId = restUId;
		this.addomshost = addomshost;
		this.startTime = startTime;
	}

	public void run() {
		try {
			System.out.println("Performing the agent code");
			TMClientLogger.writeMsgToLog(addomshost + " : Starting the execution on the add oms");

			System.out.println("MultiOMSSession::process()");
			System.out.println("The agent url " + emdurl);
			TMClientLogger.writeMsgToLog(addomshost + " : The agent url " + emdurl);					
			System.out.println("The patchLoc is " + patchLoc);
		
			// Each step sets an Inprogress status before it starts, so if an exception escapes,
			// the catch block reports the step that was running.
			stepStatus = "Running Prereq#Inprogress";
			TMClientLogger.writeMsgToLog(addomshost + " : Starting the prereq ");
			boolean skipPrereq = false;
			//prereqs only run when the patch location is a path
			if (patchLoc.contains(java.io.File.separator) || patchLoc.contains("/")) {
				// skipPrereq receives runPreSteps' success result; true lets the push step go
				// ahead.
				skipPrereq = runPreSteps(emdurl, omsHome, patchLoc);
			}
			else {
				// A patch location without any path separator skips the checks and counts as
				// passed.
				skipPrereq=true;
			}
			if(skipPrereq) {
				stepStatus = "Pushing Script#Inprogress";
				TMClientLogger.writeMsgToLog(addomshost + " : Completed prereq and starting the push script ");				
				boolean scriptPush = pushScriptToAddOMS(emdurl, omsHome, scriptLoc);					
				if (scriptPush) {
					stepStatus = "Executing Script#Inprogress";
					TMClientLogger.writeMsgToLog(addomshost + " : Completed push script and starting the execute script ");			
					boolean scripExec = executeScript(emdurl, omsHome);
					if (scripExec) {	
                       TMClientLogger.writeMsgToLog(addomshost + " : Completed the execution of the script");
                       stepStatus = "Patching Additional OMS#Completed";
					}else {
						stepStatus = "Executing Script#Failed";
					}
				}else {
					stepStatus = "Pushing Script#Failed";
				}
			}else {
				stepStatus = "Running Prereq#Failed";
			}
			TMClientLogger.writeMsgToLog(addomshost + " : Completed the execution with the status =" + stepStatus);
			Timestamp instant= Timestamp.from(java.time.Instant.now());
			// For example, "Pushing Script#Failed" becomes "Pushing
			// Script#Failed#<startTime>#<now>" before it is written.
			stepStatus += "#" + startTime + "#" + instant;
			TMClientJsonUtil.writeJson(restId,addomshost, stepStatus);
		} catch (Exception e) {
			// Writes whatever status was current when the exception arose, such as "Executing
			// Script#Inprogress"; a failure during this write is only printed.
			try {
				Timestamp instant= Timestamp.from(java.time.Instant.now());
				stepStatus += "#" + startTime + "#" + instant;
				TMClientJsonUtil.writeJson(restId,addomshost, stepStatus);
				TMClientLogger.writeMsgToLog(addomshost + " : Exception while execution the step  =" + stepStatus);
			}catch(Exception ie) {
				ie.printStackTrace();
			}
		}
	}

	/**
	 * Checks the versions in two steps and then checks access. First it compares
	 * OPATCH/version.txt under omsHome locally and on the agent's host, running the shared jar
	 * remotely when they differ. Next it compares OMSPATCHER/version.txt, zipping the local
	 * directory and unzipping it remotely when they differ. Finally it fetches bundle.xml from
	 * sharedLocation through the agent. The first failure returns false.
	 */
	private boolean runPreSteps(String agentUrl, String omsHome, String sharedLocation) {
		String debugStr = "";
		String VERSION_TXT = "version.txt";
		String OMSPATCHER = "OMSPatcher";
		String OPATCH = "OPatch";
		String O_VERSION = "OPATCH_VERSION";
		String OPATCH_ID = "6880880";
		String OPATCH_JAR = "opatch_generic.jar";
		String BIN = "bin";
		String JDK = "jdk";
		String ORACLE_COMMON = "oracle_common";
		String OMS = "oms";
		String JAVA = "java";
		String JAR_OPT = "-jar";
		String SILENT_OPT = "-silent";
		String HOME_OPT = "oracle_home=";
		String UNZIP = "unzip";
		String OMSPATCHER_ZIP = "omspatcher.zip";

		StringBuffer debugStrBuf = new StringBuffer();
		String cmd = omsHome + File.separator + OPATCH + File.separator + VERSION_TXT;
		String cmdArray[] = {cmd};
		String fileContent = readFile(cmd);
		// The version is the text after the first colon, trimmed, so "OPATCH_VERSION: 13.9.4.2.2"
		// gives "13.9.4.2.2". An unreadable file gives "", because indexOf returns -1 and
		// substring(0) returns the empty content.
		String srcVersion = fileContent.substring(fileContent.indexOf(':') + 1).trim();
		System.out.println("The opatch version on Primary OMS is : " + srcVersion + "\n");
		try {
			System.out.println("The agent url is " + agentUrl);
			// The remote file is fetched with the same path that was built from the local omsHome,
			// so both hosts must use the same home path.
			fileContent = AgentUpgradeUtil.getFile(cmdArray, agentUrl, debugStrBuf);
			System.out.println("opatch version output " + debugStrBuf.toString());
		}

		catch (Throwable e) {
			e.printStackTrace();
			System.out.println(e.toString() + e);
			return false;
		}
		String destVersion = "13.9.4.2.2";
		//default used when the remote version file has no OPATCH_VERSION entry
		if (fileContent.indexOf(O_VERSION) != -1) {
			// As on the local side, the version is the text after the first colon of the fetched
			// content.
			destVersion = fileContent.substring(fileContent.indexOf(':') + 1).trim();
		}
		System.out.println("The opatch version on Add OMS is : " + destVersion + "\n");
		if (! (srcVersion.equals(destVersion))) {
			System.out.println("\nThe opatch version on Primary OMS is : " + srcVersion + " and the version on Additional OMS is : " + destVersion + "\n");
			// opatch is to be updated
			String opatch_loc = new File(sharedLocation).getParent() + File.separator + OPATCH_ID + File.separator + OPATCH_JAR;
			if (! (new File(opatch_loc).exists())) {
				System.out.println("The opatch jar is not available at the shared location or opatch version is not the same as that on the Primary OMS or it doesn't have the execute permission. Copy the " + OPATCH_JAR + " used to update the opatch version on Primary OMS to " + opatch_loc + " and retry.");
				return false;
			}
			else {
				// The update runs with the java binary under omsHome/oracle_common/jdk/bin on the
				// remote host.
				cmd = omsHome + File.separator + ORACLE_COMMON + File.separator + JDK + File.separator + BIN + File.separator + JAVA;
			}

			// The argument list is -jar <jar> -silent oracle_home=<omsHome>.
			String cmdArray1[] = {JAR_OPT, opatch_loc, SILENT_OPT, HOME_OPT + omsHome};
			System.out.println("\nExecuting " + cmd + " " + Arrays.toString(cmdArray1) + "command on target " + agentUrl);
			System.out.println(debugStrBuf.toString());
			try {
				// A fresh buffer means the printed output shows only this update run.
				debugStrBuf = new StringBuffer();
				// A thrown error or a nonzero return code fails this step.
				int retVal = AgentUpgradeUtil.performOperation(cmd, cmdArray1, agentUrl, debugStrBuf);
				System.out.println("opatch update output " + debugStrBuf.toString());
				if (retVal != 0) {
					return false;
				}
			}

			catch (Throwable e) {
				return false;
			}
		}
		cmd = omsHome + File.separator + OMSPATCHER + File.separator + VERSION_TXT;
		String cmdArray2[] = {cmd};
		fileContent = readFile(cmd);
		// The buffer is reset here, so only text gathered from this point on reaches the prereq
		// log written at the end.
		debugStrBuf = new StringBuffer();
		srcVersion = fileContent.substring(fileContent.indexOf(':') + 1).trim();
		debugStrBuf.append("The omspatcher version on Primary OMS is : " + srcVersion + "\n");
		try {
			fileContent = AgentUpgradeUtil.getFile(cmdArray2, agentUrl, debugStrBuf);
		}

		catch (Throwable e) {
			debugStrBuf.append(e.toString() + e);
			System.out.println("exception " + debugStrBuf.toString());
			System.out.println(e.toString());
			try {
				TMClientLogger.writeMsgToLog(addomshost + " : Exception while getting the version file =" + debugStrBuf.toString());
			}catch(Exception ie) {
				ie.printStackTrace();
			}
			return false;
		}
		destVersion = "13.9.4.0.0"; //default used when the remote version file has no OMSPATCHER_VERSION entry
		if (fileContent.indexOf("OMSPATCHER_VERSION") != -1) {
			destVersion = fileContent.substring(fileContent.indexOf(':') + 1).trim();
		}
		debugStrBuf.append("The omspatcher version on Add OMS is : " + destVersion + "\n");
		if (! (srcVersion.equals(destVersion))) {
			debugStrBuf.append("\nThe omspatcher version on Primary OMS is : " + srcVersion + " and the version on Additional OMS is : " + destVersion + "\n");
			String omspatcher_loc = new File(sharedLocation).getParent() + File.separator + OMSPATCHER_ZIP;
			// zip runs locally through executeCommand and packs the local OMSPatcher directory
			// into omspatcher.zip beside the patch location, where the remote host must also be
			// able to read it.
			cmd = "zip " + omspatcher_loc + " -r " + omsHome + File.separator + OMSPATCHER;
			debugStrBuf.append("Copying the OMSPatcher from the primary oms to the shared location");
			System.out.println("Copying the OMSPatcher from the primary oms to the shared location\n");
			boolean zipFlag = executeCommand(cmd);
			// If the zip fails or produces no file, the prereqs fail.
			if (zipFlag && new File(omspatcher_loc).exists()) {
				System.out.println("unzipping the omspatcher to the add oms...\n");
				cmd = omsHome + File.separator + BIN + File.separator + UNZIP;
				// zip stores absolute paths without their leading slash, so extracting with -d "/"
				// restores omsHome/OMSPatcher on the remote host, and -o overwrites files that are
				// already there.
				String cmdArray3[] = {"-o", omspatcher_loc, "-d", "/"};

				try {
					// The return code of the unzip is not checked; only a thrown error fails this
					// step.
					AgentUpgradeUtil.performOperation(cmd, cmdArray3, agentUrl, debugStrBuf);
				}

				catch (Throwable e) {
					debugStrBuf.append(e.toString() + e);
					System.out.println("exception " + debugStrBuf.toString());
					try {
						TMClientLogger.writeMsgToLog(addomshost + " : Exception while unziping the omspatcher =" + debugStrBuf.toString());
					}catch(Exception ie) {
						ie.printStackTrace();
					}
					return false;
				}
			} else {
				System.out.println("Copying the OMSPatcher to the shared location failed\n");
				return false;
			}
		}
		// This point is reached when both versions already matched or both updates went through.
		debugStrBuf.append("\nThe 'opatch' and 'omspatcher' is of same versions.");
		// bundle.xml is fetched only to prove that the agent can read the patch location; its
		// content is not inspected.
		String cmd1 = sharedLocation + File.separator + "bundle.xml";
		String[] cmdArray4 = {cmd1};
		try {
			fileContent = AgentUpgradeUtil.getFile(cmdArray4, agentUrl, debugStrBuf);
		} catch(Throwable e) {
			debugStrBuf.append(e.toString()+e);
			debugStrBuf.append("The patch location is not accesible. Copy it to "+sharedLocation);						
			try {
				TMClientLogger.writeMsgToLog(addomshost + " : Exception occured in prereq while checking the patch location prereqs ---- \n" + debugStrBuf.toString());						
			}catch(Exception ie) {
				ie.printStackTrace();
			}			
			return false;
		}

		System.out.println("The output at the end of prereqs "+debugStrBuf.toString());
		try {
			// A failure to write the log does not change the result.
			TMClientLogger.writeMsgToLog(addomshost + " : The output at the end of prereqs ---- \n" + debugStrBuf.toString());						
		}catch(Exception e) {
			e.printStackTrace();
		}

		return true;
	}

	/**
	 * Copies the script at scriptLoc to oracleHome/install/addomsScript.sh on the agent's host,
	 * then runs chmod 755 on it there. It returns false on a failed put, a nonzero chmod code or
	 * any Throwable.
	 */
	private boolean pushScriptToAddOMS(String agentUrl, String oracleHome, String scriptLoc) {

		String destAddOMSScript = oracleHome + File.separator + "install" + File.separator + "addomsScript.sh";
		System.out.println("In the pushScripttoAddOMS --- destAddOMSScript " + destAddOMSScript);
		StringBuffer debugStrBuf = new StringBuffer();
		boolean status = false;
		try {
			System.out.println("calling the put file "+destAddOMSScript+" to source "+scriptLoc);
	    	status = AgentUpgradeUtil.putFile(scriptLoc, destAddOMSScript, agentUrl ,debugStrBuf);	
	    	if(!status) {
				debugStrBuf.append("\nFile " + destAddOMSScript + " push has failed");				
				System.out.println(debugStrBuf.toString());				
				return false;			
			}else {        
			debugStrBuf.append("\nFile " + destAddOMSScript + " is pushed to the oms successfully");
			System.out.println(debugStrBuf.toString());
        }
		// The script must be executable, because executeScript runs it directly by its path.
		String cmd = "chmod";	
		String cmdArrayForChmod[] = {"755",destAddOMSScript};
		System.out.println("calling the chmod file " + destAddOMSScript);
		int retValue = AgentUpgradeUtil.performOperation(cmd , cmdArrayForChmod, agentUrl, debugStrBuf);
		System.out.println("Remote file value " + destAddOMSScript);
		if(retValue != 0) {
			return false;
		}
		}catch (Throwable e)
		{
			System.out.println(e.toString()+e);
			debugStrBuf.append(e.toString());
			System.out.println(debugStrBuf.toString());
			try {
				TMClientLogger.writeMsgToLog(addomshost + " : Exception occured in push script ---- \n" + debugStrBuf.toString());						
			}catch(Exception ie) {
				ie.printStackTrace();
			}			
			return false;
		}
		// Reached only after both the put and the chmod have succeeded.
		try {
			TMClientLogger.writeMsgToLog(addomshost + " : The output at the end of push script  ---- \n" + debugStrBuf.toString());						
		}catch(Exception e) {
			e.printStackTrace();
		}	
		return true;
	}
	
	/**
	 * Runs the script that pushScriptToAddOMS placed at the same path, so the push must come
	 * first. The command and its single argument are both the script path, and only a return code
	 * of 0 counts as success.
	 */
	private boolean executeScript(String agentUrl, String oracleHome) {
		String destAddOMSScript = oracleHome + File.separator + "install" + File.separator + "addomsScript.sh";
		System.out.println("In the executeScript --- destAddOMSScript " + destAddOMSScript);
		String cmd_string = destAddOMSScript;
		String[] cmdArray = {cmd_string};
		StringBuffer debugStrBuf = new StringBuffer();
		int retVal=-1;
	     
	    try {
	    	TMClientLogger.writeMsgToLog(addomshost + " : In the executeScript --- destAddOMSScript " + destAddOMSScript);
		    retVal = AgentUpgradeUtil.performOperation(cmd_string ,cmdArray, agentUrl, debugStrBuf);	        
		    System.out.println(debugStrBuf.toString());
	    	TMClientLogger.writeMsgToLog(addomshost + " : The output at the end of execute script  ---- \n" + debugStrBuf.toString());
	    	if(retVal == 0)
	    		return true;
	    	else
	    		return false;
	    	}catch (Throwable e) {
	    	System.out.println(e.toString()+e);
	    	debugStrBuf.append(e.toString());
	    	try {
	    		TMClientLogger.writeMsgToLog(addomshost + " : Exception occured in execute script ---- \n" + debugStrBuf.toString());						
	    	}catch(Exception ie) {
	    		ie.printStackTrace();
	    	}
	    	return false;
	    }
	}

    /**
     * Returns true and has no side effects.
     */
    private static boolean runPostSteps() {
		return true;
	}	

    /**
     * Returns the whole file decoded with the platform default charset. On any error it prints the
     * message and returns "", which the version parsing turns into an empty version.
     */
    private static String readFile(String fileName) {
        String data="";
        try{
            data = new String(Files.readAllBytes(Paths.get(fileName)));
        }catch(Exception e){
            System.out.println(e.getMessage());
        }
        return data;
    }

    /**
     * Runtime.exec(String) splits the command on whitespace and runs it without a shell, so each
     * token becomes a separate argument. Each output line is copied to the TMClient log.
     */
    public static boolean executeCommand(String command){
		System.out.println("The command is "+command);
		try {
			TMClientLogger.writeMsgToLog("The command after checking the OS is "+command);
			Runtime run = Runtime.getRuntime();			 		
			Process pr = run.exec(command);
			// Output is read before waiting for the process to exit, and only an exit code of 0
			// counts as success.
			BufferedReader buf = new BufferedReader(new InputStreamReader(pr.getInputStream()));
			String line = "";
			while ((line=buf.readLine())!=null) {
				TMClientLogger.writeMsgToLog(line);
			}
			if (pr.waitFor() != 0) {
				System.out.println("The command : "+command+" failed");
				return false;
			}
		} catch(Exception e) {
			System.out.println("The command : "+command+" failed");
			return false;
		}
		return true;
	}
	
}
