package oracle.sysman.sdkImpl.core.lm.ui.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.core.lm.model.project.ProjectNLSUtils;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;
import oracle.sysman.sdkImpl.core.lm.model.util.StringCharPair;

/**
 * Resolves UI message keys against the public SDK UI bundle, and turns model value lists into JSF
 * select items.
 */
public class SdkUiNLSUtil extends SdkModelNLSUtil
{

    /**
     * Name of the SDK Public MsgBundle
     */
    public static final String S_LM_SDK_UI_MSG_BUNDLE     = "oracle.sysman.sdkImpl.core.lm.ui.SdkcoreLmPublicUiMsg";

    public static final String S_INLINE_MSG_COMPONENT = "emT:inlineMsgView";

    /**
     * Single-argument form always reads the UI bundle; use getModelString for model messages.
     */
    public static String getString(String key)
    {
        return getSdkUiString(key);
    }

    /**
     * Get Message String for given Key
     * @param key - Message Key
     * @return - Message String
     */
    public static String getSdkUiString(String key)
    {
        return getString(S_LM_SDK_UI_MSG_BUNDLE, key);
    }

    /**
     * Get Message String for given Key
     * @param key - Message Key
     * @return - Message String
     */
    public static String getModelString(String key)
    {
        return getString("oracle.sysman.sdkImpl.core.lm.model.SdkcoreLmPublicModelMsg", key);
    }

    /**
     * Returns an empty list, never null, when valueList is null. The value is the char code as a
     * string, so a select item posts back that code, not the translated label.
     */
    public static List<SelectItem> convertStringCharPairList(
            List<StringCharPair> valueList, boolean sort)
    {
        List<SelectItem> adfList = null;

        if (valueList != null)
        {
            adfList = new ArrayList<SelectItem>(valueList.size());
        }
        else
        {
            adfList = new ArrayList<SelectItem>();
        }

        if (valueList == null)
        {
            return adfList;
        }

        for (StringCharPair item : valueList)
        {
            SelectItem sItem = new SelectItem();
            sItem.setLabel(item.getTranslatedValue());
            sItem.setValue(item.getCharValueAsString());
            sItem.setDisabled(item.isDisabled());

            adfList.add(sItem);
        }

        if (sort)
        {
            // Sorts by label, ignoring case, so a caller that needs the source order must pass
            // false.
            Collections.sort(adfList, new SelectItemComparator());
        }
        return adfList;
    }

    public static List<SelectItem> getProjectPriorityList()
    {

        // Kept in the order ProjectNLSUtils returns, so priorities are not sorted alphabetically.
        return convertStringCharPairList(ProjectNLSUtils.getPriorityList(),
                false);
    }
    
    public static List<SelectItem> getProjectStatusList()
    {
        return SdkUiNLSUtil.convertStringCharPairList(
                ProjectNLSUtils.getStatusList(), false);  

    }
    
    /**
     * Creates a system exception contains argument throwable raised exception
     * @param msgID - Message ID
     * @param args - Message Arguments
     * @param t - Exception thrown by SDK
     * @return - Exception Object
     */
    public static EMSystemException getSystemException(String msgID,
            Object[] args, Throwable t)
    {
        return getSystemException(S_LM_SDK_UI_MSG_BUNDLE, msgID, args, t);
    }
    
    /**
     * Creates a User exception to be shown on UI
     * @param msgID - Message ID
     * @param args - Message Arguments
     * @return - Excpetion Object
     */
    public static EMApplicationException getUserException(String msgID,
            Object[] args) {
            return getUserException(S_LM_SDK_UI_MSG_BUNDLE, msgID, args);
            }
    
    /**
     * Creates a User exception to be shown on UI
     * @param bundleName - Bundle File Name
     * @param msgID - Message ID
     * @param args - Message Arguments
     * @return - Excpetion Object
     */
    public static EMApplicationException getUserException(String bundleName,
            String msgID, Object[] args)
    {
        LocalizedMessage locMsg = new LocalizedMessage(bundleName,
                msgID, args);

        // The second message is left empty, so the exception carries only the message built from
        // msgID and args.
        LocalizedMessage locMsg1 = new LocalizedMessage();

        return new EMApplicationException(MessageType.ERROR, locMsg, locMsg1);
    }
    
    
    /**
     * Show In Line Confirmation Message
     * @param msgBundle - Message Bundle
     * @param msgKey - Message Key
     * @param args - Message Arguments
     */
    public static void showInlineConfirmationMessage(String msgBundle,
            String msgKey, Object[] args)
    {
        showInlineMessage(
                oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.CONFIRMATION,
                msgBundle, msgKey, args);
    }
    
    /**
     * show In Line Message
     * @param msgType - Message Type
     * @param msgBundle - Message Bundle
     * @param msgKey - Messag Key
     * @param args - Message arguments
     *  
     */
    public static void showInlineMessage(AdfUtil.MESSAGE_TYPE msgType,
                String msgBundle, 
            String msgKey,
            Object[] args)
    {
            String msg = null;
        
    
            msg = getString(msgBundle, msgKey, args);

            AdfUtil.showMessageDialog(msgType, null, msg, true);

            // Partial Refresh the inline message component
            AdfUtil.addPartialTarget(SdkUiNLSUtil.S_INLINE_MSG_COMPONENT);
    }
    
    
    
  }
