package oracle.sysman.gcagent.upload;

import java.util.Date;

import oracle.sysman.gcagent.upload.UploadChannel.UPLOADCHANNEL;

/**
 * An upload stream; its queue holds one element per file waiting to be sent.
 */
public class UploadStream
{
  /**
   * A file queued for upload: its stream, priority, assignment, channel and the
   * time it was queued, with its tracking key and size.
   */
  public static class PriorityQueueElement
  {
    public int streamId;
    public int priority;
    public int assignId;
    public UPLOADCHANNEL uploadchannel;
    public Date enqueueTime;
    private String trackingKey;
    private long fileSZ;

    public String getTrackingKey()
    {
      return trackingKey;
    }

    public long getFileSZ()
    {
      return fileSZ;
    }
  }
}
