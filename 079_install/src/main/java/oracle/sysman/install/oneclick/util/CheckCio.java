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

	/**
	 * Runs the check only when the platform code is 212 or 610. Anywhere else it returns a default
	 * EMGCReturnType untouched. Exit code 3 means an option starting with "cio" was found, and 4
	 * means the command failed or could not run.
	 */
	public static EMGCReturnType checkcioaix(String Location)
	{
		EMGCReturnType retVal = new EMGCReturnType();
		String command = "lsfs -c";
		String[] parts = new String[0];
		String pattern="^cio";

		Pattern r= Pattern.compile(pattern);
		
		ArrayList<String> output=new ArrayList<String>();	
		
		if(  OiixPlatform.getCurrentPlatform() == 212 || OiixPlatform.getCurrentPlatform() == 610 )

		{
		
           try
           {
        	    // walk up to the top-level directory directly below the root
        	    do{
                String SEPARATOR = System.getProperty("file.separator");
                String Parent = new File(Location).getParent();

                Location = Parent;
        	    }while(!new File(Location).getParent().equals("/"));
               
           // The mount point is appended to the command with a space, so a path containing spaces
           // is split into several arguments.
           Process proc = Runtime.getRuntime().exec(command+" "+ Location);   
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
				
				// Each colon-separated field is tested on its own, so a field beginning with "cio"
				// counts as enabled.
				parts= ((String) it.next()).split(":");
				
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
		}  

		return retVal;
		
 }

}
