// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.tgtsel.filter;

public class AbstractParameterizedTargetFilter {
    public AbstractParameterizedTargetFilter() {}
    public AbstractParameterizedTargetFilter(oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter filter) {}
    public void applyValue(java.lang.String txtBoxval) {}
    public oracle.sysman.emSDK.model.tgtsel.filter.Filter getFilter() { return new oracle.sysman.emSDK.model.tgtsel.filter.Filter(); }
}
