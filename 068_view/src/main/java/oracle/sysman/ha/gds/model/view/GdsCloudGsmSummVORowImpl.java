package oracle.sysman.ha.gds.model.view;

import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.target.AvailState;
import oracle.sysman.emSDK.view.util.maps.EmImageMap;

/**
 * Row for the GSM summary view. Attribute indexes follow the declaration order of AttributesEnum,
 * so reordering the enum shifts every index constant.
 */
public class GdsCloudGsmSummVORowImpl extends EMViewRowImpl
{

  /**
   * Each constant is firstIndex() plus the enum ordinal, so GsmTargetName is 0 and StatusImageDesc
   * is 8.
   */
  public static final int GSMTARGETNAME = AttributesEnum.GsmTargetName.index();
  public static final int CURRENTSTATUS = AttributesEnum.CurrentStatus.index();
  public static final int REGIONNAME = AttributesEnum.RegionName.index();
  public static final int TARGETGUID = AttributesEnum.TargetGuid.index();
  public static final int GSMHOST = AttributesEnum.GsmHost.index();
  public static final int GSMORACLEHOME = AttributesEnum.GsmOracleHome.index();
  public static final int GSMNAME = AttributesEnum.GsmName.index();
  public static final int STATUSIMAGE = AttributesEnum.StatusImage.index();
  public static final int STATUSIMAGEDESC = AttributesEnum.StatusImageDesc.index();

    public GdsCloudGsmSummVORowImpl()
  {
  }

  /**
   * Gets attribute value for 'GsmTargetName' using the alias name GsmTargetName.
   */
  public String getGsmTargetName()
  {
    return (String) getAttributeInternal(GSMTARGETNAME);
  }

  /**
   * Sets attribute value for 'GsmTargetName' using the alias name GsmTargetName.
   */
  public void setGsmTargetName(String value)
  {
    setAttributeInternal(GSMTARGETNAME, value);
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
   * Gets attribute value for 'RegionName' using the alias name RegionName.
   */
  public String getRegionName()
  {
    return (String) getAttributeInternal(REGIONNAME);
  }

  /**
   * Sets attribute value for 'RegionName' using the alias name RegionName.
   */
  public void setRegionName(String value)
  {
    setAttributeInternal(REGIONNAME, value);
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
   * Gets attribute value for 'GsmHost' using the alias name GsmHost.
   */
  public String getGsmHost()
  {
    return (String) getAttributeInternal(GSMHOST);
  }

  /**
   * Sets attribute value for 'GsmHost' using the alias name GsmHost.
   */
  public void setGsmHost(String value)
  {
    setAttributeInternal(GSMHOST, value);
  }

  /**
   * Gets attribute value for 'GsmOracleHome' using the alias name GsmOracleHome.
   */
  public String getGsmOracleHome()
  {
    return (String) getAttributeInternal(GSMORACLEHOME);
  }

  /**
   * Sets attribute value for 'GsmOracleHome' using the alias name GsmOracleHome.
   */
  public void setGsmOracleHome(String value)
  {
    setAttributeInternal(GSMORACLEHOME, value);
  }

  /**
   * Gets attribute value for 'GsmName' using the alias name GsmName.
   */
  public String getGsmName()
  {
    return (String) getAttributeInternal(GSMNAME);
  }

  /**
   * Sets attribute value for 'GsmName' using the alias name GsmName.
   */
  public void setGsmName(String value)
  {
    setAttributeInternal(GSMNAME, value);
  }

  /**
   * Gets the availability image for the current status.
   */
  public String getStatusImage()
  {
      // Start from the unknown availability code so a row with no CurrentStatus still maps to an
      // image.
      int imageType = AvailState.AVAIL_UNKNOWN.getStatusCode();
      Number num = getCurrentStatus();
      if (num != null)
      {
        // intValue() drops any fractional part; the map is keyed by the integer code written as a
        // string.
        imageType = num.intValue();
      }

      EmImageMap emi = new EmImageMap();
      // The image is derived from CurrentStatus on each call and never read from the stored
      // StatusImage attribute. A code absent from the map yields null.
      return (String) emi.getAvailability().get(Integer.toString(imageType));
  }

    /**
     * Sets attribute value for 'StatusImage' using the alias name Status Image.
     */
    public void setStatusImage(String value)
    {
        // A value stored here is not returned by getStatusImage, which always recomputes from
        // CurrentStatus.
        setAttributeInternal(STATUSIMAGE, value);
    }

    /**
     * Gets the availability label for the current status.
     */
    public String getStatusImageDesc()
    {
        // Same fallback as getStatusImage, so the label and the image always agree for a given
        // status.
        int imageType = AvailState.AVAIL_UNKNOWN.getStatusCode();
        Number num = getCurrentStatus();
        if (num != null)
        {
            imageType = num.intValue();
        }

        EmImageMap emi = new EmImageMap();
        // Returns the label for the code, or null when the map has no entry for it.
        return (String) emi.getAvailabilityLabel().get(Integer.toString(imageType));
    }

    /**
     * Sets attribute value for 'StatusImageDesc' using the alias name Status Image Desc.
     */
    public void setStatusImageDesc(String value)
    {
        // The stored value is ignored by getStatusImageDesc, which recomputes from CurrentStatus.
        setAttributeInternal(STATUSIMAGEDESC, value);
    }

  /**
   * getAttrInvokeAccessor: generated method. Do not modify.
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
  {
    // Only indexes within this enum's range are served here; anything else goes to the superclass.
    // With nine constants the range is 0 to 8.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // Subtracting firstIndex() turns the attribute index into an array position; with
      // firstIndex() at 0 they are equal.
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: generated method. Do not modify.
   */
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
  {
    // Same range check as the getter, so reads and writes cover the same attributes.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // The cast inside put throws ClassCastException when the value is of the wrong type for the
      // attribute.
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
    return;
  }


  // Enumeration to aid in easy getter and setter method calls
  public enum AttributesEnum {
    /**
     * The order of these constants must match the attribute order of the view definition, since
     * index() is taken from ordinal().
     */
    GsmTargetName {
      public Object get(GdsCloudGsmSummVORowImpl obj) { return obj.getGsmTargetName(); }
      public void put(GdsCloudGsmSummVORowImpl obj, Object value) { obj.setGsmTargetName((String)value); }  },
    CurrentStatus {
      public Object get(GdsCloudGsmSummVORowImpl obj) { return obj.getCurrentStatus(); }
      public void put(GdsCloudGsmSummVORowImpl obj, Object value) { obj.setCurrentStatus((Number)value); }  },
    RegionName {
      public Object get(GdsCloudGsmSummVORowImpl obj) { return obj.getRegionName(); }
      public void put(GdsCloudGsmSummVORowImpl obj, Object value) { obj.setRegionName((String)value); }  },
    TargetGuid {
      public Object get(GdsCloudGsmSummVORowImpl obj) { return obj.getTargetGuid(); }
      public void put(GdsCloudGsmSummVORowImpl obj, Object value) { obj.setTargetGuid((Raw)value); }  }  ,
    GsmHost {
      public Object get(GdsCloudGsmSummVORowImpl obj) { return obj.getGsmHost(); }
      public void put(GdsCloudGsmSummVORowImpl obj, Object value) { obj.setGsmHost((String)value); }
    },
    GsmOracleHome {
      public Object get(GdsCloudGsmSummVORowImpl obj) { return obj.getGsmOracleHome(); }
      public void put(GdsCloudGsmSummVORowImpl obj, Object value) { obj.setGsmOracleHome((String)value); }
    },
    GsmName {
      public Object get(GdsCloudGsmSummVORowImpl obj) { return obj.getGsmName(); }
      public void put(GdsCloudGsmSummVORowImpl obj, Object value) { obj.setGsmName((String)value); }
    },
    StatusImage {
      public Object get(GdsCloudGsmSummVORowImpl obj) { return obj.getStatusImage(); }
      public void put(GdsCloudGsmSummVORowImpl obj, Object value) { obj.setStatusImage((String)value); }  },
      StatusImageDesc {
          public Object get(GdsCloudGsmSummVORowImpl obj) { return obj.getStatusImageDesc(); }
          public void put(GdsCloudGsmSummVORowImpl obj, Object value) { obj.setStatusImageDesc((String)value); }
      } ;

    public abstract Object get(GdsCloudGsmSummVORowImpl object);
    public abstract void put(GdsCloudGsmSummVORowImpl object, Object value);

    /**
     * Index of this attribute in the row, for example RegionName gives 0 + 2 = 2.
     */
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
      // One past the last enum index, used as the exclusive upper bound in the accessor range
      // checks.
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

    public static AttributesEnum[] staticValues()
    {
      // values() builds a new array on every call, so it is cached; concurrent first calls may
      // each build one, with the same content.
      if (vals == null)
      {
        vals = AttributesEnum.values();
      }
      return vals;
    }
    private static AttributesEnum[] vals = null;;
 }

}
