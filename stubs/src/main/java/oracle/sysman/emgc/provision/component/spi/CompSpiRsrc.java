// Stand-in for a class of the project's own package emgc.provision.component.spi (part 027) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.component.spi;

public class CompSpiRsrc extends oracle.sysman.emgc.provision.util.ResourceKey {
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_FILE_UPLOAD_REQUIRED = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_INAVLID_VALUE_GEN_ID = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_INVALID_COMPONENT_URN = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_INVALID_PROPERTY = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_NULL_REF_COMPONENT = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_WRONG_TYPE = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey VAL_GEN_NETWORK_CONFIG = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.component.spi.CompSpiRsrc WRN_INACTIVE_STATE = new oracle.sysman.emgc.provision.component.spi.CompSpiRsrc();
    public static final oracle.sysman.emgc.provision.component.spi.CompSpiRsrc WRN_LOWER_MATURITY = new oracle.sysman.emgc.provision.component.spi.CompSpiRsrc();
    public CompSpiRsrc() {}
    public static java.lang.String getValueManagerImplClassname(oracle.sysman.emgc.provision.util.ResourceKey typeKey) { return null; }
}
