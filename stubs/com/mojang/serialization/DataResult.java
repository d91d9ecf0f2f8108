// Stand-in for DataFixerUpper's DataResult: a value, or an error message with an optional partial value.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
    private final R value;          // the value on success, the partial value (or null) on error
    private final String error;     // null on success

    private DataResult(R value, String error) {
        this.value = value;
        this.error = error;
    }

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(value, null);
    }

    public static <R> DataResult<R> error(Supplier<String> message) {
        return new DataResult<>(null, message.get());
    }

    public static <R> DataResult<R> error(Supplier<String> message, R partial) {
        return new DataResult<>(partial, message.get());
    }

    /** The value if this is a success; empty on error (even with a partial value). */
    public Optional<R> result() {
        return error == null ? Optional.ofNullable(value) : Optional.empty();
    }

    /** The error message, if any. */
    public Optional<String> errorMessage() {
        return Optional.ofNullable(error);
    }

    public boolean isSuccess() {
        return error == null;
    }

    public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
        if (error == null) return success(function.apply(value));
        return new DataResult<>(value == null ? null : function.apply(value), error);
    }

    public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function) {
        if (error == null) return function.apply(value);
        if (value == null) return new DataResult<>(null, error);
        DataResult<T> next = function.apply(value);
        String message = next.error == null ? error : error + "; " + next.error;
        return new DataResult<>(next.value, message);
    }

    /** The value; on error the message goes to onError, then the partial value is returned (if allowed) or thrown. */
    public R getOrThrow(boolean allowPartial, Consumer<String> onError) {
        if (error == null) return value;
        onError.accept(error);
        if (allowPartial && value != null) return value;
        throw new RuntimeException(error);
    }

    @Override
    public String toString() {
        return error == null ? "DataResult.success[" + value + "]" : "DataResult.error[" + error + (value != null ? ", partial " + value : "") + "]";
    }
}
