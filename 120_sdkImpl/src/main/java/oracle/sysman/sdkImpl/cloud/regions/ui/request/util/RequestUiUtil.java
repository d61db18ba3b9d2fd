/*
 * Static helpers for the service-request UI. They reach the service-request application module
 * through a named data control in the current ADF binding context, and commit or roll back its
 * transaction only when it is dirty. They read and set table selection through row key sets, and
 * look up messages in the console resource bundle for the client locale, shown as faces messages
 * or dialogs. Each key set entry is treated as a list whose first element is the row Key, the same
 * shape that setCurrentRowForTable writes.
 */
package oracle.sysman.sdkImpl.cloud.regions.ui.request.util;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.uicli.binding.JUIteratorBinding;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceRequestAM;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.model.RowKeySet;

public class RequestUiUtil
{

    public static final String  SDK_SSA_CONSOLE_UI_PROPERTIES_FILE              = "oracle.sysman.sdkImpl.cloud.regions.ui.SdkssaConsolePublicUiMsg";
    private static String  INLINE_MESSAGE_UI_COMPONENT_ID              = "emT:inlineMsgView:innerStretch";

    public static void commitServiceRequestAppModuleTransaction()
    {
        DCDataControl dc = getServiceRequestAMDataControl();
        if (dc != null)
        {
            // Only a dirty transaction is committed, so a call with no pending changes does
            // nothing.
            if (dc.isTransactionDirty())
            {
                dc.commitTransaction();
            }
        }
    }    
    /************************************************************************************************************************* 
     * Rollback current appmodule transaction if it is dirty.
     * 
     ************************************************************************************************************************/
    public static void rollbackServiceRequestSetupAppModuleTransaction()
    {
        DCDataControl dc = getServiceRequestAMDataControl();
        if (dc != null && dc.isTransactionDirty())
        {
            getServiceRequestAMDataControl().rollbackTransaction();
        }
    }

    public static DCDataControl getServiceRequestAMDataControl()
    {
        // The data control is found by name. getServiceRequestApplicationModule calls on the
        // result without a null check, unlike the commit and rollback helpers.
        return BindingContext.getCurrent().findDataControl("SdkssaServiceRequestAMDataControl");
    }

    public static SdkssaServiceRequestAM getServiceRequestApplicationModule()
    {
        return (SdkssaServiceRequestAM) (SdkssaServiceRequestAM) getServiceRequestAMDataControl().getApplicationModule();
    }
    
    /**
     * check if any row is selected in given table, false if no selection
     */
    public static boolean isAnyRowSelected(RichTable rt)
    {
        RowKeySet rks = rt.getSelectedRowKeys();

        // A null key set counts as no selection, the same as an empty one.
        return rks != null && !rks.isEmpty();
    }

    /**
     * returns the first selected row of the given table, null if no selection
     */
    public static Row getCurrentSelectedRow(JUIteratorBinding iterBind, RichTable rt)
    {
        Row selectedRow = null;

        RowSetIterator iter = iterBind.getRowSetIterator();

        RowKeySet rks = rt.getSelectedRowKeys();
        if (rks != null && !rks.isEmpty())
        {
            Iterator rowkeyiter = rks.iterator();

            // Only the first entry is read. With several rows selected, the others are ignored and
            // the first key of that entry picks the row.
            List<Key> rowkeys = (List<Key>) rowkeyiter.next();

            selectedRow = iter.getRow(rowkeys.get(0));
        }

        return selectedRow;
    }

    public static Object getCurrentRowAttributeValue(JUIteratorBinding iterBind, RichTable rt, String attributeName)
    {
        Row currentRow = getCurrentSelectedRow(iterBind, rt);

        if (currentRow == null)
        {
            return null;
        }

        return currentRow.getAttribute(attributeName);
    }

    public static void setCurrentRowForTable(RichTable rt, Row newRow)
    {
        // A null row leaves the table's current selection unchanged.
        if (newRow != null)
            setCurrentRowForTable(rt, newRow.getKey());
    }

    public static void setCurrentRowForTable(RichTable rt, Key newKey)
    {
        RowKeySet rks = rt.getSelectedRowKeys();
        rks.clear();
        // Clearing first makes newKey the only selected key. Wrapping it in a singleton list gives
        // the entry shape that getCurrentSelectedRow reads back.
        rks.add(Collections.singletonList(newKey));
    }

    public static void clearTableSelection(RichTable rt)
    {
        RowKeySet rks = rt.getSelectedRowKeys();
        rks.clear();

    }

    public static void showPageLevelErrorMesaage(String summaryKey, String detailKey)
    {
        String summaryMsg = getSsaUiRscBundleMsgFromId(summaryKey);
        String detailMsg = getSsaUiRscBundleMsgFromId(detailKey);

        FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR, summaryMsg, detailMsg);
        // A null client id attaches the error to the page rather than to one component.
        FacesContext.getCurrentInstance().addMessage(null, message);
    }
    
    public static void showPageLevelInlineMesaage(String summaryKey, String detailKey)
    {
        
        // The confirmation text is resolved from the console bundle by key and shown inline in the
        // named message component, not as a popup error.
        AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.CONFIRMATION,SDK_SSA_CONSOLE_UI_PROPERTIES_FILE,
                summaryKey, detailKey,true, INLINE_MESSAGE_UI_COMPONENT_ID);       
    }

    public static String getSsaUiRscBundleMsgFromId(String msgId)
    {
        // A null or blank id returns an empty string without touching the bundle, so a caller can
        // pass no detail key. A non-blank id that is absent from the bundle makes getString throw
        // MissingResourceException.
        if (msgId == null || msgId.trim().isEmpty())
            return "";
        
        ResourceBundle resourceBundle = ResourceBundle.getBundle(SDK_SSA_CONSOLE_UI_PROPERTIES_FILE, NLSUtil.getClientLocale());

        return resourceBundle.getString(msgId);
    }

    public static String getNLSString(String toTranslate, Object... args)
    {
            String msgVal = null;
            ResourceBundle rb = ResourceBundle.getBundle(SDK_SSA_CONSOLE_UI_PROPERTIES_FILE, NLSUtil.getClientLocale());
            String msg = rb.getString(toTranslate);
            // With no arguments the pattern is returned as written, so braces and quotes are not
            // processed. With arguments, MessageFormat fills the placeholders: for example,
            // "Cancel {0}" with "Request" gives "Cancel Request".
            if (args == null || args.length == 0)
            {
                msgVal = msg;
            }
            else
            {
                msgVal = MessageFormat.format(msg, args);
            }
            return msgVal;

    }

}
