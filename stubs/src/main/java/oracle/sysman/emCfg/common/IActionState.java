// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emCfg.common;

public class IActionState {
    public IActionState() {}
    public oracle.sysman.emCfg.common.Originator getOriginator() { return new oracle.sysman.emCfg.common.Originator(); }
    public oracle.sysman.emCfg.types.ActionStatus getStatus() { return new oracle.sysman.emCfg.types.ActionStatus(); }
}
