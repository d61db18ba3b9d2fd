/*
 * Collects the plan DAO and plan privilege test classes into one JUnit 4 suite, which main runs
 * through the text runner using a JUnit 3 adapter.
 */
package oracle.sysman.mos.patchauto.test.dao;

import junit.framework.TestCase;
import junit.textui.TestRunner;

import oracle.sysman.mos.patchauto.test.model.QAPlanPrivilege;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * Class running all Dao test classes
 */
@RunWith( Suite.class)
@Suite.SuiteClasses( { QAEmPlanDao.class, QAPlanPrivilege.class })
public class QADaoSuite extends TestCase
{
   public static void main(String[] args) {
      TestRunner.run(new junit.framework.JUnit4TestAdapter(QADaoSuite.class));
   }

}
