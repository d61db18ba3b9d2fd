/*
 * Serializable holder for an on/off flag and an hour interval. A fresh instance starts disabled
 * with an interval of 1.
 */
package oracle.sysman.vt.ovm.integration.beans.recurring;

import java.io.Serializable;

public class PeriodicBean implements Serializable
{
    private static final long serialVersionUID = 7656019211514708132L;

    /**
     * Wrapper types let a caller store null, and the getter then returns that null as is.
     */
    private Boolean enable = Boolean.FALSE;
    private Integer intervalHours = 1;

    public void setEnable(Boolean enable)
    {
        this.enable = enable;
    }

    public Boolean getEnable()
    {
        return enable;
    }

    public void setIntervalHours(Integer intervalHours)
    {
        this.intervalHours = intervalHours;
    }

    public Integer getIntervalHours()
    {
        return intervalHours;
    }
}
