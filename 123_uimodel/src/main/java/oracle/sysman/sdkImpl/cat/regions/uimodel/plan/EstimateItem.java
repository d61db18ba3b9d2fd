/*
 * Carries the data for one estimate line: identifiers, condition and tier range, usage statistics,
 * rates, charge and peak/off-peak figures, all as bean properties. Besides the accessors it offers
 * getDebugDeails, which renders the line as a single text string with numbers truncated by the
 * private round helper, and copy, which builds a new item from this one's values. The int fields
 * tierIndex and peakRateType are what EstimateDetailNode's comparator reads to order lines that
 * share an item id.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.plan;

import java.io.Serializable;

import oracle.jbo.domain.Number;

/**
 * Represents a plan item details 
 */
public class EstimateItem implements Serializable {
    /**
     * Object-typed fields start null and numeric ones use the oracle.jbo.domain Number type, so
     * callers must check for null before calling floatValue.
     */
    private Number lineItemId;
    private Number itemId;
    private String itemName;
    private String conditionExpression;
    private String itemType;
    private String dataType;
    private String aggregationType;
    private String internalChargeFreq;
    private Number assocUniversalItemId;
    private String stringValue;
    private Number sampleCount;
    private Number valueAverage;
    private Number valueMinimum;
    private Number valueMaximum;
    private Number valueSdev;
    private Number normalizeRate;
    private Number adjustRate;
    /**
     * This is the value EstimateDetailNode.getTotalCharges sums; a null charge is skipped there
     * and prints as 0 in the debug text.
     */
    private Number charge;
    private String unit;
    private boolean universal;
    private Number valueCyclePeak;
    private Number valueCycleOffpeak;
    private Number peakHourRatio;
    private String rangeExpression;
    private String chargeExpression;
    private String timeUnit;
    /**
     * The comparator orders two positive indexes ascending, while two zeros fall back to whether a
     * condition expression is present.
     */
    private int tierIndex;
    /**
     * A value of 0 adds nothing to the debug text; any other value is appended directly after the
     * item name.
     */
    private int peakRateType;
    /**
     * Primitive floats, so these default to 0 rather than null and copy by value.
     */
    private float normalizedUsage;
    private float peakOffPeakWeight;
    
    public EstimateItem() {
        super();
    }
    
    public void setLineItemId(Number lineItemId) {
        this.lineItemId = lineItemId;
    }

    public Number getLineItemId() {
        return lineItemId;
    }

    public void setItemId(Number itemId) {
        this.itemId = itemId;
    }

    public Number getItemId() {
        return itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setConditionExpression(String conditionExpression) {
        this.conditionExpression = conditionExpression;
    }

    public String getConditionExpression() {
        return conditionExpression;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemType() {
        return itemType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDataType() {
        return dataType;
    }

    public void setAggregationType(String aggregationType) {
        this.aggregationType = aggregationType;
    }

    public String getAggregationType() {
        return aggregationType;
    }

    public void setInternalChargeFreq(String internalChargeFreq) {
        this.internalChargeFreq = internalChargeFreq;
    }

    public String getInternalChargeFreq() {
        return internalChargeFreq;
    }

    public void setAssocUniversalItemId(Number assocUniversalItemId) {
        this.assocUniversalItemId = assocUniversalItemId;
    }

    public Number getAssocUniversalItemId() {
        return assocUniversalItemId;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setSampleCount(Number sampleCount) {
        this.sampleCount = sampleCount;
    }

    public Number getSampleCount() {
        return sampleCount;
    }

    public void setValueAverage(Number valueAverage) {
        this.valueAverage = valueAverage;
    }

    public Number getValueAverage() {
        return valueAverage;
    }

    public void setValueMinimum(Number valueMinimum) {
        this.valueMinimum = valueMinimum;
    }

    public Number getValueMinimum() {
        return valueMinimum;
    }

    public void setValueMaximum(Number valueMaximum) {
        this.valueMaximum = valueMaximum;
    }

    public Number getValueMaximum() {
        return valueMaximum;
    }

    public void setValueSdev(Number valueSdev) {
        this.valueSdev = valueSdev;
    }

    public Number getValueSdev() {
        return valueSdev;
    }

    public void setNormalizeRate(Number normalizeRate) {
        this.normalizeRate = normalizeRate;
    }

    public Number getNormalizeRate() {
        return normalizeRate;
    }

    public void setAdjustRate(Number adjustRate) {
        this.adjustRate = adjustRate;
    }

    public Number getAdjustRate() {
        return adjustRate;
    }

    public void setCharge(Number charge) {
        this.charge = charge;
    }

    public Number getCharge() {
        return charge;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setUniversal(boolean universal) {
        this.universal = universal;
    }

    public boolean isUniversal() {
        return universal;
    }

    public void setValueCyclePeak(Number valueCyclePeak) {
        this.valueCyclePeak = valueCyclePeak;
    }

    public Number getValueCyclePeak() {
        return valueCyclePeak;
    }

    public void setValueCycleOffpeak(Number valueCycleOffpeak) {
        this.valueCycleOffpeak = valueCycleOffpeak;
    }

    public Number getValueCycleOffpeak() {
        return valueCycleOffpeak;
    }

    public void setPeakHourRatio(Number peakHourRatio) {
        this.peakHourRatio = peakHourRatio;
    }

    public Number getPeakHourRatio() {
        return peakHourRatio;
    }

    public void setRangeExpression(String rangeExpression) {
        this.rangeExpression = rangeExpression;
    }

    public String getRangeExpression() {
        return rangeExpression;
    }

    public void setTierIndex(int tierIndex) {
        this.tierIndex = tierIndex;
    }

    public int getTierIndex() {
        return tierIndex;
    }

    public void setPeakRateType(int peakRateType) {
        this.peakRateType = peakRateType;
    }

    public int getPeakRateType() {
        return peakRateType;
    }

    /**
     * Truncates toward zero at four decimal places rather than rounding: 1.23456 gives
     * (int)12345.6 = 12345, then 1.2345, and -0.00005 becomes 0. Null yields 0. Inputs whose
     * magnitude is above about 214748.3647 saturate at the int limit in the cast.
     */
    private float round(Number f) {
        if(f == null)
            return 0.0f;
        
        return (int)(10000 * f.floatValue())/ 10000.0f;
    }
    
    /**
     * Builds the text in a fixed order: name, nonzero peak rate type, tier and range when a range
     * expression exists, condition, then rate, time unit, truncated rates, usage, weight and
     * charge. A null rate or time unit prints as "null". For example, an item named cpu with peak
     * rate type 1, no range or condition, and charge 3.141592 starts "cpu1 rate=" and ends "
     * charge=$3.1415".
     */
    public String getDebugDeails() {
        StringBuilder sb = new StringBuilder();

        sb.append(getItemName());
        // Appended with no separator, so the name and the type read as one token.
        sb.append(getPeakRateType() == 0 ? "" : String.valueOf(getPeakRateType()));      
        
        // The tier index prints only with a range expression; an item with an index but no range
        // shows neither.
        if(getRangeExpression() != null)
            sb.append(" Tier " + getTierIndex() + ": " + getRangeExpression());
        
        if(getConditionExpression() != null)
            sb.append(" " + getConditionExpression());
        
        sb.append(" rate=" + getChargeExpression());
        sb.append(" /" + getTimeUnit());
        sb.append(" adjRate=" + round(getAdjustRate()));
        sb.append(" normRate=" + round(getNormalizeRate()));
        // The float usage is wrapped in a Number only so it can pass through round.
        sb.append(" usageValue=" + round(new Number(getNormalizedUsage())));
        // The weight is printed as is, without truncation.
        sb.append(" peakOffPeakWeight=" + getPeakOffPeakWeight());
        sb.append(" charge=$" + round(getCharge()));

        return sb.toString();
    }

    /**
     * Sets every field through its setter except charge, which stays null on the new item. Number
     * and String fields point to the same objects as in the source, and primitives are copied by
     * value.
     */
    public EstimateItem copy() {
        EstimateItem usageItem = new EstimateItem();
        usageItem.setLineItemId(this.getLineItemId());
        usageItem.setItemId(this.getItemId());
        usageItem.setItemName(this.getItemName());
        usageItem.setConditionExpression(this.getConditionExpression());
        usageItem.setItemType(this.getItemType());
        usageItem.setAggregationType(this.getAggregationType());
        usageItem.setDataType(this.getDataType());
        usageItem.setInternalChargeFreq(this.getInternalChargeFreq());
        usageItem.setAssocUniversalItemId(this.getAssocUniversalItemId());
        usageItem.setStringValue(this.getStringValue());
        usageItem.setSampleCount(this.getSampleCount());
        usageItem.setValueAverage(this.getValueAverage());
        usageItem.setValueMinimum(this.getValueMinimum());
        usageItem.setValueMaximum(this.getValueMaximum());
        usageItem.setValueSdev(this.getValueSdev());
        usageItem.setNormalizeRate(this.getNormalizeRate());
        usageItem.setAdjustRate(this.getAdjustRate());
        usageItem.setUnit(this.getUnit());
        usageItem.setTimeUnit(this.getTimeUnit());
        usageItem.setUniversal(this.isUniversal());
        usageItem.setValueCyclePeak(this.getValueCyclePeak());
        usageItem.setValueCycleOffpeak(this.getValueCycleOffpeak());
        usageItem.setPeakHourRatio(this.getPeakHourRatio());
        usageItem.setRangeExpression(this.getRangeExpression());
        usageItem.setChargeExpression(this.getChargeExpression());
        usageItem.setPeakRateType(this.getPeakRateType());
        usageItem.setTierIndex(this.getTierIndex());
        usageItem.setNormalizedUsage(this.getNormalizedUsage());
        usageItem.setPeakOffPeakWeight(this.getPeakOffPeakWeight());
        
        return usageItem;
    }

    public void setNormalizedUsage(float normalizedUsage) {
        this.normalizedUsage = normalizedUsage;
    }

    public float getNormalizedUsage() {
        return normalizedUsage;
    }

    public void setChargeExpression(String chargeExpression) {
        this.chargeExpression = chargeExpression;
    }

    public String getChargeExpression() {
        return chargeExpression;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public void setPeakOffPeakWeight(float peakOffPeakWeight) {
        this.peakOffPeakWeight = peakOffPeakWeight;
    }

    public float getPeakOffPeakWeight() {
        return peakOffPeakWeight;
    }
}
