package oracle.sysman.install.prereq;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixRegistryOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oip.oipc.oipcr.OipcrExecuteRuleException;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcr.OipcrResult;

public class CheckAgtSrvc {

	
	/*
	 * For windows to verify for the Agent Service name existence.
	 */
	public static String OracleHome = "";
	public static String agentServiceName="";
	public static Logger logger = Logger.getLogger("CheckAgtSrvc");
	
	/**
	 * Check whether the registry key for service name exists or not.
	 * 
	 * @param oRulesEngine
	 * @param sRefFile
	 * @return
	 */
	public static OipcrIResult checkForAgtSrvc(OipcrIRulesEngine oRulesEngine, String sRefFile) {
		OipcrIResult oRes = OipcrResult.NOT_EXECUTED_RESULT;
		if(oRulesEngine != null)
		{
			String type = "";
			String version = "";
			String [] strSplit = {"",""};
			int idx = 0;
			String FS = File.separator;
			String line = "";
			
			String agentBaseDir = System.getProperty("AGENT_BASE_DIR");
			OiiolTextLogger.appendText("value is :"+agentBaseDir);
			try {
							
			if (agentBaseDir != null && !agentBaseDir.equals("")){
				
				OiiolTextLogger.appendText("The value of AGENT_BASE_DIR is:" +  agentBaseDir+ ".");
								
								// Open the agentimage.properties file
					FileInputStream fis1 = new FileInputStream(agentBaseDir + FS + "agentimage.properties");
								// Get the object of DataInputStream
					DataInputStream in1 = new DataInputStream(fis1);
					try {
					while (in1.available() !=0)
					{
					      // Read TYPE and VERSION entries
						line = in1.readLine();
						idx = line.indexOf("=");
						// idx > 0 skips lines without '=' and lines starting with '='. split with
						// limit 2 keeps any later '=' in the value.
						if (idx > 0)
						{
							strSplit = line.split("=",2);
							if(strSplit[0].equals("TYPE"))
							{
								// Surrounding double quotes are removed so the values can be used
								// as path segments.
								type = strSplit[1].replaceAll("\"", ""); 
							}
							if(strSplit[0].equals("VERSION"))
							{
								version = strSplit[1].replaceAll("\"", ""); 
							}
						}
						  
					}
					} finally {
						in1.close();
					}
					/*
					 * After finding agent home, reach the emctl, as the emctl is already modified for getting the name of the windows agent service name
					 * Retrieving the service name from the emctl in the windows agent home.
					 */
					String emctlLoc = agentBaseDir + FS + type + FS + version + FS + "bin" + FS + "emctl.bat" ;
					// On any read error, getServiceName returns "". The lookup below then checks
					// the SYSMAN key itself.
					agentServiceName = getServiceName(emctlLoc, logger);
					OiiolTextLogger.appendText("service name is:" + agentServiceName);
					
					//Check for registry for this service name
					if (OiixRegistryOps.RegKeyExists("HKEY_LOCAL_MACHINE","SOFTWARE\\ORACLE\\SYSMAN\\" + agentServiceName))
					{
						oRes = OipcrResult.FAILED_RESULT;
					}
					else
					{
						oRes = OipcrResult.PASSED_RESULT;
					}
							
							
			}
							
				
				}catch (FileNotFoundException e)
				{
					OiiolTextLogger.appendText("File not found:check whether agentimage.properties exist or not");
					oRes = OipcrResult.FAILED_RESULT;
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				catch (OiilNativeException ne)
				{
					ne.printStackTrace();
				}
		}
		else
		{
			oRes = OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15042",
											OiixResourceBundle.getString("oracle.sysman." +
											"oip.oipc.oipcr.resources.OipcrRuntimeRes",
											"OUI-15042")));
		}
		return oRes;
	}
	
	/** 
	 * returns the service name by reading the emctl.bat file
	 * @param emctlLoc
	 * @return
	 * 
	 */
	public static String getServiceName(String emctlLoc, Logger logger)
	{
		String agentServiceName = "";
		String line = "";
		int idx = 0;
		String [] strSplit = {"",""};
		
		try
		{
			FileInputStream fis1 = new FileInputStream(emctlLoc);
						// Get the object of DataInputStream
			DataInputStream in1 = new DataInputStream(fis1);
			try {
			while (in1.available() !=0)
			{
				line = in1.readLine();
				// Lines beginning with '#' are skipped. A match at column 0 is also skipped,
				// because idx must be greater than 0.
				if (!line.startsWith("#"))
				{
					idx = line.indexOf("AGENT_SERVICE_NAME=");
					if (idx > 0)
					{
						logger.log(Level.INFO,"Line selected:" + line);
						strSplit = line.split("=",2);
						logger.log(Level.INFO,"Value selected:" + strSplit[1]);
						strSplit[1] = strSplit[1].trim();
						agentServiceName = strSplit[1].substring(0,strSplit[1].length() - 1);
						logger.log(Level.INFO,"Agent service name retrieved:" + agentServiceName);
					}
				}						  
				}
			} finally {
				in1.close();
			}
		}
		catch(Exception e)
		{
			logger.log(Level.INFO,"Exception message:" + e.getMessage());
		}
		
		
		return agentServiceName;
	}
	
	
	
	
}
