package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;

// ---------------------------------------------------------------------
/**
 *  Row implementation for view
 *  <code>CbaConditionOpsVOImpl</code>.
 */
// ---------------------------------------------------------------------
public class CbaConditionOpsVORowImpl extends EMViewRowImpl
{
  /**
   * This is the default constructor (do not remove).
   */
  public CbaConditionOpsVORowImpl()
  {
  }

  /**
   * Gets the attribute value for ConditionOperator, using the alias name ConditionOperator.
   * @return the ConditionOperator
   */
  public String getConditionOperator()
  {
    return (String) getAttributeInternal(CONDITIONOPERATOR);
  }

  /**
   * Sets <code>value</code> as the attribute value for ConditionOperator.
   * @param value value to set the ConditionOperator
   */
  public void setConditionOperator(String value)
  {
    setAttributeInternal(CONDITIONOPERATOR, value);
  }

  /**
   * Gets the attribute value for RowOrder, using the alias name RowOrder.
   * @return the RowOrder
   */
  public BigDecimal getRowOrder()
  {
    return (BigDecimal) getAttributeInternal(ROWORDER);
  }

  /**
   * Sets <code>value</code> as the attribute value for RowOrder.
   * @param value value to set the RowOrder
   */
  public void setRowOrder(BigDecimal value)
  {
    setAttributeInternal(ROWORDER, value);
  }

  /**
   * Gets the attribute value for ConditionOperatorValue, using the alias name ConditionOperatorValue.
   * @return the ConditionOperatorValue
   */
  public String getConditionOperatorValue()
  {
    // The operator is read from the raw attribute, and ConditionOperatorValue is recomputed on
    // every call.
    String conditionOperator = (String) getAttributeInternal(CONDITIONOPERATOR);

    // This map is rebuilt on every call. Only "!=" and "=" have message keys, so any other
    // operator, or null, looks up a null key.
    Map<String, String> conditionOpeatorNLSMap = new HashMap<String, String>() {
      {
        put("!=", "EP_NOT_EQUALS_OPERATOR");
        put("=", "EP_EQUALS_OPERATOR");
      }
    };

    // The operator symbol is turned into a localized label through its message key, for example
    // "=" becomes the EP_EQUALS_OPERATOR text.
    return SummaryHelper.getCatCbaRegionsUiModelMsg(conditionOpeatorNLSMap.get(conditionOperator));
  }

  /**
   * Sets <code>value</code> as the attribute value for ConditionOperatorValue.
   * @param value value to set the ConditionOperatorValue
   */
  public void setConditionOperatorValue(String value)
  {
    setAttributeInternal(CONDITIONOPERATORVALUE, value);
  }

  /**
   * @param index index of the desired attribute
   * @return the attribute at <code>index</code>
   */
  @Override
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception
  {
    // Only indexes in the range from firstIndex up to, but not including, count are handled here;
    // others are delegated.
    if ((index >= AttributesEnum.firstIndex()) &&
        (index < AttributesEnum.count()))
    {
      // The lookup position is the index minus firstIndex into the cached enum array, so the enum
      // order must follow the view's attributes.
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * @param index index of the desired attribute
   * @param value value to sets the attribute at <code>index</code>
   * @param attrDef
   */
  @Override
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception
  {
    // Writes use the same range as reads and go through the typed setters.
    if ((index >= AttributesEnum.firstIndex()) &&
        (index < AttributesEnum.count()))
    {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this,
                                                                             value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }

  /** Enumeration of attribute indices.
   */
  public enum AttributesEnum
  {
    /**
     * Declaration order fixes the indexes: ConditionOperator 0, RowOrder 1, ConditionOperatorValue
     * 2.
     */
    ConditionOperator {
      public Object get(CbaConditionOpsVORowImpl obj)
      {
        return obj.getConditionOperator();
      }

      public void put(CbaConditionOpsVORowImpl obj, Object value)
      {
        obj.setConditionOperator((String) value);
      }
    },
    RowOrder {
      public Object get(CbaConditionOpsVORowImpl obj)
      {
        return obj.getRowOrder();
      }

      public void put(CbaConditionOpsVORowImpl obj, Object value)
      {
        obj.setRowOrder((BigDecimal) value);
      }
    },
    ConditionOperatorValue {
      public Object get(CbaConditionOpsVORowImpl obj)
      {
        return obj.getConditionOperatorValue();
      }

      public void put(CbaConditionOpsVORowImpl obj, Object value)
      {
        obj.setConditionOperatorValue((String) value);
      }
    };

    public abstract Object get(CbaConditionOpsVORowImpl object);
    public abstract void put(CbaConditionOpsVORowImpl object, Object value);

    public int index()
    {
      return AttributesEnum.firstIndex() + ordinal();
    }

    /**
     * @return the attribute index of the first attribute defined in this enum
     */
    public static int firstIndex()
    {
      return firstIndex;
    }

    /**
     * @return the number of attributes defined in this enum
     */
    public static int count()
    {
      // This is an exclusive upper bound: 0 plus 3 gives 3.
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }
    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;

    public static AttributesEnum[] staticValues()
    {
      // The cached values() array avoids a new copy on every attribute access.
      if (vals == null)
      {
        vals = AttributesEnum.values();
      }
      return vals;
    }
  }
  /**
   * These constants are computed from enum ordinals at class initialization.
   */
  public static final int CONDITIONOPERATOR = AttributesEnum.ConditionOperator.index();
  public static final int ROWORDER = AttributesEnum.RowOrder.index();
  public static final int CONDITIONOPERATORVALUE = AttributesEnum.ConditionOperatorValue.index();
}
