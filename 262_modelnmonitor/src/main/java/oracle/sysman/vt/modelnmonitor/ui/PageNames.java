/*
 * Holds navigation outcome and page names for this UI. The assembly-instance and tier-instance
 * names share one value, so both lead to the same page.
 */
package oracle.sysman.vt.modelnmonitor.ui;

public class PageNames
{
    public static final String GUEST_HOME = "vt-guest-home";
    public static final String VSERVER_HOME = "vt-server-home";
    public static final String VSERVERPOOL_HOME = "vt-pool-home";

    public static final String ORACLE_ASSEMBLY_INSTANCE_HOME = "core-groups-systemHome";
    public static final String ORACLE_TIER_INSTANCE_HOME = "core-groups-systemHome";

    public PageNames()
    {
        super();
    }
}
