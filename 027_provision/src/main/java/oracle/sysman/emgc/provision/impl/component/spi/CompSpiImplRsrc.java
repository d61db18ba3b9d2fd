package oracle.sysman.emgc.provision.impl.component.spi;

import oracle.sysman.emgc.provision.util.MessageLocalizer;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Keys into CompSpiImplProperties, the component SPI implementation's messages; the
 * VAL_NET_CONFIG_ keys are the value names a network configuration generator answers
 * (NetConfigValueGeneratorMetadataImpl, DynamicNetworkAdapterMap).
 */
public class CompSpiImplRsrc extends ResourceKey
{
  protected static final MessageLocalizer LOCALIZER =
    MessageLocalizer.createMessageLocalizer(CompSpiImplProperties.class.getName(), CompSpiImplRsrc.class.getClassLoader());

  public static final CompSpiImplRsrc ERR_CREATING_EXTENSION = new CompSpiImplRsrc("ERR_CreatingExtension");
  public static final CompSpiImplRsrc ERR_CREATING_FORMATTER = new CompSpiImplRsrc("ERR_CreatingFormatter");
  public static final CompSpiImplRsrc ERR_CREATING_PROPERTY_FILTER = new CompSpiImplRsrc("ERR_CreatingPropertyFilter");
  public static final CompSpiImplRsrc ERR_DUPLICATE_USERNAME = new CompSpiImplRsrc("ERR_DuplicateUsername");
  public static final CompSpiImplRsrc ERR_INVALID_PATH = new CompSpiImplRsrc("ERR_InvalidPath");
  public static final CompSpiImplRsrc ERR_MISSING_CONFIG_PROP = new CompSpiImplRsrc("ERR_MissingConfigProp");
  public static final CompSpiImplRsrc SUBTYPE_COMPONENT_GENERIC = new CompSpiImplRsrc("SUB_Generic");
  public static final CompSpiImplRsrc VAL_NET_CONFIG_ALL = new CompSpiImplRsrc("VAL_NET_CONFIG_ALL");
  public static final CompSpiImplRsrc VAL_NET_CONFIG_DNS_ADDRS = new CompSpiImplRsrc("VAL_NET_CONFIG_DNS_ADDRS");
  public static final CompSpiImplRsrc VAL_NET_CONFIG_DOMAIN_NAME = new CompSpiImplRsrc("VAL_NET_CONFIG_DOMAIN_NAME");
  public static final CompSpiImplRsrc VAL_NET_CONFIG_GATEWAY_ADDRS = new CompSpiImplRsrc("VAL_NET_CONFIG_GATEWAY_ADDRS");
  public static final CompSpiImplRsrc VAL_NET_CONFIG_HOST_PATTERN = new CompSpiImplRsrc("VAL_NET_CONFIG_HOST_PATTERN");
  public static final CompSpiImplRsrc VAL_NET_CONFIG_IP_ADDRESS = new CompSpiImplRsrc("VAL_NET_CONFIG_IP_ADDRESS");
  public static final CompSpiImplRsrc VAL_NET_CONFIG_NAME = new CompSpiImplRsrc("VAL_NET_CONFIG_NAME");
  public static final CompSpiImplRsrc VAL_NET_CONFIG_SUBNET_MASK = new CompSpiImplRsrc("VAL_NET_CONFIG_SUBNET_MASK");

  private CompSpiImplRsrc(String key)
  {
    super(key);
  }

  @Override
  protected MessageLocalizer getMessageLocalizer()
  {
    return LOCALIZER;
  }
}
