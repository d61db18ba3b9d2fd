// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a warning made from an agent-side discovery warning answers its script name as the name and its text as the message.
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class DiscoveryWarning {
    private java.lang.String name;
    private java.lang.String message;
    public DiscoveryWarning() {}
    public DiscoveryWarning(oracle.sysman.emSDK.emd.dtd.DiscoveryWarning warning) { this.name = warning.getScriptName(); this.message = warning.getWarning(); }
    public java.lang.Object getMessage() { return message; }
    public java.lang.Object getName() { return name; }
}
