package oracle.sysman.emmos.mos.test.patch.da;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * Test Suite for testing all patch  DAO service classes of "emmos" model layer.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({QAPlanDao.class, QAPatchRecommendationDao.class,
                     QAPatchAdvisorDao.class,
                     QAComponentRecommendationDao.class,
                     QAPatchOfflineSearchDaoImpl.class}
)
public class QAPatchDaSuite {
}
