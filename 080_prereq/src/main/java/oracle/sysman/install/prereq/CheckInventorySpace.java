/*
 * Checks that the volume holding the inventory location has at least the free space the reference
 * document demands. checkTempDiskSpace resolves the location through getInventoryLocation and
 * reads the free space once. It then walks the INV_SIZE elements under the INVDISK node of the
 * genrefhost knowledge source. Each such element is converted into the free-space unit, compared,
 * and added as one detail holding the required and available amounts formatted by message
 * OIPCH0005. Missing attributes raise OixdInvalidDocumentException, while knowledge-source lookup
 * failures yield a not-executed result.
 */
package oracle.sysman.install.prereq;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.oii.oiip.oiipg.OiipgPropertyLoader;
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
 * This class verifies for available disk space at the inventory location
 * 
 */
public class CheckInventorySpace
{

  /**
   * Element looked up in the reference host document; its INV_SIZE children, matched ignoring
   * case, carry the space requirements.
   */
  public static final String S_DISK = "INVDISK";

  public static final String S_TEMPSIZE = "INV_SIZE";

  public static final String S_VALUE = "VALUE";

  public static final String S_UNIT = "UNIT";

  /**
   * Used only as the argument of message 9001 when an INV_SIZE element lacks its attributes.
   */
  public static final String S_DISK_PROPERTY = "PROPERTY";

  /**
   * This method is used to check the available disk space on the inventory loc as defined in the
   * property file
   * 
   * @param oRulesEngine
   * @param sRefFile
   * @return
   * @throws OixdInvalidDocumentException
   */
  public static OipcrIResult checkTempDiskSpace(OipcrIRulesEngine oRulesEngine, String sRefFile) throws OixdInvalidDocumentException
  {

    List oResDetails = new ArrayList();
    String sUnit = "MB";
    String sExpectedValueString = null;
    String sActualValue = null;

    double nSpace = 0;
    String sRequiredTempSpace = null;
    OipcrIResult oRes = OipcrResult.NOT_EXECUTED_RESULT;
    if (oRulesEngine != null)
    {
      /* Get the available space in Kilobytes */
      /* Get the inventory location before checking diskspace */
      String invLoc = getInventoryLocation(); //inventory location

      // The volume free space divided by 1024 is the figure every requirement is compared against
      // and the base for the displayed actual value; it is read once for all elements.
      long nTmpAvailableSpaceInBytes = OiixFileOps.getVolumeFreeSpace(invLoc) / 1024L;
      try
      {
        /* Get the reference host from reference files */
        OipchGenericRefHost oGenRefHost = (OipchGenericRefHost) oRulesEngine.getRefKnowledgeSource("genrefhost", sRefFile);

        Node oDiskNode = oGenRefHost.getNode(S_DISK);

        Node oChildNode = null;
        int i = 0;
        // Without an INVDISK node the result stays NOT_EXECUTED_RESULT; with one but no INV_SIZE
        // element, an OipcrResult with an empty detail list is returned.
        if (oDiskNode != null)
        {
          NodeList oChildNodes = oDiskNode.getChildNodes();
          if (oChildNodes != null)
          { /* There are some components that need to be checked */
            int nChildNodes = oChildNodes.getLength(); /* Number of nodes */

            Node oAttrib = null; /* Node attributes */

            for (i = 0; i < nChildNodes; i++)
            {
              oChildNode = oChildNodes.item(i);
              // Text, comment and other non-element children are skipped.
              if (oChildNode.getNodeType() == Node.ELEMENT_NODE)
              {
                if (oChildNode.getNodeName().equalsIgnoreCase(S_TEMPSIZE))
                {
                  NamedNodeMap oCompNodeAttribs = oChildNode.getAttributes();
                  if (oCompNodeAttribs == null)
                  {
                    String args[] =
                    { S_DISK_PROPERTY };
                    throw new OixdInvalidDocumentException("9001", OiixResourceBundle.getString("oracle.sysman.install.prereq.resource."
                        + "PrereqRes", "9001", args));
                  }

                  oAttrib = oCompNodeAttribs.getNamedItem(S_VALUE);
                  sRequiredTempSpace = null;
                  if (oAttrib != null)
                  {
                    sRequiredTempSpace = oAttrib.getNodeValue();
                    // A non-numeric VALUE makes Double.valueOf throw NumberFormatException, which
                    // none of the catch blocks below handles.
                    nSpace = Double.valueOf(sRequiredTempSpace).doubleValue();
                  } else
                  { /* Report that there is no information about component */
                    String args[] =
                    { S_DISK_PROPERTY };
                    throw new OixdInvalidDocumentException("9001", OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipch."
                        + "resources.OipchRuntimeRes", "9001", args));
                  }

                  oAttrib = null;
                  oAttrib = oCompNodeAttribs.getNamedItem(S_UNIT);
                  double requiredSpace = nSpace;
                  if (oAttrib == null)
                  {
                    String args[] =
                    { S_DISK_PROPERTY };
                    throw new OixdInvalidDocumentException("9001", OiixResourceBundle.getString("oracle.sysman.install.prereq.resource."
                        + "PrereqRes", "9001", args));
                  }
                  sUnit = oAttrib.getNodeValue();
                  // Any unit other than GB, in any case, is treated as MB: VALUE 500 with UNIT MB
                  // becomes 512000, and VALUE 2 with UNIT GB becomes 2097152, each compared with
                  // the free-space figure.
                  if (sUnit.equalsIgnoreCase("GB"))
                  {
                    nSpace = (nSpace * 1024 * 1024);
                  } else
                  {
                    nSpace = (nSpace * 1024);
                  }

                  // With several INV_SIZE elements this status is overwritten each time, but each
                  // element's own status is kept in its detail.
                  if (nTmpAvailableSpaceInBytes < nSpace)
                  {
                    oRes = OipcrResult.FAILED_RESULT;

                  } else
                  {
                    oRes = OipcrResult.PASSED_RESULT;
                  }
                  long nDisplaySpace;
                  // The actual value is shown in the requirement's unit by integer division, so it
                  // is truncated: a free-space figure of 3000000 shows as 2 for GB and as 2929 for
                  // MB.
                  if (sUnit.equalsIgnoreCase("GB"))
                  {
                    nDisplaySpace = (nTmpAvailableSpaceInBytes / 1024) / 1024;
                  } else
                  {
                    nDisplaySpace = nTmpAvailableSpaceInBytes / 1024;
                  }

                  // The expected text reuses the required VALUE parsed as a Double, so 500 is
                  // shown as 500.0.
                  Double oDouble = new Double(sRequiredTempSpace);
                  String args[] =
                  { String.valueOf(oDouble) };
                  sExpectedValueString = OiixResourceBundle
                      .getString("oracle.sysman.oip.oipc.oipch." + "resources.OipchRuntimeRes", "OIPCH0005", args);

                  Long oLong = new Long(nDisplaySpace);
                  String actargs[] =
                  { oLong.toString() };
                  sActualValue = OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipch." + "resources.OipchRuntimeRes",
                      "OIPCH0005", actargs);
                  oResDetails.add(new OipcrResultDetails(sActualValue, sExpectedValueString, oRes));

                }
              }
            }
          }
          oRes = new OipcrResult(oResDetails);

        }
      } catch (OipckUnknownBuilderException e)
      {
        // Each knowledge-source failure while fetching the reference host becomes a not-executed
        // result carrying that exception.
        oRes = OipcrResult.getNotExecutedResult(e);
      } catch (OipckUnknownKnowledgeSourceException e)
      {
        oRes = OipcrResult.getNotExecutedResult(e);
      } catch (OipckNoReferenceSpecifiedException e)
      {
        oRes = OipcrResult.getNotExecutedResult(e);
      } catch (OipckKnowledgeSourceException e)
      {
        oRes = OipcrResult.getNotExecutedResult(e);
      }
    } else
    {
      oRes = OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15042",
          OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipcr.resources." + "OipcrRuntimeRes", "OUI-15042")));
    }

    return oRes;

  }

  /**
   * This method returns the value of the inventory location
   * 
   * @return string
   */
  public static String getInventoryLocation()
  {
    String sInvLoc = "";
    // Lookup order: the oracle.installer.custom_inventory system property if non-empty, then the
    // location file from OiipgPropertyLoader, then the oracle.installer.inv property, which may
    // itself be null.
    String invLoc = System.getProperty("oracle.installer.custom_inventory");

    if (invLoc != null && !invLoc.equals(""))
    {
      sInvLoc = invLoc;
    } else
    {

      // An IOException from the loader is ignored and leaves the empty string, so the final
      // property fallback applies.
      try
      {
        new OiipgPropertyLoader();
        sInvLoc = OiipgPropertyLoader.getLocationFileLoc();

      } catch (IOException e)
      {
      }
    }
    if (sInvLoc == null || sInvLoc.equals(""))
    {
      sInvLoc = System.getProperty("oracle.installer.inv");
    }
    return sInvLoc;
  }

  /**
   * @param args
   */
  public static void main(String[] args)
  {
    /* Sample test for local box */
    System.out.println("Checking for Disk space");
  }

}
