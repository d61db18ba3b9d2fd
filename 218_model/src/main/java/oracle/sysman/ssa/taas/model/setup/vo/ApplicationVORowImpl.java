/*
 * View row for an application whose EnvAppId, EnvAppName and Status live in attribute slots, while
 * its description is kept as a "Description" property in the child ApplicationProperty rowset. It
 * supplies the accessors that AbstractApplicationVORow declares, so the inherited property methods
 * can find and write child rows keyed by this row's EnvAppId. Framework attribute access by index
 * goes through AttributesEnum, the same dispatch pattern the property row uses.
 */
package oracle.sysman.ssa.taas.model.setup.vo;

import oracle.jbo.RowIterator;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emInternalSDK.core.testconsole.model.common.PropertyValue;
import oracle.sysman.ssa.taas.model.setup.eo.ApplicationEOImpl;
import oracle.sysman.ssa.taas.model.setup.vo.common.ApplicationVORow;

// ---------------------------------------------------------------------
// ---    View row for an application; the description is stored
// ---    as an application property.
// ---------------------------------------------------------------------
public class ApplicationVORowImpl extends AbstractApplicationVORow implements ApplicationVORow
{

  public ApplicationEOImpl getApplicationEO()
  {
    return (ApplicationEOImpl) getEntity(0);
  }

  public Number getEnvAppId()
  {
    return (Number) getAttributeInternal(ENVAPPID);
  }

  public void setEnvAppId(Number value)
  {
    setAttributeInternal(ENVAPPID, value);
  }

  public String getEnvAppName()
  {
    return (String) getAttributeInternal(ENVAPPNAME);
  }

  public void setEnvAppName(String value)
  {
    setAttributeInternal(ENVAPPNAME, value);
  }

  public Number getStatus()
  {
    return (Number) getAttributeInternal(STATUS);
  }

  public void setStatus(Number value)
  {
    setAttributeInternal(STATUS, value);
  }

  public String getDescription()
  {
    // Reads the child property instead of a slot of its own. A missing property yields an empty
    // string, not null.
    PropertyValue re = getPropertyValue("Description");
    return re == null ? "" : re.getString();
  }

  public void setDescription(String value)
  {
    // Goes through addProperty, so repeated calls update the single existing Description child
    // instead of adding another one. The encryption flag passed is false.
    this.addProperty("Description", new PropertyValue(value), false);
  }

  public RowIterator getApplicationProperty()
  {
    // The attribute at index 4 holds the child rowset, which AbstractApplicationVORow searches and
    // inserts into for every property operation.
    return (RowIterator) getAttributeInternal(APPLICATIONPROPERTY);
  }

  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
  {
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
  {
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }

  public static enum AttributesEnum
  {
    /**
     * Indices follow ordinal order: EnvAppId 0, EnvAppName 1, Status 2, Description 3,
     * ApplicationProperty 4, giving a count of 5. Index 3 dispatches to getDescription and
     * setDescription, so framework reads and writes of the description reach the property rowset.
     */
    EnvAppId
    {
      public Object get(ApplicationVORowImpl obj)
      {
        return obj.getEnvAppId();
      }

      public void put(ApplicationVORowImpl obj, Object value)
      {
        obj.setEnvAppId((Number) value);
      }
    },
    EnvAppName
    {
      public Object get(ApplicationVORowImpl obj)
      {
        return obj.getEnvAppName();
      }

      public void put(ApplicationVORowImpl obj, Object value)
      {
        obj.setEnvAppName((String) value);
      }
    },
    Status
    {
      public Object get(ApplicationVORowImpl obj)
      {
        return obj.getStatus();
      }

      public void put(ApplicationVORowImpl obj, Object value)
      {
        obj.setStatus((Number) value);
      }
    },
    Description
    {
      public Object get(ApplicationVORowImpl obj)
      {
        return obj.getDescription();
      }

      public void put(ApplicationVORowImpl obj, Object value)
      {
        obj.setDescription((String) value);
      }
    },
    ApplicationProperty
    {
      public Object get(ApplicationVORowImpl obj)
      {
        return obj.getApplicationProperty();
      }

      public void put(ApplicationVORowImpl obj, Object value)
      {
        // The child rowset has no typed setter, so its slot is written directly by its own index.
        obj.setAttributeInternal(index(), value);
      }
    };

    public abstract Object get(ApplicationVORowImpl object);

    public abstract void put(ApplicationVORowImpl object, Object value);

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
      // Exclusive upper bound for the accessor range checks: 0 plus 5 values gives 5.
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

    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;
  }

  public static final int ENVAPPID = AttributesEnum.EnvAppId.index();
  public static final int ENVAPPNAME = AttributesEnum.EnvAppName.index();
  public static final int STATUS = AttributesEnum.Status.index();
  public static final int DESCRIPTION = AttributesEnum.Description.index();
  public static final int APPLICATIONPROPERTY = AttributesEnum.ApplicationProperty.index();

  /**
   * Returns 1, the index of EnvAppName in the enum order.
   */
  public int getAppNameAttributeIndex()
  {
    return ENVAPPNAME;
  }
}
