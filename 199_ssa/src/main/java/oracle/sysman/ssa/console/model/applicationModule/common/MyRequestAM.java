/*
 * Declares the four operations a request-listing application module exposes to clients, extending
 * the ADF ApplicationModule contract; MyRequestAMClient implements them remotely.
 */
package oracle.sysman.ssa.console.model.applicationModule.common;

import java.util.List;

import oracle.jbo.ApplicationModule;

public interface MyRequestAM extends ApplicationModule {
        public void initializeRequestVOForSummary(int noOfRows);
        public void initializeRequestVOForDetail();
        public void clearRequestVOCache();
        public void initializeFilterProps(List filterParamsList);
}
