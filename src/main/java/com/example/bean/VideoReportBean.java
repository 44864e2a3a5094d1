package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A group of report reasons shown by VideoReportActivity.
 */
public class VideoReportBean implements Serializable {
    private String title;
    private List<ReportBean> reportBeanList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ReportBean> getReportBeanList() {
        return reportBeanList;
    }

    public void setReportBeanList(List<ReportBean> reportBeanList) {
        this.reportBeanList = reportBeanList;
    }

    public static class ReportBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
