package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.jbo.domain.BlobDomain;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * View row for one execution step. Each attribute is read and written through an AttributesEnum
 * constant, and the index of that constant doubles as the attribute index passed to
 * getAttributeInternal and setAttributeInternal.
 */
public class OftExecutionStepVORowImpl
  extends EMViewRowImpl
{
  /**
   * Attributes of this row, each mapped to its typed getter and setter.
   */
  public enum AttributesEnum
  {
    /**
     * The declaration order of these constants fixes each attribute's index: StepId is 0 and
     * ParentStepGuid is 16. Reordering, inserting or removing a constant shifts every later index,
     * so the order must match the attribute order of the view definition.
     */
    StepId
    {
      public Object get(OftExecutionStepVORowImpl obj)
      {
        return obj.getStepId();
      }

      public void put(OftExecutionStepVORowImpl obj, Object value)
      {
        // The cast throws ClassCastException if value is not a Number. A null value passes the
        // cast and is stored as null.
        obj.setStepId((Number)value);
      }
    }
    ,
    ExecGuid
    {
      public Object get(OftExecutionStepVORowImpl obj)
      {
        return obj.getExecGuid();
      }

      public void put(OftExecutionStepVORowImpl obj, Object value)
      {
        obj.setExecGuid((Raw)value);
      }
    }
    ,
    StepName
    {
      public Object get(OftExecutionStepVORowImpl obj)
      {
        return obj.getStepName();
      }

      public void put(OftExecutionStepVORowImpl obj, Object value)
      {
        obj.setStepName((String)value);
      }
    }
    ,
    IsStep
    {
      public Object get(OftExecutionStepVORowImpl obj)
      {
        return obj.getIsStep();
      }

      public void put(OftExecutionStepVORowImpl obj, Object value)
      {
        obj.setIsStep((Number)value);
      }
    }
    ,
    IsTest
    {
      public Object get(OftExecutionStepVORowImpl obj)
      {
        return obj.getIsTest();
      }

      public void put(OftExecutionStepVORowImpl obj, Object value)
      {
        obj.setIsTest((Number)value);
      }
    }
    ,
    IsAction
    {
      public Object get(OftExecutionStepVORowImpl obj)
      {
        return obj.getIsAction();
      }

      public void put(OftExecutionStepVORowImpl obj, Object value)
      {
        obj.setIsAction((Number)value);
      }
    }
    ,
    StepGuid
    {
      public Object get(OftExecutionStepVORowImpl obj)
      {
        return obj.getStepGuid();
      }

      public void put(OftExecutionStepVORowImpl obj, Object value)
      {
        obj.setStepGuid((String)value);
      }
    }
    ,
    Result
    {
      public Object get(OftExecutionStepVORowImpl obj)
      {
        return obj.getResult();
      }

      public void put(OftExecutionStepVORowImpl obj, Object value)
      {
        obj.setResult((Number)value);
      }
    }
    ,
    Duration
    {
      public Object get(OftExecutionStepVORowImpl obj)
      {
        return obj.getDuration();
      }

      public void put(OftExecutionStepVORowImpl obj, Object value)
      {
        obj.setDuration((Number)value);
      }
    }
    ,
    Summary
    {
      public Object get(OftExecutionStepVORowImpl obj)
      {
        return obj.getSummary();
      }

      public void put(OftExecutionStepVORowImpl obj, Object value)
      {
        obj.setSummary((String)value);
      }
    }
    ,
    Response
    {
      public Object get(OftExecutionStepVORowImpl obj)
      {
        return obj.getResponse();
      }

      public void put(OftExecutionStepVORowImpl obj, Object value)
      {
        obj.setResponse((Number)value);
      }
    }
    ,
    IsIteration
    {
      public Object get(OftExecutionStepVORowImpl obj)
      {
        return obj.getIsIteration();
      }

      public void put(OftExecutionStepVORowImpl obj, Object value)
      {
        obj.setIsIteration((Number)value);
      }
    }
    ,
    ContentPath
    {
      public Object get(OftExecutionStepVORowImpl obj)
      {
        return obj.getContentPath();
      }

      public void put(OftExecutionStepVORowImpl obj, Object value)
      {
        obj.setContentPath((String)value);
      }
    }
    ,
    Content
    {
      public Object get(OftExecutionStepVORowImpl obj)
      {
        return obj.getContent();
      }

      public void put(OftExecutionStepVORowImpl obj, Object value)
      {
        // Content is stored as a BlobDomain. Any other non-null type fails the cast before
        // anything is stored.
        obj.setContent((BlobDomain)value);
      }
    }
    ,
    ScreenshotPath
    {
      public Object get(OftExecutionStepVORowImpl obj)
      {
        return obj.getScreenshotPath();
      }

      public void put(OftExecutionStepVORowImpl obj, Object value)
      {
        obj.setScreenshotPath((String)value);
      }
    }
    ,
    Screenshot
    {
      public Object get(OftExecutionStepVORowImpl obj)
      {
        return obj.getScreenshot();
      }

      public void put(OftExecutionStepVORowImpl obj, Object value)
      {
        obj.setScreenshot((BlobDomain)value);
      }
    }
    ,
    ParentStepGuid
    {
      public Object get(OftExecutionStepVORowImpl obj)
      {
        return obj.getParentStepGuid();
      }

      public void put(OftExecutionStepVORowImpl obj, Object value)
      {
        obj.setParentStepGuid((String)value);
      }
    }
    ;
    
    /**
     * This cache is filled lazily by staticValues(). It is written without synchronization, but
     * concurrent callers can only store equal arrays, since values() always returns the same
     * constants.
     */
    private static AttributesEnum[] vals = null;
    /**
     * This is the offset of the first attribute in the row. At 0 the index of a constant equals
     * its ordinal, so index() for Result is 0 + 7 = 7.
     */
    private static int firstIndex = 0;
    
    public abstract Object get(OftExecutionStepVORowImpl object);
    
    public abstract void put(OftExecutionStepVORowImpl object, Object value);
    
    /**
     * The result is firstIndex() plus ordinal(). The static index constants below are computed
     * from this method, so it must not depend on instance state.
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
     * This returns one past the last attribute index owned by this enum. With 17 constants and
     * firstIndex 0, count() is 17, so valid indexes are 0 through 16.
     */
    public static int count()
    {
      return (AttributesEnum.firstIndex() + AttributesEnum.staticValues().length);
    }
    
    /**
     * This returns a cached copy of values() so that each accessor dispatch does not clone the
     * array. Callers must not modify the returned array, because it is shared.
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
  public OftExecutionStepVORowImpl()
  {
  }
  
  /**
   * Gets the attribute value for STEP_ID using the alias name StepId.
   *
   * @return
   */
  public Number getStepId()
  {
    return (Number)getAttributeInternal(STEPID);
  }
  
  /**
   * Sets <code>value</code> as attribute value for STEP_ID using the alias name StepId.
   *
   * @param value value to set the STEP_ID
   */
  public void setStepId(Number value)
  {
    setAttributeInternal(STEPID, value);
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
   * Gets the attribute value for STEP_NAME using the alias name StepName.
   *
   * @return
   */
  public String getStepName()
  {
    return (String)getAttributeInternal(STEPNAME);
  }
  
  /**
   * Sets <code>value</code> as attribute value for STEP_NAME using the alias name StepName.
   *
   * @param value value to set the STEP_NAME
   */
  public void setStepName(String value)
  {
    setAttributeInternal(STEPNAME, value);
  }
  
  /**
   * Gets the attribute value for IS_STEP using the alias name IsStep.
   *
   * @return
   */
  public Number getIsStep()
  {
    return (Number)getAttributeInternal(ISSTEP);
  }
  
  /**
   * Sets <code>value</code> as attribute value for IS_STEP using the alias name IsStep.
   *
   * @param value value to set the IS_STEP
   */
  public void setIsStep(Number value)
  {
    setAttributeInternal(ISSTEP, value);
  }
  
  /**
   * Gets the attribute value for IS_TEST using the alias name IsTest.
   *
   * @return
   */
  public Number getIsTest()
  {
    return (Number)getAttributeInternal(ISTEST);
  }
  
  /**
   * Sets <code>value</code> as attribute value for IS_TEST using the alias name IsTest.
   *
   * @param value value to set the IS_TEST
   */
  public void setIsTest(Number value)
  {
    setAttributeInternal(ISTEST, value);
  }
  
  /**
   * Gets the attribute value for IS_ACTION using the alias name IsAction.
   *
   * @return
   */
  public Number getIsAction()
  {
    return (Number)getAttributeInternal(ISACTION);
  }
  
  /**
   * Sets <code>value</code> as attribute value for IS_ACTION using the alias name IsAction.
   *
   * @param value value to set the IS_ACTION
   */
  public void setIsAction(Number value)
  {
    setAttributeInternal(ISACTION, value);
  }
  
  /**
   * Gets the attribute value for STEP_GUID using the alias name StepGuid.
   *
   * @return
   */
  public String getStepGuid()
  {
    return (String)getAttributeInternal(STEPGUID);
  }
  
  /**
   * Sets <code>value</code> as attribute value for STEP_GUID using the alias name StepGuid.
   *
   * @param value value to set the STEP_GUID
   */
  public void setStepGuid(String value)
  {
    setAttributeInternal(STEPGUID, value);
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
   * Gets the attribute value for DURATION using the alias name Duration.
   *
   * @return
   */
  public Number getDuration()
  {
    return (Number)getAttributeInternal(DURATION);
  }
  
  /**
   * Sets <code>value</code> as attribute value for DURATION using the alias name Duration.
   *
   * @param value value to set the DURATION
   */
  public void setDuration(Number value)
  {
    setAttributeInternal(DURATION, value);
  }
  
  /**
   * Gets the attribute value for SUMMARY using the alias name Summary.
   *
   * @return
   */
  public String getSummary()
  {
    return (String)getAttributeInternal(SUMMARY);
  }
  
  /**
   * Sets <code>value</code> as attribute value for SUMMARY using the alias name Summary.
   *
   * @param value value to set the SUMMARY
   */
  public void setSummary(String value)
  {
    setAttributeInternal(SUMMARY, value);
  }
  
  /**
   * Gets the attribute value for RESPONSE using the alias name Response.
   *
   * @return
   */
  public Number getResponse()
  {
    return (Number)getAttributeInternal(RESPONSE);
  }
  
  /**
   * Sets <code>value</code> as attribute value for RESPONSE using the alias name Response.
   *
   * @param value value to set the RESPONSE
   */
  public void setResponse(Number value)
  {
    setAttributeInternal(RESPONSE, value);
  }
  
  /**
   * Gets the attribute value for IS_ITERATION using the alias name IsIteration.
   *
   * @return
   */
  public Number getIsIteration()
  {
    return (Number)getAttributeInternal(ISITERATION);
  }
  
  /**
   * Sets <code>value</code> as attribute value for IS_ITERATION using the alias name IsIteration.
   *
   * @param value value to set the IS_ITERATION
   */
  public void setIsIteration(Number value)
  {
    setAttributeInternal(ISITERATION, value);
  }
  
  /**
   * Gets the attribute value for CONTENT_PATH using the alias name ContentPath.
   *
   * @return
   */
  public String getContentPath()
  {
    return (String)getAttributeInternal(CONTENTPATH);
  }
  
  /**
   * Sets <code>value</code> as attribute value for CONTENT_PATH using the alias name ContentPath.
   *
   * @param value value to set the CONTENT_PATH
   */
  public void setContentPath(String value)
  {
    setAttributeInternal(CONTENTPATH, value);
  }
  
  /**
   * Gets the attribute value for CONTENT using the alias name Content.
   *
   * @return
   */
  public BlobDomain getContent()
  {
    return (BlobDomain)getAttributeInternal(CONTENT);
  }
  
  /**
   * Sets <code>value</code> as attribute value for CONTENT using the alias name Content.
   *
   * @param value value to set the CONTENT
   */
  public void setContent(BlobDomain value)
  {
    setAttributeInternal(CONTENT, value);
  }
  
  /**
   * Gets the attribute value for SCREENSHOT_PATH using the alias name ScreenshotPath.
   *
   * @return
   */
  public String getScreenshotPath()
  {
    return (String)getAttributeInternal(SCREENSHOTPATH);
  }
  
  /**
   * Sets <code>value</code> as attribute value for SCREENSHOT_PATH using the alias name ScreenshotPath.
   *
   * @param value value to set the SCREENSHOT_PATH
   */
  public void setScreenshotPath(String value)
  {
    setAttributeInternal(SCREENSHOTPATH, value);
  }
  
  /**
   * Gets the attribute value for SCREENSHOT using the alias name Screenshot.
   *
   * @return
   */
  public BlobDomain getScreenshot()
  {
    return (BlobDomain)getAttributeInternal(SCREENSHOT);
  }
  
  /**
   * Sets <code>value</code> as attribute value for SCREENSHOT using the alias name Screenshot.
   *
   * @param value value to set the SCREENSHOT
   */
  public void setScreenshot(BlobDomain value)
  {
    setAttributeInternal(SCREENSHOT, value);
  }
  
  /**
   * Gets the attribute value for PARENT_STEP_GUID using the alias name ParentStepGuid.
   *
   * @return
   */
  public String getParentStepGuid()
  {
    return (String)getAttributeInternal(PARENTSTEPGUID);
  }
  
  /**
   * Sets <code>value</code> as attribute value for PARENT_STEP_GUID using the alias name ParentStepGuid.
   *
   * @param value value to set the PARENT_STEP_GUID
   */
  public void setParentStepGuid(String value)
  {
    setAttributeInternal(PARENTSTEPGUID, value);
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
    // Only indexes in [firstIndex, count) map to a constant here. Any other index, such as one for
    // an attribute the superclass adds, falls through to super.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // The index is made zero-based before the array lookup. For example, index 12 maps to
      // ContentPath.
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
    // This uses the same range check as the getter, so any index outside this enum's range is
    // handled by the superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this,
                                                                             value);
      // This return stops a value handled by the enum from also being passed to
      // super.setAttrInvokeAccessor.
      return;
    }
    super.setAttrInvokeAccessor(index,
                                value,
                                attrDef);
  }
  
  /**
   * This is the accesor for StepId by its index in this view row
   */
  public static final int STEPID = AttributesEnum.StepId.index();
  /**
   * This is the accesor for ExecGuid by its index in this view row
   */
  public static final int EXECGUID = AttributesEnum.ExecGuid.index();
  /**
   * This is the accesor for StepName by its index in this view row
   */
  public static final int STEPNAME = AttributesEnum.StepName.index();
  /**
   * This is the accesor for IsStep by its index in this view row
   */
  public static final int ISSTEP = AttributesEnum.IsStep.index();
  /**
   * This is the accesor for IsTest by its index in this view row
   */
  public static final int ISTEST = AttributesEnum.IsTest.index();
  /**
   * This is the accesor for IsAction by its index in this view row
   */
  public static final int ISACTION = AttributesEnum.IsAction.index();
  /**
   * This is the accesor for StepGuid by its index in this view row
   */
  public static final int STEPGUID = AttributesEnum.StepGuid.index();
  /**
   * This is the accesor for Result by its index in this view row
   */
  public static final int RESULT = AttributesEnum.Result.index();
  /**
   * This is the accesor for Duration by its index in this view row
   */
  public static final int DURATION = AttributesEnum.Duration.index();
  /**
   * This is the accesor for Summary by its index in this view row
   */
  public static final int SUMMARY = AttributesEnum.Summary.index();
  /**
   * This is the accesor for Response by its index in this view row
   */
  public static final int RESPONSE = AttributesEnum.Response.index();
  /**
   * This is the accesor for IsIteration by its index in this view row
   */
  public static final int ISITERATION = AttributesEnum.IsIteration.index();
  /**
   * This is the accesor for ContentPath by its index in this view row
   */
  public static final int CONTENTPATH = AttributesEnum.ContentPath.index();
  /**
   * This is the accesor for Content by its index in this view row
   */
  public static final int CONTENT = AttributesEnum.Content.index();
  /**
   * This is the accesor for ScreenshotPath by its index in this view row
   */
  public static final int SCREENSHOTPATH = AttributesEnum.ScreenshotPath.index();
  /**
   * This is the accesor for Screenshot by its index in this view row
   */
  public static final int SCREENSHOT = AttributesEnum.Screenshot.index();
  /**
   * This is the accesor for ParentStepGuid by its index in this view row
   */
  public static final int PARENTSTEPGUID = AttributesEnum.ParentStepGuid.index();
}
