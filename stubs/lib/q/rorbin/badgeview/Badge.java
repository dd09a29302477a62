/** Stand-in for the BadgeView library's Badge (not served here): a count badge bound to a view. */
package q.rorbin.badgeview;

public interface Badge {

    /** Shows the number; 0 hides the badge, numbers above 99 read "99+". */
    Badge setBadgeNumber(int badgeNumber);

    /** Moves the badge in from the edge that its gravity names (dp when isDpValue). */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /** Space between the number and the badge's edge (dp when isDpValue). */
    Badge setBadgePadding(float padding, boolean isDpValue);

    /** Where the badge sits in its target, as android.view.Gravity flags. */
    Badge setBadgeGravity(int gravity);

    Badge setBadgeBackgroundColor(int color);

    Badge setShowShadow(boolean showShadow);
}
