// Stand-in for a class of the project's own package sdkImpl.core.regions.model.gccompliance.console.view (part 119) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.regions.model.gccompliance.console.view;

public class PopupTargetCsMWarnViolVOImpl {
    public PopupTargetCsMWarnViolVOImpl() {}
}
