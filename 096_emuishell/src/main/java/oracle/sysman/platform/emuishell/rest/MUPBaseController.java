/*
 * Shared base for MUP REST controllers, adding the hamburger message ids.
 */
package oracle.sysman.platform.emuishell.rest;

import oracle.sysman.platform.common.rest.BaseController;
import oracle.sysman.platform.emuishell.msg.HamburgerMsgID;

public class MUPBaseController extends BaseController implements HamburgerMsgID

{
}
