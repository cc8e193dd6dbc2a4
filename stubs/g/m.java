package g;

import java.io.Serializable;

// Stand-in for kotlin.Pair under the obfuscated name.
public final class m<A, B> implements Serializable {
    public final A a;
    public final B b;

    public m(A a, B b) {
        this.a = a;
        this.b = b;
    }
}
