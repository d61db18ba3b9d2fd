// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emCfg.types;

public class ActionType {
    public static final oracle.sysman.emCfg.types.ActionType CONFIGURATION = new oracle.sysman.emCfg.types.ActionType();
    public static final oracle.sysman.emCfg.types.ActionType PURGING_DRASTIC = new oracle.sysman.emCfg.types.ActionType();
    public ActionType() {}
}
