package oracle.sysman.emas.mwc.common.model.poolHome;

import java.util.List;

public class MwcPoolMember {
    private List<OracleHome> homeLocations;
    private String host;
    private String memberName;
    private Object memberStatus;
    private String memberType;
    private int noOfOracleHomes;

    public void setHomeLocations(List<OracleHome> homeLocations) {
        this.homeLocations = homeLocations;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberStatus(Object memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public void setNoOfOracleHomes(int noOfOracleHomes) {
        this.noOfOracleHomes = noOfOracleHomes;
    }
}
