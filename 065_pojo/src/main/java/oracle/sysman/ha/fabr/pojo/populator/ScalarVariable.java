package oracle.sysman.ha.fabr.pojo.populator;

import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;

/**
 * A named scalar value of a procedure's configuration data. The variable must already exist in
 * the configuration data; its scalar value is set to this value.
 */
public class ScalarVariable {

    private String m_name;
    private String m_value;

    public ScalarVariable(String name, String value) {
        this.m_name = name;
        this.m_value = value;
    }

    public void setVariableInConfigData(ConfigData configData) {
        ((ScalarValue) configData.getVariable(this.m_name).getValue()).setActualValue(this.m_value);
    }
}
