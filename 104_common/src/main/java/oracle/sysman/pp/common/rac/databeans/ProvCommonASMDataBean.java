/*
 * Holds the details of one ASM target as plain getter and setter state: target name, home
 * location, home name, version, SID, platform, host, member nodes and an up or down flag.
 * setAttributes fills most of these in one call from raw strings. In that call it turns a status
 * string into the boolean flag and copies a node array into a fresh list. hostName is set only
 * through its own setter, and print writes a subset of the fields to standard output.
 */
package oracle.sysman.pp.common.rac.databeans;

import java.util.ArrayList;
import java.util.List;

/**
 *  Class responsible for storing ASM information.
 */
public class ProvCommonASMDataBean {
    
    private String asmTargetName;
    private String asmOracleHome;
    private String asmOracleHomeName;
    private String asmHomeVersion;
    private String asmSID;
    private String platform;
    private String hostName;
    private String asmNodeList;
    /**
     * False until set; setAttributes makes it true only for the exact status strings "Target Up"
     * or "ONLINE".
     */
    private boolean asmAvailability;
    
    /**
     * Raw List that stays null until setMemberNodes or setAttributes assigns it; setAttributes
     * fills it with the Strings of its node array.
     */
    private List memberNodes;

    public ProvCommonASMDataBean() {
    }
    
    /** For DEBUG purposes */
    public void print() {
        // Only some fields are written: version, availability and member nodes are not printed.
        System.out.println("DBInstanceDataBean.print() : Method Entry");
        System.out.println("ASM Home Location: " + getAsmOracleHome());
        System.out.println("ASM Home Name : " + getAsmOracleHomeName());
        System.out.println("ASM Platform : " + getPlatform());
        System.out.println("ASM SID : " + getAsmSID());
        System.out.println("ASM Target Name : " + getAsmTargetName());
        System.out.println("DB Instance Member Node : " + getHostName());
        System.out.println("DBInstanceDataBean.print() : Method Exit");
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

    public void setPlatform(String asmPlatform) {
        this.platform = asmPlatform;
    }

    public String getPlatform() {
        return platform;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getHostName() {
        return hostName;
    }

    public void setAsmHomeVersion(String asmHomeVersion) {
        this.asmHomeVersion = asmHomeVersion;
    }
    
    public void setMemberNodes(List memberNodes) {
        this.memberNodes = memberNodes;
    }

    public List getMemberNodes() {
        return memberNodes;
    }


    public String getAsmHomeVersion() {
        return asmHomeVersion;
    }
    
    public void setAsmAvailability(boolean asmAvailability) {
        this.asmAvailability = asmAvailability;
    }
    
    public boolean getAsmAvailability() {
        return asmAvailability;
    }
    
    /**
     * Fills the bean from raw values in one call. asmNodeList must not be null because its length
     * is read; every other argument may be null and is stored as given. The hostName field is left
     * unchanged.
     */
    public void setAttributes(String asmTargetName,
                              String asmOracleHome,
                              String asmHomeVersion,
                              String[] asmNodeList,
                              String asmOracleHomeName,
                              String asmSID,
                              String asmPlatform,
                              String asmAvailability) {
        // Exact, case-sensitive match: "Target Up" or "ONLINE" gives true, while "target up",
        // "OFFLINE" or null give false, because equals is called on the literals.
        setAsmAvailability(("Target Up".equals(asmAvailability) ||
                            "ONLINE".equals(asmAvailability)));
        
        setAsmTargetName(asmTargetName);
        setAsmHomeVersion(asmHomeVersion);
        setAsmOracleHome(asmOracleHome);
        setAsmOracleHomeName(asmOracleHomeName);
        setAsmSID(asmSID);
        setPlatform(asmPlatform);
       
        /* Set the Member Nodes */
        memberNodes = new ArrayList();
        
        // A new list replaces any earlier one, so a list handed in through setMemberNodes is
        // dropped rather than added to. For {"node1","node2"} the result is [node1, node2] in
        // array order, with duplicates kept.
        for(int i=0; i < asmNodeList.length; i++) {
            memberNodes.add(asmNodeList[i]);                    
        }
    }
}
