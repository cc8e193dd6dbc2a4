// Stand-in for the Kotlin runtime's DefaultConstructorMarker under the obfuscated name; callers pass null.
package g.d0.d;

public final class g_2 {
    private g_2() {
    }
}
