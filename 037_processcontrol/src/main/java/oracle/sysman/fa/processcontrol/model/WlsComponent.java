/*
 * Holds one component row for a selection list. Names, type, host and status code are fixed at
 * construction, and the selected flag, which starts false, is the only field that can change.
 */
package oracle.sysman.fa.processcontrol.model;

public class WlsComponent {
    private String displayName;
    private String targetName;
    private String targetType;
    private String hostName;
    /**
     * The status code is stored as passed in; this class does not interpret it.
     */
    private int status;
    private boolean selected;
    
    public WlsComponent(String displayName, String targetName, String targetType, String hostName, int status) {
        this.displayName = displayName;
        this.targetName = targetName;
        this.targetType = targetType;
        this.hostName = hostName;
        this.status = status;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getHostName() {
        return hostName;
    }

    public int getStatus() {
        return status;
    }
    
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
