/*
 * Wraps one provision target summary as a table row. Its image component path and current
 * provisioning assignment are resolved once at construction and cached. A table reads cells
 * through selectValue by key: display name, description, status, parent name and child count come
 * from the summary, and the path and assignment status come from the cache. Unknown keys go to the
 * superclass. Lookup failures are logged and leave the cached value null rather than stopping
 * construction. Copies made by clone share the same summary, path and assignment objects.
 */
package oracle.sysman.emgc.provision.ui.model.hardware;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentType;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSummary;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.search.table.ListElementDataItem;

/**
 * 
 * This class is a wrapper of a ProvisionTargetSummary.
 * It is required to simplify table population with extra data
 * such as image path.
 * 
 */
public class ProvisionTargetSummaryTableItem extends ListElementDataItem
{
	// ------------------------------------------------------------
	// Provisioning core component factory
	// ------------------------------------------------------------
	private static final HardwareManagerFactory HW_FACTORY = HardwareManagerFactory.getInstance();
	private static final AssignmentManagerFactory ASN_FACTORY = AssignmentManagerFactory.getInstance();

	// Table data keys
	private static final String NAME_KEY = "name";
	/**
	 * Cell keys matched in selectValue; any other key is passed to the superclass.
	 */
	private static final String DESC_KEY = "desc";
	private static final String STATUS_KEY = "status";
	private static final String IMAGE_PATH_KEY = "imagePath";
	private static final String SUITE_INST_KEY = "suiteInst";
	private static final String ASSIGNMENT_KEY = "assignment";
	private static final String NODE_COUNT_KEY = "nodeCount";
	
	/**
	 * Never null after construction. The other two fields may be null when their lookup failed.
	 */
	ProvisionTargetSummary _targetSummary;
	String _imagePath;
	ProvisioningAssignment _assignment;

	/**
	 * Constructor that takes the summary data as the prime argument
	 * 
	 * @param targetSummary ProvisionTargetSummary
	 */
	public ProvisionTargetSummaryTableItem(ProvisionTargetSummary targetSummary)
	{
		super();
		_targetSummary = targetSummary;
		// Checked before the lookups below, which catch every exception. Without this check a null
		// summary would only be logged, and the item would be built anyway.
		if (_targetSummary == null)
		{
			throw new NullPointerException("Target Summary cant be NULL");
		}
		// Both lookups run here once per item, so building a table of N rows makes N path lookups
		// and N assignment lookups.
		_imagePath = getImagePath(targetSummary);
		_assignment = getAssignment(targetSummary);
	}

	/**
	 * Copy constructor. Invoked by clone().
	 */
	public ProvisionTargetSummaryTableItem(ProvisionTargetSummaryTableItem other)
	{
		super(other);
		_targetSummary = other._targetSummary;
		_imagePath = other._imagePath;
		_assignment = other._assignment;
	}

	/**
	 * @param targetSummary summary whose image path is resolved
	 * @return the image component path, or null on failure
	 */
	private String getImagePath(ProvisionTargetSummary targetSummary)
	{
		String imagePath = null;

		try
		{
			// Any exception from getting the manager or resolving the path is logged and null is
			// returned, so the row still displays without a path.
			ComponentManager mgr = ComponentManagerFactory.getInstance().getComponentManager();
			imagePath = mgr.getComponentPath(targetSummary.getImageUrn());
		}
		catch (Exception err)
		{
			ProvisionContext.LOGGER.error(err);
		}

		return imagePath;
	}
	
	/**
	 * @param targetSummary summary whose current assignment is looked up
	 * @return the current provisioning assignment, or null on failure
	 */
	private ProvisioningAssignment getAssignment(ProvisionTargetSummary targetSummary)
	{
		ProvisioningAssignment assignment = null;

		try
		{
			ProvisionTargetType targetType = targetSummary.getTargetType();
			ProvisioningAssignmentType asnType = ProvisionTargetType.SUITE_INSTANCE.equals(targetType)
					? ProvisioningAssignmentType.SUITE :
							ProvisionTargetType.CLUSTER.equals(targetType)
							? ProvisioningAssignmentType.CLUSTER :
									ProvisioningAssignmentType.IMAGE;
									
			// Fetched by the summary's current-assignment identifier. A failure is logged and
			// yields null, which selectValue later turns into a null assignment cell.
			assignment = ASN_FACTORY.getAssignmentManager().
				getProvisioningAssignment(targetSummary.getCurrentAssignment());
		}
		catch (Exception err)
		{
			ProvisionContext.LOGGER.error(err);
		}

		return assignment;
	}

	/**
	 * Implementation of abstract method
	 */
	@Override
	public Object clone()
	{
		return new ProvisionTargetSummaryTableItem(this);
	}

	/**
	 * Implementation of the abstract method
	 */
	@Override
	public final String getId()
	{
		// Row identity is the target's URN as a string, so two items wrapping the same target have
		// the same id.
		return _targetSummary.getUrn().toString();
	}

	/**
	 * Return name
	 * @return name
	 */
	@Override
	public String getName()
	{
		return _targetSummary.getDisplayName();
	}

	public ProvisionTargetSummary getTargetSummary()
	{
		return _targetSummary;
	}

	public String getImagePath()
	{
		return _imagePath;
	}

	public ProvisioningAssignment getAssignment()
	{
		return _assignment;
	}


	@Override
	public Object selectValue(RenderingContext rc, Object key)
	{
		Object result = null;

		// Read before the try, so a failure while getting the locale is thrown to the caller
		// instead of logged.
		Locale locale = rc.getLocaleContext().getLocale();

		try
		{
			if (NAME_KEY.equals(key))
			{
		        result = _targetSummary.getDisplayName();
			}
			else if (DESC_KEY.equals(key))
			{
		        result = _targetSummary.getDescription();
			}
			else if (IMAGE_PATH_KEY.equals(key))
			{
				result = _imagePath;
			}
			else if (STATUS_KEY.equals(key))
			{
				// Status text is localized with the rendering context's locale, as is the
				// assignment status below.
				result = _targetSummary.getTargetStatus().toString(locale);
			}
			else if (SUITE_INST_KEY.equals(key))
			{
		        result = _targetSummary.getParentName();
			}
			else if (ASSIGNMENT_KEY.equals(key))
			{
				// When the assignment lookup failed at construction, this cell is null rather than
				// raising an exception.
				result = _assignment != null? _assignment.getStatus().toString(locale) : null;
			}
			else if (NODE_COUNT_KEY.equals(key))
			{
				// The child count is boxed because selectValue returns Object; for example, 3
				// children yields Integer 3.
				result = new Integer(_targetSummary.getChildCount());
			}
			else
			{
				// Keys not matched above fall through to ListElementDataItem, so the keys it
				// handles still work for this row.
				result = super.selectValue(rc, key);
			}

		}
		catch (Exception err)
		{
			// Any error is logged and that cell's value is null.
			rc.getErrorLog().logError(err);
		}

		return result;
	}
}
