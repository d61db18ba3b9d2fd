/*
 * Tests whether the inventory location can be written by the running process, using its nearest
 * existing ancestor when the location does not yet exist. The location is resolved as in the
 * disk-space rule: the configured location first, the default when that is empty, and a
 * not-executed result if either lookup throws. The verdict is File.canWrite on the resolved
 * directory.
 */
package oracle.sysman.install.prereq;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.nextgen.utils.NextGenInventoryUtil;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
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
import oracle.sysman.oix.oixd.OixdInvalidDocumentException;

/**
 * This Rule is used to check whether Inventory location is writable or not
 */
public class CheckInventoryWritable
{
		
		/**
		 * Checks for inventory location is Writable or not.<br>
		 * @param oRulesEngine rule engine
		 * @param sRefFile reference file
		 * @return OipcrIResult the result of rule
		 * @throws OixdInvalidDocumentException - invalid xml document
		 */

		public static OipcrIResult checkinventoryWritable(OipcrIRulesEngine oRulesEngine, String sRefFile)
				throws OixdInvalidDocumentException
		{
				List oResDetails = new ArrayList();
				String sExpectedValueString = null;
				String sActualValue = null;
				OipcrIResult oRes = OipcrResult.NOT_EXECUTED_RESULT;

				if (oRulesEngine != null)
				{
						String invLoc = null;
						try
						{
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
						   while (!f1.exists())
						   {
							invLoc = f.getParent();
							f = f1.getParentFile();
							f1 = f1.getParentFile();
						   }


							OiiolTextLogger.appendText("Value of invLoc is : "+invLoc);
						try
						{
								// If fetching the reference source throws one of the caught
								// exceptions, the writability test is skipped and the result is
								// not-executed.
								OipchGenericRefHost oGenRefHost =
									(OipchGenericRefHost) oRulesEngine.getRefKnowledgeSource("genrefhost", sRefFile);

							// canWrite is asked of the existing directory found above, so a
							// missing /data/inv/new under a writable /data/inv passes.
							File file = new File(invLoc);
							// The PASSED or FAILED singleton is returned as is, with no result
							// details attached.
							if(!file.canWrite())
							{
								oRes = OipcrResult.FAILED_RESULT;
							}
							else
							{
									oRes = OipcrResult.PASSED_RESULT;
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
				// Prints a fixed line only; nothing is checked.
				System.out.println("Checking for Disk space");
		}


}
