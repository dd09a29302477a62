/*
 * Enum with a single constant, Test_ChapterType, and no fields or methods.
 */
package com.dorvalix.outsource.mvp.model;

public enum ChapterType {
	Test_ChapterType
}
