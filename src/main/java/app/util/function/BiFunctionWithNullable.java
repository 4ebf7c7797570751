/*
 * Two-argument function whose result may be null and has the first argument's type.
 */
package app.util.function;

import androidx.annotation.Nullable;

public interface BiFunctionWithNullable<T, U> {
    @Nullable T apply(T first, U second);
}
