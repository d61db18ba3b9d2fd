package oracle.sysman.emgc.provision.component.properties;

/** A named child of a Map property. */
@Deprecated
public class NamedChildType
{
	/** Factory to create a definition for a named child with an initial value */
	public final static NamedChildType newNamedChildType(
			String name, PropertyType type, Object initialValue) throws PropertyException
	{
		// The initial value is validated only through this factory; the public constructors accept
		// any value.
		type.assertValid(initialValue);
		return new NamedChildType(name,type,initialValue);
	}

	/** Factory to create a definition for a named child without an initial value */
	public final static NamedChildType newNamedChildType(String name, PropertyType type)
		throws PropertyException
	{
		return new NamedChildType(name,type);
	}
	
	private final String       _name;
	private final PropertyType _type;
	private final Object       _initialValue;
	
	private boolean _hasInitialValue = false;

	/** Constructs a definition for a named child with an initial value */
	public NamedChildType(String name, PropertyType type, Object initialValue)
	{
		_name = name;
		_type = type;
		_initialValue = initialValue;
		// The flag separates an explicit null initial value from having no initial value at all.
		_hasInitialValue = true;
	}

	/** Constructs a definition for a named child without an initial value */
	public NamedChildType(String name, PropertyType type)
	{
		_name = name;
		_type = type;
		_initialValue = null;
		_hasInitialValue = false;
	}

	/** Retrieves the name of the child */
	public final String getName()
	{
		return _name;
	}

	/** Retrieves the type of the child */
	public final PropertyType getType()
	{
		return _type;
	}

	/** Retrieves the initial value of the child; if {@link #hasInitialValue} is false, then this is null */
	public final Object getInitialValue()
	{
		return _initialValue;
	}

	/** Indicates whether the child has an initial value */
	public final boolean hasInitialValue()
	{
		return _hasInitialValue;
	}

}
