// Stand-in for a class of the project's own package emgc.provision.ui.model.search.table (part 027) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.ui.model.search.table;

public class SrchTblRsrc extends oracle.sysman.emgc.provision.util.ResourceKey {
    public static final oracle.sysman.emgc.provision.ui.model.search.table.SrchTblRsrc ADDR_TYPE_DYNAMIC = new oracle.sysman.emgc.provision.ui.model.search.table.SrchTblRsrc();
    public static final oracle.sysman.emgc.provision.ui.model.search.table.SrchTblRsrc ADDR_TYPE_NET_CFG = new oracle.sysman.emgc.provision.ui.model.search.table.SrchTblRsrc();
    public static final oracle.sysman.emgc.provision.ui.model.search.table.SrchTblRsrc ADDR_TYPE_STATIC = new oracle.sysman.emgc.provision.ui.model.search.table.SrchTblRsrc();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_ADAPTER_FIELD_KEY_NULL = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_ADAPTER_VALUE_INVALID = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_ADAPTER_VALUE_NULL = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_UNKNOWN_ADAPTER_TYPE = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_USER_GROUP_INVALID_FORMAT = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_USER_MUST_SPECIFY_NEW_PASSWRD_FOR_BOTH_FIELDS = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_USER_NAME_INVALID_FORMAT = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_USER_PASSWORDS_DO_NOT_MATCH = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.ui.model.search.table.SrchTblRsrc LBL_BONDING = new oracle.sysman.emgc.provision.ui.model.search.table.SrchTblRsrc();
    public static final oracle.sysman.emgc.provision.util.ResourceKey LBL_EDIT_BUTTON = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.ui.model.search.table.SrchTblRsrc LBL_NON_BONDING = new oracle.sysman.emgc.provision.ui.model.search.table.SrchTblRsrc();
    public static final oracle.sysman.emgc.provision.util.ResourceKey LBL_REMOVE_BUTTON = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey VAL_GEN_NETWORK_CONFIG = new oracle.sysman.emgc.provision.util.ResourceKey();
    public SrchTblRsrc() {}
}
