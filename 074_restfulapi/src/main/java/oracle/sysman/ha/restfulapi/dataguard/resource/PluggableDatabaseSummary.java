/*
 * Holds four counts, for all, primary, physical standby and unprotected entries, each set and read
 * unchanged. Nothing here checks that the parts add up to the whole, so 5 all with 2 primary, 2
 * standby and 1 unprotected agree only because the caller set them so.
 */
package oracle.sysman.ha.restfulapi.dataguard.resource;

public class PluggableDatabaseSummary {

    /**
     * Defaults to 0 until set.
     */
    int allPluggableDatabasesCount;

    int primaryPluggableDatabasesCount;

    int physicalStandbyPluggableDatabasesCount;

    int unprotectedPluggableDatabasesCount;

    public void setAllPluggableDatabasesCount(int total) {
        allPluggableDatabasesCount = total;
    }

    public int getAllPluggableDatabasesCount() {
        return allPluggableDatabasesCount;
    }

    public void setPrimaryPluggableDatabasesCount(int primary) {
        primaryPluggableDatabasesCount = primary;
    }

    public int getPrimaryPluggableDatabasesCount() {
        return primaryPluggableDatabasesCount;
    }

    public void setPhysicalStandbyPluggableDatabasesCount(int physicalStandby) {
        physicalStandbyPluggableDatabasesCount = physicalStandby;
    }

    public int getPhysicalStandbyPluggableDatabasesCount() {
        return physicalStandbyPluggableDatabasesCount;
    }

    public void setUnprotectedPluggableDatabasesCount(int unprotected) {
        unprotectedPluggableDatabasesCount = unprotected;
    }

    public int getUnprotectedPluggableDatabasesCount() {
        return unprotectedPluggableDatabasesCount;
    }
}
