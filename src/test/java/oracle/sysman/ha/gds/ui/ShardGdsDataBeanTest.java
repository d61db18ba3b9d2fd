package oracle.sysman.ha.gds.ui;

import static org.junit.Assert.*;

import org.junit.Test;

/** The create-shard form finds the shardgroups and shardspaces the user added by their names. */
public class ShardGdsDataBeanTest {

    @Test
    public void shardgroupsAndShardspacesAreFoundByName() {
        ShardGdsDataBean form = new ShardGdsDataBean();
        ShardspaceDataBean ss = new ShardspaceDataBean();
        ss.setName("ss_east");
        form.getShardspaceList().add(ss);
        for (String name : new String[] {"sg_primary", "sg_standby"}) {
            ShardgroupDataBean sg = new ShardgroupDataBean();
            sg.setName(name);
            sg.setShardspace("ss_east");
            form.getShardgroupList().add(sg);
        }

        assertSame(form.getShardgroupList().get(1), form.getShardgroup("sg_standby"));
        assertSame(ss, form.getShardspace("ss_east"));
        assertNull(form.getShardgroup("sg_other"));
        assertNull(form.getShardspace(""));
    }
}
