/*
 * Pairs one new input settings object with one new output object built from the request. The
 * getters return those same two instances on every call, so callers share state through them.
 */
package oracle.sysman.pp.common.ui.rac.sourceselection.impl;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.pp.common.ui.rac.sourceselection.api.RACSrcSelInput;
import oracle.sysman.pp.common.ui.rac.sourceselection.api.RACSrcSelOutput;
import oracle.sysman.pp.common.ui.rac.sourceselection.api.RACSrcSelParam;

public class RACSrcSelParamImpl implements RACSrcSelParam
{

	private RACSrcSelInput srcSelInput = null;
	private RACSrcSelOutput srcSelOutput = null;
	
	public RACSrcSelParamImpl(HttpServletRequest request) {
	    srcSelInput = new RACSrcSelInputImpl();
	    srcSelOutput = new RACSrcSelOutputImpl(request);
	}
	
	public RACSrcSelInput getSrcSelInputParam()
	{
		return srcSelInput;
	}

	public RACSrcSelOutput getSrcSelOutputParam()
	{
		return srcSelOutput;
	}

}
