package oracle.sysman.emfa.view.pf;

/**
 * @Description ProductHome Apps tab page view class
 */
public class AppsTabView {
}
