// Stand-in for RxJava's observer as RxHttp's callers use it (f.a.a.g.a).
package f.a.a.g;

public abstract class a<T> {

    // Done, after e().
    public abstract void b();

    // The answer.
    public abstract void e(T t);

    public abstract void onError(Throwable e);
}
