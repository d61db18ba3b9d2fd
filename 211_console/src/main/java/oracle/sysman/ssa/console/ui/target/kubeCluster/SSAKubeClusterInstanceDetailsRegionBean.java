/*
 * Backing bean for a Kubernetes cluster details region. regionPreTask copies the non-null
 * task-flow inputs into string fields and returns the region outcome. The comma-separated worker,
 * master and nodepool strings are split into lists for tables. A table selection stores the chosen
 * nodepool name, and getNodepoolDetails uses that name with pcaName and targetName to query the
 * nodepool manager. isClusterDown reads state, and goBack passes a tab name to the console home
 * page.
 */
package oracle.sysman.ssa.console.ui.target.kubeCluster;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.nodepool.api.KubernetesNodepoolDetail;
import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.nodepool.api.KubernetesNodepoolManagerFactory;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;

public class SSAKubeClusterInstanceDetailsRegionBean {

    private static String CLASS_NAME = SSAKubeClusterInstanceDetailsRegionBean.class.getName();
    private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);

    private String targetName;
    private String pcaName;
    private String targetType;
    private String workerList;
    private String masterList;
    private String nodepoolList;
    private String state;
    /**
     * Written only by nodepoolTableRowListener or its setter and read by getNodepoolDetails, which
     * trims it, so a nodepool must be selected before details are fetched.
     */
    private String selectedNodepoolName;


    /**
     * A null argument leaves the matching field unchanged, so a field keeps its earlier value when
     * an input is missing; the returned outcome is fixed.
     */
    public String regionPreTask(Object targetNameObj, Object pcaNameObj, Object targetTypeObj,
                                Object workerListObj, Object masterListObj, Object nodepoolListObj, Object stateObj) {

        if (targetNameObj != null) {
            this.targetName = targetNameObj.toString();

        }
        if (pcaNameObj != null) {
            this.pcaName = pcaNameObj.toString();

        }
        if (targetTypeObj != null) {
            this.targetType = targetTypeObj.toString();

        }
        if (workerListObj != null) {
            this.workerList = workerListObj.toString();

        }
        if (masterListObj != null) {
            this.masterList = masterListObj.toString();

        }
        if (nodepoolListObj!= null) {
            this.nodepoolList = nodepoolListObj.toString();

        }
        if (stateObj!= null) {
            this.state = stateObj.toString();

        }

        return "ssaKubeClusterDetailsRegion";
    }


    public void nodepoolTableRowListener(SelectionEvent event)
    {
        //Get the selected row data from the nodepool table
        List np = TableUtilBean.getSelectedRowData(event);
        // Only the first value of the selected row is kept as the nodepool name; a null or empty
        // selection leaves the earlier name in place.
        if(np != null && !np.isEmpty()) {
            this.setSelectedNodepoolName((String)np.get(0));
        }
    }

 //Cluster counts as down unless its state is AVAILABLE

    public boolean isClusterDown() {
        // The match ignores case, so "available" counts as up, while any other state such as
        // "DEGRADED" counts as down.
        if(!this.getState().equalsIgnoreCase("AVAILABLE")) {
            return true;
        }
        return false;
    }


    // Get Nodepool details from NP manager
    public List<MyKubeNodePool> getNodepoolDetails()throws Exception{
        // The result always holds exactly one element; when the manager returns null, that element
        // is added with no fields copied into it.
        List<MyKubeNodePool> list = new ArrayList<MyKubeNodePool>();
        MyKubeNodePool np = new MyKubeNodePool();
        try{

            // Runs before the manager lookup so the query executes within that context.
            SSAModelUtil.initEmInternalSDKVirtualizationContext();

            // The nodepool is identified by the PCA name, the cluster target name and the trimmed
            // selected name, so "np1 " and "np1" find the same pool.
            KubernetesNodepoolDetail np_details = KubernetesNodepoolManagerFactory.getInstance().getKubernetesNodepoolManager().showKubernetesNodepools(this.getPcaName(),this.getTargetName(),this.getSelectedNodepoolName().trim());

            if(np_details != null) {

                np.setClusterName(np_details.getClusterName());
                np.setNodepoolName(np_details.getNodepoolName());
                np.setCpus(np_details.getCpus());
                np.setMemory(np_details.getMemoryInMb());
                np.setRepository(np_details.getRepository());
                np.setAssembly(np_details.getAssembly());
                np.setAssemblyId(np_details.getAssemblyId());
                np.setRepositoryId(np_details.getRepositoryId());
                np.setTenantGroupName(np_details.getTenantGroupName());
                np.setWorkers(np_details.getWorkers());
            }
        }catch(Exception e) {
            LOGGER.severe("Error: Could not fetch Nodepool Details" + e);
            // The error is logged and then rethrown unchanged, so callers see the original
            // exception and get no list.
            throw e;
        }
        list.add(np);
        return list;
    }

    //go back to the Kubernetes clusters tab on the console home
    public String goBack() {
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        // Putting a one-entry map has the same effect as a single put: the console home page reads
        // disclosedTabName to pick the Kubernetes clusters tab.
        ipmBean.getParams().putAll(Collections.singletonMap("disclosedTabName", "ssa-my-kubernetesclusters"));
        return "goto_console_home";
    }


    //get Workerpool List
    public List<String> getWorkerNodeTable(){
        // A missing worker list yields null rather than an empty list.
        if(this.getWorkerList() == null )
            return null;
        // Splits on commas without trimming, so "w1,w2" gives [w1, w2] but "w1, w2" gives [w1, "
        // w2"]; Arrays.asList returns a fixed-size list.
        return Arrays.asList(this.getWorkerList().split(","));

    }


    //get MasterPool List
    public List<String> getMasterNodeTable(){
        // Splits the same way; an empty string gives one empty entry, because "".split(",")
        // returns [""].
        return Arrays.asList(this.getMasterList().split(","));
    }

    //get NodePool List
    public List<String> getNodepoolTable(){
        // Same comma split as the worker and master tables, with no trimming of entries.
        return Arrays.asList(this.getNodepoolList().split(","));
    }

    //Setter Getter

    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
    }

    public String getTargetName() {
        return this.targetName;
    }

    public void setPcaName(String name)
    {
        this.pcaName = name;
    }

    public String getPcaName() {
        return this.pcaName;
    }

    public void setTargetType(String targetType)
    {
        this.targetType = targetType;
    }

    public String getTargetType() {
        return this.targetType;
    }

    public void setWorkerList(String list)
    {
        this.workerList = list;
    }

    public String getWorkerList() {
        return this.workerList;
    }

    public void setMasterList(String list)
    {
        this.masterList = list;
    }

    public String getMasterList() {
        return this.masterList;
    }

    public void setNodepoolList(String list)
    {
        this.nodepoolList = list;
    }

    public String getNodepoolList() {
        return this.nodepoolList;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public String getState() {
        return this.state;
    }

    public void setSelectedNodepoolName(String name)
    {
        this.selectedNodepoolName = name;
    }

    public String getSelectedNodepoolName() {
        return this.selectedNodepoolName;
    }
}
