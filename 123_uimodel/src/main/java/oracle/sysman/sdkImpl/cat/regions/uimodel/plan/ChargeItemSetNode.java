/*
 * Extends a charge item set with the state a tree or table row needs: child nodes, parent and
 * footer flags, progress flags, and lists of baseline entities, plan conditions, charge item nodes
 * and universal rates. A node is built empty or from an existing set, taking over that set's
 * fields and full copies of its items. Derived getters turn this state into display text such as
 * the trigger condition, the baseline entity list and the parent row label. deepCopy gives an
 * independent copy of the whole node, children included, by passing it through Java serialization.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.plan;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import oracle.jbo.domain.Number;

import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;

public class ChargeItemSetNode extends ChargeItemSet
{
  private String entityType;
  private String entityTypeDisplayName;
  
  /**
   * Starts empty, so isConfigPending is true for a new node until children are added.
   */
  private List<ChargeItemSetNode> children = new ArrayList<ChargeItemSetNode>();
  
  private boolean parent;
  
  private boolean completed;
  private boolean ratesFilled;
  
  private List<EstimateNode> baselineEntities;
  private List<PlanCondition> planConditions; 
  private List<ChargeItemNode> chargeItemNodes;
  private List<UniversalRate> universalRates; 
  
  private Float recoveryCostPercent; 
  
  private Number rateConditionId;
  private String rateConditionName;
  
  /**
   * Starts true, while every other boolean flag here starts false.
   */
  private boolean rateOptionChanged = true;
  
  private boolean footer;
  
  public ChargeItemSetNode() 
  {
    
  }
  
  /**
   * Copies through the setters, so setConditionExpression also fills in the operator and value
   * that getTriggerCondition reads. Items are copied with copy(true) in every case, and the
   * recovery cost, the numeric-condition flag and the modified flag stay at their defaults.
   */
  public ChargeItemSetNode(ChargeItemSet itemSet)
  {
    setItemSetId(itemSet.getItemSetId());
    setItemSetName(itemSet.getItemSetName());
    setConditionItemId(itemSet.getConditionItemId());
    setConditionItemName(itemSet.getConditionItemName());
    setConditionItemDisplayName(itemSet.getConditionItemDisplayName());
    setConditionExpression(itemSet.getConditionExpression());
    setItemSetOrder(itemSet.getItemSetOrder());
    setClientId(itemSet.getClientId());
    setUptimeItemId(itemSet.getUptimeItemId());
    setUsageModeId(itemSet.getUsageModeId());
    setRecoveryRate(itemSet.getRecoveryRate());
    setRecoveryPeriod(itemSet.getRecoveryPeriod());
    setInstancesCount(itemSet.getInstancesCount());
    for (ChargeItem item : itemSet.getItems()) {
        getItems().add(item.copy(true));
    }
  }

  public void setEntityType(String entityType)
  {
    this.entityType = entityType;
  }
  public String getEntityType()
  {
    return entityType;
  }

  public void setEntityTypeDisplayName(String entityTypeDispName)
  {
    this.entityTypeDisplayName = entityTypeDispName;
  }
  public String getEntityTypeDisplayName()
  {
    return entityTypeDisplayName;
  }

  /**
   * Only parent rows get a label: a footer parent shows the localized SUG_RECOVERY_TOTAL message
   * and any other parent shows its entity type display name; non-parents get null.
   */
  public String getParentNodeDisplayName()
  {
    return isParent() ?
        (isFooter() ?
            SummaryHelper.getCatCbaRegionsUiModelMsg(
                "SUG_RECOVERY_TOTAL") :
            getEntityTypeDisplayName())
        :
        null;
  }

  /**
   * Example: display name Load, operator > and value 80 give Load > 80. Returns null when no
   * condition item id is set, whatever the expression holds.
   */
  public String getTriggerCondition()
  {
    if (getConditionItemId() == null) {
      return null;
    }
    
    return getConditionItemDisplayName()  
        + " " 
        + getConditionOperator() 
        + " " 
        + getConditionValue();
  }

  public void setChildren(List<ChargeItemSetNode> children)
  {
    this.children = children;
  }
  public List<ChargeItemSetNode> getChildren()
  {
    return children;
  }

  public void setParent(boolean parent)
  {
    this.parent = parent;
  }
  public boolean isParent()
  {
    return parent;
  }

  public void setCompleted(boolean completed)
  {
    this.completed = completed;
  }
  public boolean isCompleted()
  {
    return completed;
  }

  public void setRatesFilled(boolean ratesFilled)
  {
    this.ratesFilled = ratesFilled;
  }
  public boolean isRatesFilled()
  {
    return ratesFilled;
  }

  /**
   * True exactly when the child list is empty, which is the state of a new node.
   */
  public boolean isConfigPending()
  {
    return (children.size() == 0);
  }

  public void setBaselineEntities(List<EstimateNode> baselineEntities)
  {
    this.baselineEntities = baselineEntities;
  }
  public List<EstimateNode> getBaselineEntities()
  {
    return baselineEntities;
  }

  /**
   * Joins entity names with a comma and a space, so A and B give A, B. Returns null when the list
   * was never set and an empty string for an empty list.
   */
  public String getBaselineEntitiesAsText()
  {
    if (baselineEntities == null) {
      return null;
    }
    
    StringBuilder sb = new StringBuilder();
    
    for (EstimateNode estNode : baselineEntities) {
      if (sb.length() > 0) {
        sb.append(", ");        
      }
      sb.append(estNode.getEntityName());
    }
    return sb.toString();
  }

  /**
   * Returns the list size as text, so 3 entities give 3, or null when the list is unset.
   */
  public String getBaselineEntitiesCount()
  {
    if (baselineEntities == null) {
      return null;
    }
    return String.valueOf(baselineEntities.size());
  }

  public void setPlanConditions(List<PlanCondition> planConditions)
  {
    this.planConditions = planConditions;
  }
  public List<PlanCondition> getPlanConditions()
  {
    return planConditions;
  }

  public void setChargeItemNodes(List<ChargeItemNode> chargeItemNodes)
  {
    this.chargeItemNodes = chargeItemNodes;
  }
  public List<ChargeItemNode> getChargeItemNodes()
  {
    return chargeItemNodes;
  }
  
  public void setUniversalRates(List<UniversalRate> universalRates)
  {
    this.universalRates = universalRates;
  }
  public List<UniversalRate> getUniversalRates()
  {
    return universalRates;
  }

  public void setRecoveryCostPercent(Float recoveryCostPercent)
  {
    this.recoveryCostPercent = recoveryCostPercent;
  }

  public Float getRecoveryCostPercent()
  {
    return recoveryCostPercent;
  }

  public void setRateConditionId(Number rateConditionId)
  {
    this.rateConditionId = rateConditionId;
  }

  public Number getRateConditionId()
  {
    return rateConditionId;
  }

  public void setRateConditionName(String rateConditionName)
  {
    this.rateConditionName = rateConditionName;
  }

  public String getRateConditionName()
  {
    return rateConditionName;
  }

  public void setRateOptionChanged(boolean rateOptionChanged)
  {
    this.rateOptionChanged = rateOptionChanged;
  }

  public boolean isRateOptionChanged()
  {
    return rateOptionChanged;
  }

  public void setFooter(boolean footer)
  {
    this.footer = footer;
  }

  public boolean isFooter()
  {
    return footer;
  }
  
  /**
   * Writes the node to a byte array and reads it back, so children, items and lists come back as
   * new objects. Every object reachable from the node must be Serializable, and any failure while
   * writing or reading returns null instead of throwing.
   */
  public ChargeItemSetNode deepCopy()
  {
    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      ObjectOutputStream oos = new ObjectOutputStream(baos);
      oos.writeObject(this);
      ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
      ObjectInputStream ois = new ObjectInputStream(bais);
      return (ChargeItemSetNode)ois.readObject();
    }
    catch (Exception e) {
      return null;
    }
  }


}
