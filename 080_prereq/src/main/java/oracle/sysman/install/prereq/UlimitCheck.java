/*
 * Checks the soft limit on open file descriptors against required values from a reference host
 * description. getUlimitResult first calls getUlimit, which runs ulimit -n through bash, sends the
 * output to a file in the installer scratch path, reads the first line back and deletes the file.
 * It then loads the genrefhost knowledge source for the given reference file, finds the ULIMIT
 * node, and compares the current limit with the VALUE attribute of each ULIMIT_VALUE child, adding
 * one result detail per child. A current limit of unlimited passes every comparison.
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

public class UlimitCheck
{
	/**
	 * Name of the reference-host node whose children hold the required limits.
	 */
	public static final String S_ULIMIT = "ULIMIT";

	/**
	 * Child element name that the loop matches, ignoring case, through the same literal.
	 */
	public static final String S_ULIMITVALUE = "ULIMIT_VALUE";

	/**
	 * Attribute of each ULIMIT_VALUE element that carries the required number.
	 */
	public static final String S_VALUE = "VALUE";

	/**
	 * Value passed as the message argument of both 9001 document errors.
	 */
	public static final String S_DISK_PROPERTY = "PROPERTY";

	/**
	 * Hidden constructor
	 */
	private UlimitCheck()
	{
		
	}

	/**
	 * Main method to get the ulimit and do the rules engine check.
	 * 
	 * @param oRulesEngine
	 * @param sRefFile
	 * @return OipcrIResult
	 * @throws OixdInvalidDocumentException
	 */
	public static OipcrIResult getUlimitResult(OipcrIRulesEngine oRulesEngine, String sRefFile) throws OixdInvalidDocumentException
    {
        // Holds one detail per matched ULIMIT_VALUE element and becomes the final combined result.
        List oResDetails = new ArrayList();
        String sExpectedValueString = null;
        String sActualValue = null;
        String sRequiredUlimit = null;
        OipcrIResult oRes = OipcrResult.NOT_EXECUTED_RESULT;
        // Stays 0 when the shell output does not parse as an integer, including the text
        // unlimited.
        int AvaUlmt = 0;
        int ReqUlmt = 0;
        if(oRulesEngine != null)
        {
        	String ulimit = getUlimit();
        	if(ulimit != null)
        	{
	            try
	            {
	                try
	                {
	                	// The literal unlimited throws here; the exception is swallowed, and the
	                	// unlimited case is handled by comparing strings later.
	                	AvaUlmt = Integer.parseInt(ulimit.trim());
	                }
	                catch(NumberFormatException e) {}
	                // Knowledge-source failures from this call and the node lookups land in the
	                // catch clauses below as not-executed results.
	                OipchGenericRefHost oGenRefHost = (OipchGenericRefHost)oRulesEngine.getRefKnowledgeSource("genrefhost", sRefFile);
	                Node oUlimitNode = oGenRefHost.getNode(UlimitCheck.S_ULIMIT);
	                Node oDiskNode = oGenRefHost.getNode(UlimitCheck.S_ULIMIT);
	                int i = 0;
	                if(oDiskNode != null)
	                {
	                    NodeList oChildNodes = oUlimitNode.getChildNodes();
	                    if(oChildNodes != null)
	                    {
	                        int nChildNodes = oChildNodes.getLength();
	                        Node oAttrib = null;
	                        for(; i < nChildNodes; i++)
	                        {
	                            Node oChildNode = oChildNodes.item(i);
	                            // Text, comment and other non-matching child nodes are skipped, so
	                            // only ULIMIT_VALUE elements produce details.
	                            if(oChildNode.getNodeType() != Node.ELEMENT_NODE || !oChildNode.getNodeName().equalsIgnoreCase("ULIMIT_VALUE"))
	                                continue;
	                            NamedNodeMap oCompNodeAttribs = oChildNode.getAttributes();
	                            if(oCompNodeAttribs == null)
	                            {
	                                String args[] = {
	                                    "PROPERTY"
	                                };
	                                // This error, and the one for a missing VALUE attribute, is
	                                // not caught below and leaves the method through its throws
	                                // clause.
	                                throw new OixdInvalidDocumentException("9001", OiixResourceBundle.getString("oracle.sysman.install.prereq.resource.PrereqRes", "9001", args));
	                            }
	                            oAttrib = oCompNodeAttribs.getNamedItem("VALUE");
	                            sRequiredUlimit = null;
	                            if(oAttrib == null)
	                            {
	                                String args[] = {
	                                    "PROPERTY"
	                                };
	                                throw new OixdInvalidDocumentException("9001", OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipch.resources.OipchRuntimeRes", "9001", args));
	                            }
	                            sRequiredUlimit = oAttrib.getNodeValue();
	                            try
	                            {
	                                // If VALUE does not parse, ReqUlmt keeps the value from the
	                                // previous element, or 0 for the first one.
	                                ReqUlmt = Integer.parseInt(sRequiredUlimit.trim());
	                            }
	                            catch(NumberFormatException e) { }
	                            
	                            // For example, a current limit of 1024 against VALUE 65536 gives
	                            // 1024 < 65536 and fails, while unlimited against 65536 passes.
	                            if((AvaUlmt < ReqUlmt) && (ulimit.equals("unlimited") != true))
	                            	oRes = OipcrResult.FAILED_RESULT;
	                            else
	                            	oRes = OipcrResult.PASSED_RESULT;
	                            sExpectedValueString = Integer.toString(ReqUlmt);
	                            sActualValue = Integer.toString(AvaUlmt);
	                            // The detail records the parsed number as the actual value, or the
	                            // literal text unlimited, because that case parsed to 0.
	                            if(!ulimit.equals("unlimited"))
	                            	oResDetails.add(new OipcrResultDetails(sActualValue, sExpectedValueString, oRes));
	                            else
	                            	oResDetails.add(new OipcrResultDetails(ulimit, sExpectedValueString, oRes));
	                        }
	
	                    }
	                    // Replaces the last per-element PASSED or FAILED with a result built from
	                    // every collected detail.
	                    oRes = new OipcrResult(oResDetails);
	                }
	            }
	            catch(OipckUnknownBuilderException e)
	            {
	                oRes = OipcrResult.getNotExecutedResult(e);
	            }
	            catch(OipckUnknownKnowledgeSourceException e)
	            {
	                oRes = OipcrResult.getNotExecutedResult(e);
	            }
	            catch(OipckNoReferenceSpecifiedException e)
	            {
	                oRes = OipcrResult.getNotExecutedResult(e);
	            }
	            catch(OipckKnowledgeSourceException e)
	            {
	                oRes = OipcrResult.getNotExecutedResult(e);
	            }
        	}
        	else
        	{
        		// No output from getUlimit fails the check without reading the reference file.
        		oRes = OipcrResult.FAILED_RESULT;
        	}
        }
        else
        {
            // A missing rules engine gives a not-executed result carrying error OUI-15042.
            oRes = OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15042", OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipcr.resources.OipcrRuntimeRes", "OUI-15042")));
        }
        return oRes;
    }

	/**
	 * Util method to execute the ulimit command and get the value
	 * @return String 
	 */
	static String getUlimit()
    {
        String SHELL_LOCATION_SH = "/bin/sh";
        String SOFTLIMIT_DESCRIPTOR_SH = "bash -c \"ulimit -n \" ";
        String sctachPath = System.getProperty("oracle.installer.scratchPath");
        // The scratch path is joined with the file name directly, so the property value needs its
        // trailing separator for the file to land inside that directory.
        String sFile = sctachPath + "ulimit.txt";
        String sCommand = SOFTLIMIT_DESCRIPTOR_SH + ">" + sFile;
        
        String softLimitdescriptor = null;
        int result = 0;
        BufferedReader reader;
        try 
        {
        	OiiolTextLogger.appendText("Invoking command: " + sCommand);
			// The return code is only logged; the output file is read whatever code comes back.
			result  = OiipuUnixOps.sysFunctionEnglish(sCommand);
			OiiolTextLogger.appendText("Return Code of the command: " + result);
			reader=null;
        }
        catch (OiilNativeException e) 
        {
			e.printStackTrace();
			// A native failure returns null, which getUlimitResult turns into a failed result.
			return null;
		}
        try
		{
			reader=new BufferedReader(new FileReader(sFile));
			// Only the first line is read; an empty file gives null.
			softLimitdescriptor=reader.readLine();
			reader.close();
		}
		catch(IOException e)
		{
			// On a read error softLimitdescriptor stays null, and the temporary file is still
			// removed below.
			e.printStackTrace();
		}
        try 
        {
        	//Remove the ulimit.txt file from the scratch path.
        	File tmpFile = new File (sFile);
        	// The file is deleted whether or not reading it succeeded.
        	if (tmpFile.exists())
        		tmpFile.delete();
        }
        catch (Exception e)
		{
			System.out.println("the exception is " + e.getMessage());
			e.printStackTrace();
		}

        return softLimitdescriptor;
    }
	/**
	 * Only prints a message; it does not run the check.
	 */
	public static void main(String[] args)
    {
        System.out.println("Checking for Ulimit");
    }
    
    
}
