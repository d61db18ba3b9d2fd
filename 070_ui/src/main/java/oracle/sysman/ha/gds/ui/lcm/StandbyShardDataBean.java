package oracle.sysman.ha.gds.ui.lcm;

public class StandbyShardDataBean extends ShardDataBean {
}
