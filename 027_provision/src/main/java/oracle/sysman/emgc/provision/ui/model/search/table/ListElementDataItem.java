package oracle.sysman.emgc.provision.ui.model.search.table;

import java.util.Hashtable;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emgc.provision.ui.model.search.AbstractResultDataItem;
import oracle.sysman.util.cabo.PageUtil;

/**
 * Base for one row of a list result: supplies the "text" and "destination" properties, and always
 * reports itself visible so no row is filtered out.
 */
public abstract class ListElementDataItem extends AbstractResultDataItem
{
    public static final String EVENT_TYPE_KEY = "event";
    public static final String ROW_ID_KEY     = "rowId";

    private static final String TEXT_KEY        = "text";
    private static final String DESTINATION_KEY = "destination";

    private String _eventHandlerPage;
    private String _rowChooseEvent;

    /**
     * Creates an empty object
     */
    public ListElementDataItem()
    {
        super();
        _eventHandlerPage = null;
        _rowChooseEvent = null;
    }

    /**
     * Creates an object configured with the parameters provided.
     * 
     * @param eventHandlerPage Page name to process the event specified in
     * <code>rowChooseEvent</code>parameter when this row is chosen. It may be
     * <code>null</code> if no event is intended to be fired when this row is
     * chosen.
     * @param rowChooseEvent Event name to process when this row is chosen
     */
    public ListElementDataItem(String eventHandlerPage, String rowChooseEvent)
    {
        super();
        _eventHandlerPage = eventHandlerPage;
        _rowChooseEvent = rowChooseEvent;
    }

    /**
     * Creates an object initialized with the values of another
     * <code>ListElementDataItem</code> instance.
     * 
     * @param other The reference object to copy all attributes from.
     * @throws NullPointerException If the reference object is <code>null</code>
     */
    public ListElementDataItem(ListElementDataItem other)
    {
        // Both copied fields are strings, so sharing the references still gives an independent
        // copy.
        super(other);
        _eventHandlerPage = other.getEventHandlerPage();
        _rowChooseEvent = other.getRowChooseEvent();
    }

    /**
     * Retrieves the page name/ID of the page that will process the event
     * provoked by the user by choosing this row. The process would happen only
     * if the page with the table including this row has a definition of a
     * browser-based user interface page with an "onChooseRow" flow handler
     * using the PageFlow definition language, and the value of the "event"
     * attribute configured in the flow handler matches the event fired by the
     * user's interaction.
     * 
     * @return Page name/ID of the event processor page
     */
    public String getEventHandlerPage()
    {
        return _eventHandlerPage;
    }

    /**
     * Retrieves the name of the event that may be processed by the page
     * retrieved by the <code>getEventHandlerPage()</code> method just if the
     * current page has a flow handler configured to process the event named with
     * the value returned by this method.
     */
    public String getRowChooseEvent()
    {
        return _rowChooseEvent;
    }

    /**
     * Sets the name of the event that may be processed by the page retrieved by
     * the <code>getEventHandlerPage()</code> method just if the current page
     * has a flow handler configured to process the event named with the value
     * returned by the <code>getRowChooseEvent()</code> method.
     * 
     * @param eventName Event name to set
     */
    public void setRowChooseEvent(String eventName)
    {
        _rowChooseEvent = eventName;
    }

    /**
     * Sets the name/ID of the page that may process the event returned by
     * the <code>getRowChooseEvent()</code> method just if the current page
     * has a flow handler configured to process that event.
     * 
     * @param eventHandlerPage Page name/ID to set
     */
    public void setEventHandlerPage(String eventHandlerPage)
    {
        _eventHandlerPage = eventHandlerPage;
    }

    /**
     * List elements are always visible.
     */
    public final boolean isVisible()
    {
        return true;
    }

    /**
     * Retrieves a mapped data item provided the properties <code>text</code> and
     * <code>destination</code>. The value of the property <code>text</code> is
     * provided by the implementation of the class by the <code>getName()</code>
     * method. The property <code>destination</code> is built from the event
     * handler page, the row choose event and the value returned by the
     * <code>getId()</code> method, and is only available when a row choose
     * event is set. Any other property is resolved by the parent class.
     * 
     * @param rc <code>RenderingContext</code> under which the data is to be
     * retrieved
     * @param key Property name to retrieve the value of the mapped data
     */
    public Object selectValue(RenderingContext rc, Object key)
    {
        Object result = null;
        try
        {
            // A "text" request always maps to getName(), whether or not a row choose event is set.
            if (TEXT_KEY.equals(key))
                result = getName();
            else if (DESTINATION_KEY.equals(key) && null != _rowChooseEvent)
            {
                // The link carries the event name under "event" and the row id, when there is one,
                // under "rowId", so the handler page can tell which row was chosen.
                Hashtable eventParams = new Hashtable();
                eventParams.put(EVENT_TYPE_KEY, _rowChooseEvent);
                String rowId = getId();
                if (null != rowId)
                    eventParams.put(ROW_ID_KEY, rowId);
                // The handler page may be null here, since only the event is checked before
                // building the link.
                result = PageUtil.getDestination(_eventHandlerPage, null, eventParams);
            }
            else
                result = super.selectValue(rc, key);
        }
        catch (Exception err)
        {
            // Any failure is logged and null is returned, so one bad property does not abort
            // rendering of the table.
            rc.getErrorLog().logError(err);
        }
        return result;
    }

    /**
     * Retrieves an identifier to retrieve data from outside of resulting set of
     * data. This id is just an optional property, so implementors may add it as
     * a regularity to add useful information for the intended processing of the
     * result set is determined to be useful. Otherwise it may return
     * <code>null</code> if it is not useful.
     */
    public abstract String getId();

    /**
     * Retrieves the name of the list item, which will have effect in the bean
     * property <i>text</i>
     */
    public abstract String getName();
}
