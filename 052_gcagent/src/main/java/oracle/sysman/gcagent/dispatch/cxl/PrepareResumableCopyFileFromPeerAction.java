/*
 * Prepares a resumable file copy from a peer agent to this agent. For a remotely monitored target,
 * it only flushes the request and returns a placeholder response. Otherwise it adjusts peer
 * timeouts, forwards the request to the peer agent and requires a ChecksumFileResponse in return.
 * It then registers the file with the shared ResumablePutFileReceiver using the peer's full
 * checksum. The returned block size, incremental checksum and next block let the transfer resume.
 */
package oracle.sysman.gcagent.dispatch.cxl;

import java.util.concurrent.TimeUnit;

import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.client.exception.PeerAgentCommException;
import oracle.sysman.emSDK.agent.client.exception.TMInternalError;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.gcagent.common.HardcodedMessage;
import oracle.sysman.gcagent.cxl.ChecksumFileRequest;
import oracle.sysman.gcagent.cxl.ChecksumFileResponse;
import oracle.sysman.gcagent.cxl.PrepareResumableCopyFileFromPeerRequest;
import oracle.sysman.gcagent.cxl.PrepareResumablePutFileResponse;
import oracle.sysman.gcagent.cxl.TMResponse;
import oracle.sysman.gcagent.cxl.streams.TMForwardingRequest;
import oracle.sysman.gcagent.dispatch.ProcessAbortableRequestAction;
import oracle.sysman.gcagent.dispatch.TMForwardingAction;
import oracle.sysman.gcagent.dispatch.receiver.ResumablePutFileEntry;
import oracle.sysman.gcagent.dispatch.receiver.ResumablePutFileReceiver;
import oracle.sysman.gcagent.metadata.TargetInstance;
import oracle.sysman.gcagent.metadata.TargetManager;
import oracle.sysman.gcagent.util.logging.Logger;
import oracle.sysman.gcagent.util.logging.LoggingManager;

/**
 * An action for setting up a resumable transfer from a peer agent to this agent.
 * <p/>
 * If the target is remotely monitored, the request is flushed and a fixed placeholder
 * block size is returned without contacting the peer agent.
 */
public class PrepareResumableCopyFileFromPeerAction extends ProcessAbortableRequestAction<PrepareResumableCopyFileFromPeerRequest>
      implements TMForwardingAction
{
   private static final Logger logger = LoggingManager.getLogger(PrepareResumableCopyFileFromPeerAction.class);

   public PrepareResumableCopyFileFromPeerAction()
   {
   }

   @Override
   public int getDefaultPeerReadTimeout(TMForwardingRequest tmf)
   {
      // The forwarded request returns a checksum, so the peer read timeout is the checksum
      // request's completion time converted from seconds to milliseconds; for example, 120 gives
      // 120000.
      return (int) TimeUnit.SECONDS.toMillis(ChecksumFileRequest.TIME_TO_COMPLETION);
   }

   @Override
   protected TMResponse satisfyRequest() throws TMExchangeException
   {
      PrepareResumableCopyFileFromPeerRequest request = getRequest();

      PrepareResumablePutFileResponse response = new PrepareResumablePutFileResponse();

      TargetID targetId = request.getTargetId();
      // A null target ID, or a target unknown to TargetManager, takes the normal peer path below.
      TargetInstance target = targetId != null ? TargetManager.getInstance().getTarget(targetId) : null;
      if (target != null && target.isRemotelyMonitored())
      {
         // Remotely monitored target: the peer agent is not contacted, only the request is flushed.
         try
         {
            ForwardToPeerAction.flushRequest(request, getDispatchCoordinatorCallbacks());
         }
         catch (TMCommException tmcx)
         {
            // A flush failure is only logged; the placeholder response is still returned.
            logger.error("Failure flushing the request before sending a not-resumable response", tmcx);
         }

         // Non-zero placeholder block size; nothing is prepared for remotely monitored targets.
         response.setBlockSize(10101);
         return response;
      }

      TMResponse checksumFileResponse;
      try
      {
         // Passing this action lets the forwarding code use getDefaultPeerReadTimeout when it sets
         // peer timeouts.
         ForwardToPeerAction.adjustPeerTimeouts(request, this);
         checksumFileResponse = ForwardToPeerAction.forwardRequest(request, getDispatchCoordinatorCallbacks());
      }
      catch (TMCommException tmcx)
      {
         // A communication failure is raised as PeerAgentCommException carrying the peer agent ID.
         PeerAgentCommException pacx = new PeerAgentCommException(new HardcodedMessage("unable to contact the peer agent at {0}", request.getPeerAgentId()), tmcx);
         pacx.setPeerAgentId(request.getPeerAgentId());
         throw pacx;
      }

      // Any other response type, or null, is treated as an internal error.
      if (!(checksumFileResponse instanceof ChecksumFileResponse))
      {
         throw new TMInternalError(TMInternalError.Tier.AGENT, "expected checksum file response");
      }

      ResumablePutFileReceiver receiver = ResumablePutFileReceiver.getInstance();
      // If the entry reports 3 blocks already received, the response tells the sender that the
      // next block is 3.
      ResumablePutFileEntry entry = receiver.prepare(request.getFileName(), ((ChecksumFileResponse) checksumFileResponse).getFullChecksum(), request.getAuthScheme());
      response.setIncrementalChecksum(entry.getIncrementalChecksum());
      response.setBlockSize(entry.getBlockSize());
      response.setNextBlock(entry.getBlocksReceived());
      return response;
   }

}
