/*
 * Backs one row of a view over trial metric data, exposing the metric column id, target GUID,
 * trial id and trial metric id as typed values, and TrialMetricVals as a row iterator over linked
 * detail rows. Every typed getter and setter reads or writes by position through
 * getAttributeInternal and setAttributeInternal, using index constants computed from the nested
 * AttributesEnum. When the framework accesses an attribute by index instead, getAttrInvokeAccessor
 * and setAttrInvokeAccessor map that index back to an enum constant, which calls the matching
 * typed method. Each index is firstIndex plus the enum ordinal, so reordering the enum constants
 * changes every index.
 */
package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.jbo.RowIterator;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.ssa.taas.model.testconsole.entity.TrialMetricsEOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.common.TrialMetricsVORow;

public class TrialMetricsVORowImpl extends EMViewRowImpl implements TrialMetricsVORow
{
  /**
   * Each constant equals the enum ordinal because firstIndex is 0, so these run from 0 for
   * MetricColumnId to 4 for TrialMetricVals.
   */
  public static final int METRICCOLUMNID = AttributesEnum.MetricColumnId.index();
  public static final int TARGETGUID = AttributesEnum.TargetGuid.index();
  public static final int TRIALID = AttributesEnum.TrialId.index();
  public static final int TRIALMETRICID = AttributesEnum.TrialMetricId.index();
  public static final int TRIALMETRICVALS = AttributesEnum.TrialMetricVals.index();

  public TrialMetricsEOImpl getTrialMetricsEO()
  {
    // Returns the entity at position 0 of this row, cast to the trial metrics entity type; the
    // cast throws ClassCastException if another entity type sits there.
    return (TrialMetricsEOImpl) getEntity(0);
  }

  /**
   * 
   * Gets the attribute value for METRIC_COLUMN_ID using the alias name MetricColumnId
   */
  @Override
  public oracle.jbo.domain.Number getMetricColumnId()
  {
    return (oracle.jbo.domain.Number) getAttributeInternal(METRICCOLUMNID);
  }

  /**
   * 
   * Sets <code>value</code> as the attribute value for METRIC_COLUMN_ID
   */
  @Override
  public void setMetricColumnId(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(METRICCOLUMNID, value);
  }

  /**
   * 
   * Gets the attribute value for TARGET_GUID using the alias name TargetGuid
   */
  @Override
  public Raw getTargetGuid()
  {
    return (Raw) getAttributeInternal(TARGETGUID);
  }

  /**
   * 
   * Sets <code>value</code> as the attribute value for TARGET_GUID
   */
  @Override
  public void setTargetGuid(Raw value)
  {
    setAttributeInternal(TARGETGUID, value);
  }

  /**
   * 
   * Gets the attribute value for TRIAL_ID using the alias name TrialId
   */
  @Override
  public oracle.jbo.domain.Number getTrialId()
  {
    return (oracle.jbo.domain.Number) getAttributeInternal(TRIALID);
  }

  /**
   * 
   * Sets <code>value</code> as the attribute value for TRIAL_ID
   */
  @Override
  public void setTrialId(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(TRIALID, value);
  }

  /**
   * 
   * Gets the attribute value for TRIAL_METRIC_ID using the alias name TrialMetricId
   */
  @Override
  public oracle.jbo.domain.Number getTrialMetricId()
  {
    return (oracle.jbo.domain.Number) getAttributeInternal(TRIALMETRICID);
  }

  /**
   * 
   * Sets <code>value</code> as the attribute value for TRIAL_METRIC_ID
   */
  @Override
  public void setTrialMetricId(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(TRIALMETRICID, value);
  }

  /**
  *
  * Gets the associated <code>RowIterator</code> using master-detail link TrialMetricVals
  */
  @Override
  public RowIterator getTrialMetricVals()
  {
    // There is no typed setter for this link, so an index-based write goes to
    // AttributesEnum.TrialMetricVals.put, which stores the value directly.
    return (RowIterator) getAttributeInternal(TRIALMETRICVALS);
  }

  /**
   * getAttrInvokeAccessor: generated method. Used to invoke generated attribute getters by attribute index.
   */
  @Override
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
  {
    // Only indices from firstIndex up to but not including count(), here 0 to 4, belong to this
    // class. For example, index 1 selects staticValues()[1], TargetGuid, which calls
    // getTargetGuid. Any other index is passed to the superclass.
    if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count())
    {
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: generated method. Used to invoke generated attribute setters by attribute index.
   */
  @Override
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
  {
    if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count())
    {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      // Returning here stops a write this class has handled from also reaching the superclass
      // accessor.
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }

  public enum AttributesEnum
  {
    MetricColumnId
    {
      @Override
      public Object get(TrialMetricsVORowImpl obj)
      {
        return obj.getMetricColumnId();
      }

      @Override
      public void put(TrialMetricsVORowImpl obj, Object value)
      {
        obj.setMetricColumnId((oracle.jbo.domain.Number) value);
      }
    },
    TargetGuid
    {
      @Override
      public Object get(TrialMetricsVORowImpl obj)
      {
        return obj.getTargetGuid();
      }

      @Override
      public void put(TrialMetricsVORowImpl obj, Object value)
      {
        obj.setTargetGuid((Raw) value);
      }
    },
    TrialId
    {
      @Override
      public Object get(TrialMetricsVORowImpl obj)
      {
        return obj.getTrialId();
      }

      @Override
      public void put(TrialMetricsVORowImpl obj, Object value)
      {
        obj.setTrialId((oracle.jbo.domain.Number) value);
      }
    },
    TrialMetricId
    {
      @Override
      public Object get(TrialMetricsVORowImpl obj)
      {
        return obj.getTrialMetricId();
      }

      @Override
      public void put(TrialMetricsVORowImpl obj, Object value)
      {
        obj.setTrialMetricId((oracle.jbo.domain.Number) value);
      }
    },
    TrialMetricVals
    {
      @Override
      public Object get(TrialMetricsVORowImpl obj)
      {
        return obj.getTrialMetricVals();
      }

      @Override
      public void put(TrialMetricsVORowImpl obj, Object value)
      {
        // With no typed setter for the link attribute, the value is stored under this constant's
        // own index, 4.
        obj.setAttributeInternal(index(), value);
      }
    };

    public abstract Object get(TrialMetricsVORowImpl object);

    public abstract void put(TrialMetricsVORowImpl object, Object value);

    public int index()
    {
      // For example, TrialId has ordinal 2, so its index is 0 + 2 = 2.
      return firstIndex() + ordinal();
    }

    public static int firstIndex()
    {
      return firstIndex;
    }

    public static int count()
    {
      // Gives one past the last index: 0 + 5 constants is 5, the exclusive upper bound used by the
      // accessor range checks.
      return firstIndex() + staticValues().length;
    }

    public static AttributesEnum[] staticValues()
    {
      // Caches the result of values() on first use, since each call to values() returns a new copy
      // of the array.
      if (vals == null)
      {
        vals = AttributesEnum.values();
      }
      return vals;
    }

    private static AttributesEnum[] vals = null;
    /**
     * Base offset added to every ordinal; changing it shifts all index constants and the range
     * checks together.
     */
    private static int firstIndex = 0;
  }

}
