package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.graph.StackedCigar;

/**
 * Row class for the compliance summary view; Label and CS are computed on read, every other
 * attribute is stored and read by index.
 */
public class ConsoleComplianceSummaryVORowImpl extends EMViewRowImpl
{
  /**
   * Reassigned on every getLabel call so the bundle always follows the current session locale.
   */
  private ResourceBundle complianceRscBundle = null;       
  private static Logger logger = Logger.getLogger(ConsoleComplianceSummaryVORowImpl.class);
  /**
   * This enum associates indices with all attributes of this view row
   * and dispatches attribute access to the row's accessors.
   */
  public enum AttributesEnum
  {
    /**
     * Declaration order is load-bearing: index() is firstIndex plus ordinal, so reordering or
     * inserting constants shifts every attribute index and must match the view definition's
     * attribute order.
     */
    Label
    {
      public Object get(ConsoleComplianceSummaryVORowImpl object)
      {
        return object.getLabel();
      }

      public void put(ConsoleComplianceSummaryVORowImpl object, Object value)
      {
        object.setLabel((String)value);
      }
    },
    Guid
    {
      public Object get(ConsoleComplianceSummaryVORowImpl object)
      {
        return object.getGuid();
      }

      public void put(ConsoleComplianceSummaryVORowImpl object, Object value)
      {
        object.setGuid((Raw)value);
      }
    },
    CritEvals
    {
      public Object get(ConsoleComplianceSummaryVORowImpl object)
      {
        return object.getCritEvals();
      }

      public void put(ConsoleComplianceSummaryVORowImpl object, Object value)
      {
        object.setCritEvals((Number)value);
      }
    },
    WarnEvals
    {
      public Object get(ConsoleComplianceSummaryVORowImpl object)
      {
        return object.getWarnEvals();
      }

      public void put(ConsoleComplianceSummaryVORowImpl object, Object value)
      {
        object.setWarnEvals((Number)value);
      }
    },
    CompliantEvals
    {
      public Object get(ConsoleComplianceSummaryVORowImpl object)
      {
        return object.getCompliantEvals();
      }

      public void put(ConsoleComplianceSummaryVORowImpl object, Object value)
      {
        object.setCompliantEvals((Number)value);
      }
    },
    CritViolations
    {
      public Object get(ConsoleComplianceSummaryVORowImpl object)
      {
        return object.getCritViolations();
      }

      public void put(ConsoleComplianceSummaryVORowImpl object, Object value)
      {
        object.setCritViolations((Number)value);
      }
    },
    WarnViolations
    {
      public Object get(ConsoleComplianceSummaryVORowImpl object)
      {
        return object.getWarnViolations();
      }

      public void put(ConsoleComplianceSummaryVORowImpl object, Object value)
      {
        object.setWarnViolations((Number)value);
      }
    },
    MwarnViolations
    {
      public Object get(ConsoleComplianceSummaryVORowImpl object)
      {
        return object.getMwarnViolations();
      }

      public void put(ConsoleComplianceSummaryVORowImpl object, Object value)
      {
        object.setMwarnViolations((Number)value);
      }
    },
    ComplianceScore
    {
      public Object get(ConsoleComplianceSummaryVORowImpl object)
      {
        return object.getComplianceScore();
      }

      public void put(ConsoleComplianceSummaryVORowImpl object, Object value)
      {
        object.setComplianceScore((Number)value);
      }
    },
    NodeType
    {
      public Object get(ConsoleComplianceSummaryVORowImpl object)
      {
        return object.getNodeType();
      }

      public void put(ConsoleComplianceSummaryVORowImpl object, Object value)
      {
        object.setNodeType((Number)value);
      }
    },
    Author
    {
      public Object get(ConsoleComplianceSummaryVORowImpl object)
      {
        return object.getAuthor();
      }

      public void put(ConsoleComplianceSummaryVORowImpl object, Object value)
      {
        object.setAuthor((String)value);
      }
    },
    Version
    {
      public Object get(ConsoleComplianceSummaryVORowImpl object)
      {
        return object.getVersion();
      }

      public void put(ConsoleComplianceSummaryVORowImpl object, Object value)
      {
        object.setVersion((Number)value);
      }
    },
    Iname
    {
      public Object get(ConsoleComplianceSummaryVORowImpl object)
      {
        return object.getIname();
      }

      public void put(ConsoleComplianceSummaryVORowImpl object, Object value)
      {
        object.setIname((String)value);
      }
    },
    CsDnameNlsid
    {
      public Object get(ConsoleComplianceSummaryVORowImpl object)
      {
        return object.getCsDnameNlsid();
      }

      public void put(ConsoleComplianceSummaryVORowImpl object, Object value)
      {
        object.setCsDnameNlsid((String)value);
      }
    },
    /**
     * Its getter ignores the stored value and builds chart data from ComplianceScore, so put()
     * stores a value that get() never returns.
     */
    CS
    {
      public Object get(ConsoleComplianceSummaryVORowImpl object)
      {
        return object.getCS();
      }

      public void put(ConsoleComplianceSummaryVORowImpl object, Object value)
      {
        object.setCS(value);
      }
    };

    /**
     * Filled lazily from values() and reused so accessor dispatch does not copy the constant array
     * on every call; unsynchronized, so concurrent first calls may each fill it, which is harmless
     * since they hold equal content.
     */
    private static AttributesEnum[] vals = null;
    /**
     * Always zero here, so an attribute index equals its ordinal; a base offset would move every
     * index constant with it.
     */
    private static int firstIndex = 0;

    public abstract Object get(ConsoleComplianceSummaryVORowImpl object);

    public abstract void put(ConsoleComplianceSummaryVORowImpl object, Object value);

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
      // One past the last attribute index, used as an exclusive upper bound; with firstIndex 0 and
      // 15 constants it is 15.
      return (AttributesEnum.firstIndex() + (AttributesEnum.staticValues().length));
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
   * These constants are computed once at class initialization from the enum order, so they stay
   * valid only while that order matches the view definition.
   */
  public static final int LABEL = AttributesEnum.Label.index();
  public static final int GUID = AttributesEnum.Guid.index();
  public static final int CRITEVALS = AttributesEnum.CritEvals.index();
  public static final int WARNEVALS = AttributesEnum.WarnEvals.index();
  public static final int COMPLIANTEVALS = AttributesEnum.CompliantEvals.index();
  public static final int CRITVIOLATIONS = AttributesEnum.CritViolations.index();
  public static final int WARNVIOLATIONS = AttributesEnum.WarnViolations.index();
  public static final int MWARNVIOLATIONS = AttributesEnum.MwarnViolations.index();
  public static final int COMPLIANCESCORE = AttributesEnum.ComplianceScore.index();
  public static final int NODETYPE = AttributesEnum.NodeType.index();
  public static final int AUTHOR = AttributesEnum.Author.index();
  public static final int VERSION = AttributesEnum.Version.index();
  public static final int INAME = AttributesEnum.Iname.index();
  public static final int CSDNAMENLSID = AttributesEnum.CsDnameNlsid.index();
  public static final int CS = AttributesEnum.CS.index(); 
  /**
   * This is the default constructor.
   */
  public ConsoleComplianceSummaryVORowImpl()
  {
  }



  /**
   * Gets the attribute value for the calculated attribute Label
   * @return the Label
   */
  public String getLabel()
  {
    // Looked up again on each call so a session whose locale changes gets labels in the new
    // language.
    complianceRscBundle = ResourceBundle.getBundle("oracle.sysman.core.gccompliance.rsc.ComplianceProxyMsg", getApplicationModule().getSession().getLocale());
    String nlsValue = null;
    // A null message id skips the lookup, since ResourceBundle.getString throws
    // NullPointerException on a null key.
    if(getCsDnameNlsid() != null){
      try {
        nlsValue = complianceRscBundle.getString(getCsDnameNlsid());
      } catch(MissingResourceException ex) {
        // A missing key is logged and not rethrown, so the row falls back to the stored label and
        // the view still renders.
        logger.severe("MissingResourceException for NLSID : " + getCsDnameNlsid(), new Object[0]);
      }
    }

    if (nlsValue != null)
    {
    	return nlsValue;
    }
    else
    {
    	// Fallback when there is no message id or no entry for it; may be null if the stored label
    	// is null too.
    	return (String)getAttributeInternal(LABEL);
    }
  }

  /**
   * Sets <code>value</code> as the attribute value for the calculated attribute Label
   */
  public void setLabel(String value)
  {
    setAttributeInternal(LABEL, value);
  }

  /**
   * Gets the attribute value for the calculated attribute Guid
   * @return the Guid
   */
  public Raw getGuid()
  {
    return (Raw)getAttributeInternal(GUID);
  }

  /**
   * Sets <code>value</code> as the attribute value for the calculated attribute Guid
   */
  public void setGuid(Raw value)
  {
    setAttributeInternal(GUID, value);
  }

  /**
   * Gets the attribute value for the calculated attribute CritEvals
   * @return the CritEvals
   */
  public Number getCritEvals()
  {
    return (Number)getAttributeInternal(CRITEVALS);
  }

  /**
   * Sets <code>value</code> as the attribute value for the calculated attribute CritEvals
   */
  public void setCritEvals(Number value)
  {
    setAttributeInternal(CRITEVALS, value);
  }

  /**
   * Gets the attribute value for the calculated attribute WarnEvals
   * @return the WarnEvals
   */
  public Number getWarnEvals()
  {
    return (Number)getAttributeInternal(WARNEVALS);
  }

  /**
   * Sets <code>value</code> as the attribute value for the calculated attribute WarnEvals
   */
  public void setWarnEvals(Number value)
  {
    setAttributeInternal(WARNEVALS, value);
  }

  /**
   * Gets the attribute value for the calculated attribute CompliantEvals
   * @return the CompliantEvals
   */
  public Number getCompliantEvals()
  {
    return (Number)getAttributeInternal(COMPLIANTEVALS);
  }

  /**
   * Sets <code>value</code> as the attribute value for the calculated attribute CompliantEvals
   */
  public void setCompliantEvals(Number value)
  {
    setAttributeInternal(COMPLIANTEVALS, value);
  }

  /**
   * Gets the attribute value for the calculated attribute CritViolations
   * @return the CritViolations
   */
  public Number getCritViolations()
  {
    return (Number)getAttributeInternal(CRITVIOLATIONS);
  }

  /**
   * Sets <code>value</code> as the attribute value for the calculated attribute CritViolations
   */
  public void setCritViolations(Number value)
  {
    setAttributeInternal(CRITVIOLATIONS, value);
  }

  /**
   * Gets the attribute value for the calculated attribute WarnViolations
   * @return the WarnViolations
   */
  public Number getWarnViolations()
  {
    return (Number)getAttributeInternal(WARNVIOLATIONS);
  }

  /**
   * Sets <code>value</code> as the attribute value for the calculated attribute WarnViolations
   */
  public void setWarnViolations(Number value)
  {
    setAttributeInternal(WARNVIOLATIONS, value);
  }

  /**
   * Gets the attribute value for the calculated attribute MwarnViolations
   * @return the MwarnViolations
   */
  public Number getMwarnViolations()
  {
    return (Number)getAttributeInternal(MWARNVIOLATIONS);
  }

  /**
   * Sets <code>value</code> as the attribute value for the calculated attribute MwarnViolations
   */
  public void setMwarnViolations(Number value)
  {
    setAttributeInternal(MWARNVIOLATIONS, value);
  }

  /**
   * Gets the attribute value for the calculated attribute ComplianceScore
   * @return the ComplianceScore
   */
  public Number getComplianceScore()
  {
    return (Number)getAttributeInternal(COMPLIANCESCORE);
  }

  /**
   * Sets <code>value</code> as the attribute value for the calculated attribute ComplianceScore
   */
  public void setComplianceScore(Number value)
  {
    setAttributeInternal(COMPLIANCESCORE, value);
  }

  /**
   * Gets the attribute value for the calculated attribute NodeType
   * @return the NodeType
   */
  public Number getNodeType()
  {
    return (Number)getAttributeInternal(NODETYPE);
  }

  /**
   * Sets <code>value</code> as the attribute value for the calculated attribute NodeType
   */
  public void setNodeType(Number value)
  {
    setAttributeInternal(NODETYPE, value);
  }

  /**
   * Gets the attribute value for the calculated attribute Author
   * @return the Author
   */
  public String getAuthor()
  {
    return (String)getAttributeInternal(AUTHOR);
  }

  /**
   * Sets <code>value</code> as the attribute value for the calculated attribute Author
   */
  public void setAuthor(String value)
  {
    setAttributeInternal(AUTHOR, value);
  }

  /**
   * Gets the attribute value for the calculated attribute Version
   * @return the Version
   */
  public Number getVersion()
  {
    return (Number)getAttributeInternal(VERSION);
  }

  /**
   * Sets <code>value</code> as the attribute value for the calculated attribute Version
   */
  public void setVersion(Number value)
  {
    setAttributeInternal(VERSION, value);
  }

  /**
   * Gets the attribute value for the calculated attribute Iname
   * @return the Iname
   */
  public String getIname()
  {
    return (String)getAttributeInternal(INAME);
  }

  /**
   * Sets <code>value</code> as the attribute value for the calculated attribute Iname
   */
  public void setIname(String value)
  {
    setAttributeInternal(INAME, value);
  }

  /**
   * Gets the attribute value for the calculated attribute CsDnameNlsid
   * @return the CsDnameNlsid
   */
  public String getCsDnameNlsid()
  {
    return (String)getAttributeInternal(CSDNAMENLSID);
  }

  /**
   * Sets <code>value</code> as the attribute value for the calculated attribute CsDnameNlsid
   */
  public void setCsDnameNlsid(String value)
  {
    setAttributeInternal(CSDNAMENLSID, value);
  }

  /**
   * Gets the attribute value for the calculated attribute CS
   * @return the CS
   */
  public Object getCS()
  {
    // Without a score no chart is built, and the caller gets null.
    if(getComplianceScore() == null){ return null; }
    StackedCigar cs = null;
    cs = new StackedCigar();
    // Width 100 lets the score, read as a percentage, map one point to one pixel.
    cs.setWidthInPixel(100);
    cs.setHeight(10);
    cs.setUseBorder(true);
    // intValue() drops any fractional part, so a score of 87.6 draws 87 filled units.
    cs.addElement(new StackedCigar.CigarElement(StackedCigar.IMAGE_NEUTRAL_BORDER, "Compliance Score", getComplianceScore().intValue()));
    // The empty segment is 100 minus the score, so both segments fill the bar; score 87 gives 87
    // filled and 13 empty. A score outside 0 to 100 yields a negative segment.
    cs.addElement(new StackedCigar.CigarElement(StackedCigar.IMAGE_EMPTY_BORDER, "empty", 100 - getComplianceScore().intValue()));
    return cs.getChartData();
  }

  /**
   * Sets <code>value</code> as the attribute value for the calculated attribute CS
   */
  public void setCS(Object value)
  {
    setAttributeInternal(CS, value);
  }

  /**
   * @param index index of the desired attribute
   * @return the attribute value for the calculated attribute
   * @param attrDef the AttributeDefImpl object
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
  {
    // Indexes inside this enum's range go to the row's own accessors so the computed getters for
    // Label and CS run; others go to the framework.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // Subtracting firstIndex turns the attribute index into the enum ordinal used to pick the
      // constant.
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * @param index index of the desired attribute
   * @param value the value to assign to the calculated attribute
   * @param attrDef the AttributeDefImpl object
   */
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
  {
    // Same range check as the getter, so writes to this row's attributes pass through the typed
    // setters and their casts.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // put() casts the value to the attribute's declared type, so a value of the wrong type
      // throws ClassCastException here.
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
