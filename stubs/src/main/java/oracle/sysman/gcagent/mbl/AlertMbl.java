// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.mbl;

public class AlertMbl {
    public AlertMbl() {}
    public AlertMbl(oracle.sysman.emSDK.agent.alert.AlertDescription alert) {}
    public void serializeMessage(java.io.StringWriter writer, boolean a1) {}
}
