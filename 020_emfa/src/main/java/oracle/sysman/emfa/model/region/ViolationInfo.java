/*
 * Holds one row for the violation tables that TableQueryBean filters. Two constructors fill
 * different sets of columns. There are no setters, so every value is fixed once the object is
 * built, and unfilled columns stay null.
 */
package oracle.sysman.emfa.model.region;

public class ViolationInfo {
    private String m_cs;
    private String m_rule;
    private String m_targetName;
    private String m_displayName;
    private String m_targetType;
    private String m_typeDisplayName;
    private String m_param;
    private String m_message;
    private String m_value;
    private String m_patchId;
    private String m_ohTargetName;
    private String m_homeLoc;        
    private String m_csIname;    
    private String m_author;        
    private String m_version;
    
    /**
     * Fills the per-target columns such as displayName, typeDisplayName, param, message and value.
     * patchId, ohTargetName and homeLoc stay null, so a non-empty filter on those columns rejects
     * rows built this way.
     */
    public ViolationInfo(String cs,String iName, String author,String version,String rule,String targetName,String displayName, 
                         String targetType,String typeDisplayName,String param,String message,String value
    ) {
        m_cs = cs;
        m_csIname = iName;        
        m_author = author;        
        m_version = version;
        m_rule = rule;
        m_targetName = targetName;
        m_displayName = displayName;
        m_targetType = targetType;
        m_typeDisplayName = typeDisplayName;
        m_param = param;
        m_message = message;
        m_value = value;
    }

    /**
     * Fills the patch columns. targetName, displayName, typeDisplayName, param, message and value
     * stay null, so any non-empty filter on those columns excludes these rows.
     */
    public ViolationInfo(String cs,String iName,String author,String version,String rule, String patchId, String ohTargetName,
                         String targetType,String homeLoc ) {
        m_cs = cs;
        m_csIname = iName;        
        m_author = author;        
        m_version = version;        
        m_rule = rule;
        m_patchId = patchId;
        m_ohTargetName = ohTargetName;
        m_homeLoc = homeLoc;
        m_targetType = targetType;
    }

    public String getCs() {
        return m_cs;
    }
    
    public String getRule() {
        return m_rule;
    }

    public String getTargetName() {
        return m_targetName;
    }

    public String getTargetType() {
        return m_targetType;
    }

    public String getParam() {
        return m_param;
    }

    public String getMessage() {
        return m_message;
    }

    public String getValue() {
        return m_value;
    }

    public String getPatchId() {
        return m_patchId;
    }


    public String getOhTargetName() {
        return m_ohTargetName;
    }

    public String getHomeLoc() {
        return m_homeLoc;
    }

    public String getTypeDisplayName() {
        return m_typeDisplayName;
    }

    public String getCsIname() {
        return m_csIname;
    }

    public String getAuthor() {
        return m_author;
    }

    public String getVersion() {
        return m_version;
    }

    public String getDisplayName() {
        return m_displayName;
    }
}
