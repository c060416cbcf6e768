// Stand-in for DataFixerUpper's DataResult.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
    private final R value;
    private final String message;

    private DataResult(R value, String message) { this.value = value; this.message = message; }
    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message.get()); }
    public boolean isSuccess() { return message == null; }
    public boolean isError() { return message != null; }
    public Optional<R> result() { return isSuccess() ? Optional.ofNullable(value) : Optional.empty(); }
    public Optional<String> errorMessage() { return Optional.ofNullable(message); }
    public R getOrThrow() {
        if (message != null) throw new IllegalStateException(message);
        return value;
    }
    public R getOrThrow(Function<String, ? extends RuntimeException> exception) {
        if (message != null) throw exception.apply(message);
        return value;
    }
    public <T> DataResult<T> map(Function<? super R, ? extends T> f) {
        return message == null ? success(f.apply(value)) : new DataResult<>(value == null ? null : f.apply(value), message);
    }
    public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> f) {
        if (message != null) return new DataResult<>(null, message);
        return f.apply(value);
    }
    @Override public String toString() { return message == null ? "Success[" + value + "]" : "Error[" + message + "]"; }
}
