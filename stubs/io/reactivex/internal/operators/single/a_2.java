// Stand-in for RxJava's shrunk single-create operator io.reactivex.internal.operators.single.a_2 (not on the build's classpath): its emitter.
package io.reactivex.internal.operators.single;

public final class a_2 {

    public static final class a_3 {
        public Object value;
        public Throwable error;

        public void onSuccess(Object value) {
            this.value = value;
        }

        public void onError(Throwable error) {
            this.error = error;
        }
    }
}
