/*
 * Names the Environment application module definition and the configuration used together to
 * create it.
 */
package oracle.sysman.ssa.taas.model.environment.service;

public class EnvConstants {

    public static final String ENVIRONMENT_AM_NAME = "oracle.sysman.ssa.taas.model.environment.applicationModule.EnvironmentAM";

    public static final String ENVIRONMENT_AM_CONFIG = "EnvironmentAMLocal";

}
