// Stand-in for the Kotlin runtime's `to` (kotlin.TuplesKt) under the obfuscated name.
package g;

public final class r {
    public static <A, B> m<A, B> a(A first, B second) {
        return new m<>(first, second);
    }
}
