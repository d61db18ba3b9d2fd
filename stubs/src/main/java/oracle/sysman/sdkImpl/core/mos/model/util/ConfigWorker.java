// Stand-in for a class of the project's own package sdkImpl.core.mos.model.util (part 033) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.mos.model.util;

public class ConfigWorker {
    public ConfigWorker() {}
    public static java.net.URL getMOSURL() { return null; }
}
