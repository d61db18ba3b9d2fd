/*
 * Implements a prerequisite rule that compares the shell's hard limit on open file descriptors
 * with a maximum taken from the reference host document. getUlimitMaxResult first calls getUlimit,
 * which runs ulimit -Hn through /bin/sh and redirects its output to ulimitmax.txt under the
 * installer scratch path. getUlimit then reads the first line and deletes the file.
 * getUlimitMaxResult then walks the ULIMIT_MAX_VALUE elements under the ULIMITMAX node of the
 * genrefhost knowledge source. It adds one passed or failed detail per element and wraps the
 * details into one result. A null limit or a failed knowledge-source lookup gives a not-executed
 * result.
 */
package oracle.sysman.install.prereq;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.osd.unix.OiipuUnixOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oip.oipc.oipch.OipchGenericRefHost;
import oracle.sysman.oip.oipc.oipck.OipckKnowledgeSourceException;
import oracle.sysman.oip.oipc.oipck.OipckNoReferenceSpecifiedException;
import oracle.sysman.oip.oipc.oipck.OipckUnknownBuilderException;
import oracle.sysman.oip.oipc.oipck.OipckUnknownKnowledgeSourceException;
import oracle.sysman.oip.oipc.oipcr.OipcrExecuteRuleException;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcr.OipcrResult;
import oracle.sysman.oip.oipc.oipcr.OipcrResultDetails;
import oracle.sysman.oix.oixd.OixdInvalidDocumentException;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AixUlimitMaxCheck{
	
	/**
	 * Reference-host node name whose child elements hold the allowed maximum.
	 */
	public static final String S_ULIMIT = "ULIMITMAX";
	/**
	 * Child element name, matched case-insensitively, whose VALUE attribute is the allowed
	 * maximum.
	 */
	public static final String S_ULIMITVALUE="ULIMIT_MAX_VALUE";
	public static final String S_VALUE = "VALUE";
	/**
	 * Sole message argument used when the limit element lacks attributes.
	 */
	public static final String S_DISK_PROPERTY = "PROPERTY";	
	
	/**
	 * Separator used to build the scratch file path in getUlimit.
	 */
	public static String FS = File.separator;

	/**
	 * All members are static, so no instances are created.
	 */
	private AixUlimitMaxCheck() {
	}
	
	/**
	 * @param oRulesEngine
	 *            rulesengine instance
	 * @param sRefFile
	 *            refhost.xml
	 * @return OipcrIResult
	 * @throws OixdInvalidDocumentException
	 */
	public static OipcrIResult getUlimitMaxResult(
			OipcrIRulesEngine oRulesEngine, String sRefFile)
			throws OixdInvalidDocumentException {
		List oResDetails = new ArrayList();
		
		String sExpectedValueString = null;
		String sActualValue = null;
		String sRequiredUlimit=null;
	    //for initial, final and partial results
		OipcrIResult oRes = OipcrResult.NOT_EXECUTED_RESULT;
	    // Both stay 0 when their text fails to parse, which includes a limit reported as
	    // unlimited; the comparison below handles unlimited separately.
	    int AvaUlmt=0;
        int ReqUlmt=0;
        if (oRulesEngine != null) 

		{
          
        	// getUlimit may return null, in which case the rule is reported as not executed.
        	String ulimit =getUlimit();
        	if (ulimit == null)
        	{
        		return OipcrResult.NOT_EXECUTED_RESULT;
        	}
        	try{
        		// The text is trimmed before parsing, and a NumberFormatException is swallowed,
        		// which leaves AvaUlmt at 0.
        		AvaUlmt=Integer.parseInt(ulimit.trim());
        		OiiolTextLogger.appendText("Entered in ulimit"+AvaUlmt);
        	}
        	catch(NumberFormatException nfe)
        	{
        		
        	}
			try 
			{
				
				OipchGenericRefHost oGenRefHost = (OipchGenericRefHost) oRulesEngine
						.getRefKnowledgeSource("genrefhost",
								sRefFile);
				
				
				Node oUlimitNode = oGenRefHost.getNode(S_ULIMIT);
				
				Node oDiskNode = oGenRefHost.getNode(S_ULIMIT);
				
               
				int i;

				if (oDiskNode != null) 
				{
					NodeList oChildNodes = oUlimitNode.getChildNodes();
					if (oChildNodes != null) 
					{
						int nChildNodes = oChildNodes.getLength();
						Node oChildNode, oAttrib = null;
						NamedNodeMap oCompNodeAttribs;
                       // Only element children named ULIMIT_MAX_VALUE count, and each one adds a
                       // detail.
                       for (i = 0; i < nChildNodes; i++) 
                       {
							oChildNode = oChildNodes.item(i);
							if (oChildNode.getNodeType() == Node.ELEMENT_NODE) 
							{
								if (oChildNode.getNodeName().equalsIgnoreCase(S_ULIMITVALUE)) 
								{
									oCompNodeAttribs = oChildNode.getAttributes();
									if (oCompNodeAttribs == null) 
									{
										String args[] = new String[] { S_DISK_PROPERTY };

										// An element without attributes is treated as a malformed
										// document, and the exception leaves the method.
										throw new OixdInvalidDocumentException(
												"9001",
												OiixResourceBundle.getString(
														"oracle.sysman.install.prereq.resource.PrereqRes",
														"9001",
														args));
									}
									oAttrib = oCompNodeAttribs.getNamedItem(S_VALUE);
                                       sExpectedValueString = null;
                                       sActualValue =null;
									if (oAttrib == null) 
									{
										String args[] = new String[] { S_DISK_PROPERTY };

										throw new OixdInvalidDocumentException(
												"9001",
												OiixResourceBundle
						                     		.getString(
						                        	"oracle.sysman.oip.oipc.oipch.resources.OipchRuntimeRes",
						                              "9001",
						                              args));
									}
									sRequiredUlimit= oAttrib.getNodeValue();
									try{
                           				// A non-numeric VALUE is swallowed and leaves ReqUlmt at
                           				// 0, so any positive parsed limit then fails.
                           				ReqUlmt=Integer.parseInt(sRequiredUlimit.trim());
                           			}catch(NumberFormatException nfe)
                           			{
                           				
                           			}
       							 												   
									// An unlimited limit always fails, and the check is an exact
									// match on the untrimmed first line returned by getUlimit.
									if(ulimit.equals("unlimited"))
							 				{
							 					oRes=OipcrResult.FAILED_RESULT;
												
							 				}
                                    else 
                                    {
                                    	
                            			// Passes when the current hard limit does not exceed the
                            			// maximum. With VALUE 65536, a limit of 65536 passes and a
                            			// limit of 131072 fails.
                            			if(AvaUlmt<=ReqUlmt)
                            			{
                            				oRes=OipcrResult.PASSED_RESULT;
                            			}
                            			else
                            				oRes=OipcrResult.FAILED_RESULT;
									
                                    }	
						     		sExpectedValueString=Integer.toString(ReqUlmt);
									sActualValue=Integer.toString(AvaUlmt);
									// For an unlimited limit, the detail shows the raw text rather
									// than the 0 left in AvaUlmt.
									if(ulimit.equals("unlimited"))
									   oResDetails.add(new OipcrResultDetails(ulimit, sExpectedValueString, oRes));
									else
									   oResDetails.add(new OipcrResultDetails(sActualValue, sExpectedValueString, oRes));
							 		
                                }					
							}
						}

					}
					 // Built even when no element matched, which gives an empty detail list; if
					 // the ULIMITMAX node is absent, the result stays NOT_EXECUTED_RESULT.
					 oRes = new OipcrResult(oResDetails);
				}
			} catch (OipckUnknownBuilderException obe) 
			{
				oRes = OipcrResult.getNotExecutedResult(obe);
			} 
			catch (OipckUnknownKnowledgeSourceException ue) 
			{
				oRes = OipcrResult.getNotExecutedResult(ue);
			} 
			
			catch (OipckNoReferenceSpecifiedException ne) 
			{
				oRes = OipcrResult.getNotExecutedResult(ne);
			}
			
			catch (OipckKnowledgeSourceException ke) 
			{
				oRes = OipcrResult.getNotExecutedResult(ke);
			}
			
		} else 
		{
			
			// A null rules engine yields a not-executed result carrying OUI-15042.
			oRes = OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException(
					"OUI-15042", OiixResourceBundle
							.getString(
									"oracle.sysman.oip.oipc.oipcr.resources.OipcrRuntimeRes",
									"OUI-15042")));
		}
		return oRes;
	}
	
  
    /**
     * Returns the first line written by ulimit -Hn. It returns null when the native call throws,
     * when the command returns a nonzero status, or when the file cannot be read. If /bin/sh is
     * absent, no command runs, but the method still tries to read any existing file at that path.
     */
    static String getUlimit() {

        String SHELL_LOCATION_SH = "/bin/sh";

        String SOFTLIMIT_DESCRIPTOR_SH = "/bin/sh -c \"ulimit -Hn \" ";

        // If oracle.installer.scratchPath is unset, string concatenation makes the path begin with
        // the text null.
        String sctachPath = System
                .getProperty("oracle.installer.scratchPath");

        String sFile = sctachPath + FS + "ulimitmax.txt";

        // The shell redirects the command output into the scratch file, which is read back below;
        // the native call itself returns only an int status.
        String sCommand = SOFTLIMIT_DESCRIPTOR_SH + ">" + sFile;

        
        OiiolTextLogger.appendText("Entered in ulimit");
        String softLimitdescriptor = null;
        int result = 0;
        
		if (new File(SHELL_LOCATION_SH).exists())
		{
            try
            {
                OiiolTextLogger.appendText("Invoking command: " + sCommand);
                result = OiipuUnixOps.sysFunctionEnglish(sCommand);

                OiiolTextLogger.appendText("Return Code of the command: "
                        + result);
            }
            catch (OiilNativeException s)
            {
                s.printStackTrace();
                
                return null;
               
            }
            // A nonzero status returns null before the file is read, and in that case the file is
            // also not deleted.
            if (0 != result)
            {
                return null;
                
            }
        }

        BufferedReader reader = null;
        try
        {
            reader = new BufferedReader(new FileReader(sFile));
            // Only the first line is kept. On IOException the stack trace is printed and the value
            // stays null, but deletion below still runs.
            softLimitdescriptor = reader.readLine();
            reader.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        // delete the file once the data has been retrieved.
        try
        {
            File tmpFile = new File(sFile);
            // The boolean result of delete and any exception from this block are ignored.
            if (tmpFile.exists())
            {
                tmpFile.delete();
            }
        }
        catch (Exception e)
        {

        }


        OiiolTextLogger.appendText("value of descriptor" + softLimitdescriptor);

        return softLimitdescriptor;
    }
    
    /**
     * Only prints a message and runs no check.
     */
    public static void main(String[] args)
    {
    	System.out.println("Checking for Ulimit max value on aix");
    	

    }

}
