/*
 * Holds one component's summary fields as a row of the referred-components table and gives them to
 * the UI by column key. A row is filled from a ComponentSummary or by copying another row, and
 * clone uses the copy path so the base class state comes along too. The renderer calls selectValue
 * with a column key. Known keys map to display values: type, maturity and state are localized, and
 * the view key builds a link destination. All other keys go to ListElementDataItem.
 */
package oracle.sysman.emgc.provision.ui.model.component;

import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.ComponentSummary;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.MaturityType;
import oracle.sysman.emgc.provision.component.StateType;
import oracle.sysman.emgc.provision.ui.model.search.table.ListElementDataItem;
import oracle.sysman.util.cabo.PageUtil;

/**
 * Represents a single row in the referred components table
 */
public class ComponentReferredTableItem extends ListElementDataItem {
    ///////////////////////////////////////////////////////////////////////////
    // STATIC
    ///////////////////////////////////////////////////////////////////////////
    public static final String EVENT_TYPE_KEY = "event";
	private static final String TEXT_KEY = "text";
    private static final String LABEL_KEY = "label";
    /**
     * The description column is keyed by "compDesc", not "description"; the other column keys
     * below match their field names.
     */
    private static final String DESC_KEY = "compDesc";
    private static final String TYPE_KEY = "type";
    private static final String VERSION_KEY = "version";
    private static final String STATE_KEY = "state";
    private static final String MATURITY_KEY = "maturity";
    private static final String LAST_MODIFIER_KEY = "lastModifier";
    private static final String LAST_MODIFIED_KEY = "lastModified";
    private static final String PRODUCT_NAME_KEY = "productName";
    private static final String PRODUCT_VERSION_KEY = "productVersion";

    private static final String TABLE_NAME = "ReferredComponentsTable";
    /**
     * Key for which selectValue returns a page destination rather than a field value.
     */
    private static final String VIEW_DESTINATION_KEY = "viewDestination";
    private static final String SELECTION_BUTTON_KEY = "SelectionButtonName";


    ///////////////////////////////////////////////////////////////////////////
    // MEMBERS
    ///////////////////////////////////////////////////////////////////////////
    private String _eventHandler;
    private URN _urn;
    private String  _displayName;
    private String _description;
    private Date _lastModified;
    private String _lastModifier;
    private String _productName;
    private String _productVersion;
    private ComponentType _type;
    private String _version;
    private MaturityType _maturity;
    private StateType _state;
    private int _indexInList;
    private int _sizeOfList;


    /**
     * Default constructor
     */
    public ComponentReferredTableItem() {
        // Every summary field starts null. selectValue then returns "" for the label and null for
        // the plain string columns, while the typed and date columns throw inside its try block
        // and yield null.
        _urn = null;
        _displayName = null;
        _type = null;
        _version = null;
        _state = null;
        _maturity = null;
        _lastModifier = null;
        _lastModified = null;
        _productName = null;
        _productVersion = null;
        _description = null;
    }


    /**
     * Initializing constructor
     */
    public ComponentReferredTableItem(final ComponentSummary compSummary) {
        // The summary's values are assigned by reference. The base class is built with its
        // no-argument constructor, so no list state comes from the summary. A null compSummary
        // throws NullPointerException here.
        _urn = compSummary.getUrn();
        _displayName = compSummary.getDisplayName();
        _type = compSummary.getType();
        _version = compSummary.getVersion();
        _state = compSummary.getState();
        _maturity = compSummary.getMaturity();
        _lastModifier = compSummary.getLastModifier();
        _lastModified = compSummary.getLastModifiedTime();
        _productName = compSummary.getProductName();
        _productVersion = compSummary.getProductVersion();
        _description = compSummary.getDescription();
    }


    /**
     * Copy constructor
     */
    public ComponentReferredTableItem(final ComponentReferredTableItem other) {
        // Passing other to the base constructor carries over the inherited row state. The fields
        // below share the same URN, Date and type objects as other, because only references are
        // assigned.
        super(other);

        _urn = other.getUrn();
        _displayName = other.getDisplayName();
        _type = other.getType();
        _version = other.getVersion();
        _state = other.getState();
        _maturity = other.getMaturity();
        _lastModifier = other.getLastModifier();
        _lastModified = other.getLastModified();
        _productName = other.getProductName();
        _productVersion = other.getProductVersion();
        _description = other.getDescription();
    }


    /**
     * @see ListElementDataItem#clone()
     */
    public final Object clone() {
        // The copy constructor builds a separate row object, so setting a field on the clone
        // leaves this row's fields unchanged, though the shared Date object is the same instance.
        return new ComponentReferredTableItem(this);
    }

    public final String getId() {
        // Requires a URN: a null URN throws NullPointerException. The id is the URN's string form.
        return getUrn().toString();
    }

    public final String getName() {
        return getDisplayName();
    }


    public URN getUrn() {
        return _urn;
    }


    public String getDisplayName() {
        return _displayName;
    }


    public ComponentType getType() {
        return _type;
    }


    public String getVersion() {
        return _version;
    }


    public MaturityType getMaturity() {
        return _maturity;
    }

    public StateType getState() {
        return _state;
    }

    public String getLastModifier() {
        return _lastModifier;
    }


    public Date getLastModified() {
        return _lastModified;
    }

    public String getDescription() {
        return _description;
    }


    public String getProductName() {
        return _productName;
    }


    public String getProductVersion() {
        return _productVersion;
    }


    public void setUrn(final URN urn) {
        _urn = urn;
    }


    public void setDisplayName(final String displayName) {
        _displayName = displayName;
    }

    public void setType(final ComponentType type) {
        _type = type;
    }

    public void setVersion(final String version) {
        _version = version;
    }

    public void setMaturity(MaturityType maturity) {
        _maturity = maturity;
    }

    public void setState(StateType state) {
        _state = state;
    }

    public void setLastModifier(final String lastModifier) {
        _lastModifier = lastModifier;
    }

    public void setLastModified(final Date lastModified) {
        _lastModified = lastModified;
    }

    public void setDescription(final String description) {
        _description = description;
    }

    public void setProductName(final String productName) {
        _productName = productName;
    }

    /**
     * @see ListElementDataItem#selectValue(RenderingContext, Object)
     */
    public Object selectValue(final RenderingContext rc, final Object key) {
        // A null rendering context gives a null locale, which is handed on to the toString(Locale)
        // calls of the typed columns.
        Locale locale = rc == null ? null : rc.getLocaleContext().getLocale();
        Object result = null;

        try {
        	if (LABEL_KEY.equals(key)) {
                // A null display name becomes "" so the label column never renders null; the other
                // string columns return their values as they are, null included.
                if (null == getDisplayName()) {
                    result = "";
                }
                else {
                    result = getDisplayName();
                }  
            }
        	
        	else if (TYPE_KEY.equals(key)) {
                // Localized text of the value, e.g. key "type" with a French rendering context
                // returns getType().toString(Locale.FRENCH).
                result = getType().toString(locale);
            }
            
            else if (MATURITY_KEY.equals(key)) {
                result = getMaturity().toString(locale);
            }
            
            else if (STATE_KEY.equals(key)) {
                result = getState().toString(locale);
            }
            
            else if (VERSION_KEY.equals(key)) {
                result = getVersion();
            }
            
            else if (LAST_MODIFIER_KEY.equals(key)) {
                result = getLastModifier();
            }
            
            else if (PRODUCT_NAME_KEY.equals(key)) {
                result = getProductName();
            }
            
            else if (PRODUCT_VERSION_KEY.equals(key)) {
                result = getProductVersion();
            }
            
            else if (LAST_MODIFIED_KEY.equals(key)) {
                // Date.toString formats with the JVM default time zone and its fixed English
                // pattern, not the locale above. A null date throws and is handled by the catch.
                result = getLastModified().toString();
            }
            else if (DESC_KEY.equals(key)) {
                result = getDescription();
            }
            else if (VIEW_DESTINATION_KEY.equals(key)) {
            	// Parameters for the view/edit component page: the event name and the component
            	// URN as a string, so the link opens this referred component.
            	Hashtable eventParams = new Hashtable();
        		eventParams.put(EVENT_TYPE_KEY, "viewReferredComponentEvent");
    			eventParams.put("componentURN", getUrn().toString());
            	result = PageUtil.getDestination("vieweditcomponent", null, eventParams);
            }
            else {
                // Unknown keys fall through to the base item's columns.
                result = super.selectValue(rc, key);
            }
        } catch (final Exception err) {
            // Any exception, such as one from a null type, maturity, state, date or URN, is logged
            // to the rendering context's error log, and null is returned for that column.
            rc.getErrorLog().logError(err);
        }

        return result;
    }
}
