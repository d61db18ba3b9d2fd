/*
 * Holds the three home page names. The integration registers each one with a "goto_" prefix as its
 * navigation outcome.
 */
package oracle.sysman.vt.olvmodelnmonitor.ui;

public class OlvPageNames
{
   public static final String OLV_GUEST_HOME = "vt-olvguest-home";
   public static final String OLV_SERVER_HOME = "vt-olvserver-home";
   public static final String OLV_CLUSTER_HOME = "vt-olvcluster-home";
}
