package oracle.sysman.pp.common.ui.targetselection.impl;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.pp.common.ui.targetselection.api.TargetSelInput;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelOutput;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelParam;

/**
 * This class acts as a wrapper for the input and output bean which holds input/output parameters for Target selection component
 */
public class TargetSelParamImpl implements TargetSelParam
{
	/**
	 * Both beans are created together in the constructor and have no setters, so they are never
	 * null and last as long as the wrapper.
	 */
	private TargetSelInput	input	= null;
	private TargetSelOutput	output	= null;

	public TargetSelParamImpl(HttpServletRequest request)
	{
		input = new TargetSelInputImpl();
		// The request is only passed on to the output bean's constructor.
		output = new TargetSelOutputImpl(request);
	}

	/**
	 * @return Returns the input bean
	 */
	public TargetSelInput getTargetSelInput()
	{
		return input;
	}

	/**
	 * @return Returns the output bean
	 */
	public TargetSelOutput getTargetSelOutput()
	{
		return output;
	}
}
