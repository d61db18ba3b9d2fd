// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a status and a duration (in minutes) display as the numbers given (the platform's texts for them are not here).
package oracle.sysman.eml.admin.rep.blackout;

public class BlackoutData {
    public BlackoutData() {}
    public static java.lang.String getBlkStatusString(java.util.ResourceBundle blkRb, int blkstatus) { return java.lang.String.valueOf(blkstatus); }
    public static java.lang.String getDurationString(int duration, java.util.ResourceBundle rb) { return java.lang.String.valueOf(duration); }
}
