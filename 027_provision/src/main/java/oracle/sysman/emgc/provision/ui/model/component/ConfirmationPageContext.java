/*
 * Backs a Yes/No confirmation page in the provisioning UI. The page context serves a localized
 * prompt, built from a resource key and optional arguments, through selectValue. Two shared button
 * instances handle the answer. No refreshes the search, clears the level-one page and returns the
 * selected subtab page. Yes deletes whatever the current search has selected, either a library
 * tree node or a component table row, along with the OS component that a default OS image
 * references. It then refreshes the search, resets the selection to the first item, clears the
 * level-one page and returns the subtab page.
 */
package oracle.sysman.emgc.provision.ui.model.component;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentState;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.Reference;
import oracle.sysman.emgc.provision.ui.model.AbstractPageButton;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.admin.AdminModelRsrc;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class ConfirmationPageContext extends AbstractPageContext
{

    /**
     * On constructing an instance of this class, the caller must pass in a
     * confirmation message describing the object of confirmation (Delete,
     * Rename, Discover etc.). The string will be displayed alongside the Yes
     * and No buttons inviting the user to confirm the action.
     *
     */

    public static final AbstractPageButton YES_BUTTON = new YesButton();
    /**
     * The buttons hold no per-page state, so one instance of each serves every confirmation page.
     * They reach the current page through ProvisionContext at click time, not through fields.
     */
    public static final AbstractPageButton NO_BUTTON = new NoButton();

    /**
     * Passed to the superclass by both constructors, so every instance gets the same two buttons,
     * No listed first.
     */
    private final static AbstractPageButton[] CONFIRM_PAGE_BUTTONS = { NO_BUTTON, YES_BUTTON };

    /**
     * Fetched once at class load; the Yes button asks it for a ComponentManager on each click.
     */
    private static final ComponentManagerFactory FACTORY = ComponentManagerFactory.getInstance();

    private static final String DATA_OBJ_KEY = "data";
    /**
     * Matched in selectValue to return the localized confirmation prompt.
     */
    private static final String CONFIRMATION_MSG_KEY = "confirmationMsg";
    private static final String CONFIRMATION_FORM_NAME = "confirmationForm";

    /**
     * Matched in selectValue to return the page's operation type as a string.
     */
    private static final String OPERATION_TYPE_KEY = "operationType";

    /**
     * Holds the confirmation message which will be displayed alongside the Yes
     * and No buttons.
     */
    private ResourceKey m_confirmationMsg;

    /**
     * Holds the arguments required for localizing the parameterized message of
     * m_confirmationMsg.
     */
    private Object[]    m_confirmationMsgArgs            = null;

    /**
     * Constructor.
     *
     * @param confirmationMsg the message to be displayed along with Yes and No
     *       buttons inviting the user to confirm the action.
     */
    public ConfirmationPageContext(ResourceKey confirmationMsg)
    {
        // Both constructors register the page under the confirmationForm name with the DELETE view
        // type and the shared buttons, whatever action the message describes; only the message
        // fields differ.
        super(CONFIRMATION_FORM_NAME, CreateEditViewType.DELETE, AdminModelRsrc.LBL_CONFIRMATION_PAGE,
                CONFIRM_PAGE_BUTTONS, "confirmation");
        // m_confirmationMsgArgs stays null here, so the message is localized with a null argument
        // array.
        m_confirmationMsg = confirmationMsg;
    }

    /**
     * Constructor.
     *
     * @param confirmationMsg the message to be displayed along with Yes and No
     *       buttons inviting the user to confirm the action.
     * @param confirmationMsgArgs the arguments needed to localize the
     *       confirmationMsg.
     */
    public ConfirmationPageContext(ResourceKey confirmationMsg, Object[] confirmationMsgArgs)
    {
        super(CONFIRMATION_FORM_NAME, CreateEditViewType.DELETE, AdminModelRsrc.LBL_CONFIRMATION_PAGE,
                CONFIRM_PAGE_BUTTONS, "confirmation");
        m_confirmationMsg = confirmationMsg;
        // The array is stored by reference, not copied.
        m_confirmationMsgArgs = confirmationMsgArgs;
    }

    public ConfirmationPageContext(ConfirmationPageContext other)
    {
        super(other);

        // The copy shares the same message key and the same argument array reference as the
        // source.
        m_confirmationMsg = other.m_confirmationMsg;
        m_confirmationMsgArgs = other.m_confirmationMsgArgs;
    }

    @Override
    public final Object clone()
    {
        // Uses the copy constructor rather than Object.clone, so no CloneNotSupportedException
        // handling is needed.
        return new ConfirmationPageContext(this);
    }

    @Override
    public String getTitle(Locale locale)
    {
        // The title is localized with one empty-string argument, so any first placeholder in the
        // title pattern renders as empty text.
        return _title.localize(locale, new Object[] { "" });
    }

    @Override
    public Object selectValue(RenderingContext rc, Object key)
    {
        Object result = null;
        Locale locale = rc.getLocaleContext().getLocale();
        try
        {
            // Shared prompt keys are checked first, so a prompt key would shadow operationType or
            // confirmationMsg. Keys that match nothing here fall through to the superclass.
            ResourceKey promptResource = ComponentPageContextPrompts.getResourceKey(key);
            if (promptResource != null)
            {
                result = promptResource.localize(locale);
            }
            else if (OPERATION_TYPE_KEY.equals(key))
            {
                result = getOperationType().toString();
            }
            else if (CONFIRMATION_MSG_KEY.equals(key))
            {
                result = m_confirmationMsg.localize(locale, m_confirmationMsgArgs);
            }
            else
            {
                result = super.selectValue(rc, key);
            }
        }
        catch (Exception err)
        {
            // Any failure is logged to the rendering context's error log and the key yields null
            // instead of breaking the render.
            rc.getErrorLog().logError(err);
        }

        return result;
    }

    /**
     * Cancels the action: nothing is deleted, and the current selection is left as it was.
     */
    private static class NoButton extends AbstractPageButton
    {
        private NoButton()
        {
            super(AdminModelRsrc.LBL_NO_BUTTON, AdminModelRsrc.LBL_NO_DESC);
        }

        @Override
        public PageForward handleClickEvent(AbstractPageContext pageContext, PageInfo pageInfo) throws LocalizedException
        {
            if (ProvisionContext.LOGGER.isDebugEnabled())
            {
                ProvisionContext.LOGGER.debug("Cancel Button Clicked on page, " + pageContext.getName());
            }

            ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
            ctx.getSearch().refresh();
            // The confirmation page is cleared as the level-one page, and the subtab page returned
            // next is where control goes.
            ctx.clearLevelOnePage();
            return ctx.getSelectedSubtabPage();
        }
    }

    private static class YesButton extends AbstractPageButton
    {
        private YesButton()
        {
            super(AdminModelRsrc.LBL_YES_BUTTON, AdminModelRsrc.LBL_GENERIC_YES_BUTTON_DESC);
        }

        @Override
        public PageForward handleClickEvent(AbstractPageContext pageContext, PageInfo pageInfo) throws LocalizedException
        {
            if (ProvisionContext.LOGGER.isDebugEnabled())
            {
                ProvisionContext.LOGGER.debug("OK button clicked on page, " + pageContext.getName());
            }

            ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
            ConfirmationPageContext confCtx = (ConfirmationPageContext)ctx.getLevelOnePage();

            AbstractSearch search = ctx.getSearch();
            ComponentManager mgr = FACTORY.getComponentManager();

            // A tree browser's selection is cast to LibraryTreeNode. Any other search is assumed
            // to hold a ComponentTableItem, and a selection of another type fails the cast with
            // ClassCastException.
            if (search instanceof LibraryTreeBrowser)
            {
                LibraryTreeNode selected = (LibraryTreeNode)ctx.getSearch().getSelectedItem();
                URN urn = selected.getLibraryComponent().getUrn();
                // Folders are removed as categories, with no lookup of a referenced OS component.
                if (selected.isFolder())
                    mgr.deleteCategory(urn);
                else
                {
                    // The referenced URN is read before the image is deleted, because the lookup
                    // fetches the image and its references from the manager.
                    URN subUrn = getOsComponentUrnOfDefaultImage(urn, mgr);
                    mgr.deleteComponent(urn);
                    if (subUrn != null)
                        mgr.deleteComponent(subUrn);
                }
            }
            else
            {
                ComponentTableItem selected = (ComponentTableItem)search.getSelectedItem();

                // Also delete the OS component associated with a default OS image
                URN urn = selected.getUrn();
                URN subUrn = getOsComponentUrnOfDefaultImage(urn, mgr);

                mgr.deleteComponent(urn);
                if (subUrn != null)
                    mgr.deleteComponent(subUrn);
            }

            ctx.getSearch().refresh();
            // The deleted item is gone from the refreshed list, so the selection is reset to index
            // 0.
            ctx.getSearch().setSelection(0);
            ctx.clearLevelOnePage();

            return ctx.getSelectedSubtabPage();
        }

        // Returns the URN of the OS component referenced by a default OS image, or null
        private URN getOsComponentUrnOfDefaultImage(URN urn, ComponentManager mgr) throws LocalizedException
        {
            // Only IMAGE components whose trimmed subtype is one of the four default-image names
            // listed below have their references scanned. Every other component yields null.
            Component comp = mgr.getComponent(urn);
            if (comp.getType().equals(ComponentType.IMAGE))
            {
                ComponentState cs = new ComponentState(comp);
                String st = cs.getSubtype().toString().trim();
                if (st.equals("OVS Default Image") || st.equals("Suse Linux Default Image") ||
                    st.equals("Oracle Enterprise Linux Default Image") || st.equals("RedHat Linux Default Image"))
                {
                    Reference[] ref = comp.getReferences();
                    for (int refCount = 0; refCount < ref.length; refCount ++)
                    {
                        // Returns the first reference whose target has type COMPONENT. Later
                        // references are ignored, and the method returns null if no reference has
                        // that type.
                        if (ref[refCount].getReferencedItem().getType().equals(ComponentType.COMPONENT))
                        {
                            URN subUrn = ref[refCount].getReferencedItemUrn();
                            return subUrn;
                        }
                    }
                }
            }
            return null;
        }

    }
}
