// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.mos.model.util;

public class ConfigWorker {
    public ConfigWorker() {}
    public static java.net.URL getMOSURL() { return null; }
}
