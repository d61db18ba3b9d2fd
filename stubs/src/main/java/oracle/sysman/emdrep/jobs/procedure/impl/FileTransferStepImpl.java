// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emdrep.jobs.procedure.impl;

public class FileTransferStepImpl extends oracle.sysman.emSDK.core.job.procedure.Step {
    public FileTransferStepImpl() {}
    public java.util.List<oracle.sysman.emSDK.core.job.cred.CredentialBindingDef> getFileTransferCredentialBindingDefs() { return new java.util.ArrayList<>(); }
}
