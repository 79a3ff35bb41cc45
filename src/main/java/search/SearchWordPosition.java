/*
 * Immutable record of one search match: the start and end character positions of the match, the
 * line it sits on and whether it is the selected match. It has value equality over all four fields
 * and a matching hash, so equal positions can be compared or used in hashed collections.
 */
package search;

public final class SearchWordPosition {
    public final int beginSearchWordCharPosition;
    public final int endSearchWordCharPosition;
    public final int linePosition;
    public final boolean isSelected;
    
    public SearchWordPosition(int beginSearchWordCharPosition, int endSearchWordCharPosition, int linePosition, boolean isSelected) {
        this.beginSearchWordCharPosition = beginSearchWordCharPosition;
        this.endSearchWordCharPosition = endSearchWordCharPosition;
        this.linePosition = linePosition;
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SearchWordPosition)) {
            return false;
        } else {
            SearchWordPosition that = (SearchWordPosition)other;
            if (this.beginSearchWordCharPosition != that.beginSearchWordCharPosition) {
                return false;
            } else if (this.endSearchWordCharPosition != that.endSearchWordCharPosition) {
                return false;
            } else if (this.linePosition != that.linePosition) {
                return false;
            } else {
                return this.isSelected == that.isSelected;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.beginSearchWordCharPosition;
        result = ((result * 31 + this.endSearchWordCharPosition) * 31 + this.linePosition) * 31;
        boolean isSelected = this.isSelected;
        return isSelected ? result + (isSelected ? 1 : 0) : result;
    }

    @Override
    public final String toString() {
        return "SearchWordPosition(beginSearchWordCharPosition=" + this.beginSearchWordCharPosition + ", endSearchWordCharPosition=" + this.endSearchWordCharPosition + ", linePosition=" + this.linePosition + ", isSelected=" + this.isSelected + ')';
    }
}
