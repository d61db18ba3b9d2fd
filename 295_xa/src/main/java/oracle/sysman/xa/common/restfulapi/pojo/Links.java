package oracle.sysman.xa.common.restfulapi.pojo;

public class Links {
    public class Link {
        private String href;

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }
}
