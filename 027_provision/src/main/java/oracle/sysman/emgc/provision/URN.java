package oracle.sysman.emgc.provision;

import java.util.ArrayList;
import java.util.StringTokenizer;

import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * A URN is six fixed header fields (company, service id, product, sub-product, URN version, URN
 * type) followed by subclass fields, joined with ":" into one string that serves as its identity.
 */
public abstract class URN
{
	//
	// CONSTANTS
	//
	static final String DELIM = ":";

	// four string values of URN system
	private static final String CORP_NAME = "oracle";
	private static final String PRODUCT_NAME = "em";
	private static final String SUB_PRODUCT_NAME = "provisioning";
	private static final String DEFAULT_SERVICE_ID = "defaultService";

	/**
	 * These indexes must match the order fields are added in the ResourceKey constructor and the
	 * order of UrnField.ALL; reordering one without the others mislabels fields and error
	 * messages.
	 */
	private static final int INDEX_CORP_NAME = 0;
	private static final int INDEX_SERVICE_ID = 1;
	private static final int INDEX_PRODUCT_NAME = 2;
	private static final int INDEX_SUB_PRODUCT_NAME = 3;
	private static final int INDEX_URN_VERSION = 4;
	private static final int INDEX_URN_TYPE = 5;

	/**
	 * Count of the fixed header fields only; parsed arrays shorter than this are rejected before
	 * the type field is read.
	 */
	protected static final int NUMB_FIELDS = 6;

	public static final Enumerated URN_TYPE_FIELD = UrnField.URN_TYPE;

	//
	// MEMBERS
	//
	private final String [] _fields;
	private final String  _str;

	//
	// CONSTRUCTOR FACTORY AND UTILITIES:
	//

	public static URN fromTypeAndGuid( String urnTypeString, String guid )
		throws UrnException
	{
		return ProvisioningUrn.fromTypeAndGuid (urnTypeString, guid);
	}

	public static URN fromString (String urnString) throws UrnException
	{
		return ProvisioningUrn.fromString (urnString);
	}

	//
	// CONSTRUCTORS:
	//

	/**
	 *  NOTE: skipping validation checks as an efficiency measure for subclasses
	 *        as long as subclasses fulfill their responsiblity to construct proper
	 * 	      fields array.
	 */
	protected URN (ResourceKey urnType, String [] fields)
	{
		// Add the URN fields (that aren't in fields array) to outgoing array
		ArrayList flds = new ArrayList();

		// Header order here defines the index constants above; each later subclass field lands
		// after index 5.
		flds.add (CORP_NAME);
		flds.add (lookupServiceId ());
		flds.add (PRODUCT_NAME);
		flds.add (SUB_PRODUCT_NAME);
		flds.add (lookupUrnVersion ());
		flds.add (urnType.localize());

		for (int i = 0; i < fields.length; i++)
		{
			flds.add (fields [i]);
		}

		// Copying into a fixed array keeps _fields immutable in length, so getters by index stay
		// valid for the object's life.
		_fields = new String [flds.size()];
		flds.toArray (_fields);

		// The joined string is computed once because equals and hashCode rely on it and the fields
		// never change afterwards.
		_str = getStringFromFields (_fields);
	}

	/**
	 * NOTE: Performs full validity check of incoming array contents and throws
	 * 	     exceptions if any field is incorrectly set.
	 */
	protected URN (String [] fields)
	   throws UrnException
	{
		// NOTE: throws an exception if fields not all valid:
		assertValid (fields);

		// The caller's array is kept as is, not copied, so changing it later would make getters
		// disagree with toString and equals.
		_fields = fields;

		_str = getStringFromFields (_fields);

	}

	//
	// PUBLIC STATE-LIKE METHODS:
	//

	/** all URNs use only the primary key as the toString()
	 */
	public String toString ()
	{
		return _str;
	}

	/** all URNs use only the primary key for the hashCode()
	 */
	public int hashCode ()
	{
		// Must stay consistent with equals: both depend only on _str, so two URNs built by
		// different constructors with equal fields are equal.
		return _str.hashCode ();
	}

	/** all URNs use only the primary key for the equality test.
	 */
	public boolean equals (Object other)
	{
		if (null == other) return false;
		if (this == other) return true;
		// Any URN subclass can equal another if the strings match, since the type field is part of
		// the string.
		if (! (other instanceof URN)) return false;

		URN that = (URN) other;
		return this._str.equals (that._str);
	}

	//
	// URN ACCESSORS
	//

	public final String getCompanyName ()
	{
		return _fields[INDEX_CORP_NAME];
	}

	public final String getServiceId ()
	{
		return _fields[INDEX_SERVICE_ID];
	}

	public final String getProductName ()
	{
		return _fields[INDEX_PRODUCT_NAME];
	}

	public final String getSubproductName ()
	{
		return _fields[INDEX_SUB_PRODUCT_NAME];
	}

	public final String getUrnVersion ()
	{
		return _fields[INDEX_URN_VERSION];
	}

	public final String getUrnType ()
	{
		return _fields[INDEX_URN_TYPE];
	}

	//
	// ABSTRACT METHODS:
	//

	abstract public String getGuid ();

	//
	// STATIC UTILITIES: FIELDS <-> STRING
	//

	/** Parses a well-formed urnString into an array of field-Strings
	 */
	public static String [] getFieldsFromString( String urnString )
	{
		// StringTokenizer skips empty tokens, so "a::b" gives two fields, not three; a field that
		// is empty or holds ":" cannot round-trip through getStringFromFields.
		StringTokenizer tokens = new StringTokenizer( urnString, DELIM );
		int i = 0;
		String [] fields = new String [tokens.countTokens()];

		while (tokens.hasMoreTokens ())
		{
			fields[i] = tokens.nextToken ();
			i++;
		}

		return fields;
	}

	/** Reverses getFieldsFromString ()
	 * NOTE: performs no validity checks.
	 */
	public static String getStringFromFields (String [] fields)
	{
		StringBuffer buf = new StringBuffer ();

		for (int i = 0; i < fields.length; i++)
		{
			buf.append (fields[i]);

			// No trailing delimiter; for {"a","b","c"} the result is "a:b:c", and an empty array
			// gives "".
			if (i < fields.length-1)
				buf.append (DELIM);
		}

		return buf.toString ();
	}

	//
	// PROTECTED UTILITIES:
	//

	/**
	 * Checks the field count and returns the urn type resource named by
	 * the type field; throws an exception if either is invalid.
	 */
	static UrnRsrc getUrnTypeId (String [] fields)
	   throws UrnException
	{
		if( null == fields ) {
			throw new NullPointerException( "fields" );
		}

		// Only a minimum is enforced here; subclasses check their exact count with
		// assertFieldCount.
		if( fields.length < NUMB_FIELDS )
		{
			throw new UrnException (ProvisionRsrc.ERR_INVALID_FIELD_COUNT,
				new Object []
				{
					Integer.toString (NUMB_FIELDS),
					Integer.toString (fields.length)
				});
		}

		String urnTypeString = fields [INDEX_URN_TYPE];

		return getUrnType (urnTypeString);
	}

	static UrnRsrc getUrnType (String urnTypeString)
	   throws UrnException
	{
		if( null == urnTypeString ) {
			throw new NullPointerException( "urnTypeString" );
		}
		
		UrnRsrc urnRsrc = UrnRsrc.getRsrcFromUrnTypeString( urnTypeString );

		if( null == urnRsrc )
		{
			// Lists every known type in the error message, e.g. "{URN_Component, URN_Category}"
			// shape, from ALL_URN_TYPES in its declared order.
			StringBuffer allTypes = new StringBuffer("{");

			for(int i=0; i<UrnRsrc.ALL_URN_TYPES.length; ++i) {
				allTypes.append( UrnRsrc.ALL_URN_TYPES[i] );

				if( (i+1) < UrnRsrc.ALL_URN_TYPES.length ) {
					allTypes.append( ", " );
				}
			}

			allTypes.append( "}" );

			throw new UrnException (ProvisionRsrc.ERR_INVALID_FIELD_VALUE,
				new Object []
				{
					UrnField.ALL [INDEX_URN_TYPE],
					allTypes.toString(),
					urnTypeString
				});
		}

		return urnRsrc;
	}

	//
	// PRIVATE UTILITIES:
	//

	private static void assertValid (String [] fields)
		throws UrnException
	{
		// Checks run in header order and stop at the first mismatch. A short array fails here with
		// ArrayIndexOutOfBoundsException before getUrnTypeId can report the field count.
		assertEqualsString (fields, INDEX_CORP_NAME, CORP_NAME);
		assertEqualsString (fields, INDEX_SERVICE_ID, DEFAULT_SERVICE_ID);
		assertEqualsString (fields, INDEX_PRODUCT_NAME, PRODUCT_NAME);
		assertEqualsString (fields, INDEX_SUB_PRODUCT_NAME, SUB_PRODUCT_NAME);
		// The expected version comes from the resource bundle, so it must match what
		// lookupUrnVersion writes when building.
		assertEqualsString (fields, INDEX_URN_VERSION, ProvisionRsrc.MSG_URN_VERSION.localize ());
		getUrnTypeId( fields );
	}

	private static void assertEqualsString (String [] fields, int index, String expected)
		throws UrnException
	{
	    if (! expected.equals (fields [index]))
		{
			throw new UrnException (ProvisionRsrc.ERR_INVALID_FIELD_VALUE,
				new Object []
				{
					UrnField.ALL [index],
					expected,
					fields [index]
				});
		}
	}

	protected static void assertNotNull( Enumerated fieldName, Object fieldValue )
		throws UrnException
	{
		if( null == fieldValue )
		{
			throw new UrnException( ProvisionRsrc.ERR_NULL_FIELD,
					new Object [] { fieldName } );
		}
	}

	protected static void assertFieldCount (int expectedCount, int actualCount)
	   throws UrnException
	{
		if (expectedCount != actualCount)
		{
			throw new UrnException (ProvisionRsrc.ERR_INVALID_FIELD_COUNT,
				new Object []
				{
					Integer.toString (expectedCount),
					Integer.toString (actualCount)
				});
		}
	}
	
	private String lookupServiceId ()
	{
		return DEFAULT_SERVICE_ID;
	}

	private String lookupUrnVersion ()
	{
		return ProvisionRsrc.MSG_URN_VERSION.localize ();
	}

	private static class UrnField extends Enumerated
	{
		private static final UrnField CORP_NAME = new UrnField( INDEX_CORP_NAME, ProvisionRsrc.FLD_CORP_NAME );
		private static final UrnField SERVICE_ID = new UrnField( INDEX_SERVICE_ID, ProvisionRsrc.FLD_SERVICE_ID );
		private static final UrnField PRODUCT_NAME = new UrnField( INDEX_PRODUCT_NAME, ProvisionRsrc.FLD_PRODUCT_NAME );
		private static final UrnField SUB_PRODUCT_NAME = new UrnField( INDEX_SUB_PRODUCT_NAME, ProvisionRsrc.FLD_SUB_PRODUCT_NAME );
		private static final UrnField URN_VERSION = new UrnField( INDEX_URN_VERSION, ProvisionRsrc.FLD_URN_VERSION );
		private static final UrnField URN_TYPE = new UrnField( INDEX_URN_TYPE, ProvisionRsrc.FLD_URN_TYPE );

		private static final UrnField [] ALL =
		{
			CORP_NAME,
			SERVICE_ID,
			PRODUCT_NAME,
			SUB_PRODUCT_NAME,
			URN_VERSION,
			URN_TYPE,
		};

		private UrnField (int code, ResourceKey key)
		{
			super (code, key);
		}

		public static final UrnField fromCode (int code)
		{
			return (UrnField) Enumerated.fromCode( ALL, code );
		}

		/**
		 * Maps a deserialized instance back to the shared constant with the same code.
		 */
		protected Object ReadResolve ()
		{
			return fromCode (_code);
		}
	}
}
