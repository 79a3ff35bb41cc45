/*
 * Holds a mutable pair of integers x and y with value equality. equals compares both coordinates,
 * and hashCode combines them as x*31+y, so DrawModel(1, 2) hashes to 33.
 */
package drawmodel;

public final class DrawModel {
    public int x;
    public int y;

    @Override
    public final String toString() {
        return "DrawModel(x=" + this.x + ", y=" + this.y + ")";
    }

    public DrawModel(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawModel)) {
            return false;
        }
        DrawModel drawModel = (DrawModel) obj;
        return this.x == drawModel.x && this.y == drawModel.y;
    }

    @Override
    public final int hashCode() {
        return (this.x * 31) + this.y;
    }
}
