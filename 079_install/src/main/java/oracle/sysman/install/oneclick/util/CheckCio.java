package oracle.sysman.install.oneclick.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.oii.oiix.OiixPlatform;

public class CheckCio {

	private static void closeStreams(Process proc)
	{
		try { proc.getInputStream().close(); } catch (IOException e) { }
		try { proc.getOutputStream().close(); } catch (IOException e) { }
		try { proc.getErrorStream().close(); } catch (IOException e) { }
	}

	/**
	 * Runs the check only when the platform code is 212 or 610. Anywhere else it returns a default
	 * EMGCReturnType untouched. Exit code 3 means a "cio" option was found, and 4
	 * means the command failed or could not run.
	 */
	public static EMGCReturnType checkcioaix(String Location)
	{
		EMGCReturnType retVal = new EMGCReturnType();
		String[] parts = new String[0];
		String pattern="(^|,)cio(,|$)";

		Pattern r= Pattern.compile(pattern);
		
		ArrayList<String> output=new ArrayList<String>();	
		
		if(  OiixPlatform.getCurrentPlatform() == 212 || OiixPlatform.getCurrentPlatform() == 610 )

		{
		
           Process proc = null;
           try
           {
        	    // walk up to the top-level directory directly below the root
        	    while(new File(Location).getParent() != null && !new File(Location).getParent().equals("/")){
                String SEPARATOR = System.getProperty("file.separator");
                String Parent = new File(Location).getParent();

                Location = Parent;
        	    }
               
           // The mount point is passed as its own argument, so a path containing spaces
           // stays whole.
           proc = Runtime.getRuntime().exec(new String[] {"lsfs", "-c", Location});
           proc.waitFor();
        	
		 try {
             // waitFor returns the exit status it already got. A non-zero status ends the check
             // before any output is read.
             if (proc.waitFor() != 0) {
                 EMGCLoggingUtil.writeToLogAndConsole("CIO Check exit value = " + proc.exitValue());     
                 retVal.setExitcode(4);
                 retVal.setErrorMsg(ResourceBundleManager.getString("cs_LocationNotbecioenabledWarn"));
                 return retVal; 
             }
         } catch (InterruptedException e) {
         	 e.printStackTrace();
         }
       	
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					proc.getInputStream()));
			String line;
			// Output is read only after the process ends. A process that fills its pipe buffer
			// before exiting would block.
			while ((line = reader.readLine()) != null) {
				output.add(line);
			}
			Iterator<String> it= output.iterator();
			while (it.hasNext()) {
				
				// Each colon-separated field is tested on its own, so a field listing "cio" among
				// its comma-separated options counts as enabled.
				parts= it.next().split(":");
				
				for(int j=0;j<parts.length;j++)
				{
					
					Matcher m = r.matcher(parts[j]);
					if(m.find())
				 	  {
					    EMGCLoggingUtil.writeToLogAndConsole("CIO check is enabled");
					    retVal.setExitcode(3);
						return retVal;
				 	  }
				}
			}	
       }
		    	       
           catch(IOException iocstExp){
        	   EMGCLoggingUtil.writeToLogAndConsole("IO Exception ,possible cause could be command does'nt exist");
        	   retVal.setExitcode(4);
        	   retVal.setErrorMsg(ResourceBundleManager.getString("cs_LocationNotbecioenabledWarn"));
        	   return retVal;
           }
           
           catch(InterruptedException Inep)
           {
          }
           finally
           {
        	   if (proc != null) closeStreams(proc);
           }
		}  

		return retVal;
		
 }

}
