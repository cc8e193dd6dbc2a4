// Stand-in for Gson's TypeToken under the obfuscated name: subclass it with the type argument fixed.
package d.c.a.z;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a<T> {
    protected a() {
    }

    public Type e() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
