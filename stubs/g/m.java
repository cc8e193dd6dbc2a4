// Stand-in for kotlin.Pair under the obfuscated name.
package g;

import java.io.Serializable;

public final class m<A, B> implements Serializable {
    public final A a;
    public final B b;

    public m(A a, B b) {
        this.a = a;
        this.b = b;
    }
}
