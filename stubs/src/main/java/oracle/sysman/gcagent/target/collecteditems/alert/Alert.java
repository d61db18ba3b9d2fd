// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.target.collecteditems.alert;

public class Alert {
    public Alert() {}
    public static void raise(java.lang.Object a0) throws oracle.sysman.gcagent.upload.UploadException {}
}
