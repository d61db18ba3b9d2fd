package oracle.sysman.ssa.dbaas.model.appModule.view;

import java.math.BigDecimal;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * View row for request constraints. Attribute slots are addressed by AttributesEnum ordinal, so
 * the enum order must match the attribute order of the view definition.
 */
public class SsaDbaasRequestConstraintsVORowImpl extends EMViewRowImpl
{
  // Enum used to initialize the attributes
  public static enum AttributesEnum
  {
    ConstraintName {
      public Object get(SsaDbaasRequestConstraintsVORowImpl obj)
      {
        return obj.getConstraintName();
      }

      public void put(SsaDbaasRequestConstraintsVORowImpl obj, Object value)
      {
        obj.setConstraintName((String)value);
      }
    },
    ConstraintId {
      public Object get(SsaDbaasRequestConstraintsVORowImpl obj)
      {
        return obj.getConstraintId();
      }

      public void put(SsaDbaasRequestConstraintsVORowImpl obj, Object value)
      {
        obj.setConstraintId((BigDecimal)value);
      }
    },
    ConstraintValueType {
      public Object get(SsaDbaasRequestConstraintsVORowImpl obj)
      {
        return obj.getConstraintValueType();
      }

      public void put(SsaDbaasRequestConstraintsVORowImpl obj, Object value)
      {
        obj.setConstraintValueType((String)value);
      }
    },
    RscBundle {
      public Object get(SsaDbaasRequestConstraintsVORowImpl obj)
      {
        return obj.getRscBundle();
      }

      public void put(SsaDbaasRequestConstraintsVORowImpl obj, Object value)
      {
        obj.setRscBundle((String)value);
      }
    },
    DisplayName {
      public Object get(SsaDbaasRequestConstraintsVORowImpl obj)
      {
        return obj.getDisplayName();
      }

      public void put(SsaDbaasRequestConstraintsVORowImpl obj, Object value)
      {
        obj.setDisplayName((String)value);
      }
    },
    Description {
      public Object get(SsaDbaasRequestConstraintsVORowImpl obj)
      {
        return obj.getDescription();
      }

      public void put(SsaDbaasRequestConstraintsVORowImpl obj, Object value)
      {
        obj.setDescription((String)value);
      }
    },
    DescriptionRscId {
      public Object get(SsaDbaasRequestConstraintsVORowImpl obj)
      {
        return obj.getDescriptionRscId();
      }

      public void put(SsaDbaasRequestConstraintsVORowImpl obj, Object value)
      {
        obj.setDescriptionRscId((String)value);
      }
    },
    DisplayNameRscId {
      public Object get(SsaDbaasRequestConstraintsVORowImpl obj)
      {
        return obj.getDisplayNameRscId();
      }

      public void put(SsaDbaasRequestConstraintsVORowImpl obj, Object value)
      {
        obj.setDisplayNameRscId((String)value);
      }
    },
    ConstraintType {
      public Object get(SsaDbaasRequestConstraintsVORowImpl obj)
      {
        return obj.getConstraintType();
      }

      public void put(SsaDbaasRequestConstraintsVORowImpl obj, Object value)
      {
        obj.setConstraintType((BigDecimal)value);
      }
    };
    /**
     * Lazily cached copy of values(), so the index lookups below do not allocate a new array on
     * every call.
     */
    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;

    public abstract Object get(SsaDbaasRequestConstraintsVORowImpl object);

    public abstract void put(SsaDbaasRequestConstraintsVORowImpl object, Object value);

    /**
     * Slot index is firstIndex plus ordinal; with firstIndex 0, ConstraintType (ninth constant)
     * maps to 8.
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
     * One past the last slot handled here; with nine constants and firstIndex 0 this is 9.
     */
    public static int count()
    {
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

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
   * These constants are computed from enum ordinals at class load, so reordering or inserting enum
   * constants shifts every index.
   */
  public static final int CONSTRAINTNAME = AttributesEnum.ConstraintName.index();
  public static final int CONSTRAINTID = AttributesEnum.ConstraintId.index();
  public static final int CONSTRAINTVALUETYPE = AttributesEnum.ConstraintValueType.index();
  public static final int RSCBUNDLE = AttributesEnum.RscBundle.index();
  public static final int DISPLAYNAME = AttributesEnum.DisplayName.index();
  public static final int DESCRIPTION = AttributesEnum.Description.index();
  public static final int DESCRIPTIONRSCID = AttributesEnum.DescriptionRscId.index();
  public static final int DISPLAYNAMERSCID = AttributesEnum.DisplayNameRscId.index();
  public static final int CONSTRAINTTYPE = AttributesEnum.ConstraintType.index();

  /**This is the default constructor (do not remove).
   */
  public SsaDbaasRequestConstraintsVORowImpl()
  {
  }
  
  private static final Logger LOGGER = Logger.getLogger(SsaDbaasRequestConstraintsVORowImpl.class);

  /**Gets the associated <code>Entity</code> SsaDbaasRequestConstraints.
   */
  public EMEntityImpl getSsaDbaasRequestConstraints()
  {
    // The row is backed by a single entity usage at position 0; its transaction supplies the
    // session locale used for localized text.
    return (EMEntityImpl)getEntity(0);
  }

  /**Gets the attribute value for the calculated attribute ConstraintName.
   */
  public String getConstraintName()
  {
    return (String)getAttributeInternal(CONSTRAINTNAME);
  }

  /**Sets <code>value</code> as attribute value for the calculated attribute ConstraintName.
   */
  public void setConstraintName(String value)
  {
    setAttributeInternal(CONSTRAINTNAME, value);
  }

  /**Gets the attribute value for the calculated attribute ConstraintId.
   */
  public BigDecimal getConstraintId()
  {
    return (BigDecimal)getAttributeInternal(CONSTRAINTID);
  }

  /**Sets <code>value</code> as attribute value for the calculated attribute ConstraintId.
   */
  public void setConstraintId(BigDecimal value)
  {
    setAttributeInternal(CONSTRAINTID, value);
  }

  /**Gets the attribute value for the calculated attribute ConstraintValueType.
   */
  public String getConstraintValueType()
  {
    return (String)getAttributeInternal(CONSTRAINTVALUETYPE);
  }

  /**Sets <code>value</code> as attribute value for the calculated attribute ConstraintValueType.
   */
  public void setConstraintValueType(String value)
  {
    setAttributeInternal(CONSTRAINTVALUETYPE, value);
  }

  /**Gets the attribute value for the calculated attribute RscBundle.
   */
  public String getRscBundle()
  {
    return (String)getAttributeInternal(RSCBUNDLE);
  }

  /**Sets <code>value</code> as attribute value for the calculated attribute RscBundle.
   */
  public void setRscBundle(String value)
  {
    setAttributeInternal(RSCBUNDLE, value);
  }

  /**Gets the attribute value for the calculated attribute DisplayName.
   */
  public String getDisplayName()
  {
    // Starts from the stored value and replaces it only when the bundle has the key, so the stored
    // text is the fallback.
    String result = (String) getAttributeInternal(DISPLAYNAME);
    
    String bundle = getRscBundle();
    try
    {
      // getBundle throws MissingResourceException when no bundle matches; it also throws
      // NullPointerException if RscBundle is null, which this catch does not handle.
      ResourceBundle res = ResourceBundle.getBundle(bundle, getSsaDbaasRequestConstraints().getDBTransaction().getSession().getLocale());
    
      if (res != null)
      {
        // containsKey throws NullPointerException on a null key, so a row without DisplayNameRscId
        // needs its bundle lookup to fail first or it escapes this method.
        if (res.containsKey(this.getDisplayNameRscId()))
        {
          result = res.getString(this.getDisplayNameRscId());
        }
      }
    }
    catch (MissingResourceException mre)
    {
      // Logged at finer only because a missing bundle is an expected case and the stored value is
      // still returned.
      LOGGER.finer("Unable to get constraint display name: " + getConstraintName() + " (rscbundle = " + bundle + ", rscid = " + getDisplayNameRscId() + ", retval = " +result +")", mre);
    }
    
    return result;
  }

  /**Sets <code>value</code> as attribute value for the calculated attribute DisplayName.
   */
  public void setDisplayName(String value)
  {
    // DisplayName is derived from the resource bundle on read, so writes are rejected; the enum
    // put for DisplayName therefore also throws.
    throw new UnsupportedOperationException("DisplayName");
  }

  /**Gets the attribute value for the calculated attribute Description.
   */
  public String getDescription()
  {
    // Same lookup as getDisplayName, keyed by DescriptionRscId, with the stored value as fallback.
    String result = (String) getAttributeInternal(DESCRIPTION);
    
    String bundle = getRscBundle();
    try
    {
      ResourceBundle res = ResourceBundle.getBundle(bundle, getSsaDbaasRequestConstraints().getDBTransaction().getSession().getLocale());
    
      if(res != null)
      {
        if (res.containsKey(this.getDescriptionRscId()))
        {
          result = res.getString(this.getDescriptionRscId());
        }
      }
    }
    catch (MissingResourceException mre)
    {
      LOGGER.finer("Unable to get constraint description: " + getConstraintName() + " (rscbundle = " + bundle + ", rscid = " + getDescriptionRscId() + ", retval = " +result +")", mre);
    }
    
    return result;
  }

  /**Sets <code>value</code> as attribute value for the calculated attribute Description.
   */
  public void setDescription(String value)
  {
    // Description is read only for the same reason as DisplayName.
    throw new UnsupportedOperationException("Description");
  }

  /**Gets the attribute value for the calculated attribute DescriptionRscId.
   */
  public String getDescriptionRscId()
  {
    return (String)getAttributeInternal(DESCRIPTIONRSCID);
  }

  /**Sets <code>value</code> as attribute value for the calculated attribute DescriptionRscId.
   */
  public void setDescriptionRscId(String value)
  {
    setAttributeInternal(DESCRIPTIONRSCID, value);
  }

  /**Gets the attribute value for the calculated attribute DisplayNameRscId.
   */
  public String getDisplayNameRscId()
  {
    return (String)getAttributeInternal(DISPLAYNAMERSCID);
  }

  /**Sets <code>value</code> as attribute value for the calculated attribute DisplayNameRscId.
   */
  public void setDisplayNameRscId(String value)
  {
    setAttributeInternal(DISPLAYNAMERSCID, value);
  }

  /**Gets the attribute value for the calculated attribute ConstraintType.
   */
  public BigDecimal getConstraintType()
  {
    return (BigDecimal)getAttributeInternal(CONSTRAINTTYPE);
  }

  /**Sets <code>value</code> as attribute value for the calculated attribute ConstraintType.
   */
  public void setConstraintType(BigDecimal value)
  {
    setAttributeInternal(CONSTRAINTTYPE, value);
  }

  /**getAttrInvokeAccessor: routes attribute reads through AttributesEnum.
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
  {
    // Indexes in this range are served by the typed accessors, so localized getters run even for
    // framework reads; others go to the superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**setAttrInvokeAccessor: routes attribute writes through AttributesEnum.
   */
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
  {
    // Writes in range go through the typed setters, so writing DisplayName or Description through
    // the framework throws UnsupportedOperationException.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
