/*
 * Checks that the JVM temporary directory has at least the free space a reference host document
 * asks for. checkTempDiskSpace reads each TEMP_SIZE element under the TEMPDISK node for its VALUE
 * and UNIT attributes and converts the requirement to kilobytes. It compares that requirement with
 * the directory's free space and records one result detail per element. The returned result is
 * built from those details. Knowledge-source failures give a not-executed result, and a null
 * engine gives the OUI-15042 not-executed result. A TEMP_SIZE with missing attributes is thrown as
 * OixdInvalidDocumentException instead.
 */
package oracle.sysman.install.prereq;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.install.prereq.resource.ResourceBundleManager;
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
 * <p><b>Title: </b>DiskSpaceCheck</p>
 * <p><b>Description: </b>Rule Execution function for disk space. It checks for disk space available for tmp directory.</p>
 */


public class DiskSpaceCheck
{
  /**
   * Element and attribute names looked up in the reference document; S_DISK_PROPERTY only serves
   * as the message argument when an attribute is missing.
   */
  public static final String S_DISK  = "TEMPDISK";
  public static final String S_TEMPSIZE = "TEMP_SIZE";
  public static final String S_VALUE = "VALUE";
  public static final String S_UNIT = "UNIT";
  public static final String S_DISK_PROPERTY = "PROPERTY";

public static OipcrIResult checkTempDiskSpace(OipcrIRulesEngine oRulesEngine, String sRefFile) throws OixdInvalidDocumentException
{
  List oResDetails = new ArrayList();
  String sUnit="MB";
  String sExpectedValueString=null;
  String sActualValue = null;
  double nSpace=0.0;
  String sRequiredTempSpace=null;



  OipcrIResult oRes = OipcrResult.NOT_EXECUTED_RESULT;
  if (oRulesEngine != null)
  {
  String sTempDir = System.getProperty("java.io.tmpdir");
  OiiolTextLogger.appendText("TEMP DIR location is :" + sTempDir);
  // The free space is divided by 1024 once here, and below it is compared with requirements scaled
  // to kilobytes.
  long nTmpAvailableSpaceInBytes = OiixFileOps.getVolumeFreeSpace(sTempDir)/1024;
  OiiolTextLogger.appendText("Space available in TEMP DIR  is :" + nTmpAvailableSpaceInBytes);
  try
    {
      OipchGenericRefHost oGenRefHost = (OipchGenericRefHost) oRulesEngine.getRefKnowledgeSource("genrefhost", sRefFile);
      Node oDiskNode = oGenRefHost.getNode(S_DISK);
      if (oDiskNode != null)
      {
        NodeList oChildNodes = oDiskNode.getChildNodes();
        if (oChildNodes != null)
        {
          int nChildNodes = oChildNodes.getLength();
          Node oChildNode;
          NamedNodeMap oCompNodeAttribs;
          Node oAttrib = null;
          for (int i = 0; i < nChildNodes; i++)
          {
            oChildNode = oChildNodes.item(i);
            // Only element children named TEMP_SIZE, in any case, are handled; text and comment
            // nodes between them are skipped.
            if ((oChildNode.getNodeType() == Node.ELEMENT_NODE) && oChildNode.getNodeName().equalsIgnoreCase(S_TEMPSIZE))
            {
              oCompNodeAttribs = oChildNode.getAttributes();
              // Every TEMP_SIZE must carry attributes, VALUE and UNIT; a missing one ends the
              // whole rule with OixdInvalidDocumentException, which is not caught in this method.
              if (oCompNodeAttribs == null)
              {
                  String[] args = {
                          S_DISK_PROPERTY};
                  throw new OixdInvalidDocumentException("9001", OiixResourceBundle.getString("oracle.sysman.install.prereq.resource.PrereqRes",
                                                                           "9001", args));
              }
              oAttrib = oCompNodeAttribs.getNamedItem(S_VALUE);
              sRequiredTempSpace=null;
              if (oAttrib == null)
              {
                String[] args = {
                            S_DISK_PROPERTY};
                throw new OixdInvalidDocumentException("9001", OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipch.resources.OipchRuntimeRes", "9001", args));
              }
              sRequiredTempSpace = oAttrib.getNodeValue();
              // A VALUE that is not a number throws NumberFormatException out of the method.
              nSpace = Double.valueOf(sRequiredTempSpace).doubleValue();
              OiiolTextLogger.appendText("Space Required For install: " + nSpace);
              oAttrib = null;
              oAttrib = oCompNodeAttribs.getNamedItem(S_UNIT);
              if (oAttrib == null)
              {
                String[]args = {
                            S_DISK_PROPERTY};
                throw new OixdInvalidDocumentException("9001", OiixResourceBundle.getString("oracle.sysman.install.prereq.resource.PrereqRes", "9001", args));
              }
              sUnit = oAttrib.getNodeValue();
				       // Any UNIT other than GB, KB included, is treated as MB: VALUE 2 with GB
				       // gives 2*1024*1024 = 2097152 KB, while 500 with MB gives 512000 KB.
				       if (sUnit.equalsIgnoreCase("GB"))
               {
               //converting the required space to KB
                nSpace = nSpace * 1024 * 1024 ;
               }
               else
               {
               nSpace = nSpace * 1024 ;
              }
              // With several TEMP_SIZE elements, oRes is overwritten each time, but each element's
              // own outcome is kept in its detail entry.
              if (nTmpAvailableSpaceInBytes < nSpace)
                  oRes = OipcrResult.FAILED_RESULT;
              else
                  oRes = OipcrResult.PASSED_RESULT;

					     long nDisplaySpace;
					     // The available kilobytes are scaled back to the requirement's unit by
					     // integer division, so 1536000 KB shows as 1 for GB or 1500 for MB.
					     if (sUnit.equalsIgnoreCase("GB"))
               {
               //converting the available space from KB to the required unit
                 nDisplaySpace = nTmpAvailableSpaceInBytes/(1024 * 1024);

                }
                else
                {
                 nDisplaySpace = nTmpAvailableSpaceInBytes/(1024);
                }

              // Expected and actual strings use the same OIPCH0005 template, and the actual one
              // has a second line naming the temp directory.
              Double oDouble=new Double(sRequiredTempSpace);
              String[] expargs = {oDouble.toString()};
              sExpectedValueString = OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipch.resources.OipchRuntimeRes", "OIPCH0005", expargs);
              Long oLong = new Long(nDisplaySpace);
              String[] actargs = {oLong.toString()};
              sActualValue = OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipch.resources.OipchRuntimeRes", "OIPCH0005", actargs) + "\n"+ ResourceBundleManager.getString("S_TEMPDIR") + sTempDir;
              oResDetails.add(new OipcrResultDetails(sActualValue, sExpectedValueString, oRes));

            }
          }
        }
        // Replaces the last PASSED or FAILED with a result built from all details, which is an
        // empty list when no TEMP_SIZE exists; if TEMPDISK is absent this is skipped and the
        // result stays NOT_EXECUTED_RESULT.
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
      oRes = OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15042", OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipcr.resources.OipcrRuntimeRes", "OUI-15042")));
  }
  return oRes;



}

/**
 * Prints a fixed message and runs no check.
 */
public static void main(String[] args)
{
  System.out.println("Checking for Disk space");
}
}
