// Stand-in for the Kotlin runtime's listOf (kotlin.collections.CollectionsKt) under the obfuscated name.
package g.x;

import java.util.Arrays;
import java.util.List;

public final class k {
    @SafeVarargs
    public static <T> List<T> c(T... elements) {
        return Arrays.asList(elements);
    }
}
