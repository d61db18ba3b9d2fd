package oracle.sysman.ssa.console.service;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.EMAgentConfig;

/**
 * SSA setup settings used when building requests.
 */
public class SSASetupRequestConfiguration {
    /**
     * String value "1" for a network restriction setting; the boolean networkRestriction field
     * below is not derived from or compared against it in this class.
     */
    public static final String NETWORK_RESTRICTED = "1";
    /**
     * A flag to tell if the user chooses to Install EM Agent on the provisioned VMs.
     */
    private boolean installEMAgent = false;
    /**
     * The Agent configuration used for installing the EM Agent.
     */
    private EMAgentConfig   emAgentConfig;
    /**
     * Length and unit-of-measure fields come in pairs and are kept as plain strings, so no parsing
     * or range checks happen here; a length is only meaningful together with its matching UOM
     * field.
     */
    private String          futureReservationLength;
    private String          futureReservationLengthUOM;
    private String          defaultRetirementPeriod;
    private String          defaultRetirementPeriodUOM;
    private String          defaultDurationLength;
    private String          defaultDurationUOM;
    /**
     * Defaults to false, so clean-up stays enabled unless a caller sets this explicitly.
     */
    private boolean         disableCleanUp = false;
    //Software Library top level folder
    private String          swlibTopLevelFolderURN;
    /**
     * Primitive boolean, so it reads false until setNetworkRestriction is called.
     */
    private boolean         networkRestriction;

    public SSASetupRequestConfiguration() {
        super();
    }

    /**
     * Sets the InstallEMAgent flag for the request. True means the request
     * asks to install EM Agent of the Provisioned VM after successful
     * provisioning of the request.
     * 
     * @param installEMAgent
     *            set to true if the consumer of the request wishes EM Agent to
     *            be installed once VM is provisioned.
     */
    public void setInstallEMAgent(boolean installEMAgent) {
        this.installEMAgent = installEMAgent;
    }

    /**
     * Returns the InstallEMAgent flag for the request. True means the request
     * asks to install EM Agent of the Provisioned VM after successful
     * provisioning of the request.
     * 
     * @return the InstallEMAgent Flag.
     */
    public boolean isInstallEMAgent() {
        return installEMAgent;
    }

    public void setEmAgentConfig(EMAgentConfig emAgentConfig) {
        this.emAgentConfig = emAgentConfig;
    }

    public EMAgentConfig getEmAgentConfig() {
        return emAgentConfig;
    }

    public void setFutureReservationLength(String futureReservationLength) {
        this.futureReservationLength = futureReservationLength;
    }

    public String getFutureReservationLength() {
        return futureReservationLength;
    }

    public void setFutureReservationLengthUOM(String futureReservationLengthUOM) {
        this.futureReservationLengthUOM = futureReservationLengthUOM;
    }

    public String getFutureReservationLengthUOM() {
        return futureReservationLengthUOM;
    }

    public void setDefaultRetirementPeriod(String defaultRetirementPeriod) {
        this.defaultRetirementPeriod = defaultRetirementPeriod;
    }

    public String getDefaultRetirementPeriod() {
        return defaultRetirementPeriod;
    }

    public void setDefaultRetirementPeriodUOM(String defaultRetirementPeriodUOM) {
        this.defaultRetirementPeriodUOM = defaultRetirementPeriodUOM;
    }

    public String getDefaultRetirementPeriodUOM() {
        return defaultRetirementPeriodUOM;
    }

    public void setSwlibTopLevelFolderURN(String swlibTopLevelFolderURN)
    {
        this.swlibTopLevelFolderURN = swlibTopLevelFolderURN;
    }

    public String getSwlibTopLevelFolderURN()
    {
        return swlibTopLevelFolderURN;
    }

    public void setDefaultDurationLength(String defaultDurationLength) {
        this.defaultDurationLength = defaultDurationLength;
    }

    public String getDefaultDurationLength() {
        return defaultDurationLength;
    }

    public void setDefaultDurationUOM(String defaultDurationUOM) {
        this.defaultDurationUOM = defaultDurationUOM;
    }

    public String getDefaultDurationUOM() {
        return defaultDurationUOM;
    }

    public void setDisableCleanUp(boolean disableCleanUp) {
        this.disableCleanUp = disableCleanUp;
    }

    public boolean isDisableCleanUp() {
        return disableCleanUp;
    }

    public void setNetworkRestriction(boolean restrict) {
        this.networkRestriction = restrict;
    }

    public boolean isNetworkRestriction() {
        return networkRestriction;
    }
}
