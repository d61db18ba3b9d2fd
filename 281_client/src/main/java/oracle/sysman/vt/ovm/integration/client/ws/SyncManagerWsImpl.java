/*
 * Implements SyncManager on the client by forwarding each call to a remote "SyncManager" service.
 * Typed calls go through EMOVMIntegrationOMSUtil.invokeRemote, which is given the expected result
 * class, and the returned object is cast to the declared type. Calls that return text go through
 * EMOVMIntegrationAsyncOMSUtil.invokeRemote instead: the TMOperationOutput stream is read to the
 * end into one string, and the value is cut out from between a begin marker and an end marker. The
 * two Exalogic queries first compare the agent VT plugin version taken from the current
 * EMOVMIntegrationContext and skip the remote call when that check does not pass. The class holds
 * no instance state, only the shared static logger.
 */
package oracle.sysman.vt.ovm.integration.client.ws;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.api.SyncManager;
import oracle.sysman.vt.ovm.integration.beans.sync.OvmEvent;
import oracle.sysman.vt.ovm.integration.beans.sync.OvmMgrSnapshot;
import oracle.sysman.vt.ovm.integration.beans.sync.OvmMgrSnapshotFlat;
import oracle.sysman.vt.ovm.integration.client.EMOVMIntegrationOMSUtil;
import oracle.sysman.vt.ovm.integration.priv.client.pojo.EMOVMIntegrationAsyncOMSUtil;

/**
 * Implementation of the interface contract {@link SyncManager}.
 * <p>
 * Provides access to an {@link SyncManager}.
 * </p>
 */

public class SyncManagerWsImpl implements SyncManager
{

    /**
     * Shared by every instance; it records failed plugin-version checks and exit codes that do not
     * parse as numbers.
     */
    private static final Logger _logger = Logger.getLogger(SyncManagerWsImpl.class);

    /**
     * Invoke the {@link SyncManager#getOvmMgrSnapshot()} method remotely.
     */
    @Override
    public OvmMgrSnapshot getOvmMgrSnapshot() throws EMOVMCommunicationServiceException
    {
        // Empty parameter-type and argument arrays select the no-argument remote method, and the
        // final class argument names the result type that the cast below depends on.
        @SuppressWarnings("unchecked")
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("SyncManager", "getOvmMgrSnapshot",
                new Class[] {}, new Object[] {}, OvmMgrSnapshot.class);
        return (OvmMgrSnapshot) rtnObj; // return as one object
    }

    /**
     * Invoke the {@link SyncManager#getOvmMgrSnapshotFlat()} method remotely.
     */
    @Override
    public OvmMgrSnapshotFlat getOvmMgrSnapshotFlat() throws EMOVMCommunicationServiceException
    {
        @SuppressWarnings("unchecked")
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("SyncManager", "getOvmMgrSnapshotFlat",
                new Class[] {}, new Object[] {}, OvmMgrSnapshotFlat.class);
        return (OvmMgrSnapshotFlat) rtnObj; // this returns in a "flat" form (see the class)
    }

    /**
     * Invoke the {@link SyncManager#getOvmMgrEvents(long, long)} method remotely.
     */
    @Override
    public String[][] getOvmMgrEvents(long startTime, long endTime)
            throws EMOVMCommunicationServiceException
    {
        @SuppressWarnings("unchecked")
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("SyncManager", "getOvmMgrEvents",
                new Class[] {}, new Object[] {}, String[][].class);
        // A null remote result passes through the cast unchanged, so callers may receive null.
        return (String[][]) rtnObj;
    }

    /**
     * Invoke the {@link SyncManager#getOvmMgrUuid()} method remotely.
     */
    @Override
    public String getOvmMgrUuid() throws EMOVMCommunicationServiceException
    {
        // A null operation output or a null stream skips all parsing, and the method returns null
        // without throwing.
        TMOperationOutput tmOutput = EMOVMIntegrationAsyncOMSUtil.invokeRemote("SyncManager",
                "getOvmMgrUuid", new Class[] {}, new Object[] {});
        String uuid = null;

        if (tmOutput != null) {
            InputStream stream = tmOutput.getStream();

            if (stream != null) {
                // The buffer is reused, and each read fills at most 4000 bytes, so 9000 bytes of
                // output arrive in several chunks (for example 4000, 4000 and 1000) that are
                // decoded with the platform default charset and appended in order.
                byte[] output = new byte[4000];
                String outputStr = "";

                try {
                    int len = -1;
                    while ((len = stream.read(output)) != -1) {
                        outputStr += new String(output, 0, len);
                    }
                    // close() runs on a successful read. An IOException from read also closes the
                    // stream and is rethrown as code 4321.
                    stream.close();
                } catch (IOException ioe) {
                    closeQuietly(stream);
                    throw new EMOVMCommunicationServiceException(4321, "Error getting uuid.", ioe);
                }

                if (outputStr != null) {
                    // The uuid is the raw text between the first begin marker and the next end
                    // marker, with no trimming: "xOVM_MGR_UUID_BEGINabcOVM_MGR_UUID_END" yields
                    // "abc", and whitespace inside the markers is kept.
                    int start = outputStr.indexOf("OVM_MGR_UUID_BEGIN");
                    if (start != -1) {
                        // The search starts at the begin marker, so an end marker that appears
                        // before it is ignored.
                        int end = outputStr.indexOf("OVM_MGR_UUID_END", start);
                        if (end != -1 && start < end) {
                            // When the two markers are adjacent, the substring is empty and an
                            // empty uuid is returned.
                            uuid = outputStr.substring(start + "OVM_MGR_UUID_BEGIN".length(), end);
                            return uuid;
                        }
                    }

                    // Reached when either marker is missing; the whole raw output is appended
                    // directly after the message text, with no separator, for diagnosis.
                    throw new EMOVMCommunicationServiceException(4321, "Error getting uuid."
                            + outputStr);
                }
            }
        }

        // Reached only when there was no output or no stream, so the result here is always null.
        return uuid;
    }

    /**
     * Invoke the {@link SyncManager#getServerAsset(String, String)} method remotely.
     */
    @Override
    public String getServerAsset(String assetName, String serverUuid)
            throws EMOVMCommunicationServiceException
    {
        @SuppressWarnings("unchecked")
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("SyncManager", "getServerAsset",
                new Class[] { String.class, String.class }, new Object[] { assetName, serverUuid },
                String.class);
        return (String) rtnObj;
    }

    /**
     * Invoke the {@link SyncManager#isServerInMaintenanceMode(String)} method remotely.
     */
    @Override
    public Boolean isServerInMaintenanceMode(String serverUuid)
            throws EMOVMCommunicationServiceException
    {
        @SuppressWarnings("unchecked")
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("SyncManager",
                "isServerInMaintenanceMode", new Class[] { String.class },
                new Object[] { serverUuid }, Boolean.class);
        return (Boolean) rtnObj;
    }

    /**
     * Invoke the
     * {@link SyncManager#getUnackedErrorEventsForTarget(String, String, Long, Long)}
     * method remotely.
     */
    @Override
    @SuppressWarnings("unchecked")
    public ArrayList<OvmEvent> getUnackedErrorEventsForTarget(String targetType, String uuid,
            Long start, Long end) throws EMOVMCommunicationServiceException
    {
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("SyncManager",
                "getUnackedErrorEventsForTarget", new Class[] { String.class, String.class,
                        Long.class, Long.class }, new Object[] { targetType, uuid, start, end },
                ArrayList.class);
        return (ArrayList<OvmEvent>) rtnObj;
    }

    /**
     * Invoke the
     * {@link SyncManager#acknowledgeEvents(List)} method remotely.
     */
    @Override
    public Integer acknowledgeEvents(@SuppressWarnings("rawtypes") List ovmEvents)
            throws EMOVMCommunicationServiceException
    {
        Object invokeRemote = EMOVMIntegrationOMSUtil.invokeRemote("SyncManager",
                "acknowledgeEvents", new Class[] { List.class }, new Object[] { ovmEvents },
                Integer.class);
        return (Integer) invokeRemote;
    }

    /**
     * Finds out whether the OVM Manager relating to the current context is an Exalogic OVM
     * manager or not. The remote call is only made when the agent's VT plugin version is at
     * least 12.1.0.3.0.
     * 
     * @return the flag reported by the OVM Manager, or "0" if it was not queried.
     */
    @Override
    public String getIsExalogicOvmMgr() throws EMOVMCommunicationServiceException
    {
        // The context is looked up on each call, and its agent URL chooses which agent's plugin
        // version is compared.
        EMOVMIntegrationContext context = EMOVMIntegrationContext.getContext();
        String emdUrl = context.getEmdUrl();
        // Starting at -1 means that when the version comparison throws (the exception is only
        // logged), the remote call is skipped and the default flag is returned.
        int compareResult = -1;
        try {
            compareResult = VtServiceUtil.compareAgentVtPluginVersion(emdUrl, "12.1.0.3.0");
        } catch (Exception ex) {
            _logger.severe(ex.getMessage(), ex);
        }
        String strIsExalogic = "0";
        // Only a non-negative comparison result lets the remote query run.
        if (compareResult >= 0) {

            TMOperationOutput tmOutput = EMOVMIntegrationAsyncOMSUtil.invokeRemote("SyncManager",
                    "getIsExalogicOvmMgr", new Class[] {}, new Object[] {});

            if (tmOutput != null) {
                InputStream stream = tmOutput.getStream();
                if (stream != null) {
                    byte[] output = new byte[4000];
                    String outputStr = "";
                    try {
                        int len = -1;
                        while ((len = stream.read(output)) != -1) {
                            outputStr += new String(output, 0, len);
                        }
                        stream.close();
                    } catch (IOException ioe) {
                        closeQuietly(stream);
                        throw new EMOVMCommunicationServiceException(4321,
                                "Error getting is_exalogic flag.", ioe);
                    }

                    if (outputStr != null) {
                        // Uses the generic output markers rather than the uuid markers, but
                        // follows the same first-begin, next-end extraction.
                        int start = outputStr.indexOf("OUTPUT_MARKER_BEGIN");
                        if (start != -1) {
                            int end = outputStr.indexOf("OUTPUT_MARKER_END", start);
                            if (end != -1 && start < end) {
                                strIsExalogic = outputStr.substring(start
                                        + "OUTPUT_MARKER_BEGIN".length(), end);
                                return strIsExalogic;
                            }
                        }

                        // Once a stream has been read, missing markers raise an error with code
                        // 4321 instead of falling back to the default "0".
                        throw new EMOVMCommunicationServiceException(4321,
                                "Error getting is_exalogic flag." + outputStr);
                    }
                }
            }
        }

        return strIsExalogic;
    }

    /**
     * Returns the exalogic id for an exalogic OVM manager.
     * 
     * @return The exalogic id for the ovm.
     * @throws EMOVMCommunicationServiceException
     *             If there was an error getting the exalogic id from the OVM manager.
     */
    public String getOvmMgrExalogicID() throws EMOVMCommunicationServiceException
    {
        EMOVMIntegrationContext context = EMOVMIntegrationContext.getContext();
        String emdUrl = context.getEmdUrl();
        int compareResult = -1;
        try {
            // This query needs a higher plugin version than the Exalogic flag query, so an agent
            // that passes that check can still fail this one and get null back.
            compareResult = VtServiceUtil.compareAgentVtPluginVersion(emdUrl, "12.1.0.5.0");
        } catch (Exception ex) {
            _logger.severe(ex.getMessage(), ex);
        }
        // Stays null when the version check fails or when no output or stream comes back.
        String exalogicRackId = null;
        if (compareResult >= 0) {

            TMOperationOutput tmOutput = EMOVMIntegrationAsyncOMSUtil.invokeRemote("SyncManager",
                    "getOvmMgrExalogicID", new Class[] {}, new Object[] {});

            if (tmOutput != null) {
                InputStream stream = tmOutput.getStream();

                if (stream != null) {
                    byte[] output = new byte[4000];
                    String outputStr = "";
                    try {
                        int len = -1;
                        while ((len = stream.read(output)) != -1) {
                            outputStr += new String(output, 0, len);
                        }
                        stream.close();
                    } catch (IOException ioe) {
                        closeQuietly(stream);
                        throw new EMOVMCommunicationServiceException(
                                13001,
                                "Error getting exalogic_id from OVM Manager", ioe);
                    }

                    if (outputStr != null) {
                        // The exit code is read first, and markers are parsed only when it is 0.
                        // Codes 1 and 2 become exceptions with those same codes, and any other
                        // value, including -1 when no "Exit code:" text is present, becomes code
                        // 13001.
                        int exitCode = getExitCodeFromOutput(outputStr);
                        if (exitCode == 0) {
                            // With exit code 0 but a missing marker, control falls through to
                            // return null rather than throwing, unlike the uuid and version reads.
                            int start = outputStr.indexOf("OUTPUT_MARKER_BEGIN");
                            if (start != -1) {
                                int end = outputStr.indexOf("OUTPUT_MARKER_END", start);
                                if (end != -1 && start < end) {
                                    exalogicRackId = outputStr.substring(start
                                            + "OUTPUT_MARKER_BEGIN".length(), end);
                                    return exalogicRackId;
                                }

                            }
                        } else if (exitCode == 1) {
                            throw new EMOVMCommunicationServiceException(
                                    1,
                                    "'NULL' EXALOGIC_ID Asset returned from OVM manager {0}.\n"
                                            + outputStr);

                        } else if (exitCode == 2) {
                            // Code 2 reports a connection failure, and the raw output is attached
                            // after a newline.
                            throw new EMOVMCommunicationServiceException(
                                    2,
                                    "Error connecting to OVM Manager\n" + outputStr);
                        } else {
                            throw new EMOVMCommunicationServiceException(
                                    13001,
                                    "Error getting exalogic_id from OVM Manager\n" + outputStr);
                        }
                    }

                }
            }

        }
        return exalogicRackId;
    }

    /**
     * Parses the number following the last ':' after "Exit code:" in the command output.
     * Returns -1 if it cannot be determined.
     */
    private int getExitCodeFromOutput(String output)
    {
        int retVal = -1;
        // Worked example: for "...Exit code: 2\n" the text is cut at the marker and trimmed to
        // "Exit code: 2". Splitting on ':' gives "Exit code" and " 2", and the last token trimmed
        // parses to 2.
        int exitCodeIndex = output.indexOf("Exit code:");
        if (exitCodeIndex == -1) {
            return retVal;
        }
        // Cutting at the marker means any colons earlier in the output cannot affect which token
        // counts as last.
        output = output.substring(exitCodeIndex, output.length());
        if (output != null) {
            StringTokenizer strTokenizer = new StringTokenizer(output.trim(), ":");
            if (strTokenizer != null) {
                String tokenString = null;
                // Only the last token is kept, so trailing text that contains a colon, such as
                // "Exit code: 0\nstatus:ok", leaves "ok", which fails to parse and gives -1.
                while (strTokenizer.hasMoreTokens()) {
                    tokenString = strTokenizer.nextToken();
                }
                if (tokenString != null) {
                    try {
                        // Trimming removes the space after the colon and any trailing newline
                        // before parsing.
                        retVal = Integer.parseInt(tokenString.trim());
                    } catch (NumberFormatException nEx) {
                        // On failure retVal stays -1, which the caller treats as an unknown error
                        // code.
                        _logger.severe("The Error code recieved was not a number.");
                    }
                }
            }
        }
        return retVal;
    }

    /**
     * Closes the given stream, ignoring any error raised while closing.
     */
    private static void closeQuietly(InputStream stream)
    {
        // Called from the read-failure handlers so that an exception from close cannot replace the
        // original IOException, which is then wrapped and rethrown.
        try {
            stream.close();
        } catch (IOException ignored) {
            // nothing more can be done here
        }
    }

    /**
     * Invoke the {@link SyncManager#getOvmMgrVersion()} method remotely.
     */
    @Override
    public String getOvmMgrVersion() throws EMOVMCommunicationServiceException
    {
        // Reads and parses the same way as the uuid query but uses the generic output markers; a
        // missing marker raises code 4321 and includes the raw output.
        TMOperationOutput tmOutput = EMOVMIntegrationAsyncOMSUtil.invokeRemote("SyncManager",
                "getOvmMgrVersion", new Class[] {}, new Object[] {});
        String version = null;

        if (tmOutput != null) {
            InputStream stream = tmOutput.getStream();

            if (stream != null) {
                byte[] output = new byte[4000];
                String outputStr = "";

                try {
                    int len = -1;
                    while ((len = stream.read(output)) != -1) {
                        outputStr += new String(output, 0, len);
                    }
                    stream.close();
                } catch (IOException ioe) {
                    closeQuietly(stream);
                    throw new EMOVMCommunicationServiceException(4321, "Error getting version.", ioe);
                }

                if (outputStr != null) {
                    // For "OUTPUT_MARKER_BEGIN3.2OUTPUT_MARKER_END" the version returned is "3.2",
                    // with any surrounding whitespace kept as it is.
                    int start = outputStr.indexOf("OUTPUT_MARKER_BEGIN");
                    if (start != -1) {
                        int end = outputStr.indexOf("OUTPUT_MARKER_END", start);
                        if (end != -1 && start < end) {
                            version = outputStr.substring(start
                                    + "OUTPUT_MARKER_BEGIN".length(), end);
                            return version;
                        }
                    }

                    throw new EMOVMCommunicationServiceException(4321, "Error getting version."
                            + outputStr);
                }
            }
        }

        // Reached only when there was no output or no stream, so null is returned rather than an
        // error.
        return version;
    }

}
