package oracle.sysman.gcagent.util.remote;

import java.util.ArrayList;
import java.util.List;

public class RemotePluginManifest {
  private List<RemotePluginManifest.ExclusionSpec> exclusionSpecs = new ArrayList<>();
  private List<RemotePluginManifest.InclusionSpec> inclusionSpecs = new ArrayList<>();
  private boolean rootIncluded;

  public List<RemotePluginManifest.ExclusionSpec> getExclusionSpecs() {
    return exclusionSpecs;
  }

  public List<RemotePluginManifest.InclusionSpec> getInclusionSpecs() {
    return inclusionSpecs;
  }

  public boolean isRootIncluded() {
    return rootIncluded;
  }

  public static class ExclusionSpec {
    private String regex;
    private boolean directory;

    public String getRegex() {
      return regex;
    }

    public boolean isDirectory() {
      return directory;
    }
  }

  public static class InclusionSpec {
    private String name;
    private boolean directory;

    public String getName() {
      return name;
    }

    public boolean isDirectory() {
      return directory;
    }
  }
}
