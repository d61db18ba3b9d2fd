package oracle.sysman.emgc.provision.ui.model.component;

import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emgc.provision.component.ComponentState;
import oracle.sysman.emgc.provision.component.ReferenceState;
import oracle.sysman.emgc.provision.ui.model.AbstractPageButton;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * Define the page context and buttons used in the
 * Rename Reference Name dialog.
 *
 */
public class ReferenceRenameContext extends AbstractPageContext
{

    /**
     * Reference name prompt key
     */
    private static final String REFERENCE_NAME_PROMPT_KEY     = "referenceName";
    
    /**
     * RefrenceName for the new rename of Reference
     */
    private static final String REFERENCE_NAME_KEY            = "ReferenceName";
    
    /**
     * Reference current key
     */
    private static final String CURRENT_NAME_KEY              = "currentName";
    
    /**
     * Form name
     */
    private static final String FORM_NAME                     = "renameReferenceForm";
    
    /**
     * Pop up buttons
     */
    public static final AbstractPageButton OK_BUTTON          = new OkButton ();
    public static final AbstractPageButton CANCEL_BUTTON      = new CancelButton ();

    /**
     * Pop up buttons array
     */
    private static final AbstractPageButton[] PAGE_BUTTONS       = {ReferenceRenameContext.CANCEL_BUTTON, ReferenceRenameContext.OK_BUTTON};

    /**
     * reference name
     */
    private String               _referenceName = null;
    
    /**
     * Reference Table
     */
    private ComponentRefTable    _compRefTable  = null;
    
    /**
     * Component Table Name
     */
    private String               _tableName     = null;
        
    /**
     * Constructs a new instance of the RenameContext class
     */
    public ReferenceRenameContext (String referenceName, ComponentRefTable compRefTable, String tableName)
    {
        // The table name is stored per instance, and the OK button reads it from the dialog's own
        // context.
        super (FORM_NAME, CreateEditViewType.EDIT, CompModelRsrc.LBL_RENAME, PAGE_BUTTONS);
        _referenceName  = referenceName;
        _compRefTable   = compRefTable;
        _tableName      = tableName;
    }

    /**
     * Instance copy contsructor
     * @param other   Source object from which to create this object
     */
    public ReferenceRenameContext (ReferenceRenameContext other)
    {
        super(other);
        _referenceName  = other._referenceName;
        _tableName      = other._tableName;
        _compRefTable   = other._compRefTable;
    }
    
    /**
     * Returns a copy of this object.
     * @return a copy of this object
     */
    @Override
    public final Object clone ()
    {
        // Returns a copy built with the copy constructor, so the reference name and the reference
        // table are carried over, but the table object itself is shared with the original.
        return new ReferenceRenameContext (this);
    }
    
    /**
     * Set Reference name
     * @param referenceName    ReferenceName
     */
    public void setReferenceName (String referenceName)
    {
        this._referenceName = referenceName;
    }
    
    /**
     * Get Reference name
     */
    public String getReferenceName ()
    {
        return this._referenceName;
    }
    
    /**
     * Get reference Table object
     */
    public ComponentRefTable getCompRefTable()
    {
        return this._compRefTable;
    }
    
    /**
     * Get Component Table name
     */
    public String getRefTableName()
    {
        return this._tableName;
    }
    
    /**
     * Select value for given key map value.
     * @param rc  rendering context
     * @param key key value.
     * @return Object value for given key
     */
    @Override
    public Object selectValue (RenderingContext rc, Object key)
    {
        // Stays null if the lookup below throws; the error is logged and the page renders the key
        // as empty.
        Object result = null;
        
        Locale locale = rc.getLocaleContext().getLocale();
        try
        {
            // Keys are case-sensitive, so "referenceName" is the prompt label, while
            // "ReferenceName" is the query parameter that the OK button reads.
            if (REFERENCE_NAME_PROMPT_KEY.equals (key))
            {
                result = CompModelRsrc.LBL_REF_NAME.localize (locale);
            }
            else if (CURRENT_NAME_KEY.equals (key))
            {
                // Shows the name held when the dialog opened, or the last value passed to
                // setReferenceName.
                result = this._referenceName;
            }
            else
            {
                result = super.selectValue (rc, key);
            }
        }
        catch (Exception err)
        {
            rc.getErrorLog ().logError (err);
        }
        
        return result;
    }
    
    /**
     * Gets the page of this context.
     * @return The page.
     */
    @Override
    public String getPage ()
    {
        // For example, a console path of "/em/console" gives
        // "/em/console/provision/components/edit_referencename".
        return new StringBuilder().append(_consolePath).append("/").append("provision/components/edit_referencename").toString();
    }
    
    /**
     * Gets the reference rename context for the given page info.
     * @param pageInfo    Page info
     * @return ReferenceRenameContext
     */
    public static final ReferenceRenameContext getReferenceRenameContext (PageInfo pageInfo)
    {
        // Throws ClassCastException if the page context for this request is not a rename context.
        return (ReferenceRenameContext)getPageContext (pageInfo);
    }

    //*************************************************************************
    //
    //  Defines the cancel button of the rename dialog.
    //*************************************************************************
    private static class CancelButton extends AbstractPageButton
    {
        private CancelButton ()
        {
            super (CompModelRsrc.LBL_CANCEL_BUTTON, CompModelRsrc.LBL_CANCEL_DESC);
        }

        /**
         * Handles the click event of cancel button.
         * @param pageContext page context.
         * @param pageInfo page info.
         * @return page forward for next page.
         */
        @Override
        public PageForward handleClickEvent (AbstractPageContext pageContext, PageInfo pageInfo) throws LocalizedException
        {
            if (ProvisionContext.LOGGER.isDebugEnabled ())
            {
                ProvisionContext.LOGGER.debug ("Cancel Button Clicked on page, " + pageContext.getName ());
            }

            // Cancel leaves the references unchanged, clears the nested page from the calling
            // page, and forwards back to it.
            ProvisionContext ctx = ProvisionContext.getProvisionContext (pageInfo);
            AbstractPageContext apctx = ctx.getCallingPage (pageContext);
            apctx.clearLevelNPage ();
            return new PageForward (apctx.getPage (), true);
        }
    }

    //*************************************************************************
    //
    //  Defines the ok button of the rename dialog.
    //*************************************************************************
    private static class OkButton extends AbstractPageButton
    {
        private OkButton ()
        {
            super (CompModelRsrc.LBL_OK_BUTTON, null);
        }
        /**
         * Handles the click event of OK button.
         * @param pageContext page context.
         * @param pageInfo page info.
         * @return page forward for next page.
         */
        @Override
        public PageForward handleClickEvent (AbstractPageContext pageContext, PageInfo pageInfo) throws LocalizedException
        {
            if (ProvisionContext.LOGGER.isDebugEnabled ())
            {
                ProvisionContext.LOGGER.debug ("OK button clicked on page, " + pageContext.getName ());
            }
            // The return value is discarded, so this call has no effect on the result.
            pageInfo.getServletRequest ();
            
            /**
             * Get Reference Name new
             */
            String newName = null;
            Map    params  = pageInfo.getQueryParams();
            if (null != params)
            {
                // The new name stays null when there are no query parameters, and the empty-name
                // check below then reports it.
                newName = (String)(params.get (REFERENCE_NAME_KEY));
            }
     
            ProvisionContext ctx = ProvisionContext.getProvisionContext (pageInfo);
            // The calling page must be a ComponentDataContainer; any other type throws
            // ClassCastException before the null check is reached.
            ComponentDataContainer pageCtx = (ComponentDataContainer)ctx.getCallingPage (pageContext);
            if ( pageCtx == null )
            {
                throw new NullPointerException ("stepCtx");
            }

            ReferenceRenameContext refContext = (ReferenceRenameContext)pageContext;
            ComponentRefTable compRefTable    = refContext.getCompRefTable ();
            // Assumes a row is selected in the reference table; with no selection, getId is called
            // on null.
            ReferenceData     refData         = (ReferenceData)(compRefTable.getSelectedItem  ());
            String            refId           = refData.getId ();
            
            // check is newName is empty or not 
            Locale locale = NLSUtil.getClientLocale (pageInfo.getServletRequest());
            // A name made only of spaces is not treated as empty here and goes on to the later
            // checks.
            if ( newName == null || newName.equals ("") )
            {
                // Returning null keeps the dialog open with the error message shown.
                refContext.setMessage (new PageMessageData
                                           (PageMessageData.ERROR, CompModelRsrc.ERR_MISSING_REQUIRED_FIELD, new Object[]{CompModelRsrc.LBL_NAME.localize (locale)}));
                return null;
            }
            
            /**
             * Validate Reference Name
             */
            Pattern p  = Pattern.compile ("[.]");
            // The name is rejected if it contains a dot anywhere; for example, "db.home" fails
            // while "dbhome" passes.
            Matcher m  = p.matcher (newName);
            if ( m.find () ) 
            {
                refContext.setMessage (new PageMessageData
                                           (PageMessageData.ERROR, CompModelRsrc.ERR_NAME_CON_SP_CHAR, new Object[]{newName}));
                return null;
            } 
            
            ComponentState          comp        = pageCtx.getComponentData ().getState ();
            ReferenceState[]        references  = comp.getReferences ();
            // check that the name entered is unique
            for (int i = 0; i <references.length; i++)
            {
                // The comparison is exact and case-sensitive against each reference's localized
                // name. Because the reference being renamed is also in this list, re-entering its
                // current name is reported as a duplicate.
                if ((references[i].getReferenceName (locale)).equals (newName))
                {
                    Object[]  arg = {newName}; 
                    refContext.setMessage (new PageMessageData (PageMessageData.ERROR,
                                                                CompModelRsrc.ERR_INVALID_REFERENCE_NAME,
                                                                arg));
                    return null;
                }
            }     
            
            //get corresponding reference and rename it.
            ReferenceState ref = comp.getReference (refId);
            // The rename is applied to the component state before the table is refreshed, so the
            // refreshed rows already show the new name.
            ref.setReferenceName (newName);
            ReferenceState [] refs = null;
    
            // Only references without a well-known name trigger a refresh of the dynamic
            // references; otherwise refs stays null and the table refresh is skipped.
            if ( !ref.hasWellKnownName ())
            {
                if (ProvisionContext.LOGGER.isDebugEnabled ())
                {
                    ProvisionContext.LOGGER.debug ("Refresh dynamic component references");
                }
                refs = comp.getDynamicReferences ();
            }
            
            if ((null != refs) && (refs.length > 0))
            {
                ComponentData componentData = pageCtx.getComponentData ();
                // Uses the table name held by this dialog's own rename context.
                componentData.getCompRefTable (refContext.getRefTableName ()).refreshResultSet (newName, refs);
            }
            
            // On success, the nested page is cleared and the flow returns to the calling page, the
            // same way Cancel does.
            AbstractPageContext apctx = ctx.getCallingPage (pageContext);
            apctx.clearLevelNPage ();
            return new PageForward(apctx.getPage (), true);
        }
    }
}
