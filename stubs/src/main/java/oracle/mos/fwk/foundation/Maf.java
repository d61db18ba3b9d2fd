// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getLogger hands out 031's MosLogger for the class (the logger the framework is configured with); getInstance hands out the tree's own DAO for the interface asked for (029: the patch service's patch, patch advisor, resolution; null for any other), createInstance hands out the tree's implementation of the interface asked for; getMosCache hands out 031's MosCache (over MosKmCache.instance(), so every caller sees the same values, locks and status); the rest does no real work.
package oracle.mos.fwk.foundation;

public class Maf {
    public Maf() {}
    /** The tree's own implementation of the interface asked for (031's favorite and clickstream DAOs, 032's external service utilities, 029's plan DAO), else what getInstance hands out. */
    public static java.lang.Object createInstance(java.lang.Class a0) {
        if (a0 == oracle.sysman.emmos.mos.model.favorite.IEMFavoriteDao.class || a0 == oracle.mos.fwk.dao.favorite.IFavoriteDAO.class) return new oracle.sysman.emmos.mos.fwk.da.favorite.MosFavoriteDAO();
        if (a0 == oracle.mos.fwk.dao.click.IClickstreamDao.class) return new oracle.sysman.emmos.mos.fwk.da.click.MosClickstreamDao();
        if (a0 == oracle.mos.fwk.extsvc.common.IExtSvcUtils.class) return new oracle.sysman.emmos.mos.model.extsvc.ExtSvcUtils();
        if (a0 == oracle.mos.patch.dao.PlanDao.class) return new oracle.sysman.emmos.mos.patch.da.EmPlanDao();
        return getInstance(a0);
    }
    public static <T> T getInstance(java.lang.Class<T> a0) {
        if (a0 == oracle.mos.patch.dao.AruPatchDao.class) return a0.cast(new oracle.sysman.emmos.mos.patch.da.EmMosAruPatchDao());
        if (a0 == oracle.mos.patch.dao.PatchAdvisorDao.class) return a0.cast(new oracle.sysman.emmos.mos.patch.da.EmMosPatchAdvisorDao());
        if (a0 == oracle.sysman.emmos.mos.model.patch.ResolutionDao.class) return a0.cast(new oracle.sysman.emmos.mos.patch.da.EmResolutionDao());
        return null;
    }
    public static oracle.mos.fwk.foundation.logging.ILogger getLogger(java.lang.Class clazz) { return new oracle.sysman.emmos.mos.fwk.foundation.logging.MosLogger(clazz); }
    /** 031's application cache, over the MosKmCache the process keeps (MosKmCache.instance()). */
    public static oracle.mos.fwk.foundation.cache.IMosCache getMosCache() { return new oracle.sysman.emmos.mos.fwk.foundation.cache.MosCache(); }
    public static oracle.mos.fwk.foundation.ServiceManager getServiceManager() { return new oracle.mos.fwk.foundation.ServiceManager(); }
    public static java.lang.String getSiteParameterValue(java.lang.String a0) { return null; }
}
