// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.remote;

public class RemotePluginManifest {
    public RemotePluginManifest() {}
    public java.util.List<oracle.sysman.gcagent.util.remote.RemotePluginManifest.ExclusionSpec> getExclusionSpecs() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.gcagent.util.remote.RemotePluginManifest.InclusionSpec> getInclusionSpecs() { return new java.util.ArrayList<>(); }
    public boolean isRootIncluded() { return false; }
    public static class ExclusionSpec {
        public ExclusionSpec() {}
        public java.lang.String getRegex() { return null; }
        public boolean isDirectory() { return false; }
    }
    public static class InclusionSpec {
        public InclusionSpec() {}
        public java.lang.String getName() { return null; }
        public boolean isDirectory() { return false; }
    }
}
