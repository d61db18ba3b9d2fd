/*
 * Copies the text in the "inputString" job variable to the current target host. execute writes the
 * text as UTF-8 to the path held in the target's "inputFileLocation" property. It uses the
 * target's "defaultHostCred" credential, adjusted to the host before the put. Any failure,
 * including a missing property or credential, is rethrown through throwException with the original
 * message appended. On success the step returns an empty string.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.common;

import java.io.ByteArrayInputStream;

import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;

public class StageInputFileStep extends CommonComputeStep {

    private static final String UTF8_CHARSET = "UTF-8";

    @Override
    public Object execute(Object[] objects) throws ProcedureException {
        try {
            String inputString = getVariableValueAsString("inputString");

            Target currentTarget = getExecutionContext().getCurrentTarget();
            String fileLocation = ((ScalarValue)currentTarget.getProperty("inputFileLocation")).getActualValue();
            EMCredentialReference credRef = (EMCredentialReference)currentTarget.getCredentials().get("defaultHostCred");
            String hostName = currentTarget.getName();
            // A named-credential reference is bound to this host's name in place.
            if (credRef instanceof EMCredentialReferenceForCredName)
                ((EMCredentialReferenceForCredName)credRef).getCredentialInfo().setTargetName(hostName);
            // A credential-set reference is swapped for the named credential associated with this
            // host, so remotePut receives a host-specific reference.
            if (credRef instanceof EMCredentialReferenceForCredSet) {
                EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet)credRef;
                credRef = prefCred.getAssociatedNamedCredentialReference(hostName, "host");
            }
            getRemoteCtrl(hostName).remotePut(credRef, new ByteArrayInputStream(inputString.getBytes(UTF8_CHARSET)), -1, fileLocation, false);
        } catch (Exception e) {
            throwException("Exception while Staging input file: " + e.getMessage(), e);
        }
        return "";
    }

}
