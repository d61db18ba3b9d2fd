package oracle.sysman.platform.emuishell.rest;

import oracle.sysman.platform.common.rest.BaseController;
import oracle.sysman.platform.emuishell.msg.HamburgerMsgID;

/**
 * Base controller for application
 *
 */
public class EMMetadataBaseController extends BaseController implements HamburgerMsgID

{
}
