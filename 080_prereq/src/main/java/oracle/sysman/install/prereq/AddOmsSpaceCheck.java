/*
 * Implements a prerequisite rule that compares the free space on the volume holding ORACLE_HOME
 * with a required size read from the reference host document. checkDiskSpace reads ORACLE_HOME
 * from the rules engine session context. It asks the platform file system for that path's volume
 * and its free space. It then walks the TEMP_SIZE elements under the DISKSPACE node of the
 * genrefhost knowledge source built from sRefFile. Each TEMP_SIZE element yields one passed or
 * failed detail, and the details are wrapped into a single result. Lookup failures give a
 * not-executed result, and malformed entries throw OixdInvalidDocumentException.
 */
package oracle.sysman.install.prereq;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiix.OiixFileOps;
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

public class AddOmsSpaceCheck 
{
	
	/**
	 * Name of the reference-host node whose child elements hold the space requirements.
	 */
	public static final String S_DISK = "DISKSPACE";

	/**
	 * Child element name, matched case-insensitively, that carries one space requirement.
	 */
	public static final String S_TEMPSIZE = "TEMP_SIZE";

	
	/**
	 * Attribute names read from each TEMP_SIZE element: the required amount and its unit, where GB
	 * is recognised and any other text is treated as MB.
	 */
	public static final String S_VALUE = "VALUE";
	public static final String S_UNIT = "UNIT";
	
	/**
	 * Sole message argument used when a TEMP_SIZE element lacks attributes.
	 */
	public static final String S_DISK_PROPERTY = "PROPERTY";		
	/**
	 * @param oRulesEngine
	 *            rulesengine instance
	 * @param sRefFile
	 *            refhost.xml
	 * @return OipcrIResult
	 * @throws OixdInvalidDocumentException
	 */
	public static OipcrIResult checkDiskSpace(OipcrIRulesEngine oRulesEngine,
			String sRefFile) throws OixdInvalidDocumentException 
	{
		// Collects one detail per matching TEMP_SIZE element, and its contents become the final
		// result.
		List oResDetails = new ArrayList();
		String unit = "MB";
		String sExpectedValueString = null;
		String sActualValue = null;

		double nSpace = 0.0;
		String sRequiredTempSpace = null;
        String volumeNameMW = "";
        // Stays NOT_EXECUTED_RESULT if the DISKSPACE node is absent, because the final result is
        // built only inside that branch.
        OipcrIResult oRes = OipcrResult.NOT_EXECUTED_RESULT;
        
		String OHome="";
		// If ORACLE_HOME cannot be read, the rule reports not executed with the exception.
		try {
			OHome = PrereqUtil.getValueFromSessionContext(oRulesEngine,
					"ORACLE_HOME");
		} catch (OipckUnknownBuilderException oie) {
			return OipcrResult.getNotExecutedResult(oie);
		} catch (OipcrExecuteRuleException re) {
			return OipcrResult.getNotExecutedResult(re);
		} catch (OipckNoReferenceSpecifiedException ne) {
			return OipcrResult.getNotExecutedResult(ne);
		} catch (OipckUnknownKnowledgeSourceException ue) {
			return OipcrResult.getNotExecutedResult(ue);
		} catch (OipckKnowledgeSourceException ke) {
			return OipcrResult.getNotExecutedResult(ke);
		}
			

		if (oRulesEngine != null) 
		{

			OiiolTextLogger.appendText(" location is :"+OHome);
			 OiipgFileSystem oiipgfilesystem = new OiipgFileSystem();
            // Free space is measured on the whole volume that contains ORACLE_HOME, not on the
            // directory itself, and the figure below is held in kilobytes.
            volumeNameMW = oiipgfilesystem.getVolumeName(OHome);
            //convert to KB
            long nTmpAvailableSpaceInBytes = OiixFileOps.getVolumeFreeSpace(volumeNameMW)/1024;
			OiiolTextLogger.appendText(
					"Space available in DIR  is :"+
					nTmpAvailableSpaceInBytes);
			
            
			try {
				// Fetches the genrefhost knowledge source for sRefFile, and its Oipck exceptions
				// are turned into not-executed results at the end of this try.
				OipchGenericRefHost oGenRefHost = (OipchGenericRefHost) oRulesEngine
						.getRefKnowledgeSource("genrefhost",
								sRefFile);
				Node oDiskNode = oGenRefHost.getNode(S_DISK);
				int i;

				if (oDiskNode != null) 
				{
					NodeList oChildNodes = oDiskNode.getChildNodes();
					if (oChildNodes != null) 
					{
						int nChildNodes = oChildNodes.getLength();
						Node oChildNode, oAttrib = null;
						NamedNodeMap oCompNodeAttribs;
                       // Only element children named TEMP_SIZE are used, so text and comment nodes
                       // are skipped, and each matching element adds its own detail.
                       for (i = 0; i < nChildNodes; i++) {
							oChildNode = oChildNodes.item(i);
							if (oChildNode.getNodeType() == Node.ELEMENT_NODE) {
								if (oChildNode.getNodeName().equalsIgnoreCase(
										S_TEMPSIZE)) 
								{
									oCompNodeAttribs = oChildNode
											.getAttributes();
									if (oCompNodeAttribs == null) 
									{
										String args[] = new String[] { S_DISK_PROPERTY };

										// A TEMP_SIZE element without attributes is treated as a
										// malformed document, and the exception leaves the method.
										throw new OixdInvalidDocumentException(
												"9001",
												OiixResourceBundle
								                  .getString(
								                      "oracle.sysman.install.prereq.resource.PrereqRes",
								                      "9001",
								                      args));
									}
									oAttrib = oCompNodeAttribs
											.getNamedItem(S_VALUE);
								       String[] expargs = null;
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
									sRequiredTempSpace = oAttrib.getNodeValue();
									// VALUE must parse as a number, and a non-numeric value throws
									// NumberFormatException, which this method does not catch.
									nSpace = Double.valueOf(sRequiredTempSpace);
					                OiiolTextLogger.appendText("Space Required For install: "+nSpace);
									oAttrib = null;
									oAttrib = oCompNodeAttribs
											.getNamedItem(S_UNIT);
									if (oAttrib == null) {
										String args[] = new String[] { S_DISK_PROPERTY };

										throw new OixdInvalidDocumentException(
												"9001",
												OiixResourceBundle
								                  .getString(
								                      "oracle.sysman.install.prereq.resource.PrereqRes",
								                      "9001",
								                      args));
									}
									unit = oAttrib.getNodeValue();
									// Converts the requirement to KB to match the available
									// figure: GB is multiplied by 1024*1024, and any other unit is
									// multiplied by 1024. For example, VALUE 2 with UNIT GB gives
									// 2097152 KB.
									if (unit.equalsIgnoreCase("GB"))
										nSpace = nSpace*1024*1024;
                                    else
                                    	nSpace =nSpace*1024;
									// Passes when the available KB equals or exceeds the
									// requirement, so with 2097152 KB required, 5000000 KB
									// available passes. With several TEMP_SIZE elements, each
									// detail keeps its own outcome.
									if (nTmpAvailableSpaceInBytes<nSpace) {
										oRes = OipcrResult.FAILED_RESULT;

									} else {
										oRes = OipcrResult.PASSED_RESULT;
									}
									//convert the available space to the required unit
									long nDisplaySpace;
									// Integer division rounds the displayed free space down, so
									// 5000000 KB shows as 4 for GB and 4882 for MB.
									if(unit.equalsIgnoreCase("GB"))
										nDisplaySpace = nTmpAvailableSpaceInBytes/(1024*1024);
									else
										nDisplaySpace = nTmpAvailableSpaceInBytes/(1024);
								   
									// The expected text is formatted from the raw VALUE reparsed
									// as a double, so a VALUE of 2 shows as 2.0. The actual text
									// uses the same OIPCH0005 message with the unit-converted free
									// space.
									Double oDouble = new Double(sRequiredTempSpace);
									 expargs = new String[] {oDouble.toString()};
									sExpectedValueString = OiixResourceBundle
										.getString("oracle.sysman.oip.oipc.oipch.resources.OipchRuntimeRes",
											   "OIPCH0005", expargs); 
									 Long oLong = new Long(nDisplaySpace);
								     expargs = new String[] {oLong.toString()};
									sActualValue = OiixResourceBundle
										.getString("oracle.sysman.oip.oipc.oipch.resources.OipchRuntimeRes",
											   "OIPCH0005", expargs); 
									
									//                                  add the result to the list
									oResDetails
											.add(new OipcrResultDetails(
													sActualValue,
													sExpectedValueString, oRes));
									
								}
							}
						}

					}
					 // Built even when no TEMP_SIZE element matched, in which case the detail list
					 // is empty.
					 oRes = new OipcrResult(oResDetails);
				}
			} catch (OipckUnknownBuilderException obe) {
				oRes = OipcrResult.getNotExecutedResult(obe);
			} catch (OipckUnknownKnowledgeSourceException ue) {
				oRes = OipcrResult.getNotExecutedResult(ue);
			} catch (OipckNoReferenceSpecifiedException ne) {
				oRes = OipcrResult.getNotExecutedResult(ne);
			} catch (OipckKnowledgeSourceException ke) {
				oRes = OipcrResult.getNotExecutedResult(ke);
			}
		} else {
			// A null rules engine yields a not-executed result carrying OUI-15042.
			oRes = OipcrResult
					.getNotExecutedResult(new OipcrExecuteRuleException(
							"OUI-15042", OiixResourceBundle
					               .getString(
					                   "oracle.sysman.oip.oipc.oipcr.resources.OipcrRuntimeRes",
					                   "OUI-15042")));
		}
		return oRes;
	}

}
