/*
 * Reports what a refresh changed: names of database instances, RAC databases and hosts that were
 * added, removed or refreshed, names of cells created or refreshed, the grid target, flags for
 * skipped cell discovery, grid existence and service-to-grid association, and a message log. The
 * name lists have no setters, so callers record changes by adding to the lists the getters return.
 */
package oracle.sysman.xa.csdiscovery.declarative.pojo;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.xa.csdiscovery.model.pojo.GridTarget;

public class RefreshResponse {
    /**
     * All lists start empty and no method replaces them, so these getters never return null.
     */
    private List<String> dbInstancesAdded = new ArrayList<String>();
    private List<String> racsAdded = new ArrayList<String>();
    private List<String> hostsAdded = new ArrayList<String>();

    private List<String> dbInstancesRemoved = new ArrayList<String>();
    private List<String> racsRemoved = new ArrayList<String>();
    private List<String> hostsRemoved = new ArrayList<String>();

    private List<String> dbInstancesRefreshed = new ArrayList<String>();
    private List<String> racssRefreshed = new ArrayList<String>();
    private List<String> hostsRefreshed = new ArrayList<String>();

    /**
     * The flags default to false and gridTarget to null until their setters are called.
     */
    private boolean cellDiscoverySkipped;
    private boolean gridExists;
    private boolean csToGridAssocExists;

    private GridTarget gridTarget;
    private List<String> cellCreated = new ArrayList<String>();
    private List<String> cellRefreshed = new ArrayList<String>();

    private ArrayList<String> refreshMessages = new ArrayList<String>();

    public List<String> getDbInstancesAdded() {
        return dbInstancesAdded;
    }

    public List<String> getRacsAdded() {
        return racsAdded;
    }

    public List<String> getHostsAdded() {
        return hostsAdded;
    }

    public List<String> getDbInstancesRemoved() {
        return dbInstancesRemoved;
    }

    public List<String> getRacsRemoved() {
        return racsRemoved;
    }

    public List<String> getHostsRemoved() {
        return hostsRemoved;
    }

    public List<String> getDbInstancesRefreshed() {
        return dbInstancesRefreshed;
    }

    public List<String> getRacssRefreshed() {
        return racssRefreshed;
    }

    public List<String> getHostsRefreshed() {
        return hostsRefreshed;
    }

    public ArrayList<String> getRefreshMessages() {
        return refreshMessages;
    }

    /**
     * Appends in order to the list that getRefreshMessages returns.
     */
    public void addMessage(String msg) {
        refreshMessages.add(msg);
    }

    public void setGridExists(boolean gridExists) {
        this.gridExists = gridExists;
    }

    public boolean isGridExists() {
        return gridExists;
    }

    public GridTarget getGridTarget() {
        return gridTarget;
    }

    public List<String> getCellCreated() {
        return cellCreated;
    }

    public List<String> getCellRefreshed() {
        return cellRefreshed;
    }

    public void setGridTarget(GridTarget gridTarget) {
        this.gridTarget = gridTarget;
    }

    public void setCellDiscoverySkipped(boolean cellDiscoverySkipped) {
        this.cellDiscoverySkipped = cellDiscoverySkipped;
    }

    public boolean isCellDiscoverySkipped() {
        return cellDiscoverySkipped;
    }

    public void setCsToGridAssocExists(boolean csToGridAssocExists) {
        this.csToGridAssocExists = csToGridAssocExists;
    }

    public boolean isCsToGridAssocExists() {
        return csToGridAssocExists;
    }

    @Override
    public String toString() {
        // Reports only the sizes of the nine added, removed and refreshed lists; for example, two
        // hosts added gives hostsAdded=2. It leaves out the names, the cell lists, the grid
        // target, the flags and the messages.
        return "RefreshResponse{" +
                "dbInstancesAdded=" + dbInstancesAdded.size() +
                ", racsAdded=" + racsAdded.size() +
                ", hostsAdded=" + hostsAdded.size() +
                ", dbInstancesRemoved=" + dbInstancesRemoved.size() +
                ", racsRemoved=" + racsRemoved.size() +
                ", hostsRemoved=" + hostsRemoved.size() +
                ", dbInstancesRefreshed=" + dbInstancesRefreshed.size() +
                ", racssRefreshed=" + racssRefreshed.size() +
                ", hostsRefreshed=" + hostsRefreshed.size() +
                '}';
    }
}
