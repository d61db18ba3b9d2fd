// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swb.console;

public class TaskLink {
    public TaskLink() {}
    public static oracle.cabo.ui.data.ListDataObjectList[] prepare(oracle.sysman.emSDK.svlt.PageInfo pageInfo, oracle.sysman.emSDK.swb.console.ISwbPageView view, oracle.sysman.emSDK.swb.console.TaskLink[] a2, int a3, java.util.Map<java.lang.String, java.lang.String> values) { return new oracle.cabo.ui.data.ListDataObjectList[0]; }
}
