// Stand-in for a class of the project's own package gcagent.upload.event (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.upload.event;

public class UploadListener {
    public UploadListener() {}
    public void elapsed(oracle.sysman.gcagent.upload.event.UploadElapsedEvent a0) {}
    public void upload(oracle.sysman.gcagent.upload.event.UploadEvent event) {}
}
