// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class Options {
    public Options() {}
    public static void addCustomOption(oracle.sysman.emInternalSDK.core.patch.common.Option prefCreds) {}
    public static java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Option> getCustomOptions() { return new java.util.ArrayList<>(); }
}
