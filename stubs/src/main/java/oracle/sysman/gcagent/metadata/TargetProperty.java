// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata;

public class TargetProperty {
    public TargetProperty() {}
    public java.lang.Object getName() { return null; }
    public java.lang.String getValue() { return null; }
    public boolean isPreserveCR() { return false; }
}
