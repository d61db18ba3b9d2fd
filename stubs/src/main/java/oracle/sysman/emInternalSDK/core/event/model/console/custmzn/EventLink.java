// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.event.model.console.custmzn;

public class EventLink {
    public EventLink() {}
    public EventLink(oracle.sysman.emInternalSDK.core.event.model.console.custmzn.Label colLbl, oracle.sysman.emInternalSDK.core.common.events.custmzn.URLLink a1, java.lang.String a2) {}
}
