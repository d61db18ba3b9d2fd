/*
 * Compares the free space on the volume that holds the inventory with a minimum read from the
 * reference file's INVDISK element. The inventory path is the configured location, or the default
 * when that is empty. It is walked up to its nearest existing directory, so an inventory not yet
 * created is measured on its parent's volume. Each INV_SIZE child adds one detail with its
 * verdict, and the details become the returned result. Reference lookup failures become
 * not-executed results, and a malformed INV_SIZE throws OixdInvalidDocumentException.
 */
package oracle.sysman.install.prereq;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.nextgen.utils.NextGenInventoryUtil;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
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

/**
 * This Rule is used to check whether the inventory location has enough disk space
 */
public class CheckInventorySpace
{

		/**
		 * XML element and attribute names read from the reference file; S_DISK_PROPERTY serves
		 * only as the argument of the invalid-document message.
		 */
		public static final String S_DISK = "INVDISK";
		public static final String S_TEMPSIZE = "INV_SIZE";
		public static final String S_VALUE = "VALUE";
		public static final String S_UNIT = "UNIT";
		public static final String S_DISK_PROPERTY = "PROPERTY";

		/**
		 * Checks for validity of Disk Space.<br>
		 * It gets the space requirement from the reference file through <code>OipchGenericRefHost</code><br>
		 * Then this method gets the free space of the volume holding the inventory location and compares it with
		 * the requirement.<br><br>
		 * oRulesEngine = rule engine.<br>
		 * sRef = reference file has the required inventory disk size.<br>
		 * example of Reference file is as follows<br>
		 * <br>
		 * &lt;INVDISK&gt; &lt;INV_SIZE VALUE="400" UNIT="MB" PROPERTY="SPACE"/&gt;  &lt;/INVDISK&gt;
		 *
		 * @param oRulesEngine rule engine
		 * @param sRefFile reference file
		 * @return OipcrIResult the result of rule
		 * @throws OixdInvalidDocumentException - invalid xml document
		 */

		public static OipcrIResult checkTempDiskSpace(OipcrIRulesEngine oRulesEngine, String sRefFile)
				throws OixdInvalidDocumentException
		{
				List oResDetails = new ArrayList();
				String sUnit="MB";
				String sExpectedValueString = null;
				String sActualValue = null;
				long nTempAvailableSpace = 0;
				double nSpace = 0.0;
				String sRequiredTempSpace = null;
				OipcrIResult oRes = OipcrResult.NOT_EXECUTED_RESULT;

				if (oRulesEngine != null)
				{
						String invLoc = null;
						try
						{
							// Falls back to the default inventory location when none is
							// configured; a failure is logged and the rule is not executed.
							invLoc = NextGenInventoryUtil.getInventoryLocation(null);
							if(invLoc == null || invLoc.length() == 0)
							{
								invLoc = NextGenInventoryUtil.getDefaultInventoryLocation();
							}
						}catch(Exception e)
						 {
							OiiolTextLogger.appendText("The exception while getting the inventory location : "+e.getMessage());
							return oRes;
						 }

						   // walk up to the nearest existing ancestor of the inventory location
						   File f = new File(invLoc);
						   File f1 = new File(invLoc);
						   // For example, if /data/inv/new is missing and /data/inv exists, invLoc
						   // ends as /data/inv, and f and f1 both end on that directory.
						   while (!f1.exists())
						   {
							invLoc = f.getParent();
							f = f1.getParentFile();
							f1 = f1.getParentFile();
						   }

							// The divided value is treated below as kilobytes, matching the KB
							// conversion of the requirement; integer division drops any remainder.
							nTempAvailableSpace = OiixFileOps.getVolumeFreeSpace(invLoc)/1024;
						OiiolTextLogger.appendText("Value of invLoc is : "+invLoc);
						try
						{
								// Fetching the generic reference host may throw the
								// knowledge-source exceptions caught at the end, and each one
								// becomes a not-executed result.
								OipchGenericRefHost oGenRefHost =
									(OipchGenericRefHost) oRulesEngine.getRefKnowledgeSource("genrefhost", sRefFile);

								Node oDiskNode = (Node) oGenRefHost.getNode(S_DISK);
								int nChildNodes = 0;
								Node oAttrib = null;
								// With no INVDISK element, oRes stays the not-executed singleton
								// and no details are built.
								if (oDiskNode != null)
								{
										NodeList oChildNodes = (NodeList) oDiskNode.getChildNodes();
										if (oChildNodes != null)
										{
												nChildNodes = oChildNodes.getLength();
										 		 double requiredSpace = 0.0;
											for (int i = 0; i < nChildNodes; i++)
											{
														Node oChildNode = oChildNodes.item(i);
														// Element names match case-insensitively; text and
														// other non-element children are skipped.
														if (oChildNode.getNodeType() == Node.ELEMENT_NODE && oChildNode.getNodeName().equalsIgnoreCase(S_TEMPSIZE))
														{
																NamedNodeMap oCompNodeAttribs = oChildNode.getAttributes();
																if (oCompNodeAttribs == null)
																{
																		String[] args = {S_DISK_PROPERTY};
																		throw new OixdInvalidDocumentException("9001",
																			OiixResourceBundle.getString("oracle.sysman.install.prereq.resource.PrereqRes", "9001", args));
																}
																oAttrib = oCompNodeAttribs.getNamedItem(S_VALUE);
																// Reset for each element so that each INV_SIZE
																// reports its own VALUE.
																sRequiredTempSpace = null;
																if (oAttrib != null)
																{
																		sRequiredTempSpace = oAttrib.getNodeValue();
																		// A VALUE that is not a number throws
																		// NumberFormatException, which none of the catches
																		// in this method handles.
																		nSpace = (double) Double.valueOf(sRequiredTempSpace).doubleValue();
																		oAttrib = null;
																		oAttrib = oCompNodeAttribs.getNamedItem(S_UNIT);
																		requiredSpace = nSpace;
																}
																else
																{
																		String[] args = {S_DISK_PROPERTY};
																		throw new OixdInvalidDocumentException("9001",
																			OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipch.resources.OipchRuntimeRes", "9001", args));
																}

																if (oAttrib != null)
																{
																		// Only GB, in any case, is scaled by 1024*1024;
																		// every other UNIT, not just MB, is taken as
																		// megabytes. Example: VALUE 400 with UNIT MB gives
																		// 409600 KB, so 500000 KB free passes.
																		sUnit = oAttrib.getNodeValue();

																	if(sUnit.equalsIgnoreCase("GB"))
																		{
																		  nSpace = nSpace * 1024 * 1024; //gb in to kb
																		}
																		else  //MB
																		{
																			nSpace = nSpace * 1024;
																		}

																		// Free space equal to the requirement passes; only
																		// strictly less fails.
																		if (nTempAvailableSpace < nSpace)
																		{
																			oRes = OipcrResult.FAILED_RESULT;
																		}
																		else
																		{
																				oRes = OipcrResult.PASSED_RESULT;
																		}
																		long nDisplaySpace;
																		// Free space is shown in the requirement's unit and
																		// truncated, so 500000 KB shows as 488 for MB.
																		if(sUnit.equalsIgnoreCase("GB"))
																		{
																			nDisplaySpace=nTempAvailableSpace/(1024*1024);
																		}
																		else
																		{
																			nDisplaySpace=nTempAvailableSpace/(1024);
																		}
																		// Both texts use the same OIPCH0005 message; the
																		// requirement is shown as its parsed double, so
																		// "400" appears as "400.0".
																		Double oDouble = new Double(sRequiredTempSpace);
																		String[] args = {oDouble.toString()};

																		sExpectedValueString =
																			OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipch.resources.OipchRuntimeRes", "OIPCH0005", args);
																		Long oLong = new Long(nDisplaySpace);
																		String[] actargs = {oLong.toString()};

																		sActualValue =
																			OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipch.resources.OipchRuntimeRes", "OIPCH0005", actargs);

																		// With several INV_SIZE elements each adds a detail,
																		// and oRes holds the last verdict until it is
																		// replaced by the composite result.
																		oResDetails.add(new OipcrResultDetails(sActualValue, sExpectedValueString, oRes));
																}
																else
																{
																		String[] args = {S_DISK_PROPERTY};
																		throw new OixdInvalidDocumentException("9001",
																			OiixResourceBundle.getString("oracle.sysman.install.prereq.resource.PrereqRes", "9001", args));
																}
														}
												}

										}
										// An INVDISK with no INV_SIZE children still yields a
										// result, built from an empty details list.
										oRes = new OipcrResult(oResDetails);
								}

						}
						catch (OipckUnknownBuilderException e)
						{
								oRes = OipcrResult.getNotExecutedResult(e);
						}
						catch (OipckUnknownKnowledgeSourceException e)
						{
								oRes = OipcrResult.getNotExecutedResult(e);
						}
						catch (OipckNoReferenceSpecifiedException e)
						{
								oRes = OipcrResult.getNotExecutedResult(e);
						}
						catch (OipckKnowledgeSourceException e)
						{
								oRes = OipcrResult.getNotExecutedResult(e);
						}
				}
				else
				{
						oRes = OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15042",
								OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipcr.resources.OipcrRuntimeRes", "OUI-15042")));
				}
				return oRes;
		}

		/**
		 * for local testing
		 * @param args test
		 */
		public static void main(String[] args)
		{
				// Prints a fixed line only; no check is run.
				System.out.println("Checking for Disk space");
		}

}
