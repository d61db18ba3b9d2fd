package oracle.sysman.ssa.taas.ui.trialhome.oft;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.ui.base.AbstractViewBean;

import org.apache.myfaces.trinidad.util.ComponentReference;

/**
 * Trial Configuration support view bean class
 */

public class OftTrialConfigurationView extends AbstractViewBean
{
  private final static Logger _logger = Logger.getLogger(OftTrialConfigurationView.class);

	@Override
	public Logger getLogger() {
		return _logger;
	}
  /**
   * Kept as a component reference and read back through getComp rather than holding the popup
   * component directly.
   */
  private ComponentReference<RichPopup> rpPlaybackAndDatabanks;
	
	/**
	 * Handle the Asset Name link click in Trial Configuration tab within the Trial Home Page
	 */
	public void assetNameLinkClicked(ActionEvent event){
		// Default hints, so the popup opens with its own configured alignment.
		RichPopup.PopupHints ph = new RichPopup.PopupHints();
		getRpPlaybackAndDatabanks().show(ph);
	}
	
	/**
	 * Handle the Asset Name Popup Close button click in Trial Configuration tab within the Trial Home Page
	 */
	public void closePopupWindow(ActionEvent event){
		// Assumes the popup binding has been set; getComp resolves it from the stored reference.
		getRpPlaybackAndDatabanks().hide();
	}
	
	   public void setRpPlaybackAndDatabanks(RichPopup rpPlaybackAndDatabanks)
		  {
			this.rpPlaybackAndDatabanks = setCompRef(rpPlaybackAndDatabanks);
		  }

		  public RichPopup getRpPlaybackAndDatabanks()
		  {
			return getComp(this.rpPlaybackAndDatabanks);
		  }
}
