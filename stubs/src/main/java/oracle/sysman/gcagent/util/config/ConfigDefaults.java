// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.config;

public class ConfigDefaults {
    public ConfigDefaults() {}
    public static java.lang.String getDefaultPropFileLocation() { return "sysman" + java.io.File.separator + "config" + java.io.File.separator + "emd.properties"; }
}
