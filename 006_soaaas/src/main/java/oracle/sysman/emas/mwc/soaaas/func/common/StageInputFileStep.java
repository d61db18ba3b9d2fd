/*
 * Uploads the job variable "inputString" as UTF-8 bytes to the path named by the current target's
 * "inputFileLocation" property on that target's host. It uses the target's "defaultHostCred"
 * credential reference, first pointing that reference at the host by name. Any failure, including
 * a missing or mistyped property, is wrapped in a ProcedureException.
 */
package oracle.sysman.emas.mwc.soaaas.func.common;

import java.io.ByteArrayInputStream;

import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emas.mwc.soaaas.func.CommonComputeStep;

/**
 *
 * Staging the data to the input file prior to performing the operations.
 * Expects the input to be scalar value .
 */
public class StageInputFileStep extends CommonComputeStep {

    private static final String UTF8_CHARSET = "UTF-8";

    @Override
    public Object execute(Object[] objects) throws ProcedureException {

        try {
            String inputString = getVariableValueAsString("inputString");

            //Stage the  input file
            Target currentTarget = getExecutionContext().getCurrentTarget();
            // The property must be a ScalarValue; any other type throws ClassCastException, which
            // the catch below wraps.
            String fileLocation = ((ScalarValue)currentTarget.getProperty("inputFileLocation")).getActualValue();

            EMCredentialReference credRef = (EMCredentialReference)currentTarget.getCredentials().get("defaultHostCred");
            String hostName = currentTarget.getName();
            // A named credential and a credential set bind to a target in different ways: the set
            // form also takes the target type "host". A reference of neither type is passed on
            // unchanged.
            if (credRef instanceof EMCredentialReferenceForCredName) {
                ((EMCredentialReferenceForCredName)credRef).getCredentialInfo().setTargetName(hostName);
            }
            if (credRef instanceof EMCredentialReferenceForCredSet) {
                ((EMCredentialReferenceForCredSet)credRef).setTargetName(hostName, "host");
            }

            getRemoteCtrl(hostName).remotePut(credRef,new ByteArrayInputStream(inputString.getBytes(UTF8_CHARSET)), -1L, fileLocation, false);

            return "";
        } catch(Exception e) {
            throw new ProcedureException ("Exception while Staging input file: " + e.getLocalizedMessage(), e);
        }
    }
}
