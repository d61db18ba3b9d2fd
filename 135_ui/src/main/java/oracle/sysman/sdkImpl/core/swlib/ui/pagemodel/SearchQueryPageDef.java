/*
 * Builds the model behind a search page: a registry of searchable attributes, reusable operator
 * definitions, and saved searches made of search fields. Attributes are registered by name in the
 * outer object's map. SearchFieldDef and SavedSearchDef are inner classes, so they need an
 * enclosing instance. Each search field looks up its attribute in that map when it is built, to
 * pick a default operator. Register attributes before adding fields that name them. Operator
 * choices come from three shared static lists chosen by the attribute's Java type, except for the
 * revision attribute, which gets a fresh list.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.adf.view.rich.model.AttributeDescriptor.ComponentType;
import oracle.adf.view.rich.model.ConjunctionCriterion.Conjunction;
import oracle.adf.view.rich.model.QueryDescriptor.QueryMode;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter.MODE;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.sdkImpl.core.swlib.ui.common.SWLibUtil;

public class SearchQueryPageDef
{

  public AttributeDef addAttributeDef(
    String name,
    String label,
    Class type,
    ComponentType componentType,
    boolean isLOV,
    Object[] lovValues,
    boolean isMandatory,
    boolean isUpdateable,
    MODE filterMode)
  {
    return addAttributeDef(name, label, type, componentType, isLOV, lovValues, isMandatory, isUpdateable, filterMode, false);
  }

  /**
   * Creates the map on first use and stores the new definition under its name, so a later call
   * with the same name replaces the earlier definition rather than adding a second one.
   */
  public AttributeDef addAttributeDef(
    String name,
    String label,
    Class type,
    ComponentType componentType,
    boolean isLOV,
    Object[] lovValues,
    boolean isMandatory,
    boolean isUpdateable,
    MODE filterMode,
    boolean entProp)
  {
    // These checks run only when assertions are enabled; otherwise a null name still becomes a map
    // key.
    assert name != null;
    assert type != null && type instanceof Class;

    AttributeDef attrDef = null;

    if (_attributes != null)
    {
      AttributeDef foundAttr = _attributes.get(name);

      if (foundAttr != null)
        _attributes.remove(name);

      attrDef = new AttributeDef(name, label, type, componentType, isLOV, lovValues, isMandatory, isUpdateable, filterMode, entProp);
      _attributes.put(name, attrDef);
    }
    else
    {
      _attributes = new HashMap<String, AttributeDef>();
      attrDef = new AttributeDef(name, label, type, componentType, isLOV, lovValues, isMandatory, isUpdateable, filterMode, entProp);
      _attributes.put(name, attrDef);
    }

    return attrDef;
  }

  public SavedSearchDef addSavedSearchDef(String name,
                                          boolean autoExecute,
                                          QueryMode mode,
                                          boolean saveResultsLayout,
                                          boolean showInList,
                                          boolean readOnly)

  {
    assert name != null;

    return new SavedSearchDef(name, autoExecute, mode, saveResultsLayout, showInList, readOnly);
  }

  /**
   * The copy always starts writable (readOnly false), whatever the source's setting. Its results
   * id, default flag and conjunctions are left at their constructor values rather than copied.
   * Each field is rebuilt as non-removable and non-entity-prop. Only its first value is carried
   * over, and that value is read again as a default, so the copy may choose its operator afresh.
   */
  public SavedSearchDef cloneSavedSearchDef(String name, SavedSearchDef savedSearchDef)
  {
    SavedSearchDef clone = new SavedSearchDef(name, savedSearchDef.isAutoExecute(), savedSearchDef.getMode(),
                                              savedSearchDef.isSaveResultsLayout(), savedSearchDef.isShowInList(), false);

    List<SearchFieldDef> searchFields = savedSearchDef.getSearchFields();

    // A source with no fields yet has a null list, so an empty list stands in and the copy also
    // ends up with no fields.
    for (SearchFieldDef fieldDef : searchFields != null ? searchFields : Collections.<SearchFieldDef>emptyList())
    {
      // get(0) cannot fail, because every SearchFieldDef appends a trailing null and so holds at
      // least one value; a field built with a null default therefore copies null.
      clone.addSearchFieldDef(fieldDef.getAttribute(), fieldDef.getBeforeConjunction(), fieldDef.getValues().get(0),
                              fieldDef.getOperator(), false);
    }

    return clone;
  }

  // Helpers

  public AttributeDef getAttributeDescriptor(String attrName)
  {
    if (_attributes != null)
    {
      return _attributes.get(attrName);
    }

    return null;

  }

  /**
   * Returns a new list on each call, so callers may change it freely. Order follows HashMap
   * iteration, not the order in which attributes were registered.
   */
  public List<AttributeDef> getAttributeDescriptors()
  {
    if (_attributes != null)
    {
      List<AttributeDef> attrDescList = new ArrayList<AttributeDef>();

      for (AttributeDef attDef : _attributes.values())
      {

        // Attributes whose filter mode is SEARCH_PANEL are kept out of this list, though
        // getAttributeDescriptor and getAttributes still return them.
        if (!attDef.getUIFilterMode().equals(MODE.SEARCH_PANEL))
          attrDescList.add(attDef);
      }

      return attrDescList;
    }

    return Collections.emptyList();
  }

  /**
   * Returns the live map itself, or null if no attribute has been added yet, so changes made by
   * callers change this model.
   */
  public Map<String, AttributeDef> getAttributes()
  {
    return _attributes;
  }


  /**
   * Each constant carries a resource-bundle key (first argument) used for its display label, and a
   * symbol (second argument) used for matching in fromKey.
   */
  public enum OperatorDef
  {
    NO_OPERATOR("NO_OPERATOR", ""),
    EQUALS("EQUALS", "="),
    NOT_EQUALS("NOT_EQUALS", "<>"),
    GREATER_THAN("GREATER_THAN", ">"),
    GREATER_THAN_EQUALS("GREATER_THAN_EQUALS", ">="),
    LESS_THAN("LESS_THAN", "<"),
    LESS_THAN_EQUALS("LESS_THAN_EQUALS", "<="),
    CONTAINS("CONTAINS", "LIKE"),
    DOES_NOT_CONTAIN("DOES_NOT_CONTAIN", "NOT LIKE"),
    STARTS_WITH("STARTS_WITH", "STARTSWITH"),
    NOT_STARTS_WITH("NOT_STARTS_WITH", "NOTSTARTSWITH"),
    ENDS_WITH("ENDS_WITH", "ENDSWITH"),
    NOT_ENDS_WITH("NOT_ENDS_WITH", "NOTENDSWITH"),
    BETWEEN("BETWEEN", "BETWEEN"),
    NOT_BETWEEN("NOT_BETWEEN", "NOT BETWEEN"),
    IN("In", "IN"),
    NOT_IN("Not In", " NOT IN"),
    LATEST_REVISION("LATEST_LBL", "LATEST_REVISION");


    private String _symbol;
    private String _label;

    private OperatorDef(String label, String operator)
    {
      _symbol = operator;
      _label = label;
    }

    public String getSymbol()
    {
      return _symbol;
    }

    /**
     * The bundle is looked up again on every call using the client's locale. ResourceBundle throws
     * MissingResourceException if the bundle or the key is absent.
     */
    public String getLabel()
    {
      String bundleName = "oracle.sysman.sdkImpl.core.swlib.ui.SdkcoreSwlibPublicUiMsg";
      ResourceBundle rb = ResourceBundle.getBundle(bundleName, NLSUtil.getClientLocale());
      return rb.getString(_label);
    }

    /**
     * Matches the key against each symbol with exact, case-sensitive equals, for example "<="
     * gives LESS_THAN_EQUALS and "LIKE" gives CONTAINS. A null or unmatched key falls through to
     * NO_OPERATOR. NOT_IN's symbol carries a leading space, so its key must match that exactly.
     */
    public static OperatorDef fromKey(String key)
    {
      OperatorDef op = OperatorDef.NO_OPERATOR;

      if (EQUALS.getSymbol().equals(key))
      {
        op = EQUALS;
      }
      else if (GREATER_THAN.getSymbol().equals(key))
      {
        op = GREATER_THAN;
      }
      else
      if (GREATER_THAN_EQUALS.getSymbol().equals(key))
      {
        op = GREATER_THAN_EQUALS;
      }
      else
      if (LESS_THAN.getSymbol().equals(key))
      {
        op = LESS_THAN;
      }
      else
      if (LESS_THAN_EQUALS.getSymbol().equals(key))
      {
        op = LESS_THAN_EQUALS;
      }
      else
      if (NOT_EQUALS.getSymbol().equals(key))
      {
        op = NOT_EQUALS;
      }
      else
      if (CONTAINS.getSymbol().equals(key))
      {
        op = CONTAINS;
      }
      else
      if (DOES_NOT_CONTAIN.getSymbol().equals(key))
      {
        op = DOES_NOT_CONTAIN;
      }
      else
      if (STARTS_WITH.getSymbol().equals(key))
      {
        op = STARTS_WITH;
      }
      else
      if (NOT_STARTS_WITH.getSymbol().equals(key))
      {
        op = NOT_STARTS_WITH;
      }
      else
      if (ENDS_WITH.getSymbol().equals(key))
      {
        op = ENDS_WITH;
      }
      else
      if (NOT_ENDS_WITH.getSymbol().equals(key))
      {
        op = NOT_ENDS_WITH;
      }
      else
      if (BETWEEN.getSymbol().equals(key))
      {
        op = BETWEEN;
      }
      else
      if (NOT_BETWEEN.getSymbol().equals(key))
      {
        op = NOT_BETWEEN;
      }
      else
      if (IN.getSymbol().equals(key))
      {
        op = IN;
      }
      else
      if (NOT_IN.getSymbol().equals(key))
      {
        op = NOT_IN;
      }
      else
      if (LATEST_REVISION.getSymbol().equals(key))
      {
        op = LATEST_REVISION;
      }

      return op;
    }

    /**
     * Tells how many input values the operator takes: BETWEEN and NOT_BETWEEN need a lower and an
     * upper bound, LATEST_REVISION needs none, and every other constant, including NO_OPERATOR,
     * takes one.
     */
    public int getOperandCount()
    {
      switch (this)
      {

        case BETWEEN:
        case NOT_BETWEEN:
          return 2;

        case LATEST_REVISION:
          return 0;

        default:
          return 1;
      }
    }


  }

  /**
   * Non-static inner class, so instances exist only through a SearchQueryPageDef, normally via
   * addAttributeDef.
   */
  public class AttributeDef
  {

    public AttributeDef(
      String name,
      String label,
      Class type,
      ComponentType componentType,
      boolean isLOV,
      Object[] lovValues,
      boolean isMandatory,
      boolean isUpdateable,
      MODE filterMode,
      boolean entProp)
    {
      _name = name;
      _label = label;
      _type = type;
      _isLOV = isLOV;
      _filterMode = filterMode;

      // LOV values are kept only for an LOV attribute with a non-empty array; otherwise the field
      // stays null and getListOfValues returns null.
      if (isLOV == true && lovValues != null && lovValues.length > 0)
      {
        _lovValues = lovValues;
      }

      _isMandatory = isMandatory;
      _isUpdateable = isUpdateable;
      _componentType = componentType;
      _entProp = entProp;
    }

    public boolean isEntityPropAttrDef()
    {
      return _entProp;
    }

    public String getName()
    {
      return _name;
    }

    public String getLabel()
    {
      return _label;
    }

    /**
     * LOV attributes and the type, sub-type, maturity status and status attributes get an empty
     * list, which leaves a SearchFieldDef on them with a null operator.
     */
    public final List<OperatorDef> getSupportedOperators()
    {

      /*
       * Type, sub-type, maturity status, status and LOV attributes
       * support no operators.
       */
      if (SWLibUtil.SearchFiltersUiMetadata.TYPE.equals(_name) ||
          SWLibUtil.SearchFiltersUiMetadata.SUB_TYPE.equals(_name) ||
          SWLibUtil.SearchFiltersUiMetadata.MATURITY_STATUS.equals(_name) ||
          SWLibUtil.SearchFiltersUiMetadata.STATUS.equals(_name) ||
          _isLOV)
      {
        return Collections.emptyList();
      }

      // The type is matched by exact class name. Only a declared type of java.lang.Number or
      // java.util.Date gets numeric or date operators. A subclass such as java.lang.Integer falls
      // through to the string list.
      String typeName = _type.getName();

      if (typeName.equals("java.lang.Number"))
      {
        // The revision attribute gets a new list, so the shared static list is not changed.
        // Example: the result is LATEST_REVISION, BETWEEN, NOT_BETWEEN, GREATER_THAN, and so on
        // through NOT_EQUALS, nine entries in all.
        if(SWLibUtil.SearchFiltersUiMetadata.REVISION.equals(_name))
        {
          List<OperatorDef> revisionFilterOpList = new ArrayList<OperatorDef>();

          // Add latest_revision op first
          revisionFilterOpList.add(OperatorDef.LATEST_REVISION);

          // Add other number ops now
          revisionFilterOpList.addAll(_NUMBER_OPERATOR_LIST);

          // return
          return revisionFilterOpList;
        }

        // The shared static list is returned as is, so adding to or removing from it would change
        // the operators of every numeric attribute.
        return _NUMBER_OPERATOR_LIST;
      }
      else if (typeName.equals("java.util.Date"))
      {
        return _DATE_OPERATOR_LIST;
      }

      return _STRING_OPERATOR_LIST;
    }

    public Class getType()
    {
      return _type;
    }

    public ComponentType getComponentType()
    {
      return _componentType;
    }

    public Object[] getListOfValues()
    {
      return _lovValues != null ? _lovValues : null;
    }

    public Object[] getListOfDfltValues()
    {
      return (_dfltLovValues != null ? _dfltLovValues : null);
    }

    /**
     * A null component type makes this call, and getMaximumLength, throw NullPointerException.
     */
    public int getLength()
    {

      if (_componentType.equals(ComponentType.inputDate) || _componentType.equals(ComponentType.inputNumberSpinbox))
      {
        // Date and number spinbox inputs get a fixed input length of 10
        return 10;
      }
      else
      {
        // Not required for other attrs.
        // Setting it to 0
        return 0;
      }
    }

    /**
     * Text inputs are capped at 100 characters. Any other component returns 0, which here means no
     * limit is given.
     */
    public int getMaximumLength()
    {
      if (_componentType.equals(ComponentType.inputText))
        return 100;
      else
        return 0;
    }

    /**
     * Ignored unless the attribute is an LOV and the array is non-empty. With storeAsdflt the same
     * array reference also becomes the default list, so later changes to either array show through
     * both getters.
     */
    public void setLovValues(Object[] lovValues, boolean storeAsdflt)
    {
      if (_isLOV == true && lovValues != null && lovValues.length > 0)
      {
        _lovValues = lovValues;
        if (storeAsdflt)
        {
          _dfltLovValues = lovValues;
        }
      }
    }

    public boolean isLOV()
    {
      return _isLOV;
    }

    public MODE getUIFilterMode()
    {
      return _filterMode;
    }

    public boolean isMandatory()
    {
      return _isMandatory;
    }

    public boolean isUpdateable()
    {
      return _isUpdateable;
    }

    private boolean _entProp = false;
    private String _name = null;
    private String _label = null;
    private ComponentType _componentType = null;
    private Class _type = null;
    private boolean _isLOV = false;
    private Object[] _lovValues = null;
    private Object[] _dfltLovValues = null;
    private boolean _isMandatory = false;
    private boolean _isUpdateable = false;
    private int _length;
    private int _maxLength;
    private MODE _filterMode;
  }

  /**
   * Inner Class SearchFieldDef
   * ==================================
   */
  public class SearchFieldDef
  {

    public SearchFieldDef(String attrName,
                          Conjunction conjunction,
                          Object defaultValue,
                          OperatorDef operator,
                          boolean isRemovable)
    {
      this(attrName, conjunction, defaultValue, operator, isRemovable, false);
    }

    public SearchFieldDef(String attrName,
                          Conjunction conjunction,
                          Object defaultValue,
                          OperatorDef operator,
                          boolean isRemovable,
                          boolean entProp)
    {
      _attrName = attrName;
      // A null or NONE conjunction becomes AND, so every field has a concrete conjunction to join
      // it to the field before it.
      _beforeConjunction = conjunction != null && conjunction != Conjunction.NONE ? conjunction : Conjunction.AND;

      _defaultValue = defaultValue;

      _isRemovable = isRemovable;

      List<OperatorDef> supportedOpers = getAttributeDef().getSupportedOperators();

      // The requested operator is kept only if the attribute supports it; otherwise the first
      // supported one is used. Example: BETWEEN on a string attribute becomes EQUALS. With no
      // supported operators, both operators stay null.
      if (supportedOpers.contains(operator))
      {
        _defaultOperator = operator;
      }
      else if (supportedOpers.size() > 0)
      {
        _defaultOperator = supportedOpers.get(0);
      }

      _selectedOperator = _defaultOperator;

      _values = new ArrayList<Object>();

      // A List default is spread into separate values and a scalar is added as one. The null added
      // below always follows. Example: default 5 gives [5, null], a default of [1, 10] gives [1,
      // 10, null], and a null default gives [null].
      if (_defaultValue != null && (_defaultValue instanceof List))
      {
        for (Object value : (List) _defaultValue)
        {
          _values.add(value);
        }
      }
      else if (_defaultValue != null)
      {
        _values.add(_defaultValue);
      }

      // Add second operand

      _values.add(null);

      _isEntityProp = entProp;
    } // Ctor

    public boolean isEntityPropSearchFieldDef()
    {
      return _isEntityProp;
    }

    /**
     * Looked up on each call rather than cached, so replacing the attribute with addAttributeDef
     * is seen here at once; an unregistered name gives null.
     */
    public AttributeDef getAttributeDef()
    {
      return SearchQueryPageDef.this.getAttributeDescriptor(_attrName);
    }

    /**
     * True for the type, sub-type, status and maturity status attributes, whose names come from
     * BasicPropertiesEnum rather than the SWLibUtil constants used in getSupportedOperators.
     */
    public boolean hasDependentCriterion()
    {
      return _attrName.equals(BasicPropertiesEnum.TYPE.getName()) ||
             _attrName.equals(BasicPropertiesEnum.SUB_TYPE.getName()) ||
             _attrName.equals(BasicPropertiesEnum.STATUS.getName()) ||
             _attrName.equals(BasicPropertiesEnum.MATURITY_STATUS.getName());
    }

    /**
     * An overload taking a String, not an override of Object.equals. It compares only the
     * attribute name, so collections that call equals(Object) do not use it.
     */
    public boolean equals(String attrName)
    {
      if (attrName != null)
      {
        return getAttribute().equals(attrName);
      }

      return false;
    }

    public String getAttribute()
    {
      return _attrName;
    }

    public Conjunction getBeforeConjunction()
    {
      return _beforeConjunction;
    }

    public OperatorDef getOperator()
    {
      return _selectedOperator;
    }

    public void setOperator(OperatorDef operator)
    {
      _selectedOperator = operator;
    }

    public Object getDefaultValue()
    {
      return _defaultValue;
    }

    public boolean isRemovable()
    {
      return _isRemovable;
    }

    /**
     * Returns the live list, so the UI can write entered values straight into it by position.
     */
    public java.util.List<Object> getValues()
    {
      return _values;
    }

    /**
     * Writes the defaults back over the first positions and leaves any later entries as they are.
     * Example: default 5 with values [7, 3] gives [5, 3]. A null default changes nothing.
     */
    public void resetValue()
    {
      if (_defaultValue != null && _defaultValue instanceof List)
      {
        int i = 0;
        for (Object value : (List) _defaultValue)
          _values.set(i++, value);
      }
      else if (_defaultValue != null)
      {
        _values.set(0, _defaultValue);
      }
    }

    public void setRemovable(boolean removable)
    {
      _isRemovable = removable;
    }

    private boolean _isEntityProp = false;
    private String _attrName = null;
    private Conjunction _beforeConjunction = null;
    private OperatorDef _defaultOperator = null;
    private OperatorDef _selectedOperator = null;
    private Object _defaultValue = null;
    private List<Object> _values = null;
    private boolean _isRemovable = false;

  }  // SearchFieldDef end

  /**
   * Inner Class SavedSearchDef
   * ==================================
   */

  public class SavedSearchDef
  {
    /**
     * _defaultConjunction is still null here, because its setter can run only after construction,
     * so the selected conjunction starts as null. A null mode becomes ADVANCED.
     */
    public SavedSearchDef(String name,
                          boolean autoExecute,
                          QueryMode mode,
                          boolean saveResultsLayout,
                          boolean showInList,
                          boolean readOnly)
    {
      assert name != null;

      _selectedConjunction = _defaultConjunction;
      _name = name;
      _uiHintAutoExecute = autoExecute;
      _uiHintMode = mode != null ? mode : QueryMode.ADVANCED;
      _uiHintSaveResultsLayout = saveResultsLayout;
      _uiHintShowInList = showInList;
      _uiHintResultsId = null;
      _uiHintDefault = false;
      _isReadOnly = readOnly;
      _searchFields = null;
    }

    public void addSearchFieldDef(String name,
                                  Conjunction conjunction,
                                  Object defaultValue,
                                  OperatorDef defaultOperator,
                                  boolean isRemovable)
    {
      if (_searchFields == null)
      {
        _searchFields = new ArrayList<SearchFieldDef>();
      }

      _searchFields.add(new SearchFieldDef(name, conjunction, defaultValue, defaultOperator, isRemovable));
    }

    /**
     * Inserts at the given position using List.add(index, element), which throws
     * IndexOutOfBoundsException if index is greater than the current number of fields.
     */
    public void addSearchFieldDef(String name,
                                  Conjunction conjunction,
                                  Object defaultValue,
                                  OperatorDef defaultOperator,
                                  boolean isRemovable,
                                  int index)
    {
      if (_searchFields == null)
      {
        _searchFields = new ArrayList<SearchFieldDef>();
      }

      _searchFields.add(index, new SearchFieldDef(name, conjunction, defaultValue, defaultOperator, isRemovable));
    }

    /**
     * Marks the new field as an entity property, so removeEntityPropSearchFieldDefs can later drop
     * it. The field is added at the end of the list.
     */
    public void addEntityPropSearchFieldDef(String name,
                                            Conjunction conjunction,
                                            Object defaultValue,
                                            OperatorDef defaultOperator,
                                            boolean isRemovable,
                                            int index)
    {
      if (_searchFields == null)
      {
        _searchFields = new ArrayList<SearchFieldDef>();
      }

      _searchFields.add(new SearchFieldDef(name,
                                conjunction,
                                defaultValue,
                                defaultOperator,
                                isRemovable,
                                true));

    }

    public void removeSearchFieldDef(SearchFieldDef searchFieldDef)
    {
      if (_searchFields == null)
        return;

      _searchFields.remove(searchFieldDef);
    }

    /**
     * Removes only the first field with that attribute name. If none exists, removal of null
     * leaves the list unchanged.
     */
    public void removeCriterion(String name)
    {
      SearchFieldDef sf = getSearchField(name);
      removeSearchFieldDef(sf);
    }

    public void removeEntityPropSearchFieldDefs()
    {
      if (_searchFields == null)
        return;

      // Removing through the iterator avoids the ConcurrentModificationException that removing
      // from the list inside a for-each loop would throw.
      ListIterator listIter = _searchFields.listIterator();
      while (listIter.hasNext())
      {
        SearchFieldDef sf = (SearchFieldDef)listIter.next();

        if (sf.isEntityPropSearchFieldDef())
          listIter.remove();
      }
    }

    /**
     * Computed from the fields rather than from _defaultConjunction. All fields sharing one
     * conjunction return it, mixed conjunctions return NONE. Example: AND, AND, OR gives NONE, and
     * an empty list gives NONE. Needs at least one prior add call, since a null field list throws
     * NullPointerException.
     */
    public Conjunction getDefaultConjunction()
    {
      boolean hasSameConj = true;
      boolean bFirst = true;
      Conjunction prevConj = Conjunction.NONE;

      for (SearchFieldDef field : _searchFields)
      {
        Conjunction currConj = field.getBeforeConjunction();

        if (!bFirst && !prevConj.equals(currConj))
        {
          hasSameConj = false;
          break;
        }

        prevConj = currConj;
        bFirst = false;
      }

      if (!hasSameConj)
        return Conjunction.NONE;

      return prevConj;

    }

    public void setDefaultConjunction(Conjunction conjunction)
    {
      _defaultConjunction = conjunction;
    }

    public void setName(String name)
    {
      _name = name;
    }

    public String getName()
    {
      return _name;
    }

    public String getResultsId()
    {
      return _uiHintResultsId;
    }

    /**
     * Linear search returning the first field whose attribute equals the name, or null when the
     * name is null, there are no fields, or nothing matches.
     */
    public SearchFieldDef getSearchField(String name)
    {
      SearchFieldDef retSf = null;

      if (_searchFields != null && name != null)
      {

        for (SearchFieldDef sf : _searchFields)
        {
          if (name.equals(sf.getAttribute()))
          {
            retSf = sf;
            break;
          }
        }
      }

      return retSf;
    }

    /**
     * Returns the live list, or null before the first field is added, so callers must check for
     * null as cloneSavedSearchDef does.
     */
    public java.util.List<SearchFieldDef> getSearchFields()
    {
      return _searchFields;
    } // getSearchFields

    public Conjunction getSelectedConjunction()
    {
      return _selectedConjunction;
    }

    public boolean isReadOnly()
    {
      return _isReadOnly;
    }

    public boolean isAutoExecute()
    {
      return _uiHintAutoExecute;
    }

    public QueryMode getMode()
    {
      return _uiHintMode;
    }

    public boolean isDefault()
    {
      return _uiHintDefault;
    }

    public boolean isShowInList()
    {
      return _uiHintShowInList;
    }

    public boolean isSaveResultsLayout()
    {
      return _uiHintSaveResultsLayout;
    }

    public void setAutoExecute(boolean autoExecute)
    {
      _uiHintAutoExecute = autoExecute;
    }

    public void setReadOnly(boolean readOnly)
    {
      _isReadOnly = readOnly;
    }

    public void setShowInList(boolean showInList)
    {
      _uiHintShowInList = showInList;
    } // setshowInList

    public void setDefault(boolean isDefault)
    {
      _uiHintDefault = isDefault;
    } // setDefault

    public void setResultsId(String resultsId)
    {
      _uiHintResultsId = resultsId;
    } // setResultsId

    public void setSaveResultsLayout(boolean saveLayout)
    {
      _uiHintSaveResultsLayout = saveLayout;
    } // setSaveResultsLayout

    public void setMode(QueryMode mode)
    {
      _uiHintMode = mode;
    } // setMode

    public void setSelectedConjunction(Conjunction selectedConjunction)
    {
      _selectedConjunction = selectedConjunction;
    }

    private Conjunction _defaultConjunction = null;
    private Conjunction _selectedConjunction = null;
    private String _name = null;
    private List<SearchFieldDef> _searchFields = null;
    private boolean _uiHintAutoExecute = false;
    private boolean _uiHintDefault = false;
    private boolean _uiHintShowInList = false;
    private String _uiHintResultsId = null;
    private QueryMode _uiHintMode = null;
    private boolean _uiHintSaveResultsLayout = false;
    private boolean _isReadOnly = false;
  }

  private Map<String, AttributeDef> _attributes = null;

  static private List<OperatorDef> _NUMBER_OPERATOR_LIST = new ArrayList<OperatorDef>();

  static private List<OperatorDef> _DATE_OPERATOR_LIST;

  static private List<OperatorDef> _STRING_OPERATOR_LIST;

  /**
   * The number and date lists hold the same eight operators in the same order; the string list
   * swaps the range operators for text-matching ones.
   */
  static
  {

    _NUMBER_OPERATOR_LIST.add(OperatorDef.BETWEEN);
    _NUMBER_OPERATOR_LIST.add(OperatorDef.NOT_BETWEEN);
    _NUMBER_OPERATOR_LIST.add(OperatorDef.GREATER_THAN);
    _NUMBER_OPERATOR_LIST.add(OperatorDef.LESS_THAN);
    _NUMBER_OPERATOR_LIST.add(OperatorDef.GREATER_THAN_EQUALS);
    _NUMBER_OPERATOR_LIST.add(OperatorDef.LESS_THAN_EQUALS);
    _NUMBER_OPERATOR_LIST.add(OperatorDef.EQUALS);
    _NUMBER_OPERATOR_LIST.add(OperatorDef.NOT_EQUALS);

    _DATE_OPERATOR_LIST = new ArrayList<OperatorDef>();
    _DATE_OPERATOR_LIST.add(OperatorDef.BETWEEN);
    _DATE_OPERATOR_LIST.add(OperatorDef.NOT_BETWEEN);
    _DATE_OPERATOR_LIST.add(OperatorDef.GREATER_THAN);
    _DATE_OPERATOR_LIST.add(OperatorDef.LESS_THAN);
    _DATE_OPERATOR_LIST.add(OperatorDef.GREATER_THAN_EQUALS);
    _DATE_OPERATOR_LIST.add(OperatorDef.LESS_THAN_EQUALS);
    _DATE_OPERATOR_LIST.add(OperatorDef.EQUALS);
    _DATE_OPERATOR_LIST.add(OperatorDef.NOT_EQUALS);

    _STRING_OPERATOR_LIST = new ArrayList<OperatorDef>();
    _STRING_OPERATOR_LIST.add(OperatorDef.EQUALS);
    _STRING_OPERATOR_LIST.add(OperatorDef.NOT_EQUALS);
    _STRING_OPERATOR_LIST.add(OperatorDef.STARTS_WITH);
    _STRING_OPERATOR_LIST.add(OperatorDef.NOT_STARTS_WITH);
    _STRING_OPERATOR_LIST.add(OperatorDef.ENDS_WITH);
    _STRING_OPERATOR_LIST.add(OperatorDef.NOT_ENDS_WITH);
    _STRING_OPERATOR_LIST.add(OperatorDef.CONTAINS);
    _STRING_OPERATOR_LIST.add(OperatorDef.DOES_NOT_CONTAIN);
  }
}
