package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.graph.StackedCigar;

/**
 * View row for one target's compliance overview; attribute slots are addressed by the ordinals of
 * AttributesEnum, so the enum order must match the attribute order of the view definition.
 */
public class TargetComplianceOverviewVORowImpl extends EMViewRowImpl
{
    
    /**
     * Reloaded on every getCsDname call for the session locale, so it always reflects the locale
     * of the latest call rather than a cached one.
     */
    private ResourceBundle  complianceRscBundle =  null;
    private static Logger
      logger =
      Logger.getLogger(TargetComplianceOverviewVORowImpl.class);

  /**
   * Each constant maps one attribute slot to its typed getter and setter; reordering, inserting or
   * removing a constant shifts every index below it.
   */
  public enum AttributesEnum
  {


    RootCsGuid {
      public Object get(TargetComplianceOverviewVORowImpl obj)
      {
        return obj.getRootCsGuid();
      }

      public void put(TargetComplianceOverviewVORowImpl obj, Object value)
      {
        obj.setRootCsGuid((Raw)value);
      }
    }
    ,
    CsDname {
      public Object get(TargetComplianceOverviewVORowImpl obj)
      {
        return obj.getCsDname();
      }

      public void put(TargetComplianceOverviewVORowImpl obj, Object value)
      {
        obj.setCsDname((String)value);
      }
    }
    ,
    CsIname {
      public Object get(TargetComplianceOverviewVORowImpl obj)
      {
        return obj.getCsIname();
      }

      public void put(TargetComplianceOverviewVORowImpl obj, Object value)
      {
        obj.setCsIname((String)value);
      }
    }
    ,
    Author {
      public Object get(TargetComplianceOverviewVORowImpl obj)
      {
        return obj.getAuthor();
      }

      public void put(TargetComplianceOverviewVORowImpl obj, Object value)
      {
        obj.setAuthor((String)value);
      }
    }
    ,
    Version {
      public Object get(TargetComplianceOverviewVORowImpl obj)
      {
        return obj.getVersion();
      }

      public void put(TargetComplianceOverviewVORowImpl obj, Object value)
      {
        obj.setVersion((Number)value);
      }
    }
    ,
    TargetGuid {
      public Object get(TargetComplianceOverviewVORowImpl obj)
      {
        return obj.getTargetGuid();
      }

      public void put(TargetComplianceOverviewVORowImpl obj, Object value)
      {
        obj.setTargetGuid((Raw)value);
      }
    }
    ,
    TargetName {
      public Object get(TargetComplianceOverviewVORowImpl obj)
      {
        return obj.getTargetName();
      }

      public void put(TargetComplianceOverviewVORowImpl obj, Object value)
      {
        obj.setTargetName((String)value);
      }
    }
    ,
    TargetType {
      public Object get(TargetComplianceOverviewVORowImpl obj)
      {
        return obj.getTargetType();
      }

      public void put(TargetComplianceOverviewVORowImpl obj, Object value)
      {
        obj.setTargetType((String)value);
      }
    }
    ,
    LastEvaluationDate {
      public Object get(TargetComplianceOverviewVORowImpl obj)
      {
        return obj.getLastEvaluationDate();
      }

      public void put(TargetComplianceOverviewVORowImpl obj, Object value)
      {
        obj.setLastEvaluationDate((Date)value);
      }
    }
    ,
    CritViolations {
      public Object get(TargetComplianceOverviewVORowImpl obj)
      {
        return obj.getCritViolations();
      }

      public void put(TargetComplianceOverviewVORowImpl obj, Object value)
      {
        obj.setCritViolations((Number)value);
      }
    }
    ,
    WarnViolations {
      public Object get(TargetComplianceOverviewVORowImpl obj)
      {
        return obj.getWarnViolations();
      }

      public void put(TargetComplianceOverviewVORowImpl obj, Object value)
      {
        obj.setWarnViolations((Number)value);
      }
    }
    ,
    MwarnViolations {
      public Object get(TargetComplianceOverviewVORowImpl obj)
      {
        return obj.getMwarnViolations();
      }

      public void put(TargetComplianceOverviewVORowImpl obj, Object value)
      {
        obj.setMwarnViolations((Number)value);
      }
    }
    ,
    ComplianceScore {
      public Object get(TargetComplianceOverviewVORowImpl obj)
      {
        return obj.getComplianceScore();
      }

      public void put(TargetComplianceOverviewVORowImpl obj, Object value)
      {
        obj.setComplianceScore((Number)value);
      }
    }
    ,
    IsSystem {
      public Object get(TargetComplianceOverviewVORowImpl obj)
      {
        return obj.getIsSystem();
      }

      public void put(TargetComplianceOverviewVORowImpl obj, Object value)
      {
        obj.setIsSystem((String)value);
      }
    }
    ,
    CsDnameNlsid {
      public Object get(TargetComplianceOverviewVORowImpl obj)
      {
        return obj.getCsDnameNlsid();
      }

      public void put(TargetComplianceOverviewVORowImpl obj, Object value)
      {
        obj.setCsDnameNlsid((String)value);
      }
    }
    ,
    RootTargetName {
      public Object get(TargetComplianceOverviewVORowImpl obj)
      {
        return obj.getRootTargetName();
      }

      public void put(TargetComplianceOverviewVORowImpl obj, Object value)
      {
        obj.setRootTargetName((String)value);
      }
    }
    ,
    RootTargetType {
      public Object get(TargetComplianceOverviewVORowImpl obj)
      {
        return obj.getRootTargetType();
      }

      public void put(TargetComplianceOverviewVORowImpl obj, Object value)
      {
        obj.setRootTargetType((String)value);
      }
    }
    ,
    CsGuid {
      public Object get(TargetComplianceOverviewVORowImpl obj)
      {
        return obj.getCsGuid();
      }

      public void put(TargetComplianceOverviewVORowImpl obj, Object value)
      {
        obj.setCsGuid((Raw)value);
      }
    }
    ,
    RqsGuid {
      public Object get(TargetComplianceOverviewVORowImpl obj)
      {
        return obj.getRqsGuid();
      }

      public void put(TargetComplianceOverviewVORowImpl obj, Object value)
      {
        obj.setRqsGuid((Raw)value);
      }
    }
    ,
    /**
     * CS is last, so its index equals count() minus one; its getter builds chart data from
     * ComplianceScore instead of reading the stored slot.
     */
    CS {
      public Object get(TargetComplianceOverviewVORowImpl obj)
      {
        return obj.getCS();
      }

      public void put(TargetComplianceOverviewVORowImpl obj, Object value)
      {
        // Passed through without a cast because the CS attribute is typed Object.
        obj.setCS(value);
      }
    }
    ;
    /**
     * Lazily filled copy of values(); values() returns a new array on each call, so caching avoids
     * that allocation on every dispatch.
     */
    private static AttributesEnum[] vals = null;
    /**
     * Offset added to every ordinal; at zero, the attribute index equals the enum ordinal, for
     * example CsDname is 1 and CS is 19.
     */
    private static int firstIndex = 0;
    
    public abstract Object get(TargetComplianceOverviewVORowImpl object);
    public abstract void put(TargetComplianceOverviewVORowImpl object, Object value);
    /**
     * Absolute attribute index used by getAttributeInternal and setAttributeInternal.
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
     * One past the last index handled here; with 20 constants and an offset of zero this is 20.
     */
    public static int count()
    {
      return (AttributesEnum.firstIndex() + (AttributesEnum.staticValues().length));
    }
    public static AttributesEnum[] staticValues()
    {
      // Unsynchronized lazy init; a race only builds an equal array twice.
      if (vals == null)
      {
        vals = AttributesEnum.values();
      }
      return vals;
    }
  }

  /**
   * Computed once at class load from the enum, so these constants follow any reordering of the
   * enum automatically.
   */
  public static final int ROOTCSGUID = AttributesEnum.RootCsGuid.index();
  public static final int CSDNAME = AttributesEnum.CsDname.index();
  public static final int CSINAME = AttributesEnum.CsIname.index();
  public static final int AUTHOR = AttributesEnum.Author.index();
  public static final int VERSION = AttributesEnum.Version.index();
  public static final int TARGETGUID = AttributesEnum.TargetGuid.index();
  public static final int TARGETNAME = AttributesEnum.TargetName.index();
  public static final int TARGETTYPE = AttributesEnum.TargetType.index();
  public static final int LASTEVALUATIONDATE = AttributesEnum.LastEvaluationDate.index();
  public static final int CRITVIOLATIONS = AttributesEnum.CritViolations.index();
  public static final int WARNVIOLATIONS = AttributesEnum.WarnViolations.index();
  public static final int MWARNVIOLATIONS = AttributesEnum.MwarnViolations.index();
  public static final int COMPLIANCESCORE = AttributesEnum.ComplianceScore.index();
  public static final int ISSYSTEM = AttributesEnum.IsSystem.index();
  public static final int CSDNAMENLSID = AttributesEnum.CsDnameNlsid.index();
  public static final int ROOTTARGETNAME = AttributesEnum.RootTargetName.index();
  public static final int ROOTTARGETTYPE = AttributesEnum.RootTargetType.index();
  public static final int CSGUID = AttributesEnum.CsGuid.index();
  public static final int RQSGUID = AttributesEnum.RqsGuid.index();
  public static final int CS = AttributesEnum.CS.index();

  /**
   * This is the default constructor.
   */
  public TargetComplianceOverviewVORowImpl()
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
   * Gets the localized CsDname when its NLS id resolves, else the stored attribute value
   * @return the CsDname
   */
  public String getCsDname()
  {
    // Needs a live application module and session to read the locale; called outside a session
    // this fails before any lookup.
    complianceRscBundle =
        ResourceBundle.getBundle("oracle.sysman.core.gccompliance.rsc.ComplianceProxyMsg",
                                            getApplicationModule().getSession().getLocale());
    String nlsValue = null;
    // With no NLS id, skip the lookup and return the stored display name.
    if(getCsDnameNlsid() != null)
    {
        try
        {
        // A missing key throws rather than returning null, so the catch below is what routes a bad
        // id to the stored value.
        nlsValue =
                complianceRscBundle.getString(getCsDnameNlsid());
        } catch(MissingResourceException e)
        {
            // Logged and swallowed; nlsValue stays null so the stored name is still returned.
            logger.severe("MissingResourceException for NLSID : "+getCsDnameNlsid());
        }
    }
    // A resolved translation takes precedence over the stored CsDname value.
    if(nlsValue != null)
    {
        return nlsValue;
    }
    return (String)getAttributeInternal(CSDNAME);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute CsDname
   * @param value value to set the CsDname
   */
  public void setCsDname(String value)
  {
    setAttributeInternal(CSDNAME, value);
  }


  /**
   * Gets the attribute value for the calculated attribute CsIname
   * @return the CsIname
   */
  public String getCsIname()
  {
    return (String)getAttributeInternal(CSINAME);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute CsIname
   * @param value value to set the CsIname
   */
  public void setCsIname(String value)
  {
    setAttributeInternal(CSINAME, value);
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
   * Sets <code>value</code> as attribute value for the calculated attribute Author
   * @param value value to set the Author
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
   * Sets <code>value</code> as attribute value for the calculated attribute Version
   * @param value value to set the Version
   */
  public void setVersion(Number value)
  {
    setAttributeInternal(VERSION, value);
  }


  /**
   * Gets the attribute value for the calculated attribute TargetGuid
   * @return the TargetGuid
   */
  public Raw getTargetGuid()
  {
    return (Raw)getAttributeInternal(TARGETGUID);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute TargetGuid
   * @param value value to set the TargetGuid
   */
  public void setTargetGuid(Raw value)
  {
    setAttributeInternal(TARGETGUID, value);
  }


  /**
   * Gets the attribute value for the calculated attribute TargetName
   * @return the TargetName
   */
  public String getTargetName()
  {
    return (String)getAttributeInternal(TARGETNAME);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute TargetName
   * @param value value to set the TargetName
   */
  public void setTargetName(String value)
  {
    setAttributeInternal(TARGETNAME, value);
  }


  /**
   * Gets the attribute value for the calculated attribute TargetType
   * @return the TargetType
   */
  public String getTargetType()
  {
    return (String)getAttributeInternal(TARGETTYPE);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute TargetType
   * @param value value to set the TargetType
   */
  public void setTargetType(String value)
  {
    setAttributeInternal(TARGETTYPE, value);
  }


  /**
   * Gets the attribute value for the calculated attribute LastEvaluationDate
   * @return the LastEvaluationDate
   */
  public Date getLastEvaluationDate()
  {
    return (Date)getAttributeInternal(LASTEVALUATIONDATE);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute LastEvaluationDate
   * @param value value to set the LastEvaluationDate
   */
  public void setLastEvaluationDate(Date value)
  {
    setAttributeInternal(LASTEVALUATIONDATE, value);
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
   * Sets <code>value</code> as attribute value for the calculated attribute CritViolations
   * @param value value to set the CritViolations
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
   * Sets <code>value</code> as attribute value for the calculated attribute WarnViolations
   * @param value value to set the WarnViolations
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
   * Sets <code>value</code> as attribute value for the calculated attribute MwarnViolations
   * @param value value to set the MwarnViolations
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
   * Sets <code>value</code> as attribute value for the calculated attribute ComplianceScore
   * @param value value to set the ComplianceScore
   */
  public void setComplianceScore(Number value)
  {
    setAttributeInternal(COMPLIANCESCORE, value);
  }


  /**
   * Gets the attribute value for the calculated attribute IsSystem
   * @return the IsSystem
   */
  public String getIsSystem()
  {
    return (String)getAttributeInternal(ISSYSTEM);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute IsSystem
   * @param value value to set the IsSystem
   */
  public void setIsSystem(String value)
  {
    setAttributeInternal(ISSYSTEM, value);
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
   * Sets <code>value</code> as attribute value for the calculated attribute CsDnameNlsid
   * @param value value to set the CsDnameNlsid
   */
  public void setCsDnameNlsid(String value)
  {
    setAttributeInternal(CSDNAMENLSID, value);
  }


  /**
   * Builds the compliance score cigar chart data for the calculated attribute CS
   * @return the chart data, or null when there is no compliance score
   */
  public Object getCS()
  {
  
    // No score means no chart; also guards the intValue calls below from null.
    if ( getComplianceScore()==null ) return null;
    
    StackedCigar cs =null;
        cs = new StackedCigar();
        // Width of 100 pixels matches the 0 to 100 score scale, so one unit is one pixel.
        cs.setWidthInPixel(100);
        cs.setHeight(10);
        cs.setUseBorder(true);
        // intValue truncates any fraction; a score of 72.9 draws a filled segment of 72.
        cs.addElement(new StackedCigar.CigarElement(StackedCigar.IMAGE_NEUTRAL_BORDER,
                                                    "Compliance Score",
                                                    getComplianceScore().intValue()));
    
                          // Remainder up to 100 fills the rest of the bar; for a score of 72 this
                          // segment is 28. A score above 100 would make it negative.
                          cs.addElement(new StackedCigar.CigarElement(StackedCigar.IMAGE_EMPTY_BORDER,
                                                                                 "empty",
                                                                                 100-getComplianceScore().intValue()));

    // Returns fresh chart data on every call; nothing is stored in the CS slot.
    return cs.getChartData();

  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute CS
   * @param value value to set the CS
   */
  public void setCS(Object value)
  {
    setAttributeInternal(CS, value);
  }


  /**
   * Gets the attribute value for the calculated attribute RootTargetName
   * @return the RootTargetName
   */
  public String getRootTargetName()
  {
    return (String)getAttributeInternal(ROOTTARGETNAME);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute RootTargetName
   * @param value value to set the RootTargetName
   */
  public void setRootTargetName(String value)
  {
    setAttributeInternal(ROOTTARGETNAME, value);
  }


  /**
   * Gets the attribute value for the calculated attribute RootTargetType
   * @return the RootTargetType
   */
  public String getRootTargetType()
  {
    return (String)getAttributeInternal(ROOTTARGETTYPE);
  }

  /**
   * Sets <code>value</code> as attribute value for the calculated attribute RootTargetType
   * @param value value to set the RootTargetType
   */
  public void setRootTargetType(String value)
  {
    setAttributeInternal(ROOTTARGETTYPE, value);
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
   * getAttrInvokeAccessor: dispatches to the attribute getters.
   * @param index 
   * @param attrDef 
   * @return the attribute value for the calculated attribute 
   * @throws Exception 
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
  {
    // Indexes within this enum's range go to the typed accessors; anything else is left to the
    // superclass.
    if(index >= AttributesEnum.firstIndex() && index < AttributesEnum.count())
    {
      // Subtracting firstIndex turns the absolute attribute index back into the enum ordinal.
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
    // Same range check as the getter, so reads and writes dispatch over identical indexes.
    if(index >= AttributesEnum.firstIndex() && index < AttributesEnum.count())
    {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      // Returns so the superclass setter is not also invoked for an index handled here.
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
