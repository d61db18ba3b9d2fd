package oracle.sysman.ssa.dbaas.model.pdb.pool.impl;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import oracle.sysman.ssa.dbaas.model.pdb.pool.beans.PdbaasPoolMemberBean;

public class PdbaasPoolMemberComparatorTest {

  private static PdbaasPoolMemberBean member(String name, String type) {
    return new PdbaasPoolMemberBean(name, type, null, null, null, null, null, null, null, null, false, null);
  }

  @Test
  public void childrenWithClusterDatabaseAreSorted() {
    PdbaasPoolMemberBean pool = member("POOL", "pdbaas_pool");
    pool.addChildTarget(member("RAC1", "rac_database"));
    pool.addChildTarget(member("DB2", "oracle_database"));
    pool.addChildTarget(member("db1", "oracle_database"));

    List<PdbaasPoolMemberBean> children = pool.getChildTarget();

    assertEquals("db1", children.get(0).getTargetName());
    assertEquals("DB2", children.get(1).getTargetName());
    assertEquals("RAC1", children.get(2).getTargetName());
  }
}
