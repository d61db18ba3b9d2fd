// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.servicefamily;

public class Summary {
    public Summary() {}
    public oracle.sysman.emInternalSDK.cfw.core.servicefamily.Description getDescription() { return new oracle.sysman.emInternalSDK.cfw.core.servicefamily.Description(); }
    public oracle.sysman.emInternalSDK.cfw.core.servicefamily.DisplayName getDisplayName() { return new oracle.sysman.emInternalSDK.cfw.core.servicefamily.DisplayName(); }
    public java.lang.String getName() { return null; }
}
