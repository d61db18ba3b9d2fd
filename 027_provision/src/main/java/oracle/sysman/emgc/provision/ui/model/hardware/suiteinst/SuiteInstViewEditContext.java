/*
 * Page context for viewing or editing one suite instance, built around a SuiteInstViewEditData
 * object. The operation type sets the page title, the button set and the page path: EDIT gives the
 * edit page with Cancel and OK, and every other type gives the view page with Edit and OK. Request
 * parameters go to the data object, and selectValue gives the page that object and the resource
 * bundle. Edit opens a new EDIT context over the same data object as the level-one page. OK in
 * edit mode applies the form, saves the working state through the hardware manager, posts a
 * confirmation and refreshes the search. OK and Cancel always clear the level-one page and return
 * to the selected subtab.
 */
package oracle.sysman.emgc.provision.ui.model.hardware.suiteinst;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetState;
import oracle.sysman.emgc.provision.ui.model.AbstractPageButton;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageButton;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.ResourceDataObject;
import oracle.sysman.emgc.provision.util.LocalizedException;

public class SuiteInstViewEditContext extends AbstractPageContext implements SuiteInstOpContext
{
	/**
	 * Shared factory whose hardware manager saves the edited state in OKButton.
	 */
	private static final HardwareManagerFactory HW_FACTORY = HardwareManagerFactory.getInstance();

	/**
	 * Form name passed to the superclass constructor.
	 */
	private static final String FORM_NAME 	=	"dummyForm";
	private static final String DATA_OBJ_KEY = "data";
	/**
	 * Package-visible key; selectValue answers it with RESOURCE_BUNDLE.
	 */
	static final String LOCALIZE_KEY = "localize";
	static final ResourceDataObject RESOURCE_BUNDLE = new ResourceDataObject(SuiteInstModelRsrc.LOCALIZER);

	/**
	 * Button arrays are static and shared by every context; the buttons hold no per-page state and
	 * get the context as an argument on each click.
	 */
	private static final PageButton[] VIEW_BUTTONS =
	{
		new EditButton(),
		new OKButton()
	};

	private static final PageButton[] EDIT_BUTTONS =
	{
		new CancelButton(),
		new OKButton()
	};

	SuiteInstViewEditData _viewEditData;

	public SuiteInstViewEditContext(SuiteInstViewEditData viewEditData, CreateEditViewType type)
	{
		// Only CreateEditViewType.EDIT picks the edit title and EDIT_BUTTONS. Any other type, or
		// null, gets the view title and VIEW_BUTTONS.
		super(FORM_NAME, type,
				CreateEditViewType.EDIT.equals(type) ?
				SuiteInstModelRsrc.LBL_EDIT :
				SuiteInstModelRsrc.LBL_VIEW,
				CreateEditViewType.EDIT.equals(type) ?
				EDIT_BUTTONS :
				VIEW_BUTTONS);

		_viewEditData = viewEditData;
	}


	public SuiteInstViewEditContext(SuiteInstViewEditContext other)
	{
		super(other);
		// The copy shares the same data object, so edits made through either context change the
		// same working state.
		_viewEditData = other._viewEditData;
	}

	@Override
	public final Object clone()
	{
		return new SuiteInstViewEditContext(this);
	}

	// ---------------------------------------------------------------------
	// METHOD:  getSuiteInstMembersTable
	// ---------------------------------------------------------------------
	@Override
	public SuiteInstMembersTable getSuiteInstMembersTable()
	{
		return _viewEditData.getSuiteInstMembersTable();
	}

	public SuiteInstViewEditData getViewEditData()
	{
		return _viewEditData;
	}

	// ---------------------------------------------------------------------
	// METHOD:  getPage
	// ---------------------------------------------------------------------
	@Override
	public String getPage()
	{
		// The same test as the constructor, so the page path always agrees with the button set
		// chosen there.
		if (CreateEditViewType.EDIT.equals(getOperationType()))
		{
			return _consolePath + "/" + "provision/hardware/suiteinst/edit_suiteinst";
		}
		else
		{
			return _consolePath + "/" + "provision/hardware/suiteinst/view_suiteinst";
		}
	}

	// ---------------------------------------------------------------------
	// METHOD:  setParameter
	// ---------------------------------------------------------------------
	@Override
	public void setParameter(String name, String value, Locale locale)
			throws LocalizedException
	{
		// Delegated as is; the data object acts only on the name and description keys and ignores
		// the rest.
		_viewEditData.setParameter(name, value, locale);
	}

	// ---------------------------------------------------------------------
	// METHOD:  selectValue
	// ---------------------------------------------------------------------
	@Override
	public Object selectValue(RenderingContext rc, Object key)
	{
		Object result = null;
		rc.getLocaleContext().getLocale();

		try
		{
			if (DATA_OBJ_KEY.equals(key))
			{
				result = _viewEditData;
			}
			else if (LOCALIZE_KEY.equals(key))
			{
				// Exposes the resource bundle so the page can localize its objects.
				result = RESOURCE_BUNDLE;
			}
			else
			{
				result = super.selectValue(rc, key);
			}
		}
		catch(Exception err)
		{
			// Exceptions are logged and null is returned for the key.
			rc.getErrorLog().logError(err);
		}

		return result;
	}

	// ---------------------------------------------------------------------
	// INNER CLASS:  EditButton
	// ---------------------------------------------------------------------
	private static class EditButton extends AbstractPageButton
	{
		private EditButton()
		{
			super(SuiteInstModelRsrc.LBL_EDIT, SuiteInstModelRsrc.LBL_EDIT_DESC);
		}

		@Override
		public PageForward handleClickEvent(AbstractPageContext pageContext, PageInfo pageInfo)
				throws LocalizedException
		{
			ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
			SuiteInstViewEditData data = ((SuiteInstViewEditContext)pageContext).getViewEditData();
			// The EDIT context wraps the same data object, not a copy, so edits are made on the
			// state that the view page shows.
			SuiteInstViewEditContext suiteInstCtx = new SuiteInstViewEditContext(data, CreateEditViewType.EDIT);

			// Installing the new context as the level-one page makes later requests use it until
			// OK or Cancel clears it.
			ctx.setLevelOnePage(suiteInstCtx);

			return new PageForward(suiteInstCtx.getPage(), true);
		}
	}

	// ---------------------------------------------------------------------
	// INNER CLASS:  OKButton
	// ---------------------------------------------------------------------
	private static class OKButton extends AbstractPageButton
	{
		private OKButton()
		{
			super(SuiteInstModelRsrc.LBL_OK, SuiteInstModelRsrc.LBL_OK_DESC);
		}

		@Override
		public PageForward handleClickEvent(AbstractPageContext pageContext, PageInfo pageInfo)
				throws LocalizedException
		{
			ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);

			if (CreateEditViewType.EDIT.equals(pageContext.getOperationType()))
			{
				// The submitted form values are applied to the context before the state is read,
				// so the save below uses the edited values.
				pageContext.setFormValues(pageInfo);
				ProvisionTargetState provTargetState = ((SuiteInstViewEditContext)pageContext).getViewEditData().getProvisiontargetState();
				// Saves the whole working ProvisionTargetState held by the data object.
				HW_FACTORY.getHardwareManager().setProvisionTargetIdentifiers(provTargetState);

				PageMessageData msgData = new PageMessageData(PageMessageData.CONFIRMAITON, SuiteInstModelRsrc.MSG_EDIT_SUCCESSFUL, null);
				// After the confirmation is set, the search held by the provision context is cast
				// to SuiteInstEditor and refreshed, so the list shows the saved values; the cast
				// fails if the search is any other type.
				ctx.setMessage(msgData);

				((SuiteInstEditor)ctx.getSearch()).refresh();
			}

			// Runs in both modes: in view mode OK only closes the level-one page.
			ctx.clearLevelOnePage();

			return ctx.getSelectedSubtabPage();
		}
	}


	// ---------------------------------------------------------------------
	// INNER CLASS:  CancelButton
	// ---------------------------------------------------------------------
	private static class CancelButton extends AbstractPageButton
	{
		private CancelButton()
		{
			super(SuiteInstModelRsrc.LBL_CANCEL,
					SuiteInstModelRsrc.LBL_CANCEL_DESC);
		}

		@Override
		public PageForward handleClickEvent(AbstractPageContext pageContext, PageInfo pageInfo)
				throws LocalizedException
		{
			ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
			// Cancel drops the level-one page without saving. Values set through setParameter stay
			// in the shared working state object, but nothing is saved.
			ctx.clearLevelOnePage();

			return ctx.getSelectedSubtabPage();
		}
	}

}
