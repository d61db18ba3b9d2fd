package oracle.sysman.vi.bmcservice.pojo.discovery;

/**
 * Discovery operations offered for a BMC region.
 */
public class BMCDiscoveryService
{
    /**
     * Selects which handler DiscoveryHandlerFactory returns.
     */
    public static enum DiscoveryAction
    {
        BMC_DISCOVERY
    }
}
