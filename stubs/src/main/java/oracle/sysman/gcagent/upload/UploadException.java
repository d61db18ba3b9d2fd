// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.upload;

public class UploadException extends java.lang.Exception {
    public UploadException() {}
    public UploadException(java.lang.String a0) {}
}
