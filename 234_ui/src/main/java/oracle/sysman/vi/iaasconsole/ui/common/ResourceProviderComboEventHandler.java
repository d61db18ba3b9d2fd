package oracle.sysman.vi.iaasconsole.ui.common;

/**
 * Told by a resource provider combo whenever its choice changes; the payload is the chosen
 * provider's name.
 */
public interface ResourceProviderComboEventHandler
{
    void processEvent(Object eventPayload);
}
