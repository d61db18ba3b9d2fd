// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.event.model.console.custmzn;

public class CustomDetailUI {
    public CustomDetailUI() {}
    public java.util.List<oracle.sysman.emInternalSDK.core.event.model.console.custmzn.NameValueDisplay> getEventConsoleDetailDisplay(oracle.sysman.emInternalSDK.core.common.events.ReadOnlyEvent evt) { return new java.util.ArrayList<>(); }
}
