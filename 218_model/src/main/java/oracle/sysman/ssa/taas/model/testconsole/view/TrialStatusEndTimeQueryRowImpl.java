/*
 * Backs one row of a view that joins two entities, a trial at position 0 and trial properties at
 * position 1, and exposes a single attribute, TrialId, as a DBSequence. The typed getter and
 * setter use index TRIALID through getAttributeInternal and setAttributeInternal. Index-based
 * framework access is routed through the one-constant AttributesEnum back to those same methods.
 */
package oracle.sysman.ssa.taas.model.testconsole.view;

import oracle.jbo.domain.DBSequence;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.ssa.taas.model.testconsole.entity.TrialEOImpl;
import oracle.sysman.ssa.taas.model.testconsole.entity.TrialPropsEOImpl;

public class TrialStatusEndTimeQueryRowImpl extends EMViewRowImpl
{
  /**
   * Always 0, since firstIndex is 0 and TrialId is the first and only enum constant.
   */
  public static final int TRIALID = AttributesEnum.TrialId.index();

  public TrialEOImpl getTrialEO()
  {
    return (TrialEOImpl) getEntity(0);
  }

  public TrialPropsEOImpl getTrialPropsEO()
  {
    // Position 1 is the second entity of this row; the cast to the trial properties entity type
    // throws ClassCastException if another type is there.
    return (TrialPropsEOImpl) getEntity(1);
  }

  /**
   * 
   * Gets the attribute value for TRIAL_ID using the alias name TrialId
   */
  public DBSequence getTrialId()
  {
    return (DBSequence) getAttributeInternal(TRIALID);
  }

  /**
   * 
   * Sets <code>value</code> as the attribute value for TRIAL_ID
   */
  public void setTrialId(DBSequence value)
  {
    setAttributeInternal(TRIALID, value);
  }

  /**
   * getAttrInvokeAccessor: generated method. Used to invoke generated attribute getters by attribute index.
   */
  @Override
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
  {
    // Only index 0 passes this check, because count() is 0 + 1; every other index goes to the
    // superclass accessor.
    if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count())
    {
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: generated method. Used to invoke generated attribute setters by attribute index.
   */
  @Override
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
  {
    if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count())
    {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }

  public enum AttributesEnum
  {
    TrialId
    {
      @Override
      public Object get(TrialStatusEndTimeQueryRowImpl obj)
      {
        return obj.getTrialId();
      }

      @Override
      public void put(TrialStatusEndTimeQueryRowImpl obj, Object value)
      {
        // A value that is not a DBSequence fails this cast with ClassCastException before anything
        // is stored.
        obj.setTrialId((DBSequence) value);
      }
    };

    public abstract Object get(TrialStatusEndTimeQueryRowImpl object);

    public abstract void put(TrialStatusEndTimeQueryRowImpl object, Object value);

    public int index()
    {
      return firstIndex() + ordinal();
    }

    public static int firstIndex()
    {
      return firstIndex;
    }

    public static int count()
    {
      return firstIndex() + staticValues().length;
    }

    public static AttributesEnum[] staticValues()
    {
      if (vals == null)
      {
        vals = AttributesEnum.values();
      }
      return vals;
    }

    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;
  }

}
