// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.ui.model.admin;

public class StagingStorageData2 {
    public StagingStorageData2() {}
    public void setSelectedStagingStorage(oracle.sysman.emgc.provision.URN a0) {}
}
