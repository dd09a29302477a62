/** Stand-in for the IndexStickyView library's entity interface (not served here). */
package cn.ittiger.indexlist.entity;

/**
 * The text a list item
 * is indexed by (its first letter, or the pinyin initial of a Chinese first character).
 */
public interface IndexEntity {

    String getIndexField();
}
