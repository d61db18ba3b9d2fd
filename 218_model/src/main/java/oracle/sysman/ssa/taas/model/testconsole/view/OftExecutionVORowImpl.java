package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.jbo.domain.BlobDomain;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;

/**
 * View row for one execution. Attributes are dispatched through AttributesEnum, and the ordinal of
 * each constant, offset by firstIndex, is the attribute index.
 */
public class OftExecutionVORowImpl
  extends EMViewRowImpl
{
  /**
   * Attributes of this row, each mapped to its typed getter and setter.
   */
  public enum AttributesEnum
  {
    /**
     * Declaration order fixes the indexes: ExecGuid is 0 and ResultsZipRfsPath is 15. The order
     * must stay in step with the attribute order of the view definition, because every index
     * constant below is derived from it.
     */
    ExecGuid
    {
      public Object get(OftExecutionVORowImpl obj)
      {
        return obj.getExecGuid();
      }

      public void put(OftExecutionVORowImpl obj, Object value)
      {
        // ExecGuid is held as a Raw. A value of any other non-null type fails this cast with
        // ClassCastException.
        obj.setExecGuid((Raw)value);
      }
    }
    ,
    TrialId
    {
      public Object get(OftExecutionVORowImpl obj)
      {
        return obj.getTrialId();
      }

      public void put(OftExecutionVORowImpl obj, Object value)
      {
        obj.setTrialId((Number)value);
      }
    }
    ,
    AssetId
    {
      public Object get(OftExecutionVORowImpl obj)
      {
        return obj.getAssetId();
      }

      public void put(OftExecutionVORowImpl obj, Object value)
      {
        obj.setAssetId((Number)value);
      }
    }
    ,
    ExecOrder
    {
      public Object get(OftExecutionVORowImpl obj)
      {
        return obj.getExecOrder();
      }

      public void put(OftExecutionVORowImpl obj, Object value)
      {
        obj.setExecOrder((Number)value);
      }
    }
    ,
    ContinueOnError
    {
      public Object get(OftExecutionVORowImpl obj)
      {
        return obj.getContinueOnError();
      }

      public void put(OftExecutionVORowImpl obj, Object value)
      {
        obj.setContinueOnError((Number)value);
      }
    }
    ,
    ContinueOnWarning
    {
      public Object get(OftExecutionVORowImpl obj)
      {
        return obj.getContinueOnWarning();
      }

      public void put(OftExecutionVORowImpl obj, Object value)
      {
        obj.setContinueOnWarning((Number)value);
      }
    }
    ,
    RunAlways
    {
      public Object get(OftExecutionVORowImpl obj)
      {
        return obj.getRunAlways();
      }

      public void put(OftExecutionVORowImpl obj, Object value)
      {
        obj.setRunAlways((Number)value);
      }
    }
    ,
    RfsId
    {
      public Object get(OftExecutionVORowImpl obj)
      {
        return obj.getRfsId();
      }

      public void put(OftExecutionVORowImpl obj, Object value)
      {
        obj.setRfsId((Number)value);
      }
    }
    ,
    Status
    {
      public Object get(OftExecutionVORowImpl obj)
      {
        return obj.getStatus();
      }

      public void put(OftExecutionVORowImpl obj, Object value)
      {
        obj.setStatus((Number)value);
      }
    }
    ,
    ModifiedPayload
    {
      public Object get(OftExecutionVORowImpl obj)
      {
        return obj.getModifiedPayload();
      }

      public void put(OftExecutionVORowImpl obj, Object value)
      {
        obj.setModifiedPayload((BlobDomain)value);
      }
    }
    ,
    Result
    {
      public Object get(OftExecutionVORowImpl obj)
      {
        return obj.getResult();
      }

      public void put(OftExecutionVORowImpl obj, Object value)
      {
        obj.setResult((Number)value);
      }
    }
    ,
    StartTime
    {
      public Object get(OftExecutionVORowImpl obj)
      {
        return obj.getStartTime();
      }

      public void put(OftExecutionVORowImpl obj, Object value)
      {
        // StartTime and EndTime are EMDate values. Passing another date type, such as
        // java.util.Date, fails the cast.
        obj.setStartTime((EMDate)value);
      }
    }
    ,
    EndTime
    {
      public Object get(OftExecutionVORowImpl obj)
      {
        return obj.getEndTime();
      }

      public void put(OftExecutionVORowImpl obj, Object value)
      {
        obj.setEndTime((EMDate)value);
      }
    }
    ,
    ResultsZip
    {
      public Object get(OftExecutionVORowImpl obj)
      {
        return obj.getResultsZip();
      }

      public void put(OftExecutionVORowImpl obj, Object value)
      {
        obj.setResultsZip((BlobDomain)value);
      }
    }
    ,
    ResultsZipTooLarge
    {
      public Object get(OftExecutionVORowImpl obj)
      {
        return obj.getResultsZipTooLarge();
      }

      public void put(OftExecutionVORowImpl obj, Object value)
      {
        obj.setResultsZipTooLarge((Number)value);
      }
    }
    ,
    ResultsZipRfsPath
    {
      public Object get(OftExecutionVORowImpl obj)
      {
        return obj.getResultsZipRfsPath();
      }

      public void put(OftExecutionVORowImpl obj, Object value)
      {
        obj.setResultsZipRfsPath((String)value);
      }
    }
    ;
    
    /**
     * This is a lazily filled cache of values() shared by all rows. An unsynchronized race can
     * only assign equal arrays.
     */
    private static AttributesEnum[] vals = null;
    /**
     * This is the offset of the first attribute. At 0, Status at ordinal 8 has index 8.
     */
    private static int firstIndex = 0;
    
    public abstract Object get(OftExecutionVORowImpl object);
    
    public abstract void put(OftExecutionVORowImpl object, Object value);
    
    /**
     * The static index constants such as STATUS are computed from this method when the class
     * initializes.
     */
    public int index()
    {
      return AttributesEnum.firstIndex() + ordinal();
    }
    
    public static int firstIndex()
    {
      return firstIndex;
    }
    
    /**
     * This is the exclusive upper bound of the indexes owned by this enum. With 16 constants and
     * firstIndex 0, the bound is 16.
     */
    public static int count()
    {
      return (AttributesEnum.firstIndex() + AttributesEnum.staticValues().length);
    }
    
    /**
     * The returned array is shared by all callers and must not be modified.
     */
    public static AttributesEnum[] staticValues()
    {
      if (vals == null)
      {
        vals = AttributesEnum.values();
      }
      return vals;
    }
  }
  
  /**
   * This is the default constructor (do not remove).
   */
  public OftExecutionVORowImpl()
  {
  }
  
  /**
   * Gets the attribute value for EXEC_GUID using the alias name ExecGuid.
   *
   * @return
   */
  public Raw getExecGuid()
  {
    return (Raw)getAttributeInternal(EXECGUID);
  }
  
  /**
   * Sets <code>value</code> as attribute value for EXEC_GUID using the alias name ExecGuid.
   *
   * @param value value to set the EXEC_GUID
   */
  public void setExecGuid(Raw value)
  {
    setAttributeInternal(EXECGUID, value);
  }
  
  /**
   * Gets the attribute value for TRIAL_ID using the alias name TrialId.
   *
   * @return
   */
  public Number getTrialId()
  {
    return (Number)getAttributeInternal(TRIALID);
  }
  
  /**
   * Sets <code>value</code> as attribute value for TRIAL_ID using the alias name TrialId.
   *
   * @param value value to set the TRIAL_ID
   */
  public void setTrialId(Number value)
  {
    setAttributeInternal(TRIALID, value);
  }
  
  /**
   * Gets the attribute value for ASSET_ID using the alias name AssetId.
   *
   * @return
   */
  public Number getAssetId()
  {
    return (Number)getAttributeInternal(ASSETID);
  }
  
  /**
   * Sets <code>value</code> as attribute value for ASSET_ID using the alias name AssetId.
   *
   * @param value value to set the ASSET_ID
   */
  public void setAssetId(Number value)
  {
    setAttributeInternal(ASSETID, value);
  }
  
  /**
   * Gets the attribute value for EXEC_ORDER using the alias name ExecOrder.
   *
   * @return
   */
  public Number getExecOrder()
  {
    return (Number)getAttributeInternal(EXECORDER);
  }
  
  /**
   * Sets <code>value</code> as attribute value for EXEC_ORDER using the alias name ExecOrder.
   *
   * @param value value to set the EXEC_ORDER
   */
  public void setExecOrder(Number value)
  {
    setAttributeInternal(EXECORDER, value);
  }
  
  /**
   * Gets the attribute value for CONTINUE_ON_ERROR using the alias name ContinueOnError.
   *
   * @return
   */
  public Number getContinueOnError()
  {
    return (Number)getAttributeInternal(CONTINUEONERROR);
  }
  
  /**
   * Sets <code>value</code> as attribute value for CONTINUE_ON_ERROR using the alias name ContinueOnError.
   *
   * @param value value to set the CONTINUE_ON_ERROR
   */
  public void setContinueOnError(Number value)
  {
    setAttributeInternal(CONTINUEONERROR, value);
  }
  
  /**
   * Gets the attribute value for CONTINUE_ON_WARNING using the alias name ContinueOnWarning.
   *
   * @return
   */
  public Number getContinueOnWarning()
  {
    return (Number)getAttributeInternal(CONTINUEONWARNING);
  }
  
  /**
   * Sets <code>value</code> as attribute value for CONTINUE_ON_WARNING using the alias name ContinueOnWarning.
   *
   * @param value value to set the CONTINUE_ON_WARNING
   */
  public void setContinueOnWarning(Number value)
  {
    setAttributeInternal(CONTINUEONWARNING, value);
  }
  
  /**
   * Gets the attribute value for RUN_ALWAYS using the alias name RunAlways.
   *
   * @return
   */
  public Number getRunAlways()
  {
    return (Number)getAttributeInternal(RUNALWAYS);
  }
  
  /**
   * Sets <code>value</code> as attribute value for RUN_ALWAYS using the alias name RunAlways.
   *
   * @param value value to set the RUN_ALWAYS
   */
  public void setRunAlways(Number value)
  {
    setAttributeInternal(RUNALWAYS, value);
  }
  
  /**
   * Gets the attribute value for RFS_ID using the alias name RfsId.
   *
   * @return
   */
  public Number getRfsId()
  {
    return (Number)getAttributeInternal(RFSID);
  }
  
  /**
   * Sets <code>value</code> as attribute value for RFS_ID using the alias name RfsId.
   *
   * @param value value to set the RFS_ID
   */
  public void setRfsId(Number value)
  {
    setAttributeInternal(RFSID, value);
  }
  
  /**
   * Gets the attribute value for STATUS using the alias name Status.
   *
   * @return
   */
  public Number getStatus()
  {
    return (Number)getAttributeInternal(STATUS);
  }
  
  /**
   * Sets <code>value</code> as attribute value for STATUS using the alias name Status.
   *
   * @param value value to set the STATUS
   */
  public void setStatus(Number value)
  {
    setAttributeInternal(STATUS, value);
  }
  
  /**
   * Gets the attribute value for MODIFIED_PAYLOAD using the alias name ModifiedPayload.
   *
   * @return
   */
  public BlobDomain getModifiedPayload()
  {
    return (BlobDomain)getAttributeInternal(MODIFIEDPAYLOAD);
  }
  
  /**
   * Sets <code>value</code> as attribute value for MODIFIED_PAYLOAD using the alias name ModifiedPayload.
   *
   * @param value value to set the MODIFIED_PAYLOAD
   */
  public void setModifiedPayload(BlobDomain value)
  {
    setAttributeInternal(MODIFIEDPAYLOAD, value);
  }
  
  /**
   * Gets the attribute value for RESULT using the alias name Result.
   *
   * @return
   */
  public Number getResult()
  {
    return (Number)getAttributeInternal(RESULT);
  }
  
  /**
   * Sets <code>value</code> as attribute value for RESULT using the alias name Result.
   *
   * @param value value to set the RESULT
   */
  public void setResult(Number value)
  {
    setAttributeInternal(RESULT, value);
  }
  
  /**
   * Gets the attribute value for START_TIME using the alias name StartTime.
   *
   * @return
   */
  public EMDate getStartTime()
  {
    return (EMDate)getAttributeInternal(STARTTIME);
  }
  
  /**
   * Sets <code>value</code> as attribute value for START_TIME using the alias name StartTime.
   *
   * @param value value to set the START_TIME
   */
  public void setStartTime(EMDate value)
  {
    setAttributeInternal(STARTTIME, value);
  }
  
  /**
   * Gets the attribute value for END_TIME using the alias name EndTime.
   *
   * @return
   */
  public EMDate getEndTime()
  {
    return (EMDate)getAttributeInternal(ENDTIME);
  }
  
  /**
   * Sets <code>value</code> as attribute value for END_TIME using the alias name EndTime.
   *
   * @param value value to set the END_TIME
   */
  public void setEndTime(EMDate value)
  {
    setAttributeInternal(ENDTIME, value);
  }
  
  /**
   * Gets the attribute value for RESULTS_ZIP using the alias name ResultsZip.
   *
   * @return
   */
  public BlobDomain getResultsZip()
  {
    return (BlobDomain)getAttributeInternal(RESULTSZIP);
  }
  
  /**
   * Sets <code>value</code> as attribute value for RESULTS_ZIP using the alias name ResultsZip.
   *
   * @param value value to set the RESULTS_ZIP
   */
  public void setResultsZip(BlobDomain value)
  {
    setAttributeInternal(RESULTSZIP, value);
  }
  
  /**
   * Gets the attribute value for RESULTS_ZIP_TOO_LARGE using the alias name ResultsZipTooLarge.
   *
   * @return
   */
  public Number getResultsZipTooLarge()
  {
    return (Number)getAttributeInternal(RESULTSZIPTOOLARGE);
  }
  
  /**
   * Sets <code>value</code> as attribute value for RESULTS_ZIP_TOO_LARGE using the alias name ResultsZipTooLarge.
   *
   * @param value value to set the RESULTS_ZIP_TOO_LARGE
   */
  public void setResultsZipTooLarge(Number value)
  {
    setAttributeInternal(RESULTSZIPTOOLARGE, value);
  }
  
  /**
   * Gets the attribute value for RESULTS_ZIP_RFS_PATH using the alias name ResultsZipRfsPath.
   *
   * @return
   */
  public String getResultsZipRfsPath()
  {
    return (String)getAttributeInternal(RESULTSZIPRFSPATH);
  }
  
  /**
   * Sets <code>value</code> as attribute value for RESULTS_ZIP_RFS_PATH using the alias name ResultsZipRfsPath.
   *
   * @param value value to set the RESULTS_ZIP_RFS_PATH
   */
  public void setResultsZipRfsPath(String value)
  {
    setAttributeInternal(RESULTSZIPRFSPATH, value);
  }
  
  /**
   * getAttrInvokeAccessor: dispatches to the typed getter of this row's attribute.
   *
   * @param index
   * @param attrDef
   *
   * @return
   *
   * @throws Exception
   */
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception
  {
    // An index outside [firstIndex, count) is left to the superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // The lookup is zero-based. For example, index 13 resolves to ResultsZip.
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index,
                                       attrDef);
  }
  
  /**
   * setAttrInvokeAccessor: dispatches to the typed setter of this row's attribute.
   *
   * @param index
   * @param value
   * @param attrDef
   *
   * @throws Exception
   */
  protected void setAttrInvokeAccessor(int index,
                                       Object value,
                                       AttributeDefImpl attrDef) throws Exception
  {
    // This applies the same bounds as getAttrInvokeAccessor, so reads and writes dispatch to the
    // same attribute for a given index.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this,
                                                                             value);
      // This return skips the superclass setter once the enum has stored the value.
      return;
    }
    super.setAttrInvokeAccessor(index,
                                value,
                                attrDef);
  }
  
  /**
   * This is the accesor for ExecGuid by its index in this view row
   */
  public static final int EXECGUID = AttributesEnum.ExecGuid.index();
  /**
   * This is the accesor for TrialId by its index in this view row
   */
  public static final int TRIALID = AttributesEnum.TrialId.index();
  /**
   * This is the accesor for AssetId by its index in this view row
   */
  public static final int ASSETID = AttributesEnum.AssetId.index();
  /**
   * This is the accesor for ExecOrder by its index in this view row
   */
  public static final int EXECORDER = AttributesEnum.ExecOrder.index();
  /**
   * This is the accesor for ContinueOnError by its index in this view row
   */
  public static final int CONTINUEONERROR = AttributesEnum.ContinueOnError.index();
  /**
   * This is the accesor for ContinueOnWarning by its index in this view row
   */
  public static final int CONTINUEONWARNING = AttributesEnum.ContinueOnWarning.index();
  /**
   * This is the accesor for RunAlways by its index in this view row
   */
  public static final int RUNALWAYS = AttributesEnum.RunAlways.index();
  /**
   * This is the accesor for RfsId by its index in this view row
   */
  public static final int RFSID = AttributesEnum.RfsId.index();
  /**
   * This is the accesor for Status by its index in this view row
   */
  public static final int STATUS = AttributesEnum.Status.index();
  /**
   * This is the accesor for ModifiedPayload by its index in this view row
   */
  public static final int MODIFIEDPAYLOAD = AttributesEnum.ModifiedPayload.index();
  /**
   * This is the accesor for Result by its index in this view row
   */
  public static final int RESULT = AttributesEnum.Result.index();
  /**
   * This is the accesor for StartTime by its index in this view row
   */
  public static final int STARTTIME = AttributesEnum.StartTime.index();
  /**
   * This is the accesor for EndTime by its index in this view row
   */
  public static final int ENDTIME = AttributesEnum.EndTime.index();
  /**
   * This is the accesor for ResultsZip by its index in this view row
   */
  public static final int RESULTSZIP = AttributesEnum.ResultsZip.index();
  /**
   * This is the accesor for ResultsZipTooLarge by its index in this view row
   */
  public static final int RESULTSZIPTOOLARGE = AttributesEnum.ResultsZipTooLarge.index();
  /**
   * This is the accesor for ResultsZipRfsPath by its index in this view row
   */
  public static final int RESULTSZIPRFSPATH = AttributesEnum.ResultsZipRfsPath.index();
}
