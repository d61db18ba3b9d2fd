/*
 * Client-side proxy for the SyncManager API that forwards each call to the remote "SyncManager"
 * service and turns the reply into a Java value. Most methods pass the service name, method name,
 * parameter types, arguments and expected return class to EMOVMIntegrationOMSUtil.invokeRemote and
 * cast what comes back. The UUID, version, Exalogic flag and Exalogic ID methods instead call
 * EMOVMIntegrationAsyncOMSUtil.invokeRemote, read the returned TMOperationOutput stream fully into
 * a string, and cut the value out from between a begin marker and an end marker. The two Exalogic
 * methods first compare the agent plug-in version for the context's EMD URL and make the remote
 * call only when the comparison result is zero or more. Calls share no state apart from the static
 * logger.
 */
package oracle.sysman.vt.ovm.integration.client;

import java.io.IOException;
import java.io.InputStream;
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
import oracle.sysman.vt.ovm.integration.priv.client.pojo.EMOVMIntegrationAsyncOMSUtil;

public class SyncManagerImpl implements SyncManager
{
  /**
   * Used only to log a failed plug-in version comparison and a non-numeric exit code; neither of
   * these is rethrown.
   */
  private static final Logger _logger = Logger.getLogger(SyncManagerImpl.class);


    /**
     * Fetch the OVM Manager's UUID from an OMS.
     *
     * @throws EMOVMCommunicationServiceException
     *
     * @return the OVM Manager's UUID
     */
    public String getOvmMgrUuid() throws EMOVMCommunicationServiceException
    {
        // No arguments are sent. The reply is a TMOperationOutput whose stream carries the
        // command's text output rather than a typed object.
        TMOperationOutput tmOutput = EMOVMIntegrationAsyncOMSUtil.invokeRemote("SyncManager",
                                                                               "getOvmMgrUuid",
                                                                               new Class[] { },
                                                                               new Object[] {});

        // read the stream
        // and parse for the UUID

        String uuid = null;
        // If there is no output object, or it has no stream, nothing is parsed and null is
        // returned without an exception.
        if (tmOutput != null)
        {
            InputStream stream = tmOutput.getStream();

            if (stream != null)
            {
                // The same 4000-byte buffer is reused on every read. Each read decodes only the
                // len bytes just filled, using the platform default charset, and appends them. The
                // loop stops when read returns -1 at end of stream.
                byte[] output = new byte[4000];

                String outputStr = "";
                try
                {
                    int len = -1;
                    while ((len = stream.read(output)) != -1)
                    {
                        outputStr += new String(output, 0, len);
                    }
                    // The stream is closed here on success, and in the catch block on an
                    // IOException.
                    stream.close();
                }
                catch (IOException ioe)
                {
                    // A failure while closing is ignored so that the original read IOException
                    // stays the cause of the thrown exception.
                    try { stream.close(); } catch (IOException closeEx) { }
                    throw new EMOVMCommunicationServiceException(4321, "Error getting uuid.", ioe);
                }

                if (outputStr != null)
                {
                    int start, end;

                    // For example, with output "xxOVM_MGR_UUID_BEGINabc-1OVM_MGR_UUID_END", start
                    // is 2 and the substring runs from 2 + 18 = 20 to the end marker, giving
                    // "abc-1". The text between the markers is returned as is, untrimmed.
                    start = outputStr.indexOf("OVM_MGR_UUID_BEGIN");
                    if(start != -1)
                    {
                        // The end marker is searched for only from the begin marker onward, so an
                        // end marker that appears earlier in the output is not matched.
                        end = outputStr.indexOf("OVM_MGR_UUID_END", start);
                        if(end != -1 && start < end)
                        {
                            uuid = outputStr.substring(start + "OVM_MGR_UUID_BEGIN".length(), end);
                        }
                        else
                        {
                            throw new EMOVMCommunicationServiceException(4321, "Error getting uuid." + outputStr);
                        }
                    }
                    else
                    {
                        // Output with no begin marker is an error, and the whole raw output is
                        // appended to the message to help diagnosis.
                        throw new EMOVMCommunicationServiceException(4321, "Error getting uuid." + outputStr);
                    }

                }
            }
        }
        return uuid;
    }

    /**
     * Fetch The OVM Manager Version from an OMS.
     *
     * @throws EMOVMCommunicationServiceException
     *
     * @return the OVM Manager Version
     */
    public String getOvmMgrVersion() throws EMOVMCommunicationServiceException
    {
        // Same stream-reading and marker-cutting steps as getOvmMgrUuid, using the OVM_MGR_VER
        // markers. It likewise returns null when there is no output or stream.
        TMOperationOutput tmOutput = EMOVMIntegrationAsyncOMSUtil.invokeRemote("SyncManager",
                                                                               "getOvmMgrVersion",
                                                                               new Class[] { },
                                                                               new Object[] {});

        // read the stream
        // and parse for the version

        String version = null;
        if (tmOutput != null)
        {
            InputStream stream = tmOutput.getStream();

            if (stream != null)
            {
                byte[] output = new byte[4000];

                String outputStr = "";
                try
                {
                    int len = -1;
                    while ((len = stream.read(output)) != -1)
                    {
                        outputStr += new String(output, 0, len);
                    }
                    stream.close();
                }
                catch (IOException ioe)
                {
                    try { stream.close(); } catch (IOException closeEx) { }
                    throw new EMOVMCommunicationServiceException(4321, "Error getting version.", ioe);
                }

                if (outputStr != null)
                {
                    int start, end;

                    start = outputStr.indexOf("OVM_MGR_VER_BEGIN");
                    if(start != -1)
                    {
                        end = outputStr.indexOf("OVM_MGR_VER_END", start);
                        if(end != -1 && start < end)
                        {
                            // For "OVM_MGR_VER_BEGIN3.0OVM_MGR_VER_END" the value starts 17
                            // characters after the begin marker and yields "3.0".
                            version = outputStr.substring(start + "OVM_MGR_VER_BEGIN".length(), end);
                        }
                        else
                        {
                            throw new EMOVMCommunicationServiceException(4321, "Error getting uuid." + outputStr);
                        }
                    }
                    else
                    {
                        throw new EMOVMCommunicationServiceException(4321, "Error getting uuid." + outputStr);
                    }

                }
            }
        }
        return version;
    }

    /**
     * Sends the asset name and server UUID, in that order, and casts the reply to String.
     */
    public String getServerAsset(String assetName, String serverUuid) throws EMOVMCommunicationServiceException
    {
        Object rtnObj =
          EMOVMIntegrationOMSUtil.invokeRemote("SyncManager", "getServerAsset",
            new Class[] { java.lang.String.class, java.lang.String.class },
            new Object[] { assetName, serverUuid },
            String.class);

        return (String)rtnObj;
    }

    /**
     * The result is a boxed Boolean cast from the remote reply; Boolean.class is passed as the
     * expected return type.
     */
    public java.lang.Boolean isServerInMaintenanceMode(String serverUuid) throws EMOVMCommunicationServiceException
    {
        Object rtnObj =
          EMOVMIntegrationOMSUtil.invokeRemote("SyncManager", "isServerInMaintenanceMode",
            new Class[] { java.lang.String.class },
            new Object[] { serverUuid },
            Boolean.class);

        return (java.lang.Boolean)rtnObj;
    }




    public SyncManagerImpl()
    {

    }


    /**
     * Fetches the snapshot object in one remote call with no arguments.
     */
    public OvmMgrSnapshot getOvmMgrSnapshot() throws EMOVMCommunicationServiceException
    {
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("SyncManager",
                      "getOvmMgrSnapshot",
                      new Class[] { },
                      new Object[] { },
                      OvmMgrSnapshot.class);

        return (OvmMgrSnapshot)rtnObj;
    }

    public OvmMgrSnapshotFlat getOvmMgrSnapshotFlat() throws EMOVMCommunicationServiceException
    {
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("SyncManager",
                      "getOvmMgrSnapshotFlat",
                      new Class[] { },
                      new Object[] { },
                      OvmMgrSnapshotFlat.class);

        return (OvmMgrSnapshotFlat)rtnObj;
    }

    public java.lang.String[][] getOvmMgrEvents(long startTime, long endTime) throws EMOVMCommunicationServiceException
    {
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("SyncManager",
                      "getOvmMgrEvents",
                      new Class[] { },
                      new Object[] { },
                      java.lang.String[][].class);

        return (java.lang.String[][])rtnObj;
    }

    /**
     * The cast to ArrayList<OvmEvent> is unchecked. Only the list type is given as the expected
     * class, so element types are checked only when callers read elements.
     */
    public java.util.ArrayList<OvmEvent> getUnackedErrorEventsForTarget( java.lang.String targetType, java.lang.String uuid, java.lang.Long start,  java.lang.Long end ) throws EMOVMCommunicationServiceException
    {
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("SyncManager",
                      "getUnackedErrorEventsForTarget",
                      new Class[] { java.lang.String.class, java.lang.String.class, java.lang.Long.class, java.lang.Long.class },
                      new Object[] { targetType, uuid, start, end },
                      java.util.ArrayList.class);

        return (java.util.ArrayList<OvmEvent>)rtnObj;
    }

    /**
     * The raw List is sent as a single argument whose declared parameter type is java.util.List,
     * and the reply is cast to Integer.
     */
    public java.lang.Integer acknowledgeEvents( java.util.List ovmEvents ) throws EMOVMCommunicationServiceException
    {
      Object invokeRemote = EMOVMIntegrationOMSUtil.invokeRemote("SyncManager", "acknowledgeEvents", new Class[] { java.util.List.class }, new Object[] { ovmEvents }, java.lang.Integer.class);
      return (java.lang.Integer)invokeRemote;
    }

    /**
     * Fetch is_exalogic flag from OVM Manger
     *
     * @throws EMOVMCommunicationServiceException
     *
     * @return the is_exalogic flag
     */
    public String getIsExalogicOvmMgr() throws EMOVMCommunicationServiceException
    {
        // The EMD URL from the shared integration context selects which agent's plug-in version is
        // compared.
        EMOVMIntegrationContext context = EMOVMIntegrationContext.getContext();
        String emdUrl = context.getEmdUrl();
        int compareResult = -1;
        try
        {
          // If the comparison throws, the error is only logged and compareResult stays -1, so the
          // remote call below is skipped.
          compareResult = 
                VtServiceUtil.compareAgentVtPluginVersion(emdUrl, "12.1.0.3.0");
        }
        catch (Exception ex)
        {
          _logger.severe(ex.getMessage(), ex);
        }
        // This default is returned when the version gate is not met, or when there is no output or
        // stream.
        String strIsExalogic = "false";
        if (compareResult >= 0)
        {
          TMOperationOutput tmOutput =
            EMOVMIntegrationAsyncOMSUtil.invokeRemote("SyncManager", "getIsExalogicOvmMgr", new Class[] {},
                                                      new Object[] {});

          if (tmOutput != null)
          {
            InputStream stream = tmOutput.getStream();

            if (stream != null)
            {
              byte[] output = new byte[4000];

              String outputStr = "";
              try
              {
                int len = -1;
                while ((len = stream.read(output)) != -1)
                {
                  outputStr += new String(output, 0, len);
                }
                stream.close();
              }
              catch (IOException ioe)
              {
                try { stream.close(); } catch (IOException closeEx) { }
                throw new EMOVMCommunicationServiceException(4321, "Error getting is_exalogic flag.", ioe);
              }

              if (outputStr != null)
              {
                int start;
                int end;

                // The flag is taken as the raw text between OUTPUT_MARKER_BEGIN and
                // OUTPUT_MARKER_END. For example, "OUTPUT_MARKER_BEGINtrueOUTPUT_MARKER_END" gives
                // "true", with no trimming or boolean parsing.
                start = outputStr.indexOf("OUTPUT_MARKER_BEGIN");
                if (start != -1)
                {
                  end = outputStr.indexOf("OUTPUT_MARKER_END", start);
                  if (end != -1 && start < end)
                  {
                    strIsExalogic = outputStr.substring(start + "OUTPUT_MARKER_BEGIN".length(), end);
                  }
                  else
                  {
                    throw new EMOVMCommunicationServiceException(4321, "Error getting is_exalogic flag." + outputStr);
                  }
                }
                else
                {
                  throw new EMOVMCommunicationServiceException(4321, "Error getting is_exalogic flag." + outputStr);
                }

              }
            }
          }
        }
        return strIsExalogic;
    }

    /**
     * Fetch The OVM Manager Exalogic ID from the OVM Manager
     *
     * @throws EMOVMCommunicationServiceException
     *
     * @return the OVM Manager Exalogic ID
     */
    public String getOvmMgrExalogicID() throws EMOVMCommunicationServiceException
    {
      EMOVMIntegrationContext context = EMOVMIntegrationContext.getContext();
      String emdUrl = context.getEmdUrl();
      int compareResult = -1;
      try
      {
        // This uses the same gate as getIsExalogicOvmMgr but with a higher version string; when
        // the gate fails the method returns null.
        compareResult = 
              VtServiceUtil.compareAgentVtPluginVersion(emdUrl, "12.1.0.5.0");
      }
      catch (Exception ex)
      {
        _logger.severe(ex.getMessage(), ex);
      }
      String exalogicRackId = null;
      if (compareResult >= 0)
      {
        TMOperationOutput tmOutput = 
          EMOVMIntegrationAsyncOMSUtil.invokeRemote("SyncManager", "getOvmMgrExalogicID", new Class[] {},
                                                    new Object[] {});
    
        // read the stream
        // and parse for the Rack ID
    
        if (tmOutput != null)
        {
          InputStream stream = tmOutput.getStream();
    
          if (stream != null)
          {
            byte[] output = new byte[4000];
    
            String outputStr = "";
            try
            {
              int len = -1;
              while ((len = stream.read(output)) != -1)
              {
                outputStr += new String(output, 0, len);
              }
              stream.close();
            }
            catch (IOException ioe)
            {
              try { stream.close(); } catch (IOException closeEx) { }
              throw new EMOVMCommunicationServiceException(13001,
                          "Error getting exalogic_id from OVM Manager", ioe);
            }
    
            if (outputStr != null)
            {
              // The exit code decides the outcome before any markers are looked at. 0 means parse
              // the value, 1 and 2 throw with those codes, and any other value, including -1 for a
              // missing or non-numeric code, throws 13001.
              int exitCode = getExitCodeFromOutput(outputStr);
    
              // Unlike the other parsers, a successful exit code with missing or out-of-order
              // markers does not throw; exalogicRackId simply stays null.
              if (exitCode == 0)
              {
                // Command was executed successfully
                int start;
                int end;
    
                start = outputStr.indexOf("OUTPUT_MARKER_BEGIN");
                if (start != -1)
                {
                  end = outputStr.indexOf("OUTPUT_MARKER_END", start);
                  if (end != -1 && start < end)
                  {
                    exalogicRackId = outputStr.substring(start + "OUTPUT_MARKER_BEGIN".length(), end);
                  }
                }
              }
              else if (exitCode == 1)
              {
                //When asset tag returns null,[depends on the exit code returned from cli command.]
                throw new EMOVMCommunicationServiceException(1,
                                                             "'NULL' EXALOGIC_ID Asset returned from OVM manager {0}.\n" +
                                                             outputStr);
              }
              else if (exitCode == 2)
              {
                //connection error
                throw new EMOVMCommunicationServiceException(2,
                                                             "Error connecting to OVM Manager\n" + outputStr);
              }
              else
              {
                // Some other Error
                throw new EMOVMCommunicationServiceException(13001,
                                                             "Error getting exalogic_id from OVM Manager\n" +
                                                             outputStr);
              }
    
            }
          }
        }
      }
      return exalogicRackId;
    }

    /**
     * Extracts the exit code from the given output 
     */
    private int getExitCodeFromOutput(String output)
    {

      // Returns the integer after the first "Exit code:" label, or -1 when the label is missing or
      // what follows it is not a number.
      int retVal = -1;
      // If the label is absent, -1 is returned.
      if (output.indexOf("Exit code:") == -1)
      {
        return retVal;
      }
      // Everything before the first label is dropped, so earlier colons in the output cannot
      // affect which token is chosen.
      output = output.substring(output.indexOf("Exit code:"), output.length());

      if (output != null)
      {
        // The trimmed text is split on ":" and the loop keeps only the last token. For "Exit code:
        // 2\n" the tokens are "Exit code" and " 2", which trims and parses to 2. If text after the
        // number contains another colon, the last piece is parsed instead.
        StringTokenizer strTokenizer = new StringTokenizer(output.trim(), ":");

        if (strTokenizer != null)
        {
          String tokenString = null;

          while (strTokenizer.hasMoreTokens())
          {
            tokenString = strTokenizer.nextToken();
          }

          if (tokenString != null)
          {
            try
            {
              // For a bare "Exit code:" the only token is "Exit code", parsing fails, and -1 is
              // returned after logging.
              retVal = Integer.parseInt(tokenString.trim());
            }
            catch (NumberFormatException nEx)
            {
              _logger.severe("The Error code recieved was not a number.", new Object[0]);
            }
          }

        }

      }
      return retVal;

    }
}
