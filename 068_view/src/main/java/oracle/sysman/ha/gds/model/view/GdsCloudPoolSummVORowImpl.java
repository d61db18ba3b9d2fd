package oracle.sysman.ha.gds.model.view;

import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.target.AvailState;
import oracle.sysman.emSDK.view.util.maps.EmImageMap;

/**
 * Row for the pool summary view. Index constants come from the enum ordinals, so the enum order
 * must match the attribute order of the view definition.
 */
public class GdsCloudPoolSummVORowImpl extends EMViewRowImpl
{
  /**
   * PoolTargetName is index 0, and StatusImageDesc is index 6.
   */
  public static final int POOLTARGETNAME = AttributesEnum.PoolTargetName.index();
  public static final int CURRENTSTATUS = AttributesEnum.CurrentStatus.index();
  public static final int TARGETGUID = AttributesEnum.TargetGuid.index();
  public static final int NOSERVICES = AttributesEnum.NoServices.index();
  public static final int NODATABASES = AttributesEnum.NoDatabases.index();
  public static final int STATUSIMAGE = AttributesEnum.StatusImage.index();
    public static final int STATUSIMAGEDESC = AttributesEnum.StatusImageDesc.index();

    public GdsCloudPoolSummVORowImpl()
  {
  }

  /**
   * Gets attribute value for 'PoolTargetName' using the alias name PoolTargetName.
   */
  public String getPoolTargetName()
  {
    return (String) getAttributeInternal(POOLTARGETNAME);
  }

  /**
   * Sets attribute value for 'PoolTargetName' using the alias name PoolTargetName.
   */
  public void setPoolTargetName(String value)
  {
    setAttributeInternal(POOLTARGETNAME, value);
  }

  /**
   * Gets attribute value for 'CurrentStatus' using the alias name CurrentStatus.
   */
  public Number getCurrentStatus()
  {
    return (Number) getAttributeInternal(CURRENTSTATUS);
  }

  /**
   * Sets attribute value for 'CurrentStatus' using the alias name CurrentStatus.
   */
  public void setCurrentStatus(Number value)
  {
    setAttributeInternal(CURRENTSTATUS, value);
  }

  /**
   * Gets attribute value for 'TargetGuid' using the alias name TargetGuid.
   */
  public Raw getTargetGuid()
  {
    return (Raw) getAttributeInternal(TARGETGUID);
  }

  /**
   * Sets attribute value for 'TargetGuid' using the alias name TargetGuid.
   */
  public void setTargetGuid(Raw value)
  {
    setAttributeInternal(TARGETGUID, value);
  }

  /**
   * Gets attribute value for 'NoServices' using the alias name NoServices.
   */
  public Number getNoServices()
  {
    return (Number) getAttributeInternal(NOSERVICES);
  }

  /**
   * Sets attribute value for 'NoServices' using the alias name NoServices.
   */
  public void setNoServices(Number value)
  {
    setAttributeInternal(NOSERVICES, value);
  }

  /**
   * Gets attribute value for 'NoDatabases' using the alias name NoDatabases.
   */
  public Number getNoDatabases()
  {
    return (Number) getAttributeInternal(NODATABASES);
  }

  /**
   * Sets attribute value for 'NoDatabases' using the alias name NoDatabases.
   */
  public void setNoDatabases(Number value)
  {
    setAttributeInternal(NODATABASES, value);
  }

  /**
   * Gets the availability image for the current status.
   */
  public String getStatusImage()
  {
    // Falls back to the unknown availability code when CurrentStatus is null.
    int imageType = AvailState.AVAIL_UNKNOWN.getStatusCode();
    Number num = getCurrentStatus();
    if (num != null)
    {
      imageType = num.intValue();
    }

    EmImageMap emi = new EmImageMap();
    // The image is always recomputed from CurrentStatus, never read from the stored attribute; a
    // code that is not mapped yields null.
    return (String) emi.getAvailability().get(Integer.toString(imageType));
  }

    /**
     * Sets attribute value for 'StatusImage' using the alias name Status Image.
     */
    public void setStatusImage(String value)
    {
        // getStatusImage does not read this stored value.
        setAttributeInternal(STATUSIMAGE, value);
    }

    /**
     * Gets the availability label for the current status.
     */
    public String getStatusImageDesc()
    {
        // Same fallback as getStatusImage, so the image and the label stay consistent.
        int imageType = AvailState.AVAIL_UNKNOWN.getStatusCode();
        Number num = getCurrentStatus();
        if (num != null)
        {
            imageType = num.intValue();
        }

        EmImageMap emi = new EmImageMap();
        // Returns null when the status code has no label in the map.
        return (String) emi.getAvailabilityLabel().get(Integer.toString(imageType));
    }

    /**
     * Sets attribute value for 'StatusImageDesc' using the alias name Status Image Desc.
     */
    public void setStatusImageDesc(String value)
    {
        // getStatusImageDesc does not read this stored value.
        setAttributeInternal(STATUSIMAGEDESC, value);
    }

  /**
   * getAttrInvokeAccessor: generated method. Do not modify.
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
  {
    // Indexes 0 to 6 are handled by the enum; other indexes go to the superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: generated method. Do not modify.
   */
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
  {
    // Writes go through the typed setters, whose casts fail for values of the wrong type.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
    return;
  }

  // Enumeration to aid in easy getter and setter method calls
  public enum AttributesEnum {
      /**
       * The declaration order fixes each attribute's index; keep it in step with the view
       * definition.
       */
      PoolTargetName {
          public Object get(GdsCloudPoolSummVORowImpl obj) { return obj.getPoolTargetName(); }
          public void put(GdsCloudPoolSummVORowImpl obj, Object value) { obj.setPoolTargetName((String)value); }  },
      CurrentStatus {
          public Object get(GdsCloudPoolSummVORowImpl obj) { return obj.getCurrentStatus(); }
          public void put(GdsCloudPoolSummVORowImpl obj, Object value) { obj.setCurrentStatus((Number)value); }  },
      TargetGuid {
          public Object get(GdsCloudPoolSummVORowImpl obj) { return obj.getTargetGuid(); }
          public void put(GdsCloudPoolSummVORowImpl obj, Object value) { obj.setTargetGuid((Raw)value); }  },
      NoServices {
          public Object get(GdsCloudPoolSummVORowImpl obj) { return obj.getNoServices(); }
          public void put(GdsCloudPoolSummVORowImpl obj, Object value) { obj.setNoServices((Number)value); } },
      NoDatabases {
          public Object get(GdsCloudPoolSummVORowImpl obj) { return obj.getNoDatabases(); }
          public void put(GdsCloudPoolSummVORowImpl obj, Object value) { obj.setNoDatabases((Number)value); } },
      StatusImage {
          public Object get(GdsCloudPoolSummVORowImpl obj) { return obj.getStatusImage(); }
          public void put(GdsCloudPoolSummVORowImpl obj, Object value) { obj.setStatusImage((String)value); }  },
      StatusImageDesc {
          public Object get(GdsCloudPoolSummVORowImpl obj) { return obj.getStatusImageDesc(); }
          public void put(GdsCloudPoolSummVORowImpl obj, Object value) { obj.setStatusImageDesc((String)value); }  };
    ;
    public abstract Object get(GdsCloudPoolSummVORowImpl object);
    public abstract void put(GdsCloudPoolSummVORowImpl object, Object value);

    public int index()
    {
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex()
    {
      return 0;
    }

    public static int count()
    {
      // Seven constants give 7, the exclusive bound for the range checks.
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

    public static AttributesEnum[] staticValues()
    {
      // Caches values(), which copies the array on every call.
      if (vals == null)
      {
        vals = AttributesEnum.values();
      }
      return vals;
    }
    private static AttributesEnum[] vals = null;;
  }


}
