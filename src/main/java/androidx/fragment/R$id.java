/*
 * Groups three fixed integer identifiers as static constants in a class that cannot be
 * instantiated.
 */
package androidx.fragment;

public final class R$id {
    public static final int fragment_container_view_tag = 2131362281;
    public static final int special_effects_controller_view_tag = 2131362986;
    public static final int visible_removing_fragment_view_tag = 2131363271;

    /**
     * The private constructor means the constants are only reached statically.
     */
    private R$id() {
    }
}
