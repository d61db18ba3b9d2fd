/*
 * Declares an application module with one boolean check on quota setup.
 */
package oracle.sysman.ssa.dbaas.model.appModule;

import oracle.jbo.ApplicationModule;

public interface SsaDbaasModelAM extends ApplicationModule {
    boolean isDbaasQuotaSetupDone();
}
