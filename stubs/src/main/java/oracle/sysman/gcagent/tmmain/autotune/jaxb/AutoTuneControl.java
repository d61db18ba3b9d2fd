// Stand-in for a class of the project's own package gcagent.tmmain.autotune.jaxb (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.tmmain.autotune.jaxb;

public class AutoTuneControl {
    public AutoTuneControl() {}
    public static class JaxbAutoTuneControl {
        public JaxbAutoTuneControl() {}
        public java.util.List<java.lang.Object> getMetricSizingOrRequestSizingOrMemoryParameters() { return new java.util.ArrayList<>(); }
        public static class JaxbCollectionDuration {
            public JaxbCollectionDuration() {}
            public oracle.sysman.gcagent.tmmain.autotune.jaxb.FifteenMin getFifteenMin() { return new oracle.sysman.gcagent.tmmain.autotune.jaxb.FifteenMin(); }
            public oracle.sysman.gcagent.tmmain.autotune.jaxb.FiveMin getFiveMin() { return new oracle.sysman.gcagent.tmmain.autotune.jaxb.FiveMin(); }
            public oracle.sysman.gcagent.tmmain.autotune.jaxb.OneHour getOneHour() { return new oracle.sysman.gcagent.tmmain.autotune.jaxb.OneHour(); }
            public oracle.sysman.gcagent.tmmain.autotune.jaxb.OneMin getOneMin() { return new oracle.sysman.gcagent.tmmain.autotune.jaxb.OneMin(); }
            public java.math.BigInteger getRemoteExecCost() { return null; }
            public oracle.sysman.gcagent.tmmain.autotune.jaxb.ThirtyMin getThirtyMin() { return new oracle.sysman.gcagent.tmmain.autotune.jaxb.ThirtyMin(); }
            public oracle.sysman.gcagent.tmmain.autotune.jaxb.ThirtySec getThirtySec() { return new oracle.sysman.gcagent.tmmain.autotune.jaxb.ThirtySec(); }
        }
        public static class JaxbMemoryParameters {
            public JaxbMemoryParameters() {}
            public oracle.sysman.gcagent.tmmain.autotune.jaxb.ClientMaxHeapSizeMB getClientMaxHeapSizeMB() { return new oracle.sysman.gcagent.tmmain.autotune.jaxb.ClientMaxHeapSizeMB(); }
            public oracle.sysman.gcagent.tmmain.autotune.jaxb.MinHeapSizeMB getMinHeapSizeMB() { return new oracle.sysman.gcagent.tmmain.autotune.jaxb.MinHeapSizeMB(); }
            public float getScalingFactor() { return 0; }
            public oracle.sysman.gcagent.tmmain.autotune.jaxb.ThreadCost getThreadCost() { return new oracle.sysman.gcagent.tmmain.autotune.jaxb.ThreadCost(); }
        }
        public static class JaxbMetricSizing {
            public JaxbMetricSizing() {}
            public java.lang.Iterable<java.lang.Object> getCacheSizesOrMetricOrCollectionItem() { return new java.util.ArrayList<>(); }
            public static class JaxbCacheSizes {
                public JaxbCacheSizes() {}
                public oracle.sysman.gcagent.tmmain.autotune.jaxb.Large getLarge() { return new oracle.sysman.gcagent.tmmain.autotune.jaxb.Large(); }
                public oracle.sysman.gcagent.tmmain.autotune.jaxb.Medium getMedium() { return new oracle.sysman.gcagent.tmmain.autotune.jaxb.Medium(); }
                public oracle.sysman.gcagent.tmmain.autotune.jaxb.Small getSmall() { return new oracle.sysman.gcagent.tmmain.autotune.jaxb.Small(); }
            }
            public static class JaxbCollectionItem {
                public JaxbCollectionItem() {}
                public oracle.sysman.gcagent.tmmain.autotune.jaxb.CollectionItem getCollectionItem() { return new oracle.sysman.gcagent.tmmain.autotune.jaxb.CollectionItem(); }
                public oracle.sysman.gcagent.tmmain.autotune.jaxb.DPRate getDPRate() { return new oracle.sysman.gcagent.tmmain.autotune.jaxb.DPRate(); }
                public oracle.sysman.gcagent.tmmain.autotune.jaxb.MetricColl getMetricColl() { return new oracle.sysman.gcagent.tmmain.autotune.jaxb.MetricColl(); }
                public oracle.sysman.gcagent.tmmain.autotune.jaxb.StaticCollection getStaticCollection() { return new oracle.sysman.gcagent.tmmain.autotune.jaxb.StaticCollection(); }
                public oracle.sysman.gcagent.tmmain.autotune.jaxb.UploadRate getUploadRate() { return new oracle.sysman.gcagent.tmmain.autotune.jaxb.UploadRate(); }
                public oracle.sysman.gcagent.tmmain.autotune.jaxb.UploadSize getUploadSize() { return new oracle.sysman.gcagent.tmmain.autotune.jaxb.UploadSize(); }
            }
            public static class JaxbMetric {
                public JaxbMetric() {}
                public oracle.sysman.gcagent.tmmain.autotune.jaxb.Getcd getCD() { return new oracle.sysman.gcagent.tmmain.autotune.jaxb.Getcd(); }
                public oracle.sysman.gcagent.tmmain.autotune.jaxb.Geted getED() { return new oracle.sysman.gcagent.tmmain.autotune.jaxb.Geted(); }
                public oracle.sysman.gcagent.tmmain.autotune.jaxb.MutableCost getMutableCost() { return new oracle.sysman.gcagent.tmmain.autotune.jaxb.MutableCost(); }
                public oracle.sysman.gcagent.tmmain.autotune.jaxb.Getqd getQD() { return new oracle.sysman.gcagent.tmmain.autotune.jaxb.Getqd(); }
                public oracle.sysman.gcagent.tmmain.autotune.jaxb.Getti getTI() { return new oracle.sysman.gcagent.tmmain.autotune.jaxb.Getti(); }
                public oracle.sysman.gcagent.tmmain.autotune.jaxb.Gettm getTM() { return new oracle.sysman.gcagent.tmmain.autotune.jaxb.Gettm(); }
            }
        }
        public static class JaxbRequestSizing {
            public JaxbRequestSizing() {}
            public oracle.sysman.gcagent.tmmain.autotune.jaxb.NonSecureCost getNonSecureCost() { return new oracle.sysman.gcagent.tmmain.autotune.jaxb.NonSecureCost(); }
            public oracle.sysman.gcagent.tmmain.autotune.jaxb.SecureCost getSecureCost() { return new oracle.sysman.gcagent.tmmain.autotune.jaxb.SecureCost(); }
        }
        public static class JaxbTypeDefaults {
            public JaxbTypeDefaults() {}
            public java.lang.String getFetchletCaching() { return null; }
            public java.lang.String getMetricCache() { return null; }
        }
    }
}
