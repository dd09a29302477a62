/*
 * Seven fixed status values; ordinal() follows the declared order, from RECOMMEND (0) to FAIL (6).
 */
package com.dorvalix.outsource.util;

/**
 * @description: Todo:推介流程状态枚举
 */
public enum RecommendEnumStatus {
    RECOMMEND, INTERVIEW, ENTRY, FORMAL, REWARD, SUCCESS, FAIL
}
