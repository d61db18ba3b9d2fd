// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.provcommon.model.func;

public class CurrentProcedure {
    public CurrentProcedure() {}
    public oracle.sysman.db.provcommon.model.func.TargetListDefs getTargetListDefs() { return new oracle.sysman.db.provcommon.model.func.TargetListDefs(); }
}
