/*
 * Holds the state of a disk group selection popup: the chosen name, the candidate list, the host
 * names and a link to the database configuration page bean. Each member is a plain getter or
 * setter with no logic, so the caller opening the popup must fill the list and link the page bean.
 */
package oracle.sysman.pp.sidb.ui.beans;

import oracle.cabo.ui.data.ListDataObjectList;

public class SidbDiskGroupNamePopupBean {

    private String diskGroupName;
    private ListDataObjectList diskGroupList;
    private SidbDbConfigPageBean dbConfBean;
    /**
     * Host names are held as one string rather than a list.
     */
    private String hostList;

    public void setDiskGroupName(String  string) {
        this.diskGroupName = string;
    }

    public String getDiskGroupName() {
        return this.diskGroupName ;
    }

    public ListDataObjectList getDiskGroupList() {
        return this.diskGroupList ;
    }

    public void setDiskGroupList(ListDataObjectList dgList) {
        this.diskGroupList = dgList ;
    }

    public void setDbConfigBean(SidbDbConfigPageBean dbConfBean) {
        this.dbConfBean = dbConfBean ;
    }

    public SidbDbConfigPageBean getDbConfigBean() {
        return this.dbConfBean ;
    }

    public String getHostList() {
        return hostList;
    }

    public void setHostList(String hostnames) {
        this.hostList = hostnames;
    }

}
