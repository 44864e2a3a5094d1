/*
 * Holds withdrawal records as a list of LogsBean entries, each with time, number, poundage, money,
 * remark, an admin_desc text and a status, all as strings. Unlike the paged beans, it has no
 * has_more flag or total. logs is null until setLogs runs.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Withdrawals page (TakeCashLogtwo/apiindex).
 */
public class TxRecordBean implements Serializable {
    private List<LogsBean> logs;

    public List<LogsBean> getLogs() {
        return logs;
    }

    public void setLogs(List<LogsBean> logs) {
        this.logs = logs;
    }

    public static class LogsBean implements Serializable {
        private String w_time;
        private String number;
        /**
         * poundage and money are text, and how they combine is not defined here. Arithmetic must
         * go through parsing: for example, new BigDecimal("1.00").add(new BigDecimal("0.50"))
         * gives 1.50, where double addition could introduce rounding.
         */
        private String poundage;
        private String money;
        private String remark;
        private String admin_desc;
        private String status;

        public String getW_time() {
            return w_time;
        }

        public void setW_time(String w_time) {
            this.w_time = w_time;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getPoundage() {
            return poundage;
        }

        public void setPoundage(String poundage) {
            this.poundage = poundage;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAdmin_desc() {
            return admin_desc;
        }

        public void setAdmin_desc(String admin_desc) {
            this.admin_desc = admin_desc;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
