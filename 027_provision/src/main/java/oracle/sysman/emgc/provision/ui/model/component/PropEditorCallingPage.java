/*
 * Returns from a property editor page to the component page that opened it. On OK, the submitted
 * and validated properties become the configuration of the reference with the given id, both in
 * the component state and in the selected row of the named reference table. On cancel nothing is
 * written. In both cases the calling page's nested page is cleared and control is forwarded back
 * to that page.
 */
package oracle.sysman.emgc.provision.ui.model.component;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.component.ComponentState;
import oracle.sysman.emgc.provision.component.ReferenceState;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.component.property.PropertyEditContext;
import oracle.sysman.emgc.provision.util.LocalizedException;

public class PropEditorCallingPage implements CallingPage
{
	/**
	 * Names the reference table whose selected row is updated along with the component state.
	 */
	private final String _refTableName;

	private final String _refId;

	public PropEditorCallingPage(final String refTableName,
			final String refId)
	{
		_refTableName = refTableName;
		_refId = refId;
	}

	@Override
	public PageForward onOk(final AbstractPageContext page, final PageInfo pageInfo)
			throws LocalizedException
	{
		// The calling page must be a ComponentDataContainer; if it is missing, a
		// NullPointerException is thrown.
		final ComponentDataContainer pageCtx = (ComponentDataContainer) getCallingPage(
				page, pageInfo);
		if (null == pageCtx)
			throw new NullPointerException("pageCtx");

		// set the property on the reference
		final ComponentState comp = pageCtx.getComponentData().getState();
		final ReferenceState ref = comp.getReference(_refId);

		final PropertyEditContext propEditCtx = (PropertyEditContext) page;
		// The submitted values are loaded and then validated before they are set on the reference.
		propEditCtx.setFormValues(pageInfo);
		propEditCtx.assertValidFormValues();

		final PropertySetter propSetter = propEditCtx.getPropertyData()
				.getPropertySetter();

		// The same PropertySetter object is given to both reference states.
		ref.setConfigurationProperties(propSetter);
		// also set it on the selected item of the reference table
		final ComponentRefTable refTable = pageCtx.getComponentData()
				.getCompRefTable(_refTableName);
		((ReferenceData) refTable.getSelectedItem()).getState()
				.setConfigurationProperties(propSetter);
		ProvisionContext.getProvisionContext(pageInfo);
		((AbstractPageContext) pageCtx).clearLevelNPage();

		return new PageForward(((AbstractPageContext) pageCtx)
				.getPage(), true);
	}

	@Override
	public PageForward onCancel(final AbstractPageContext page,
			final PageInfo pageInfo) throws LocalizedException
	{
		// Cancel only needs the calling page to be an AbstractPageContext, because nothing is
		// written.
		final AbstractPageContext pageCtx = getCallingPage(page, pageInfo);
		if (null == pageCtx)
			throw new NullPointerException("pageCtx");

		pageCtx.clearLevelNPage();

		return new PageForward(pageCtx.getPage(), true);
	}

	private static final AbstractPageContext getCallingPage(
			final AbstractPageContext page, final PageInfo pageInfo)
	{
		final ProvisionContext ctx = ProvisionContext
				.getProvisionContext(pageInfo);
		return ctx.getCallingPage(page);
	}
}
