/*
 * Typed row for the report view object, with four attributes: trial id, DB host name, report data
 * as an NCLOB and target DB. The nested enum gives each attribute a get and put that call the
 * typed accessors. The index constants come from each enum constant's ordinal plus firstIndex, and
 * the getters and setters pass those indexes to getAttributeInternal and setAttributeInternal. The
 * generic invoke-accessor methods send indexes inside the enum's range to the matching constant
 * and pass all others to the superclass.
 */
package oracle.sysman.ssa.taas.model.report.vo;

import oracle.jbo.domain.NClobDomain;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

public class AWRInfoVORowImpl extends EMViewRowImpl
{
  /**
   * The position of each constant sets its attribute index, so reordering them moves every index
   * constant below.
   */
  public enum AttributesEnum
  {
    Trialid
    {
      public Object get(AWRInfoVORowImpl obj)
      {
        return obj.getTrialid();
      }

      public void put(AWRInfoVORowImpl obj, Object value)
      {
        // A value that is not a Long throws ClassCastException here; each put below casts to its
        // own attribute type in the same way.
        obj.setTrialid((Long) value);
      }
    }
    ,
    Dbhostname
    {
      public Object get(AWRInfoVORowImpl obj)
      {
        return obj.getDbhostname();
      }

      public void put(AWRInfoVORowImpl obj, Object value)
      {
        obj.setDbhostname((String) value);
      }
    }
    ,
    Reportdata
    {
      public Object get(AWRInfoVORowImpl obj)
      {
        return obj.getReportdata();
      }

      public void put(AWRInfoVORowImpl obj, Object value)
      {
        obj.setReportdata((NClobDomain) value);
      }
    }
    ,
    Targetdb
    {
      public Object get(AWRInfoVORowImpl obj)
      {
        return obj.getTargetdb();
      }

      public void put(AWRInfoVORowImpl obj, Object value)
      {
        obj.setTargetdb((String) value);
      }
    }
    ;
    /**
     * The array is built on the first staticValues call and reused after that, because values()
     * returns a new array on each call.
     */
    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;

    public abstract Object get(AWRInfoVORowImpl object);

    public abstract void put(AWRInfoVORowImpl object, Object value);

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
      // Gives one past the last index: 0 + 4 = 4, so valid indexes run from 0 to 3.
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
   * Set when the class loads: TRIALID is 0, DBHOSTNAME 1, REPORTDATA 2 and TARGETDB 3.
   */
  public static final int TRIALID = AttributesEnum.Trialid.index();
  public static final int DBHOSTNAME = AttributesEnum.Dbhostname.index();
  public static final int REPORTDATA = AttributesEnum.Reportdata.index();
  public static final int TARGETDB = AttributesEnum.Targetdb.index();

  /**
   * This is the default constructor (do not remove)
   */
  public AWRInfoVORowImpl()
  {
  }

  public Long getTrialid()
  {
    return (Long) getAttributeInternal(TRIALID);
  }

  public void setTrialid(Long value)
  {
    setAttributeInternal(TRIALID, value);
  }

  public String getDbhostname()
  {
    return (String) getAttributeInternal(DBHOSTNAME);
  }

  public void setDbhostname(String value)
  {
    setAttributeInternal(DBHOSTNAME, value);
  }

  public NClobDomain getReportdata()
  {
    return (NClobDomain) getAttributeInternal(REPORTDATA);
  }

  public void setReportdata(NClobDomain value)
  {
    setAttributeInternal(REPORTDATA, value);
  }

  public String getTargetdb()
  {
    return (String) getAttributeInternal(TARGETDB);
  }

  public void setTargetdb(String value)
  {
    setAttributeInternal(TARGETDB, value);
  }

  /**
   * getAttrInvokeAccessor: generated method. Do not modify.
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
  {
    // For example, index 2 selects staticValues()[2], which is Reportdata, and calls
    // getReportdata; index 4 or a negative index goes to the superclass.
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
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      // This return keeps the superclass from also handling an index the enum has already set.
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
