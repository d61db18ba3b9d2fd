// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client;

public class TMSchedule {
    public TMSchedule() {}
    public static class IntervalPattern {
        public IntervalPattern() {}
        public void setMagnitude(int interval) {}
        public void setUnits(java.lang.String a0) {}
    }
    public static class TimeUnit {
        public static final oracle.sysman.emSDK.agent.client.TMSchedule.TimeUnit MINUTES = new oracle.sysman.emSDK.agent.client.TMSchedule.TimeUnit();
        public TimeUnit() {}
        public static java.lang.String getValue() { return null; }
    }
}
