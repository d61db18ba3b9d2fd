package oracle.sysman.platform.emuishell.rest;

import oracle.sysman.platform.common.rest.BaseController;

/**
 * Base for the license endpoints.
 */
public class LicenseBaseController extends BaseController
{
  /** Controller for License related REST api's */
}
