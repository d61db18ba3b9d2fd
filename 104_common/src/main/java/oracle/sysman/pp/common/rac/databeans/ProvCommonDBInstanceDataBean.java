/*
 * Holds one instance of a RAC database: its target, parent RAC name, SID, home, platform, host and
 * up or down flag. It also holds details of the ASM instance it runs against, if any.
 * setAttributes loads all of this from raw strings in one call, turning the status text into a
 * boolean and copying the ASM details only when an ASM instance name is given. isDBInstanceOnASM
 * later tests that same name. The RAC database bean keeps these objects in its instance map, asks
 * the first one whether the database is on ASM, and builds its node list from their host names.
 */
package oracle.sysman.pp.common.rac.databeans;

/**
 *  RAC Database instance related information for storing and populating in the 
 *  various Wizard Transition states.
 */
public class ProvCommonDBInstanceDataBean {
    
    private String dbTargetName;
    private String racDBName;
    private String dbSID;
    private String dbOracleHomeName;
    private String dbOracleHome;
    /**
     * A null or empty value means the instance is not on ASM; both setAttributes and
     * isDBInstanceOnASM branch on this field.
     */
    private String dbASMInstance;// Target name of the ASM Instance against which DB is running.
    // ASM Instance related data
    private String asmTargetName;
    private String asmOracleHome;
    private String asmOracleHomeName;
    private String asmSID;
    private String asmPlatform;
    // Other details
    private String dbPlatform;
    /**
     * Neither setAttributes overload sets this; only setHostName fills it, and the RAC database
     * bean reads it to build its member node list.
     */
    private String hostName;// DB Instance member node name
    
    /**
     * False by default; setAttributes derives it from a status string.
     */
    private boolean dbAvailability;

    public ProvCommonDBInstanceDataBean() {
    }
    
    /** For DEBUG purposes */
    public void print() {
        // The availability flag is not among the printed values.
        System.out.println("DBInstanceDataBean.print() : Method Entry");
        System.out.println("DB Instance Target Name : " + getDbTargetName());
        System.out.println("DB Instance Parent RAC Name : " + getRacDBName());
        System.out.println("DB Instance Home Location : " + getDbOracleHome());
        System.out.println("DB Instance Home Name : " + getDbOracleHomeName());
        System.out.println("DB Instance Platform : " + getDbPlatform());
        System.out.println("DB Instance SID : " + getDbSID());
        System.out.println("DB Instance ASM assoc : " + getDbASMInstance());
        System.out.println("ASM Home Location: " + getAsmOracleHome());
        System.out.println("ASM Home Name : " + getAsmOracleHomeName());
        System.out.println("ASM Platform : " + getAsmPlatform());
        System.out.println("ASM SID : " + getAsmSID());
        System.out.println("ASM Target Name : " + getAsmTargetName());
        System.out.println("DB Instance Member Node : " + getHostName());
        System.out.println("DBInstanceDataBean.print() : Method Exit");
    }

    public void setDbTargetName(String dbTargetName) {
        this.dbTargetName = dbTargetName;
    }

    public String getDbTargetName() {
        return dbTargetName;
    }

    public void setRacDBName(String racDBName) {
        this.racDBName = racDBName;
    }

    public String getRacDBName() {
        return racDBName;
    }

    public void setDbSID(String dbSID) {
        this.dbSID = dbSID;
    }

    public String getDbSID() {
        return dbSID;
    }

    public void setDbOracleHomeName(String dbOracleHomeName) {
        this.dbOracleHomeName = dbOracleHomeName;
    }

    public String getDbOracleHomeName() {
        return dbOracleHomeName;
    }

    public void setDbOracleHome(String dbOracleHome) {
        this.dbOracleHome = dbOracleHome;
    }

    public String getDbOracleHome() {
        return dbOracleHome;
    }

    public void setDbASMInstance(String dbASMInstance) {
        this.dbASMInstance = dbASMInstance;
    }

    public String getDbASMInstance() {
        return dbASMInstance;
    }

    public void setAsmTargetName(String asmTargetName) {
        this.asmTargetName = asmTargetName;
    }

    public String getAsmTargetName() {
        return asmTargetName;
    }

    public void setAsmOracleHome(String asmOracleHome) {
        this.asmOracleHome = asmOracleHome;
    }

    public String getAsmOracleHome() {
        return asmOracleHome;
    }

    public void setAsmOracleHomeName(String asmOracleHomeName) {
        this.asmOracleHomeName = asmOracleHomeName;
    }

    public String getAsmOracleHomeName() {
        return asmOracleHomeName;
    }

    public void setAsmSID(String asmSID) {
        this.asmSID = asmSID;
    }

    public String getAsmSID() {
        return asmSID;
    }

    public void setAsmPlatform(String asmPlatform) {
        this.asmPlatform = asmPlatform;
    }

    public String getAsmPlatform() {
        return asmPlatform;
    }

    public void setDbPlatform(String dbPlatform) {
        this.dbPlatform = dbPlatform;
    }

    public String getDbPlatform() {
        return dbPlatform;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getHostName() {
        return hostName;
    }
    
    public void setDbAvailability(boolean dbAvailability) {
        this.dbAvailability = dbAvailability;
    }
    
    public boolean getDbAvailability() {
        return dbAvailability;
    }
    
    /**
     * Stores each value as given, with two exceptions: the status string becomes a boolean, and
     * the ASM values depend on dbASMInstance. hostName is left untouched.
     */
    public void setAttributes(String dbTargetName,
                              String racDBName,
                              String dbSID,
                              String dbOracleHomeName,
                              String dbOracleHome,
                              String dbASMInstance,
                              String asmTargetName,
                              String asmOracleHome,
                              String asmOracleHomeName,
                              String asmSID,
                              String asmPlatform,
                              String dbPlatform,
                              String dbAvailability) 
    {
        setDbTargetName(dbTargetName);
        setRacDBName(racDBName);
        setDbSID(dbSID);
        setDbOracleHomeName(dbOracleHomeName);
        setDbOracleHome(dbOracleHome);
        // True only for exactly "Target Up" or "ONLINE"; null, a different case or any other text
        // gives false.
        setDbAvailability(("Target Up".equals(dbAvailability) ||
                             "ONLINE".equals(dbAvailability)));
        setDbASMInstance(dbASMInstance);            
        // The five ASM values are copied only when an ASM instance name is present; otherwise they
        // are ignored and any ASM values stored by an earlier call stay in place. This test does
        // not trim, so a name of only spaces copies the ASM values, while isDBInstanceOnASM
        // reports false for that same name.
        if (dbASMInstance != null &&
            !dbASMInstance.equals("")) {
            
            setAsmTargetName(asmTargetName);
            setAsmOracleHome(asmOracleHome);
            setAsmOracleHomeName(asmOracleHomeName);
            setAsmSID(asmSID);
            setAsmPlatform(asmPlatform);
        }
        
        // Set after the ASM branch but independent of it, so the platform is stored whether or not
        // the instance uses ASM.
        setDbPlatform(dbPlatform);
    }
    
    /**
     * Overload for callers that have no status. It passes "false", which matches neither accepted
     * string, so dbAvailability always ends up false.
     */
    public void setAttributes(String dbTargetName,
                              String racDBName,
                              String dbSID,
                              String dbOracleHomeName,
                              String dbOracleHome,
                              String dbASMInstance,
                              String asmTargetName,
                              String asmOracleHome,
                              String asmOracleHomeName,
                              String asmSID,
                              String asmPlatform,
                              String dbPlatform) 
    {
        setAttributes(dbTargetName,
                      racDBName,
                      dbSID,
                      dbOracleHomeName,
                      dbOracleHome,
                      dbASMInstance,
                      asmTargetName,
                      asmOracleHome,
                      asmOracleHomeName,
                      asmSID,
                      asmPlatform,
                      dbPlatform,
                      "false");
    }
    
    public boolean isDBInstanceOnASM() {
        boolean ret = false;
        
        // Trims before the emptiness test, so both "   " and null count as not on ASM.
        if (getDbASMInstance() != null &&
            !getDbASMInstance().trim().equals("")) {
            ret = true;
        }
        
        return ret;
    }
    
}
