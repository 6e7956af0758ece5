/*
 * Wraps the outcome of a computation as one of three states: Empty with no value, Failure holding
 * a RuntimeException, or Success holding a value that may itself be null. The static factories of,
 * from, success and failure choose the state, and from also runs a Supplier and turns any thrown
 * Exception into a Failure. Chained calls such as map, flatMap and filter run the function only on
 * a Success and pass Empty or Failure through, so one failure stops the rest of a chain. Failure
 * extends Empty, so it inherits Empty's no-op forEach, null get and false isPresent.
 */
package com.welvelix.photoeditor.common.utils;

import java.util.function.Consumer;
import java.util.function.Supplier;

import java.io.Serializable;

import java.util.function.Function;

/**
 * Result<V> models a value that may or may not exist.
 *
 * The Result abstract class has three implementations:
 * Empty (no value), Failure (an error, kept as an exception)
 * and Success (a wrapper of a valid object reference).
 */
public abstract class Result<V> implements Serializable {
    /**
     * Has no value, so every transforming call returns an empty Result and every fallback call
     * (getOr, getOrElse) returns the caller's default. It is not final because Failure extends it.
     */
    public static class Empty<V> extends Result<V> {

        @Override
        public <U> Result<U> flatMap(Function<V, Result<U>> fn) {
            return empty();
        }

        @Override
        public Result<Exception> forEachOrException(Consumer<V> consumer) {
            // There is no value and no error, so there is no exception to report either.
            return empty();
        }

        @Override
        public void forEach(Consumer<V> consumer) {
        }

        @Override
        public void forEachOrThrow(Consumer<V> consumer) {
        }

        @Override
        public V get() {
            // Returns null rather than throwing, so a null here does not tell Empty apart from a
            // Success holding null; isPresent does.
            return null;
        }

        @Override
        public V getOr(Supplier<V> supplier) {
            // The supplier runs only here, so a costly default is built only when it is needed.
            return supplier.get();
        }

        @Override
        public V getOrElse(V value) {
            return value;
        }

        @Override
        public V getOrThrow() throws Exception {
            // Unlike get, this treats absence as an error.
            throw new IllegalStateException("empty value!");
        }

        @Override
        public boolean isEmpty() {
            return true;
        }

        @Override
        public boolean isError() {
            return false;
        }

        @Override
        public boolean isPresent() {
            return false;
        }

        @Override
        public <U> Result<U> map(Function<V, U> fn) {
            return Result.empty();
        }

    }

    /**
     * A Failure is an Empty that also carries an exception and overrides isEmpty to false and
     * isError to true, so exactly one of isEmpty, isError and isPresent is true for each of the
     * three states.
     */
    public static final class Failure<V> extends Empty<V> {

        /**
         * Kept unchecked so that forEachOrThrow and getOrThrow can rethrow it without declaring
         * it.
         */
        private final RuntimeException exception;

        public Failure(String errorMessage) {
            super();
            exception = new IllegalStateException(errorMessage);
        }

        public Failure(Exception e) {
            super();
            // A checked exception is wrapped in IllegalStateException, which reuses its message
            // and keeps it as the cause.
            exception = new IllegalStateException(e.getMessage(), e);
        }

        public Failure(RuntimeException e) {
            super();
            // Kept as given, so a rethrow surfaces the very same object.
            exception = e;
        }

        @Override
        public <U> Result<U> flatMap(Function<V, Result<U>> fn) {
            // The field's static type picks the RuntimeException overload of failure, so the same
            // exception is passed on without a second wrapping.
            return failure(exception);
        }

        @Override
        public Result<Exception> forEachOrException(Consumer<V> consumer) {
            // Reports the error as a Success holding the exception, whereas Empty returns empty
            // and Success returns empty after running the consumer; callers test the returned
            // Result to learn whether this one failed.
            return success(exception);
        }

        @Override
        public void forEachOrThrow(Consumer<V> consumer) {
            // Unlike the inherited forEach, which silently does nothing for a Failure.
            throw exception;
        }

        @Override
        public V getOr(Supplier<V> supplier) {
            return supplier.get();
        }

        @Override
        public V getOrElse(V value) {
            return value;
        }

        @Override
        public V getOrThrow() throws Exception {
            throw exception;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public boolean isError() {
            return true;
        }

        @Override
        public <U> Result<U> map(Function<V, U> fn) {
            return failure(exception);
        }

    }

    /**
     * Holds whatever was passed in, which can be null when it is built through success directly or
     * through map with a function that returns null; of would give Empty instead.
     */
    public static final class Success<V> extends Result<V> {

        private final V value;

        public Success(V v) {
            value = v;
        }

        @Override
        public <U> Result<U> flatMap(Function<V, Result<U>> fn) {
            try {
                return fn.apply(value);
            } catch (Exception e) {
                // Because e is typed Exception, the Exception overload runs and wraps even a
                // RuntimeException in IllegalStateException with the original as cause; Errors are
                // not caught.
                return failure(e);
            }
        }

        @Override
        public Result<Exception> forEachOrException(Consumer<V> consumer) {
            // Runs the consumer and reports no exception; an exception thrown by the consumer
            // propagates to the caller.
            consumer.accept(value);
            return Result.empty();
        }

        @Override
        public void forEach(Consumer<V> consumer) {
            consumer.accept(value);
        }

        @Override
        public void forEachOrThrow(Consumer<V> consumer) {
            consumer.accept(value);
        }

        @Override
        public V get() {
            return value;
        }

        @Override
        public V getOr(Supplier<V> supplier) {
            return value;
        }

        @Override
        public V getOrElse(V defaultValue) {
            return value;
        }

        @Override
        public V getOrThrow() {
            return value;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public boolean isError() {
            return false;
        }

        @Override
        public boolean isPresent() {
            return true;
        }

        @Override
        public <U> Result<U> map(Function<V, U> fn) {
            try {
                // Uses success rather than of, so a null result stays a Success holding null
                // instead of becoming Empty.
                return Result.success(fn.apply(value));
            } catch (Exception e) {
                // Same wrapping as in flatMap.
                return Result.failure(e);
            }
        }

    }

    /**
     * One shared Empty serves every type parameter; it is declared raw so that empty() can cast it
     * to any Result<V>, which is harmless because Empty holds no value.
     */
    private static final Result.Empty empty = new Result.Empty();

    /**
     * Private, so only the nested classes can extend Result and the three states stay the only
     * ones.
     */
    private Result() {}

    public static <V> Result<V> empty() {
        return (Result<V>) empty;
    }

    /**
     * of a runtime exception causing failure.
     */
    public static <V> Result<V> failure(RuntimeException exception) {
        return new Failure<>(exception);
    }

    /**
     * of an exception causing failure
     */
    public static <V> Result<V> failure(Exception exception) {
        return new Failure<>(exception);
    }

    /**
     * of an error message causing failure.
     */
    public static <V> Result<V> failure(String errorMessage) {
        return new Failure<>(errorMessage);
    }

    /**
     * Runs the supplier once: a thrown Exception becomes a Failure whose message prefixes the
     * exception's message, and a null result becomes Empty through of(value).
     */
    public static <V> Result<V> from(Supplier<V> supplier) {
        V value;
        try {
            value = supplier.get();
        } catch (Exception e) {
            String errorMessage = String.format("Exception while evaluating value supplier: %s", e.getMessage());
            return failure(new IllegalStateException(errorMessage, e));
        }
        return of(value);
    }

    /**
     * Works like the one-argument form, but a null result becomes a Failure carrying errorMessage;
     * when the supplier throws, errorMessage is replaced by text built from the exception's
     * message.
     */
    public static <V> Result<V> from(Supplier<V> supplier,
                                     String errorMessage) {
        V value;
        try {
            value = supplier.get();
        } catch (Exception e) {
            errorMessage = String.format("Exception while evaluating value supplier: %s", e.getMessage());
            return failure(new IllegalStateException(errorMessage, e));
        }
        return of(value, errorMessage);
    }

    public static <V> Result<V> from(Function<V, Boolean> predicate,
                                     Supplier<V> supplier) {
        V value;
        try {
            value = supplier.get();
        } catch (Exception e) {
            String errorMessage = String.format("Exception while evaluating value supplier: %s", e.getMessage());
            return failure(new IllegalStateException(errorMessage, e));
        }
        return of(predicate, value);
    }

    /**
     * Here a supplier exception yields a Failure whose message is built from errorMessage through
     * failure(String), with no cause attached; otherwise the predicate decides as in the
     * three-argument of.
     */
    public static <V> Result<V> from(Function<V, Boolean> predicate,
                                     Supplier<V> supplier,
                                     String errorMessage) {
        V value;
        try {
            value = supplier.get();
        } catch (Exception e) {
            errorMessage = String.format("Exception while evaluating value supplier: %s", errorMessage);
            return failure(errorMessage);
        }
        return of(predicate, value,
                errorMessage);
    }

    /**
     * Turns a function on plain values into one on Results; since Success.map already catches
     * exceptions from fn, this catch covers failures outside map, such as a null opt.
     */
    public static <A, B> Function<Result<A>, Result<B>> lift(Function<A, B> fn) {
        return (Result<A> opt) -> {
            try {
                return opt.map(fn);
            } catch (Exception e) {
                return failure(e);
            }
        };
    }

    /**
     * of an optional value.
     */
    public static <V> Result<V> of(V value) {
        return value == null ? empty() : success(value);
    }

    /**
     * of a nullable value with an error message.
     */
    public static <V> Result<V> of(V value,
                                   String errorMessage) {
        // A null value becomes a Failure with errorMessage, and any non-null value becomes a
        // Success.
        return value == null ? failure(errorMessage) : success(value);
    }

    /**
     * of a nullable value with a predicate giving truth to the value.
     */
    public static <V> Result<V> of(Function<V, Boolean> predicate,
                                   V value) {
        try {
            // A predicate that returns null throws on unboxing, and the catch turns that into a
            // Failure like any other exception.
            return predicate.apply(value) ? success(value) : empty();
        } catch (Exception e) {
            String errorMessage = String.format("Exception while evaluating predicate: %s", e.getMessage());
            return failure(new IllegalStateException(errorMessage, e));
        }
    }

    public static <V> Result<V> of(Function<V, Boolean> predicate,
                                   V value,
                                   String errorMessage) {
        try {
            // errorMessage is used as a format string with value as its argument, so "size %s too
            // large" with 5000 gives "size 5000 too large".
            return predicate.apply(value) ? success(value) : failure(String.format(errorMessage, value));
        } catch (Exception e) {
            // The predicate's own exception is dropped here; only the formatted errorMessage is
            // kept.
            return failure(String.format("Exception while evaluating predicate: %s", String.format(errorMessage, value)));
        }
    }

    public static <V> Result<V> success(V lpData) {
        return new Success<V>(lpData);
    }

    public abstract <U> Result<U> flatMap(Function<V, Result<U>> fn);

    public abstract Result<Exception> forEachOrException(Consumer<V> consumer);

    public abstract void forEach(Consumer<V> consumer);

    public abstract void forEachOrThrow(Consumer<V> consumer);

    public boolean exists(Function<V, Boolean> predicate) {
        // map turns the value into a Boolean, and Empty or Failure fall back to false, so the
        // result is false unless a Success passes the predicate; a predicate that throws also
        // gives false, because Success.map turns the exception into a Failure.
        return map(predicate).getOrElse(false);
    }

    public Result<V> filter(Function<V, Boolean> predicate) {
        // Empty and Failure pass through unchanged, and a Success that fails the predicate becomes
        // Empty, not Failure.
        return flatMap((V value) -> predicate.apply(value) ? success(value) : empty());
    }

    public abstract V get();

    public abstract V getOr(Supplier<V> supplier);

    public abstract V getOrElse(V v);

    public abstract V getOrThrow() throws Exception;

    public abstract boolean isEmpty();

    public abstract boolean isError();

    public abstract boolean isPresent();

    public abstract <U> Result<U> map(Function<V, U> fn);

    public Result<V> orElse(Supplier<Result<V>> alternative) {
        // map(v -> this) yields a Success only when this is a Success, and getOr then returns this
        // unchanged; for Empty and Failure, getOr calls the alternative, so a Failure's error is
        // replaced rather than kept.
        return map((V value) -> this).getOr(alternative);
    }


}
