// Stand-in for a class of the project's own package ha.gds.ui.dp (part 069) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.gds.ui.dp;

public class SubmitCreateShardDP {
    public SubmitCreateShardDP() {}
    public void init(java.lang.String targetName, java.lang.String targetType, oracle.sysman.ha.gds.ui.lcm.createGDS.CreateGDSDataBean dataBean, oracle.sysman.ha.gds.ui.lcm.createGDS.basic.CreateGdsScheduleBean scheduleBean) {}
    public void setProcedureName(java.lang.String procedureName) {}
    public java.lang.String submitDP() { return null; }
}
