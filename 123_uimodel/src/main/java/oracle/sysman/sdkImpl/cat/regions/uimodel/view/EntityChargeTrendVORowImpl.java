/*
 * Backs one row of a charge trend, keeping a time label as a string and a charge as a BigDecimal
 * in indexed attribute slots. Its enum numbers the two attributes by declaration order, TimeValue
 * at 0 and Charge at 1. The accessor overrides route framework reads and writes at those indices
 * through the typed getters and setters and pass other indices to the superclass.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import java.math.BigDecimal;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

public class EntityChargeTrendVORowImpl extends EMViewRowImpl
{
  public enum AttributesEnum
  {
    TimeValue
    {
      public Object get(EntityChargeTrendVORowImpl obj)
      {
        return obj.getTimeValue();
      }

      public void put(EntityChargeTrendVORowImpl obj, Object value)
      {
        obj.setTimeValue((String)value);
      }
    }
    ,
    Charge
    {
      public Object get(EntityChargeTrendVORowImpl obj)
      {
        return obj.getCharge();
      }

      public void put(EntityChargeTrendVORowImpl obj, Object value)
      {
        // A non-BigDecimal value here fails with ClassCastException; null passes the cast.
        obj.setCharge((BigDecimal) value);
      }
    };

    public abstract Object get(EntityChargeTrendVORowImpl object);

    public abstract void put(EntityChargeTrendVORowImpl object, Object value);

    public int index()
    {
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static final int firstIndex()
    {
      return 0;
    }

    public static int count()
    {
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

    /**
     * Caches the values() array so repeated dispatch does not allocate a new copy each time.
     */
    public static final AttributesEnum[] staticValues()
    {
      if (vals == null)
      {
        vals = AttributesEnum.values();
      }
      return vals;
    }

    private static AttributesEnum[] vals = null;
    private static final int firstIndex = 0;

  };

  public static final int TIMEVALUE = AttributesEnum.TimeValue.index();

  public static final int CHARGE = AttributesEnum.Charge.index();

  /**This is the default constructor
   */
  public EntityChargeTrendVORowImpl()
  {
  }

  /** returns the TimeValue
   */
  public String getTimeValue()
  {
    return (String)getAttributeInternal(TIMEVALUE);
  }

  /** sets the TimeValue
   */
  public void setTimeValue(String value)
  {
    setAttributeInternal(TIMEVALUE, value);
  }

  /** returns the charge
   */
  public BigDecimal getCharge()
  {
    return (BigDecimal)getAttributeInternal(CHARGE);
  }

  /** sets the charge
   */
  public void setCharge(BigDecimal value)
  {
    setAttributeInternal(CHARGE, value);
  }

  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception
  {
    // count() is 2 here, so only indices 0 and 1 dispatch through the enum.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception
  {
    // Returns right after put so the superclass does not also apply the same write.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
