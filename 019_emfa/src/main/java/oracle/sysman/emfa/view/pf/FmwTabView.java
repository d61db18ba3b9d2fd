package oracle.sysman.emfa.view.pf;

/**
 * 
 * @Description Fmw tab page view class
 */
public class FmwTabView {
}
