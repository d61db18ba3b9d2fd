/*
 * Guest VM display bean that starts in per-VM mode instead of master-config mode.
 */
package oracle.sysman.vt.provisioning.ui.deployment.pojo;

public class StandAloneGuestVMDisplayBean extends GuestVMDisplayBean {
    public StandAloneGuestVMDisplayBean() {
        super();
        setIsMasterConfig(false);
    }
}
