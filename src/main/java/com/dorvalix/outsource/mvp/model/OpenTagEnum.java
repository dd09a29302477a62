/*
 * Two visibility scopes for a position. Their ordinals, 0 and 1, follow declaration order, so
 * reordering the constants changes those values.
 */
package com.dorvalix.outsource.mvp.model;

/**
 * 职位可见范围
 */
public enum OpenTagEnum {

    PLATFORM_VISIBLE,
    COMPANY_VISIBLE
}
