package oracle.sysman.ssa.console.ui.home.region;

/**
 * View bean for the SSA My Usage region.
 */
public class MyUsageRegionViewBean {

    public MyUsageRegionViewBean() {
        super();

    }

    /**
     * Returns a literal horizontal rule tag for the page to render.
     */
    public String getHrStr() {
        String hrStr = "<hr>";
        return hrStr;
    }
}
