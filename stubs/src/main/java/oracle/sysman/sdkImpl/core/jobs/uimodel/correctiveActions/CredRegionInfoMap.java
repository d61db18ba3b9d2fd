// Stand-in for a class of the project's own package sdkImpl.core.jobs.uimodel.correctiveActions (part 130) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.jobs.uimodel.correctiveActions;

public class CredRegionInfoMap {
    public CredRegionInfoMap() {}
    public java.lang.Object get(java.lang.String name) { return null; }
}
