// Stand-in for a class of the project's own package emgc.provision.ui.controller.component (part 027) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.ui.controller.component;

public class CompCtrlRsrc extends oracle.sysman.emgc.provision.util.ResourceKey {
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_BOOT_MOINT_POINT_RAID_ZERO = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_CREATING_VALUE_FROM_STRING = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_MAX_VALUE = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_MIN_VALUE = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_MIN_VALUE_GREATER_THAN_MAX_VALUE = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_POSITIVE_VALUE = new oracle.sysman.emgc.provision.util.ResourceKey();
    public CompCtrlRsrc() {}
}
