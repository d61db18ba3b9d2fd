// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emSDK.agent.comm;

public class PingHealth {
    public PingHealth() {}
    private long roundTripTime;
    public PingHealth(long rtt) { this.roundTripTime = rtt; }
    public long getRoundTripTime() { return roundTripTime; }

    public enum AttemptState {
        ;
    }
}
