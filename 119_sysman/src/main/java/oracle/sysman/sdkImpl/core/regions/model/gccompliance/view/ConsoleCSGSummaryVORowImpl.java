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
 * Row for a compliance summary; Label is translated per session locale and CS is computed from
 * ComplianceScore.
 */
public class ConsoleCSGSummaryVORowImpl
  extends EMViewRowImpl
{
  /**
   * Reassigned on every getLabel call, so it only holds the bundle for the most recent locale
   * used.
   */
  private ResourceBundle complianceRscBundle = null;
  
  private static Logger logger = Logger.getLogger(ConsoleCSGSummaryVORowImpl.class);
  /**
   * 
   * This enum defines the view row attributes. 
   */
  public enum AttributesEnum
  {
    /**
     * The declaration order of these constants is the attribute index order used by the slot
     * constants below.
     */
    Label
    {
      public Object get(ConsoleCSGSummaryVORowImpl obj)
      {
        return obj.getLabel();
      }

      public void put(ConsoleCSGSummaryVORowImpl obj, Object value)
      {
        obj.setLabel((String)value);
      }
    },
    Guid
    {
      public Object get(ConsoleCSGSummaryVORowImpl obj)
      {
        return obj.getGuid();
      }

      public void put(ConsoleCSGSummaryVORowImpl obj, Object value)
      {
        obj.setGuid((Raw)value);
      }
    },
    CritEvals
    {
      public Object get(ConsoleCSGSummaryVORowImpl obj)
      {
        return obj.getCritEvals();
      }

      public void put(ConsoleCSGSummaryVORowImpl obj, Object value)
      {
        obj.setCritEvals((Number)value);
      }
    },
    WarnEvals
    {
      public Object get(ConsoleCSGSummaryVORowImpl obj)
      {
        return obj.getWarnEvals();
      }

      public void put(ConsoleCSGSummaryVORowImpl obj, Object value)
      {
        obj.setWarnEvals((Number)value);
      }
    },
    CompliantEvals
    {
      public Object get(ConsoleCSGSummaryVORowImpl obj)
      {
        return obj.getCompliantEvals();
      }

      public void put(ConsoleCSGSummaryVORowImpl obj, Object value)
      {
        obj.setCompliantEvals((Number)value);
      }
    },
    CritViolations
    {
      public Object get(ConsoleCSGSummaryVORowImpl obj)
      {
        return obj.getCritViolations();
      }

      public void put(ConsoleCSGSummaryVORowImpl obj, Object value)
      {
        obj.setCritViolations((Number)value);
      }
    },
    WarnViolations
    {
      public Object get(ConsoleCSGSummaryVORowImpl obj)
      {
        return obj.getWarnViolations();
      }

      public void put(ConsoleCSGSummaryVORowImpl obj, Object value)
      {
        obj.setWarnViolations((Number)value);
      }
    },
    MwarnViolations
    {
      public Object get(ConsoleCSGSummaryVORowImpl obj)
      {
        return obj.getMwarnViolations();
      }

      public void put(ConsoleCSGSummaryVORowImpl obj, Object value)
      {
        obj.setMwarnViolations((Number)value);
      }
    },
    ComplianceScore
    {
      public Object get(ConsoleCSGSummaryVORowImpl obj)
      {
        return obj.getComplianceScore();
      }

      public void put(ConsoleCSGSummaryVORowImpl obj, Object value)
      {
        obj.setComplianceScore((Number)value);
      }
    },
    NodeType
    {
      public Object get(ConsoleCSGSummaryVORowImpl obj)
      {
        return obj.getNodeType();
      }

      public void put(ConsoleCSGSummaryVORowImpl obj, Object value)
      {
        obj.setNodeType((Number)value);
      }
    },
    Author
    {
      public Object get(ConsoleCSGSummaryVORowImpl obj)
      {
        return obj.getAuthor();
      }

      public void put(ConsoleCSGSummaryVORowImpl obj, Object value)
      {
        obj.setAuthor((String)value);
      }
    },
    Version
    {
      public Object get(ConsoleCSGSummaryVORowImpl obj)
      {
        return obj.getVersion();
      }

      public void put(ConsoleCSGSummaryVORowImpl obj, Object value)
      {
        obj.setVersion((Number)value);
      }
    },
    Iname
    {
      public Object get(ConsoleCSGSummaryVORowImpl obj)
      {
        return obj.getIname();
      }

      public void put(ConsoleCSGSummaryVORowImpl obj, Object value)
      {
        obj.setIname((String)value);
      }
    },
    CsgDnameNlsid
    {
      public Object get(ConsoleCSGSummaryVORowImpl obj)
      {
        return obj.getCsgDnameNlsid();
      }

      public void put(ConsoleCSGSummaryVORowImpl obj, Object value)
      {
        obj.setCsgDnameNlsid((String)value);
      }
    },
    /**
     * CS is passed through untyped because its getter returns chart data rather than a stored
     * value.
     */
    CS
    {
      public Object get(ConsoleCSGSummaryVORowImpl obj)
      {
        return obj.getCS();
      }

      public void put(ConsoleCSGSummaryVORowImpl obj, Object value)
      {
        obj.setCS(value);
      }
    };
    /**
     * Cached copy of values() so lookups do not clone the array on every call; filled lazily on
     * first use.
     */
    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;
    
    public abstract Object get(ConsoleCSGSummaryVORowImpl object);
    
    public abstract void put(ConsoleCSGSummaryVORowImpl object, Object value);
    
    /**
     * Slot index is firstIndex plus ordinal; with firstIndex 0, CS as the fifteenth constant is
     * slot 14.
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
     * One past the last slot: 15 with firstIndex 0, so valid slots are 0 to 14.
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
  public static final int CSGDNAMENLSID = AttributesEnum.CsgDnameNlsid.index();
  public static final int CS = AttributesEnum.CS.index();
  
  /**
   * This is the default constructor (do not remove)
   */
  public ConsoleCSGSummaryVORowImpl()
  {    
  }
  
  /**
   * Gets the translated label for the NLSID if one is found,
   * else the attribute value for Label
   * @return the value of Label
   */
  public String getLabel()
  {
    // The bundle is looked up with the session locale on every call, so the label follows the
    // current user's locale.
    complianceRscBundle = 
        ResourceBundle.getBundle("oracle.sysman.core.gccompliance.rsc.ComplianceProxyMsg",
                                 getApplicationModule().getSession().getLocale());
    
    String nlsValue = null;
    // With no NLSID the lookup is skipped and the stored Label is returned.
    if (getCsgDnameNlsid() != null) {
      try {
      nlsValue = complianceRscBundle.getString(getCsgDnameNlsid());    
      }
      catch (MissingResourceException e) {
        // A missing key is logged but not rethrown; nlsValue stays null and the stored Label is
        // used instead.
        logger.severe("MissingResourceException for NLSID : "+getCsgDnameNlsid(), new Object[0]);
      }
    }
    
    if (nlsValue != null) {
      return nlsValue;
    }
    else {
      return (String)getAttributeInternal(LABEL);
    }
  }
  /**
   * Sets <code>value</code> as attribute value for Label
   */
  public void setLabel(String value)
  {
    setAttributeInternal(LABEL, value);
  }
  /**
   * Gets the attribute value for Guid , using the alias name Guid
   * @return the value of Guid
   */
  public Raw getGuid()
  {
    return (Raw)getAttributeInternal(GUID);
  }
  /**
   * Sets <code>value</code> as attribute value for Guid
   */
  public void setGuid(Raw value)
  {
    setAttributeInternal(GUID, value);
  }
  /**
   * Gets the attribute value for CritEvals , using the alias name CritEvals
   * @return the value of CritEvals
   */
  public Number getCritEvals()
  {
    return (Number)getAttributeInternal(CRITEVALS);
  }
  /**
   * Sets <code>value</code> as attribute value for CritEvals
   */
  public void setCritEvals(Number value)
  {
    setAttributeInternal(CRITEVALS, value);
  }
  /**
   * Gets the attribute value for WarnEvals , using the alias name WarnEvals
   * @return the value of WarnEvals
   */
  public Number getWarnEvals()
  {
    return (Number)getAttributeInternal(WARNEVALS);
  }
  /**
   * Sets <code>value</code> as attribute value for WarnEvals
   */
  public void setWarnEvals(Number value)
  {
    setAttributeInternal(WARNEVALS, value);
  }
  /**
   * Gets the attribute value for CompliantEvals , using the alias name CompliantEvals
   * @return the value of CompliantEvals
   */
  public Number getCompliantEvals()
  {
    return (Number)getAttributeInternal(COMPLIANTEVALS);
  }
  /**
   * Sets <code>value</code> as attribute value for CompliantEvals
   */
  public void setCompliantEvals(Number value)
  {
    setAttributeInternal(COMPLIANTEVALS, value);
  }
  /**
   * Gets the attribute value for CritViolations , using the alias name CritViolations
   * @return the value of CritViolations
   */
  public Number getCritViolations()
  {
    return (Number)getAttributeInternal(CRITVIOLATIONS);
  }
  /**
   * Sets <code>value</code> as attribute value for CritViolations
   */
  public void setCritViolations(Number value)
  {
    setAttributeInternal(CRITVIOLATIONS, value);
  }
  /**
   * Gets the attribute value for WarnViolations , using the alias name WarnViolations
   * @return the value of WarnViolations
   */
  public Number getWarnViolations()
  {
    return (Number)getAttributeInternal(WARNVIOLATIONS);
  }
  /**
   * Sets <code>value</code> as attribute value for WarnViolations
   */
  public void setWarnViolations(Number value)
  {
    setAttributeInternal(WARNVIOLATIONS, value);
  }
  /**
   * Gets the attribute value for MwarnViolations , using the alias name MwarnViolations
   * @return the value of MwarnViolations
   */
  public Number getMwarnViolations()
  {
    return (Number)getAttributeInternal(MWARNVIOLATIONS);
  }
  /**
   * Sets <code>value</code> as attribute value for MwarnViolations
   */
  public void setMwarnViolations(Number value)
  {
    setAttributeInternal(MWARNVIOLATIONS, value);
  }
  /**
   * Gets the attribute value for ComplianceScore , using the alias name ComplianceScore
   * @return the value of ComplianceScore
   */
  public Number getComplianceScore()
  {
    return (Number)getAttributeInternal(COMPLIANCESCORE);
  }
  /**
   * Sets <code>value</code> as attribute value for ComplianceScore
   */
  public void setComplianceScore(Number value)
  {
    setAttributeInternal(COMPLIANCESCORE, value);
  }
  /**
   * Gets the attribute value for NodeType , using the alias name NodeType
   * @return the value of NodeType
   */
  public Number getNodeType()
  {
    return (Number)getAttributeInternal(NODETYPE);
  }
  /**
   * Sets <code>value</code> as attribute value for NodeType
   */
  public void setNodeType(Number value)
  {
    setAttributeInternal(NODETYPE, value);
  }
  /**
   * Gets the attribute value for Author , using the alias name Author
   * @return the value of Author
   */
  public String getAuthor()
  {
    return (String)getAttributeInternal(AUTHOR);
  }
  /**
   * Sets <code>value</code> as attribute value for Author
   */
  public void setAuthor(String value)
  {
    setAttributeInternal(AUTHOR, value);
  }
  /**
   * Gets the attribute value for Version , using the alias name Version
   * @return the value of Version
   */
  public Number getVersion()
  {
    return (Number)getAttributeInternal(VERSION);
  }
  /**
   * Sets <code>value</code> as attribute value for Version
   */
  public void setVersion(Number value)
  {
    setAttributeInternal(VERSION, value);
  }
  
  /**
   * Gets the attribute value for Iname , using the alias name Iname
   * @return the value of Iname
   */
  public String getIname() {
    return (String)getAttributeInternal(INAME);
  }

  /**
   * Sets <code>value</code> as attribute value for Iname
   */
  public void setIname(String value) {
    setAttributeInternal(INAME, value);
  }
  
  

  /**
   * Gets the attribute value for CsgDnameNlsid , using the alias name CsgDnameNlsid
   * @return the value of CsgDnameNlsid
   */
  public String getCsgDnameNlsid() {
    return (String)getAttributeInternal(CSGDNAMENLSID);
  }

  /**
   * Sets <code>value</code> as attribute value for CsgDnameNlsid
   */
  public void setCsgDnameNlsid(String value) {
    setAttributeInternal(CSGDNAMENLSID, value);
  }
  
  

  /**
   * Builds the compliance score cigar chart data for CS
   * @return the chart data, or null if there is no compliance score
   */
  public Object getCS()
  {
    // Without a score there is no bar to draw, so the row yields null instead of chart data.
    if (getComplianceScore() == null)
    {
      return null;
    }
    StackedCigar cs = null;
    cs = new StackedCigar();
    // The bar is 100 pixels wide, matching the 0 to 100 score split across the two elements below.
    cs.setWidthInPixel(100);
    cs.setHeight(10);
    cs.setUseBorder(true);
    // intValue truncates the score, so 87.9 draws as 87 filled and 13 empty.
    cs.addElement(new StackedCigar.CigarElement(StackedCigar.IMAGE_NEUTRAL_BORDER, "Compliance Score", getComplianceScore().intValue()));
    // The empty part is the remainder to 100; a score above 100 would make this segment negative.
    cs.addElement(new StackedCigar.CigarElement(StackedCigar.IMAGE_EMPTY_BORDER, "empty",100 - getComplianceScore().intValue()));
    return cs.getChartData();
  }

  /**
   * Sets <code>value</code> as attribute value for CS
   */
  public void setCS(Object value)
  {
    setAttributeInternal(CS, value);
  }

  /**
   * getAttrInvokeAccessor: generated method. Do not modify.
   */
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception
  {
    // Indexes inside the enum's range go to the typed getter, so CS and Label read through their
    // computed getters.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }
  /**
   * setAttrInvokeAccessor: generated method. Do not modify.
   */
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception
  {
    // Routes the put through the typed setter, so a value of the wrong type fails here with a
    // ClassCastException.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
