// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swb;

public class UiProviderFactory {
    public UiProviderFactory() {}
    public static oracle.sysman.emSDK.swb.UiProviderFactory getInstance() { return new oracle.sysman.emSDK.swb.UiProviderFactory(); }
    public void registerUiProvider(java.lang.String a0, java.lang.Class a1) {}
}
