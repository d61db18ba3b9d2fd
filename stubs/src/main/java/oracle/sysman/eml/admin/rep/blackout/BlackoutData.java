// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.admin.rep.blackout;

public class BlackoutData {
    public BlackoutData() {}
    public static java.lang.String getBlkStatusString(java.util.ResourceBundle blkRb, int blkstatus) { return null; }
    public static java.lang.String getDurationString(int duration, java.util.ResourceBundle rb) { return null; }
}
