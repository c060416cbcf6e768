// Stand-in for DataFixerUpper's DynamicOps.
package com.mojang.serialization;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public interface DynamicOps<T> {
    T empty();
    T createNumeric(Number value);
    T createString(String value);
    T createBoolean(boolean value);
    T createList(Stream<T> values);
    T createMap(Map<String, T> values);
    DataResult<Number> getNumberValue(T input);
    DataResult<String> getStringValue(T input);
    DataResult<List<T>> getList(T input);
    DataResult<Map<String, T>> getMap(T input);
    default DataResult<Boolean> getBooleanValue(T input) { return getNumberValue(input).map(n -> n.intValue() != 0); }
    default T createInt(int value) { return createNumeric(value); }
    default T createLong(long value) { return createNumeric(value); }
    default T createFloat(float value) { return createNumeric(value); }
}
