/*
 * Entity object for one resource reference of a project, holding ProjectId, Name, Url and a
 * Project association, keyed by ProjectId and Name. Typed getters and setters read and write slots
 * whose indexes come from the order of AttributesEnum. The framework's generic accessors map an
 * index back to an enum constant, which calls those same typed methods, so Name trimming and
 * logging apply on both paths. Entity validation is skipped until Name and Url both hold text.
 */
package oracle.sysman.sdkImpl.core.lm.model.entity;

import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;

import org.apache.log4j.Category;

public class ProjectResRefEOImpl extends EMEntityImpl
{
  private static final Category s_log = Category.getInstance(TaskResRefEOImpl.class.getName());
  /**
   * Holds the definition object once getDefinitionObject has looked it up; null before the first
   * call.
   */
  private static EMEntityDefImpl mDefinitionObject;

  /**
   * With either value null or empty the method returns without calling super, so no validation
   * errors are raised; a whitespace-only Name is trimmed to an empty string by setName and so also
   * counts as empty.
   */
  @Override
  public void validateEntity()
  {
    // Validation only runs once both Name and Url have been filled in
    if (getName() != null && !getName().isEmpty() &&
        getUrl() != null && !getUrl().isEmpty())
      super.validateEntity();
  }


  
  /**
   * Each constant's slot index is firstIndex plus its ordinal, which gives ProjectId 0, Name 1,
   * Url 2 and Project 3; reordering the constants changes the index constants below.
   */
  public enum AttributesEnum {
    ProjectId {
      public Object get(ProjectResRefEOImpl obj) {
        return obj.getProjectId();
      }

      public void put(ProjectResRefEOImpl obj, Object value) {
        // A value that is not an oracle.jbo.domain.Number, such as a java.lang.Integer, fails here
        // with ClassCastException.
        obj.setProjectId((Number)value);
      }
    },
    Name {
      public Object get(ProjectResRefEOImpl obj) {
        return obj.getName();
      }

      public void put(ProjectResRefEOImpl obj, Object value) {
        obj.setName((String)value);
      }
    },
    Url {
      public Object get(ProjectResRefEOImpl obj) {
        return obj.getUrl();
      }

      public void put(ProjectResRefEOImpl obj, Object value) {
        obj.setUrl((String)value);
      }
    },
    Project {
      public Object get(ProjectResRefEOImpl obj) {
        return obj.getProject();
      }

      public void put(ProjectResRefEOImpl obj, Object value) {
        obj.setProject((ProjectEOImpl)value);
      }
    };
    /**
     * Caches the values() array so that lookups do not allocate a new copy each time; the null
     * check is unsynchronized, so concurrent first calls may each build an array of the same
     * constants.
     */
    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;

    public abstract Object get(ProjectResRefEOImpl obj);

    public abstract void put(ProjectResRefEOImpl obj, Object value);

    public int index() {
      return firstIndex() + ordinal();
    }

    public static int firstIndex() {
      return firstIndex;
    }

    public static int count() {
      // Gives one past the last index, here 0 + 4 = 4.
      return (firstIndex() + staticValues().length);
    }

    public static AttributesEnum[] staticValues() {
      if (vals == null) {
        vals = AttributesEnum.values();
      }
      return vals;
    }
  }

  /**
   * Set once at class initialization from the enum order.
   */
  public static final int PROJECTID = AttributesEnum.ProjectId.index();
  public static final int NAME = AttributesEnum.Name.index();
  public static final int URL = AttributesEnum.Url.index();
  public static final int PROJECT = AttributesEnum.Project.index();


  /**@return the definition object for this instance class.
   */
  public static synchronized EntityDefImpl getDefinitionObject() {
    // The first call looks the definition up by its full name and caches it; the synchronized
    // method keeps concurrent first callers to a single lookup.
    if (mDefinitionObject == null) {
      mDefinitionObject = 
          (EMEntityDefImpl)EntityDefImpl.findDefObject("oracle.sysman.sdkImpl.core.lm.model.entity.ProjectResRefEO");
    }
    return mDefinitionObject;
  }

  public Number getProjectId()
  {
    return (Number)getAttributeInternal(PROJECTID);
  }

  public void setProjectId(Number value)
  {
    setAttributeInternal(PROJECTID, value);
  }

  public String getName()
  {
    return (String)getAttributeInternal(NAME);
  }

  public void setName(String value)
  {
    // Leading and trailing spaces are removed before storing, so " Docs " is stored as "Docs";
    // null passes through unchanged.
    value = (value != null) ? value.trim() : value;
    try 
    {
      // A JboException from setting Name is logged and then rethrown, so the caller can tell the
      // set failed and Name kept its earlier value.
      setAttributeInternal(NAME, value);
    } catch (JboException se) 
    {
      // Caught a Validation Exception, but print the message
      // in the log for debugging purpose
      s_log.warn("Found duplicate attachment Name : " + value);
      s_log.warn(se.getMessage());
      throw se;
    }
  }

  public String getUrl()
  {
    return (String)getAttributeInternal(URL);
  }

  public void setUrl(String value)
  {
    setAttributeInternal(URL, value);
  }

  /**getAttrInvokeAccessor
   * @param index
   * @param attrDef
   * @return
   * @throws Exception
   */
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception {
    // Indexes 0 to 3 are served by the enum; for example, index 2 resolves to Url and calls
    // getUrl. Any other index goes to the superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index <
  AttributesEnum.count())) {
      return
  AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }


  /**setAttrInvokeAccessor
   * @param index
   * @param value
   * @param attrDef
   * @throws Exception
   */
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception {
    if ((index >= AttributesEnum.firstIndex()) && (index <
                                                   AttributesEnum.count())){
      // Routing through the enum calls the typed setter, so a generic write to Name is trimmed
      // like a direct one.
      AttributesEnum.staticValues()[index -
          AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }


  public ProjectEOImpl getProject()
  {
    return (ProjectEOImpl)getAttributeInternal(PROJECT);
  }

  public void setProject(ProjectEOImpl value)
  {
    setAttributeInternal(PROJECT, value);
  }


  /**Builds the primary key of this entity.
   * @param ProjectId Attribute value
   * @param Name Attribute value
   * @return Constructed primary-key Object.
   */
  public static oracle.jbo.Key createPrimaryKey(Number ProjectId, String Name)
  {
    // Key values follow the parameter order, ProjectId first and then Name.
    return new Key(new Object[] {ProjectId, Name});
  }
}
