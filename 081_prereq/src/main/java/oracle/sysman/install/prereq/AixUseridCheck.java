/*
 * Runs "id -u" to get the numeric id of the user running the installer, passes when that id is
 * below 65535 and fails otherwise. Any stderr output from the command is copied to the installer
 * log.
 */
package oracle.sysman.install.prereq;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oip.oipc.oipcr.OipcrExecuteRuleException;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcr.OipcrResult;
import oracle.sysman.oix.oixd.OixdInvalidDocumentException;

public class AixUseridCheck {

	
	/**
	 * Verify if agent user id is less than 65535
	 * 
	 * @param oRulesEngine
	 * @param sRefFile
	 * @return
	 * @throws OixdInvalidDocumentException
	 * @throws IOException
	 * @throws InterruptedException 
	 */
	public static OipcrIResult AixUseridCheckAgent(OipcrIRulesEngine oRulesEngine, String sRefFile) throws OixdInvalidDocumentException, IOException, InterruptedException
    {
                // Stays NOT_EXECUTED if the command prints nothing on stdout or an IOException or
                // interruption occurs.
                OipcrIResult oRes = OipcrResult.NOT_EXECUTED_RESULT;

                if(oRulesEngine != null)
                {
                                 String s = null;
                                try {

                                	Process p = Runtime.getRuntime().exec("id -u");

                                	// Output is read only after the process exits, which suits the
                                	// single short line that id -u prints.
                                	p.waitFor();
                                	
                    				
                                	BufferedReader reader =new BufferedReader(new InputStreamReader(p.getInputStream()));

                                	BufferedReader stderr = new BufferedReader(new InputStreamReader(p.getErrorStream()));

                    				// Each stdout line sets the result, so the last line decides
                    				// it.
                    				while ((s = reader.readLine()) != null)
									{

										// The comparison is strict: "501" passes, and "65535"
										// fails. A non-numeric line makes parseInt throw
										// NumberFormatException, which is not caught here and
										// reaches the caller.
										if (Integer.parseInt(s) < 65535) {
											oRes = OipcrResult.PASSED_RESULT;
										} else {
											oRes = OipcrResult.FAILED_RESULT;
										}
									}

									// stderr is read only after stdout has reached end-of-file.
									while ((s = stderr.readLine()) != null) {
                            			OiiolTextLogger.appendText("the system error is:" +  s);
                            		}
                    			
								} catch (IOException e)
									{
										e.printStackTrace();
											
									}catch (InterruptedException e) {						
									
								}

                 }
				else
				{
					// A null engine gives a not-executed result with the OUI-15042 message from
					// the runtime resource bundle.
					oRes = OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15042",
                                                                                                                OiixResourceBundle.getString("oracle.sysman." +
                                                                                                                                                                "oip.oipc.oipcr.resources.OipcrRuntimeRes",
                                                                                                                                                                "OUI-15042")));
                }
		                return oRes;
	}	
	
	
}
