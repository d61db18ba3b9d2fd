/*
 * Answers sync queries for an OLV Manager target. The snapshot comes through the synchronous
 * EMOLVIntegrationOMSUtil.invokeRemote. The UUID and the version come through
 * EMOLVIntegrationAsyncOMSUtil, whose output stream is read in full as text. The wanted value is
 * cut out from between a begin marker and an end marker. Events are not fetched remotely.
 */
package oracle.sysman.vt.olvintegrationclient.pojo;

import java.io.IOException;
import java.io.InputStream;

import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegration.pojo.api.SyncManager;
import oracle.sysman.vt.olvintegration.pojo.beans.sync.OlvMgrSnapshot;
import oracle.sysman.vt.olvintegrationprivclient.pojo.EMOLVIntegrationAsyncOMSUtil;

/**
 * SyncManager for use with the OLV Manager target.
 */
public class SyncManagerImpl implements SyncManager
{

	private static final Logger _logger = Logger.getLogger(SyncManagerImpl.class);

	public SyncManagerImpl()
	{
	}

	@Override
	public OlvMgrSnapshot getOlvMgrSnapshot() throws EMOLVCommunicationServiceException
	{
		// The reply must deserialize to an OlvMgrSnapshot or a subclass of it, or be a serialized
		// null.
		Object rtnObj = EMOLVIntegrationOMSUtil.invokeRemote("SyncManager", "getOlvMgrSnapshot", new Class[] {}, new Object[] {}, OlvMgrSnapshot.class);
		return (OlvMgrSnapshot) rtnObj;
	}

	@Override
	public String getOlvMgrUuid() throws EMOLVCommunicationServiceException
	{
		TMOperationOutput tmOutput = EMOLVIntegrationAsyncOMSUtil.invokeRemote("SyncManager", "getOlvMgrUuid", new Class[] {}, new Object[] {});

		String uuid = null;
		// With no output object or no stream, the method returns null without raising an error.
		if (tmOutput != null)
		{
			InputStream stream = tmOutput.getStream();
			if (stream != null)
			{
				byte[] output = new byte[4000];
				int len = -1;
				String outputStr = "";
				try
				{
					while ((len = stream.read(output)) != -1)
					{
						// Chunks of up to 4000 bytes are decoded with the platform default charset
						// and appended one at a time, so a multibyte character split across two
						// chunks can be garbled.
						outputStr += new String(output, 0, len);
					}
					stream.close();
				}
				catch (IOException ioe)
				{
					try { stream.close(); } catch (IOException closeEx) { }
					throw new EMOLVCommunicationServiceException(4321,
							"Error getting uuid.", ioe);
				}
				// After a full read, outputStr is never null, so any text without both markers in
				// order fails with 4321, and the raw output is appended to the message.
				if (outputStr != null)
				{
					int start = outputStr.indexOf("OLV_MGR_UUID_BEGIN");
					if (start != -1)
					{
						// The end marker is searched for from start onward, so an end marker
						// earlier in the text is ignored. For
						// "xOLV_MGR_UUID_BEGINabcOLV_MGR_UUID_END" the result is "abc".
						int end = outputStr.indexOf("OLV_MGR_UUID_END", start);
						if (end != -1 && start < end)
						{
							uuid = outputStr.substring(start + "OLV_MGR_UUID_BEGIN".length(), end);
							return uuid;
						}
					}
					throw new EMOLVCommunicationServiceException(4321, "Error getting uuid."
							+ outputStr);
				}
			}
		}

		return uuid;
	}

	@Override
	public String getOlvMgrVersion() throws EMOLVCommunicationServiceException
	{
		TMOperationOutput tmOutput = EMOLVIntegrationAsyncOMSUtil.invokeRemote("SyncManager", "getOlvMgrVersion", new Class[] {}, new Object[] {});

		String version = null;
		if (tmOutput != null)
		{
			InputStream stream = tmOutput.getStream();
			if (stream != null)
			{
				// The reading works the same way as in getOlvMgrUuid, including default-charset
				// decoding and closing the stream on both paths.
				byte[] output = new byte[4000];
				int len = -1;
				String outputStr = "";
				try
				{
					while ((len = stream.read(output)) != -1)
					{
						outputStr += new String(output, 0, len);
					}
					stream.close();
				}
				catch (IOException ioe)
				{
					try { stream.close(); } catch (IOException closeEx) { }
					throw new EMOLVCommunicationServiceException(4321,
							"Error getting version.", ioe);
				}
				if (outputStr != null)
				{
					int start = outputStr.indexOf("OLV_MGR_VER_BEGIN");
					if (start != -1)
					{
						// Given "OLV_MGR_VER_BEGIN3.4OLV_MGR_VER_END", this gives "3.4"; with
						// adjacent markers it gives an empty string.
						int end = outputStr.indexOf("OLV_MGR_VER_END", start);
						if (end != -1 && start < end)
						{
							version = outputStr.substring(start + "OLV_MGR_VER_BEGIN".length(), end);
							return version;
						}
					}
					throw new EMOLVCommunicationServiceException(4321, "Error getting version."
							+ outputStr);
				}
			}
		}
		return version;
	}

	@Override
	public String[][] getOlvMgrEvents(int eventId) throws EMOLVCommunicationServiceException
	{
		// eventId is ignored, and every call returns an empty 0-by-0 array without any remote
		// call.
		return new String[0][0];
	}

}
