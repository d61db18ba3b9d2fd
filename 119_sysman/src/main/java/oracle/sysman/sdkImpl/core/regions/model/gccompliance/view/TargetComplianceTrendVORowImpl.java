package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view;

import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * View row implementation.
 */
public class TargetComplianceTrendVORowImpl extends EMViewRowImpl
{
  /**
   * Maps each trend-row attribute slot to its typed accessor by ordinal; the constant order must
   * match the view's attribute order, since every index derives from it.
   */
  public enum AttributesEnum
  {


    RootCsGuid {
      public Object get(TargetComplianceTrendVORowImpl obj)
      {
        return obj.getRootCsGuid();
      }

      public void put(TargetComplianceTrendVORowImpl obj, Object value)
      {
        obj.setRootCsGuid((Raw)value);
      }
    }
    ,
    RootTargetGuid {
      public Object get(TargetComplianceTrendVORowImpl obj)
      {
        return obj.getRootTargetGuid();
      }

      public void put(TargetComplianceTrendVORowImpl obj, Object value)
      {
        obj.setRootTargetGuid((Raw)value);
      }
    }
    ,
    RqsGuid {
      public Object get(TargetComplianceTrendVORowImpl obj)
      {
        return obj.getRqsGuid();
      }

      public void put(TargetComplianceTrendVORowImpl obj, Object value)
      {
        obj.setRqsGuid((Raw)value);
      }
    }
    ,
    CsGuid {
      public Object get(TargetComplianceTrendVORowImpl obj)
      {
        return obj.getCsGuid();
      }

      public void put(TargetComplianceTrendVORowImpl obj, Object value)
      {
        obj.setCsGuid((Raw)value);
      }
    }
    ,
    /**
     * Stored as a Date even though the view object binds its start and end times as Timestamp
     * values.
     */
    SnapshotTs {
      public Object get(TargetComplianceTrendVORowImpl obj)
      {
        return obj.getSnapshotTs();
      }

      public void put(TargetComplianceTrendVORowImpl obj, Object value)
      {
        obj.setSnapshotTs((Date)value);
      }
    }
    ,
    AvgComplianceScore {
      public Object get(TargetComplianceTrendVORowImpl obj)
      {
        return obj.getAvgComplianceScore();
      }

      public void put(TargetComplianceTrendVORowImpl obj, Object value)
      {
        obj.setAvgComplianceScore((Number)value);
      }
    }
    ,
    AvgNumViolations {
      public Object get(TargetComplianceTrendVORowImpl obj)
      {
        return obj.getAvgNumViolations();
      }

      public void put(TargetComplianceTrendVORowImpl obj, Object value)
      {
        obj.setAvgNumViolations((Number)value);
      }
    }
    ,
    NumTargets {
      public Object get(TargetComplianceTrendVORowImpl obj)
      {
        return obj.getNumTargets();
      }

      public void put(TargetComplianceTrendVORowImpl obj, Object value)
      {
        obj.setNumTargets((Number)value);
      }
    }
    ;
    /**
     * Cached copy of values(), so each dispatch does not allocate a new array.
     */
    private static AttributesEnum[] vals = null;
    /**
     * Zero offset: attribute index equals ordinal, so RootCsGuid is 0 and NumTargets is 7.
     */
    private static int firstIndex = 0;
    
    public abstract Object get(TargetComplianceTrendVORowImpl object);
    public abstract void put(TargetComplianceTrendVORowImpl object, Object value);
    public int index()
    {
      return AttributesEnum.firstIndex() + ordinal();
    }
    
    public static int firstIndex()
    {
      return firstIndex;
    }
    
    public static int count()
    {
      // Exclusive upper bound of indexes handled here; 8 with eight constants and no offset.
      return (AttributesEnum.firstIndex() + (AttributesEnum.staticValues().length));
    }
    public static AttributesEnum[] staticValues()
    {
      // Unsynchronized lazy init; concurrent callers at worst build the same array twice.
      if (vals == null)
      {
        vals = AttributesEnum.values();
      }
      return vals;
    }
  }

  /**
   * Derived from the enum at class load, so they stay in step with the constant order.
   */
  public static final int ROOTCSGUID = AttributesEnum.RootCsGuid.index();
  public static final int ROOTTARGETGUID = AttributesEnum.RootTargetGuid.index();
  public static final int RQSGUID = AttributesEnum.RqsGuid.index();
  public static final int CSGUID = AttributesEnum.CsGuid.index();
  public static final int SNAPSHOTTS = AttributesEnum.SnapshotTs.index();
  public static final int AVGCOMPLIANCESCORE = AttributesEnum.AvgComplianceScore.index();
  public static final int AVGNUMVIOLATIONS = AttributesEnum.AvgNumViolations.index();
  public static final int NUMTARGETS = AttributesEnum.NumTargets.index();

  /**
   * This is the default constructor.
   */
  public TargetComplianceTrendVORowImpl()
  {
  }

  /**
   * Gets the attribute value for the calculated attribute RootCsGuid
   * @return the RootCsGuid
   */
  public Raw getRootCsGuid()
  {
    return (Raw)getAttributeInternal(ROOTCSGUID);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute RootCsGuid
   * @param value value to set the RootCsGuid
   */
  public void setRootCsGuid(Raw value)
  {
    setAttributeInternal(ROOTCSGUID, value);
  }


  /**
   * Gets the attribute value for the calculated attribute RootTargetGuid
   * @return the RootTargetGuid
   */
  public Raw getRootTargetGuid()
  {
    return (Raw)getAttributeInternal(ROOTTARGETGUID);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute RootTargetGuid
   * @param value value to set the RootTargetGuid
   */
  public void setRootTargetGuid(Raw value)
  {
    setAttributeInternal(ROOTTARGETGUID, value);
  }


  /**
   * Gets the attribute value for the calculated attribute RqsGuid
   * @return the RqsGuid
   */
  public Raw getRqsGuid()
  {
    return (Raw)getAttributeInternal(RQSGUID);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute RqsGuid
   * @param value value to set the RqsGuid
   */
  public void setRqsGuid(Raw value)
  {
    setAttributeInternal(RQSGUID, value);
  }


  /**
   * Gets the attribute value for the calculated attribute CsGuid
   * @return the CsGuid
   */
  public Raw getCsGuid()
  {
    return (Raw)getAttributeInternal(CSGUID);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute CsGuid
   * @param value value to set the CsGuid
   */
  public void setCsGuid(Raw value)
  {
    setAttributeInternal(CSGUID, value);
  }


  /**
   * Gets the attribute value for the calculated attribute SnapshotTs
   * @return the SnapshotTs
   */
  public Date getSnapshotTs()
  {
    return (Date)getAttributeInternal(SNAPSHOTTS);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute SnapshotTs
   * @param value value to set the SnapshotTs
   */
  public void setSnapshotTs(Date value)
  {
    setAttributeInternal(SNAPSHOTTS, value);
  }


  /**
   * Gets the attribute value for the calculated attribute AvgComplianceScore
   * @return the AvgComplianceScore
   */
  public Number getAvgComplianceScore()
  {
    return (Number)getAttributeInternal(AVGCOMPLIANCESCORE);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute AvgComplianceScore
   * @param value value to set the AvgComplianceScore
   */
  public void setAvgComplianceScore(Number value)
  {
    setAttributeInternal(AVGCOMPLIANCESCORE, value);
  }


  /**
   * Gets the attribute value for the calculated attribute AvgNumViolations
   * @return the AvgNumViolations
   */
  public Number getAvgNumViolations()
  {
    return (Number)getAttributeInternal(AVGNUMVIOLATIONS);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute AvgNumViolations
   * @param value value to set the AvgNumViolations
   */
  public void setAvgNumViolations(Number value)
  {
    setAttributeInternal(AVGNUMVIOLATIONS, value);
  }


  /**
   * Gets the attribute value for the calculated attribute NumTargets
   * @return the NumTargets
   */
  public Number getNumTargets()
  {
    return (Number)getAttributeInternal(NUMTARGETS);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute NumTargets
   * @param value value to set the NumTargets
   */
  public void setNumTargets(Number value)
  {
    setAttributeInternal(NUMTARGETS, value);
  }





  /**
   * getAttrInvokeAccessor: dispatches to the attribute getters.
   * @param index 
   * @param attrDef 
   * @return the attribute value for the calculated attribute 
   * @throws Exception 
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
  {
    // Indexes outside zero to count() minus one fall through to the superclass accessor.
    if(index >= AttributesEnum.firstIndex() && index < AttributesEnum.count())
    {
      // The offset is subtracted so the absolute index selects the matching enum constant.
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: dispatches to the attribute setters.
   * @param index 
   * @param value 
   * @param attrDef 
   * @throws Exception 
   */
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
  {
    if(index >= AttributesEnum.firstIndex() && index < AttributesEnum.count())
    {
      // The cast inside each put throws ClassCastException if the value type does not match the
      // attribute.
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      // Stops here so the superclass setter does not also write this attribute.
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
