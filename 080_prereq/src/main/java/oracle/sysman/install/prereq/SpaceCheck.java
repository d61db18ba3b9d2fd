/*
 * Computes a free-disk-space prerequisite result from the DISK section of a reference document.
 * Each HOME element names a session-context variable that holds a home path, and gives a required
 * SIZE, which may itself name a context variable and may be in GB. Requirements are summed per
 * volume in a map, and each volume's total is then compared with that volume's current free space
 * in MB. The result holds one detail per volume, each with its own pass or fail status. A missing
 * rules engine, a missing DISK node, knowledge-source errors or an empty volume map give a
 * not-executed result, while a malformed HOME element raises OixdInvalidDocumentException to the
 * caller.
 */
package oracle.sysman.install.prereq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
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

public class SpaceCheck
{
    /**
     * Name of the node under which HOME entries are looked up in the reference host knowledge
     * source.
     */
    public static final String S_DISK = "DISK";

    /**
     * Required attribute on each HOME element; its value is the name of a session-context variable
     * whose value is the home path.
     */
    public static final String S_LOC = "LOC";

    /**
     * Child element name, matched ignoring case; other children, and nodes that are not elements
     * such as text, are skipped.
     */
    public static final String S_HOME = "HOME";

    /**
     * Required attribute holding the space needed. Its value is either a number or the name of a
     * context variable that holds one.
     */
    public static final String S_SIZE = "SIZE";

    /**
     * Optional attribute. Only GB, in any case, changes the number; every other value, including
     * an unknown one, is taken as MB.
     */
    public static final String S_UNIT = "UNIT";

    /**
     * Sole argument passed to the 9001 message when a HOME element lacks attributes, LOC or SIZE.
     */
    public static final String S_DISK_PROPERTY = "PROPERTY";

    /**
     * Private constructor, since the class offers only its static check.
     */
    private SpaceCheck()
    {
    }

    /**
     * Reads the DISK requirements in one pass, then checks free space per volume in a second pass.
     * Lookup failures in the knowledge-source layer are caught and returned as not-executed
     * results. A HOME element without attributes, LOC or SIZE is not caught and reaches the caller
     * as OixdInvalidDocumentException.
     */
    public static OipcrIResult getFreeSpaceCheckResult(
            OipcrIRulesEngine oRulesEngine, String sRefFile)
            throws OixdInvalidDocumentException
    {
        // Returned unchanged when the DISK node is missing or no HOME added a requirement, so
        // those cases report not-executed rather than passed.
        OipcrIResult oRes = OipcrResult.NOT_EXECUTED_RESULT;
        OiipgFileSystem fs = new OiipgFileSystem();
        List oResDetails = new ArrayList();
        // Maps volume name to the required space so far, in MB, as a Double. Several homes on one
        // volume add up in a single entry.
        HashMap oCompList = new HashMap();;
        String sUnit = "MB";
        // Both the required and the available amounts are always reported in MB, because GB sizes
        // are converted before they are summed.
        String sDisplayUnit = "MB";
        String sExpectedValueString = null;
        String sActualValue = null;

        if (oRulesEngine != null)
        {
            if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
            {
                OiiolTextLogger.appendText(
                        "starting the prereq for freespace checking ....\n",
                        OiiolTextLogger.LOG_TRACE);
            }

            try
            {
                // The reference host document comes from sRefFile. The session context is used to
                // resolve both the LOC and the SIZE variable names.
                OipchGenericRefHost oGenRefHost = (OipchGenericRefHost) oRulesEngine
                        .getRefKnowledgeSource("genrefhost",
                                sRefFile);
                OiisVariableOwner oContext = (OiisVariableOwner) oRulesEngine
                        .getKnowledgeSource("sessioncontext");
                Node oDiskNode = oGenRefHost.getNode(S_DISK);
                // Without a DISK section there is nothing to check.
                if (oDiskNode == null)
                    return oRes;

                if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
                {
                    OiiolTextLogger.appendText("Xtracting the xml .........\n",
                            OiiolTextLogger.LOG_TRACE);
                }

                NodeList oChildNodes = oDiskNode.getChildNodes();

                if (oChildNodes != null)
                {
                    if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
                    {
                        OiiolTextLogger.appendText("Visiting the child nodes .........\n",
                                OiiolTextLogger.LOG_TRACE);
                    }

                    int nChildNodes = oChildNodes.getLength();
                    String sHomeName = null;;
                    String sRequiredSpace = null;;
                    int i = 0;
                    double nSpace = 0;
                    Node oAttrib = null;


                    // This pass only gathers and sums requirements. Comparison with free space
                    // happens after every HOME element has been read.
                    for (i = 0; i < nChildNodes; ++i)
                    {
                        Node oChildNode = oChildNodes.item(i);

                        // only HOME elements are considered
                        if (oChildNode.getNodeType() == Node.ELEMENT_NODE
                                && oChildNode.getNodeName().equalsIgnoreCase(S_HOME))
                        {
                            if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
                            {
                                OiiolTextLogger.appendText(
                                        "Checking for Home tag .........\n",
                                        OiiolTextLogger.LOG_TRACE);
                            }

                            NamedNodeMap oCompNodeAttribs = oChildNode.getAttributes();

                            if (oCompNodeAttribs == null)
                            {
                                String[] args = new String[] {S_DISK_PROPERTY};
                                // Thrown out of the method, because the catch blocks below handle
                                // only knowledge-source exceptions.
                                throw new OixdInvalidDocumentException(
                                        "9001",
                                        OiixResourceBundle
                                                .getString(
                                                        "oracle.sysman.install.prereq.resource.PrereqRes",
                                                        "9001",
                                                        args));
                            }

                            if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
                            {
                                OiiolTextLogger.appendText("Checking for Location .........\n",
                                        OiiolTextLogger.LOG_TRACE);
                            }
                            // get the ORACLE_HOME
                            oAttrib = oCompNodeAttribs.getNamedItem(S_LOC);
                            sHomeName = null;
                            if (oAttrib == null)
                            {
                                String[] args = new String[] {S_DISK_PROPERTY};
                                throw new OixdInvalidDocumentException(
                                        "9001",
                                        OiixResourceBundle
                                                .getString(
                                                        "oracle.sysman.oip.oipc.oipch.resources.OipchRuntimeRes",
                                                        "9001",
                                                        args));
                            }

                            sHomeName = oAttrib.getNodeValue();

                            if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
                            {
                                OiiolTextLogger.appendText(
                                        "Name of OracleHome is  .........\n" + sHomeName,
                                        OiiolTextLogger.LOG_TRACE);
                            }

                            OiisVariable oVar = oContext.getVariable(sHomeName);
                            // A LOC that names a variable absent from the session context skips
                            // this HOME silently. This happens before SIZE is validated, so such a
                            // HOME never throws for a missing SIZE.
                            if (oVar == null)
                                continue;

                            String sOracleHome = (String) oVar.getValue();

                            // Homes on the same volume map to the same key, which is what lets
                            // their sizes add up below.
                            String volName = fs.getVolumeName(sOracleHome);

                            if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
                            {
                                OiiolTextLogger.appendText(
                                        "The volume name  is  .........\n" + volName,
                                        OiiolTextLogger.LOG_TRACE);
                            }

                            // get the required space
                            oAttrib = null;
                            OiiolTextLogger.appendText("Checking for size .........\n");
                            oAttrib = oCompNodeAttribs.getNamedItem(S_SIZE);

                            if (oAttrib == null)
                            {
                                String[] args = new String[] {S_DISK_PROPERTY};
                                throw new OixdInvalidDocumentException(
                                        "9001",
                                        OiixResourceBundle
                                                .getString(
                                                        "oracle.sysman.install.prereq.resource.PrereqRes",
                                                        "9001",
                                                        args));
                            }

                            sRequiredSpace = oAttrib.getNodeValue();

                            if (sRequiredSpace != null)
                            {
                                // If the SIZE text matches a context variable name, that
                                // variable's value replaces it. Otherwise the text itself is
                                // parsed; for example, SIZE="500" with no variable named 500 gives
                                // 500.
                                OiisVariable osizeVar = oContext.getVariable(sRequiredSpace);
                                if (osizeVar != null)
                                    sRequiredSpace = (String) osizeVar.getValue();
                            }
                            try
                            {
                                // A null size or a non-numeric one (NumberFormatException) skips
                                // the home, so a bad SIZE never fails the check.
                                if (sRequiredSpace == null)
                                    continue;
                                // Double.valueOf accepts decimals, so SIZE=1.5 with UNIT=GB gives
                                // 1536 MB.
                                nSpace = Double.valueOf(sRequiredSpace).doubleValue();
                            }
                            catch (NumberFormatException e)
                            {
                                // if the size is not a number just ignore the property
                                continue;
                            }

                            if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
                            {
                                OiiolTextLogger.appendText(
                                        "The required space is .........\n" + sRequiredSpace,
                                        OiiolTextLogger.LOG_TRACE);
                            }
                            // get the unit if any
                            oAttrib = null;
                            // Reset for each HOME so that a GB unit on one element does not carry
                            // over to the next.
                            sUnit = "MB";
                            if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
                            {
                                OiiolTextLogger.appendText("Checking for unit .........\n",
                                        OiiolTextLogger.LOG_TRACE);
                            }
                            oAttrib = oCompNodeAttribs.getNamedItem(S_UNIT);

                            if (oAttrib != null)
                            {
                                sUnit = oAttrib.getNodeValue();
                                if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
                                {
                                    OiiolTextLogger.appendText("The unit is .........\n" + sUnit,
                                            OiiolTextLogger.LOG_TRACE);
                                }
                            }

                            if (sUnit.equalsIgnoreCase("GB"))
                            {
                                // Example: SIZE=2 with UNIT=GB becomes 2048 MB.
                                nSpace = nSpace * 1024;
                            }

                            // Example: a second home needing 500 MB on a volume that already holds
                            // 2048 stores 2548.
                            if (oCompList.containsKey(volName) == true)
                            {
                                double nRequiredSpace = (double) ((Double) oCompList.get(volName));
                                nSpace = nRequiredSpace + nSpace;

                            }
                            if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
                            {
                                OiiolTextLogger.appendText(
                                        "The total space in integer is .........\n" + nSpace,
                                        OiiolTextLogger.LOG_TRACE);
                            }
                            oCompList.put(volName, new Double(nSpace));
                        }
                    }
                }
                int nsize = oCompList.size();
                // if the hashmap has values
                if (nsize != 0)
                {
                    if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
                    {
                        OiiolTextLogger.appendText(
                                "The size of hash map is .......\n" + nsize,
                                OiiolTextLogger.LOG_TRACE);
                    }
                    // Iteration follows HashMap order, so the order of the per-volume details is
                    // not fixed.
                    Iterator itr = oCompList.keySet().iterator();
                    for (int i = 0; i < nsize; i++)
                    {

                        Object key = itr.next();
                        Double oReuqiredSpace = (Double) oCompList.get(key);
                        double nRequiredSpace = oReuqiredSpace.doubleValue();

                        if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
                        {
                            OiiolTextLogger.appendText(
                                    "The freeSpace required is  .......\n" + nRequiredSpace,
                                    OiiolTextLogger.LOG_TRACE);
                        }

                        // Free space is read in bytes for the volume name used as the map key.
                        long nAvailableSpace = OiixFileOps.getVolumeFreeSpace(key
                                .toString());

                        double divideBy = (1024 * 1024);
                        // Bytes are converted to whole MB with rounding. For example,
                        // 3,000,000,000 / 1,048,576 = 2861.02, reported as 2861.
                        int SpaceAvailable = (int) Math.round(nAvailableSpace / divideBy);

                        if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
                        {
                            OiiolTextLogger.appendText(
                                    "The freeSpace available is  .......\n" + SpaceAvailable,
                                    OiiolTextLogger.LOG_TRACE);
                        }

                        // Equality counts as failure: 2861 required against 2861 available is
                        // FAILED, while 2548 against 2861 is PASSED.
                        if (nRequiredSpace >= SpaceAvailable)
                        {
                            oRes = OipcrResult.FAILED_RESULT;
                        }
                        else
                        {
                            oRes = OipcrResult.PASSED_RESULT;
                        }
                        // The expected text uses the Double's own string form, so a total of 2548
                        // appears as 2548.0, followed by MB and the volume name.
                        String[] expargs = new String[] {oReuqiredSpace.toString(),
                                sDisplayUnit, key.toString()};

                        sExpectedValueString = OiixResourceBundle
                                .getString(
                                        "oracle.sysman.install.prereq.resource.PrereqRes",
                                        "9000",
                                        expargs);

                        Integer oInt = new Integer(SpaceAvailable);

                        String[] actargs = new String[] {oInt.toString(), sDisplayUnit};
                        sActualValue = OiixResourceBundle
                                .getString(
                                        "oracle.sysman.install.prereq.resource.PrereqRes",
                                        "9002",
                                        actargs);

                        // Each volume's pass or fail status is stored in its own detail. oRes is
                        // overwritten on the next volume and finally replaced by the combined
                        // result.
                        oResDetails.add(new OipcrResultDetails(sActualValue,
                                sExpectedValueString, oRes));

                    }
                    // The returned result is built from every per-volume detail. How they combine
                    // into one status is left to OipcrResult.
                    oRes = new OipcrResult(oResDetails);
                    return oRes;
                }
            }
            catch (OipckUnknownKnowledgeSourceException e)
            {
                // Each knowledge-source failure from the two lookups becomes a not-executed result
                // that carries the exception, so the check is reported as not run rather than as
                // failed.
                oRes = OipcrResult.getNotExecutedResult(e);
                return oRes;
            }
            catch (OipckKnowledgeSourceException e)
            {
                oRes = OipcrResult.getNotExecutedResult(e);
                return oRes;
            }
            catch (OipckUnknownBuilderException e)
            {
                oRes = OipcrResult.getNotExecutedResult(e);

                return oRes;
            }
            catch (OipckNoReferenceSpecifiedException e)
            {
                oRes = OipcrResult.getNotExecutedResult(e);
                return oRes;
            }

        }
        else
        {
            // Without a rules engine nothing can be looked up, so the result is not-executed with
            // the OUI-15042 message.
            oRes = OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException(
                    "OUI-15042",
                    OiixResourceBundle
                            .getString(
                                    "oracle.sysman.oip.oipc.oipcr.resources.OipcrRuntimeRes",
                                    "OUI-15042")));
        }
        // Reached with NOT_EXECUTED_RESULT when the volume map stayed empty, or with the
        // engine-missing result.
        return oRes;
    }

}
