/*
 * Runs a prerequisite rule comparing free space on the JVM temp directory's volume with a size
 * given in a reference file. It looks up the TEMPDISK node through the rules engine's genrefhost
 * knowledge source for sRefFile. For each TEMP_SIZE child it reads VALUE and UNIT, brings both
 * figures to one unit and records a pass or fail detail, then wraps all details in one result.
 * Missing attributes raise OixdInvalidDocumentException, and knowledge-source problems give a
 * not-executed result.
 */
package oracle.sysman.install.prereq;

import java.util.ArrayList;
import java.util.List;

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
 * Checks that the temp directory has the free space required by the reference file.
 */
public class DiskSpaceCheck
{
  /**
   * Names of the reference-file node, child element and attributes that are read; S_DISK_PROPERTY
   * is used only as the argument of the 9001 error message.
   */
  public static final String S_DISK          = "TEMPDISK";
  public static final String S_TEMPSIZE      = "TEMP_SIZE";
  public static final String S_VALUE         = "VALUE";
  public static final String S_UNIT          = "UNIT";
  public static final String S_DISK_PROPERTY = "PROPERTY";

  public static OipcrIResult checkTempDiskSpace(OipcrIRulesEngine oRulesEngine, String sRefFile) throws OixdInvalidDocumentException
  {
    List    oResDetails = new ArrayList();

    // Defaults to MB and is replaced by each TEMP_SIZE element's UNIT value.
    String  sUnit    = "MB";
    String  sExpectedValueString  = null;
    String  sActualValue = null;

    double  nSpace   = 0;
    String  sRequiredTempSpace = null;

    OipcrIResult  oRes = OipcrResult.NOT_EXECUTED_RESULT;

    if (oRulesEngine != null)
    {
      String sTempDir = System.getProperty("java.io.tmpdir");
      OiiolTextLogger.appendText("TEMP DIR location is :" + sTempDir);
      // The volume's free space divided by 1024; the required size below is scaled by 1024 per
      // step up from MB, so both sides are compared in units of 1/1024 MB.
      long nTmpAvailableSpaceInBytes = OiixFileOps.getVolumeFreeSpace(sTempDir) / 1024;
      OiiolTextLogger.appendText("Space available in TEMP DIR  is :" + nTmpAvailableSpaceInBytes);

      try
      {
        OipchGenericRefHost  oGenRefHost = (OipchGenericRefHost)oRulesEngine.getRefKnowledgeSource("genrefhost", sRefFile);
        Node                 oDiskNode   = oGenRefHost.getNode(S_DISK);
        int                  i           = 0;

        // When TEMPDISK is absent oRes stays NOT_EXECUTED, since the aggregate result is built
        // only inside this branch.
        if (oDiskNode != null)
        {
          NodeList     oChildNodes = oDiskNode.getChildNodes();

          if (oChildNodes != null)
          {
            int  nChildNodes = oChildNodes.getLength();
            Node oAttrib     = null;

            for (i = 0; i < nChildNodes; i++)
            {
              Node oChildNode = oChildNodes.item(i);

              // Only element children named TEMP_SIZE, ignoring case, are checked; text and
              // comment nodes between them are skipped, and several TEMP_SIZE elements each add
              // their own detail.
              if ((oChildNode.getNodeType() == Node.ELEMENT_NODE)
                  && (oChildNode.getNodeName().equalsIgnoreCase(S_TEMPSIZE)))
              {
                NamedNodeMap  oCompNodeAttribs = oChildNode.getAttributes();

                if (oCompNodeAttribs == null)
                {
                  String[] args = { S_DISK_PROPERTY };

                  throw new OixdInvalidDocumentException("9001",
                                                         OiixResourceBundle.getString(
                                                             "oracle.sysman.install.prereq.resource.PrereqRes",
                                                             "9001", args));
                }

                // TEMP_SIZE/@VALUE   :temp space required for product, in the given unit
                // TEMP_SIZE/@UNIT	  :Unit tempSpace calculated value GB or MB
                oAttrib                = oCompNodeAttribs.getNamedItem(S_VALUE);
                sRequiredTempSpace     = null;

                // VALUE must be present and must also parse as a number, because Double.valueOf
                // throws NumberFormatException on text such as "2GB".
                if (oAttrib == null)
                {
                  String[] args = { S_DISK_PROPERTY };

                  throw new OixdInvalidDocumentException("9001",
                                                         OiixResourceBundle.getString(
                                                             "oracle.sysman.oip.oipc.oipch.resources.OipchRuntimeRes",
                                                             "9001", args));
                }

                sRequiredTempSpace     = oAttrib.getNodeValue();
                nSpace                 = Double.valueOf(sRequiredTempSpace).doubleValue();
                OiiolTextLogger.appendText("Space Required For install: " +
                                           nSpace);

                oAttrib                = null;
                oAttrib                = oCompNodeAttribs.getNamedItem(S_UNIT);

                if (oAttrib == null)
                {
                  String[] args = { S_DISK_PROPERTY };

                  throw new OixdInvalidDocumentException("9001",
                                                         OiixResourceBundle.getString(
                                                             "oracle.sysman.install.prereq.resource.PrereqRes",
                                                             "9001", args));
                }

                sUnit = oAttrib.getNodeValue();

                // Any unit other than GB, ignoring case, is treated as MB: VALUE 2 with UNIT GB
                // becomes 2 * 1024 * 1024 = 2097152, and VALUE 500 with UNIT MB becomes 512000.
                if (sUnit.equalsIgnoreCase("GB"))
                {
                  nSpace = nSpace * 1024 * 1024;
                }
                else
                {
                  nSpace = nSpace * 1024;
                }

                // Only strictly less fails, so free space exactly equal to the requirement passes;
                // this per-element outcome goes into the detail below and is later replaced, as
                // the method's return, by the aggregate result.
                if (nTmpAvailableSpaceInBytes < nSpace)
                {
                  oRes = OipcrResult.FAILED_RESULT;
                }
                else
                {
                  oRes = OipcrResult.PASSED_RESULT;
                }

                // Free space is shown in the element's own unit with integer division, so 3000000
                // units of 1/1024 MB display as 2 for GB, rounded down from about 2.86, and as
                // 2929 for MB.
                long nDisplaySpace;
                if (sUnit.equalsIgnoreCase("GB"))
                  nDisplaySpace = nTmpAvailableSpaceInBytes / (1024 * 1024); // converting into GB
                else
                  nDisplaySpace = nTmpAvailableSpaceInBytes / 1024;                      //converting into MB

                // The expected figure is the VALUE attribute as written, unscaled, so required and
                // actual read in the same unit in the OIPCH0005 message.
                Double    oDouble   = new Double(sRequiredTempSpace);
                String[]  expargs   = { oDouble.toString() };
                sExpectedValueString = OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipch.resources.OipchRuntimeRes", "OIPCH0005", expargs);
                Long oLong          = new Long(nDisplaySpace);
                String[] actargs    = { oLong.toString() };
                sActualValue        = OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipch.resources.OipchRuntimeRes", "OIPCH0005", actargs);
                oResDetails.add(new OipcrResultDetails(sActualValue,
                                                       sExpectedValueString,
                                                       oRes));
              }
            } //for
          } //if child

          // The combined result is built from every detail collected; for a TEMPDISK node with no
          // TEMP_SIZE children the list is empty.
          oRes = new OipcrResult(oResDetails);
        }
      }
      catch (OipckUnknownBuilderException e)
      {
        // Each knowledge-source failure, including no reference being specified, becomes a
        // not-executed result carrying the exception.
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
      // Without an engine neither the reference file nor its nodes can be read, so the rule
      // reports not executed with OUI-15042.
      oRes = OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15042",
                                                                            OiixResourceBundle.
                                                                                getString(
                                                                                          "oracle.sysman.oip.oipc.oipcr.resources.OipcrRuntimeRes",
                                                                                          "OUI-15042")));
    }

    return oRes;
  }

  /**
   * Prints a message only; the check itself runs only through checkTempDiskSpace.
   */
  public static void main(String[] args)
  {
    System.out.println("Checking for Disk space");
  }
}
