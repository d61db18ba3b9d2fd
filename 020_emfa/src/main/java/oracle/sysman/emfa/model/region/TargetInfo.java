/*
 * Holds a target's type, name, display name and host name through paired getters and setters, with
 * no checks and no logic of its own.
 */
package oracle.sysman.emfa.model.region;

public class TargetInfo {
    /**
     * Every field stays null until its setter runs, because the constructor assigns nothing.
     */
    private String m_targetType;
    private String m_targetName;
    private String m_displayName;
    private String m_hostName;
    
    public TargetInfo() {
    }

    public void setTargetType(String targetType) {
        this.m_targetType = targetType;
    }

    public String getTargetType() {
        return m_targetType;
    }

    public void setTargetName(String targetName) {
        this.m_targetName = targetName;
    }

    public String getTargetName() {
        return m_targetName;
    }

    public void setDisplayName(String displayName) {
        this.m_displayName = displayName;
    }

    public String getDisplayName() {
        return m_displayName;
    }

    public void setHostName(String hostName) {
        this.m_hostName = hostName;
    }

    public String getHostName() {
        return m_hostName;
    }
}
