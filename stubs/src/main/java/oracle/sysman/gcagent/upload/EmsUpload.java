// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.upload;

public class EmsUpload extends oracle.sysman.gcagent.upload.UploadDestination {
    public EmsUpload() {}
    public EmsUpload(java.lang.String emdDir) {}
    public void setUrl(java.lang.String url) {}
}
