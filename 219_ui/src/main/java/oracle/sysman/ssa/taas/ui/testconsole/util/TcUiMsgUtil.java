/*
 * Builds localized user messages from the TaasUiMsg resource bundle and delivers them as ADF
 * message dialogs, passed messages, Faces messages or EM exceptions. Most entry points resolve a
 * key with getString, which picks the client locale and applies MessageFormat only when arguments
 * are given, then delegate to a matching display or exception method. The "ByKey" variants send an
 * empty summary with the formatted text as detail. The "ByKey2" variants resolve separate summary
 * and detail keys and format only the detail. Exception builders wrap the text in LocalizedMessage
 * objects and attach an optional cause.
 */
package oracle.sysman.ssa.taas.ui.testconsole.util;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage.AttributeMessage;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

public class TcUiMsgUtil {
    
    /**
     * Base name of the bundle; the locale variant is chosen on each call from
     * NLSUtil.getClientLocale.
     */
    private static final String TAAS_UI_MSG_BUNDLE = "oracle.sysman.ssa.taas.ui.TaasUiMsg";
    
	private TcUiMsgUtil()
	{
		// do nothing
	}
	 
	/**
	 * An unknown key makes ResourceBundle.getString throw MissingResourceException. With no args
	 * the raw text is returned as written; with args, MessageFormat also treats single quotes as
	 * escapes, e.g. "it''s {0}" with "x" yields "it's x".
	 */
	public static String getString( String key, String... args )
    {
        ResourceBundle rb = ResourceBundle.getBundle( TAAS_UI_MSG_BUNDLE, NLSUtil.getClientLocale() );
        String msg = rb.getString( key );
        if ( args.length > 0 )
        {
            msg = MessageFormat.format( msg, (Object[])args );
        }
        
        return msg;
    }
	
	/**
	 * The dialog gets an empty summary, and the formatted text becomes its detail.
	 */
	public static void showMessageDialogByKey( MESSAGE_TYPE type, String key, String... args )
    {
        String msg = getString( key, args );
        showMessageDialog( type, "", msg );
    }
	
    public static void showMessageDialogByKey2( MESSAGE_TYPE type, String summaryMsgKey, String detailMsgKey, String... detailMsgArgs )
    {
    	// The summary key is looked up without arguments, so any placeholders in the summary text
    	// stay literal.
    	String summaryMsg = getString( summaryMsgKey );
    	String detailMsg = getString( detailMsgKey, detailMsgArgs );
         
        showMessageDialog( type, summaryMsg, detailMsg );
    }
    
    public static void showMessageDialog( MESSAGE_TYPE type, String summaryMsg, String detailMsg )
    {
        AdfUtil.showMessageDialog( type, summaryMsg, detailMsg );
    }
    
    /**
     * Joins the lines into one HTML string, each line followed by a paragraph tag; e.g. ["a","b"]
     * becomes "<html>a<p>b<p></html>" and an empty list gives "<html></html>". Entries are
     * inserted as they are, so markup inside them is rendered.
     */
    public static void showMultiLineMessageDialog ( MESSAGE_TYPE type, String summaryMsg, List<String> detailMsg )
    {
        String result = "<html>";
        for ( Iterator resultIter = detailMsg.iterator(); resultIter.hasNext(); )
        {
        	result += resultIter.next();
            result += ( "<p>" );
        }
        result += "</html>";
        
        AdfUtil.showMessageDialog( type, summaryMsg, result );
    }
    
    /**
     * Same as showMessageDialogByKey, but the AdfUtil overload that takes a component id is used
     * to tie the dialog to that component.
     */
    public static void showComponentMessageDialogByKey( String componentId, MESSAGE_TYPE type, String key, String... args )
    {
        String msg = getString( key, args );
        showComponentMessageDialog( componentId, type, "", msg );
    }
    
    public static void showComponentMessageDialogByKey2( String componentId, MESSAGE_TYPE type, String summaryMsgKey, String detailMsgKey, String... detailMsgArgs )
    {
    	String summaryMsg = getString( summaryMsgKey );
    	String detailMsg = getString( detailMsgKey, detailMsgArgs );
         
        showComponentMessageDialog( componentId, type, summaryMsg, detailMsg );
    }
    
    public static void showComponentMessageDialog( String componentId, MESSAGE_TYPE type, String summaryMsg, String detailMsg )
    {
    	AdfUtil.showMessageDialog( componentId, type, summaryMsg, detailMsg );
    }
    
    /**
     * Resolves the key the same way as the dialog variants but hands the text to
     * AdfUtil.passMessage instead of opening a dialog.
     */
    public static void passMessageByKey( MESSAGE_TYPE type, String key, String... args )
    {
        String msg = getString( key, args );
        passMessage( type, "", msg );
    }
    
    public static void passMessageByKey2( MESSAGE_TYPE type, String summaryMsgKey, String detailMsgKey, String... detailMsgArgs )
    {
    	String summaryMsg = getString( summaryMsgKey );
    	String detailMsg = getString( detailMsgKey, detailMsgArgs );
         
        passMessage( type, summaryMsg, detailMsg );
    }
    
    public static void passMessage( MESSAGE_TYPE type, String summaryMsg, String detailMsg )
    {
        AdfUtil.passMessage( type, summaryMsg, detailMsg, true );
    }
    
	public static EMSystemException generateSystemException( MessageType type, String key, String... args )
	{
		return generateSystemException( null, type, key, args );
	}
	
	public static EMSystemException generateSystemException( Throwable cause, MessageType type, String key, String... args )
	{
		String msg = getString( key, args );
		LocalizedMessage localMsg = new LocalizedMessage( msg );
		// The same localized text fills both message arguments of the system exception, whereas
		// the application exceptions below leave the first one empty.
		EMSystemException ex = new EMSystemException( type, localMsg, localMsg, cause );
		
		return ex;
	}
	
	public static EMApplicationException generateApplicationException( MessageType type, String key, String... args )
	{
        return generateApplicationException( null, type, key, args );
    }
	
    public static EMApplicationException generateApplicationException( Throwable cause, MessageType type, String key, String... args )
    {
        String msg = getString( key, args );
        LocalizedMessage localMsg = new LocalizedMessage( msg );
        // The first LocalizedMessage is empty and the formatted text goes in the second position.
        EMApplicationException ex = new EMApplicationException( type, new LocalizedMessage( "" ), localMsg, cause );
        
        return ex;
	}
    
    public static EMApplicationException generateApplicationException( MessageType msgType, AttributeMessage[] attrMsgs, 
    		String msgKey, String... msgArgs )
    {
        return generateApplicationException( null, msgType, attrMsgs, msgKey, msgArgs );
    }
     
    /**
     * Wraps the formatted text and the per-attribute messages attrMsgs in one structured message,
     * which becomes the exception's content along with the cause.
     */
    public static EMApplicationException generateApplicationException( Throwable cause, MessageType msgType, AttributeMessage[] attrMsgs, 
    		String msgKey, String... msgArgs )
    {
        String msg = getString( msgKey, msgArgs );
        LocalizedMessage localMsg = new LocalizedMessage( msg );
        EMApplicationExceptionMessage structMsg = new EMApplicationExceptionMessage( msgType, new LocalizedMessage( "" ), localMsg );
        structMsg.setAttrMsgs( attrMsgs );  
        EMApplicationException ex = new EMApplicationException( structMsg, cause );
        
        return ex;
	}
    
	public static void displayErrowMessage( String msg )
    {
        displayErrowMessage( null, msg );
    }
    
    public static void displayErrowMessage( UIComponent component, String msg )
    {
        FacesContext context = FacesContext.getCurrentInstance();
        // The text is the FacesMessage summary, and the detail is null.
        FacesMessage fm = new FacesMessage( FacesMessage.SEVERITY_ERROR, msg, null );
        
        // A null client id adds the message as a global Faces message not bound to any component,
        // which the one-argument overload relies on.
        String clientId = null;
        if ( null != component )
        {
            clientId = component.getClientId( context );
        }
        
        context.addMessage( clientId, fm );
    }
    
	public static void displayPopupThrowable( MESSAGE_TYPE type, String summary, String detailMessage, Throwable t )
	{
		// MessageUtil merges the detail text with the throwable's message, and the dialog is shown
		// without a component id.
		String fullMessage = MessageUtil.getThrowableMessage( detailMessage, t );
		AdfUtil.showMessageDialog( null, type, summary, fullMessage );
	}
	
	public static void showInlineMessage( MESSAGE_TYPE type, String msg )
    {
        AdfUtil.showMessageDialog( type, "", msg, true );
        // After the message is queued, the component with this id is added as a partial target so
        // the inline message is re-rendered without a full page refresh.
        AdfUtil.addPartialTarget( "emT:inlineMsgParentLayout" );
    }
}
