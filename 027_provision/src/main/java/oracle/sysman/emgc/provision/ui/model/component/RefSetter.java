/*
 * Applies the choice made on a component chooser page to a reference of the component being
 * edited, then returns to the calling page. onOk points the reference with the given id at the
 * chosen component's URN and seeds the reference's configuration properties from that component.
 * It then refreshes the named reference table with the group of references that the changed one
 * belongs to. Both onOk and onCancel clear the calling page's nested page and forward back to it.
 */
package oracle.sysman.emgc.provision.ui.model.component;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentState;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.ReferenceState;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.util.LocalizedException;

public class RefSetter implements CallingPage
{
	private final String _refTableName;

	private final String _refId;

	/**
	 * Used only to name the expected kind in the error shown when nothing was chosen.
	 */
	private final ComponentType _type;

	RefSetter(final String refTableName,
			final String refId, final ComponentType type)
	{
		_refTableName = refTableName;
		_refId = refId;
		_type = type;
	}

	@Override
	public final PageForward onOk(final AbstractPageContext page,
			final PageInfo pageInfo) throws LocalizedException
	{
		final ComponentDataContainer pageCtx = (ComponentDataContainer) getCallingPage(
				page, pageInfo);
		if (null == pageCtx)
			throw new NullPointerException("stepCtx");

		final ChooserContext chooser = (ChooserContext) page;
		final Component selectedComp = chooser.getSelectedComponent();
		// With no selection, a ComponentException carries the type's plural name in the client's
		// locale, and the reference is left unchanged.
		if (null == selectedComp)
			throw new ComponentException(
					CompModelRsrc.ERR_INVALID_SELECTION,
					new Object[]
					{ _type.getPluralDisplayName(NLSUtil
							.getClientLocale(pageInfo
									.getServletRequest())) });

		// set the reference
		final ComponentState comp = pageCtx.getComponentData()
				.getState();
		// An unknown id is not an error: it is only logged at debug level, and the page still
		// returns.
		final ReferenceState ref = comp.getReference(_refId);
		if (null != ref)
		{
			ref.setReferencedItemUrn(selectedComp.getUrn());

			// grab a copy of the component's configuration props to
			// initialize the ref's config props
			PropertyGetter configProps = selectedComp
					.getFullConfigurationProperties();
			PropertySetter initialRefProps = null;
			// A component without configuration properties gets a fresh property set built from
			// its full dictionary, so the reference is never given null properties.
			if (null == configProps)
			{
				initialRefProps = selectedComp
						.getFullPropertyDictionary().newProperties();
			}
			else
			{
				initialRefProps = configProps.getDeepCopy();
			}
			ref.setConfigurationProperties(initialRefProps);
			if (ProvisionContext.LOGGER.isDebugEnabled())
			{
				ProvisionContext.LOGGER.debug("Set reference, "
						+ _refId + " with URN, "
						+ selectedComp.getUrn());
			}

			// refresh the references of the changed kind
			ReferenceState[] refs = null;
			// a reference without a well known name is a dynamic ref
			if (!ref.hasWellKnownName())
			{
				if (ProvisionContext.LOGGER.isDebugEnabled())
				{
					ProvisionContext.LOGGER
							.debug("Refresh dynamic component references");
				}
				// Dynamic references are checked first, so a reference without a well-known name
				// refreshes the dynamic group even if its type is directives.
				refs = comp.getDynamicReferences();
			}
			else if (ComponentType.DIRECTIVES.equals(ref
					.getReferenceType()))
			{
				if (ProvisionContext.LOGGER.isDebugEnabled())
				{
					ProvisionContext.LOGGER
							.debug("Refresh directives references");
				}
				refs = comp.getDirectivesReferences();
			}
			else if (ComponentType.COMPONENT.equals(ref
					.getReferenceType()))
			{
				if (ProvisionContext.LOGGER.isDebugEnabled())
				{
					ProvisionContext.LOGGER
							.debug("Refresh component references");
				}
				refs = comp.getComponentReferences();
			}
			// A reference type other than directives or component, or an empty group, leaves the
			// table as it is.
			if (null != refs && refs.length > 0)
			{
				final ComponentData compData = pageCtx
						.getComponentData();
				final ComponentRefTable refTable = compData
						.getCompRefTable(_refTableName);
				refTable.refreshResultSet(refs);
			}
		}
		else
		{
			if (ProvisionContext.LOGGER.isDebugEnabled())
			{
				ProvisionContext.LOGGER.debug("Component, "
						+ comp.getDisplayName()
						+ " has no reference for, '" + _refId
						+ "'");
			}
		}

		((AbstractPageContext) pageCtx).clearLevelNPage();
		// Both paths reach this line, so the nested page is cleared even when the reference was
		// not found.
		return new PageForward(((AbstractPageContext) pageCtx)
				.getPage(), true);
	}

	@Override
	public final PageForward onCancel(final AbstractPageContext page,
			final PageInfo pageInfo) throws LocalizedException
	{
		final AbstractPageContext pageCtx = getCallingPage(page, pageInfo);
		// Same check as in onOk, with the same message.
		if (null == pageCtx)
			throw new NullPointerException("stepCtx");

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
