package oracle.sysman.gcagent.dispatch.cxl;

import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.gcagent.cxl.PrepareResumablePutFileRequest;
import oracle.sysman.gcagent.cxl.PrepareResumablePutFileResponse;
import oracle.sysman.gcagent.cxl.TMResponse;
import oracle.sysman.gcagent.dispatch.ProcessAbortableRequestAction;
import oracle.sysman.gcagent.dispatch.receiver.ResumablePutFileEntry;
import oracle.sysman.gcagent.dispatch.receiver.ResumablePutFileReceiver;
import oracle.sysman.gcagent.metadata.TargetInstance;
import oracle.sysman.gcagent.metadata.TargetManager;

/**
 * An action for preparing to receive a file from a client.
 * <P/>
 * When the target is remotely monitored, a fixed placeholder block size is
 * returned and nothing is prepared.
 */
public class PrepareResumablePutFileAction extends ProcessAbortableRequestAction<PrepareResumablePutFileRequest>
{

   public PrepareResumablePutFileAction()
   {
   }

   @Override
   protected TMResponse satisfyRequest() throws TMExchangeException
   {
      PrepareResumablePutFileRequest request = getRequest();

      PrepareResumablePutFileResponse response = new PrepareResumablePutFileResponse();

      TargetID targetId = request.getTargetId();
      TargetInstance target = targetId != null ? TargetManager.getInstance().getTarget(targetId) : null;
      if (target != null && target.isRemotelyMonitored())
      {
         // Non-zero placeholder block size; nothing is prepared for remotely monitored targets.
         response.setBlockSize(10101);
         return response;
      }

      ResumablePutFileReceiver receiver = ResumablePutFileReceiver.getInstance();
      // prepare may return an existing entry, letting the client resume at the block count already
      // received.
      ResumablePutFileEntry entry = receiver.prepare(request.getFileName(), request.getFullChecksum(), request.getAuthScheme());
      response.setIncrementalChecksum(entry.getIncrementalChecksum());
      response.setBlockSize(entry.getBlockSize());
      response.setNextBlock(entry.getBlocksReceived());
      return response;
   }
}
