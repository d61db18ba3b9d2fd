/*
 * Holds the view state for the workflow pages: two view selectors, each a map with its list of
 * choices and its current selection, plus per-tab table data and a tab link. The constructor
 * builds the maps and fills their defaults through init.
 */
package oracle.sysman.siebel.wfhome.data;

import java.util.HashMap;

import oracle.sysman.emSDK.core.util.table.GenDataObjectList;

public class WorkflowModelBean {

    private HashMap processViewMap;
    private HashMap instanceViewMap;
    private HashMap processTabData;
    private String  wfProcessTabLink;

    public WorkflowModelBean() {
        processViewMap = new HashMap();
        instanceViewMap = new HashMap();
        processTabData = new HashMap();
        wfProcessTabLink = null;
        init();
    }

    /**
     * Each setter replaces the whole map, so the defaults written by init are gone unless the new
     * map carries them.
     */
    public void setProcessViewMap(HashMap processViewMap) {
        this.processViewMap = processViewMap;
    }

    public HashMap getProcessViewMap() {
        return processViewMap;
    }

    public void setInstanceViewMap(HashMap instanceViewMap) {
        this.instanceViewMap = instanceViewMap;
    }

    public HashMap getInstanceViewMap() {
        return instanceViewMap;
    }

    public void setProcessTabData(HashMap processTabData) {
        this.processTabData = processTabData;
    }

    public HashMap getProcessTabData() {
        return processTabData;
    }

    private void init() {

        // Each selector starts on the first entry of its list: "MAX_FAILED_PROCESS" for processes
        // and "SELECT_ONE" for instances.
        String [] viewDataList = new String[]{"MAX_FAILED_PROCESS", "FAILED_PROCESS_RATE"};

        processViewMap.put("VIEW_DATA_LIST", viewDataList);
        processViewMap.put("SELECTED_VIEW", viewDataList[0]);

        viewDataList = new String[]{"SELECT_ONE", "FAILED_INSTANCE", "LONG_RUNNING_INSTANCE"};
        instanceViewMap.put("VIEW_DATA_LIST", viewDataList);
        instanceViewMap.put("SELECTED_VIEW", viewDataList[0]);

        GenDataObjectList genDataObjectList = null;

        // Both tab keys start mapped to null, so callers must expect null data until a list is
        // stored under these keys.
        processTabData.put("FAILED_PROCESS", genDataObjectList);
        processTabData.put("FAILED_PROCESSRATE", genDataObjectList);

    }

    public void setWorkflowProcTabLink(String wfProcessTabLink) {
        this.wfProcessTabLink = wfProcessTabLink;
    }

    public String getWorkflowProcTabLink() {
        return wfProcessTabLink;
    }
}
