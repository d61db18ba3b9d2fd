// Stand-in for a class of the project's own package sdkImpl.core.aslm.util (part 126) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.aslm.util;

public class OpenScriptUtil {
    public OpenScriptUtil() {}
    public static java.util.Map<java.lang.String, java.lang.String> parseAssetsXML(java.io.InputStream a0) { return new java.util.HashMap<>(); }
    public static java.util.Collection parseModules(java.io.InputStream a0) { return new java.util.ArrayList<>(); }
    public static java.util.Collection parseSteps(java.io.InputStream a0) { return new java.util.ArrayList<>(); }
    public static java.lang.String parseVersionFromScript(java.io.InputStream a0) { return null; }
    public static java.lang.String parseVersionFromVersion(java.io.InputStream a0) { return null; }
    public static class Step {
        public Step() {}
        public java.lang.Object getName() { return null; }
    }
}
