// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.event.model.rules;

public class EvtSelection {
    public EvtSelection() {}
    public void addSelection(oracle.sysman.emInternalSDK.core.event.model.rules.AttrCriSet cs) {}
    public oracle.sysman.emInternalSDK.core.event.model.rules.AttrCriSet createAttrCriSet() { return new oracle.sysman.emInternalSDK.core.event.model.rules.AttrCriSet(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.event.model.rules.AttrCriSet> getAllSelections() { return new java.util.ArrayList<>(); }
    public java.lang.String getEventClass() { return null; }
    public void rmSelection(oracle.sysman.emInternalSDK.core.event.model.rules.AttrCriSet rc) {}
}
