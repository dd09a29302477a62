/*
 * Pairs a SignResult payload with a resultCode and a message string. The nested SignResult carries
 * department and parent ids, the sign time type, the work shift, work state, check status, how
 * many signs, allowed sign locations, role grade, and several monitor and approval values. All
 * accessors store and return values as given.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

public class SignInAndSignUpResult extends BaseModel{


    /**
     * Null until setResult runs, so calling getResult().getWorkShifts() on an unset instance
     * throws NullPointerException.
     */
    private SignResult result;
    /**
     * A String, not a number, so comparisons need equals rather than ==.
     */
    private String resultCode;
    private String message;

    public SignResult getResult() {
        return result;
    }

    public void setResult(SignResult result) {
        this.result = result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A static nested class, so it can be built on its own, and it implements Serializable itself,
     * independent of the outer class.
     */
    public static class SignResult implements Serializable {

        private int department_id;
        private int parent_id;
        private String sign_time_type;
        private WorkShift workShifts;
        private String work_state;
        /**
         * An int here, whereas ReimbursementNewBean holds check_status as a CheckStatusEnum; the
         * two do not convert into each other automatically.
         */
        private int check_status;
        private String how_many_sign;
        /**
         * The list reference is stored and returned as is, so it may be null, and changes made
         * through it affect this object.
         */
        private List<SignLocation> signLocations;
        private String roleGrade;
        /**
         * autoApprover is a boolean, but autoWorkOverTime, is_Monitor and monitor_status are ints
         * defaulting to 0, so their meanings depend on the numbers the source sends.
         */
        private boolean autoApprover;
        private int autoWorkOverTime;
        private int is_Monitor;
        private int monitor_status;

        public int getMonitor_status() {
            return monitor_status;
        }

        public void setMonitor_status(int monitor_status) {
            this.monitor_status = monitor_status;
        }

        public boolean isAutoApprover() {
            return autoApprover;
        }

        public void setAutoApprover(boolean autoApprover) {
            this.autoApprover = autoApprover;
        }

        public String getRoleGrade() {
            return roleGrade;
        }

        public void setRoleGrade(String roleGrade) {
            this.roleGrade = roleGrade;
        }

        public String getSign_time_type() {
            return sign_time_type;
        }

        public void setSign_time_type(String sign_time_type) {
            this.sign_time_type = sign_time_type;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public int getDepartment_id() {
            return department_id;
        }

        public void setDepartment_id(int department_id) {
            this.department_id = department_id;
        }

        public WorkShift getWorkShifts() {
            return workShifts;
        }

        public void setWorkShifts(WorkShift workShifts) {
            this.workShifts = workShifts;
        }

        public String getWork_state() {
            return work_state;
        }

        public void setWork_state(String work_state) {
            this.work_state = work_state;
        }

        public List<SignLocation> getSignLocations() {
            return signLocations;
        }

        public void setSignLocations(List<SignLocation> signLocations) {
            this.signLocations = signLocations;
        }


        public int getCheck_status() {
            return check_status;
        }

        public void setCheck_status(int check_status) {
            this.check_status = check_status;
        }

        public String getHow_many_sign() {
            return how_many_sign;
        }

        public void setHow_many_sign(String how_many_sign) {
            this.how_many_sign = how_many_sign;
        }


        public int getIs_Monitor() {
            return is_Monitor;
        }

        public void setIs_Monitor(int is_Monitor) {
            this.is_Monitor = is_Monitor;
        }

        public int getAutoWorkOverTime() {
            return autoWorkOverTime;
        }

        public void setAutoWorkOverTime(int autoWorkOverTime) {
            this.autoWorkOverTime = autoWorkOverTime;
        }
    }
}
