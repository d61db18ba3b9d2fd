/*
 * Holds the editable state of one property type definition for an edit-properties dialog, and
 * answers UIX rendering lookups through the DataObject key protocol. Instances are seeded either
 * from a dictionary default or from an existing PropertyType, whose member type, enum choices,
 * initial value and constraints are copied in. Form submissions arrive field by field through
 * setParameter, then assertValidFormValues checks the required fields for the chosen type code.
 * selectValue serves values and flags computed from the current type code. _typeObject holds
 * either a PropertyType or a bare TypeCode, and getTypeCode bridges the two so every check can
 * work on a code.
 */
package oracle.sysman.emgc.provision.ui.model.component.property;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emgc.provision.component.properties.ConstraintConfig;
import oracle.sysman.emgc.provision.component.properties.ConstraintDefinition;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyPurposeType;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.properties.TypeCode;
import oracle.sysman.emgc.provision.ui.model.EnumeratedDataObject;
import oracle.sysman.emgc.provision.ui.model.ResourceDataObject;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Data object class for the Edit Properties Dialogs
 */

public class NewPropTypeData implements DataObject, Cloneable
{

	/**
	 * Returned by selectValue for LOCALIZE_KEY so page bindings can reach the localized resources
	 * of the property editor.
	 */
	static final ResourceDataObject RESOURCE_BUNDLE = 
      new ResourceDataObject(PropEditRsrc.LOCALIZER);
      static final String LOCALIZE_KEY = "localize";
	/**
	 * Most keys below serve both as form parameter names read by setParameter and as lookup keys
	 * answered by selectValue; the IS_ and SHOW_ keys are answered only by selectValue.
	 */
	public static final String NAME_KEY = "propName";
   public static final String IS_NAME_READONLY_KEY = "isPropNameReadOnly";
   public static final String TYPES_KEY = "types";
   public static final String MEMBER_TYPES_KEY = "memberTypes";
	public static final String SELECTED_TYPE_KEY = "selectedType";   
	public static final String SELECTED_TYPE_UI_INFO_KEY = "selectedTypeUIInfo";  
   public static final String PURPOSE_KEY = "purpose";
   public static final String SHARED_KEY = "isShared";
   public static final String TOP_LEVEL_KEY = "isTopLevel";
	public static final String SELECTED_MEMBER_TYPE_KEY = "selectedMemberType";  
	public static final String SELECTED_MEMBER_TYPE_UI_INFO_KEY = "selectedMemberTypeUIInfo";  
	public static final String IS_MEMBER_TYPE_KEY = "isMemberType";
	public static final String ARRAY_LENGTH_KEY = "arrayLength";
	public static final String IS_ARRAY_LENGTH_KEY = "isArrayLength";
	public static final String MAP_ELEM_NAME_KEY = "mapElemName";
	public static final String IS_MAP_ELEM_NAME_KEY = "isMapElemName";
	public static final String ENUM_ELEMS_KEY = "enumElems";
	public static final String IS_ENUM_TYPE_KEY = "isEnumType";
	public static final String IS_SECRET_KEY = "isSecret";
	public static final String SHOW_IS_SECRET = "showIsSecret";
	public static final String INITIAL_VALUE_KEY = "initValue";

   public static final String IS_INIT_VAL_BOOLEAN_KEY = "isInitValBoolean";
   /**
    * Looked up in selectValue, they yield the lowercase strings "true" and "false" from
    * Boolean.toString.
    */
   public static final String TRUE_VALUE_KEY = "TRUE";
   public static final String FALSE_VALUE_KEY = "FALSE";
   public static final String IS_INIT_VAL_DATE_KEY = "isInitValDate";
   public static final String IS_INIT_VAL_STRING_KEY = "isInitValString";
   public static final String IS_FIXED_TYPE_KEY = "isFixedType";

   public static final String SUPPORTED_CONSTRAINTS_KEY = "supportedConstraints";
   public static final String CONFIGURED_CONSTRAINTS_KEY = "configConstraints"; 
   public static final String IS_STRING_CONS_VALUE = "isStringConstVal"; 
   public static final String IS_NOT_NULL_CONS_VALUE = "isNotNullVal";

   public static final String CONFIGURED_VALUE_KEY = "configuredValue";

   public static final String IS_CONSTRAINTS_SUPPORTED_KEY = "isConstraintsSupported";
   public static final String IS_CONSTRAINTS_NOT_SUPPORTED_KEY = "isConstraintsNotSupported";

   /**
    * Used only when joining enum choices in the constructor; getEnumElems splits on a literal
    * comma, so the two must stay equal for the round trip to work.
    */
   private static final String ENUM_ELEMS_SEPARATOR = ",";

   /**
    * Option label meaning "keep the current type"; when a submitted type or member type equals its
    * toString, setParameter leaves the selection untouched.
    */
   private ResourceKey NO_CHANGE = PropEditRsrc.LBL_NO_CHANGE;
  
   /**
    * Either a PropertyType taken from the dictionary or an existing definition, or a TypeCode
    * chosen by key for container kinds.
    */
   private Object _typeObject;
   private Object _memberTypeObject=null;
   private String _name;
   private boolean _isNameModifiable = true;
   /**
    * Kept as the raw form string so a bad entry can be shown back; getArrayLength parses it
    * leniently and assertValidFormValues parses it strictly.
    */
   private String _arrayLengthStr = null;
   private String _mapElemName = null;
   private String _enumElems = null;
   /**
    * A String as typed, a Date when the text parsed under the locale's medium date-time format, or
    * the InitialValue attribute taken from an existing type.
    */
   private Object _initalValue = null;
   private  boolean _isFixedType=false;

	private boolean _isSecret = false;
   private PropertyDictionary _dict;
   /**
    * Null means no constraints; deleteConfiguredConstraints and cleanBeforeTypeChange reset it to
    * null rather than to an empty array.
    */
   ConstraintConfig[] _configuredConstraints = null;
   /**
    * The dictionary id or type-code key last picked in the UI. Null means no pick has been made
    * since construction or a type change, and selectValue then reports NO_CHANGE or the type-code
    * key.
    */
   private String _selectedTypeInUI = null;
   private String _selectedMemberTypeInUI = null;
   private PropertyPurposeType _purposeType = PropertyPurposeType.TOP_LEVEL_TYPE;


	/**
	 * New-property constructor: preselects the dictionary type with id "TYPE_Integer". The name
	 * stays null, so assertValidFormValues fails until a name is submitted.
	 */
	public NewPropTypeData(PropertyDictionary dict)
	{
      _dict = dict;    
      _selectedTypeInUI =  "TYPE_Integer";
      _typeObject = _dict.getType(_selectedTypeInUI);
	}

	/**
	 * Edit constructor: when typeObj is a PropertyType, its details are copied into the form
	 * fields; a plain TypeCode only sets the type.
	 */
	public NewPropTypeData(String name,
						   Object typeObj, PropertyDictionary dict)
	{
		_name         = name;
		_typeObject = typeObj;
    	if (_typeObject instanceof PropertyType)
    	{
       PropertyType tt = (PropertyType)_typeObject;                   
       // For array types the child count is the length, so a three-element array shows "3".
       _arrayLengthStr = tt.getChildTypeCount() + "";
       _isSecret = tt.isSecret();
       try
             {
              // A LIST keeps its member under the child name "[]" and an ARRAY under "[0]"; that
              // child becomes the member type preselected in the member dropdown.
              if (TypeCode.LIST.equals(tt.getTypeCode()))
              {
                _memberTypeObject = tt.getChildType("[]");
              }
              else if (TypeCode.ARRAY.equals(tt.getTypeCode()))
                 _memberTypeObject = tt.getChildType("[0]");
              else  if (TypeCode.ENUMERATED.equals(tt.getTypeCode())) 
              {
                // Choices are joined with the separator only between elements, so {"a","b","c"}
                // becomes "a,b,c" with no trailing comma.
                String[] enumArr = (String[])tt.getAttribute("Choices");
                if (enumArr!=null && enumArr.length>0)
                {
                   StringBuffer tmpEnumElems = new StringBuffer();
                   for (int i = 0 ; i < enumArr.length; i++)
                   {
                     tmpEnumElems.append(enumArr[i]);
                     if (i< enumArr.length-1)
                       tmpEnumElems.append(ENUM_ELEMS_SEPARATOR);
                   }
                   _enumElems = tmpEnumElems.toString();
                }
              }
             // All copying shares one try block, so an exception at any step skips the remaining
             // steps, for example the initial value and constraints when reading the choices
             // fails.
             if (tt.hasInitialValue())
              _initalValue = tt.getAttribute("InitialValue");

              // Copied into a fresh array so that later deletes and adds change this form's array
              // and not the one returned by the type.
              ConstraintConfig[] confConsts = tt.getActualConstraints();
              if (confConsts!=null && confConsts.length>0)
              {
                _configuredConstraints = new ConstraintConfig[confConsts.length];
                for (int i = 0 ; i < confConsts.length; i++)
                  _configuredConstraints[i] = confConsts[i];
              }

             }
          catch(Exception e)
             {
               // not set init val
              }
       }

    _dict = dict;
	}

  /**
   * Copies the type data only; the name-modifiable flag, purpose, fixed flag and UI selections
   * take their field defaults, and the constraint array reference is shared rather than copied.
   */
  public NewPropTypeData(NewPropTypeData other)
  {
    _name = other._name;
    _typeObject = other._typeObject;
    _memberTypeObject = other._memberTypeObject;
    _arrayLengthStr = other._arrayLengthStr;
    _mapElemName = other._mapElemName;
    _enumElems = other._enumElems;
    _initalValue = other._initalValue;
    _isSecret = other._isSecret;
    _configuredConstraints = other._configuredConstraints;
    _dict = other._dict;
  }

 /**
  * Clears everything tied to the old type so that its member type, enum choices, initial value and
  * constraints do not carry over. The name, purpose, fixed flag and dictionary are kept, and
  * _typeObject stays null until a TYPES_KEY value is submitted.
  */
 public void cleanBeforeTypeChange()
 {
   _typeObject =  null;
   _memberTypeObject = null;
   _arrayLengthStr = null;
   _mapElemName  = null;
   _enumElems  = null;
   _initalValue  = null;
   _isSecret  = false;
   _selectedTypeInUI = null;
   _selectedMemberTypeInUI = null;
   _configuredConstraints  = null;
 }

	public String getName()
	{
		return _name;
	}

   public void setNameModifiable(boolean isNameModifiable)
   {
     _isNameModifiable = isNameModifiable;  
   }
   
   public boolean isNameModifiable()
   {
     return _isNameModifiable;  
   }


	public Object getTypeObj()
	{
		return _typeObject;
	}

	/**
	 * A PropertyType gives its own code and a TypeCode is returned by cast; null gives null, and
	 * any other object type throws ClassCastException.
	 */
	public TypeCode getTypeCode(Object typeObj)
	{
		return (typeObj instanceof PropertyType ? 
				((PropertyType)typeObj).getTypeCode() :
             (TypeCode)typeObj);
	}

   public Object getInitialValue()
   {
     return _initalValue;
   }

	public boolean isSecret()
	{
		return _isSecret;
	}

	public void setSecret(boolean isSecret)
	{
    _isSecret = isSecret;
	}

	public Object getMemberTypeObj()
	{
		return _memberTypeObject;
	}

  
	/**
	 * Any parse failure gives 0, including a null string (NumberFormatException) and text such as
	 * "abc".
	 */
	public int getArrayLength()
	{
   try
   {
     return Integer.parseInt(_arrayLengthStr);   
   }
   catch(Exception e)
   {
     return 0;  
   }

	}

  public String getMapElementName()
  {
   _mapElemName = "Change Me";
    return _mapElemName;
  }

	/**  
     *  Return the true enum elements as a String[].
     *  The displayed String is a localized string but the return value
     *  is a non-localized String.
     *  
     */
	public String[] getEnumElems()
	{
      // Splits on commas, trims each token and drops blank ones, so " a, ,b " gives {"a","b"}.
      // Null is returned only when nothing was entered, and an input of only commas gives an empty
      // array.
      if (_enumElems==null)
        return null;
      StringTokenizer tokenizer = new StringTokenizer(_enumElems,",");   
      ArrayList enumElemsList = new ArrayList();   
      String token = null;
      while (tokenizer.hasMoreTokens())
      {
        token = tokenizer.nextToken();
        if (token!=null && token.trim().length()>0)
        {
          enumElemsList.add(token.trim());
        }
      }    
      String[] result =new String[enumElemsList.size()];
      enumElemsList.toArray(result);
		return result;
	}
  
  public PropertyPurposeType getPurposeType()
  {
    return _purposeType;  
  }

  public void setPurposeType(PropertyPurposeType purposeType)
  {
    _purposeType = purposeType;
  }

   public PropertyDictionary getDictionary()
   {
     return _dict;
   }


  public String getSelectedTypeInUI()
  {
    return _selectedTypeInUI;  
  }   

  public  String getSelectedMembetTypeInUI()
  {
    return _selectedMemberTypeInUI;  
  }

  public ConstraintConfig[] getConfiguredConstraints()
  {
    return _configuredConstraints;  
  }

   /**
    * Initial values apply only to scalar kinds, so MAP, LIST, ENUMERATED and ARRAY give false. A
    * null type gives a null code, which matches none of these, so the result is true.
    */
   boolean isInitValue()
   {
     TypeCode code = getTypeCode(_typeObject);
     return !TypeCode.MAP.equals(code) &&
						   !TypeCode.LIST.equals(code) &&
						   !TypeCode.ENUMERATED.equals(code) &&
						   !TypeCode.ARRAY.equals(code);
   }


  /**
   * The secret option is offered only for STRING types.
   */
  boolean isShowSecure()
  {
     TypeCode code = getTypeCode(_typeObject);
     return TypeCode.STRING.equals(code);
  }

  boolean isFixedType()
  {
    return _isFixedType;
  }

  void setFixedType(boolean isFixedType)
  {
    _isFixedType = isFixedType;
  }

	/**
	 * Options are listed in this order: one entry per shared dictionary type coded by its index,
	 * then the four container type codes, then NO_CHANGE when the current type is a PropertyType.
	 * The post-increment passes the value i has after the loop, so with five shared types
	 * NO_CHANGE gets code 5.
	 */
	private Object getAvailablePropertyTypes()
	{
      ArrayList resultTypes = new ArrayList();
      String[] sharedTypes = _dict.getTypeIds( PropertyPurposeType.SHARED_TYPE);      
      int i = 0;
      for (i = 0; i < sharedTypes.length ; i++)
          resultTypes.add(new PropertyTypeOptionEntry(i,new PropEditRsrc(sharedTypes[i])));
			resultTypes.add(TypeCode.MAP);
			resultTypes.add(TypeCode.ARRAY);
			resultTypes.add(TypeCode.LIST);
			resultTypes.add(TypeCode.ENUMERATED);
      if (_typeObject instanceof PropertyType)
            resultTypes.add(new PropertyTypeOptionEntry(i++,NO_CHANGE));
			Enumerated[] resultArray = new Enumerated[resultTypes.size()];
			resultTypes.toArray(resultArray) ;
		    return EnumeratedDataObject.toDataObjects(resultArray);
	}

	/**
	 * Same as the type list but without the container codes, so member types can only be shared
	 * dictionary types.
	 */
	private Object getMemberPropertyTypes()
	{
      ArrayList resultTypes = new ArrayList();
      String[] sharedTypes = _dict.getTypeIds( PropertyPurposeType.SHARED_TYPE);      
      int i = 0;
      for (i =0; i < sharedTypes.length ; i++)
          resultTypes.add(new PropertyTypeOptionEntry(i,new PropEditRsrc(sharedTypes[i]))); 
      if (_memberTypeObject instanceof PropertyType) 
        resultTypes.add(new PropertyTypeOptionEntry(i++,NO_CHANGE));
			Enumerated[] resultArray = new Enumerated[resultTypes.size()];
			resultTypes.toArray(resultArray) ;
		return EnumeratedDataObject.toDataObjects(resultArray);
	}

	/**
	 * Values are trimmed and a blank value becomes null, so submitting spaces clears a field.
	 * Unknown parameter names are ignored.
	 */
	public void setParameter(String name, String value, Locale locale) 
                                      throws LocalizedException
	{

		if (value!=null)
      value = value.trim();     
    if (value!=null && value.length()<1)
    {
      value = null;
    }
    if (NAME_KEY.equals(name))
		{
      _name = value;
		}		
    else if (TYPES_KEY.equals(name))
		{
      if (NO_CHANGE.toString().equals(value))
        return;    
      // The value is first looked up as a dictionary id; if the dictionary has no such type, it is
      // read as a TypeCode key, which is how the container options resolve. The raw value is
      // recorded so SELECTED_TYPE_KEY echoes it.
      _typeObject = _dict.getType(value);
      if (_typeObject==null)
        _typeObject = TypeCode.fromKey(value);
      _selectedTypeInUI = value;
    }
    else if (PURPOSE_KEY.equals(name))
		{
      // Any value other than SHARED_KEY, including null, selects the top-level purpose.
      _purposeType =  (SHARED_KEY.equals(value)  ? 
        PropertyPurposeType.SHARED_TYPE: PropertyPurposeType.TOP_LEVEL_TYPE);
		}
    else if (SELECTED_MEMBER_TYPE_KEY.equals(name))
		{
      if (NO_CHANGE.toString().equals(value))
        return;    
      // Unlike TYPES_KEY there is no TypeCode fallback, matching the member option list, which
      // offers only dictionary types.
      _memberTypeObject = _dict.getType(value);
      _selectedMemberTypeInUI = value;
		}
    else if (MAP_ELEM_NAME_KEY.equals(name))
		{
      _mapElemName = value;
		}
    else if (ARRAY_LENGTH_KEY.equals(name))
		{
      _arrayLengthStr = value;
		}
		else if (ENUM_ELEMS_KEY.equals(name))
		{
      _enumElems = value;
		}
		else if (INITIAL_VALUE_KEY.equals(name))
		{
      if ("******".equals(value))
        return;//secret was not changed. 
      // The text is stored first and replaced only when it parses as a medium date-time in the
      // given locale. On failure the String remains, which assertValidFormValues later rejects for
      // DATE types.
      _initalValue = value;
      try
              {
                DateFormat fmt = DateFormat.getDateTimeInstance(
                DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
                _initalValue = fmt.parse((String)_initalValue);
                
              }
             catch(Exception e)
             {
                
                //no init val
              }
		}
    else if (IS_SECRET_KEY.equals(name))
		{
      // The submitted value is not inspected, so receiving this parameter always sets the flag;
      // only setSecret or cleanBeforeTypeChange clear it.
      _isSecret = true;
    }
	}

	/**
	 * Checks run in a fixed order and the first failure is thrown as a LocalizedException naming
	 * the offending field. The name must be present, and MAP, ARRAY and ENUMERATED each need their
	 * own extra field.
	 */
	public void assertValidFormValues() throws LocalizedException
	{

      if (_name==null)
      {
        throw new LocalizedException(
			PropEditRsrc.MSG_MISSING_FIELD,
			new Object[] {PropEditRsrc.LBL_PROP_NAME});
      }
      TypeCode code = getTypeCode(_typeObject);
			if (TypeCode.MAP.equals(code) &&
                        _mapElemName==null)
            {
				throw new LocalizedException(
										PropEditRsrc.MSG_MISSING_FIELD,
										new Object[] {PropEditRsrc.LBL_PROP_NAME});

			}
      if (TypeCode.ARRAY.equals(code))
      {
        if (_arrayLengthStr==null)
              throw new LocalizedException(
										PropEditRsrc.MSG_MISSING_FIELD,
										new Object[] {PropEditRsrc.LBL_ARRAY_LENGTH});
        try
        {
          // "0", "-2" and "abc" all end in the catch block and are reported as an invalid array
          // length; the inner exception's text is discarded.
          int arrayLength = Integer.parseInt(_arrayLengthStr.toString());
          if (arrayLength<1 ) throw new Exception("Array Length cant be negative ");

        }
        catch(Exception err)
        {   
          throw new LocalizedException(
                  PropEditRsrc.MSG_INVALID_VALUE,
                  new Object[] {PropEditRsrc.LBL_ARRAY_LENGTH});
        }
      }
      if (TypeCode.ENUMERATED.equals(code) &&
				_enumElems==null)
            {
					throw new LocalizedException(
                  PropEditRsrc.MSG_MISSING_FIELD,
                  new Object[] {PropEditRsrc.LBL_ENUM_ELEMS});
			}
      // A DATE type accepts an initial value only if setParameter managed to parse it into a Date.
      if (_initalValue!=null &&
            TypeCode.DATE.equals(code) )
          {
            if (!(_initalValue instanceof Date))
		  throw new LocalizedException(
                PropEditRsrc.MSG_INVALID_VALUE,
                new Object[] {PropEditRsrc.LBL_INIT_VALUE});
      }
	}

   /**
    * Returns null rather than an empty list when nothing is supported, which the
    * IS_CONSTRAINTS_SUPPORTED and IS_CONSTRAINTS_NOT_SUPPORTED lookups test for.
    */
   public Object getSupportedConstraints() throws PropertyException
   {

     ConstraintDefinition[] defs = getSupportedConstraintDefs();

     if (defs==null || defs.length<1 )
       return null;

     ListDataObjectList list = new ListDataObjectList();
    
     for (int i =0 ; i < defs.length ; i++)
     {
         list.addItem(new ConstraintDefDataObj(defs[i]));
     }
    

    return list;
   }

   /**
    * An existing PropertyType reports its constraints directly. A bare TypeCode first needs a
    * temporary type built by PropertyTypeEditContext from the dictionary, the code and this form,
    * and a null result there gives null definitions.
    */
   private ConstraintDefinition[] getSupportedConstraintDefs() throws PropertyException
   {
     ConstraintDefinition[] defs = null;
     if (_typeObject instanceof PropertyType)
     {
       PropertyType tt = (PropertyType)_typeObject;

       defs = tt.getSupportedConstraints();
     }
     else
     {
       PropertyType dummyType = PropertyTypeEditContext.createPropertyFromTypeCode(_dict, getTypeCode(_typeObject), this);
       if (dummyType!=null) defs = dummyType.getSupportedConstraints(); 
     }

     return defs;
   }

   /**
    * An empty selection is an error, while having no constraints is a silent no-op. Indices follow
    * the order that getConfiguredConstraintsUI lists, and repeated indices are harmless. For
    * example, deleting {0,2} from [c0,c1,c2] marks those entries null and compacts the array to
    * [c1].
    */
   public void deleteConfiguredConstraints(int[] selectedIndices) throws LocalizedException
   {
     if (selectedIndices==null || selectedIndices.length<1)
       throw new LocalizedException(PropEditRsrc.MSG_NO_CONSTRAINT_SELECTED);
     if (_configuredConstraints == null)
        return;  
     for (int i = 0; i < selectedIndices.length; i++)
           _configuredConstraints[selectedIndices[i]] = null;

    ArrayList newConstraints = new ArrayList();

    for (int i = 0; i < _configuredConstraints.length; i++)
     {
       if (_configuredConstraints[i]!=null)
          newConstraints.add(_configuredConstraints[i]);
    }

   if (newConstraints.size()==0)
      _configuredConstraints = null;
   else
   {
      _configuredConstraints = new ConstraintConfig[newConstraints.size()];
      newConstraints.toArray(_configuredConstraints);
   }

   }

   public void addConstraint(String consName, String consValue)throws PropertyException
   {
      //consName is the non-localized name of the constraint.
       if (consName==null)
        return;

       // Only the "LBL_EmptyValue" constraint may be added without a value; any other constraint
       // with a blank value is silently ignored.
       boolean isNullCons = "LBL_EmptyValue".equals(consName);
       
       if (!isNullCons  && (consValue==null 
           || "".equals(consValue.trim()))) return;       
       
       ConstraintDefinition[] defs = getSupportedConstraintDefs();
       
       if (defs==null || defs.length<1)
        return;

      ConstraintDefinition selectedConstraintDef = null;

      // Matched on the non-localized name key, as ConstraintDefDataObj exposes under NAME_KEY_KEY;
      // an unmatched name adds nothing.
      for (int i = 0 ; i < defs.length ; i++)
      {
        if (consName.equals(defs[i].getNameKey().toString()))
           {selectedConstraintDef = defs[i];break;}  
      }

     if (selectedConstraintDef==null)
        return;

      // The value's type is the config-properties child named after the constraint, and its setter
      // converts the submitted string into a typed value.
      PropertyType consValType = 
         selectedConstraintDef.getConfigProperties().getChildType(consName);

     PropertySetter setter = consValType.newProperty();

     setter.setFromString(consValue);
    
    Object consValueObj = setter.get();
    
    // Each config holds a single entry keyed by the constraint name; ConstraintConfigDataObject
    // shows the first value of this map.
    Map map = new HashMap();
    
    map.put(consName, consValueObj);
    
    ConstraintConfig newConstraintConfig = new ConstraintConfig(selectedConstraintDef, map);

     // A config whose definition has the same name key is replaced in place, keeping its position
     // and its original definition; otherwise the new config is appended at the end, so this path
     // keeps one config per name.
     if (_configuredConstraints!=null && _configuredConstraints.length!=0)
     {
       for (int i = 0 ; i < _configuredConstraints.length ; i++)
         {
           if (_configuredConstraints[i].getDefinition().getNameKey().toString().equals(consName))
           {
             _configuredConstraints[i] = new ConstraintConfig(_configuredConstraints[i].getDefinition(),map);
             return;
           }       
         }

       ArrayList newConsList = new ArrayList();

       for (int i = 0 ; i < _configuredConstraints.length ; i++)
                newConsList.add(_configuredConstraints[i]);

        newConsList.add(newConstraintConfig);

         _configuredConstraints = new ConstraintConfig[newConsList.size()];
         newConsList.toArray(_configuredConstraints);

     }
     else
         _configuredConstraints = new ConstraintConfig[] {newConstraintConfig};
   }

 /**
  * Rows are built in array order, so a selected row index is directly usable by
  * deleteConfiguredConstraints.
  */
 public Object getConfiguredConstraintsUI() 
 {
   if (_configuredConstraints==null || _configuredConstraints.length<1)
     return null;
   ListDataObjectList list = new ListDataObjectList();    
   for (int i =0 ; i < _configuredConstraints.length ; i++)     
       list.addItem(new ConstraintConfigDataObject(_configuredConstraints[i]));        
	return list;
  }

 

 public void clearInitialValue()
 {
   _initalValue = null;  
 }

 


   /**
    * The type code is computed once for the flag lookups. An unknown key gives null, and any
    * exception is logged to the rendering context with null returned so the page still renders.
    */
   public Object selectValue(RenderingContext rc, Object key)
	{
		Object result   = null;

		Locale locale   = rc.getLocaleContext().getLocale();
		try
      {
        TypeCode code = getTypeCode(_typeObject);       
        if (NAME_KEY.equals(key))
		{
            result = _name;
		}
		else if (IS_NAME_READONLY_KEY.equals(key))
		{
      result = isNameModifiable()? Boolean.FALSE: Boolean.TRUE;
		}
    else if (TYPES_KEY.equals(key))
		{ 
					result = getAvailablePropertyTypes();
		}
    else if (MEMBER_TYPES_KEY.equals(key))
		{
					result = getMemberPropertyTypes();
		}
		
		else if (SELECTED_TYPE_KEY.equals(key))
		{
      // A pick made in the UI wins. Otherwise an existing PropertyType shows the NO_CHANGE label,
      // and a TypeCode shows its key, which matches the option values in the type list.
      result =  (_selectedTypeInUI!=null? 
                _selectedTypeInUI : (_typeObject instanceof PropertyType ? 
                              NO_CHANGE.toString() : getTypeCode(_typeObject).getKey().toString()));              
		}
		else if (SELECTED_TYPE_UI_INFO_KEY.equals(key))
		{
      // The hint is produced only while NO_CHANGE is shown for an existing type; it formats the
      // localized type-code name into LBL_CURR_SELECTED_TYPE_UI.
      String typeStr = ((_selectedTypeInUI==null && 
                        _typeObject instanceof PropertyType) ?
                         getTypeCode(_typeObject).getKey().localize(locale) : null);
      if (typeStr==null) return null;
      result = PropEditRsrc.LBL_CURR_SELECTED_TYPE_UI.localize(locale, new Object[] {typeStr});
      }              
    else if (SHARED_KEY.equals(key))
		{
      result = (PropertyPurposeType.TOP_LEVEL_TYPE.equals(_purposeType )? 
                 Boolean.FALSE : Boolean.TRUE);
		}
    else if (TOP_LEVEL_KEY.equals(key))
		{
      result =  (PropertyPurposeType.TOP_LEVEL_TYPE.equals(_purposeType) ?
               Boolean.TRUE: Boolean.FALSE);
    }	
    else if (SELECTED_MEMBER_TYPE_KEY.equals(key))
		{
      result =  (_selectedMemberTypeInUI!=null? 
                _selectedMemberTypeInUI : (_memberTypeObject instanceof PropertyType ? 
                              NO_CHANGE.toString() : getTypeCode(_memberTypeObject).getKey().toString()));                          
		}
		else if (SELECTED_MEMBER_TYPE_UI_INFO_KEY.equals(key))
		{
      String typeStr = ((_selectedMemberTypeInUI==null && 
                        _memberTypeObject instanceof PropertyType) ?
                         getTypeCode(_memberTypeObject).getKey().localize(locale) : null);
      if (typeStr!=null)
      {
        result = PropEditRsrc.LBL_CURR_SELECTED_TYPE_UI.localize(locale, new Object[] {typeStr});
      }
      else
        return null;
      }
		else if (ARRAY_LENGTH_KEY.equals(key))
		{
			result = _arrayLengthStr;
		}
		else if (MAP_ELEM_NAME_KEY.equals(key))
		{
			result = _mapElemName;
		}
		else if (ENUM_ELEMS_KEY.equals(key))
		{
			result = _enumElems;
		}
		else if (INITIAL_VALUE_KEY.equals(key))
		{
		  // A Date is formatted with the same medium/medium locale format that setParameter
		  // parses, so an unedited value survives a submit.
		  result = (_initalValue==null || (_initalValue instanceof String)? _initalValue :
             (_initalValue instanceof Date? 
              DateFormat.getDateTimeInstance(
                DateFormat.MEDIUM, DateFormat.MEDIUM, locale).format((Date)_initalValue)
              :  _initalValue.toString()) );
      
		}
		else if (IS_SECRET_KEY.equals(key))
		{
			result = new Boolean(_isSecret);
		}
    else if (SHOW_IS_SECRET.equals(key))
	  {
      result = new Boolean(isShowSecure());      
    }
		else if (IS_MEMBER_TYPE_KEY.equals(key))
		{
			// The member-type selector applies only to ARRAY and LIST.
			result =  !(TypeCode.ARRAY.equals(code) ||
						  TypeCode.LIST.equals(code)) ? 
							Boolean.FALSE : Boolean.TRUE;
		}
		else if (IS_MAP_ELEM_NAME_KEY.equals(key))
		{
			result =  TypeCode.MAP.equals(code)?  Boolean.TRUE : Boolean.FALSE;
		}
		else if (IS_ARRAY_LENGTH_KEY.equals(key))
		{
		    result =  (TypeCode.ARRAY.equals(code)) ? 
								Boolean.TRUE : Boolean.FALSE;
		}
		else if (IS_ENUM_TYPE_KEY.equals(key))
		{
		    result =  (TypeCode.ENUMERATED.equals(code)) ? 
								Boolean.TRUE : Boolean.FALSE;
		}
		else if (IS_INIT_VAL_BOOLEAN_KEY.equals(key))
		{
		    result =  (TypeCode.BOOLEAN.equals(code)) ? 
								Boolean.TRUE : Boolean.FALSE;
		}
    else if (IS_INIT_VAL_DATE_KEY.equals(key))
		{
		    result =  (TypeCode.DATE.equals(code)) ? 
								Boolean.TRUE : Boolean.FALSE;
    }
    else if (IS_INIT_VAL_STRING_KEY.equals(key))
		{
		    result =  TypeCode.NUMERIC.equals(code) || 
              TypeCode.STRING.equals(code) ||
              TypeCode.ENUMERATED.equals(code) ? 
								Boolean.TRUE : Boolean.FALSE;
    }
    else if (IS_STRING_CONS_VALUE.equals(key))
		{   
		    result =  TypeCode.NUMERIC.equals(code) || 
              TypeCode.STRING.equals(code) ? 
								Boolean.TRUE : Boolean.FALSE;
    }
    else if (IS_NOT_NULL_CONS_VALUE.equals(key))
		{   
		    // Always the inverse of IS_STRING_CONS_VALUE for the same type code.
		    result =  TypeCode.NUMERIC.equals(code) || 
              TypeCode.STRING.equals(code) ? 
								Boolean.FALSE: Boolean.TRUE;
    }
		else if (TRUE_VALUE_KEY.equals(key))
		{   
		    result =  Boolean.TRUE.toString();
       }
		else if (FALSE_VALUE_KEY.equals(key))
		{   
		    result =  Boolean.FALSE.toString();
       }
     else if (IS_FIXED_TYPE_KEY.equals(key))
		 {
       result = (_isFixedType? Boolean.TRUE : Boolean.FALSE);
     }
     else if (IS_CONSTRAINTS_SUPPORTED_KEY.equals(key))
		 {
       // These constraint keys call getSupportedConstraints again on each lookup, which for a
       // TypeCode builds a new temporary type every time.
       result = (getSupportedConstraints()!=null ? Boolean.TRUE : Boolean.FALSE);
      }
     else if (IS_CONSTRAINTS_NOT_SUPPORTED_KEY.equals(key))
     {
       result = (getSupportedConstraints()==null ? Boolean.TRUE : Boolean.FALSE);     
     }
     else if (SUPPORTED_CONSTRAINTS_KEY.equals(key))
		 {
       result = getSupportedConstraints();
		 }
     else if (CONFIGURED_CONSTRAINTS_KEY.equals(key))
		 {
       result = getConfiguredConstraintsUI();
       
		 }
     else if (LOCALIZE_KEY.equals(key))
		  {
          result = RESOURCE_BUNDLE;
      }

    } 
		catch (Exception err)
      {
        rc.getErrorLog().logError(err);
      }
		return result;

	}

  /**
   * Row object exposing a member's name and its type code localized for the rendering locale.
   */
  class MemberTypeObject implements DataObject
  {
		final String NAME_KEY     = "memberName";
		final String TYPE_KEY     = "memberType";
	  private PropertyType _type;
    private String _name;

    MemberTypeObject(String name, PropertyType type)
    {
      _name = name;
      _type = type;
    }

    MemberTypeObject(MemberTypeObject other)
    {
      _name = other._name;
      _type = other._type;
    }

    public Object selectValue(RenderingContext rc, Object key)
		{
			Object result = null;
			Locale locale = rc.getLocaleContext().getLocale();
			try
			{
			 if (NAME_KEY.equals(key))
			 {
			   result = _name;
			 }
       else if (TYPE_KEY.equals(key))
			 {
				 result = _type.getTypeCode().toString(locale);  
			 }
     }
   	 catch (Exception err)
      {
        rc.getErrorLog().logError(err);
      }

			return result;
    }


  }

  /**
   * Row object for one supported constraint definition. NAME_KEY_KEY gives the non-localized key
   * that addConstraint expects as consName, while NAME_KEY gives the display name.
   */
  class ConstraintDefDataObj implements DataObject
  {
        final String NAME_KEY     = "constraintName";
        final String NAME_KEY_KEY     = "constraintNameKey";
		final String DESC_KEY     = "constraintDesc";
		final String CONFIG_PROPS_KEY     = "configProps";
		ConstraintDefinition _def;

    ConstraintDefDataObj(ConstraintDefinition def)
    {
      _def = def;
    }

    ConstraintDefDataObj(ConstraintDefDataObj other)
    {
      _def = other._def;
    }

    public Object selectValue(RenderingContext rc, Object key)
		{
			Object result = null;
			Locale locale = rc.getLocaleContext().getLocale();
			try
			{
			 if (NAME_KEY.equals(key))
			 {
				 result = _def.getDisplayName(locale);
			 }
       else if (NAME_KEY_KEY.equals(key))
			 {
				 result = _def.getNameKey().toString();
			 }
       else if (DESC_KEY.equals(key))
       {
         result = _def.getDescription(locale);
       }
       else if (CONFIG_PROPS_KEY.equals(key))
       {
         result = _def.getConfigProperties();
       }
     }
   	catch (Exception err)
     {
       rc.getErrorLog().logError(err);
     }

			return result;
    }


  }

 /**
  * Row object for one configured constraint, showing the localized definition name and the first
  * value of its config map.
  */
 class  ConstraintConfigDataObject implements DataObject
 {
    final String NAME_KEY     = "constraintName";
		final String VALUE_KEY     = "constraintValue";
    private ConstraintConfig _config;

    ConstraintConfigDataObject(ConstraintConfig config)
    {
      _config = config;
    }

    ConstraintConfigDataObject(ConstraintConfigDataObject other)
    {
      _config = other._config;
    }

    public Object selectValue(RenderingContext rc, Object key)
		{
			Object result = null;
			Locale locale = rc.getLocaleContext().getLocale();
			try
			{
			 if (NAME_KEY.equals(key))
			 {
				 result = _config.getDefinition().getDisplayName(locale);
			 }
       else if (VALUE_KEY.equals(key))
			 {
				 // With an empty config map the array access throws, and the catch block logs it
				 // and returns null.
				 result = _config.getConfig().values().toArray()[0];
			 }
     }
   	catch (Exception err)
     {
       rc.getErrorLog().logError(err);
     }

			return result;
    }

 }


	/**
	 * An Enumerated option carrying a numeric code and a resource-key label, used for the
	 * shared-type and NO_CHANGE entries of the type dropdowns.
	 */
	private class PropertyTypeOptionEntry extends Enumerated
	{
		PropertyTypeOptionEntry(int code, ResourceKey key)
		{
			super(code,key);
		}

	}
}
