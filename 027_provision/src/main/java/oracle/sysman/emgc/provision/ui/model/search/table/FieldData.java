package oracle.sysman.emgc.provision.ui.model.search.table;

import java.util.HashSet;
import java.util.Locale;
import java.util.StringTokenizer;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.properties.TypeCode;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.MessageLocalizer;

/**
 * Represents a data object for one field of a property set.
 */
public class FieldData implements DataObject
{
   /**
    * Key used to retrieve name of field.
    */
   private static final String NAME_KEY = "name";

   /**
    * Key used to retrieve name of field type code.
    */
   private static final String TYPE_CODE_KEY = "typeCode";

   /**
    * Key used to retrieve prompt text for field.
    */
   private static final String PROMPT_KEY = "prompt";

   /**
    * Key used to retrieve initial value for field.
    */
   private static final String VALUE_KEY = "value";

   /**
    * Key used to retrieve tip text for field (may be null)
    */
   private static final String TIP_KEY = "tip";

   /**
    * Key used to retrieve choices, if any, for this field (may be null)
    */
   private static final String CHOICES_KEY = "choices";

   /**
    * Key used to retrieve required flag value (string yes/no)
    */
   private static final String REQUIRED_KEY = "required";

   /**
    * Key used to retrieve text of choice (may be null)
    */
   private static final String TEXT_KEY = "text";

   /**
    * Key used to retrieve selected state of choice (may be null)
    */
   private static final String SELECTED_KEY = "selected";

   /**
    * Text used to identify list of enumerated type.
    */
   private static final String LIST_OF_ENUM_TYPE = "TYPE_ListOfEnumerated";

   /**
    * Value for "yes".
    */
   private static final String YES_KEY = "yes";

   /**
    * Value for "no".
    */
   private static final String NO_KEY = "no";


   /**
    * Field name.
    */
   private final String _name;

   /**
    * Field tip message key.
    */
   private final String _tipKey;

   /**
    * Field type.
    */
   private final PropertyType _fieldType;

   /**
    * Message localizer for field.
    */
   private final MessageLocalizer _localizer;

   /**
    * Initial value of field.
    */
   private final String _initialValue;

   /**
    * Field required flag value.
    */
   private final boolean _required;


   /**
    * Construct instance.
    * @param localizer MessageLocalizer object
    * @param name field name.
    * @param fieldType field type.
    * @param initialValue the initial value
    * @param required required flag value.
    */
   public FieldData(MessageLocalizer localizer,
                    String name,
                    PropertyType fieldType,
                    String initialValue,
                    boolean required)
      throws LocalizedException
   {
      _localizer = localizer;
      _name = name;
      // The tip message key is the field name plus "Tip", for example "NAME_IPAddr" gives
      // "NAME_IPAddrTip".
      _tipKey = _name + "Tip";
      _fieldType = fieldType;
      // A null initial value is replaced by the type's default, which may itself be null.
      _initialValue = getInitialValue(fieldType, initialValue);
      _required = required;
   }


   /**
    * Construct instance using default value for required flag.
    * @param localizer MessageLocalizer object
    * @param name field name.
    * @param fieldType field type.
    * @param initialValue the initial value
    */
   public FieldData(MessageLocalizer localizer,
                    String name,
                    PropertyType fieldType,
                    String initialValue)
      throws LocalizedException
   {
      this(localizer, name, fieldType, initialValue, false);
   }


   /**
    * Provide values for evaluating expressions in data bindings.
    * @param rc {@link RenderingContext} object
    * @param key lookup key
    */
   @Override
   public Object selectValue(RenderingContext rc,
                             Object key)
   {
      Object result = null;
      Locale locale = rc.getLocaleContext().getLocale();

      try {
         if (NAME_KEY.equals(key)) {
            result = _name;
         } else if (REQUIRED_KEY.equals(key)) {
            if (_required) {
               result = YES_KEY;
            } else {
               result = NO_KEY;
            }
         } else if (TYPE_CODE_KEY.equals(key)) {
            TypeCode typeCode = _fieldType.getTypeCode();

            // Special case for list of enumerated choices.
            if (TypeCode.LIST.equals(typeCode) &&
                TypeCode.ENUMERATED.equals(_fieldType.getChildType("[]").getTypeCode()))
            {
               result = LIST_OF_ENUM_TYPE;
            } else {
               result = typeCode.getKey().toString();
            }
         } else if (PROMPT_KEY.equals(key)) {
            result = _localizer.localize(locale, _name);
         } else if (VALUE_KEY.equals(key)) {
            result = _initialValue;
         } else if (TIP_KEY.equals(key) && _localizer.containsKey(_tipKey)) {
            result = _localizer.localize(locale, _tipKey);
         } else if (CHOICES_KEY.equals(key)) {
            PropertyType type = null;
            // Choices come from the field type itself when enumerated, or from the element type of
            // a list or array.
            if (TypeCode.ENUMERATED.equals(_fieldType.getTypeCode())) {
               type = _fieldType;
            } else if (TypeCode.LIST.equals(_fieldType.getTypeCode()) ||
                       TypeCode.ARRAY.equals(_fieldType.getTypeCode()))
            {
               PropertyType elementType = _fieldType.getChildType("[]");
               if (TypeCode.ENUMERATED.equals(elementType.getTypeCode())) {
                  type = elementType;
               }
            }

            String[] choices = null;
            if (null != type) {
               choices = (String[]) type.getAttribute("Choices");
            }

            if (null != choices) {
               HashSet selections = new HashSet();
               // A bracketed initial value is read as a list of selections, for example "[a, b]"
               // gives selections "a" and "b", split on commas and spaces.
               if (null != _initialValue &&
                   _initialValue.startsWith("[") &&
                   _initialValue.endsWith("]"))
               {
                  StringTokenizer values =
                     new StringTokenizer(_initialValue.substring(1, _initialValue.length() - 1), ", ");
                  while (values.hasMoreTokens()) {
                     selections.add(values.nextToken());
                  }
               } else {
                  // Any other value, including null, is a single selection, so a null initial
                  // value selects no choice.
                  selections.add(_initialValue);
               }

               OptionData[] options = new OptionData[choices.length];
               for (int i = 0; i < choices.length; i++) {
                  // Choices without a message use the raw choice as display text; the submitted
                  // value is always the raw choice.
                  if (_localizer.containsKey(choices[i])) {
                     options[i] = new OptionData(_localizer.localize(locale, choices[i]), choices[i],
                                                 selections.contains(choices[i]));
                  } else {
                     options[i] = new OptionData(choices[i], choices[i],
                                                 selections.contains(choices[i]));
                  }
               }

               result = new ArrayDataSet(options);
            }
         }
      } catch (Exception err) {
         rc.getErrorLog().logError(err);
      }
        
      return result;
   }

   /**
    * @param type property type
    * @param defaultValue default value
    * @return null if no default found 
    * if the defaultValue = null,creates the default value 
    * @throws LocalizedException 
    */
   static private final String getInitialValue(PropertyType type,
                                               String defaultValue)
   throws LocalizedException
   {
      // Search for property default
      if (null != defaultValue) {
         return defaultValue;
      }

      // See if the type knows how to make the default value
      Object obj = type.createValue();

      if (null != obj) {
         return obj.toString(); // Just in case it doesn't return a string
      }

      return null; // Nothing found
   }

   /**
    * Data required for a selection option. 
    */
   static private class OptionData implements DataObject
   {
      /**
       * Display text.
       */
      private final String _text;

      /**
       * Value text returned on submit.
       */
      private final String _value;

      /**
       * Selected now?
       */
      private final boolean _isSelected;


      /**
       * Private constructor.
       */
      private OptionData(String text, String value, boolean isSelected)
      {
         _text = text;
         _value = value;
         _isSelected = isSelected;
      }


      /**
       * Provide values for evaluating expressions in data bindings.
       * @param rc {@link RenderingContext} object
       * @param key lookup key
       */
      @Override
      public Object selectValue(RenderingContext rc,
                                Object key)
      {
         if (TEXT_KEY.equals(key)) {
            return _text;
         } else if (VALUE_KEY.equals(key)) {
            return _value;
         } else if (SELECTED_KEY.equals(key)) {
            // Boolean constants avoid allocating a new object on every lookup.
            return _isSelected ? Boolean.TRUE : Boolean.FALSE;
         }

         // Unknown keys give null so the binding shows nothing.
         return null;
      }
   }
}
