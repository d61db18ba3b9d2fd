// Stand-in for a class of the project's own package sdkImpl.core.jobs.uimodel.utils (part 130) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.jobs.uimodel.utils;

public class ModelUtils {
    public ModelUtils() {}
    public static oracle.sysman.emInternalSDK.core.job.ui.CAMessageBean getCAMessageBean() { return new oracle.sysman.emInternalSDK.core.job.ui.CAMessageBean(); }
    public static oracle.sysman.sdkImpl.core.jobs.uimodel.correctiveActions.CASelectorModel getCASelectorModel() { return new oracle.sysman.sdkImpl.core.jobs.uimodel.correctiveActions.CASelectorModel(); }
    public static java.lang.Object getLocale() { return null; }
}
