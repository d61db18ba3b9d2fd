// Stand-in for a class of the project's own package gcagent.util.config (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.config;

public class VersionedProperties {
    public VersionedProperties() {}
    public VersionedProperties(java.util.List<oracle.sysman.emSDK.agent.client.TMConfigProperty> resultProperties, java.lang.String versionCode) {}
}
