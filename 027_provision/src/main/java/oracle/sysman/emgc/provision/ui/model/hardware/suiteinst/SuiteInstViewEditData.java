/*
 * Holds the data shown and edited on the suite instance view/edit page. The constructor loads a
 * working ProvisionTargetState for the instance from the hardware manager and builds a members
 * table with one row per child image URN. A row comes from the matching suite member, or is an
 * error row when no member matches. setParameter writes the name and description into the working
 * state, and selectValue serves state, table-item and table values to the page by key. The copy
 * constructor shares every reference with its source. Load failures are logged, not thrown, and
 * leave a null state or a partly filled table.
 */
package oracle.sysman.emgc.provision.ui.model.hardware.suiteinst;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetState;
import oracle.sysman.emgc.provision.hardware.suiteinst.SuiteInstMemberStatusType;
import oracle.sysman.emgc.provision.hardware.suiteinst.SuiteInstance;
import oracle.sysman.emgc.provision.hardware.suiteinst.SuiteInstanceMember;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.hardware.ProvisionTargetTableItem;
import oracle.sysman.emgc.provision.ui.model.search.table.ListResultDataSet;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * Represents the data for view or edit provisioning target data.
 */
public class SuiteInstViewEditData implements DataObject, Cloneable
{
	private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();
	private static final HardwareManagerFactory      HW_FACTORY = HardwareManagerFactory.getInstance();

	public static final String NAME_KEY =	"suiteInstName";
	public static final String DESC_KEY =	"desc";
	public static final String ASN_IMAGE_KEY =	"asnImage";
	public static final String PROV_IMAGE_KEY =	"provImage";
	public static final String SUITEINST_KEY =	"suiteinst";
	public static final String TABLE_KEY = "table";

	private SuiteInstance _suiteInst;

	/**
	 * Table item built from the suite instance; it supplies the image paths and parent target
	 * name.
	 */
	private ProvisionTargetTableItem _suiteInstTableItem;

	//============================
	//THE WORKING COPY OF THE DATA
	//============================
	ProvisionTargetState _provTargetState;

	/**
	 * Members table built once by the constructor and returned as is by the public getter.
	 */
	SuiteInstMembersTable _suiteInstMembersTable;

	// ---------------------------------------------------------------------
	// CONSTRUCTOR:  SuiteInstViewEditData
	// ---------------------------------------------------------------------
	public SuiteInstViewEditData(SuiteInstance suiteInst)
	{
		_suiteInst = suiteInst;
		_suiteInstTableItem = new ProvisionTargetTableItem(suiteInst);

		// Null when the lookup throws. selectValue then logs the failure for the name and
		// description keys, and setParameter throws a NullPointerException for them.
		_provTargetState 			= getProvisionTargetState(suiteInst);
		_suiteInstMembersTable = getSuiteInstMembersTable(suiteInst);
	}

	// ---------------------------------------------------------------------
	// CONSTRUCTOR:  SuiteInstViewEditData
	// ---------------------------------------------------------------------
	public SuiteInstViewEditData(SuiteInstViewEditData other)
	{
		// Shallow copy: both objects share the suite instance, table item, working state and
		// members table.
		_suiteInst = other._suiteInst;
		_suiteInstTableItem = other._suiteInstTableItem;

		_provTargetState 			= other._provTargetState;
		_suiteInstMembersTable 			= other._suiteInstMembersTable;
	}

	// ---------------------------------------------------------------------
	// METHOD:  getProvisionTargetState
	// ---------------------------------------------------------------------
	private ProvisionTargetState getProvisionTargetState(SuiteInstance suiteInst)
	{
		try
		{
			// The identifiers are looked up by the suite instance URN.
			return HW_FACTORY.getHardwareManager().getProvisionTargetIdentifiers(suiteInst.getUrn());
		}
		catch(Exception err)
		{
			ProvisionContext.LOGGER.error(err);
		}

		// Reached only after a logged failure.
		return null;
	}

	// ---------------------------------------------------------------------
	// METHOD:  getSuiteInstMembersTable get the SuiteInstMembersTable object.
	// ---------------------------------------------------------------------
	public SuiteInstMembersTable getSuiteInstMembersTable()
	{
		return _suiteInstMembersTable;
	}


	// ---------------------------------------------------------------------
	// METHOD:  getSuiteInstMembersTable
	// ---------------------------------------------------------------------
	private SuiteInstMembersTable getSuiteInstMembersTable(
			SuiteInstance suiteInst)
	{
		// Created before the try block, so a table object is returned even when building its rows
		// fails.
		SuiteInstMembersTable table = new SuiteInstMembersTable((ProvisionTargetTableItem[])null);
		try
		{
			SuiteInstanceMember[] members = suiteInst.getSuiteInstanceMembers();
			
			URN[] childImageUrns = suiteInst.getChildImageUrns();
			// One row per child image URN, in the same order as the URNs.
			ProvisionTargetTableItem[] rows = new ProvisionTargetTableItem[childImageUrns.length];
			boolean memberExists;
			
			// Each URN is matched against the members with a linear search, and the first member
			// whose component URN is equal wins. Example: URNs [A, B] and a single member for B
			// give row 0 as an error row for A and row 1 built from the member for B.
			for (int i=0; i < childImageUrns.length; i++)
			{
				memberExists = false;
				// With a null member array no URN can match, so every row becomes an error row.
				if(members != null)
				{
					for (int j=0; j < members.length; j++)
					{
						if (childImageUrns[i].equals(members[j].getMemberComponentUrn()))
						{
							rows[i] = new ProvisionTargetTableItem(members[j]);
							memberExists = true;
							break;
						}
					}
				}
				
				if(!memberExists)
				{
					//No suite instance member matches this child image, so mark the row as an error.
					rows[i] = new ProvisionTargetTableItem();
					// An error row has no member data, so it shows the unmatched URN as its image
					// path.
					rows[i].setImagePath(childImageUrns[i]);
					rows[i].setSuiteMemberStatus(SuiteInstMemberStatusType.ERROR);
				}
			}

			// The rows become the table's result data before anything is selected.
			table.setResultData(new ListResultDataSet(rows));
			
			//Select the first member and load its details.
			table.setSelection(0);
			// The first row is selected just before this call, so the details table is loaded for
			// the first child image.
			table.refreshSelectedMemberDetailsTable();
		}
		catch(Exception err)
		{
			// A failure anywhere above, such as a null URN array, is logged. The table keeps
			// whatever was set before the failure.
			ProvisionContext.LOGGER.error(err);
		}

		return table;
	}


	// ---------------------------------------------------------------------
	// METHOD:  getSuiteInstance
	// ---------------------------------------------------------------------
	public SuiteInstance getSuiteInstance()
	{
		return _suiteInst;
	}

	// ---------------------------------------------------------------------
	// METHOD:  getProvisiontargetState
	// ---------------------------------------------------------------------
	public ProvisionTargetState getProvisiontargetState()
	{
		return _provTargetState;
	}

	// ---------------------------------------------------------------------
	// METHOD:  setParameter
	// ---------------------------------------------------------------------
	public void setParameter(String name, String value, Locale locale)
			throws LocalizedException
	{
		// Only the name and description keys change the working state; other names are ignored
		// without error.
		if (NAME_KEY.equals(name))
		{
			_provTargetState.setLabel(value);
		}
		else if (DESC_KEY.equals(name))
		{
			_provTargetState.setDescription(value);
		}
	}

	// ---------------------------------------------------------------------
	// METHOD:  selectValue
	// ---------------------------------------------------------------------
	@Override
	public Object selectValue(RenderingContext rc, Object key)
	{
		Object result = null;
		// The locale is used only to localize the not-available label.
		Locale locale = rc.getLocaleContext().getLocale();

		try
		{
			if (NAME_KEY.equals(key))
			{
				result = _provTargetState.getLabel();
			}
			else if (DESC_KEY.equals(key))
			{
				result = _provTargetState.getDescription();
			}
			else if (PROV_IMAGE_KEY.equals(key))
			{
				// A null image path is replaced with the localized not-available label; the same
				// applies to the assignment image below.
				result = _suiteInstTableItem.getProvImagePath();
				
				if(result == null)
				{
					result = SuiteInstModelRsrc.LBL_NA.localize(locale);
				}
			}
			else if (ASN_IMAGE_KEY.equals(key))
			{
				result = _suiteInstTableItem.getAsnImagePath();
				
				if(result == null)
				{
					result = SuiteInstModelRsrc.LBL_NA.localize(locale);
				}
			}
			else if (SUITEINST_KEY.equals(key))
			{
				// Shows the parent target name from the table item.
				result = _suiteInstTableItem.getParentTargetName();
			}
			else if (TABLE_KEY.equals(key))
			{
				result = _suiteInstMembersTable;
			}
		}
		catch(Exception err)
		{
			// Failures are logged and give null. Unknown keys also give null, because this class
			// has no superclass lookup.
			rc.getErrorLog().logError(err);
		}

		return result;
	}
}
