package oracle.sysman.emgc.provision.ui.model.admin;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Closed set of IP range states, each also a data object so it can be listed directly as a choice
 * option with "text" and "value" attributes.
 */
public class IPAddressRangeUseState extends Enumerated
                                implements DataObject
{
  /**
   * Constant used to retrieve the "text" attribute for the data object.
   */
  private static final String TEXT_KEY = "text";

  /**
   * Constant used to retrieve the "value" attribute for the data object.
   */
  private static final String VALUE_KEY = "value";

  /**
   * An instance of the INACTIVE state.
   */
  public static final IPAddressRangeUseState  INACTIVE_STATE = 
    new IPAddressRangeUseState(0, AdminModelRsrc.LBL_INACTIVE_IP_RANGE_STATE);

  /**
   * An instance of the READY state.
   */
  public static final IPAddressRangeUseState READY_STATE = 
    new IPAddressRangeUseState(1, AdminModelRsrc.LBL_READY_IP_RANGE_STATE);


  /**
   * An instance of the IN_USE state.
   */
  public static final IPAddressRangeUseState IN_USE_STATE = 
    new IPAddressRangeUseState(2, AdminModelRsrc.LBL_IN_USE_IP_RANGE_STATE);

   /**
   * An array of all the states, indexed by their internal ordinal.
   */
  public static final IPAddressRangeUseState[] ALL_STATES = {INACTIVE_STATE, READY_STATE, IN_USE_STATE};
  
  /**
   * An array of states we are allowed to display
   */
  public static final IPAddressRangeUseState[] USER_DISPLAY_STATES = {INACTIVE_STATE, READY_STATE};
  
 /**
   * {@link DataObjectList} containing all the states.
   */
  public static final DataObjectList ALL_STATE_OPTION_LIST = new ArrayDataSet(ALL_STATES);

  /**
   * {@link DataObjectList} containing the states we are allowed to display.
   */
  public static final DataObjectList USER_STATE_OPTION_LIST = new ArrayDataSet(USER_DISPLAY_STATES);

  /**
   * Return the list of all possible states.
   * 
   * @return the list of all possible states.
   */
  public static DataObjectList getAllStateOptions()
  {
    return ALL_STATE_OPTION_LIST;
  }

  public static DataObjectList getUserStateOptions()
  {
    return USER_STATE_OPTION_LIST;
  }

  /**
   * Return an instance of the possible UI states that is the default state for a UI control.
   * 
   * @return an instance of the possible UI states that is the default state for a UI control.
   */
  public static IPAddressRangeUseState getDefaultState()
  {
    return INACTIVE_STATE;
  }


  /**
   * Create an instance of the state associated with the specified resource key.
   * 
   * @param key
   *          the resource key to use to locate the state.
   * @return the state associated with the specified resource key or null if no state is found.
   */
  public static IPAddressRangeUseState fromRsrcKey(String key)
  {
    // Searches every state, including IN_USE, so a key from stored data resolves even though users
    // cannot choose it.
    return (IPAddressRangeUseState) Enumerated.fromRsrcKey(ALL_STATES, key);
  }


  /**
   * Private so the three constants above are the only instances, which lets callers compare states
   * by identity or equals.
   */
  private IPAddressRangeUseState(int code, ResourceKey optionLabel)
  {
    super(code, optionLabel);
  }


  /* (non-Javadoc)
   * @see oracle.cabo.ui.data.DataObject#selectValue(oracle.cabo.ui.RenderingContext, java.lang.Object)
   */
  public Object selectValue(RenderingContext rc, Object key)
  {
    Locale locale = rc.getLocaleContext().getLocale();
    Object result = null;
    
    try
    {
      if(TEXT_KEY.equals(key))
        result = super.toString(locale);
      else if(VALUE_KEY.equals(key))
        result = super.getKey().toString();
    }    
    catch (Exception err)
    {
      rc.getErrorLog().logError(err);
    }

    return result;
  }

}
