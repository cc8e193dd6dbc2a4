// Stand-in for ButterKnife: runs the target's <Class>_ViewBinding(target, view) constructor if there is one.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

public final class ButterKnife {
    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, View source) {
        Class<?> cls = target.getClass();
        try {
            Class<?> binding = Class.forName(cls.getName() + "_ViewBinding", true, cls.getClassLoader());
            return (Unbinder) binding.getConstructor(cls, View.class).newInstance(target, source);
        } catch (ClassNotFoundException e) {
            return Unbinder.EMPTY;
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
