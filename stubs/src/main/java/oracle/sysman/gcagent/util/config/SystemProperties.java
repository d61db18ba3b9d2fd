// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.config;

public class SystemProperties {
    public SystemProperties() {}
    public static java.lang.String getEmdRoot() { return null; }
    public static java.lang.Iterable<java.lang.String> getMandatoryProperties() { return new java.util.ArrayList<>(); }
    public static java.lang.String getSbinDir() { return null; }
    public static java.lang.String getScriptsDir() { return null; }
    public static java.lang.Object getStateDir() { return null; }
}
