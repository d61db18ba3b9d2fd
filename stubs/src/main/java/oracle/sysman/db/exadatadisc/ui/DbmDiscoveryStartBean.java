// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.exadatadisc.ui;

public class DbmDiscoveryStartBean {
    public DbmDiscoveryStartBean() {}
    public void setAmDiscovery(java.lang.String amDiscovery) {}
    public void setSelectedDBMName(java.lang.String selectedDBMName) {}
    public void setSelectedTask(int selectedTask) {}
}
