// Stand-in for a class of the project's own package emmos.mos.test.patch.da (part 033) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emmos.mos.test.patch.da;

public class QAComponentRecommendationDao {
    public QAComponentRecommendationDao() {}
}
