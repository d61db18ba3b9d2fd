package oracle.sysman.emmos.mos.patch.migration;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Class representing Patch Search Filter item
 *
 */
public class SearchFilter
{
    private PatchFilterType _type = null;

    private SearchFilterOperatorType _operator = null;

    private List<Object> _values = null;

    /**
     * Written through MessageFormat, so a literal single quote in this pattern would start a
     * quoted section and suppress the placeholder substitution; the entity-escaped markup is
     * emitted verbatim around the three arguments.
     */
    private String FILTER_XML = "&lt;Filter name=&quot;{0}&quot; op=&quot;{1}&quot; value=&quot;{2}&quot;/&gt;";

    /**
     * Default constructor.
     */
    public SearchFilter()
    {
    }

    /**
     * Constructor.
     *
     * @param type
     * @param operator
     */
    public SearchFilter( final PatchFilterType type,
                         final SearchFilterOperatorType operator )
    {
        _type = type;
        _operator = operator;
    }

    /**
     * Constructor.
     *
     * @param type
     * @param operator
     * @param value
     */
    public SearchFilter( final PatchFilterType type,
                         final SearchFilterOperatorType operator,
                         final String value )
    {
        _type = type;
        _operator = operator;
        _values = new ArrayList<Object>();
        _values.add( value );
    }

    /**
     * Constructor.<br>
     * Uses the given <tt>values</tt> list as is; <tt>operator</tt> is not adjusted.
     *
     * @param type
     * @param operator
     * @param values
     */
    public SearchFilter( final PatchFilterType type,
                         final SearchFilterOperatorType operator,
                         final List<Object> values )
    {
        _type = type;
        _operator = operator;
        _values = values;
    }

    /**
     * Clone this class and return it.
     * 
     * @return cloned copy if this class
     */
    @Override
    public SearchFilter clone()
    {
        SearchFilter clone = null;

        // Perform the clone
        final List<Object> clonedValues = new ArrayList<Object>();
        if ( _values != null )
        {
            for ( final Object val : _values )
            {
                clonedValues.add( val );
            }
        }
        // An empty or null value list is normalised to a null list in the copy, which equals still
        // treats as matching the original; hashCode likewise hashes an empty list the same as
        // null.
        if ( clonedValues.size() == 0 )
        {
            clone = new SearchFilter( _type, _operator );
        }
        else
        {
            clone = new SearchFilter( _type, _operator, clonedValues );
        }

        return clone;
    }

    /**
     * Returns validate status of the filter
     * 
     * @return true if valid, false otherwise
     */
    public boolean isValid()
    {
        final boolean validType = isValidTypeSet();
        boolean validOperator = false;
        if ( !validType )
        {
            return false;
        }
        for ( final SearchFilterOperatorType operator : SearchFilterOperatorType.values() )
        {
            if ( _operator == operator )
            {
                validOperator = true;
            }
        }

        return validType && validOperator;
    }

    /**
     * @return true if a valid type is set
     */
    public boolean isValidTypeSet()
    {
        boolean result = false;

        if ( _type != null )
        {
            for ( final PatchFilterType filterType : PatchFilterType.values() )
            {
                if ( _type == filterType )
                {
                    result = true;
                }
            }
        }

        return ( result );
    }

    /**
     * @return true if there is value set
     */
    public boolean hasValues()
    {
        boolean result = false;

        // Only the first value is checked, so a list like [x, null] counts as having values.
        result = _values != null && _values.size() > 0 && _values.get( 0 ) != null
                 && _values.get( 0 ).toString().length() != 0;

        return ( result );
    }

    /**
     * @return type of Search Filter
     */
    public PatchFilterType getType()
    {
        return _type;
    }

    /**
     * Sets new type.<br>
     * Resets <tt>operator</tt> to the first operator supported by the new
     * <tt>type</tt>.
     * 
     * @param type
     *            new type to set
     */
    public void setType( final PatchFilterType type )
    {
        _type = type;
        final List<SearchFilterOperatorType> filterOperators = FilterOperatorsMapper.getInstance().getOperators( _type );
        // Assumes the mapper returns at least one operator for every type; an empty list throws
        // IndexOutOfBoundsException, and the reset discards any operator chosen before.
        setOperator( filterOperators.get( 0 ) );
    }

    /**
     * @return operator used in filter
     */
    public SearchFilterOperatorType getOperator()
    {
        return _operator;
    }

    /**
     * Set new operator.
     * 
     * @param operator
     *            new operator to set
     */
    public void setOperator( final SearchFilterOperatorType operator )
    {
        _operator = operator;
    }

    /**
     * @return true if the search filter is version.
     */
    public Boolean isVersionFilter()
    {
        return ( getType() == PatchFilterType.VERSION );
    }

    /**
     * @return List of values used in filter; may be null
     */
    public List<Object> getValues()
    {
        return _values;
    }

    /**
     * Set new Values. <br>
     * Adjusts <tt>operator</tt> by using
     * <tt>getPluralVersion(SearchFilterOperatorType)</tt> and
     * <tt>getSingularVersion(SearchFilterOperatorType)</tt> methods.
     * 
     * @param toValues
     *            new List if Values to set
     */
    public void setValues( final List<Object> toValues )
    {
        _values = toValues;
        resetValueDependantProperties();
    }

    /**
     * Method adjusts filter properties if value is changed (value count).
     */
    private void resetValueDependantProperties()
    {

        // Adjust operator
        if ( _values != null && _values.size() > 1 )
        {
            // More than one value switches IS to IS_ONE_OF; any other operator is kept unchanged.
            setOperator( SearchFilterOperatorType.getPluralVersion( getOperator() ) );
        }
        else
        {
            // Null, empty or single-value lists switch IS_ONE_OF back to IS.
            setOperator( SearchFilterOperatorType.getSingularVersion( getOperator() ) );
        }
    }

    /**
     * @return String representing <tt>values</tt> property (comma separated)
     */
    public String toValueString()
    {
        final StringBuffer resultBuffer = new StringBuffer( 2048 );

        int ctr = 0;
        if ( _values != null )
        {
            for ( final Object value : _values )
            {
                final String valueImage = valueImage( value );

                if ( valueImage != null )
                {
                    if ( ctr > 0 )
                    {
                        resultBuffer.append( "," );
                    }
                    resultBuffer.append( valueImage );
                    ctr++;
                }
            }
        }

        return resultBuffer.toString();
    }

    /**
     * @param value
     * @return string representation of given value
     */
    public static String valueImage( final Object value )
    {
        String image = null;

        if ( value != null )
        {
            image = ( ( value instanceof Date ) ? formatDate( (Date) value ) : value.toString() );
        }
        return ( image );
    }

    /**
     * Return date formatted as string.
     * 
     * @param date
     *            to be formatted as string
     * @return string representation of the date
     */
    private static String formatDate( final Date date )
    {
        // Uses the default locale's date style, so the same date renders differently across
        // locales.
        final DateFormat ft = DateFormat.getDateInstance();
        return ( ft.format( date ) );
    }

    /**
     * Sets a parser feature, skipping features the parser does not support.
     */
    private static void setFeatureIfSupported( final DocumentBuilderFactory factory, final String feature, final boolean value )
    {
        try
        {
            factory.setFeature( feature, value );
        }
        catch ( ParserConfigurationException e )
        {
            // Feature not supported by this parser
        }
    }

    /**
     * Read the item properties from stored XML string. This method accepts a
     * single <Filter> object.
     * 
     * @param data
     *            XML representation of this object
     */
    public void readFromXml( final String data )
    {
        if ( data != null )
        {
            try
            {
                final DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
                // Do not resolve external entities or external DTDs
                setFeatureIfSupported( docBuilderFactory, "http://xml.org/sax/features/external-general-entities", false );
                setFeatureIfSupported( docBuilderFactory, "http://xml.org/sax/features/external-parameter-entities", false );
                setFeatureIfSupported( docBuilderFactory, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
                final DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
                final InputStream inputStream = new ByteArrayInputStream( data.getBytes( "UTF-8" ) );
                final Document doc = docBuilder.parse( inputStream );
                final Element root = doc.getDocumentElement();

                _type = PatchFilterType.getInstance( root.getAttribute( "name" ) );
                // The operator id is lower-cased before lookup because getInstance matches ids
                // exactly and every operator id is lower case; a missing or unknown "op" leaves
                // the operator null, which isValid then rejects.
                _operator = SearchFilterOperatorType.getInstance( root.getAttribute( "op" ).toLowerCase() );

                final String valuesString = root.getAttribute( "value" );

                // split never returns null, so the check below always passes; an empty "value"
                // attribute yields one empty string, which fails BigInteger parsing and is stored
                // as "" (or null for recommended platform filters).
                final Object[] values = valuesString.split( "," );
                if ( values != null )
                {
                    // Reset current values
                    _values = new ArrayList<Object>();
                    for ( Object value : values )
                    {
                        try
                        {
                            // Numeric values become BigInteger, so a filter read back from XML
                            // holds different value types than one built from strings, and equals
                            // compares them as unequal.
                            BigInteger biValue = new BigInteger( (String) value );
                            _values.add( biValue );
                        }
                        catch ( Exception e )
                        {
                            // Non-numeric values are kept as is, except for
                            // recommended platform filters which get null
                            if ( _type == PatchFilterType.RECOMMENDED_PLATFORM_1 || _type == PatchFilterType.RECOMMENDED_PLATFORM_2 )
                            {
                                _values.add( null );
                            }
                            else
                            {
                                _values.add( value );
                            }
                        }

                    }
                }
            }
            catch ( ParserConfigurationException e )
            {
                System.out.println( "ParserConfigurationException in SearchFilter.readFromXML when parsing " + data + e );
            }
            catch ( SAXException e )
            {
                System.out.println( "ParserConfigurationException in SearchFilter.readFromXML when parsing " + data + e );
            }
            catch ( IOException e )
            {
                System.out.println( "IOException in SearchFilter.readFromXML when parsing " + data + e );
            }
        }
    }

    /**
     * @return XML string representation of this object.
     */
    public String writeToXml()
    {
        final StringBuffer values = new StringBuffer( 2048 );

        // Values are written only when the filter is valid and its first value is non-empty; later
        // null values are written as empty text.
        if ( isValid() && hasValues() )
        {
            boolean firstValue = true;
            for ( final Object value : _values )
            {
                if ( firstValue )
                {
                    firstValue = false;
                }
                else
                {
                    values.append( "," );
                }
                values.append( PatchUtils.convertXMLCharsForFilters( value == null ? "" : value.toString() ) );
            }
        }
        else if ( _type == PatchFilterType.RECOMMENDED_PLATFORM_1 || _type == PatchFilterType.RECOMMENDED_PLATFORM_2 )
        {
            values.append( "" );
        }
        else
        {
            // Any other invalid or value-less filter produces no XML at all, so callers must
            // handle a null result.
            return null;
        }

        // The type is dereferenced here, so the recommended platform branch relies on _type being
        // set; _operator may still be null there and would throw.
        return MessageFormat.format( FILTER_XML, _type.toString(), _operator.toString(), values.toString() );
    }

    public String toString( final ResourceBundle nlsBundle )
    {
        final StringBuffer filterString = new StringBuffer( 1024 );
        if ( isValidTypeSet() )
        {
            String valueString = toValueString();
            if ( valueString.length() == 0 )
            {
                // The fallback text is looked up in the resource bundle.
                valueString = nlsBundle.getString( PatchConstants.PATCH_FILTER_VALUE_ANY );
            }
            filterString.append( getType().getLabel( nlsBundle ) ).append( " " ).append( getOperator().getLabel( nlsBundle ) ).append( " " )
            .append( valueString );
        }
        return filterString.toString();
    }

    // ~ Standard extensions
    // *******************************************************************************************

    @Override
    public boolean equals( final Object object )
    {
        if ( this == object )
        {
            return true;
        }
        if ( !( object instanceof SearchFilter ) )
        {
            return false;
        }
        final SearchFilter other = (SearchFilter) object;

        // Compare Type value ...
        if ( _type == null ? other._type != null : !_type.equals( other._type ) )
        {
            return false;
        }

        // Compare Operator ...
        if ( _operator == null ? other._operator != null : !_operator.equals( other._operator ) )
        {
            return false;
        }

        // Compare Values
        final boolean thisValuesEmpty = ( _values == null || _values.size() == 0 );
        final boolean otherValuesEmpty = ( other._values == null || other._values.size() == 0 );
        if ( thisValuesEmpty ^ otherValuesEmpty )
        {
            return false;
        }
        if ( !thisValuesEmpty && !otherValuesEmpty )
        {
            if ( !_values.equals( other._values ) )
            {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        // Multiplication by arbitrary *Prime* number
        final int PRIME = 37;

        int result = 1;
        result = PRIME * result + ( _type == null ? 0 : _type.hashCode() );
        result = PRIME * result + ( _operator == null ? 0 : _operator.hashCode() );
        result = PRIME * result + ( _values == null || _values.size() == 0 ? 0 : _values.hashCode() );
        return result;
    }
}
