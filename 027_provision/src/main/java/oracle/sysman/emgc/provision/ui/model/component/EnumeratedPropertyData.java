/*
 * Supplies enumerated property choices to UI list controls. For a property-name key it builds a
 * data set of options from the property type's Choices attribute, localizes each option's text
 * where the localizer knows it, and marks the option equal to the property's current value as
 * selected. Asking for the text key returns a copy in display mode, whose lookups return each
 * property's current value, localized when possible, instead of a list. The copy shares the
 * localizer, dictionary, property source and option cache with the instance it came from.
 */
package oracle.sysman.emgc.provision.ui.model.component;

import java.util.HashMap;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.util.MessageLocalizer;

public class EnumeratedPropertyData implements DataObject
{

    private static final String VALUE_KEY = "value";
    private static final String TEXT_KEY = "text";
    private static final String SELECTED_KEY = "selected";

    private final PropertyDictionary _dict;
    private final MessageLocalizer _localizer;
    private final PropertyGetter _props;
    private final boolean _displayValue;
    /**
     * Maps a property name to its built ArrayDataSet for non-reference types. A cached list is
     * returned as-is, so its selected flags and localized text come from its first build.
     */
    private final HashMap _listCache;

    /**
     * All three collaborators are required; a null one throws NullPointerException naming the
     * argument.
     */
    EnumeratedPropertyData(MessageLocalizer localizer, PropertyDictionary dict, PropertyGetter props)
    {
        if (null == localizer)
        {
            throw new NullPointerException("localizer");
        }
        if (null == dict)
        {
            throw new NullPointerException("dict");
        }
        if (null == props)
        {
            throw new NullPointerException("props");
        }
        _localizer = localizer;
        _dict = dict;
        _props = props;
        _displayValue = false;
        _listCache = new HashMap();
    }

    private EnumeratedPropertyData(EnumeratedPropertyData other)
    {
        _localizer = other._localizer;
        _dict = other._dict;
        _props = other._props;
        // A copy made here has display mode on: each key then returns the property's current
        // value, localized if the value is a known localizer key, rather than a choice list.
        _displayValue = true;
        _listCache = other._listCache;
    }

    @Override
    public Object selectValue(RenderingContext rc, Object key)
    {
        Object result = null;
        // A null rendering context gives a null locale here rather than failing.
        Locale locale = (null == rc) ? null : rc.getLocaleContext().getLocale();
        try
        {
            if (_displayValue)
            {
                Object value = _props.get((String)key);
                // The property value is cast to String, and a non-String value fails the cast into
                // the catch block.
                result = (_localizer.containsKey((String)value)) ? _localizer.localize(locale, (String)value) : value;
            }
            else if(TEXT_KEY.equals(key))
            {
                result = new EnumeratedPropertyData(this);
            }
            else
            {
                // An unknown property name gives a null type, and a type without Choices gives no
                // list; both leave the result null and cache nothing.
                PropertyType type = _dict.getType((String)key);
                if (null != type)
                {
                    ArrayDataSet cachedList = (ArrayDataSet)_listCache.get(key);
                    if (null != cachedList)
                    {
                        result = cachedList;
                    }
                    else
                    {
                        String[] choices = (String[])type.getAttribute("Choices");
                        if (null != choices)
                        {
                            OptionData[] options = new OptionData[choices.length];
                            for (int i=0; i<choices.length; i++)
                            {
                                String displayText = choices[i];
                                if (_localizer.containsKey(displayText))
                                {
                                    displayText = _localizer.localize(locale, displayText);
                                }
                                // The current value is compared per choice, for example choices
                                // {"Yes","No"} with value "No" marks only the second option
                                // selected.
                                Object value = _props.get((String)key);
                                options[i] = new OptionData(displayText, choices[i], choices[i].equals(value));
                            }
                            result = new ArrayDataSet(options);
                            // Reference-typed properties are rebuilt on every lookup instead of
                            // being cached.
                            if ( !type.isReference() )
                            {
                                _listCache.put(key, result);
                            }
                        }
                    }
                }
            }
        }
        catch (Exception err)
        {
            rc.getErrorLog().logError(err);
        }
        return result;
    }

    /**
     * Backs one list option: the text, value and selected keys return its fields, and any other
     * key returns null.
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

        @Override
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
                return (_isSelected) ? Boolean.TRUE : Boolean.FALSE;
            }
            return null;
        }


    }
}
