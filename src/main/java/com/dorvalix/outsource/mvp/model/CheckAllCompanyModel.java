/*
 * Answer listing each company linked to a phone number, together with the person's employee id in
 * that company.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 手机号所属的全部企业
 */
public class CheckAllCompanyModel extends BaseModel implements Serializable {

    private String resultCode;
    private String message;
    private ResultBean result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        private List<EmpCompanyBean> empCompany;

        public List<EmpCompanyBean> getEmpCompany() {
            return empCompany;
        }

        public static class EmpCompanyBean implements Serializable {

            /**
             * Each entry pairs a company_id with the employee_id the person has in that company.
             * Both are primitive ints and parse as 0 if missing, while a missing company_name
             * stays null.
             */
            private int company_id;
            private String company_name;
            private int employee_id;

            public int getCompany_id() {
                return company_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public int getEmployee_id() {
                return employee_id;
            }
        }
    }
}
