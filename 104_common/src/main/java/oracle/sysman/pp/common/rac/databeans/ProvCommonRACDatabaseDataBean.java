/*
 * Holds a RAC database's cluster name, target name, version, home, SID, service name, platform, OS
 * summary, data location, shared node list and policy-managed flag. It also holds the member nodes
 * and a map of per-instance beans. Three chained setAttributes overloads fill the fields, and the
 * longest one also derives the data directory from a sample datafile path. When no member nodes
 * were set, getMemberNodes builds the list from the instance beans' host names. isOnASM answers
 * from whichever instance getFirstDBInstance returns, and the cluster bean holds these objects in
 * its database map and prints them.
 */
package oracle.sysman.pp.common.rac.databeans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *  This class is a bean that is used to hold the following RAC/Cluster DB 
 *  information for transitioning across pages and Wizards.
 */
public class ProvCommonRACDatabaseDataBean {
  
    private String clusterName;
    private String racTargetName;
    private String racDBVersion;
    private String oracleHome;
    private String oracleHomeName;
    private String racDBSID;
    private String racDBServiceName;
    private String platForm;
    
    /**
     * Starts empty; getMemberNodes fills it from instance host names whenever it is empty or null.
     */
    private List memberNodes ;// Available at the RAC DB level
    
    /**
     * print, getFirstDBInstance and getMemberNodes cast each value to
     * ProvCommonDBInstanceDataBean, so the map must hold only that type.
     */
    private Map dbInstances ;// Available only when DB Instances are added as part of the RAC DB
    
    private String osSummary;
    private String oraDataLoc;
    /**
     * Null until setSharedNodeList is called; the array is stored and returned by reference, so
     * changes to it are shared with the caller.
     */
    private String [] sharedNodeList = null;
    /**
     * Defaults to false. Every setAttributes call overwrites it, and the two shorter overloads
     * always pass false.
     */
    private boolean isServiceCentric = false;
    
    
    public ProvCommonRACDatabaseDataBean() {
        super();
        memberNodes = new ArrayList();
        dbInstances = new HashMap();
    }

    public void setServiceCentric(boolean isPolicyManagedDB) {
        this.isServiceCentric = isPolicyManagedDB;
    }

    public boolean isServiceCentric() {
        return isServiceCentric;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public String getClusterName() {
        return clusterName;
    }

    public void setRacTargetName(String racTargetName) {
        this.racTargetName = racTargetName;
    }

    public String getRacTargetName() {
        return racTargetName;
    }

    public void setRacDBVersion(String racDBVersion) {
        this.racDBVersion = racDBVersion;
    }

    public String getRacDBVersion() {
        return racDBVersion;
    }

    public void setOracleHome(String oracleHome) {
        this.oracleHome = oracleHome;
    }

    public String getOracleHome() {
        return oracleHome;
    }

    public void setOracleHomeName(String oracleHomeName) {
        this.oracleHomeName = oracleHomeName;
    }

    public String getOracleHomeName() {
        return oracleHomeName;
    }

    public void setRacDBSID(String racDBSID) {
        this.racDBSID = racDBSID;
    }

    public String getRacDBSID() {
        return racDBSID;
    }

    public void setRacDBServiceName(String racDBServiceName) {
        this.racDBServiceName = racDBServiceName;
    }

    public String getRacDBServiceName() {
        return racDBServiceName;
    }

    public void setPlatForm(String platForm) {
        this.platForm = platForm;
    }

    public String getPlatForm() {
        return platForm;
    }

    public void setDbInstances(Map dbInstances) {
        this.dbInstances = dbInstances;
    }

    public Map getDbInstances() {
        return dbInstances;
    }

    public void setAttributes(String clusterName,
                              String oH,
                              String ohName,
                              String ptForm,
                              String sName,
                              String sid,
                              String version,
                              String racName) {
        // Delegates with no datafile path, so oraDataLoc keeps whatever value it already had.
        setAttributes(clusterName,
                      oH,
                      ohName,
                      ptForm,
                      sName,
                      sid,
                      version,
                      racName,
                      null);
    }

    public void setAttributes(String clusterName,
                              String oH,
                              String ohName,
                              String ptForm,
                              String sName,
                              String sid,
                              String version,
                              String racName,
                              String tempDataFile) {
        // Delegates with isPolicyDB false, so this overload always marks the database as not
        // policy managed.
        setAttributes(clusterName,
                      oH,
                      ohName,
                      ptForm,
                      sName,
                      sid,
                      version,
                      racName,
                      tempDataFile,
                      false);
    }
    
    public void setAttributes(String clusterName,
                              String oH,
                              String ohName,
                              String ptForm,
                              String sName,
                              String sid,
                              String version,
                              String racName,
                              String tempDataFile,
                              boolean isPolicyDB) {
        setClusterName(clusterName);
        setOracleHome(oH);
        setOracleHomeName(ohName);
        setPlatForm(ptForm);
        setRacDBServiceName(sName);
        setRacDBSID(sid);
        setRacDBVersion(version);
        setRacTargetName(racName);
        setServiceCentric(isPolicyDB);
        // oraDataLoc changes only when a path is given. racName must then be non-null, because
        // indexOf(null) throws a NullPointerException.
        if(tempDataFile != null) {
            tempDataFile = tempDataFile.trim();
            if(tempDataFile.indexOf(racName) != -1) {
                // Cuts at the last occurrence of racName, so a path that contains it twice keeps
                // the earlier one. For example, /u01/orcl/data/orcl/temp01.dbf with racName orcl
                // becomes /u01/orcl/data/, and then /u01/orcl/data after the next step.
                tempDataFile = tempDataFile.substring(0, tempDataFile.lastIndexOf(racName));
                // Remove trailing / or \
                if(tempDataFile.charAt(tempDataFile.length() - 1) == '/' ||
                   tempDataFile.charAt(tempDataFile.length() - 1) == '\\') {
                    // Removes one trailing separator of either kind. For example,
                    // C:\oradata\orcl\x.dbf with racName orcl is cut to C:\oradata\ and then
                    // stored as C:\oradata.
                    tempDataFile = tempDataFile.substring(0, tempDataFile.length() - 1);
                }
            }
            // A trimmed path that does not contain racName is stored whole; /u01/data/temp01.dbf
            // with racName orcl stays as it is.
            setOraDataLoc(tempDataFile);
        }
    }

    /** FOR DEBUG */
    public void print() {
        System.out.println("RACDatabaseDataBean.print() : Method Entry\n");
        System.out.println("RAC DB Cluster Name : " + getClusterName());
        System.out.println("RAC DB Platform : " + getPlatForm());
        System.out.println("RAC DB Version : " + getRacDBVersion());
        System.out.println("RAC DB Oracle Home Location : " + getOracleHome());
        System.out.println("RAC DB Oracle Home Name : " + getOracleHomeName());
        // getMemberNodes may fill the member list from the instances here, so printing can change
        // the bean's state.
        System.out.println("RAC DB Member Nodes : " + getMemberNodes());
        System.out.println("RAC DB Service Name : " + getRacDBServiceName());
        System.out.println("RAC DB SID : " + getRacDBSID());
        System.out.println("RAC Target Name : " + getRacTargetName());
        System.out.println("Is Policy Managed DB : " + this.isServiceCentric());
        System.out.println("RAC Ora Data Location : " + getOraDataLoc());
        System.out.println("RAC DB Database Instances : " + getDbInstances().size());
        Iterator ite= getDbInstances().values().iterator();
        while(ite.hasNext()) {
            ((ProvCommonDBInstanceDataBean)ite.next()).print();
        }
        System.out.println("\nRACDatabaseDataBean.print() : Method Exit");
    }

    public boolean isOnASM() {
        boolean ret = false;
        
        // With no instances the answer is false. Otherwise only one instance is consulted, so a
        // database whose instances differ gets the answer of whichever one the map yields first.
        ProvCommonDBInstanceDataBean dBean= getFirstDBInstance();
        if( dBean!= null ) {
            ret= dBean.isDBInstanceOnASM();
        }
        
        return ret;
    }
    
    public ProvCommonDBInstanceDataBean getFirstDBInstance() {
        // Returns the first value from the instance map's iterator, or null when the map is empty.
        // With the default HashMap, that order follows the hashing of the keys, not the order of
        // insertion.
        if(!getDbInstances().isEmpty()) {
            Iterator ite = getDbInstances().values().iterator();
            if(ite.hasNext()) {
                return ((ProvCommonDBInstanceDataBean)ite.next());
            }
        }
        return null;
    }

    /** Sets the member nodes on which the RAC DB is installed. */
    public void setMemberNodes(List memberNodes) {
        this.memberNodes = memberNodes;
    }

    public List getMemberNodes() {
        ProvCommonDBInstanceDataBean dbBean= null;
        // The list is built only when it is null or empty; once filled it is returned as is, so
        // instances added later are not picked up.
        if( memberNodes== null || memberNodes.isEmpty() ) {
            Iterator ite= getDbInstances().values().iterator();
            while(ite.hasNext() ) {
                dbBean= ((ProvCommonDBInstanceDataBean)ite.next());
                // Host names are added as given: two instances on one host give a duplicate entry,
                // and an instance with no host name adds null.
                if(dbBean!= null ) {
                    System.out.println("Adding to the RAC DB Member hosts : " + dbBean.getHostName());
                    // Covers a null stored by setMemberNodes. An empty non-null list is filled in
                    // place, which also changes the list the caller passed in.
                    if( memberNodes== null ) {
                        memberNodes = new ArrayList();
                    }
                    memberNodes.add(dbBean.getHostName());
                }
            }
        }
        // Can still be null when the stored list was null and the map has no instances.
        return memberNodes;
    }

    public String getOsSummary() {
        return osSummary;
    }

    public void setOsSummary(String osSummary) {
        this.osSummary = osSummary;
    }

    public String getOraDataLoc() {
        return oraDataLoc;
    }

    public void setOraDataLoc(String oraDataLoc) {
        this.oraDataLoc = oraDataLoc;
    }

    public void setSharedNodeList(String[] sharedNodeList) {
        this.sharedNodeList = sharedNodeList;
    }

    public String[] getSharedNodeList() {
        return sharedNodeList;
    }
}
