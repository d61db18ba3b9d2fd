// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata;

public class TargetProperties {
    public TargetProperties() {}
    public java.lang.Iterable<oracle.sysman.gcagent.metadata.TargetProperty> getPropertiesList() { return new java.util.ArrayList<>(); }
    public oracle.sysman.gcagent.metadata.TargetProperty getProperty(java.lang.String a0) { return new oracle.sysman.gcagent.metadata.TargetProperty(); }
}
