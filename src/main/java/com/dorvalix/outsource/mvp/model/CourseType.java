/*
 * Enumerates course types; its only constant is Test_CourseType, with no fields or lookup methods.
 */
package com.dorvalix.outsource.mvp.model;

public enum CourseType {
    Test_CourseType;
}
