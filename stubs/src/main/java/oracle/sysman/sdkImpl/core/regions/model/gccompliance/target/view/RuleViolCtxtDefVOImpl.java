// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.regions.model.gccompliance.target.view;

public class RuleViolCtxtDefVOImpl {
    public RuleViolCtxtDefVOImpl() {}
}
