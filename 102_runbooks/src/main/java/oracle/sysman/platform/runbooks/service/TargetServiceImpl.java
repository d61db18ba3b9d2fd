/*
 * Answers target questions by delegating each call to a TargetRepository fetched from
 * ExecutionContext when the instance is built.
 */
package oracle.sysman.platform.runbooks.service;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.runbooks.repository.TargetRepository;

public class TargetServiceImpl implements TargetService {
    private TargetRepository targetRepository =
            (TargetRepository) ExecutionContext.getImplementation(TargetRepository.class);
    /**
     * Instance copies of the interface constants, with the same values; getHostOS reads these
     * fields.
     */
    public String HOST_TARGET_TYPE = TargetService.HOST_TARGET_TYPE;
    public String HOST_OS_PROPERTY_NAME = TargetService.HOST_OS_PROPERTY_NAME;

    @Override
    public String getTargetOrAgentHostName(String hostname, String targetType) throws Exception {
        return targetRepository.getTargetOrAgentHostName(hostname, targetType);
    }

    @Override
    public String getHostOS(String hostname) throws Exception {
        // Looks up the OS property of a host target with the given name.
        return targetRepository.getTargetProperty(hostname, HOST_TARGET_TYPE, HOST_OS_PROPERTY_NAME);
    }

}
