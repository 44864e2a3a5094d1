/*
 * Wraps the list of the user's agent applications, each a DataBean of agent_area, c_time, id,
 * infos and status strings. It only stores values: getters return what the setters stored, or null
 * when unset.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Agent applications of the user (apiagentStatusis).
 */
public class AgentBean implements Serializable {
    /**
     * May be null as well as empty, so a caller showing the rows should check both before
     * indexing.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String agent_area;
        private String c_time;
        private String id;
        private String infos;
        /**
         * Kept as a raw string. This class gives its values no meaning, so any mapping to display
         * text lives with the caller.
         */
        private String status;

        public String getAgent_area() {
            return agent_area;
        }

        public void setAgent_area(String agent_area) {
            this.agent_area = agent_area;
        }

        public String getC_time() {
            return c_time;
        }

        public void setC_time(String c_time) {
            this.c_time = c_time;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInfos() {
            return infos;
        }

        public void setInfos(String infos) {
            this.infos = infos;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
