package oracle.sysman.vt.ovca.model.target;

/**
 * Hooks run around promotion of one target type.
 */
public interface DiscoveredTargetCustomPromotion
{
    /**
     * @return target type handled by this custom promotion
     */
    public String getTargetType();
    
    /**
     * @param model value model for promotion attributes.
     * @param batchMode true, if promotion runs in batch mode
     */
    public boolean prePromotion(final DiscoveredTarget model, final boolean batchMode);
    
    /**
     * Called after promotion with the same model and batch flag as prePromotion.
     */
    public void postPromotion(final DiscoveredTarget model, final boolean batchMode);
}
