// Stand-in for a class of the project's own package gcagent.target.collecteditems.alert (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.target.collecteditems.alert;

public class Alert {
    public Alert() {}
    public static void raise(java.lang.Object a0) throws oracle.sysman.gcagent.upload.UploadException {}
}
