package oracle.sysman.ssa.taas.ui.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class MessageUtil
{
    public static final String EMT_TOP_INLINE_MESSAGE_COMP_ID = "emT:inlineMsgView";
    public static final String COMMON_BUNDLE_NAME = "oracle.sysman.ssa.taas.ui.TaasUiMsg";
    private static final String THROWABLE_FORMAT_KEY = "TAAS_COMMON_THROWABLE_FORMAT";
    private static final String INTERNAL_ERROR_MSG_KEY = "TAAS_COMMON_INTERNAL_ERROR"; 
    
    /**
     * get the string message info based on input parameters args. If the 
     * input key is null or empty, return null.
     * <br><br>Description:<br> 
     * <li>1. check parameters. if the input key is null or empty, return null.
     * <li>2. get string message info based on input parameter key and remain parameters args.
     * @param bundleName
     * @param key 
     * @param args
     * @return String info string 
     */
    public static String getString( String bundleName, String key, Object ... args )
    {
        if( StringUtil.isNullOrEmpty( key ) )
            return null;
        
        ResourceBundle resourceBundle = ResourceBundle.getBundle( bundleName, NLSUtil.getClientLocale() );
        String message = resourceBundle.getString( key );
        if( StringUtil.isNullOrEmpty( message ))
        {
            return null;
        }
        // A pattern with quotes or braces follows MessageFormat rules even with no args, so a
        // single quote in a message must be doubled.
        return MessageFormat.format( message, args );
    }

    /**
     * Same rules as getString, using the common TAAS bundle.
     */
    public static String getDefaultBundleString( String key, Object ... args )
    {
        if( StringUtil.isNullOrEmpty( key ) )
            return null;
        ResourceBundle resourceBundle = ResourceBundle.getBundle( COMMON_BUNDLE_NAME, NLSUtil.getClientLocale() );
        String message = resourceBundle.getString( key );
        if( StringUtil.isNullOrEmpty( message ))
        {
            return null;
        }
        return MessageFormat.format( message, args );
    }
    
    /**
     * Throws a NullPointerException if t is null.
     */
    public static String getThrowableMessage( String message, Throwable t )
    {
        return getDefaultBundleString( THROWABLE_FORMAT_KEY, message, t.getLocalizedMessage() );
    }
    public static String getInternalErrorMsg()
    {
        // The cast passes an explicit null array rather than an array holding one null.
        return getDefaultBundleString( INTERNAL_ERROR_MSG_KEY, (Object[])null );
    }
    public static void displayPopupMessage( String compId, AdfUtil.MESSAGE_TYPE type, String summary, String detail )
    {
        AdfUtil.showMessageDialog( compId, type, summary, detail );
    }
    
    public static void displayPopupThrowable( AdfUtil.MESSAGE_TYPE type, String summary, String detailMessage, Throwable t )
    {
        String fullMessage = getThrowableMessage( detailMessage, t );
        AdfUtil.showMessageDialog( null, type, summary, fullMessage );
    }
    
    public static void displayTopInlineMessage( AdfUtil.MESSAGE_TYPE type, String summary, String detail )
    {
        AdfUtil.showMessageDialog( null, type, summary, detail, true, EMT_TOP_INLINE_MESSAGE_COMP_ID );
    }
}
