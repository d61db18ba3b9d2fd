/*
 * Feeds the gauge colours to the page by looking up the MyUsageRegionModelBean stored as
 * pageFlowScope.myUsageRegionModel on every getter call. Each value is whatever that model's
 * regionPreTask last computed, or null if it has not run.
 */
package oracle.sysman.ssa.console.ui.home.region;

import java.awt.Color;

import oracle.sysman.emSDK.view.util.AdfUtil;

public class MyUsageRegionViewBean {
	
	public MyUsageRegionViewBean() {
	}
	
	public Color getServerIndicatorColor(){
		return getModelBean().getServerIndicatorColor();
	}

	public Color getServerGaugePlotAreaColor(){
		return getModelBean().getServerGaugePlotAreaColor();
	}
	
	public Color getVcpuIndicatorColor(){
		return getModelBean().getVcpuIndicatorColor();
	}
	
	public Color getVcpuGaugePlotAreaColor(){
		return getModelBean().getVcpuGaugePlotAreaColor();
	}
	
	public Color getMemoryIndicatorColor(){
		return getModelBean().getMemoryIndicatorColor();
	}
	
	public Color getMemoryGaugePlotAreaColor(){
		return getModelBean().getMemoryGaugePlotAreaColor();
	}
	
	public Color getLocalStorageIndicatorColor(){
		return getModelBean().getLocalStorageIndicatorColor();
	}
	
	public Color getLocalStorageGaugePlotAreaColor(){
		return getModelBean().getLocalStorageGaugePlotAreaColor();
	}
	
	/**
	 * Resolved afresh on each call, so the view always reads the current page-flow instance rather
	 * than holding its own copy.
	 */
	private MyUsageRegionModelBean getModelBean(){
		return (MyUsageRegionModelBean) AdfUtil.resolveVariable("pageFlowScope.myUsageRegionModel");
	}
	
	/**
	 * Returns literal horizontal-rule markup for the page to output.
	 */
	public String getHrStr(){
		return "<hr>";
	}
}
