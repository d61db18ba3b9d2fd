/*
 * Shared base for target delete pages. It picks a config handler by target type and runs the
 * deletion as a progress task. doTargetDelete launches a ProgressHandler whose method expression
 * points at targetDeleteTask on the view-scoped bean named by getBeanName. targetDeleteTask calls
 * deleteTargetAction, which deletes through an SiDefaultTargetConfigHandler when one is registered
 * and through EntityManager otherwise. It then writes the collected messages and a COMPLETED or
 * FAILED status to the stored handler. The target, the localized type and the custom-delete choice
 * are each worked out once and cached.
 */
package oracle.sysman.si.discovery.ui;

import java.sql.Connection;
import java.util.Locale;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.servlet.ServletContext;

import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.si.discovery.model.service.DiscoveredTargetSF;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryMsgUtil;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryUiUtil;

public abstract class SiTargetDeleteBean extends EMObject 
{
	private static final Logger log = Logger.getLogger(SiTargetDeleteBean.class);
	
	private String returnUrl;
	/**
	 * Null means not chosen yet. isDoCustomDelete then fills it from the handler's default, so a
	 * setter call made before the first read overrides that default.
	 */
	private Boolean doCustomDelete = null;
	
	private DiscoveredTarget target;
	private String localizedTargetType;
	
    public void setReturnUrl(String returnUrl)
    {
    	this.returnUrl = returnUrl;
    }
    
    public String getReturnUrl()
    {
    	return returnUrl;
    }
    
    
    public void setDoCustomDelete(boolean doCustomDelete)
    {
    	this.doCustomDelete = doCustomDelete;
    }
    
    /**
     * Example: with no setter call and a null type or no SiDefaultTargetConfigHandler, the result
     * is false and is cached, but a later setter call still replaces it.
     */
    public boolean isDoCustomDelete()
    {
    	if(doCustomDelete == null)
    	{
    		SiDefaultTargetConfigHandler ch = getSiDefaultTargetConfigHandler(getTargetType());
    		if(ch != null)
    		{
    			doCustomDelete = ch.isDoCustomDeleteByDefault();
    		}
    		else
    		{
    			doCustomDelete = false;
    		}
    	}
    	return doCustomDelete;
    }
    
    public DiscoveredTarget getTarget()
    {
    	// The lookup happens only when both name and type are known, and a null result is not
    	// cached, so the next call tries again.
    	if(target==null)
    	{
    		String name = getTargetName();
    		String type = getTargetType();
    		if(name!=null && type!=null)
    		{
    			target = DiscoveredTargetSF.getInstance().getTarget(type, name);
    		}
    	}
    	return target;
    }
    
    public String getLocalizedTargetType()
    {
    	if(localizedTargetType == null)
    	{
    		localizedTargetType = TargetMetricUtil.getLocalizedTargetTypeLabel(getTargetType());
    	}
    	return localizedTargetType;
    }
    
    /**
     * With no return URL the user goes to target search home; otherwise the "cancel" outcome
     * drives navigation.
     */
    public String cancelAction()
    {
    	if(getReturnUrl() == null)
    	{
    		return SiDiscoveryUiUtil.launchTargetSearchHome();
    	}
    	
    	return "cancel";
    }
    
	public String successAction()
	{
		AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, 
				getMsg("SI_TARGET_DELETE_SUCCESS", getTargetName()),
				null, true);
		return SiDiscoveryUiUtil.launchTargetSearchHome();
	}
	
    public void deleteTargetAction()
    {
    	DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();

    	// This is used below without a null check, so it must run inside the task started by
    	// doTargetDelete.
    	ProgressHandler ph = getStoredProgressHandler();
    	try
    	{
    		SiDefaultTargetConfigHandler ch = getSiDefaultTargetConfigHandler(getTargetType());
    		if(ch!=null)
    		{
    			msgs.add(ch.deleteTarget(getConnection(), getTarget(), isDoCustomDelete()));
    		}
    		else
    		{
    			// very generic fallback
    			msgs.add(deleteEntity(getConnection(), getTarget()));
    		}
    	}
    	catch(Exception e)
    	{
    		// Any exception from the handler or the fallback becomes an ERROR message, so the
    		// status below is FAILED instead of the task throwing.
    		msgs.add("oracle.sysman.si.discovery.ui.SiDiscoveryUiMsg", MessageType.ERROR, 
    				"SI_TARGET_DELETE_FAILED_DETAIL", new Object[]{getTargetName(), e});
    	}
    	
    	String smsgs = SiDiscoveryMsgUtil.formatForProgressHandlerDialog(msgs.getMessagesAsString());
    	ph.setCurrentMessage(smsgs);

    	// A single error message among those collected marks the whole task FAILED.
    	if(msgs.isAnyMessageError())
    	{
    		log.warning(
    				"Target:" + getTargetName() + " of type:" + getTargetType()
    				+ " removal failed. Reason: " + msgs.getMessagesAsString(Locale.ENGLISH), 
    				new Object[]{});
    		ph.setStatus(ProgressHandler.Status.FAILED);
    	}
    	else
    	{
    		log.info(
    				"Target:" + getTargetName() + " of type:" + getTargetType()
    				+ " removed successfully", 
    				new Object[]{});

    		ph.setStatus(ProgressHandler.Status.COMPLETED);
    	}
    }
    
    private DiscoveredTargetMessageList deleteEntity(Connection conn, DiscoveredTarget target) 
    {
		DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
		
    	try 
    	{
			EntityManager em = EntityManager.instance();
			String name = target.getTargetName();
			// The entity is named by the target's parent type together with its name.
			String type = target.getParentTargetType();
			ManageableEntity entity = new ManageableEntity(type, name);
			em.deleteEntity(conn, entity, false);
			
			msgs.add("oracle.sysman.si.discovery.ui.SiDiscoveryUiMsg", MessageType.NOTIFICATION,
					"SI_TARGET_DELETE_SUCCESS", new Object[]{getTargetName()});
		} 
    	catch (Exception ex) 
    	{
    		log.warning(
    				"Target:" + getTargetName() + " of type:" + getTargetType()
    				+ " removal failed. Ex: "+ ex.getMessage() 
    				+ " Reason: " + msgs.getMessagesAsString(Locale.ENGLISH), 
    				new Object[]{});
    		
    		msgs.add("oracle.sysman.si.discovery.ui.SiDiscoveryUiMsg", MessageType.ERROR, 
    				"SI_TARGET_DELETE_FAILED_DETAIL", new Object[]{getTargetName(), ex});
		}
		
		return msgs;
	}

	/**
	 * Must match the viewScope bean name, because doTargetDelete builds the expression
	 * #{viewScope.<name>.targetDeleteTask} from it.
	 */
	protected abstract String getBeanName();
    
	public void doTargetDelete(ActionEvent event)
	{
        ProgressHandler ph = new ProgressHandler();
        
        ph.setMethod("#{viewScope."+getBeanName()+".targetDeleteTask}");
        ph.setValue(-1L);
        ph.setMaximum(-1L);
        
        String headerString = SiDiscoveryMsgUtil.getSiUiMsg("SI_TARGET_DELETE", getTargetName(), getLocalizedTargetType());
        ph.setTaskName(headerString);
        ph.setDisplayAllProgressTexts(true);
        
    	ph.setSuccessAction("success");
        ph.launchProgress();
	}
	
    public void targetDeleteTask() 
    {
    	try
    	{
    		deleteTargetAction();
    	}
    	finally
    	{
	    	// Resetting the value in finally means it happens even when deleteTargetAction throws.
	    	ProgressHandler ph = getStoredProgressHandler();
	    	if(ph != null)
	    	{
	    		ph.setValue(0L);
	    	}
    	}
    }
	
	
    private ProgressHandler getStoredProgressHandler() {
       return ProgressHandler.getStoredProgressHandler();
    }

    /**
     * Static form needing a current FacesContext, whose external context is cast to the
     * ServletContext that holds the ConfigHandlerManager.
     */
    public static TargetConfigHandler getConfigHandlerS(String targetType)
    {
		ServletContext servletContext = (ServletContext) FacesContext.getCurrentInstance().getExternalContext().getContext();
		ConfigHandlerManager chm = ConfigHandlerManager.getInstance(servletContext);
		TargetConfigHandler ch = chm.getConfigHandler(targetType); 
		return ch;
    }
    
	protected TargetConfigHandler getConfigHandler(String targetType)
    {
    	return getConfigHandlerS(targetType);
    }
    
    protected SiDefaultTargetConfigHandler getSiDefaultTargetConfigHandler(String targetType)
    {
    	if(targetType==null)
    	{
    		return null;
    	}
    	
    	TargetConfigHandler ch = getConfigHandler(targetType);
		// Null for a null type or for a handler of another class; callers treat that as no
		// handler, giving custom delete false and the EntityManager fallback.
		return ch instanceof SiDefaultTargetConfigHandler ? (SiDefaultTargetConfigHandler) ch : null;
    }
    
    private String getMsg(String key, Object... params)
    {
    	return SiDiscoveryMsgUtil.getSiUiMsg(key, params);
    }
    
    
    
}
