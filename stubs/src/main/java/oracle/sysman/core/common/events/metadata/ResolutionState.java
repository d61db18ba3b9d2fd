// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.core.common.events.metadata;

public class ResolutionState {
    public ResolutionState() {}
    public java.lang.String getLabel(java.util.Locale a0) { return null; }
    public java.lang.Object getName() { return null; }
}
