/*
 * Supplies the model of all registered MUPs; MUPRedirectFilter calls it once at init and treats
 * any exception as no redirects.
 */
package oracle.sysman.platform.emuishell.service;

import oracle.sysman.platform.emuishell.rest.model.MUPModel;

public interface MUPService {
  public MUPModel getMUPs() throws Exception;
}
