// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emSDK.model.tgtsel.filter;

public class AbstractParameterizedTargetFilter {
    private oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter filter = new oracle.sysman.emSDK.model.tgtsel.filter.Filter();
    public AbstractParameterizedTargetFilter() {}
    public AbstractParameterizedTargetFilter(oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter filter) { this.filter = filter; }
    public void applyValue(java.lang.String txtBoxval) {}
    public oracle.sysman.emSDK.model.tgtsel.filter.Filter getFilter() { return (oracle.sysman.emSDK.model.tgtsel.filter.Filter) filter; }
}
