// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.event.model.rules;

public class AttrCriSet {
    public AttrCriSet() {}
    public oracle.sysman.emInternalSDK.core.event.model.rules.AttrCriterion CreateAttrCriterion() { return new oracle.sysman.emInternalSDK.core.event.model.rules.AttrCriterion(); }
    public void addCriteria(oracle.sysman.emInternalSDK.core.event.model.rules.AttrCriterion ac1) {}
    public oracle.sysman.emInternalSDK.core.event.model.rules.AttrCriterion getCriteria(java.lang.String a0) { return new oracle.sysman.emInternalSDK.core.event.model.rules.AttrCriterion(); }
}
