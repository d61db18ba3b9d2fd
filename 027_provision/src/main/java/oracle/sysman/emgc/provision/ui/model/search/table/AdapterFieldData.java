/*
 * Describes one field of a network adapter form to the UIX rendering layer through keyed lookups.
 * The field's initial value is settled once, in the constructor. selectValue returns the localized
 * prompt and tip, the initial value, and a visibility flag chosen from the field name and the
 * adapter type ("static", "dynamic" or "netconfig"). For the choices key it builds options from
 * the network configurations reported by the admin manager, marking an option as selected when its
 * id ends the initial value. The nested OptionData class answers the text, value and selected
 * lookups for each option.
 */
package oracle.sysman.emgc.provision.ui.model.search.table;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.AdminManager;
import oracle.sysman.emgc.provision.admin.AdminManagerFactory;
import oracle.sysman.emgc.provision.admin.NetworkConfiguration;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.MessageLocalizer;

public class AdapterFieldData implements DataObject
{

   /**
    * Fetched once when the class loads and shared by every instance.
    */
   private static final AdminManagerFactory ADMIN_FACTORY = AdminManagerFactory.getInstance();
   private static final String NAME_KEY = "name";
   private static final String TYPE_CODE_KEY = "typeCode";
   private static final String PROMPT_KEY = "prompt";
   private static final String VALUE_KEY = "value";

   private static final String TIP_KEY = "tip";

   private static final String RENDERED_KEY = "rendered";

   private static final String DISABLED_KEY = "disabled";

   private static final String CHOICES_KEY = "choices";
   private static final String TEXT_KEY = "text";
   private static final String SELECTED_KEY = "selected";

   private static final String LIST_OF_ENUM_TYPE = "TYPE_ListOfEnumerated";

   private static final String STATIC_ADAPTER_TYPE = "static";

   private static final String DYNAMIC_ADAPTER_TYPE = "dynamic";

   private static final String NET_CONFIG_ADAPTER_TYPE = "netconfig";

   private final String _name;
   private final String _tipKey;

   private final PropertyType _fieldType;
   private final MessageLocalizer _localizer;
   private final String _initialValue;
   private final String _adapterType;

   public AdapterFieldData(MessageLocalizer localizer, String name, PropertyType fieldType,
         String initialValue, String adapterType) throws LocalizedException
   {
      _localizer = localizer;
      _name = name;
      // The tip key is the field name with "Tip" appended, for example "NAME_DeviceName" becomes
      // "NAME_DeviceNameTip".
      _tipKey = _name + "Tip";

      _fieldType = fieldType;
      _adapterType = adapterType;
      // Resolving the initial value can throw LocalizedException from the property type, in which
      // case construction fails.
      _initialValue = getInitialValue(fieldType, initialValue);
   }

   /*
    * (non-Javadoc)
    * 
    * @see oracle.cabo.ui.data.DataObject#selectValue(oracle.cabo.ui.RenderingContext,
    * java.lang.Object)
    */
   public Object selectValue(RenderingContext rc, Object key)
   {
      Object result = null;
      // This line runs before the try block for every key, so a failure here is thrown to the
      // caller rather than logged.
      Locale locale = rc.getLocaleContext().getLocale();
      try
      {
         if (NAME_KEY.equals(key))
         {
            result = _name;
         }
         else if (PROMPT_KEY.equals(key))
         {
            result = _localizer.localize(locale, _name);
            return result;
         }
         else if (VALUE_KEY.equals(key))
         {
            result = _initialValue;
            return result;
         }
         else if (TIP_KEY.equals(key))
         {
            // When the localizer has no tip entry, the result stays null.
            if (_localizer.containsKey(_tipKey))
            {
               result = _localizer.localize(locale, _tipKey);
               return result;
            }
         }
         else if (RENDERED_KEY.equals(key))
         {
            // NAME_AddrType is hidden whatever the adapter type.
            if ("NAME_AddrType".equals(_name))
            {
               return Boolean.FALSE;
            }

            // Static adapters show every field except NAME_NetConfigId. Dynamic adapters show only
            // the eleven device and bonding fields. Netconfig adapters show those eleven plus
            // NAME_NetConfigId. Any other adapter type, including null, falls through and returns
            // null.
            if ("static".equals(_adapterType))
            {
               if ("NAME_NetConfigId".equals(_name))
                  return Boolean.FALSE;
               else
                  return Boolean.TRUE;
            }
            else if ("dynamic".equals(_adapterType))
            {
               if ("NAME_DeviceName".equals(_name))
                  return Boolean.TRUE;
               else if ("NAME_NetworkName".equals(_name))
                  return Boolean.TRUE;
               else if ("NAME_SlaveDevicesList".equals(_name))
                  return Boolean.TRUE;
               else if ("NAME_IsBonding".equals(_name))
                  return Boolean.TRUE;
               else if ("NAME_PrimarySlave".equals(_name))
                  return Boolean.TRUE;
               else if ("NAME_BondingMode".equals(_name))
                  return Boolean.TRUE;
               else if ("NAME_ARPInterval".equals(_name))
                  return Boolean.TRUE;
               else if ("NAME_ARPIPTarget".equals(_name))
                  return Boolean.TRUE;
               else if ("NAME_MIIInterval".equals(_name))
                  return Boolean.TRUE;
               else if ("NAME_DownDelay".equals(_name))
                  return Boolean.TRUE;
               else if ("NAME_UpDelay".equals(_name))
                  return Boolean.TRUE;
               else
                  return Boolean.FALSE;
            }
            else if ("netconfig".equals(_adapterType))
            {
               if ("NAME_DeviceName".equals(_name))
                  return Boolean.TRUE;
               else if ("NAME_NetworkName".equals(_name))
                  return Boolean.TRUE;
               else if ("NAME_NetConfigId".equals(_name))
                  return Boolean.TRUE;
               else if ("NAME_SlaveDevicesList".equals(_name))
                  return Boolean.TRUE;
               else if ("NAME_IsBonding".equals(_name))
                  return Boolean.TRUE;
               else if ("NAME_PrimarySlave".equals(_name))
                  return Boolean.TRUE;
               else if ("NAME_BondingMode".equals(_name))
                  return Boolean.TRUE;
               else if ("NAME_ARPInterval".equals(_name))
                  return Boolean.TRUE;
               else if ("NAME_ARPIPTarget".equals(_name))
                  return Boolean.TRUE;
               else if ("NAME_MIIInterval".equals(_name))
                  return Boolean.TRUE;
               else if ("NAME_DownDelay".equals(_name))
                  return Boolean.TRUE;
               else if ("NAME_UpDelay".equals(_name))
                  return Boolean.TRUE;
               else
                  return Boolean.FALSE;
            }
         }
         else if (CHOICES_KEY.equals(key))
         {
            AdminManager mgr = null;
            NetworkConfiguration[] netConfigs = null;

            try
            {
               // A missing manager yields null choices, and nothing is logged.
               mgr = ADMIN_FACTORY.getAdminManager();
               if (null == mgr)
                  return null;

               netConfigs = mgr.getNetworkConfigurations();
            }
            catch (AdminException e)
            {
               // no configurations available, so no choices are offered
            }

            String[] choices = null;
            String[] ids = null;

            if (null != netConfigs)
            {
               // Names become the option text. URN strings become the option values and are what
               // the initial value is matched against.
               choices = new String[netConfigs.length];
               ids = new String[netConfigs.length];

               for (int i = 0; i < netConfigs.length; i++)
               {
                  choices[i] = netConfigs[i].getName();
                  ids[i] = netConfigs[i].getUrn().toString();
               }
            }

            // A null or empty configuration list yields null instead of an empty data set.
            if ((null != choices) && (choices.length > 0))
            {
               OptionData[] options = new OptionData[choices.length];

               for (int i = 0; i < choices.length; i++)
               {
                  // Selection matches on a suffix. An initial value of "prefix:abc" selects the
                  // option whose id is "abc".
                  if ((null != _initialValue) && ("" != _initialValue)
                        && _initialValue.endsWith(ids[i]))
                     options[i] = new OptionData(choices[i], ids[i], true);
                  else
                     options[i] = new OptionData(choices[i], ids[i], false);
               }
               result = new ArrayDataSet(options);
               return result;
            }

            result = null;
         }
      }
      catch (Exception err)
      {
         // The error is logged, and the value of result at that point is returned, null if the
         // failure came before it was set.
         rc.getErrorLog().logError(err);
      }
      return result;
   }

   private static final String getInitialValue(PropertyType type, String value)
         throws LocalizedException
   {
      // A supplied value wins. Otherwise the type's default value is used as a string, and if that
      // is also null, null is returned.
      if (null != value)
         return value;

      Object obj = type.createValue();
      if (null != obj)
         return obj.toString();

      return null;
   }

   /**
    * One entry of the choices data set. It answers "text", "value" and "selected", the last as a
    * Boolean, and null for any other key.
    */
   private static class OptionData implements DataObject
   {
      private final String _text;
      private final String _value;
      private final boolean _isSelected;

      private OptionData(String text, String value, boolean isSelected)
      {
         _text = text;
         _value = value;
         _isSelected = isSelected;
      }

      /*
       * (non-Javadoc)
       * 
       * @see
       * oracle.cabo.ui.data.DataObject#selectValue(oracle.cabo.ui.RenderingContext,
       * java.lang.Object)
       */
      public Object selectValue(RenderingContext rc, Object key)
      {
         if (TEXT_KEY.equals(key))
         {
            return _text;
         }
         else if (VALUE_KEY.equals(key))
         {
            return _value;
         }
         else if (SELECTED_KEY.equals(key))
         {
            return _isSelected ? Boolean.TRUE : Boolean.FALSE;
         }
         return null;
      }
   }
}
