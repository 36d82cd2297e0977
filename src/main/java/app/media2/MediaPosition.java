/*
 * Immutable pair of ints, a number and a holder position, with equality and hashing based on both
 * values.
 */
package app.media2;

public final class MediaPosition {
    private final int number;
    private final int holderPosition;

    public MediaPosition(int number, int holderPosition) {
        this.number = number;
        this.holderPosition = holderPosition;
    }

    /**
     * copy does not read this instance's fields; both values must be passed, and a new object is
     * always returned.
     */
    public final MediaPosition copy(int number, int holderPosition) {
        return new MediaPosition(number, holderPosition);
    }

    public final int getHolderPosition() {
        return this.holderPosition;
    }

    public final int getNumber() {
        return this.number;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaPosition)) {
            return false;
        }
        MediaPosition mediaPosition = (MediaPosition) other;
        if (this.number != mediaPosition.number) {
            return false;
        }
        return this.holderPosition == mediaPosition.holderPosition;
    }

    public int hashCode() {
        // For example, number 2 and holderPosition 5 hash to 2·31+5 = 67; swapping them gives
        // 5·31+2 = 157, so the order matters.
        return (this.number * 31) + this.holderPosition;
    }

    public String toString() {
        return "MediaPosition(number=" + this.number + ", holderPosition=" + this.holderPosition + ")";
    }
}
