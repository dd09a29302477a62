package com.dorvalix.outsource.mvp.model;

/**
 * 邮件状态; 应用只把它作为 ManagerEmail 的字段类型, 不取用任何值
 */
public enum EmailStatus {
}
