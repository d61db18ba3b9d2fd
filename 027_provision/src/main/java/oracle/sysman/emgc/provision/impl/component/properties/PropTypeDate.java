package oracle.sysman.emgc.provision.impl.component.properties;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.TypeCode;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlPropType;

/**
 * Implementation class for date values.
 */
@Deprecated
public class PropTypeDate extends BasePropTypeImpl implements Cloneable {
	/**
	 * One shared SimpleDateFormat serves all instances; that class is not thread-safe, so
	 * parse and format calls synchronize on it.
	 */
	private static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");

	/** Constructor. */
	PropTypeDate() {
		super(TypeCode.DATE, Date.class.getName());
	}

	public PropTypeDate(final XmlPropType xmlElement) throws PropertyException {
		super(TypeCode.DATE, xmlElement.getSimpleType());
	}

	/**
	 * Copy constructor, use when cloning another instance of the same type.
	 * 
	 * @param other
	 *            Another instance of the same type.
	 */
	private PropTypeDate(final PropTypeDate other) {
		super(other);
	}

	/** {@inheritDoc} */
	public Object clone() {
		return new PropTypeDate(this);
	}

	/** Parses the value with the "yyyy-MM-dd HH:mm:ss Z" format; null yields null. */
	protected Object createValueFromString(final String value) throws PropertyException {
		if (value == null) {
			return null;
		}

		try {
			// The zone offset is required, e.g. "2000-01-31 13:05:00 +0000"; a missing part raises
			// ParseException.
			synchronized (PropTypeDate.DATE_TIME_FORMAT) {
				return PropTypeDate.DATE_TIME_FORMAT.parse(value);
			}
		} catch (final ParseException err) {
			throw new PropertyException(PropImplRsrc.ERR_CREATING_VALUE_FROM_STRING, new Object[] { getTypeCode(), value }, err);
		}
	}

	/** Formats the date with the "yyyy-MM-dd HH:mm:ss Z" format; null yields null. */
	protected String valueToString(final Object obj) throws PropertyException {
		if (null == obj) {
			return null;
		}

		// A value that is not a Date fails with ClassCastException.
		synchronized (PropTypeDate.DATE_TIME_FORMAT) {
			return PropTypeDate.DATE_TIME_FORMAT.format((Date) obj);
		}
	}
}
