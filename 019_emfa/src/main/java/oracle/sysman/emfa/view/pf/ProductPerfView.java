package oracle.sysman.emfa.view.pf;

/**
 * 
 * @Description ProductPerfView page view class. Not being used now,
 *              placeholder.
 */
public class ProductPerfView {
}
