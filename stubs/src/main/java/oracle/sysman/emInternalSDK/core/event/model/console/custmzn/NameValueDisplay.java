// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.event.model.console.custmzn;

public class NameValueDisplay {
    public NameValueDisplay() {}
    public NameValueDisplay(oracle.sysman.emInternalSDK.core.event.model.console.custmzn.Label label, oracle.sysman.emInternalSDK.core.event.model.console.custmzn.EventLink link) {}
}
