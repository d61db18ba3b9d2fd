// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.provcommon.model.func;

public class TargetList {
    public TargetList() {}
    public oracle.sysman.db.provcommon.model.func.Values getValues() { return new oracle.sysman.db.provcommon.model.func.Values(); }
}
