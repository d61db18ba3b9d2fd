/*
 * Backing view for a tabbed trial home page that finds its trial view model by name and turns user
 * actions into model reloads. Subclasses give the bean name, and getViewModel resolves it on every
 * call. Polling, the refresh button and a confirmed stop dialog all end in refresh. That method
 * reloads the model, refreshes the page and stamps the refresh time, in that order.
 */
package oracle.sysman.ssa.taas.ui.trialhome.common;

import java.util.Date;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emSDK.view.util.RefreshBean;
import oracle.sysman.ssa.taas.model.controller.TaasTrialController;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;

import org.apache.myfaces.trinidad.event.PollEvent;
import org.apache.myfaces.trinidad.util.ComponentReference;

public abstract class AbstractTrialHomeWithTabView extends AbstractPanelTabbedView {
	
	private ComponentReference<RichPopup> rpTrialLog;
	
	public AbstractTrialHomeWithTabView(){
		super();
	}
	
	/**
	 * Variable name that AdfUtil.resolveVariable looks up to find the AbstractTrialHomeViewModel;
	 * the result is cast, so it must name a bean of that type.
	 */
	public abstract String getModelBeanId();
	
	public AbstractTrialHomeViewModel getViewModel()
	{
		return (AbstractTrialHomeViewModel)AdfUtil.resolveVariable( this.getModelBeanId() );
	}
	
	public void pollAction( PollEvent pollEvent )
	{
		refresh();
	}
	
	/**
	 * Stop the trial
	 */
	protected void stopTrial()
	{
		//Call Controller stopTrial
		Trial trial = getViewModel().getTrial();
		
		// A failed stop is logged and shown as an inline error, but the method still goes on to
		// refresh, so the page shows the trial's current state either way.
		try {
			TaasTrialController.getInstance().stopTrial( trial );
		} catch (Exception e) {
			getLogger().severe( "Failed to stop trial: " + ( trial == null ? "NULL" : trial.getName() ), e );
			//Display error message
			this.displayTopInlineMessage( AdfUtil.MESSAGE_TYPE.ERROR, 
										  this.getMsg( "TAAS_COMMON_ERROR_SUMMARY" ), 
			                              this.getMsg( "TAAS_TRIALHOME_OLT_ERROR_FAILD_TO_START_STOP_PROC" ) );
		}
		
		refresh();
	}
	
	public void stopTrialDialogListener( DialogEvent dialogEvent )
	{
		// Only a "yes" outcome stops the trial; any other outcome leaves it running.
		if ( dialogEvent.getOutcome() == DialogEvent.Outcome.yes )
		{
			stopTrial();
		}
	}
	
	public void refreshPageAction( ActionEvent actoinEvent )
	{
		this.refresh();
	}	
	
	protected void refresh()
	{
		// reset reloads the trial from the database by its stored id, so it must come before the
		// page refresh; otherwise the page would render the old data.
		this.getViewModel().reset();
		RefreshBean.refreshPage();
		this.getViewModel().setRefreshTime( new Date() );
		
		Trial trial = getViewModel().getTrial();
		// A stop status of -1 adds a warning on every refresh for as long as the trial reports it.
		long stopActionStatus = trial.getStopTrialStatus();
		//-1 means the last stop attempt failed
		if (stopActionStatus == -1L) {			
			this.displayTopInlineMessage( AdfUtil.MESSAGE_TYPE.WARNING,
					this.getMsg("TAAS_COMMON_WARNING_SUMMARY"),
					this.getMsg("TAAS_TRIALHOME_OLT_WARNING_LAST_STOP_ATTEMPT_FAILED",  stopActionStatus) );						
		}		
	}
	
	public void closeTrialLogPopupWindow( ActionEvent event ){
		this.getRpTrialLog().hide();
    }
    
	public void setRpTrialLog(RichPopup rpTrialLog) {
        // The popup is kept through a ComponentReference rather than a direct field, and
        // getRpTrialLog reads it back the same way.
        this.rpTrialLog = setCompRef(rpTrialLog);
    }

    public RichPopup getRpTrialLog() {
        return getComp(rpTrialLog);
    }	
}
