/*
 * Presents one component reference as a row of a reference table. Rows are made from
 * ReferenceState arrays by toDataObjects and carry the name of their table. selectValue answers
 * each column key: the reference name and id, the referenced component's path, version and
 * maturity looked up through the component manager, the configuration status, and the destination
 * of the button that opens the component chooser. PropEditorCallingPage reaches the wrapped state
 * through getState to change its configuration.
 */
package oracle.sysman.emgc.provision.ui.model.component;

import java.util.Hashtable;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.emgc.provision.component.ReferenceDef;
import oracle.sysman.emgc.provision.component.ReferenceState;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.ui.model.search.table.ListElementDataItem;
import oracle.sysman.emgc.provision.ui.model.search.table.ListResultDataSet;
import oracle.sysman.util.cabo.PageUtil;

/**
 * ReferenceData is a simple lists of table data with no hierarchical tree
 * layout. Data wrapper manages data selection and config properties for a
 * specific run-time instance of a component reference.
 */
public class ReferenceData extends ListElementDataItem
{
	private static final ComponentManagerFactory FACTORY = ComponentManagerFactory
			.getInstance();

	/**
	 * These keys name the query parameters put into the chooser destination.
	 */
	private static final String EVENT_KEY = "event";

	public static final String CHOOSE_COMPONENT_EVENT_TYPE = "chooseComponet";

	public static final String COMPONENT_TYPE_KEY = "type";

	public static final String COMPONENT_SUBTYPE_KEY = "subtype";

	public static final String REF_TABLE_NAME_KEY = "refTableName";

	public static final String REF_ID_KEY = "refId";

	/**
	 * Column keys answered by selectValue.
	 */
	private static final String REF_NAME_PROMPT_KEY = "refNamePrompt";

	static final String REF_VALUE_KEY = "refTextValue";

	private static final String REF_BUTTON_DEST_KEY = "refButtonDest";

	static final String REF_COMP_STATUS_TEXT_KEY = "statusText";

	private static final String REF_COMP_STATUS_IMAGE_KEY = "statusImage";

	static final String REF_COMP_MATURITY_KEY = "maturityText";

	static final String REF_COMP_VERSION_KEY = "refVersion";

	private final String _refTableName;

	/**
	 * Wrapped reference state, reached by the package through getState.
	 */
	private final ReferenceState _ref;

	public static ListResultDataSet toDataObjects(
			final String refTableName, final ReferenceState[] refStates)
	{
		// Null in gives null out; otherwise there is one row per state in the same order, and
		// every row carries the same table name.
		if (null == refStates)
			return null;

		ReferenceData[] dataObjs = new ReferenceData[refStates.length];
		for (int i = 0; i < refStates.length; ++i)
			dataObjs[i] = new ReferenceData(refTableName, refStates[i]);

		return new ListResultDataSet(dataObjs);
	}

	public ReferenceData(final String refTableName,
			final ReferenceState ref)
	{
		_refTableName = refTableName;
		_ref = ref;
	}

	ReferenceData(ReferenceData other)
	{
		super(other);
		_refTableName = other._refTableName;
		// Builds a new ReferenceState from the other's instead of sharing the object, so clone
		// gives a row with its own state object.
		_ref = new ReferenceState(other._ref);
	}

	ReferenceState getState()
	{
		return _ref;
	}

	String getDestination()
	{
		// The parameters come from the reference definition: the referenced type is always added,
		// the subtype only when the definition has one. For example, a definition without a
		// subtype yields four parameters (event, table name, reference id, type), and one with a
		// subtype yields five.
		final ReferenceDef def = _ref.getDefinition();

		Hashtable queryParams = new Hashtable();
		queryParams.put(EVENT_KEY, CHOOSE_COMPONENT_EVENT_TYPE);
		queryParams.put(REF_TABLE_NAME_KEY, _refTableName);
		queryParams.put(REF_ID_KEY, _ref.getReferenceId());
		ComponentSubtype subtype = def.getReferencedSubType();
		queryParams.put(COMPONENT_TYPE_KEY, def.getReferencedType()
				.getKey().toString());

		if (null != subtype)
			queryParams.put(COMPONENT_SUBTYPE_KEY, subtype.getKey()
					.toString());

		return PageUtil.getDestination(null, null, queryParams);
	}

	@Override
	public Object clone()
	{
		return new ReferenceData(this);
	}

	@Override
	public Object selectValue(RenderingContext rc, Object key)
	{
		Object result = null;

		Locale locale = rc.getLocaleContext().getLocale();

		// Read once; the version, value and maturity branches are skipped when it is null, so such
		// a key then falls through to the superclass.
		final URN compUrn = _ref.getReferencedItemUrn();
		try
		{
			if (REF_NAME_PROMPT_KEY.equals(key))
			{
				result = _ref.getReferenceName(locale);
			}
			else if (REF_ID_KEY.equals(key))
			{
				result = _ref.getReferenceId();
			}
			else if (REF_COMP_VERSION_KEY.equals(key)
					&& null != compUrn)
			{
				// The referenced component is fetched again on each call.
				ComponentManager mgr = FACTORY.getComponentManager();
				result = mgr.getComponent(compUrn).getVersion();
			}
			else if (REF_VALUE_KEY.equals(key) && null != compUrn)
			{
				ComponentManager mgr = FACTORY.getComponentManager();
				result = mgr.getComponentPath(compUrn, locale);
			}
			else if (REF_BUTTON_DEST_KEY.equals(key))
			{
				result = getDestination();
			}
			else if (REF_COMP_STATUS_TEXT_KEY.equals(key))
			{
				PropertySetter props = _ref
						.getConfigurationProperties();
				// With no configuration properties, the status column stays null.
				if (null != props)
				{
					result = props.getConfigurationStatus()
							.toString(locale);
				}
			}
			else if (REF_COMP_MATURITY_KEY.equals(key)
					&& null != compUrn)
			{
				ComponentManager mgr = FACTORY.getComponentManager();

				Component comp = mgr.getComponent(compUrn);
				// A null component leaves the maturity column null.
				if (null != comp)
					result = comp.getMaturity().toString(locale);
			}
			else
			{
				result = super.selectValue(rc, key);
			}
		}
		catch (Exception err)
		{
			// Any lookup failure is logged, and result keeps whatever was set, normally null.
			rc.getErrorLog().logError(err);
		}
		return result;
	}

	@Override
	public String getName()
	{
		// Name and id are both the reference id.
		return _ref.getReferenceId();
	}

	@Override
	public String getId()
	{
		return _ref.getReferenceId();
	}
}
