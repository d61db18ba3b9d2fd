/*
 * Base controller for runbook REST resources. It registers exception handlers keyed by class name:
 * DataNotFoundException maps to the shared not-found handler and ResourceBusyException to a busy
 * handler.
 */
package oracle.sysman.platform.runbooks.rest;

import oracle.sysman.platform.common.rest.BaseController;
import oracle.sysman.platform.common.rest.ResourceNotFoundExceptionHandler;
import oracle.sysman.platform.runbooks.model.exception.DataNotFoundException;
import oracle.sysman.platform.runbooks.model.exception.ResourceBusyException;
import oracle.sysman.platform.runbooks.msg.RunbooksMsgID;
import oracle.sysman.platform.runbooks.rest.exception.ResourceBusyExceptionHandler;

public class RunbookBaseController extends BaseController implements RunbooksMsgID {

	public RunbookBaseController() {
        // Keys are fully qualified class names, so matching follows the exact exception class
        // name.
        setExceptionHandler(DataNotFoundException.class.getName(), new ResourceNotFoundExceptionHandler());  
        setExceptionHandler(ResourceBusyException.class.getName(), new ResourceBusyExceptionHandler());  

        } 
	
}
