package unnamed

public enum class Variance2 {
    INVARIANT,
    IN,
    /**
     * Declaration order fixes ordinals; reordering changes ordinal and compareTo results.
     */
    OUT;
}
