package g.d0.d;

// Stand-in for the Kotlin runtime's DefaultConstructorMarker under the obfuscated name; callers pass null.
public final class g_2 {
    private g_2() {
    }
}
