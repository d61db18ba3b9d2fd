package oracle.sysman.emgc.provision.impl.component.properties;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.properties.TypeCode;
import oracle.sysman.emgc.provision.impl.component.properties.schema.ArrayType;
import oracle.sysman.emgc.provision.impl.component.properties.schema.PropType;
import oracle.sysman.emgc.provision.impl.component.properties.schema.PropertyValue;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlArrayType;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlPropType;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlPropertyValue;

/**
 * Implementation class for indexed properties, those that are made up of a fixed number (at least one) of instances of a
 * member property definition.
 */
@Deprecated
public class PropTypeArray extends BasePropTypeImpl {
	/** Constructor. */
	PropTypeArray(final PropertyType memberType, final int size) throws PropertyException {
		// The super call must come first, so the array class name is derived before size or member
		// type are checked; a null or non-BasePropTypeImpl member type fails inside
		// getArrayInstance rather than at the checks below.
		super(TypeCode.ARRAY, PropTypeArray.getArrayInstance(memberType, size).getClass().getName());

		// Arrays hold a fixed count of at least one element; zero or negative sizes are rejected.
		if (size < 1) {
			throw new IllegalArgumentException("size (" + size + ") < 1");
		}

		if (null == memberType) {
			throw new PropertyException(PropImplRsrc.ERR_INDEXED_TYPES_MUCH_HAVE_MEMBER_TYPE);
		}

		if (!(memberType instanceof BasePropTypeImpl)) {
			throw new PropertyException(PropImplRsrc.ERR_UNEXPECTED_TYPE, new Object[] { BasePropTypeImpl.class.getName(),
					memberType.getClass().getName() });
		}

		_memberType = (BasePropTypeImpl) memberType;
		_size = size;

		// The size is also published as the "ArraySize" attribute so generic attribute readers see
		// it.
		super.putAttribute("ArraySize", new Integer(_size));
	}

	public PropTypeArray(final XmlPropType xmlElement) throws PropertyException {
		super(TypeCode.ARRAY, xmlElement.getArrayType());

		final XmlArrayType array = xmlElement.getArrayType();

		// The XML size is narrowed to int; the check below still rejects values that end up below
		// one.
		_size = (int) array.getSize();
		if (_size < 1) {
			throw new IllegalArgumentException("size (" + _size + ") < 1");
		}

		final XmlPropType elementType = array.getPropType();
		_memberType = BasePropDictImpl.typeFromXmlType(elementType);
		if (null == _memberType) {
			throw new PropertyException(PropImplRsrc.ERR_INDEXED_TYPES_MUCH_HAVE_MEMBER_TYPE);
		}

		super.putAttribute("ArraySize", new Integer(_size));
	}

	/**
	 * Copy constructor, use when cloning another instance of the same type.
	 * 
	 * @param other
	 *            Another instance of the same type.
	 */
	private PropTypeArray(final PropTypeArray other) {
		super(other);

		// The member type is cloned so the copy does not share a mutable member definition with
		// the original.
		_memberType = (BasePropTypeImpl) other._memberType.clone();
		_size = other._size;
	}

	/** {@inheritDoc} */
	public Object clone() {
		return new PropTypeArray(this);
	}

	/**
	 * Resolves the path of the element whose index is the next token, creating the element path if needed.
	 * 
	 * @throws PropertyException
	 *             If the index is not a valid number or is out of range.
	 */
	protected BasePath getPath(final BasePath parentPath, final StringTokenizer tokens) throws PropertyException {
		// The next token is taken as the element index, e.g. "2" for the element named "[2]".
		final String indexStr = tokens.nextToken();

		int index = -1;
		try {
			index = Integer.parseInt(indexStr);
		} catch (final Exception err) {
			throw new PropertyException(PropImplRsrc.ERR_INVALID_INDEX, new Object[] { parentPath, super.getTypeCode(),
					indexStr });
		}

		// Valid indexes run from 0 to size - 1; with size 3, index 3 reports 2 as the highest
		// allowed.
		if (index < 0) {
			throw new PropertyException(PropImplRsrc.ERR_INVALID_INDEX, new Object[] { parentPath, super.getTypeCode(),
					indexStr });
		} else if (index >= _size) {
			throw new PropertyException(PropImplRsrc.ERR_INDEX_OUT_OF_RANGE, new Object[] { parentPath, super.getTypeCode(),
					Integer.toString(index), Integer.toString(_size - 1) });
		}

		// The child is looked up by the token text as given, so "[02]" and "[2]" are separate
		// child paths for the same element.
		final String childName = "[" + indexStr + "]";
		BasePath childPath = parentPath.getChild(childName);
		// Element paths are created lazily and cached on the parent, so later lookups reuse them.
		if (null == childPath) {
			childPath = new ArrayElementPath(parentPath, index, _memberType);
			parentPath.addChild(childPath);
		}

		// Remaining tokens are resolved by the element path, allowing nested paths such as "[1]"
		// followed by member names.
		return childPath.getPath(tokens);
	}

	/** {@inheritDoc} */
	protected void refreshChildrenPaths(final BasePath parentPath, final Object value) throws PropertyException {
		// A null value has no elements, so no child paths are added.
		if (null == value) {
			return;
		}

		assertValid(value);

		// One child path is added per element, indexed from 0.
		final Object[] array = (Object[]) value;
		for (int i = 0; i < array.length; i++) {
			parentPath.addChild(new ArrayElementPath(parentPath, i, _memberType));
		}
	}

	/**
	 * Not supported for arrays; always throws.
	 */
	protected final Object createValueFromString(final String value) throws PropertyException {
		throw new PropertyException(PropImplRsrc.ERR_OPERATION_NOT_SUPPORTED, new Object[] { this.getTypeCode() });
	}

	protected final String valueToString(final Object obj) throws PropertyException {
		throw new PropertyException(PropImplRsrc.ERR_OPERATION_NOT_SUPPORTED, new Object[] { this.getTypeCode() });
	}

	/** {@inheritDoc} */
	protected void populateXmlPropertyType(final PropType xmlPropertyType, final Map guidClearMap,
			final Map encryptedSecretValMap) throws PropertyException {
		final ArrayType element = (ArrayType) BasePropDictImpl.newPropTypeElement(ArrayType.class, TypeCode.ARRAY);

		super.populateXmlBasePropertyType(element, guidClearMap, encryptedSecretValMap);

		element.setSize(_size);

		element.setPropType(_memberType.getXmlPropertyType(guidClearMap, encryptedSecretValMap));

		xmlPropertyType.setArrayType(element);
	}

	/** {@inheritDoc} */
	protected XmlPropertyValue getXmlValueFromObject(final String name, final Object obj) throws PropertyException {
		if (null == obj) {
			return null;
		}

		assertValid(obj);

		final Object[] array = (Object[]) obj;
		// Both the minimum and the exact length are enforced; the value must match the declared
		// size.
		if (array.length < 1) {
			throw new IllegalArgumentException("length (" + array.length + ") < 1");
		}
		if (array.length != _size) {
			throw new IllegalArgumentException("length (" + array.length + ") != " + _size);
		}

		//Get an XmlPropertyValue instance for the array type.
		final PropertyValue xmlValue = BasePropDictImpl.newPropValueElement(TypeCode.ARRAY);
		xmlValue.setName(name);

		final List xmlList = xmlValue.getPropertyValue();

		for (int i = 0; i < _size; i++) {
			// Each element is named by its index, e.g. "[0]"; elements that serialise to null are
			// left out of the list.
			final Object val = _memberType.getXmlValueFromObject("[" + i + "]", array[i]);

			if (val != null) {
				xmlList.add(val);
			}
		}

		return xmlValue;
	}

	/**
	 * {@inheritDoc} For each child, this method delegates to the child's type.
	 */
	protected void replaceInitValueWithClearText(final Map encryptedSecretValMap) throws PropertyException {
		BasePropTypeImpl childType = null;
		final String[] childPropNames = this.getChildrenNames();
		if (null != childPropNames) {
			for (int i = 0; i < childPropNames.length; i++) {
				// Every child shares the one member type, so the same member type is asked once
				// per element.
				childType = (BasePropTypeImpl) getChildType(childPropNames[i]);
				childType.replaceInitValueWithClearText(encryptedSecretValMap);
			}
		}
	}

	/** {@inheritDoc} */
	protected Object getObjectFromXmlValue(
			final String expectedName, final XmlPropertyValue value, final Map guidClearMap) throws PropertyException {
		if (null == value) {
			return null;
		}

		final String arrayName = value.getName();

		// A null expected name skips the name check.
		if (null != expectedName && !expectedName.equals(arrayName)) {
			throw new PropertyException(PropImplRsrc.ERR_UNEXPECTED_VALUE, new Object[] { expectedName, arrayName });
		}

		// The result always has the declared size; elements absent from the XML stay null.
		final Object[] array = getArrayInstance(_memberType, _size);

		final List xmlElements = value.getPropertyValue();
		XmlPropertyValue childValue = null;
		for (
		final Iterator it = xmlElements.iterator();
		it.hasNext();) {
			childValue = (XmlPropertyValue) it.next();

			// Each XML entry is placed at the index given by its "[n]" name, since entries that
			// serialised to null were left out on write.
			final String childName = childValue.getName();
			assertValidName(childName);
			final int index = Integer.parseInt(new StringTokenizer(childName, "[]").nextToken());
			array[index] = _memberType.getObjectFromXmlValue(childName, childValue, guidClearMap);
		}

		return array;
	}

	/** {@inheritDoc} */
	protected int getValueSize(final Object indexedValue) throws PropertyException {
		// The size is fixed by the type, so the value itself is not inspected.
		return _size;
	}

	/** {@inheritDoc} */
	public boolean isSimpleType() {
		return false;
	}

	/** {@inheritDoc} */
	public Object createValue() throws PropertyException {
		// Each slot gets its own new member value from the member type.
		final Object[] array = PropTypeArray.getArrayInstance(_memberType, _size);
		for (int i = 0; i < array.length; i++) {
			array[i] = _memberType.createValue();
		}
		return array;
	}

	/** {@inheritDoc} */
	public String[] getChildrenNames() {
		final String[] names = new String[_size];
		for (int i = 0; i < _size; i++) {
			names[i] = "[" + i + "]";
		}

		return names;
	}

	/** {@inheritDoc} */
	public int getChildTypeCount() {
		return _size;
	}

	/** {@inheritDoc} */
	public PropertyType getChildType(final String name) throws PropertyException {
		assertValidName(name);
		return _memberType;
	}

	/** {@inheritDoc} */
	public boolean hasChild(final String name) {
		try {
			assertValidName(name);
			return true;
		} catch (final Exception ingore) {
			return false;
		}
	}

	/** Validates the child name and returns whether this type has an initial value. */
	public boolean hasInitialValue(final String name) throws PropertyException {
		assertValidName(name);
		return hasInitialValue();
	}

	/**
	 * Checks that the name has the form "[n]" with n a valid index.
	 * 
	 * @exception PropertyException
	 *                If the name does not denote an element of this array.
	 */
	private final void assertValidName(final String name) throws PropertyException {
		// "[" and "]" are delimiters, so "[4]" yields the token "4"; only the first token is
		// parsed.
		final StringTokenizer tokens = new StringTokenizer(name, "[]");
		if (!tokens.hasMoreTokens()) {
			throw new PropertyException(PropImplRsrc.ERR_NO_SUCH_CHILD, new Object[] { super.getTypeCode(), name });
		}

		int index = 0;

		try {
			index = Integer.parseInt(tokens.nextToken());
		} catch (final NumberFormatException err) {
			throw new PropertyException(PropImplRsrc.ERR_NO_SUCH_CHILD, new Object[] { super.getTypeCode(), name }, err);
		}

		// Same range as element paths: 0 through size - 1.
		if (index < 0 || index >= _size) {
			throw new PropertyException(PropImplRsrc.ERR_NO_SUCH_CHILD, new Object[] { super.getTypeCode(), name });
		}
	}

	/**
	 * Creates and returns a new instance of an array that will hold values of the given member type.
	 * 
	 * @param memberType
	 *            The type of elements the array will hold.
	 * @param size
	 *            The length of the array.
	 * @return A new array instance suitable for holding elements of the member type's class.
	 */
	private static final Object[] getArrayInstance(final PropertyType memberType, final int size) throws PropertyException {
		// The runtime array has the member's property class as its component type, so storing
		// values of another class fails.
		final Class memberClass = ((BasePropTypeImpl) memberType).getPropertyClass();
		return (Object[]) Array.newInstance(memberClass, size);
	}

	/** The type of the array members. */
	private final BasePropTypeImpl _memberType;

	/** The number of elements in the array. */
	private final int _size;

	static class ArrayElementPath extends BasePath {
		private final int _index;

		private ArrayElementPath(final BasePath parentPath, final int index, final BasePropTypeImpl type) {
			// The path name uses the "[n]" form that getChildrenNames also produces.
			super(parentPath, "[" + index + "]", type);

			_index = index;
		}

		final Object getElement(final Object parent) throws PropertyException {
			final Object[] array = (Object[]) parent;
			return array[_index];
		}

		final void setElement(final Object parent, final Object value) throws PropertyException {
			final Object[] array = (Object[]) parent;
			array[_index] = value;
		}

		final Object removeElement(final Object parent) throws PropertyException {
			// Arrays have a fixed size, so elements cannot be removed.
			throw new PropertyException(PropImplRsrc.ERR_OPERATION_NOT_SUPPORTED, new Object[] { TypeCode.ARRAY });
		}
	}
}
