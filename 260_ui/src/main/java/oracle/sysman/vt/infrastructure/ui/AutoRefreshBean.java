/*
 * Holds auto-refresh settings for page binding: an on/off flag that starts off and a refresh
 * interval in hours that starts at 1.
 */
package oracle.sysman.vt.infrastructure.ui;

public class AutoRefreshBean {
    /**
     * The Boolean and Integer setters accept null, so readers must handle null.
     */
    private Boolean enable = Boolean.FALSE;
    private Integer intervalHours = 1; //default 1 hour

    public AutoRefreshBean() {
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setIntervalHours(Integer intervalHours) {
        this.intervalHours = intervalHours;
    }

    public Integer getIntervalHours() {
        return intervalHours;
    }
}
