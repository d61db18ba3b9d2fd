/*
 * Holds one tier: a name, lower and upper bounds kept as strings, an optional Float threshold, its
 * index and the uppestTier flag, each set and read through accessors with no checks between them.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.plan;

import java.io.Serializable;

/**
 * Represents a single predetermined Tier range for usage charge. 
 */
public class ItemTier implements Serializable {
    private String tierName;
    private String lowerBound;      
    private String upperBound;
    /**
     * A Float, so it may be null, unlike the int index, which defaults to 0.
     */
    private Float threshold;        
    private int index;
    /**
     * Stays false until setUppestTier(true) is called; nothing here ties it to the index or the
     * bounds.
     */
    private boolean uppestTier;

    public ItemTier() {
        super();
    }

    public void setTierName(String tierName) {
        this.tierName = tierName;
    }

    public String getTierName() {
        return tierName;
    }

    public void setLowerBound(String lowerBound) {
        this.lowerBound = lowerBound;
    }

    public String getLowerBound() {
        return lowerBound;
    }

    public void setUpperBound(String upperBound) {
        this.upperBound = upperBound;
    }

    public String getUpperBound() {
        return upperBound;
    }

    public void setThreshold(Float threshold) {
        this.threshold = threshold;
    }

    public Float getThreshold() {
        return threshold;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setUppestTier(boolean uppestTier) {
        this.uppestTier = uppestTier;
    }

    public boolean isUppestTier() {
        return uppestTier;
    }
}
