// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taascloudapi.pojo.entity.oft.trial;

public class PlaybackSettingEntity {
    public PlaybackSettingEntity() {}
    public java.lang.String getName() { return null; }
    public java.lang.String getValue() { return null; }
    public void setName(java.lang.String key) {}
    public void setValue(java.lang.String value) {}
}
