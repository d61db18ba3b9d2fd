package oracle.sysman.emas.mwc.wlaas.model.func;

import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;

public class Configuration {
    private ConfigData configData;

    public ConfigData getConfigData() {
        return configData;
    }
}
