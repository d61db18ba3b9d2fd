package oracle.sysman.emfa.view.pf;

/**
 * 
 * @Description ProductSysPerfView page view class. Not being used now,
 *               placeholder.
 */
public class ProductSysPerfView {
}
