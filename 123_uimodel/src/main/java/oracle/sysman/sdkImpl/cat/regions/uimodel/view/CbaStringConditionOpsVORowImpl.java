package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;

// ---------------------------------------------------------------------
/**
 *  Row implementation for view
 *  <code>CbaStringConditionOpsVOImpl</code>.
 */
// ---------------------------------------------------------------------
public class CbaStringConditionOpsVORowImpl extends EMViewRowImpl
{
  /**
   * This is the default constructor (do not remove).
   */
  public CbaStringConditionOpsVORowImpl()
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
   * Gets the attribute value for ConditionOperatorValue, using the alias name ConditionOperatorValue.
   * @return the ConditionOperatorValue
   */
  public String getConditionOperatorValue()
  {
    // return the display description of the operator
    String operator = (String) getAttributeInternal(CONDITIONOPERATOR);
    // The label is derived from the stored operator on every call through SummaryHelper, so
    // setConditionOperatorValue does not change what this returns.
    return SummaryHelper.getOperatorDesc(operator);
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
    // Indexes 0 up to, but not including, count, which is 2, map to the two enum constants; others
    // go to the superclass.
    if ((index >= AttributesEnum.firstIndex()) &&
        (index < AttributesEnum.count()))
    {
      // The enum order must match the view definition, since position equals the index minus
      // firstIndex.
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
    if ((index >= AttributesEnum.firstIndex()) &&
        (index < AttributesEnum.count()))
    {
      // The value is cast to String inside put, so a non-String value throws a ClassCastException.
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
     * ConditionOperator must stay first, at index 0, and ConditionOperatorValue second, at index
     * 1, to match the attribute order.
     */
    ConditionOperator {
      public Object get(CbaStringConditionOpsVORowImpl obj)
      {
        return obj.getConditionOperator();
      }

      public void put(CbaStringConditionOpsVORowImpl obj, Object value)
      {
        obj.setConditionOperator((String) value);
      }
    },
    ConditionOperatorValue {
      public Object get(CbaStringConditionOpsVORowImpl obj)
      {
        return obj.getConditionOperatorValue();
      }

      public void put(CbaStringConditionOpsVORowImpl obj, Object value)
      {
        obj.setConditionOperatorValue((String) value);
      }
    };

    public abstract Object get(CbaStringConditionOpsVORowImpl object);
    public abstract void put(CbaStringConditionOpsVORowImpl object, Object value);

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
      // This is an exclusive upper bound: 0 plus 2 constants gives 2.
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }
    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;

    public static AttributesEnum[] staticValues()
    {
      // values() is cached to avoid copying the array on each call; a concurrent first call only
      // repeats the copy.
      if (vals == null)
      {
        vals = AttributesEnum.values();
      }
      return vals;
    }
  }
  public static final int CONDITIONOPERATOR = AttributesEnum.ConditionOperator.index();
  public static final int CONDITIONOPERATORVALUE = AttributesEnum.ConditionOperatorValue.index();
}
