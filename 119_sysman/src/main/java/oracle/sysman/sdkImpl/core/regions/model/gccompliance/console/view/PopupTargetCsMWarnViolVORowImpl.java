package oracle.sysman.sdkImpl.core.regions.model.gccompliance.console.view;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Row for the popup of mandatory warning violations per compliance standard; attribute positions
 * come from AttributesEnum order.
 */
public class PopupTargetCsMWarnViolVORowImpl extends EMViewRowImpl
{
  //ADD for NLS
  private ResourceBundle complianceRscBundle = null;	
  private static Logger logger = 
	  Logger.getLogger(PopupTargetCsMWarnViolVORowImpl.class);

  /**
   * Enum ordinal plus firstIndex is the attribute index, so constants order must match the view
   * object's attribute definitions; reordering or inserting constants shifts every index below it.
   */
  public static enum AttributesEnum
  {
    CsDname
    {
      public Object get(PopupTargetCsMWarnViolVORowImpl obj)
      {
        return obj.getCsDname();
      }

      public void put(PopupTargetCsMWarnViolVORowImpl obj, Object value)
      {
        obj.setCsDname((String)value);
      }
    }
    ,
    TargetGuid
    {
      public Object get(PopupTargetCsMWarnViolVORowImpl obj)
      {
        return obj.getTargetGuid();
      }

      public void put(PopupTargetCsMWarnViolVORowImpl obj, Object value)
      {
        obj.setTargetGuid((Raw)value);
      }
    }
    ,
    MwarnViolations
    {
      public Object get(PopupTargetCsMWarnViolVORowImpl obj)
      {
        return obj.getMwarnViolations();
      }

      public void put(PopupTargetCsMWarnViolVORowImpl obj, Object value)
      {
        obj.setMwarnViolations((oracle.jbo.domain.Number)value);
      }
    }
    ,
    RootTargetType
    {
      public Object get(PopupTargetCsMWarnViolVORowImpl obj)
      {
        return obj.getRootTargetType();
      }

      public void put(PopupTargetCsMWarnViolVORowImpl obj, Object value)
      {
        obj.setRootTargetType((String)value);
      }
    }
    ,
    RootTargetName
    {
      public Object get(PopupTargetCsMWarnViolVORowImpl obj)
      {
        return obj.getRootTargetName();
      }

      public void put(PopupTargetCsMWarnViolVORowImpl obj, Object value)
      {
        obj.setRootTargetName((String)value);
      }
    }
    ,
    CsGuid
    {
      public Object get(PopupTargetCsMWarnViolVORowImpl obj)
      {
        return obj.getCsGuid();
      }

      public void put(PopupTargetCsMWarnViolVORowImpl obj, Object value)
      {
        obj.setCsGuid((Raw)value);
      }
    }
    ,
    RqsGuid
    {
      public Object get(PopupTargetCsMWarnViolVORowImpl obj)
      {
        return obj.getRqsGuid();
      }

      public void put(PopupTargetCsMWarnViolVORowImpl obj, Object value)
      {
        obj.setRqsGuid((Raw)value);
      }
    }
    ,
    Severity
    {
      public Object get(PopupTargetCsMWarnViolVORowImpl obj)
      {
        return obj.getSeverity();
      }

      public void put(PopupTargetCsMWarnViolVORowImpl obj, Object value)
      {
        obj.setSeverity((oracle.jbo.domain.Number)value);
      }
    }
    ,
    CsDnameNlsid
    {
      public Object get(PopupTargetCsMWarnViolVORowImpl obj)
      {
        return obj.getCsDnameNlsid();
      }

      public void put(PopupTargetCsMWarnViolVORowImpl obj, Object value)
      {
        obj.setCsDnameNlsid((String)value);
      }
    }
    ;
    /**
     * Cached copy of values() so the index lookups do not allocate a new array on each call.
     */
    private static AttributesEnum[] vals = null;
    /**
     * Zero because this row adds no attributes ahead of the enum; CsDname is index 0 and
     * CsDnameNlsid is index 8.
     */
    private static int firstIndex = 0;

    public abstract Object get(PopupTargetCsMWarnViolVORowImpl object);
    public abstract void put(PopupTargetCsMWarnViolVORowImpl object, Object value);

    /**
     * CsGuid, for example, has ordinal 5, so its index is 0 + 5 = 5.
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
     * One past the last enum index, 0 + 9 = 9, used as the exclusive upper bound for dispatch.
     */
    public static int count()
    {
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

    /**
     * Lazy fill is unsynchronized; concurrent first calls may each build an array, but both hold
     * the same constants.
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
   * These constants are computed once at class load from the enum, so they always track the enum
   * order.
   */
  public static final int CSDNAME = AttributesEnum.CsDname.index();
  public static final int TARGETGUID = AttributesEnum.TargetGuid.index();
  public static final int MWARNVIOLATIONS = AttributesEnum.MwarnViolations.index();
  public static final int ROOTTARGETTYPE = AttributesEnum.RootTargetType.index();
  public static final int ROOTTARGETNAME = AttributesEnum.RootTargetName.index();
  public static final int CSGUID = AttributesEnum.CsGuid.index();
  public static final int RQSGUID = AttributesEnum.RqsGuid.index();
  public static final int SEVERITY = AttributesEnum.Severity.index();
  public static final int CSDNAMENLSID = AttributesEnum.CsDnameNlsid.index();

  /**This is the default constructor (do not remove).
   */
  public PopupTargetCsMWarnViolVORowImpl()
  {
  }

  /**Gets the translated display name for CsDnameNlsid if one exists,
   * otherwise the attribute value for CsDisplayName using the alias name CsDname.
   * @return the display name
   */
  public String getCsDname()
  {
	// Implemented the NLS part here
	  	complianceRscBundle = ResourceBundle.getBundle(
             "oracle.sysman.core.gccompliance.rsc.ComplianceProxyMsg",
             getApplicationModule().getSession().getLocale());
	  
		// Stays null unless the bundle has a key equal to CsDnameNlsid, so the raw column value is
		// the fallback.
		String nlsValue = null;
	    // A null NLS id skips the lookup entirely and goes straight to the stored display name.
	    if (this.getCsDnameNlsid() != null)
	    {
	      // A missing key is logged and swallowed, so an untranslated id still shows the stored
	      // name instead of failing the row.
	      try
	      {
	        nlsValue = complianceRscBundle.getString(this.getCsDnameNlsid());
	      }
	      catch (MissingResourceException e)
	      {
	    	logger.severe("MissingResourceException for NLSID : " + this.getCsDnameNlsid());
	      }
	    }
	    // Only a found translation overrides the stored value; the stored CsDname itself is never
	    // changed by this getter.
	    if (nlsValue != null)
	    {
	      return nlsValue;
	    }
	    // Reached when there is no NLS id or no translation; may be null if the column is null.
	    return (String) getAttributeInternal(CSDNAME);
  }

  /**Sets <code>value</code> as attribute value for CsDisplayName using the alias name CsDname.
   * @param value value to set the CsDisplayName
   */
  public void setCsDname(String value)
  {
    setAttributeInternal(CSDNAME, value);
  }

  /**Gets the attribute value for TARGET_GUID using the alias name TargetGuid.
   * @return the value of TARGET_GUID
   */
  public Raw getTargetGuid()
  {
    return (Raw) getAttributeInternal(TARGETGUID);
  }

  /**Sets <code>value</code> as attribute value for TARGET_GUID using the alias name TargetGuid.
   * @param value value to set the TARGET_GUID
   */
  public void setTargetGuid(Raw value)
  {
    setAttributeInternal(TARGETGUID, value);
  }

  /**Gets the attribute value for MANDATORY_WARN_VIOLATIONS using the alias name MwarnViolations.
   * @return the value of MANDATORY_WARN_VIOLATIONS
   */
  public oracle.jbo.domain.Number getMwarnViolations()
  {
    return (oracle.jbo.domain.Number) getAttributeInternal(MWARNVIOLATIONS);
  }

  /**Sets <code>value</code> as attribute value for MANDATORY_WARN_VIOLATIONS using the alias name MwarnViolations.
   * @param value value to set the MANDATORY_WARN_VIOLATIONS
   */
  public void setMwarnViolations(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(MWARNVIOLATIONS, value);
  }

  /**Gets the attribute value for ROOT_TARGET_TYPE using the alias name RootTargetType.
   * @return the value of ROOT_TARGET_TYPE
   */
  public String getRootTargetType()
  {
    return (String) getAttributeInternal(ROOTTARGETTYPE);
  }

  /**Sets <code>value</code> as attribute value for ROOT_TARGET_TYPE using the alias name RootTargetType.
   * @param value value to set the ROOT_TARGET_TYPE
   */
  public void setRootTargetType(String value)
  {
    setAttributeInternal(ROOTTARGETTYPE, value);
  }

  /**Gets the attribute value for ROOT_TARGET_NAME using the alias name RootTargetName.
   * @return the value of ROOT_TARGET_NAME
   */
  public String getRootTargetName()
  {
    return (String) getAttributeInternal(ROOTTARGETNAME);
  }

  /**Sets <code>value</code> as attribute value for ROOT_TARGET_NAME using the alias name RootTargetName.
   * @param value value to set the ROOT_TARGET_NAME
   */
  public void setRootTargetName(String value)
  {
    setAttributeInternal(ROOTTARGETNAME, value);
  }

  /**Gets the attribute value for CS_GUID using the alias name CsGuid.
   * @return the value of CS_GUID
   */
  public Raw getCsGuid()
  {
    return (Raw) getAttributeInternal(CSGUID);
  }

  /**Sets <code>value</code> as attribute value for CS_GUID using the alias name CsGuid.
   * @param value value to set the CS_GUID
   */
  public void setCsGuid(Raw value)
  {
    setAttributeInternal(CSGUID, value);
  }

  /**Gets the attribute value for RQS_GUID using the alias name RqsGuid.
   * @return the value of RQS_GUID
   */
  public Raw getRqsGuid()
  {
    return (Raw) getAttributeInternal(RQSGUID);
  }

  /**Sets <code>value</code> as attribute value for RQS_GUID using the alias name RqsGuid.
   * @param value value to set the RQS_GUID
   */
  public void setRqsGuid(Raw value)
  {
    setAttributeInternal(RQSGUID, value);
  }

  /**Gets the attribute value for SEVERITY using the alias name Severity.
   * @return the value of SEVERITY
   */
  public oracle.jbo.domain.Number getSeverity()
  {
    return (oracle.jbo.domain.Number) getAttributeInternal(SEVERITY);
  }

  /**Sets <code>value</code> as attribute value for SEVERITY using the alias name Severity.
   * @param value value to set the SEVERITY
   */
  public void setSeverity(oracle.jbo.domain.Number value)
  {
    setAttributeInternal(SEVERITY, value);
  }

  /**Gets the attribute value for CsDisplayNameNLSId using the alias name CsDnameNlsid.
   * @return the value of CsDisplayNameNLSId
   */
  public String getCsDnameNlsid()
  {
    return (String) getAttributeInternal(CSDNAMENLSID);
  }

  /**Sets <code>value</code> as attribute value for CsDisplayNameNLSId using the alias name CsDnameNlsid.
   * @param value value to set the CsDisplayNameNLSId
   */
  public void setCsDnameNlsid(String value)
  {
    setAttributeInternal(CSDNAMENLSID, value);
  }

  /**getAttrInvokeAccessor: invokes the get accessor of the attribute at the given index.
   * @param index index of the attribute in enum AttributesEnum that need to be invoked upon
   * @param attrDef AttributeDefImpl object corresponding to the attribute
   * @return Object result of the get accessor call
   * @throws Exception
   */
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception
  {
    // Indexes in [firstIndex, count) route through the enum's typed accessors, which lets
    // getCsDname apply translation; others go to the superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // Subtracting firstIndex turns the attribute index back into the enum ordinal.
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**setAttrInvokeAccessor: invokes the set accessor of the attribute at the given index.
   * @param index index of the attribute in enum AttributesEnum that need to be invoked upon
   * @param value value to set for the attribute
   * @param attrDef AttributeDefImpl object corresponding to the attribute
   * @throws Exception
   */
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception
  {
    // Same range check as the getter; values outside it are left to the superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // put casts value to the attribute's type, so a value of the wrong type throws
      // ClassCastException here.
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
    }
    else
    {
      super.setAttrInvokeAccessor(index, value, attrDef);
    }
  }
}
