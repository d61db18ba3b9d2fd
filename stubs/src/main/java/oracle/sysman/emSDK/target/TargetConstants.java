// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.target;

public class TargetConstants {
    public TargetConstants() {}
    public static class AvailablityStates {
        public static final oracle.sysman.emSDK.target.TargetConstants.AvailablityStates AVAIL_UP = new oracle.sysman.emSDK.target.TargetConstants.AvailablityStates();
        public AvailablityStates() {}
        public static int ordinal() { return 0; }
    }
}
