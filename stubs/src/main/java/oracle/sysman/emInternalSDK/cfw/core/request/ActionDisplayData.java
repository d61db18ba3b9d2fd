// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses it keeps the display name it is made with; it is the localizable display data an action and its summary answer.
package oracle.sysman.emInternalSDK.cfw.core.request;

public class ActionDisplayData extends oracle.sysman.emInternalSDK.cfw.core.common.Localizable {
    private oracle.sysman.emInternalSDK.cfw.core.request.DisplayName displayName = new oracle.sysman.emInternalSDK.cfw.core.request.DisplayName();
    public ActionDisplayData() {}
    ActionDisplayData(oracle.sysman.emInternalSDK.cfw.core.request.DisplayName displayName) { this.displayName = displayName; }
    public oracle.sysman.emInternalSDK.cfw.core.request.DisplayName getDisplayName() { return displayName; }
}
