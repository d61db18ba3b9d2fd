/*
 * Checks that the directory in the AGENT_BASE_DIR system property is owned by the agent user, then
 * walks up its ancestor directories, which may also be owned by root, and turns the outcome into a
 * rules-engine result. The user is USER_NAME, or the JVM's user.name when USER_NAME is empty, and
 * owner RUN_AS is accepted too. execCommand runs a command, may write one password line to its
 * stdin and drains stdout and stderr on two StreamGobbler threads. Those threads log each line and
 * append every "SEVERE:" line to the shared static msg.
 */
package oracle.sysman.install.prereq;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.UserPrincipal;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oip.oipc.oipcr.OipcrExecuteRuleException;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcr.OipcrResult;
import oracle.sysman.oix.oixd.OixdInvalidDocumentException;

/**
 * Verifies the ownership of the agent base directory and its parent directories.
 */
public class ABDCheck {

	/**
	 * Shared by both gobbler threads of a command, so it is only appended to while holding the
	 * ABDCheck class lock.
	 */
	public static String msg = "";
	public static String line = "";
	
	/**
	 * Returns PASSED only if every ownership check succeeds. It stays NOT_EXECUTED when
	 * AGENT_BASE_DIR is empty, and any exception, such as Files.getOwner on a missing path, gives
	 * FAILED.
	 */
	public static OipcrIResult ABDCheckOwner(OipcrIRulesEngine oRulesEngine, String sRefFile) throws OixdInvalidDocumentException, IOException, UnsupportedOperationException
    {
		OipcrIResult oRes = OipcrResult.NOT_EXECUTED_RESULT;
		int exitStatus = 0;

		if(oRulesEngine != null)
		{
			try {

				String command = ""; 
				String type = "";
				String version = "";
				String [] strSplit = {"",""};
				int idx = 0;
				String FS = File.separator;
				String stageLocation="";
				String parentDir="";
				String agentBaseDir = System.getProperty("AGENT_BASE_DIR");
				String agtBaseDir = agentBaseDir;
				String userName = System.getProperty("USER_NAME");
				String runAsUser = System.getProperty("RUN_AS");
				boolean proceed = true;
				
				stageLocation = System.getProperty("STAGE_LOCATION");
				
				//check for user account from which script is being run
				if(userName == null || userName.equals(""))
					userName = System.getProperty("user.name");

				if (agentBaseDir != null && !agentBaseDir.equals("")){
					
					OiiolTextLogger.appendText("The value of AGENT_BASE_DIR is:" +  agtBaseDir+ ".");

					if(userName != null && !userName.equals("") && proceed)
					{								
						// Set before the checks so that any failing check below can overwrite it.
						oRes = OipcrResult.PASSED_RESULT;

					 	Path path = Paths.get(agentBaseDir); 
						UserPrincipal owner = Files.getOwner(path); 
						String username = owner.getName();
					 	
						// When RUN_AS is unset, runAsUser is null and equals(null) is false, so
						// only the agent user matches.
						if ( ! (username.equals(userName) || (username.equals(runAsUser))) )
					 	{
					 		OiiolTextLogger.appendText("Agent Base Directory is not owned by agent user :" + userName);
						 	oRes = OipcrResult.FAILED_RESULT;
						 	proceed = false;
					 	}						
					 	
					 	if(proceed)
					 	{
					 		parentDir = new File(agentBaseDir).getParent();
					 		
					 		// For /u01/app/agent this checks /u01/app and then /u01, and stops at
					 		// "/", so the root directory itself is never checked.
					 		while(parentDir != null && !parentDir.equals("/"))
					 		{
					 			path = Paths.get(parentDir);
					 			owner = Files.getOwner(path); 
					 			username = owner.getName();
					 				
					 			if ( ! ( (username.equals(userName) || (username.equals("root")) || (username.equals(runAsUser)) ) ))
					 			{
					 				OiiolTextLogger.appendText("Parent Directory of Agent Base Directory is not owned by agent user :" + userName + " or root user"  );
								 	oRes = OipcrResult.FAILED_RESULT;
								 	// Stops at the first offending ancestor, so higher directories
								 	// are neither checked nor logged.
								 	break;
							 	}
					 			
					 			parentDir = new File(parentDir).getParent();
					 		}
					 	
					 	}
					}					
				}												
			}
			catch (Exception e)
			{e.printStackTrace();
				oRes = OipcrResult.FAILED_RESULT;
			}
		}
		else
		{
			// A null engine gives a not-executed result carrying the OUI-15042 message from the
			// runtime resource bundle.
			oRes = OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15042",
											OiixResourceBundle.getString("oracle.sysman." +
											"oip.oipc.oipcr.resources.OipcrRuntimeRes",
											"OUI-15042")));
		}

		return oRes;
    }
	
	/**
	 * Returns the process exit code, or 1 when exec throws IOException or the wait is interrupted.
	 * password must be non-null, and an empty one writes nothing to stdin.
	 */
	public static int execCommand( String cmd, boolean passEnv, String password, Logger logger) 
	{
		int exitStatus = 1;
		String errata = "";
		
		try {
			
			Runtime rt = Runtime.getRuntime();
			Process proc = null;
			if (passEnv)
			{
				proc = rt.exec(cmd);
			}
			else
			{
				proc  = rt.exec(cmd);				
			}
			// The command runs once. This process is read, fed the password and waited on,
			// whatever passEnv is.
			
			StreamGobbler errorGobbler = new StreamGobbler(proc.getErrorStream(), "ERROR", logger);            
			StreamGobbler outputGobbler = new StreamGobbler(proc.getInputStream(), "OUTPUT", logger);  
						
			// Start the gobblers and wait for them to join us back:
		    errorGobbler.start();
		    // Both readers start before the password is written and before waitFor, so a child
		    // that fills its output pipe can't block the process forever.
		    outputGobbler.start();
			
		    
			if (proc != null)
			{
				if (password.length() > 0)
				{
					BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(proc.getOutputStream())) ;
					bw.write(password,0,password.length());
					bw.newLine();
					bw.flush();
					// Closing stdin after the single line gives the child end-of-file on its
					// input.
					bw.close();
				}
							
				proc.waitFor();
				
				// Each join waits at most 2000 ms, so the collected output may lack lines that a
				// gobbler is still reading.
				errorGobbler.join( 2000);
				outputGobbler.join( 2000);

				errata = "STDERR=\n" + errorGobbler.getErrata();
				errata += "\nSTDOUT=\n" + outputGobbler.getErrata();
			}
			
			// Called only after waitFor, so the process has ended and exitValue does not throw.
			exitStatus = proc.exitValue();
			
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		catch (InterruptedException e)
		{
		}

		return exitStatus;
	}	


	/**
	 * Stream Gobbler 
	 */
	static class StreamGobbler extends Thread
	{
	    InputStream is;
	    String type;
	    /**
	     * Holds every line read so far, each preceded by a newline.
	     */
	    String data = "";
	    Logger logger = null;
	    
	    StreamGobbler(InputStream is, String type)
	    {
	        this.is = is;
	        this.type = type;
	    }

	    StreamGobbler(InputStream is, String type, Logger logger)
	    {
	        this.is = is;
	        this.type = type;
	        this.logger = logger;
	    }
	    
	    String getErrata()
	    {
	    	return data;
	    }
	    
	    @Override
		public void run()
	    {
	        try
	        {
	            InputStreamReader isr = new InputStreamReader(is);
	            BufferedReader br = new BufferedReader(isr);
	            String line=null;
	            // Reads until the stream reaches end-of-file, which happens when the process
	            // closes that stream.
	            while ( (line = br.readLine()) != null)
	            {
	                // With a logger, each line is also logged at INFO and "SEVERE:" lines are
	                // collected in msg; both branches print the line to stdout and to the
	                // installer log.
	                if (logger != null)
	                {
	                	logger.log(Level.INFO, line);
	                	data += "\n" + line;
	                   
	                	if(line.startsWith("SEVERE:"))
	                	{
	                		synchronized (ABDCheck.class)
	                		{
	                			msg += line;
	                		}
	                	}
	                	System.out.println(line);
	                	OiiolTextLogger.appendText(line);
	                }
	                else
	                {
	                	data += "\n" + line;
	                	System.out.println(line);
	                	OiiolTextLogger.appendText(line);
	                }
	            }
	        } 
	        catch (IOException ioe)
	        {
	            ioe.printStackTrace();  
	        }
	    }
	}

}
