// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.xa.common.restfulapi.pojo;

public class ElasticExadataCommonDetail {
    public ElasticExadataCommonDetail() {}
    public java.lang.String getAction() { return null; }
    public java.lang.String getName() { return null; }
    public void setAction(java.lang.String a0) {}
    public void setName(java.lang.String infraName) {}
}
