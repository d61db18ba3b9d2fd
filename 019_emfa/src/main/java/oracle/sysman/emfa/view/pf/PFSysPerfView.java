package oracle.sysman.emfa.view.pf;

/**
 * 
 * @Description SysPerf tab page view class.
 */
public class PFSysPerfView {
}
