// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.upload;

public class UploadStream {
    public UploadStream() {}
    public static class PriorityQueueElement {
        public int assignId;
        public oracle.sysman.gcagent.upload.EnqueueTime enqueueTime;
        public int priority;
        public int streamId;
        public oracle.sysman.gcagent.upload.UploadChannel.UPLOADCHANNEL uploadchannel;
        public PriorityQueueElement() {}
        public int getFileSZ() { return 0; }
        public java.lang.String getTrackingKey() { return null; }
    }
}
