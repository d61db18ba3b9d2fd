/*
 * Serves the usage region's gauge colors by looking up the MyUsageViewModel bean in page flow
 * scope on each call and returning the color it holds. Apart from a fixed markup string it keeps
 * no state, so each color is whatever the model last set, and null until its regionPreTask has set
 * gauge colors.
 */
package oracle.sysman.ssa.taas.ui.home.region;

import java.awt.Color;

import oracle.sysman.emSDK.view.util.AdfUtil;

public class MyUsageView
{
	public Color getServerIndicatorColor()
	{
		return getModelBean().getServerIndicatorColor();
	}

	public Color getServerGaugePlotAreaColor()
	{
		return getModelBean().getServerGaugePlotAreaColor();
	}

	public Color getVcpuIndicatorColor()
	{
		return getModelBean().getVcpuIndicatorColor();
	}

	public Color getVcpuGaugePlotAreaColor()
	{
		return getModelBean().getVcpuGaugePlotAreaColor();
	}

	public Color getMemoryIndicatorColor()
	{
		return getModelBean().getMemoryIndicatorColor();
	}

	public Color getMemoryGaugePlotAreaColor()
	{
		return getModelBean().getMemoryGaugePlotAreaColor();
	}

	public Color getLocalStorageIndicatorColor()
	{
		return getModelBean().getLocalStorageIndicatorColor();
	}

	public Color getLocalStorageGaugePlotAreaColor()
	{
		return getModelBean().getLocalStorageGaugePlotAreaColor();

	}

	public Color getVuIndicatorColor()
	{
		return getModelBean().getVuIndicatorColor();
	}

	public Color getVuGaugePlotAreaColor()
	{
		return getModelBean().getVuGaugePlotAreaColor();
	}

	/**
	 * Looked up on every call, never cached, so it reads whichever instance page flow scope holds
	 * at that moment.
	 */
	private MyUsageViewModel getModelBean()
	{
		return (MyUsageViewModel) AdfUtil.resolveVariable("pageFlowScope.myUsageViewModel");
	}

	private static String hr = "<hr>";

	public String getHr()
	{
		return hr;
	}

}
