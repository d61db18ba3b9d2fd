// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.comm;

public class PingHealth {
    public PingHealth() {}
    public PingHealth(long rtt) {}
    public long getRoundTripTime() { return 0; }
    public enum AttemptState {
        ;
    }
}
