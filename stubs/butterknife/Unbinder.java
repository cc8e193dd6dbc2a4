package butterknife;

// Stand-in for ButterKnife's Unbinder.
public interface Unbinder {
    Unbinder EMPTY = new Unbinder() {
    };

    default void unbind() {
    }
}
