// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.mos.model.oauth;

public class MOSARUOAuthSession {
    public MOSARUOAuthSession() {}
    public oracle.sysman.emSDK.core.mos.model.oauth.ARUOAuth getARUOAuth() { return new oracle.sysman.emSDK.core.mos.model.oauth.ARUOAuth(); }
    public oracle.sysman.emSDK.core.mos.model.oauth.MOSOAuth getMOSOAuth() { return new oracle.sysman.emSDK.core.mos.model.oauth.MOSOAuth(); }
}
