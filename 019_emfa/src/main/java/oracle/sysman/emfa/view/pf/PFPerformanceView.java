package oracle.sysman.emfa.view.pf;

/**
 * 
 * @Description PFPerformanceView page view class. Not being used now,
 *              placeholder.
 */
public class PFPerformanceView {
}
