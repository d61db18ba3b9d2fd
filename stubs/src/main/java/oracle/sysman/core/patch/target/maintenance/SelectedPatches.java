// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.core.patch.target.maintenance;

public class SelectedPatches {
    public SelectedPatches() {}
    public oracle.sysman.core.patch.target.maintenance.Get get(int a0) { return new oracle.sysman.core.patch.target.maintenance.Get(); }
}
