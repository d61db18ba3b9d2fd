package oracle.sysman.xa.common.restfulapi;

import java.util.List;

import oracle.sysman.xa.common.ahf.AHFException;
import oracle.sysman.xa.common.restfulapi.pojo.AHFCommand;
import oracle.sysman.xa.common.restfulapi.pojo.AHFMetricCollection;
import oracle.sysman.xa.common.restfulapi.pojo.AHFStageInstaller;
import oracle.sysman.xa.common.restfulapi.pojo.AHFUpgrade;
import oracle.sysman.xa.common.restfulapi.pojo.AHFUpgradeConfiguration;

/**
 * Operations exposed to REST callers for AHF management. Each takes a list of request entries, one
 * per target, and returns a response string.
 */
public interface AHFManagementService {



    /**
     * Stage installer
     *
     * @param jsonRequest
     * @return response
     * @throws AHFException
     */
    String stageInstaller(List<AHFStageInstaller> jsonRequest ) throws AHFException;


    /**
     * Perform upgrade for AHF
     * @param jsonRequest
     * @return response
     * @throws AHFException
     */
    String upgrade(List<AHFUpgrade> jsonRequest ) throws AHFException;


    /**
     * Schedule exachk autoruns job
     *
     * @param jsonRequest
     * @return response
     * @throws AHFException
     */
    String scheduleAutoruns(List<AHFCommand> jsonRequest) throws AHFException;


    /**
     * Execute AHF command provided by caller to be executed on target given.
     * @param jsonRequest
     * @return response
     * @throws AHFException
     */
    String executeCmd(List<AHFCommand> jsonRequest ) throws AHFException;

    /**
     * Enable metric collection
     * @param jsonRequest
     * @return response
     * @throws AHFException
     */
    String enableMetrics(List<AHFMetricCollection> jsonRequest ) throws AHFException;

    /**
     * Configure Upgrade Attributes
     * @param jsonRequest
     * @return response
     * @throws AHFException
     */
    String configureUpgrade(List<AHFUpgradeConfiguration> jsonRequest ) throws AHFException;
}
