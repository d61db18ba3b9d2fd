// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; addWork runs the work it is given (the wrapped method of its object with its arguments) in the caller's thread, handing on what that method throws.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.progress;

public class WorkManager {
    public WorkManager() {}
    public void addWork(oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.WorkWrapper pWrapper) { pWrapper.run(); }
    public static oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.WorkManager getInstance() { return new oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.WorkManager(); }
}
