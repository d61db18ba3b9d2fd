// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.uifwk.view.util;

public class Range {
    public Range() {}
    public oracle.sysman.emSDK.core.uifwk.view.util.Minimum getMinimum() { return new oracle.sysman.emSDK.core.uifwk.view.util.Minimum(); }
}
