package oracle.sysman.emgc.provision.ui.model.assignment;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 *  Assignment view option type.
 *  Type-safe enumeration of assignment view options.
 */
public class AssignmentViewOptionType extends Enumerated implements DataObject // class AssignmentViewOptionType
{
	/**
	 * The integer codes fix identity; the display order is set by ALL below, not by these codes.
	 */
	public static final AssignmentViewOptionType TYPE_ALL         = new AssignmentViewOptionType( 0, AssignModelRsrc.LBL_TYPE_ALL         );
	public static final AssignmentViewOptionType TYPE_DEFAULT     = new AssignmentViewOptionType( 1, AssignModelRsrc.LBL_TYPE_DEFAULT     );
	public static final AssignmentViewOptionType TYPE_ASSIGNED    = new AssignmentViewOptionType( 2, AssignModelRsrc.LBL_TYPE_ASSIGNED    );
	public static final AssignmentViewOptionType TYPE_PENDING     = new AssignmentViewOptionType( 3, AssignModelRsrc.LBL_TYPE_PENDING     );
	public static final AssignmentViewOptionType TYPE_READY       = new AssignmentViewOptionType( 4, AssignModelRsrc.LBL_TYPE_READY       );
	public static final AssignmentViewOptionType TYPE_SCHEDULED   = new AssignmentViewOptionType( 5, AssignModelRsrc.LBL_TYPE_SCHEDULED   );
	public static final AssignmentViewOptionType TYPE_ERROR		  = new AssignmentViewOptionType( 6, AssignModelRsrc.LBL_TYPE_ERROR			);
	public static final AssignmentViewOptionType TYPE_PROVISIONED = new AssignmentViewOptionType( 7, AssignModelRsrc.LBL_TYPE_PROVISIONED );
	public static final AssignmentViewOptionType TYPE_CANCELLED   = new AssignmentViewOptionType( 8, AssignModelRsrc.LBL_TYPE_CANCELLED   );

	private final static String TEXT_KEY     = "text";
	private final static String VALUE_KEY    = "value";

	/**
	 * Display order for the option list; pending is listed after scheduled though its code is 3.
	 */
	private final static AssignmentViewOptionType[] ALL = new AssignmentViewOptionType[]
	{
		TYPE_ALL, 
		TYPE_DEFAULT,
		TYPE_ASSIGNED,    
		TYPE_READY,       
		TYPE_SCHEDULED,   
		TYPE_PENDING,     
		TYPE_ERROR,
		TYPE_PROVISIONED, 
		TYPE_CANCELLED,   
	};

	/**
	 * Built once and shared; every caller of getAllOptions gets this same list.
	 */
	private final static DataObjectList OPTION_LIST = new ArrayDataSet( ALL );

	
	/**
	 *  Get 'data set' list of view options.
	 *  @return list of view options
	 */
	public static DataObjectList getAllOptions()
	{
		return OPTION_LIST;
		
	}  // getAllOptions()



	/**
	 *  Return the <code>AssignmentViewOptionType</code> that corresponds to 'default'.
	 *  @return <code>AssignmentViewOptionType.TYPE_DEFAULT</code>.
	 */
	public static AssignmentViewOptionType getDefault()
	{
		return TYPE_DEFAULT;
    
	}  // getDefault()


	/**
	 *  Return the <code>AssignmentViewOptionType</code> for the specified resource key.
	 *  @param  key resource key string of the type
	 *  @return <code>AssignmentViewOptionType</code>
	 */
	public static AssignmentViewOptionType fromRsrcKey( String key )
	{
		// Looks up only among the options in ALL; what an unknown key yields is up to Enumerated.
		return ( AssignmentViewOptionType )Enumerated.fromRsrcKey( ALL, key );
    
	}  // fromRsrcKey()


	/**
	 *  Private constructor to prevent external use.
	 *  @param  typeIndex   integer code for type
	 *  @param  key         AM resource key of type
	 */
	private AssignmentViewOptionType( int typeIndex, ResourceKey key )
	{
	    super( typeIndex, key );
	    
	}  // ctor()


  /**
   *  Implement <tt>DataObject</tt> interface method to support text and value retrieval.
   *  @param  rc  rendering context for this request
   *  @param  key "text" or "value"
   */
  @Override
  public Object selectValue( RenderingContext rc, Object key )
  {
    // The request locale decides the option text.
    Locale locale = rc.getLocaleContext().getLocale();

    Object result = null;

    try
    {
      if ( TEXT_KEY.equals( key ) )
      {
        result = super.toString( locale );
      }
      else if ( VALUE_KEY.equals( key ) )
      {
       // The value is the resource key string, which fromRsrcKey maps back to the option.
       result = super.getKey().toString();
      }
    }
    catch( Exception err )
    {
      // Errors are logged and the key yields null; any key other than text or value also yields
      // null.
      rc.getErrorLog().logError( err );
    }

    return result;

  } // selectValue()

} // class AssignmentViewOptionType
