/*
 * Holds a named set of charge items that share one trigger condition, and keeps that condition in
 * two forms kept in step: a whole expression string, and its operator and value parts. Setting the
 * expression splits it into the parts, and setting either part rebuilds the expression, using the
 * numeric flag to pick the format, so that flag must be set before the parts. Equality and hashing
 * use the set id, the condition item id and the expression, while the modified state also reflects
 * any contained item. Scans over the item list find items whose peak-rate or formula settings
 * conflict and group tier items, and the Comparator this class implements orders items.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.plan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.domain.Number;

import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ExpVariable;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.FormulaType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.PeakRateType;

/**
 * Implements Comparator for ChargeItem without reading any of its own fields, so any instance can
 * be passed to a sort of a ChargeItem list.
 */
public class ChargeItemSet implements Serializable, Comparator<ChargeItem>
{
  
  
  private Number itemSetId;
  private String itemSetName;
  
  private Number conditionItemId;
  private String conditionItemName;
  private String conditionItemDisplayName;
  private String conditionExpression;
  private String conditionOperator;
  private String conditionValue;
  
  private Number itemSetOrder;
  
  private Number clientId;
  private boolean modified;
  /**
   * Chooses how makeConditionExpression formats the value: unquoted after the Value code when
   * true, single-quoted after the ValueKey code when false. splitConditionExpression never sets
   * it.
   */
  private boolean isNumericCondition;
  private Number usageModeId;
  private Number uptimeItemId;
  
  /**
   * Inputs for getCalcRecoveryCost; recoveryCost is stored separately, and that calculation
   * neither reads nor writes it.
   */
  private Integer instancesCount;
  private Float recoveryRate;
  private Integer recoveryPeriod;
  private Float recoveryCost;
  
  /**
   * Starts empty so that addItem and the scans work on a new instance; setItems replaces the list
   * reference itself, so later changes made through the caller's list show up here.
   */
  private List<ChargeItem> items = new ArrayList<ChargeItem>();

  
  public ChargeItemSet()
  {
    
  }
  
  public void setItemSetId(Number itemSetId)
  {
    this.itemSetId = itemSetId;
  }
  public Number getItemSetId()
  {
    return itemSetId;
  }

  public void setItemSetName(String itemSetName)
  {
    this.itemSetName = itemSetName;
  }
  public String getItemSetName()
  {
    return itemSetName;
  }

  public void setConditionItemId(Number conditionItemId)
  {
    this.conditionItemId = conditionItemId;
  }
  public Number getConditionItemId()
  {
    return conditionItemId;
  }

  public void setConditionItemName(String conditionItemName)
  {
    this.conditionItemName = conditionItemName;
  }
  public String getConditionItemName()
  {
    return conditionItemName;
  }

  public void setConditionExpression(String conditionExpression)
  {
    this.conditionExpression = conditionExpression;
    // Keeps the operator and value in step with the new expression; a null expression clears both.
    splitConditionExpression();
  }
  public String getConditionExpression()
  {
    return conditionExpression;
  }

  public void setConditionOperator(String conditionOperator)
  {
    this.conditionOperator = conditionOperator;
    // Rebuilds on each part, so setting the operator before the value briefly gives an expression
    // ending in the text null, which the value setter then overwrites.
    makeConditionExpression();
  }
  public String getConditionOperator()
  {
    return conditionOperator;
  }

  public void setConditionValue(String conditionValue)
  {
    this.conditionValue = conditionValue;
    makeConditionExpression();
  }
  public String getConditionValue()
  {
    return conditionValue;
  }

  public void setItemSetOrder(Number itemSetOrder)
  {
    this.itemSetOrder = itemSetOrder;
  }
  public Number getItemSetOrder()
  {
    return itemSetOrder;
  }

  public void setClientId(Number clientId)
  {
    this.clientId = clientId;
  }
  public Number getClientId()
  {
    return clientId;
  }

  public void setModified(boolean modified)
  {
    this.modified = modified;
  }
  /**
   * Returns true when this set's own flag is set or when any item reports modified, so
   * setModified(false) alone does not make this false while an item is still modified.
   */
  public boolean isModified()
  {
    if (modified)
      return true;
    for (ChargeItem item : items) {
      if (item.isModified()) {
        return true;
      }      
    }
    return false;
  }

  public void setItems(List<ChargeItem> items)
  {
    this.items = items;
  }
  public List<ChargeItem> getItems()
  {
    return items;
  }
  
  public void addItem(ChargeItem item)
  {
    items.add(item);
  }
  
  /**
   * Compares only the condition item id and the expression, each null-safe so that two nulls
   * match, and ignores the set id; other must not be null unless it is this same object.
   */
  public boolean matchesCondition(ChargeItemSet other)
  {
    if (this == other) {
      return true;
    }
    if (this.conditionItemId == null ?
        other.conditionItemId != null :
        !this.conditionItemId.equals(other.conditionItemId)) {
      return false;
    }
    if (this.conditionExpression == null ?
        other.conditionExpression != null :
        !this.conditionExpression.equals(other.conditionExpression)) {
      return false;
    }
    return true;
  }
  
  /**
   * Example: numeric with operator > and value 5 gives the Value code followed by >5; non-numeric
   * with = and abc gives the ValueKey code followed by = 'abc'. splitConditionExpression later
   * strips the space and the quotes.
   */
  private void makeConditionExpression()
  {
    if (isNumericCondition) {
      conditionExpression =
          ExpVariable.Value.getCode() +
          conditionOperator +
          conditionValue;
    }
    else {
      conditionExpression =
          ExpVariable.ValueKey.getCode() +
          conditionOperator +
          " '" +
          conditionValue + "'";
    }
  }
  
  /**
   * The value is the last piece left after splitting on any comparison operator or like, and the
   * operator is the text from the fourth character up to where that value starts. Example: abc>=10
   * splits into abc and 10, giving value 10 and operator >=. abc= 'x' gives value 'x' after
   * trimming and operator = after trimming, and then the quotes are removed, leaving x.
   */
  private void splitConditionExpression()
  {
    conditionOperator = null;
    conditionValue = null;
    if (conditionExpression != null) {
      final String pattern = "<=|<|=|!=|>=|>|like";
      String value[] = conditionExpression.split(pattern);
      conditionValue = value[value.length - 1];
      if (conditionValue != null) {
        conditionValue = conditionValue.trim();
      }
      conditionOperator = conditionExpression.substring(3, conditionExpression.indexOf(conditionValue));
      if (conditionOperator != null) {
        conditionOperator = conditionOperator.trim();
      }
      // Strips quotes only when both ends have one and the length is over 1, so a lone quote
      // character is kept as it is.
      if (conditionValue != null &&
          conditionValue.length() > 1 &&
          conditionValue.startsWith("'") &&
          conditionValue.endsWith("'")) {
        conditionValue = conditionValue.substring(1, conditionValue.length() - 1);
      }
    }
  }
  
  public ChargeItemSet copy()
  {
    return copy(false);
  }
  
  /**
   * Builds the new set through the public setters, so setConditionExpression re-derives the
   * operator and value from the copied expression. Each item is copied with the same full flag,
   * giving the new set its own item objects, and the new set's own modified flag starts false.
   */
  public ChargeItemSet copy(boolean full)
  {
    ChargeItemSet itemSet = new ChargeItemSet();
    itemSet.setItemSetId(this.getItemSetId());
    itemSet.setItemSetName(this.getItemSetName());
    itemSet.setConditionItemId(this.getConditionItemId());
    itemSet.setConditionItemName(this.getConditionItemName());
    itemSet.setConditionItemDisplayName(this.getConditionItemDisplayName());
    itemSet.setConditionExpression(this.getConditionExpression());
    itemSet.setItemSetOrder(this.getItemSetOrder());
    itemSet.setClientId(this.getClientId());
    itemSet.setUptimeItemId(this.getUptimeItemId());
    itemSet.setUsageModeId(this.getUsageModeId());
    itemSet.setRecoveryRate(this.getRecoveryRate());
    itemSet.setRecoveryPeriod(this.getRecoveryPeriod());
    itemSet.setInstancesCount(this.getInstancesCount());
    itemSet.setRecoveryCost(this.getRecoveryCost());
    for (ChargeItem item : this.getItems()) {
      itemSet.getItems().add(item.copy(full));
    }
    return itemSet;    
  }

  /**
   * Two sets are equal when the set id, the condition item id and the condition expression all
   * match, with nulls matching nulls; the items and all other fields are ignored.
   */
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if (!(object instanceof ChargeItemSet)) {
      return false;
    }
    ChargeItemSet other = (ChargeItemSet) object;
    if (this.itemSetId == null ?
        other.itemSetId != null :
        !this.itemSetId.equals(other.itemSetId)) {
      return false;
    }
    if (this.conditionItemId == null ?
        other.conditionItemId != null :
        !this.conditionItemId.equals(other.conditionItemId)) {
      return false;
    }
    if (this.conditionExpression == null ?
        other.conditionExpression != null :
        !this.conditionExpression.equals(other.conditionExpression)) {
      return false;
    }
    return true;
  }

  /**
   * Folds the same three fields that equals compares, with multiplier 37 and 0 for a null field,
   * so equal sets hash alike.
   */
  public int hashCode()
  {
    int PRIME = 37;
    int result = 1;
    result = PRIME * result + (this.itemSetId == null ? 0 : this.itemSetId.hashCode());
    result = PRIME * result + (this.conditionItemId == null ? 0 : this.conditionItemId.hashCode());
    result =
        PRIME * result + (this.conditionExpression == null ? 0 : this.conditionExpression.hashCode());
    return result;
  }

  public void setConditionItemDisplayName(String conditionItemDisplayName)
  {
    this.conditionItemDisplayName = conditionItemDisplayName;
  }

  public String getConditionItemDisplayName()
  {
    return conditionItemDisplayName;
  }

  public void setUsageModeId(Number usageModeId)
  {
    this.usageModeId = usageModeId;
  }

  public Number getUsageModeId()
  {
    return usageModeId;
  }

  public void setUptimeItemId(Number uptimeItemId)
  {
    this.uptimeItemId = uptimeItemId;
  }

  public Number getUptimeItemId()
  {
    return uptimeItemId;
  }

  public void setInstancesCount(Integer instancesCount)
  {
    this.instancesCount = instancesCount;
  }

  public Integer getInstancesCount()
  {
    return instancesCount;
  }

  public Float getRecoveryRate()
  {
    return recoveryRate;
  }

  public void setRecoveryRate(Float recoveryRate)
  {
    this.recoveryRate = recoveryRate;
  }

  public void setRecoveryPeriod(Integer recoveryPeriod)
  {
    this.recoveryPeriod = recoveryPeriod;
  }

  public Integer getRecoveryPeriod()
  {
    return recoveryPeriod;
  }

  public void setRecoveryCost(Float recoveryCost)
  {
    this.recoveryCost = recoveryCost;
  }

  public Float getRecoveryCost()
  {
    return recoveryCost;
  }
  
  /**
   * Returns rate times period times instance count in float arithmetic, or null if any of the
   * three is unset; for example, rate 2.5, period 30 and 4 instances give 300.0.
   */
  public Float getCalcRecoveryCost()
  {
    if (getRecoveryRate() != null &&
        getRecoveryPeriod() != null &&
        getInstancesCount() != null) {
      return getRecoveryRate() * getRecoveryPeriod() * getInstancesCount();
    }
    return null;
  }
  
  /**
   * Groups items by item id plus condition expression and records, from the first item in each
   * group, whether its peak rate type is not All. The first later item in the same group whose All
   * status differs from that first one is returned by item id. Number 0 means no group mixes All
   * with other peak rate types. Example: item 7 with condition x at All, then item 7 with
   * condition x at another type, returns 7.
   */
  public Number findPeakRateTypeOverlappedItem()
  {
    Map<String, Boolean> itemPeakedMap = new HashMap<String, Boolean>();
    Boolean peaked = false;
    String itemPeakKey = null;
    
    for (ChargeItem item : items) {
      itemPeakKey = item.getItemId() + "_" + item.getConditionExpression();
      peaked = itemPeakedMap.get(itemPeakKey);
      if (peaked == null) {
        itemPeakedMap.put(itemPeakKey,
            PeakRateType.All.getCode() != item.getPeakRateType());
      }
      else {
        if ((peaked && PeakRateType.All.getCode() == item.getPeakRateType()) ||
            !peaked && PeakRateType.All.getCode() != item.getPeakRateType()) {
          return new Number(item.getItemId());
        }
      }
    }
    return new Number(0);
  }
  
  /**
   * Keeps one map per peak rate type code, keyed by item id and holding the first formula type
   * seen. The first later item with the same id and peak rate type but a different formula type
   * has its id returned; otherwise the result is Number 0. Peak rate type codes index the
   * three-element array, so they must be 0, 1 or 2, or an ArrayIndexOutOfBoundsException is
   * thrown.
   */
  public Number findFormulaRateTypeOverlappedItem()
  {
    @SuppressWarnings("unchecked")
    Map<Number, String> itemPeakedMaps[] = new HashMap[3];
    itemPeakedMaps[0] = new HashMap<Number, String>();
    itemPeakedMaps[1] = new HashMap<Number, String>();
    itemPeakedMaps[2] = new HashMap<Number, String>();
    
    Integer peakRateTypeCode = 0;
    String formulaTypeCode = null;
    
    for (ChargeItem item : items) {
      peakRateTypeCode = item.getPeakRateType();
      formulaTypeCode =
          itemPeakedMaps[peakRateTypeCode].get(new Number(item.getItemId()));
      if (formulaTypeCode == null) {
        itemPeakedMaps[peakRateTypeCode].put(new Number(item.getItemId()),
            item.getFormulaType());
      }
      else {
        if (!formulaTypeCode.equals(item.getFormulaType())) {
          return new Number (item.getItemId());
        }
      }
    }
    return new Number(0);
  }

  public void setIsNumericCondition(boolean isNumericCondition)
  {
    this.isNumericCondition = isNumericCondition;
  }

  public boolean getIsNumericCondition()
  {
    return isNumericCondition;
  }
  
  /**
   * Collects, in list order, the items with the given item id and peak rate type; returns an empty
   * list when none match.
   */
  public List<ChargeItem> getTierItems(int itemId, int peakRateTypeCode)
  {
    List<ChargeItem> tierItems = new ArrayList<ChargeItem>();
    for (ChargeItem item : items) {
      if (item.getItemId() == itemId &&
          (item.getPeakRateType() == peakRateTypeCode)) {
        tierItems.add(item);
      }
      
    }
    return tierItems;
  }
  
  /**
   * Has one key per PeakRateType code, each mapped to its tier items, so a type with no items maps
   * to an empty list instead of being absent.
   */
  public Map<Integer, List<ChargeItem>> getTierItemMap(int itemId)
  {
    Map<Integer, List<ChargeItem>> tierItemMap = new HashMap<Integer, List<ChargeItem>>();
    
    for (PeakRateType peakRateType : PeakRateType.values()) {
      tierItemMap.put(peakRateType.getCode(),
          getTierItems(itemId, peakRateType.getCode()));
    }
    return tierItemMap;
  }

  /* Sorting based on below order 
   * 1. item id
   * 2. Then Peak-rate type
   * 3. Then Formula type 
   * 4. Then Condition Ex  for Standard and Range Ex for Overage and Tiered */
  
  public int compare(ChargeItem c1, ChargeItem c2) {
    // Different item ids order ascending by id. For the same id, a difference in peak rate type
    // decides first, by subtraction. Otherwise, when the formula types differ and c1's is set, a
    // Standard c1 sorts after c2, a null or Standard c2 sorts after c1, and any other pair
    // compares as strings.
    if(c1.getItemId() == c2.getItemId()) {  
      int val = 0;
      
      if (c1.getPeakRateType() != c2.getPeakRateType()) {
        return c1.getPeakRateType() - c2.getPeakRateType();  
      }
            
      if (c1.getFormulaType() != null && !c1.getFormulaType().equals(c2.getFormulaType())) {
        if (FormulaType.Standard.getCode().equals(c1.getFormulaType()))
          return 1;
        if (c2.getFormulaType() == null || FormulaType.Standard.getCode().equals(c2.getFormulaType()))
          return -1;
        return c1.getFormulaType().compareTo(c2.getFormulaType());
      } else if (FormulaType.Standard.getCode().equals(c1.getFormulaType()) && FormulaType.Standard.getCode().equals(c2.getFormulaType())) {
        // Both Standard: an item with a condition expression comes before one without; when both
        // or neither have one, the result is 0 and the expressions themselves are not compared.
        if (c1.getConditionExpression() == null && c2.getConditionExpression() == null)
          val = 0;
        if (c1.getConditionExpression() != null && c2.getConditionExpression() == null)
          val = -1;
        else if (c1.getConditionExpression() == null && c2.getConditionExpression() != null)
          val = 1;
      } else if (FormulaType.Overage.getCode().equals(c1.getFormulaType()) && FormulaType.Overage.getCode().equals(c2.getFormulaType()) ||
                 FormulaType.Tiered.getCode().equals(c1.getFormulaType()) && FormulaType.Tiered.getCode().equals(c2.getFormulaType())) {
        // Same rule for two Overage items or two Tiered items, using the range expression instead.
        if (c1.getRangeExpression() == null && c2.getRangeExpression() == null)
          val = 0;
        if (c1.getRangeExpression() != null && c2.getRangeExpression() == null)
          val = -1;
        else if (c1.getRangeExpression() == null && c2.getRangeExpression() != null)
          val = 1;
      }
      
      // Also returns 0 when c1 has no formula type but c2 does, and when the shared type is not
      // Standard, Overage or Tiered.
      return val;      
    } else
      return new Integer(c1.getItemId()).compareTo(c2.getItemId());
  }

}
