/*
 * Page model that wraps a PropertyData and writes submitted form fields back into its
 * PropertySetter. The constructor takes the edit or view title from the data's view type and adds
 * a warning message when no setter is present. setParameter handles only fields named with the
 * "propEditTree" prefix, extracts the property id, and converts the string according to the
 * property's type. selectValue returns the PropertyData under "data" and passes every other key to
 * the superclass.
 */
package oracle.sysman.emgc.provision.ui.model.component.property;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.validate.DateValidater;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.properties.TypeCode;
import oracle.sysman.emgc.provision.ui.model.AbstractPageButton;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
* Model for editing property
*/
public class PropertyEditContext extends AbstractPageContext
{

    private static final String PROPERTY_FORM_NAME="propertyForm";
	
	private static final String DATA_OBJ_KEY = "data";

	private PropertyData _propData;

	/**
	 * @param callingPage
	 * @param propData
	 */
	public PropertyEditContext(CallingPage callingPage, PropertyData propData)
	{
		super(PROPERTY_FORM_NAME, propData.getViewType(), CreateEditViewType.EDIT.equals(propData.getViewType()) ?
			PropEditRsrc.LBL_EDIT_PROP : PropEditRsrc.LBL_VIEW_PROP,
			AbstractPageButton.getOkCancelButtons(callingPage));
		_propData = propData;
		if(_propData.getPropertySetter() == null)
		{
			setMessage(new PageMessageData(PageMessageData.WARNING, PropEditRsrc.MSG_NULL_PROP_SETTER, null));
		}
	}

	/**
	 * Copy constructor
	 * @param other
	 */
	public PropertyEditContext(PropertyEditContext other)
	{
		super(other);
		// The copy shares the same PropertyData object instead of copying it.
		_propData = other._propData;
		if(_propData.getPropertySetter() == null)
		{
			setMessage(new PageMessageData(PageMessageData.WARNING, PropEditRsrc.MSG_NULL_PROP_SETTER, null));
		}
	}

	/**
	 * @return PropertyData
	 */
	public PropertyData getPropertyData()
	{ return _propData; }

	/* (non-Javadoc)
	 * @see oracle.sysman.emgc.provision.ui.model.AbstractPageContext#clone()
	 */
	@Override
	public final Object clone()
	{ return new PropertyEditContext(this); }

	/**
	 * @return String
	 * @see oracle.sysman.emgc.provision.ui.model.AbstractPageContext#getPage()
	 */
	@Override
	public String getPage()
	{
		return _consolePath + "/" + "provision/components/edit_property";
	}


	/**
	 * Sets the named parameter for the page with the given string value.
	 * @see oracle.sysman.emgc.provision.ui.model.AbstractPageContext#setParameter(java.lang.String, java.lang.String, java.util.Locale)
	 */
	@Override
	public void setParameter(String name, String value, Locale locale)
	throws LocalizedException
	{
		try
		{
			final String prefix = "propEditTree";
			if(!name.startsWith(prefix))
			{
				return;
			}
			// Skips the prefix and one separator character and drops a trailing ":suffix".
			// Example: "propEditTree:a.b:0" gives beginIndex 13 and a last ':' at 16, so the id is
			// "a.b"; for "propEditTree:a.b" the last ':' is at 12, which is not past 13, so the id
			// runs to the end.
			final int beginIndex = prefix.length() + 1;
			final int endIndex = name.lastIndexOf(':') <= beginIndex ? name.length() : name.lastIndexOf(':');
			String newName = name.substring(beginIndex, endIndex);
	
			PropertyType type = null;
			try
			{
				// An id unknown to the setter throws, leaving type null, and the field is then
				// ignored.
				type = _propData.getPropertySetter().getType(newName);
			}
			catch(PropertyException e)
			{
				// type is null
			}
			if(type == null)
			{	return;	}

			// Values of secret properties are never written to the debug log.
			if(ProvisionContext.LOGGER.isDebugEnabled() && !type.isSecret())
			{
				ProvisionContext.LOGGER.debug("Set parameter, '" + name + "', with value, '" + value + "', on page, " + getTitle(Locale.US));
			}
			TypeCode code = type.getTypeCode();

			PropertySetter propSetter = _propData.getPropertySetter();

			if(TypeCode.DATE.equals(code))
			{
                DateValidater validator = new DateValidater(3, 3);
				// The date is parsed using the caller's locale before being stored.
				Date dateObj = (Date)validator.parseString(value, new LocaleContext(locale));
				propSetter.set(newName, dateObj);
				return;
			}
			else if(TypeCode.BOOLEAN.equals(code))
			{
				// A checked checkbox posts "on"; any other value, including null, stores false.
				if("on".equalsIgnoreCase(value))
				{	propSetter.set(newName, Boolean.TRUE);	}
				else
				{	propSetter.set(newName, Boolean.FALSE);	}
				return;
			}
			else if(TypeCode.LIST.equals(code) && _propData.isListOfEnumeratedType(type))
			{
				ArrayList list = new ArrayList();
				// set values
				if(value != null && value.startsWith("[") && value.endsWith("]"))
				{
					// A bracketed value is split on commas and spaces, so "[A, B]" stores the list
					// A, B; an unbracketed value is stored as a one-element list.
					StringTokenizer values = new StringTokenizer(value.substring(1, value.length() - 1), ", ");
					while(values.hasMoreTokens())
					{
						list.add(values.nextToken());
					}
				}
				else
				{
					list.add(value);
				}
				_propData.getPropertySetter().set(newName, list);
				return;
			}
			// a masked secret value leaves the stored secret unchanged
			if(type.isSecret() && value != null && value.startsWith("*"))
			{	return;	}

			// Every other type, including secrets typed fresh, is converted by the setter from the
			// raw string.
			_propData.getPropertySetter().setFromString(newName, value);

		} catch(Exception err)
		{
			// The failure is both shown on the page and rethrown to the caller.
			setMessage(new PageMessageData(new LocalizedException(err)));
			throw new LocalizedException(err);
		}
	}


	/**
	 * <p>Returns the value of the specified key.</p>
	 */
	@Override
	public Object selectValue(RenderingContext rc, Object key)
	{
		Object result = null;

		rc.getLocaleContext().getLocale();

		try
		{
			if(DATA_OBJ_KEY.equals(key))
			{
				result = _propData;
			}
			else
			{
				// Keys other than "data" are resolved by the superclass.
				result = super.selectValue(rc, key);
			}
		}
		catch(Exception err)
		{
			rc.getErrorLog().logError(err);
		}
		return result;
	}

}
