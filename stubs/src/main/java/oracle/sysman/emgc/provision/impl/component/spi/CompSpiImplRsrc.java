// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.impl.component.spi;

public class CompSpiImplRsrc extends oracle.sysman.emgc.provision.util.ResourceKey {
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_CREATING_EXTENSION = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_CREATING_FORMATTER = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_CREATING_PROPERTY_FILTER = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_DUPLICATE_USERNAME = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_INVALID_PATH = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_MISSING_CONFIG_PROP = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.MessageLocalizer LOCALIZER = new oracle.sysman.emgc.provision.util.MessageLocalizer();
    public static final oracle.sysman.emgc.provision.util.ResourceKey SUBTYPE_COMPONENT_GENERIC = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey VAL_NET_CONFIG_ALL = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey VAL_NET_CONFIG_DNS_ADDRS = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey VAL_NET_CONFIG_DOMAIN_NAME = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey VAL_NET_CONFIG_GATEWAY_ADDRS = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey VAL_NET_CONFIG_HOST_PATTERN = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey VAL_NET_CONFIG_IP_ADDRESS = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey VAL_NET_CONFIG_NAME = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey VAL_NET_CONFIG_SUBNET_MASK = new oracle.sysman.emgc.provision.util.ResourceKey();
    public CompSpiImplRsrc() {}
}
