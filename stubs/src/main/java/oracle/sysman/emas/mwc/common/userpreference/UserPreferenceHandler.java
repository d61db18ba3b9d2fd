// Stand-in for a class of the project's own package emas.mwc.common.userpreference (part 002) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.mwc.common.userpreference;

public class UserPreferenceHandler extends oracle.sysman.emInternalSDK.cfw.core.handler.Handler {
    public UserPreferenceHandler() {}
}
